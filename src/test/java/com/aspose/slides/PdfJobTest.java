/*
 * Saves small presentations built in code to PDF and checks the bytes, read as ISO-8859-1 text so
 * that each byte is exactly one character and byte offsets equal string indexes. parsePageCount is
 * the shared structural check: it validates the header, the startxref offset, the xref entry count
 * against the trailer /Size, and the page tree, then returns the page count that most tests
 * compare with the slide count. Other tests look for content-stream operators or /Matrix
 * translations in the raw bytes, inflate one FlateDecode image stream to read its samples, or
 * import the PDF back as slides with addFromPdf to measure shapes. Each fixture call builds a new
 * presentation, so the tests share no state.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class PdfJobTest {

    /**
     * Builds three slides: the default first slide gets one auto shape holding text, and two empty
     * slides reuse its layout. A full save then gives three pages and a selection gives fewer.
     */
    private static Presentation threeSlides() {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello PDF");
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());
        return presentation;
    }

    /** Checks header, trailer and xref, and returns the page count of the page tree. */
    static int parsePageCount(byte[] pdf) {
        // ISO-8859-1 maps every byte to one char, so the startxref value, which is a byte offset,
        // can be used directly as a string index below.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1."), "header");
        // trim lets trailing whitespace or a final line break follow the end marker.
        assertTrue(text.trim().endsWith("%%EOF"), "end marker");
        // The pattern is anchored at the end of input, so only the startxref right before the
        // final %%EOF is accepted.
        Matcher startXref = Pattern.compile("startxref\\s+(\\d+)\\s+%%EOF\\s*$").matcher(text);
        assertTrue(startXref.find(), "startxref");
        int xref = Integer.parseInt(startXref.group(1));
        // An offset that is wrong by even one byte fails here, because the text at that index must
        // begin with the xref keyword.
        assertTrue(text.startsWith("xref", xref), "startxref points at the xref table");
        // lookingAt requires the table to start exactly at the offset with one subsection that
        // begins at object 0; its entry count is captured.
        Matcher section = Pattern.compile("xref\\s+0 (\\d+)\\s").matcher(text.substring(xref));
        assertTrue(section.lookingAt(), "xref section header");
        // The first /Size after the xref table belongs to the trailer; for objects 0 to 11, both
        // the subsection count and /Size read 12.
        Matcher size = Pattern.compile("/Size (\\d+)").matcher(text.substring(xref));
        assertTrue(size.find(), "trailer /Size");
        assertEquals(section.group(1), size.group(1), "xref entries match the trailer /Size");
        // Only the first page tree dictionary written with /Type, /Kids and /Count in this order
        // is read.
        Matcher pages = Pattern.compile("/Type /Pages\\s+/Kids \\[([^\\]]*)\\]\\s+/Count (\\d+)").matcher(text);
        assertTrue(pages.find(), "page tree");
        int count = Integer.parseInt(pages.group(2));
        // Each kid is an indirect reference of three tokens, "n 0 R", so the token count divided
        // by 3 is the kid count: "4 0 R 9 0 R" gives 6 tokens and so 2 kids. An empty array splits
        // into one empty token, and 1 / 3 is 0, which matches /Count 0.
        assertEquals(count, pages.group(1).trim().split("\\s+").length / 3, "one kid per page");
        return count;
    }

    @Test
    void selectedSlidesEncryptionAndPdfACompliance() throws Exception {
        Presentation presentation = threeSlides();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        presentation.save(all, SaveFormat.Pdf);
        assertEquals(3, parsePageCount(all.toByteArray()));

        ByteArrayOutputStream selected = new ByteArrayOutputStream();
        // Only two of the three slides are listed, so the page tree must hold exactly two kids and
        // /Count 2.
        presentation.save(selected, new int[] { 1, 3 }, SaveFormat.Pdf, new PdfOptions());
        assertEquals(2, parsePageCount(selected.toByteArray()));

        PdfOptions pdfA = new PdfOptions();
        // Compliance level 1 must still give a valid structure, and the header is checked for
        // version 1.4 below.
        pdfA.setCompliance(1);
        ByteArrayOutputStream archived = new ByteArrayOutputStream();
        presentation.save(archived, SaveFormat.Pdf, pdfA);
        assertEquals(3, parsePageCount(archived.toByteArray()));
        assertTrue(new String(archived.toByteArray(), StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"), "PDF/A-1 is PDF 1.4");

        PdfOptions encrypted = new PdfOptions();
        // A password turns encryption on. PDF encryption covers strings and streams but not
        // dictionary keys, so the page tree and trailer can still be matched as text.
        encrypted.setPassword("secret");
        ByteArrayOutputStream locked = new ByteArrayOutputStream();
        presentation.save(locked, SaveFormat.Pdf, encrypted);
        assertEquals(3, parsePageCount(locked.toByteArray()));
        String text = new String(locked.toByteArray(), StandardCharsets.ISO_8859_1);
        // The trailer must point to the encryption dictionary by an indirect reference.
        assertTrue(Pattern.compile("/Encrypt \\d+ 0 R").matcher(text).find(), "trailer names the /Encrypt dictionary");
        // saved to a file, the signed document is read back from that file to be signed
        java.nio.file.Path file = java.nio.file.Files.createTempFile("locked", ".pdf");
        presentation.save(file.toString(), SaveFormat.Pdf, encrypted);
        assertEquals(3, parsePageCount(java.nio.file.Files.readAllBytes(file)));
        java.nio.file.Files.delete(file);
        // The form's /Fields array lists the signature field by reference.
        assertTrue(Pattern.compile("/Fields \\[ (\\d+ 0 R )+ \\]").matcher(text).find(), "form fields are references");
        // a closed path keeps its first point (the PDF moveto of a triangle is not the origin)
        com.aspose.slides.internal.drawing2.PointD[] corners = {new com.aspose.slides.internal.drawing2.PointD(0, 120),
                new com.aspose.slides.internal.drawing2.PointD(30, 0), new com.aspose.slides.internal.drawing2.PointD(120, 120)};
        // writePath receives the corner array itself, so the assertion reads the same PointD
        // objects after the call and expects the first point's y to stay at 120.
        PathWriter.writePath(new com.aspose.slides.internal.elements.TextLine[] {new com.aspose.slides.internal.elements.TextLine()}, corners, new int[] {0, 1, 1}, true);
        assertEquals(120f, corners[0].getY(), 0.01f);
    }

    /** A 200 x 150 shape at (100, 100) tiled with a 64 x 48 pt JPEG aligned bottom right (set in the saved XML: no public setter). */
    static Presentation tiledBottomRight() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 64 x 48 pixel RGB image, encoded as JPEG, is the tile.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Presentation presentation = new Presentation();
        IAutoShape rect = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 150);
        rect.getFillFormat().setFillType(FillType.Picture);
        rect.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Tile);
        rect.getFillFormat().getPictureFillFormat().getPicture().setImage(presentation.getImages().addImage(jpeg.toByteArray()));
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        // A round trip through PPTX exposes the slide XML, where the alignment attribute is
        // rewritten.
        presentation.save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream edited = new ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(pptx.toByteArray()));
                java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(edited)) {
            // Every entry is copied into a new ZipEntry under the same name, and only slide1.xml's
            // bytes change: each algn="tl" becomes algn="br".
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // readAllBytes reads only the current entry, up to its end.
                byte[] bytes = in.readAllBytes();
                out.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
                out.write(entry.getName().equals("ppt/slides/slide1.xml") ? new String(bytes, StandardCharsets.UTF_8).replace("algn=\"tl\"", "algn=\"br\"").getBytes(StandardCharsets.UTF_8) : bytes);
            }
        }
        // Reloading the edited package gives a tile aligned bottom right, which the public setters
        // cannot produce.
        return new Presentation(new ByteArrayInputStream(edited.toByteArray()));
    }

    @Test
    void tileAlignedBottomRightEndsAtTheShapesCorner() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Worked from the fixture: the shape's corner is (100 + 200, 100 + 150) = (300, 250), and
        // the 64 x 48 tile ends there. So it starts at x 300 - 64 = 236 and y 250 - 48 = 202. With
        // y flipped from 540, the translation reads 236 and 540 - 202 = 338.
        tiledBottomRight().save(pdf, SaveFormat.Pdf);
        // the tile starts 64 x 48 pt before the corner (300, 250); the page's y runs up from 540
        assertTrue(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1).contains("/Matrix [1 0 0 -1 236 338]"));
    }

    @Test
    void savesTwoFramesShowingOneImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        IPPImage image = presentation.getImages().addImage(png.toByteArray());
        // Both frames show one IPPImage, so the writer meets the same image twice on one page; the
        // test only requires one valid page.
        shapes.addPictureFrame(5, 50, 50, 100, 100, image);
        shapes.addPictureFrame(5, 250, 50, 100, 100, image);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        assertEquals(1, parsePageCount(pdf.toByteArray()));
    }

    @Test
    void tiledMetafileBackgroundBecomesATilingPattern() throws Exception {
        Presentation presentation = new Presentation();
        IBackground background = presentation.getSlides().get_Item(0).getBackground();
        background.setType(BackgroundType.OwnBackground);
        background.getFillFormat().setFillType(FillType.Picture);
        // The background picture is metafile bytes supplied by another test class, tiled over the
        // slide.
        background.getFillFormat().getPictureFillFormat().getPicture().setImage(presentation.getImages().addImage(ImagesJobTest.emf()));
        background.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Tile);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        assertEquals(1, parsePageCount(pdf.toByteArray()));
        // In PDF, /PatternType 1 denotes a tiling pattern.
        assertTrue(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1).contains("/PatternType 1"), "the metafile is the tile");
    }

    @Test
    void pathGradientsFillTheirShapesAtTheirPlaces() throws Exception {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        // Shapes move 220 pt right and 120 pt down per index. Index 0 uses shape type 5 with
        // gradient shape 1, and the others use type 35 with gradient shape 2.
        for (int i = 0; i < 3; i++) {
            // a rectangle gradient on a square, then the same radial gradient on two circles
            IFillFormat fill = shapes.addAutoShape(i == 0 ? 5 : 35, 40 + 220 * i, 40 + 120 * i, 200, 200).getFillFormat();
            fill.setFillType(FillType.Gradient);
            fill.getGradientFormat().setGradientShape((byte) (i == 0 ? 1 : 2));
            fill.getGradientFormat().setGradientDirection(4); // from the centre
            fill.getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
            fill.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        // Circle 1 sits at (260, 160) with size 200, so its centre is (360, 260). A square of side
        // 200 times the square root of 2, which is 282.84, around that centre starts at x 360 -
        // 141.42136 = 218.57864 and at top 260 - 141.42136 = 118.57864. Flipped from 540, that top
        // becomes 421.42136. Circle 2 at (480, 280) gives 438.57864 and 301.42136 the same way.
        String text = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        // each circle's raster spans the circle's 282 pt extent around it (the page's y runs up from 540)
        assertTrue(text.contains("/Matrix [1 0 0 -1 218.57864 421.42136]") && text.contains("/Matrix [1 0 0 -1 438.57864 301.42136]"));
        // the square's raster held a diagonal line on a see-through ground
        Matcher image = Pattern.compile("/Width 200\\s+/Height 200[^>]*/FlateDecode\\s+>>\\s+stream\\r?\\n").matcher(text);
        assertTrue(image.find());
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        // The input runs from the first data byte to the end of the file. inflate stops once the
        // 200 x 200 x 3 byte buffer is full or the zlib stream ends.
        inflater.setInput(pdf.toByteArray(), image.end(), pdf.size() - image.end());
        byte[] rgb = new byte[200 * 200 * 3];
        inflater.inflate(rgb);
        // Row 100, column 50 gives (100 * 200 + 50) * 3 = 60150, the red byte; at + 2 is the blue
        // byte of the same pixel.
        int at = (100 * 200 + 50) * 3; // halfway from the centre to the left edge
        assertTrue(rgb[at] != 0 && rgb[at + 2] != 0, "red and blue mixed");
    }

    @Test
    void equalLinearGradientsFillTheirShapesAtTheirPlaces() throws Exception {
        Presentation presentation = new Presentation();
        for (int i = 0; i < 2; i++) {
            // The two shapes have equal size and identical 0-degree gradients, at x 40 and x 440.
            IFillFormat fill = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 40 + 400 * i, 100, 200, 110).getFillFormat();
            fill.setFillType(FillType.Gradient);
            fill.getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
            fill.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
            fill.getGradientFormat().setLinearGradientAngle(0);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The second raster's translation must be its own left edge, 40 + 400 = 440, and its top
        // flipped from 540, 540 - 100 = 440.
        presentation.save(pdf, SaveFormat.Pdf);
        // the second shape's raster starts at its own left edge (it took the first's at x 40)
        assertTrue(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1).contains("/Matrix [1 0 0 -1 440 440]"));
    }

    @Test
    void aCroppedPictureFillsItsFrame() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Presentation presentation = new Presentation();
        // A 4 x 4 picture in a 200 x 100 frame at (50, 50) is cropped on the left by 50.
        presentation.getSlides().get_Item(0).getShapes().addPictureFrame(5, 50, 50, 200, 100, presentation.getImages().addImage(png.toByteArray()))
                .getPictureFormat().setCropLeft(50);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        // the kept right half is stretched over the frame (it filled the frame's right half)
        IShapeCollection shapes = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(pdf.toByteArray()))[0].getShapes();
        assertEquals(50, shapes.get_Item(shapes.size() - 1).getX(), 1);
        assertEquals(200, shapes.get_Item(shapes.size() - 1).getWidth(), 1);
    }

    @Test
    void aGreyJpegKeepsItsGreys() throws Exception {
        java.awt.image.BufferedImage grey = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        // Every sample is grey level 100, which is 0x64.
        java.util.Arrays.fill(((java.awt.image.DataBufferByte) grey.getRaster().getDataBuffer()).getData(), (byte) 100);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(grey, "jpeg", jpeg);
        Presentation presentation = new Presentation();
        // The frame has the picture's size, so at scale 1 the thumbnail pixel (180, 160) is the
        // picture's centre, (100 + 80, 100 + 60). It must read opaque 0x64 in each channel.
        presentation.getSlides().get_Item(0).getShapes().addPictureFrame(5, 100, 100, 160, 120, presentation.getImages().addImage(jpeg.toByteArray()));
        // the samples are grey levels, not linear grey (which came out lighter, with coloured specks in the thumbnail)
        assertEquals(0xFF646464, presentation.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(180, 160));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        Matcher image = Pattern.compile("/Width 160\\s+/Height 120[^>]*/FlateDecode\\s+>>\\s+stream\\r?\\n").matcher(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1));
        assertTrue(image.find());
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(pdf.toByteArray(), image.end(), pdf.size() - image.end());
        // The PDF raster holds three bytes per pixel.
        byte[] rgb = new byte[160 * 120 * 3];
        inflater.inflate(rgb);
        // The centre pixel (80, 60) starts at (60 * 160 + 80) * 3 = 29040. The value 100 fits in a
        // signed byte, so it compares directly with the int.
        assertEquals(100, rgb[(60 * 160 + 80) * 3]);
    }

    @Test
    void textOutlineAndTextShadowAreDrawn() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ThumbnailJobTest.outlinedAndShadowedText().save(pdf, SaveFormat.Pdf);
        // In PDF content, "3 w" sets a line width of 3 and "2 Tr" selects text render mode 2, fill
        // then stroke. /Subtype /Image marks an image XObject.
        String text = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        // the outline strokes the glyphs 3 pt wide; the shadow is a picture under the blue word
        assertTrue(text.contains("3 w") && text.contains("2 Tr"), "the outline");
        assertTrue(text.contains("/Subtype /Image"), "the shadow");
    }

    @Test
    void gradientFilledTextIsDrawnAsItsGlyphs() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 200, 100);
        shape.getTextFrame().setText("o");
        IFillFormat fill = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
        fill.setFillType(FillType.Gradient);
        fill.getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        fill.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
        PdfOptions plain = new PdfOptions();
        // Text compression 0 is set because the checks below match content operators in the raw
        // saved bytes.
        plain.setTextCompression(0);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf, plain);
        String text = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        // the gradient is laid at the text area's scale (under each glyph's 1/20480 em transform it
        // shrank to about a thousandth, which readers refused as a singular matrix)
        Matcher matrix = Pattern.compile("/Matrix \\[([\\d.]+) ").matcher(text);
        // Every /Matrix in the file is checked through its first entry, the horizontal scale.
        while (matrix.find())
            assertTrue(Double.parseDouble(matrix.group(1)) > 0.5, "pattern scale " + matrix.group(1));
        // the outline, in points, is two closed rings an x-height (about half an em) tall on the baseline
        // of the line centred in the 92.8 pt high text area (it was scattered specks one em lower)
        Matcher glyph = Pattern.compile("scn\\s+([-\\d.][^Q]*?)f\\*").matcher(text);
        assertTrue(glyph.find(), "the glyph");
        // Splitting with limit -1 keeps trailing empties, so k closepath operators give k + 1
        // pieces.
        assertEquals(2, glyph.group(1).split("\\bh\\b", -1).length - 1, "two rings");
        // top and bottom start beyond any coordinate, so the first y value replaces both.
        double top = 1e9, bottom = -1e9;
        Matcher number = Pattern.compile("-?[\\d.]+").matcher(glyph.group(1));
        // Operands come in x, y pairs, so odd indexes are y values; the smallest is taken as top
        // and the largest as bottom.
        for (int i = 0; number.find(); i++)
            if (i % 2 == 1) {
                top = Math.min(top, Double.parseDouble(number.group()));
                bottom = Math.max(bottom, Double.parseDouble(number.group()));
            }
        assertTrue(bottom - top > 7 && bottom - top < 11, "x-height " + (bottom - top));
        // The midpoint of the two rings must lie at 48, within 4.
        assertEquals(48, (top + bottom) / 2, 4, "on the baseline");
    }

    @Test
    void gradientFilledTextDrawsNoGlyphForASpaceOrACharacterItsFontLacks() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 200, 100);
        // The text is an o, a no-break space and a character outside the portion's font.
        shape.getTextFrame().setText("o\u00A0\u4E2D");
        IFillFormat fill = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
        fill.setFillType(FillType.Gradient);
        fill.getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        fill.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
        PdfOptions plain = new PdfOptions();
        plain.setTextCompression(0);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf, plain);
        // the character the font lacks threw, and the outline-less no-break space took the next glyph's ('!')
        Matcher glyph = Pattern.compile("\\bh f\\s").matcher(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1));
        int glyphs = 0;
        while (glyph.find())
            glyphs++;
        assertEquals(1, glyphs, "only the o");
    }

    @Test
    void theAccentsOfANestedCompositeGlyphSitWhereItsFontPutsThem() throws Exception {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 200, 100);
        // DejaVu's a with circumflex and acute places a composite of the two accents
        shape.getTextFrame().setText("\u1EA5");
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        // The font is named explicitly so that the PDF path and the Java2D reference below use the
        // same glyphs.
        format.setLatinFont(new FontData("DejaVu Sans"));
        format.setFontHeight(40);
        format.getFillFormat().setFillType(FillType.Gradient);
        format.getFillFormat().getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        format.getFillFormat().getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
        PdfOptions plain = new PdfOptions();
        plain.setTextCompression(0);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf, plain);
        // The glyph's path runs from the scn colour set to the first closepath and fill.
        Matcher glyph = Pattern.compile("scn\\s+([-\\d.][^Q]*?)\\bh f\\s").matcher(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1));
        assertTrue(glyph.find(), "the glyph");
        double top = 1e9, bottom = -1e9;
        Matcher number = Pattern.compile("-?[\\d.]+").matcher(glyph.group(1));
        // Odd indexes are y values, as in the test above.
        for (int i = 0; number.find(); i++)
            if (i % 2 == 1) {
                top = Math.min(top, Double.parseDouble(number.group()));
                bottom = Math.max(bottom, Double.parseDouble(number.group()));
            }
        // the inner composite's own offset was dropped: the accents stood 7 pt higher
        double height = new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 40)
                .createGlyphVector(new java.awt.font.FontRenderContext(null, true, true), "\u1EA5").getVisualBounds().getHeight();
        // Java2D lays out the same character at the same size. Its visual bounds height must match
        // the vertical extent of the PDF path within 1.5 pt.
        assertEquals(height, bottom - top, 1.5);
    }

    @Test
    void slideNumberFieldsDrawTheirSlidesNumber() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
        // Slide numbers are shown on the master and on the slides below it.
        presentation.getMasters().get_Item(0).getHeaderFooterManager().setSlideNumberAndChildSlideNumbersVisibility(true);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        // Both pages are imported back as slides.
        ISlide[] pages = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(pdf.toByteArray()));
        for (int page = 0; page < 2; page++) {
            // the page's background comes back as a picture under the text
            IShapeCollection shapes = pages[page].getShapes();
            // The last shape on each imported page must hold the page number as text, counting
            // from 1.
            assertEquals(String.valueOf(page + 1), ((IAutoShape) shapes.get_Item(shapes.size() - 1)).getTextFrame().getText());
        }
    }

    @Test
    void grayscalePictureKeepsItsGreysInPdf() throws Exception {
        java.awt.image.BufferedImage quadrants = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++)
            for (int y = 0; y < 90; y++)
                quadrants.setRGB(x, y, x < 60 ? (y < 45 ? 0xFF0000 : 0x00FF00) : (y < 45 ? 0x0000FF : 0xFFFF00));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(quadrants, "png", png);
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addPictureFrame(5, 20, 20, 300, 200, presentation.getImages().addImage(png.toByteArray()))
                .getPictureFormat().getPicture().getImageTransform().addGrayScaleEffect();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf);
        // the picture was stretched from its corner over the frame, which then held only red's grey
        IShapeCollection shapes = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(pdf.toByteArray()))[0].getShapes();
        // The last imported shape is the picture frame, and its image is sampled.
        java.awt.image.BufferedImage read = ((IPictureFrame) shapes.get_Item(shapes.size() - 1)).getPictureFormat().getPicture().getImage().getSystemImage();
        // The quarter point lies in the red quadrant and the three-quarter point in the yellow
        // one. Their greys must differ, so distinct quadrants reach the output.
        assertNotEquals(read.getRGB(read.getWidth() / 4, read.getHeight() / 4), read.getRGB(read.getWidth() * 3 / 4, read.getHeight() * 3 / 4));
    }

    @Test
    void twoMissingLinkedPicturesOnASlideExportToPdf(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Presentation made = new Presentation();
        // One image shown in two frames.
        IPPImage image = made.getImages().addImage(png.toByteArray());
        made.getSlides().get_Item(0).getShapes().addPictureFrame(5, 10, 10, 40, 40, image);
        made.getSlides().get_Item(0).getShapes().addPictureFrame(5, 100, 10, 40, 40, image);
        java.nio.file.Path pptx = dir.resolve("linked.pptx");
        made.save(pptx.toString(), SaveFormat.Pptx);
        // The zip file system edits the saved package in place, and the changes are written when
        // it closes.
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(pptx)) {
            java.nio.file.Path slide = zip.getPath("ppt/slides/slide1.xml"), rels = zip.getPath("ppt/slides/_rels/slide1.xml.rels");
            // Every embedded picture reference becomes a link.
            java.nio.file.Files.writeString(slide, java.nio.file.Files.readString(slide).replace("r:embed=", "r:link="));
            // Only the first media target is replaced, by a file URI in the temp directory that is
            // never created, and it is marked External.
            java.nio.file.Files.writeString(rels, java.nio.file.Files.readString(rels).replaceFirst("Target=\"../media/[^\"]*\"",
                    "Target=\"" + dir.resolve("missing.png").toUri() + "\" TargetMode=\"External\""));
        }
        // both missing pictures get the same blank stand-in, whose drawn copy was added to the image cache twice
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Loading and saving must give one valid page even though the linked picture cannot be
        // read.
        new Presentation(pptx.toString()).save(pdf, SaveFormat.Pdf);
        assertEquals(1, parsePageCount(pdf.toByteArray()));
    }

    @Test
    void selectedSlidesSavedToAFileAsAPasswordProtectedPdf() throws Exception {
        // the signed document is read back from the file to be signed (the file was opened write-only)
        PdfOptions encrypted = new PdfOptions();
        encrypted.setPassword("secret");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("locked", ".pdf");
        // The file path overload is used with both a slide selection and a password.
        threeSlides().save(file.toString(), new int[] { 1, 3 }, SaveFormat.Pdf, encrypted);
        // Slides 1 and 3 give two pages.
        assertEquals(2, parsePageCount(java.nio.file.Files.readAllBytes(file)));
        java.nio.file.Files.delete(file);
    }
}
