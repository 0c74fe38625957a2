/*
 * Holds a percentage read from a val attribute as a float, where 50 means 50%. The attribute may
 * be a string ending in % or an integer in thousandths of a percent. Child elements are skipped,
 * and NaN marks an unset value, which writeElement leaves out. When writing, the writer's
 * strictMode picks the form: the percent string in strict mode, otherwise the thousandths integer.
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

public class PercentValueParser extends ElementBase3
{
    /**
     * Percent units, so 50 means 50%; NaN after reset means no val was read or set.
     */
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
                    case 0:
                    {
                        // Two forms are accepted. "50%" has its last character stripped and parses
                        // to 50.0. "50000" parses as a long and is divided by 1000 in float
                        // arithmetic, also giving 50.0; likewise "12345" gives 12.345.
                        value = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float)
                            XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            (float) XmlValueConverter.parseLong(reader.getValue()) / 1000;
                    }
                    break;
                    default:
                        attributeRead = false;
                        break;
                }
            } while (0 != 0);

            if (attributeRead)
                continue;

            // If the local name did not match, the attribute is looked up again by the name
            // qualifiedName returns, with the same two-form conversion.
            int index1 = attributeNames.lookup(qualifiedName(reader));
            do
            {
                switch (index1)
                {
                    case 0:
                    {
                        value = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float)
                            XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) :
                            (float) XmlValueConverter.parseLong(reader.getValue()) / 1000;
                    }
                    break;
                }
            } while (0 != 0);
        }
        reader.moveToElement();
    }

    public PercentValueParser()
    {
        super();
        initDefaults();
    }

    public PercentValueParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    @Override
    protected void reset()
    {
        // NaN is the unset marker that writeElement checks before writing val.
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
            // Strict mode writes the float text followed by a % sign.
            if (writer.strictMode)
            {
                writer.writeUriAttribute("val", StringHelper.concat(XmlValueConverter.floatToString(value), "%"));
            }
            else
            {
                // Otherwise the value is scaled back to thousandths and rounded, so 12.345 becomes
                // 12345 and 50 becomes 50000.
                writer.writeUriAttribute("val", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(value * 1000), 14)));
            }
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
