/*
 * Models a plot surface with two optional children, spPr and extLst, and no attributes. Parsing
 * assigns each recognised child from its reader constructor and skips everything else.
 * writeElement emits whichever children are non-null, spPr before extLst, with the cx prefix. The
 * two nested delegate types let a parent refer to callbacks tied to this element. PlotSurfaceAdder
 * declares get, which a parent implements to hand back a new surface. initDelegates wraps the
 * private addSpPr, setSpPr and setExtLst in delegates, which the getters expose.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlotSurfaceElement extends ElementBase3
{
    public abstract static class PlotSurfaceSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * A parent's implementation of get returns the surface it created, as PlotAreaRegionElement
     * does through addPlotSurface.
     */
    public abstract static class PlotSurfaceAdder extends com.aspose.slides.ms.System.Delegate
    {
        public abstract PlotSurfaceElement get();
    }
    
    private ShapePropertiesData spPr;
    private ExtensionListElement2 extLst;
    private ShapePropertiesData.Factory spPrAdder;
    private ShapePropertiesData.Setter spPrSetter;
    private ExtensionListElement2.Adder extLstAdder;
    private ExtensionListElement2.Setter extLstSetter;
    /**
     * Name positions match the parse cases: 0 spPr, 1 extLst.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "spPr", "extLst");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing surface leaves both children null.
        if (reader.isEmptyElement()) return;
        // Set after reader.skip, which already moves past the skipped child, so the loop test does
        // not read again.
        int skip = 0;
        // a skipped child already leaves the reader on the following node
        while (((skip != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skip = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: 
                        // A second <spPr> overwrites the first, since parsing does not use the
                        // single-instance check in addSpPr.
                        spPr = new ShapePropertiesData(reader);
                        break;
                    case 1: 
                        extLst = new ExtensionListElement2(reader);
                        break;
                    default: 
                        // Unknown children are dropped with their subtrees and never written back.
                        reader.skip();
                        skip = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * No attributes are defined, so any on the element are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}
    
    public PlotSurfaceElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public PlotSurfaceElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset() {}
    
    @Override
    protected void initDelegates()
    {
        // Each delegate forwards to one private member. getDelegateId returns a fixed string
        // naming that member.
        spPrAdder = new ShapePropertiesData.Factory()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddSpPrInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.Setter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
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
        // Children are written only when present, and always spPr first, whatever their order in
        // the input.
        writer.writeStartElement(prefix, name, null);
        
        if (spPr != null) {
            spPr.writeElement("cx", writer, "spPr");
        }
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final ShapePropertiesData.Factory getSpPrAdder()
    {
        return spPrAdder;
    }
    
    private ShapePropertiesData addSpPr()
    {
        // Throws if spPr was parsed or added before; setSpPr replaces without this check.
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapePropertiesData();
        return spPr;
    }
    
    private void setSpPr(ShapePropertiesData value)
    {
        // A null value makes writeElement omit <spPr>.
        spPr = value;
    }
    
    public final ExtensionListElement2.Setter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    private void setExtLst(ExtensionListElement2 value)
    {
        // Replaces any current list; null leaves <extLst> out of the output.
        extLst = value;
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
