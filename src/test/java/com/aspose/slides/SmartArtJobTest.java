/*
 * Tests SmartArt diagrams, both built by the library and read from hand-built PPTX packages, for
 * how they open, save, edit and render. Most tests call smartArt to get a package, open it, change
 * nodes, text or shapes, then save and reopen or render slide 1 at scale 1. The rendered thumbnail
 * is checked by counting pixels of one colour inside rectangles given in points, with countGreen,
 * countDark and countRed. Other tests unzip the saved bytes and search the diagram or slide XML
 * with regular expressions. The open, save and smartArtOf helpers are shared by all tests and keep
 * no state between them.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Iterator;
import java.util.function.UnaryOperator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class SmartArtJobTest {

    /** Only VerticalList's templates ship (README), so another built-in layout cannot be added. */
    @Test
    void builtInLayoutWithoutTemplateIsRefusedAndLeavesTheSlideUnchanged() {
        // A fresh presentation's first slide starts with no shapes, which the final size check
        // depends on.
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();

        // Layout value 5 goes through the int overload; the message must name that value.
        ArgumentException missing = assertThrows(ArgumentException.class,
                () -> shapes.addSmartArt(10, 10, 400, 300, 5));
        assertTrue(missing.getMessage().contains("layoutType 5"), missing.getMessage());
        assertThrows(ArgumentException.class,
                () -> shapes.addSmartArt(10, 10, 400, 300, SmartArtLayoutType.Custom));
        // Neither failed add may leave a partly built frame behind.
        assertEquals(0, shapes.size());
        presentation.dispose();
    }

    /** A new vertical list has three nodes; with their texts set and a node added it draws one box with text per node, and its PPTX save reopens with them. */
    @Test
    void newVerticalListDrawsABoxPerNodeAndReopens() throws Exception {
        Presentation presentation = new Presentation();
        // The frame spans 72 to 648 points across and 72 to 468 down, which holds the scan column
        // at x = 100 and the text columns 200 to 520.
        ISmartArt smartArt = presentation.getSlides().get_Item(0).getShapes().addSmartArt(72, 72, 576, 396, SmartArtLayoutType.VerticalList);
        assertEquals(3, smartArt.getNodes().size());
        String[] texts = { "Collect", "Sort", "Ship", "Bill" };
        // The new node becomes index 3, so the loop below can set four texts.
        smartArt.getNodes().addNode();
        for (int i = 0; i < 4; i++)
            smartArt.getNodes().get_Item(i).getTextFrame().setText(texts[i]);
        BufferedImage image = presentation.getSlides().get_Item(0).getThumbnail(1f, 1f);
        // light is indexed by the number of boxes seen so far, so box 1 counts into light[1];
        // index 0 stays unused because a box row always follows at least one increment.
        int boxes = 0;
        int[] light = new int[9];
        boolean inBox = false;
        // Scans column 100 down all 540 rows; each change from a non-box row to a box row starts a
        // new box.
        for (int y = 0; y < 540; y++) {
            int c = image.getRGB(100, y);
            // A pixel whose blue exceeds its red by more than 50 counts as box fill.
            boolean box = (c & 255) > ((c >> 16) & 255) + 50;
            if (box && !inBox)
                boxes++;
            inBox = box;
            for (int x = 200; box && x < 520; x++)
                if ((image.getRGB(x, y) & 0xC0C0C0) == 0xC0C0C0)
                    light[boxes]++;
        }
        // Four separate runs of box rows means the added node was drawn as its own box.
        assertEquals(4, boxes);
        for (int i = 1; i <= 4; i++)
            assertTrue(light[i] > 50, "text pixels in box " + i + ": " + light[i]);
        // The first run of the first paragraph must still hold each text after the PPTX round
        // trip.
        ISmartArtNodeCollection nodes = smartArtOf(open(save(presentation, SaveFormat.Pptx))).getNodes();
        assertEquals(4, nodes.size());
        for (int i = 0; i < 4; i++)
            assertEquals(texts[i], nodes.get_Item(i).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
    }

    /**
     * DrawingML main namespace, used for the a: prefix in every diagram part.
     */
    private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * Diagram namespace: the dgm: prefix, the graphicData uri that marks the frame as a diagram,
     * and the version expected in the last test.
     */
    private static final String DGM = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    /**
     * Namespace of the drawing part, also used as the uri of the data model extension that points
     * to that part.
     */
    private static final String DSP = "http://schemas.microsoft.com/office/drawing/2008/diagram";
    /**
     * Relationship type prefix; the trailing slash lets parts append diagramData, diagramLayout
     * and so on.
     */
    private static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    /**
     * Declarations inserted into the root element of the data, layout, style and colours parts.
     */
    private static final String NS = " xmlns:dgm=\"" + DGM + "\" xmlns:a=\"" + A + "\"";

    /** Layout shapes with an empty adjustment list, as office writers write them, open. */
    @Test
    void smartArtWhoseLayoutShapesHaveAnEmptyAdjustmentListOpens() throws Exception {
        // With adjLst true every layout shape holds an empty dgm:adjLst; both nodes must be read.
        assertEquals(2, smartArtOf(open(smartArt(true, false, null))).getNodes().size());
    }

    /** The shapes of a drawing part are read into the diagram, which then saves and opens again. */
    @Test
    void smartArtWithADrawingPartOpensAndSaves() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        assertEquals(2, smartArtOf(presentation).getNodes().size());
        // The drawing part must not stop the save, and both nodes survive the second open.
        assertEquals(2, smartArtOf(open(save(presentation, SaveFormat.Pptx))).getNodes().size());
    }

    /** The laid-out boxes (green from the colours part) are drawn, inside the diagram's frame only. */
    @Test
    void smartArtIsDrawnInItsFrame() throws Exception {
        BufferedImage image = open(smartArt(false, false, null)).getSlides().get_Item(0).getThumbnail(1f, 1f);
        // The frame spans 914400 to 8229600 EMU across and 1828800 to 4572000 down, i.e. 72 to 648
        // by 144 to 360 pixels at scale 1.
        int inside = countGreen(image, 72, 144, 648, 360);
        assertTrue(inside > 20000, "green pixels " + inside);
        // Counting the whole 720 by 540 image gives the same total only when no green lies outside
        // the frame.
        assertEquals(inside, countGreen(image, 0, 0, 720, 540));
    }

    /** Each node's text is drawn inside its own laid-out box (dark text on the two green boxes). */
    @Test
    void smartArtNodeTextsAreDrawnInTheirBoxes() throws Exception {
        BufferedImage image = open(smartArt(false, false, null)).getSlides().get_Item(0).getThumbnail(1f, 1f);
        // The two boxes split the 576 point frame into halves of 288 points, so box 0 covers x 72
        // to 360 and box 1 covers 360 to 648.
        for (int box = 0; box < 2; box++) {
            int dark = 0;
            for (int y = 144; y < 360; y++)
                for (int x = 72 + 288 * box; x < 360 + 288 * box; x++) {
                    int c = image.getRGB(x, y);
                    // A pixel whose three channels add up to less than 150 counts as dark text.
                    if (((c >> 16) & 255) + ((c >> 8) & 255) + (c & 255) < 150)
                        dark++;
                }
            assertTrue(dark > 50, "box " + box + ": dark pixels " + dark);
        }
    }

    /** Connections naming no transition points (their ids are then "0", as the document's is here) open. */
    @Test
    void smartArtWhoseConnectionsNameNoTransitionsOpens() throws Exception {
        // Both attributes are stripped from every connection, so the reader must resolve
        // connections without transition points.
        byte[] file = smartArt(false, false, x -> x.replaceAll(" (par|sib)TransId=\"\\w+\"", ""));
        // The timeout fails the test instead of hanging if reading the edited file never ends.
        assertEquals(2, assertTimeoutPreemptively(Duration.ofSeconds(30), () -> smartArtOf(open(file)).getNodes().size()));
    }

    /** Saving writes each node's text once, into a fresh text body, save after save. */
    @Test
    void savedSmartArtKeepsEachNodeTextOnce() throws Exception {
        Presentation presentation = open(smartArt(false, false, null));
        String text = smartArtOf(presentation).getNodes().get_Item(1).getTextFrame().getText();
        for (int round = 0; round < 2; round++) {
            // The reopened presentation replaces the old one, so round 1 saves a file that this
            // code wrote itself; a doubled text would show up as a changed string.
            presentation = open(save(presentation, SaveFormat.Pptx));
            assertEquals(text, smartArtOf(presentation).getNodes().get_Item(1).getTextFrame().getText(), "round " + round);
        }
    }

    /** An edited diagram read with a drawing part saves its laid-out shapes there: the reopened file draws them. */
    @Test
    void editedSmartArtWithADrawingPartSavesItsShapes() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        // Adding a node forces a new layout whose shapes must be written to the drawing part.
        smartArtOf(presentation).getNodes().addNode();
        BufferedImage image = open(save(presentation, SaveFormat.Pptx)).getSlides().get_Item(0).getThumbnail(1f, 1f);
        // Over 20000 green pixels means whole boxes are drawn; the read-in drawing alone is one
        // 100 by 50 point box, at most 5000 pixels.
        assertTrue(countGreen(image, 72, 144, 648, 360) > 20000, "green pixels");
    }

    /** A node's new text reaches the drawing part: renamed like the second node, the first is drawn like it. */
    @Test
    void changedNodeTextIsWrittenToTheDrawingPart() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        // The first node now reads like the second, so both halves should render the same.
        smartArtOf(presentation).getNodes().get_Item(0).getTextFrame().setText("Sort");
        BufferedImage image = open(save(presentation, SaveFormat.Pptx)).getSlides().get_Item(0).getThumbnail(1f, 1f);
        int first = countDark(image, 72, 144, 360, 360);
        assertTrue(first > 50, "dark pixels " + first);
        // Equal dark counts in the left and right halves show the new text was drawn in box 0.
        assertEquals(first, countDark(image, 360, 144, 648, 360));
    }

    /** A shape added after the diagram is saved after its frame, not inside it. */
    @Test
    void shapeAddedAfterTheDiagramSurvivesAPptxSave() throws Exception {
        Presentation presentation = open(smartArt(false, false, null));
        // The new shape is appended after the diagram frame, which smartArtOf expects at index 0.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 400, 100, 50).setName("Added");
        boolean found = false;
        // The name is the only marker needed; a shape written inside the frame would not appear
        // among the slide's top-level shapes.
        for (IShape shape : open(save(presentation, SaveFormat.Pptx)).getSlides().get_Item(0).getShapes())
            found |= "Added".equals(shape.getName());
        assertTrue(found);
    }

    /** A node's text reports the colour its box draws it in: the quick style's font colour, or the drawn box's when read with a drawing. */
    @Test
    void nodeTextReportsTheFontColourOfItsStyle() throws Exception {
        // The same check runs without and with a drawing part, since the text colour comes from
        // the quick style in one case and from the drawn shape in the other.
        for (boolean drawing : new boolean[] { false, true }) {
            // The edit applies to the quick-style part and to the drawing shape's style, giving
            // both font references an explicit white.
            Presentation presentation = open(smartArt(false, drawing, x -> x.replace("<a:fontRef idx=\"minor\"/>", "<a:fontRef idx=\"minor\"><a:srgbClr val=\"FFFFFF\"/></a:fontRef>")));
            IPortion portion = smartArtOf(presentation).getNodes().get_Item(0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
            // The effective fill must be opaque white, 0xFFFFFFFF in ARGB.
            assertEquals(0xFFFFFFFF, ((FillFormatData) portion.getPortionFormat().getEffective().getFillFormat()).getSolidColor().toArgb(), "drawing " + drawing);
        }
    }

    /** Boxes whose text overflows at the constrained font size are fitted once: the diagram opens and draws. */
    @Test
    void smartArtWhoseTextOverflowsItsBoxesOpensAndDraws() throws Exception {
        // fact 0.3 makes each box 0.3 of the frame wide, and the 65 point font constraint makes
        // the text too big for it, which starts the fitting pass.
        byte[] file = smartArt(false, false, x -> x.replace("refType=\"w\"/>", "refType=\"w\" fact=\"0.3\"/>")
                .replace("</dgm:constrLst>", "<dgm:constr type=\"primFontSz\" for=\"ch\" forName=\"box\" op=\"equ\" val=\"65\"/></dgm:constrLst>"));
        // The timeout bounds the fitting; a fitting that did not stop would fail here rather than
        // hang.
        BufferedImage image = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> open(file).getSlides().get_Item(0).getThumbnail(1f, 1f));
        assertTrue(countGreen(image, 72, 144, 648, 360) > 20000, "green pixels");
    }

    /** A node's new text colour, its text left as it is, is drawn: the diagram read with its drawing part is laid out again. */
    @Test
    void changedNodeTextColourIsDrawn() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        IPortionFormat format = smartArtOf(presentation).getNodes().get_Item(0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        // The fill type must be solid before the solid colour takes effect.
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);
        // Rendered without a save, so the colour change alone must trigger the new layout;
        // java.awt.Color.RED has red 255 and no green or blue, which countRed accepts.
        int red = countRed(presentation.getSlides().get_Item(0).getThumbnail(1f, 1f), 72, 144, 648, 360);
        assertTrue(red > 50, "red pixels " + red);
    }

    /** A node's text given a font height is drawn in the diagram's white, not in the black of the presentation's text style, also after a PPTX round trip. */
    @Test
    void nodeTextWithAFontHeightIsDrawnInTheStyleColour() throws Exception {
        Presentation presentation = new Presentation();
        ISmartArt smartArt = presentation.getSlides().get_Item(0).getShapes().addSmartArt(72, 72, 576, 396, SmartArtLayoutType.VerticalList);
        // Every node gets text so that no empty node is drawn with placeholder text.
        for (int i = 0; i < 3; i++)
            smartArt.getNodes().get_Item(i).getTextFrame().setText("Node " + i);
        // Only the first node's first run gets the explicit 28 point height.
        smartArt.getNodes().get_Item(0).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setFontHeight(28);
        // The in-memory presentation and its reopened PPTX copy must both draw the same way.
        for (Presentation drawn : new Presentation[] { presentation, open(save(presentation, SaveFormat.Pptx)) }) {
            BufferedImage image = drawn.getSlides().get_Item(0).getThumbnail(1f, 1f);
            int light = 0;
            // Rows 80 to 180 and columns 80 to 580 lie in the upper part of the 72 point frame,
            // where the first node is drawn.
            for (int y = 80; y < 180; y++)
                for (int x = 80; x < 580; x++)
                    if ((image.getRGB(x, y) & 0xC0C0C0) == 0xC0C0C0)
                        light++;
            // No dark pixel may appear there, so the black body style of the presentation must not
            // leak into the node's run.
            assertEquals(0, countDark(image, 80, 80, 580, 180));
            assertTrue(light > 50, "white text pixels " + light);
        }
    }

    /** A node's text set to what it shows keeps the diagram's drawing (one drawn box of 100 x 50 pt), not laid out again. */
    @Test
    void nodeTextSetToItselfKeepsTheDrawing() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        // Collect is already the first node's text, so this set must change nothing.
        smartArtOf(presentation).getNodes().get_Item(0).getTextFrame().setText("Collect");
        int green = countGreen(presentation.getSlides().get_Item(0).getThumbnail(1f, 1f), 72, 144, 648, 360);
        // The kept drawing has one box of 1270000 by 635000 EMU, which is 100 by 50 points, at
        // most 5000 pixels at scale 1; a new layout would draw two larger boxes.
        assertTrue(green <= 5000, "green pixels " + green);
    }

    /** A master whose body style defines two levels saves as PPT, with five body levels. */
    @Test
    void pptSaveOfAMasterWithTwoBodyLevels() throws Exception {
        // The edit drops lvl3pPr through lvl9pPr from the master, leaving two body levels; the
        // pattern matches nothing in the diagram parts.
        Presentation presentation = open(smartArt(false, false, m -> m.replaceAll("<a:lvl[3-9]pPr.*?</a:lvl[3-9]pPr>", "")));
        // Index 2 is the third level, which the edit removed.
        assertNull(presentation.getMasters().get_Item(0).getBodyStyle().getLevel(2));
        // After the PPT round trip, index 4, the fifth level, must exist.
        assertNotNull(open(save(presentation, SaveFormat.Ppt)).getMasters().get_Item(0).getBodyStyle().getLevel(4));
    }

    /** An effect on a shape added after a diagram read with its drawing names that shape, not a drawn box, once reopened. */
    @Test
    void effectOnAShapeAddedAfterADrawnDiagramTargetsItAfterReopening() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        ISlide slide = presentation.getSlides().get_Item(0);
        // Added after the diagram read with a drawing, so its id must not be taken by a drawn
        // box's id.
        IAutoShape oval = slide.getShapes().addAutoShape(35, 10, 400, 100, 50);
        oval.setName("Oval");
        slide.getTimeline().getMainSequence().addEffect(oval, 39, 0, 0, 1);
        Iterator<IEffect> effects = open(save(presentation, SaveFormat.Pptx)).getSlides().get_Item(0).getTimeline().getMainSequence().iterator();
        assertTrue(effects.hasNext());
        // The reopened effect must still point at the oval by name.
        assertEquals("Oval", effects.next().getTargetShape().getName());
    }

    /** A removed node is saved with no point, transition or connection of its own and no presentation point of its own: none names it, none joins a point to itself. */
    @Test
    void removedNodeLeavesNoPointOrConnectionInTheDataPart() throws Exception {
        Presentation presentation = open(smartArt(false, true, null));
        ISmartArtNodeCollection nodes = smartArtOf(presentation).getNodes();
        // The first node, modelId 1, is removed; its transitions p1 and s1 and connection c1
        // belong only to it, and pres point x is associated with it.
        nodes.removeNode(nodes.get_Item(0));
        byte[] file = save(presentation, SaveFormat.Pptx);
        // Starts empty so a missing data part fails the assertion below.
        String data = "";
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
                if (entry.getName().equals("ppt/diagrams/data1.xml"))
                    data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The pattern fails on any attribute ending in Id whose value is 1, p1, s1 or x, and on
        // any connection whose srcId equals its destId; the backreference \3 reuses the srcId
        // value, and (?s) lets .* cross lines.
        assertFalse(data.isEmpty() || data.matches("(?s).*(Id=\"([ps]?1|x)\"|srcId=\"([^\"]*)\" destId=\"\\3\").*"), data);
        // Only the second node remains after reopening.
        assertEquals(1, smartArtOf(open(file)).getNodes().size());
    }

    /** A diagram the library lays out keeps its layout's sizes (boxes 0.6 of the frame wide, text at most its 65 pt) and saves its boxes' style label. */
    @Test
    void laidOutDiagramKeepsItsLayoutSizesAndStyleLabel() throws Exception {
        // linDir fromT stacks the boxes top to bottom; the width constraint gets fact 0.6; the
        // height constraint is rewritten to 0.25 of the frame height, and a 65 point font
        // constraint is added.
        Presentation presentation = open(smartArt(false, true, x -> x.replace("<dgm:alg type=\"lin\"/>", "<dgm:alg type=\"lin\"><dgm:param type=\"linDir\" val=\"fromT\"/></dgm:alg>")
                .replace("refType=\"w\"/>", "refType=\"w\" fact=\"0.6\"/>").replace("refType=\"w\" refFor=\"ch\" refForName=\"box\" fact=\"0.6\"/>",
                        "refType=\"h\" fact=\"0.25\"/><dgm:constr type=\"primFontSz\" for=\"ch\" forName=\"box\" op=\"equ\" val=\"65\"/>")));
        // Changing the text makes the library lay the diagram out again.
        smartArtOf(presentation).getNodes().get_Item(0).getTextFrame().setText("Gather");
        String parts = "";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(save(presentation, SaveFormat.Pptx)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
                if (entry.getName().startsWith("ppt/diagrams/"))
                    parts += new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 captures each shape width in EMU and group 2 each font size in hundredths of a
        // point; the data part's extension starts with <a:ext uri, so it is not matched.
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("<a:ext cx=\"(\\d+)\"| sz=\"(\\d+)\"").matcher(parts);
        // Each width must be 0.6 of the 7315200 EMU frame, 4389120, to within one EMU, and each
        // size at most 6500, which is 65 points.
        while (size.find())
            assertTrue(size.group(1) != null ? Math.abs(Long.parseLong(size.group(1)) - 4389120) < 2 : Integer.parseInt(size.group(2)) <= 6500, size.group());
        // The box must carry the style label of its layout node, node1, and not its layout node
        // name.
        assertTrue(parts.contains("presStyleLbl=\"node1\"") && !parts.contains("presStyleLbl=\"box\""), "style label");
    }

    /**
     * Reads the whole package from memory, so no file is left behind.
     */
    private static Presentation open(byte[] file) {
        return new Presentation(new ByteArrayInputStream(file));
    }

    /**
     * format is a SaveFormat constant, such as Pptx or Ppt.
     */
    private static byte[] save(Presentation presentation, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, format);
        return out.toByteArray();
    }

    /**
     * The diagram is expected to be the first shape of slide 1, as smartArt places it; any other
     * shape there makes this cast fail.
     */
    private static ISmartArt smartArtOf(Presentation presentation) {
        return (ISmartArt) presentation.getSlides().get_Item(0).getShapes().get_Item(0);
    }

    private static int countDark(BufferedImage image, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                int c = image.getRGB(x, y);
                // Sum of the three channels below 150, e.g. black text at 0 passes and mid-grey
                // 100, 100, 100 (300) fails.
                if (((c >> 16) & 255) + ((c >> 8) & 255) + (c & 255) < 150)
                    count++;
            }
        return count;
    }

    private static int countGreen(BufferedImage image, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                int c = image.getRGB(x, y), r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                // The colours part fills node1 with 2E7D32, red 46, green 125, blue 50: green 125
                // is over 90, over 46 + 50 and over 50 + 50, so a box pixel counts.
                if (g > 90 && g > r + 50 && g > b + 50)
                    count++;
            }
        return count;
    }

    private static int countRed(BufferedImage image, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                int c = image.getRGB(x, y), r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                // Bright red with little green or blue, so pure red 255, 0, 0 counts and dark or
                // white text does not.
                if (r > 200 && g < 80 && b < 80)
                    count++;
            }
        return count;
    }

    /**
     * A saved new presentation with a SmartArt first on slide 1, written as office writers write
     * it: a frame whose relIds name the data, layout, quick-style and colour parts of a two-node
     * linear list (its layout shapes with an empty adjLst or none) and optionally a drawing part (a shape showing the first node);
     * edit edits the master's XML and the diagram parts'.
     */
    private static byte[] smartArt(boolean adjLst, boolean drawing, UnaryOperator<String> edit) throws Exception {
        // Point 0 is the document root; adj is the empty adjustment list each layout shape gets
        // when adjLst is true.
        String pts = "<dgm:pt modelId=\"0\" type=\"doc\"><dgm:t><a:bodyPr/><a:lstStyle/><a:p/></dgm:t></dgm:pt>", cxns = "", adj = adjLst ? "<dgm:adjLst/>" : "";
        for (int i = 1; i <= 2; i++) {
            // Each node i gets its own parent and sibling transition points, p and s followed by
            // i, both linked to connection c followed by i.
            pts += "<dgm:pt modelId=\"" + i + "\"><dgm:t><a:bodyPr/><a:lstStyle/><a:p><a:r><a:t>" + (i == 1 ? "Collect" : "Sort") + "</a:t></a:r></a:p>"
                    + "</dgm:t></dgm:pt><dgm:pt modelId=\"p" + i + "\" type=\"parTrans\" cxnId=\"c" + i + "\"/><dgm:pt modelId=\"s" + i + "\" type=\"sibTrans\" cxnId=\"c" + i + "\"/>";
            // Each connection runs from the root to node i, ordered by i, and names that node's
            // two transition points.
            cxns += "<dgm:cxn modelId=\"c" + i + "\" srcId=\"0\" destId=\"" + i + "\" srcOrd=\"" + i + "\" destOrd=\"0\" parTransId=\"p" + i + "\" sibTransId=\"s" + i + "\"/>";
        }
        // Each row holds the part's file stem, its relationship type, its content-type suffix and
        // its XML; the first four rows are always written, the fifth only with a drawing.
        String[][] parts = {
            { "data", R + "diagramData", "openxmlformats-officedocument.drawingml.diagramData", "<dgm:dataModel" + NS + "><dgm:ptLst>" + pts
                    + (drawing ? "<dgm:pt modelId=\"x\" type=\"pres\"><dgm:prSet presAssocID=\"1\" presName=\"box\"/></dgm:pt>" : "") + "</dgm:ptLst><dgm:cxnLst>" + cxns + "</dgm:cxnLst>" + (drawing ? "<dgm:extLst><a:ext uri=\"" + DSP + "\"><dsp:dataModelExt xmlns:dsp=\""
                    + DSP + "\" relId=\"rIdD5\"/></a:ext></dgm:extLst>" : "") + "</dgm:dataModel>" },
            { "layout", R + "diagramLayout", "openxmlformats-officedocument.drawingml.diagramLayout", "<dgm:layoutDef" + NS + "><dgm:layoutNode name=\"d\">"
                    + "<dgm:alg type=\"lin\"/><dgm:shape>" + adj + "</dgm:shape><dgm:constrLst><dgm:constr type=\"w\" for=\"ch\" forName=\"box\" refType=\"w\"/>"
                    + "<dgm:constr type=\"h\" for=\"ch\" forName=\"box\" refType=\"w\" refFor=\"ch\" refForName=\"box\" fact=\"0.6\"/></dgm:constrLst>"
                    + "<dgm:forEach axis=\"ch\" ptType=\"node\"><dgm:layoutNode name=\"box\" styleLbl=\"node1\"><dgm:alg type=\"tx\"/><dgm:shape type=\"rect\">"
                    + adj + "</dgm:shape><dgm:presOf axis=\"desOrSelf\" ptType=\"node\"/></dgm:layoutNode></dgm:forEach></dgm:layoutNode></dgm:layoutDef>" },
            { "quickStyle", R + "diagramQuickStyle", "openxmlformats-officedocument.drawingml.diagramStyle", "<dgm:styleDef" + NS + "><dgm:styleLbl name=\"node1\"><dgm:style>"
                    + "<a:lnRef idx=\"0\"/><a:fillRef idx=\"1\"/><a:effectRef idx=\"0\"/><a:fontRef idx=\"minor\"/></dgm:style></dgm:styleLbl></dgm:styleDef>" },
            { "colors", R + "diagramColors", "openxmlformats-officedocument.drawingml.diagramColors", "<dgm:colorsDef" + NS
                    + "><dgm:styleLbl name=\"node1\"><dgm:fillClrLst><a:srgbClr val=\"2E7D32\"/></dgm:fillClrLst></dgm:styleLbl></dgm:colorsDef>" },
            { "drawing", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing", "ms-office.drawingml.diagramDrawing", "<dsp:drawing xmlns:dsp=\""
                    + DSP + "\" xmlns:a=\"" + A + "\"><dsp:spTree><dsp:nvGrpSpPr><dsp:cNvPr id=\"0\" name=\"\"/><dsp:cNvGrpSpPr/></dsp:nvGrpSpPr><dsp:grpSpPr/>"
                    + "<dsp:sp modelId=\"x\"><dsp:nvSpPr><dsp:cNvPr id=\"0\" name=\"\"/><dsp:cNvSpPr/></dsp:nvSpPr><dsp:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/>"
                    + "<a:ext cx=\"1270000\" cy=\"635000\"/></a:xfrm><a:prstGeom prst=\"rect\"/></dsp:spPr><dsp:style><a:lnRef idx=\"0\"/><a:fillRef idx=\"1\"/>"
                    + "<a:effectRef idx=\"0\"/><a:fontRef idx=\"minor\"/></dsp:style><dsp:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:t>Collect</a:t></a:r></a:p></dsp:txBody></dsp:sp></dsp:spTree></dsp:drawing>" } };
        // Frame id 30 is the spid the timing test targets; offset 914400, 1828800 and size 7315200
        // by 2743200 EMU give 72, 144 and 576 by 216 points.
        String frame = "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"30\" name=\"Diagram\"/><p:cNvGraphicFramePr/><p:nvPr/></p:nvGraphicFramePr>"
                + "<p:xfrm><a:off x=\"914400\" y=\"1828800\"/><a:ext cx=\"7315200\" cy=\"2743200\"/></p:xfrm><a:graphic><a:graphicData uri=\"" + DGM
                + "\"><dgm:relIds xmlns:dgm=\"" + DGM + "\" r:dm=\"rIdD1\" r:lo=\"rIdD2\" r:qs=\"rIdD3\" r:cs=\"rIdD4\"/></a:graphicData></a:graphic></p:graphicFrame>";
        String rels = "", types = "";
        // Relationships rIdD1 to rIdD4, or rIdD5 with a drawing, follow the row order, matching
        // the frame's relIds and the data part's extension.
        for (int i = 0; i < (drawing ? 5 : 4); i++) {
            rels += "<Relationship Id=\"rIdD" + (i + 1) + "\" Type=\"" + parts[i][1] + "\" Target=\"../diagrams/" + parts[i][0] + "1.xml\"/>";
            types += "<Override PartName=\"/ppt/diagrams/" + parts[i][0] + "1.xml\" ContentType=\"application/vnd." + parts[i][2] + "+xml\"/>";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A fresh presentation saved by the library is the base, and each entry is copied through
        // with only the listed parts changed.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(save(new Presentation(), SaveFormat.Pptx)));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                String text = new String(bytes, StandardCharsets.UTF_8), name = entry.getName();
                // The frame is inserted right after the empty group shape properties as the
                // library writes them, so it becomes the first shape in the tree.
                if (name.equals("ppt/slides/slide1.xml"))
                    bytes = text.replace("<p:grpSpPr />", "<p:grpSpPr />" + frame).getBytes(StandardCharsets.UTF_8);
                else if (name.equals("ppt/slides/_rels/slide1.xml.rels"))
                    bytes = text.replace("</Relationships>", rels + "</Relationships>").getBytes(StandardCharsets.UTF_8);
                else if (name.equals("[Content_Types].xml"))
                    bytes = text.replace("</Types>", types + "</Types>").getBytes(StandardCharsets.UTF_8);
                else if (name.equals("ppt/slideMasters/slideMaster1.xml") && edit != null)
                    bytes = edit.apply(text).getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(bytes);
            }
            for (int i = 0; i < (drawing ? 5 : 4); i++) {
                zip.putNextEntry(new ZipEntry("ppt/diagrams/" + parts[i][0] + "1.xml"));
                // The same edit is applied to every diagram part, so one replacement can reach the
                // layout, style and drawing parts at once.
                zip.write((edit != null ? edit.apply(parts[i][3]) : parts[i][3]).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    /** An effect on one diagram element keeps that element's id through a PPTX save, and the drawing's data model extension names the diagram schema as its version. */
    @Test
    void effectOnADiagramElementKeepsItsIdThroughAPptxSave() throws Exception {
        // Element id the animation targets inside the diagram; it must appear unchanged in the
        // saved slide.
        String id = "{A3000000-0000-4000-8000-000000000001}";
        // A single click effect whose set behaviour targets shape 30, the diagram frame, through a
        // graphic element naming that id.
        String timing = "<p:timing><p:tnLst><p:par><p:cTn id=\"1\" dur=\"indefinite\" nodeType=\"tmRoot\"><p:childTnLst><p:seq><p:cTn id=\"2\" nodeType=\"mainSeq\"><p:childTnLst>"
                + "<p:par><p:cTn id=\"3\"><p:stCondLst><p:cond delay=\"indefinite\"/></p:stCondLst><p:childTnLst><p:par><p:cTn id=\"4\"><p:childTnLst>"
                + "<p:par><p:cTn id=\"5\" presetID=\"1\" presetClass=\"entr\" nodeType=\"clickEffect\"><p:childTnLst><p:set><p:cBhvr><p:cTn id=\"6\" dur=\"1\" fill=\"hold\"/>"
                + "<p:tgtEl><p:spTgt spid=\"30\"><p:graphicEl><a:dgm id=\"" + id + "\"/></p:graphicEl></p:spTgt></p:tgtEl><p:attrNameLst><p:attrName>style.visibility</p:attrName>"
                + "</p:attrNameLst></p:cBhvr><p:to><p:strVal val=\"visible\"/></p:to></p:set></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par>"
                + "</p:childTnLst></p:cTn></p:seq></p:childTnLst></p:cTn></p:par></p:tnLst></p:timing>";
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(smartArt(false, true, null))); ZipOutputStream zip = new ZipOutputStream(file)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                // The empty timing element of the saved slide is swapped for the animation; all
                // other entries are copied as they are.
                zip.write((entry.getName().equals("ppt/slides/slide1.xml") ? text.replace("<p:timing />", timing) : text).getBytes(StandardCharsets.UTF_8));
            }
        }
        String slide = "", data = "";
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(save(open(file.toByteArray()), SaveFormat.Pptx)))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    slide = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                else if (entry.getName().equals("ppt/diagrams/data1.xml"))
                    data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertTrue(slide.contains("<a:dgm id=\"" + id + "\""), slide);
        // The saved data part must carry the diagram namespace as the extension's minimum version.
        assertTrue(data.contains("minVer=\"" + DGM + "\""), data);
    }
}
