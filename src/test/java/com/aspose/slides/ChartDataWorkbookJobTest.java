/*
 * Tests that chart workbook cells, addressed by A1 names or by zero-based row and column, read the
 * sample data of a new chart. Values written to them must reach the series data points at once and
 * after a PPTX save and reopen, including when the chart came from a reopened file.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class ChartDataWorkbookJobTest {

    @Test
    void cellValuesSetByNameReachTheChartAndTheSavedWorkbook() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        // B2 maps to row 1 and column 1 because both indexes start at 0; row 0 holds series names
        // and column 0 holds category names, as the next two asserts show.
        IChartDataCell b2 = workbook.getCell(0, "B2");
        assertEquals(1, b2.getRow());
        assertEquals(1, b2.getColumn());
        assertEquals("Series 1", workbook.getCell(0, 0, 1).getValue());
        assertEquals("Category 1", workbook.getCell(0, 1, 0).getValue());

        // B2 is the first series' first point; C5 is the second series' point at index 3, since
        // data rows start at row 2.
        b2.setValue(7.5);
        workbook.getCell(0, "C5").setValue(9.25);
        workbook.getCell(0, "D2").setValue(3); // an Integer is drawn on save like a Double
        IChartDataPointCollection first = chart.getChartData().getSeries().get_Item(0).getDataPoints();
        // The written value shows in the data point before any save.
        assertEquals(7.5, first.get_Item(0).getValue().toDouble());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IChart read = (IChart) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        IChartDataWorkbook readBook = read.getChartData().getChartDataWorkbook();
        assertEquals(7.5, ((Number) readBook.getCell(0, "B2").getValue()).doubleValue());
        assertEquals(9.25, ((Number) readBook.getCell(0, "C5").getValue()).doubleValue());
        // D1 was never written, so its sample series name must survive the save.
        assertEquals("Series 3", readBook.getCell(0, "D1").getValue());
        assertEquals("Category 1", read.getChartData().getCategories().get_Item(0).getValue());
        assertEquals(7.5, read.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(0).getValue().toDouble());
        assertEquals(9.25, read.getChartData().getSeries().get_Item(1).getDataPoints().get_Item(3).getValue().toDouble());
        reopened.dispose();
    }

    @Test
    void seriesNamesStayWhenTheWorkbookOfAReadChartIsUsed() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IChart chart = (IChart) read.getSlides().get_Item(0).getShapes().get_Item(0);
        // Writing one cell of a reopened chart's workbook must leave the series names, read
        // through the series, unchanged after another save.
        chart.getChartData().getChartDataWorkbook().getCell(0, "B2").setValue(6.5);
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        read.save(again, SaveFormat.Pptx);

        Presentation reopened = new Presentation(new ByteArrayInputStream(again.toByteArray()));
        IChartData data = ((IChart) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getChartData();
        assertEquals("Series 1", data.getSeries().get_Item(0).getName().toString());
        assertEquals(6.5, data.getSeries().get_Item(0).getDataPoints().get_Item(0).getValue().toDouble());
    }
}
