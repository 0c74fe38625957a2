/*
 * Feeds small SVG documents to SvgImage and checks the two ways a presentation takes them in.
 * addGroupShape turns the SVG elements into slide shapes placed inside the given frame. addImage
 * rasters the SVG into a bitmap, whose pixels are read back through ImageIO. The first test also
 * draws a slide thumbnail, then saves and reopens the presentation as PPTX to confirm the SVG
 * source is kept with the picture. For these documents, bitmap pixels are 3/4 of the SVG's user
 * units, so sample points are scaled from the SVG geometry.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class SvgImagesJobTest {

    /** A red square on the left half and a blue circle on the right half. */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 200 100\">"
            + "<rect x=\"0\" y=\"0\" width=\"100\" height=\"100\" fill=\"#ff0000\"/>"
            + "<circle cx=\"150\" cy=\"50\" r=\"40\" fill=\"#0000ff\"/></svg>";

    @Test
    void importsRendersAndKeepsSvg() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The 200 x 100 viewBox maps one to one onto the 200 x 100 frame at (100, 100), so each
        // shape lands at its SVG position plus 100 on both axes.
        IGroupShape group = slide.getShapes().addGroupShape(new SvgImage(SVG.getBytes(StandardCharsets.UTF_8)), 100, 100, 200, 100);
        assertEquals(2, group.getShapes().size());
        IShape square = group.getShapes().get_Item(0);
        IShape circle = group.getShapes().get_Item(1);
        assertEquals(100f, square.getX());
        assertEquals(100f, square.getY());
        assertEquals(100f, square.getWidth());
        assertEquals(100f, square.getHeight());
        // The circle's centre (150, 50) and radius 40 give a bounding box from 110 to 190 across
        // and 10 to 90 down, hence 100 + 110 = 210, 100 + 10 = 110, and a size of 2 × 40 = 80.
        assertEquals(210f, circle.getX());
        assertEquals(110f, circle.getY());
        assertEquals(80f, circle.getWidth(), 0.01f);
        assertEquals(80f, circle.getHeight(), 0.01f);
        assertEquals(Color.RED, square.getFillFormat().getSolidFillColor().getColor());
        assertEquals(Color.BLUE, circle.getFillFormat().getSolidFillColor().getColor());

        // This picture uses the String constructor; the frame at (350, 300) repeats the same 200 x
        // 100 layout beside the group, so the thumbnail shows the converted shapes and the raster
        // side by side.
        IPPImage image = pres.getImages().addImage(new SvgImage(SVG));
        slide.getShapes().addPictureFrame(5, 350, 300, 200, 100, image);
        // At scale 1, each thumbnail pixel is one slide point. (150, 150) and (250, 150) fall in
        // the group's square and circle, and (400, 350) and (500, 350) fall in the picture's.
        BufferedImage page = slide.getThumbnail(1f, 1f);
        assertEquals(0xFFFF0000, page.getRGB(150, 150));
        assertEquals(0xFF0000FF, page.getRGB(250, 150));
        assertEquals(0xFFFF0000, page.getRGB(400, 350));
        assertEquals(0xFF0000FF, page.getRGB(500, 350));
        // (465, 313) lies inside the circle's bounding box, which starts at (460, 310), but it is
        // 35 across and 37 up from the centre (500, 350). That is about 51 units away, beyond the
        // radius of 40, so the white slide shows through.
        assertEquals(0xFFFFFFFF, page.getRGB(465, 313), "the circle's bounding corner stays empty");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        // The saved bytes are read into a new Presentation, so these checks see only what the PPTX
        // keeps: the group's two shapes and the picture's exact SVG text.
        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        assertEquals(2, ((IGroupShape) read.get_Item(0)).getShapes().size());
        ISvgImage svg = ((IPictureFrame) read.get_Item(1)).getPictureFormat().getPicture().getImage().getSvgImage();
        assertNotNull(svg, "the svgBlip extension is read back");
        assertEquals(SVG, svg.getSvgContent());
    }

    @Test
    void rastersAnSvgInInchesWhole() throws Exception {
        // A rect fills the top-left quarter of the 192 x 96 viewBox, a path moved by a transform
        // the bottom-right one; 2 x 1 inch and the viewBox alone give the same 144 x 72 bitmap.
        String content = " viewBox=\"0 0 192 96\"><rect x=\"0\" y=\"0\" width=\"96\" height=\"48\" fill=\"#ff0000\"/>"
                + "<g transform=\"matrix(1, 0, 0, 1, 96, 48)\"><path d=\"M0,0 L96,0 L96,48 L0,48 Z\" fill=\"#0000ff\"/></g></svg>";
        Presentation pres = new Presentation();
        for (String root : new String[] { "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"2in\" height=\"1in\"",
                "<svg xmlns=\"http://www.w3.org/2000/svg\"" }) {
            // With width and height set, 2in x 1in at 72 units per inch gives 144 x 72. With only
            // the viewBox, 192 × 3/4 = 144 and 96 × 3/4 = 72.
            IPPImage image = pres.getImages().addImage(new SvgImage(root + content));
            BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(image.getBinaryData()));
            assertEquals(144, bitmap.getWidth());
            assertEquals(72, bitmap.getHeight());
            // The rect covers pixels 0..72 across and 0..36 down, so (36, 18) is its centre. The
            // translated path covers 72..144 by 36..72. (74, 38) is just inside its top-left
            // corner, and (142, 70) is two pixels in from the bitmap's far corner.
            assertEquals(0xFFFF0000, bitmap.getRGB(36, 18));
            assertEquals(0xFF0000FF, bitmap.getRGB(74, 38));
            assertEquals(0xFF0000FF, bitmap.getRGB(142, 70), "the bottom-right corner is drawn, not cut off");
        }
    }

    @Test
    void polygonPointsAreUserUnitsLikeTheOtherShapes() throws Exception {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 200 100\">"
                + "<polygon points=\"100,0 200,0 200,100 100,100\" fill=\"#0000ff\"/></svg>";
        IGroupShape group = new Presentation().getSlides().get_Item(0).getShapes()
                .addGroupShape(new SvgImage(svg.getBytes(StandardCharsets.UTF_8)), 100, 100, 200, 100);
        // The right half of the picture, as a rect there would be (it was 4/3 too large).
        IShape polygon = group.getShapes().get_Item(0);
        // The points span x 100..200 in a viewBox drawn one to one into the frame at (100, 100).
        // So x = 100 + 100 = 200, and the width and height are both 100.
        assertEquals(200f, polygon.getX(), 0.01f);
        assertEquals(100f, polygon.getWidth(), 0.01f);
        assertEquals(100f, polygon.getHeight(), 0.01f);
    }

    @Test
    void gradientFillIsDrawnWithItsStopColors() throws Exception {
        // the stops' colors reach the brush (the shape was drawn transparent)
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\"><defs><linearGradient id=\"g\">"
                + "<stop offset=\"0\" stop-color=\"#ff0000\"/><stop offset=\"1\" stop-color=\"#0000ff\"/></linearGradient></defs>"
                + "<rect width=\"200\" height=\"100\" fill=\"url(#g)\"/></svg>";
        // Without a viewBox, the 200 x 100 document rasters to 150 x 75 pixels. x 2 and x 147 at
        // row 37 sit near the two ends of the gradient's default left-to-right run, where the
        // colour is close to the first and last stop.
        BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(new Presentation().getImages().addImage(new SvgImage(svg)).getBinaryData()));
        Color left = new Color(bitmap.getRGB(2, 37), true);
        Color right = new Color(bitmap.getRGB(147, 37), true);
        // Alpha 255 shows the rect is filled opaquely. The bounds of 240 and 15 leave room for the
        // slight blend the gradient has already made two pixels in from each edge.
        assertEquals(255, left.getAlpha());
        assertTrue(left.getRed() > 240 && left.getBlue() < 15, left.toString());
        assertTrue(right.getBlue() > 240 && right.getRed() < 15, right.toString());
    }

    @Test
    void hiddenTextIsSkippedOnImport() throws Exception {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 200 100\">"
                + "<text x=\"10\" y=\"20\" display=\"none\">Hidden</text>"
                + "<rect x=\"0\" y=\"0\" width=\"100\" height=\"100\" fill=\"#ff0000\"/></svg>";
        IGroupShape group = new Presentation().getSlides().get_Item(0).getShapes()
                .addGroupShape(new SvgImage(svg.getBytes(StandardCharsets.UTF_8)), 100, 100, 200, 100);
        // Only the square; the hidden text's words are not laid out.
        assertEquals(1, group.getShapes().size());
    }

    @Test
    void sliceAfterTheAlignFillsTheViewport() throws Exception {
        // "xMinYMin slice" scales the square viewBox by the larger factor (it was read as meet).
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 100 100\""
                + " preserveAspectRatio=\"xMinYMin slice\"><rect x=\"0\" y=\"0\" width=\"100\" height=\"100\" fill=\"#ff0000\"/></svg>";
        IShape square = new Presentation().getSlides().get_Item(0).getShapes()
                .addGroupShape(new SvgImage(svg.getBytes(StandardCharsets.UTF_8)), 100, 100, 200, 100).getShapes().get_Item(0);
        // A 100 x 100 viewBox in a 200 x 100 viewport scales by 2 across and 1 down. slice takes
        // the larger factor, 2, so the square becomes 200 x 200 and overflows the frame downward;
        // meet would take 1 and give 100 x 100.
        assertEquals(200f, square.getWidth(), 0.01f);
        assertEquals(200f, square.getHeight(), 0.01f);
    }

    @Test
    void thinRedStrokeIsStillDrawn() throws Exception {
        // A 1-unit line drawn at 3/4 scale fades by alpha; the alpha was taken from the blue channel.
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 200 100\">"
                + "<path d=\"M0,50 L200,50\" stroke=\"#ff0000\" stroke-width=\"1\"/></svg>";
        BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(new Presentation().getImages().addImage(new SvgImage(svg)).getBinaryData()));
        int alpha = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // The line at y 50 lands at pixel row 37.5 and is 0.75 pixels thick, so its coverage
            // spreads over neighbouring rows. The loop keeps the highest alpha, the top byte taken
            // unsigned by >>> 24, in column 75 rather than testing one row.
            alpha = Math.max(alpha, bitmap.getRGB(75, y) >>> 24);
        }
        assertTrue(alpha > 128, "alpha " + alpha);
    }

    @Test
    void zeroRadiusArcIsDrawnAsALine() throws Exception {
        // An arc with rx 0 is a straight line, so the path is a triangle (its points were NaN).
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\" viewBox=\"0 0 200 100\">"
                + "<path d=\"M0,0 A0,20 0 0 1 200,100 L0,100 Z\" fill=\"#0000ff\"/></svg>";
        BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(new Presentation().getImages().addImage(new SvgImage(svg)).getBinaryData()));
        // Pixel (30, 60) is user point (40, 80), below the diagonal from (0,0) to (200,100), whose
        // y at x 40 is 20, so it lies inside the triangle. Pixel (120, 15) is (160, 20), above the
        // diagonal's 80 there, so nothing covers it and its alpha is 0.
        assertEquals(0xFF0000FF, bitmap.getRGB(30, 60));
        assertEquals(0, bitmap.getRGB(120, 15) >>> 24);
    }

    @Test
    void stopOffsetsInPercentAreRead() throws Exception {
        // "0%" and "100%" are read as 0 and 1 (the image was not created).
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\"><defs><linearGradient id=\"g\">"
                + "<stop offset=\"0%\" stop-color=\"#ff0000\"/><stop offset=\"100%\" stop-color=\"#0000ff\"/></linearGradient></defs>"
                + "<rect width=\"200\" height=\"100\" fill=\"url(#g)\"/></svg>";
        // These are the same sample points as the plain-number gradient: near each end of the 150
        // x 75 bitmap at mid height.
        BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(new Presentation().getImages().addImage(new SvgImage(svg)).getBinaryData()));
        Color left = new Color(bitmap.getRGB(2, 37), true);
        Color right = new Color(bitmap.getRGB(147, 37), true);
        assertTrue(left.getRed() > 240 && left.getBlue() < 15, left.toString());
        assertTrue(right.getBlue() > 240 && right.getRed() < 15, right.toString());
    }

    @Test
    void radialGradientOnAShapeWithAStrokeWidthInPixels() throws Exception {
        // stroke-width "2px" is a length with a unit (the image was not created).
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"100\"><defs><radialGradient id=\"g\">"
                + "<stop offset=\"0\" stop-color=\"#ff0000\"/><stop offset=\"1\" stop-color=\"#0000ff\"/></radialGradient></defs>"
                + "<rect width=\"200\" height=\"100\" fill=\"url(#g)\" stroke=\"#000000\" stroke-width=\"2px\"/></svg>";
        BufferedImage bitmap = javax.imageio.ImageIO.read(new ByteArrayInputStream(new Presentation().getImages().addImage(new SvgImage(svg)).getBinaryData()));
        // (75, 37) is the centre of the 150 x 75 bitmap, where a radial gradient with its default
        // centre shows its first stop. The bounds of 200 and 55 allow some blending toward the
        // second stop.
        Color center = new Color(bitmap.getRGB(75, 37), true);
        assertTrue(center.getRed() > 200 && center.getBlue() < 55, center.toString());
    }
}
