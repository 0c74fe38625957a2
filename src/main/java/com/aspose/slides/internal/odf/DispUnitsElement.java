/*
 * Models an XML element that holds at most one display unit (either a custUnit number or a
 * builtInUnit), at most one dispUnitsLbl label and at most one extLst, read from an XmlReader and
 * written back through a UriMappingWriter. The reader constructor parses children into fields by
 * their local name. The no-argument constructor builds an empty element that callers fill through
 * the delegates created in initDelegates, whose add methods refuse a second instance of a child.
 * writeElement emits the children that are present under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DispUnitsElement
    extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class DispUnitsElementFactory
        extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract DispUnitsElement create();
    }

    public static abstract class DispUnitsElementSetter
        extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    /**
     * The two alternatives custUnit and builtInUnit share this one field; the NamedValue name
     * records which one is held, and on write that name picks both the cast and the element name.
     */
    private NamedValue dispUnit;
    private com.aspose.slides.internal.odf.DispUnitsLblElement dispUnitsLbl;
    private com.aspose.slides.internal.odf.ExtensionListElement extLst;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is taken before anything moves the reader, so the loop can recognise this
        // element's own end tag by its local name.
        String outerName = reader.getLocalName();

        readAttributes(reader);

        // Attributes are read before this check, so a self-closing element still gets them; with
        // no content there are no children to visit.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean toNextElement = false;
        // Because && binds tighter than ||, read() is bypassed after a skip unless the reader is
        // at end of file. The loop ends at an end tag with the outer local name or when read()
        // returns false.
        while ((toNextElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), outerName)))
        {
            toNextElement = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Example: a child named builtInUnit maps to index 1 and becomes a
                // BuiltInUnitElement; a name that maps to none of the indexes 0 to 3 goes to
                // default and is skipped with its content.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Parsing does not check for a unit already held, so if both custUnit and
                        // builtInUnit appear, the later one replaces the earlier.
                        this.dispUnit = new NamedValue("custUnit", new com.aspose.slides.internal.odf.DoubleValElement(reader));
                        break;
                    case 1:
                        this.dispUnit = new NamedValue("builtInUnit", new com.aspose.slides.internal.odf.BuiltInUnitElement(reader));
                        break;
                    case 2:
                        this.dispUnitsLbl = new com.aspose.slides.internal.odf.DispUnitsLblElement(reader);
                        break;
                    case 3:
                        this.extLst = new com.aspose.slides.internal.odf.ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        toNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public DispUnitsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The reader goes to the inherited parseFrom; the element parsed is the one the reader
        // stands on.
        parseFrom(reader);
    }

    public DispUnitsElement()
    {
        // Builds an element with no children through the inherited initDefaults; the add delegates
        // then fill it.
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate forwards to a private method of this instance and reports a fixed
        // identifier from getDelegateId. The public getters return null until this method has
        // assigned the fields.
        dispUnitFactory = new com.aspose.slides.internal.odf.NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDisplayUnitInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addDisplayUnit(name);
            }
        };

        dispUnitsLblFactory = new DispUnitsLblElement.DispUnitsLblElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDispUnitsLblInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.DispUnitsLblElement create()
            {
                return addDispUnitsLbl();
            }
        };

        dispUnitsLblSetter = new com.aspose.slides.internal.odf.DispUnitsLblElement.DispUnitsLblElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetDispUnitsLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData)";
            }
        }
        ;

        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };

        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        // Only the outer tag uses the caller's prefix and name; each child is written with the c
        // prefix.
        writer.writeStartElement(prefix, name, null);

        // Children are written in the fixed order unit, dispUnitsLbl, extLst, whatever order they
        // were read in; null children produce no output.
        if (dispUnit != null)
        {
            // The stored name selects the cast: custUnit (index 0) writes a DoubleValElement,
            // builtInUnit (index 1) writes a BuiltInUnitElement, and any other name writes no
            // unit.
            switch (childNames.indexOf(dispUnit.getName()))
            {
                case 0:
                    ((DoubleValElement) dispUnit.getValue()).writeElement("c", writer, dispUnit.getName());
                    break;
                case 1:
                    ((com.aspose.slides.internal.odf.BuiltInUnitElement) dispUnit.getValue()).writeElement("c", writer, dispUnit.getName());
                    break;
                default:
                    break;
            }
        }

        if (dispUnitsLbl != null)
        {
            dispUnitsLbl.writeElement("c", writer, "dispUnitsLbl");
        }

        if (extLst != null)
        {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * The switch cases in parseElement, writeElement and addDisplayUnit depend on this index
     * order; reordering the names would send each case to the wrong child.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames
        = new com.aspose.slides.internal.xmlnames.AttributeNameTable("custUnit", "builtInUnit", "dispUnitsLbl", "extLst");

    private DispUnitsLblElement.DispUnitsLblElementFactory dispUnitsLblFactory;

    public final DispUnitsLblElement.DispUnitsLblElementFactory getDispUnitsLblFactory()
    {
        return dispUnitsLblFactory;
    }

    private DispUnitsLblElement addDispUnitsLbl()
    {
        // This guard makes the factory one-shot, so a second create() throws instead of replacing
        // the label. Parsing assigns the field directly and never reaches this check.
        if (dispUnitsLbl != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <dispUnitsLbl> element can be added.");
        }

        this.dispUnitsLbl = new DispUnitsLblElement();

        return this.dispUnitsLbl;
    }

    private DispUnitsLblElement.DispUnitsLblElementSetter dispUnitsLblSetter;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value)
    {
        // The cast throws ClassCastException for any ElementBase2 that is not an
        // ExtensionListElement; null passes the cast and clears the field.
        this.extLst = (ExtensionListElement)value;
    }

    private NamedValue.Factory dispUnitFactory;

    public final NamedValue.Factory getDispUnitFactory()
    {
        return dispUnitFactory;
    }

    private NamedValue addDisplayUnit(String name)
    {
        // This check comes before the name is examined, so once a unit is held, even a valid name
        // throws.
        if (this.dispUnit != null)
        {
            throw new com.aspose.slides.exceptions.Exception("DisplayUnit already is initialized.");
        }

        // Example: "custUnit" gives index 0 and a fresh DoubleValElement, while "foo" reaches
        // default and throws with a message that ends in foo.
        switch (DispUnitsElement.childNames.indexOf(name))
        {
            case 0:
                this.dispUnit = new NamedValue("custUnit", new DoubleValElement());
                break;
            case 1:
                this.dispUnit = new NamedValue("builtInUnit", new BuiltInUnitElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }

        return this.dispUnit;
    }

    public final NamedValue getDispUnit()
    {
        return dispUnit;
    }

    public final com.aspose.slides.internal.odf.DispUnitsLblElement getDispUnitsLbl()
    {
        return dispUnitsLbl;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }
}
