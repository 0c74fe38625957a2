/*
 * Holds the character formatting of a text run: scalar attributes such as size, bold, language,
 * baseline and spacing, plus optional children for line, fill, effects, highlight, underline,
 * fonts, hyperlinks and an extension list. parseElement reads the attributes through
 * parseAttributes and then walks the child elements. writeElement writes everything back in a
 * fixed order. All three resolve names through the shared ElementNames table, and the add methods
 * use the same table, so one index picks both the field and its concrete type. Absent values use
 * markers set by reset: -1 for bytes, NaN for floats, null for references. Parsing a repeated
 * child replaces the earlier one, while the add methods reached through the delegates from
 * initDelegates allow one instance and throw on a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ColorData.ColorFactory;
import com.aspose.slides.internal.odf.ColorData.ColorSetter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSetter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSupplier;
import com.aspose.slides.internal.odf.HyperlinkElement2.HyperlinkCreator;
import com.aspose.slides.internal.odf.HyperlinkElement2.SetSndDelegate;
import com.aspose.slides.internal.odf.LineProperties.LinePropertiesConsumer;
import com.aspose.slides.internal.odf.LineProperties.LinePropertiesFactory;
import com.aspose.slides.internal.odf.TypefaceElementData.TypefaceFactory;
import com.aspose.slides.internal.odf.TypefaceElementData.TypefaceSetter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextCharacterProperties extends ElementBase3
{
    /**
     * Tri-state flag byte: -1 means absent, and writeElement writes "1" when the value is 1 and
     * "0" for any other value. bold, italic, normalizeHeight and noProof follow the same rule.
     */
    private byte kumimoji;
    private String lang;
    private String altLang;
    /**
     * Attribute sz divided by 100, so sz="1800" is stored as 18.0; NaN means absent. kerning and
     * spacing use the same scale.
     */
    private float fontSize;
    private byte bold;
    private byte italic;
    /**
     * Codes from UnderlineStyle.toCode, mapped back by toName on write; -1 means absent. strike
     * and capitalization do the same with StrikeConverter and CapConverter.
     */
    private byte underline;
    private byte strike;
    private float kerning;
    private byte capitalization;
    private float spacing;
    private byte normalizeHeight;
    /**
     * Stored in percent: a plain value is divided by 1000 ("30000" gives 30.0), and a value ending
     * in % is taken as written ("30%" gives 30.0). NaN means absent.
     */
    private float baseline;
    private byte noProof;
    /**
     * Plain booleans whose defaults come from reset (dirty true, error false, smartTagClean true);
     * each is written only when it differs from that default.
     */
    private boolean dirty;
    private boolean error;
    private boolean smartTagClean;
    /**
     * Unsigned 32-bit id kept in a long; parsing masks it to the low 32 bits, so "-1" becomes
     * 4294967295.
     */
    private long smartTagId;
    private String bookmark;
    private LineProperties lineProperties;
    /**
     * At most one fill choice. The NamedValue pairs the element name (noFill, solidFill, gradFill,
     * blipFill, pattFill or grpFill) with its parsed object, and writeElement uses that name to
     * pick the cast.
     */
    private NamedValue fillProperties;

    /**
     * Returns the effect choice, named effectLst or effectDag, or null when neither was parsed or
     * added.
     */
    public NamedValue getEffect()
    {
        return effectProperties;
    }

    private NamedValue effectProperties;
    /**
     * Child <highlight>; written under that name and null when absent.
     */
    private ColorData highlight;

    /**
     * Returns the underline-line choice, either uLnTx holding an EmptyElementParser3 or uLn
     * holding LineProperties, or null.
     */
    public NamedValue getTextUnderlineLine()
    {
        return textUnderlineLine;
    }

    private NamedValue textUnderlineLine;

    /**
     * Returns the underline-fill choice, either uFillTx holding a PassThroughElementParser or
     * uFill holding a FillPropertiesParser, or null.
     */
    public NamedValue getTextUnderlineFill()
    {
        return textUnderlineFill;
    }

    private NamedValue textUnderlineFill;
    /**
     * Font children, parsed and written under the names latin, ea, cs and sym.
     */
    private TypefaceElementData latin;
    private TypefaceElementData ea;
    private TypefaceElementData cs;
    private TypefaceElementData sym;
    /**
     * Hyperlink children for click and mouse-over; each holds at most one element.
     */
    private HyperlinkElement2 hlinkClick;
    private HyperlinkElement2 hlinkMouseOver;
    private ExtensionList2 extLst;

    /**
     * Shared index table: positions 0 to 20 are child element names and 21 to 39 are attribute
     * names. The case numbers in parseElement, parseAttributes, writeElement and the add methods
     * are these positions, so inserting or reordering a name shifts every later case.
     */
    private static final AttributeNameTable ElementNames =
        new AttributeNameTable("ln", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst",
            "effectDag", "highlight", "uLnTx", "uLn", "uFillTx", "uFill", "latin", "ea", "cs", "sym", "hlinkClick",
            "hlinkMouseOver", "extLst", "kumimoji", "lang", "altLang", "sz", "b", "i", "u", "strike", "kern", "cap",
            "spc", "normalizeH", "baseline", "noProof", "dirty", "err", "smtClean", "smtId", "bmk");

    /**
     * Reads the attributes first, then the children, until the end tag whose local name equals the
     * start tag's. A repeated child replaces the earlier one, so a solidFill followed by a
     * gradFill leaves fillProperties holding gradFill.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Taken before parseAttributes moves the reader onto attributes, and compared later to
        // find this element's end tag.
        String startName = reader.getLocalName();
        
        parseAttributes(reader);

        // An element written as <x sz="1200"/> has no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needReadNext = false;
        for (;;)
        {
            // After a skipped element the reader already stands on the next node, so it is only read on at the end.
            if (!needReadNext || reader.isEof())
            {
                // If input ends without the matching end tag, the loop stops and keeps whatever
                // was parsed.
                if (!reader.read())
                {
                    break;
                }
            }

            // Text, comments and end tags with other names fall through untouched and are passed
            // over by the next read.
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName))
            {
                needReadNext = false;

                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                    // Matching uses the local name only, so a listed name is parsed as that child
                    // whatever its prefix. Cases 0 to 20 hand the reader to the child's
                    // constructor and store the result by the child's role.
                    switch (ElementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            lineProperties = new LineProperties(reader);
                            break;
                        case 1:
                            fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
                            break;
                        case 2:
                            fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
                            break;
                        case 3:
                            fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
                            break;
                        case 4:
                            fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
                            break;
                        case 5:
                            fillProperties = new NamedValue("pattFill", new PatternFill(reader));
                            break;
                        case 6:
                            fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
                            break;
                        case 7:
                            effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
                            break;
                        case 8:
                            effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
                            break;
                        case 9:
                            highlight = new ColorData(reader);
                            break;
                        case 10:
                            textUnderlineLine = new NamedValue("uLnTx", new EmptyElementParser3(reader));
                            break;
                        case 11:
                            textUnderlineLine = new NamedValue("uLn", new LineProperties(reader));
                            break;
                        case 12:
                            textUnderlineFill = new NamedValue("uFillTx", new PassThroughElementParser(reader));
                            break;
                        case 13:
                            textUnderlineFill = new NamedValue("uFill", new FillPropertiesParser(reader));
                            break;
                        case 14:
                            latin = new TypefaceElementData(reader);
                            break;
                        case 15:
                            ea = new TypefaceElementData(reader);
                            break;
                        case 16:
                            cs = new TypefaceElementData(reader);
                            break;
                        case 17:
                            sym = new TypefaceElementData(reader);
                            break;
                        case 18:
                            hlinkClick = new HyperlinkElement2(reader);
                            break;
                        case 19:
                            hlinkMouseOver = new HyperlinkElement2(reader);
                            break;
                        case 20:
                            extLst = new ExtensionList2(reader);
                            break;
                        // Any other name, including the attribute names 21 to 39 when they appear
                        // as elements, is skipped together with its whole subtree.
                        default:
                            reader.skip();
                            needReadNext = true;
                            break;
                    }
                }
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Visits every attribute and stores values by table index 21 to 39; other names are ignored.
     * The first lookup uses the name as the reader reports it, and only on a miss is
     * qualifiedName(reader) tried.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not formatting, so they
            // never reach either switch.
            if (!"xmlns".equals(reader.getPrefix()))
            {
                boolean attributeDetected = true;
                switch (ElementNames.indexOf(reader.getName()))
                {
                    case 21:
                        kumimoji = parseTriState(reader.getValue());
                        break;
                    case 22:
                        lang = reader.getValue();
                        break;
                    case 23:
                        altLang = reader.getValue();
                        break;
                    case 24:
                        // sz="1850" gives 18.5, and sz="-200" gives -2.0; kern and spc below use
                        // the same division.
                        fontSize = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                        break;
                    case 25:
                        bold = parseTriState(reader.getValue());
                        break;
                    case 26:
                        italic = parseTriState(reader.getValue());
                        break;
                    case 27:
                        underline = UnderlineStyle.toCode(reader.getValue());
                        break;
                    case 28:
                        strike = StrikeConverter.toCode(reader.getValue());
                        break;
                    case 29:
                        kerning = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                        break;
                    case 30:
                        capitalization = CapConverter.toCode(reader.getValue());
                        break;
                    case 31:
                        spacing = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                        break;
                    case 32:
                        normalizeHeight = parseTriState(reader.getValue());
                        break;
                    case 33:
                        // The value must be non-empty, because its last character is read first.
                        // "-25000" takes the integer branch and gives -25.0; "-25%" drops the %
                        // and parseDouble("-25") also gives -25.0.
                        baseline = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) XmlValueConverter.parseDouble(StringHelper.substring(
                                reader.getValue(),
                                0,
                                reader.getValue().length() - 1))
                            : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                        break;
                    case 34:
                        noProof = parseTriState(reader.getValue());
                        break;
                    case 35:
                        dirty = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 36:
                        error = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 37:
                        smartTagClean = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 38:
                        // Only the low 32 bits are kept: "4294967295" and "-1" both store
                        // 4294967295.
                        smartTagId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 39:
                        bookmark = reader.getValue();
                        break;
                    default:
                        attributeDetected = false;
                        break;
                }
                // Fallback for names that did not match as reported. Its cases repeat the first
                // switch one for one, so a change to one switch must also be made in the other.
                if (!attributeDetected)
                {
                    switch (ElementNames.indexOf(qualifiedName(reader)))
                    {
                        case 21:
                            kumimoji = parseTriState(reader.getValue());
                            break;
                        case 22:
                            lang = reader.getValue();
                            break;
                        case 23:
                            altLang = reader.getValue();
                            break;
                        case 24:
                            fontSize = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                            break;
                        case 25:
                            bold = parseTriState(reader.getValue());
                            break;
                        case 26:
                            italic = parseTriState(reader.getValue());
                            break;
                        case 27:
                            underline = UnderlineStyle.toCode(reader.getValue());
                            break;
                        case 28:
                            strike = StrikeConverter.toCode(reader.getValue());
                            break;
                        case 29:
                            kerning = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                            break;
                        case 30:
                            capitalization = CapConverter.toCode(reader.getValue());
                            break;
                        case 31:
                            spacing = XmlValueConverter.parseInt(reader.getValue()) / 100f;
                            break;
                        case 32:
                            normalizeHeight = parseTriState(reader.getValue());
                            break;
                        case 33:
                            baseline = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                                ? (float) XmlValueConverter.parseDouble(StringHelper.substring(
                                    reader.getValue(),
                                    0,
                                    reader.getValue().length() - 1))
                                : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                            break;
                        case 34:
                            noProof = parseTriState(reader.getValue());
                            break;
                        case 35:
                            dirty = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 36:
                            error = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 37:
                            smartTagClean = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 38:
                            smartTagId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 39:
                            bookmark = reader.getValue();
                            break;
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so the isEmptyElement
        // check and the child loop in parseElement start from the element.
        reader.moveToElement();
    }

    /**
     * Parsing is driven by parseFrom; parseElement expects the reader on this element's start tag,
     * because it takes the closing name from there.
     */
    public TextCharacterProperties(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an instance through initDefaults instead of parsing from a reader.
     */
    public TextCharacterProperties()
    {
        initDefaults();
    }

    /**
     * Sets the absent markers that writeElement checks: -1 for tri-state and code bytes and NaN
     * for floats. It also restores the boolean defaults and an id of 0, which writeElement
     * likewise omits. lang, altLang, bookmark and the child fields are not touched.
     */
    @Override
    protected void reset()
    {
        kumimoji = -1;
        fontSize = Float.NaN;
        bold = -1;
        italic = -1;
        underline = -1;
        strike = -1;
        kerning = Float.NaN;
        capitalization = -1;
        spacing = Float.NaN;
        normalizeHeight = -1;
        baseline = Float.NaN;
        noProof = -1;
        dirty = true;
        error = false;
        smartTagClean = true;
        smartTagId = 0;
    }

    /**
     * No children are created here, so every child field stays null until parsing or an add method
     * fills it.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes the start tag with the caller's prefix and local name, then only attributes that
     * differ from their absent markers or defaults. Children follow under prefix "a" in a fixed
     * order (ln, fill, effect, highlight, underline line, underline fill, latin, ea, cs, sym,
     * hlinkClick, hlinkMouseOver, extLst), whatever order they were parsed in.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String local)
    {
        writer.writeStartElement(prefix, local, null);

        if (kumimoji != -1)
        {
            // 1 becomes "1" and any other non-absent value becomes "0", so a stored 2 is written
            // as "0".
            writer.writeUriAttribute("kumimoji", kumimoji == 1 ? "1" : "0");
        }
        if (lang != null)
        {
            writer.writeUriAttribute("lang", lang);
        }
        if (altLang != null)
        {
            writer.writeUriAttribute("altLang", altLang);
        }
        if (!FloatHelper.isNaN(fontSize))
        {
            // Reverses the division by 100: 18.5 becomes round(1850.0), written as "1850". Finer
            // values are rounded, so 10.127 becomes 1013.
            writer.writeUriAttribute(
                "sz",
                XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(fontSize * 100), 14)));
        }
        if (bold != -1)
        {
            writer.writeUriAttribute("b", bold == 1 ? "1" : "0");
        }
        if (italic != -1)
        {
            writer.writeUriAttribute("i", italic == 1 ? "1" : "0");
        }
        if (underline != -1)
        {
            writer.writeUriAttribute("u", UnderlineStyle.toName(underline));
        }
        if (strike != -1)
        {
            writer.writeUriAttribute("strike", StrikeConverter.toName(strike));
        }
        if (!FloatHelper.isNaN(kerning))
        {
            writer.writeUriAttribute(
                "kern",
                XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(kerning * 100), 14)));
        }
        if (capitalization != -1)
        {
            writer.writeUriAttribute("cap", CapConverter.toName(capitalization));
        }
        if (!FloatHelper.isNaN(spacing))
        {
            writer.writeUriAttribute(
                "spc",
                XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(spacing * 100), 14)));
        }
        if (normalizeHeight != -1)
        {
            writer.writeUriAttribute("normalizeH", normalizeHeight == 1 ? "1" : "0");
        }
        if (!FloatHelper.isNaN(baseline))
        {
            // Strict mode writes the percent form, floatToString(baseline) followed by "%".
            // Otherwise thousandths are written, so 30.0 becomes "30000" and -25.5 becomes
            // "-25500".
            if (writer.strictMode)
            {
                writer.writeUriAttribute("baseline", StringHelper.concat(XmlValueConverter.floatToString(baseline), "%"));
            }
            else
            {
                writer.writeUriAttribute(
                    "baseline",
                    XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(baseline * 1000), 14)));
            }
        }
        if (noProof != -1)
        {
            writer.writeUriAttribute("noProof", noProof == 1 ? "1" : "0");
        }
        // dirty is written only when false, so its output is "0"; error only when true, giving
        // "1"; smartTagClean only when false, giving "0".
        if (!dirty)
        {
            writer.writeUriAttribute("dirty", dirty ? "1" : "0");
        }
        if (error)
        {
            writer.writeUriAttribute("err", error ? "1" : "0");
        }
        if (!smartTagClean)
        {
            writer.writeUriAttribute("smtClean", smartTagClean ? "1" : "0");
        }
        // Only the low 32 bits decide: an id such as 0x100000000 has zero low bits and is omitted.
        if ((smartTagId & 0xFFFFFFFFL) != 0)
        {
            writer.writeUriAttribute("smtId", XmlValueConverter.uintToString(smartTagId));
        }
        if (bookmark != null)
        {
            writer.writeUriAttribute("bmk", bookmark);
        }

        if (lineProperties != null)
        {
            lineProperties.writeElement("a", writer, "ln");
        }
        if (fillProperties != null)
        {
            // The stored name picks the cast. A name outside indexes 1 to 6 writes nothing, and a
            // value whose type does not match its name fails at the cast with ClassCastException.
            switch (ElementNames.indexOf(fillProperties.getName()))
            {
                case 1:
                    ((DrawingMlNamespaceParser) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((ColorChoice) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((GradientFillProperties) fillProperties.getValue()).writeElement(
                        "a",
                        writer,
                        fillProperties.getName());
                    break;
                case 4:
                    ((BlipFillPropertiesElementData) fillProperties.getValue()).writeElement(
                        "a",
                        writer,
                        fillProperties.getName());
                    break;
                case 5:
                    ((PatternFill) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 6:
                    ((PlainElement3) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
            }
        }
        if (effectProperties != null)
        {
            // Same dispatch for effects: index 7 casts to EffectListParser and 8 to
            // EffectContainer; other names write nothing.
            switch (ElementNames.indexOf(effectProperties.getName()))
            {
                case 7:
                    ((EffectListParser) effectProperties.getValue()).writeElement(
                        "a",
                        writer,
                        effectProperties.getName());
                    break;
                case 8:
                    ((EffectContainer) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
            }
        }
        if (highlight != null)
        {
            highlight.writeElement("a", writer, "highlight");
        }
        if (textUnderlineLine != null)
        {
            // Index 10 writes an empty-element uLnTx and 11 writes uLn as LineProperties.
            switch (ElementNames.indexOf(textUnderlineLine.getName()))
            {
                case 10:
                    ((EmptyElementParser3) textUnderlineLine.getValue()).writeElement(
                        "a",
                        writer,
                        textUnderlineLine.getName());
                    break;
                case 11:
                    ((LineProperties) textUnderlineLine.getValue()).writeElement("a", writer, textUnderlineLine.getName());
                    break;
            }
        }
        if (textUnderlineFill != null)
        {
            // Index 12 writes uFillTx through PassThroughElementParser and 13 writes uFill through
            // FillPropertiesParser.
            switch (ElementNames.indexOf(textUnderlineFill.getName()))
            {
                case 12:
                    ((PassThroughElementParser) textUnderlineFill.getValue()).writeElement(
                        "a",
                        writer,
                        textUnderlineFill.getName());
                    break;
                case 13:
                    ((FillPropertiesParser) textUnderlineFill.getValue()).writeElement(
                        "a",
                        writer,
                        textUnderlineFill.getName());
                    break;
            }
        }
        if (latin != null)
        {
            latin.writeElement("a", writer, "latin");
        }
        if (ea != null)
        {
            ea.writeElement("a", writer, "ea");
        }
        if (cs != null)
        {
            cs.writeElement("a", writer, "cs");
        }
        if (sym != null)
        {
            sym.writeElement("a", writer, "sym");
        }
        if (hlinkClick != null)
        {
            hlinkClick.writeElement("a", writer, "hlinkClick");
        }
        if (hlinkMouseOver != null)
        {
            hlinkMouseOver.writeElement("a", writer, "hlinkMouseOver");
        }
        if (extLst != null)
        {
            extLst.writeElement("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates the delegate objects that expose this instance's add and set methods to other code,
     * each tagged with a fixed identifier string from getDelegateId. The adders call the private
     * add methods, so the one-instance checks there apply to every call made through them.
     */
    @Override
    protected void initDelegates()
    {
        lineAdder = new LinePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLnInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.LineProperties create()
            {
                return addLineInternal();
            }
        };
        // Forwards to setLineInternal, which replaces the line without the duplicate check that
        // addLineInternal makes.
        lineSetter = new LinePropertiesConsumer()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }

            @Override
            public void accept(com.aspose.slides.internal.odf.LineProperties value)
            {
                setLineInternal(value);
            }
        };
        // Takes the fill element name from the caller; only the six fill names are accepted by
        // addFillPropertiesInternal.
        fillAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addFillPropertiesInternal(name);
            }
        };
        effectAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addEffectPropertiesInternal(name);
            }
        };
        highlightAdder = new ColorFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlightInternal()";
            }

            @Override
            public ColorData create()
            {
                return addHighlightInternal();
            }
        };
        highlightSetter = new ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        textUnderlineLineAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineLineInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addTextUnderlineLineInternal(name);
            }
        };
        textUnderlineFillAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineFillInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addTextUnderlineFillInternal(name);
            }
        };
        latinAdder = new TypefaceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatinInternal()";
            }

            @Override
            public TypefaceElementData create()
            {
                return addLatinInternal();
            }
        };
        latinSetter = new TypefaceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLatinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        eaAdder = new TypefaceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEaInternal()";
            }

            @Override
            public TypefaceElementData create()
            {
                return addEaInternal();
            }
        };
        eaSetter = new TypefaceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetEaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        csAdder = new TypefaceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCsInternal()";
            }

            @Override
            public TypefaceElementData create()
            {
                return addCsInternal();
            }
        };
        csSetter = new TypefaceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        symAdder = new TypefaceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSymInternal()";
            }

            @Override
            public TypefaceElementData create()
            {
                return addSymInternal();
            }
        };
        symSetter = new TypefaceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetSymInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        hlinkClickAdder = new HyperlinkCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClickInternal()";
            }

            @Override
            public HyperlinkElement2 create()
            {
                return addHlinkClickInternal();
            }
        };
        hlinkClickSetter = new SetSndDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        hlinkMouseOverAdder = new HyperlinkCreator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOverInternal()";
            }

            @Override
            public HyperlinkElement2 create()
            {
                return addHlinkMouseOverInternal();
            }
        };
        hlinkMouseOverSetter = new SetSndDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkMouseOverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };

        // Returns the new extension list typed as ElementBase2, as ElementSupplier requires.
        extLstAdder = new ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLstInternal();
            }
        };
        // Passes its value to setExtLstInternal, which casts it to ExtensionList2.
        extLstSetter = new ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                setExtLstInternal(value);
            }
        };
    }

    /**
     * Delegate type whose apply receives an instance of this class.
     */
    public abstract static class TextCharacterPropertiesSetter extends Delegate
    {
        public abstract void apply(TextCharacterProperties properties);
    }

    /**
     * Delegate type whose create returns an instance of this class.
     */
    public abstract static class TextCharacterPropertiesFactory extends Delegate
    {
        public abstract TextCharacterProperties create();
    }

    private LinePropertiesFactory lineAdder;

    public final LinePropertiesFactory getLineAdder()
    {
        return lineAdder;
    }

    /**
     * Creates an empty <ln> child for the caller to fill. The returned object is the stored one,
     * so later changes made through it are written out. A second call throws, whereas parsing a
     * second <ln> replaces the first.
     */
    private LineProperties addLineInternal()
    {
        if (lineProperties != null)
        {
            throw new Exception("Only one <ln> element can be added.");
        }
        lineProperties = new LineProperties();
        return lineProperties;
    }

    private LinePropertiesConsumer lineSetter;

    /**
     * Replaces the line, or removes it when given null, with no duplicate check.
     */
    private void setLineInternal(LineProperties value)
    {
        lineProperties = value;
    }

    private ColorFactory highlightAdder;

    public final ColorFactory getHighlightAdder()
    {
        return highlightAdder;
    }

    /**
     * Same one-instance rule as addLineInternal, applied to the highlight colour.
     */
    private ColorData addHighlightInternal()
    {
        if (highlight != null)
        {
            throw new Exception("Only one <highlight> element can be added.");
        }
        highlight = new ColorData();
        return highlight;
    }

    private ColorSetter highlightSetter;
    private TypefaceFactory latinAdder;

    public final TypefaceFactory getLatinAdder()
    {
        return latinAdder;
    }

    /**
     * Same one-instance rule for the latin font; the ea, cs and sym adders below repeat it for
     * their own fields.
     */
    private TypefaceElementData addLatinInternal()
    {
        if (latin != null)
        {
            throw new Exception("Only one <latin> element can be added.");
        }
        latin = new TypefaceElementData();
        return latin;
    }

    private TypefaceSetter latinSetter;
    private TypefaceFactory eaAdder;

    public final TypefaceFactory getEaAdder()
    {
        return eaAdder;
    }

    private TypefaceElementData addEaInternal()
    {
        if (ea != null)
        {
            throw new Exception("Only one <ea> element can be added.");
        }
        ea = new TypefaceElementData();
        return ea;
    }

    private TypefaceSetter eaSetter;
    private TypefaceFactory csAdder;

    public final TypefaceFactory getCsAdder()
    {
        return csAdder;
    }

    private TypefaceElementData addCsInternal()
    {
        if (cs != null)
        {
            throw new Exception("Only one <cs> element can be added.");
        }
        cs = new TypefaceElementData();
        return cs;
    }

    private TypefaceSetter csSetter;
    private TypefaceFactory symAdder;

    public final TypefaceFactory getSymAdder()
    {
        return symAdder;
    }

    private TypefaceElementData addSymInternal()
    {
        if (sym != null)
        {
            throw new Exception("Only one <sym> element can be added.");
        }
        sym = new TypefaceElementData();
        return sym;
    }

    private TypefaceSetter symSetter;
    private HyperlinkCreator hlinkClickAdder;

    public final HyperlinkCreator getHlinkClickAdder()
    {
        return hlinkClickAdder;
    }

    /**
     * One-instance rule for the click hyperlink; the returned object is the one writeElement later
     * writes.
     */
    private HyperlinkElement2 addHlinkClickInternal()
    {
        if (hlinkClick != null)
        {
            throw new Exception("Only one <hlinkClick> element can be added.");
        }
        hlinkClick = new HyperlinkElement2();
        return hlinkClick;
    }

    private SetSndDelegate hlinkClickSetter;
    private HyperlinkCreator hlinkMouseOverAdder;

    public final HyperlinkCreator getHlinkMouseOverAdder()
    {
        return hlinkMouseOverAdder;
    }

    /**
     * One-instance rule for the mouse-over hyperlink, independent of the click hyperlink.
     */
    private HyperlinkElement2 addHlinkMouseOverInternal()
    {
        if (hlinkMouseOver != null)
        {
            throw new Exception("Only one <hlinkMouseOver> element can be added.");
        }
        hlinkMouseOver = new HyperlinkElement2();
        return hlinkMouseOver;
    }

    private SetSndDelegate hlinkMouseOverSetter;

    private ElementSupplier extLstAdder;

    /**
     * One-instance rule for the extension list; the new ExtensionList2 is returned as
     * ElementBase2.
     */
    private ElementBase2 addExtLstInternal()
    {
        if (extLst != null)
        {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private ElementSetter extLstSetter;

    /**
     * null clears the list, and a value of any other ElementBase2 subtype throws
     * ClassCastException at the cast.
     */
    private void setExtLstInternal(ElementBase2 value)
    {
        extLst = (ExtensionList2) value;
    }

    private NamedValue.Factory effectAdder;

    public final NamedValue.Factory getEffectAdder()
    {
        return effectAdder;
    }

    /**
     * The duplicate check runs before the name check, so on an instance that already has effects
     * any name, valid or not, gets the duplicate message. "effectLst" (index 7) gives an
     * EffectListParser and "effectDag" (8) an EffectContainer; any other name, such as "ln" at
     * index 0, throws.
     */
    private NamedValue addEffectPropertiesInternal(String name)
    {
        if (effectProperties != null)
        {
            throw new Exception("EffectProperties already is initialized.");
        }

        switch (ElementNames.indexOf(name))
        {
            case 7:
                effectProperties = new NamedValue("effectLst", new EffectListParser());
                break;
            case 8:
                effectProperties = new NamedValue("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return effectProperties;
    }

    private NamedValue.Factory fillAdder;

    public final NamedValue.Factory getFillAdder()
    {
        return fillAdder;
    }

    /**
     * Duplicate check first, then the name must sit at table index 1 to 6. For example, "gradFill"
     * is index 3 and gives an empty GradientFillProperties, while "uFill" is index 13 and throws.
     */
    private NamedValue addFillPropertiesInternal(String name)
    {
        if (fillProperties != null)
        {
            throw new Exception("FillProperties already is initialized.");
        }

        switch (ElementNames.indexOf(name))
        {
            case 1:
                fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
                break;
            case 2:
                fillProperties = new NamedValue("solidFill", new ColorChoice());
                break;
            case 3:
                fillProperties = new NamedValue("gradFill", new GradientFillProperties());
                break;
            case 4:
                fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
                break;
            case 5:
                fillProperties = new NamedValue("pattFill", new PatternFill());
                break;
            case 6:
                fillProperties = new NamedValue("grpFill", new PlainElement3());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return fillProperties;
    }

    private NamedValue.Factory textUnderlineFillAdder;

    public final NamedValue.Factory getTextUnderlineFillAdder()
    {
        return textUnderlineFillAdder;
    }

    /**
     * Accepts only "uFillTx" (index 12) or "uFill" (index 13), after the duplicate check.
     */
    private NamedValue addTextUnderlineFillInternal(String name)
    {
        if (textUnderlineFill != null)
        {
            throw new Exception("TextUnderlineFill already is initialized.");
        }

        switch (ElementNames.indexOf(name))
        {
            case 12:
                textUnderlineFill = new NamedValue("uFillTx", new PassThroughElementParser());
                break;
            case 13:
                textUnderlineFill = new NamedValue("uFill", new FillPropertiesParser());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return textUnderlineFill;
    }

    private NamedValue.Factory textUnderlineLineAdder;

    public final NamedValue.Factory getTextUnderlineLineAdder()
    {
        return textUnderlineLineAdder;
    }

    /**
     * Accepts only "uLnTx" (index 10) or "uLn" (index 11), after the duplicate check.
     */
    private NamedValue addTextUnderlineLineInternal(String name)
    {
        if (textUnderlineLine != null)
        {
            throw new Exception("TextUnderlineLine already is initialized.");
        }

        switch (ElementNames.indexOf(name))
        {
            case 10:
                textUnderlineLine = new NamedValue("uLnTx", new EmptyElementParser3());
                break;
            case 11:
                textUnderlineLine = new NamedValue("uLn", new LineProperties());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return textUnderlineLine;
    }

    /**
     * Returns the raw tri-state byte, -1 when absent.
     */
    public final byte getKumimoji()
    {
        return kumimoji;
    }

    public final void setKumimoji(byte value)
    {
        kumimoji = value;
    }

    public final String getLang()
    {
        return lang;
    }

    public final void setLang(String value)
    {
        lang = value;
    }

    public final String getAltLang()
    {
        return altLang;
    }

    public final void setAltLang(String value)
    {
        altLang = value;
    }

    public final float getFontSize()
    {
        return fontSize;
    }

    /**
     * Takes the value on the parsed scale (attribute divided by 100); Float.NaN removes the
     * attribute on write.
     */
    public final void setFontSize(float value)
    {
        fontSize = value;
    }

    public final byte getBold()
    {
        return bold;
    }

    /**
     * Only 1 is written as "1"; -1 drops the attribute and any other value is written as "0".
     */
    public final void setBold(byte value)
    {
        bold = value;
    }

    public final byte getItalic()
    {
        return italic;
    }

    public final void setItalic(byte value)
    {
        italic = value;
    }

    public final byte getUnderline()
    {
        return underline;
    }

    /**
     * Expects a code that UnderlineStyle.toName understands; -1 drops the attribute.
     */
    public final void setUnderline(byte value)
    {
        underline = value;
    }

    public final byte getStrike()
    {
        return strike;
    }

    public final void setStrike(byte value)
    {
        strike = value;
    }

    public final float getKerning()
    {
        return kerning;
    }

    /**
     * Same scale as fontSize: 12.0 is written as "1200", and NaN drops it.
     */
    public final void setKerning(float value)
    {
        kerning = value;
    }

    public final byte getCapitalization()
    {
        return capitalization;
    }

    public final void setCapitalization(byte value)
    {
        capitalization = value;
    }

    public final float getSpacing()
    {
        return spacing;
    }

    public final void setSpacing(float value)
    {
        spacing = value;
    }

    public final byte getNormalizeHeight()
    {
        return normalizeHeight;
    }

    public final void setNormalizeHeight(byte value)
    {
        normalizeHeight = value;
    }

    public final float getBaseline()
    {
        return baseline;
    }

    /**
     * Percent value: 12.5 is written as "12500", or in strict mode as floatToString(12.5) followed
     * by "%".
     */
    public final void setBaseline(float value)
    {
        baseline = value;
    }

    public final byte getNoProof()
    {
        return noProof;
    }

    public final void setNoProof(byte value)
    {
        noProof = value;
    }

    /**
     * Only false changes the output, by adding dirty="0".
     */
    public final void setDirty(boolean value)
    {
        dirty = value;
    }

    public final boolean getError()
    {
        return error;
    }

    public final void setError(boolean value)
    {
        error = value;
    }

    public final boolean getSmartTagClean()
    {
        return smartTagClean;
    }

    public final void setSmartTagClean(boolean value)
    {
        smartTagClean = value;
    }

    public final long getSmartTagId()
    {
        return smartTagId;
    }

    /**
     * Stored as given without masking; writeElement omits the id when its low 32 bits are zero.
     */
    public final void setSmartTagId(long value)
    {
        smartTagId = value;
    }

    public final String getBookmark()
    {
        return bookmark;
    }

    /**
     * null omits the bmk attribute on write.
     */
    public final void setBookmark(String value)
    {
        bookmark = value;
    }

    public final LineProperties getLine()
    {
        return lineProperties;
    }

    /**
     * Returns the name-value pair; the type of getValue follows the name, as set by parseElement
     * and addFillPropertiesInternal.
     */
    public final NamedValue getFill()
    {
        return fillProperties;
    }

    public final ColorData getHighlight()
    {
        return highlight;
    }

    public final TypefaceElementData getLatin()
    {
        return latin;
    }

    public final TypefaceElementData getEa()
    {
        return ea;
    }

    public final TypefaceElementData getCs()
    {
        return cs;
    }

    public final TypefaceElementData getSym()
    {
        return sym;
    }

    public final HyperlinkElement2 getHlinkClick()
    {
        return hlinkClick;
    }

    public final HyperlinkElement2 getHlinkMouseOver()
    {
        return hlinkMouseOver;
    }

	/**
	 * Empty delegate base type with no members of its own.
	 */
	public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
	{
	}
}
