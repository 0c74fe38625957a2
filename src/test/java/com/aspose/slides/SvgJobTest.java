/*
 * Exports slides and single shapes through writeAsSvg into a byte buffer, parses the result as
 * namespace-aware XML, and checks the SVG produced. The checks cover geometry, text runs, bullets,
 * gradients, patterns, pictures, text effects and list numbering. The static helpers parse and
 * paths are shared by the tests: parsing also proves the output is well-formed, and paths joins
 * the d attribute of every path in document order. Embedded pictures are checked by
 * base64-decoding their xlink:href data URIs and reading the bytes with ImageIO. Two fixtures come
 * from GifJobTest.presentationWithShapes and PdfJobTest.tiledBottomRight.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class SvgJobTest {

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed because every lookup below uses getElementsByTagNameNS
        // with the SVG namespace. Without it, the parsed nodes carry no namespace URI and those
        // lookups find nothing.
        factory.setNamespaceAware(true);
        // The shape SVG names the SVG 1.1 DTD; it is not fetched.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        return builder.parse(new ByteArrayInputStream(xml));
    }

    static String paths(Document svg) {
        // Each d value is followed by '|', so a non-empty result ends with '|' and splitting on
        // '|' yields one entry per path. An empty string means there are no path elements.
        StringBuilder d = new StringBuilder();
        NodeList paths = svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "path");
        for (int i = 0; i < paths.getLength(); i++)
            d.append(((Element) paths.item(i)).getAttribute("d")).append('|');
        return d.toString();
    }

    @Test
    void writesSlideAndShapeAsWellFormedSvg() throws Exception {
        Presentation pres = GifJobTest.presentationWithShapes();
        ISlide slide = pres.getSlides().get_Item(0);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        Document svg = parse(out.toByteArray());
        Element root = svg.getDocumentElement();
        assertEquals("svg", root.getLocalName());
        // A slide export spans the whole slide in points, 720 x 540, from the origin.
        assertEquals("0 0 720 540", root.getAttribute("viewBox"));
        String d = paths(svg);
        // Each d string starts from its shape's own origin, and contains is used because other
        // paths come before and after these in the joined string.
        assertTrue(d.contains("M0,0 L200,0 L200,100 L0,100 Z"), d);
        assertTrue(d.contains("M0,0 L300,0"), d);
        // The picture fills its symbol: the image takes the symbol's viewBox, whatever the
        // picture's place on the slide.
        NodeList images = svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "image");
        assertEquals(1, images.getLength());
        Element image = (Element) images.item(0);
        // The image's parent carries the viewBox, and an image whose width and height equal that
        // viewBox, 20 x 10, fills it exactly.
        assertEquals("0 0 20 10", ((Element) image.getParentNode()).getAttribute("viewBox"));
        assertEquals("20", image.getAttribute("width"));
        assertEquals("10", image.getAttribute("height"));
        // item(0) is the first text element in document order; getTextContent joins all its
        // tspans, so the whole string matches even when split into runs.
        String text = svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "text").item(0).getTextContent();
        assertEquals("Hello job", text);

        // reset empties the buffer, so the shape export is parsed on its own rather than after the
        // slide's bytes.
        out.reset();
        slide.getShapes().get_Item(0).writeAsSvg(out);
        Document shape = parse(out.toByteArray());
        // A single-shape export sizes its viewBox to the shape, 200 x 100, and holds only that
        // shape's path, hence one trailing '|'.
        assertEquals("0 0 200 100", shape.getDocumentElement().getAttribute("viewBox"));
        assertEquals("M0,0 L200,0 L200,100 L0,100 Z|", paths(shape));
        assertEquals("Hello job", shape.getElementsByTagNameNS("http://www.w3.org/2000/svg", "text").item(0).getTextContent());
    }

    @Test
    void lineStartRunIsPinnedByTextLengthNotShiftedByDx() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 20, 20, 300, 60).getTextFrame().setText("Plain words");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        // tspans are listed in document order, so item(0) is the first run of the first line and
        // item(1) the run written after it.
        NodeList spans = parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "tspan");
        Element first = (Element) spans.item(0), next = (Element) spans.item(1);
        assertEquals("Plain", first.getTextContent());
        // An absolute x with a dx would draw the word shifted right by dx; the run's advance is
        // its textLength, and the next run starts where it ends.
        assertEquals("", first.getAttribute("dx"));
        // For example, a run at x 27 with textLength 30 puts the next run at x 57. The 0.01
        // tolerance absorbs float rounding in the written numbers.
        float end = Float.parseFloat(first.getAttribute("x")) + Float.parseFloat(first.getAttribute("textLength"));
        assertEquals(end, Float.parseFloat(next.getAttribute("x")), 0.01f);
    }

    @Test
    void symbolBulletWithoutItsOwnCharacterDrawsTheMasterBodyCharacter() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The master's second shape is cloned onto the slide, so the text inherits that shape's
        // bullet settings. Setting only the type to Symbol gives the paragraph no character of its
        // own, so the character must come from the master.
        IAutoShape body = (IAutoShape) slide.getShapes().addClone(slide.getLayoutSlide().getMasterSlide().getShapes().get_Item(1));
        body.getTextFrame().setText("item");
        body.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getBullet().setType(BulletType.Symbol);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        // getTextContent on the root joins the text of the whole document, so the bullet U+2022 is
        // found wherever it is written.
        assertTrue(parse(out.toByteArray()).getDocumentElement().getTextContent().contains("\u2022"));
    }

    @Test
    void linearGradientAtAngleZeroRunsLeftToRight() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 160, 20, 150, 80);
        rect.getFillFormat().setFillType(FillType.Gradient);
        rect.getFillFormat().getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        rect.getFillFormat().getGradientFormat().getGradientStops().add(1f, java.awt.Color.YELLOW);
        rect.getFillFormat().getGradientFormat().setLinearGradientAngle(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        Element grad = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "linearGradient").item(0);
        // Angle 0 runs left to right, as the thumbnail draws it: red on the left, yellow on the right.
        assertEquals(grad.getAttribute("y1"), grad.getAttribute("y2"));
        assertEquals(150f, Float.parseFloat(grad.getAttribute("x2")) - Float.parseFloat(grad.getAttribute("x1")), 0.5f);
        assertEquals("#FF0000", ((Element) grad.getElementsByTagNameNS("http://www.w3.org/2000/svg", "stop").item(0)).getAttribute("stop-color"));
    }

    @Test
    void patternFillIsATileOfThePatternInItsColours() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 10, 10, 200, 100);
        rect.getFillFormat().setFillType(FillType.Pattern);
        rect.getFillFormat().getPatternFormat().setPatternStyle((byte) 18);
        rect.getFillFormat().getPatternFormat().getForeColor().setColor(java.awt.Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        Element pattern = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "pattern").item(0);
        // The 8 x 8 tile fills its pattern cell from the cell's origin.
        Element use = (Element) pattern.getElementsByTagNameNS("http://www.w3.org/2000/svg", "use").item(0);
        // A use element as wide and high as the pattern makes one tile fill one cell. getAttribute
        // returns an empty string for an absent x, so the tile sits at the cell's origin, where
        // SVG's default of 0 puts it.
        assertEquals(pattern.getAttribute("width"), use.getAttribute("width"));
        assertEquals(pattern.getAttribute("height"), use.getAttribute("height"));
        assertEquals("", use.getAttribute("x"));
    }

    @Test
    void tiledPictureFrameIsWrittenAsARepeatedTile() throws Exception {
        Presentation pres = new Presentation();
        java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(bi, "png", png);
        ISlide slide = pres.getSlides().get_Item(0);
        IPictureFrame frame = slide.getShapes().addPictureFrame(5, 10, 10, 200, 100, pres.getImages().addImage(png.toByteArray()));
        frame.getPictureFormat().setPictureFillMode((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        Element pattern = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "pattern").item(0);
        // The pattern cell is one tile (the 20 x 10 pixel image), far smaller than the 200 x 100 frame.
        assertTrue(Float.parseFloat(pattern.getAttribute("width")) < 100f, pattern.getAttribute("width"));
    }

    @Test
    void tileAlignedBottomRightIsPlacedFromTheShapesCorner() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixture's first slide is exported whole, and only the first pattern element is
        // inspected.
        PdfJobTest.tiledBottomRight().getSlides().get_Item(0).writeAsSvg(out);
        Element pattern = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "pattern").item(0);
        // in the shape's own space the 64 x 48 tiles end at its 200 x 150 corner: 200 - 3 * 64, 150 - 3 * 48
        assertEquals("8 6", pattern.getAttribute("x") + " " + pattern.getAttribute("y"));
    }

    @Test
    void shapeWithAStretchedPictureFillIsWritten() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 10, 10, 200, 100);
        rect.getFillFormat().setFillType(FillType.Picture);
        rect.getFillFormat().getPictureFillFormat().getPicture().setImage(pres.getImages().addImage(png.toByteArray()));
        rect.getFillFormat().getPictureFillFormat().setPictureFillMode((byte) 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        // Only the presence of a pattern is checked, which also requires the export to finish
        // without throwing.
        assertTrue(parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "pattern").getLength() > 0);
    }

    @Test
    void jpegStretchedAndTiledOnOneSlideAreBothWritten() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // One IPPImage is set on both shapes, so both fills refer to the same picture.
        IPPImage picture = pres.getImages().addImage(jpeg.toByteArray());
        for (int mode : new int[] {PictureFillMode.Stretch, PictureFillMode.Tile}) {
            IAutoShape rect = slide.getShapes().addAutoShape(5, 20 + 230 * mode, 20, 200, 150);
            rect.getFillFormat().setFillType(FillType.Picture);
            rect.getFillFormat().getPictureFillFormat().setPictureFillMode(mode);
            rect.getFillFormat().getPictureFillFormat().getPicture().setImage(picture);
        }
        // Drawn once before, both fills share the decoded picture: the stretched one is stored as
        // JPEG bytes, then the tiled one as a raster under the same name.
        slide.getThumbnail();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        NodeList images = parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "image");
        // Each fill gets its own image element, so the shared picture is written twice, once per
        // fill mode.
        assertEquals(2, images.getLength());
        // Each picture's bytes are of the type its data URI names (the raster's PNG encoding was
        // labelled JPEG).
        for (int i = 0; i < images.getLength(); i++) {
            String href = ((Element) images.item(i)).getAttributeNS("http://www.w3.org/1999/xlink", "href");
            // The base64 payload starts after the first comma of the data URI.
            byte[] data = java.util.Base64.getDecoder().decode(href.substring(href.indexOf(',') + 1));
            // JPEG data starts with byte 0xFF and PNG data with 0x89, so each image's first byte
            // must match the type its URI names; any href not labelled JPEG is expected to hold
            // PNG. The URI's first 22 characters serve as the failure message.
            assertEquals(href.startsWith("data:image/jpeg;base64,") ? 0xFF : 0x89, data[0] & 0xFF, href.substring(0, 22));
        }
    }

    @Test
    void croppedStretchedFillBesideTheUncroppedOneHasItsOwnPattern() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        IPPImage picture = pres.getImages().addImage(png.toByteArray());
        for (int i = 0; i < 2; i++) {
            // The shapes stand 300 apart, so the 200 wide rectangles do not overlap.
            IAutoShape rect = slide.getShapes().addAutoShape(5, 20 + 300 * i, 20, 200, 150);
            rect.getFillFormat().setFillType(FillType.Picture);
            rect.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
            rect.getFillFormat().getPictureFillFormat().getPicture().setImage(picture);
            // Crop left is 0 for the first shape and 50 for the second, so the two fills share one
            // picture and differ only in cropping.
            rect.getFillFormat().getPictureFillFormat().setCropLeft(50 * i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        NodeList paths = parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "path");
        java.util.Set<String> fills = new java.util.HashSet<>();
        for (int i = 0; i < paths.getLength(); i++) {
            String fill = ((Element) paths.item(i)).getAttribute("fill");
            // Only fills that reference a definition are collected, and the set drops repeats. Two
            // distinct references therefore mean two separate pattern definitions.
            if (fill.startsWith("url(")) fills.add(fill);
        }
        // The cropped picture is its own symbol; its shape uses it, not the uncropped one's pattern.
        assertEquals(2, fills.size(), fills.toString());
    }

    @Test
    void grayscalePictureKeepsItsGreysInSvg() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB starts all black, so the left half stays 0x000000 and columns 60 to 119
        // become pure blue.
        for (int x = 60; x < 120; x++) for (int y = 0; y < 90; y++) bi.setRGB(x, y, 0x0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(bi, "png", png);
        // The frame, 300 x 200, is larger than the 120 x 90 picture, so the frame's size and the
        // picture's pixel size differ.
        IPictureFrame frame = slide.getShapes().addPictureFrame(5, 20, 20, 300, 200, pres.getImages().addImage(png.toByteArray()));
        frame.getPictureFormat().getPicture().getImageTransform().addGrayScaleEffect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        Element image = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "image").item(0);
        String href = image.getAttributeNS("http://www.w3.org/1999/xlink", "href");
        java.awt.image.BufferedImage grey = javax.imageio.ImageIO.read(new ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(href.substring(href.indexOf(',') + 1))));
        // The whole picture at its own size: black stays black, blue turns 0.114 grey (the frame's
        // scale took only its top-left corner before).
        assertEquals(0x000000, grey.getRGB(10, 45) & 0xFFFFFF);
        // Pure blue in grey is 0.114 × 255 ≈ 29, which is 0x1D in each channel. Reading x 110
        // requires the decoded picture to be at least 111 pixels wide, which its own 120 width
        // gives.
        assertEquals(0x1D1D1D, grey.getRGB(110, 45) & 0xFFFFFF);
    }

    @Test
    void vectorizedTextIsDrawnAtItsPointSize() throws Exception {
        IAutoShape shape = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 100);
        shape.getTextFrame().setText("B");
        IPortionFormat format = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(18);
        format.setLatinFont(new FontData("Arial"));
        SVGOptions options = new SVGOptions();
        // With this option, text is written as glyph outlines in path elements rather than as text
        // elements.
        options.setVectorizeText(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shape.writeAsSvg(out, options);

        // The second path is the glyph: a capital B of 18 pt stands about 12.9 units (points)
        // tall, not 96/72 of that.
        String glyph = paths(parse(out.toByteArray())).split("\\|")[1];
        // The pattern matches each x,y pair in the d string and captures the y value; the loop
        // keeps the smallest and largest y, so bottom - top is the glyph's height in user units.
        java.util.regex.Matcher point = java.util.regex.Pattern.compile("-?[0-9.]+,(-?[0-9.]+)").matcher(glyph);
        float top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        while (point.find()) {
            top = Math.min(top, Float.parseFloat(point.group(1)));
            bottom = Math.max(bottom, Float.parseFloat(point.group(1)));
        }
        // 12.9 is about 0.72 of 18 pt. Scaling by 96/72 would give about 17.2, far outside the 0.6
        // tolerance.
        assertEquals(12.9f, bottom - top, 0.6f);
    }

    @Test
    void textOfAShadowedShapeAndTextWithItsOwnShadowAreWrittenOnce() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 50, 300, 100);
        // The first shape casts a shadow of its own, while the second shape's shadow is set on its
        // text portion.
        shape.getEffectFormat().enableOuterShadowEffect();
        shape.getTextFrame().setText("Shape shadow");
        IAutoShape own = slide.getShapes().addAutoShape(5, 50, 250, 300, 100);
        own.getTextFrame().setText("Own shadow");
        own.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                .getEffectFormat().enableOuterShadowEffect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);

        // Black copies of the words were written over them; the own shadow is a picture under them.
        Document svg = parse(out.toByteArray());
        NodeList texts = svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "text");
        // Only the first two text elements are checked, in shape order, so an extra copy of either
        // text written ahead of them breaks these assertions.
        assertEquals("Shape shadow", texts.item(0).getTextContent());
        assertEquals("Own shadow", texts.item(1).getTextContent());
        assertEquals(3, svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "image").getLength());
    }

    @Test
    void gradientFilledTextIsWrittenWithItsGradient() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 50, 300, 100);
        shape.getTextFrame().setText("Rainbow");
        IFillFormat fill = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
        fill.setFillType(FillType.Gradient);
        fill.getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        fill.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);

        // The text was drawn in the inherited white; its colour's opacity is not the gradient's.
        Document svg = parse(out.toByteArray());
        Element span = (Element) svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "tspan").item(0);
        Element grad = (Element) svg.getElementsByTagNameNS("http://www.w3.org/2000/svg", "linearGradient").item(0);
        // The gradient's id is read back rather than assumed. If no linearGradient is written,
        // grad is null and the expected "url(#)" cannot match, so this assertion fails with a
        // message before the next line could throw.
        assertEquals("url(#" + (grad == null ? "" : grad.getAttribute("id")) + ")", span.getAttribute("fill"));
        assertEquals("#FF0000", ((Element) grad.getElementsByTagNameNS("http://www.w3.org/2000/svg", "stop").item(0)).getAttribute("stop-color"));
        // fill-opacity may sit on the tspan or on its parent text element. An empty value means
        // neither has it, and that counts as fully opaque.
        String opacity = span.hasAttribute("fill-opacity") ? span.getAttribute("fill-opacity") : ((Element) span.getParentNode()).getAttribute("fill-opacity");
        assertTrue(opacity.isEmpty() || Float.parseFloat(opacity) == 1f, opacity);
    }

    @Test
    void outlinedTextGetsNoEmbossCopies() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 50, 300, 100);
        shape.getTextFrame().setText("Outlined");
        ILineFillFormat line = shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                .getLineFormat().getFillFormat();
        // A solid red line fill on the portion gives the text a red outline.
        line.setFillType(FillType.Solid);
        line.getSolidFillColor().setColor(java.awt.Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);

        // Half-opaque light and dark copies of the word were written beside the stroked one.
        NodeList spans = parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "tspan");
        // Exactly one tspan means the word is written once, and its outline colour is carried as
        // the stroke.
        assertEquals(1, spans.getLength());
        assertEquals("#FF0000", ((Element) spans.item(0)).getAttribute("stroke"));
    }

    /** Kerned text with characters its font lacks (glyph 0 in the font's character map) is written. */
    @Test
    void kernedTextWithCharactersItsFontLacksIsWritten() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 50, 300, 100);
        shape.getTextFrame().setText("Price\u4EF7\u683C");
        // The 18 pt size applies to the only portion. The comparison at the end is character for
        // character, so no character the font lacks may be dropped or replaced.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(18);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The kerning of the run looked the lacking characters up as null and threw.
        slide.writeAsSvg(out);

        String text = parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "text").item(0).getTextContent();
        assertEquals("Price\u4EF7\u683C", text);
    }

    /** Text with an inner shadow is drawn into the picture that stands for it. */
    @Test
    void textWithAnInnerShadowIsDrawnIntoItsPicture() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape shape = slide.getShapes().addAutoShape(5, 50, 50, 300, 100);
        shape.getTextFrame().setText("Shadowed");
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffectFormat().enableInnerShadowEffect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);

        // The picture was left see-through: only math was drawn into it, and the text was not drawn elsewhere.
        Element image = (Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "image").item(0);
        String href = image.getAttributeNS("http://www.w3.org/1999/xlink", "href");
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(href.substring(href.indexOf(',') + 1))));
        // This counts pixels whose top byte, the alpha, is non-zero; any such pixel shows the
        // text's picture is not fully transparent.
        int drawn = 0;
        for (int y = 0; y < picture.getHeight(); y++)
            for (int x = 0; x < picture.getWidth(); x++)
                if (picture.getRGB(x, y) >>> 24 != 0)
                    drawn++;
        assertTrue(drawn > 0);
    }

    /** Text with an inner shadow in a table cell is written with the picture of its shadow. */
    @Test
    void textWithAnInnerShadowInATableCellIsWrittenWithItsShadow() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        // A one-cell table, 300 wide and 60 high, at (50, 50); get_Item(0, 0) is that cell.
        ITextFrame frame = slide.getShapes().addTable(50, 50, new double[] {300}, new double[] {60}).get_Item(0, 0).getTextFrame();
        frame.setText("Shadowed");
        IEffectFormat effects = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffectFormat();
        effects.enableInnerShadowEffect();
        ((InnerShadow) effects.getInnerShadowEffect()).setDistance(4);
        effects.getInnerShadowEffect().getShadowColor().setColor(java.awt.Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The shadow's picture was drawn onto itself over a rectangle as wide as its pixel format number, which threw.
        slide.writeAsSvg(out);

        String href = ((Element) parse(out.toByteArray()).getElementsByTagNameNS("http://www.w3.org/2000/svg", "image").item(0))
                .getAttributeNS("http://www.w3.org/1999/xlink", "href");
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(href.substring(href.indexOf(',') + 1))));
        // This counts pixels that are exactly opaque red, the shadow colour set above. Blended
        // edge pixels do not count, so at least one fully covered pixel is needed.
        int red = 0;
        for (int y = 0; y < picture.getHeight(); y++)
            for (int x = 0; x < picture.getWidth(); x++)
                if (picture.getRGB(x, y) == 0xFFFF0000)
                    red++;
        assertTrue(red > 0);
    }

    @Test
    void aNumberedSubListAfterAShallowerParagraphStartsAgainAtOne() throws Exception {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        ITextFrame frame = slide.getShapes().addAutoShape(5, 10, 10, 400, 300).getTextFrame();
        // Clearing first leaves the four paragraphs added below as the frame's only ones.
        frame.getParagraphs().clear();
        String[] texts = { "one", "two", "head", "three" };
        for (String text : texts) {
            Paragraph paragraph = new Paragraph();
            paragraph.setText(text);
            // "one", "two" and "three" are numbered at depth 1, while "head", at depth 0 with no
            // bullet, splits them into two sub-lists.
            paragraph.getParagraphFormat().setDepth((short) ("head".equals(text) ? 0 : 1));
            paragraph.getParagraphFormat().getBullet().setType("head".equals(text) ? BulletType.None : BulletType.Numbered);
            frame.getParagraphs().add(paragraph);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        slide.writeAsSvg(out);
        // the second sub-list went on from the first: "3." instead of "1."
        String text = parse(out.toByteArray()).getDocumentElement().getTextContent().replaceAll("\\s", "");
        assertTrue(text.endsWith("head1.three"), text);
    }
}
