/*
 * Holds a single unsigned 32-bit value in a long, read from and written as w:val. readAttributes
 * parses the text as a long and keeps its low 32 bits, and writeElement prints the value with
 * uintToString. parseElement skips every child element up to the matching end tag. The nested
 * Delegate subclasses are empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LongValElement extends ElementBase3
{
    /**
     * A long lets the whole unsigned 32-bit range, 0 to 4294967295, fit without turning negative.
     */
    private long value;

    /**
     * The single entry is spelt "w:val", so an attribute matches only when getLocalName or
     * qualifiedName yields exactly that text.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable("w:val");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // After reader.skip() the next node is already current, so the flag stops read() from
        // running on this pass.
        while (skip && !reader.isEof() || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) /* if start-element */
            {
                switch (attrNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
            else
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT/*end element*/ && StringHelper.equalsOrdinal
                        (reader.getName(), parentName))
                    break;
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean skip = false;
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // The mask keeps the low 32 bits as an unsigned number: "-1" parses to -1 and
                    // becomes 4294967295, while "4294967296" becomes 0.
                    value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                default:
                    skip = true;
                    break;
            }
            
            // If the local name matched, there is nothing more to try and the next attribute
            // follows; otherwise the qualifiedName form is checked below.
            if (!skip)
                continue;

            switch (attrNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                {
                    value = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                default:
                    break;
            }
        }

        // Returns to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    public LongValElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public LongValElement()
    {
        initDefaults();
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
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);
        {
            // Written every time, including when value is 0.
            writer.writeUriAttribute("w:val", XmlValueConverter.uintToString(value));
        }

        writer.writeEndElement();
    }

    static public abstract class ForDelegate extends Delegate
    {
    }

    static public abstract class IfDelegate extends Delegate
    {
    }

    static public abstract class DoDelegate extends Delegate
    {
    }
}
