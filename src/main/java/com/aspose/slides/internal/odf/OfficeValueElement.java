/*
 * Holds the typed value attributes of an office value element: a number, a currency, a date, a
 * duration, a boolean and a string. parseElement takes these from the element's attributes through
 * readAttributes and skips every child element. writeElement writes each attribute back only when
 * its field differs from its unset marker: NaN for the number, DEFAULT_DATE and DEFAULT_TIME for
 * the date and duration, -1 for the boolean byte, and null for the currency and string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OfficeValueElement extends ElementBase3 {
    private double numericValue;
    private String currency;
    /**
     * The date and duration fields are filled by copyTo in place rather than reassigned.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    private byte booleanValue;
    private String stringValue;
    /**
     * Unset markers that writeElement compares against and that reset copies into the fields.
     */
    public static final DateTime DEFAULT_DATE = DateTime.MinValue.copy();
    public static final TimeSpan DEFAULT_TIME = TimeSpan.Zero.copy();
    /**
     * Qualified names with the office prefix. Each attribute's raw name is matched against them
     * first.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed.
        boolean andContinue = false;

        while ((andContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            andContinue = false;

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Every index falls to the default branch, so all child elements are skipped with
                // their subtrees.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        andContinue = true;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry no value and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Stays true only when the raw name matched one of the six entries, which decides
            // whether the second lookup runs.
            boolean isBuiltIn = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    numericValue = parseDouble(reader.getValue());
                    break;
                case 1:
                    currency = reader.getValue();
                    break;
                case 2:
                    // The text is parsed with the current UI culture and style flag 16, and the
                    // result is copied into dateValue.
                    DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                    break;
                case 3:
                    parseDuration(reader.getValue()).copyTo(timeValue);
                    break;
                case 4:
                    booleanValue = parseTriState(reader.getValue());
                    break;
                case 5:
                    stringValue = reader.getValue();
                    break;
                default:
                    isBuiltIn = false;
            }

            // Retry with the normalized attribute name when the raw name is not known.
            if (!isBuiltIn) {
                // The cases here match the first switch; because this switch has no default, an
                // attribute still unknown after both lookups is ignored.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        numericValue = parseDouble(reader.getValue());
                        break;
                    case 1:
                        currency = reader.getValue();
                        break;
                    case 2:
                        DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                        break;
                    case 3:
                        parseDuration(reader.getValue()).copyTo(timeValue);
                        break;
                    case 4:
                        booleanValue = parseTriState(reader.getValue());
                        break;
                    case 5:
                        stringValue = reader.getValue();
                }
            }
        }

        // Moves the reader back from the last attribute to the element, so the empty-element check
        // and the local-name match in parseElement apply to the element itself.
        reader.moveToElement();
    }

    public OfficeValueElement(XmlReader reader) {
        parseFrom(reader);
    }

    public OfficeValueElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // currency and stringValue are not touched here; on a new instance they stay null, the
        // marker writeElement tests for them.
        numericValue = Double.NaN;
        DEFAULT_DATE.copyTo(dateValue);
        DEFAULT_TIME.copyTo(timeValue);
        booleanValue = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Every attribute below goes through writeUriAttribute under its qualified office name.
        writer.writeStartElement(prefix, localName, null);
        if (!DoubleHelper.isNaN(numericValue)) {
            writer.writeUriAttribute("office:value", XmlValueConverter.doubleToString(numericValue));
        }

        if (currency != null) {
            writer.writeUriAttribute("office:currency", currency);
        }

        if (DateTime.notEquals(dateValue, DEFAULT_DATE)) {
            // Formatted with seven fractional-second digits and the K offset specifier.
            writer.writeUriAttribute("office:date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEquals(timeValue, DEFAULT_TIME)) {
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        }

        if (booleanValue != -1) {
            // 1 gives "true", and any other value except -1 gives "false".
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }

        if (stringValue != null) {
            writer.writeUriAttribute("office:string-value", stringValue);
        }

        writer.writeEndElement();
    }

    public static abstract class SetterDelegate extends Delegate {
    }

    public static abstract class FactoryDelegate extends Delegate {
    }

	public static abstract class ValueKindTwo extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ValueKindOne extends com.aspose.slides.ms.System.Delegate
	{
	}
}
