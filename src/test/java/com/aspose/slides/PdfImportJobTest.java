/*
 * Checks that addFromPdf turns PDF pages into slides, using PDFs either exported from a
 * presentation or written byte by byte by the pdf helper. The pdf helper lays out the catalog,
 * page tree, page and content stream as objects 1 to 4, appends any objects built by stream, and
 * writes a cross-reference table from the recorded offsets. The picture helper pulls the image
 * bytes out of an imported picture frame for pixel checks. The tests cover fill and stroke colors,
 * images with soft masks, form XObjects with matrices, LZW and chained filters, font Differences,
 * non-PDF input, and content cut off inside an array.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class PdfImportJobTest {

    @Test
    void pagesOfAnExportedPdfComeBackAsSlidesWithTextShapesAndPictures() throws Exception {
        Presentation source = new Presentation();
        // pages without a background fill, so the rectangle's picture stands alone
        source.getMasters().get_Item(0).getBackground().setType(BackgroundType.OwnBackground);
        source.getMasters().get_Item(0).getBackground().getFillFormat().setFillType(FillType.NoFill);
        ISlide first = source.getSlides().get_Item(0);
        // This rectangle at (50, 50), 300 by 100, sets the bounds the page-1 text boxes must fall
        // in: x strictly between 50 and 350, y between 50 and 150.
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello PDF");
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // new int[64] is all zeros, so each of the 64 pixels is set to 0x000000.
        red.setRGB(0, 0, 8, 8, new int[64], 0, 8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        ISlide second = source.getSlides().addEmptySlide(first.getLayoutSlide());
        second.getShapes().addPictureFrame(5, 100, 200, 80, 40, source.getImages().addImage(png.toByteArray()));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        source.save(pdf, SaveFormat.Pdf);

        Presentation target = new Presentation();
        // addFromPdf appends one slide per page and returns them; the new presentation already has
        // one slide, hence 2 added and 3 in total.
        ISlide[] added = target.getSlides().addFromPdf(new ByteArrayInputStream(pdf.toByteArray()));
        assertEquals(2, added.length);
        assertEquals(3, target.getSlides().size());
        // The slide size after import is 720 by 540, matching the pages exported from the source
        // presentation.
        assertEquals(720f, ((SlideSize) target.getSlideSize()).getSize().getWidth(), 0.01f);
        assertEquals(540f, ((SlideSize) target.getSlideSize()).getSize().getHeight(), 0.01f);

        // Page 1: the filled rectangle comes back as a picture at its place, the text as text
        // boxes inside it.
        StringBuilder text = new StringBuilder();
        IShapeCollection shapes = added[0].getShapes();
        int pictures = 0;
        // Every shape that is not a picture must be a text box inside the rectangle's bounds, and
        // its portions are joined in shape order so that split runs still make "Hello PDF".
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IPictureFrame) {
                pictures++;
                // A 1-point tolerance allows for rounding of the PDF coordinates.
                assertEquals(50f, shape.getX(), 1f);
                assertEquals(50f, shape.getY(), 1f);
                continue;
            }
            assertTrue(shape.getX() > 50 && shape.getX() < 350 && shape.getY() > 50 && shape.getY() < 150,
                    shape.getX() + "," + shape.getY());
            ITextFrame frame = ((IAutoShape) shape).getTextFrame();
            for (int p = 0; p < frame.getParagraphs().getCount(); p++) {
                IPortionCollection portions = frame.getParagraphs().get_Item(p).getPortions();
                for (int r = 0; r < portions.getCount(); r++) {
                    text.append(portions.get_Item(r).getText());
                }
            }
        }
        assertEquals(1, pictures);
        assertEquals("Hello PDF", text.toString());

        // Page 2: the image XObject becomes a picture frame with the same bounds.
        assertEquals(1, added[1].getShapes().size());
        IShape picture = added[1].getShapes().get_Item(0);
        assertTrue(picture instanceof IPictureFrame);
        // A half-point tolerance is used for the frame placed at (100, 200), 80 by 40.
        assertEquals(100f, picture.getX(), 0.5f);
        assertEquals(200f, picture.getY(), 0.5f);
        assertEquals(80f, picture.getWidth(), 0.5f);
        assertEquals(40f, picture.getHeight(), 0.5f);

        // a standard font without Widths (here the default Helvetica) still advances its glyphs
        assertTrue(com.aspose.slides.internal.fontmetrics.FontFactory.createDefaultFont().getCharWidth(new byte[] { 'H' }, 0, 1) > 0);
        // a page with a line cap operator (J, written for the pie below) imports
        assertEquals(1, target.getSlides().addFromPdf(new ByteArrayInputStream(((java.util.function.Supplier<byte[]>) () -> {
            Presentation p = new Presentation();
            p.getSlides().get_Item(0).getShapes().addChart(ChartType.Pie, 50, 50, 400, 300);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.save(out, SaveFormat.Pdf);
            return out.toByteArray();
        }).get())).length);
    }

    /** A one-page PDF (612 x 792) with the given content stream and extra objects from 5 on. */
    private static byte[] pdf(String content, String resources, byte[]... extra) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // offsets records each object's byte position for the cross-reference table.
        java.util.List<Integer> offsets = new java.util.ArrayList<>();
        java.util.List<byte[]> objects = new java.util.ArrayList<>();
        objects.add("<</Type/Catalog/Pages 2 0 R>>".getBytes("ISO-8859-1"));
        objects.add("<</Type/Pages/Kids[3 0 R]/Count 1>>".getBytes("ISO-8859-1"));
        objects.add(("<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<<" + resources + ">>>>")
                .getBytes("ISO-8859-1"));
        // Length uses content.length() in chars; ISO-8859-1 writes one byte per char, so the count
        // equals the byte count for Latin-1 content.
        objects.add(("<</Length " + content.length() + ">>stream\n" + content + "\nendstream").getBytes("ISO-8859-1"));
        objects.addAll(java.util.Arrays.asList(extra));
        out.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before the "N 0 obj" line, since each cross-reference entry
            // points at that line.
            offsets.add(out.size());
            // Objects are numbered from 1 in list order, so the extra objects become 5, 6 and so
            // on, as the content and resources refer to them.
            out.write(((i + 1) + " 0 obj\n").getBytes("ISO-8859-1"));
            out.write(objects.get(i));
            out.write("\nendobj\n".getBytes("ISO-8859-1"));
        }
        int xref = out.size();
        // The table has objects.size() + 1 entries, starting with free entry 0 with generation
        // 65535.
        StringBuilder t = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes: a 10-digit offset, a space, a 5-digit generation, a
            // space, n, a space and a newline.
            t.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref gives the table offset recorded before the table was written; Size counts
        // entry 0 too, for example 6 for five objects.
        t.append("trailer\n<</Size " + (objects.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        out.write(t.toString().getBytes("ISO-8859-1"));
        return out.toByteArray();
    }

    /**
     * Builds a stream object body for pdf's extra objects: the given dictionary entries plus a
     * Length taken from the raw byte count, followed by the data unchanged.
     */
    private static byte[] stream(String dictionary, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("<<" + dictionary + "/Length " + data.length + ">>stream\n").getBytes("ISO-8859-1"));
        out.write(data);
        out.write("\nendstream".getBytes("ISO-8859-1"));
        return out.toByteArray();
    }

    /**
     * Decodes an imported picture frame's image bytes so tests can read pixels; the shape must be
     * an IPictureFrame, or the cast fails.
     */
    private static BufferedImage picture(IShape shape) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(((IPictureFrame) shape).getPictureFormat().getPicture().getImage().getBinaryData()));
    }

    @Test
    void pathsAndTextWithoutAColorOperatorArePaintedOpaqueBlack() throws Exception {
        // the initial fill color of a page is opaque black, not transparent
        byte[] data = pdf("100 600 50 40 re f BT /F1 12 Tf 100 500 Td (Hi) Tj ET",
                "/Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>");
        // Shape 0 is the rectangle, rendered as a picture, and shape 1 is the text box.
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        assertEquals(2, slide.getShapes().size());
        BufferedImage box = picture(slide.getShapes().get_Item(0));
        // Pixel (25, 20) is the center of the 50 by 40 rectangle; 0xFF000000 is opaque black.
        assertEquals(0xFF000000, box.getRGB(25, 20));
        IPortion portion = ((IAutoShape) slide.getShapes().get_Item(1)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals(0xFF000000, portion.getPortionFormat().getFillFormat().getSolidFillColor().getColor().getRGB());
    }

    @Test
    void strokeColorOperatorSetsTheStrokeAndGraySetsTheFill() throws Exception {
        // RG colors the outline and leaves the fill; g sets the fill gray
        byte[] data = pdf("0 0 1 rg 1 0 0 RG 10 w 100 600 60 60 re B 0.5 g 300 600 20 20 re f", "");
        // In the content, B fills the first square blue and strokes it with a 10-unit red line,
        // while the 0.5 g square is filled only.
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        BufferedImage square = picture(slide.getShapes().get_Item(0));
        // A pixel 2 rows down from the top lies in the stroke, which straddles the edge, while the
        // center lies in the blue fill.
        assertEquals(0xFFFF0000, square.getRGB(square.getWidth() / 2, 2));
        assertEquals(0xFF0000FF, square.getRGB(square.getWidth() / 2, square.getHeight() / 2));
        BufferedImage gray = picture(slide.getShapes().get_Item(1));
        // A gray of 0.5 gives 127.5, which comes out as 0x80 in each channel.
        assertEquals(0xFF808080, gray.getRGB(10, 10));
    }

    @Test
    void jpegImageWithInvertedSoftMaskBecomesAPicture() throws Exception {
        // a DCTDecode image comes back as a JPEG, and its soft mask's Decode [1 0] inverts the alpha
        BufferedImage red = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // Sets all 256 pixels (x = i % 16, y = i / 16) to red before JPEG encoding.
        for (int i = 0; i < 256; i++) {
            red.setRGB(i % 16, i / 16, 0xFF0000);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(red, "jpeg", jpeg);
        // The mask is 16 by 16 gray samples of one byte each, so indexes 0 to 127 are the top 8
        // rows.
        byte[] mask = new byte[256];
        for (int i = 0; i < 128; i++) {
            mask[i] = (byte) 255; // top half: sample 255, alpha 0 after the decode
        }
        // The cm matrix scales the unit image square to 160 by 160 at (100, 500), which gives the
        // slide x of 100 and width of 160 checked below.
        byte[] data = pdf("q 160 0 0 160 100 500 cm /Im1 Do Q", "/XObject<</Im1 5 0 R>>",
                stream("/Type/XObject/Subtype/Image/Width 16/Height 16/BitsPerComponent 8/ColorSpace/DeviceRGB"
                        + "/Filter/DCTDecode/SMask 6 0 R", jpeg.toByteArray()),
                stream("/Type/XObject/Subtype/Image/Width 16/Height 16/BitsPerComponent 8/ColorSpace/DeviceGray"
                        + "/Decode[1 0]", mask));
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        assertEquals(1, slide.getShapes().size());
        assertEquals(100f, slide.getShapes().get_Item(0).getX(), 0.5f);
        assertEquals(160f, slide.getShapes().get_Item(0).getWidth(), 0.5f);
        BufferedImage image = picture(slide.getShapes().get_Item(0));
        // Row 2 is in the top half (sample 255, alpha 0); row 13 is in the bottom half, where
        // sample 0 becomes alpha 255 under the inverted Decode.
        assertEquals(0, image.getRGB(8, 2) >>> 24);
        assertEquals(255, image.getRGB(8, 13) >>> 24);
        // JPEG compression shifts the colors slightly, so red is checked as above 200 and green as
        // below 60 rather than exactly.
        assertTrue(((image.getRGB(8, 13) >> 16) & 0xFF) > 200 && ((image.getRGB(8, 13) >> 8) & 0xFF) < 60);
    }

    @Test
    void dataThatIsNotAPdfAddsNoSlides() {
        // the reader finds no PDF header and gives a document without pages (a
        // NullPointerException was thrown on releasing it)
        Presentation presentation = new Presentation();
        // No slides are returned, and the presentation's existing slide is left alone.
        assertEquals(0, presentation.getSlides().addFromPdf(new ByteArrayInputStream("not a pdf".getBytes())).length);
        assertEquals(1, presentation.getSlides().size());
    }

    @Test
    void contentAfterAFormWithAMatrixKeepsThePageTransform() throws Exception {
        // the form's Matrix scales only the form's own content
        byte[] data = pdf("/Fm1 Do 100 600 50 40 re f", "/XObject<</Fm1 5 0 R>>",
                stream("/Type/XObject/Subtype/Form/BBox[0 0 100 100]/Matrix[2 0 0 2 0 0]", "0 0 10 10 re f".getBytes("ISO-8859-1")));
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        // The last shape is the rectangle drawn after the form; the form's own square comes before
        // it.
        IShape box = slide.getShapes().get_Item(slide.getShapes().size() - 1);
        // If the form's Matrix [2 0 0 2 0 0] applied outside the form, this rectangle would come
        // back at x 200 with width 100.
        assertEquals(100f, box.getX(), 0.5f);
        assertEquals(50f, box.getWidth(), 1.5f);
    }

    @Test
    void lzwContentThatDoesNotOpenWithAClearCodeIsDecoded() throws Exception {
        // the clear code (256) is optional at the start: each byte goes out as its own 9-bit code
        byte[] text = "100 600 50 40 re f".getBytes("ISO-8859-1");
        ByteArrayOutputStream lzw = new ByteArrayOutputStream();
        // bits collects the code stream, and count is how many of its low bits are still
        // unwritten.
        int bits = 0, count = 0;
        for (int i = 0; i <= text.length; i++) {
            // Each text byte becomes a 9-bit literal code, and after the last byte the loop adds
            // 257, the LZW end-of-data code.
            bits = bits << 9 | (i < text.length ? text[i] & 0xFF : 257);
            // Whole bytes are written from the top of the pending bits; the first code leaves 9
            // bits, writes 8 and keeps 1.
            for (count += 9; count >= 8; count -= 8) {
                lzw.write(bits >> (count - 8));
            }
        }
        // The 19 codes of 9 bits make 171 bits, so the last 3 are left-aligned into a final
        // zero-padded byte.
        lzw.write(bits << (8 - count));
        byte[] data = pdf("/Fm1 Do", "/XObject<</Fm1 5 0 R>>",
                stream("/Type/XObject/Subtype/Form/BBox[0 0 612 792]/Filter/LZWDecode", lzw.toByteArray()));
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        assertEquals(1, slide.getShapes().size());
        assertEquals(100f, slide.getShapes().get_Item(0).getX(), 0.5f);
    }

    @Test
    void differencesNamingAnAccentedUKeepTheLetter() throws Exception {
        // "uacute" is an accented letter's name, not a "uXXXX" hexadecimal one
        byte[] data = pdf("BT /F1 12 Tf 100 500 Td (A) Tj ET", "/Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica"
                + "/Encoding<</Type/Encoding/BaseEncoding/WinAnsiEncoding/Differences[65/uacute]>>>>>>");
        // Differences remaps code 65 to uacute, so the one-byte string (A) must come out as
        // U+00FA.
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        assertEquals("\u00FA", ((IAutoShape) slide.getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(0)
                .getPortions().get_Item(0).getText());
    }

    @Test
    void contentWithAFilterArrayIsDecodedByEachFilterInTurn() throws Exception {
        // [/ASCIIHexDecode /FlateDecode]: the hex digits give the deflated bytes, which give the content
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput("100 600 50 40 re f".getBytes("ISO-8859-1"));
        deflater.finish();
        // The buffer holds the deflated form of the 18-byte content, and deflate returns how many
        // bytes it wrote.
        byte[] deflated = new byte[256];
        int length = deflater.deflate(deflated);
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++) {
            hex.append(String.format("%02X", deflated[i] & 0xFF));
        }
        // The > appended after the hex digits is the ASCIIHexDecode end-of-data marker; the
        // filters run in array order, hex first, then Flate.
        byte[] data = pdf("/Fm1 Do", "/XObject<</Fm1 5 0 R>>",
                stream("/Type/XObject/Subtype/Form/BBox[0 0 612 792]/Filter[/ASCIIHexDecode/FlateDecode]",
                        hex.append('>').toString().getBytes("ISO-8859-1")));
        ISlide slide = new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data))[0];
        assertEquals(1, slide.getShapes().size());
        assertEquals(100f, slide.getShapes().get_Item(0).getX(), 0.5f);
    }

    @Test
    void contentThatEndsInsideAnArrayImports() throws Exception {
        // the end of the data closes the array (the reader looped there, and stepped back over a
        // number that ended the data)
        byte[] data = pdf("100 600 50 40 re f [1 2", "");
        // The 30-second preemptive timeout turns a hang on the unclosed array into a test failure
        // rather than a stuck run.
        ISlide[] added = assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> new Presentation().getSlides().addFromPdf(new ByteArrayInputStream(data)));
        assertEquals(1, added[0].getShapes().size());
    }
}
