/*
 * Holds one direction code taken from the dir attribute through LineDirectionCodec. parseElement
 * reads the attribute and skips all child content up to the matching end tag. writeElement always
 * writes dir, even when it holds reset's value of 1, and the getter and setter expose the raw int.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionAttributes extends ElementBase3 {
    private int direction;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dir");

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved before attribute reading moves the reader, for the end-tag comparison in the loop.
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // When skip() has already moved the reader to the next node, elementDefined prevents a
        // second advance. Otherwise read() advances, and the loop ends at end of input.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No named cases exist, so each child element is skipped.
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
            // An attribute whose getName misses the table gets a retry with qualifiedName; only
            // dir, at index 0, is kept.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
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

        // Leaves the reader on the element itself, as the isEmptyElement check that follows
        // requires.
        reader.moveToElement();
    }


    public DirectionAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DirectionAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
        direction = 1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String serializationBase, com.aspose.slides.internal.markup.UriMappingWriter writer, String tagName) {
        // Unlike the classes that compare with a default, this one emits dir unconditionally.
        writer.writeStartElement(serializationBase, tagName, null);
        {
            writer.writeUriAttribute("dir", LineDirectionCodec.format(direction));
        }
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }
}
