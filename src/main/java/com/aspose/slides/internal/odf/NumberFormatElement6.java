/*
 * Reads and writes an element described entirely by five attributes: r, deleted, undone, val and
 * numFmtId. Parsing reads the attributes, then walks any child elements and skips all of them,
 * since no child name is handled. Attribute lookup tries the raw name first and, only on a miss, a
 * second name from qualifiedName. numFmtId is kept as an unsigned 32-bit value in a long, with
 * all-ones meaning unset, and writeElement leaves out numFmtId, deleted and undone while they hold
 * their reset values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumberFormatElement6 extends ElementBase3 {
    private String rId;
    private boolean deleted;
    private boolean undone;
    private String value;
    /**
     * Unsigned 32-bit value held in a long; 0xffffffffL doubles as the "not given" marker.
     */
    private long numFmtId;

    /**
     * Order matters: the index of each name is the case number used in readAttributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
                                                                                    "r",
                                                                                    "deleted",
                                                                                    "undone",
                                                                                    "val",
                                                                                    "numFmtId");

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
                // The table holds attribute names, so every child element falls to default and is
                // skipped.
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
            // Namespace declarations are not data attributes and must not be matched against the
            // table.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeRecognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    rId = reader.getValue();
                    break;
                case 1:
                    deleted = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    undone = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    value = reader.getValue();
                    break;
                case 4:
                    // Masking keeps only the low 32 bits: "42" stays 42, while "-1" becomes
                    // 4294967295, the same as the unset marker, so it would not be written back.
                    numFmtId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                default:
                    attributeRecognized = false;
                    break;
            }
            // retry with the resolved attribute name
            if (!attributeRecognized) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        rId = reader.getValue();
                        break;
                    case 1:
                        deleted = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 2:
                        undone = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        value = reader.getValue();
                        break;
                    case 4:
                        numFmtId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement needs
        // for isEmptyElement and for reading the children.
        reader.moveToElement();
    }

    public NumberFormatElement6(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public NumberFormatElement6() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        deleted = false;
        undone = false;
        // All-ones marker that writeElement checks to decide whether numFmtId is written.
        numFmtId = 0xffffffffL;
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
        // r and val are written whatever their values; the other three attributes are conditional.
        writer.writeUriAttribute("r", rId);
        if (deleted)
            writer.writeUriAttribute("deleted", deleted ? "1" : "0");
        if (undone)
            writer.writeUriAttribute("undone", undone ? "1" : "0");
        writer.writeUriAttribute("val", value);
        // Writes the number only when it differs from the unset marker; for example 164 is written
        // as "164", 0xffffffffL is omitted.
        if ((numFmtId & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("numFmtId", XmlValueConverter.uintToString(numFmtId));
        writer.writeEndElement();
    }

    public static abstract class Callback extends Delegate {
    }

    public static abstract class Provider extends Delegate {
    }

}
