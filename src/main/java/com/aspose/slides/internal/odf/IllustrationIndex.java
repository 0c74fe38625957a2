/*
 * Reads and writes an index element that has style, name and protection attributes plus two child
 * parts: an IllustrationIndexSource and an IndexBody. parseElement takes the attributes, then
 * builds each child from the reader when its element name turns up and skips any other element.
 * writeElement writes the attributes and then both children in fixed order, source before body,
 * under the text namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IllustrationIndex extends ElementBase3 {
    private String styleName;
    private String name;
    /**
     * -1 means no protected attribute was read; reset restores that value, and writeElement skips
     * the attribute while it holds.
     */
    private byte protectedState;
    private String protectionKey;
    private IllustrationIndexSource indexSource;
    private IndexBody indexBody;

    private void readAttributes(XmlReader reader) {
        for(; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            // Indices 0 and 1 of the shared table are the child element names, so attribute cases
            // start at 2. For example, "text:name" resolves to 3 and sets name.
            switch(attributeNames.lookup(reader.getName())) {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    protectedState = parseTriState(reader.getValue());
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
                default:
                    recognized = false;
            }
            if (!recognized) {
                switch(attributeNames.lookup(qualifiedName(reader))) {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        protectedState = parseTriState(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public IllustrationIndex(XmlReader reader) {
        parseFrom(reader);
    }

    public IllustrationIndex() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        // Only a skipped element sets wasEndElement; in that case the node after the skipped
        // subtree is examined without another read(). After a child constructor returns, read()
        // advances as usual.
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Element names are looked up in the same table as the attributes. A matching
                // child replaces whatever object the field held before, and a repeated child keeps
                // only its last occurrence.
                switch(attributeNames.lookup(reader.getName())) {
                    case 0:
                        indexSource = new IllustrationIndexSource(reader);
                        break;
                    case 1:
                        indexBody = new IndexBody(reader);
                        break;
                    default:
                        reader.skip();
                        wasEndElement = true;
                        break;
                }
            }
        }
    }

    @Override protected void reset() {
        protectedState = -1;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {
        // writeElement calls both children without a null check, so empty instances give it
        // something to write when no child was parsed into these fields.
        indexSource = new IllustrationIndexSource();
        indexBody = new IndexBody();
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);
        // Name is written on every call, while style name and protection key are written only when
        // non-null.
        writer.writeUriAttribute("text:name", name);
        if (protectedState != -1)
            writer.writeUriAttribute("text:protected", protectedState == 1 ? "true" : "false");
        if (protectionKey != null)
            writer.writeUriAttribute("text:protection-key", protectionKey);
        indexSource.writeElement("text", writer, "illustration-index-source");
        indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "illustration-index-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key" );
}
