/*
 * Exports presentations to single-page HTML5 and checks the markup with string searches and
 * regular expressions. It covers shape boxes, text styles, embedded pictures, shape ids, animation
 * and transition attributes, and slide layout. Several tests first round-trip through PPT or PPTX,
 * or edit a saved PPTX as a zip, so the HTML5 writer sees what the readers produce. One test
 * drives WebDocument with a stub template engine and an output saver. Another also renders
 * thumbnails and saves XAML into a map of files.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.ReflectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Html5JobTest {

    @Test
    void writesSlideWithTextShapeAndEmbeddedPicture() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);

        assertTrue(html.trim().startsWith("<!DOCTYPE html>"));
        // The pattern stops after class="slide, so other class names on the block still match.
        assertTrue(html.contains("<div id=\"slide-1\" class=\"slide"), "slide block");
        // The rectangle at its place and size, its text with the font's name.
        assertTrue(html.contains("left: 50px; top: 50px; width: 200px; height: 100px;"), "rectangle box");
        // The group captures the whole style attribute, so the font declaration is checked
        // wherever it sits in the attribute.
        Matcher span = Pattern.compile("<span style=\"([^\"]*)\">Hello job</span>").matcher(html);
        assertTrue(span.find(), "text span");
        // No font was set on the run, so the family comes from inherited defaults.
        assertTrue(span.group(1).contains("font-family: Arial;"), span.group(1));
        // Runs keep their spaces; the line breaks the writer puts inside a paragraph collapse.
        assertTrue(html.contains(".textframe p span {\r\n    white-space: pre-wrap;"), "run white space");
        assertFalse(html.contains(".textframe p {\r\n    white-space: pre-wrap;"), "paragraph white space");

        // The picture frame carries the picture itself, which decodes to its 20 x 10 pixels.
        Matcher img = Pattern.compile("<img src=\"data:image/png;base64, ([^\"]*)\"[^>]*class=\"pictureframe\" style=\"left: 300px; top: 50px; width: 100px; height: 50px;").matcher(html);
        assertTrue(img.find(), "picture frame");
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(img.group(1))));
        assertEquals(20, picture.getWidth());
        assertEquals(10, picture.getHeight());
        // A width of 20 and a height of 10 show the original image rather than the 100 x 50 box.
        // Pixel (0, 0) lies in its red half.
        assertEquals(0xFF0000, picture.getRGB(0, 0) & 0xFFFFFF);

        // Each shape has an id of its own (new shapes once all had unique id 0).
        Matcher ids = Pattern.compile("id=\"(slide-\\d+-shape-\\d+)\"").matcher(html);
        Set<String> seen = new HashSet<>();
        int count = 0;
        for (; ids.find(); count++)
            seen.add(ids.group(1));
        // At least two ids must be found; the helper's slide holds three shapes.
        assertTrue(count >= 2, html);
        assertEquals(count, seen.size(), seen.toString());
        // A numbered bullet whose scheme is not set (-1) is numbered "1.", not an index error.
        assertEquals("1.", BulletTemplate.formatNumber(1, (byte) -1));
    }

    @Test
    void anEmptyParagraphIsWrittenAsAnEmptyLineWithoutItsBullet() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        shape.addTextFrame("x");
        // A paragraph without portions, as an empty line read from a file, here with a bullet.
        Paragraph empty = new Paragraph();
        // A symbol bullet is set, so the check below shows the empty paragraph is written without
        // it.
        empty.getParagraphFormat().getBullet().setType(BulletType.Symbol);
        shape.getTextFrame().getParagraphs().add(empty);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);

        // Between its tags the paragraph may hold only whitespace, with no bullet character and no
        // span.
        Matcher paragraphs = Pattern.compile("<p style=\"margin-left: [^\"]*\">\\s*</p>").matcher(html);
        assertTrue(paragraphs.find(), html);
    }

    @Test
    void oneStreamSaveEmbedsPicturesEvenWithEmbeddingOff() throws Exception {
        Html5Options options = new Html5Options();
        options.setEmbedImages(false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifJobTest.presentationWithShapes().save(out, SaveFormat.Html5, options);
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);

        // The stream holds the page alone, so the picture is written into it, not linked as "".
        assertTrue(html.contains("<img src=\"data:image/png;base64, "), "embedded picture");
    }

    @Test
    void webDocumentCompilesOutputThroughTheUsersTemplateEngine(@TempDir Path dir) throws Exception {
        // The stub engine never reads this file's content; only its path is registered.
        Path template = Files.write(dir.resolve("page.txt"), "x".getBytes(StandardCharsets.UTF_8));
        Map<String, String> registered = new LinkedHashMap<>();
        // addTemplate records each key with its path as text. compile ignores the template and
        // returns the key, the slide count and the global title joined by colons, so the output
        // shows which inputs reached it.
        ITemplateEngine engine = new ITemplateEngine() {
            public void addTemplate(String key, Object path, ReflectType model) {
                registered.put(key, String.valueOf(path));
            }

            public <TModel> String compile(String key, TemplateContext<TModel> context) {
                IPresentation pres = (IPresentation) context.getObject();
                return key + ":" + pres.getSlides().size() + ":" + context.getGlobal().get("title");
            }
        };
        Map<String, String> saved = new LinkedHashMap<>();
        WebDocumentOptions options = new WebDocumentOptions();
        options.setTemplateEngine(engine);
        // Each output file is written into a MemoryStream, decoded as UTF-8 and kept under its
        // output path.
        options.setOutputSaver((path, file) -> {
            MemoryStream stream = new MemoryStream();
            ((OutputFile) file).writeTo(stream);
            saved.put(path, new String(stream.toArray(), StandardCharsets.UTF_8));
        });
        WebDocument document = new WebDocument(options);
        // The template, the global value and the output binding are all in place before save,
        // which is where addTemplate and compile get called.
        document.getInput().addTemplate("page", template.toString());
        document.getGlobal().put("title", "Deck");
        document.getOutput().add("index.html", "page", GifJobTest.presentationWithShapes());
        document.save();

        assertEquals(1, registered.size());
        assertTrue(registered.get("page").endsWith("page.txt"), registered.toString());
        // One slide and the title Deck give page:1:Deck for index.html.
        assertEquals("page:1:Deck", saved.get("index.html"));
    }

    @Test
    void anUnderlineWithoutItsOwnFillTakesTheTextColor() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        shape.addTextFrame("Under");
        // Underlined, the underline fill left unset (uFillTx: it follows the text).
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontUnderline((byte) 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);

        Matcher span = Pattern.compile("<span style=\"([^\"]*)\">Under</span>").matcher(html);
        assertTrue(span.find(), html);
        // The declaration names no colour, and CSS then draws the decoration in the text's current
        // colour.
        assertTrue(span.group(1).contains("text-decoration: underline solid;"), span.group(1));
    }

    @Test
    void anOutlinedRunIsStrokedWithItsOutlineColor() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        shape.addTextFrame("Edge");
        // The outline is the run's line format; its solid red fill and width of 2 become the
        // stroke's colour and pixel width.
        ILineFormat outline = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getLineFormat();
        outline.getFillFormat().setFillType(FillType.Solid);
        outline.getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);
        outline.setWidth(2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        // #FF0000 is java.awt.Color.RED written as six hex digits.
        assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("-webkit-text-stroke: 2px #FF0000;"));
    }

    @Test
    void aTextlessShapeExportsAndReadFromPptHasATextFrame() throws Exception {
        Presentation pres = new Presentation();
        // An ellipse without a text frame, as a textless shape of another suite's file is written.
        pres.getSlides().get_Item(0).getShapes().addAutoShape(9, 10, 10, 200, 100, false);
        // This first export is of the in-memory shape with no frame; its output is discarded, so
        // the test only checks that it completes.
        pres.save(new ByteArrayOutputStream(), SaveFormat.Html5, new Html5Options());
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, SaveFormat.Ppt);

        Presentation read = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        // After the PPT round trip the read shape has a text frame, and exporting it must also
        // complete.
        assertTrue(((IAutoShape) read.getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame() != null, "text frame");
        read.save(new ByteArrayOutputStream(), SaveFormat.Html5, new Html5Options());
    }

    @Test
    void anEffectThatNamesNoShapeIsLeftOut() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        // An effect with a null target goes ahead of the shape's own; the shape's effect must
        // still be exported with animation index 1.
        pres.getSlides().get_Item(0).getTimeline().getMainSequence().addEffect(null, 10, 0, 0, 2);
        pres.getSlides().get_Item(0).getTimeline().getMainSequence().addEffect(shape, 10, 0, 0, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("data-animation-index=\"1\""), "animated shape");
    }

    @Test
    void anEffectKeepsItsShapeThroughAPptWrittenWithTheBehaviorNodeKind() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 200, 100);
        pres.getSlides().get_Item(0).getTimeline().getMainSequence().addEffect(shape, 10, 0, 0, 1);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, SaveFormat.Ppt);

        // The time node atom (0xF127) ahead of the set behavior container (0xF131) names a
        // behavior node: kind 3 in the binary format (0 parallel, 1 sequential, 4 media).
        byte[] body = ((com.aspose.slides.internal.compoundfile.GrowableByteBuffer) new com.aspose.slides.internal.compoundfile.CompoundDocument(
                new MemoryStream(ppt.toByteArray())).getRoot().findChild("PowerPoint Document")).toByteArray();
        int kind = -1;
        // At each offset the test looks for a record with type bytes 0x27 0xF1 at +2 and +3
        // (0xF127 little-endian) and a length byte of 32 at +4. The next header starts right after
        // the 32-byte atom at +40, and its type must be 0xF131 at +42. The kind is then byte 8 of
        // the atom's data, at +16, and the last match wins. The bound i + 44 keeps index i + 43
        // inside the array.
        for (int i = 0; i + 44 <= body.length; i++)
            if ((body[i + 2] & 0xFF) == 0x27 && (body[i + 3] & 0xFF) == 0xF1 && body[i + 4] == 32
                    && (body[i + 42] & 0xFF) == 0x31 && (body[i + 43] & 0xFF) == 0xF1)
                kind = body[i + 16];
        assertEquals(3, kind);

        // On reading back, the kind must lead to an effect with its target shape, and the HTML5
        // export then marks that shape as an Entrance animation.
        Presentation read = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        java.util.Iterator<IEffect> effects = read.getSlides().get_Item(0).getTimeline().getMainSequence().iterator();
        assertTrue(effects.hasNext() && effects.next().getTargetShape() != null, "effect target");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        read.save(out, SaveFormat.Html5, new Html5Options());
        assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("data-animation-type=\"Entrance"), "animated shape");
    }

    @Test
    void aPushTransitionSetThroughTheApiExportsWithItsDirection() throws Exception {
        Presentation pres = new Presentation();
        ISlideShowTransition transition = pres.getSlides().get_Item(0).getSlideShowTransition();
        transition.setType(13); // push: its value, from the left by default, came not with the type
        ((SideDirectionTransition) transition.getValue()).setDirection(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, new Html5Options());
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(html.contains("data-transition-type=\"13\"") && html.contains("data-transition-direction=\"Up\""), html);
    }

    @Test
    void aFlythroughTransitionKeepsItsDirectionAndBounceThroughPptxIntoHtml5() throws Exception {
        Presentation pres = new Presentation();
        ISlideShowTransition transition = pres.getSlides().get_Item(0).getSlideShowTransition();
        transition.setType(39); // flythrough had no value, and the export threw
        ((FlyThroughTransition) transition.getValue()).setDirection(1);
        ((FlyThroughTransition) transition.getValue()).setHasBounce(true);
        // The PPTX round trip must keep both settings: direction 1 comes out as Out, and the
        // bounce as an extra attribute.
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        pres.save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation(new ByteArrayInputStream(pptx.toByteArray())).save(out, SaveFormat.Html5, new Html5Options());
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(html.contains("data-transition-direction=\"Out\"") && html.contains("data-transition-extra=\"HasBounce\""), html);
    }

    /** A picture linked to a file ("link to file") is read through its link when drawn and in HTML5 and XAML, and left out when the file is missing. */
    @Test
    void aLinkedPictureIsReadThroughItsLinkOrLeftOutWhenItsFileIsMissing(@TempDir Path dir) throws Exception {
        Path png = dir.resolve("blue.png");
        // A new TYPE_INT_RGB image is all black whatever the file's name; the thumbnail check
        // below looks for that black.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png.toFile());
        Presentation made = new Presentation();
        // The picture is embedded first; the zip edits below turn the embed into an external link
        // to the PNG.
        made.getSlides().get_Item(0).getShapes().addPictureFrame(5, 10, 10, 40, 40, made.getImages().addImage(Files.readAllBytes(png)));
        Path pptx = dir.resolve("linked.pptx");
        made.save(pptx.toString(), SaveFormat.Pptx);
        // The PPTX is opened as a zip file system, and closing it at the end of the try writes the
        // edited parts back.
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(pptx)) {
            Path slide = zip.getPath("ppt/slides/slide1.xml"), rels = zip.getPath("ppt/slides/_rels/slide1.xml.rels");
            // r:embed becomes r:link, and the slide's first media target becomes the PNG's file
            // URI marked External, so the picture now depends on that file.
            Files.writeString(slide, Files.readString(slide).replace("r:embed=", "r:link="));
            Files.writeString(rels, Files.readString(rels).replaceFirst("Target=\"../media/[^\"]*\"", "Target=\"" + png.toUri() + "\" TargetMode=\"External\""));
        }

        // The same deck is read twice: once with the PNG present, then again after it is deleted.
        for (boolean present : new boolean[] {true, false}) {
            if (!present)
                Files.delete(png);
            Presentation pres = new Presentation(pptx.toString());
            // drawn through its link before any export has loaded it
            assertEquals(present ? 0xFF000000 : 0xFFFFFFFF, pres.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(30, 30), "file present: " + present);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Html5, new Html5Options());
            assertEquals(present, new String(out.toByteArray(), StandardCharsets.UTF_8).contains("<img src=\"data:image/png;base64, "), "file present: " + present);
            XamlOptions options = new XamlOptions();
            Map<String, byte[]> files = new LinkedHashMap<>();
            options.setOutputSaver((path, data) -> files.put(path, data));
            pres.save(options);
            // The XAML save writes one more file when the picture is present than when it is
            // missing.
            assertEquals(present ? 2 : 1, files.size(), files.keySet().toString());
        }
    }

    @Test
    void aPictureLinkedByARelativePathIsReadBesideTheDeck(@TempDir Path dir) throws Exception {
        Path png = dir.resolve("pic.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png.toFile());
        Presentation made = new Presentation();
        made.getSlides().get_Item(0).getShapes().addPictureFrame(5, 10, 10, 40, 40, made.getImages().addImage(Files.readAllBytes(png)));
        Path pptx = dir.resolve("linked.pptx");
        made.save(pptx.toString(), SaveFormat.Pptx);
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(pptx)) {
            Path slide = zip.getPath("ppt/slides/slide1.xml"), rels = zip.getPath("ppt/slides/_rels/slide1.xml.rels");
            Files.writeString(slide, Files.readString(slide).replace("r:embed=", "r:link="));
            // The target is a bare relative name, which resolves only against the deck's own
            // folder.
            Files.writeString(rels, Files.readString(rels).replaceFirst("Target=\"../media/[^\"]*\"", "Target=\"pic.png\" TargetMode=\"External\""));
        }
        // the working directory is not the deck's folder
        assertEquals(0xFF000000, new Presentation(pptx.toString()).getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(30, 30));
    }

    @Test
    void unanimatedPortraitSlidesFollowOneAnotherWithTheirShapesOnThem() throws Exception {
        Presentation pres = new Presentation();
        // A width of 300 and a height of 500 make the slides portrait.
        pres.getSlideSize().setSize(300, 500, 0);
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        for (int i = 0; i < 2; i++)
            pres.getSlides().get_Item(i).getShapes().addAutoShape(5, 20, 30, 100, 50);
        Html5Options options = new Html5Options();
        options.setAnimateTransitions(false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html5, options);
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);

        // slide 2 starts below slide 1 (margin 10, height 500) and holds its rectangle 30 below its top
        Matcher margin = Pattern.compile("#slide-2 \\{\\s*margin-top: (-?\\d+)px;").matcher(html);
        assertTrue(margin.find(), html);
        int gap = Integer.parseInt(margin.group(1));
        assertTrue(gap > 0, "slides overlap by " + -gap);
        // Expected top = 10 margin + 500 slide height + gap + 30 shape offset; a gap of 20, for
        // example, gives top: 560px. The left of 30 is the shape's x of 20 plus 10.
        assertTrue(html.contains("left: 30px; top: " + (10 + 500 + gap + 30) + "px;"), "second rectangle on its slide");
    }
}
