/*
 * Holds a paragraph's text properties and moves them between XML and fields in both directions.
 * parseElement first reads the attributes through parseAttributes, turning lengths into points and
 * flags into byte tri-states. It then walks the child elements and builds one parser object per
 * known child, storing it in the matching field. writeElement reverses this: it emits only the
 * attributes that differ from the "unset" sentinels that reset assigns, then writes the children
 * in a fixed order. The add methods, reached through delegate objects built in initDelegates,
 * create empty children for code that builds the element rather than parsing it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextParagraphPropertiesData extends ElementBase3 {
    /**
     * Margins, indent and default tab size are held in points. NaN means the attribute is absent,
     * and writeElement then omits it.
     */
    private double leftMargin;
    private double rightMargin;
    /**
     * Paragraph level; -1 marks it unset, so the lvl attribute is not written.
     */
    private int level;
    private double indent;
    /**
     * Alignment code from TextAlignmentConverter; 0 is the unset value that suppresses the algn
     * attribute on write.
     */
    private int alignment;
    private double defaultTabSize;
    /**
     * Tri-state flag: -1 is unset, 1 is written as "1", and any other value is written as "0".
     */
    private byte rtl;
    private byte eaLineBreak;
    /**
     * Font alignment code from FontAlignmentConverter; -1 means unset.
     */
    private int fontAlignment;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    /**
     * Child elements stay null when absent; writeElement writes only the non-null ones.
     */
    private TextSpacing lineSpacing;
    private TextSpacing spaceBefore;
    private TextSpacing spaceAfter;
    /**
     * Each bullet field pairs an element name with a value object whose class depends on that
     * name. writeElement relies on this pairing when it casts the value back.
     */
    private NamedValue bulletColor;
    private NamedValue bulletSize;
    private NamedValue bulletTypeface;
    private NamedValue bulletType;
    private TabStopListParser tabList;
    private TextCharacterProperties defaultRunProperties;
    private ExtensionList2 extensionList;
    /**
     * Delegate objects built by initDelegates; the "add" ones forward to the private add methods
     * below.
     */
    private TextSpacing.TextSpacingFactory addLineSpacingFactory;
    private TextSpacing.TextSpacingFactoryBase setLineSpacingFactory;
    private TextSpacing.TextSpacingFactory addSpaceBeforeFactory;
    private TextSpacing.TextSpacingFactoryBase setSpaceBeforeFactory;
    private TextSpacing.TextSpacingFactory addSpaceAfterFactory;
    private TextSpacing.TextSpacingFactoryBase setSpaceAfterFactory;
    private NamedValue.Factory addBulletColorFactory;
    private NamedValue.Factory addBulletSizeFactory;
    private NamedValue.Factory addBulletTypefaceFactory;
    private NamedValue.Factory addBulletFactory;
    private TabStopListParser.TabAddDelegate addTabListFactory;
    private TabStopListParser.TabAppendDelegate setTabListFactory;
    private TextCharacterProperties.TextCharacterPropertiesFactory addDefRPrFactory;
    private TextCharacterProperties.TextCharacterPropertiesSetter setDefRPrFactory;
    private ElementBase2.ElementSupplier addExtLstFactory;
    private ElementBase2.ElementSetter setExtLstFactory;
    /**
     * Indices 0–16 are child element names and 17–27 are attribute names. Every switch in the
     * class keys on these positions, so inserting or reordering a name shifts every case.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("lnSpc", "spcBef", "spcAft",
                "buClrTx", "buClr", "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum",
                "buChar", "buBlip", "tabLst", "defRPr", "extLst", "marL", "marR", "lvl", "indent", "algn", "defTabSz",
                "rtl", "eaLnBrk", "fontAlgn", "latinLnBrk", "hangingPunct");

    @Override
    protected void parseElement(XmlReader reader) {
        // The loop below stops at the first end tag whose local name equals this one.
        String elementName = reader.getLocalName();
        // Attributes are consumed first; parseAttributes returns the reader to the element so the
        // empty check below sees the element node.
        parseAttributes(reader);

        // A self-closing element has no end tag, so entering the loop would read on into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        boolean skipRead = false;
        // After a skip the reader already stands on the next node, so read() is bypassed unless
        // the input has reached EOF. The loop ends when reading fails or when this element's end
        // tag arrives.
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // Cleared on every pass so that only the pass right after a skip avoids read().
            skipRead = false;

            // Only element nodes are dispatched; text, whitespace and other node kinds are passed
            // over by the next read.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Indices 17 and above (attribute names used as element names) and unknown names
                // (-1) all fall to the default branch.
                switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The child constructor reads its own subtree from the reader. A repeated
                    // lnSpc replaces the earlier one instead of failing.
                    lineSpacing = new TextSpacing(reader);
                    break;

                case 1:
                    spaceBefore = new TextSpacing(reader);
                    break;

                case 2:
                    spaceAfter = new TextSpacing(reader);
                    break;

                case 3:
                    // buClrTx and buClr share bulletColor, so whichever appears last wins.
                    bulletColor = new NamedValue("buClrTx", new EmptyElementParser2(reader));
                    break;

                case 4:
                    bulletColor = new NamedValue("buClr", new ColorData(reader));
                    break;

                case 5:
                    // The three bullet size forms share one field; the last one read is kept.
                    bulletSize = new NamedValue("buSzTx", new EmptyGroupParser(reader));
                    break;

                case 6:
                    bulletSize = new NamedValue("buSzPct", new PercentValueParser(reader));
                    break;

                case 7:
                    bulletSize = new NamedValue("buSzPts", new ScaleValueParser(reader));
                    break;

                case 8:
                    // buFontTx and buFont are alternatives for the same field.
                    bulletTypeface = new NamedValue("buFontTx", new EmptyValueParser(reader));
                    break;

                case 9:
                    bulletTypeface = new NamedValue("buFont", new TypefaceElementData(reader));
                    break;

                case 10:
                    // The four bullet kinds (none, auto-number, character, picture) are
                    // alternatives stored in bulletType.
                    bulletType = new NamedValue("buNone", new EmptyElementParser(reader));
                    break;

                case 11:
                    bulletType = new NamedValue("buAutoNum", new BulletAutoNumber(reader));
                    break;

                case 12:
                    bulletType = new NamedValue("buChar", new CharValueParser(reader));
                    break;

                case 13:
                    bulletType = new NamedValue("buBlip", new Blip(reader));
                    break;

                case 14:
                    tabList = new TabStopListParser(reader);
                    break;

                case 15:
                    defaultRunProperties = new TextCharacterProperties(reader);
                    break;

                case 16:
                    extensionList = new ExtensionList2(reader);
                    break;

                default:
                    // skip() moves past the unknown element's whole subtree onto the node after
                    // it. The flag tells the loop condition not to read again, which would drop
                    // that node.
                    reader.skip();
                    skipRead = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean defaultCase;
            // Namespace declarations carry the xmlns prefix and are not paragraph properties.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            defaultCase = false;

            // lengths are stored in EMU, 12700 EMU per point
            switch (elementNames.indexOf(reader.getName())) {
            case 17:
                // Example: marL="457200" gives 457200 / 12700.0 = 36.0 points.
                leftMargin = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                break;
            case 18:
                rightMargin = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                break;
            case 19:
                // The level is kept as given, with no range check.
                level = XmlValueConverter.parseInt(reader.getValue());
                break;
            case 20:
                indent = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                break;
            case 21:
                alignment = TextAlignmentConverter.parse(reader.getValue());
                break;
            case 22:
                // defTabSz alone is parsed as a double, so a fractional EMU value is accepted here
                // while the other lengths require an integer.
                defaultTabSize = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
                break;
            case 23:
                rtl = parseTriState(reader.getValue());
                break;
            case 24:
                eaLineBreak = parseTriState(reader.getValue());
                break;
            case 25:
                fontAlignment = FontAlignmentConverter.parse(reader.getValue());
                break;
            case 26:
                latinLineBreak = parseTriState(reader.getValue());
                break;
            case 27:
                hangingPunctuation = parseTriState(reader.getValue());
                break;
            default:
                defaultCase = true;
                break;
            }

            // Attributes that match neither lookup are ignored without error.
            if (defaultCase) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                case 17:
                    leftMargin = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;
                case 18:
                    rightMargin = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;
                case 19:
                    level = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 20:
                    indent = XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
                    break;
                case 21:
                    alignment = TextAlignmentConverter.parse(reader.getValue());
                    break;
                case 22:
                    defaultTabSize = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
                    break;
                case 23:
                    rtl = parseTriState(reader.getValue());
                    break;
                case 24:
                    eaLineBreak = parseTriState(reader.getValue());
                    break;
                case 25:
                    fontAlignment = FontAlignmentConverter.parse(reader.getValue());
                    break;
                case 26:
                    latinLineBreak = parseTriState(reader.getValue());
                    break;
                case 27:
                    hangingPunctuation = parseTriState(reader.getValue());
                    break;
                }
            }
        }

        // This returns the reader from the last attribute to the element node. parseElement needs
        // that for isEmptyElement and for the child loop.
        reader.moveToElement();
    }

    public TextParagraphPropertiesData(XmlReader reader) {
        // Fills this object from the element the reader is on.
        this.parseFrom(reader);
    }

    public TextParagraphPropertiesData() {
        // Creates an empty object for building a paragraph properties element in code.
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // These sentinels are exactly what writeElement tests to decide which attributes to omit.
        // Changing one here means changing the matching check there.
        leftMargin = Double.NaN;
        rightMargin = Double.NaN;
        level = -1;
        indent = Double.NaN;
        alignment = 0;
        defaultTabSize = Double.NaN;
        rtl = -1;
        eaLineBreak = -1;
        fontAlignment = -1;
        latinLineBreak = -1;
        hangingPunctuation = -1;
    }

    @Override
    protected void initDelegates() {
        // Each add delegate carries an identifier string and forwards create() to the private add
        // method. That method throws if the child already exists.
        addLineSpacingFactory = new TextSpacing.TextSpacingFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddLnSpcInternal()";
            }

            @Override
            public TextSpacing create() {
                return addLineSpacing();
            }
        };

        // The set delegates override only the identifier; they carry no behaviour of their own.
        setLineSpacingFactory = new TextSpacing.TextSpacingFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetLnSpcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };

        addSpaceBeforeFactory = new TextSpacing.TextSpacingFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcBefInternal()";
            }

            @Override
            public TextSpacing create() {
                return addSpaceBefore();
            }
        };

        setSpaceBeforeFactory = new TextSpacing.TextSpacingFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcBefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };

        addSpaceAfterFactory = new TextSpacing.TextSpacingFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcAftInternal()";
            }

            @Override
            public TextSpacing create() {
                return addSpaceAfter();
            }
        };

        setSpaceAfterFactory = new TextSpacing.TextSpacingFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcAftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };

        // Bullet delegates take the element name, which picks the value class in the add method.
        addBulletColorFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return addBulletColor(name);
            }
        };

        addBulletSizeFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletSizeInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return addBulletSize(name);
            }
        };

        addBulletTypefaceFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletTypefaceInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return addBulletTypeface(name);
            }
        };

        addBulletFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return addBullet(name);
            }
        };

        addTabListFactory = new TabStopListParser.TabAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTabLstInternal()";
            }

            @Override
            public TabStopListParser create() {
                return addTabList();
            }
        };

        setTabListFactory = new TabStopListParser.TabAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetTabLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData)";
            }
        };

        addDefRPrFactory = new TextCharacterProperties.TextCharacterPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddDefRPrInternal()";
            }

            @Override
            public TextCharacterProperties create() {
                return addDefRPr();
            }
        };

        // Forwards to setDefRPr, which replaces any existing defRPr without a check.
        setDefRPrFactory = new TextCharacterProperties.TextCharacterPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(TextCharacterProperties defaultRunProperties) {
                setDefRPr(defaultRunProperties);
            }
        };

        addExtLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };

        // Forwards to setExtLst, which casts the argument to ExtensionList2.
        setExtLstFactory = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extLst) {
                setExtLst(extLst);
            }
        };
    }

    /**
     * No children are created up front; every child field stays null until it is parsed or added.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Attributes must all be written before the first child element, so they come first here.
        writer.writeStartElement(prefix, localName, null);
        if (!DoubleHelper.isNaN(leftMargin)) {
            // Points are turned back into EMU and rounded. Example: 36.0 gives 457200, and 36.01
            // gives 457327.0, which rounds to 457327.
            writer.writeUriAttribute("marL",
                    XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(leftMargin * 12700.0), 14)));
        }

        if (!DoubleHelper.isNaN(rightMargin)) {
            writer.writeUriAttribute("marR",
                    XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(rightMargin * 12700.0), 14)));
        }

        if (level != -1) {
            writer.writeUriAttribute("lvl", XmlValueConverter.intToString(level));
        }

        if (!DoubleHelper.isNaN(indent)) {
            writer.writeUriAttribute("indent",
                    XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(indent * 12700.0), 14)));
        }

        // An alignment of 0 is treated as unset and produces no algn attribute.
        if (alignment != 0) {
            writer.writeUriAttribute("algn", TextAlignmentConverter.format(alignment));
        }

        if (!DoubleHelper.isNaN(defaultTabSize)) {
            writer.writeUriAttribute("defTabSz",
                    XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(defaultTabSize * 12700.0), 14)));
        }

        if (rtl != -1) {
            // Only 1 is written as "1"; any other value that is not -1 becomes "0".
            writer.writeUriAttribute("rtl", rtl == 1 ? "1" : "0");
        }

        if (eaLineBreak != -1) {
            writer.writeUriAttribute("eaLnBrk", eaLineBreak == 1 ? "1" : "0");
        }

        if (fontAlignment != -1) {
            writer.writeUriAttribute("fontAlgn", FontAlignmentConverter.format(fontAlignment));
        }

        if (latinLineBreak != -1) {
            writer.writeUriAttribute("latinLnBrk", latinLineBreak == 1 ? "1" : "0");
        }

        if (hangingPunctuation != -1) {
            writer.writeUriAttribute("hangingPunct", hangingPunctuation == 1 ? "1" : "0");
        }

        // Children follow a fixed order: spacing, then bullet color, size, typeface and kind, then
        // tabLst, defRPr and extLst.
        if (lineSpacing != null) {
            lineSpacing.writeElement("a", writer, "lnSpc");
        }

        if (spaceBefore != null) {
            spaceBefore.writeElement("a", writer, "spcBef");
        }

        if (spaceAfter != null) {
            spaceAfter.writeElement("a", writer, "spcAft");
        }

        if (bulletColor != null) {
            // The name selects the cast. parseElement and addBulletColor pair each name with one
            // class, so the cast matches, and a name outside 3–4 writes nothing.
            switch (elementNames.indexOf(bulletColor.getName())) {
            case 3:
                ((EmptyElementParser2) bulletColor.getValue())
                        .writeElement("a", writer, bulletColor.getName());
                break;

            case 4:
                ((ColorData) bulletColor.getValue()).writeElement("a", writer, bulletColor.getName());
                break;
            }
        }

        if (bulletSize != null) {
            // Same name-to-class mapping as in parseElement and addBulletSize, for indices 5–7.
            switch (elementNames.indexOf(bulletSize.getName())) {
            case 5:
                ((EmptyGroupParser) bulletSize.getValue()).writeElement("a", writer,
                        bulletSize.getName());
                break;

            case 6:
                ((PercentValueParser) bulletSize.getValue()).writeElement("a", writer,
                        bulletSize.getName());
                break;

            case 7:
                ((ScaleValueParser) bulletSize.getValue()).writeElement("a", writer, bulletSize.getName());
                break;
            }
        }

        if (bulletTypeface != null) {
            // Indices 8–9 map to the empty typeface marker or a full typeface element.
            switch (elementNames.indexOf(bulletTypeface.getName())) {
            case 8:
                ((EmptyValueParser) bulletTypeface.getValue()).writeElement("a", writer,
                        bulletTypeface.getName());
                break;

            case 9:
                ((TypefaceElementData) bulletTypeface.getValue()).writeElement("a", writer,
                        bulletTypeface.getName());
                break;
            }
        }

        if (bulletType != null) {
            // Indices 10–13 cover no bullet, auto-numbering, a character bullet and a picture
            // bullet.
            switch (elementNames.indexOf(bulletType.getName())) {
            case 10:
                ((EmptyElementParser) bulletType.getValue()).writeElement("a", writer,
                        bulletType.getName());
                break;

            case 11:
                ((BulletAutoNumber) bulletType.getValue()).writeElement("a", writer,
                        bulletType.getName());
                break;

            case 12:
                ((CharValueParser) bulletType.getValue()).writeElement("a", writer, bulletType.getName());
                break;

            case 13:
                ((Blip) bulletType.getValue()).writeElement("a", writer, bulletType.getName());
                break;
            }
        }

        if (tabList != null) {
            tabList.writeElement("a", writer, "tabLst");
        }

        if (defaultRunProperties != null) {
            defaultRunProperties.writeElement("a", writer, "defRPr");
        }

        if (extensionList != null) {
            extensionList.writeElement("a", writer, "extLst");
        }

        // Closes the element opened above, so start and end stay balanced even when nothing else
        // was written.
        writer.writeEndElement();
    }

    /**
     * Exposes the add delegate so builders can create the lnSpc child through it.
     */
    public final TextSpacing.TextSpacingFactory getAddLineSpacingFactory() {
        return addLineSpacingFactory;
    }

    /**
     * At most one line spacing child may exist; a second call throws instead of replacing the
     * first. The new empty TextSpacing is returned for the caller to fill.
     */
    private TextSpacing addLineSpacing() {
        if (this.lineSpacing != null) {
            throw new Exception("Only one <lnSpc> element can be added.");
        }

        lineSpacing = new TextSpacing();
        return lineSpacing;
    }

    public final TextSpacing.TextSpacingFactory getAddSpaceBeforeFactory() {
        return addSpaceBeforeFactory;
    }

    /**
     * Same single-instance rule as addLineSpacing, applied to spcBef.
     */
    private TextSpacing addSpaceBefore() {
        if (this.spaceBefore != null) {
            throw new Exception("Only one <spcBef> element can be added.");
        }

        spaceBefore = new TextSpacing();
        return spaceBefore;
    }

    public final TextSpacing.TextSpacingFactory getAddSpaceAfterFactory() {
        return addSpaceAfterFactory;
    }

    /**
     * Same single-instance rule, applied to spcAft.
     */
    private TextSpacing addSpaceAfter() {
        if (this.spaceAfter != null) {
            throw new Exception("Only one <spcAft> element can be added.");
        }

        spaceAfter = new TextSpacing();
        return spaceAfter;
    }

    public final TabStopListParser.TabAddDelegate getAddTabListFactory() {
        return addTabListFactory;
    }

    /**
     * Creates an empty tab stop list; it throws if one was already parsed or added.
     */
    private TabStopListParser addTabList() {
        if (this.tabList != null) {
            throw new Exception("Only one <tabLst> element can be added.");
        }

        tabList = new TabStopListParser();
        return tabList;
    }

    public final TextCharacterProperties.TextCharacterPropertiesFactory getAddDefRPrFactory() {
        return addDefRPrFactory;
    }

    /**
     * Creates empty default run properties; a second call throws.
     */
    private TextCharacterProperties addDefRPr() {
        if (this.defaultRunProperties != null) {
            throw new Exception("Only one <defRPr> element can be added.");
        }

        defaultRunProperties = new TextCharacterProperties();
        return defaultRunProperties;
    }

    /**
     * Unlike addDefRPr this replaces any existing value without a check, and it accepts null,
     * which removes defRPr from the output.
     */
    private void setDefRPr(TextCharacterProperties defaultRunProperties) {
        this.defaultRunProperties = defaultRunProperties;
    }

    /**
     * Creates an empty extension list; it throws if one is present.
     */
    private ElementBase2 addExtLst() {
        if (this.extensionList != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        extensionList = new ExtensionList2();
        return extensionList;
    }

    private void setExtLst(ElementBase2 extLst) {
        // The argument must be an ExtensionList2, or the cast throws ClassCastException. null
        // clears the field.
        extensionList = (ExtensionList2) extLst;
    }

    public final NamedValue.Factory getAddBulletFactory() {
        return addBulletFactory;
    }

    /**
     * Only one bullet kind may be set. The name must match exactly: "buChar" gives index 12 and a
     * CharValueParser, while a name such as "buClr" gives index 4, hits the default branch and
     * throws "Wrong element: buClr".
     */
    private NamedValue addBullet(String name) {
        if (this.bulletType != null) {
            throw new Exception("TextBullet already is initialized.");
        }

        // The existence check runs before the name check, so a second call throws the "already is
        // initialized" message even when the name is wrong.
        switch (elementNames.indexOf(name)) {
        case 10:
            bulletType = new NamedValue("buNone", new EmptyElementParser());
            break;

        case 11:
            bulletType = new NamedValue("buAutoNum", new BulletAutoNumber());
            break;

        case 12:
            bulletType = new NamedValue("buChar", new CharValueParser());
            break;

        case 13:
            bulletType = new NamedValue("buBlip", new Blip());
            break;

        default:
            throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return bulletType;
    }

    public final NamedValue.Factory getAddBulletColorFactory() {
        return addBulletColorFactory;
    }

    /**
     * Accepts only "buClrTx" or "buClr"; any other name throws, and so does a second call.
     */
    private NamedValue addBulletColor(String name) {
        if (this.bulletColor != null) {
            throw new Exception("TextBulletColor already is initialized.");
        }

        switch (elementNames.indexOf(name)) {
        case 3:
            bulletColor = new NamedValue("buClrTx", new EmptyElementParser2());
            break;

        case 4:
            bulletColor = new NamedValue("buClr", new ColorData());
            break;

        default:
            throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return bulletColor;
    }

    public final NamedValue.Factory getAddBulletSizeFactory() {
        return addBulletSizeFactory;
    }

    /**
     * Accepts "buSzTx", "buSzPct" or "buSzPts" and builds the matching empty value object.
     */
    private NamedValue addBulletSize(String name) {
        if (this.bulletSize != null) {
            throw new Exception("TextBulletSize already is initialized.");
        }

        switch (elementNames.indexOf(name)) {
        case 5:
            bulletSize = new NamedValue("buSzTx", new EmptyGroupParser());
            break;

        case 6:
            bulletSize = new NamedValue("buSzPct", new PercentValueParser());
            break;

        case 7:
            bulletSize = new NamedValue("buSzPts", new ScaleValueParser());
            break;

        default:
            throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return bulletSize;
    }

    public final NamedValue.Factory getAddBulletTypefaceFactory() {
        return addBulletTypefaceFactory;
    }

    /**
     * Accepts "buFontTx" or "buFont"; once set, the typeface cannot be added again.
     */
    private NamedValue addBulletTypeface(String name) {
        if (this.bulletTypeface != null) {
            throw new Exception("TextBulletTypeface already is initialized.");
        }

        switch (elementNames.indexOf(name)) {
        case 8:
            bulletTypeface = new NamedValue("buFontTx", new EmptyValueParser());
            break;

        case 9:
            bulletTypeface = new NamedValue("buFont", new TypefaceElementData());
            break;

        default:
            throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return bulletTypeface;
    }

    /**
     * Returns NaN when marL was absent; callers must test with isNaN, since NaN never equals
     * itself.
     */
    public final double getLeftMargin() {
        return leftMargin;
    }

    /**
     * No validation is done. Storing NaN makes writeElement omit marL, and values are in points,
     * not EMU.
     */
    public final void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    public final double getRightMargin() {
        return rightMargin;
    }

    public final void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Storing -1 marks the level unset and suppresses lvl on write.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    public final double getIndent() {
        return indent;
    }

    public final void setIndent(double indent) {
        this.indent = indent;
    }

    public final int getAlignment() {
        return alignment;
    }

    /**
     * Storing 0 suppresses the algn attribute.
     */
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final double getDefaultTabSize() {
        return defaultTabSize;
    }

    /**
     * In points; writeElement multiplies by 12700 and rounds when it writes.
     */
    public final void setDefaultTabSize(double defaultTabSize) {
        this.defaultTabSize = defaultTabSize;
    }

    public final byte getRtl() {
        return rtl;
    }

    /**
     * Use -1 for unset and 1 for true; any other value is written as "0".
     */
    public final void setRtl(byte rtl) {
        this.rtl = rtl;
    }

    public final byte getEaLineBreak() {
        return eaLineBreak;
    }

    public final void setEaLineBreak(byte eaLineBreak) {
        this.eaLineBreak = eaLineBreak;
    }

    public final int getFontAlignment() {
        return fontAlignment;
    }

    /**
     * Storing -1 suppresses the fontAlgn attribute.
     */
    public final void setFontAlignment(int fontAlignment) {
        this.fontAlignment = fontAlignment;
    }

    public final byte getLatinLineBreak() {
        return latinLineBreak;
    }

    public final void setLatinLineBreak(byte latinLineBreak) {
        this.latinLineBreak = latinLineBreak;
    }

    public final byte getHangingPunctuation() {
        return hangingPunctuation;
    }

    public final void setHangingPunctuation(byte hangingPunctuation) {
        this.hangingPunctuation = hangingPunctuation;
    }

    /**
     * The child getters return null when the element was neither parsed nor added.
     */
    public final TextSpacing getLineSpacing() {
        return lineSpacing;
    }

    public final TextSpacing getSpaceBefore() {
        return spaceBefore;
    }

    public final TextSpacing getSpaceAfter() {
        return spaceAfter;
    }

    /**
     * The value's class depends on getName(); inspect the name before casting the value.
     */
    public final NamedValue getBulletColor() {
        return bulletColor;
    }

    public final NamedValue getBulletSize() {
        return bulletSize;
    }

    public final NamedValue getBulletTypeface() {
        return bulletTypeface;
    }

    public final NamedValue getBulletType() {
        return bulletType;
    }

    public final TabStopListParser getTabList() {
        return tabList;
    }

    public final TextCharacterProperties getDefaultRunProperties() {
        return defaultRunProperties;
    }

    /**
     * Abstract base with no members of its own beyond DelegateBase.
     */
    public static abstract class SetDelegate extends DelegateBase {
    }

    /**
     * Implementations supply create(), which returns a TextParagraphPropertiesData.
     */
    public static abstract class AddDelegate extends DelegateBase {
        public abstract TextParagraphPropertiesData create();
    }

}
