/*
 * Reads and writes an element whose content is seven attributes: progId, dvAspect, link,
 * oleUpdate, autoLoad, shapeId and the relationship id r:id. Parsing maps each attribute through a
 * name table, first by raw name and then by the name qualifiedName gives, converting dvAspect and
 * oleUpdate through DvAspectValues and OleUpdateValues and shapeId to an unsigned 32-bit number;
 * child elements are all skipped. Writing omits attributes that are null or still at their reset
 * values, always writes shapeId, and declares the relationships namespace with prefix r when it is
 * not yet in scope before writing r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OleObjectElement2 extends ElementBase3 {
    private String programId;
    private int aspect;
    private String link;
    private int oleUpdate;
    private boolean autoLoad;
    /**
     * Unsigned 32-bit id kept in a long so values above 2147483647 stay positive.
     */
    private long shapeId;
    private String relId;

    /**
     * Whatever DvAspectValues.parse returns for "DVASPECT_CONTENT"; used both as the reset value
     * and to decide whether dvAspect is written.
     */
    public static final int defaultAspect = DvAspectValues.parse("DVASPECT_CONTENT");

    /**
     * The table holds the literal "r:id", so the raw-name lookup matches only when the
     * relationship id is written with prefix r.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
                                                                                    "progId",
                                                                                    "dvAspect",
                                                                                    "link",
                                                                                    "oleUpdate",
                                                                                    "autoLoad",
                                                                                    "shapeId",
                                                                                    "r:id");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean findStartElement = false;
        // node type 1 is a start element, 15 an end element
        while ((findStartElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            findStartElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No child name is handled here, so every child element is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        findStartElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:r are not stored as attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeRecognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    programId = reader.getValue();
                    break;
                case 1:
                    aspect = DvAspectValues.parse(reader.getValue());
                    break;
                case 2:
                    link = reader.getValue();
                    break;
                case 3:
                    oleUpdate = OleUpdateValues.parse(reader.getValue());
                    break;
                case 4:
                    autoLoad = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    // Low 32 bits only: "1025" stays 1025, and "-1" becomes 4294967295.
                    shapeId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 6:
                    relId = reader.getValue();
                    break;
                default:
                    // Left for a second lookup under the name qualifiedName returns; if that also
                    // misses, the attribute is ignored.
                    attributeRecognized = false;
                    break;
            }
            // retry with the resolved attribute name
            if (!attributeRecognized) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        programId = reader.getValue();
                        break;
                    case 1:
                        aspect = DvAspectValues.parse(reader.getValue());
                        break;
                    case 2:
                        link = reader.getValue();
                        break;
                    case 3:
                        oleUpdate = OleUpdateValues.parse(reader.getValue());
                        break;
                    case 4:
                        autoLoad = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        shapeId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 6:
                        relId = reader.getValue();
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node so parseElement can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    public OleObjectElement2(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public OleObjectElement2() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        // Resetting aspect, oleUpdate and autoLoad to the values writeElement treats as defaults
        // keeps them out of the output unless parsing changes them.
        aspect = OleObjectElement2.defaultAspect;
        oleUpdate = 0;
        autoLoad = false;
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
        if (programId != null)
            writer.writeUriAttribute("progId", programId);
        // dvAspect is written only when it differs from the DVASPECT_CONTENT value.
        if (aspect != defaultAspect)
            writer.writeUriAttribute("dvAspect", DvAspectValues.toXmlString(aspect));
        if (link != null)
            writer.writeUriAttribute("link", link);
        if (oleUpdate != 0)
            writer.writeUriAttribute("oleUpdate", OleUpdateValues.toXmlString(oleUpdate));
        // Only reached when autoLoad is true, so it is always written as "1".
        if (autoLoad)
            writer.writeUriAttribute("autoLoad", autoLoad ? "1" : "0");
        // Written unconditionally; an unset shapeId is written as "0".
        writer.writeUriAttribute("shapeId", XmlValueConverter.uintToString(shapeId));
        if (relId != null) {
            // lookupPrefix returns null when no prefix is bound to the relationships namespace, so
            // the declaration is added only once per scope.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id", relId);
        }
        writer.writeEndElement();
    }

    public static abstract class Callback extends Delegate {
    }

    public static abstract class Provider extends Delegate {
    }

}
