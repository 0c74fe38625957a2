/*
 * Models a percentage-style element. It has the same attribute set as the number style, an
 * optional text-properties child, an ordered run of number and text children, and a list of map
 * children. parseElement reads the attributes through readAttributes and then builds the children.
 * writeElement writes the state back and leaves out attributes still at the defaults from reset().
 * Children can also be built in code through the private add methods that the delegate objects in
 * initDelegates call. reset() must run first, because it creates both lists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PercentageStyleElement extends ElementBase3
{
    /**
     * One index space for both kinds of name: 0–3 are child elements and 4–12 are attributes.
     * Every switch below depends on these positions. For example, "style:volatile" is 8 and
     * "number:transliteration-style" is 12.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
        "text-properties",
        "number",
        "text",
        "map",
        "style:name",
        "number:language",
        "number:country",
        "number:title",
        "style:volatile",
        "number:transliteration-format",
        "number:transliteration-language",
        "number:transliteration-country",
        "number:transliteration-style");

    private String styleName;

    private String language;

    private String country;

    private String title;

    /**
     * -1 means unset and is not written. Once set, only 1 writes "true" and every other value
     * writes "false".
     */
    private byte volatileFlag;

    private String transliterationFormat;

    private String transliterationLanguage;

    private String transliterationCountry;

    private int transliterationStyle;

    private TextProperties textProperties;

    /**
     * Number and text children in source order, paired with their names. Text entries carry a
     * String, and number entries carry a NumberElement2.
     */
    private List<NamedValue> numberAndTexts;

    private List<ConditionalStyleElement> maps;

    private TextProperties.TextPropertiesFactory textPropertiesFactory;

    private TextProperties.TextPropertiesSetter setTextPropertiesHandler;

    private NamedValue.Factory numberAndTextFactory;

    private ConditionalStyleElement.Adder mapFactory;

    private ConditionalStyleElement.Setter mapAppender;

    /**
     * Computed at class load; it serves both as the reset default and as the value for which
     * writeElement leaves out number:transliteration-style.
     */
    public static final int shortStyleCode = TransliterationStyleCodes.parse("short");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can stop at the matching end tag after readAttributes has moved the
        // reader through the attributes.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Marks that reader.skip() already moved forward, so the next pass checks isEof rather
        // than calling read() and skipping a node.
        boolean flag = false;
        // node type 15 is an end element; stop at the end tag of this element
        while (((flag && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            flag = false;
            // node type 1 is a start element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // A later text-properties child overwrites an earlier one, while
                    // addTextProperties throws instead.
                    textProperties = new TextProperties(reader);
                }
                break;
                case 1:
                {
                    NumberElement2 e = new NumberElement2(reader);
                    numberAndTexts.addItem(new NamedValue("number", e));
                }
                break;
                case 2:
                {
                    // read() steps into a non-empty text element so getValue yields its first
                    // content node's text. An empty element's value is taken from the element
                    // node.
                    if (!reader.isEmptyElement()) reader.read();
                    String s = reader.getValue();
                    numberAndTexts.addItem(new NamedValue("text", s));
                }
                break;
                case 3:
                {
                    ConditionalStyleElement e = new ConditionalStyleElement(reader);
                    // Maps are collected separately and always written after the number and text
                    // children.
                    maps.addItem(e);
                }
                break;
                default:
                {
                    // Child elements not in the table are skipped with their whole subtree.
                    reader.skip();
                    flag = true;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean known = true;
            // Attribute cases are 4–12. A miss on the local name is retried with the name from
            // qualifiedName, and attributes matching neither are dropped.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 4:
                {
                    styleName = reader.getValue();
                }
                break;
                case 5:
                {
                    language = reader.getValue();
                }
                break;
                case 6:
                {
                    country = reader.getValue();
                }
                break;
                case 7:
                {
                    title = reader.getValue();
                }
                break;
                case 8:
                {
                    volatileFlag = parseTriState(reader.getValue());
                }
                break;
                case 9:
                {
                    transliterationFormat = reader.getValue();
                }
                break;
                case 10:
                {
                    transliterationLanguage = reader.getValue();
                }
                break;
                case 11:
                {
                    transliterationCountry = reader.getValue();
                }
                break;
                case 12:
                {
                    transliterationStyle = TransliterationStyleCodes.parse(reader.getValue());
                }
                break;
                default:
                {
                    known = false;
                }
                break;
            }
            if (known)
                continue;
            switch (childNames.indexOf(qualifiedName(reader)))
            {
                case 4:
                {
                    styleName = reader.getValue();
                }
                break;
                case 5:
                {
                    language = reader.getValue();
                }
                break;
                case 6:
                {
                    country = reader.getValue();
                }
                break;
                case 7:
                {
                    title = reader.getValue();
                }
                break;
                case 8:
                {
                    volatileFlag = parseTriState(reader.getValue());
                }
                break;
                case 9:
                {
                    transliterationFormat = reader.getValue();
                }
                break;
                case 10:
                {
                    transliterationLanguage = reader.getValue();
                }
                break;
                case 11:
                {
                    transliterationCountry = reader.getValue();
                }
                break;
                case 12:
                {
                    transliterationStyle = TransliterationStyleCodes.parse(reader.getValue());
                }
                break;
            }
        }
        // Moves back from the last attribute to the element so the caller's empty-element test
        // applies to the element itself.
        reader.moveToElement();
    }

    public PercentageStyleElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public PercentageStyleElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These are the defaults writeElement checks against. The lists must exist before
        // parseElement or addNumberAndText appends to them.
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = shortStyleCode;
        numberAndTexts = new List<NamedValue>();
        maps = new List<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Routes create() to addTextProperties, so it throws if text properties already exist. The
        // id is a fixed string.
        textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddTextPropertiesInternal()";
            }

            @Override
            public TextProperties create()
            {
                return addTextProperties();
            }
        };
        setTextPropertiesHandler = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
        // Routes create(name) to addNumberAndText, which validates the name and appends a new
        // empty child.
        numberAndTextFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddNumberAndTextInternal(System.String)";
            }

            @Override
            public NamedValue create(String value)
            {
                return addNumberAndText(value);
            }
        };
        mapFactory = new ConditionalStyleElement.Adder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddMapInternal()";
            }
        };
        mapAppender = new ConditionalStyleElement.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Written on every call. Namespace declarations and the optional attributes must follow
        // here, before any child element is started.
        writer.writeUriAttribute("style:name", styleName);
        if (language != null)
        {
            // The text-namespace attributes bind odftext when no prefix for that URI exists yet;
            // title does the same for xs below.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:country", country);
        }
        if (title != null)
        {
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:title", title);
        }
        if (volatileFlag != -1)
        {
            writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
        }
        // "1" is the default from reset and is left out; any other value, e.g. "a", is written.
        if (!"1".equals(transliterationFormat))
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
        }
        if (transliterationStyle != shortStyleCode)
        {
            writer.writeUriAttribute("number:transliteration-style", TransliterationStyleCodes.format(transliterationStyle));
        }
        // Children are written as text-properties, then number/text entries in insertion order,
        // then maps.
        if (textProperties != null)
        {
            textProperties.writeElement("style", writer, "text-properties");
        }
        Iterator iter = numberAndTexts.iterator();
        try
        {
            while (iter.hasNext())
            {
                NamedValue namedValue = (NamedValue) iter.next();
                // Only names at indices 1 and 2 produce output. Index 2 writes the string through
                // writeTextElement with the "number" prefix.
                switch (childNames.indexOf(namedValue.getName()))
                {
                    case 1:
                    {
                        NumberElement2 e = (NumberElement2) namedValue.getValue();
                        e.writeElement("number", writer, namedValue.getName());
                    }
                    break;
                    case 2:
                    {
                        String s = (String) namedValue.getValue();
                        writeTextElement("number", writer, "text", s, false);
                    }
                    break;
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements IDisposable, so disposal
            // happens even if writing a child throws.
            if (TypeCasts.isInstanceOf(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }
        Iterator mapIter = maps.iterator();
        try
        {
            while (mapIter.hasNext())
            {
                ConditionalStyleElement map = (ConditionalStyleElement) mapIter.next();
                map.writeElement("style", writer, "map");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(mapIter, IDisposable.class))
                ((IDisposable) mapIter).dispose();
        }
        writer.writeEndElement();
    }

    private TextProperties addTextProperties()
    {
        // Allows at most one text-properties object through this path.
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    private NamedValue addNumberAndText(String name)
    {
        NamedValue namedValue;
        // Example: "text" is index 2 and starts as an empty string. "map" is index 3, so it falls
        // to the default branch and throws "Wrong element: map". Valid entries are appended after
        // existing children.
        switch (childNames.indexOf(name))
        {
            case 1:
            {
                namedValue = new NamedValue("number", new NumberElement2());
            }
            break;
            case 2:
            {
                namedValue = new NamedValue("text", StringHelper.EMPTY);
            }
            break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        numberAndTexts.addItem(namedValue);
        return namedValue;
    }
}
