/*
 * Models a number-style element: its attributes, an optional text-properties child, an ordered run
 * of number, scientific-number, fraction and text children, and a list of map children.
 * parseElement reads the attributes through readAttributes and then builds child objects from the
 * reader. writeElement writes the same state back, leaving out attributes that still hold the
 * defaults from reset(). Two private add methods let callers build children in code, and the
 * delegate objects in initDelegates route to them. reset() must run before parsing or adding,
 * because it creates the lists that both append to.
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

public class NumberStyleElement extends ElementBase3
{
    /**
     * Child names and attribute names share one index space: 0–5 are child elements and 6–14 are
     * attributes. Every switch in this class uses these positions, so inserting or reordering an
     * entry shifts all case labels. For example, "number:country" is index 8.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
        "text-properties",
        "number",
        "scientific-number",
        "fraction",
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
     * Three states: -1, set by reset, means absent and is not written. Otherwise, 1 writes "true"
     * and any other value writes "false".
     */
    private byte volatileFlag;

    private String transliterationFormat;

    private String transliterationLanguage;

    private String transliterationCountry;

    private int transliterationStyle;

    private TextProperties textProperties;

    /**
     * Holds number, scientific-number, fraction and text children in document order as name/value
     * pairs. The name decides the cast in writeElement, and text entries hold a String rather than
     * an element object.
     */
    private List<NamedValue> numberAndTexts;

    private List<ConditionalStyleElement> maps;

    private TextProperties.TextPropertiesFactory textPropertiesFactory;

    private TextProperties.TextPropertiesSetter setTextPropertiesHandler;

    private NamedValue.Factory numberAndTextFactory;

    private ConditionalStyleElement.Adder mapFactory;

    private ConditionalStyleElement.Setter mapAppender;

    /**
     * Computed once when the class loads. reset() uses it as the default transliteration style,
     * and writeElement leaves out the attribute while the value still equals it.
     */
    public static final int shortStyleCode = TransliterationStyleCodes.parse("short");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Read before readAttributes moves onto attributes, so the end-tag test in the loop
        // compares against this element's name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // True only right after reader.skip(), which has already advanced; in that case the loop
        // tests isEof instead of reading again, so the following node is not lost.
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
                    // A second text-properties child replaces the first here, whereas
                    // addTextProperties throws when one already exists.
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
                    NumberFormatElement e = new NumberFormatElement(reader);
                    numberAndTexts.addItem(new NamedValue("scientific-number", e));
                }
                break;
                case 3:
                {
                    FractionStyle e = new FractionStyle(reader);
                    numberAndTexts.addItem(new NamedValue("fraction", e));
                }
                break;
                case 4:
                {
                    // For a non-empty text element, read() moves to its first content node, so
                    // getValue returns that text. For an empty one, the value comes from the
                    // element node itself.
                    if (!reader.isEmptyElement()) reader.read();
                    String s = reader.getValue();
                    numberAndTexts.addItem(new NamedValue("text", s));
                }
                break;
                case 5:
                {
                    // Maps are kept in their own list, so writeElement outputs them after all
                    // number and text children, wherever they appeared in the source.
                    ConditionalStyleElement e = new ConditionalStyleElement(reader);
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
            // Only indices 6–14 are handled as attributes. A local name that misses, or that
            // matches a child-element entry, falls to the qualified-name lookup below.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 6:
                {
                    styleName = reader.getValue();
                }
                break;
                case 7:
                {
                    language = reader.getValue();
                }
                break;
                case 8:
                {
                    country = reader.getValue();
                }
                break;
                case 9:
                {
                    title = reader.getValue();
                }
                break;
                case 10:
                {
                    volatileFlag = parseTriState(reader.getValue());
                }
                break;
                case 11:
                {
                    transliterationFormat = reader.getValue();
                }
                break;
                case 12:
                {
                    transliterationLanguage = reader.getValue();
                }
                break;
                case 13:
                {
                    transliterationCountry = reader.getValue();
                }
                break;
                case 14:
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
                case 6:
                {
                    styleName = reader.getValue();
                }
                break;
                case 7:
                {
                    language = reader.getValue();
                }
                break;
                case 8:
                {
                    country = reader.getValue();
                }
                break;
                case 9:
                {
                    title = reader.getValue();
                }
                break;
                case 10:
                {
                    volatileFlag = parseTriState(reader.getValue());
                }
                break;
                case 11:
                {
                    transliterationFormat = reader.getValue();
                }
                break;
                case 12:
                {
                    transliterationLanguage = reader.getValue();
                }
                break;
                case 13:
                {
                    transliterationCountry = reader.getValue();
                }
                break;
                case 14:
                {
                    transliterationStyle = TransliterationStyleCodes.parse(reader.getValue());
                }
                break;
            }
        }
        // Returns the reader to the element node, so parseElement's isEmptyElement check and read
        // loop start from the element rather than an attribute.
        reader.moveToElement();
    }

    public NumberStyleElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public NumberStyleElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // -1 marks the volatile flag as unset, and "1" is the transliteration-format default that
        // writeElement leaves out. The lists are created here because parseElement and
        // addNumberAndText append to them without a null check.
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = shortStyleCode;
        numberAndTexts = new List<NamedValue>();
        maps = new List<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        // create() forwards to addTextProperties, so it follows the same at-most-one rule.
        // getDelegateId only returns a fixed identifier string.
        textPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddTextPropertiesInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
        // create() passes the requested child name to addNumberAndText, which builds the matching
        // empty child and appends it.
        numberAndTextFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddNumberAndTextInternal(System.String)";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddMapInternal()";
            }
        };
        mapAppender = new ConditionalStyleElement.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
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
        // style:name is written on every call. The optional attributes below follow, each checked
        // against its reset() default, and all of them come before any child content.
        writer.writeUriAttribute("style:name", styleName);
        if (language != null)
        {
            // language, country and the transliteration attributes each declare the odftext prefix
            // for the text namespace when the writer has no prefix bound to it yet.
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
            // title declares the xs prefix for the XML Schema namespace under the same condition.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:title", title);
        }
        if (volatileFlag != -1)
        {
            writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
        }
        // The literal "1" is on the left of equals. A parsed value of "A" is written back, while
        // "1" is dropped as the default.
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
        // Output order is fixed: text-properties first, then the number/text list in insertion
        // order, then all maps.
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
                // Stored names map back to table indices 1–4. An entry whose name matches none of
                // these is passed over without output.
                switch (childNames.indexOf(namedValue.getName()))
                {
                    case 1:
                    {
                        NumberElement2 e = (NumberElement2) namedValue.getValue();
                        // Each number-type child is written with the "number" prefix and its
                        // stored name as the local name, e.g. "scientific-number".
                        e.writeElement("number", writer, namedValue.getName());
                    }
                    break;
                    case 2:
                    {
                        NumberFormatElement e = (NumberFormatElement) namedValue.getValue();
                        e.writeElement("number", writer, namedValue.getName());
                    }
                    break;
                    case 3:
                    {
                        FractionStyle e = (FractionStyle) namedValue.getValue();
                        e.writeElement("number", writer, namedValue.getName());
                    }
                    break;
                    case 4:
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
            // Runs in finally, so the iterator is disposed even if a child's write throws, but
            // only when it implements IDisposable.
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
        // Refuses a second instance instead of replacing it, unlike the parse path.
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    private NamedValue addNumberAndText(String name)
    {
        NamedValue namedValue;
        // Example: "fraction" gives index 3 and a new FractionStyle, while "map" gives index 5,
        // which reaches the default branch and throws "Wrong element: map". A text entry starts as
        // an empty string. The new entry is appended, so it is written after the existing ones.
        switch (childNames.indexOf(name))
        {
            case 1:
            {
                namedValue = new NamedValue("number", new NumberElement2());
            }
            break;
            case 2:
            {
                namedValue = new NamedValue("scientific-number", new NumberFormatElement());
            }
            break;
            case 3:
            {
                namedValue = new NamedValue("fraction", new FractionStyle());
            }
            break;
            case 4:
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
