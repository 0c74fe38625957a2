/*
 * Models a time-format element: its attributes, one optional text-properties child, an ordered mix
 * of hours, am-pm, minutes, seconds and text children, and a list of map children. parseElement
 * reads attributes through parseAttributes, then walks the children up to the matching end tag,
 * building each known child from the reader. addChild and createTextProperties build the same
 * children empty; the create methods of two delegates set up in initDelegates forward to them.
 * writeElement writes the attributes that differ from the defaults set in reset, then
 * text-properties, then the ordered children, then the maps. As a result, text-properties and the
 * maps move to fixed positions, while the time parts and texts keep their relative order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TextPropertiesElement extends ElementBase3
{
    /**
     * Set to true by reset, and written only when false.
     */
    private boolean truncateOnOverflow;
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Tri-state flag. The -1 from reset means absent, 1 writes "true", and any other value writes
     * "false".
     */
    private byte volatileFlag;
    /**
     * Written only when it differs from "1", the value reset stores.
     */
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    /**
     * Holds a TransliterationStyleCodes code. It is written only when it differs from
     * defaultTransliterationStyle.
     */
    private int transliterationStyle;
    /**
     * Holds a FormatSourceCodes code. It is written only when it differs from defaultFormatSource.
     */
    private int formatSource;
    /**
     * Holds at most one object. createTextProperties refuses a second one, while parsing a second
     * text-properties element simply replaces the first.
     */
    private TextProperties textProperties;
    /**
     * Time parts and literal texts in order, each tagged with its element name. writeElement
     * dispatches on that name to cast the value back to its concrete type.
     */
    private List<NamedValue> children;
    /**
     * Kept apart from children, so a map's position among the time parts is not preserved on
     * output.
     */
    private List<ConditionalStyleElement> maps;


    /**
     * Indexes 0 to 6 are child element names and 7 to 17 are attribute names, in the same order as
     * the names in the static table. The same indexes select the cases in parseElement,
     * parseAttributes, writeElement and addChild.
     */
    static final class PropertyNames
    {
        public static final int TextProperties = 0;
        public static final int Hours = 1;
        public static final int AmPm = 2;
        public static final int Minutes = 3;
        public static final int Seconds = 4;
        public static final int Text = 5;
        public static final int Map = 6;
        public static final int truncateOnOverflow = 7;
        public static final int styleName = 8;
        public static final int language = 9;
        public static final int country = 10;
        public static final int title = 11;
        public static final int volatileFlag = 12;
        public static final int transliterationFormat = 13;
        public static final int transliterationLanguage = 14;
        public static final int transliterationCountry = 15;
        public static final int transliterationStyle = 16;
        public static final int formatSource = 17;
    }


    /**
     * Must be entered on the element's start tag. Each recognized child is built from the reader
     * while it is on that child's start tag.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes
        parseAttributes(reader);
        // Elements
        if (reader.isEmptyElement())
            return;
        // Set after skip(), which already leaves the reader on the next node. The loop condition
        // then handles that node without calling read(), which would drop it. At end of file the
        // condition falls back to read() and the loop ends.
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equals(reader.getLocalName(),
                elementName))
                break;
            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A child whose name maps to an attribute index, or to no index, reaches default
                // and is skipped whole.
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
                    case PropertyNames.TextProperties:
                    {
                        // A second text-properties child overwrites the first, since this is a
                        // plain assignment.
                        textProperties = new TextProperties(reader);
                        break;
                    }

                    case PropertyNames.Hours:
                    {
                        NumberStyleShort hoursStyle = new NumberStyleShort(reader);
                        // The stored name must equal a table entry, because writeElement looks it
                        // up again to choose the cast.
                        children.addItem(new NamedValue("hours", hoursStyle));
                        break;
                    }

                    case PropertyNames.AmPm:
                    {
                        WrapperElement amPm = new WrapperElement(reader);
                        children.addItem(new NamedValue("am-pm", amPm));
                        break;
                    }

                    case PropertyNames.Minutes:
                    {
                        NumberStyleSimple minutesStyle = new NumberStyleSimple(reader);
                        children.addItem(new NamedValue("minutes", minutesStyle));
                        break;
                    }

                    case PropertyNames.Seconds:
                    {
                        NumberStyleElement2 secondsStyle = new NumberStyleElement2(reader);
                        children.addItem(new NamedValue("seconds", secondsStyle));
                        break;
                    }

                    case PropertyNames.Text:
                    {
                        // Unless the element is empty, steps from the start tag to its content node
                        // and keeps that node's value. The loop's next read() then moves past that node.
                        String text = StringHelper.EMPTY;
                        if (!reader.isEmptyElement())
                        {
                            reader.read();
                            text = reader.getValue();
                        }
                        children.addItem(new NamedValue("text", text));
                        break;
                    }

                    case PropertyNames.Map:
                    {
                        ConditionalStyleElement map = new ConditionalStyleElement(reader);
                        maps.addItem(map);
                        break;
                    }

                    default:
                    {
                        reader.skip();
                        needRead = true;
                        break;
                    }
                }
            }
        }
    }


    /**
     * Copies each recognized attribute into its field. The local name is tried first, then the
     * name returned by qualifiedName(reader). Names matching neither lookup are ignored, and xmlns
     * declarations are passed over.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean mustCheckName = false;
            switch (propertyNames.indexOf(reader.getLocalName()))
            {
                case PropertyNames.truncateOnOverflow:
                {
                    truncateOnOverflow = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.styleName:
                {
                    styleName = reader.getValue();
                    break;
                }

                case PropertyNames.language:
                {
                    language = reader.getValue();
                    break;
                }

                case PropertyNames.country:
                {
                    country = reader.getValue();
                    break;
                }

                case PropertyNames.title:
                {
                    title = reader.getValue();
                    break;
                }

                case PropertyNames.volatileFlag:
                {
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                }

                case PropertyNames.transliterationFormat:
                {
                    transliterationFormat = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationLanguage:
                {
                    transliterationLanguage = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationCountry:
                {
                    transliterationCountry = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationStyle:
                {
                    // The XML string becomes an integer code, and writeElement turns it back with
                    // toXmlValue.
                    transliterationStyle = TransliterationStyleCodes.fromXmlValue(reader.getValue());
                    break;
                }

                case PropertyNames.formatSource:
                {
                    formatSource = FormatSourceCodes.fromXmlValue(reader.getValue());
                    break;
                }

                default:
                {
                    mustCheckName = true;
                    break;
                }
            }
            if (!mustCheckName)
                continue;
            // Retry with the resolved attribute name
            switch (propertyNames.indexOf(qualifiedName(reader)))
            {
                case PropertyNames.truncateOnOverflow:
                {
                    truncateOnOverflow = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.styleName:
                {
                    styleName = reader.getValue();
                    break;
                }

                case PropertyNames.language:
                {
                    language = reader.getValue();
                    break;
                }

                case PropertyNames.country:
                {
                    country = reader.getValue();
                    break;
                }

                case PropertyNames.title:
                {
                    title = reader.getValue();
                    break;
                }

                case PropertyNames.volatileFlag:
                {
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                }

                case PropertyNames.transliterationFormat:
                {
                    transliterationFormat = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationLanguage:
                {
                    transliterationLanguage = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationCountry:
                {
                    transliterationCountry = reader.getValue();
                    break;
                }

                case PropertyNames.transliterationStyle:
                {
                    transliterationStyle = TransliterationStyleCodes.fromXmlValue(reader.getValue());
                    break;
                }

                case PropertyNames.formatSource:
                {
                    formatSource = FormatSourceCodes.fromXmlValue(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the attribute it stopped on to the element node, so that
        // isEmptyElement and the child loop in parseElement act on the element.
        reader.moveToElement();
    }


    /**
     * The default codes are computed before any instance exists, so reset and writeElement compare
     * against the same values. The order of names in the table defines the PropertyNames indexes.
     */
    static
    {
        defaultTransliterationStyle = TransliterationStyleCodes.fromXmlValue("short");
        defaultFormatSource = FormatSourceCodes.fromXmlValue("fixed");
        propertyNames = new AttributeNameTable("text-properties", "hours", "am-pm", "minutes", "seconds", "text", "map",
            "number:truncate-on-overflow", "style:name", "number:language", "number:country",
            "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language",
            "number:transliteration-country", "number:transliteration-style", "number:format-source");
    }


    public TextPropertiesElement(XmlReader reader)
    {
        super();

        parseFrom(reader);
    }


    public TextPropertiesElement()
    {
        super();

        initDefaults();
    }


    /**
     * Fields not set here, such as styleName, language and country, keep null for a new object.
     * Null keeps those attributes out of the output.
     */
    @Override
    protected void reset()
    {
        truncateOnOverflow = true;
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = TextPropertiesElement.defaultTransliterationStyle;
        formatSource = TextPropertiesElement.defaultFormatSource;
        children = new List<NamedValue>();
        maps = new List<ConditionalStyleElement>();
    }


    /**
     * The create method of addTextPropertiesDelegate forwards to createTextProperties, and the
     * create method of addTimeAndTextDelegate forwards to addChild. The other three delegates only
     * report an identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addTextPropertiesDelegate =
            new TextProperties.TextPropertiesFactory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTextPropertiesInternal()";
                }


                @Override
                public TextProperties create()
                {
                    return createTextProperties();
                }
            };
        setTextPropertiesDelegate =
            new TextProperties.TextPropertiesSetter()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
                }
            };
        addTimeAndTextDelegate =
            new NamedValue.Factory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTimeAndTextInternal(System.String)";
                }


                @Override
                public NamedValue create(String name)
                {
                    return addChild(name);
                }
            };
        addMapDelegate =
            new ConditionalStyleElement.Adder()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddMapInternal()";
                }
            };
        appendMapDelegate =
            new ConditionalStyleElement.Setter()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
                }
            };
    }


    @Override
    protected void createChildren()
    {
    }


    /**
     * Writes the start tag, then the attributes, then text-properties, the ordered children and
     * the maps, and finally the end tag. Most attributes are written only when they differ from
     * the defaults. Before some of them, a namespace is declared under a fixed prefix if the
     * writer has no prefix for that URI.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (!truncateOnOverflow)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            // This branch runs only when the value is false, so the value written is always
            // "false".
            writer.writeUriAttribute("number:truncate-on-overflow", truncateOnOverflow ? "true" : "false");
        }
        // style:name is written every time, with no null or default test.
        writer.writeUriAttribute("style:name", styleName);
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
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:title", title);
        }
        // Example: -1 writes nothing, 1 writes "true", and 0 writes "false".
        if (volatileFlag != -1)
            writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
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
        // These two attributes are compared against the static default codes and written without a
        // namespace declaration.
        if (transliterationStyle != TextPropertiesElement.defaultTransliterationStyle)
            writer.writeUriAttribute("number:transliteration-style",
                TransliterationStyleCodes.toXmlValue(transliterationStyle));
        if (formatSource != TextPropertiesElement.defaultFormatSource)
            writer.writeUriAttribute("number:format-source", FormatSourceCodes.toXmlValue(formatSource));
        // Text-properties always follows the attributes, whatever its position was in the parsed
        // document.
        if (textProperties != null)
            textProperties.writeElement("style", writer, "text-properties");
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue)iterator.next();
                // Children come only from parseElement and addChild, both of which use just these
                // five names, so each child matches one case.
                switch (propertyNames.indexOf(child.getName()))
                {
                    case PropertyNames.Hours:
                    {
                        ((NumberStyleShort)child.getValue()).writeElement("number", writer, child.getName());
                        break;
                    }

                    case PropertyNames.AmPm:
                    {
                        ((WrapperElement)child.getValue()).writeElement("number", writer, child.getName());
                        break;
                    }

                    case PropertyNames.Minutes:
                    {
                        ((NumberStyleSimple)child.getValue()).writeElement("number", writer, child.getName());
                        break;
                    }

                    case PropertyNames.Seconds:
                    {
                        ((NumberStyleElement2)child.getValue()).writeElement("number", writer, child.getName());
                        break;
                    }

                    case PropertyNames.Text:
                    {
                        // A text child stores a String, and that String is handed to
                        // writeTextElement rather than to a child element's writer.
                        writeTextElement("number", writer, "text", ((String)child.getValue()), false);
                        break;
                    }
                }
            }
        }
        finally
        {
            // Disposes the iterator when it implements IDisposable, including when a child write
            // throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        // Maps are written after all time parts and texts.
        Iterator mapIterator = maps.iterator();
        try
        {
            while (mapIterator.hasNext())
                ((ConditionalStyleElement)mapIterator.next()).writeElement("style", writer, "map");
        }
        finally
        {
            if (TypeCasts.isInstanceOf(mapIterator, IDisposable.class))
                ((IDisposable)mapIterator).dispose();
        }
        writer.writeEndElement();
    }


    /**
     * Builds the single text-properties child on demand and returns it for the caller to fill. A
     * second call throws, because one was already created or parsed.
     */
    private TextProperties createTextProperties()
    {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }


    /**
     * Creates an empty child for a name, appends it after the existing children and returns it for
     * the caller to fill. Example: addChild("minutes") followed by addChild("text") writes minutes
     * before text. Any other name, including "map" and "text-properties", throws "Wrong element: "
     * followed by the name.
     */
    private NamedValue addChild(String name)
    {
        NamedValue child;
        switch (propertyNames.indexOf(name))
        {
            case PropertyNames.Hours:
            {
                child = new NamedValue("hours", new NumberStyleShort());
                break;
            }

            case PropertyNames.AmPm:
            {
                child = new NamedValue("am-pm", new WrapperElement());
                break;
            }

            case PropertyNames.Minutes:
            {
                child = new NamedValue("minutes", new NumberStyleSimple());
                break;
            }

            case PropertyNames.Seconds:
            {
                child = new NamedValue("seconds", new NumberStyleElement2());
                break;
            }

            case PropertyNames.Text:
            {
                // A new text child starts as the empty string.
                child = new NamedValue("text", StringHelper.EMPTY);
                break;
            }

            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
            }
        }
        children.addItem(child);
        return child;
    }


    private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private NamedValue.Factory addTimeAndTextDelegate;
    private ConditionalStyleElement.Adder addMapDelegate;
    private ConditionalStyleElement.Setter appendMapDelegate;
    /**
     * Both defaults are the codes for "short" and "fixed", computed once in the static block.
     * reset stores them, and writeElement omits any value equal to them.
     */
    public static final int defaultTransliterationStyle;
    public static final int defaultFormatSource;
    private static final AttributeNameTable propertyNames;
}
