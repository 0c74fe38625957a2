package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpenOdpJobTest {

    @TempDir
    Path dir;

    @Test
    void aShapeAndATableWrittenAsOdpAndOtpReopenWithTheirGeometryTextAndFill() {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        IAutoShape shape = shapes.addAutoShape(5, 50, 60, 200, 100);
        shape.addTextFrame("Hello ODP");
        shape.getFillFormat().setFillType(FillType.Solid);
        shape.getFillFormat().getSolidFillColor().setColor(Color.RED);
        ITable table = shapes.addTable(20, 200, new double[] {100, 120}, new double[] {40, 40});
        table.get_Item(1, 1).getTextFrame().setText("B2");
        table.get_Item(1, 1).getCellFormat().getFillFormat().setFillType(FillType.Solid);
        table.get_Item(1, 1).getCellFormat().getFillFormat().getSolidFillColor().setColor(Color.BLUE);
        String odp = dir.resolve("deck.odp").toString();
        String otp = dir.resolve("deck.otp").toString();
        presentation.save(odp, SaveFormat.Odp);
        presentation.save(otp, SaveFormat.Otp);
        presentation.dispose();

        for (String path : new String[] {odp, otp}) {
            Presentation reopened = new Presentation(path);
            assertEquals(1, reopened.getSlides().size(), path);
            IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
            assertEquals(50f, read.getX(), 0.01f, path);
            assertEquals(60f, read.getY(), 0.01f, path);
            assertEquals(200f, read.getWidth(), 0.01f, path);
            assertEquals(100f, read.getHeight(), 0.01f, path);
            assertEquals("Hello ODP", read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), path);
            assertEquals(FillType.Solid, read.getFillFormat().getFillType(), path);
            assertEquals(Color.RED.getRGB(), read.getFillFormat().getSolidFillColor().getColor().getRGB(), path);
            ICell cell = ((ITable) reopened.getSlides().get_Item(0).getShapes().get_Item(1)).get_Item(1, 1);
            assertEquals("B2", cell.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText(), path);
            assertEquals(FillType.Solid, cell.getCellFormat().getFillFormat().getFillType(), path);
            assertEquals(Color.BLUE.getRGB(), cell.getCellFormat().getFillFormat().getSolidFillColor().getColor().getRGB(), path);
            reopened.dispose();
        }
    }

    /** A one-slide ODP of this library with the given shapes put first on its page. */
    private String odpWithShapes(String shapesXml) throws Exception {
        return odpWithShapes(shapesXml, "");
    }

    /** The same, with the given styles (gradients, graphic styles) as its common styles. */
    private String odpWithShapes(String shapesXml, String stylesXml) throws Exception {
        return odpWithShapes(shapesXml, stylesXml, "");
    }

    /** The same, with the given attributes (each followed by a space) on the page's drawing-page properties. */
    private String odpWithShapes(String shapesXml, String stylesXml, String pageAttributes) throws Exception {
        Presentation presentation = new Presentation();
        String plain = dir.resolve("plain.odp").toString();
        presentation.save(plain, SaveFormat.Odp);
        presentation.dispose();
        String path = dir.resolve("shapes.odp").toString();
        try (ZipFile in = new ZipFile(plain); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path))) {
            for (ZipEntry entry : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(entry).readAllBytes();
                if ("content.xml".equals(entry.getName())) {
                    String content = new String(data, StandardCharsets.UTF_8);
                    int page = content.indexOf('>', content.indexOf("<draw:page ")) + 1;
                    data = (content.substring(0, page) + shapesXml + content.substring(page)).replaceFirst(
                            "<style:drawing-page-properties ", "<style:drawing-page-properties " + pageAttributes).getBytes(StandardCharsets.UTF_8);
                }
                if ("styles.xml".equals(entry.getName()))
                    data = new String(data, StandardCharsets.UTF_8).replace("<office:styles />",
                            "<office:styles>" + stylesXml + "</office:styles>").getBytes(StandardCharsets.UTF_8);
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        return path;
    }

    @Test
    void aDrawLineReadsAsALineShapeFramingItsEndPointsWithItsNameAndText() throws Exception {
        // the end point lies left of and below the start point: the frame is flipped horizontally
        Presentation reopened = new Presentation(odpWithShapes("<draw:line draw:name=\"Diagonal\" svg:x1=\"10cm\" svg:y1=\"2cm\""
                + " svg:x2=\"4cm\" svg:y2=\"5cm\"><text:p>Hello</text:p></draw:line>"));
        IAutoShape line = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Diagonal", line.getName());
        assertEquals(1, line.getShapeType());
        assertEquals(4 * 72 / 2.54f, line.getX(), 0.1f);
        assertEquals(2 * 72 / 2.54f, line.getY(), 0.1f);
        assertEquals(6 * 72 / 2.54f, line.getWidth(), 0.1f);
        assertEquals(3 * 72 / 2.54f, line.getHeight(), 0.1f);
        assertEquals(1, line.getFrame().getFlipH());
        assertEquals(0, line.getFrame().getFlipV());
        assertEquals("Hello", line.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        reopened.dispose();
    }

    @Test
    void tabsAndLineBreaksReadIntoThePortionText() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"10cm\" svg:height=\"4cm\">"
                + "<draw:text-box><text:p>tab<text:tab/>here</text:p><text:p><text:span>line<text:line-break/>break</text:span></text:p>"
                + "<text:p><text:tab/></text:p></draw:text-box></draw:frame>"));
        IParagraphCollection paragraphs = ((IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getParagraphs();
        assertEquals("tab\there", paragraphs.get_Item(0).getPortions().get_Item(0).getText());
        assertEquals("line\u000Bbreak", paragraphs.get_Item(1).getPortions().get_Item(0).getText());
        assertEquals("\t", paragraphs.get_Item(2).getPortions().get_Item(0).getText());
        reopened.dispose();
    }

    @Test
    void aGroupAndAConnectorWithoutAStyleKeepTheirDrawNames() throws Exception {
        // draw:style-name is optional on a connector
        Presentation reopened = new Presentation(odpWithShapes("<draw:g draw:name=\"Pair\"><draw:connector draw:name=\"Link\" draw:type=\"line\""
                + " svg:x1=\"1cm\" svg:y1=\"1cm\" svg:x2=\"3cm\" svg:y2=\"2cm\"/></draw:g>"));
        IGroupShape group = (IGroupShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Pair", group.getName());
        assertEquals("Link", group.getShapes().get_Item(0).getName());
        reopened.dispose();
    }

    @Test
    void aMirroredCustomShapeReadsFlipped() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape draw:name=\"Down\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"3cm\""
                + " svg:height=\"2cm\"><draw:enhanced-geometry draw:type=\"ooxml-triangle\" draw:mirror-vertical=\"true\"/></draw:custom-shape>"));
        IAutoShape triangle = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(3, triangle.getShapeType());
        assertEquals(0, triangle.getFrame().getFlipH());
        assertEquals(1, triangle.getFrame().getFlipV());
        reopened.dispose();
    }

    @Test
    void presentationObjectsReadAsPlaceholdersSoAMasterPromptIsNotDrawnOnSlides() throws Exception {
        // the library's master page carries a title frame "Click to edit Master title style"
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame presentation:class=\"title\" svg:x=\"2cm\" svg:y=\"10cm\""
                + " svg:width=\"10cm\" svg:height=\"2cm\"><draw:text-box><text:p>Slide title</text:p></draw:text-box></draw:frame>"));
        IMasterSlide master = reopened.getMasters().get_Item(0);
        assertEquals(0, master.getShapes().get_Item(0).getPlaceholder().getType()); // title
        ISlide slide = reopened.getSlides().get_Item(0);
        IAutoShape title = (IAutoShape) slide.getShapes().get_Item(0);
        assertEquals(0, title.getPlaceholder().getType()); // title
        assertEquals(2 * 72 / 2.54f, title.getX(), 0.1f);
        assertEquals(10 * 72 / 2.54f, title.getY(), 0.1f);
        assertEquals("Slide title", title.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // on the master with the prompt, the slide shows none of it (the prompt lies above 4cm)
        ((Slide) slide).setLayoutSlide(master.getLayoutSlides().get_Item(0));
        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        for (int y = 0; y < (int) (4 * 72 / 2.54f); y++)
            for (int x = 0; x < image.getWidth(); x++)
                assertEquals(Color.WHITE.getRGB(), image.getRGB(x, y) | 0xFF000000, "pixel " + x + "," + y);
        reopened.dispose();
    }

    @Test
    void aGroupSpansItsShapes() throws Exception {
        String square = "<draw:custom-shape svg:x=\"%scm\" svg:y=\"%scm\" svg:width=\"%scm\" svg:height=\"%scm\">"
                + "<draw:enhanced-geometry draw:type=\"rectangle\"/></draw:custom-shape>";
        Presentation reopened = new Presentation(odpWithShapes("<draw:g>" + String.format(square, 2, 1, 2, 2)
                + String.format(square, 5, 3, 1, 1) + "</draw:g>"));
        IGroupShape group = (IGroupShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2 * 72 / 2.54f, group.getX(), 0.1f);
        assertEquals(1 * 72 / 2.54f, group.getY(), 0.1f);
        assertEquals(4 * 72 / 2.54f, group.getWidth(), 0.1f);
        assertEquals(3 * 72 / 2.54f, group.getHeight(), 0.1f);
        assertEquals(5 * 72 / 2.54f, group.getShapes().get_Item(1).getX(), 0.1f);
        reopened.dispose();
    }

    @Test
    void aCustomShapeWhoseTextAreaNamesGuidesIsSizedByItsViewBox() throws Exception {
        // draw:text-areas in guide references, as LibreOffice writes a shape of its own geometry
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\""
                + " svg:height=\"2cm\"><draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:text-areas=\"?f0 ?f2 ?f1 ?f3\" draw:enhanced-path=\"M 10800 0 L 21600 21600 0 21600 Z N\">"
                + "<draw:equation draw:name=\"f0\" draw:formula=\"left\"/><draw:equation draw:name=\"f1\" draw:formula=\"right\"/>"
                + "<draw:equation draw:name=\"f2\" draw:formula=\"top\"/><draw:equation draw:name=\"f3\" draw:formula=\"bottom\"/>"
                + "</draw:enhanced-geometry></draw:custom-shape>"));
        IAutoShape triangle = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        float[] apex = triangle.getGeometryPaths()[0].getPathData()[0].getSegmentData();
        assertEquals(2 * 72 / 2.54f, apex[0], 0.1f);
        assertEquals(0f, apex[1], 0.1f);
        reopened.dispose();
    }

    @Test
    void aCustomShapeWhosePathNamesGuidesReadsWhateverItsType() throws Exception {
        // a draw:type without an "f", as the rectangular-callout of LibreOffice's Midnightblue template
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\""
                + " svg:height=\"2cm\"><draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:enhanced-path=\"M 10800 0 L ?f0 21600 0 21600 Z N\"><draw:equation draw:name=\"f0\" draw:formula=\"?f1 \"/>"
                + "<draw:equation draw:name=\"f1\" draw:formula=\"right\"/></draw:enhanced-geometry></draw:custom-shape>"));
        IAutoShape triangle = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        float[] corner = triangle.getGeometryPaths()[0].getPathData()[1].getSegmentData();
        assertEquals(4 * 72 / 2.54f, corner[0], 0.1f);
        assertEquals(2 * 72 / 2.54f, corner[1], 0.1f);
        reopened.dispose();
    }

    @Test
    void aStyledPolygonReadsWithATextFrameAndItsPoints() throws Exception {
        // the style's text-frame values need a text frame (gr1 is a graphic style of the page)
        Presentation reopened = new Presentation(odpWithShapes("<draw:polygon draw:style-name=\"gr1\" svg:x=\"1cm\" svg:y=\"1cm\""
                + " svg:width=\"4cm\" svg:height=\"2cm\" svg:viewBox=\"0 0 4000 2000\" draw:points=\"0,0 4000,0 2000,2000\"/>"));
        IAutoShape polygon = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(4 * 72 / 2.54f, polygon.getWidth(), 0.1f);
        assertEquals(3, polygon.getGeometryPaths()[0].getPathData().length);
        float[] last = polygon.getGeometryPaths()[0].getPathData()[2].getSegmentData();
        assertEquals(2 * 72 / 2.54f, last[0], 0.1f, "the points span the view box's width and height");
        assertEquals(2 * 72 / 2.54f, last[1], 0.1f);
        assertEquals("", polygon.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        reopened.dispose();
    }

    @Test
    void gradientAnglesReadAndSaveAsLibreOfficeTurnsThem() throws Exception {
        // draw:angle 90deg and 900 both run the start colour from the left to the end colour on the right
        String gradient = "<draw:gradient draw:name=\"%s\" draw:style=\"linear\" draw:start-color=\"#ff0000\""
                + " draw:end-color=\"#0000ff\" draw:angle=\"%s\" draw:border=\"0%%\"/><style:style style:name=\"%1$s\""
                + " style:family=\"graphic\"><style:graphic-properties draw:fill=\"gradient\" draw:fill-gradient-name=\"%1$s\"/></style:style>";
        String shape = "<draw:custom-shape draw:style-name=\"%s\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"2cm\">"
                + "<draw:enhanced-geometry draw:type=\"rectangle\"/></draw:custom-shape>";
        Presentation reopened = new Presentation(odpWithShapes(String.format(shape, "withUnit") + String.format(shape, "tenths") + String.format(shape, "past"),
                String.format(gradient, "withUnit", "90deg") + String.format(gradient, "tenths", "900") + String.format(gradient, "past", "315deg")));
        IShapeCollection shapes = reopened.getSlides().get_Item(0).getShapes();
        assertEquals(FillType.Gradient, shapes.get_Item(0).getFillFormat().getFillType());
        assertEquals(180f, shapes.get_Item(1).getFillFormat().getGradientFormat().getLinearGradientAngle(), 0.01f);
        assertEquals(180f, shapes.get_Item(0).getFillFormat().getGradientFormat().getLinearGradientAngle(), 0.01f);
        // past 270 the angle keeps turning (315deg is 315), and a save writes the angle as it was read
        assertEquals(315f, shapes.get_Item(2).getFillFormat().getGradientFormat().getLinearGradientAngle(), 0.01f);
        String saved = dir.resolve("angles.odp").toString();
        reopened.save(saved, SaveFormat.Odp);
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("styles.xml")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("draw:angle=\"900\""));
        }
        reopened.dispose();
    }

    @Test
    void theTextOfAPresentationObjectTakesItsPresentationStyle() throws Exception {
        // LibreOffice's Candy template: a title's size is only in the title style its presentation:style-name names
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame presentation:style-name=\"Big-title\" presentation:class=\"title\""
                + " svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"10cm\" svg:height=\"3cm\"><draw:text-box><text:p>TEMPLATE</text:p></draw:text-box></draw:frame>",
                "<style:style style:name=\"Big-title\" style:family=\"presentation\"><style:text-properties fo:font-size=\"44pt\"/></style:style>"));
        IAutoShape title = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(44f, title.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight(), 0.01f);
        reopened.dispose();
    }

    @Test
    void aHatchedPageBackgroundReadsAsThePatternFillOfAShapeWithThatHatch() throws Exception {
        String hatch = "draw:fill=\"hatch\" draw:fill-hatch-name=\"Lines\" draw:fill-hatch-solid=\"true\" draw:fill-color=\"#ffff00\" ";
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape draw:style-name=\"hatched\" svg:x=\"1cm\" svg:y=\"1cm\""
                + " svg:width=\"4cm\" svg:height=\"2cm\"><draw:enhanced-geometry draw:type=\"rectangle\"/></draw:custom-shape>",
                "<draw:hatch draw:name=\"Lines\" draw:style=\"single\" draw:color=\"#ff0000\" draw:distance=\"0.1cm\" draw:rotation=\"0\"/>"
                + "<style:style style:name=\"hatched\" style:family=\"graphic\"><style:graphic-properties " + hatch + "/></style:style>", hatch));
        ISlide slide = reopened.getSlides().get_Item(0);
        IPatternFormat shape = slide.getShapes().get_Item(0).getFillFormat().getPatternFormat();
        IFillFormat background = slide.getBackground().getFillFormat();
        assertEquals(FillType.Pattern, background.getFillType());
        assertEquals(shape.getPatternStyle(), background.getPatternFormat().getPatternStyle());
        assertEquals(Color.RED.getRGB(), background.getPatternFormat().getForeColor().getColor().getRGB());
        assertEquals(Color.YELLOW.getRGB(), background.getPatternFormat().getBackColor().getColor().getRGB());
        reopened.dispose();
    }

    @Test
    void aPageBitmapFillNamingNoImageReadsAsItsFillColour() throws Exception {
        // LibreOffice's Vivid template: a master page with draw:fill="bitmap" and no draw:fill-image-name
        Presentation reopened = new Presentation(odpWithShapes("", "", "draw:fill=\"bitmap\" draw:fill-color=\"#00ff00\" "));
        IFillFormat background = reopened.getSlides().get_Item(0).getBackground().getFillFormat();
        assertEquals(FillType.Solid, background.getFillType());
        assertEquals(Color.GREEN.getRGB(), background.getSolidFillColor().getColor().getRGB());
        reopened.dispose();
    }

    @Test
    void fillAndShadowValuesSetWithoutTheirSwitchAreInheritedAndAGradientAngleIsAPlainRotation() throws Exception {
        // LibreOffice's Midnightblue band, Lights bubbles and Vivid band: the rest comes from up the parent chain
        String shape = "<draw:custom-shape draw:style-name=\"%s\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"2cm\">"
                + "<draw:enhanced-geometry draw:type=\"rectangle\"/></draw:custom-shape>";
        String style = "<style:style style:name=\"%s\" style:family=\"graphic\"%s><style:graphic-properties %s/></style:style>";
        Presentation reopened = new Presentation(odpWithShapes(String.format(shape, "band") + String.format(shape, "bubble") + String.format(shape, "sloped"),
                String.format(style, "accent", "", "draw:fill=\"solid\" draw:fill-color=\"#1abc9c\" draw:opacity=\"20%\" draw:shadow=\"hidden\" draw:shadow-color=\"#f49100\"")
                + String.format(style, "shadowed", " style:parent-style-name=\"accent\"", "draw:shadow=\"visible\" draw:shadow-offset-y=\"0.03cm\"")
                + String.format(style, "band", " style:parent-style-name=\"shadowed\"", "draw:opacity=\"100%\" draw:shadow-offset-y=\"-0.05cm\"")
                + String.format(style, "bubble", "", "draw:fill-color=\"#ffffff\" draw:opacity=\"20%\"")
                + "<draw:gradient draw:name=\"g\" draw:style=\"linear\" draw:start-color=\"#ff0000\" draw:end-color=\"#0000ff\" draw:angle=\"200\"/>"
                + String.format(style, "sloped", "", "draw:fill=\"gradient\" draw:fill-gradient-name=\"g\"")));
        IShapeCollection shapes = reopened.getSlides().get_Item(0).getShapes();
        assertEquals(0xFF1ABC9C, shapes.get_Item(0).getFillFormat().getSolidFillColor().getColor().getRGB());
        IOuterShadow shadow = shapes.get_Item(0).getEffectFormat().getOuterShadowEffect();
        assertEquals(270f, shadow.getDirection(), 0.01f, "0.05cm above the band");
        assertEquals(0.05 * 72 / 2.54, shadow.getDistance(), 0.01);
        assertEquals(0xFFF49100, shadow.getShadowColor().getColor().getRGB());
        assertEquals(new Color(255, 255, 255, 51), shapes.get_Item(1).getFillFormat().getSolidFillColor().getColor());
        assertEquals(NullableBool.False, shapes.get_Item(2).getFillFormat().getGradientFormat().getLinearGradientScaled());
        reopened.dispose();
    }

    @Test
    void anSvgPictureWithAPngFallbackReadsAsItsSvg() throws Exception {
        // as LibreOffice writes an SVG picture (its Grey_Elegant template)
        String path = odpWithShapes("<draw:frame svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"2cm\" svg:height=\"2cm\">"
                + "<draw:image xlink:href=\"Pictures/a.svg\" draw:mime-type=\"image/svg+xml\"/><draw:image xlink:href=\"Pictures/a.png\"/></draw:frame>");
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(Path.of(path))) {
            java.nio.file.Files.writeString(java.nio.file.Files.createDirectories(zip.getPath("Pictures")).resolve("a.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><rect width=\"24\" height=\"12\"/></svg>");
        }
        Presentation reopened = new Presentation(path);
        IPPImage image = ((IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getPictureFormat().getPicture().getImage();
        assertTrue(image.getSvgImage().getSvgContent().contains("<rect"));
        reopened.dispose();
    }

    @Test
    void anSvgPictureThatDoesNotParseIsSkippedAndTheDeckOpens() throws Exception {
        String path = odpWithShapes("<draw:frame svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"2cm\" svg:height=\"2cm\">"
                + "<draw:image xlink:href=\"Pictures/a.svg\" draw:mime-type=\"image/svg+xml\"/></draw:frame>");
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(Path.of(path))) {
            java.nio.file.Files.writeString(java.nio.file.Files.createDirectories(zip.getPath("Pictures")).resolve("a.svg"), "no svg");
        }
        Presentation reopened = new Presentation(path);
        assertEquals(null, ((IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getPictureFormat().getPicture().getImage());
        reopened.dispose();
    }

    /** A flat ODP's inline SVG picture, as LibreOffice writes it (with draw:mime-type), reads as its SVG. */
    @Test
    void anInlineSvgPictureOfAFlatOdpReadsAsItsSvg() throws Exception {
        Presentation presentation = new Presentation();
        Path fodp = dir.resolve("flat.fodp");
        presentation.save(fodp.toString(), SaveFormat.Fodp);
        presentation.dispose();
        String svg = Base64.getEncoder().encodeToString("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><rect width=\"24\" height=\"12\"/></svg>"
                .getBytes(StandardCharsets.UTF_8));
        String content = java.nio.file.Files.readString(fodp);
        int page = content.indexOf('>', content.indexOf("<draw:page ")) + 1;
        java.nio.file.Files.writeString(fodp, content.substring(0, page) + "<draw:frame svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"2cm\" svg:height=\"2cm\">"
                + "<draw:image draw:mime-type=\"image/svg+xml\"><office:binary-data>" + svg + "</office:binary-data></draw:image></draw:frame>" + content.substring(page));
        Presentation reopened = new Presentation(fodp.toString());
        IPPImage image = ((IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getPictureFormat().getPicture().getImage();
        assertTrue(image.getSvgImage().getSvgContent().contains("<rect"));
        reopened.dispose();
    }

    @Test
    void aPictureClipReadsItsInsetsAsTopRightBottomLeft() throws Exception {
        // on a square picture the right inset of 0.2in crops twice as much as the bottom one of 0.1in
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        String path = odpWithShapes("<draw:frame draw:style-name=\"clipped\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"2cm\" svg:height=\"2cm\">"
                + "<draw:image xlink:href=\"Pictures/a.png\"/></draw:frame>", "<style:style style:name=\"clipped\" style:family=\"graphic\">"
                + "<style:graphic-properties fo:clip=\"rect(0in, 0.2in, 0.1in, 0in)\"/></style:style>");
        try (java.nio.file.FileSystem zip = java.nio.file.FileSystems.newFileSystem(Path.of(path))) {
            java.nio.file.Files.write(java.nio.file.Files.createDirectories(zip.getPath("Pictures")).resolve("a.png"), png.toByteArray());
        }
        Presentation reopened = new Presentation(path);
        IPictureFillFormat picture = ((IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0)).getPictureFormat();
        assertEquals(2f, picture.getCropRight() / picture.getCropBottom(), 0.01f);
        reopened.dispose();
    }

    @Test
    void aPolygonAndAPathReadTheirText() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:polygon svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"2cm\""
                + " svg:viewBox=\"0 0 4000 2000\" draw:points=\"0,0 4000,0 2000,2000\"><text:p>Hello</text:p></draw:polygon>"
                + "<draw:path svg:x=\"6cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"2cm\" svg:viewBox=\"0 0 4000 2000\""
                + " svg:d=\"M0 0L4000 0 4000 2000Z\"><text:p>World</text:p></draw:path>"));
        IShapeCollection shapes = reopened.getSlides().get_Item(0).getShapes();
        assertEquals("Hello", ((IAutoShape) shapes.get_Item(0)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        assertEquals("World", ((IAutoShape) shapes.get_Item(1)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        reopened.dispose();
    }

    @Test
    void aTiledBitmapRepeatsAtItsFillImageWidth() throws Exception {
        // a square whose left half is black, tiled 2cm (56.7 pt) wide: black again from 56.7 pt, not from 42.5 (3/4)
        BufferedImage tile = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) tile.setRGB(x, y, x < 10 ? 0 : 0xFFFF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(tile, "png", png);
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape draw:style-name=\"tiled\" svg:x=\"1cm\" svg:y=\"1cm\""
                + " svg:width=\"8cm\" svg:height=\"2cm\"><draw:enhanced-geometry draw:type=\"rectangle\"/></draw:custom-shape>",
                "<draw:fill-image draw:name=\"Tile\"><office:binary-data>" + Base64.getEncoder().encodeToString(png.toByteArray())
                + "</office:binary-data></draw:fill-image><style:style style:name=\"tiled\" style:family=\"graphic\"><style:graphic-properties"
                + " draw:fill=\"bitmap\" draw:fill-image-name=\"Tile\" style:repeat=\"repeat\" draw:fill-image-width=\"2cm\" draw:fill-image-height=\"2cm\"/></style:style>"));
        IShape shape = reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        BufferedImage thumbnail = reopened.getSlides().get_Item(0).getThumbnail(1f, 1f);
        int y = (int) (shape.getY() + 28);
        assertEquals(0, thumbnail.getRGB((int) shape.getX() + 14, y) & 0xFF0000);
        assertEquals(0xFF0000, thumbnail.getRGB((int) shape.getX() + 45, y) & 0xFF0000);
        assertEquals(0, thumbnail.getRGB((int) shape.getX() + 70, y) & 0xFF0000);
        reopened.dispose();
    }

    @Test
    void customShapeEquationsWithRepeatedOperatorsReadLeftToRight() throws Exception {
        // 21600-5400-5400 = 10800 and 10800/2*2 = 10800: the middle of the view box
        Presentation reopened = new Presentation(odpWithShapes("<draw:custom-shape svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\""
                + " svg:height=\"2cm\"><draw:enhanced-geometry svg:viewBox=\"0 0 21600 21600\" draw:type=\"non-primitive\""
                + " draw:enhanced-path=\"M 0 0 L ?f0 ?f1 0 21600 Z N\"><draw:equation draw:name=\"f0\" draw:formula=\"21600-5400-5400\"/>"
                + "<draw:equation draw:name=\"f1\" draw:formula=\"10800/2*2\"/></draw:enhanced-geometry></draw:custom-shape>"));
        IAutoShape triangle = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        float[] corner = triangle.getGeometryPaths()[0].getPathData()[1].getSegmentData();
        assertEquals(2 * 72 / 2.54f, corner[0], 0.1f);
        assertEquals(1 * 72 / 2.54f, corner[1], 0.1f);
        reopened.dispose();
    }

    @Test
    void aShadowedTextKeepsItsStyleColour() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame presentation:style-name=\"Red\" presentation:class=\"title\""
                + " svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"10cm\" svg:height=\"3cm\"><draw:text-box><text:p>Red</text:p></draw:text-box></draw:frame>",
                "<style:style style:name=\"Red\" style:family=\"presentation\"><style:text-properties fo:color=\"#ff0000\" fo:text-shadow=\"1pt 1pt\"/></style:style>"));
        IAutoShape title = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(0xFFFF0000, title.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getSolidFillColor().getColor().getRGB());
        reopened.dispose();
    }

    @Test
    void aCommentWithAnEmptyCreatorReadsAtItsPlaceInALocaleWithADecimalComma() throws Exception {
        java.util.Locale saved = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(java.util.Locale.GERMANY);
            Presentation reopened = new Presentation(odpWithShapes("<officeooo:annotation svg:x=\"2.5cm\" svg:y=\"1.5cm\" svg:width=\"1cm\" svg:height=\"1cm\">"
                    + "<dc:creator></dc:creator><dc:date>2024-01-02T03:04:05</dc:date><text:p>Hi</text:p></officeooo:annotation>"));
            ICommentAuthor author = reopened.getCommentAuthors().get_Item(0);
            assertEquals("no author", author.getName());
            Comment comment = (Comment) author.getComments().get_Item(0);
            assertEquals("Hi", comment.getText());
            assertEquals(2.5f * 72 / 2.54f, comment.getPositionF().getX(), 0.1f);
            assertEquals(1.5f * 72 / 2.54f, comment.getPositionF().getY(), 0.1f);
            reopened.dispose();
        } finally {
            java.util.Locale.setDefault(saved);
        }
    }

    @Test
    void aTimeControlWithAPlainTimeValueLoadsInAnEnglishLocale() throws Exception {
        java.util.Locale saved = java.util.Locale.getDefault();
        try {
            // "10:20:30" does not fit the culture's "h:mm:ss tt"; an ODF time value is culture-free
            java.util.Locale.setDefault(java.util.Locale.US);
            Presentation reopened = new Presentation(odpWithShapes("<office:forms><form:form form:name=\"Form\">"
                    + "<form:time form:name=\"T\" form:id=\"control1\" form:value=\"10:20:30\"/></form:form></office:forms>"));
            assertEquals(1, reopened.getSlides().size());
            reopened.dispose();
        } finally {
            java.util.Locale.setDefault(saved);
        }
    }

    @Test
    void aShapeAfterA3dSceneWithItsLightsIsRead() throws Exception {
        // as LibreOffice writes a 3D object: the scene's lights come before its objects
        Presentation reopened = new Presentation(odpWithShapes("<dr3d:scene svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"4cm\" dr3d:shade-mode=\"gouraud\">"
                + "<dr3d:light dr3d:diffuse-color=\"#cccccc\" dr3d:direction=\"(0 0 1)\" dr3d:enabled=\"true\"/>"
                + "<dr3d:light dr3d:diffuse-color=\"#666666\" dr3d:direction=\"(0.5 0.5 0.5)\" dr3d:enabled=\"false\"/>"
                + "<dr3d:cube dr3d:min-edge=\"(-2500 -2500 -2500)\" dr3d:max-edge=\"(2500 2500 2500)\"/></dr3d:scene>"
                + "<draw:polygon svg:x=\"6cm\" svg:y=\"1cm\" svg:width=\"4cm\" svg:height=\"2cm\" svg:viewBox=\"0 0 4000 2000\""
                + " draw:points=\"0,0 4000,0 2000,2000\"><text:p>After</text:p></draw:polygon>"));
        IAutoShape polygon = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("After", polygon.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        reopened.dispose();
    }

    @Test
    void anEmptyNoteContinuationNoticeEndsWithItsNotesConfiguration() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("", "<text:notes-configuration text:note-class=\"footnote\">"
                + "<text:note-continuation-notice-forward>more</text:note-continuation-notice-forward><text:note-continuation-notice-backward/>"
                + "</text:notes-configuration>"));
        assertEquals(1, reopened.getSlides().size());
        reopened.dispose();
    }

    @Test
    void anObjectIndexInATextBoxLeavesTheShapesAfterIt() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"10cm\" svg:height=\"4cm\"><draw:text-box>"
                + "<text:object-index text:name=\"Objects\"><text:object-index-source/><text:index-body><text:p>Entry</text:p></text:index-body></text:object-index>"
                + "</draw:text-box></draw:frame><draw:frame draw:name=\"Next\" svg:x=\"1cm\" svg:y=\"6cm\" svg:width=\"10cm\" svg:height=\"4cm\"><draw:text-box/></draw:frame>"));
        assertEquals("Next", reopened.getSlides().get_Item(0).getShapes().get_Item(1).getName());
        reopened.dispose();
    }

    @Test
    void anEmptyTextEndingATimeOrDateStyleLeavesThePagesAfterIt() throws Exception {
        Presentation reopened = new Presentation(odpWithShapes("<draw:frame draw:name=\"Box\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"10cm\" svg:height=\"4cm\"><draw:text-box/></draw:frame>",
                "<number:time-style style:name=\"N1\"><number:hours/><number:text/></number:time-style>"
                + "<number:date-style style:name=\"N2\"><number:day/><number:text/></number:date-style>"));
        assertEquals("Box", reopened.getSlides().get_Item(0).getShapes().get_Item(0).getName());
        reopened.dispose();
    }
}
