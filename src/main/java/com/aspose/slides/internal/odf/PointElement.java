/*
 * Reads and writes an element with three attributes (modelId, type, cxnId) and at most one each of
 * four child elements (prSet, spPr, t, extLst). parseAttributes fills the attribute fields, and
 * parseElement builds each known child from the reader, skipping the rest. The delegate objects
 * built in initDelegates are exposed through getters so outside code can create or replace
 * children. Each create path throws if that child already exists. writeElement omits type and
 * cxnId when they hold their reset defaults and always writes the children in one fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PointElement extends ElementBase3
{
    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(PointElement element);
    }

    public abstract static class Factory extends com.aspose.slides.ms.System.Delegate
    {
    }

    private String modelId;

    /**
     * Stores the code from PointTypeCodes.parseType, not the attribute text.
     */
    private int type;

    private String cxnId;

    private PresLayoutVars prSet;

    private ShapePropertiesData spPr;

    private TextBody text;

    private ExtensionList2 extLst;

    /**
     * The fields from here on are delegate objects created once in initDelegates and handed out
     * through getters. Each one forwards to a private create or set method of this instance.
     */
    private PresLayoutVars.Factory prSetFactory;

    private PresLayoutVars.Setter prSetSetter;

    private ShapePropertiesData.Factory spPrFactory;

    private ShapePropertiesData.Setter spPrSetter;

    private TextBody.TextBodyFactory textFactory;

    private TextBody.TextBodySetter textSetter;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The code for "node" is both the reset default and the value that writeElement leaves out.
     */
    public final static int nodeType = PointTypeCodes.parseType("node");

    /**
     * Indices 0 to 3 are child element names and 4 to 6 are attribute names. parseAttributes uses
     * only 4 to 6 and parseElement only 0 to 3, so the order must stay in line with both switches.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable(
            "prSet", "spPr", "t", "extLst", "modelId", "type", "cxnId");

    private void parseAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            String attrName = reader.getPrefix();
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(attrName))
            {
                continue;
            }
            boolean handled = true;
            // Tries the name as read, then the string from qualifiedName. Attributes that match
            // neither, or match a child name, are ignored.
            switch (childNames.indexOf(reader.getName()))
            {
                case 4:
                    modelId = reader.getValue();
                    break;
                case 5:
                    // The type text is turned into a code here and turned back with
                    // PointTypeCodes.formatType on write.
                    type = PointTypeCodes.parseType(reader.getValue());
                    break;
                case 6:
                    cxnId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            switch (childNames.indexOf(this.qualifiedName(reader)))
            {
                case 4:
                    modelId = reader.getValue();
                    break;
                case 5:
                    type = PointTypeCodes.parseType(reader.getValue());
                    break;
                case 6:
                    cxnId = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    public PointElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public PointElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        type = nodeType;
        // With these defaults, a point whose input had no type or cxnId is written back without
        // them.
        cxnId = "0";
    }

    @Override
    protected void initDelegates()
    {
        // The create methods behind these factories throw if the child is already set, unlike the
        // setters, which overwrite.
        prSetFactory = new PresLayoutVars.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddPrSetInternal()";
            }

            @Override
            public final PresLayoutVars create()
            {
                return createPrSet();
            }
        };
        prSetSetter = new PresLayoutVars.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetPrSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData)";
            }
        };
        spPrFactory = new ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddSpPrInternal()";
            }

            @Override
            public final ShapePropertiesData create()
            {
                return createSpPr();
            }
        };
        spPrSetter = new ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public final void apply(ShapePropertiesData value)
            {
                setSpPr(value);
            }
        };
        textFactory = new TextBody.TextBodyFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddTInternal()";
            }

            @Override
            public final TextBody create()
            {
                return createText();
            }
        };
        textSetter = new TextBody.TextBodySetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public final void apply(TextBody value)
            {
                setText(value);
            }
        };
        // Typed as the general ElementBase2 supplier and setter, while the field they fill is an
        // ExtensionList2.
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddExtLstInternal()";
            }

            @Override
            public final ElementBase2 get()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public final void set(ElementBase2 newValue)
            {
                setExtLst(newValue);
            }
        };
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean disposed = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((disposed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            disposed = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            {
                // Each known child is built from the reader and assigned to its field. A repeated
                // child replaces the earlier one, so only the last occurrence is kept.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        prSet = new PresLayoutVars(reader);
                        break;
                    case 1:
                        spPr = new ShapePropertiesData(reader);
                        break;
                    case 2:
                        text = new TextBody(reader);
                        break;
                    case 3:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        // Unknown elements, including ones named like attributes such as "type",
                        // are skipped. The flag tells the loop that the reader already stands on
                        // the next node.
                        reader.skip();
                        disposed = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(prefix, defaultNs, null);
        // modelId has no default and is always written.
        writer.writeUriAttribute("modelId", modelId);
        // For example, after parsing type="node" the stored code equals nodeType, so the attribute
        // is dropped on output with the same meaning.
        if (type != nodeType)
        {
            writer.writeUriAttribute("type", PointTypeCodes.formatType(type));
        }
        if (!"0".equals(cxnId))
        {
            writer.writeUriAttribute("cxnId", cxnId);
        }
        // Children are written in the order prSet, spPr, t, extLst whatever order they were read
        // in, and missing ones are left out.
        if (prSet != null)
        {
            prSet.writeElement("dgm", writer, "prSet");
        }
        if (spPr != null)
        {
            spPr.writeElement("dgm", writer, "spPr");
        }
        if (text != null)
        {
            text.writeElement("dgm", writer, "t");
        }
        if (extLst != null)
        {
            extLst.writeElement("dgm", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final PresLayoutVars.Factory getPrSetFactory()
    {
        return prSetFactory;
    }

    /**
     * Creating prSet a second time throws instead of replacing, so a factory caller cannot
     * silently lose an existing prSet.
     */
    private PresLayoutVars createPrSet()
    {
        if (prSet != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <prSet> element can be added.");
        }
        prSet = new PresLayoutVars();
        return prSet;
    }

    public final ShapePropertiesData.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    private ShapePropertiesData createSpPr()
    {
        if (spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapePropertiesData();
        return spPr;
    }

    private void setSpPr(ShapePropertiesData value)
    {
        spPr = value;
    }

    public final TextBody.TextBodyFactory getTextFactory()
    {
        return textFactory;
    }

    public final TextBody.TextBodySetter getTextSetter()
    {
        return textSetter;
    }

    private TextBody createText()
    {
        if (text != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <t> element can be added.");
        }
        text = new TextBody();
        return text;
    }

    private void setText(TextBody value)
    {
        text = value;
    }

    public final ElementBase2.ElementSupplier getExtLstFactory()
    {
        return extLstFactory;
    }

    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 createExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 newValue)
    {
        // The argument must be an ExtensionList2 or null; any other ElementBase2 subtype fails the
        // cast with ClassCastException.
        extLst = (ExtensionList2) newValue;
    }

    public final String getModelId()
    {
        return this.modelId;
    }

    public final void setModelId(String value)
    {
        this.modelId = value;
    }

    public final int getType()
    {
        return this.type;
    }

    public final void setType(int value)
    {
        // The value is written through PointTypeCodes.formatType, and writeElement omits it when
        // it equals nodeType.
        this.type = value;
    }

    public final void setCxnId(String value)
    {
        this.cxnId = value;
    }

    public final PresLayoutVars getPrSet()
    {
        return this.prSet;
    }

    public final ShapePropertiesData getSpPr()
    {
        return this.spPr;
    }

    public final TextBody getText()
    {
        return this.text;
    }

    public final ElementBase2 getExtLst()
    {
        return this.extLst;
    }

    @Override
    protected void createChildren()
    {
    }

}
