/*
 * Holds a direction code and a pattern code for one element, read from dir through DirectionCodec2
 * and from pattern through PatternCodec. parseElement takes the attributes and skips all child
 * content up to the matching end tag. writeElement writes each attribute only when it differs from
 * the class default that reset assigns. Getters and setters expose the raw codes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PatternAttributes extends ElementBase3 {
    private int direction;

    private int pattern;

    /**
     * Both defaults are computed once, from the texts "l" and "diamond"; reset assigns them and
     * writeElement compares against them.
     */
    public static final int DEFAULT_DIRECTION = DirectionCodec2.parse("l");
    
    public static final int DEFAULT_PATTERN = PatternCodec.parse("diamond");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dir",
            "pattern");
 
    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop can recognise this element's own end tag after the reader moves on.
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // Right after skip() the reader is already on the next node, so elementDefined makes that
        // pass skip the read() call. read() returning false at end of input ends the loop.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case labels exist, so every child element is skipped entirely.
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
            // The getName form is tried first and the qualifiedName form only on a miss. Index 0
            // is dir, 1 is pattern, and others are ignored.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    direction = DirectionCodec2.parse(reader.getValue());
                    break;
                }
                case 1:
                {
                    pattern = PatternCodec.parse(reader.getValue());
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
                    	pattern = PatternCodec.parse(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Puts the reader back on the element node for the isEmptyElement check in parseElement.
        reader.moveToElement();
    }


    public PatternAttributes(XmlReader reader) {
        parseFrom(reader);
    }

    public PatternAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    	direction = DEFAULT_DIRECTION;
    	pattern = DEFAULT_PATTERN;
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
        // For example, dir "l" with pattern "diamond" writes a bare element, while a different
        // pattern adds only the pattern attribute.
        if (direction != DEFAULT_DIRECTION)
            writer.writeUriAttribute("dir", DirectionCodec2.format(direction));
        if (pattern != DEFAULT_PATTERN)
            writer.writeUriAttribute("pattern", PatternCodec.format(pattern));
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final int getPattern() {
        return pattern;
    }

    public final void setPattern(int value) {
    	pattern = value;
    }
}
