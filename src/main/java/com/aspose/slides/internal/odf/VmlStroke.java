/*
 * Reads and writes a stroke element. readAttributes fills the scalar fields from the reader's
 * attributes. parseElement then builds a VmlStrokeFill for each left, top, right, bottom or column
 * child and skips every other child. writeElement emits the attributes and then those child
 * objects. One name table serves both passes: positions 0 to 4 are child names and positions 5 to
 * 33 are attribute names. Enumerated values pass through converters into ints or bytes, whose
 * reset values (0, or -1 for the three style bytes) mean "not present" when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlStroke extends ElementBase3 {
    private String id;
    /**
     * Like the other int fields here, 0 marks the attribute as absent, so writeElement does not
     * emit it.
     */
    private int onValue;
    private String weight;
    private String color;
    private String opacity;
    /**
     * -1 means unset for this field and for joinstyle and endcap. reset assigns -1, and
     * writeElement skips the attribute at -1, so a converted value of 0 is still written.
     */
    private byte linestyle;
    private String miterlimit;
    private byte joinstyle;
    private byte endcap;
    private String dashstyle;
    private int filltype;
    private String src;
    private int imageAspect;
    private String imageSize;
    private int imageAlignShape;
    private String color2;
    private int startArrow;
    private int startArrowWidth;
    private int startArrowLength;
    private int endArrow;
    private int endArrowWidth;
    private int endArrowLength;
    private String href;
    private String altHref;
    private String title;
    private int forceDash;
    /**
     * Holds the "r:id" attribute. Before writing it, writeElement may also declare the r prefix.
     */
    private String relId;
    private int insetPen;
    /**
     * Holds the "o:relid" attribute, which is kept apart from relId and written under its own
     * name.
     */
    private String relationId;

    /**
     * Set from child elements of the same local names in parseElement. A repeated child replaces
     * the earlier object, and writeElement writes them back in this field order.
     */
    private VmlStrokeFill leftElement;
    private VmlStrokeFill topElement;
    private VmlStrokeFill rightElement;
    private VmlStrokeFill bottomElement;
    private VmlStrokeFill columnElement;

    /**
     * There is one add object and one set object per side, created in initDelegates; each only
     * overrides getDelegateId to return a constant string.
     */
    private VmlStrokeFill.VmlFillBase addLeftDelegate;
    private VmlStrokeFill.VmlStrokeBase setLeftDelegate;
    private VmlStrokeFill.VmlFillBase addTopDelegate;
    private VmlStrokeFill.VmlStrokeBase setTopDelegate;
    private VmlStrokeFill.VmlFillBase addRightDelegate;
    private VmlStrokeFill.VmlStrokeBase setRightDelegate;
    private VmlStrokeFill.VmlFillBase addBottomDelegate;
    private VmlStrokeFill.VmlStrokeBase setBottomDelegate;
    private VmlStrokeFill.VmlFillBase addColumnDelegate;
    private VmlStrokeFill.VmlStrokeBase setColumnDelegate;

    /**
     * Both switches rely on these positions: 0 to 4 are matched in parseElement and 5 to 33 in
     * readAttributes. For example, "o:href" must stay at 27 and "r:id" at 31, or their cases would
     * pick up other attributes.
     */
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("left", "top", "right", "bottom", "column", "id", "on", "weight", "color", "opacity",
                               "linestyle", "miterlimit", "joinstyle", "endcap", "dashstyle", "filltype", "src",
                               "imageaspect", "imagesize", "imagealignshape", "color2", "startarrow", "startarrowwidth",
                               "startarrowlength", "endarrow", "endarrowwidth", "endarrowlength", "o:href", "o:althref",
                               "o:title", "o:forcedash", "r:id", "insetpen", "o:relid");

    @Override
    protected void parseElement(final XmlReader reader) {
        // The name is taken before readAttributes moves the reader onto attributes, since the loop
        // needs it to recognise the element's own end tag.
        final String elemName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so the loop below would otherwise read on into the
        // nodes after it.
        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already moved the reader, so only read again when nothing was skipped.
        boolean freeCurrentElement = false;
        // The loop ends at an end element with the same local name as elemName, or when read()
        // returns false. After a skip that reached EOF, the test falls through to read(), which
        // then ends the loop.
        while ((freeCurrentElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elemName))) {
            freeCurrentElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The lookup uses the local name, so a child written as "o:left" still gets index
                // 0. A child named like an attribute, such as "color" at index 8, reaches the
                // default branch and is skipped.
                int index = attributeNames.indexOf(reader.getLocalName());
                switch (index) {
                    case 0: {
                        // The VmlStrokeFill constructor reads the child from the reader.
                        // freeCurrentElement stays false, so the next pass calls read(); this loop
                        // therefore expects the child parser to leave the reader on the child's
                        // last node.
                        this.leftElement = new VmlStrokeFill(reader);
                        break;
                    }
                    case 1: {
                        this.topElement = new VmlStrokeFill(reader);
                        break;
                    }
                    case 2: {
                        this.rightElement = new VmlStrokeFill(reader);
                        break;
                    }
                    case 3: {
                        this.bottomElement = new VmlStrokeFill(reader);
                        break;
                    }
                    case 4: {
                        this.columnElement = new VmlStrokeFill(reader);
                        break;
                    }
                    default: {
                        // skip() already moves past the unknown child's subtree. The flag stops
                        // the next loop test from calling read() and stepping over the node skip
                        // landed on.
                        reader.skip();
                        freeCurrentElement = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Each attribute is tried first by its raw name and then by its qualified name; a name
        // found in neither lookup is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no stroke data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean valueRead = true;
            // The raw name is used as written, so "o:href" matches index 27 here only when the
            // document itself uses the o prefix.
            int index = attributeNames.indexOf(reader.getName());
            switch (index) {
                // Case labels start at 5. An attribute named like a child, for example "left",
                // gets index 0 and falls to default; if the retry also yields 0, no case matches
                // and the attribute is dropped.
                case 5: {
                    this.id = reader.getValue();
                    break;
                }
                case 6: {
                    this.onValue = OnOffConverter.parse(reader.getValue());
                    break;
                }
                case 7: {
                    this.weight = reader.getValue();
                    break;
                }
                case 8: {
                    this.color = reader.getValue();
                    break;
                }
                case 9: {
                    this.opacity = reader.getValue();
                    break;
                }
                case 10: {
                    // The converter result is stored in a byte, so values must fit that range.
                    // writeElement formats it back with the same converter.
                    this.linestyle = LineStyleConverter.parse(reader.getValue());
                    break;
                }
                case 11: {
                    this.miterlimit = reader.getValue();
                    break;
                }
                case 12: {
                    this.joinstyle = JoinStyleConverter.parse(reader.getValue());
                    break;
                }
                case 13: {
                    this.endcap = EndCapConverter.parse(reader.getValue());
                    break;
                }
                case 14: {
                    this.dashstyle = reader.getValue();
                    break;
                }
                case 15: {
                    this.filltype = FillTypeConverter2.parseFillType(reader.getValue());
                    break;
                }
                case 16: {
                    this.src = reader.getValue();
                    break;
                }
                case 17: {
                    this.imageAspect = ImageAspectConverter.parse(reader.getValue());
                    break;
                }
                case 18: {
                    this.imageSize = reader.getValue();
                    break;
                }
                case 19: {
                    this.imageAlignShape = OnOffConverter.parse(reader.getValue());
                    break;
                }
                case 20: {
                    this.color2 = reader.getValue();
                    break;
                }
                case 21: {
                    // The start and end arrows each have a type, width and length, parsed by three
                    // separate converters. Each one is written back only when it is non-zero.
                    this.startArrow = ArrowTypeConverter.parse(reader.getValue());
                    break;
                }
                case 22: {
                    this.startArrowWidth = ArrowSizeConverter.parse(reader.getValue());
                    break;
                }
                case 23: {
                    this.startArrowLength = ArrowLengthConverter.parse(reader.getValue());
                    break;
                }
                case 24: {
                    this.endArrow = ArrowTypeConverter.parse(reader.getValue());
                    break;
                }
                case 25: {
                    this.endArrowWidth = ArrowSizeConverter.parse(reader.getValue());
                    break;
                }
                case 26: {
                    this.endArrowLength = ArrowLengthConverter.parse(reader.getValue());
                    break;
                }
                case 27: {
                    this.href = reader.getValue();
                    break;
                }
                case 28: {
                    this.altHref = reader.getValue();
                    break;
                }
                case 29: {
                    this.title = reader.getValue();
                    break;
                }
                case 30: {
                    // forcedash is parsed with BoolConverter, while on, imagealignshape and
                    // insetpen use OnOffConverter. writeElement formats each one with the
                    // converter that parsed it.
                    this.forceDash = BoolConverter.parse(reader.getValue());
                    break;
                }
                case 31: {
                    this.relId = reader.getValue();
                    break;
                }
                case 32: {
                    this.insetPen = OnOffConverter.parse(reader.getValue());
                    break;
                }
                case 33: {
                    this.relationId = reader.getValue();
                    break;
                }
                default: {
                    valueRead = false;
                    break;
                }
            }
            if (valueRead) {
                continue;
            }

            // Retry the lookup with the namespace-qualified attribute name.
            index = attributeNames.indexOf(qualifiedName(reader));
            // This switch has no default, so an index without a case leaves every field as it was.
            switch (index) {
                case 5:
                    this.id = reader.getValue();
                    break;
                case 6:
                    this.onValue = OnOffConverter.parse(reader.getValue());
                    break;
                case 7:
                    this.weight = reader.getValue();
                    break;
                case 8:
                    this.color = reader.getValue();
                    break;
                case 9:
                    this.opacity = reader.getValue();
                    break;
                case 10:
                    this.linestyle = LineStyleConverter.parse(reader.getValue());
                    break;
                case 11:
                    this.miterlimit = reader.getValue();
                    break;
                case 12:
                    this.joinstyle = JoinStyleConverter.parse(reader.getValue());
                    break;
                case 13:
                    this.endcap = EndCapConverter.parse(reader.getValue());
                    break;
                case 14:
                    this.dashstyle = reader.getValue();
                    break;
                case 15:
                    this.filltype = FillTypeConverter2.parseFillType(reader.getValue());
                    break;
                case 16:
                    this.src = reader.getValue();
                    break;
                case 17:
                    this.imageAspect = ImageAspectConverter.parse(reader.getValue());
                    break;
                case 18:
                    this.imageSize = reader.getValue();
                    break;
                case 19:
                    this.imageAlignShape = OnOffConverter.parse(reader.getValue());
                    break;
                case 20:
                    this.color2 = reader.getValue();
                    break;
                case 21:
                    this.startArrow = ArrowTypeConverter.parse(reader.getValue());
                    break;
                case 22:
                    this.startArrowWidth = ArrowSizeConverter.parse(reader.getValue());
                    break;
                case 23:
                    this.startArrowLength = ArrowLengthConverter.parse(reader.getValue());
                    break;
                case 24:
                    this.endArrow = ArrowTypeConverter.parse(reader.getValue());
                    break;
                case 25:
                    this.endArrowWidth = ArrowSizeConverter.parse(reader.getValue());
                    break;
                case 26:
                    this.endArrowLength = ArrowLengthConverter.parse(reader.getValue());
                    break;
                case 27:
                    this.href = reader.getValue();
                    break;
                case 28:
                    this.altHref = reader.getValue();
                    break;
                case 29:
                    this.title = reader.getValue();
                    break;
                case 30:
                    this.forceDash = BoolConverter.parse(reader.getValue());
                    break;
                case 31:
                    this.relId = reader.getValue();
                    break;
                case 32:
                    this.insetPen = OnOffConverter.parse(reader.getValue());
                    break;
                case 33:
                    this.relationId = reader.getValue();
                    break;
            }
        }
        // This returns the reader from its last attribute to the element node, so parseElement's
        // isEmptyElement check and its read loop start from the element itself.
        reader.moveToElement();
    }

    public VmlStroke(final XmlReader reader) {
        parseFrom(reader);
    }

    public VmlStroke() {
        initDefaults();
    }

    /**
     * The int fields go to 0 and the three style bytes go to -1, matching the checks in
     * writeElement. The string fields and the five child objects are left untouched.
     */
    @Override
    protected void reset() {
        this.onValue = 0;
        this.linestyle = -1;
        this.joinstyle = -1;
        this.endcap = -1;
        this.filltype = 0;
        this.imageAspect = 0;
        this.imageAlignShape = 0;
        this.startArrow = 0;
        this.startArrowWidth = 0;
        this.startArrowLength = 0;
        this.endArrow = 0;
        this.endArrowWidth = 0;
        this.endArrowLength = 0;
        this.forceDash = 0;
        this.insetPen = 0;
    }

    /**
     * Builds the ten add/set objects, two for each side. Each one only returns a fixed identifier
     * string from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        addLeftDelegate = new VmlStrokeFill.VmlFillBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddLeftInternal()";
            }
        };
        setLeftDelegate = new VmlStrokeFill.VmlStrokeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addTopDelegate = new VmlStrokeFill.VmlFillBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddTopInternal()";
            }
        };
        setTopDelegate = new VmlStrokeFill.VmlStrokeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addRightDelegate = new VmlStrokeFill.VmlFillBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddRightInternal()";
            }
        };
        setRightDelegate = new VmlStrokeFill.VmlStrokeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addBottomDelegate = new VmlStrokeFill.VmlFillBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddBottomInternal()";
            }
        };
        setBottomDelegate = new VmlStrokeFill.VmlStrokeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
        addColumnDelegate = new VmlStrokeFill.VmlFillBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.AddColumnInternal()";
            }
        };
        setColumnDelegate = new VmlStrokeFill.VmlStrokeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_StrokeElementData.SetColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_StrokeChildElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Opens the tag with the given prefix and local name, and writes each attribute only when its
     * field is non-null or not at its unset value. It then writes the child objects and closes the
     * tag. For example, a stroke holding only color and a left child writes color and then an
     * o:left element.
     */
    @Override
    public void writeElement(final String prefix, final UriMappingWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (this.id != null) {
            writer.writeUriAttribute("id", this.id);
        }
        if (this.onValue != 0) {
            writer.writeUriAttribute("on", OnOffConverter.format(this.onValue));
        }
        if (this.weight != null) {
            writer.writeUriAttribute("weight", this.weight);
        }
        if (this.color != null) {
            writer.writeUriAttribute("color", this.color);
        }
        if (this.opacity != null) {
            writer.writeUriAttribute("opacity", this.opacity);
        }
        // -1 is the unset value that reset gives the style bytes, so a style of 0 is still
        // emitted.
        if (this.linestyle != -1) {
            writer.writeUriAttribute("linestyle", LineStyleConverter.format(this.linestyle));
        }
        if (this.miterlimit != null) {
            writer.writeUriAttribute("miterlimit", this.miterlimit);
        }
        if (this.joinstyle != -1) {
            writer.writeUriAttribute("joinstyle", JoinStyleConverter.format(this.joinstyle));
        }
        if (this.endcap != -1) {
            writer.writeUriAttribute("endcap", EndCapConverter.format(this.endcap));
        }
        if (this.dashstyle != null) {
            writer.writeUriAttribute("dashstyle", this.dashstyle);
        }
        if (this.filltype != 0) {
            writer.writeUriAttribute("filltype", FillTypeConverter2.formatFillType(this.filltype));
        }
        if (this.src != null) {
            writer.writeUriAttribute("src", this.src);
        }
        if (this.imageAspect != 0) {
            writer.writeUriAttribute("imageaspect", ImageAspectConverter.format(this.imageAspect));
        }
        if (this.imageSize != null) {
            writer.writeUriAttribute("imagesize", this.imageSize);
        }
        if (this.imageAlignShape != 0) {
            writer.writeUriAttribute("imagealignshape", OnOffConverter.format(this.imageAlignShape));
        }
        if (this.color2 != null) {
            writer.writeUriAttribute("color2", this.color2);
        }
        if (this.startArrow != 0) {
            writer.writeUriAttribute("startarrow", ArrowTypeConverter.format(this.startArrow));
        }
        if (this.startArrowWidth != 0) {
            writer.writeUriAttribute("startarrowwidth", ArrowSizeConverter.format(this.startArrowWidth));
        }
        if (this.startArrowLength != 0) {
            writer.writeUriAttribute("startarrowlength", ArrowLengthConverter.format(this.startArrowLength));
        }
        if (this.endArrow != 0) {
            writer.writeUriAttribute("endarrow", ArrowTypeConverter.format(this.endArrow));
        }
        if (this.endArrowWidth != 0) {
            writer.writeUriAttribute("endarrowwidth", ArrowSizeConverter.format(this.endArrowWidth));
        }
        if (this.endArrowLength != 0) {
            writer.writeUriAttribute("endarrowlength", ArrowLengthConverter.format(this.endArrowLength));
        }
        if (this.href != null) {
            // The o-prefixed names are written literally with their prefix, so the writer must
            // already have o bound for the output to be well formed.
            writer.writeUriAttribute("o:href", this.href);
        }
        if (this.altHref != null) {
            writer.writeUriAttribute("o:althref", this.altHref);
        }
        if (this.title != null) {
            writer.writeUriAttribute("o:title", this.title);
        }
        if (this.forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", BoolConverter.format(this.forceDash));
        }
        // If no prefix is yet bound to the relationships namespace URI, an xmlns:r declaration is
        // written first, so the r:id attribute that follows has a bound prefix.
        if (relId != null) {
            String xmlns = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (xmlns == null) {
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", this.relId);
        }
        if (this.insetPen != 0) {
            writer.writeUriAttribute("insetpen", OnOffConverter.format(this.insetPen));
        }
        if (this.relationId != null) {
            writer.writeUriAttribute("o:relid", this.relationId);
        }

        // Children come after every attribute, because attributes can only be added while the
        // start tag is still open. Each child is written with prefix "o" and its own side name.
        if (this.leftElement != null) {
            this.leftElement.writeElement("o", writer, "left");
        }
        if (this.topElement != null) {
            this.topElement.writeElement("o", writer, "top");
        }
        if (this.rightElement != null) {
            this.rightElement.writeElement("o", writer, "right");
        }
        if (this.bottomElement != null) {
            this.bottomElement.writeElement("o", writer, "bottom");
        }
        if (this.columnElement != null) {
            this.columnElement.writeElement("o", writer, "column");
        }

        // This closes the element opened at the top, after all attributes and children are
        // written.
        writer.writeEndElement();
    }

    /**
     * Returns the converted on/off value; 0 means the attribute was absent or reset.
     */
    public final int getOnValue() {
        return this.onValue;
    }

    /**
     * Setting 0 makes writeElement omit the on attribute.
     */
    public final void setOnValue(int value) {
        this.onValue = value;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final void setWeight(String value) {
        this.weight = value;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String value) {
        this.color = value;
    }

    public final String getOpacity() {
        return this.opacity;
    }

    public final byte getLinestyle() {
        return this.linestyle;
    }

    /**
     * Passing -1 makes writeElement omit linestyle; 0 is still written.
     */
    public final void setLinestyle(byte value) {
        this.linestyle = value;
    }

    public final String getMiterlimit() {
        return this.miterlimit;
    }

    public final void setMiterlimit(String value) {
        this.miterlimit = value;
    }

    public final byte getJoinstyle() {
        return this.joinstyle;
    }

    /**
     * As with linestyle, -1 marks joinstyle as unset for writing.
     */
    public final void setJoinstyle(byte value) {
        this.joinstyle = value;
    }

    public final byte getEndcap() {
        return this.endcap;
    }

    /**
     * As with linestyle, -1 marks endcap as unset for writing.
     */
    public final void setEndcap(byte value) {
        this.endcap = value;
    }

    public final String getDashstyle() {
        return this.dashstyle;
    }

    public final void setDashstyle(String value) {
        this.dashstyle = value;
    }

    public final int getFilltype() {
        return this.filltype;
    }

    /**
     * Setting 0 makes writeElement omit filltype.
     */
    public final void setFilltype(int value) {
        this.filltype = value;
    }

    public final String getColor2() {
        return this.color2;
    }

    /**
     * A null value makes writeElement omit color2.
     */
    public final void setColor2(String value) {
        this.color2 = value;
    }
}
