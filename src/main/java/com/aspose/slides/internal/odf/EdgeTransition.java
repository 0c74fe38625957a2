/*
 * Models an element whose only data is a direction attribute, dir, kept as the int code
 * DirectionCodec2 produces. Parsing reads dir through DirectionCodec2.parse and discards every
 * child. Writing emits an empty element that carries dir only when it differs from DEFAULT_DIR. An
 * element written without dir therefore reads back as the default, once reset has set it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EdgeTransition extends ElementBase3
{
    /**
     * Holds an int code from DirectionCodec2; reset sets it to DEFAULT_DIR, and a dir attribute
     * overrides it.
     */
    private int dir;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        java.lang.String nodeName = parentNode.getName();
        readAttributes(parentNode);
        if (parentNode.isEmptyElement())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.isEof() : false) || parentNode.read())
        {
            flag = false;
            if (parentNode.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.areEqual(parentNode.getName(), nodeName))
                    break;

                continue;
            }

            if (parentNode.getNodeType() == XmlReader.ELEMENT)
            {
                java.lang.String name = parentNode.getName();
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                default:
                {
                    parentNode.skip();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        while (parentNode.moveToNextAttribute())
        {
            if ("xmlns".equals(parentNode.getPrefix()))
                continue;

            boolean flag = true;
            switch (ATTRIBUTE_NAMES.indexOf(parentNode.getName()))
            {
            case 0:
            {
                dir = DirectionCodec2.parse(parentNode.getValue());
                break;
            }

            default:
            {
                flag = false;
                break;
            }
            }

            // Retry the lookup with the normalized attribute name.
            if (((flag == false) ? 1 : 0) != 0)
            {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(parentNode)))
                {
                case 0:
                {
                    dir = DirectionCodec2.parse(parentNode.getValue());
                    break;
                }
                }
            }
        }

        parentNode.moveToElement();
    }

    public EdgeTransition(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        parseFrom(parentNode);
    }

    public EdgeTransition()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        dir = DEFAULT_DIR;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Computed once, when the class loads, from the text "l"; reset and writeElement both compare
     * against this value.
     */
    public final static int DEFAULT_DIR = DirectionCodec2.parse("l");
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "dir"
    });

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // A dir equal to the default is left out, so setDir(DEFAULT_DIR) yields a bare element
        // with no attributes.
        if (dir != DEFAULT_DIR)
        {
            writer.writeAttributeString("dir", DirectionCodec2.format(dir));

        }

        writer.writeEndElement();
    }

    public final int getDir()
    {
        return dir;
    }

    /**
     * Takes a code in DirectionCodec2's int form; writeElement turns it back into text with
     * DirectionCodec2.format.
     */
    public final void setDir(int propertyValue)
    {
        dir = propertyValue;
    }
}
