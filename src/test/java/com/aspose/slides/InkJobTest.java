/*
 * Checks ink shapes end to end: a hand-written InkML part is spliced into a blank saved PPTX, read
 * back, drawn as a slide thumbnail and saved again. addInk patches the slide XML, its
 * relationships and the content types by plain string replacement and then appends the ink part,
 * so every test depends on the exact text the library writes for a new slide. countRed then
 * measures where the red strokes landed in the rendered image, compared with the ink frame.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class InkJobTest {

    /**
     * Two traces share one red brush; the tests expect exactly these two strokes and look only for
     * red pixels, so the colour and trace count must stay in step with the asserts.
     */
    private static final String INK = "<inkml:ink xmlns:inkml=\"http://www.w3.org/2003/InkML\"><inkml:definitions>"
            + "<inkml:context xml:id=\"ctx0\"><inkml:inkSource xml:id=\"src0\"><inkml:traceFormat>"
            + "<inkml:channel name=\"X\" type=\"integer\" max=\"32767\" units=\"cm\"/>"
            + "<inkml:channel name=\"Y\" type=\"integer\" max=\"32767\" units=\"cm\"/>"
            + "</inkml:traceFormat></inkml:inkSource></inkml:context>"
            + "<inkml:brush xml:id=\"br0\"><inkml:brushProperty name=\"width\" value=\"0.05\" units=\"cm\"/>"
            + "<inkml:brushProperty name=\"height\" value=\"0.05\" units=\"cm\"/>"
            + "<inkml:brushProperty name=\"color\" value=\"#FF0000\"/></inkml:brush>"
            + "</inkml:definitions>"
            + "<inkml:trace contextRef=\"#ctx0\" brushRef=\"#br0\">0 0, 100 50, 200 100, 300 150</inkml:trace>"
            + "<inkml:trace contextRef=\"#ctx0\" brushRef=\"#br0\">300 0, 0 150</inkml:trace></inkml:ink>";

    /**
     * The frame is in EMUs, 12700 per point: the offset 127000, 254000 is 10, 20 pt and the extent
     * 1270000 by 635000 is 100 by 50 pt, the values the tests assert and the box countRed checks.
     * Its r:id must match the relationship that addInk adds.
     */
    private static final String PART = "<p:contentPart xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\""
            + " p14:bwMode=\"auto\" r:id=\"rIdInk1\"><p14:nvContentPartPr><p14:cNvPr id=\"20\" name=\"Ink 19\"/>"
            + "<p14:cNvContentPartPr/><p14:nvPr/></p14:nvContentPartPr><p14:xfrm><a:off x=\"127000\" y=\"254000\"/>"
            + "<a:ext cx=\"1270000\" cy=\"635000\"/></p14:xfrm></p:contentPart>";

    @Test
    void inkFromAContentPartIsReadRenderedAndWrittenBack() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Pptx);
        byte[] pkg = addInk(out.toByteArray(), PART);

        // Round 0 reads the hand-built package and round 1 reads what the library saved in round
        // 0, so the same asserts check both reading and writing back.
        for (int round = 0; round < 2; round++) {
            Presentation presentation = new Presentation(new ByteArrayInputStream(pkg));
            ISlide slide = presentation.getSlides().get_Item(0);
            Ink ink = (Ink) slide.getShapes().get_Item(0);
            assertEquals("Ink 19", ink.getName(), "round " + round);
            assertEquals(10f, ink.getX());
            assertEquals(20f, ink.getY());
            assertEquals(100f, ink.getWidth());
            assertEquals(2, ink.getStrokes().size(), "round " + round);

            // At scale 1 the thumbnail is one pixel per point, so the ink frame spans x 10 to 110
            // and y 20 to 70.
            BufferedImage image = slide.getThumbnail(1f, 1f);
            assertEquals(720, image.getWidth());
            assertEquals(540, image.getHeight());
            assertTrue(countRed(image, 0, 0, 720, 540) > 0, "strokes drawn");
            // Red in the whole slide minus red in x 9..111, y 19..71 must be zero, so no stroke
            // pixel falls outside the frame widened by one point on each side.
            assertEquals(0, countRed(image, 0, 0, 720, 540) - countRed(image, 9, 19, 112, 72), "inside the ink frame");

            out = new ByteArrayOutputStream();
            presentation.save(out, SaveFormat.Pptx);
            // These saved bytes are what the next round reads.
            pkg = out.toByteArray();
        }
    }

    /** The office form, a p14 Choice with a picture fallback, is read, drawn and written back as the ink. */
    @Test
    void inkInAlternateContentIsReadAsInk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Pptx);
        // The Choice holds the contentPart and the Fallback holds a picture with the same id and
        // name; reading must pick the ink, and its two strokes must still be there after a save
        // and reload.
        Presentation presentation = new Presentation(new ByteArrayInputStream(addInk(out.toByteArray(),
                "<mc:AlternateContent><mc:Choice Requires=\"p14\">" + PART + "</mc:Choice><mc:Fallback><p:pic><p:nvPicPr><p:cNvPr id=\"20\" "
                + "name=\"Ink 19\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr><p:blipFill/><p:spPr/></p:pic></mc:Fallback></mc:AlternateContent>")));
        ISlide slide = presentation.getSlides().get_Item(0);
        assertTrue(slide.getShapes().get_Item(0) instanceof Ink);
        assertTrue(countRed(slide.getThumbnail(1f, 1f), 9, 19, 112, 72) > 0, "strokes drawn");
        out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        Ink ink = (Ink) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2, ink.getStrokes().size());
    }

    /** Ink saved as PPT is kept, as a picture of its strokes in the ink's frame. */
    @Test
    void inkSavedAsPptIsKept() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Pptx);
        Presentation presentation = new Presentation(new ByteArrayInputStream(addInk(out.toByteArray(), PART)));
        out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Ppt);
        // After saving as PPT and reloading, only pixels are checked: red must appear inside the
        // frame box, and the shape's type is not examined.
        BufferedImage image = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getThumbnail(1f, 1f);
        assertTrue(countRed(image, 9, 19, 112, 72) > 0, "strokes drawn");
    }

    /**
     * Counts strongly red pixels in the half-open box x0 <= x < x1, y0 <= y < y1, which must lie
     * inside the image or getRGB throws. A pixel counts when red exceeds 150 and exceeds green and
     * blue by more than 60: pure red (255, 0, 0) and an antialiased pink (255, 150, 150) count,
     * while white and greys never do because their channels are equal.
     */
    private static int countRed(BufferedImage image, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int c = image.getRGB(x, y);
                int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                if (r > 150 && r > g + 60 && r > b + 60)
                    count++;
            }
        }
        return count;
    }

    /** The package with an InkML part, its relationship and the given shape (a p:contentPart) at the start of slide 1. */
    private static byte[] addInk(byte[] pkg, String shape) throws Exception {
        return addInk(pkg, shape, INK);
    }

    /**
     * Copies each entry and rewrites three of them: the shape goes straight after the slide's
     * empty group shape properties, a customXml relationship rIdInk1 targets ../ink/ink1.xml, and
     * an override marks /ppt/ink/ink1.xml as InkML. If the expected text is absent, replace leaves
     * the entry as it was and the ink is not linked. The ink part is written last, as a new entry.
     */
    private static byte[] addInk(byte[] pkg, String shape, String ink) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pkg)); ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Every entry is decoded as UTF-8, but only the three patched entries are
                // re-encoded; all others keep their original bytes.
                byte[] bytes = in.readAllBytes();
                String text = new String(bytes, StandardCharsets.UTF_8);
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    bytes = text.replace("<p:grpSpPr />", "<p:grpSpPr />" + shape).getBytes(StandardCharsets.UTF_8);
                else if (entry.getName().equals("ppt/slides/_rels/slide1.xml.rels"))
                    bytes = text.replace("</Relationships>", "<Relationship Id=\"rIdInk1\" Type=\"http://schemas.openxmlformats.org/"
                            + "officeDocument/2006/relationships/customXml\" Target=\"../ink/ink1.xml\"/></Relationships>").getBytes(StandardCharsets.UTF_8);
                else if (entry.getName().equals("[Content_Types].xml"))
                    bytes = text.replace("</Types>", "<Override PartName=\"/ppt/ink/ink1.xml\" ContentType=\"application/inkml+xml\"/></Types>")
                            .getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(bytes);
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry("ppt/ink/ink1.xml"));
            zip.write(ink.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Every child of an annotationXML in a trace group is kept, not only the first. */
    @Test
    void inkAnnotationXmlKeepsAllItsChildren() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Pptx);
        // Wraps both traces in a trace group whose annotationXML holds two foreign elements, x:a
        // and x:b.
        String ink = INK.replace("</inkml:definitions>", "</inkml:definitions><inkml:traceGroup><inkml:annotationXML>"
                + "<x:a xmlns:x=\"urn:x\"/><x:b xmlns:x=\"urn:x\"/></inkml:annotationXML>").replace("</inkml:ink>", "</inkml:traceGroup></inkml:ink>");
        Presentation presentation = new Presentation(new ByteArrayInputStream(addInk(out.toByteArray(), PART, ink)));
        out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // Skips entries up to the ink part; if it were missing, getNextEntry would return null
            // and the loop would throw, failing the test.
            while (!zip.getNextEntry().getName().equals("ppt/ink/ink1.xml")) {
            }
            String saved = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(saved.contains("<x:a") && saved.contains("<x:b"), saved);
        }
    }
}
