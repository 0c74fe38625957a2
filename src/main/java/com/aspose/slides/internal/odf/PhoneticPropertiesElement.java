/*
 * Reads and writes phonetic properties: a font id held as an unsigned 32-bit value, plus type and
 * alignment codes. readAttributes fills the fields and parseElement skips every child element.
 * writeElement always writes fontId, but writes type and alignment only when they differ from the
 * defaults set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PhoneticPropertiesElement extends ElementBase3 {
    /**
     * Masked to its low 32 bits on every parse; reset gives it no default, so writeElement has
     * nothing to compare it with and always writes it.
     */
    private long fontId;

    private int type;

    private int alignment;

    /**
     * Default codes assigned by reset and tested by writeElement.
     */
    public static final int typeFullwidthKatakana = PhoneticTypeValues.parse("fullwidthKatakana");

    public static final int alignmentLeft = PhoneticAlignmentValues.parse("left");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "fontId", "type", "alignment");

    @Override
    protected void parseElement(XmlReader firstArgument) {
        String localName = firstArgument.getLocalName();
        readAttributes(firstArgument);
        if (firstArgument.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node
        boolean readNext = false;
        do {
            if ((!readNext || firstArgument.isEof()) && !firstArgument.read()) {
                break;
            }
            readNext = false;
            switch (firstArgument.getNodeType()) {
                case XmlReader.ELEMENT:
                    // No child element is recognised, so every child is skipped; readNext keeps
                    // the next pass from calling read() past the node where skip() left the
                    // reader.
                    int elementIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getLocalName());
                    switch (elementIndex) {
                        default:
                            firstArgument.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(firstArgument.getLocalName(), localName)) {
                        return;
                    }
            }
        } while (true);
    }

    private void readAttributes(XmlReader firstArgument) {
        int attributeIndex;
        while (firstArgument.moveToNextAttribute()) {
            if ("xmlns".equals(firstArgument.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The exact name is tried first, then the qualifiedName form; unmatched attributes are
            // ignored and repeated ones overwrite earlier values.
            switch ((attributeIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getName()))) {
                case 0:
                    fontId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 1:
                    type = PhoneticTypeValues.parse((firstArgument.getValue()));
                    break;
                case 2:
                    alignment = PhoneticAlignmentValues.parse((firstArgument.getValue()));
                    break;
                default:
                    handled = false;
            }
            if (!handled) {
                // Retry with the prefixed attribute name
                attributeIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(firstArgument));
                switch (attributeIndex) {
                    case 0:
                        fontId = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 1:
                        type = PhoneticTypeValues.parse((firstArgument.getValue()));
                        break;
                    case 2:
                        alignment = PhoneticAlignmentValues.parse((firstArgument.getValue()));
                        break;
                }
            }
        }
        // Returns to the element node so that the isEmptyElement check in parseElement reads the
        // element and not the last attribute.
        firstArgument.moveToElement();
    }

    public PhoneticPropertiesElement(XmlReader firstArgument) {
        parseFrom(firstArgument);
    }

    public PhoneticPropertiesElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only type and alignment get defaults; fontId is not touched.
        type = typeFullwidthKatakana;
        alignment = alignmentLeft;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(uri, elementName, null);
        // Written unconditionally through uintToString, e.g. a parsed fontId of 3 writes
        // fontId="3".
        writer.writeUriAttribute("fontId", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(fontId));
        // A type equal to typeFullwidthKatakana is left out, as is an alignment equal to
        // alignmentLeft.
        if (type != typeFullwidthKatakana) {
            writer.writeUriAttribute("type", PhoneticTypeValues.format(type));
        }
        if (alignment != alignmentLeft) {
            writer.writeUriAttribute("alignment", PhoneticAlignmentValues.format(alignment));
        }
        writer.writeEndElement();
    }

    /**
     * Abstract delegate type whose invoke receives a phonetic properties element.
     */
    public static abstract class PhoneticPropertiesVisitor extends DelegateBase {
        public abstract void invoke(PhoneticPropertiesElement element);
    }

    /**
     * Delegate type that declares no members of its own.
     */
    public static abstract class PhoneticPropertiesCallback extends DelegateBase {
    }
}
