/*
 * Holds the five attributes of a fraction number-format element: minimum numerator, denominator
 * and integer digit counts, a fixed denominator value, and a grouping flag. Parsing converts each
 * attribute with XmlValueConverter and skips any child element. writeElement emits only the fields
 * that differ from the zero or false values set by reset. A value read as 0 or false is therefore
 * lost on a round trip: number:min-integer-digits="0" leaves integerDigits at 0, and the attribute
 * is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class FractionStyle extends ElementBase3 {
    private int numeratorDigits;
    private int denominatorDigits;
    private int denominatorValue;
    private int integerDigits;
    private boolean grouping;

    /**
     * The order sets the case numbers in readAttributes: 0 numerator digits, 1 denominator digits,
     * 2 denominator value, 3 integer digits, 4 grouping.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable keys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("number:min-numerator-digits", "number:min-denominator-digits", "number:denominator-value", "number:min-integer-digits", "number:grouping");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean readSkipped = false;

        // When skip() has already advanced the reader, read() is not called again, so the node
        // after a skipped child is not passed over.
        while ((readSkipped == true && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), closeTagName))) {
            readSkipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT /* XmlNodeType.Element */) {
                // The switch has only a default branch, so every child element is skipped whole.
                switch (keys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        readSkipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean handled = true;

        while (reader.moveToNextAttribute() == true) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The flag is set again for every attribute, so an earlier miss does not carry over to
            // the next one.
            handled = true;
            switch (keys.indexOf(reader.getName())) {
                case 0:
                    // Each integer field takes the converted attribute text directly; there is no
                    // range check here.
                    numeratorDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 1:
                    denominatorDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    denominatorValue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 3:
                    integerDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 4:
                    // The flag becomes true only when the converter reads the text as true; any
                    // value read as false is later left unwritten.
                    grouping = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // This is the same mapping, retried with qualifiedName(reader) when the reader
                // name missed the table; names missing both are ignored.
                switch (keys.indexOf(qualifiedName(reader))) {
                    case 0:
                        numeratorDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 1:
                        denominatorDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 2:
                        denominatorValue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 3:
                        integerDigits = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 4:
                        grouping = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element so parseElement can check
        // isEmptyElement.
        reader.moveToElement();
    }

    public FractionStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FractionStyle() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // These zeros also serve as the "absent" marker that writeElement tests for.
        numeratorDigits = 0;
        denominatorDigits = 0;
        denominatorValue = 0;
        integerDigits = 0;
        grouping = false;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each attribute is written only when non-zero, and before it the text namespace is
        // declared under the odftext prefix if lookupPrefix finds no prefix bound to that URI.
        if (numeratorDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            // The digit count is turned back into text with intToString; for example,
            // numeratorDigits 2 gives "2".
            writer.writeUriAttribute("number:min-numerator-digits", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(numeratorDigits));
        }

        if (denominatorDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeUriAttribute("number:min-denominator-digits", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(denominatorDigits));
        }

        if (denominatorValue != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeUriAttribute("number:denominator-value", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(denominatorValue));
        }

        // A fraction with no integer part keeps integerDigits at 0 and produces no
        // number:min-integer-digits attribute.
        if (integerDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeUriAttribute("number:min-integer-digits", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(integerDigits));
        }

        // Inside this branch grouping is true, so the value written is always "true".
        if (grouping) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeUriAttribute("number:grouping", grouping ? "true" : "false");
        }

        writer.writeEndElement();
    }
}
