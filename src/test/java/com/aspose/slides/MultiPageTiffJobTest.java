package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import org.junit.jupiter.api.Test;

class MultiPageTiffJobTest {

    @Test
    void eachSlideBecomesOneTiffPageAtNinetySixDpi() throws Exception {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello TIFF");
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Tiff, new TiffOptions());

        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        assertEquals(2, reader.getNumImages(true));
        // A 720 x 540 pt slide at 96 dpi.
        BufferedImage page = reader.read(0);
        assertEquals(960, page.getWidth());
        assertEquals(720, page.getHeight());
        assertEquals(960, reader.read(1).getWidth());
        // The rectangle (50, 50 pt) is filled, the page corner is not.
        assertEquals(0xFFFFFFFF, page.getRGB(5, 5));
        assertEquals(false, page.getRGB(100, 150) == 0xFFFFFFFF, "the shape is drawn");
    }
}
