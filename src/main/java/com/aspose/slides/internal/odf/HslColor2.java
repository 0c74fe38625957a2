/*
 * Holds one HSL colour as three floats and converts it between XML and those fields. parseElement
 * reads the hue, sat and lum attributes into the fields through readAttributes, then skips every
 * child element until it reaches the element's own end tag. writeElement does the reverse: it
 * scales each nonzero field back to integer units or, in strict mode, to a percent string. Both
 * directions look names up in the hslNames table, and the switches test its positions 0, 1 and 2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HslColor2 extends ElementBase3
{
    /**
     * Hue is the attribute value divided by 60000, so 5400000 is held as 90.0.
     */
    private float hue;
    /**
     * Saturation in percent units; both accepted input forms land in the same units, so "50%" and
     * "50000" each give 50.0.
     */
    private float saturation;
    /**
     * Luminance, scaled the same way as saturation.
     */
    private float luminance;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's name is kept so the loop stops at the end tag with this same name.
        String cultureNode = reader.getName();

        readAttributes(reader);
        // An empty element has no content and no end tag, so reading further would run into the
        // nodes that follow it.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean isEmpty = false;
        // After skip() the reader already sits on the next node, so isEmpty lets that node be
        // examined without calling read(), which would step past it; at end of file read() returns
        // false and the loop ends.
        while ((isEmpty != false && !reader.isEof()) || reader.read())
        {
            isEmpty = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), cultureNode))
            {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // No child elements are expected; anything found is skipped.
                switch (hslNames.indexOf(reader.getName()))
                {
                    default:
                        // Passes over the whole child subtree, nested elements included.
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    // Hue is read in 60000ths; saturation and luminance in 1000ths unless given with a trailing '%'.
    private void readAttributes(XmlReader reader)
    {
        // The reader moves onto attribute nodes here and stays there until moveToElement below.
        while (reader.moveToNextAttribute())
        {
            // Only the bare name xmlns is skipped; every other attribute goes through the lookup.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean result;
            switch (hslNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Example: hue="5400000" gives 5400000 / 60000 = 90.0.
                    hue = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
                    result = true;
                    break;
                case 1:
                    // With a trailing '%' the figure is already a percent and is parsed as a
                    // double after the sign is cut off, so "50%" gives 50.0; otherwise the integer
                    // is in thousandths, so "50000" / 1000 = 50.0. The value must be non-empty,
                    // because its last character is read first.
                    saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    result = true;
                    break;
                case 2:
                    luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
            // Only an attribute that the local name did not match gets this second lookup, so one
            // attribute never assigns a field twice.
            if (result == false)
            {
                // Retry the lookup with the name resolved by the base class.
                switch (hslNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        hue = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
                        break;
                    case 1:
                        saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                        break;
                    case 2:
                        luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element node, which parseElement needs before it tests
        // isEmptyElement and reads content.
        reader.moveToElement();
    }

    public HslColor2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public HslColor2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Zero is the default, and writeElement leaves out any field still at zero, so a default
        // colour is written as a bare element.
        hue = 0.0f;
        saturation = 0.0f;
        luminance = 0.0f;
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
        // A zero field is treated as absent and gets no attribute.
        if (hue != 0.0f)
        {
            // The inverse of parsing: 90.0 * 60000 = 5400000, rounded before conversion to an
            // integer string.
            writer.writeUriAttribute("hue", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(hue * 60000.0f), 14)));
        }
        if (saturation != 0.0f)
        {
            // Strict output keeps the percent form, so 50.0 becomes "50%"; otherwise 50.0 * 1000 =
            // 50000 is written as an integer. Both are forms that readAttributes reads back as
            // 50.0.
            if (writer.strictMode)
            {
                writer.writeUriAttribute("sat", StringHelper.concat(XmlValueConverter.floatToString(saturation), "%"));
            }
            else
            {
                writer.writeUriAttribute("sat", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(saturation * 1000.0f), 14)));
            }
        }
        if (luminance != 0.0f)
        {
            if (writer.strictMode)
            {
                writer.writeUriAttribute("lum", StringHelper.concat(XmlValueConverter.floatToString(luminance), "%"));
            }
            else
            {
                writer.writeUriAttribute("lum", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(luminance * 1000.0f), 14)));
            }
        }
        writer.writeEndElement();
    }

    public final float getHue()
    {
        return hue;
    }

    public final void setHue(float value)
    {
        hue = value;
    }

    public final float getSaturation()
    {
        return saturation;
    }

    public final void setSaturation(float value)
    {
        saturation = value;
    }

    public final float getLuminance()
    {
        return luminance;
    }

    public final void setLuminance(float value)
    {
        luminance = value;
    }

    /**
     * Names are matched by position (0 hue, 1 sat, 2 lum), and every switch above depends on this
     * order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable hslNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("hue", "sat", "lum");
}
