/*
 * Reads and writes one chart part of a package. readPart scans the part's XML for chartSpace
 * elements and gets a chart either from a template or by adding a new chart shape typed from the
 * first series. It then applies the parsed elements to that chart. writePart fills a
 * ChartSpaceElementData from a chart and writes it back, and each direction is bracketed by its
 * start and end calls on the base class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.odf.ChartSpaceElementData;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

class ChartPartParser extends ChartParserBase {
	public ChartPartParser(PackageItem part, PresentationLoadState loadState) {
		super(part, loadState);
	}
	
	public ChartPartParser(PackageItem part, PptxMediaExporter exporter) {
		super(part, exporter);
	}

    final IChart readPart(IShapeCollection chartShape, IChart chartOfTemplate,
    		GraphicFrameParser graphicFrame, ShapeRegistry shapeRegistry) {
    	// One series data object, backed by the shape registry, is shared by every chartSpace
    	// element in the part.
    	ChartSeriesData chartSeriesData = new ChartSeriesData(shapeRegistry);
    	startParsing();
    	IChart chart = null;
    	while (getReader().read()) {
			// Only start elements matter; text, end tags and other nodes are skipped. If several
			// chartSpace elements occur, the chart from the last one is returned.
			if (getReader().getNodeType() != XmlReader.ELEMENT)
				continue;
			if ("chartSpace".equals(getReader().getLocalName())) {
				ChartSpaceElementData elemChartSpace = new ChartSpaceElementData(getReader());
				chart = resolveChart((ShapeCollection)chartShape, chartOfTemplate, elemChartSpace);

				// A null chart means no series were found. The elements are then not applied
				// and null is returned.
				if (chart != null) {
					ChartElementHelper.applyElements(chart, graphicFrame, elemChartSpace, chartSeriesData);
				}
			}
    	}
    	endParsing();
        return chart;
    }

    private IChart resolveChart(ShapeCollection chartShape, IChart chartOfTemplate, ChartSpaceElementData elemChartSpace) {
    	// exactly one of the two arguments must be given
    	if (chartShape != null && chartOfTemplate != null 
    			|| chartShape == null && chartOfTemplate == null)
    	{
    	    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat(
    				"Wrong use of ChartPartParser.ReadPart() - ", 
    				"only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
    	}
    	
    	IChart chart = null;
        if (chartOfTemplate != null)
        {
            // A template chart is reused as is, and its type is not checked against the parsed
            // series.
            chart = chartOfTemplate;
        }
        else
        {
        	// Without series there is no type to create, so no shape is added.
        	if (elemChartSpace.getChart().getPlotArea().getPlotRegion().getSeries().length == 0) {
        		return null;
        	}
            // The new chart's type comes from the plot area and its first series only.
            chart = chartShape.addNewChart(ChartElementHelper.getChartType(elemChartSpace.getChart().getPlotArea(),
            		elemChartSpace.getChart().getPlotArea().getPlotRegion().getSeries()[0]));
        }
        return chart;
    }
    
    final void writePart(IChart chartTo, GraphicFrameParser elemGraphicFrame, SlideContext slideContext) {
		SaveContext saveContext = new SaveContext(slideContext);
        startWriting();

        ChartSpaceElementData chartSpace = new ChartSpaceElementData();
        // The chart is fully converted before any XML is written, and the root is then emitted
        // with the local name chartSpace and a null first argument.
        ChartElementHelper.writeChart(chartTo, chartSpace, elemGraphicFrame, saveContext);
        chartSpace.writeElement(null, getWriter(), "chartSpace");

		finishWriting();
	}
}
