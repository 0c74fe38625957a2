/*
 * Models an element that holds at most one each of layout, tx, spPr and txPr, parsed from an
 * XmlReader by local name or built through the factory and setter delegates created in
 * initDelegates. Each add method creates a child only while its field is still null and throws
 * otherwise, while the set methods replace a child without that check. writeElement emits the
 * non-null children under the c prefix, inside a start tag that uses the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DispUnitsLblElement
    extends ElementBase3
{
    public static abstract class DispUnitsLblElementFactory
        extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract DispUnitsLblElement create();
    }

    public static abstract class DispUnitsLblElementSetter
        extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    /**
     * Each slot holds at most one child; null means the child is absent, and it is then omitted on
     * write.
     */
    private LayoutElement layout;
    private TextParser tx;
    private ShapePropertiesData spPr;
    private TextBody txPr;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is taken before the reader moves, because the loop ends only on an end tag with
        // this same local name.
        String outerName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing label has no children, so there is nothing left to read.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean toNextElement = false;
        // The || short-circuits, so read() runs only when no skip happened or the reader reports
        // end of file; in the second case read() decides whether the loop continues.
        while ((toNextElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), outerName)))
        {
            toNextElement = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Example: "spPr" maps to index 2 and is parsed into a ShapePropertiesData, while
                // an unlisted child such as extLst reaches default and is skipped with all its
                // content.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Parsing assigns each child directly with no duplicate check, so a
                        // repeated child keeps only its last occurrence.
                        this.layout = new com.aspose.slides.internal.odf.LayoutElement(reader);
                        break;
                    case 1:
                        this.tx = new TextParser(reader);
                        break;
                    case 2:
                        this.spPr = new com.aspose.slides.internal.odf.ShapePropertiesData(reader);
                        break;
                    case 3:
                        this.txPr = new com.aspose.slides.internal.odf.TextBody(reader);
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

    public DispUnitsLblElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The reader goes to the inherited parseFrom, which parses the element the reader
        // currently stands on.
        parseFrom(reader);
    }

    public DispUnitsLblElement()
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
        // The factory delegates route to the add methods, which throw on a second child, while the
        // setter delegates with an apply method route to set methods that overwrite.
        layoutFactory = new com.aspose.slides.internal.odf.LayoutElement.LayoutFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddLayoutInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.LayoutElement create()
            {
                return addLayout();
            }
        };

        // apply replaces the layout outright, null included, so it can clear or swap a child that
        // addLayout would refuse to replace.
        layoutSetter = new LayoutElement.LayoutSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            @Override
            public void apply(LayoutElement value)
            {
                setLayout(value);
            }
        };

        txFactory = new TextParser.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxInternal()";
            }

            @Override
            public TextParser create()
            {
                return addTx();
            }
        };

        txSetter = new TextParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        }
        ;

        spPrFactory = new com.aspose.slides.internal.odf.ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddSpPrInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.ShapePropertiesData create()
            {
                return addSpPr();
            }
        };

        spPrSetter = new com.aspose.slides.internal.odf.ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData value)
            {
                setSpPr(value);
            }
        };

        txPrFactory = new com.aspose.slides.internal.odf.TextBody.TextBodyFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxPrInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.TextBody create()
            {
                return addTxPr();
            }
        };

        txPrSetter = new com.aspose.slides.internal.odf.TextBody.TextBodySetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value)
            {
                setTxPr(value);
            }
        }
        ;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        // The outer tag takes whatever prefix and name the parent passes, while the children
        // always get c and their fixed names.
        writer.writeStartElement(prefix, name, null);

        // The output order is always layout, tx, spPr, txPr, whatever order the children were read
        // or added in.
        if (layout != null)
        {
            layout.writeElement("c", writer, "layout");
        }

        if (tx != null)
        {
            tx.writeElement("c", writer, "tx");
        }

        if (spPr != null)
        {
            spPr.writeElement("c", writer, "spPr");
        }

        if (txPr != null)
        {
            txPr.writeElement("c", writer, "txPr");
        }

        writer.writeEndElement();
    }

    /**
     * The positions 0 to 3 here are the case numbers in parseElement; changing the order would
     * route children into the wrong fields.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames
        = new com.aspose.slides.internal.xmlnames.AttributeNameTable("layout", "tx", "spPr", "txPr");

    private com.aspose.slides.internal.odf.LayoutElement.LayoutFactory layoutFactory;

    public final com.aspose.slides.internal.odf.LayoutElement.LayoutFactory getLayoutFactory()
    {
        return layoutFactory;
    }

    private LayoutElement addLayout()
    {
        // This guard allows one addLayout only, and a second call throws; replacing an existing
        // layout goes through layoutSetter instead.
        if (layout != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
        }

        this.layout = new LayoutElement();
        return this.layout;
    }

    private LayoutElement.LayoutSetter layoutSetter;

    private void setLayout(LayoutElement value)
    {
        this.layout = value;
    }

    private com.aspose.slides.internal.odf.TextParser.Adder txFactory;

    public final com.aspose.slides.internal.odf.TextParser.Adder getTxFactory()
    {
        return txFactory;
    }

    private TextParser addTx()
    {
        // This follows the same single-instance rule as addLayout; the returned TextParser is
        // empty until the caller fills it.
        if (tx != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }

        tx = new TextParser();
        return tx;
    }

    private com.aspose.slides.internal.odf.TextParser.Setter txSetter;

    private com.aspose.slides.internal.odf.ShapePropertiesData.Factory spPrFactory;

    public final com.aspose.slides.internal.odf.ShapePropertiesData.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    private com.aspose.slides.internal.odf.ShapePropertiesData addSpPr()
    {
        // On the first call through spPrFactory a new ShapePropertiesData is stored and returned;
        // any later call throws while spPr is set.
        if (spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        spPr = new com.aspose.slides.internal.odf.ShapePropertiesData();
        return spPr;
    }

    private com.aspose.slides.internal.odf.ShapePropertiesData.Setter spPrSetter;

    private void setSpPr(com.aspose.slides.internal.odf.ShapePropertiesData value)
    {
        // Unlike addSpPr, this overwrites any existing spPr without a check, and null removes it
        // from output.
        this.spPr = value;
    }

    private com.aspose.slides.internal.odf.TextBody.TextBodyFactory txPrFactory;

    public final com.aspose.slides.internal.odf.TextBody.TextBodyFactory getTxPrFactory()
    {
        return txPrFactory;
    }

    private com.aspose.slides.internal.odf.TextBody addTxPr()
    {
        if (txPr != null)
        {
            // The single-instance guard for txPr works like the ones for layout, tx and spPr.
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }

        this.txPr = new com.aspose.slides.internal.odf.TextBody();
        return this.txPr;
    }

    private com.aspose.slides.internal.odf.TextBody.TextBodySetter txPrSetter;

    private void setTxPr(com.aspose.slides.internal.odf.TextBody value)
    {
        // This replaces txPr without the check that addTxPr makes.
        this.txPr = value;
    }

    /**
     * Each getter returns null when its child was neither read nor added.
     */
    public final LayoutElement getLayout()
    {
        return layout;
    }

    public final com.aspose.slides.internal.odf.TextParser getTx()
    {
        return tx;
    }

    public final com.aspose.slides.internal.odf.ShapePropertiesData getSpPr()
    {
        return spPr;
    }

    public final com.aspose.slides.internal.odf.TextBody getTxPr()
    {
        return txPr;
    }
}
