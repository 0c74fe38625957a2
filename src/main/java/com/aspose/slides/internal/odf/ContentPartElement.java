/*
 * Reads and writes a content part element: the p14:bwMode and r:id attributes plus optional
 * nvContentPartPr, xfrm and extLst children. parseElement reads the attributes first, then walks
 * child nodes until this element's end tag, builds a child object for each known name and skips
 * the rest. writeElement emits the same pieces back and leaves out what is unset. initDelegates
 * builds factory and setter objects bound to this instance: the factories create a child only
 * once, and the setters replace it without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentPartElement extends ElementBase3
{
    /**
     * Black-and-white mode from p14:bwMode. The value -1 marks it unset: reset assigns it, and
     * writeElement checks for it before writing the attribute.
     */
    private byte bwMode;
    /**
     * Relationship id from r:id, which writeElement writes unconditionally.
     */
    private String relId;
    private NonVisualContentPartParser nvContentPartPr;
    private Transform2D xfrm;

    private ExtensionListModifyParser extLst;

    /**
     * Built by initDelegates. Each delegate returns a fixed identifier string from getDelegateId,
     * and those that get, apply or set act on this instance's fields.
     */
    private NonVisualContentPartParser.ContentPartNvFactory nvContentPrFactory;
    private NonVisualContentPartParser.ContentPartNvSetter nvContentPrSetter;

    private Transform2D.PositionGetter xfrmFactory;
    private Transform2D.PositionSetter xfrmSetter;

    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    
    /**
     * One table serves both lookups. Indexes 0 to 2 are child element names, matched by local
     * name, and 3 and 4 are attribute names, matched by full name. Each switch must use the index
     * of the entry it means.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable(
        new String[] { "nvContentPartPr", "xfrm", "extLst", "p14:bwMode", "r:id" });

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop below can recognise this element's own end tag and stop there.
        String name = reader.getLocalName();
        
        // Attributes are read before the empty check, so an empty element still gets its bwMode
        // and r:id. readAttributes leaves the reader back on the element, which isEmptyElement
        // needs.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // Set after skip, which already leaves the reader on the next node. The loop then only
        // checks for end of input instead of calling read and passing over that node.
        boolean readNext = false; 
        
        // node type 15 is an end element, 1 is an element
        while ((readNext && !reader.isEof() || reader.read()) && 
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            readNext = false;
            // Only element nodes are dispatched; text, whitespace and comments between children
            // are passed by the next read.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributes.lookup(reader.getLocalName()))
                {
                
                case 0:
                    // Each child parser gets the reader on its start tag and consumes it. A
                    // repeated child name replaces the object built earlier.
                    nvContentPartPr = new NonVisualContentPartParser(reader);
                    break;
                
                case 1:
                    xfrm = new Transform2D(reader);
                    break;
                
                case 2:
                    extLst = new ExtensionListModifyParser(reader);
                    break;
                // Unknown children, and child elements named like the attributes (index 3 or 4),
                // are skipped together with their whole subtree.
                default:
                    reader.skip();
                    readNext = true;
                }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while ( reader.moveToNextAttribute() )
        {
            // Namespace declarations are not element data and are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isAttrSet = true;
            // First tries the name as written in the document, prefix included, such as
            // p14:bwMode.
            switch( (this.attributes.lookup(reader.getName())) ) {
                
            case 3:
                this.bwMode = ValueConverter3.parse( reader.getValue() );
                break;
                
            case 4:
                this.relId = reader.getValue();
                break;
            
            default:
                isAttrSet = false;
            }
            // Only when the written name matched nothing is the lookup retried with the name
            // qualifiedName builds from the reader. A miss on both leaves the attribute ignored.
            if(isAttrSet) continue; 
            switch (this.attributes.lookup(qualifiedName(reader)))
            {
            
            case 3:
                this.bwMode = ValueConverter3.parse(reader.getValue());
                break;
            case 4:
                this.relId = reader.getValue();
                break;
            default:
                break;
            }
            
        }
        // Moves back from the last attribute to the element, so later calls see the element and
        // not an attribute.
        reader.moveToElement();
    }
    

    public ContentPartElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public ContentPartElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only bwMode gets a default here, the unset marker -1.
        bwMode = -1;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate below is an anonymous class whose getDelegateId returns a fixed string.
        // Those with apply or get forward to this instance's private setters and creators.
        nvContentPrFactory = new NonVisualContentPartParser.ContentPartNvFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddNvContentPartPrInternal()";
            }
        };
        
        nvContentPrSetter = new NonVisualContentPartParser.ContentPartNvSetter()
        {

            @Override
            public void apply(NonVisualContentPartParser value)
            {
                setNvContentPr(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetNvContentPartPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData)";
            }
        };
            
        
        xfrmFactory = new Transform2D.PositionGetter()
        {
            @Override
            public Transform2D get()
            {
                return createXfrm();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddXfrmInternal()";
            }
        };
        xfrmSetter = new Transform2D.PositionSetter()
        {
            @Override
            public void apply(Transform2D value)
            {
                setXfrm(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }
        };
        
        
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            
            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_RelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(final String prefix, final UriMappingWriter wr, final String name)
    {
        wr.writeStartElement(prefix, name, null);
        
        // Example: after reset bwMode is -1, so no p14:bwMode attribute is written. Any other
        // value is formatted back through ValueConverter3.
        if (bwMode != -1)
            wr.writeUriAttribute("p14:bwMode", ValueConverter3.format(bwMode));
        
        // Declares xmlns:r only when the writer has no prefix yet for the relationships namespace.
        // This gives the r:id prefix a binding without declaring it twice.
        if (wr.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            wr.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        wr.writeUriAttribute("r:id", relId);
        
        // Children are written under the p14 prefix in the fixed order nvContentPartPr, xfrm,
        // extLst, whatever order they were read in. Each one is written only when present.
        if (nvContentPartPr != null)
            nvContentPartPr.writeElement("p14", wr, "nvContentPartPr");
        if (xfrm != null)
            xfrm.writeElement("p14", wr, "xfrm");
        if (extLst != null)
            extLst.writeElement("p14", wr, "extLst");
        wr.writeEndElement();
    }
    
    public final NonVisualContentPartParser.ContentPartNvSetter getNvContentPrSetter()
    {
        return 
        nvContentPrSetter;
    }
    private void setNvContentPr(NonVisualContentPartParser value)
    {
        nvContentPartPr = value;
    }

    
    public final Transform2D.PositionGetter getXfrmFactory()
    {
        return 
        xfrmFactory;
    }
    
    /**
     * Creates the xfrm child once; a second call throws, while setXfrm replaces it freely.
     */
    private Transform2D createXfrm()
    {
        if (xfrm != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <xfrm> element can be added.");
        
        xfrm = new Transform2D();
        return xfrm;
    }

    private void setXfrm(Transform2D value)
    {
        xfrm = value;
    }

    /**
     * Same once-only rule for extLst; setExtLst bypasses it.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        
        extLst = new ExtensionListModifyParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 value)
    {
        // The cast throws ClassCastException for any ElementBase2 that is not an
        // ExtensionListModifyParser.
        extLst = (ExtensionListModifyParser)value;
    }

    public final byte getBwMode()
    {
        return bwMode;
    }

    
    public final void setBwMode(byte value)
    {
        bwMode = value;
    }

    
    public final String getRelId()
    {
        return relId;
    }

    
    public final void setRelId(String value)
    {
        relId = value;
    }

    
    public final NonVisualContentPartParser getNvContentPr()
    {
        return nvContentPartPr;
    }

    
    public final Transform2D getXfrm()
    {
        return xfrm;
    }

    /**
     * Empty delegate base types with no members of their own.
     */
    public static abstract class ContentPartFactory extends Delegate
    {
    }

    public static abstract class ContentPartSetter extends Delegate
    {
    }
    
}
