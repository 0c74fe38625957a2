/*
 * Holds a single alignment code, read from the dir attribute through CenterCodec and stored in a
 * field called direction. parseElement reads that attribute and skips every child node up to the
 * matching end tag. writeElement writes dir only when it differs from the "center" default that
 * reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CenteredAttributes extends ElementBase3 {
    private int direction;

    /**
     * Alignment code for "center", computed once from CenterCodec; it is both the reset value and
     * the value writeElement leaves out.
     */
    public static final int DEFAULT_ALIGNMENT = CenterCodec.parse("center");
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_KEYS = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dir");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no content to skip.
        if (reader.isEmptyElement())
            return;

        // Skip child elements up to the end tag of this element.
        boolean elementDefined = false;
        // skip() leaves the reader on the following node, so a true elementDefined stands in for
        // one read() call. A false read() at end of input, or the end tag named endName, stops the
        // loop.
        while ((elementDefined && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            elementDefined = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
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
            // getName is tried first and qualifiedName only when it finds nothing. Index 0 is dir,
            // and any other attribute is ignored.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                {
                    direction = CenterCodec.parse(reader.getValue());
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
                    	direction = CenterCodec.parse(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Back on the element node, the caller's isEmptyElement check applies to the element
        // itself.
        reader.moveToElement();
    }


    public CenteredAttributes(XmlReader reader) {
        parseFrom(reader);
    }

    public CenteredAttributes() {
        initDefaults();
    }

    @Override
    protected void reset() {
    	direction = DEFAULT_ALIGNMENT;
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
        // For example, a dir parsed as "center" equals DEFAULT_ALIGNMENT and is not written back.
        if (direction != DEFAULT_ALIGNMENT)
            writer.writeUriAttribute("dir", CenterCodec.format(direction));
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

}
