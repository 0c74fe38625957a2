/*
 * Holds one table column element, with its attributes and up to four optional child elements, and
 * reads and writes it as XML. parseElement first collects the attributes through readAttributes,
 * then walks the child nodes until the matching end tag. Known children become ArrayElement,
 * XmlColumnProperties or ExtensionList objects, and any other child is skipped. Unsigned 32-bit
 * numbers are kept in long fields, with 4294967295 meaning unset, so writeElement can leave those
 * attributes out. One static name table serves both child element names and attribute names, and
 * every switch index depends on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableColumn extends ElementBase3
{
    /**
     * Unlike the DxfId fields it has no unset marker and is written on every writeElement call;
     * reset leaves it alone, so a fresh object holds 0.
     */
    private long id;
    private String uniqueName;
    private String name;
    /**
     * Aggregate code from AggregateCodes; when it equals NONE the attribute is left out on write.
     */
    private int totalsRowFunction;
    private String totalsRowLabel;
    /**
     * This field and the three DxfId fields hold unsigned 32-bit values; 4294967295, set by reset,
     * means absent.
     */
    private long queryTableFieldId;
    private long headerRowDxfId;
    private long dataDxfId;
    private long totalsRowDxfId;
    private String headerRowCellStyle;
    private String dataCellStyle;
    private String totalsRowCellStyle;
    /**
     * Child elements stay null when absent and are written only when non-null.
     */
    private ArrayElement calculatedColumnFormula;
    private ArrayElement totalsRowFormula;
    private XmlColumnProperties xmlColumnPr;
    private ExtensionList extLst;

    private ArrayElement.AddDelegate calculatedColumnFormulaAdder;
    private ArrayElement.SetDelegate calculatedColumnFormulaSetter;
    private ArrayElement.AddDelegate totalsRowFormulaAdder;
    private ArrayElement.SetDelegate totalsRowFormulaSetter;
    private XmlColumnProperties.AddDelegate xmlColumnPrAdder;
    private XmlColumnProperties.SetDelegate xmlColumnPrSetter;
    private ExtensionList.ItemAdder extLstAdder;
    private ExtensionList.ItemAppender extLstSetter;

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // The tag is captured before readAttributes moves the reader, so the loop can recognise
        // this element's own end tag.
        String tag = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so reading on would consume the parent's
        // following nodes while looking for one.
        if (xmlReader.isEmptyElement()) return;
        // After a skip the reader already stands on the next node, so no read is needed then
        boolean flag = false;
        while ((flag && !xmlReader.isEof()) || xmlReader.read())
        {
            flag = false;
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT)
            {
                // An end tag with another local name belongs to a nested node and is passed over;
                // only this element's own name stops the loop.
                if (!StringHelper.equalsOrdinal(xmlReader.getLocalName(), tag))
                    continue;
                break;
            }
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                        // A repeated child replaces the earlier one, so only its last occurrence
                        // is kept.
                        calculatedColumnFormula = new ArrayElement(xmlReader);
                        break;
                    case 1:
                        totalsRowFormula = new ArrayElement(xmlReader);
                        break;
                    case 2:
                        xmlColumnPr = new XmlColumnProperties(xmlReader);
                        break;
                    case 3:
                        extLst = new ExtensionList(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        flag = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations carrying the xmlns prefix are not data attributes.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean flag = true;
            // Indices 4 to 15 are the attribute names; names at 0 to 3 are child elements and fall
            // to default here.
            switch (attributeKeys.indexOf(xmlReader.getName()))
            {
                case 4:
                    // The parsed int is widened without sign, so the stored value always lies in
                    // 0..4294967295.
                    id = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                case 5:
                    uniqueName = xmlReader.getValue();
                    break;
                case 6:
                    name = xmlReader.getValue();
                    break;
                case 7:
                    // parseAggregate turns the attribute text into an aggregate code from the same
                    // set that NONE comes from.
                    totalsRowFunction = AggregateCodes.parseAggregate(xmlReader.getValue());
                    break;
                case 8:
                    totalsRowLabel = xmlReader.getValue();
                    break;
                case 9:
                    // For example, an int of -1 becomes 4294967295, the same value reset uses as
                    // the unset marker, so writeElement then leaves this attribute out.
                    queryTableFieldId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                case 10:
                    headerRowDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                case 11:
                    dataDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                case 12:
                    totalsRowDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                    break;
                case 13:
                    headerRowCellStyle = xmlReader.getValue();
                    break;
                case 14:
                    dataCellStyle = xmlReader.getValue();
                    break;
                case 15:
                    totalsRowCellStyle = xmlReader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }
            // Unknown name: retry the lookup with the resolved attribute name
            if (!flag)
                switch (attributeKeys.indexOf(qualifiedName(xmlReader)))
                {
                    case 4:
                        id = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                    case 5:
                        uniqueName = xmlReader.getValue();
                        break;
                    case 6:
                        name = xmlReader.getValue();
                        break;
                    case 7:
                        totalsRowFunction = AggregateCodes.parseAggregate(xmlReader.getValue());
                        break;
                    case 8:
                        totalsRowLabel = xmlReader.getValue();
                        break;
                    case 9:
                        queryTableFieldId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                    case 10:
                        headerRowDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                    case 11:
                        dataDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                    case 12:
                        totalsRowDxfId = Integer.toUnsignedLong(XmlValueConverter.parseInt(xmlReader.getValue()));
                        break;
                    case 13:
                        headerRowCellStyle = xmlReader.getValue();
                        break;
                    case 14:
                        dataCellStyle = xmlReader.getValue();
                        break;
                    case 15:
                        totalsRowCellStyle = xmlReader.getValue();
                        break;
                }
        }
        // Returns the reader from the last attribute to the element node; the isEmptyElement check
        // and the read loop in parseElement depend on starting there.
        xmlReader.moveToElement();
    }

    /**
     * The reading constructor starts on the element; the no-argument form below is used for
     * columns built in code, e.g. by TableColumns.addColumn.
     */
    public TableColumn(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public TableColumn()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // id and the string fields are not touched here, so for a fresh object they stay 0 and
        // null.
        totalsRowFunction = NONE;
        // 4294967295 (uint max) marks an unset id
        queryTableFieldId = 4294967295L;
        headerRowDxfId = 4294967295L;
        dataDxfId = 4294967295L;
        totalsRowDxfId = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {
        // These delegates only override getDelegateId, each returning a fixed id string;
        // extLstSetter is the only one that also acts, through apply.
        calculatedColumnFormulaAdder = new ArrayElement.AddDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddCalculatedColumnFormulaInternal()";
            }
        };

        calculatedColumnFormulaSetter = new ArrayElement.SetDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetCalculatedColumnFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
            }
        };

        totalsRowFormulaAdder = new ArrayElement.AddDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddTotalsRowFormulaInternal()";
            }
        };

        totalsRowFormulaSetter = new ArrayElement.SetDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetTotalsRowFormulaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableFormulaElementData)";
            }
        };

        xmlColumnPrAdder = new XmlColumnProperties.AddDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddXmlColumnPrInternal()";
            }
        };

        xmlColumnPrSetter = new XmlColumnProperties.SetDelegate()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetXmlColumnPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData)";
            }
        };

        extLstAdder = new ExtensionList.ItemAdder()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionList.ItemAppender()
        {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableColumnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public final void apply(ExtensionList extensionList)
            {
                // Stores the given list as this column's extLst, replacing any parsed one.
                setExtLst(extensionList);
            }
        };
    }

    /**
     * No child objects are created up front; children appear only when parsed or passed in through
     * setExtLst.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // Attributes have to follow the start tag and come before any child element, so all of
        // them are written before the four children.
        writer.writeStartElement(prefix, name, null);
        // id and name are written unconditionally, while every other attribute is guarded by a
        // null, NONE or unset check.
        writer.writeUriAttribute("id", XmlValueConverter.uintToString(id));
        if (uniqueName != null)
            writer.writeUriAttribute("uniqueName", uniqueName);
        writer.writeUriAttribute("name", this.name);
        if (totalsRowFunction != NONE)
            writer.writeUriAttribute("totalsRowFunction", AggregateCodes.formatAggregate(totalsRowFunction));
        if (totalsRowLabel != null)
            writer.writeUriAttribute("totalsRowLabel", totalsRowLabel);
        // Masking keeps only the low 32 bits for the comparison, so both 4294967295 and 8589934591
        // (0x1FFFFFFFF) count as unset.
        if ((queryTableFieldId & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("queryTableFieldId", XmlValueConverter.uintToString(queryTableFieldId));
        if ((headerRowDxfId & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("headerRowDxfId", XmlValueConverter.uintToString(headerRowDxfId));
        if ((dataDxfId & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("dataDxfId", XmlValueConverter.uintToString(dataDxfId));
        if ((totalsRowDxfId & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("totalsRowDxfId", XmlValueConverter.uintToString(totalsRowDxfId));
        if (headerRowCellStyle != null)
            writer.writeUriAttribute("headerRowCellStyle", headerRowCellStyle);
        if (dataCellStyle != null)
            writer.writeUriAttribute("dataCellStyle", dataCellStyle);
        if (totalsRowCellStyle != null)
            writer.writeUriAttribute("totalsRowCellStyle", totalsRowCellStyle);

        // Children go out in a fixed order (calculatedColumnFormula, totalsRowFormula,
        // xmlColumnPr, extLst), each under the ssml prefix whatever prefix this element used.
        if (calculatedColumnFormula != null)
            calculatedColumnFormula.writeElement("ssml", writer, "calculatedColumnFormula");
        if (totalsRowFormula != null)
            totalsRowFormula.writeElement("ssml", writer, "totalsRowFormula");
        if (xmlColumnPr != null)
            xmlColumnPr.writeElement("ssml", writer, "xmlColumnPr");
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList extLst)
    {
        this.extLst = extLst;
    }

    /**
     * Used when building a column in code; because id has no unset marker, the value set here is
     * always written.
     */
    public final void setId(long id)
    {
        this.id = id;
    }

    /**
     * name is written on every writeElement call whether or not this setter ran.
     */
    public final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Aggregate code for the text none, computed once at class load; reset uses it as the default,
     * and writeElement skips the attribute when the field equals it.
     */
    public static final int NONE;

    /**
     * Positions 0 to 3 are child element names and 4 to 15 are attribute names, matching the case
     * labels in parseElement and readAttributes; reordering the names breaks both switches.
     */
    private static final AttributeNameTable attributeKeys;

    /**
     * Delegate type that TableColumns uses for its append delegate; it declares no members of its
     * own.
     */
    public static abstract class ColumnSetter extends DelegateBase
    {
    }

    /**
     * Factory delegate; TableColumns implements create so that it appends a new empty column and
     * returns it.
     */
    public static abstract class ColumnFactory extends DelegateBase
    {
        public abstract TableColumn create();
    }

    static {
        NONE = AggregateCodes.parseAggregate("none");

        attributeKeys = new AttributeNameTable("calculatedColumnFormula", "totalsRowFormula", "xmlColumnPr", "extLst", "id", "uniqueName",
                "name", "totalsRowFunction", "totalsRowLabel", "queryTableFieldId", "headerRowDxfId", "dataDxfId", "totalsRowDxfId",
                "headerRowCellStyle", "dataCellStyle", "totalsRowCellStyle");
    }
}
