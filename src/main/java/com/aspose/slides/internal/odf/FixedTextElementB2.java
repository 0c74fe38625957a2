/*
 * Reads and writes an element with an optional text:fixed flag and text content. readAttributes
 * sets the flag from the start tag, and parseElement skips child elements while concatenating text
 * and whitespace nodes in order. writeElement writes the flag only when it is not the -1 set by
 * reset, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextElementB2 extends ElementBase3 {
    /**
     * -1 marks the attribute as absent; on writing, 1 becomes "true" and any other value becomes
     * "false".
     */
    private byte fixedValue;
    /**
     * Remains null if the element held no text, so nothing is written for it.
     */
    private String textContent;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("text:fixed");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean proceeded = false;
        // after skip() the reader already sits on the next node, so it is not read again
        while ((proceeded && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            proceeded = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only "text:fixed" is in the table, so every child element takes the default
                // branch and is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        proceeded = true;
                        // After the skip the reader rests on the following node; continue goes
                        // straight to the loop test so that node is not checked both here and on
                        // the next pass, which would add its text twice.
                        continue;
                }
            }
            // Both kinds of whitespace are collected too, so the spacing is preserved on output.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                textContent = StringHelper.concat6(textContent, reader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // The name as written is looked up first, then the name from qualifiedName if the
            // first lookup fails.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    fixedValue = parseTriState(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        fixedValue = parseTriState(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the cursor back on the element after the attributes, so the empty-element test
        // applies to the element.
        reader.moveToElement();
    }

    public FixedTextElementB2(XmlReader reader) {
        parseFrom(reader);
    }

    public FixedTextElementB2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        fixedValue = (byte) -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, final String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        if (fixedValue != -1) {
            writer.writeUriAttribute("text:fixed", (fixedValue == 1) ? "true" : "false");
        }
        if (textContent != null) {
            writer.writeString(textContent);
        }
        writer.writeEndElement();
    }
}
