/*
 * Reads and writes one element that carries a condition, a string value, an optional hidden flag
 * and text content. The XmlReader constructor passes the reader to the inherited parseFrom.
 * parseElement is the override that first consumes attributes through readAttributes, then walks
 * the children, skipping nested elements whole and joining text into contentText. writeElement
 * emits those same four fields under whatever namespace and local name the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalStringElement extends ElementBase3 {
    private String conditionValue;
    private String stringValue;
    /**
     * Three-way flag: reset sets -1 to mean absent, otherwise it holds what parseTriState
     * returned. writeElement writes "true" for 1 and "false" for any other value.
     */
    private byte hiddenState;
    private String contentText;

    private void readAttributes(XmlReader reader) {
        // Each attribute is looked up first by the name the reader reports and, only on a miss, by
        // the name from qualifiedName, so either form reaches the same field; names still
        // unmatched are ignored.
        for(; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            switch(attributeNames.lookup(reader.getName())) {
                case 0:
                    conditionValue = reader.getValue();
                    break;
                case 1:
                    stringValue = reader.getValue();
                    break;
                case 2:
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
                        stringValue = reader.getValue();
                        break;
                    case 2:
                        hiddenState = parseTriState(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so isEmptyElement and the
        // child loop test the element itself.
        reader.moveToElement();
    }

    public ConditionalStringElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ConditionalStringElement() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        // reader.skip() already leaves the reader on the node after the skipped subtree, so while
        // wasEndElement is set the loop examines that node without calling read(), unless the
        // stream has ended. Example: in <e>a<x/>b</e>, x is skipped, the reader lands on b, and
        // contentText becomes "ab".
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        wasEndElement = true;
                        continue;
                }
            }
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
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
        // Condition and string value are written without a null check, while the hidden flag is
        // left out as long as it is still -1.
        writer.writeUriAttribute("text:condition", conditionValue);
        writer.writeUriAttribute("text:string-value", stringValue);
        if (hiddenState != -1)
            writer.writeUriAttribute("text:is-hidden", hiddenState == 1 ? "true" : "false");
        if (contentText != null)
            writer.writeString(contentText);
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "text:condition", "text:string-value", "text:is-hidden" );
}
