/*
 * Holds a bounce effect's direction code and hasBounce flag. readAttributes maps the dir text to
 * an int through DirectionCodec and parses hasBounce as an XML boolean. parseElement skips all
 * child content, and writeElement writes back only the values that differ from reset's defaults,
 * so a default object serializes as an empty element. Getters and setters expose both fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BounceEffectAttributes extends ElementBase3 {
    private int direction;

    private boolean hasBounce;
    
    /**
     * Direction code for the text "in", computed once at class load; reset assigns it and
     * writeElement compares against it.
     */
    public static final int DEFAULT_DIRECTION = DirectionCodec.parse("in");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dir",
            "hasBounce");
 
    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before the reader moves onto attributes, since the end-tag check needs the
        // element's own local name.
        String endName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag, so reading further would consume the parent's
        // nodes.
        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only a default branch exists, so every child element is skipped whole, whatever
                // its name.
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementDefined = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = true;
            // A name missed as written by getName gets a second lookup by qualifiedName. Index 0
            // means dir and 1 means hasBounce; unmatched attributes are ignored.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    direction = DirectionCodec.parse(reader.getValue());
                    break;
                }
                case 1:
                {
                    hasBounce = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                }
                default:
                {
                    isKnownAttribute = false;
                    break;
                }
            }

            if (!isKnownAttribute) {
                switch (ATTRIBUTE_KEYS.indexOf(qualifiedName(reader))) {
                    case 0:
                    {
                        direction = DirectionCodec.parse(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        hasBounce = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Returns to the element node so that isEmptyElement reports on the element rather than on
        // an attribute.
        reader.moveToElement();
    }


    public BounceEffectAttributes(XmlReader reader) {
        parseFrom(reader);
    }

    public BounceEffectAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    	direction = DEFAULT_DIRECTION;
    	hasBounce = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String serializationBase, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(serializationBase, tagName, null);
        // Direction is omitted when it equals DEFAULT_DIRECTION, so a parsed element with dir="in"
        // is written back without dir.
        if (direction != DEFAULT_DIRECTION)
            writer.writeUriAttribute("dir", DirectionCodec.format(direction));
        // hasBounce is emitted only when true, so its written value is always "1"; false produces
        // no attribute.
        if (hasBounce)
            writer.writeUriAttribute("hasBounce", hasBounce ? "1" : "0");
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final boolean getHasBounce() {
        return hasBounce;
    }

    public final void setHasBounce(boolean value) {
    	hasBounce = value;
    }
}
