package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class PdfImportJobTest {

    @Test
    void pagesOfAnExportedPdfComeBackAsSlidesWithTextShapesAndPictures() throws Exception {
        Presentation source = new Presentation();
        ISlide first = source.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Hello PDF");
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        red.setRGB(0, 0, 8, 8, new int[64], 0, 8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        ISlide second = source.getSlides().addEmptySlide(first.getLayoutSlide());
        second.getShapes().addPictureFrame(5, 100, 200, 80, 40, source.getImages().addImage(png.toByteArray()));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        source.save(pdf, SaveFormat.Pdf);

        Presentation target = new Presentation();
        ISlide[] added = target.getSlides().addFromPdf(new ByteArrayInputStream(pdf.toByteArray()));
        assertEquals(2, added.length);
        assertEquals(3, target.getSlides().size());
        assertEquals(720f, ((SlideSize) target.getSlideSize()).getSize().getWidth(), 0.01f);
        assertEquals(540f, ((SlideSize) target.getSlideSize()).getSize().getHeight(), 0.01f);

        // Page 1: the filled rectangle comes back as a picture at its place, the text as text
        // boxes inside it.
        StringBuilder text = new StringBuilder();
        IShapeCollection shapes = added[0].getShapes();
        int pictures = 0;
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IPictureFrame) {
                pictures++;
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
}
