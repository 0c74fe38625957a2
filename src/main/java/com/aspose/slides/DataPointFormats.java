/*
 * Moves per-point fill and line formatting between the chart model and DataPointElement entries,
 * in both directions. Loading copies a point's shape properties and extension list into the point.
 * Saving obtains an element from the getter, gives it an index and writes a format into it, but
 * only when there is a getter and the format holds formatting.
 */
package com.aspose.slides;

class DataPointFormats {
    public static void applyPointFormat(IChartDataPoint pt, com.aspose.slides.internal.odf.DataPointElement dataPoint, PresentationLoadState loadState) {
        // A point with no stored element keeps its current format.
        if (dataPoint == null) {
            return;
        }

        FormatApplier.readFormat(pt.getFormat(), dataPoint.getSpPr(), loadState);
        ((ChartDataPoint)pt).getExtras().setChartExExtensionList(dataPoint.getExtLst());
    }

    public static void applyPointFormatAt(IChartDataPoint pt, com.aspose.slides.internal.odf.DataPointElement.Getter dTable, long index, PptxMediaExporter exporter) {
        // Points without formatting produce no element at all.
        if (dTable == null || !FormatApplier.hasFormatting(pt.getFormat(), null))
            return;

        ChartDataPoint dataPoint = (ChartDataPoint)pt;
        com.aspose.slides.internal.odf.DataPointElement dp = dTable.get();
        dp.setIdx(index);
        dp.getExtLstSetter().apply(dataPoint.getExtras().getChartExExtensionList());

        FormatApplier.writeFormat(pt.getFormat(), dp.getSpPrAdder(), exporter, null, false);
    }

    public static void applyImportFormat(SeriesGroupElement parent, com.aspose.slides.internal.odf.DataPointElement.Getter dTable, long index, PptxMediaExporter exporter) {
        // Writes the parent's format under the given index, with no extension list.
        if (dTable == null || parent.getFormat() == null || !FormatApplier.hasFormatting(parent.getFormat(), null))
            return;

        com.aspose.slides.internal.odf.DataPointElement dp = dTable.get();
        dp.setIdx(index);

        FormatApplier.writeFormat(parent.getFormat(), dp.getSpPrAdder(), exporter, null, false);
    }

    public static void applyLevelFormat(ChartDataPointLevel level, com.aspose.slides.internal.odf.DataPointElement.Getter dTable, PptxMediaExporter exporter) {
        if (dTable == null || level.getFormat() == null || !FormatApplier.hasFormatting(level.getFormat(), null))
            return;

        com.aspose.slides.internal.odf.DataPointElement dp = dTable.get();
        // The cached int index is read as unsigned, so -1 becomes 4294967295 rather than a
        // negative long.
        dp.setIdx(level.getCachedIndex() & 0xffffffffl);

        FormatApplier.writeFormat(level.getFormat(), dp.getSpPrAdder(), exporter, null, false);
    }
}
