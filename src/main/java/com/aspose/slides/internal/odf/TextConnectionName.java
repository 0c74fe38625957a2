/*
 * Holds one element with a text:connection-name attribute and its character content.
 * parseAttributes stores the attribute, and parseElement gathers text and whitespace nodes into
 * content while skipping child elements. writeElement emits the attribute followed by that text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextConnectionName extends ElementBase3 {
    private String connectionName;
    /**
     * Stays null until a text or whitespace node is read; while it is null, writeElement writes no
     * text.
     */
    private String content;
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:connection-name");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // isEmpty is set when skip() has already moved the reader to the next node
        boolean isEmpty = false;
        // node types: 1 = element, 15 = end element
        while ((isEmpty && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                        || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isEmpty = false;

            if (reader.getNodeType() == XmlReader.ELEMENT) {

                int attributeId = attributeLookup.indexOf(reader.getLocalName());
                // Every child element is skipped. continue jumps straight to the loop test,
                // bypassing the text check below; otherwise that check would see the node skip()
                // landed on now and again in the next pass, appending it twice.
                switch (attributeId) {
                    default:
                        reader.skip();
                        isEmpty = true;
                        continue;
                }
            }

            // text, whitespace and significant whitespace nodes
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Pieces are appended in document order. For content a<x/>b, "a" is added, x and
                // anything inside it are skipped, then "b" is added.
                content = com.aspose.slides.ms.System.StringHelper.concat6(content, reader.getValue());
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue; // skip namespace declarations
            }

            boolean handled = true;
            // Only the exact name "text:connection-name" matches on the first lookup; any other
            // name falls through to the inherited qualifiedName.
            switch (attributeLookup.indexOf(reader.getName())) {
                case 0:
                    connectionName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // retry with the resolved attribute name
                switch (attributeLookup.indexOf(qualifiedName(reader))) {
                    case 0:
                        connectionName = reader.getValue();
                        continue;
                    default:
                        continue;
                }
            }
        }

        // Returns to the element node so that parseElement's isEmptyElement check reads the
        // element, not the last attribute.
        reader.moveToElement();
    }

    public TextConnectionName(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public TextConnectionName() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // nothing to do
    }

    @Override
    protected void initDelegates() {
        // there is no children
    }

    @Override
    protected void createChildren() {
        // nothing to do
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
            String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // The attribute is written unconditionally, even when no connection name was parsed.
        writer.writeAttributeString("text:connection-name", connectionName);
        if (content != null)
            writer.writeString(content);
        writer.writeEndElement();
    }
}
