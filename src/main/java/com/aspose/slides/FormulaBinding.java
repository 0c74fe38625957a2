/*
 * Ties one formula to a chart data model. On request it resolves the formula into workbook ranges
 * and hands them to a filler, which fills chart data first and series data second.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.StringHelper;

class FormulaBinding {
    private String formula;
    private IChartData chartData;

    /**
     * Constructs binding.
     *
     * @param formula Binding formula.
     * @param chartData Data model to fill.
     */
    FormulaBinding(String formula, IChartData chartData) {
        Debug.assertTrue(chartData != null, "Argument chartData can't be null");
        Debug.assertTrue(!StringHelper.isNullOrEmpty(formula), "Argument formula can't be empty");

        this.formula = formula;
        this.chartData = chartData;
    }

    final void applyFormula(ChartDataFillerBase filler) {
        // Ranges come from the data model's workbook, so the formula is resolved when this method
        // is called, not at construction.
        com.aspose.slides.Collections.Generic.List<LabelSpan> cells = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).getRanges(formula);

        // A formula that resolves to no range is rejected before the filler touches the data.
        if (cells.size() == 0) {
            throw new ArgumentException("Formula has incorrect format", "formula");
        }

        filler.fillChartData(cells, chartData);
        filler.fillSeriesData(cells, chartData);
    }
}
