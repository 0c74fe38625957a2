/*
 * Describes a linked table source: its name, the last column and row spanned, xlink type, actuate
 * and href, an import filter name and options, and a refresh delay held as a duration. Nine
 * attributes are parsed into fields. Strings are kept as they are, the two spanned values become
 * unsigned 32-bit numbers in longs, type and actuate go through their converters, and the delay
 * goes through parseDuration. Child elements are skipped. reset sets the link type to SIMPLE,
 * actuate to 0 and the delay to zero, and writeElement leaves out type and actuate at those
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableSource extends ElementBase3
{
    /**
     * The field is shadowed by a local variable in parseElement and by the parameter of
     * writeElement. readAttributes has no such local, so it assigns the field.
     */
    private String name;
    /**
     * Holds 0 to 4294967295 after the mask applied during parsing.
     */
    private long lastColumnSpanned;
    private long lastRowSpanned;
    private int linkType;
    private int actuate;
    private String href;
    private String filterName;
    private String filterOptions;
    /**
     * Created at declaration so copyTo always has a target. Parsing and reset update it in place
     * rather than replacing it.
     */
    private TimeSpan refreshDelay = new TimeSpan();

    public static final int SIMPLE = XlinkTypeConverter.parse("simple");

    /**
     * Indices 0 to 8 match the switch cases in readAttributes. All entries are prefixed, so child
     * lookups by local name miss.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("table:name", "table:last-column-spanned", "table:last-row-spanned", "xlink:type", "xlink:actuate", "xlink:href", "table:filter-name", "table:filter-options", "table:refresh-delay");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // This local shadows the field and holds the element's own name for the end-tag test.
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean flag = false;

        // node type 15 is the end element, 1 a start element
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            flag = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // skip() moves past the child, so the flag tells the loop not to call
                        // read() before its next check.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    // The mask keeps the low 32 bits as an unsigned value. For example, "-1"
                    // becomes 4294967295, "4294967296" becomes 0 and "5" stays 5.
                    lastColumnSpanned = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    lastRowSpanned = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    linkType = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 4:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
                case 5:
                    href = reader.getValue();
                    break;
                case 6:
                    filterName = reader.getValue();
                    break;
                case 7:
                    filterOptions = reader.getValue();
                    break;
                case 8:
                    // The parsed duration is copied into the existing refreshDelay object.
                    parseDuration(reader.getValue()).copyTo(refreshDelay);
                    break;
                default:
                    flag = false;
                    break;
            }

            // fall back to the resolved attribute name
            if (!flag)
            {
                // Same mapping, tried with the name from qualifiedName when the name as written
                // missed.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        lastColumnSpanned = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        lastRowSpanned = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        linkType = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 4:
                        actuate = ActuateConverter.parse(reader.getValue());
                        break;
                    case 5:
                        href = reader.getValue();
                        break;
                    case 6:
                        filterName = reader.getValue();
                        break;
                    case 7:
                        filterOptions = reader.getValue();
                        break;
                    case 8:
                        parseDuration(reader.getValue()).copyTo(refreshDelay);
                        break;
                }
            }
        }

        // Returns to the element so isEmptyElement is asked of it, not of an attribute.
        reader.moveToElement();
    }

    public TableSource(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableSource()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These values are the defaults that writeElement tests against to leave attributes out.
        linkType = SIMPLE;
        actuate = 0;
        TimeSpan.Zero.copyTo(refreshDelay);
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
        // this.name is needed, because the parameter name shadows the field.
        writer.writeAttributeString("table:name", this.name);
        // uintToString writes the masked value back as an unsigned decimal.
        writer.writeAttributeString("table:last-column-spanned", XmlValueConverter.uintToString(lastColumnSpanned));
        writer.writeAttributeString("table:last-row-spanned", XmlValueConverter.uintToString(lastRowSpanned));

        // Left out at the SIMPLE default, as actuate is at 0 below.
        if (linkType != SIMPLE)
        {
            writer.writeAttributeString("xlink:type", XlinkTypeConverter.format(linkType));
        }

        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", ActuateConverter.format(actuate));
        }

        // href is written whether or not it was set, while the filter fields below are written
        // only when non-null.
        writer.writeAttributeString("xlink:href", href);
        if (filterName != null)
        {
            writer.writeAttributeString("table:filter-name", filterName);
        }

        if (filterOptions != null)
        {
            writer.writeAttributeString("table:filter-options", filterOptions);
        }

        // The refresh delay is always written, even when it is the zero duration set by reset.
        // formatDuration receives a copy.
        writer.writeAttributeString("table:refresh-delay", formatDuration(refreshDelay.copy()));
        writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {

    }

    public abstract static class SetDelegate extends Delegate
    {

    }
}
