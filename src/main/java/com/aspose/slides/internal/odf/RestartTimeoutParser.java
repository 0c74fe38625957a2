/*
 * Reads and writes an element holding one optional restart attribute as an unsigned 32-bit count
 * in a long. The constructors go through parseFrom or initDefaults. parseElement reads the
 * attributes before the content and skips every child element up to the matching end tag. reset
 * puts the count back to 300000. The class has no accessor for the field, so it is set only by
 * readAttributes and reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Parser for the kiosk element. Its optional "restart" attribute is an unsigned 32-bit value
// that defaults to 300000 and is only written when it differs from that default.
public class RestartTimeoutParser extends ElementBase3
{
    /**
     * A long, so values from 2147483648 up to 4294967295 stay non-negative.
     */
    private long restartTimeout;

    private static final AttributeNameTable restartKey = new AttributeNameTable("restart");

    @Override
    protected void parseElement(XmlReader elementReader)
    {
        // Read the start tag.
        String startTag = elementReader.getName();

        readAttributes(elementReader);

        // If this is an empty element, we're done.
        if (elementReader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node. The loop then checks isEof
        // instead of calling read(), so that node is not lost.
        boolean recurse = false;
        // After a skipped element the reader already stands on the next node.
        while (recurse && !elementReader.isEof() || elementReader.read())
        {
            recurse = false;
            if (elementReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(elementReader.getName(), startTag))
            {
                break;
            }

            if (elementReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only a default branch exists, so each child element is skipped whatever its
                // name.
                switch(restartKey.indexOf(elementReader.getName()))
                {
                    default:
                        elementReader.skip();
                        recurse = true;
                        break;
                }
            }
        }
    }


    private void readAttributes(XmlReader elementReader)
    {
        while (elementReader.moveToNextAttribute())
        {
            if ("xmlns".equals(elementReader.getPrefix()))
            {
                continue;
            }
            boolean read = true;
            switch(restartKey.indexOf(elementReader.getName()))
            {
                case 0:
                    // The mask keeps only the low 32 bits as a non-negative long, so a
                    // sign-extended result such as -1 becomes 4294967295.
                    restartTimeout = 0xFFFFFFFFL & XmlConvert.toUInt32(elementReader.getValue());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
            {
                // Fallback for attributes whose plain name matched nothing: the value is still
                // accepted when qualifiedName yields restart.
                switch(restartKey.indexOf(qualifiedName(elementReader)))
                {
                    case 0:
                        restartTimeout = 0xFFFFFFFFL & XmlConvert.toUInt32(elementReader.getValue());
                        break;
                }
            }
        }
        // Back on the element node, so isEmptyElement in parseElement tests the element and not
        // its last attribute.
        elementReader.moveToElement();
    }

    public RestartTimeoutParser(XmlReader element)
    {
        parseFrom(element);
    }

    public RestartTimeoutParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        restartTimeout = 300000;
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Write attributes
        if ((restartTimeout & 0xFFFFFFFFL) != 300000)
        {
            writer.writeUriAttribute("restart", XmlConvert.uintToString(restartTimeout));
        }

        writer.writeEndElement();
    }



}
