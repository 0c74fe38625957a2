/*
 * Round-trip tests for PPTX-family loading. Each test builds a presentation in memory and saves
 * it, and most then rewrite chosen XML parts inside the saved ZIP to look like files from other
 * writers. The package is then reopened and the test checks the model, a later save or a rendered
 * thumbnail. The rewrites share one copy loop: read every entry, change one part by string
 * replacement, and write it under the same name into a new ZipOutputStream; editCharts is the
 * shared form for chart parts.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpenPptxJobTest {

    /**
     * JUnit gives each test a fresh temporary directory; only the first test writes files, and
     * each file name comes from the format constant so no two saves collide.
     */
    @TempDir
    Path dir;

    @Test
    void eachPptxFamilyFileReopensFromPathAndStreamWithItsShape() throws Exception {
        // All six formats go through the same save, reopen-from-path and reopen-from-stream
        // checks; a failing assertion names the format number.
        int[] formats = {SaveFormat.Pptx, SaveFormat.Pptm, SaveFormat.Ppsx, SaveFormat.Ppsm, SaveFormat.Potx, SaveFormat.Potm};
        for (int format : formats) {
            Presentation presentation = new Presentation();
            // The last four arguments are the x, y, width and height that the reopened shape must
            // report within 0.01.
            IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 40, 30, 300, 120);
            // The text includes the format number, so each file's expected text differs from every
            // other file's.
            shape.addTextFrame("Hello " + format);
            // A new presentation starts with the one slide used above, so adding this slide makes
            // the expected count 2.
            presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
            String path = dir.resolve("deck" + format).toString();
            presentation.save(path, format);
            // The in-memory deck is released before the file is read back, so both reads see only
            // what was saved.
            presentation.dispose();

            Presentation fromPath = new Presentation(path);
            Presentation fromStream;
            // The stream is closed as soon as the constructor returns, so the checks below pass
            // only if loading has read everything it needs by then.
            try (InputStream in = new FileInputStream(path)) {
                fromStream = new Presentation(in, new LoadOptions());
            }
            // Both loaded copies get identical assertions and each is disposed after its checks.
            for (Presentation reopened : new Presentation[] {fromPath, fromStream}) {
                assertEquals(2, reopened.getSlides().size(), "format " + format);
                // The cast relies on the added auto shape still being the first shape on the first
                // slide after the round trip.
                IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
                assertEquals(40f, read.getX(), 0.01f);
                assertEquals(30f, read.getY(), 0.01f);
                assertEquals(300f, read.getWidth(), 0.01f);
                assertEquals(120f, read.getHeight(), 0.01f);
                assertEquals("Hello " + format, read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
                reopened.dispose();
            }
        }
    }

    /** The package with each chart part passed through edit; chart relationships are dropped. */
    private static byte[] editCharts(byte[] pptx, java.util.function.UnaryOperator<String> edit) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pptx)); ZipOutputStream zip = new ZipOutputStream(out)) {
            // Every entry is read in full before its name is checked, which also moves the stream
            // to the next entry.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().startsWith("ppt/charts/_rels/")) {
                    continue;
                }
                // The pattern matches only names like ppt/charts/chart1.xml, so other chart-folder
                // parts are copied unchanged.
                if (e.getName().matches("ppt/charts/chart\\d+\\.xml")) {
                    data = edit.apply(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                }
                // A new entry that carries only the name lets ZipOutputStream work out sizes and
                // checksums for the edited bytes.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        // The bytes are taken after the try block closes the ZipOutputStream, which writes the
        // central directory; reading them inside the block would give an incomplete archive.
        return out.toByteArray();
    }

    @Test
    void chartWithoutWorkbookWhoseFormulasNameNoCellsKeepsItsCachedData() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        // The first value of the default chart's first series is kept so the edited file can be
        // checked against it.
        double first = chart.getChartData().getSeries().get_Item(0).getDataPoints().get_Item(0).getValue().toDouble();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        presentation.save(saved, SaveFormat.Pptx);
        // as another suite writes it: labels and constants in c:f, no embedded workbook
        byte[] edited = editCharts(saved.toByteArray(),
                x -> x.replaceAll("<c:externalData[^>]*>(.*?</c:externalData>)?", "").replaceAll("<c:f>[^<]*</c:f>", "<c:f>label 0</c:f>"));

        // The edit removed the external-data element (self-closing or with content) and replaced
        // every formula with the text label 0, so no value can come from a cell and all must come
        // from the cached data.
        Presentation read = new Presentation(new ByteArrayInputStream(edited));
        // Pass 0 checks the edited file as loaded; pass 1 checks it again after a PPTX save and
        // reload, so the cached values must also survive writing. The reload at the end of pass 1
        // is not checked.
        for (int pass = 0; pass < 2; pass++) {
            IChartData data = ((IChart) read.getSlides().get_Item(0).getShapes().get_Item(0)).getChartData();
            assertEquals("Category 1", data.getCategories().get_Item(0).getValue());
            assertEquals("Series 1", data.getSeries().get_Item(0).getName().toString());
            assertEquals(first, data.getSeries().get_Item(0).getDataPoints().get_Item(0).getValue().toDouble());
            ByteArrayOutputStream again = new ByteArrayOutputStream();
            read.save(again, SaveFormat.Pptx);
            read = new Presentation(new ByteArrayInputStream(again.toByteArray()));
        }
    }

    @Test
    void clusteredBar3DWithoutSeriesAxisOpens() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addChart(33, 10, 10, 400, 300);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        presentation.save(saved, SaveFormat.Pptx);
        // ECMA-376 allows two axes for a 3-D bar chart; the third axId 0 names none
        byte[] edited = editCharts(saved.toByteArray(),
                x -> x.replaceAll("<c:serAx>.*?</c:serAx>", "").replaceAll("(<c:axId val=\"\\d+\" ?/>\\s*<c:axId val=\"\\d+\" ?/>\\s*<c:axId val=\")\\d+", "$10"));

        // In the replacement text $10 is group 1 followed by the digit 0, because the pattern has
        // only one group. The third axId value thus becomes 0 while the first two ids stay, and
        // the serAx element is removed.
        Presentation read = new Presentation(new ByteArrayInputStream(edited));
        IChart chart = (IChart) read.getSlides().get_Item(0).getShapes().get_Item(0);
        // The chart must still load with a vertical axis and its category data after losing its
        // third axis.
        assertNotNull(chart.getAxes().getVerticalAxis());
        assertEquals("Category 1", chart.getChartData().getCategories().get_Item(0).getValue());
    }

    @Test
    void aYearOneCreationDateAndABulletFontWithoutTypefaceAreRead() throws Exception {
        // another writer puts the first day of year 1 with a one-digit year, and a bullet font
        // with an empty typeface; the file opens and saves as ODP
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100).addTextFrame("item");
        // A title is set so that core.xml holds a dc:title element, which is the anchor for
        // inserting the creation date.
        pres.getDocumentProperties().setTitle("t");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The created element goes directly before the title, with a year written as the
                // single digit 1.
                if (e.getName().equals("docProps/core.xml"))
                    data = data.replace("<dc:title>", "<dcterms:created xsi:type=\"dcterms:W3CDTF\">1-01-01T00:00:00Z</dcterms:created><dc:title>");
                // replaceFirst adds the empty-typeface bullet font only to the first paragraph of
                // slide 1.
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = data.replaceFirst("<a:p>", "<a:p><a:pPr><a:buFont typeface=\"\"/><a:buChar char=\"-\"/></a:pPr>");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        // The date must load with year 1, and the ODP save on the next line must finish without an
        // exception; its output is discarded.
        assertEquals(1, read.getDocumentProperties().getCreatedTime().getYear());
        read.save(new ByteArrayOutputStream(), SaveFormat.Odp);
    }

    @Test
    void presetColourIsWrittenByItsNameAndAnAliasIsReadAsItsColour() throws Exception {
        // the model's preset index (113 Red, 21 DarkBlue) against the ST_PresetColorVal name
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        shape.getFillFormat().setFillType(FillType.Solid);
        // The colour is set by preset index only, so the saved slide must name it as an a:prstClr
        // value.
        shape.getFillFormat().getSolidFillColor().setPresetColor(113);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // slide keeps the unedited slide XML through the assignment inside the replace expression;
        // it stays null if slide1.xml is absent, and then the check below fails.
        String slide = null;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = (slide = data).replaceFirst("<a:prstClr val=\"red\"", "<a:prstClr val=\"dkBlue\"");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        // This checks what the writer produced before the edit swapped the name, with the whole
        // slide XML as the failure message.
        assertTrue(slide.contains("<a:prstClr val=\"red\""), slide);
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IAutoShape readShape = (IAutoShape) read.getSlides().get_Item(0).getShapes().get_Item(0);
        // The read side must turn the edited name back into a model index instead of keeping the
        // earlier one.
        assertEquals(21, readShape.getFillFormat().getSolidFillColor().getPresetColor());
    }

    @Test
    void aCircleGradientsFocusBetweenTheCornersIsDrawnAndSavedWhereTheFileSetsIt() throws Exception {
        // another writer puts the focus at the bottom middle; the PPTX and PPT saves keep it there,
        // and the circle spreads evenly to both sides of it
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 100);
        shape.getFillFormat().setFillType(FillType.Gradient);
        IGradientFormat gradient = shape.getFillFormat().getGradientFormat();
        gradient.setGradientShape((byte) 2);
        gradient.setGradientDirection(4);
        // Stop 0 is yellow and stop 1 is blue, so the focus pixel has blue near 0 and the far edge
        // has high blue.
        gradient.getGradientStops().add(0f, java.awt.Color.YELLOW);
        gradient.getGradientStops().add(1f, java.awt.Color.BLUE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The string replacement matches only if the saved slide has this exact attribute
                // sequence; otherwise the XML is unchanged and the pixel checks below are what
                // fail.
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace("t=\"50000\" r=\"50000\" b=\"50000\"", "t=\"100000\" r=\"50000\" b=\"0\"").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        // -1 is no save at all, giving the deck as read; the other two entries check a PPTX and a
        // PPT save, each reloaded.
        for (int format : new int[] {-1, SaveFormat.Pptx, SaveFormat.Ppt}) {
            Presentation deck = read;
            if (format != -1) {
                ByteArrayOutputStream again = new ByteArrayOutputStream();
                read.save(again, format);
                deck = new Presentation(new ByteArrayInputStream(again.toByteArray()));
            }
            // The pixel positions below lie inside the shape's 100–300 by 100–200 box, taking one
            // pixel per point at scale 1.
            java.awt.image.BufferedImage image = deck.getSlides().get_Item(0).getThumbnail(1f, 1f);
            // The low byte is blue, so under 40 near the bottom middle means the yellow focus
            // colour is there.
            assertTrue((image.getRGB(200, 197) & 0xFF) < 40, "format " + format);
            // Near the bottom-left edge blue is over 100, so the fill has moved toward the second
            // stop.
            assertTrue((image.getRGB(103, 197) & 0xFF) > 100, "format " + format);
            // Pixels 130 and 269 have centres at 130.5 and 269.5, mirror images about x = 200, the
            // shape's middle, so equal colours show an even spread to both sides.
            assertEquals(image.getRGB(130, 160), image.getRGB(269, 160), "symmetric, format " + format);
        }
    }

    @Test
    void aCircleGradientFromACornerOfAnEmptyTileRectangleSpreadsOverTheShape() throws Exception {
        // an empty tile rectangle is the shape's own bounds: red in the bottom-right corner turning
        // blue toward the top-left, as without a tile rectangle, and the same after a PPTX save
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 300, 200);
        shape.getFillFormat().setFillType(FillType.Gradient);
        IGradientFormat gradient = shape.getFillFormat().getGradientFormat();
        gradient.setGradientShape((byte) 2);
        gradient.setGradientDirection(3);
        gradient.getGradientStops().add(0f, java.awt.Color.RED);
        gradient.getGradientStops().add(1f, java.awt.Color.BLUE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // An empty tileRect element is placed right after the path element of the gradient
                // fill.
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replace("</a:path>", "</a:path><a:tileRect />").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        for (int format : new int[] {-1, SaveFormat.Pptx}) {
            Presentation deck = read;
            if (format != -1) {
                ByteArrayOutputStream again = new ByteArrayOutputStream();
                read.save(again, format);
                deck = new Presentation(new ByteArrayInputStream(again.toByteArray()));
            }
            java.awt.image.BufferedImage image = deck.getSlides().get_Item(0).getThumbnail(1f, 1f);
            // The corner sample is just inside the bottom-right of the 100–400 by 100–300 shape;
            // the centre sample is its exact middle.
            int corner = image.getRGB(395, 295), centre = image.getRGB(250, 200);
            // The corner must be almost pure red: red channel over 200 and blue under 40.
            assertTrue((corner >> 16 & 0xFF) > 200 && (corner & 0xFF) < 40, "corner, format " + format);
            // The middle must be a mix, with both red and blue over 100 and green under 40, as a
            // red-to-blue blend has little green.
            assertTrue((centre >> 16 & 0xFF) > 100 && (centre & 0xFF) > 100 && (centre >> 8 & 0xFF) < 40, "centre, format " + format);
        }
    }

    @Test
    void aChartPartWithACommentedOutElementOpens() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addChart(ChartType.Pie, 50, 50, 300, 300);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The XML comment holds an unclosed legend start tag, so the parser must skip
                // comment text rather than read it as an element.
                if (e.getName().startsWith("ppt/charts/chart"))
                    data = new String(data, StandardCharsets.UTF_8).replace("<c:plotArea>", "<!-- <c:legend> --><c:plotArea>").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        Presentation read = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IChart chart = (IChart) read.getSlides().get_Item(0).getShapes().get_Item(0);
        // The type and the single series must come through unchanged despite the comment.
        assertEquals(ChartType.Pie, chart.getType());
        assertEquals(1, chart.getChartData().getSeries().size());
    }

    @Test
    void aCarriageReturnInARunStartsAParagraphThatHoldsTheRestOfTheText() throws Exception {
        Presentation pres = new Presentation();
        // OneXTwo only marks the spot in the saved XML where the carriage return is put.
        pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 300, 100).getTextFrame().setText("OneXTwo");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The numeric character reference puts a real carriage return inside the run text,
                // which plain text cannot carry through XML parsing.
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = data.replace("OneXTwo", "One&#13;Two");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data.getBytes(StandardCharsets.UTF_8));
            }
        }
        IParagraphCollection read = ((IAutoShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getParagraphs();
        // The carriage return must split the run into two paragraphs, with One as the only portion
        // of the first and Two starting the second.
        assertEquals(2, read.getCount());
        assertEquals(1, read.get_Item(0).getPortions().getCount());
        assertEquals("One", read.get_Item(0).getPortions().get_Item(0).getText());
        assertEquals("Two", read.get_Item(1).getPortions().get_Item(0).getText());
    }

    @Test
    void aMapChartWhoseGeoCacheHoldsAnEmptyBinaryOpens() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 400, 300);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        pres.save(saved, SaveFormat.Pptx);
        // cx holds the chartex namespace, used both as the slide's reference and as the new chart
        // part's namespace.
        String cx = "http://schemas.microsoft.com/office/drawing/2014/chartex";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray())); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // The quoted value just before the c:chart element becomes the chartex namespace,
                // and the element becomes cx:chart, so the slide points at a chartex part.
                if (e.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, StandardCharsets.UTF_8).replaceAll("\"[^\"]*\"><c:chart ", "\"" + cx + "\"><cx:chart xmlns:cx=\"" + cx + "\" ").getBytes(StandardCharsets.UTF_8);
                // The chart part is replaced whole by a minimal chartex document: one region-map
                // series whose geoCache holds an empty binary element.
                if (e.getName().equals("ppt/charts/chart1.xml"))
                    data = ("<cx:chartSpace xmlns:cx=\"" + cx + "\"><cx:chart><cx:plotArea><cx:plotAreaRegion><cx:series layoutId=\"regionMap\"><cx:layoutPr>"
                            + "<cx:geography><cx:geoCache provider=\"p\"><cx:binary/></cx:geoCache></cx:geography>"
                            + "</cx:layoutPr></cx:series></cx:plotAreaRegion></cx:plotArea></cx:chart></cx:chartSpace>").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        // the empty binary child was read again and again, adding entries until memory ran out
        Presentation read = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> new Presentation(new ByteArrayInputStream(out.toByteArray())));
        // The minimal part declares one series, and the loaded chart must report exactly that.
        assertEquals(1, ((IChart) read.getSlides().get_Item(0).getShapes().get_Item(0)).getChartData().getSeries().size());
    }
}
