/*
 * Checks XAML export. Each test builds a presentation and gives XamlOptions an output saver that
 * stores every written file in a map keyed by its path. It then saves, parses a page with
 * SvgJobTest.parse and inspects elements in the WPF namespace. Each slide becomes its own
 * Slide_N.xaml entry, and pictures are separate entries whose key the Image element's Source
 * attribute must equal. A presentation loaded from a file puts all entries under a folder named
 * after that file. The cases cover page and shape geometry, gradient text, lines and rectangles
 * inside groups, and a shape name containing an ampersand.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class XamlJobTest {

    /**
     * getElementsByTagNameNS matches only elements in this namespace, so every lookup below also
     * checks that the exporter put its elements in it.
     */
    private static final String WPF = "http://schemas.microsoft.com/winfx/2006/xaml/presentation";

    @Test
    void savesOnePagePerSlideAndThePictures() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        XamlOptions options = new XamlOptions();
        // LinkedHashMap keeps the order in which the saver was called, so the key list printed in
        // failure messages shows the files in the order they were written.
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);

        byte[] page = files.get("Slide_1.xaml");
        // The message lists every saved path, so a failure shows which names were produced
        // instead.
        assertNotNull(page, files.keySet().toString());
        Document xaml = SvgJobTest.parse(page);
        Element root = xaml.getDocumentElement();
        assertEquals("Page", root.getLocalName());
        assertEquals(WPF, root.getNamespaceURI());
        assertEquals("720", root.getAttribute("Width"));
        assertEquals("540", root.getAttribute("Height"));

        Element rect = (Element) xaml.getElementsByTagNameNS(WPF, "Rectangle").item(0);
        // Margin carries the shape's left and top offset as one "x, y" string with a comma and a
        // space, and the exact text is compared.
        assertEquals("50, 50", rect.getAttribute("Margin"));
        assertEquals("200", rect.getAttribute("Width"));
        assertEquals("100", rect.getAttribute("Height"));
        assertEquals("Hello job", ((Element) xaml.getElementsByTagNameNS(WPF, "Run").item(0)).getAttribute("Text"));

        // The Image element names the picture file the saver received.
        Element image = (Element) xaml.getElementsByTagNameNS(WPF, "Image").item(0);
        assertEquals("100", image.getAttribute("Width"));
        // The Source attribute is used directly as a map key, so it must be exactly the path the
        // saver received, with no prefix or URI form.
        byte[] png = files.get(image.getAttribute("Source"));
        assertNotNull(png, files.keySet().toString());
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(png));
        // The decoded file is 20 by 10 pixels while the element above is 100 wide, so the
        // element's display size and the stored picture's pixel size are checked separately.
        assertEquals(20, picture.getWidth());
        assertEquals(10, picture.getHeight());
    }

    @Test
    void gradientFilledTextIsWrittenWithoutAForeground() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        shape.addTextFrame("Shade");
        // Only the first portion of the first paragraph gets a gradient fill type, and no gradient
        // stops are set.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().setFillType(FillType.Gradient);
        XamlOptions options = new XamlOptions();
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);

        // As a shape's gradient fill, the text's names no solid color.
        Element run = (Element) SvgJobTest.parse(files.get("Slide_1.xaml")).getElementsByTagNameNS(WPF, "Run").item(0);
        assertEquals("Shade", run.getAttribute("Text"));
        // The test requires the Foreground attribute to be absent, not merely set to some neutral
        // color.
        assertFalse(run.hasAttribute("Foreground"));
    }

    @Test
    void aPresentationFromAFileWritesEachPageBesideItsPictures() throws Exception {
        Presentation made = GifJobTest.presentationWithShapes();
        made.getSlides().get_Item(0).getShapes().addTable(400, 300, new double[] {80, 80}, new double[] {30});
        // The presentation is saved to a real temp path and reopened from it, so the loaded
        // presentation has a file name that the export uses for its folder.
        java.nio.file.Path file = java.nio.file.Files.createTempFile("deck", ".pptx");
        made.save(file.toString(), SaveFormat.Pptx);
        Presentation pres = new Presentation(file.toString());
        XamlOptions options = new XamlOptions();
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);
        // The temp file is deleted before the assertions, so everything checked below comes only
        // from the map the saver filled.
        java.nio.file.Files.delete(file);

        // The files sit in one folder named after the presentation file, extension kept.
        String folder = file.getFileName().toString() + java.io.File.separator;
        byte[] page = files.get(folder + "Slide_1.xaml");
        assertNotNull(page, files.keySet().toString());
        org.w3c.dom.NodeList images = SvgJobTest.parse(page).getElementsByTagNameNS(WPF, "Image");
        assertEquals(2, images.getLength()); // the picture and the table
        for (int i = 0; i < images.getLength(); i++) {
            String source = ((Element) images.item(i)).getAttribute("Source");
            // Each Source value is relative to the page, and it resolves only after the folder
            // prefix is added in front of it.
            assertNotNull(files.get(folder + source), source + " in " + files.keySet());
        }
    }

    @Test
    void aLineEndsAtItsStartPlusItsSize() throws Exception {
        Presentation pres = new Presentation();
        // A slide's own line is not written; one in a group is.
        pres.getSlides().get_Item(0).getShapes().addGroupShape().getShapes().addAutoShape(1, 100, 50, 200, 80);
        XamlOptions options = new XamlOptions();
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);

        Element line = (Element) SvgJobTest.parse(files.get("Slide_1.xaml")).getElementsByTagNameNS(WPF, "Line").item(0);
        // The line's end is its start plus its size: X2 = 100 + 200 = 300 and Y2 = 50 + 80 = 130,
        // with X1 and Y1 taken straight from the position.
        assertEquals("100", line.getAttribute("X1"));
        assertEquals("50", line.getAttribute("Y1"));
        assertEquals("300", line.getAttribute("X2"));
        assertEquals("130", line.getAttribute("Y2"));
    }

    @Test
    void aRectangleInAGroupIsWrittenOnce() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addGroupShape().getShapes().addAutoShape(5, 100, 50, 200, 80);
        XamlOptions options = new XamlOptions();
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);

        // Exactly one Rectangle must appear, so a second copy emitted by walking both the group
        // and its child would fail the test.
        assertEquals(1, SvgJobTest.parse(files.get("Slide_1.xaml")).getElementsByTagNameNS(WPF, "Rectangle").getLength());
    }

    @Test
    void aPictureNamedWithAnAmpersandStillGivesAPageThatParses() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        // An ampersand must be escaped in the XML, and parse would throw if it were written raw.
        pres.getSlides().get_Item(0).getShapes().get_Item(2).setName("Tom & Jerry");
        XamlOptions options = new XamlOptions();
        Map<String, byte[]> files = new LinkedHashMap<>();
        options.setOutputSaver((path, data) -> files.put(path, data));
        pres.save(options);

        Element image = (Element) SvgJobTest.parse(files.get("Slide_1.xaml")).getElementsByTagNameNS(WPF, "Image").item(0);
        // The parser turns the escaped entity back into "&", so the saver's key must match the
        // unescaped name.
        assertNotNull(files.get(image.getAttribute("Source")), image.getAttribute("Source") + " in " + files.keySet());
    }
}
