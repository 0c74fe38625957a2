/*
 * Models a plot area with one plotAreaRegion child, any number of axis children, and optional spPr
 * and extLst children. Parsing dispatches each child element by local name to the reader
 * constructor of the matching class and skips unknown children whole. writeElement emits the
 * children in a fixed order with the cx prefix: region, then axes, then spPr, then extLst,
 * whatever their order in the input. initDelegates wraps private add and set methods in delegate
 * objects. Callers get these through getters and use them to build or change the tree without
 * touching the fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotAreaElement extends ElementBase3
{
    /**
     * createChildren supplies an empty region, and a parsed <plotAreaRegion> replaces it;
     * writeElement calls it with no null check.
     */
    private PlotAreaRegionElement plotAreaRegion;
    /**
     * reset creates this list. Both parsing and addAxis append to it, so it keeps the order in
     * which axes arrived.
     */
    private com.aspose.slides.Collections.Generic.List<AxisElementData> axes;
    private ShapePropertiesData spPr;
    private ExtensionListElement2 extLst;
    private AxisElementData.ElementCreator axisAdder;
    private AxisElementData.ElementSetter axisSetter;
    private ShapePropertiesData.Factory spPrAdder;
    private ShapePropertiesData.Setter spPrSetter;
    private ExtensionListElement2.Adder extLstAdder;
    private ExtensionListElement2.Setter extLstSetter;
    /**
     * The position of each name is the case number in parseElement: 0 plotAreaRegion, 1 axis, 2
     * spPr, 3 extLst.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "plotAreaRegion", "axis", "spPr", "extLst");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing plot area keeps its defaults, because the loop never runs.
        if (reader.isEmptyElement()) return;
        // Set after reader.skip, which already leaves the reader on the next node, so the loop
        // test must not call read again.
        int skip = 0;
        // a skipped child already leaves the reader on the following node
        while (((skip != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skip = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: 
                        // A second <plotAreaRegion> overwrites the first, so only the last one is
                        // kept and written.
                        plotAreaRegion = new PlotAreaRegionElement(reader);
                        break;
                    case 1: 
                        // Axes accumulate: three <axis> children give three list entries, written
                        // back in the same order.
                        com.aspose.slides.internal.odf.AxisElementData axis = new AxisElementData(reader);
                        axes.addItem(axis);
                        break;
                    case 2: 
                        // Direct assignment bypasses the single-instance check in addSpPr, so two
                        // <spPr> children leave only the second.
                        spPr = new ShapePropertiesData(reader);
                        break;
                    case 3: 
                        extLst = new ExtensionListElement2(reader);
                        break;
                    default: 
                        // Any other child, together with its whole subtree, is dropped and is not
                        // written back.
                        reader.skip();
                        skip = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * The plot area has no attributes of its own; any present are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}
    
    public PlotAreaElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public PlotAreaElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // The list must exist before parseElement or addAxis append to it.
        axes = new com.aspose.slides.Collections.Generic.List<>();
    }
    
    @Override
    protected void initDelegates()
    {
        // Each delegate forwards to one private member when it has a callback method.
        // getDelegateId returns a fixed string naming the target member.
        axisAdder = new AxisElementData.ElementCreator()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddAxisInternal()";
            }
            
            @Override
            public AxisElementData create()
            {
                return addAxis();
            }
        };
        axisSetter = new AxisElementData.ElementSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData)";
            }
        };
        spPrAdder = new ShapePropertiesData.Factory()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddSpPrInternal()";
            }
            
            @Override
            public ShapePropertiesData create()
            {
                return addSpPr();
            }
        };
        spPrSetter = new ShapePropertiesData.Setter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
            
            @Override
            public void apply(ShapePropertiesData e)
            {
                setSpPr(e);
            }
        };
        extLstAdder = new ExtensionListElement2.Adder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.Setter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(ExtensionListElement2 e)
            {
                setExtLst(e);
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
        // Gives a default-constructed element a region, so the unguarded write of plotAreaRegion
        // has an object to call.
        plotAreaRegion = new PlotAreaRegionElement();
    }
    
    @Override
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Children always use the cx prefix, even when this element itself was written with
        // another prefix.
        plotAreaRegion.writeElement("cx", writer, "plotAreaRegion");
        
        // The finally block disposes the iterator when it supports IDisposable, even if writing an
        // axis throws.
        Iterator iterator = axes.iterator();
        try {
            while (iterator.hasNext()) {
                ((AxisElementData) iterator.next()).writeElement("cx", writer, "axis");
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Optional children are left out entirely when null.
        if (spPr != null) {
            spPr.writeElement("cx", writer, "spPr");
        }
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final AxisElementData.ElementCreator getAxisAdder()
    {
        return axisAdder;
    }
    
    /**
     * The new axis goes to the end of the list, so it is written after all existing axes; the
     * caller fills in the returned instance.
     */
    private AxisElementData addAxis()
    {
        AxisElementData element = new AxisElementData();
        axes.addItem(element);
        return element;
    }
    
    public final ShapePropertiesData.Setter getSpPrSetter()
    {
        return spPrSetter;
    }
    
    private ShapePropertiesData addSpPr()
    {
        // Throws if spPr already exists, whether it was parsed or added earlier; setSpPr has no
        // such guard and simply replaces it.
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapePropertiesData();
        return spPr;
    }
    
    private void setSpPr(ShapePropertiesData value)
    {
        // A null value is accepted and makes writeElement omit <spPr>.
        spPr = value;
    }
    
    public final ExtensionListElement2.Setter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    private void setExtLst(ExtensionListElement2 value)
    {
        extLst = value;
    }
    
    public final PlotAreaRegionElement getPlotRegion()
    {
        return plotAreaRegion;
    }
    
    /**
     * Returns the axes held at the time of the call, in the order they were added.
     */
    public final AxisElementData[] getAxes()
    {
        return axes.toArray(new AxisElementData[0]);
    }
    
    public final ShapePropertiesData getSpPr()
    {
        return spPr;
    }
    
    public final ExtensionListElement2 getExtLst()
    {
        return extLst;
    }
}
