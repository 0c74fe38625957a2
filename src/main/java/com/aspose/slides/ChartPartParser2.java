/*
 * Reads a chart part's XML into an IChart and writes an IChart back as a chartSpace element.
 * readPart scans root-level chartSpace elements and, for each one, picks the target chart through
 * selectChart before ChartPartSerialization fills it. selectChart needs exactly one of a shapes
 * collection or a template chart. writePart brackets the serialization between beginWrite and
 * endWrite, and load or save use is fixed by which constructor is used.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpaceParser;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.StringHelper;

class ChartPartParser2 extends ChartParserBase {

    /**
     * Only root (depth 0) chartSpace elements are read. Each one goes through selectChart, and the last
     * chart is returned. If none is found, the result is null.
     */
    IChart readPart(IShapeCollection parentCollection,
            IChart chartOfTemplateTo, GraphicFrameParser gobjectData,
            ShapeRegistry shapeRegistry) {
        // One ChartSeriesData is shared across every chartSpace in the part; its pivot source is
        // overwritten for each one.
        ChartSeriesData info = new ChartSeriesData(shapeRegistry);

        // enterRoot must run before the read loop, and endRead after it.
        enterRoot();

        IChart chart = null;

        while (getReader().read()) {

            // Elements below the root are never matched here; they are read through
            // ChartSpaceParser.
            if (getReader().getDepth() == 0) {
                if (getReader().getLocalName().equals("chartSpace")) {
                    ChartSpaceParser chartSpace = new ChartSpaceParser(getReader());

                    info.setPivotSource(chartSpace.getPivotSource());

                    chart = selectChart((ShapeCollection) parentCollection,
                            chartOfTemplateTo, chartSpace);

                    ChartPartSerialization.readChartPart(chart, gobjectData,
                            chartSpace, info);
                }
            }
        }
        endRead();

        return chart;
    }

    private IChart selectChart(ShapeCollection shapesCollection,
            IChart chartOfTemplateTo, ChartSpaceParser chartSpace) {

        IChart chart;

        // Throws when both arguments are set or both are null, so exactly one must be given.
        if (shapesCollection != null && chartOfTemplateTo != null
                || shapesCollection == null && chartOfTemplateTo == null) {
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong use of ChartPartParser.ReadPart() - ",
                    "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
        } else if (chartOfTemplateTo != null) {

            // The template chart is reused, so several chartSpace elements all fill the same
            // chart.
            chart = chartOfTemplateTo;
        } else {

            // With a shapes collection, every call adds a new chart, typed from the first chart group.
            chart = shapesCollection
                    .addNewChart(ChartPartSerialization.getChartType(chartSpace
                            .getChart().getPlotArea(), 0));
        }

        return chart;
    }

    /**
     * The SaveContext built from registry is passed only to writeChart; the element is written
     * only after writeChart has filled chartSpace.
     */
    void writePart(IChart chart, GraphicFrameParser gobjectData, SlideContext registry) {
        SaveContext context = new SaveContext(registry);

        beginWrite();

        ChartSpaceParser chartSpace = new ChartSpaceParser();

        ChartPartSerialization.writeChart(chart, chartSpace, gobjectData, context);

        chartSpace.writeElement(null, getWriter(), "chartSpace");

        endWrite();
    }

    /**
     * The constructor with a load state is the one used for reading.
     */
    public ChartPartParser2(PackageItem item, PresentationLoadState loadState) {
        super(item, loadState);
    }

    /**
     * The constructor with a media exporter is the one used for writing.
     */
    public ChartPartParser2(PackageItem item, PptxMediaExporter exporter) {
        super(item, exporter);
    }
}
