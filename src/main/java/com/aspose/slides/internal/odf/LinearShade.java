/*
 * Reads and writes a linear-gradient shading element with two optional attributes: an angle held
 * in degrees and a scaled flag held as a byte. parseAttributes converts the angle from 60000ths of
 * a degree on input, and writeElement converts it back. reset marks both as absent (NaN and -1),
 * so writeElement emits only values that were set. Child elements carry no data here and are
 * skipped.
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

public class LinearShade extends ElementBase3
{

    private float angle;
    /**
     * -1 means absent; on write 1 becomes "1" and any other value "0".
     */
    private byte scaled;
    private static final AttributeNameTable KEYWORDS = new AttributeNameTable("ang",
            "scaled");

    @Override
    protected void parseElement(XmlReader reader)
    {
        int level = 0;
        String elementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // level is set to 1 only after reader.skip(), which already moves to the next node, so
        // read() is not called again for it.
        while (level != 0 && !reader.isEof() || reader.read())
        {
            level = 0;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default, so every child is skipped, even one whose name
                // appears in KEYWORDS.
                switch (KEYWORDS.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        level = 1;
                        break;
                }
            }
        }
    }

    /**
     * Looks each attribute up by the reader's name first, then by qualifiedName, skipping
     * namespace declarations and dropping unknown names; moveToElement returns the reader to the
     * element node afterwards.
     */
    private void parseAttributes(XmlReader reader)
    {
        String attrName;
        boolean done;

        while (reader.moveToNextAttribute())
        {
            attrName = reader.getPrefix();
            if ("xmlns".equals(attrName))
                continue;

            done = true;
            switch (KEYWORDS.indexOf(reader.getName()))
            {
                case 0:
                    // the angle is stored in degrees, the XML value is in 60000ths of a degree
                    angle = (float) XmlValueConverter.parseInt(reader.getValue()) / 60000f;
                    break;

                case 1:
                    // The inherited parseTriState result is stored unchanged.
                    scaled = parseTriState(reader.getValue());
                    break;
                default:
                    done = false;
                    break;
            }

            if (done)
                continue;

            // retry with the attribute name resolved by the base class
            switch (KEYWORDS.indexOf(qualifiedName(reader)))
            {
                case 0:
                    angle = (float) XmlValueConverter.parseInt(reader.getValue()) / 60000f;
                    break;

                case 1:
                    scaled = parseTriState(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        reader.moveToElement();
    }


    public LinearShade(XmlReader reader)
    {
        parseFrom(reader);
    }

    public LinearShade()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // NaN and -1 are the absent markers writeElement checks before writing each attribute.
        this.angle = Float.NaN;
        this.scaled = -1;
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
    public void writeElement(String aPrefix, UriMappingWriter writer, String aLocalName)
    {
        writer.writeStartElement(aPrefix, aLocalName, null);

        if (!FloatHelper.isNaN(angle))
            writer.writeAttributeString("ang",  XmlValueConverter.formatInt(TypeCasts.castToInt(SystemMath.round(angle * 60000f), 14)));

        if (scaled != -1)
        {
            writer.writeAttributeString("scaled", scaled == 1? "1" : "0");
        }
        writer.writeEndElement();
    }


    public final float getAngle()
    {
        return angle;
    }
    public final void setAngle(float value)
    {
        angle = value;
    }
    public final byte getScaled()
    {
        return scaled;
    }
    /**
     * Values other than -1 and 1 are written as "0".
     */
    public final void setScaled( byte value)
    {
        scaled = value;
    }


}
