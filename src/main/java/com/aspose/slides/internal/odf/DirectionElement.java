/*
 * Reads and writes an element that carries only a "dir" attribute, converted to an int code by
 * DirectionConverter3. Any child elements are skipped. A new instance starts at the default code,
 * and writeElement leaves out the attribute when the value still equals that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionElement extends ElementBase3 {
    private int direction;

    /**
     * The default is computed by the same converter used for parsing, so comparing against it in
     * writeElement matches a parsed "lu" as well.
     */
    public static final int DEFAULT_DIRECTION = DirectionConverter3.parse("lu");
    /**
     * The table is used for both element and attribute lookups. Only the attribute switch acts on
     * "dir", so a child element with that name is skipped.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("dir");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // After reader.skip() the reader is on the next node. The flag makes the next pass inspect
        // it without read(), so an element that follows a skipped one is not lost.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has no case for children, so every child element is skipped.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        allowUnexpected = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean success = true;
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    this.direction = DirectionConverter3.parse(reader.getValue());
                    break;
                default:
                    success = false;
            }
            // The attribute is matched again by its qualified name when the plain name did not
            // match. Anything that still does not match is ignored.
            if (!success)
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.direction = DirectionConverter3.parse(reader.getValue());
                        break;
                }
        }
        reader.moveToElement();
    }

    public DirectionElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DirectionElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // reset sets the same value that writeElement treats as absent, so an untouched element
        // writes no dir attribute.
        this.direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // A value equal to the default is not written, so parsing an explicit default and writing
        // it back drops the attribute.
        if (this.direction != DEFAULT_DIRECTION)
            writer.writeAttributeString("dir", DirectionConverter3.format(this.direction));
        writer.writeEndElement();
    }

    public final int getDirection() {
        return this.direction;
    }

    public final void setDirection(int value) {
        this.direction = value;
    }
}
