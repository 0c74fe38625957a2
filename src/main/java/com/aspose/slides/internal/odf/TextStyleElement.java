/*
 * Models an ODF text style element whose attributes live in the number and style namespaces. It
 * has nine attributes, one optional text-properties child, an ordered mix of text-content and text
 * children, and any number of map children. A single name table serves every lookup: indices 0 to
 * 3 name child elements and 4 to 12 name attributes, so parseElement, readAttributes, writeElement
 * and addTextContent must agree on them. reset supplies defaults and the two lists. writeElement
 * emits attributes first, then text properties, then contents in stored order, then maps.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextStyleElement extends ElementBase3
{
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Tri-state. reset sets -1 to mean unset, and writeElement writes 1 as "true" and any other
     * set value as "false".
     */
    private byte   volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    /**
     * An int code from TransliterationStyleCodes, with SHORT as the default that writeElement
     * omits.
     */
    private int    transliterationStyle;

    private TextProperties textProperties;

    /**
     * text-content and text children share one list so their document order survives. Each entry's
     * name decides how writeElement outputs it.
     */
    private List<NamedValue> textContents;
    private List<ConditionalStyleElement> styleMaps;

    /**
     * Callback objects built by initDelegates, each identified by its getDelegateId string. The
     * two factories call back into addTextProperties and addTextContent.
     */
    private TextProperties.TextPropertiesFactory textPropertiesFactory;
    private TextProperties.TextPropertiesSetter  textPropertiesSetter;
    private NamedValue.Factory                    textContentFactory;
    private ConditionalStyleElement.Adder         styleMapFactory;
    private ConditionalStyleElement.Setter        styleMapSetter;

    public static final int SHORT = TransliterationStyleCodes.parse("short");

    /**
     * Child names are bare local names and attribute names are prefixed, matching the local-name
     * lookup in parseElement and the as-written or qualifiedName lookup in readAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "text-properties", "text-content", "text", "map",
            "style:name", "number:language", "number:country", "number:title",
            "style:volatile", "number:transliteration-format",
            "number:transliteration-language", "number:transliteration-country",
            "number:transliteration-style");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before attributes are read; the loop compares end tags against it.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean advanced = false;
        // Groups as (advanced && !isEof) || read(); after skip() the current node is examined
        // without reading again.
        while (advanced && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.areEqual(reader.getLocalName(), name))
                return;

            advanced = false;

            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // On this path, a later text-properties child simply replaces an earlier one.
                    // The one-only check lives in addTextProperties.
                    textProperties = new TextProperties(reader);
                    break;

                case 1:
                {
                    TextContentElement tc = new TextContentElement(reader);
                    // Keyed "text-content" so that writeElement's lookup finds index 1 and casts
                    // the value back to TextContentElement.
                    textContents.addItem(new NamedValue("text-content", tc));
                    break;
                }

                case 2:
                {
                    // An empty <text/> yields an empty string and leaves the reader in place.
                    // Otherwise one node past the start tag is read and its value kept, and the
                    // loop's next read moves on from there.
                    String text = StringHelper.EMPTY;
                    if (!reader.isEmptyElement())
                    {
                        reader.read();
                        text = reader.getValue();
                    }
                    textContents.addItem(new NamedValue("text", text));
                    break;
                }

                case 3:
                {
                    // Maps accumulate in document order, with no limit on their count.
                    ConditionalStyleElement map = new ConditionalStyleElement(reader);
                    styleMaps.addItem(map);
                    break;
                }

                default:
                    // Unknown children are skipped whole.
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;

            // Indices 0 to 3 have no case here, so an attribute spelled like a child name counts
            // as unrecognised and gets the qualifiedName retry.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 4:  styleName             = reader.getValue(); break;
                case 5:  language              = reader.getValue(); break;
                case 6:  country               = reader.getValue(); break;
                case 7:  title                 = reader.getValue(); break;
                // parseTriState produces the byte that writeElement later maps to true, false or
                // omitted.
                case 8:  volatileFlag          = parseTriState(reader.getValue()); break;
                case 9:  transliterationFormat = reader.getValue(); break;
                case 10: transliterationLanguage = reader.getValue(); break;
                case 11: transliterationCountry  = reader.getValue(); break;
                case 12: transliterationStyle    = TransliterationStyleCodes.parse(reader.getValue()); break;
                default: recognized = false; break;
            }

            if (recognized)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(this.qualifiedName(reader)))
            {
                case 4:  styleName             = reader.getValue(); break;
                case 5:  language              = reader.getValue(); break;
                case 6:  country               = reader.getValue(); break;
                case 7:  title                 = reader.getValue(); break;
                case 8:  volatileFlag          = parseTriState(reader.getValue()); break;
                case 9:  transliterationFormat = reader.getValue(); break;
                case 10: transliterationLanguage = reader.getValue(); break;
                case 11: transliterationCountry  = reader.getValue(); break;
                case 12: transliterationStyle    = TransliterationStyleCodes.parse(reader.getValue()); break;
            }
        }
        // Returns the reader to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public TextStyleElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public TextStyleElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // The lists are created here, and parseElement and addTextContent add to them without a
        // null check. transliterationFormat "1" and SHORT are the values writeElement leaves out.
        volatileFlag         = -1;
        transliterationFormat = "1";
        transliterationStyle  = SHORT;
        textContents         = new List<NamedValue>();
        styleMaps            = new List<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        // create() goes through addTextProperties, so a second call through this factory throws
        // instead of replacing.
        textPropertiesFactory = new TextProperties.TextPropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextPropertiesInternal()";
            }

            @Override
            public TextProperties create()
            {
                return addTextProperties();
            }
        };

        textPropertiesSetter = new TextProperties.TextPropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };

        // The element name is passed to addTextContent, which accepts only "text-content" or
        // "text".
        textContentFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextContentAndTextInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                return addTextContent(elementName);
            }
        };

        // The map adder and setter supply only an identifier string here.
        styleMapFactory = new ConditionalStyleElement.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddMapInternal()";
            }
        };

        styleMapSetter = new ConditionalStyleElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // style:name is written with no null check, unlike the attributes after it.
        writer.writeUriAttribute("style:name", styleName);

        // language, country and the transliteration attributes each first declare the text
        // namespace under odftext when no prefix is bound to it.
        if (language != null)
        {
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
            // A title instead triggers a declaration of the XML Schema namespace under the xs
            // prefix.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

            writer.writeUriAttribute("number:title", title);
        }

        if (volatileFlag != -1)
            writer.writeUriAttribute("style:volatile",
                volatileFlag == 1 ? "true" : "false");

        // The default "1" is omitted; any other format string, for example "A", is written as is.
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

        if (transliterationStyle != SHORT)
            writer.writeUriAttribute("number:transliteration-style",
                TransliterationStyleCodes.format(transliterationStyle));

        // Written under the style prefix as text-properties, ahead of all text content and maps.
        if (textProperties != null)
            textProperties.writeElement("style", writer, "text-properties");

        Iterator<NamedValue> it = textContents.iterator();
        try
        {
            while (it.hasNext())
            {
                NamedValue entry = it.next();

                // Index 1 writes the stored TextContentElement under the number prefix, and index
                // 2 writes the stored string as a number:text element. An entry with any other
                // name produces no output.
                switch (ATTRIBUTE_NAMES.indexOf(entry.getName()))
                {
                    case 1:
                        ((TextContentElement)entry.getValue())
                            .writeElement("number", writer, entry.getName());
                        break;
                    case 2:
                        writeTextElement("number", writer, "text",
                            (String)entry.getValue(), false);
                        break;
                }
            }
        }
        finally
        {
            // Runs in finally so a disposable iterator is released even if writing throws.
            if (TypeCasts.isDisposableIterator(it, IDisposable.class))
                ((IDisposable)it).dispose();
        }

        Iterator<ConditionalStyleElement> mapIt = styleMaps.iterator();
        try
        {
            while (mapIt.hasNext())
                mapIt.next().writeElement("style", writer, "map");
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(mapIt, IDisposable.class))
                ((IDisposable)mapIt).dispose();
        }

        writer.writeEndElement();
    }

    private TextProperties addTextProperties()
    {
        // Allows at most one text-properties through this path; a second call throws.
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");

        textProperties = new TextProperties();
        return textProperties;
    }

    private NamedValue addTextContent(String elementName)
    {
        NamedValue entry;
        // For example, addTextContent("text") appends ("text", "") and returns that entry. "map",
        // an attribute name, or any unknown name throws.
        switch (ATTRIBUTE_NAMES.indexOf(elementName))
        {
            case 1:
                entry = new NamedValue("text-content", new TextContentElement());
                break;
            case 2:
                entry = new NamedValue("text", StringHelper.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
        }
        textContents.addItem(entry);
        return entry;
    }
}
