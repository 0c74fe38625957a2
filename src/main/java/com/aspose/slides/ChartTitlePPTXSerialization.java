/*
 * Transfers a chart title between an IChartTitle and title element data. writeTitle marks the
 * chart as titled, then copies overlay, shape format, text, position, alignment and extension list
 * from the element. readTitle creates a new element and fills it with overlay, format, text,
 * position and alignment.
 */
package com.aspose.slides;

class ChartTitlePPTXSerialization {
    public static void writeTitle(IChartTitle ct, com.aspose.slides.internal.odf.ChartTitleElementData title,
                                           PresentationLoadState loadState) {
        // A null element returns before setTitle, so the chart's title flag is left as it was.
        if (title == null) {
            return;
        }

        ct.getChart().setTitle(true);
        // The cast to ChartTitle means only that implementation is accepted.
        ChartTitleFormatter formatter = ((ChartTitle) ct).getFormatter();
        ct.setOverlay(title.isOverlay());

        FormatApplier.readFormat(ct.getFormat(), title.getShapeProperties(),
                loadState);
        TextOverrideHelper.applyTextElement(ct, title.getText(), title.getTextProperties(), loadState);

        // Position, alignment and extension list are stored on the formatter, not on the
        // IChartTitle interface.
        formatter.setPosition(title.getPosition());
        formatter.setAlignment(title.getAlignment());
        formatter.setExtensionList(title.getExtLst());
    }

    public static void readTitle(IChartTitle ct, com.aspose.slides.internal.odf.ChartTitleElementData.ElementAdder adder,
                                                             PptxMediaExporter exporter) {
        // Each call creates a fresh element through the adder.
        com.aspose.slides.internal.odf.ChartTitleElementData title = adder.create();

        ChartTitleFormatter formatter = ((ChartTitle) ct).getFormatter();

        FormatApplier.writeFormat(ct.getFormat(), title.getAddShapePropertiesHandler(), exporter, null, false);
        TextOverrideHelper.applyParagraphOverride(ct, title.getAddTextHandler(), title.getAddTextPropertiesHandler(),
                exporter);

        title.setOverlay(ct.getOverlay());

        title.setPosition(formatter.getPosition());
        title.setAlignment(formatter.getAlignment());
    }
}
