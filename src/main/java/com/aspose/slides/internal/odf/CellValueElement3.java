/*
 * Models one ODF element that carries a typed value through attributes: a name, a formula, a value
 * type, a numeric, currency, date, time, boolean or string value, a display mode and a data style,
 * plus its text content. Parsing copies recognised attributes into fields, skips every child
 * element and appends text and whitespace nodes to content. createChildren puts an "unset" marker
 * in each typed field. writeElement then emits an optional attribute only when its field differs
 * from that marker, so a field left at its marker is omitted from the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellValueElement3 extends ElementBase3
{
    // text:name
    private String name;

    // text:formula
    private String formula;

    // office:value-type
    private int valueType;

    // office:value
    private double value;

    // office:currency
    private String currency;

    // office:date-value
    private DateTime dateValue = new DateTime();

    // office:time-value
    private TimeSpan timeValue = new TimeSpan();

    // office:boolean-value, -1 when not set
    private byte booleanValue;

    // office:string-value
    private String stringValue;

    // text:display
    private int display;

    // style:data-style-name
    private String dataStyleName;

    // text content of the element
    private String content;

    /**
     * Intentionally empty; the unset markers are assigned in createChildren instead.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Attributes are read first, then the reader is positioned back on the element so that an
     * empty element can return at once, with only its attributes set.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node; the loop
        // condition then skips one read() so that node is not passed over.
        boolean skipped = false;

        // When skipped is true and the input has not ended, the current node is processed as is;
        // otherwise read() advances, and the loop stops when it returns false.
        while (skipped && !reader.isEof() ||
            reader.read())
        {
            // Only the end tag whose local name matches this element's own ends the loop; end tags
            // of nested content are ignored.
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }

            skipped = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:

                    // Child local names are looked up in the attribute key table, and the switch
                    // has only a default branch, so every child element and its subtree is
                    // skipped.
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                    {
                        default:

                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;

                // Text and both whitespace kinds are all appended, so content keeps the element's
                // full character data, including spacing, in document order.
                case XmlReader.TEXT:
                case XmlReader.WHITESPACE:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                    {
                        content = StringHelper.concat6(content, reader.getValue());
                        break;
                    }
            }
        }
    }

    /**
     * Puts a marker in each typed field that writeElement reads as "not present": 0 for the value
     * type and display, NaN for value, EMPTY_DATE and EMPTY_TIME for the date and time, and -1 for
     * the boolean.
     */
    @Override
    protected void createChildren()
    {
        valueType = 0;
        value = Double.NaN;
        EMPTY_DATE.copyTo(dateValue);
        EMPTY_TIME.copyTo(timeValue);
        // booleanValue stores three states: -1 means absent, 1 writes "true" and any other value
        // writes "false".
        booleanValue = -1;
        display = 0;
    }

    /**
     * Attributes are written in the same order as ATTRIBUTE_KEYS. Each optional one depends on its
     * own marker: null for strings, 0 for the type and display, NaN for value, and equality with
     * the shared empty constants for date and time.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // attributes
        writer.writeUriAttribute("text:name", name);
        if (formula != null)
        {
            writer.writeUriAttribute("text:formula", formula);
        }

        if (valueType != 0)
        {
            writer.writeUriAttribute("office:value-type", ValueTypeConverter3.toName(valueType));
        }

        // isNaN is needed because NaN never compares equal to itself, so an equality test against
        // the NaN marker would never detect the unset case.
        if (!DoubleHelper.isNaN(value))
        {
            writer.writeUriAttribute("office:value", XmlValueConverter.doubleToString(value));
        }

        if (currency != null)
        {
            writer.writeUriAttribute("office:currency", currency);
        }
        if (DateTime.notEquals(dateValue, EMPTY_DATE))
        {
            // The date is written with seven fractional-second digits and a zone designator, for
            // example 2020-01-02T03:04:05.0000000 followed by the zone suffix K gives.
            writer.writeUriAttribute("office:date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEquals(timeValue, EMPTY_TIME))
        {
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        }

        if (booleanValue != -1)
        {
            writer.writeUriAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");
        }
        if (stringValue != null)
        {
            writer.writeUriAttribute("office:string-value", stringValue);
        }

        if (display != 0)
        {
            writer.writeUriAttribute("text:display", CellDisplayConverter.format(display));
        }

        if (dataStyleName != null)
        {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }

        // content
        if (content != null)
        {
            writer.writeString(content);
        }
        writer.writeEndElement();
    }

    /**
     * Iterates over every attribute of the current element, filling fields by key position 0 to
     * 10, and must end with moveToElement so that parseElement's isEmptyElement and read calls
     * work from the element node.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they never reach the key lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                // Skip xmlns.
                continue;
            }

            boolean handled = true;
            // The case numbers are positions in ATTRIBUTE_KEYS, so that table and both switches
            // must keep the same order.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    formula = reader.getValue();
                    break;
                case 2:
                    valueType = ValueTypeConverter3.toIndex(reader.getValue());
                    break;
                case 3:
                    value = parseDouble(reader.getValue());
                    break;
                case 4:
                    currency = reader.getValue();
                    break;
                case 5:
                    // The date text is parsed with the current UI culture and the given style
                    // flags, and the result is copied into the existing dateValue instance rather
                    // than replacing it.
                    DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 0x10).copyTo(dateValue);
                    break;
                case 6:
                    parseDuration(reader.getValue()).copyTo(timeValue);
                    break;
                case 7:
                    booleanValue = parseTriState(reader.getValue());
                    break;
                case 8:
                    stringValue = reader.getValue();
                    break;
                case 9:
                    display = CellDisplayConverter.parse(reader.getValue());
                    break;
                case 10:
                    dataStyleName = reader.getValue();
                    break;
                default:

                    handled = false;
                    break;
            }

            // When the reader's own name is not a known key, the lookup is retried with the name
            // that qualifiedName builds; the second switch mirrors the first. An attribute that
            // matches neither is ignored.
            if (!handled)
            {
                int num = ATTRIBUTE_KEYS.indexOf(qualifiedName(reader));
                switch (num)
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        formula = reader.getValue();
                        break;
                    case 2:
                        valueType = ValueTypeConverter3.toIndex(reader.getValue());
                        break;
                    case 3:
                        value = parseDouble(reader.getValue());
                        break;
                    case 4:
                        currency = reader.getValue();
                        break;
                    case 5:
                        DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 0x10).copyTo(dateValue);
                        break;
                    case 6:
                        parseDuration(reader.getValue()).copyTo(timeValue);
                        break;
                    case 7:
                        booleanValue = parseTriState(reader.getValue());
                        break;
                    case 8:
                        stringValue = reader.getValue();
                        break;
                    case 9:
                        display = CellDisplayConverter.parse(reader.getValue());
                        break;
                    case 10:
                        dataStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node.
        reader.moveToElement();
    }

    public CellValueElement3(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellValueElement3()
    {
        initDefaults();
    }

    /**
     * Positions 0 to 10 match the case labels in readAttributes and the attribute order in
     * writeElement.
     */
    private static final AttributeNameTable ATTRIBUTE_KEYS = new AttributeNameTable(
        "text:name",
        "text:formula",
        "office:value-type",
        "office:value",
        "office:currency",
        "office:date-value",
        "office:time-value",
        "office:boolean-value",
        "office:string-value",
        "text:display",
        "style:data-style-name");

    /**
     * Shared markers for an absent date and time. writeElement compares the instance fields
     * against them, and createChildren copies them into those fields, so they must not be mutated.
     */
    public static final DateTime EMPTY_DATE = DateTime.MinValue.copy();
    public static final TimeSpan EMPTY_TIME = TimeSpan.Zero.copy();
}
