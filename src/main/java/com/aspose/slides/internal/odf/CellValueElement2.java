/*
 * Reads and writes one element carrying a cell value. The value can be a formula, a value type,
 * typed values (number, currency, date, duration, boolean, string), a display mode, a data style
 * name and the element's own text. parseAttributes fills the fields from the reader's attributes,
 * then parseElement gathers the text content and skips every child element. writeElement emits
 * each field that differs from its unset marker. Number, date, duration, boolean and display use
 * the markers set in reset (NaN, emptyDate, emptyTime, -1, 0), and the string fields use null, so
 * reset, parsing and writing share these markers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellValueElement2 extends ElementBase3 {
    private String formula;
    private int valueType;
    /**
     * Holds NaN after reset, which writeElement takes to mean that there is no office:value
     * attribute.
     */
    private double value;
    private String currency;
    /**
     * Filled in place with copyTo rather than reassigned, and compared with emptyDate when
     * writing.
     */
    private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();
    private com.aspose.slides.ms.System.TimeSpan timeValue = new com.aspose.slides.ms.System.TimeSpan();
    // -1 when unset, otherwise 0 (false) or 1 (true)
    private byte booleanValue;
    private String stringValue;
    /**
     * Code from CellDisplayConverter; 0 means unset and suppresses text:display on output.
     */
    private int display;
    private String styleName;
    /**
     * Concatenation of the text and whitespace runs inside the element; it stays null when there
     * are none, and then nothing is written between the tags.
     */
    private String text;

    /**
     * Marks an absent date: reset copies it into dateValue, and writeElement skips
     * office:date-value while dateValue equals it, so a parsed date equal to DateTime.MinValue is
     * not written back.
     */
    public final static com.aspose.slides.ms.System.DateTime emptyDate = com.aspose.slides.ms.System.DateTime.MinValue.copy();
    public final static com.aspose.slides.ms.System.TimeSpan emptyTime = com.aspose.slides.ms.System.TimeSpan.Zero.copy();

    /**
     * The position of each name is the case number used by both switches in parseAttributes, e.g.
     * "office:date-value" is 4, so reordering the names requires renumbering those cases.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:formula", "office:value-type", "office:value",
            "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "text:display", "style:data-style-name");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Taken before the attributes are visited, because the loop below stops only at an end tag
        // with this same local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no content and no end tag, so the loop would otherwise run on
        // into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        int handled = 0;

        // A skipped child leaves the reader on the next node, which is then handled without reading again.
        // Node types: 1 element, 3 text, 13 and 14 whitespace, 15 end element.
        while ((handled != 0 && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            handled = 0;


            // Every child element is skipped whole, so its nested end tags never reach the end-tag
            // test above and only this element's own end tag stops the loop.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getLocalName())) {

                    default:
                        reader.skip();
                        handled = 1;
                        continue;
                }
            }


            if (reader.getNodeType() == XmlReader.TEXT ||
                    reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Whitespace runs are appended as well, so indentation inside the element becomes
                // part of text.
                text = com.aspose.slides.ms.System.StringHelper.concat6(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        int status;

        // Attributes are handled in reading order; a field hit twice keeps the last value.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            // status stays 1 when the local-name lookup matched a field and drops to 0 in the
            // default branch, which triggers the second lookup below.
            status = 1;
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 0:
                    formula = reader.getValue();
                    break;
                case 1:
                    valueType = ValueTypeConverter3.parse(reader.getValue());
                    break;
                case 2:
                    value = parseDouble(reader.getValue());
                    break;
                case 3:
                    currency = reader.getValue();
                    break;
                case 4:
                    // The date text is parsed with the current UI culture and the result is copied
                    // into the existing dateValue.
                    com.aspose.slides.ms.System.DateTime.parse(reader.getValue(), com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                    break;
                case 5:
                    parseDuration(reader.getValue()).copyTo(timeValue);
                    break;
                case 6:
                    booleanValue = parseTriState(reader.getValue());
                    break;
                case 7:
                    stringValue = reader.getValue();
                    break;
                case 8:
                    display = CellDisplayConverter.parse(reader.getValue());
                    break;
                case 9:
                    styleName = reader.getValue();
                    break;
                default:
                    status = 0;
                    break;
            }

            // Not found by local name: try the qualified name
            if (status == 0) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        formula = reader.getValue();
                        break;
                    case 1:
                        valueType = ValueTypeConverter3.parse(reader.getValue());
                        break;
                    case 2:
                        value = parseDouble(reader.getValue());
                        break;
                    case 3:
                        currency = reader.getValue();
                        break;
                    case 4:
                        com.aspose.slides.ms.System.DateTime.parse(reader.getValue(), com.aspose.slides.internal.calendar.CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                        break;
                    case 5:
                        parseDuration(reader.getValue()).copyTo(timeValue);
                        break;
                    case 6:
                        booleanValue = parseTriState(reader.getValue());
                        break;
                    case 7:
                        stringValue = reader.getValue();
                        break;
                    case 8:
                        display = CellDisplayConverter.parse(reader.getValue());
                        break;
                    case 9:
                        styleName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the following read in parseElement start from the element itself.
        reader.moveToElement();
    }

    public CellValueElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public CellValueElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These are the unset markers tested in writeElement; formula, currency, stringValue,
        // styleName and text are not touched here and rely on null instead.
        valueType = 0;
        value = Double.NaN;
        emptyDate.copyTo(dateValue);
        emptyTime.copyTo(timeValue);
        booleanValue = -1;
        display = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Attributes come out in this fixed order whatever order they were read in, and each is
        // written only when its field differs from its unset marker.
        writer.writeStartElement(prefix, localName, null);

        if (formula != null) {
            writer.writeUriAttribute("text:formula", formula);
        }

        if (valueType != 0) {
            writer.writeUriAttribute("office:value-type", ValueTypeConverter3.format(valueType));
        }

        // Only NaN suppresses office:value; 0.0 is written.
        if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(value)) {
            writer.writeUriAttribute("office:value", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(value));
        }

        if (currency != null) {
            writer.writeUriAttribute("office:currency", currency);
        }

        // Formatted with seven fractional-second digits and the K zone suffix, so a fraction of
        // half a second comes out as .5000000.
        if (com.aspose.slides.ms.System.DateTime.notEquals(dateValue, emptyDate)) {
            writer.writeUriAttribute("office:date-value", com.aspose.slides.ms.System.Xml.XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        // A zero duration equals emptyTime, so office:time-value is omitted for it.
        if (com.aspose.slides.ms.System.TimeSpan.notEquals(timeValue, emptyTime)) {
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        }

        // A booleanValue of 1 writes "true", any other set value writes "false", and -1 writes no
        // attribute.
        if (booleanValue != -1) {
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }

        if (stringValue != null) {
            writer.writeUriAttribute("office:string-value", stringValue);
        }

        if (display != 0) {
            writer.writeUriAttribute("text:display", CellDisplayConverter.format(display));
        }

        if (styleName != null) {
            writer.writeUriAttribute("style:data-style-name", styleName);
        }

        // Text is emitted after all attributes and just before the end tag, as a single run.
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();

    }
}
