/*
 * Renders presentations to animated GIF through save with GifOptions, then reads the result back
 * with ImageIO to check frame count, frame size, pixel colours and per-frame delays. Two static
 * helpers build the shared inputs: a two-colour PNG, and a one-slide deck holding a rectangle with
 * text, a line and that PNG as a picture. Html5JobTest reuses the deck helper. The transition
 * tests set a slide's transition type and a transition frame rate, then sample pixels of
 * particular frames, so they rely on the number of frames produced per transition.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import org.junit.jupiter.api.Test;

class GifJobTest {

    /** A 20 x 10 PNG, red on the left half and blue on the right. */
    static byte[] twoColourPng() throws Exception {
        // TYPE_INT_RGB has no alpha, so the written colours are exact; columns x < 10 are red.
        BufferedImage img = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++)
            for (int y = 0; y < 10; y++)
                img.setRGB(x, y, x < 10 ? 0xFF0000 : 0x0000FF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One slide with a rectangle holding text, a line and a picture. */
    static Presentation presentationWithShapes() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 50, 50, 200, 100); // rectangle
        rect.addTextFrame("Hello job");
        // A height of 0 makes the line run horizontally from (50, 200) to (350, 200).
        slide.getShapes().addAutoShape(1, 50, 200, 300, 0); // line
        IPPImage image = pres.getImages().addImage(twoColourPng());
        // The 100 x 50 frame at x 300 shows the 20 x 10 image scaled 5 times, so its red half
        // covers slide x 300..350.
        slide.getShapes().addPictureFrame(5, 300, 50, 100, 50, image);
        return pres;
    }

    @Test
    void writesOneFrameOfTheFrameSizePerSlide() throws Exception {
        Presentation pres = presentationWithShapes();
        // A second, empty slide, so the output must hold two frames.
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(360, 270));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The LZW encoder once never left its probe loop on a hash collision.
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> pres.save(out, SaveFormat.Gif, options));

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        // getNumImages(true) scans the whole stream to count frames; here the two slides must give
        // exactly two.
        assertEquals(2, reader.getNumImages(true));
        BufferedImage first = reader.read(0);
        assertEquals(360, first.getWidth());
        assertEquals(270, first.getHeight());
        // The picture's left half (slide x 300..350, y 50..100) is red, at half scale.
        int rgb = first.getRGB(162, 37) & 0xFFFFFF;
        assertEquals(0xFF, rgb >> 16, "red channel of the picture");
        assertEquals(0, rgb & 0xFF, "blue channel of the picture");
    }

    @Test
    void fadeTransitionDarkensThePreviousSlideTowardsBlack() throws Exception {
        Presentation pres = presentationWithShapes();
        ISlide second = pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        ((SlideShowTransition) second.getSlideShowTransition()).setType(9); // fade through black
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(200, 150));
        // At 10 frames per second the transition spreads over several frames, which the frames > 2
        // check relies on.
        options.setTransitionFps(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Gif, options);

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        int frames = reader.getNumImages(true);
        assertTrue(frames > 2, "transition frames: " + frames);
        // Inside the rectangle every frame up to black is the rectangle's colour scaled down: the
        // transparent start of the cover (white with alpha 0) must not lighten it.
        int rect = reader.read(0).getRGB(30, 20);
        for (int i = 1; i < frames; i++) {
            int rgb = reader.read(i).getRGB(30, 20) & 0xFFFFFF;
            // Reaching pure black ends the test with success; any lighter channel before that
            // fails it, and never reaching black throws below.
            if (rgb == 0)
                return;
            for (int shift = 0; shift <= 16; shift += 8)
                assertTrue(((rgb >> shift) & 0xFF) <= ((rect >> shift) & 0xFF), "frame " + i + ": " + Integer.toHexString(rgb));
        }
        throw new AssertionError("no frame reaches black");
    }
    @Test
    void aSplitTransitionOnTheFirstSlideOpensWithoutAPreviousFrame() throws Exception {
        Presentation pres = presentationWithShapes();
        ((SlideShowTransition) pres.getSlides().get_Item(0).getSlideShowTransition()).setType(16); // split
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(80, 60));
        options.setTransitionFps(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Gif, options);

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        assertTrue(reader.getNumImages(true) > 1, "transition frames before the slide");
    }

    @Test
    void anOutwardZoomFadesTheNewSlideInFromBlack() throws Exception {
        // A default deck with no shapes on either slide, so any grey in the frames comes from the
        // fade.
        Presentation pres = new Presentation();
        ISlide second = pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        second.getSlideShowTransition().setType(21); // zoom, outward by default
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(80, 60));
        options.setTransitionFps(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Gif, options);

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        // Frame 3 is halfway: the white slide is half faded in, grey rather than white.
        int red = (reader.read(3).getRGB(40, 30) >> 16) & 0xFF;
        // The bounds 0x40..0xC0 accept a band around the midpoint 0x80 rather than one exact
        // value.
        assertTrue(red > 0x40 && red < 0xC0, "red channel halfway: " + red);
    }

    @Test
    void wipesAndRevealsShowTheSlideBeingLeftWhereNotYetRevealed() throws Exception {
        Presentation pres = new Presentation();
        IBackground background = pres.getSlides().get_Item(0).getBackground();
        background.setType(BackgroundType.OwnBackground);
        background.getFillFormat().setFillType(FillType.Solid);
        // Only the first slide is red, so red at a pixel means the slide being left is still
        // showing.
        background.getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);
        ISlide second = pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(80, 60));
        options.setTransitionFps(10);
        // The same second slide is reused, and only its transition type changes between saves.
        for (int type : new int[] { 20, 17, 3, 7 }) { // wipe, strips, circle, diamond
            second.getSlideShowTransition().setType(type);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Gif, options);
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
            // Frame 1 reveals nothing yet: it showed the canvas (black), not the red slide.
            assertEquals(0xFF0000, reader.read(1).getRGB(70, 50) & 0xFFFFFF, "type " + type);
        }
    }

    @Test
    void transitionFramesLastAsLongAsTheTransition() throws Exception {
        Presentation pres = new Presentation();
        ISlide second = pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        second.getSlideShowTransition().setType(16); // split, fast: 400 ms
        GifOptions options = new GifOptions();
        options.setFrameSize(new Dimension(80, 60));
        // A rate of 7 and a rate of 0 are both tried, so the total must not depend on the frame
        // rate chosen.
        for (int fps : new int[] { 7, 0 }) {
            options.setTransitionFps(fps);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Gif, options);
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
            // GIF delays are stored per frame in hundredths of a second, so summing every frame's
            // delayTime gives the animation's length.
            int centiseconds = 0;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                // The delay is read from the GraphicControlExtension node of the standard GIF
                // image metadata tree.
                centiseconds += Integer.parseInt(((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
            }
            // two slides of the default 1000 ms and the transition between them
            assertEquals(240, centiseconds, "fps " + fps);
        }
    }
}
