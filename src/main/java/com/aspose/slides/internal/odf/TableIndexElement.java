/*
 * Reads and writes a table-index element. readAttributes fills the style name, name, protected
 * flag and protection key from the start tag; parseElement builds a table-index-source child and
 * an index-body child from matching child elements and skips the rest. writeElement writes the
 * attributes, then both children with the prefix "text". createChildren gives both children
 * default instances, and reset marks the protected flag unset with -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIndexElement extends ElementBase3 {
    private String styleName;

    private String name;

    /**
     * -1 means absent; writeElement writes 1 as "true" and any other value as "false".
     */
    private byte protectedFlag;

    private String protectionKey;

    private TableIndexSource sourceElement;

    private IndexBody bodyElement;

    /**
     * Child names sit at indexes 0 and 1 and attribute names at 2 to 5; the switch cases in
     * parseElement and readAttributes depend on this order.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("table-index-source", "index-body", "text:style-name","text:name","text:protected","text:protection-key");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the loop must not run or it would read on into the
        // following content.
        if (reader.isEmptyElement()) return;
        boolean proceeded = false;
        // after skip() the reader already sits on the next node, so it is not read again
        while ((proceeded && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            proceeded = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child's constructor parses from the current node; a repeated child
                    // replaces the earlier one.
                    sourceElement = new TableIndexSource(reader);
                    break;
                case 1:
                    bodyElement = new IndexBody(reader);
                    break;
                default:
                    // Unknown children are skipped with all their descendants.
                    reader.skip();
                    proceeded = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // The name as written is tried first, then the name from qualifiedName; a name that
            // matches index 0 or 1 reaches the default branch and is ignored.
            switch (attributeNames.indexOf(reader.getName())) {
            case 2:
                styleName = reader.getValue();
                break;

            case 3:
                name = reader.getValue();
                break;

            case 4:
                protectedFlag = parseTriState(reader.getValue());
                break;

            case 5:
                protectionKey = reader.getValue();
                break;

            default:
                handled = false;
                break;
            }

            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    protectedFlag = parseTriState(reader.getValue());
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
                default:
                    break;
                }
            }
        }
        // Moves the cursor back from the attributes to the element, so the empty-element test and
        // later reads start from the element.
        reader.moveToElement();
    }

    public TableIndexElement(XmlReader reader) {
        parseFrom(reader);
    }

    public TableIndexElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        protectedFlag = (byte) -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
        // writeElement calls both children without a null check, and these default instances give
        // it objects to call.
        sourceElement = new TableIndexSource();
        bodyElement = new IndexBody();
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, final String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        if ( styleName != null ) writer.writeUriAttribute("text:style-name", styleName);
        // Written without a check, unlike the optional attributes around it.
        writer.writeUriAttribute("text:name", name);
        if ( protectedFlag != -1 ) writer.writeUriAttribute("text:protected", (protectedFlag == 1) ? "true" : "false");
        if ( protectionKey != null ) writer.writeUriAttribute("text:protection-key", protectionKey);
        // The children follow all attributes, source first and body second.
        sourceElement.writeElement("text", writer, "table-index-source");
        bodyElement.writeElement("text", writer, "index-body");
        writer.writeEndElement();
    }
}
