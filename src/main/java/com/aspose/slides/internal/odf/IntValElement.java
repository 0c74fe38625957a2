/*
 * Holds one integer attribute that is read from and written as w:val. parseElement fills it
 * through readAttributes, where IntConverter turns the text into the stored int, then skips every
 * child up to the matching end tag. writeElement writes the value back through
 * IntConverter.format. The three nested abstract Delegate subclasses declare no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement extends ElementBase3
{
    private int value;

    /**
     * Holds a single entry at index 0, so only w_Val sets value; child elements have no case and
     * are always skipped.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable("w_Val");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // The skip flag stops read() from stepping past the node that reader.skip() has already
        // reached.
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
            // On a miss with the local name, the qualifiedName form gets a second chance at index
            // 0.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    value = IntConverter.parse(reader.getValue()
                    );
                    break;
                }
                default:
                    skip = true;
                    break;
            }
            if (skip)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        value = IntConverter.parse(reader.getValue()
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Moves back from the attributes so the empty-element check in parseElement applies to the
        // element.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Zero is the starting value the writer will format if nothing is parsed.
        value = 0;
    }

    public IntValElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public IntValElement()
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
            // Written every time, so an unset value still comes out as IntConverter's formatting
            // of 0.
            writer.writeUriAttribute("w:val", IntConverter.format(value));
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
