/*
 * Models the region inside a plot area: an optional plotSurface child, any number of series
 * children, and an optional extLst child. Parsing reads the children in any order and dispatches
 * each by local name to a reader constructor. Unknown children are skipped with their subtrees.
 * writeElement always emits plotSurface first, then the series in list order, then extLst, all
 * with the cx prefix. The delegates built in initDelegates expose the private addPlotSurface,
 * addSeries and setExtLst operations to callers through the getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotAreaRegionElement extends ElementBase3
{
    /**
     * Stays null until a <plotSurface> is parsed or addPlotSurface is called, because
     * createChildren creates nothing.
     */
    private PlotSurfaceElement plotSurface;
    /**
     * Created by reset; parsed series and addSeries both append here, keeping arrival order.
     */
    private com.aspose.slides.Collections.Generic.List<SeriesElementData> series;
    private ExtensionListElement2 extLst;
    private PlotSurfaceElement.PlotSurfaceAdder plotSurfaceAdder;
    private PlotSurfaceElement.PlotSurfaceSetter plotSurfaceSetter;
    private SeriesElementData.ElementProvider seriesAdder;
    private SeriesElementData.ElementSetter seriesSetter;
    private ExtensionListElement2.Adder extLstAdder;
    private ExtensionListElement2.Setter extLstSetter;
    /**
     * Name positions match the parse cases: 0 plotSurface, 1 series, 2 extLst.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "plotSurface", "series", "extLst");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing region has no children to read, so parsing ends here.
        if (reader.isEmptyElement()) return;
        // Marks that reader.skip already moved to the next node, so the loop test must not call
        // read on the next pass.
        int skip = 0;
        // a skipped child already leaves the reader on the following node
        while (((skip != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skip = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: 
                        // A repeated <plotSurface> overwrites the earlier one; the check in
                        // addPlotSurface applies only to that method.
                        plotSurface = new PlotSurfaceElement(reader);
                        break;
                    case 1: 
                        // Each <series> child becomes its own entry; two children give two
                        // entries, written back in the same order.
                        com.aspose.slides.internal.odf.SeriesElementData element = new SeriesElementData(reader);
                        series.addItem(element);
                        break;
                    case 2: 
                        extLst = new ExtensionListElement2(reader);
                        break;
                    default: 
                        // Unrecognised children, such as an element named foo, are dropped with
                        // their subtrees and are not written back.
                        reader.skip();
                        skip = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * The region defines no attributes, so any present are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}
    
    public PlotAreaRegionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public PlotAreaRegionElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // The list must exist before parseElement or addSeries append to it.
        series = new com.aspose.slides.Collections.Generic.List<>();
    }
    
    @Override
    protected void initDelegates()
    {
        // Each delegate wraps one private member. getDelegateId returns a fixed string naming the
        // member it stands for.
        plotSurfaceAdder = new PlotSurfaceElement.PlotSurfaceAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddPlotSurfaceInternal()";
            }
            
            @Override
            public PlotSurfaceElement get()
            {
                return addPlotSurface();
            }
        };
        plotSurfaceSetter = new PlotSurfaceElement.PlotSurfaceSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetPlotSurfaceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData)";
            }
        };
        seriesAdder = new SeriesElementData.ElementProvider()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddSeriesInternal()";
            }
            
            @Override
            public SeriesElementData provide()
            {
                return addSeries();
            }
        };
        seriesSetter = new SeriesElementData.ElementSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData)";
            }
        };
        extLstAdder = new ExtensionListElement2.Adder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.Setter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(ExtensionListElement2 e)
            {
                setExtLst(e);
            }
        };
    }
    
    @Override
    protected void createChildren() {}
    
    @Override
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        // An absent plot surface is left out rather than written as an empty element.
        if (plotSurface != null) {
            plotSurface.writeElement("cx", writer, "plotSurface");
        }
        // The finally block disposes the iterator when it is IDisposable, even if writing a series
        // throws.
        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                ((SeriesElementData) iterator.next()).writeElement("cx", writer, "series");
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final PlotSurfaceElement.PlotSurfaceAdder getPlotSurfaceAdder()
    {
        return plotSurfaceAdder;
    }
    
    private PlotSurfaceElement addPlotSurface()
    {
        // Throws when a surface is already present from parsing or an earlier call, so this method
        // can create at most one.
        if (plotSurface != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <plotSurface> element can be added.");
        }
        plotSurface = new PlotSurfaceElement();
        return plotSurface;
    }
    
    public final SeriesElementData.ElementProvider getSeriesAdder()
    {
        return seriesAdder;
    }
    
    private SeriesElementData addSeries()
    {
        // Appended at the end, so the new series is written after every existing one; the caller
        // fills in the returned instance.
        SeriesElementData e = new SeriesElementData();
        series.addItem(e);
        return e;
    }
    
    public final ExtensionListElement2.Setter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    private void setExtLst(ExtensionListElement2 value)
    {
        // Replaces any current extension list; null makes writeElement omit <extLst>.
        extLst = value;
    }
    
    public final PlotSurfaceElement getPlotSurface()
    {
        return plotSurface;
    }
    
    public final SeriesElementData[] getSeries()
    {
        // Returns the series held at call time as an array, in the order they were added.
        return series.toArray(new SeriesElementData[0]);
    }
    
    public final ExtensionListElement2 getExtLst()
    {
        return extLst;
    }
}
