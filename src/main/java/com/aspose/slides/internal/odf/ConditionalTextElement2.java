/*
 * Parses and writes an element holding a condition, an optional hidden flag and its text.
 * parseElement reads the two attributes, then collects every text and whitespace node between its
 * start and matching end tag while dropping child elements. writeElement writes the same fields
 * back under the namespace and local name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalTextElement2 extends ElementBase3 {
    private String conditionValue;
    /**
     * -1 marks the attribute as absent; any other value comes from parseTriState, and only 1 is
     * written as "true".
     */
    private byte hiddenState;
    private String contentText;

    private void readAttributes(XmlReader reader) {
        for(; reader.moveToNextAttribute(); ) {
            // A local name of xmlns marks a namespace declaration, which carries no element data.
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            switch(attributeNames.lookup(reader.getName())) {
                case 0:
                    conditionValue = reader.getValue();
                    break;
                case 1:
                    hiddenState = parseTriState(reader.getValue());
                    break;
                default:
                    recognized = false;
            }
            if (!recognized) {
                switch(attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        conditionValue = reader.getValue();
                        break;
                    case 1:
                        hiddenState = parseTriState(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public ConditionalTextElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public ConditionalTextElement2() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no text, so contentText keeps its null value and nothing is
        // written between the tags.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            // The loop ends only at an end tag whose name equals the start tag's name under
            // ordinal comparison, so the prefix must match exactly.
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds only attribute names, so every child element reaches default, is
                // skipped with its subtree, and continue keeps it out of the text test below.
                switch(attributeNames.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        wasEndElement = true;
                        continue;
                }
            }
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Text nodes are joined in document order; for "a", whitespace " " and "b" the
                // field ends as "a b".
                contentText = StringHelper.concat(contentText, reader.getValue());
            }
        }
    }

    @Override protected void reset() {
        hiddenState = -1;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        writer.writeUriAttribute("text:condition", conditionValue);
        // Condition is written unconditionally; is-hidden appears only after the flag has been set
        // to something other than -1.
        if (hiddenState != -1)
            writer.writeUriAttribute("text:is-hidden", hiddenState == 1 ? "true" : "false");
        if (contentText != null)
            writer.writeString(contentText);
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "text:condition", "text:is-hidden" );
}
