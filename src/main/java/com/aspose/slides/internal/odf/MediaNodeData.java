/*
 * Reads and writes a media node element: the volume, mute, slide-count and show-when-stopped
 * attributes plus the cTn and tgtEl children. parseElement runs parseAttributes, then builds each
 * known child from the reader and skips any other. writeElement writes each attribute only when it
 * differs from the value reset gives, then both children. Volume is kept as a percentage float and
 * accepts two input forms, and the writer's strict mode picks the output form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class MediaNodeData extends ElementBase3 {
    /**
     * Percentage value. reset sets it to 50, and writeElement omits the attribute at exactly that
     * value.
     */
    private float volume;
    private boolean mute;
    /**
     * Unsigned 32-bit slide count stored in a long.
     */
    private long numSlides;
    private boolean showWhenStopped;
    private CommonTimeNodeData commonTimeNode;
    private TimeTargetElement targetElement;

    /**
     * Indexes 0 and 1 are child element names; 2 to 5 are attribute names.
     */
    private static final AttributeNameTable tagIndex = new AttributeNameTable
        ("cTn", "tgtEl", "vol", "mute", "numSld", "showWhenStopped");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) { return; }

        boolean foundElement = false;
        // foundElement avoids a second read() after skip() has already moved the reader to the
        // next node.
        while ((foundElement && !reader.isEof()) || reader.read())
        {
            foundElement = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                return;
            }
            // node type 1: start element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (tagIndex.indexOf(reader.getName()))
                {
                    case 0:
                        commonTimeNode = new CommonTimeNodeData(reader);
                        break;

                    case 1:
                        targetElement = new TimeTargetElement(reader);
                        break;

                    default:
                        reader.skip();
                        foundElement = true;
                        break;

                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean foundObject = true;

            switch (tagIndex.indexOf(reader.getLocalName()))
            {
                case 2:
                    // A value ending in % is read as a percentage, so "75.5%" gives 75.5.
                    // Otherwise it is read as an integer in thousandths, so "75500" gives 75500 /
                    // 1000 = 75.5.
                    volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    break;

                case 3:
                    mute = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                case 4:
                    // Masks to the low 32 bits so the count stays unsigned, e.g. "-1" is stored as
                    // 4294967295.
                    numSlides = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 5:
                    showWhenStopped = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    foundObject = false;
                    break;

            }

            if (foundObject)
            {
                continue;
            }

            // Fallback pass using the name from qualifiedName, reached only when the local name
            // matched no attribute index.
            switch (tagIndex.indexOf(qualifiedName(reader)))
            {
                case 2:
                    volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    break;

                case 3:
                    mute = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                case 4:
                    numSlides = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 5:
                    showWhenStopped = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    break;
            }

        }

        reader.moveToElement();
    }

    public MediaNodeData(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public MediaNodeData()
    {
        initDefaults();
    }

    /**
     * These defaults match the comparisons in writeElement, so an element left at these values
     * writes none of the four attributes.
     */
    @Override
    protected void reset()
    {
        volume = 50;
        mute = false;
        numSlides = 1;
        showWhenStopped = true;
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Creates empty required children so that writeElement can write cTn and tgtEl for an element
     * that was not parsed.
     */
    @Override
    protected void createChildren()
    {
        commonTimeNode = new CommonTimeNodeData();
        targetElement = new TimeTargetElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (volume != 50)
        {
            // Strict output writes the percentage with a % suffix, e.g. 75.5 becomes "75.5%".
            // Otherwise volume * 1000 is rounded to thousandths, so 75.5 becomes 75500, the form
            // the parser divides by 1000.
            if (writer.strictMode)
            {
                writer.writeUriAttribute("vol", StringHelper.concat(XmlValueConverter.floatToString(volume), "%"));
            }
            else
            {
                // 14: the rounded value is converted from a double
                writer.writeUriAttribute("vol", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(volume * 1000.0f), 14)));
            }
        }

        if (mute)
        {
            writer.writeUriAttribute("mute", mute ? "1" : "0");
        }

        // Compares only the low 32 bits with the default of 1; any other count is written as
        // unsigned text.
        if ((numSlides & 0xffffffffL) != 1)
        {
            writer.writeUriAttribute("numSld", XmlValueConverter.uintToString(numSlides));
        }

        // Written only when false, so the value written is always "0".
        if (!showWhenStopped)
        {
            writer.writeUriAttribute("showWhenStopped", showWhenStopped ? "1" : "0");
        }

        // Both children are written unconditionally and must be non-null here, either from parsing
        // or from createChildren.
        commonTimeNode.writeElement("p", writer, "cTn");
        targetElement.writeElement("p", writer, "tgtEl");
        writer.writeEndElement();
    }

    public final float getVolume()
    {
        return volume;
    }
    public final void setVolume(float value)
    {
        volume = value;
    }

    public final boolean getMute()
    {
        return mute;
    }
    public final void setMute(boolean value)
    {
        mute = value;
    }

    public final long getNumSlides()
    {
        return numSlides;
    }
    public final void setNumSlides(long value)
    {
        numSlides = value;
    }

    public final boolean getShowWhenStopped()
    {
        return showWhenStopped;
    }
    public final void setShowWhenStopped(boolean value)
    {
        showWhenStopped = value;
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }

    public final TimeTargetElement getTargetElement()
    {
        return targetElement;
    }
}
