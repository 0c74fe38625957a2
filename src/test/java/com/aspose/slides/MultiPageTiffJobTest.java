/*
 * Saves presentations as TIFF and reads the result back with ImageIO. Each slide must become one
 * page at 96 dpi. One test checks the page count, the pixel size and a few sample pixels. The
 * other checks the resolution in the image metadata.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import org.junit.jupiter.api.Test;

class MultiPageTiffJobTest {

    @Test
    void eachSlideBecomesOneTiffPageAtNinetySixDpi() throws Exception {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello TIFF");
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first slide holds a rectangle with text; the added second slide is empty, giving two
        // pages.
        presentation.save(out, SaveFormat.Tiff, new TiffOptions());

        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        // Passing true makes the reader scan the whole stream, so every page is counted.
        assertEquals(2, reader.getNumImages(true));
        // A 720 x 540 pt slide at 96 dpi.
        BufferedImage page = reader.read(0);
        // 720 pt × 96 / 72 = 960 px wide, and 540 pt × 96 / 72 = 720 px high.
        assertEquals(960, page.getWidth());
        assertEquals(720, page.getHeight());
        assertEquals(960, reader.read(1).getWidth());
        // The rectangle (50, 50 pt) is filled, the page corner is not.
        assertEquals(0xFFFFFFFF, page.getRGB(5, 5));
        // Pixel (100, 150) is (75, 112.5) pt, inside the rectangle spanning 50–350 pt across and
        // 50–150 pt down.
        assertEquals(false, page.getRGB(100, 150) == 0xFFFFFFFF, "the shape is drawn");
    }

    @Test
    void tiffResolutionIsTheNinetySixDpiThePagesAreDrawnAt() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, SaveFormat.Tiff, new TiffOptions());

        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        // The standard metadata format gives pixel size in millimetres, independent of the TIFF
        // tag encoding.
        IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(0).getAsTree("javax_imageio_1.0");
        // Millimetres per pixel: 25.4 / 96, not the 25.4 / 240 of a 4-inch-wide page.
        IIOMetadataNode size = (IIOMetadataNode) tree.getElementsByTagName("HorizontalPixelSize").item(0);
        // 25.4 / 96 ≈ 0.2646 mm, so the 0.001 tolerance rules out the 25.4 / 240 ≈ 0.106 of the
        // wrong resolution.
        assertEquals(25.4 / 96, Double.parseDouble(size.getAttribute("value")), 0.001);
    }
}
