/*
 * Models an XML element with three optional attributes, "type", "w" and "len", kept as bytes where
 * -1 means unset. Parsing reads those attributes and then skips every child element until the
 * element's own end tag, so children are not kept. Writing emits only the attributes that are set.
 * "len" is converted with the same ArrowWidth parser and formatter as "w".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ArrowElement extends ElementBase3
{
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The start tag's name is kept so the loop can recognise the matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // Attributes are read before this check because a self-closing element has no end tag to
        // wait for.
        if (reader.isEmptyElement()) return;
        // After skip() the reader already sits on the next node. justRead makes the next pass test
        // isEof instead of calling read(), which would step past that node.
        boolean justRead = false;
        while ((justRead && !reader.isEof())
            || reader.read())
        {
            justRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.getIndex(reader.getName()))
                {
                    // The switch has only a default branch, so every child element is skipped
                    // whole, whatever its name.
                    default:
                        reader.skip();
                        justRead = true;
                        continue;
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each attribute is matched first by local name, then by qualifiedName if that misses.
        // Namespace declarations are passed over.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processedName = false;
            switch (attributeNames.getIndex(reader.getLocalName()))
            {
                case 0:
                {
                    type = ArrowType.parseArrowType(reader.getValue());
                    processedName = true;
                }
                break;
                case 1:
                {
                    width = ArrowWidth.parseArrowWidth(reader.getValue());
                    processedName = true;
                }
                break;
                case 2:
                {
                    length = ArrowWidth.parseArrowWidth(reader.getValue());
                    processedName = true;
                }
                break;
            }
            if (!processedName)
                switch (attributeNames.getIndex(qualifiedName(reader)))
                {
                    case 0:
                    {
                        type = ArrowType.parseArrowType(reader.getValue());
                    }
                    break;
                    case 1:
                    {
                        width = ArrowWidth.parseArrowWidth(reader.getValue());
                    }
                    break;
                    case 2:
                    {
                        length = ArrowWidth.parseArrowWidth(reader.getValue());
                    }
                    break;
                }
        }
        // Returns the reader from the last attribute to the element node, which the empty-element
        // check and the child loop in parseElement need.
        reader.moveToElement();
    }

    public ArrowElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public ArrowElement()
    {
        initDefaults();
    }

    /**
     * -1 marks each value as unset, and writeElement leaves out any attribute still at -1.
     */
    @Override
    protected void reset()
    {
        type = -1;
        width = -1;
        length = -1;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(Prefix, name, null);
        // Only set attributes are written, so an element fresh from reset() comes out with no
        // attributes at all.
        if (type != -1) writer.writeUriAttribute("type", ArrowType.formatArrowType(type));
        if (width != -1) writer.writeUriAttribute("w", ArrowWidth.formatArrowWidth(width));
        if (length != -1) writer.writeUriAttribute("len", ArrowWidth.formatArrowWidth(length));
        writer.writeEndElement();
    }

    public abstract static class AbstractFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ArrowElement create();
    }
    public abstract static class AbstractSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    /**
     * Positions 0, 1 and 2 in this table are the case labels used in readAttributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("type", "w", "len");

    private byte type;
    public final byte getType()
    {
        return type;
    }

    public final void setType(byte value)
    {
        type = value;
    }
    private byte width;
    public final byte getWidth()
    {
        return width;
    }

    public final void setWidth(byte value)
    {
        width = value;
    }
    private byte length;
    public final byte getLength()
    {
        return length;
    }

    public final void setLength(byte value)
    {
        length = value;
    }
}
