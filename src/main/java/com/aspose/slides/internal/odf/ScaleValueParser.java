/*
 * Holds a scale read from an integer val attribute given in hundredths, so 150 becomes 1.5, and
 * writes it back by the reverse conversion. Child elements are skipped up to the element's end
 * tag. NaN marks an unset value, and writeElement then leaves val off.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ScaleValueParser extends ElementBase3
{
    private float value;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes are read before the empty-element check, since val sits on the element
        // itself.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;
        // skipReadNext stops an extra read() after reader.skip(), which already leaves the reader
        // on the next node.
        while (((skipReadNext && !reader.isEof()) || reader.read()))
        {
            // node type 15 is an end element, 1 an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }

            skipReadNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int index3 = attributeNames.lookup(reader.getLocalName());
                switch (index3)
                {
                    default:
                    {
                        reader.skip();
                        skipReadNext = true;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean attributeRead = true;
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            int index2 = attributeNames.lookup(reader.getLocalName());
            do
            {
                switch (index2)
                {
                    // The float cast comes before the division, so 150 gives 1.5; dividing as int
                    // first would give 1.
                    case 0: { value = (float) (XmlValueConverter.parseInt(reader.getValue())) / 100; } break;
                    default: attributeRead = false; break;
                }
            } while (false);

            if (attributeRead)
            {
                continue;
            }

            // If the local name did not match, the attribute is looked up again by the name
            // qualifiedName returns.
            int index1 = attributeNames.lookup(qualifiedName(reader));
            do
            {
                switch (index1)
                {
                    case 0: { value = (float) (XmlValueConverter.parseInt(reader.getValue())) / 100; } break;
                }
            } while (false);
        }
        reader.moveToElement();
    }

    public ScaleValueParser()
    {
        super();
        initDefaults();
    }

    public ScaleValueParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    @Override
    protected void reset()
    {
        // NaN is the unset marker that writeElement checks.
        value = Float.NaN;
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

        if (!FloatHelper.isNaN(value))
        {
            // Rounds back to hundredths: 1.5 gives 150 and 0.333 gives 33, so precision beyond
            // hundredths set through setValue is lost on write.
            writer.writeUriAttribute("val", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(value * 100), 14)));
        }
        writer.writeEndElement();
    }

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        this.value = value;
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("val");
}
