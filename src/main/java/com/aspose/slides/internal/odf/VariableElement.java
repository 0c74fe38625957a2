/*
 * Reads and writes a variable element: a name, a fixed flag, a data style name, typed values
 * (number, date, duration, boolean, string) and the text inside the element. parseElement reads
 * the attributes through readAttributes, then collects text and whitespace nodes and skips nested
 * elements until the matching end tag. reset sets sentinels for the optional fields. writeElement
 * writes each optional attribute only when its field is non-null or differs from its sentinel, and
 * then writes the collected text.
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

public class VariableElement extends ElementBase3
{

    /**
     * Tri-state byte like booleanValue: -1 means unset, 1 means true, and any other value is
     * written as "false".
     */
    private byte fixed;
    private String name;
    private String dataStyleName;
    /**
     * NaN means no value was given, and writeElement then leaves office:value out.
     */
    private double value;
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    private byte booleanValue;
    private String stringValue;
    /**
     * Text and whitespace nodes inside the element, joined in document order. It stays null when
     * there are none.
     */
    private String textContent;

    /**
     * Sentinels for an absent date and an absent duration. reset clones them into the fields, and
     * writeElement skips a field that still equals its sentinel.
     */
    public static final DateTime NULL_DATE = DateTime.MinValue.copy();
    public static final TimeSpan NULL_TIME = TimeSpan.Zero.copy();
    /**
     * Index 0 (text:fixed) through index 7 (office:string-value) match the cases in
     * readAttributes, so the order must not change.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        new String[] {
            "text:fixed",
            "text:name",
            "style:data-style-name",
            "office:value",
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
        // skipped makes the next pass reuse the node skip() moved to, instead of calling read()
        // and stepping over it.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlNode.isEof()) || xmlNode.read())
        {
            skipped = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlNode.getLocalName(), elementName)) break;

            // The switch has only a default branch, so every child element is skipped with its
            // subtree. continue keeps the text check from running in this pass, and the node
            // skip() reached is handled in the next pass.
            if (xmlNode.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(xmlNode.getLocalName()))
            {
                default:
                    xmlNode.skip();
                    skipped = true;
                    continue;
            }
            // Whitespace is collected as well as text, so the spacing around the element's text is
            // kept as read.
            if (xmlNode.getNodeType() == XmlReader.TEXT || ((xmlNode.getNodeType() == XmlReader.WHITESPACE) || (xmlNode.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)))
                textContent = StringHelper.concat(textContent, xmlNode.getValue());
        }
    }

    private void readAttributes(XmlReader xmlNode) {
        while (xmlNode.moveToNextAttribute())
        {
            // Namespace declarations are not variable data.
            if ("xmlns".equals(xmlNode.getPrefix()))
                continue;
            boolean unmatched = false;
            // The first lookup uses the name as written. A miss falls through to the qualifiedName
            // lookup below.
            switch (ATTRIBUTES.indexOf(xmlNode.getName()))
            {
                case 0:
                    fixed = parseTriState(xmlNode.getValue());
                    break;
                case 1:
                    name = xmlNode.getValue();
                    break;
                case 2:
                    dataStyleName = xmlNode.getValue();
                    break;
                case 3:
                    value = parseDouble(xmlNode.getValue());
                    break;
                case 4:
                    // The date text is parsed with the current UI culture and the flag value 16,
                    // and the result is cloned into dateValue.
                    DateTime.parse(xmlNode.getValue(), CultureInfo.getCurrentUICulture(), 16).cloneTo(dateValue);
                    break;
                case 5:
                    parseDuration(xmlNode.getValue()).cloneTo(timeValue);
                    break;
                case 6:
                    booleanValue = parseTriState(xmlNode.getValue());
                    break;
                case 7:
                    stringValue = xmlNode.getValue();
                    break;
                default:
                    unmatched = true;
                    break;
            }
            if (unmatched)
            {
                // Second lookup using qualifiedName(xmlNode), with the same cases. Attributes that
                // match neither lookup are ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(xmlNode)))
                {
                    case 0:
                        fixed = parseTriState(xmlNode.getValue());
                        break;
                    case 1:
                        name = xmlNode.getValue();
                        break;
                    case 2:
                        dataStyleName = xmlNode.getValue();
                        break;
                    case 3:
                        value = parseDouble(xmlNode.getValue());
                        break;
                    case 4:
                        DateTime.parse(xmlNode.getValue(), CultureInfo.getCurrentUICulture(), 16).cloneTo(dateValue);
                        break;
                    case 5:
                        parseDuration(xmlNode.getValue()).cloneTo(timeValue);
                        break;
                    case 6:
                        booleanValue = parseTriState(xmlNode.getValue());
                        break;
                    case 7:
                        stringValue = xmlNode.getValue();
                        break;
                    default:
                        continue;
                }
            }

        }
        // Moves the reader back from the attributes to the element so that parseElement's
        // isEmptyElement check applies to the element itself.
        xmlNode.moveToElement();
    }

    public VariableElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public VariableElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These sentinels, together with the null strings, are what writeElement treats as absent.
        this.fixed = -1;
        this.value = Double.NaN;
        NULL_DATE.cloneTo(dateValue);
        NULL_TIME.cloneTo(timeValue);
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
        // For example, fixed 1 writes "true", 0 writes "false", and -1 writes nothing.
        if (this.fixed != -1)
            writer.writeUriAttribute("text" + ":" + "fixed", (this.fixed!=1?"false":"true"));
        // text:name is always written, whether or not it was read.
        writer.writeUriAttribute("text" + ":" + "name", name);
        if (dataStyleName != null)
            writer.writeUriAttribute("style" + ":" + "data-style-name", dataStyleName);
        if (!DoubleHelper.isNaN(value))
            writer.writeUriAttribute("office" + ":" + "value", XmlValueConverter.doubleToString(value));
        if (DateTime.notEquals(dateValue, NULL_DATE))
            writer.writeUriAttribute("office" + ":" + "date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (TimeSpan.notEquals(timeValue, NULL_TIME))
            writer.writeUriAttribute("office" + ":" + "time-value", formatDuration(timeValue.copy()));
        if (this.booleanValue != -1)
            writer.writeUriAttribute("office" + ":" + "boolean-value", (this.booleanValue!=1?"false":"true"));
        if (stringValue != null)
            writer.writeUriAttribute("office" + ":" + "string-value", stringValue);
        // The collected text follows the attributes, so the attribute writes above must all come
        // first.
        if (textContent != null)
            writer.writeString(textContent);
        writer.writeEndElement();
    }
}
