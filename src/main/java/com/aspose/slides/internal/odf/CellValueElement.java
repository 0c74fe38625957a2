/*
 * Holds a cell's value type and date value, read from an ODF table element's attributes and
 * written back out. The XmlReader constructor hands the reader to parseFrom. The overriding
 * parseElement reads the attributes through readAttributes, then skips every child element up to
 * the element's own end tag. reset supplies the value type "date" and the date defaultDate.
 * writeElement leaves out each attribute whose field still holds that default, so a default
 * element is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/// <summary>Container for cell information and value.
/// </summary>
public class CellValueElement extends ElementBase3 {
    /// <summary>Data type for cell value; "date" by default. </summary>
    private String valueType;

    /// <summary>Date value. </summary>
    private DateTime dateValue = new DateTime();
    /**
     * DateTime.MIN_VALUE serves as the "no date" marker: reset copies it into dateValue, and
     * writeElement leaves out table:date-value while the field still equals it.
     */
    public static final DateTime defaultDate = DateTime.MIN_VALUE.getValue();
    /**
     * Index 0 is table:value-type and index 1 is table:date-value; readAttributes switches on
     * these positions, so reordering the array changes which field each attribute lands in.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"table:value-type",
            "table:date-value"
    });

    public static abstract class ValueListener extends Delegate {
    }

    public static abstract class ValueSelectorListener extends Delegate {
    }

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no end tag, so reading on would consume nodes that belong to
        // following siblings.
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            // Stops at this element's own closing tag, compared by exact ordinal qualified name.
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            // The switch has only a default branch, so every child element, subtree included, is
            // skipped.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                default: xmlReader.skip(); isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 0: this.valueType = xmlReader.getValue(); break;
                // The text is parsed with the current UI culture and style 16, and the result is
                // copied into the existing dateValue instance rather than replacing the field.
                case 1: DateTime.parseExact(xmlReader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue); break;
                default: isParsed = false;
            }
            // Attributes found by local name are done; the rest get a second lookup below, and any
            // still unmatched are ignored.
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 0: this.valueType = xmlReader.getValue(); break;
                case 1: DateTime.parseExact(xmlReader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and read loop in parseElement start from the element itself.
        xmlReader.moveToElement();
    }

    public CellValueElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public CellValueElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.valueType = "date";
        defaultDate.copyTo(dateValue);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsp, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsp, name, null);
        // For example, valueType "float" writes table:value-type="float", while "date" matches the
        // reset default and is left out.
        if (!"date".equals(this.valueType)) xmlWriter.writeUriAttribute("table:value-type", this.valueType);
        // Only a date other than DateTime.MIN_VALUE is written, formatted as
        // yyyy-MM-ddTHH:mm:ss.fffffffK, that is, with seven fractional-second digits and a zone
        // suffix.
        if (DateTime.notEquals(this.dateValue, defaultDate)) xmlWriter.writeUriAttribute("table:date-value", XmlValueConverter.dateTimeToStringFormat(this.dateValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        xmlWriter.writeEndElement();
    }
}
