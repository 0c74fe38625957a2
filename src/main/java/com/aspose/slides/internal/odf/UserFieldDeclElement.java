/*
 * Reads and writes a user field declaration: a name, an optional formula, a value type, and typed
 * values for a number, currency, date, duration, boolean and string. readAttributes parses each
 * attribute into its typed field. parseElement then skips every child element, because the
 * declaration keeps no content. reset puts sentinel values into the optional fields, and
 * writeElement compares against those sentinels to decide which attributes to write, so optional
 * attributes still at their sentinel are left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class UserFieldDeclElement extends ElementBase3
{

    private String name;
    private String formula;
    /**
     * Code from ValueTypeConverter3. 0 means no value type, and writeElement does not write it.
     */
    private int valueType;
    /**
     * NaN means no numeric value was given.
     */
    private double value;
    private String currency;
    /**
     * While this equals NULL_DATE it counts as absent, and writeElement does not write it.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    /**
     * Tri-state byte: -1 means unset and 1 means true. writeElement writes any other value as
     * "false".
     */
    private byte booleanValue;
    private String stringValue;

    /**
     * Shared sentinels for an absent date and an absent duration. reset clones them into the
     * instance fields, and writeElement compares against them.
     */
    public static final DateTime NULL_DATE = DateTime.MinValue.copy();
    public static final TimeSpan NULL_TIME = TimeSpan.Zero.copy();
    /**
     * Names in the order the readAttributes cases expect, from index 0 (text:name) to index 8
     * (office:string-value).
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        new String[] {
            "text:name",
            "text:formula",
            "office:value-type",
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value"});

    @Override
    protected void parseElement(XmlReader xmlNode) {
        String elementName = xmlNode.getLocalName();
        readAttributes(xmlNode);
        if (xmlNode.isEmptyElement())
            return;
        // skipped makes the loop work on the node skip() landed on instead of calling read()
        // again.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlNode.isEof()) || xmlNode.read())
        {
            skipped = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlNode.getLocalName(), elementName)) break;

            // The switch has only a default branch, so every child element is skipped along with
            // its subtree.
            if (xmlNode.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(xmlNode.getLocalName()))
            {
                default:
                    xmlNode.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlNode) {
        while (xmlNode.moveToNextAttribute())
        {
            // Namespace declarations carry no declaration data and are passed over.
            if ("xmlns".equals(xmlNode.getPrefix()))
                continue;
            boolean unmatched = false;
            // The first lookup uses the attribute name exactly as written. A miss triggers the
            // qualifiedName lookup below.
            switch (ATTRIBUTES.indexOf(xmlNode.getName()))
            {
                case 0:
                    name = xmlNode.getValue();
                    break;
                case 1:
                    formula = xmlNode.getValue();
                    break;
                case 2:
                    valueType = ValueTypeConverter3.parse(xmlNode.getValue());
                    break;
                case 3:
                    value = parseDouble(xmlNode.getValue());
                    break;
                case 4:
                    currency = xmlNode.getValue();
                    break;
                case 5:
                    // The date text is parsed with the current UI culture and the flag value 16,
                    // and the result is cloned into dateValue.
                    DateTime.parse(xmlNode.getValue(), CultureInfo.getCurrentUICulture(), 16).cloneTo(dateValue);
                    break;
                case 6:
                    // parseDuration turns the time-value text into a TimeSpan, which is then
                    // cloned into timeValue.
                    parseDuration(xmlNode.getValue()).cloneTo(timeValue);
                    break;
                case 7:
                    // parseTriState produces the byte that writeElement reads back: 1 for true, -1
                    // for absent.
                    booleanValue = parseTriState(xmlNode.getValue());
                    break;
                case 8:
                    stringValue = xmlNode.getValue();
                    break;
                default:
                    unmatched = true;
                    break;
            }
            if (unmatched)
            {
                // Second lookup using qualifiedName(xmlNode). It has the same cases as above, and
                // names that match neither lookup are ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(xmlNode)))
                {
                    case 0:
                        name = xmlNode.getValue();
                        break;
                    case 1:
                        formula = xmlNode.getValue();
                        break;
                    case 2:
                        valueType = ValueTypeConverter3.parse(xmlNode.getValue());
                        break;
                    case 3:
                        value = parseDouble(xmlNode.getValue());
                        break;
                    case 4:
                        currency = xmlNode.getValue();
                        break;
                    case 5:
                        DateTime.parse(xmlNode.getValue(), CultureInfo.getCurrentUICulture(), 16).cloneTo(dateValue);
                        break;
                    case 6:
                        parseDuration(xmlNode.getValue()).cloneTo(timeValue);
                        break;
                    case 7:
                        booleanValue = parseTriState(xmlNode.getValue());
                        break;
                    case 8:
                        stringValue = xmlNode.getValue();
                        break;
                    default:
                        continue;
                }
            }

        }
        // Puts the reader back on the element so parseElement can test isEmptyElement.
        xmlNode.moveToElement();
    }

    public UserFieldDeclElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public UserFieldDeclElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.valueType = 0;
        // NaN marks an absent number. writeElement tests for it with isNaN because NaN never
        // equals itself.
        this.value = Double.NaN;
        NULL_DATE.cloneTo(dateValue);
        NULL_TIME.cloneTo(timeValue);
        // -1 marks an absent boolean, which keeps it distinct from a parsed true or false.
        this.booleanValue = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // text:name is always written. Each other attribute follows only when it is non-null or
        // differs from its sentinel.
        writer.writeUriAttribute("text" + ":" + "name", name);
        if (formula != null)
            writer.writeUriAttribute("text" + ":" + "formula", formula);
        if (valueType != 0)
            writer.writeUriAttribute("office" + ":" + "value-type", ValueTypeConverter3.format(valueType));
        if (!DoubleHelper.isNaN(value))
            writer.writeUriAttribute("office" + ":" + "value", XmlValueConverter.doubleToString(value));
        if (currency != null)
            writer.writeUriAttribute("office" + ":" + "currency", currency);
        // The date is written with seven fractional-second digits and a K time-zone suffix.
        if (DateTime.notEquals(dateValue, NULL_DATE))
            writer.writeUriAttribute("office" + ":" + "date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (TimeSpan.notEquals(timeValue, NULL_TIME))
            writer.writeUriAttribute("office" + ":" + "time-value", formatDuration(timeValue.copy()));
        if (this.booleanValue != -1)
            writer.writeUriAttribute("office" + ":" + "boolean-value", (this.booleanValue!=1?"false":"true"));
        if (stringValue != null)
            writer.writeUriAttribute("office" + ":" + "string-value", stringValue);
        writer.writeEndElement();
    }

    public static abstract class AppendUserFieldDeclDelegate extends DelegateBase
    {
    }

    public static abstract class AddUserFieldDeclDelegate extends DelegateBase
    {
    }
}
