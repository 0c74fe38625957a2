/*
 * Holds the spid and bmkName attributes of one element. parseElement reads them in readAttributes
 * and then skips any child nodes up to the matching end tag, and writeElement emits both as
 * attributes of an empty element under the given prefix and tag name. The reader constructor fills
 * the object through parseFrom, and the no-argument constructor goes through initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BookmarkAttributes extends ElementBase3 {
    private long spid;

    private String bmkName;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("spid",
            "bmkName");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // After skip() the reader already sits on the next node, so a true elementDefined replaces
        // one read() call. Otherwise read() advances, and a false result at end of input stops the
        // loop. The loop also stops at an end tag whose local name equals endName.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementDefined = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = true;
            // The name is matched first as getName gives it and, only on a miss, as qualifiedName
            // gives it. Index 0 means spid and 1 means bmkName; any other attribute is dropped.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    // spid is an unsigned 32-bit value
                    spid = XmlValueConverter.toUInt32(
                            reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 1:
                {
                    bmkName = reader.getValue();
                    break;
                }
                default:
                {
                    isKnownAttribute = false;
                    break;
                }
            }

            if (!isKnownAttribute) {
                switch (ATTRIBUTE_KEYS.indexOf(qualifiedName(reader))) {
                    case 0:
                    {
                        spid = XmlValueConverter.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 1:
                    {
                        bmkName = reader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Moves the reader off the last attribute and back to the element node, which the
        // isEmptyElement check in parseElement depends on.
        reader.moveToElement();
    }


    public BookmarkAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public BookmarkAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String serializationBase, com.aspose.slides.internal.markup.UriMappingWriter writer, String tagName) {
        writer.writeStartElement(serializationBase, tagName, null);
        // Both attributes are written unconditionally, with spid formatted as an unsigned number.
        writer.writeUriAttribute("spid", XmlValueConverter.uintToString(spid));
        writer.writeUriAttribute("bmkName", bmkName);
        writer.writeEndElement();
    }
}
