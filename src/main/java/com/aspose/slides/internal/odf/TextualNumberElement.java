/*
 * Reads and writes a number-format element that carries only attributes: textual and
 * possessive-form flags, a style code and a calendar name. parseElement copies the attributes
 * through parseAttributes, then skips every child element up to the matching end tag. writeElement
 * emits each attribute only when it differs from the defaults set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextualNumberElement extends ElementBase3
{
    private boolean textual;
    private boolean possessiveForm;
    /**
     * Holds a NumberStyleCodes code, starting at the code for "short". It is written only when it
     * differs from that code.
     */
    private int numberStyle;
    /**
     * Stays null unless the attribute is read, and null keeps it out of the output.
     */
    private String calendar;


    /**
     * Each index is a name's position in the static table, and all four names are attributes.
     */
    static final class PropertyNames
    {
        public static final int textual = 0;
        public static final int possessiveForm = 1;
        public static final int numberStyle = 2;
        public static final int calendar = 3;
    }


    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes
        parseAttributes(reader);
        // Elements
        if (reader.isEmptyElement())
            return;
        // After skip() the reader is already on the next node, so the loop condition handles that
        // node without calling read(). At end of file it falls back to read(), which ends the
        // loop.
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
                // The switch has only a default case, so every child element is skipped with its
                // whole subtree.
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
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
     * name returned by qualifiedName(reader). Unknown names and xmlns declarations are ignored.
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
                case PropertyNames.textual:
                {
                    textual = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.possessiveForm:
                {
                    possessiveForm = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.numberStyle:
                {
                    numberStyle = NumberStyleCodes.fromXmlValue(reader.getValue());
                    break;
                }

                case PropertyNames.calendar:
                {
                    calendar = reader.getValue();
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
                case PropertyNames.textual:
                {
                    textual = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.possessiveForm:
                {
                    possessiveForm = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                case PropertyNames.numberStyle:
                {
                    numberStyle = NumberStyleCodes.fromXmlValue(reader.getValue());
                    break;
                }

                case PropertyNames.calendar:
                {
                    calendar = reader.getValue();
                    break;
                }
            }
        }
        // Puts the reader back on the element node, so that isEmptyElement in parseElement tests
        // the element and not an attribute.
        reader.moveToElement();
    }


    /**
     * The default code is computed before any instance exists, so reset and writeElement compare
     * against the same value.
     */
    static
    {
        defaultNumberStyle = NumberStyleCodes.fromXmlValue("short");
        propertyNames = new AttributeNameTable("number:textual", "number:possessive-form", "number:style",
            "number:calendar");
    }


    public TextualNumberElement(XmlReader reader)
    {
        super();

        parseFrom(reader);
    }


    public TextualNumberElement()
    {
        super();

        initDefaults();
    }


    /**
     * Both flags become false, and the writer emits them only when true.
     */
    @Override
    protected void reset()
    {
        textual = false;
        possessiveForm = false;
        numberStyle = TextualNumberElement.defaultNumberStyle;
    }


    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void createChildren()
    {
    }


    /**
     * Example: after reset, with possessive-form read as true and calendar read as a name, only
     * number:possessive-form="true" and number:calendar with that name are written.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (textual)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:textual", textual ? "true" : "false");
        }
        if (possessiveForm)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:possessive-form", possessiveForm ? "true" : "false");
        }
        if (numberStyle != TextualNumberElement.defaultNumberStyle)
            writer.writeUriAttribute("number:style", NumberStyleCodes.toXmlValue(numberStyle));
        // Calendar declares the datastyle namespace under the odfnum prefix when the writer has no
        // prefix for it, while both flags declare the text namespace instead.
        if (calendar != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
                writer.writeAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            writer.writeUriAttribute("number:calendar", calendar);
        }
        writer.writeEndElement();
    }


    public static final int defaultNumberStyle;
    private static final AttributeNameTable propertyNames;
}
