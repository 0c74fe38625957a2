/*
 * Reads and writes a table cell element. readAttributes converts up to twelve attributes into
 * typed fields, parseElement collects each paragraph child into paragraphs, and writeElement
 * writes them back, attributes first. Each optional attribute has an unset value: null for text,
 * NaN, the all-ones 32-bit span, value type 0, -1, MinValue or zero duration. writeElement emits
 * an attribute only when its field differs from that value. The name table puts the paragraph's
 * local name at index 0 and the prefixed attribute names at 1 to 12.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class OdfTableCell extends ElementBase3
{
    private String cellAddress;
    /**
     * Defaults to false and is written only when true.
     */
    private boolean matrixCovered;

    private String formula;

    // 4294967295L while not set
    private long columnsSpanned;

    // 4294967295L while not set
    private long rowsSpanned;

    /**
     * Converter code from ValueTypeConverter3; 0 is the value reset uses and writeElement leaves
     * out.
     */
    private int valueType;

    /**
     * NaN marks an absent office:value, tested with DoubleHelper.isNaN because NaN never equals
     * itself.
     */
    private double value;

    private String currency;

    /**
     * Stays at defaultDate, DateTime.MinValue, until office:date-value is read; a value equal to
     * it is not written.
     */
    private DateTime dateValue = new DateTime();

    /**
     * Holds a zero duration until office:time-value is read, and zero is not written back.
     */
    private TimeSpan timeValue = new TimeSpan();

    // -1 while not set, 1 for true
    private byte booleanValue;

    private String stringValue;

    /**
     * Paragraph children in document order; created by reset.
     */
    private List<ParagraphElement> paragraphs;

    public abstract static class AddDelegate extends Delegate
    {
    }

    private ParagraphElement.AddDelegate addDelegate;

    public abstract static class AppendDelegate extends Delegate
    {
    }

    private ParagraphElement.ParagraphAppendDelegate appendDelegate;

    public static final DateTime defaultDate = DateTime.MinValue.copy();
    public static final TimeSpan defaultTime = TimeSpan.Zero.copy();
    /**
     * For example, "office:currency" gives 8 and "p" gives 0; index 0 is used only for child
     * elements and 1 to 12 only for attributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("p", "table:cell-address", "table:matrix-covered", "table:formula", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isRead = false;

        // After skip() the current node is reused unless input has ended; otherwise read()
        // advances. Scanning stops at the end tag named tagName.
        while ((isRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), tagName)))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // Paragraphs are matched by local name and appended, so several p children are
                    // all kept in order.
                    case 0:
                        ParagraphElement pValue = new ParagraphElement(reader);
                        paragraphs.addItem(pValue);
                        break;
                    default:
                        isRead = true;
                        reader.skip();
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnown = true;
            // The first lookup uses the name as written; a miss is retried with
            // qualifiedName(reader) below.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    cellAddress = reader.getValue();
                    break;
                case 2:
                    matrixCovered = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    formula = reader.getValue();
                    break;
                case 4:
                    // Masking keeps the low 32 bits: "3" stays 3, while "-1" becomes 4294967295,
                    // the unset marker, so it is not written back.
                    columnsSpanned = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 5:
                    rowsSpanned = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 6:
                    valueType = ValueTypeConverter3.fromString(reader.getValue());
                    break;
                case 7:
                    // A result of NaN is treated as absent when writing.
                    value = parseDouble(reader.getValue());
                    break;
                case 8:
                    currency = reader.getValue();
                    break;
                case 9:
                    // The date is parsed with the current UI culture, so the text this accepts can
                    // depend on the environment's settings.
                    DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(),
                        16).cloneTo(dateValue);
                    break;
                case 10:
                    parseDuration(reader.getValue()).cloneTo(timeValue);
                    break;
                case 11:
                    // writeElement treats the stored -1 as absent, 1 as true and any other value
                    // as false.
                    booleanValue = parseTriState(reader.getValue());
                    break;
                case 12:
                    stringValue = reader.getValue();
                    break;
                default:
                    isKnown = false;
                    break;
            }

            // retry with the name given by readNextName
            if (!isKnown)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        cellAddress = reader.getValue();
                        break;
                    case 2:
                        matrixCovered = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        formula = reader.getValue();
                        break;
                    case 4:
                        columnsSpanned = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 5:
                        rowsSpanned = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 6:
                        valueType = ValueTypeConverter3.fromString(reader.getValue());
                        break;
                    case 7:
                        value = parseDouble(reader.getValue());
                        break;
                    case 8:
                        currency = reader.getValue();
                        break;
                    case 9:
                        DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(),
                            16).cloneTo(dateValue);
                        break;
                    case 10:
                        parseDuration(reader.getValue()).cloneTo(timeValue);
                        break;
                    case 11:
                        booleanValue = parseTriState(reader.getValue());
                        break;
                    case 12:
                        stringValue = reader.getValue();
                        break;
                }
        }

        // Moves back from the last attribute to the element, so parseElement's isEmptyElement
        // check and end-tag search act on the element.
        reader.moveToElement();
    }

    public OdfTableCell(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public OdfTableCell()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        matrixCovered = false;
        // 4294967295 is the largest unsigned 32-bit value and is the marker that writeElement
        // skips.
        columnsSpanned = 4294967295L;
        rowsSpanned = 4294967295L;
        valueType = 0;
        // NaN, -1, MinValue and zero duration are the markers that writeElement tests before
        // writing each attribute.
        value = Double.NaN;
        defaultDate.cloneTo(dateValue);
        defaultTime.cloneTo(timeValue);
        booleanValue = -1;
        // Created here so that parseElement can append paragraphs.
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void initDelegates()
    {
        addDelegate = new ParagraphElement.AddDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AddPInternal()";
                }
            };
        appendDelegate = new ParagraphElement.ParagraphAppendDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
                }
            };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String xmlnsPrefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        if (cellAddress != null)
            writer.writeUriAttribute("table:cell-address", cellAddress);
        if (matrixCovered)
            writer.writeUriAttribute("table:matrix-covered", matrixCovered ? "true" : "false");
        if (formula != null)
            writer.writeUriAttribute("table:formula", formula);
        // Only the low 32 bits are compared with the marker; for example, a span of 2 is written
        // as "2".
        if ((columnsSpanned & 4294967295L) != 4294967295L)
            writer.writeUriAttribute("table:number-matrix-columns-spanned",
                XmlValueConverter.uintToString(columnsSpanned));
        if ((rowsSpanned & 4294967295L) != 4294967295L)
            writer.writeUriAttribute("table:number-matrix-rows-spanned",
                XmlValueConverter.uintToString(rowsSpanned));
        if (valueType != 0)
            writer.writeUriAttribute("office:value-type", ValueTypeConverter3.toXmlValue(valueType));
        if (!DoubleHelper.isNaN(value))
            writer.writeUriAttribute("office:value", XmlValueConverter.doubleToString(value));
        if (currency != null)
            writer.writeUriAttribute("office:currency", currency);
        // Written as the date, a 'T', the time with seven fractional-second digits and a zone
        // suffix.
        if (DateTime.notEquals(dateValue, defaultDate))
            writer.writeUriAttribute("office:date-value",
                XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (TimeSpan.notEquals(timeValue, defaultTime))
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        // A stored -1 is skipped, 1 writes "true" and any other value writes "false".
        if (booleanValue != -1)
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        if (stringValue != null)
            writer.writeUriAttribute("office:string-value", stringValue);

        // Paragraphs follow all attributes, and each is written as text:p.
        Iterator iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
                ((ParagraphElement)iterator.next()).writeElement("text", writer, "p");
        }
        finally
        {
            // Disposed only when the iterator implements IDisposable, and even if a paragraph
            // write throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }
}
