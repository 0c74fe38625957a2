/*
 * Copies data table settings between a chart and the parser model of the file format, in both
 * directions. applyDataTable loads them: a null parser turns the chart's data table off. Otherwise
 * it turns the table on and copies each border and key flag that is present, then the format, text
 * body and extension list. readDataTable saves them: for a chart with a table, it writes all four
 * flags, the format, the text and the extension list into a newly created parser.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataTableParser;

class DataTableHelper {
    public static void applyDataTable(IChart chart, DataTableParser dataTableParser, PresentationLoadState context) {
        if (dataTableParser == null) {
            chart.setDataTable(false);
            return;
        }

        chart.setDataTable(true);

        IDataTable dataTable = chart.getChartDataTable();
        // A flag absent from the parser leaves the table's current value unchanged.
        if (dataTableParser.getShowHorzBorder() != null) {
            dataTable.setBorderHorizontal(dataTableParser.getShowHorzBorder().getValue());
        }
        if (dataTableParser.getShowVertBorder() != null) {
            dataTable.setBorderVertical(dataTableParser.getShowVertBorder().getValue());
        }
        if (dataTableParser.getShowOutline() != null) {
            dataTable.setBorderOutline(dataTableParser.getShowOutline().getValue());
        }
        if (dataTableParser.getShowKeys() != null) {
            dataTable.setShowLegendKey(dataTableParser.getShowKeys().getValue());
        }

        FormatApplier.readFormat(dataTable.getFormat(), dataTableParser.getShapeProperties(), context);
        ChartTextSerializer.applyTextBody(dataTable.getTextFormat(), dataTableParser.getTextBody(), context);
        ((com.aspose.slides.DataTable) dataTable).getProvider().setExtensionList(dataTableParser.getExtensionList());
    }

    public static void readDataTable(IChart chart, DataTableParser.Provider dataTableParser, PptxMediaExporter context) {
        if (!chart.hasDataTable()) {
            return;
        }

        DataTableParser parser = dataTableParser.create();

        IDataTable dataTable = chart.getChartDataTable();
        // All four flags are written on save, whatever their values.
        parser.getShowHorzBorderProvider().create().setValue(dataTable.hasBorderHorizontal());
        parser.getShowVertBorderProvider().create().setValue(dataTable.hasBorderVertical());
        parser.getShowOutlineProvider().create().setValue(dataTable.hasBorderOutline());
        parser.getShowKeysProvider().create().setValue(dataTable.getShowLegendKey());

        FormatApplier.writeFormat(dataTable.getFormat(), parser.getShapePropertiesProvider(), context, null, false);
        ChartTextSerializer.saveTextFormat(dataTable.getTextFormat(), parser.getTextBodyProvider(), context);
        parser.getExtensionListSetter().set(((com.aspose.slides.DataTable) dataTable).getProvider().getValue());
    }
}
