/*
 * Checks how pictures added from bytes are identified, drawn, saved and reopened. The input
 * pictures are made in memory: raster formats through ImageIO, and EMF and WMF metafiles assembled
 * record by record with the little-endian int16 and int32 writers. Many tests place a frame on the
 * first slide and render getThumbnail at scale 1, so a pixel coordinate equals a slide point, then
 * compare sampled colours. Others save to PPTX, PPT, PDF or HTML and reopen the result or inspect
 * its bytes. The 40 x 20 red and blue picture of halves recurs, with frames sized at 2:1 so each
 * colour fills half the frame.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.ImageProcessor;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;
import org.junit.jupiter.api.Test;

class ImagesJobTest {

    @Test
    void addsPicturesWithEffectsAndMetafiles() throws Exception {
        // Columns 0 to 19 are red and 20 to 39 blue, so the frame's left and right halves can be
        // told apart.
        BufferedImage bitmap = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 20; y++)
            for (int x = 0; x < 40; x++)
                bitmap.setRGB(x, y, x < 20 ? 0xFF0000 : 0x0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(bitmap, "png", png);
        byte[] data = png.toByteArray();

        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IPPImage image = pres.getImages().addImage(data);
        assertEquals(40, image.getWidth());
        assertEquals(20, image.getHeight());
        assertEquals("image/png", image.getContentType());
        // The 40 x 20 picture is stretched over a 200 x 100 frame at (100, 100): x 150 falls at
        // picture column 10 (red) and x 250 at column 30 (blue).
        IPictureFrame frame = slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, image);
        BufferedImage page = slide.getThumbnail(1f, 1f);
        assertEquals(0xFFFF0000, page.getRGB(150, 150));
        assertEquals(0xFF0000FF, page.getRGB(250, 150));

        // The effect and crop are set on the frame only; the reopened file below must still hold
        // the original PNG bytes, with the crop and effect stored beside them.
        frame.getPictureFormat().getPicture().getImageTransform().addGrayScaleEffect();
        frame.getPictureFormat().setCropLeft(10);

        IPPImage metafile = pres.getImages().addImage(emf());
        assertEquals("image/x-emf", metafile.getContentType());
        // The 100 x 100 size follows the header's inclusive bounds of 0 to 99.
        assertEquals(100, metafile.getWidth());
        assertEquals(100, metafile.getHeight());
        // The metafile is green throughout, so the frame's centre (450, 350) stays green whatever
        // the left crop removes.
        slide.getShapes().addPictureFrame(5, 400, 300, 100, 100, metafile).getPictureFormat().setCropLeft(10);
        assertEquals(0xFF00FF00, slide.getThumbnail(1f, 1f).getRGB(450, 350), "the metafile's green rectangle");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The HTML output is discarded; this save only has to complete with the cropped metafile
        // present.
        pres.save(new ByteArrayOutputStream(), SaveFormat.Html); // the cropped metafile is drawn again from its bytes
        pres.save(out, SaveFormat.Pptx);
        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        // Shape 0 is the grey-scaled, cropped PNG frame and shape 1 is the metafile frame, in the
        // order they were added.
        IPictureFillFormat picture = ((IPictureFrame) read.get_Item(0)).getPictureFormat();
        assertArrayEquals(data, picture.getPicture().getImage().getBinaryData());
        assertEquals(10f, picture.getCropLeft());
        assertEquals(1, picture.getPicture().getImageTransform().size());
        assertTrue(picture.getPicture().getImageTransform().get_Item(0) instanceof IGrayScale);
        assertEquals("image/x-emf", ((IPictureFrame) read.get_Item(1)).getPictureFormat().getPicture().getImage().getContentType());

        // These shapes go on the original slide, not the reopened one, and are drawn together with
        // the frames added above.
        IAutoShape filled = slide.getShapes().addAutoShape(5, 100, 300, 200, 100);
        filled.getFillFormat().setFillType(FillType.Picture);
        filled.getFillFormat().getPictureFillFormat().getPicture().setImage(image);
        filled.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
        // Cropping away the left half leaves only blue across the whole frame, from x 400 to 600.
        slide.getShapes().addPictureFrame(5, 400, 100, 200, 100, image).getPictureFormat().setCropLeft(50);
        BufferedImage drawn = slide.getThumbnail(1f, 1f);
        // This is the grey of pure red: 0x4C is 76, about 0.299 × 255, the red weight of a luma
        // grey.
        assertEquals(0xFF4C4C4C, drawn.getRGB(150, 150), "the grey-scaled frame");
        assertEquals(0xFFFF0000, drawn.getRGB(150, 350), "the picture fill's left half");
        assertEquals(0xFF0000FF, drawn.getRGB(250, 350), "the picture fill's right half");
        assertEquals(0xFF0000FF, drawn.getRGB(450, 150), "a frame cropped to the right half");

        // The right edge stays at x 300 while the left edge moves right, so the blue half still
        // covers x 275.
        filled.getFillFormat().getPictureFillFormat().setStretchOffsetLeft(50); // the right edge stays
        assertEquals(0xFF0000FF, slide.getThumbnail(1f, 1f).getRGB(275, 350), "the stretched picture's right half");
    }

    @Test
    void rendersMetafileIntoBitmapOfRequestedSize() throws Exception {
        ByteArrayOutputStream emf = new ByteArrayOutputStream();
        // 2645 hundredths of a millimetre is about 100 pixels at 96 per inch, which matches the
        // bounds of 0 to 99.
        int32(emf, 1, 88, 0, 0, 99, 99, 0, 0, 2645, 2645); // EMR_HEADER, bounds, frame in 0.01 mm
        // A total byte count of 88 and a record count of 1 mean the file is this header and
        // nothing more.
        int32(emf, 0x464D4520, 0x10000, 88, 1, 1, 0, 0, 0, 1024, 768, 270, 203); // the header record alone
        // the intermediate bitmap covers the drawn area, not the infinite region
        BufferedImage drawn = ImageIO.read(new ByteArrayInputStream(
                ImageProcessor.renderToBytes(emf.toByteArray(), new SizeF(30, 20), null)));
        assertEquals(30, drawn.getWidth());
        assertEquals(20, drawn.getHeight());
    }

    @Test
    void savesFrameWithMappedMetafileAsPdf() throws Exception {
        // The records are laid out as in emf(), with a map-mode record first.
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        int32(records, 17, 12, 1); // EMR_SETMAPMODE MM_TEXT
        int32(records, 39, 24, 1, 0, 0x0000FF00, 0); // EMR_CREATEBRUSHINDIRECT
        int32(records, 37, 12, 1); // EMR_SELECTOBJECT
        int32(records, 43, 24, 0, 0, 99, 99); // EMR_RECTANGLE
        int32(records, 14, 20, 0, 16, 20); // EMR_EOF
        ByteArrayOutputStream emf = new ByteArrayOutputStream();
        int32(emf, 1, 88, 0, 0, 99, 99, 0, 0, 2645, 2645);
        // The total is the 88-byte header plus 92 bytes of records (12 + 24 + 12 + 24 + 20). The
        // record count of 6 includes the header with the five records.
        int32(emf, 0x464D4520, 0x10000, 88 + records.size(), 6, 2, 0, 0, 0, 1024, 768, 270, 203);
        emf.write(records.toByteArray(), 0, records.size());
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(5, 100, 100, 100, 100, pres.getImages().addImage(emf.toByteArray()));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pres.save(pdf, SaveFormat.Pdf); // the export plays the records as the thumbnail does
        // Only the PDF signature is checked: the save must finish and produce a PDF.
        assertEquals("%PDF", new String(pdf.toByteArray(), 0, 4, "ASCII"));
    }

    /** A placeable WMF whose own window (192 x 96) differs from its frame (2 x 1 in at 2540 per inch) fills the frame, in the thumbnail and the PDF. */
    @Test
    void placeableMetafileWindowIsPlayedOntoItsFrame() throws Exception {
        ByteArrayOutputStream wmf = new ByteArrayOutputStream();
        // Bounds of 5080 x 2540 at 2540 units an inch make a 2 x 1 inch frame. The last word is
        // the XOR of the ten words before it, and the zero words leave that XOR unchanged.
        int16(wmf, 0xCDD7, 0x9AC6, 0, 0, 0, 5080, 2540, 2540, 0, 0, 0xCDD7 ^ 0x9AC6 ^ 5080 ^ 2540 ^ 2540); // placeable header
        // The 35 words are the 9-word header plus records of 5, 7, 4, 7 and 3 words. The placeable
        // header is not counted, and 7 is the largest record.
        int16(wmf, 1, 9, 0x300, 35, 0, 1, 7, 0, 0); // header: 35 words, one object
        int16(wmf, 5, 0, 0x20C, 96, 192); // META_SETWINDOWEXT
        int16(wmf, 7, 0, 0x2FC, 0, 0xFF, 0, 0); // META_CREATEBRUSHINDIRECT, red
        int16(wmf, 4, 0, 0x12D, 0); // META_SELECTOBJECT
        // The parameters run bottom, right, top, left, so the rectangle spans the whole 192 x 96
        // window.
        int16(wmf, 7, 0, 0x41B, 96, 192, 0, 0); // META_RECTANGLE over the window
        int16(wmf, 3, 0, 0); // META_EOF
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(wmf.toByteArray()));
        // x 250, y 150 lies inside the 200 x 100 frame at (100, 100), well away from its edges.
        assertEquals(0xFFFF0000, slide.getThumbnail(1f, 1f).getRGB(250, 150), "the window's rectangle fills the frame");
        // the PDF export draws the frame's metafile into a bitmap of the frame's size with this call
        BufferedImage drawn = ImageIO.read(new ByteArrayInputStream(
                ImageProcessor.renderToBytes(wmf.toByteArray(), new SizeF(200, 100), null)));
        assertEquals(0xFFFF0000, drawn.getRGB(150, 50), "the window's rectangle fills the PDF's bitmap");
    }

    /** A PPT stores a metafile deflated, as other readers need, and a placeable WMF's size in its own units per inch, so it reopens with its bytes. */
    @Test
    void placeableMetafileIsSavedToPptDeflatedAndReopensWithItsBytes() throws Exception {
        ByteArrayOutputStream wmf = new ByteArrayOutputStream();
        int16(wmf, 0xCDD7, 0x9AC6, 0, 0, 0, 5080, 2540, 2540, 0, 0, 0xCDD7 ^ 0x9AC6 ^ 5080 ^ 2540 ^ 2540); // placeable header
        // 28 + 70000 is 70028, or 0x1118C. int16 keeps only the low word 0x118C, and the following
        // 1 supplies the high word. The count covers 28 words of fixed records plus 10000
        // rectangles of 7 words each.
        int16(wmf, 1, 9, 0x300, 28 + 7 * 10000, 1, 1, 7, 0, 0); // header: 70,028 words, one object
        int16(wmf, 5, 0, 0x20C, 96, 192); // META_SETWINDOWEXT
        int16(wmf, 7, 0, 0x2FC, 0, 0xFF, 0, 0); // META_CREATEBRUSHINDIRECT, red
        int16(wmf, 4, 0, 0x12D, 0); // META_SELECTOBJECT
        // Ten thousand identical records make the file about 140 KB of repeating bytes, which
        // deflate to far less.
        for (int i = 0; i < 10000; i++)
            int16(wmf, 7, 0, 0x41B, 96, 192, 0, 0); // META_RECTANGLE over the window
        int16(wmf, 3, 0, 0); // META_EOF
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(wmf.toByteArray()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        assertTrue(out.size() < wmf.size(), "the metafile is stored deflated: " + out.size() + " bytes");
        IPictureFrame read = (IPictureFrame) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // Reopening must give back exactly the bytes added, placeable header included.
        assertArrayEquals(wmf.toByteArray(), read.getPictureFormat().getPicture().getImage().getBinaryData());
    }

    @Test
    void picturesWithDuotoneTintColorChangeAndAlphaEffectsDrawSaveAndReopen() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IImageTransformOperationCollection effects = slide.getShapes().addPictureFrame(5, 100, 100, 200, 100,
                pres.getImages().addImage(halves("png"))).getPictureFormat().getPicture().getImageTransform();
        effects.addDuotoneEffect(); // colours unset: the saved duotone still reopens
        effects.addTintEffect(120, 50);
        effects.addColorChangeEffect();
        effects.addAlphaInverseEffect();
        effects.addAlphaReplaceEffect(0.5f);
        // The rendered image is not checked; drawing with all five effects only has to finish.
        slide.getThumbnail(1f, 1f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        // All five effects come back from the saved file in a new presentation.
        assertEquals(5, ((IPictureFrame) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0)).getPictureFormat().getPicture().getImageTransform().size());
    }

    @Test
    void blurredJpegPictureIsDrawnBlurred() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(halves("jpg")))
                .getPictureFormat().getPicture().getImageTransform().addBlurEffect(3.0, true);
        // (200, 150) is the frame's centre, where its red and blue halves meet; a sharp edge would
        // leave one of the two channels near zero.
        int edge = slide.getThumbnail(1f, 1f).getRGB(200, 150);
        // Bits 16 to 23 hold red and the low byte holds blue.
        assertTrue((edge >> 16 & 0xFF) > 0x40 && (edge & 0xFF) > 0x40, "red and blue mix at the edge: " + Integer.toHexString(edge));
        pres.save(new ByteArrayOutputStream(), SaveFormat.Pptx);
    }

    @Test
    void pictureFramesAreDrawnWithTheirBlurAndInnerShadow() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IPPImage image = pres.getImages().addImage(halves("png"));
        // A 10-point blur on the frame that spans x 100 to 300; x 100 is its left edge.
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, image).getEffectFormat().setBlurEffect(10, true);
        IEffectFormat inner = slide.getShapes().addPictureFrame(5, 400, 100, 200, 100, image).getEffectFormat();
        inner.enableInnerShadowEffect();
        inner.getInnerShadowEffect().getShadowColor().setColor(java.awt.Color.BLACK);
        ((InnerShadow) inner.getInnerShadowEffect()).setDistance(10);
        IPictureFrame filled = slide.getShapes().addPictureFrame(5, 100, 300, 200, 100, image);
        filled.getFillFormat().setFillType(FillType.Solid);
        filled.getFillFormat().getSolidFillColor().setColor(java.awt.Color.GREEN);
        filled.getEffectFormat().enableOuterShadowEffect();
        filled.getEffectFormat().getOuterShadowEffect().setDistance(20);
        filled.getEffectFormat().getOuterShadowEffect().getShadowColor().setColor(new java.awt.Color(0, 0, 0, 128));
        BufferedImage drawn = slide.getThumbnail(1f, 1f);
        // The green channel is tested because the red half has none, so green above 0x40 there can
        // only come from the blur mixing in white.
        assertTrue((drawn.getRGB(100, 150) >> 8 & 0xFF) > 0x40, "the blurred edge fades to white: " + Integer.toHexString(drawn.getRGB(100, 150)));
        // x 595 is 5 points inside the right edge of the frame that spans 400 to 600, so the inner
        // shadow lowers its blue. x 550, further in, must stay pure blue.
        assertTrue((drawn.getRGB(595, 150) & 0xFF) < 0x40, "the shadow darkens the blue edge: " + Integer.toHexString(drawn.getRGB(595, 150)));
        assertEquals(0xFF0000FF, drawn.getRGB(550, 150), "the picture within the shadow");
        // x 310 is 10 points right of the frame ending at 300, inside its outer shadow. 50% black
        // over white gives 0x7F (255 × 127 / 255); a second pass would darken it to about 0x3F.
        assertEquals(0xFF7F7F7F, drawn.getRGB(310, 350), "a filled frame's shadow is drawn once (it was drawn for the fill and the picture)");
    }

    @Test
    void addsGifAndBmpWrittenByImageIo() throws Exception {
        Presentation pres = new Presentation();
        assertEquals("image/gif", pres.getImages().addImage(halves("gif")).getContentType()); // read-only metadata
        // The BMP is read back at the 40-pixel width it was written with.
        assertEquals(40, pres.getImages().addImage(halves("bmp")).getWidth());
    }

    @Test
    void palettePictureIsDrawnInItsOwnColours() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(halves("gif"))); // 1 bit per pixel
        BufferedImage drawn = slide.getThumbnail(1f, 1f);
        // These are the same sampling points as the first test: picture columns 10 and 30 of the
        // stretched frame.
        assertEquals(0xFFFF0000, drawn.getRGB(150, 150));
        assertEquals(0xFF0000FF, drawn.getRGB(250, 150));
    }

    /** A JPEG with its own (optimised) Huffman tables is drawn as ImageIO reads it, not as noise. */
    @Test
    void jpegWithOptimisedHuffmanTablesIsDrawnAsRead() throws Exception {
        BufferedImage bitmap = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 200; x++)
                bitmap.setRGB(x, y, (x - 100) * (x - 100) + 4 * (y - 50) * (y - 50) < 3600 ? 0xFFFF00 : (199 - x) * 255 / 199 << 16 | x * 255 / 199);
        byte[] jpeg = optimisedJpeg(bitmap);
        // ImageIO's own decoding is the reference, so JPEG loss alone does not fail the
        // comparison.
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(jpeg));
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The frame has the bitmap's size, so picture pixel (x, y) is drawn at slide pixel (100 +
        // x, 100 + y).
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(jpeg));
        BufferedImage drawn = slide.getThumbnail(1f, 1f);
        // Samples a grid every 10 pixels from 5; each of the three 8-bit channels must be within
        // 32 of ImageIO's value.
        for (int y = 5; y < 100; y += 10)
            for (int x = 5; x < 200; x += 10)
                for (int shift = 0; shift < 24; shift += 8)
                    assertTrue(Math.abs((read.getRGB(x, y) >> shift & 0xFF) - (drawn.getRGB(100 + x, 100 + y) >> shift & 0xFF)) < 32,
                            "(" + x + ", " + y + "): " + Integer.toHexString(drawn.getRGB(100 + x, 100 + y)) + " for " + Integer.toHexString(read.getRGB(x, y)));
    }

    /** A grey JPEG with its own (optimised) Huffman tables, tiled over a shape, reaches the PDF as ImageIO reads it. */
    @Test
    void tiledGreyJpegWithOptimisedHuffmanTablesIsSavedToPdfAsRead() throws Exception {
        BufferedImage bitmap = new BufferedImage(200, 100, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 200; x++)
                bitmap.getRaster().setSample(x, y, 0, (x - 100) * (x - 100) + 4 * (y - 50) * (y - 50) < 3600 ? 255 : (x * 7 + y * 13) % 200);
        byte[] jpeg = optimisedJpeg(bitmap);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(jpeg));
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 300, 150);
        shape.getFillFormat().setFillType(FillType.Picture);
        shape.getFillFormat().getPictureFillFormat().getPicture().setImage(pres.getImages().addImage(jpeg));
        // The test expects the PDF's image to hold one 200 x 100 tile of the picture.
        shape.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Tile);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pres.save(pdf, SaveFormat.Pdf);
        // the tile's RGB samples, inflated from the PDF's image
        String text = new String(pdf.toByteArray(), "ISO-8859-1");
        // The first image object's data starts right after "stream" and CRLF, which is 8
        // characters.
        int start = text.indexOf("stream\r\n", text.indexOf("/Subtype /Image")) + 8;
        // The data is read as deflated RGB at 3 bytes a pixel, 60000 bytes for one tile.
        byte[] drawn = new java.util.zip.InflaterInputStream(new ByteArrayInputStream(pdf.toByteArray(), start, pdf.size() - start)).readNBytes(200 * 100 * 3);
        for (int y = 5; y < 100; y += 10)
            for (int x = 5; x < 200; x += 10)
                assertTrue(Math.abs(read.getRaster().getSample(x, y, 0) - (drawn[3 * (200 * y + x)] & 0xFF)) < 32,
                        "(" + x + ", " + y + "): " + (drawn[3 * (200 * y + x)] & 0xFF) + " for " + read.getRaster().getSample(x, y, 0));
    }

    /** The bitmap as a JPEG with Huffman tables optimised for it. */
    private static byte[] optimisedJpeg(BufferedImage bitmap) throws Exception {
        // Uses the first JPEG writer ImageIO lists, with its default parameters except for the
        // Huffman tables.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        JPEGImageWriteParam param = (JPEGImageWriteParam) writer.getDefaultWriteParam();
        param.setOptimizeHuffmanTables(true);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Closing the image stream flushes it into the byte array, so toByteArray comes after the
        // try block.
        try (ImageOutputStream out = ImageIO.createImageOutputStream(jpeg)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(bitmap, null, null), param);
        }
        return jpeg.toByteArray();
    }

    /** A 40 x 20 picture, red on the left half and blue on the right, in the given format. */
    private static byte[] halves(String format) throws Exception {
        // This is the same bitmap as the first test, encoded by ImageIO in the named format.
        BufferedImage bitmap = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 20; y++)
            for (int x = 0; x < 40; x++)
                bitmap.setRGB(x, y, x < 20 ? 0xFF0000 : 0x0000FF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(bitmap, format, out);
        return out.toByteArray();
    }

    /** An EMF of 100 x 100 pixels that fills a rectangle over all of it with a green brush. */
    static byte[] emf() {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        // The fields are type 39, size 24, handle 1, solid style, colour and hatch; 0x0000FF00 is
        // green in this byte order.
        int32(records, 39, 24, 1, 0, 0x0000FF00, 0); // EMR_CREATEBRUSHINDIRECT, COLORREF 0x00BBGGRR
        int32(records, 37, 12, 1); // EMR_SELECTOBJECT
        int32(records, 43, 24, 0, 0, 99, 99); // EMR_RECTANGLE
        int32(records, 14, 20, 0, 16, 20); // EMR_EOF
        ByteArrayOutputStream emf = new ByteArrayOutputStream();
        int32(emf, 1, 88, 0, 0, 99, 99, 0, 0, 2645, 2645); // EMR_HEADER, bounds, frame in 0.01 mm
        // The total is 88 plus 80 bytes of records (24 + 12 + 24 + 20), 168 in all. There are 5
        // records counting the header, and 2 handles, because the brush takes index 1.
        int32(emf, 0x464D4520, 0x10000, 88 + records.size(), 5, 2, 0, 0, 0, 1024, 768, 270, 203);
        emf.write(records.toByteArray(), 0, records.size());
        return emf.toByteArray();
    }

    /**
     * Writes each value's low byte, then its next byte, in little-endian order.
     * ByteArrayOutputStream.write keeps only the low 8 bits, so higher bits are dropped and -1
     * becomes 0xFF 0xFF.
     */
    private static void int16(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v);
            out.write(v >> 8);
        }
    }

    /**
     * Does the same over four bytes, lowest first: 0x80000001 becomes 01 00 00 80.
     */
    private static void int32(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v);
            out.write(v >> 8);
            out.write(v >> 16);
            out.write(v >> 24);
        }
    }

    @Test
    void aPictureReplacedByAJpegIsSavedAsAJpeg() throws Exception {
        Presentation pres = new Presentation();
        IPPImage image = pres.getImages().addImage(halves("png"));
        assertEquals("image/png", image.getContentType());
        // replaceImage with JPEG bytes changes the content type from the PNG the image held
        // before.
        image.replaceImage(halves("jpg"));
        assertEquals("image/jpeg", image.getContentType());
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(5, 10, 10, 40, 20, image);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        IShape read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // The reopened picture is still JPEG, so the save follows the replaced bytes.
        assertEquals("image/jpeg", ((IPictureFrame) read).getPictureFormat().getPicture().getImage().getContentType());
    }

    /** A 16-bit DIB that counts no colours has no palette: its pixels follow the header. */
    @Test
    void sixteenBitDibInAMetafileIsDrawn() throws Exception {
        ByteArrayOutputStream dib = new ByteArrayOutputStream();
        // Header size 40, width 2 and height 2, followed by 1 plane and 16 bits a pixel.
        int32(dib, 40, 2, 2);
        int16(dib, 1, 16);
        // Compression, image size, the two resolutions, the colour count and the important-colour
        // count, all zero.
        int32(dib, 0, 0, 0, 0, 0, 0); // BI_RGB, no colour count
        // Two rows of two 2-byte pixels; each row is 4 bytes, already a multiple of 4, so no
        // padding follows.
        int16(dib, 0x7C00, 0x7C00, 0x7C00, 0x7C00); // red, 5 bits a channel
        // The 40-byte header and 8 pixel bytes make 24 words; the record's size, function and 10
        // parameters add 13, giving 37.
        int words = 13 + dib.size() / 2;
        ByteArrayOutputStream wmf = new ByteArrayOutputStream();
        int16(wmf, 0xCDD7, 0x9AC6, 0, 0, 0, 5080, 2540, 2540, 0, 0, 0xCDD7 ^ 0x9AC6 ^ 5080 ^ 2540 ^ 2540); // placeable header
        // 17 + 37 = 54 words: the 9-word header, 5 words for the window and 3 for the end, plus
        // the blit. There are no objects, and 37 is the largest record.
        int16(wmf, 1, 9, 0x300, 17 + words, 0, 0, words, 0, 0); // header
        int16(wmf, 5, 0, 0x20C, 96, 192); // META_SETWINDOWEXT
        // The parameters run in reverse: the raster operation over two words, source height 2 and
        // width 2, source origin 0, 0, then destination height 96 and width 192 at 0, 0, covering
        // the whole window.
        int16(wmf, words, 0, 0xB41, 0x20, 0xCC, 2, 2, 0, 0, 96, 192, 0, 0); // META_DIBSTRETCHBLT, SRCCOPY
        wmf.write(dib.toByteArray());
        int16(wmf, 3, 0, 0); // META_EOF
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(wmf.toByteArray()));
        // The frame's centre must show the DIB's red.
        assertEquals(0xFFFF0000, slide.getThumbnail(1f, 1f).getRGB(200, 150));
    }

    /** Stock object 1 of a metafile is the light gray brush. */
    @Test
    void metafileStockLightGrayBrushFillsLightGray() throws Exception {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        int32(records, 37, 12, 0x80000001); // EMR_SELECTOBJECT LTGRAY_BRUSH
        int32(records, 43, 24, 0, 0, 99, 99); // EMR_RECTANGLE
        int32(records, 14, 20, 0, 16, 20); // EMR_EOF
        ByteArrayOutputStream emf = new ByteArrayOutputStream();
        int32(emf, 1, 88, 0, 0, 99, 99, 0, 0, 2645, 2645); // EMR_HEADER, bounds, frame in 0.01 mm
        // 88 + 56 bytes of records (12 + 24 + 20), 4 records counting the header, and 1 handle
        // because no object is created.
        int32(emf, 0x464D4520, 0x10000, 88 + records.size(), 4, 1, 0, 0, 0, 1024, 768, 270, 203);
        emf.write(records.toByteArray(), 0, records.size());
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 100, 100, pres.getImages().addImage(emf.toByteArray()));
        // 0xC0C0C0 is the light grey expected at the frame's centre.
        assertEquals(0xFFC0C0C0, slide.getThumbnail(1f, 1f).getRGB(150, 150));
    }

    /** A WMF with no placeable header that restores a state it never saved is still added and drawn. */
    @Test
    void metafileRestoringAnUnsavedStateIsAddedAndDrawn() throws Exception {
        ByteArrayOutputStream wmf = new ByteArrayOutputStream();
        // There is no placeable key, so the file starts with the standard header; the 39 words are
        // 9 + 5 + 4 + 7 + 4 + 7 + 3.
        int16(wmf, 1, 9, 0x300, 39, 0, 1, 7, 0, 0); // header: 39 words, one object
        int16(wmf, 5, 0, 0x20C, 96, 192); // META_SETWINDOWEXT
        // int16 writes -1 as 0xFFFF.
        int16(wmf, 4, 0, 0x127, -1); // META_RESTOREDC -1, with no META_SAVEDC before it
        int16(wmf, 7, 0, 0x2FC, 0, 0xFF, 0, 0); // META_CREATEBRUSHINDIRECT, red
        int16(wmf, 4, 0, 0x12D, 0); // META_SELECTOBJECT
        int16(wmf, 7, 0, 0x41B, 96, 192, 0, 0); // META_RECTANGLE over the window
        int16(wmf, 3, 0, 0); // META_EOF
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addPictureFrame(5, 100, 100, 200, 100, pres.getImages().addImage(wmf.toByteArray()));
        // Red at the centre shows that the records after the unmatched restore were still played.
        assertEquals(0xFFFF0000, slide.getThumbnail(1f, 1f).getRGB(200, 150));
    }
}
