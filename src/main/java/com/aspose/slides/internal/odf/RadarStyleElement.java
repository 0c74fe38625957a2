/*
 * Holds the integer value of a radar style element, read from its val attribute and written back
 * as a val attribute through IntConverter3. Every child element is skipped: TAG_NAMES, used for
 * both the attribute and the element lookups, lists only val, and the child switch has only a
 * default case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadarStyleElement extends ElementBase3
{
    /**
     * Zero after reset; otherwise the last val attribute parsed or the last value set.
     */
    private int value;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean unknownNodeFound = false;
        // After a skip the reader already stands on the next node; stop at the end tag of the start element.
        while ((unknownNodeFound && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            unknownNodeFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // With only a default case, every child element is skipped, even one named val.
                switch (TAG_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        unknownNodeFound = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is tried by its full name, then by qualifiedName; namespace declarations
        // with the xmlns prefix are passed over first.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean _done = true;
            switch (TAG_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    this.value = IntConverter3.parse(reader.getValue());
                    break;
                default:
                    _done = false;
                    break;
            }

            // Fall back to the attribute's local name.
            if (_done == false)
            {
                switch (TAG_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.value = IntConverter3.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so parseElement's
        // isEmptyElement check sees the element node.
        reader.moveToElement();
    }

    public RadarStyleElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public RadarStyleElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        this.value = 0;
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
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // The value is always written, including zero after reset.
        writer.writeUriAttribute("val", IntConverter3.format(value));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue( int value)
    {
        this.value = value;
    }
    private static final AttributeNameTable TAG_NAMES = new AttributeNameTable("val");
}
