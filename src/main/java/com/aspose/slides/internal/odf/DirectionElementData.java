/*
 * Reads and writes an XML element whose only data is a dir attribute, held as a byte code from
 * DirectionEnum. Parsing reads the attributes first, then walks the content and skips every child
 * element until the element's own end tag. Writing emits an empty element that carries dir only
 * when it differs from HORZ, the value reset assigns. The reader constructor parses; the
 * no-argument one initialises defaults instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionElementData extends ElementBase3
{
    private byte dir;
    /**
     * Default direction: reset assigns it, and writeElement leaves dir out while the field equals
     * it, so a parsed dir="horz" is written back without the attribute.
     */
    public static final byte HORZ = DirectionEnum.parseDirection("horz");
    private static final AttributeNameTable attrNames = new AttributeNameTable(new String[] { "dir" });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already moves past the skipped subtree onto the next
        // node; the loop then tests that node instead of calling read() and stepping over it.
        boolean depth = false;
        // node type 1 is an element start, 15 an element end
        while ((depth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            depth = false;
            // The switch has only a default branch, so every child element is skipped whole,
            // whatever its name.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrNames.getIndex(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        depth = true;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they never reach the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean b_handled = true;
            // The first lookup uses the name exactly as written, prefix included; index 0 is the
            // only attribute this table knows.
            switch (attrNames.getIndex(reader.getName()))
            {
                case 0:
                    dir = DirectionEnum.parseDirection(reader.getValue());
                    break;

                default:
                    b_handled = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!b_handled)
                switch (attrNames.getIndex(qualifiedName(reader)))
                {
                    case 0:
                        dir = DirectionEnum.parseDirection(reader.getValue());
                        break;
                }
        }

        // Returns from the attribute list to the element node, so parseElement's isEmptyElement
        // check reads the element itself and not the last attribute.
        reader.moveToElement();
    }

    public DirectionElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DirectionElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        dir = HORZ;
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
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        if (dir != HORZ)
        {
            writer.writeAttributeString("dir", DirectionEnum.directionToString(dir));
        }

        writer.writeEndElement();
    }

    public final byte getDir()
    {
        return dir;
    }

    public final void setDir(byte value)
    {
        dir = value;
    }
}
