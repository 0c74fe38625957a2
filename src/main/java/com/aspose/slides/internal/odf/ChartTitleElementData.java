/*
 * Reads and writes a chart title element with three attributes (pos, align, overlay) and up to
 * four children (tx, spPr, txPr, extLst). parseElement first reads the attributes, then walks the
 * child elements, builds one parser object per known child and skips the rest. writeElement emits
 * an attribute only when it differs from the default that reset sets, and writes the children that
 * are present in a fixed order with prefix cx. initDelegates wraps the private add and set methods
 * in delegate objects, and each add method allows only one instance of its child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChartTitleElementData extends ElementBase3 {
    /**
     * A delegate type whose create returns a title object. ElementSetter below declares no method
     * of its own.
     */
    public abstract static class ElementAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract ChartTitleElementData create();
    }

    public abstract static class ElementSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Holds the value produced by PositionConverter.parse. writeElement compares it with
     * defaultPosition to decide whether pos is written.
     */
    private int position;
    /**
     * Holds the value produced by AlignmentConverter2.parse. writeElement compares it with
     * defaultAlignment to decide whether align is written.
     */
    private int alignment;
    /**
     * Written to the output only when true.
     */
    private boolean overlay;
    private TextContentData text;
    private ShapePropertiesData shapeProperties;
    private TextBody textProperties;
    private ExtensionListElement2 extensionList;
    private TextContentData.AddContentDelegate addTextHandler;
    private TextContentData.SetContentDelegate setTextHandler;
    private ShapePropertiesData.Factory addShapePropertiesHandler;
    private ShapePropertiesData.Setter setShapePropertiesHandler;
    private TextBody.TextBodyFactory addTextPropertiesHandler;
    private TextBody.Setter setTextPropertiesHandler;
    private ExtensionListElement2.Adder addExtLstHandler;
    private ExtensionListElement2.Setter setExtLstHandler;
    /**
     * Both defaults are computed once, by passing the schema's default strings through the same
     * converters used for parsing.
     */
    public static final int defaultPosition = PositionConverter.parse("t");
    public static final int defaultAlignment = AlignmentConverter2.parse("ctr");
    /**
     * Indices 0 to 3 are child element names used by parseElement, and indices 4 to 6 are
     * attribute names used by readAttributes. Because they share one table, a child element named
     * pos, align or overlay lands in parseElement's default case and is skipped.
     */
    private static final AttributeNameTable childElementNames = new AttributeNameTable("tx",
            "spPr", "txPr", "extLst", "pos", "align", "overlay");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elemName = reader.getLocalName();
        readAttributes(reader);
        // This check runs after readAttributes has moved back to the element. A self-closing title
        // has no children to read.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed then.
        boolean skip = false;
        // Because && binds tighter than ||, a pending skip without EOF continues on the current
        // node without reading. The end tag whose local name matches elemName stops the loop, and
        // so does a false return from read().
        while ((skip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elemName))) {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later tx replaces an earlier one, because parsing does not apply
                        // addText's one-instance rule.
                        text = new TextContentData(reader);
                        break;
                    case 1:
                        shapeProperties = new ShapePropertiesData(reader);
                        break;
                    case 2:
                        textProperties = new TextBody(reader);
                        break;
                    case 3:
                        extensionList = new ExtensionListElement2(reader);
                        break;
                    default:
                        // Skips the whole unknown subtree and leaves the reader on the following
                        // node, which is why skip is set.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Walks every attribute of the element. The reader is left on an attribute afterwards,
        // which is why moveToElement follows the loop.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the prefix xmlns and are not data of this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean attrHandled = true;
            // First looks up the name as the reader reports it. For example, an attribute named
            // overlay matches index 6 and its value goes through parseBoolean.
            switch (childElementNames.indexOf(reader.getName())) {
                case 4:
                    this.position = PositionConverter.parse(reader.getValue());
                    break;
                case 5:
                    this.alignment = AlignmentConverter2.parse(reader.getValue());
                    break;
                case 6:
                    this.overlay = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    attrHandled = false;
                    break;
            }

            // When the reported name matches none of the three, a second lookup uses
            // qualifiedName(reader). Names that are still unmatched are ignored without error.
            if (!attrHandled) {
                switch (childElementNames.indexOf(qualifiedName(reader))) {
                    case 4:
                        this.position = PositionConverter.parse(reader.getValue());
                        break;
                    case 5:
                        this.alignment = AlignmentConverter2.parse(reader.getValue());
                        break;
                    case 6:
                        this.overlay = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read in parseElement start from the element.
        reader.moveToElement();
    }

    public ChartTitleElementData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseFrom((reader));
    }

    public ChartTitleElementData() {
        this.initDefaults();
    }

    /**
     * Restores the attribute defaults. overlay defaults to false, which matches writeElement's
     * rule of emitting it only when true.
     */
    @Override
    protected void reset() {
        this.position = defaultPosition;
        this.alignment = defaultAlignment;
        this.overlay = false;
    }

    @Override
    protected void initDelegates() {
        // Each handler pairs a fixed identifier string, returned by getDelegateId, with a call
        // into the enclosing instance through ChartTitleElementData.this.
        addTextHandler = new TextContentData.AddContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddTxInternal()";
            }

            @Override
            public TextContentData resolveOwner() {
                return ChartTitleElementData.this.addText();
            }
        };
        setTextHandler = new TextContentData.SetContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }

            @Override
            public void applyTo(TextContentData text) {
                ChartTitleElementData.this.setText(text);
            }
        };
        addShapePropertiesHandler = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return ChartTitleElementData.this.addShapeProperties();
            }
        };
        setShapePropertiesHandler = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData shapeProperties) {
                ChartTitleElementData.this.setShapeProperties(shapeProperties);
            }
        };
        addTextPropertiesHandler = new TextBody.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return ChartTitleElementData.this.addTextProperties();
            }
        };
        setTextPropertiesHandler = new TextBody.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                ChartTitleElementData.this.setTextProperties(textBody);
            }
        };
        addExtLstHandler = new ExtensionListElement2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddExtLstInternal()";
            }
        };
        setExtLstHandler = new ExtensionListElement2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 extensionList) {
                ChartTitleElementData.this.setExtLst(extensionList);
            }
        };
    }

    /**
     * No child is required, so nothing is created here. Every child field stays null until it is
     * parsed, added or set.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Unlike its children, the title element itself uses the caller's prefix and passes no
        // namespace URI.
        writer.writeStartElement((prefix), (localName), null);

        // Attributes equal to their defaults are left out, so a title with default values writes
        // neither pos nor align.
        if (this.position != defaultPosition) {
            writer.writeUriAttribute("pos", PositionConverter.format(this.position));
        }
        if (this.alignment != defaultAlignment) {
            writer.writeUriAttribute("align", AlignmentConverter2.format(this.alignment));
        }
        // Because of the enclosing check, the value written here is always "1".
        if (this.overlay) {
            writer.writeUriAttribute("overlay", overlay ? "1" : "0");
        }

        // Children are written with prefix cx in table order, each only when it is set.
        if (text != null) {
            text.writeElement("cx", writer, "tx");
        }
        if (shapeProperties != null) {
            shapeProperties.writeElement("cx", writer, "spPr");
        }
        if (textProperties != null) {
            textProperties.writeElement("cx", writer, "txPr");
        }
        if (extensionList != null) {
            extensionList.writeElement("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final TextContentData.AddContentDelegate getAddTextHandler() {
        return addTextHandler;
    }

    /**
     * Creates and stores an empty tx child for the caller to fill. A second call throws while one
     * is already present, whatever its source.
     */
    private TextContentData addText() {
        if (text != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }

        text = new TextContentData();
        return text;
    }

    /**
     * Replaces the child unchecked. Passing null drops tx from the output and lets addText succeed
     * again.
     */
    private void setText(TextContentData text) {
        this.text = text;
    }

    public final ShapePropertiesData.Factory getAddShapePropertiesHandler() {
        return addShapePropertiesHandler;
    }

    /**
     * Applies the same one-instance rule as addText, for spPr.
     */
    private ShapePropertiesData addShapeProperties() {
        if (shapeProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapePropertiesData();
        return shapeProperties;
    }

    private void setShapeProperties(ShapePropertiesData shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public final TextBody.TextBodyFactory getAddTextPropertiesHandler() {
        return addTextPropertiesHandler;
    }

    /**
     * Applies the same one-instance rule as addText, for txPr.
     */
    private TextBody addTextProperties() {
        if (textProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }

        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextProperties(TextBody textProperties) {
        this.textProperties = textProperties;
    }

    /**
     * Within this class it is called only from setExtLstHandler. Passing null removes extLst from
     * the output.
     */
    private void setExtLst(ExtensionListElement2 extensionList) {
        this.extensionList = extensionList;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Accepts any int without validation, and writeElement passes the value to
     * PositionConverter.format unless it equals defaultPosition.
     */
    public final void setPosition(int value) {
        position = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    /**
     * Accepts any int without validation, and writeElement passes the value to
     * AlignmentConverter2.format unless it equals defaultAlignment.
     */
    public final void setAlignment(int value) {
        alignment = value;
    }

    public final boolean isOverlay() {
        return overlay;
    }

    public final void setOverlay(boolean value) {
        overlay = value;
    }

    /**
     * The getters return the stored child objects themselves, and null means the child is absent
     * from the output.
     */
    public final TextContentData getText() {
        return text;
    }

    public final ShapePropertiesData getShapeProperties() {
        return shapeProperties;
    }

    public final TextBody getTextProperties() {
        return textProperties;
    }

    public final ExtensionListElement2 getExtLst() {
        return extensionList;
    }
}
