/*
 * Reads and writes an element that holds a date and time entirely as attributes: year, month, day,
 * hour, minute and second as unsigned 16-bit numbers, plus a grouping code from DateTimeGrouping.
 * readAttributes fills the fields, and child elements are skipped without being kept. writeElement
 * always writes year and dateTimeGrouping, and writes each other part only when it is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateTimeElement extends ElementBase3
{
    public static abstract class DateTimeHandler extends Delegate
    {
    }

    public static abstract class DateTimeFactory extends Delegate
    {
    }

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Grouping code from DateTimeGrouping.parseGrouping, turned back into text by formatGrouping
     * on write.
     */
    private int dateTimeGrouping;

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean continueLoop;
        String str = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        continueLoop = false;
        // after skip() the reader already stands on the next node, so no read() is needed then
        while (continueLoop && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.equalsOrdinal(reader.getLocalName(), str))
            {
                break;
            }
            continueLoop = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // No child name is recognised here, so every child element and its subtree is
                    // skipped.
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            continueLoop = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Each name is looked up as written, then through qualifiedName. Namespace declarations and
     * unknown attributes are ignored, and the reader returns to the element afterwards so
     * parseElement can test isEmptyElement.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean parsed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsed = true;
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                    // Parsed through parseUShort, the same width that writeElement formats with
                    // ushortToString.
                    year = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 1:
                    month = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 2:
                    day = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 3:
                    hour = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 4:
                    minute = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 5:
                    second = XmlValueConverter.parseUShort(reader.getValue());
                    break;
                case 6:
                    dateTimeGrouping = DateTimeGrouping.parseGrouping(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        year = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 1:
                        month = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 2:
                        day = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 3:
                        hour = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 4:
                        minute = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 5:
                        second = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                    case 6:
                        dateTimeGrouping = DateTimeGrouping.parseGrouping(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public DateTimeElement(final XmlReader reader)
    {
        parseFrom(reader);
    }

    public DateTimeElement()
    {
        initDefaults();
    }

    /**
     * Clears month through second and the grouping to 0; for the time parts 0 is the value
     * writeElement leaves out.
     */
    @Override
    protected void reset()
    {
        month = 0;
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dateTimeGrouping = 0;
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
        // year is written even when it is zero.
        writer.writeUriAttribute("year", XmlValueConverter.ushortToString(
            year));
        // Only the low 16 bits are tested: 0 is omitted, 14 in hour gives hour="14", and 65536
        // would also count as zero.
        if ((month & 0xffff) != 0)
        {
            writer.writeUriAttribute("month",
                XmlValueConverter.ushortToString(month));
        }
        if ((day & 0xffff) != 0)
        {
            writer.writeUriAttribute("day", XmlValueConverter.ushortToString(
                day));
        }
        if ((hour & 0xffff) != 0)
        {
            writer.writeUriAttribute("hour", XmlValueConverter.ushortToString(
                hour));
        }
        if ((minute & 0xffff) != 0)
        {
            writer.writeUriAttribute("minute",
                XmlValueConverter.ushortToString(minute));
        }
        if ((second & 0xffff) != 0)
        {
            writer.writeUriAttribute("second",
                XmlValueConverter.ushortToString(second));
        }
        // Always written, as formatGrouping renders the stored code.
        writer.writeUriAttribute("dateTimeGrouping",
            DateTimeGrouping.formatGrouping(dateTimeGrouping));
        writer.writeEndElement();
    }

    /**
     * Attribute names; each name's index is its case label in readAttributes.
     */
    private static final AttributeNameTable childNames = new
        AttributeNameTable(
        "year",
        "month",
        "day",
        "hour",
        "minute",
        "second",
        "dateTimeGrouping");
}
