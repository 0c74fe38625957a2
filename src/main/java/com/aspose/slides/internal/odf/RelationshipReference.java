/*
 * Holds one relationship id read from an r:id attribute and writes it back on an element.
 * parseElement collects the attribute through readAttributes. It then skips every child node up to
 * the element's closing tag. writeElement makes sure the relationships namespace is declared
 * before it emits the id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipReference extends ElementBase3 {
    /**
     * Stays null until an r:id attribute is read, because reset() has no field to restore.
     */
    private String relationshipId;
    /**
     * The table entry holds the full prefixed name, so the first switch hits only when
     * reader.getName() returns exactly "r:id".
     */
    private static final AttributeNameTable RELATIONSHIP_ATTRIBUTES = new AttributeNameTable("r:id");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is only read on when at the end.
        boolean isFound = false;
        // Each child element falls into the default case and is skipped, so no content inside the
        // element is kept.
        while ((isFound && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (RELATIONSHIP_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default: { reader.skip(); isFound = true; break; }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:r carry no id and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isFound = true;
            switch (RELATIONSHIP_ATTRIBUTES.indexOf(reader.getName())) {
                case 0: relationshipId = reader.getValue(); break;
                default: isFound = false; break;
            }

            if (!isFound) {
                switch (RELATIONSHIP_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                    case 0: relationshipId = reader.getValue(); break;
                }
            }
        }

        // parseElement next asks isEmptyElement and getLocalName, which must refer to the element
        // node, not to the last attribute visited.
        reader.moveToElement();
    }

    public RelationshipReference(XmlReader reader) {
        parseFrom(reader);
    }

    public RelationshipReference() {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Declare the relationships namespace when no prefix is bound to it yet.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // r:id is written without any default check, unlike the optional attributes of the sibling
        // element classes.
        writer.writeUriAttribute("r:id", relationshipId);
        writer.writeEndElement();
    }

    public static abstract class RelationshipVisitor extends Delegate {
        public abstract void visit(RelationshipReference value);
    }

    public static abstract class RelationshipDelegate extends Delegate {

    }

}
