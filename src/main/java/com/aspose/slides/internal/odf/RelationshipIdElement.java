/*
 * Reads and writes an element whose only data is a relationship id held in an r:id attribute.
 * Parsing reads the attributes, then walks the body and skips each child element, because the name
 * table holds no child names. Writing declares the relationships namespace under prefix r when no
 * prefix for it is in scope, then writes r:id and closes the element. The id can also be read and
 * replaced through its getter and setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipIdElement extends ElementBase3 {
    private String relationshipId;
    /**
     * Its sole entry is index 0. It is matched only against attribute names, so each child element
     * falls into the default branch of parseElement and is skipped.
     */
    private static final AttributeNameTable RELATIONSHIP_ID_ATTRIBUTES = new AttributeNameTable("r:id");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body and no end tag, so returning here keeps the loop from
        // reading past this element into its siblings.
        if (reader.isEmptyElement()) return;

        // After a skipped child the reader already stands on the next node, so no read is needed
        boolean handled = false;
        // Node type 15 is an end element, 1 an element
        while ((handled && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // The loop stops when read finds no more input, or at the end tag whose local name
            // equals this element's. handled is cleared so the next pass reads a fresh node unless
            // a skip sets it again.
            handled = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            switch (RELATIONSHIP_ID_ATTRIBUTES.indexOf(reader.getLocalName())) {
                default: {
                    reader.skip();
                    handled = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations, xmlns:r among them, are not treated as data.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                // The name as the reader reports it is tried first. Only when that is not r:id
                // does the second lookup below get a chance.
                switch (RELATIONSHIP_ID_ATTRIBUTES.indexOf(reader.getName())) {
                    case 0: {
                        relationshipId = reader.getValue();
                        break;
                    }
                    default: {
                        handled = false;
                        break;
                    }
                }

                // Fall back to the attribute's local name
                if (!handled) {
                    switch (RELATIONSHIP_ID_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                        case 0: {
                            relationshipId = reader.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Moves back from the last attribute to the element, so isEmptyElement reflects the
        // element and not an attribute.
        reader.moveToElement();
    }

    public RelationshipIdElement(XmlReader reader) {
        parseFrom(reader);
    }

    public RelationshipIdElement() {
        initDefaults();
    }

    @Override
    protected void reset() {}

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // When no prefix is bound to the relationships namespace in the writer's scope, the
        // declaration is added on this element, so the r:id written next has a bound prefix.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeUriAttribute("r:id", relationshipId);
        writer.writeEndElement();
    }

    public final String getRelationshipId() {
        return relationshipId;
    }

    public final void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * create is the factory hook that an implementation fills in to supply a new instance.
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract RelationshipIdElement create();
    }
}
