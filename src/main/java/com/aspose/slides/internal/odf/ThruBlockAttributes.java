/*
 * Holds a thruBlk flag and a direction code for one element. readAttributes parses thruBlk as an
 * XML boolean and dir through LineDirectionCodec, and parseElement skips any child content up to
 * the matching end tag. writeElement writes each attribute only when it differs from reset's
 * values of false and the "l" code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ThruBlockAttributes extends ElementBase3 {
    private boolean thruBlk;

    private int direction;

    /**
     * Code for the direction text "l", computed once; used by reset and by the default check in
     * writeElement.
     */
    public static final int DEFAULT_DIRECTION = LineDirectionCodec.parse("l");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("thruBlk",
            "dir");

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before the reader moves onto attributes so the loop can find this element's end
        // tag.
        String endName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has nothing to skip and no end tag to look for.
        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // Once skip() has advanced the reader, elementDefined stops the next pass from calling
        // read() again. A false read() at end of input also ends the loop.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // There is only a default branch, so each child element is skipped.
                switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementDefined = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = true;
            // A name that getName's form does not match is looked up again by qualifiedName. Index
            // 0 is thruBlk, 1 is dir, and others are ignored.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    thruBlk = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                }
                case 1:
                {
                    direction = LineDirectionCodec.parse(reader.getValue());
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
                        thruBlk = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        direction = LineDirectionCodec.parse(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Leaves the reader on the element node for parseElement's isEmptyElement check.
        reader.moveToElement();
    }


    public ThruBlockAttributes(XmlReader reader) {
        parseFrom(reader);
    }

    public ThruBlockAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    	thruBlk = false;
        direction = DEFAULT_DIRECTION;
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
        // thruBlk appears only when true, as "1"; for example, thruBlk true with dir "l" writes
        // just thruBlk="1".
        if (thruBlk)
            writer.writeUriAttribute("thruBlk", thruBlk ? "1" : "0");
        if (direction != DEFAULT_DIRECTION)
            writer.writeUriAttribute("dir", LineDirectionCodec.format(direction));
        writer.writeEndElement();
    }

    public final boolean getThruBlk() {
        return thruBlk;
    }

    public final void setThruBlk(boolean value) {
    	thruBlk = value;
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }
}
