/*
 * Tests that build and edit shapes through the public interfaces: connectors routed between
 * shapes, groups sized from their children, clones, picture frames, z-order changes, custom
 * geometry paths, 3D scene settings, text autofit and colour transforms. Most tests build a
 * presentation in memory, save it to a byte buffer as PPTX (one as PPT) and load it again to check
 * what survives. Several render the slide with getThumbnail at scale 1 and sample pixels at slide
 * coordinates. Two tests read or rewrite slide1.xml straight from the saved ZIP.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class ShapesJobTest {

    @Test
    void buildsShapesAndKeepsThemThroughPptx() throws Exception {
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        IAutoShape rect = shapes.addAutoShape(5, 50, 50, 100, 60); // rect
        IAutoShape ellipse = shapes.addAutoShape(35, 300, 200, 80, 80); // ellipse
        IAutoShape triangle = shapes.addAutoShape(3, 400, 50, 80, 80); // triangle
        // The gradient set here is checked after the round trip on read item 2, where the ellipse
        // lands once the triangle is moved to the front.
        ellipse.getFillFormat().setFillType(FillType.Gradient);
        ellipse.getFillFormat().getGradientFormat().getGradientStops().add(0f, Color.RED);
        ellipse.getFillFormat().getGradientFormat().getGradientStops().add(1f, Color.BLUE);
        // The connector's starting frame of 0,0,10,10 is replaced by reroute once both ends are
        // attached.
        IConnector connector = shapes.addConnector(98, 0, 0, 10, 10); // bentConnector3
        connector.setStartShapeConnectedTo(rect);
        connector.setEndShapeConnectedTo(ellipse);
        connector.reroute();
        // from the middle of the rectangle's right side to the middle of the ellipse's left side
        assertEquals(150f, connector.getX());
        assertEquals(80f, connector.getY());
        assertEquals(150f, connector.getWidth());
        assertEquals(160f, connector.getHeight());

        IGroupShape group = shapes.addGroupShape();
        group.getShapes().addAutoShape(5, 10, 300, 50, 50);
        group.getShapes().addAutoShape(35, 100, 350, 50, 50);
        // The clone's top-left goes to 200,400 while it keeps the rectangle's 100 by 60 size, as
        // read item 5 checks.
        shapes.addClone(rect, 200, 400);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 RGB PNG is encoded in memory so the picture frame has real image bytes to
        // store.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        shapes.addPictureFrame(5, 500, 300, 40, 40, pres.getImages().addImage(png.toByteArray()));
        // Moving the triangle from index 2 to the front shifts the rectangle and ellipse to 1 and
        // 2, which fixes the indexes the checks after loading use.
        shapes.reorder(0, triangle);
        assertEquals(0, shapes.indexOf(triangle));

        GeometryPath path = new GeometryPath();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        path.lineTo(50, 80);
        path.closeFigure();
        // The path's points (0,0), (100,0) and (50,80) give a bounding box of 0,0,100,80 once
        // converted to a Java2D shape.
        Rectangle2D bounds = ShapeUtil.geometryPathToGraphicsPath(path).getBounds2D();
        assertEquals(new Rectangle2D.Float(0, 0, 100, 80), bounds);
        // Converting back must yield at least the four segments written: one move, two lines and a
        // close.
        assertTrue(ShapeUtil.graphicsPathToGeometryPath(ShapeUtil.geometryPathToGraphicsPath(path)).getPathData().length >= 4);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes();

        // Expected read order: triangle, rectangle, ellipse, connector; the group, clone and
        // picture follow at 4, 5 and 6.
        int[] types = { 3, 5, 35, 98 };
        for (int i = 0; i < types.length; i++)
            assertEquals(types[i], ((IGeometryShape) read.get_Item(i)).getShapeType(), "shape " + i);
        IConnector c = (IConnector) read.get_Item(3);
        // assertSame requires the loaded connector to resolve its ends to the very shape objects
        // in the loaded collection.
        assertSame(read.get_Item(1), c.getStartShapeConnectedTo());
        assertSame(read.get_Item(2), c.getEndShapeConnectedTo());
        assertEquals(2, ((IGroupShape) read.get_Item(4)).getShapes().size());
        IGradientStopCollection stops = ((IAutoShape) read.get_Item(2)).getFillFormat().getGradientFormat().getGradientStops();
        // Count, positions and colours are packed into one list so all five values are compared in
        // a single assertion.
        assertEquals(Arrays.asList(2, 0f, Color.RED, 1f, Color.BLUE), Arrays.asList(stops.size(),
                stops.get_Item(0).getPosition(), stops.get_Item(0).getColor().getColor(),
                stops.get_Item(1).getPosition(), stops.get_Item(1).getColor().getColor()), "stops added through the public API");
        IShape clone = read.get_Item(5);
        assertEquals(200f, clone.getX());
        assertEquals(400f, clone.getY());
        assertEquals(100f, clone.getWidth());
        assertEquals(60f, clone.getHeight());
        IShape picture = read.get_Item(6);
        assertTrue(picture instanceof IPictureFrame);
        assertEquals(5, ((IGeometryShape) picture).getShapeType(), "the frame's geometry is written and read");
        assertEquals(500f, picture.getX());

        // the open arrowhead is two strokes whose tip reaches the line's end (it was filled as a triangle short of it)
        IAutoShape arrow = shapes.addAutoShape(1, 100, 510, 300, 0);
        arrow.getLineFormat().getFillFormat().setFillType(FillType.Solid);
        arrow.getLineFormat().getFillFormat().getSolidFillColor().setColor(Color.BLUE);
        arrow.getLineFormat().setWidth(8);
        arrow.getLineFormat().setEndArrowheadStyle((byte) 5);
        // Pixel 395,510 lies 5 pt before the line's end on its centre line, where the 8 pt wide
        // arrowhead strokes must reach.
        int tip = pres.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(395, 510);
        // The low byte is the blue channel and bits 16 to 23 the red one, so the pixel must be
        // mostly blue.
        assertTrue((tip & 0xFF) > 0xC0 && (tip >> 16 & 0xFF) < 0x40, "open arrow tip");
    }

    @Test
    void aGroupMadeInCodeSpansItsChildrenAndTheOuterGroupFollows() throws Exception {
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        // The cast to GroupShape is used to read getChildFrame below.
        GroupShape outer = (GroupShape) shapes.addGroupShape();
        outer.getShapes().addAutoShape(5, 350, 20, 60, 60);
        GroupShape inner = (GroupShape) outer.getShapes().addGroupShape();
        inner.getShapes().addAutoShape(35, 420, 20, 60, 60);
        // insertAutoShape puts a 30 by 10 shape at 400,100 at index 0 of the inner group, below
        // the ellipse already there.
        inner.getShapes().insertAutoShape(0, 5, 400, 100, 30, 10);
        // Inner bounds: ellipse 420..480 by 20..80 and inserted shape 400..430 by 100..110 join to
        // x 400, y 20, width 80, height 90.
        assertEquals(Arrays.asList(400f, 20f, 80f, 90f), Arrays.asList(inner.getX(), inner.getY(), inner.getWidth(), inner.getHeight()));
        // Outer bounds: its own shape 350..410 by 20..80 joined with the inner group 400..480 by
        // 20..110 give 350, 20, 130, 90, so adding to the inner group also resized the outer one.
        assertEquals(Arrays.asList(350f, 20f, 130f, 90f), Arrays.asList(outer.getX(), outer.getY(), outer.getWidth(), outer.getHeight()));
        // The child frame equals the outer group's frame, so its children are laid out without
        // scaling.
        assertEquals(Arrays.asList(350.0, 20.0, 130.0, 90.0), Arrays.asList(outer.getChildFrame().getLeft(),
                outer.getChildFrame().getTop(), outer.getChildFrame().getWidth(), outer.getChildFrame().getHeight()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
        // Skips entries up to the slide part; the stream then sits at that entry's data, which
        // readAllBytes returns.
        while (!zip.getNextEntry().getName().equals("ppt/slides/slide1.xml")) { }
        String xml = new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // At 12700 EMU per point, 4445000 is 350, 254000 is 20, 1651000 is 130 and 1143000 is 90,
        // so offset, extent, child offset and child extent all match the outer group; the match
        // also depends on the exact spacing before "/>".
        assertTrue(xml.contains("<a:off x=\"4445000\" y=\"254000\" /><a:ext cx=\"1651000\" cy=\"1143000\" />"
                + "<a:chOff x=\"4445000\" y=\"254000\" /><a:chExt cx=\"1651000\" cy=\"1143000\" />"), xml);
    }

    @Test
    void aGeometryPathSetOnAShapeIsReadBackAfterAPptxRoundTrip() throws Exception {
        Presentation pres = new Presentation();
        GeometryPath path = new GeometryPath();
        path.moveTo(0, 0);
        path.lineTo(200, 0);
        path.lineTo(100, 150);
        path.closeFigure();
        path.moveTo(0, 150);
        path.cubicBezierTo(50, 50, 150, 50, 200, 150);
        // setGeometryPath replaces the rectangle's preset geometry with this two-figure path,
        // whose coordinates fit inside the 200 by 150 frame.
        pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 150).setGeometryPath(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        IGeometryShape read = (IGeometryShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        StringBuilder segments = new StringBuilder();
        // Each segment is written as its command number followed by its data array, giving one
        // string to compare.
        for (IPathSegment segment : read.getGeometryPaths()[0].getPathData())
            segments.append(segment.getPathCommand()).append(Arrays.toString(segment.getSegmentData()));
        // Once a custom path is set, the shape reads back as type 0 rather than the 5 it was
        // created with.
        assertEquals(0, read.getShapeType());
        // Matching the calls above, commands read as 1 for moveTo, 2 for lineTo, 0 for closeFigure
        // and 5 for cubicBezierTo, which carries both control points and the end point.
        assertEquals("1[0.0, 0.0]2[200.0, 0.0]2[100.0, 150.0]0[]1[0.0, 150.0]5[50.0, 50.0, 150.0, 50.0, 200.0, 150.0]", segments.toString());
    }

    @Test
    void sceneWithOnlyLightRigOrOnlyCameraSavesToPptx() throws Exception {
        // Pass 0 sets only the light rig and pass 1 only the camera, so each save writes a scene
        // with just one of the two set.
        for (int set = 0; set < 2; set++) {
            Presentation pres = new Presentation();
            IThreeDFormat format = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 10, 100, 50).getThreeDFormat();
            if (set == 0) format.getLightRig().setLightType(3);
            else format.getCamera().setCameraType(2);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, SaveFormat.Pptx);
            IThreeDFormat read = ((IAutoShape) new Presentation(new ByteArrayInputStream(out.toByteArray()))
                    .getSlides().get_Item(0).getShapes().get_Item(0)).getThreeDFormat();
            // The unset element reads back fixed values: light type 26 when only the camera was
            // set, and the camera index of "orthographicFront" in PresetCameraNames when only the
            // light rig was.
            assertEquals(set == 0 ? 3 : 26, read.getLightRig().getLightType());
            assertEquals(set == 0 ? com.aspose.slides.internal.odf.PresetCameraNames.indexOf("orthographicFront") : 2, read.getCamera().getCameraType());
        }
    }

    @Test
    void aCameraAndABevelCompareEqualToOtherImplementationsAndABevelHashes() {
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        IThreeDFormat format = shapes.addAutoShape(5, 10, 10, 100, 50).getThreeDFormat();
        format.getCamera().setCameraType(2);
        format.getCamera().setFieldOfViewAngle(1);
        format.getCamera().setZoom(1);
        // This implementation reports the same type, field of view and zoom as set on the shape's
        // camera, with a null rotation, so equals must accept any ICamera carrying those values.
        ICamera camera = new ICamera() {
            public int getCameraType() { return 2; }
            public void setCameraType(int value) { }
            public float getFieldOfViewAngle() { return 1; }
            public void setFieldOfViewAngle(float value) { }
            public float[] getRotation() { return null; }
            public void setRotation(float latitude, float longitude, float revolution) { }
            public float getZoom() { return 1; }
            public void setZoom(float value) { }
        };
        // NaN sizes and type -1 must match what the untouched top bevel reports for equals to hold
        // across implementations.
        IShapeBevel bevel = new IShapeBevel() {
            public double getWidth() { return Double.NaN; }
            public void setWidth(double value) { }
            public double getHeight() { return Double.NaN; }
            public void setHeight(double value) { }
            public int getBevelType() { return -1; }
            public void setBevelType(int value) { }
        };
        // both cast the argument to their own class and threw ClassCastException
        assertTrue(format.getCamera().equals(camera));
        assertTrue(format.getBevelTop().equals(bevel));
        // hashCode always threw
        assertEquals(format.getBevelTop().hashCode(), shapes.addAutoShape(5, 10, 10, 100, 50).getThreeDFormat().getBevelTop().hashCode());
    }

    @Test
    void connectorWrittenBeforeItsShapesKeepsItsConnections() throws Exception {
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        // Added first, the connector is written ahead of the shapes it joins and reads back at
        // index 0, with its ends at 1 and 2.
        IConnector connector = shapes.addConnector(98, 0, 0, 10, 10);
        connector.setStartShapeConnectedTo(shapes.addAutoShape(5, 50, 50, 100, 60));
        connector.setEndShapeConnectedTo(shapes.addAutoShape(35, 300, 200, 80, 80));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        IShapeCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
        assertSame(read.get_Item(1), ((IConnector) read.get_Item(0)).getStartShapeConnectedTo());
        assertSame(read.get_Item(2), ((IConnector) read.get_Item(0)).getEndShapeConnectedTo());
    }

    @Test
    void cloningAShapeLeavesTheSourceItsOwnId() throws Exception {
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        // The clone is taken from a shape made in the same expression and placed at 600,300; the
        // check below is on the ids both get in the slide XML.
        shapes.addClone(shapes.addAutoShape(92, 50, 50, 100, 100), 600, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
        while (!zip.getNextEntry().getName().equals("ppt/slides/slide1.xml")) { }
        // Captures every cNvPr id in the slide XML; the set's add returns false on a repeat, so an
        // id given twice fails the test.
        java.util.regex.Matcher ids = java.util.regex.Pattern.compile("<p:cNvPr id=\"(\\d+)\"")
                .matcher(new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        java.util.Set<String> seen = new java.util.HashSet<>();
        while (ids.find())
            assertTrue(seen.add(ids.group(1)), "id " + ids.group(1) + " is given once");
    }

    @Test
    void aShapeThatFitsItsTextTakesTheHeightOfItsText() throws Exception {
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        IAutoShape box = shapes.addAutoShape(5, 50, 50, 200, 40);
        // Autofit is set before the text, so each setText recomputes the height from the wrapped
        // text in the 200 pt width.
        box.getTextFrame().getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
        box.getTextFrame().setText("one two three four five six seven eight nine ten eleven twelve");
        float tall = box.getHeight();
        assertTrue(tall > 60, "the frame grows with its text: " + tall);
        box.getTextFrame().setText("one");
        assertTrue(box.getHeight() < 40, "and shrinks with it: " + box.getHeight());
        // Y stays at 50, so the fit moves only the bottom edge.
        assertEquals(50f, box.getY());
    }

    @Test
    void theTextOfAShapeThatFitsItIsAnchoredInTheFittedFrame() throws Exception {
        Presentation pres = new Presentation();
        // A 300 pt tall box with one short line; this time autofit is set after the text.
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 60, 60, 200, 300);
        box.getTextFrame().setText("Short text");
        box.getTextFrame().getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
        BufferedImage image = pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        // the centred white text is drawn in the fitted blue box (it was anchored in the 300 pt frame, below it)
        int white = 0;
        // Counts pure white pixels only inside the fitted height from y 60, across x 60 to 260.
        for (int y = 60; y < 60 + box.getHeight(); y++)
            for (int x = 60; x < 260; x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF)
                    white++;
        assertTrue(white > 20, "text pixels in the box: " + white);
    }

    @Test
    void theUprightTextOfARotatedShapeThatFitsItIsDrawnInTheShape() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 60, 100, 250, 150);
        box.setRotation(90);
        box.getTextFrame().setText("UPRIGHT");
        box.getTextFrame().getTextFrameFormat().setAutofitType(TextAutofitType.Shape);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ByteArrayOutputStream upright = new ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
                java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(upright)) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    data = new String(data, java.nio.charset.StandardCharsets.UTF_8).replace("<a:bodyPr", "<a:bodyPr upright=\"1\"")
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8);
                zip.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
                zip.write(data);
            }
        }
        ISlide slide = new Presentation(new ByteArrayInputStream(upright.toByteArray())).getSlides().get_Item(0);
        BufferedImage image = slide.getThumbnail(1f, 1f);
        // the white upright text lies in the blue box turned by 90 degrees (it was drawn left of it)
        IShape read = slide.getShapes().get_Item(0);
        // Turned 90 degrees about its centre (cx, cy), the drawn box swaps width and height, so
        // the loops scan that swapped box inset by 2 pixels on each side.
        float cx = read.getX() + read.getWidth() / 2, cy = read.getY() + read.getHeight() / 2;
        int white = 0;
        for (int y = (int) (cy - read.getWidth() / 2) + 2; y < cy + read.getWidth() / 2 - 2; y++)
            for (int x = (int) (cx - read.getHeight() / 2) + 2; x < cx + read.getHeight() / 2 - 2; x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF)
                    white++;
        assertTrue(white > 20, "text pixels in the box: " + white);
        // and centred across it (it lay off the centre by half the change the fit made to the height)
        java.awt.geom.Rectangle2D.Float text = ((IAutoShape) read).getTextFrame().getParagraphs().get_Item(0).getRect();
        // The paragraph rect is in frame coordinates: its horizontal centre must fall within 2 pt
        // of half the frame width.
        assertEquals(read.getWidth() / 2, text.x + text.width / 2, 2f, "text centre in the frame");
    }

    @Test
    void aFlippedTurnedGroupKeepsItsTurnThroughPpt() throws Exception {
        // 45: a quarter turn is told by the angle written, which one flip reverses to 315
        for (float angle : new float[] {20f, 45f}) {
            Presentation pres = new Presentation();
            IGroupShape group = pres.getSlides().get_Item(0).getShapes().addGroupShape();
            group.getShapes().addAutoShape(4, 50, 50, 100, 60);
            // The new frame keeps the group's position and size, sets flipH to 1 and flipV to 0,
            // and applies the angle.
            group.setFrame(new ShapeFrame(group.getX(), group.getY(), group.getWidth(), group.getHeight(), (byte) 1, (byte) 0, angle));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Saved as binary PPT rather than PPTX.
            pres.save(out, SaveFormat.Ppt);
            IShape read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
            // one flip turns the stored angle the other way, as for a shape (the group came back turned by 340)
            assertEquals(Arrays.asList(angle, (byte) 1, (byte) 0), Arrays.asList(read.getRotation(), read.getFrame().getFlipH(), read.getFrame().getFlipV()));
        }
    }

    @Test
    void shapesWithOthersBetweenThemAreReorderedToTheRightWithoutLosingAny() {
        IShapeCollection shapes = new Presentation().getSlides().get_Item(0).getShapes();
        IShape[] made = new IShape[6];
        for (int i = 0; i < made.length; i++) {
            // Six 10 by 10 shapes named S0 to S5 in creation order.
            made[i] = shapes.addAutoShape(5, 10 * i, 10, 10, 10);
            made[i].setName("S" + i);
        }
        // Taking out S0 and S2 leaves S1 S3 S4 S5; putting them back so that S0 sits at index 4
        // places both after S5, giving S1 S3 S4 S5 S0 S2.
        shapes.reorder(4, new IShape[] {made[0], made[2]});
        StringBuilder order = new StringBuilder();
        for (IShape shape : shapes) {
            order.append(shape.getName()).append(' ');
        }
        assertEquals("S1 S3 S4 S5 S0 S2 ", order.toString());
    }

    @Test
    void theComplementOfAColourTurnsItsHueHalfwayRound() {
        IColorFormat color = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 0, 0, 10, 10)
                .getFillFormat().getSolidFillColor();
        color.setColor(new Color(51, 128, 204));
        color.getColorTransform().add(2); // complement
        // the hue turns from 210 to 30 degrees with saturation and lightness kept; it was taken from
        // the largest channel alone, which gave 153, 76, 0
        assertEquals(new Color(204, 127, 51), color.getColor());
    }
}
