/*
 * Reads and writes a shape element: the useBgFill attribute, the nvSpPr and spPr children, and
 * optional style, txBody and extLst children. parseElement reads the attribute, then builds a
 * child object for each known child name up to this element's end tag, skipping the rest.
 * createChildren supplies nvSpPr and spPr, which writeElement writes without null checks; the
 * optional children are written only when set. initDelegates builds factory and setter objects
 * that create style, txBody or extLst once on this instance, or replace them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ShapeElement extends OverridableElementData
{
    /**
     * Written only when true; false is the default from reset.
     */
    private boolean useBgFill;

    /**
     * writeElement writes nvSpPr and spPr unconditionally, so both must be non-null when it runs.
     */
    private NonVisualShapeProps nvSpPr;
    private ShapePropertiesData spPr;
    private StyleReferencesData style;
    private TextBody txBody;

    private ExtensionListModifyParser extLst;

    private StyleReferencesData.Factory styleFactory;
    private StyleReferencesData.Placeholder styleSetter;

    private TextBody.TextBodyFactory txBodyFactory;
    private TextBody.TextBodySetter txBodySetter;

    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    
    /**
     * Indexes 0 to 4 are child names and index 5 is the only attribute name.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable(
        new String[] { "nvSpPr", "spPr", "style", "txBody", "extLst", "useBgFill",  });

    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        
        // Attributes come first, so an empty element still gets useBgFill.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // Set after skip, which already leaves the reader on the following node, so the loop only
        // checks for end of input instead of reading past it.
        boolean readNext = false; 
        
        // node type 15 is an end element, 1 is an element
        while ((readNext && !reader.isEof() || reader.read()) && 
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributes.lookup(reader.getLocalName()))
                {
                
                case 0:
                    // A repeated child name replaces the object built earlier.
                    nvSpPr = new NonVisualShapeProps(reader);
                    break;
                
                case 1:
                    spPr = new ShapePropertiesData(reader);
                    break;
                
                case 2:
                    style = new StyleReferencesData(reader);
                    break;
                
                case 3:
                    txBody = new TextBody(reader);
                    break;
                
                case 4:
                    extLst = new ExtensionListModifyParser(reader);
                    break;
                // Unknown children are skipped with their whole subtree, and so is an element
                // named useBgFill, because index 5 has no case here.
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isAttrSet = true;
            // Looked up first by the name as written; only on a miss is the qualifiedName form
            // tried.
            switch( (this.attributes.lookup(reader.getName())) ) {
                
            case 5:
                this.useBgFill = XmlValueConverter.parseBoolean( reader.getValue() );
                break;

            default:
                isAttrSet = false;
            }
            if (isAttrSet)
                continue; 
            
            switch (this.attributes.lookup(qualifiedName(reader)))
            {
            case 5:
                this.useBgFill = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                break;
            }
            
        }
        // Returns the reader from the attributes to the element.
        reader.moveToElement();
    }
    

    public ShapeElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public ShapeElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        useBgFill = false;
    }

    @Override
    protected void initDelegates()
    {
        // Delegates with a create, apply or set method forward to this instance's private creators
        // and setters. Each one's getDelegateId returns a fixed identifier string.
        styleFactory = new StyleReferencesData.Factory()
        {
            
            @Override
            public StyleReferencesData create()
            {
                return createStyle();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddStyleInternal()";
            }
        };
        styleSetter = new StyleReferencesData.Placeholder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        
        txBodyFactory = new TextBody.TextBodyFactory()
        {
            @Override
            public TextBody create()
            {
                return createTxBody();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddTxBodyInternal()";
            }
            
        };
        txBodySetter = new TextBody.TextBodySetter()
        {
            

            @Override
            public void apply(TextBody value)
            {
                setTxBody(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
        // Only the two children that writeElement needs unconditionally are created. style, txBody
        // and extLst stay null until parsed or added.
        nvSpPr = new NonVisualShapeProps();
        spPr = new ShapePropertiesData();
    }

    @Override
    public void writeElement(final String prefix, final UriMappingWriter wr, final String name)
    {
        // The presentationml namespace URI is passed only when prefix p is not already bound to
        // it.
        if (!"p".equals(wr.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main")))
            wr.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/presentationml/2006/main");
        else
            wr.writeStartElement(prefix, name, null);
        
        // The value written is always 1, since the attribute is left out when false.
        if (useBgFill)
            wr.writeUriAttribute("useBgFill", useBgFill ? "1" : "0");
        // Children go out in the fixed order nvSpPr, spPr, style, txBody, extLst, whatever order
        // they were parsed in.
        nvSpPr.writeElement("p", wr, "nvSpPr");
        spPr.writeElement("p", wr, "spPr");
        if (style != null)
            style.writeElement("p", wr, "style");
        if (txBody != null)
            txBody.writeElement("p", wr, "txBody");
        if (extLst != null)
            extLst.writeElement("p", wr, "extLst");
        wr.writeEndElement();
    }


    @Override
    public StyleReferencesData.Factory getStyleFactory()
    {
        return styleFactory;
    }

    /**
     * Once-only creation: a second call throws instead of replacing the existing style.
     */
    private StyleReferencesData createStyle()
    {
        if (style != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        
        style = new StyleReferencesData();
        return style;
    }

    @Override
    public TextBody.TextBodyFactory getTxBodyFactory()
    {
        return txBodyFactory;
    }

    /**
     * Same once-only rule for txBody; setTxBody replaces it without this check.
     */
    private TextBody createTxBody()
    {
        if (txBody != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        
        txBody = new TextBody();
        return txBody;
    }

    private void setTxBody(TextBody value)
    {
        txBody = value;
    }

    @Override
    public ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Same once-only rule for extLst; setExtLst replaces it without this check.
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
        // The cast fails for any ElementBase2 that is not an ExtensionListModifyParser.
        extLst = (ExtensionListModifyParser)value;
    }

    @Override
    public boolean isUseBgFill()
    {
        return useBgFill;
    }

    @Override
    public void setUseBgFill(boolean value)
    {
        useBgFill = value;
    }

    @Override
    public NonVisualShapeProps getNvSpPr()
    {
        return nvSpPr;
    }

    @Override
    public ShapePropertiesData getSpPr()
    {
        return spPr;
    }

    @Override
    public StyleReferencesData getStyle()
    {
        return style;
    }

    @Override
    public TextBody getTxBody()
    {
        return txBody;
    }

    @Override
    public ElementBase2 getExtLst()
    {
        return extLst;
    }

}
