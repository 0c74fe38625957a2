/*
 * Reads one form property element from an XmlReader into typed fields and writes it back. These
 * fields are the property name, value type, numeric value, currency, date, time, boolean and
 * string values. The reader constructor hands off to the base class's parseFrom, and the
 * no-argument constructor calls initDefaults. The element's attributes are stored, and every child
 * element is skipped. reset puts each optional value at a sentinel (NaN, EMPTY_DATE, EMPTY_TIME,
 * -1), and writeElement omits any attribute whose field still equals its sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FormPropertyElement extends ElementBase3 {

    private String name;
    /**
     * Code produced by ValueTypeConverter3.parse; reset sets 0, and writeElement always emits it
     * through ValueTypeConverter3.format.
     */
    private int valueType;
    /**
     * NaN after reset means no office:value was read, so writeElement leaves that attribute out.
     */
    private double numericValue;
    private String currency;
    /**
     * Filled in place with copyTo rather than reassigned, so this instance is the one compared
     * with EMPTY_DATE on write.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    /**
     * Tri-state: -1 means unset and is not written, 1 is written as "true", and any other value is
     * written as "false".
     */
    private byte booleanValue;
    private String stringValue;

    /**
     * Sentinels that reset copies into dateValue and timeValue; writeElement writes a date or time
     * only when it differs from these.
     */
    public static final DateTime EMPTY_DATE = DateTime.MIN_VALUE.getValue();
    public static final TimeSpan EMPTY_TIME = TimeSpan.ZERO.copy();

    /**
     * Positions 0 to 7 match the cases in readAttributes.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(new String[]{"form:property-name", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value"});

    @Override
    protected void parseElement(XmlReader in) {
        // Kept so the loop can recognise this element's own end tag among nested ones.
        String segmentName = in.getName();
        this.readAttributes(in);
        // An empty element has no children and no end tag, so reading on would run into the
        // parent's content.
        if (in.isEmptyElement()) {
            return;
        }

        // After skip the reader already sits on the next node, so this flag stops the loop from
        // calling read() again and losing that node.
        boolean keepMoving = false;

        // Runs until read() fails or the end tag with this element's name is reached.
        while ((keepMoving && !in.isEof() || in.read()) && (in.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(in.getName(), segmentName))) {
            keepMoving = false;
            if (in.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped whatever
                // its name.
                switch (ATTRIBUTES.indexOf(in.getName())) {
                    default:
                        in.skip();
                        keepMoving = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader in) {
        while (in.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are ignored.
            if ("xmlns".equals(in.getPrefix())) {
                continue;
            }

            boolean handled = true;
            switch (ATTRIBUTES.indexOf(in.getLocalName())) {
                case 0:
                    this.name = in.getValue();
                    break;
                case 1:
                    this.valueType = ValueTypeConverter3.parse(in.getValue());
                    break;
                case 2:
                    this.numericValue = this.parseDouble(in.getValue());
                    break;
                case 3:
                    this.currency = in.getValue();
                    break;
                case 4:
                    // Parsed with the current UI culture and style flags 16, then copied into the
                    // existing dateValue.
                    DateTime.parse(in.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(this.dateValue);
                    break;
                case 5:
                    // The duration is parsed by a base-class helper and copied into the existing
                    // timeValue.
                    this.parseDuration(in.getValue()).copyTo(this.timeValue);
                    break;
                case 6:
                    // The base-class helper yields the tri-state byte stored in booleanValue.
                    this.booleanValue = this.parseTriState(in.getValue());
                    break;
                case 7:
                    this.stringValue = in.getValue();
                    break;
                default:
                    handled = false;
            }

            if (!handled) {
                // not matched by its own name: retry with the name derived by the base class
                switch (ATTRIBUTES.indexOf(this.qualifiedName(in))) {
                    case 0:
                        this.name = in.getValue();
                        break;
                    case 1:
                        this.valueType = ValueTypeConverter3.parse(in.getValue());
                        break;
                    case 2:
                        this.numericValue = this.parseDouble(in.getValue());
                        break;
                    case 3:
                        this.currency = in.getValue();
                        break;
                    case 4:
                        DateTime.parse(in.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(this.dateValue);
                        break;
                    case 5:
                        this.parseDuration(in.getValue()).copyTo(this.timeValue);
                        break;
                    case 6:
                        this.booleanValue = this.parseTriState(in.getValue());
                        break;
                    case 7:
                        this.stringValue = in.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, so isEmptyElement and read()
        // in parseElement act on the element itself.
        in.moveToElement();
    }

    public FormPropertyElement(XmlReader in) {
        this.parseFrom(in);
    }

    public FormPropertyElement() {

        this.initDefaults();
    }

    @Override
    protected void reset() {
        // These sentinels are what writeElement tests to decide which attributes to leave out.
        this.valueType = 0;
        this.numericValue = Double.NaN;
        EMPTY_DATE.copyTo(this.dateValue);
        EMPTY_TIME.copyTo(this.timeValue);
        this.booleanValue = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(prefix, elementName, null);
        // The property name and value type are written without any check, unlike the optional
        // values below.
        out.writeUriAttribute("form:property-name", this.name);
        out.writeUriAttribute("office:value-type", ValueTypeConverter3.format(this.valueType));
        if (!DoubleHelper.isNaN(this.numericValue)) {
            out.writeUriAttribute("office:value", XmlValueConverter.doubleToString(this.numericValue));
        }

        if (this.currency != null) {
            out.writeUriAttribute("office:currency", this.currency);
        }

        if (DateTime.notEquals(this.dateValue, EMPTY_DATE)) {
            // Written with seven fractional-second digits and a time zone marker.
            out.writeUriAttribute("office:date-value", XmlValueConverter.dateTimeToStringFormat(this.dateValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEquals(this.timeValue, EMPTY_TIME)) {
            // A copy is passed, so formatting cannot change the stored duration.
            out.writeUriAttribute("office:time-value", this.formatDuration(this.timeValue.copy()));
        }

        if (this.booleanValue != -1) {
            out.writeUriAttribute("office:boolean-value", this.booleanValue == 1 ? "true" : "false");
        }

        if (this.stringValue != null) {
            out.writeUriAttribute("office:string-value", this.stringValue);
        }

        out.writeEndElement();
    }

}
