package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class ChartsJobTest {

    private static final double[][] SAMPLE = {
        {4.3, 2.5, 3.5, 4.5}, {2.4, 4.4, 1.8, 2.8}, {2.0, 2.0, 3.0, 5.0}};

    @Test
    void sampleChartKeepsItsSeriesAndCategoriesThroughPptx() throws Exception {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        IChart column = shapes.addChart(0, 50, 50, 400, 300); // clustered column
        shapes.addChart(ChartType.Pie, 50, 50, 300, 300);

        IChartData data = column.getChartData();
        assertEquals(3, data.getSeries().size());
        assertEquals(4, data.getCategories().size());
        assertEquals("Series 2", data.getSeries().get_Item(1).getName().toString());
        assertEquals("Category 3", data.getCategories().get_Item(2).getValue());
        assertValues(data, 0);

        BufferedImage thumbnail = column.getThumbnail();
        assertEquals(400, thumbnail.getWidth());
        assertEquals(300, thumbnail.getHeight());
        // the columns are drawn in their series' colors inside the plot area (left of the legend)
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) data.getSeries().get_Item(s)).getAutoColor().toArgb();
            assertTrue(countPixels(thumbnail, color, 300) > 1000, "series " + s + " columns");
        }
        // so do a clustered and a stacked bar chart (types 34 and 32; 35 is the 100% stacked bar)
        // and a line chart
        for (int type : new int[] {34, 32, 19}) {
            BufferedImage image = shapes.addChart(type, 0, 0, 400, 300).getThumbnail();
            for (int s = 0; s < 3; s++) {
                int color = ((ChartSeries) data.getSeries().get_Item(s)).getAutoColor().toArgb();
                assertTrue(countPixels(image, color, 300) > (type != 19 ? 1000 : 100), "type " + type + " series " + s);
            }
        }
        // a clustered 3-D column chart (type 3) keeps its series in one group and draws its boxes
        // in the series' colors too
        IChart column3D = shapes.addChart(3, 0, 0, 400, 300);
        int groups = 0;
        for (IChartSeriesGroup group : column3D.getChartData().getSeriesGroups()) {
            assertEquals(3, group.getSeries().size());
            groups++;
        }
        assertEquals(1, groups);
        BufferedImage columns3D = column3D.getThumbnail();
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) data.getSeries().get_Item(s)).getAutoColor().toArgb();
            assertTrue(countPixels(columns3D, color, 300) > 1000, "3-D column series " + s);
        }
        column.setTitle(true);
        column.getChartTitle().addTextFrameForOverriding("Sales"); // laid out in a shape of its own on save
        IChartDataPointCollection slices = ((IChart) shapes.get_Item(1)).getChartData().getSeries().get_Item(0).getDataPoints();
        assertTrue(slices.get_Item(1).getRelatedLegendEntry() != slices.get_Item(0).getRelatedLegendEntry(), "a legend entry per slice");
        shapes.addChart(60, 0, 0, 400, 300); // volume-high-low-close stock: the volume is saved as a bar group
        column.setStyle(27); // saved in mc:AlternateContent (a c14 Choice, a c:style Fallback)
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IShapeCollection read = reopened.getSlides().get_Item(0).getShapes();
        IChart first = (IChart) read.get_Item(0);
        IChart pie = (IChart) read.get_Item(1);
        assertEquals(0, first.getType());
        assertEquals(27, first.getStyle(), "a chart style other than the default reads back");
        assertEquals(2, first.getAxes().getVerticalAxis().getTickLabelPosition(), "nextTo, left unwritten, reads back");
        assertEquals(50f, first.getX());
        assertEquals(400f, first.getWidth());
        assertEquals(4, first.getChartData().getCategories().size());
        assertEquals("Series 2", first.getChartData().getSeries().get_Item(1).getName().toString());
        assertValues(first.getChartData(), 0);
        assertEquals(ChartType.Pie, pie.getType());
        assertEquals(1, pie.getChartData().getSeries().size());
        assertEquals(8.2, pie.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(0).getValue().toDouble());
        // the reopened pie's legend entries take their text from the cached category names
        com.aspose.slides.Collections.Generic.List<CategoryTreeNode> legendTexts = new com.aspose.slides.Collections.Generic.List<>();
        ChartAxisModel.fillCategories(pie.getChartData().getCategories(), legendTexts, (Chart) pie);
        assertEquals("2nd Qtr", legendTexts.get_Item(1).getValue());
        IChart reread3D = (IChart) read.get_Item(5);
        assertEquals(3, reread3D.getType());
        assertValues(reread3D.getChartData(), 3);
        assertEquals(60, ((IChart) read.get_Item(6)).getType());
        assertEquals("Series 3", reread3D.getChartData().getSeries().get_Item(2).getName().toString());
        reopened.dispose();
        // a new line chart's series show no markers (written as symbol none) before any drawing
        assertEquals(4, new Presentation().getSlides().get_Item(0).getShapes().addChart(19, 0, 0, 400, 300)
                .getChartData().getSeries().get_Item(0).getMarker().getSymbol());
    }

    @Test
    void percentStacked3DColumnsScaleTheirValueAxisToHundredPercent() {
        // the 3-D layout stacks the shares on 0..100 (labelled 0%..100%), so the axis must end
        // at 100, not at 1 as in the flat layout, or the first series covers the whole height
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(5, 0, 0, 400, 300);
        ChartAxisModel model = new ChartAxisModel((Chart) chart, null, null);
        AxisGeometry.arrangeLabels(model);
        assertEquals(0.0, model.getPrimaryCrossAxis().getMinValue());
        assertEquals(100.0, model.getPrimaryCrossAxis().getMaxValue());
        BufferedImage image = chart.getThumbnail();
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) chart.getChartData().getSeries().get_Item(s)).getAutoColor().toArgb();
            assertTrue(countPixels(image, color, 300) > 1000, "series " + s + " stacked");
        }
    }

    @Test
    void stacked3DColumnsShowNoSeriesAxis() {
        // clustered, stacked and 100% stacked 3-D columns keep their series in one row, so only
        // the standard 3-D column (type 6) labels its series axis
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        for (int type : new int[] {3, 4, 5, 6}) {
            ChartAxisModel model = new ChartAxisModel((Chart) shapes.addChart(type, 0, 0, 400, 300), null, null);
            AxisGeometry.arrangeLabels(model);
            assertEquals(type == 6 ? 3 : 0, model.getSeriesAxis2().extraItems.size(), "type " + type);
        }
    }

    @Test
    void bars3DStartAtTheFootOfThePlot() {
        // the 3-D bar categories run up from the lower edge of the plot cube, so the first
        // category (and with it every series) is drawn in the lower half of a 100% stacked cone
        // chart (type 43), not above the plot
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(43, 0, 0, 400, 300);
        BufferedImage image = chart.getThumbnail();
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) chart.getChartData().getSeries().get_Item(s)).getAutoColor().toArgb();
            int near = 0; // the cone faces are shaded, so shades near the series color count
            for (int y = 150; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    int rgb = image.getRGB(x, y);
                    int d = 0;
                    for (int shift = 0; shift < 24; shift += 8) {
                        d = Math.max(d, Math.abs((rgb >> shift & 0xFF) - (color >> shift & 0xFF)));
                    }
                    near += d < 40 ? 1 : 0;
                }
            }
            assertTrue(near > 200, "series " + s + " in the lower half: " + near);
        }
    }

    @Test
    void columns3DDrawTheirCategoryAxisLineOnlyWhereTheValueAxisCrosses() {
        // the value axis crosses at 0, its minimum, so no second axis line runs just above the
        // floor (one was drawn a minor unit up)
        BufferedImage image = new Presentation().getSlides().get_Item(0).getShapes().addChart(3, 0, 0, 400, 300).getThumbnail();
        int[] gray = new int[300];
        int floor = 0;
        for (int y = 150; y < 300; y++) {
            for (int x = 0; x < 330; x++) {
                int argb = image.getRGB(x, y);
                int r = argb >> 16 & 0xFF;
                gray[y] += (argb >>> 24) > 0 && r >= 0x80 && r <= 0x90 && r == (argb >> 8 & 0xFF) ? 1 : 0;
            }
            floor = gray[y] > 50 ? y : floor;
        }
        for (int y = floor - 12; y < floor - 2; y++) {
            assertTrue(gray[y] < 20, "axis line at " + y + ", floor at " + floor);
        }
    }

    @Test
    void cylinderBodiesTakeTheirSeriesColor() {
        // a clustered cylinder (type 7) fills its body in the series color under a dark-to-clear
        // shading tinted with that color: across the first body (series 1, category 1) halfway up
        // no pixel lets the background through and one takes the series color
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(7, 0, 0, 400, 300);
        BufferedImage image = chart.getThumbnail();
        int color = ((ChartSeries) chart.getChartData().getSeries().get_Item(0)).getAutoColor().toArgb();
        int x = 40;
        while (image.getRGB(x, 150) >>> 24 == 0) {
            x++;
        }
        boolean seriesColor = false;
        for (int end = x + 14; x < end; x++) { // the body is about 16 pixels wide
            int rgb = image.getRGB(x, 150);
            assertEquals(0xFF, rgb >>> 24, "opaque at x " + x);
            int d = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                d = Math.max(d, Math.abs((rgb >> shift & 0xFF) - (color >> shift & 0xFF)));
            }
            seriesColor |= d <= 4;
        }
        assertTrue(seriesColor, "a body pixel in the series color");
    }

    @Test
    void axisLabelBoxHoldsItsLongestWord() {
        // 3-D charts draw each axis label in a text frame as wide as its measured box, and the
        // frame breaks a word wider than that between characters: "10" (about 11.1 wide at this
        // size) must not measure 11, or it is drawn as "1" above "0"
        com.aspose.slides.internal.drawing2.ManagedFont font =
                com.aspose.slides.internal.drawing2.ManagedFont.create("Arial", 7.5f, 0);
        for (String label : new String[] {"10", "12", "14", "Category 1"}) {
            float word = TextShapeHelper.measureLongestLine(label, font, false);
            int width = TextShapeHelper.measureTextWithLimit(label, 0, font,
                    new com.aspose.slides.internal.drawing2.SizeF(400, 300), 1, 1).getWidth();
            assertTrue(width >= word, label + ": box " + width + " for a word " + word + " wide");
        }
    }

    @Test
    void legendPositionsAreSavedUnderTheirSchemaCodes() throws Exception {
        // the model's 0 bottom, 1 left, 2 right (the default, left unwritten), 3 top, 4 top-right
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        shapes.addChart(0, 0, 0, 400, 300);
        shapes.addChart(0, 0, 0, 400, 300).getLegend().setPosition(1);
        String xml = chartParts(presentation);
        assertTrue(xml.contains("<c:legendPos />") && xml.contains("<c:legendPos val=\"l\" />"), xml);
    }

    @Test
    void legendMovedWithoutASizeIsDrawnWhereItWasMoved() {
        // a 3-D chart's legend given a position but no size keeps its measured size: its keys are
        // drawn at the top left, where the chart leaves room for the value axis labels
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(3, 0, 0, 400, 300);
        chart.getLegend().setX(0.05f);
        chart.getLegend().setY(0.05f);
        BufferedImage image = chart.getThumbnail();
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) chart.getChartData().getSeries().get_Item(s)).getAutoColor().toArgb();
            int keys = 0;
            for (int y = 0; y < 80; y++) {
                for (int x = 0; x < 40; x++) {
                    keys += image.getRGB(x, y) == color ? 1 : 0;
                }
            }
            assertTrue(keys > 50, "series " + s + " key pixels " + keys);
        }
    }

    @Test
    void dataLabelPositionsAreSavedUnderTheirSchemaCodes() throws Exception {
        // the model's 0 bottom, 1 best fit, 2 center ... 6 outside end, 7 right, 8 top (0 threw on save)
        Presentation presentation = new Presentation();
        IChartSeriesCollection series = presentation.getSlides().get_Item(0).getShapes().addChart(19, 0, 0, 400, 300).getChartData().getSeries();
        series.get_Item(0).getLabels().getDefaultDataLabelFormat().setPosition(0);
        series.get_Item(1).getLabels().getDefaultDataLabelFormat().setPosition(8);
        String xml = chartParts(presentation);
        assertTrue(xml.contains("<c:dLblPos val=\"b\" />") && xml.contains("<c:dLblPos val=\"t\" />"), xml);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(8, read.getChartData().getSeries().get_Item(1).getLabels().getDefaultDataLabelFormat().getPosition());
    }

    @Test
    void scatterWithALiteralXValueIsSaved() throws Exception {
        // one point's X value is a literal text instead of a cell; saving threw a null pointer
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(53, 0, 0, 400, 300);
        IChartDataPointCollection points = chart.getChartData().getSeries().get_Item(0).getDataPoints();
        ((StringOrDoubleChartValue) points.get_Item(0).getXValue()).setAsLiteralString("first");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(points.size(), read.getChartData().getSeries().get_Item(0).getDataPoints().size());
    }

    @Test
    void scatterPointsKeepTheirXValues() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(53, 0, 0, 400, 300);
        // the sample's last point (x 2.6 of an axis to 3) is drawn near the plot's right edge, not at x 3 of 4
        BufferedImage image = chart.getThumbnail();
        int color = ((ChartSeries) chart.getChartData().getSeries().get_Item(0)).getAutoColor().toArgb();
        int right = 0;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 320; x++) {
                right = image.getRGB(x, y) == color ? Math.max(right, x) : right;
            }
        }
        assertTrue(right > 255, "rightmost marker pixel " + right);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(0.7, read.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(0).getXValue().toDouble());
    }

    @Test
    void newPieSlicesAreSavedWithoutPointElements() throws Exception {
        // drawing the thumbnail on save reads each slice's format; that makes no format of its own
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addChart(26, 0, 0, 400, 300);
        String xml = chartParts(presentation);
        assertTrue(xml.contains("<c:varyColors val=\"1\" />") && !xml.contains("<c:dPt>"), xml);
    }

    @Test
    void dataLabelsArePlacedAtTheirPoints() {
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        IChart column = shapes.addChart(0, 0, 0, 400, 300);
        column.getChartData().getSeries().get_Item(0).getLabels().getDefaultDataLabelFormat().setShowValue(true);
        column.validateChartLayout();
        IChartDataPointCollection points = column.getChartData().getSeries().get_Item(0).getDataPoints();
        // outside the end of the columns 4.3 and 2.5: the lower column's label sits lower
        assertTrue(points.get_Item(1).getLabel().getActualY() > points.get_Item(0).getLabel().getActualY() + 50);
        // a pie's labels lie at the same place in the chart wherever the chart is on the slide
        float[] x = new float[2];
        for (int i = 0; i < 2; i++) {
            IChart pie = shapes.addChart(26, i * 100, i * 100, 400, 300);
            pie.getChartData().getSeries().get_Item(0).getLabels().getDefaultDataLabelFormat().setShowValue(true);
            pie.validateChartLayout();
            x[i] = pie.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(0).getLabel().getActualX();
        }
        assertEquals(x[0], x[1], 0.5f);
    }

    @Test
    void lineLabelsAboveBelowAndAtTheirPointsStayWithThePoints() {
        // labels above (8), below (0) and at (2) the points lie at the same place in the chart
        // wherever the chart is on the slide (they were shifted right by the chart's x)
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        for (int position : new int[] {8, 0, 2}) {
            float[] x = new float[2];
            for (int i = 0; i < 2; i++) {
                IChart line = shapes.addChart(19, i * 150, 20, 500, 400);
                IDataLabelFormat format = line.getChartData().getSeries().get_Item(0).getLabels().getDefaultDataLabelFormat();
                format.setShowValue(true);
                format.setPosition(position);
                line.validateChartLayout();
                x[i] = line.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(3).getLabel().getActualX();
            }
            assertEquals(x[0], x[1], 0.5f, "position " + position);
        }
    }

    @Test
    void markersOnlyScatterIsSavedWithoutLines() throws Exception {
        // another suite joins the markers with lines unless the series line is saved as none
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addChart(53, 0, 0, 400, 300);
        String xml = chartParts(presentation);
        assertTrue(xml.contains("<c:spPr><a:ln><a:noFill /></a:ln></c:spPr>"), xml);
    }

    @Test
    void columnsTakeTheirSeriesFill() {
        // a point without a fill of its own is drawn in its series' fill, as its legend key is,
        // unless the series varies colours by point (a pie keeps its slices' colours)
        for (int type : new int[] {0, ChartType.Pie}) {
            IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(type, 0, 0, 400, 300);
            IFillFormat fill = chart.getChartData().getSeries().get_Item(0).getFormat().getFill();
            fill.setFillType(FillType.Solid);
            fill.getSolidFillColor().setColor(new java.awt.Color(200, 30, 30));
            assertEquals(type == 0, countPixels(chart.getThumbnail(), 0xFFC81E1E, 300) > 1000, "type " + type);
        }
    }

    @Test
    void areaLabelsArePlacedAtTheirPoints() {
        // the labels lie over their categories, not all in the chart's top left corner
        IChart area = new Presentation().getSlides().get_Item(0).getShapes().addChart(47, 0, 0, 400, 300);
        area.getChartData().getSeries().get_Item(0).getLabels().getDefaultDataLabelFormat().setShowValue(true);
        area.validateChartLayout();
        IChartDataPointCollection points = area.getChartData().getSeries().get_Item(0).getDataPoints();
        assertTrue(points.get_Item(3).getLabel().getActualX() > points.get_Item(0).getLabel().getActualX() + 100);
    }

    @Test
    void aSeriesEffectSurvivesAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 400, 300);
        chart.getChartData().getSeries().get_Item(0).getFormat().getEffect().enableOuterShadowEffect();
        // the effect list was handed to the geometry slot, which refused it ("Wrong element: effectLst")
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertTrue(read.getChartData().getSeries().get_Item(0).getFormat().getEffect().getOuterShadowEffect() != null);
    }

    @Test
    void hiddenLegendEntryOfAStackedColumnHidesItsOwnSeries() {
        // the legend of a stacked column lists its series in reverse; hiding the first series'
        // entry removes that series' key, not the last one's
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(1, 0, 0, 400, 300);
        IChartSeriesCollection series = chart.getChartData().getSeries();
        series.get_Item(0).getRelatedLegendEntry().setHide(true);
        BufferedImage image = chart.getThumbnail();
        for (int s = 0; s < 3; s++) {
            int color = ((ChartSeries) series.get_Item(s)).getAutoColor().toArgb();
            int legendPixels = 0;
            for (int y = 0; y < 300; y++) {
                for (int x = 320; x < 400; x++) {
                    legendPixels += image.getRGB(x, y) == color ? 1 : 0;
                }
            }
            assertEquals(s != 0, legendPixels > 0, "legend key of series " + s);
        }
    }

    @Test
    void area3DWithAnEmptyValueIsDrawn() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(50, 0, 0, 400, 300);
        chart.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(1).getValue().getAsCell().setValue(null);
        assertEquals(400, chart.getThumbnail().getWidth());
    }

    private static String chartParts(Presentation presentation) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        StringBuilder xml = new StringBuilder();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                if (entry.getName().matches("ppt/charts/chart\\d+\\.xml")) {
                    xml.append(new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
        return xml.toString();
    }

    @Test
    void effectsOfAxisGridlinesAndChartAreaSurviveAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 400, 300);
        chart.getAxes().getVerticalAxis().getFormat().getEffect().enableGlowEffect();
        chart.getAxes().getVerticalAxis().getMajorGridLinesFormat().getEffect().enableGlowEffect();
        chart.getEffectFormat().enableGlowEffect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        presentation.dispose();

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IChart read = (IChart) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertTrue(read.getAxes().getVerticalAxis().getFormat().getEffect().getGlowEffect() != null, "axis");
        assertTrue(read.getAxes().getVerticalAxis().getMajorGridLinesFormat().getEffect().getGlowEffect() != null, "gridlines");
        assertTrue(read.getEffectFormat().getGlowEffect() != null, "chart area");
        reopened.dispose();
    }

    @Test
    void doughnutAndNegativePieLabelsShowTheirShares() {
        // a doughnut label shows its share like a pie's, and a negative value counts by its size
        // on both sides of the division, so the shares add up to 100%
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        IChartSeries doughnut = shapes.addChart(66, 0, 0, 400, 300).getChartData().getSeries().get_Item(0);
        doughnut.getLabels().getDefaultDataLabelFormat().setShowPercentage(true);
        assertEquals("58%", doughnut.getLabels().get_Item(0).getActualLabelText());
        IChartSeries pie = shapes.addChart(ChartType.Pie, 0, 0, 400, 300).getChartData().getSeries().get_Item(0);
        pie.getDataPoints().get_Item(0).getValue().getAsCell().setValue(-2.0); // 3.2, 1.4 and 1.2 follow
        pie.getLabels().getDefaultDataLabelFormat().setShowPercentage(true);
        String[] shares = {"26%", "41%", "18%", "15%"};
        for (int i = 0; i < shares.length; i++) {
            assertEquals(shares[i], pie.getLabels().get_Item(i).getActualLabelText(), "point " + i);
        }
    }

    @Test
    void radarGridlinesGoRoundTheWholeWeb() {
        // each gridline ring of a radar chart runs from spoke to spoke, so the quarter of the web
        // at the lower right is drawn too
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(70, 0, 0, 400, 300);
        BufferedImage image = chart.getThumbnail();
        int inked = 0;
        for (int y = 150; y < 300; y++) {
            for (int x = 150; x < 300; x++) {
                int argb = image.getRGB(x, y);
                inked += (argb >>> 24) > 0 && (argb & 0xffffff) != 0xffffff ? 1 : 0;
            }
        }
        assertTrue(inked > 2000, "inked pixels " + inked);
    }

    private static int countPixels(BufferedImage image, int argb, int width) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                if (image.getRGB(x, y) == argb) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void assertValues(IChartData data, int type) {
        assertEquals(3, data.getSeries().size());
        for (int s = 0; s < SAMPLE.length; s++) {
            IChartDataPointCollection points = data.getSeries().get_Item(s).getDataPoints();
            assertEquals(4, points.size());
            for (int p = 0; p < 4; p++) {
                assertEquals(SAMPLE[s][p], points.get_Item(p).getValue().toDouble(), "series " + s + " point " + p);
            }
        }
        assertTrue(data.getSeries().get_Item(0).getType() == type);
    }

    @Test
    void anAreaChartDrawsALeaderLineThatFollowsALabelWithoutOne() {
        IChart area = new Presentation().getSlides().get_Item(0).getShapes().addChart(47, 0, 0, 400, 300);
        IChartSeries series = area.getChartData().getSeries().get_Item(0);
        series.getLabels().getDefaultDataLabelFormat().setShowLeaderLines(false);
        series.getDataPoints().get_Item(0).getLabel().getDataLabelFormat().setShowValue(true);
        IDataLabelFormat second = series.getDataPoints().get_Item(1).getLabel().getDataLabelFormat();
        second.setShowValue(true);
        second.setShowLeaderLines(true); // the only leader line was taken for the first label's
        assertEquals(400, area.getThumbnail().getWidth());
    }

    @Test
    void aPieWhoseSlicesAreAllExplodedShrinksToStayInsideTheChart() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(ChartType.Pie, 0, 0, 400, 400);
        chart.setLegend(false);
        chart.setTitle(false);
        IChartDataPointCollection points = chart.getChartData().getSeries().get_Item(0).getDataPoints();
        for (int i = 0; i < points.size(); i++)
            points.get_Item(i).setExplosion(30);
        BufferedImage image = chart.getThumbnail();
        for (int i = 0; i < 400; i++)
            for (int[] p : new int[][] {{i, 0}, {i, 399}, {0, i}, {399, i}})
                assertTrue((image.getRGB(p[0], p[1]) >>> 24) == 0 || (image.getRGB(p[0], p[1]) & 0xFFFFFF) == 0xFFFFFF, "edge " + p[0] + "," + p[1]);
    }

    @Test
    void theInvertedFillColourOfASeriesSurvivesAPptxRoundTrip() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 400, 300);
        IChartSeries series = chart.getChartData().getSeries().get_Item(0);
        series.getFormat().getFill().setFillType(FillType.Solid);
        series.getInvertedSolidFillColor().setColor(new java.awt.Color(0x33, 0x66, 0x99));
        // the extension was written with its root element left open, so it was never stored
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(0x336699, read.getChartData().getSeries().get_Item(0).getInvertedSolidFillColor().getColor().getRGB() & 0xFFFFFF);
    }
}
