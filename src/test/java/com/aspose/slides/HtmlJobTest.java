/*
 * Saves presentations as HTML into memory and checks the output in two ways. It parses the output
 * as XML with SvgJobTest.parse to inspect the slide blocks, their SVG images and the title. It
 * also searches the raw text for the base64 JPEG data and the responsive-layout padding rule. Each
 * test builds its own presentation and HtmlOptions, so no state passes between them.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class HtmlJobTest {

    @Test
    void writesOneSlideBlockWithTheSlideAsSvg() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        // A second, empty slide on the first slide's layout makes two slide blocks, so the ids
        // show the numbering past the first slide.
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html, new HtmlOptions());

        // The document is well-formed markup: one div per slide, numbered from 1, each holding
        // the slide's SVG image.
        Document html = SvgJobTest.parse(out.toByteArray());
        NodeList divs = html.getElementsByTagName("div");
        assertEquals(2, divs.getLength());
        assertEquals("slide-1", ((Element) divs.item(0)).getAttribute("id"));
        assertEquals("slide-2", ((Element) divs.item(1)).getAttribute("id"));
        // The SVG elements are matched by their namespace; one per slide gives two.
        NodeList svgs = html.getElementsByTagNameNS("http://www.w3.org/2000/svg", "svg");
        assertEquals(2, svgs.getLength());
        assertEquals("Hello job", html.getElementsByTagNameNS("http://www.w3.org/2000/svg", "text").item(0).getTextContent());
    }

    @Test
    void croppedJpegPictureIsWrittenWithTheHtmlPictureSettings() throws Exception {
        // A fixed seed makes the noise the same on every run, and noise compresses poorly, so the
        // JPEG quality shows plainly in the encoded size.
        BufferedImage noise = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 200; x++)
                noise.setRGB(x, y, random.nextInt(0xFFFFFF));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(noise, "jpg", jpeg);

        // Holds the base64 length of the written picture at quality 10, then at quality 95.
        int[] written = new int[2];
        for (int i = 0; i < 2; i++) {
            Presentation pres = new Presentation();
            IPictureFrame frame = pres.getSlides().get_Item(0).getShapes().addPictureFrame(5, 50, 50, 200, 100,
                    pres.getImages().addImage(jpeg.toByteArray()));
            frame.getPictureFormat().setCropLeft(25);
            frame.getPictureFormat().setDpi(-1); // as read from a file that gives no dpi
            HtmlOptions options = new HtmlOptions();
            // With part of the picture cropped and cropped areas deleted, the written picture is
            // not the added bytes, so its size depends on the options' quality.
            options.setDeletePicturesCroppedAreas(true);
            options.setJpegQuality((byte) (i == 0 ? 10 : 95));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Html, options);
            // The cropped picture is encoded anew, as JPEG at the options' quality.
            Matcher data = Pattern.compile("data:image/jpeg;base64,([A-Za-z0-9+/=]+)").matcher(out.toString("UTF-8"));
            assertTrue(data.find());
            written[i] = data.group(1).length();
        }
        // The quality-10 picture must take under a third of the characters of the quality-95 one.
        assertTrue(written[0] * 3 < written[1], written[0] + " vs " + written[1]);
    }

    @Test
    void latinLettersOfTheTitleAreWrittenAsCharacterReferences() throws Exception {
        Presentation pres = new Presentation();
        // The é lies outside ASCII; the XML parse turns character references back into the letter,
        // so the title compares equal to the original string.
        pres.getDocumentProperties().setTitle("Caf\u00e9");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html, new HtmlOptions());

        Document html = SvgJobTest.parse(out.toByteArray());
        assertEquals("Caf\u00e9", html.getElementsByTagName("title").item(0).getTextContent());
    }

    @Test
    void eachExportTakesTheResponsiveLayoutOfItsOwnOptions() throws Exception {
        // a shared formatter kept the layout of whichever export came first
        for (boolean responsive : new boolean[] {false, true, false}) {
            HtmlOptions options = new HtmlOptions();
            options.setSvgResponsiveLayout(responsive);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new Presentation().save(out, SaveFormat.Html, options);
            // The responsive layout is detected only by the "padding-top: 75%" rule in the output
            // text.
            assertEquals(responsive, out.toString("UTF-8").contains("padding-top: 75%"), "responsive " + responsive);
        }
    }
}
