/*
 * Reads and writes an object index element: style, name and protection attributes plus an
 * ObjectIndexSource child and an IndexBody child. parseElement reads the attributes, then walks
 * the element's children, building the two known children from the reader and skipping everything
 * else. writeElement writes the attributes, then always writes source and body in that order under
 * the text namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectIndex extends ElementBase3 {
    private String styleName;
    private String name;
    /**
     * -1 marks a missing protected attribute; writeElement omits it then, and writes "true" only
     * for 1.
     */
    private byte protectedState;
    private String protectionKey;
    private ObjectIndexSource indexSource;
    private IndexBody indexBody;

    private void readAttributes(XmlReader reader) {
        for(; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean recognized = true;
            // Table indices 0 and 1 are child element names, so attribute cases start at 2;
            // "text:protection-key" is index 5.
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

    public ObjectIndex(XmlReader reader) {
        parseFrom(reader);
    }

    public ObjectIndex() {
        initDefaults();
    }

    @Override protected void parseElement(XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean wasEndElement = false;
        // A set wasEndElement means the reader already sits on an unread node, so the loop tests
        // it without calling read(); otherwise read() advances first. The loop stops at the end
        // tag matching startName or when read() returns false.
        while (wasEndElement && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getName(), startName)) {
                break;
            }
            wasEndElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The shared table resolves child element names to 0 and 1; any other element is
                // skipped along with its subtree.
                switch(attributeNames.lookup(reader.getName())) {
                    case 0:
                        indexSource = new ObjectIndexSource(reader);
                        break;
                    case 1:
                        indexBody = new IndexBody(reader);
                        // IndexBody reads its whole element and leaves the reader on the next node.
                        wasEndElement = true;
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
        // Gives writeElement, which calls both children without a null check, empty objects to
        // write when no child has been parsed into these fields.
        indexSource = new ObjectIndexSource();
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
        // The child element names are fixed here, not taken from the fields, so the output always
        // uses object-index-source and index-body.
        indexSource.writeElement("text", writer, "object-index-source");
        indexBody.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable( "object-index-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key" );
}
