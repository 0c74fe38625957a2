/*
 * Models the formatting attributes of an ODF number element: minimum exponent digits, decimal
 * places, minimum integer digits and grouping. Values are parsed with XmlValueConverter, and reset
 * restores them to zero and false. writeElement emits an attribute only when its field differs
 * from that default. Child elements are skipped, so a parse-write round trip keeps only these four
 * attributes, and any given as 0 or false in the input disappear on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumberFormatElement extends ElementBase3
{
    private int minExponentDigits;
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable("number:min-exponent-digits",
            "number:decimal-places", "number:min-integer-digits", "number:grouping");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the reader moves onto attributes; the loop compares end tags against it.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean advanced = false;
        // Groups as (advanced && !isEof) || read(), so a node reached by skip() is examined
        // without reading past it.
        while (advanced && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.areEqual(reader.getLocalName(), name))
                return;

            advanced = false;

            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // With only a default branch, every child element is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over. Each attribute is matched first by its name as
        // written, then by qualifiedName(reader). Unmatched attributes are dropped, and a repeated
        // one keeps its last value.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    // parseInt turns the attribute text into an int, so min-exponent-digits="2"
                    // sets the field to 2.
                    minExponentDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 1:
                    decimalPlaces = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    minIntegerDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 3:
                    grouping = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            if (recognized)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(this.qualifiedName(reader)))
            {
                case 0:
                    minExponentDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 1:
                    decimalPlaces = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    minIntegerDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 3:
                    grouping = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element so isEmptyElement and the child loop see
        // the element node.
        reader.moveToElement();
    }

    public NumberFormatElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public NumberFormatElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // These are the values writeElement treats as absent.
        minExponentDigits = 0;
        decimalPlaces     = 0;
        minIntegerDigits  = 0;
        grouping          = false;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Zero counts as unset. For example, decimalPlaces 2 is written as
        // number:decimal-places="2", while 0 produces no attribute.
        if (minExponentDigits != 0)
        {
            // Before each attribute, the text namespace is declared under the odftext prefix when
            // lookupPrefix finds no prefix bound to it.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

            writer.writeUriAttribute("number:min-exponent-digits",
                XmlValueConverter.intToString(minExponentDigits));
        }

        if (decimalPlaces != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

            writer.writeUriAttribute("number:decimal-places",
                XmlValueConverter.intToString(decimalPlaces));
        }

        if (minIntegerDigits != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

            writer.writeUriAttribute("number:min-integer-digits",
                XmlValueConverter.intToString(minIntegerDigits));
        }

        // Grouping is written only when true, so false and absent look the same on output.
        if (grouping)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

            writer.writeUriAttribute("number:grouping",
                grouping ? "true" : "false");
        }

        writer.writeEndElement();
    }
}
