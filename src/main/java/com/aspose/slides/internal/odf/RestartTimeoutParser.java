package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.s;

// Parser for the kiosk element. Its optional "restart" attribute is an unsigned 32-bit value
// that defaults to 300000 and is only written when it differs from that default.
public class RestartTimeoutParser extends ElementBase3
{
    /**
     * Holds an unsigned 32-bit value in a long. Every assignment masks it to the low 32 bits, so
     * it stays within 0..4294967295.
     */
    private long restartTimeout;

    private static final AttributeNameTable restartKey = new AttributeNameTable("restart");

    @Override
    protected void parseElement(XmlReader elementReader)
    {
        // Read the start tag.
        String startTag = elementReader.long__2();

        readAttributes(elementReader);

        // If this is an empty element, we're done.
        if (elementReader.float__2())
        {
            return;
        }

        boolean recurse = false;
        // After a skipped element the reader already stands on the next node.
        while (recurse && !elementReader.while__2() || elementReader.aI_())
        {
            recurse = false;
            if (elementReader.else__2() == 15 && s.new__5(elementReader.long__2(), startTag))
            {
                break;
            }

            if (elementReader.else__2() == 1)
            {
                switch(restartKey.indexOf(elementReader.long__2()))
                {
                    // This element has no known child elements, so every child is skipped.
                    default:
                        elementReader.import__2();
                        recurse = true;
                        break;
                }
            }
        }
    }


    private void readAttributes(XmlReader elementReader)
    {
        while (elementReader.aG_())
        {
            if ("xmlns".equals(elementReader.void__2()))
            {
                continue;
            }
            boolean read = true;
            switch(restartKey.indexOf(elementReader.goto__2()))
            {
                case 0:
                    // The mask turns a negative 32-bit result into its unsigned value. For
                    // example, -1 is stored as 4294967295.
                    restartTimeout = 0xFFFFFFFFL & XmlConvert.break__2(elementReader.catch__2());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
            {
                // This is a second lookup using the name from readAttributeName, for an attribute
                // the first name form did not match. Other names are ignored.
                switch(restartKey.indexOf(qualifiedName(elementReader)))
                {
                    case 0:
                        restartTimeout = 0xFFFFFFFFL & XmlConvert.break__2(elementReader.catch__2());
                        break;
                }
            }
        }
        elementReader.aH_();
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
        // This must stay equal to the 300000 that writeElement compares against. Otherwise a
        // default value gets written out, or a real value is dropped.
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
            writer.writeUriAttribute("restart", XmlConvert.if__7(restartTimeout));
        }

        writer.writeEndElement();
    }



}
