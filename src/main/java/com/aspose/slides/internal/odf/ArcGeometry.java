/*
 * Holds the four attributes wR, hR, stAng and swAng of an arc element as raw strings, with no
 * numeric parsing or checks. parseElement first copies the attributes through readAttributes, then
 * walks to the matching end tag and skips every child element. writeElement emits the same four
 * attributes under the node name and namespace the caller passes. A read-then-write pass therefore
 * carries the attribute text through unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ArcGeometry extends ElementBase3 {

    /**
     * Kept as the attribute text exactly as read; no unit conversion is applied on read or write.
     */
    private String width;
    private String height;
    private String startAngle;
    private String swingAngle;

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before the attributes are walked, so the loop can recognise this
        // element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so returning here avoids reading on into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean unknownDetected = false;
        // After skip the reader already sits on the node that follows the skipped element. The
        // flag short-circuits the condition so that node is examined without another read, which
        // would otherwise pass over it.
        while ((unknownDetected && !reader.isEof()) || reader.read()) {
            unknownDetected = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // The table holds only attribute names and the switch has only a default branch, so
            // every child element is skipped whole.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    unknownDetected = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean unknownDetected = false;
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: { // "wR"
                    width = reader.getValue();
                    break;
                }
                case 1: { // "hR"
                    height = reader.getValue();
                    break;
                }
                case 2: { // "stAng"
                    startAngle = reader.getValue();
                    break;
                }
                case 3: { // "swAng"
                    swingAngle = reader.getValue();
                    break;
                }
                default: {
                    unknownDetected = true;
                    break;
                }
            }
            // When the name from getName matched none of the four, a second lookup uses the name
            // produced by qualifiedName; a miss there is ignored.
            if (unknownDetected) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0: { // "wR"
                        width = reader.getValue();
                        break;
                    }
                    case 1: { // "hR"
                        height = reader.getValue();
                        break;
                    }
                    case 2: { // "stAng"
                        startAngle = reader.getValue();
                        break;
                    }
                    case 3: { // "swAng"
                        swingAngle = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement needs
        // for its isEmptyElement check and its read loop.
        reader.moveToElement();
    }

    public ArcGeometry(XmlReader reader) {
        parseFrom(reader);
    }

    public ArcGeometry() {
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
    public void writeElement(String nodeName, UriMappingWriter writer, String nodeUri) {
        // All four attributes are written on every call, with no comparison against a default.
        writer.writeStartElement(nodeName, nodeUri, null);
        writer.writeAttributeString("wR", width);
        writer.writeAttributeString("hR", height);
        writer.writeAttributeString("stAng", startAngle);
        writer.writeAttributeString("swAng", swingAngle);
        writer.writeEndElement();
    }

    public final String getWidth() {
        return width;
    }

    public final void setWidth(String value) {
        width = value;
    }

    public final String getHeight() {
        return height;
    }

    public final void setHeight(String value) {
        height = value;
    }

    public final String getStartAngle() {
        return startAngle;
    }

    public final void setStartAngle(String value) {
        startAngle = value;
    }

    public final String getSwingAngle() {
        return swingAngle;
    }

    public final void setSwingAngle(String value) {
        swingAngle = value;
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "wR", "hR", "stAng", "swAng"
    });

}
