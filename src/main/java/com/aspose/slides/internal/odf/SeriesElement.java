/*
 * Reads and writes a chart series element with five attributes and five kinds of child element.
 * parseElement stores the attributes through readAttributes, then builds a child object for each
 * recognised child local name and skips the rest. Domain and data-point children collect in lists
 * in document order, while mean-value, regression-curve and error-indicator keep one object each.
 * writeElement emits the non-null attributes, then the children in a fixed order under the chart
 * prefix. reset() creates the two lists that both methods use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SeriesElement extends ElementBase3 {
    /**
     * The attribute values are raw strings, written back unchanged. Null means the attribute was
     * absent, and writeElement then leaves it out.
     */
    private String valuesCellRange;
    private String labelCellAddress;
    private String chartClass;
    private String attachedAxis;
    private String styleName;

    /**
     * Filled in the order the domain children appear and written back in that order.
     */
    private List<CellRangeParser> domains;
    /**
     * These hold single children, so a second occurrence of the same child replaces the first and
     * only the last one is written.
     */
    private StyleNameElement meanValue;
    private ChartStyleElement regressionCurve;
    private ChartStyleParser errorIndicator;
    private List<ChartRepeatedParser> dataPoints;
    /**
     * Built in initDelegates. Each is an anonymous subclass that overrides only getDelegateId,
     * which returns a fixed identifier string.
     */
    private CellRangeParser.CellRangeAdder addDomainDelegate;
    private CellRangeParser.CellRangeSetter appendDomainDelegate;
    private StyleNameElement.AddDelegate addMeanValueDelegate;
    private StyleNameElement.SetDelegate setMeanValueDelegate;
    private ChartStyleElement.ChartStyleAddDelegate addRegressionCurveDelegate;
    private ChartStyleElement.ChartStyleSetDelegate setRegressionCurveDelegate;
    private ChartStyleParser.ChartStyleAdder addErrorIndicatorDelegate;
    private ChartStyleParser.ChartStyleSetter setErrorIndicatorDelegate;
    private ChartRepeatedParser.RepeatedAdder addDataPointDelegate;
    private ChartRepeatedParser.RepeatedSetter appendDataPointDelegate;
    /**
     * One table serves both lookups: indexes 0-4 are child local names and 5-9 are prefixed
     * attribute names. A child chart:domain has local name domain and gives 0, and the attribute
     * chart:class gives 7. A local name never contains a colon, so entries 5-9 can never match a
     * child.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
             new String[]{"domain", "mean-value", "regression-curve", "error-indicator", "data-point",
               "chart:values-cell-range-address", "chart:label-cell-address", "chart:class", "chart:attached-axis",
               "chart:style-name"});

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean finishRead = false; (finishRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal
                        (reader.getLocalName(), elementName));) {
            finishRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A recognised child is read by a new object on the same reader, and finishRead
                // stays false, so the next pass calls read(). Each child constructor must
                // therefore leave the reader on that child's last node, or the next sibling would
                // be passed over.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        CellRangeParser cellRangeParser = new CellRangeParser(reader);
                         // Repeated domain children are all kept, appended in order.
                         domains.addItem(cellRangeParser);
                        break;
                    }
                    case 1:
                    {
                         meanValue = new StyleNameElement(reader);
                        break;
                    }
                    case 2:
                    {
                         regressionCurve = new ChartStyleElement(reader);
                        break;
                    }
                    case 3:
                    {
                         errorIndicator = new ChartStyleParser(reader);
                        break;
                    }
                    case 4:
                    {
                        ChartRepeatedParser repeatedParser = new ChartRepeatedParser(reader);
                         dataPoints.addItem(repeatedParser);
                        break;
                    }
                    default:
                        // An unknown child is skipped along with its subtree. finishRead tells the
                        // loop the reader already stands on the next node.
                        reader.skip();
                        finishRead = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // Indexes 0-4 fall to default here, so an attribute literally named domain or
            // data-point is not stored by either lookup.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 5:
                     valuesCellRange = reader.getValue();
                    break;
        
                case 6:
                     labelCellAddress = reader.getValue();
                    break;
        
                case 7:
                     chartClass = reader.getValue();
                    break;
        
                case 8:
                     attachedAxis = reader.getValue();
                    break;
        
                case 9:
                     styleName = reader.getValue();
                    break;
        
                default:
                    flag = false;
                    break;
            }
        
            if (!flag) {
                // Second try using qualifiedName, for attributes whose name as written is not one
                // of the table's prefixed forms.
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 5:
                        valuesCellRange = reader.getValue();
                        break;
        
                    case 6:
                        labelCellAddress = reader.getValue();
                        break;
        
                    case 7:
                        chartClass = reader.getValue();
                        break;
                    
                    case 8:
                        attachedAxis = reader.getValue();
                        break;
        
                    case 9:
                        styleName = reader.getValue();
                        break;
        
                }
            }
        }

        // Returns the reader to the element node so parseElement can test isEmptyElement on the
        // element, not on an attribute.
        reader.moveToElement();
    }

    public SeriesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SeriesElement() {
         initDefaults();
    }

    @Override
    protected void reset() {
         // The two lists exist only after reset(). parseElement's addItem calls and writeElement's
         // iterators use them without a null check.
         domains = new List<CellRangeParser>();
         dataPoints = new List<ChartRepeatedParser>();
    }

    @Override
    protected void initDelegates() {
         addDomainDelegate = new CellRangeParser.CellRangeAdder()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDomainInternal()"; }
        };
         appendDomainDelegate = new CellRangeParser.CellRangeSetter()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDomainInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DomainElementData)"; }
        };
         addMeanValueDelegate = new StyleNameElement.AddDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddMeanValueInternal()"; }
        };
         setMeanValueDelegate = new StyleNameElement.SetDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetMeanValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_MeanValueElementData)"; }
        };
         addRegressionCurveDelegate = new ChartStyleElement.ChartStyleAddDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddRegressionCurveInternal()"; }
        };
         setRegressionCurveDelegate = new ChartStyleElement.ChartStyleSetDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetRegressionCurveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_RegressionCurveElementData)"; }
        };
         addErrorIndicatorDelegate = new ChartStyleParser.ChartStyleAdder()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddErrorIndicatorInternal()"; }
        };
         setErrorIndicatorDelegate = new ChartStyleParser.ChartStyleSetter()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.SetErrorIndicatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ErrorIndicatorElementData)"; }
        };
         addDataPointDelegate = new ChartRepeatedParser.RepeatedAdder()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AddDataPointInternal()"; }
        };
         appendDataPointDelegate = new ChartRepeatedParser.RepeatedSetter()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SeriesElementData.AppendDataPointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_DataPointElementData)"; }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String rootTag) {
         writer.writeStartElement(namespace, rootTag, null);

        // Attributes are written in this fixed order, whatever their order in the source.
        if ( valuesCellRange != null) {
            writer.writeUriAttribute("chart:values-cell-range-address",  valuesCellRange);
        }

        if ( labelCellAddress != null) {
            writer.writeUriAttribute("chart:label-cell-address",  labelCellAddress);
        }

        if ( chartClass != null) {
            writer.writeUriAttribute("chart:class",  chartClass);
        }

        if ( attachedAxis != null) {
            writer.writeUriAttribute("chart:attached-axis",  attachedAxis);
        }

        if ( styleName != null) {
            writer.writeUriAttribute("chart:style-name",  styleName);
        }

        // Children are always written as domains, mean-value, regression-curve, error-indicator,
        // then data-points. A source with data-point, domain, data-point comes back as domain,
        // data-point, data-point.
        Iterator iterator = domains.iterator();
        try {
            while (iterator.hasNext()) {
                ((CellRangeParser) iterator.next()).writeElement("chart", writer, "domain");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. The finally block does
            // this even when writing a child throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if ( meanValue != null) {
            meanValue.writeElement("chart", writer, "mean-value");
        }

        if ( regressionCurve != null) {
            regressionCurve.writeElement("chart", writer, "regression-curve");
        }

        if ( errorIndicator != null) {
            errorIndicator.writeElement("chart", writer, "error-indicator");
        }

        // Data points go last, in the order they were parsed.
        Iterator dataPointIterator = dataPoints.iterator();
        try {
            while (dataPointIterator.hasNext()) {
                ((ChartRepeatedParser) dataPointIterator.next()).writeElement("chart", writer, "data-point");
            }
        } finally {
            if (TypeCasts.isInstanceOf(dataPointIterator, IDisposable.class)) {
                ((IDisposable) dataPointIterator).dispose();
            }
        }

         writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }


}
