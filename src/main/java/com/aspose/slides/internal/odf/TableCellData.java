/*
 * Holds one ODF table cell: its typed value, formula, style, span and repeat attributes, optional
 * range-source, annotation and detective children, and an ordered list of mixed text and drawing
 * content. parseElement reads the attributes through readAttributes, then walks the child nodes
 * and turns each known child into its element object. writeElement sends the same data back out
 * and leaves out any attribute that still holds its reset default. The shared elementNames table
 * maps element and attribute names to the case numbers used by parseElement, readAttributes,
 * writeElement and createElement, so all four depend on its order. Content can also be added
 * through the factory from getContentElementsHandler, which appends to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * Supplies the ElementBase3 hooks parseElement, reset, initDelegates, createChildren and
 * writeElement, and keeps all cell state in the fields below.
 */
public class TableCellData extends ElementBase3 
{
    /**
     * Unsigned 32-bit count kept in a long. reset sets it to 1, and writeElement writes the
     * attribute only when it is not 1.
     */
    private long numberColumnsRepeated;
    private String styleName;
    private String contentValidationName;
    private String formula;
    /**
     * Code produced by ValueTypeConverter3.parse. reset sets it to 0, and writeElement treats 0 as
     * unset and leaves out office:value-type.
     */
    private int valueType;
    /**
     * NaN marks "no numeric value". reset sets NaN, and writeElement writes office:value only when
     * the field is not NaN.
     */
    private double value;
    private String currency;
    /**
     * Mutable instance that is filled with copyTo and never reassigned after construction, so it
     * must exist before reset or readAttributes runs.
     */
    private com.aspose.slides.ms.System.DateTime dateValue;
    private com.aspose.slides.ms.System.TimeSpan timeValue;
    /**
     * Tri-state byte. -1 means unset and writeElement leaves it out, 1 is written as "true", and
     * any other value is written as "false".
     */
    private byte booleanValue;
    private String stringValue;
    private boolean protect;
    /**
     * Column and row spans default to 1 and are left out of the output at 1, while the two matrix
     * spans default to 4294967295, which serves as their unset marker.
     */
    private long numberColumnsSpanned;
    private long numberRowsSpanned;
    private long numberMatrixColumnsSpanned;
    private long numberMatrixRowsSpanned;
    /**
     * Single optional children. If a child appears more than once, each later occurrence replaces
     * the earlier one. Each is written only when it is not null.
     */
    private TableSource cellRangeSource;
    private DrawingShapeElement annotation;
    private DetectiveElement detective;
    /**
     * Ordered content children, each tagged with its canonical element name. The list is created
     * only in reset, and writeElement picks the prefix and cast for each entry from its tag.
     */
    private List<NamedValue> elements;
    /**
     * Handler objects built in initDelegates. Each reports an identifier string through
     * getDelegateId, and only addContentElementsHandler also overrides create.
     */
    private com.aspose.slides.internal.odf.TableSource.AddDelegate addCellRangeSourceHandler;
    private com.aspose.slides.internal.odf.TableSource.SetDelegate setCellRangeSourceHandler;
    private com.aspose.slides.internal.odf.DrawingShapeElement.ChildFactory addAnnotationHandler;
    private com.aspose.slides.internal.odf.DrawingShapeElement.ElementFactory setAnnotationHandler;
    private com.aspose.slides.internal.odf.DetectiveElement.AddDelegate addDetectiveHandler;
    private com.aspose.slides.internal.odf.DetectiveElement.AppendDelegate setDetectiveHandler;
    private com.aspose.slides.internal.odf.NamedValue.Factory addContentElementsHandler;
    
    /**
     * Shared reference values: reset copies them into the cell, and writeElement compares against
     * them to decide whether to emit office:date-value and office:time-value.
     */
    public static final DateTime defaultDate = DateTime.MinValue.copy();
    public static final TimeSpan defaultTime = TimeSpan.Zero.copy();
    
    /**
     * Index table for every switch in this class. Entries 0-2 are the single children, 3-37 are
     * content children and 38-53 are prefixed attribute names. Inserting or removing an entry
     * shifts every later case number in parseElement, readAttributes, writeElement and
     * createElement.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "cell-range-source",
        "annotation",
        "detective",

        "h",
        "p",
        "list",
        "numbered-paragraph",
        "table",

        "a",
        "section",
        "soft-page-break",
        "table-of-content",  
        "illustration-index",  
        "table-index",  
        "object-index",  
        "user-index",  
        "alphabetical-index",  
        "bibliography", 

        "rect",  
        "line",
        "polyline",  
        "polygon",
        "regular-polygon",  
        "path",
        "circle",
        "ellipse",
        "g",
        "page-thumbnail",
        "frame",
        "measure",
        "caption",
        "connector",
        "control",
        "scene",
        "custom-shape",

        "change",
        "change-start",
        "change-end",

        "table:number-columns-repeated",
        "table:style-name",
        "table:content-validation-name",
        "table:formula",
        "office:value-type",
        "office:value",
        "office:currency",
        "office:date-value",
        "office:time-value",
        "office:boolean-value",
        "office:string-value",
        "table:protect",
        "table:number-columns-spanned",
        "table:number-rows-spanned",
        "table:number-matrix-columns-spanned",
        "table:number-matrix-rows-spanned");

    @Override
    protected void parseElement(XmlReader xmlr)
    {
        // The name is captured before attributes are read because the loop below ends at the end
        // tag with this same local name.
        String elementName = xmlr.getLocalName();
        // Attributes have to be consumed while the reader is on the start tag. An empty element
        // has no children and no end tag, so it returns at once; otherwise the loop would read
        // past the cell into its siblings.
        readAttributes(xmlr);
        if (xmlr.isEmptyElement())
            return;
        // skip is set after xmlr.skip(), which has already moved the reader forward. On the next
        // test the short-circuit then avoids a second read(), which would lose a node.
        boolean skip = false;
        // after a skip the reader already stands on the next node; 15 is an end element
        while ((skip && !xmlr.isEof() || xmlr.read())
                && (xmlr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlr.getLocalName(), elementName)))
        {
            skip = false;
            // 1 is a start element
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                // Child elements are matched by local name only, so the prefix is not checked
                // here.
                switch (elementNames.indexOf(xmlr.getLocalName()))
                {
                    // Each child constructor receives the reader positioned on the child's start
                    // tag and reads the child from there.
                    case 0:
                        cellRangeSource = new TableSource(xmlr);
                        break;
                    case 1:
                        annotation = new DrawingShapeElement(xmlr);
                        break;
                    case 2:
                        detective = new DetectiveElement(xmlr);
                        break;
                    // Content children are kept in document order and tagged with the canonical
                    // name. For example, a <text:p> child becomes NamedValue("p",
                    // ParagraphElement), and writeElement later writes it back as text:p.
                    case 3: {
                            HeadingElement heading = new HeadingElement(xmlr);
                            elements.addItem(new NamedValue("h", heading));
                            break;
                        }
                    case 4: {
                            ParagraphElement paragraph = new ParagraphElement(xmlr);
                            elements.addItem(new NamedValue("p", paragraph));
                            break;
                        }
                    case 5: {
                            ListElement list = new ListElement(xmlr);
                            elements.addItem(new NamedValue("list", list));
                            break;
                        }
                    case 6: {
                            NumberedParagraphElement np = new NumberedParagraphElement(xmlr);
                            elements.addItem(new NamedValue("numbered-paragraph", np));
                            break;
                        }
                    case 7: {
                            TableElement table = new TableElement(xmlr);
                            elements.addItem(new NamedValue("table", table));
                            break;
                        }
                    case 8: {
                            FrameElement a = new FrameElement(xmlr);
                            elements.addItem(new NamedValue("a", a));
                            break;
                        }
                    case 9: {
                            SectionElement section = new SectionElement(xmlr);
                            elements.addItem(new NamedValue("section", section));
                            break;
                        }
                    case 10: {
                            PlainElement2 softPageBreak = new PlainElement2(xmlr);
                            elements.addItem(new NamedValue("soft-page-break", softPageBreak));
                            break;
                        }
                    case 11:
                    {
                        TableOfContent tableOfContent = new TableOfContent(xmlr);
                        elements.addItem(new NamedValue("table-of-content", tableOfContent));
                        break;
                    }
                    case 12: {
                            IllustrationIndex illustrationIndex = new IllustrationIndex(xmlr);
                            elements.addItem(new NamedValue("illustration-index", illustrationIndex));
                            break;
                        }
                    case 13: {
                            TableIndexElement tableIndex = new TableIndexElement(xmlr);
                            elements.addItem(new NamedValue("table-index", tableIndex));
                            break;
                        }
                    case 14: {
                            ObjectIndex objectIndex = new ObjectIndex(xmlr);
                            elements.addItem(new NamedValue("object-index", objectIndex));
                            break;
                        }
                    case 15: {
                            UserIndexElement userIndex = new UserIndexElement(xmlr);
                            elements.addItem(new NamedValue("user-index", userIndex));
                            break;
                        }
                    case 16: {
                            AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(xmlr);
                            elements.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
                            break;
                        }
                    case 17: {
                            OdfBibliographySource bibliography = new OdfBibliographySource(xmlr);
                            elements.addItem(new NamedValue("bibliography", bibliography));
                            break;
                        }
                    case 18: {
                            MathElementFactory rectElement = new MathElementFactory(xmlr);
                            elements.addItem(new NamedValue("rect", rectElement));
                            break;
                        }
                    case 19: {
                            DrawLineElement line = new DrawLineElement(xmlr);
                            elements.addItem(new NamedValue("line", line));
                            break;
                        }
                    case 20: {
                            PolygonElement polylineElement = new PolygonElement(xmlr);
                            elements.addItem(new NamedValue("polyline", polylineElement));
                            break;
                        }
                    case 21: {
                            PolygonElement poygonElemnt = new PolygonElement(xmlr);
                            elements.addItem(new NamedValue("polygon", poygonElemnt));
                            break;
                        }
                    case 22: {
                            RegularPolygonElement regularPolygonElement = new RegularPolygonElement(xmlr);
                            elements.addItem(new NamedValue("regular-polygon", regularPolygonElement));
                            break;
                        }
                    case 23: {
                            PathElement pathElement = new PathElement(xmlr);
                            elements.addItem(new NamedValue("path", pathElement));
                            break;
                        }
                    case 24: {
                            CircleElement circleElement = new CircleElement(xmlr);
                            elements.addItem(new NamedValue("circle", circleElement));
                            break;
                        }
                    case 25: {
                            EllipseElementData ellipse = new EllipseElementData(xmlr);
                            elements.addItem(new NamedValue("ellipse", ellipse));
                            break;
                        }
                    case 26: {
                            GroupElement gelement = new GroupElement(xmlr);
                            elements.addItem(new NamedValue("g", gelement));
                            break;
                        }
                    case 27: {
                            ShapeElement3 pageThumbnailElement = new ShapeElement3(xmlr);
                            elements.addItem(new NamedValue("page-thumbnail", pageThumbnailElement));
                            break;
                        }
                    case 28: {
                            FrameElement2 frameElement = new FrameElement2(xmlr);
                            elements.addItem(new NamedValue("frame", frameElement));
                            break;
                        }
                    case 29: {
                            MeasureElementData measureElement = new MeasureElementData(xmlr);
                            elements.addItem(new NamedValue("measure", measureElement));
                            break;
                        }
                    case 30: {
                            OdfCaptionElementData caption = new OdfCaptionElementData(xmlr);
                            elements.addItem(new NamedValue("caption", caption));
                            break;
                        }
                    case 31: {
                            OdfConnectorElement connectorElement = new OdfConnectorElement(xmlr);
                            elements.addItem(new NamedValue("connector", connectorElement));
                            break;
                        }
                    case 32: {
                            ControlElement2 controlElement = new ControlElement2(xmlr);
                            elements.addItem(new NamedValue("control", controlElement));
                            break;
                        }
                    case 33: {
                            SceneElement sceneElement = new SceneElement(xmlr);
                            elements.addItem(new NamedValue("scene", sceneElement));
                            break;
                        }
                    case 34: {
                            CustomShapeElementData customShapeElement = new CustomShapeElementData(xmlr);
                            elements.addItem(new NamedValue("custom-shape", customShapeElement));
                            break;
                        }
                    case 35: {
                            OdfChangeId changeElement = new OdfChangeId(xmlr);
                            elements.addItem(new NamedValue("change", changeElement));
                            break;
                        }
                    case 36: {
                            OdfChangeId changeStartElement = new OdfChangeId(xmlr);
                            elements.addItem(new NamedValue("change-start", changeStartElement));
                            break;
                        }
                    case 37: {
                            OdfChangeId changeEndElement = new OdfChangeId(xmlr);
                            elements.addItem(new NamedValue("change-end", changeEndElement));
                            break;
                        }
                    // Unknown children, and any names from the attribute part of the table, are
                    // skipped whole so their subtrees are not scanned as cell content.
                    default: {
                            xmlr.skip();
                            skip = true;
                            break;
                        }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores each recognised one. It tries the
     * local name first and, if that fails, the name returned by qualifiedName. Unrecognised
     * attributes are ignored, and the reader is left back on the element.
     */
    private void readAttributes(XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            // Attributes named exactly "xmlns" are passed over before any lookup. Other
            // attributes, including prefixed namespace declarations, still go through the lookups.
            if (("xmlns").equals(xmlr.getName()))
                continue;
            boolean found = true;
            // found records whether the first switch matched, so that the fallback lookup runs
            // only when it did not.
            switch (elementNames.indexOf(xmlr.getLocalName()))
            {
                case 38: {
                        // The mask keeps the low 32 bits, so the field always holds a value
                        // between 0 and 4294967295. For example, 3 stays 3, while a parsed value
                        // of 4294967296 becomes 0.
                        numberColumnsRepeated = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                        break;
                    }
                case 39: {
                        styleName = xmlr.getValue();
                        break;
                    }
                case 40: {
                        contentValidationName = xmlr.getValue();
                        break;
                    }
                case 41: {
                        formula = xmlr.getValue();
                        break;
                    }
                case 42: {
                        valueType = ValueTypeConverter3.parse(xmlr.getValue());
                        break;
                    }
                case 43: {
                        // The parsed number goes into value, which replaces the NaN default from
                        // reset and makes writeElement emit office:value.
                        value = parseDouble(xmlr.getValue());
                        break;
                    }
                case 44: {
                        currency = xmlr.getValue();
                        break;
                    }
                case 45:
                    // The parsed date is copied into the existing dateValue object rather than
                    // assigned, which keeps the instance allocated in the constructor.
                    DateTime.parseExact(xmlr.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                    break;
                case 46:
                    parseDuration(xmlr.getValue()).copyTo(timeValue);
                    break;
                case 47: {
                        // parseTriState produces the byte that writeElement reads as -1, 1 or
                        // another value.
                        booleanValue = parseTriState(xmlr.getValue());
                        break;
                    }
                case 48: {
                        stringValue = xmlr.getValue();
                        break;
                    }
                case 49: {
                        // protect is taken from the boolean conversion; writeElement emits it only
                        // when it is true.
                        protect = XmlValueConverter.parseBoolean(xmlr.getValue());
                        break;
                    }
                case 50: {
                        numberColumnsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                        break;
                    }
                case 51: {
                        numberRowsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                        break;
                    }
                case 52: {
                        numberMatrixColumnsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                        break;
                    }
                case 53: {
                        numberMatrixRowsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                        break;
                    }
                default:
                    found = false;
                    break;
            }
            // Second lookup. It runs the same assignments as the first switch, keyed on the name
            // that qualifiedName builds from the reader.
            if (!found)
            {
                switch (elementNames.indexOf(qualifiedName(xmlr)))
                {
                    case 38: {
                            numberColumnsRepeated = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                            break;
                        }
                    case 39: {
                            styleName = xmlr.getValue();
                            break;
                        }
                    case 40: {
                            contentValidationName = xmlr.getValue();
                            break;
                        }
                    case 41: {
                            formula = xmlr.getValue();
                            break;
                        }
                    case 42: {
                            valueType = ValueTypeConverter3.parse(xmlr.getValue());
                            break;
                        }
                    case 43: {
                            value = parseDouble(xmlr.getValue());
                            break;
                        }
                    case 44: {
                            currency = xmlr.getValue();
                            break;
                        }
                    case 45:
                        DateTime.parseExact(xmlr.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
                        break;
                    case 46:
                        parseDuration(xmlr.getValue()).copyTo(timeValue);
                        break;
                    case 47: {
                            booleanValue = parseTriState(xmlr.getValue());
                            break;
                        }
                    case 48: {
                            stringValue = xmlr.getValue();
                            break;
                        }
                    case 49: {
                            protect = XmlValueConverter.parseBoolean(xmlr.getValue());
                            break;
                        }
                    case 50: {
                            numberColumnsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                            break;
                        }
                    case 51: {
                            numberRowsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                            break;
                        }
                    case 52: {
                            numberMatrixColumnsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                            break;
                        }
                    case 53: {
                            numberMatrixRowsSpanned = XmlValueConverter.parseLong(xmlr.getValue()) & 0xffffffffL;
                            break;
                        }
                    default:
                    	// continue just moves on to the next attribute, leaving an unknown
                    	// attribute unstored.
                    	continue;
                }
            }
        }
        // This returns the reader from the last attribute to the element node, so the
        // isEmptyElement check and the child loop in parseElement see the element itself.
        xmlr.moveToElement();
    }
    
    /**
     * Allocates the mutable date and time holders before parseFrom runs, because reset and
     * readAttributes write into them with copyTo.
     */
    public TableCellData(XmlReader xmlr)
    {
        dateValue = new DateTime();
        timeValue = new com.aspose.slides.ms.System.TimeSpan();
        parseFrom(xmlr);
    }
    
    /**
     * Builds a cell without XML input. The holders are allocated first for the same copyTo reason,
     * and initDefaults then sets up the default state.
     */
    public TableCellData()
    {
        dateValue = new com.aspose.slides.ms.System.DateTime();
        timeValue = new com.aspose.slides.ms.System.TimeSpan();
        initDefaults();
    }
    
    /**
     * Sets the defaults that writeElement compares against. Any field still at its default is left
     * out of the output, so changing a default here also changes what gets written.
     */
    @Override
    protected void reset()
    {
        numberColumnsRepeated = 1L;
        valueType = 0;
        // NaN is used as the "no value" marker because 0 is a valid cell value.
        value = Double.NaN;
        defaultDate.copyTo(dateValue);
        defaultTime.copyTo(timeValue);
        // -1 means the boolean attribute was never set.
        booleanValue = -1;
        protect = false;
        numberColumnsSpanned = 1L;
        numberRowsSpanned = 1L;
        // 4294967295 is the largest unsigned 32-bit value and acts as "unset" for the matrix
        // spans, which writeElement checks against the same constant.
        numberMatrixColumnsSpanned = 4294967295L;
        numberMatrixRowsSpanned = 4294967295L;
        // A fresh list per reset, so earlier content does not carry over. parseElement,
        // createElement and getElements all need it to exist first.
        elements = new List<NamedValue>();
    }
    
    /**
     * Builds the handler objects. Five of them only report an identifier, while the content
     * handler also creates elements by routing create through createElement.
     */
    @Override
    protected void initDelegates()
    {
        addCellRangeSourceHandler = new TableSource.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddCellRangeSourceInternal()";
            }
        };
        setCellRangeSourceHandler = new TableSource.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
            }
        };
        addAnnotationHandler = new DrawingShapeElement.ChildFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddAnnotationInternal()";
            }
        };
        setAnnotationHandler = new DrawingShapeElement.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
            }
        };
        addDetectiveHandler = new DetectiveElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddDetectiveInternal()";
            }
        };
        setDetectiveHandler = new DetectiveElement.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
            }
        };
        // Calling create on this handler adds a new empty content child to this cell and returns
        // it.
        addContentElementsHandler = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddContentElementsInternal(System.String)";
            }
            @Override
            public NamedValue create(String name)
            {
                // Unknown names make createElement throw, so the same exception reaches callers of
                // the handler.
                return createElement(name);
            }
        };
    }
    
    /**
     * No children are built ahead of time: the single child fields stay null and the content list
     * stays empty until parsing or createElement fills them.
     */
    @Override
    protected void createChildren()
    {
    }
    
    /**
     * Writes the start tag with the given prefix and name, then each non-default attribute, then
     * the single children, then the content list in order, and finally the end tag. Because
     * defaults are left out, a cell parsed from minimal input is written back just as minimally.
     */
    @Override
    public void writeElement(String scope, UriMappingWriter xmlw, String name)
    {
        xmlw.writeStartElement(scope, name, null);
        // The comparison uses only the low 32 bits, the same range readAttributes stores, and
        // uintToString formats the value as unsigned.
        if ((numberColumnsRepeated & 0xFFFFFFFFL) != 1)
            xmlw.writeUriAttribute("table:number-columns-repeated", XmlValueConverter.uintToString(numberColumnsRepeated));
        if (styleName != null)
            xmlw.writeUriAttribute("table:style-name", styleName);
        if (contentValidationName != null)
            xmlw.writeUriAttribute("table:content-validation-name", contentValidationName);
        if (formula != null)
            xmlw.writeUriAttribute("table:formula", formula);
        // valueType, value, currency and the typed values are each written independently, so a
        // cell can carry more than one of them.
        if (valueType != 0)
            xmlw.writeUriAttribute("office:value-type", ValueTypeConverter3.format(valueType));
        if (!DoubleHelper.isNaN(value))
            xmlw.writeUriAttribute("office:value", XmlValueConverter.doubleToString(value));
        if (currency != null)
            xmlw.writeUriAttribute("office:currency", currency);
        // The date is written only when it differs from DateTime.MinValue, using a seven-digit
        // fraction plus the K zone marker.
        if (DateTime.notEquals(dateValue, defaultDate))
            xmlw.writeUriAttribute("office:date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // The time value is compared with TimeSpan.Zero, so a zero duration is treated as unset
        // and not written.
        if (TimeSpan.notEquals(timeValue, defaultTime))
            xmlw.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        // A byte value of 1 is written as "true"; any other value except -1 is written as "false".
        if (booleanValue != -1)
            xmlw.writeUriAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");
        if (stringValue != null)
            xmlw.writeUriAttribute("office:string-value", stringValue);
        if (protect)
            xmlw.writeUriAttribute("table:protect", protect ? "true" : "false");
        if ((numberColumnsSpanned & 0xFFFFFFFFL) != 1)
            xmlw.writeUriAttribute("table:number-columns-spanned", XmlValueConverter.uintToString(numberColumnsSpanned));
        if ((numberRowsSpanned & 0xFFFFFFFFL) != 1)
            xmlw.writeUriAttribute("table:number-rows-spanned", XmlValueConverter.uintToString(numberRowsSpanned));
        if ((numberMatrixColumnsSpanned & 0xFFFFFFFFL) != 4294967295L)
            xmlw.writeUriAttribute("table:number-matrix-columns-spanned", XmlValueConverter.uintToString(numberMatrixColumnsSpanned));
        if ((numberMatrixRowsSpanned & 0xFFFFFFFFL) != 4294967295L)
            xmlw.writeUriAttribute("table:number-matrix-rows-spanned", XmlValueConverter.uintToString(numberMatrixRowsSpanned));

        // The single children come first, in a fixed order (range source, annotation, detective),
        // and ahead of all content elements. Each one is written under its own prefix.
        if (cellRangeSource != null) cellRangeSource.writeElement("table", xmlw, "cell-range-source");
        if (annotation != null) annotation.writeElement("office", xmlw, "annotation");
        if (detective != null) detective.writeElement("table", xmlw, "detective");
        // Entries are written in insertion order, so parsed content keeps its document order and
        // createElement additions follow it.
        Iterator<NamedValue> iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue element = iterator.next();
                // The stored name picks both the cast and the prefix: text for text structures,
                // table for nested tables, draw for shapes and "a", and dr3d for scene. A name
                // outside 3-37 matches no case and writes nothing.
                switch (elementNames.indexOf(element.getName()))
                {
                    case 3: ((HeadingElement)element.getValue()).writeElement("text", xmlw, element.getName());
                       break;
                    case 4: ((ParagraphElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 5: ((ListElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 6: ((NumberedParagraphElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 7: ((TableElement)element.getValue()).writeElement("table", xmlw, element.getName());
                        break;
                    case 8: ((FrameElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 9: ((SectionElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 10: ((PlainElement2)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 11: ((TableOfContent)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 12: ((IllustrationIndex)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 13: ((TableIndexElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 14: ((ObjectIndex)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 15: ((UserIndexElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 16: ((AlphabeticalIndexSourceElement)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 17: ((OdfBibliographySource)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 18: ((MathElementFactory)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 19: ((DrawLineElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 20: ((PolygonElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 21: ((PolygonElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 22: ((RegularPolygonElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 23: ((PathElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 24: ((CircleElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 25: ((EllipseElementData)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 26: ((GroupElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 27: ((ShapeElement3)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 28: ((FrameElement2)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 29: ((MeasureElementData)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 30: ((OdfCaptionElementData)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 31: ((OdfConnectorElement)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 32: ((ControlElement2)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 33: ((SceneElement)element.getValue()).writeElement("dr3d", xmlw, element.getName());
                        break;
                    case 34: ((CustomShapeElementData)element.getValue()).writeElement("draw", xmlw, element.getName());
                        break;
                    case 35: ((OdfChangeId)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 36: ((OdfChangeId)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                    case 37: ((OdfChangeId)element.getValue()).writeElement("text", xmlw, element.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements IDisposable, so it is
            // released even if a child write throws.
            if (TypeCasts.isIEnumOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes the element opened at the start of this method.
        xmlw.writeEndElement();
    }
    
    /**
     * Gives callers the factory that appends new content children to this cell. Each create call
     * goes to createElement.
     */
    public final NamedValue.Factory getContentElementsHandler()
    {
    	return addContentElementsHandler;
    }

    /**
     * Maps a content name to a new empty element, tags it with the canonical name, appends it to
     * the end of elements and returns it. For example, "p" gives NamedValue("p", new
     * ParagraphElement()) as the last entry. Only names at indices 3-37 are accepted.
     */
    private NamedValue createElement(String name)
    {
        NamedValue value;
        switch (elementNames.indexOf(name)) {
            case 3:
                value = new NamedValue("h", new HeadingElement());
                break;
            case 4:
                value = new NamedValue("p", new ParagraphElement());
                break;
            case 5:
                value = new NamedValue("list", new ListElement());
                break;
            case 6:
                value = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 7:
                value = new NamedValue("table", new TableElement());
                break;
            case 8:
                value = new NamedValue("a", new FrameElement());
                break;
            case 9:
                value = new NamedValue("section", new SectionElement());
                break;
            case 10:
                value = new NamedValue("soft-page-break", new PlainElement2());
                break;
            case 11:
                value = new NamedValue("table-of-content", new TableOfContent());
                break;
            case 12:
                value = new NamedValue("illustration-index", new IllustrationIndex());
                break;
            case 13:
                value = new NamedValue("table-index", new TableIndexElement());
                break;
            case 14:
                value = new NamedValue("object-index", new ObjectIndex());
                break;
            case 15:
                value = new NamedValue("user-index", new UserIndexElement());
                break;
            case 16:
                value = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;
            case 17:
                value = new NamedValue("bibliography", new OdfBibliographySource());
                break;
            case 18:
                value = new NamedValue("rect", new MathElementFactory());
                break;
            case 19:
                value = new NamedValue("line", new DrawLineElement());
                break;
            case 20:
                value = new NamedValue("polyline", new PolygonElement());
                break;
            case 21:
                value = new NamedValue("polygon", new PolygonElement());
                break;
            case 22:
                value = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 23:
                value = new NamedValue("path", new PathElement());
                break;
            case 24:
                value = new NamedValue("circle", new CircleElement());
                break;
            case 25:
                value = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 26:
                value = new NamedValue("g", new GroupElement());
                break;
            case 27:
                value = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 28:
                value = new NamedValue("frame", new FrameElement2());
                break;
            case 29:
                value = new NamedValue("measure", new MeasureElementData());
                break;
            case 30:
                value = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 31:
                value = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 32:
                value = new NamedValue("control", new ControlElement2());
                break;
            case 33:
                value = new NamedValue("scene", new SceneElement());
                break;
            case 34:
                value = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            case 35:
                value = new NamedValue("change", new OdfChangeId());
                break;
            case 36:
                value = new NamedValue("change-start", new OdfChangeId());
                break;
            case 37:
                value = new NamedValue("change-end", new OdfChangeId());
                break;
            // Any other name throws, including "cell-range-source", "annotation", "detective" and
            // the attribute names, since those do not belong in the content list.
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // Appending puts the new child after all existing content, so writeElement outputs it
        // last.
        elements.addItem(value);
        return value;
    }
    
    public final String getStyleName()
    {
    	return styleName;
    }
    
    public final void setStyleName(String value)
    {
    	styleName = value;
    }
    
    /**
     * Get and set "number-columns-spanned" and "number-rows-spanned" attribute properties.
     */
    public final long getNumberColumnsSpanned()
    {
    	return numberColumnsSpanned;
    }
    
    /**
     * The value is stored as given, and writeElement compares its low 32 bits against 1 to decide
     * whether to write the attribute.
     */
    public final void setNumberColumnsSpanned(long value)
    {
    	numberColumnsSpanned = value;
    }
    
    public final long getNumberRowsSpanned()
    {
    	return numberRowsSpanned;
    }
    
    public final void setNumberRowsSpanned(long value)
    {
    	numberRowsSpanned = value;
    }
    
    /**
     * Returns a new array each time, so changing the array does not change the list, but the
     * NamedValue entries themselves are shared with this cell.
     */
    public final NamedValue[] getElements()
    {
    	return elements.toArray(new NamedValue[0]);
    }
}
