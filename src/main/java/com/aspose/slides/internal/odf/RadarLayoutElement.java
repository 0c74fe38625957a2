/*
 * Parses and writes a named style-label element holding up to six color lists, for fill, line,
 * effect, text line, text fill and text effect, plus an optional extension list. One name table
 * serves both roles: indices 0 to 6 are child element names dispatched by parseElement, and index
 * 7 is the "name" attribute read by fillStructure. Parsing keeps the last occurrence of each
 * child; writing emits "name", then each present child in a fixed order. Only the extension-list
 * delegate pair is wired to behavior, through addNewExtension and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// schema: dgm
/// </summary>
public class RadarLayoutElement extends ElementBase3
{
    /**
     * Set only from the "name" attribute; reset does nothing, so it stays null when the attribute
     * is absent.
     */
    private String name;
    /**
     * Each color list stays null until its child element is read, and writeElement omits the null
     * ones.
     */
    private ColorsElementData fillClrLst;
    private ColorsElementData linClrLst;
    private ColorsElementData effectClrLst;
    private ColorsElementData txLinClrLst;
    private ColorsElementData txFillClrLst;
    private ColorsElementData txEffectClrLst;
    /**
     * At most one extension list; addNewExtension refuses to create a second.
     */
    private ExtensionList2 extLst;
    /**
     * Delegates come as an add/set pair per child; the color pairs only report an identifier,
     * while the extLst pair also supplies and stores an ExtensionList2.
     */
    private ColorsElementData.ColorSetter addFillClrLstDelegate;
    private ColorsElementData.ColorCreator setFillClrLstDelegate;
    private ColorsElementData.ColorSetter addLinClrLstDelegate;
    private ColorsElementData.ColorCreator setLinClrLstDelegate;
    private ColorsElementData.ColorSetter addEffectClrLstDelegate;
    private ColorsElementData.ColorCreator setEffectClrLstDelegate;
    private ColorsElementData.ColorSetter addTxLinClrLstDelegate;
    private ColorsElementData.ColorCreator setTxLinClrLstDelegate;
    private ColorsElementData.ColorSetter addTxFillClrLstDelegate;
    private ColorsElementData.ColorCreator setTxFillClrLstDelegate;
    private ColorsElementData.ColorSetter addTxEffectClrLstDelegate;
    private ColorsElementData.ColorCreator setTxEffectClrLstDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;

    /**
     * Child names take indices 0 to 6 and the attribute name takes 7. An attribute spelled like a
     * child, or a child element called "name", therefore hits no handled case and is ignored or
     * skipped.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        "fillClrLst", "linClrLst", "effectClrLst", "txLinClrLst",
        "txFillClrLst", "txEffectClrLst", "extLst", "name");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop can stop on this element's own end tag.
        final String elementName = reader.getLocalName();
        fillStructure(reader);

        // A self-closing element has no children, and its color lists and extension list stay
        // null.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isRead = false;
        // After reader.skip() the reader is already on the next node, so isRead suppresses one
        // read() to avoid dropping a sibling.
        while ((isRead && !(reader.isEof()) ||
            reader.read()))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                // Only this element's end tag ends the loop; each child parser consumes its own
                // subtree.
                if (StringHelper.equalsOrdinal(
                    reader.getLocalName(), elementName)) {
                    break;
                }
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(
                    reader.getLocalName())) {
                    // A repeated child of the same name replaces the earlier one; for example, two
                    // fillClrLst children leave only the second.
                    case 0:
                        {
                            fillClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 1:
                        {
                            linClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 2:
                        {
                            effectClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 3:
                        {
                            txLinClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 4:
                        {
                            txFillClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 5:
                        {
                            txEffectClrLst =
                                new ColorsElementData(reader);
                        }
                        break;

                    case 6:
                        {
                            // An extension list parsed here is stored directly, so a later
                            // addNewExtension call throws.
                            extLst = new ExtensionList2(reader);
                        }
                        break;

                    default:
                        reader.skip();
                        isRead = true;
                        break;
                }
            }
        }
    }

    private void fillStructure(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Only attribute index 7 ("name") is accepted; xmlns-prefixed declarations are passed
        // over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;

            // The plain name is tried first, then the name from qualifiedName if the first lookup
            // handled nothing.
            switch (attributeNames.indexOf(
                reader.getName())) {
                case 7:
                    {
                        name = reader.getValue();
                    }
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
            case 7:
                {
                    name = reader.getValue();
                }
                break;

                        default:
                        break;
                }
            }
        }

        // Returns the reader to the element node so parseElement can test isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    /**
     * Initialize element of CT_CTStyleLabelElementData
     * @param reader The parent xml stream
     */
    public RadarLayoutElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Create the empty xml element of CT_CTStyleLabelElementData which might only return inner properties and sub
     * xml elements.
     */
    public RadarLayoutElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each of these color-list delegates only reports a fixed identifier and adds no behavior
        // of its own.
        addFillClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddFillClrLstInternal()";
            }
        };

        setFillClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        addLinClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddLinClrLstInternal()";
            }
        };

        setLinClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        addEffectClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddEffectClrLstInternal()";
            }
        };

        setEffectClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        addTxLinClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxLinClrLstInternal()";
            }
        };

        setTxLinClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        addTxFillClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxFillClrLstInternal()";
            }
        };

        setTxFillClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        addTxEffectClrLstDelegate = new ColorsElementData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxEffectClrLstInternal()";
            }
        };

        setTxEffectClrLstDelegate = new ColorsElementData.ColorCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
            }
        };

        // This supplier creates the list through addNewExtension, so it throws when an extension
        // list already exists.
        addExtLstDelegate = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addNewExtension();
            }
        };

        // The setter goes through setExtLst and replaces any existing list without the one-only
        // check.
        setExtLstDelegate = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String targetNS, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(targetNS, name, null);
        // The name attribute is written unconditionally, before any child element.
        writer.writeUriAttribute("name", getName());

        // Children are written in this fixed order, whatever order they were parsed in, and each
        // null one is left out.
        if (fillClrLst != null) {
            fillClrLst.writeElement("dgm", writer, "fillClrLst");
        }

        if (linClrLst != null) {
            linClrLst.writeElement("dgm", writer, "linClrLst");
        }

        if (effectClrLst != null) {
            effectClrLst.writeElement("dgm", writer, "effectClrLst");
        }

        if (txLinClrLst != null) {
            txLinClrLst.writeElement("dgm", writer, "txLinClrLst");
        }

        if (txFillClrLst != null) {
            txFillClrLst.writeElement("dgm", writer, "txFillClrLst");
        }

        if (txEffectClrLst != null) {
            txEffectClrLst.writeElement("dgm", writer, "txEffectClrLst");
        }

        if (extLst != null) {
            extLst.writeElement("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private ElementBase2 addNewExtension()
    {
        // Throws whether the existing list came from parsing, from an earlier call or from
        // setExtLst.
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(final ElementBase2 value)
    {
        // The cast throws ClassCastException unless value is an ExtensionList2; null clears the
        // list.
        extLst = (ExtensionList2) value;
    }

    /**
     * Get the "name" which should be a conformed uri attribute.
     *
     * @return The result.
     */
    public final String getName()
    {
        // Null when the parsed element had no "name" attribute.
        return name;
    }

    /**
     * Get the "fillClrLst".
     *
     * @return The result.
     */
    public final ColorsElementData getFillClrLst()
    {
        return fillClrLst;
    }

    /**
     * Get the "linClrLst".
     *
     * @return The result.
     */
    public final ColorsElementData getLinClrLst()
    {
        return linClrLst;
    }

    /**
     * Get the "txFillClrLst".
     *
     * @return The result.
     */
    public final ColorsElementData getEffectClrLst()
    {
        return txFillClrLst;
    }

    /// <summary>
    ///         Delegate for appending sub-elements
    /// </summary>
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /// <summary>
    ///         Delegate for adding sub-elements
    /// </summary>
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
