/*
 * Reads and writes one element that declares a DDE connection. parseElement first has
 * parseAttributes copy five office attributes into fields, then consumes the element's content up
 * to its own end tag, dropping every child element. writeElement sends those fields back out as
 * attributes of a single childless element. The two nested delegate classes declare no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeConnectionDecl extends ElementBase3 {
    private String connectionName;
    private String dataApplication;
    private String dataTopic;
    private String dataItem;
    private boolean automaticUpdate;
    /**
     * Attribute names in constructor order give the indices that the switches in parseAttributes
     * test; for example, "office:dde-topic" is index 2 and sets dataTopic.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("office:name", "office:dde-application", "office:dde-topic", "office:dde-item", "office:automatic-update");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so the loop below would read past it into the
        // siblings. Returning here leaves the reader on the element itself.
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
                // The switch has only a default branch, so every child element is skipped together
                // with its whole subtree, whatever its name.
                switch (attributeId) {
                    default:
                        reader.skip();
                        isEmpty = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits the attributes in order. Each match overwrites its field, and a name that matches
        // neither lookup is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue; // skip namespace declarations
            }

            boolean handled = true;
            // The first lookup uses the name as written, prefix included; "office:dde-item", for
            // example, gives index 3.
            switch (attributeLookup.indexOf(reader.getName())) {
                case 0:
                    connectionName = reader.getValue();
                    break;
                case 1:
                    dataApplication = reader.getValue();
                    break;
                case 2:
                    dataTopic = reader.getValue();
                    break;
                case 3:
                    dataItem = reader.getValue();
                    break;
                case 4:
                    automaticUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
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
                    case 1:
                        dataApplication = reader.getValue();
                        continue;
                    case 2:
                        dataTopic = reader.getValue();
                        continue;
                    case 3:
                        dataItem = reader.getValue();
                        continue;
                    case 4:
                        automaticUpdate = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        continue;
                    default:
                        continue;
                }
            }
        }

        // parseElement next calls isEmptyElement, which answers for the element node, so the
        // reader must leave the last attribute first.
        reader.moveToElement();
    }

    public DdeConnectionDecl(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DdeConnectionDecl() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // writeElement treats true as the default and leaves the attribute out when the value is
        // true.
        automaticUpdate = true;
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
        writer.writeAttributeString("office:name", connectionName);
        writer.writeAttributeString("office:dde-application", dataApplication);
        writer.writeAttributeString("office:dde-topic", dataTopic);
        writer.writeAttributeString("office:dde-item", dataItem);
        // Only a false value reaches this line, so the ternary always yields "false". A parsed
        // "true" is written back as an absent attribute.
        if (!automaticUpdate)
            writer.writeAttributeString("office:automatic-update", automaticUpdate ? "true" : "false");
        writer.writeEndElement();
    }

    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
