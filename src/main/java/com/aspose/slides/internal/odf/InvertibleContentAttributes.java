/*
 * Holds a direction code plus isContent and isInverted flags for one element. readAttributes
 * converts dir through DirectionCodec2 and reads the flags as XML booleans, and parseElement skips
 * any child content. writeElement writes only the attributes whose values differ from what reset
 * assigns, so an all-default object produces an empty element. Each field has a getter and a
 * setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class InvertibleContentAttributes extends ElementBase3 {
    private int direction;

    private boolean isContent;

    private boolean isInverted;
    
    /**
     * Code for the direction text "l", computed once; reset assigns it and writeElement omits it.
     */
    public static final int DEFAULT_DIRECTION = DirectionCodec2.parse("l");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dir",
            "isContent", "isInverted");

    @Override
    protected void parseElement(XmlReader reader) {
        // Taken before readAttributes moves the reader onto attributes; the loop needs the
        // element's own local name to spot its end tag.
        String endName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag, so without this return the loop below would read
        // into the parent.
        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // elementDefined is true right after skip(), which has already advanced the reader, so
        // that pass does not call read(). A false read() at end of input also ends the loop.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // With only a default branch, each child element is skipped, even one whose name
                // is in the table.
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
            // Matched first by getName, then on a miss by qualifiedName. Indices 0, 1 and 2 stand
            // for dir, isContent and isInverted, and anything else is ignored.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    direction = DirectionCodec2.parse(reader.getValue());
                    break;
                }
                case 1:
                {
                    isContent = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                }
                case 2:
                {
                    isInverted = XmlValueConverter.toBoolean(reader.getValue());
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
                        direction = DirectionCodec2.parse(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        isContent = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    }
                    case 2:
                    {
                        isInverted = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Returns to the element node so that parseElement's isEmptyElement check reads the
        // element.
        reader.moveToElement();
    }


    public InvertibleContentAttributes(XmlReader reader) {
        parseFrom(reader);
    }

    public InvertibleContentAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    	direction = DEFAULT_DIRECTION;
        isContent = false;
        isInverted = false;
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
        // For example, with dir "l", isContent true and isInverted false, only isContent="1" is
        // written.
        if (direction != DEFAULT_DIRECTION)
            writer.writeUriAttribute("dir", DirectionCodec2.format(direction));
        // Flags are written only when true, so their written value is always "1".
        if (isContent)
            writer.writeUriAttribute("isContent", isContent ? "1" : "0");
        if (isInverted)
            writer.writeUriAttribute("isInverted", isInverted ? "1" : "0");
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final boolean isContent() {
        return isContent;
    }

    public final void setContent(boolean value) {
        isContent = value;
    }

    public final boolean isInverted() {
        return isInverted;
    }

    public final void setInverted(boolean value) {
        isInverted = value;
    }
}
