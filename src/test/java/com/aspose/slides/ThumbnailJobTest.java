/*
 * Renders slides and single shapes to bitmaps with getThumbnail and checks chosen pixels, image
 * sizes or whole pixel arrays against the fills, lines, effects, backgrounds, text and 3-D camera
 * settings that each test builds through the shape API. A new presentation's first slide draws at
 * 720 x 540 px at scale 1, so one pixel is one point, and at scale s the slide point (x, y) lands
 * on pixel (s*x, s*y). Several tests save to PPTX in memory and reopen the bytes, then compare
 * what is read back or drawn again with what was set or drawn before. The helpers word and
 * outlinedAndShadowedText build text fixtures, and inkRightEdge measures where drawn text ends.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/**
 * Keeps no fields: every test builds its own Presentation, so tests share nothing and may run in
 * any order. Within one test, shapes are only ever added, so each later thumbnail also holds every
 * earlier shape.
 */
class ThumbnailJobTest {

    /**
     * A 3 x 3 pt rectangle with a 40 pt soft-edge radius has a blur reach far wider than its own
     * bitmap. The assertion asks only that drawing finishes and yields the full 720 px slide
     * width.
     */
    @Test
    void softEdgeWiderThanATinyShapeIsDrawn() {
        // the blur radius of the soft edge exceeds half the rows and columns of the shape's bitmap
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape dot = slide.getShapes().addAutoShape(5, 100, 100, 3, 3);
        dot.getEffectFormat().enableSoftEdgeEffect();
        ((SoftEdge) dot.getEffectFormat().getSoftEdgeEffect()).setRadius(40);
        assertEquals(720, slide.getThumbnail(1f, 1f).getWidth());
    }

    @Test
    void drawsSlideAndShapeInTheFillColour() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The rectangle spans 100..300 x 100..200 pt, so (200, 150) is its centre and (50, 50)
        // lies outside it on the plain slide.
        IAutoShape rect = slide.getShapes().addAutoShape(5, 100, 100, 200, 100); // rectangle
        rect.getFillFormat().setFillType(FillType.Solid);
        rect.getFillFormat().getSolidFillColor().setColor(Color.RED);
        rect.getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // Scale 1 gives one pixel per point, hence the 720 x 540 image of the slide.
        BufferedImage full = slide.getThumbnail(1f, 1f);
        assertEquals(720, full.getWidth());
        assertEquals(540, full.getHeight());
        assertEquals(0xFFFF0000, full.getRGB(200, 150), "inside the shape");
        assertEquals(0xFFFFFFFF, full.getRGB(50, 50), "background");

        // At scale 0.5, pixel (100, 75) maps back to point (200, 150), the same rectangle centre
        // checked above.
        BufferedImage half = slide.getThumbnail(0.5f, 0.5f);
        assertEquals(360, half.getWidth());
        assertEquals(270, half.getHeight());
        assertEquals(0xFFFF0000, half.getRGB(100, 75));

        // A shape's own thumbnail is sized to its 200 x 100 frame and starts at the frame's
        // corner, so (100, 50) is again the centre.
        BufferedImage shape = rect.getThumbnail();
        assertEquals(200, shape.getWidth());
        assertEquals(100, shape.getHeight());
        assertEquals(0xFFFF0000, shape.getRGB(100, 50));

        // This shape's line gets a width but no fill, so its colour comes from the shape style.
        // Pixel (400, 350) sits on the left edge at mid height, where half of the 10 pt line lies
        // on each side of the edge. The expected value is read from getShapeStyle rather than
        // written out.
        IAutoShape styled = slide.getShapes().addAutoShape(5, 400, 300, 200, 100);
        styled.getFillFormat().setFillType(FillType.NoFill);
        styled.getLineFormat().setWidth(10);
        assertEquals(styled.getShapeStyle().getLineColor().getColor().getRGB(), slide.getThumbnail(1f, 1f).getRGB(400, 350),
                "the theme line in the style's colour");

        // a flipped shape gives its gradient brush a transform; the gradient must not move with the scale
        IAutoShape gradient = slide.getShapes().addAutoShape(5, 400, 100, 200, 100);
        // Same position and size as given to addAutoShape, but with the first flip flag set, so
        // the gradient brush carries a flip transform.
        gradient.setFrame(new ShapeFrame(400f, 100f, 200f, 100f, NullableBool.True, NullableBool.False, 0f));
        gradient.getFillFormat().setFillType(FillType.Gradient);
        gradient.getFillFormat().getGradientFormat().setGradientShape((byte) 2); // path (circle)
        gradient.getFillFormat().getGradientFormat().setGradientDirection(0); // from a corner
        GradientStopCollection stops = (GradientStopCollection) gradient.getFillFormat().getGradientFormat().getGradientStops();
        stops.addStop(0f, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(Color.RED));
        stops.addStop(1f, com.aspose.slides.internal.drawing2.ArgbColor.fromColor(Color.BLUE));
        // Point (550, 150) at scale 1 and pixel (1100, 300) at scale 2 are the same slide point
        // inside the gradient shape, so their colours should match if the gradient scales with the
        // drawing.
        int once = slide.getThumbnail(1f, 1f).getRGB(550, 150);
        int twice = slide.getThumbnail(2f, 2f).getRGB(1100, 300);
        assertNotEquals(0xFFFFFFFF, once, "the gradient is drawn inside the shape");
        // Shifts 0, 8 and 16 pick out the blue, green and red bytes; alpha is not compared. Each
        // channel may differ by at most 4, which allows for resampling at 2x.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(once >> shift & 0xFF, twice >> shift & 0xFF, 4, "gradient at 1x and 2x");

        // pattern fills of a shape and of its line draw in their colours; a shadow falls beside its shape
        IAutoShape pattern = slide.getShapes().addAutoShape(5, 20, 400, 100, 60);
        pattern.getFillFormat().setFillType(FillType.Pattern);
        pattern.getFillFormat().getPatternFormat().setPatternStyle((byte) 13); // dark horizontal
        pattern.getFillFormat().getPatternFormat().getForeColor().setColor(Color.BLACK);
        pattern.getFillFormat().getPatternFormat().getBackColor().setColor(Color.YELLOW);
        pattern.getLineFormat().getFillFormat().setFillType(FillType.Pattern);
        pattern.getLineFormat().getFillFormat().getPatternFormat().setPatternStyle((byte) 7); // 50 per cent
        pattern.getLineFormat().getFillFormat().getPatternFormat().getForeColor().setColor(Color.BLUE);
        pattern.getLineFormat().getFillFormat().getPatternFormat().getBackColor().setColor(Color.GREEN);
        pattern.getLineFormat().setWidth(6);
        // A sharp shadow 10 pt away at 45 degrees shifts the shape by about 7.07 pt right and
        // down, to about 27..127 x 407..467. Pixel (127, 467) is inside that corner but past the
        // shape and its line, which reach about 123 and 463.
        pattern.getEffectFormat().enableOuterShadowEffect();
        pattern.getEffectFormat().getOuterShadowEffect().setDistance(10);
        pattern.getEffectFormat().getOuterShadowEffect().setDirection(45);
        pattern.getEffectFormat().getOuterShadowEffect().setBlurRadius(0);
        pattern.getEffectFormat().getOuterShadowEffect().getShadowColor().setColor(Color.BLACK);
        BufferedImage effects = slide.getThumbnail(1f, 1f);
        assertTrue(java.util.Arrays.asList(0xFF000000, 0xFFFFFF00).contains(effects.getRGB(70, 430)), "pattern fill");
        assertTrue(java.util.Arrays.asList(0xFF0000FF, 0xFF00FF00).contains(effects.getRGB(20, 430)), "pattern line");
        assertEquals(0xFF000000, effects.getRGB(127, 467), "outer shadow");

        // a group turns its children with its own rotation about its centre
        GroupShape group = (GroupShape) slide.getShapes().addGroupShape();
        IAutoShape member = group.getShapes().addAutoShape(5, 600, 420, 100, 20);
        member.getFillFormat().setFillType(FillType.Solid);
        member.getFillFormat().getSolidFillColor().setColor(Color.GREEN);
        group.getGroupFrame().setChildFrame(600, 420, 100, 20);
        group.setFrame(new ShapeFrame(600f, 420f, 100f, 20f, NullableBool.False, NullableBool.False, 90f));
        assertEquals(0xFF00FF00, slide.getThumbnail(1f, 1f).getRGB(650, 470), "inside the turned group");

        // a soft edge blurs the shape's rim and keeps its inside
        IAutoShape soft = slide.getShapes().addAutoShape(35, 620, 20, 80, 60);
        soft.getFillFormat().setFillType(FillType.Solid);
        soft.getFillFormat().getSolidFillColor().setColor(Color.BLUE);
        soft.getEffectFormat().enableSoftEdgeEffect();
        ((SoftEdge) soft.getEffectFormat().getSoftEdgeEffect()).setRadius(10);
        assertEquals(0xFF0000FF, slide.getThumbnail(1f, 1f).getRGB(660, 50), "inside the soft-edged shape");
    }

    @Test
    void aShadowThatDoesNotTurnWithItsShapeFallsBesideItAtEveryScale() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The rectangle covers 200..500 x 150..250 pt. A 1 pt shadow at 90 degrees adds a red
        // strip just below it, from y 250 to 251.
        IAutoShape rect = slide.getShapes().addAutoShape(5, 200, 150, 300, 100); // rectangle
        rect.getFillFormat().setFillType(FillType.Solid);
        rect.getFillFormat().getSolidFillColor().setColor(Color.BLUE);
        rect.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        rect.getEffectFormat().enableOuterShadowEffect();
        IOuterShadow shadow = rect.getEffectFormat().getOuterShadowEffect();
        shadow.setDistance(1);
        shadow.setDirection(90);
        shadow.setBlurRadius(0);
        shadow.getShadowColor().setColor(Color.RED);
        // With the shadow not turning with its shape, its offset is applied directly in slide
        // space; the rectangle itself has no rotation here.
        shadow.setRotateShadowWithShape(false);
        // the drawing scale was applied three times: at 0.5 the shadow lay at 50-124 x 38-62 pt, at 2 off the slide
        assertEquals(0xFFFFFFFF, slide.getThumbnail(0.5f, 0.5f).getRGB(40, 25), "no shadow far from the shape");
        // At scale 2, pixel (700, 500) covers points 350..350.5 x 250..250.5: just below the blue
        // shape's bottom edge and inside the 1 pt red strip.
        assertEquals(0xFFFF0000, slide.getThumbnail(2f, 2f).getRGB(700, 500), "the shadow 1 pt below the shape");
    }

    @Test
    void drawsTheSlidesBackgroundOfEachFillKind() throws Exception {
        Presentation pres = new Presentation();
        // The slide sets no background of its own, so the centre pixel shows the master's yellow.
        IBackground masterBackground = pres.getMasters().get_Item(0).getBackground();
        masterBackground.setType(BackgroundType.OwnBackground);
        masterBackground.getFillFormat().setFillType(FillType.Solid);
        masterBackground.getFillFormat().getSolidFillColor().setColor(Color.YELLOW);
        ISlide slide = pres.getSlides().get_Item(0);
        assertEquals(0xFFFFFF00, slide.getThumbnail(1f, 1f).getRGB(360, 270), "the master's background");

        // OwnBackground on the slide overrides the master. The fill object is reused below for
        // gradient, pattern and picture, and setFillType switches which kind is drawn.
        slide.getBackground().setType(BackgroundType.OwnBackground);
        IFillFormat fill = slide.getBackground().getFillFormat();
        fill.setFillType(FillType.Gradient);
        fill.getGradientFormat().getGradientStops().add(0f, Color.RED);
        fill.getGradientFormat().getGradientStops().add(1f, Color.BLUE);
        BufferedImage image = slide.getThumbnail(1f, 1f);
        // The mask keeps red and alpha whole and only the top four bits of green and blue. Near
        // the start the pixel must be pure red with green and blue below 16. The end check masks
        // the other way, needing blue at exactly 255.
        assertEquals(0xFFFF0000, image.getRGB(2, 2) & 0xFFFFF0F0, "red at the start");
        assertEquals(0xFF0000FF, image.getRGB(717, 537) & 0xFFF0F0FF, "blue at the end");

        fill.setFillType(FillType.Pattern);
        fill.getPatternFormat().setPatternStyle((byte) 13); // dark horizontal
        fill.getPatternFormat().getForeColor().setColor(Color.RED);
        fill.getPatternFormat().getBackColor().setColor(Color.BLUE);
        image = slide.getThumbnail(1f, 1f);
        // Collecting column 360 over rows 260..279 into a set and comparing with exactly two
        // colours requires both stripes to appear and no blended or third colour to appear.
        java.util.Set<Integer> colours = new java.util.HashSet<Integer>();
        for (int y = 260; y < 280; y++)
            colours.add(image.getRGB(360, y));
        assertEquals(new java.util.HashSet<Integer>(java.util.Arrays.asList(0xFFFF0000, 0xFF0000FF)), colours, "pattern stripes");

        // A 4 x 4 image whose left two columns are green and right two magenta. TYPE_INT_RGB
        // ignores alpha, so every pixel is opaque.
        BufferedImage picture = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 4; y++)
                picture.setRGB(x, y, x < 2 ? 0x00FF00 : 0xFF00FF);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        fill.setFillType(FillType.Picture);
        // Stretched over the 720 pt slide, the left half covers x 0..359 and the right half
        // 360..719. Columns 100 and 620 keep clear of any blending where the halves meet.
        fill.getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
        fill.getPictureFillFormat().getPicture().setImage(pres.getImages().addImage(png.toByteArray()));
        image = slide.getThumbnail(1f, 1f);
        assertEquals(0xFF00FF00, image.getRGB(100, 270), "left half of the picture");
        assertEquals(0xFFFF00FF, image.getRGB(620, 270), "right half of the picture");

        // a themed master background (p:bgRef into the theme's background fills) read back from PPTX
        slide.getBackground().setType(BackgroundType.NotDefined);
        masterBackground.setType(BackgroundType.Themed);
        masterBackground.setStyleIndex(1);
        masterBackground.getStyleColor().setColor(Color.GREEN);
        java.io.ByteArrayOutputStream pptx = new java.io.ByteArrayOutputStream();
        // Save and reopen, so the themed reference must be written and then resolved from the
        // reread file.
        pres.save(pptx, SaveFormat.Pptx);
        Presentation read = new Presentation(new java.io.ByteArrayInputStream(pptx.toByteArray()));
        assertEquals(0xFF00FF00, read.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(360, 270), "the theme's background fill");
    }

    @Test
    void tiledPictureRepeatsAtItsSizeInPoints() throws Exception {
        // a 64 x 48 px picture of no stated resolution (72 dpi) is a 64 x 48 pt tile
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 48; y++)
                picture.setRGB(x, y, x < 16 && y < 12 ? 0x000000 : 0xFFFF00);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // JPEG is lossy, so the pixel checks below mask each channel to its top two bits: black
        // gives 0, while yellow gives 0xC0C000.
        javax.imageio.ImageIO.write(picture, "jpg", jpeg);
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // Tiles begin at the frame corner (100, 100). The second tile across starts at x 164, with
        // its black corner at 164..180 x 100..112, holding (172, 106). The second tile down starts
        // at y 148, with its black corner at 100..116 x 148..160, holding (106, 154).
        IAutoShape rect = slide.getShapes().addAutoShape(5, 100, 100, 200, 150);
        rect.getFillFormat().setFillType(FillType.Picture);
        rect.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Tile);
        rect.getFillFormat().getPictureFillFormat().getPicture().setImage(pres.getImages().addImage(jpeg.toByteArray()));
        BufferedImage image = slide.getThumbnail(1f, 1f);
        assertEquals(0, image.getRGB(172, 106) & 0xC0C0C0, "the second tile's corner across");
        assertEquals(0, image.getRGB(106, 154) & 0xC0C0C0, "the second tile's corner down");
    }

    @Test
    void aDrawnSlideFollowsALaterChangeOfItsMastersBackground() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The first thumbnail is drawn before the master changes. The two later calls must reflect
        // the current master fill, not anything kept from an earlier drawing.
        assertEquals(0xFFFFFFFF, slide.getThumbnail(1f, 1f).getRGB(360, 270));
        IBackground masterBackground = pres.getMasters().get_Item(0).getBackground();
        masterBackground.setType(BackgroundType.OwnBackground);
        masterBackground.getFillFormat().setFillType(FillType.Solid);
        masterBackground.getFillFormat().getSolidFillColor().setColor(Color.GREEN);
        assertEquals(0xFF00FF00, slide.getThumbnail(1f, 1f).getRGB(360, 270), "green");
        masterBackground.getFillFormat().getSolidFillColor().setColor(new Color(128, 0, 128));
        // new Color(128, 0, 128) packs to 0xFF800080 once alpha is set to 255.
        assertEquals(0xFF800080, slide.getThumbnail(1f, 1f).getRGB(360, 270), "purple");
    }

    @Test
    void aDrawnSlideMovedToAnotherLayoutShowsThatLayoutsBackground() {
        Presentation pres = new Presentation();
        IMasterSlide master = pres.getMasters().get_Item(0);
        // Layout 0 gets a green background and layout 1 a red one. The slide has none of its own,
        // so its centre shows whichever layout it is attached to.
        Color[] colors = { Color.GREEN, Color.RED };
        for (int i = 0; i < 2; i++) {
            IBackground background = master.getLayoutSlides().get_Item(i).getBackground();
            background.setType(BackgroundType.OwnBackground);
            background.getFillFormat().setFillType(FillType.Solid);
            background.getFillFormat().getSolidFillColor().setColor(colors[i]);
        }
        // The cast to Slide gives access to setLayoutSlide as it is used here; each reassignment
        // must change the next thumbnail.
        Slide slide = (Slide) pres.getSlides().get_Item(0);
        slide.setLayoutSlide(master.getLayoutSlides().get_Item(0));
        assertEquals(0xFF00FF00, slide.getThumbnail(1f, 1f).getRGB(360, 270), "green");
        slide.setLayoutSlide(master.getLayoutSlides().get_Item(1));
        assertEquals(0xFFFF0000, slide.getThumbnail(1f, 1f).getRGB(360, 270), "red");
    }

    @Test
    void aSlideNumberIsDrawnInTheColourOfItsMasterPlaceholdersListStyle() {
        Presentation pres = new Presentation();
        IMasterSlide master = pres.getMasters().get_Item(0);
        // Turning on slide numbers for the master and its child slides makes the number
        // placeholders show a number.
        master.getHeaderFooterManager().setSlideNumberAndChildSlideNumbersVisibility(true);
        for (IShape shape : master.getShapes())
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == 5) { // slide number
                IFillFormat fill = ((IAutoShape) shape).getTextFrame().getTextFrameFormat().getTextStyle().getLevel(0)
                        .getDefaultPortionFormat().getFillFormat();
                fill.setFillType(FillType.Solid);
                fill.getSolidFillColor().setColor(Color.RED);
            }
        // the slide's and the layout's number placeholders set no colour of their own
        BufferedImage image = pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        // Scans the window 486..653 x 500..528 for a pixel with red at least 192 and green and
        // blue below 64. For example, antialiased 0xE01020 masks to 0xC00000 and counts.
        boolean red = false;
        for (int x = 486; x < 654; x++)
            for (int y = 500; y < 529; y++)
                red |= (image.getRGB(x, y) & 0xC0C0C0) == 0xC00000;
        assertTrue(red, "the number in the master's red");
    }

    @Test
    void aShapeWithTextSeenThroughAPerspectiveCameraIsDrawnAndSaved() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 100);
        box.getTextFrame().setText("Camera");
        // Camera type 53 with text in the shape; the width check only asks that drawing finishes.
        box.getThreeDFormat().getCamera().setCameraType(53); // perspective front
        // the 3-D text renderer read the line of text runs that carry none (a PPTX save draws the thumbnail too)
        assertEquals(720, pres.getSlides().get_Item(0).getThumbnail(1f, 1f).getWidth());
        // The camera type must survive a save and reopen unchanged, read back from the first shape
        // of the reread slide.
        java.io.ByteArrayOutputStream pptx = new java.io.ByteArrayOutputStream();
        pres.save(pptx, SaveFormat.Pptx);
        assertEquals(53, new Presentation(new java.io.ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0).getThreeDFormat().getCamera().getCameraType());
    }

    @Test
    void shapesSeenThroughACameraAreDrawnTurnedInTheirColour() {
        // All five shapes share the fill 0x2060C0, so an exact match on that colour shows that
        // some face was drawn there.
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape iso = slide.getShapes().addAutoShape(5, 100, 100, 200, 100);
        IAutoShape turned = slide.getShapes().addAutoShape(5, 400, 100, 200, 100);
        IAutoShape flipped = slide.getShapes().addAutoShape(3, 100, 300, 200, 100); // triangle
        IAutoShape revolved = slide.getShapes().addAutoShape(5, 400, 320, 200, 100);
        IAutoShape deep = slide.getShapes().addAutoShape(3, 100, 420, 200, 100);
        for (IAutoShape shape : new IAutoShape[] { iso, turned, flipped, revolved, deep }) {
            shape.getFillFormat().setFillType(FillType.Solid);
            shape.getFillFormat().getSolidFillColor().setColor(new Color(0x2060C0));
        }
        iso.getThreeDFormat().getCamera().setCameraType(19); // isometric top up
        turned.getThreeDFormat().getCamera().setCameraType(53); // perspective front
        turned.getThreeDFormat().getCamera().setRotation(40, 30, 0);
        // The second flip flag turns the triangle upside down, so its base runs along y 300, the
        // top of its frame, and its apex points down.
        flipped.setFrame(new ShapeFrame(100, 300, 200, 100, NullableBool.False, NullableBool.True, 0));
        flipped.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        flipped.getThreeDFormat().getCamera().setCameraType(46); // orthographic front
        flipped.getThreeDFormat().getCamera().setRotation(10, 0, 0);
        // Same upside-down frame as the flipped triangle, but with a 10 pt extrusion; pixel (130,
        // 430) lies near its base at the top.
        deep.setFrame(new ShapeFrame(100, 420, 200, 100, NullableBool.False, NullableBool.True, 0));
        deep.getThreeDFormat().getCamera().setCameraType(53);
        deep.getThreeDFormat().setExtrusionHeight(10); // with its 1.5 pt outline
        revolved.getThreeDFormat().getCamera().setCameraType(46);
        // A 90 degree turn about the view axis stands the 200 x 100 rectangle upright around its
        // centre (500, 370), covering about 450..550 x 270..470. That is why (500, 290), above the
        // frame's top at 320, must be blue.
        revolved.getThreeDFormat().getCamera().setRotation(0, 0, 90);
        // both were drawn as nothing; the isometric face is a rhombus rising to the right, the turned top comes nearer
        BufferedImage image = slide.getThumbnail(1f, 1f);
        assertEquals(0xFF2060C0, image.getRGB(200, 150), "the isometric centre");
        // (235, 95) and (430, 90) lie above the frames' top edge at y 100, so they can only be
        // coloured if the camera projection moves the face outside its frame.
        assertEquals(0xFF2060C0, image.getRGB(235, 95), "the isometric top corner, above the frame");
        assertEquals(0xFF2060C0, image.getRGB(290, 130), "the isometric right corner");
        assertEquals(0xFF2060C0, image.getRGB(500, 150), "the turned centre");
        assertEquals(0xFF2060C0, image.getRGB(430, 90), "the turned top, above the frame");
        // the flipped triangle, without an outline, was drawn as nothing (or unflipped, 100 lower); the deep one's face unflipped;
        // the revolved one unturned
        assertEquals(0xFF2060C0, image.getRGB(110, 305), "the flipped triangle's base, at the top of its frame");
        assertEquals(0xFF2060C0, image.getRGB(130, 430), "the deep flipped triangle's base, at the top of its frame");
        assertEquals(0xFF2060C0, image.getRGB(500, 290), "the revolved rectangle, upright above its frame");
    }

    @Test
    void aBevelSetOnlyByItsTypeIsDrawnAndSavedAtTheDefaultSize() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 100);
        box.getThreeDFormat().getCamera().setCameraType(53); // perspective front
        // The bevel gets only a type; its width and height stay unset until drawing or saving
        // supplies a size.
        box.getThreeDFormat().setDepth(20);
        box.getThreeDFormat().getBevelTop().setBevelType(2); // circle, its width and height unset
        java.io.ByteArrayOutputStream pptx = new java.io.ByteArrayOutputStream();
        // the unset size (NaN) hung the drawing (a PPTX save draws the thumbnail too) and was saved as w="-9223372036854775808"
        BufferedImage unset = org.junit.jupiter.api.Assertions.assertTimeoutPreemptively(java.time.Duration.ofSeconds(30), () -> {
            pres.save(pptx, SaveFormat.Pptx);
            return pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        });
        ISlide read = new Presentation(new java.io.ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0);
        // The reopened file must carry the default 6 pt bevel width, compared within 0.001.
        assertEquals(6, read.getShapes().get_Item(0).getThreeDFormat().getBevelTop().getWidth(), 0.001, "the default 6 pt");
        // Every pixel of the drawing made with the unset bevel must equal the drawing of the
        // reread file, so both paths give the same result.
        org.junit.jupiter.api.Assertions.assertArrayEquals(read.getThumbnail(1f, 1f).getRGB(0, 0, 720, 540, null, 0, 720),
                unset.getRGB(0, 0, 720, 540, null, 0, 720), "drawn as the 6 pt bevel read back");
    }

    @Test
    void aShapeWithATopAndABottomBevelIsDrawnWithItsFace() {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 300, 200);
        box.getFillFormat().setFillType(FillType.Solid);
        box.getFillFormat().getSolidFillColor().setColor(new Color(0x2060C0));
        box.getThreeDFormat().getCamera().setCameraType(53); // perspective front
        box.getThreeDFormat().setDepth(12);
        // The same circle bevel of 8 x 5 pt is set on top and bottom, over a 12 pt depth.
        for (IShapeBevel bevel : new IShapeBevel[] { box.getThreeDFormat().getBevelTop(), box.getThreeDFormat().getBevelBottom() }) {
            bevel.setBevelType(2); // circle
            bevel.setWidth(8);
            bevel.setHeight(5);
        }
        // the face was a 16 pt square at the centre: only the bevel ring was drawn around the background
        assertEquals(0xFF2060C0, pres.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(150, 150));
    }

    @Test
    void bevelledActionButtonsAndOfflineStorageAreDrawnAndSaved() throws Exception {
        Presentation pres = new Presentation();
        int[] types = { 152, 165, 167, 168 }; // offline storage, forward or next, end, beginning
        for (int i = 0; i < types.length; i++) {
            // Places shape i in a 2 x 2 grid: column x = 40 + 360*(i % 2) and row y = 40 + 260*(i
            // / 2). For example, i = 3 lands at (400, 300).
            IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(types[i], 40 + 360 * (i % 2), 40 + 260 * (i / 2), 200, 150);
            shape.getTextFrame().setText("Go");
            shape.getThreeDFormat().getCamera().setCameraType(53); // perspective front
            shape.getThreeDFormat().setDepth(12);
            shape.getThreeDFormat().getBevelTop().setBevelType(2); // circle
            shape.getThreeDFormat().getBevelTop().setWidth(6);
            shape.getThreeDFormat().getBevelTop().setHeight(6);
        }
        // the triangle of each outline fell to a point or a needle: 152 threw, 165 hung, 167 and 168 blanked the slide
        BufferedImage image = org.junit.jupiter.api.Assertions.assertTimeoutPreemptively(java.time.Duration.ofSeconds(30), () -> {
            pres.save(new java.io.ByteArrayOutputStream(), SaveFormat.Pptx);
            return pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        });
        // Each probe is 100 pt right of and 30 pt below its shape's corner. For i = 0 that is
        // (140, 70), inside the 200 x 150 frame, and it must not be white.
        for (int i = 0; i < types.length; i++)
            assertNotEquals(0xFFFFFFFF, image.getRGB(140 + 360 * (i % 2), 70 + 260 * (i / 2)), "type " + types[i]);
    }

    /** A shape under an isometric camera is drawn alike before a PPTX save and after reopening. */
    @Test
    void aShapeUnderAnIsometricCameraIsDrawnAsBeforeAfterReopening() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 200, 150, 200, 100);
        box.getThreeDFormat().getCamera().setCameraType(2); // isometric left down
        box.getThreeDFormat().setDepth(20);
        box.getThreeDFormat().getBevelTop().setBevelType(2); // circle
        // The whole 720 x 540 slide is captured before saving, packed row by row with a scan width
        // of 720.
        int[] before = pres.getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(0, 0, 720, 540, null, 0, 720);
        java.io.ByteArrayOutputStream pptx = new java.io.ByteArrayOutputStream();
        pres.save(pptx, SaveFormat.Pptx);
        ISlide read = new Presentation(new java.io.ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0);
        // the field of view read back (45, which the file leaves out) was drawn as a perspective
        org.junit.jupiter.api.Assertions.assertArrayEquals(before, read.getThumbnail(1f, 1f).getRGB(0, 0, 720, 540, null, 0, 720));
    }

    @Test
    void largeTextOfAShapeUnderACameraIsDrawnWithoutThreeDSettingsOfItsOwn() {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 300, 150);
        box.getThreeDFormat().getCamera().setCameraType(53); // perspective front
        box.getThreeDFormat().setDepth(20);
        box.getTextFrame().setText("Big");
        // Font height, fill and colour go only on the first portion of the first paragraph, which
        // holds the whole word.
        IPortionFormat format = box.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(40);
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(Color.RED);
        // the text frame's 3-D settings were null (it has none set), and text of 40 pt or more read its bevels from them
        BufferedImage image = pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        // Reads the 300 x 150 region of the frame and counts pixels of exactly opaque red. More
        // than 100 shows the text body was drawn, not just its edges.
        assertTrue(java.util.Arrays.stream(image.getRGB(100, 100, 300, 150, null, 0, 300)).filter(c -> c == 0xFFFF0000).count() > 100,
                "the red text");
    }

    @Test
    void blurAndInnerShadowSetThroughTheApiAreSavedAndReadBack() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 200, 100);
        // Sets a blur of radius 6 on a shape that had none; the second argument is passed as
        // given.
        box.getEffectFormat().setBlurEffect(6, true); // threw: no blur to change
        box.getEffectFormat().enableInnerShadowEffect();
        ((InnerShadow) box.getEffectFormat().getInnerShadowEffect()).setBlurRadius(8); // 101600 EMU: read as a short, it threw
        java.io.ByteArrayOutputStream pptx = new java.io.ByteArrayOutputStream();
        pres.save(pptx, SaveFormat.Pptx);
        IEffectFormat read = new Presentation(new java.io.ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0).getEffectFormat();
        // Both radii must read back in points from the reopened file, within 0.01.
        assertEquals(6, read.getBlurEffect().getRadius(), 0.01);
        assertEquals(8, read.getInnerShadowEffect().getBlurRadius(), 0.01);
    }

    @Test
    void roundCapsReachHalfTheLineWidthPastItsEnds() {
        Presentation pres = new Presentation();
        // A straight line from (200, 200) to (500, 200), with a frame height of 0.
        IAutoShape line = pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 200, 200, 300, 0); // line
        line.getLineFormat().setWidth(24);
        line.getLineFormat().setCapStyle((byte) 0); // round
        // the PDF draws the caps from 188 to 512; the thumbnail stopped at the ends
        BufferedImage image = pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        assertNotEquals(0xFFFFFFFF, image.getRGB(192, 200));
        assertNotEquals(0xFFFFFFFF, image.getRGB(507, 200));
    }

    /** A 60 pt word in a box without fill or line, filled with the colour. */
    static IPortionFormat word(ISlide slide, float y, Color color) {
        // Creates a 600 x 150 box at x 50 with no fill and no line, so only the text marks the
        // slide. It returns the portion format so callers can add an outline or effects to the
        // word.
        IAutoShape box = slide.getShapes().addAutoShape(5, 50, y, 600, 150);
        box.getFillFormat().setFillType(FillType.NoFill);
        box.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        box.getTextFrame().setText("Outline");
        IPortionFormat format = box.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(60);
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(color);
        return format;
    }

    /** A yellow word outlined 3 pt red, and a blue word with a sharp navy shadow. */
    static Presentation outlinedAndShadowedText() {
        // The outlined word's box starts at y 50 and the shadowed one's at 250. With 150 pt boxes,
        // their two kinds of mark stay apart.
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IPortionFormat outlined = word(slide, 50, Color.YELLOW);
        outlined.getLineFormat().getFillFormat().setFillType(FillType.Solid);
        outlined.getLineFormat().getFillFormat().getSolidFillColor().setColor(Color.RED);
        outlined.getLineFormat().setWidth(3);
        IPortionFormat shadowed = word(slide, 250, Color.BLUE);
        shadowed.getEffectFormat().enableOuterShadowEffect();
        shadowed.getEffectFormat().getOuterShadowEffect().setDistance(6);
        shadowed.getEffectFormat().getOuterShadowEffect().setDirection(45);
        shadowed.getEffectFormat().getOuterShadowEffect().setBlurRadius(0);
        // The shadow colour (0, 0, 40) is a navy with blue of 40.
        shadowed.getEffectFormat().getOuterShadowEffect().getShadowColor().setColor(new Color(0, 0, 40));
        return pres;
    }

    @Test
    void textOutlineAndTextShadowAreDrawn() {
        BufferedImage image = outlinedAndShadowedText().getSlides().get_Item(0).getThumbnail(1f, 1f);
        // Counts strong red pixels (red over 200, green and blue under 60) and navy pixels (red
        // and green under 20, blue from 31 to 59). Yellow (255, 255, 0) fails the red test on
        // green, and blue (0, 0, 255) fails the navy test. Shadow navy (0, 0, 40) passes it.
        int red = 0, dark = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) {
                Color c = new Color(image.getRGB(x, y));
                if (c.getRed() > 200 && c.getGreen() < 60 && c.getBlue() < 60) red++;
                if (c.getRed() < 20 && c.getGreen() < 20 && c.getBlue() > 30 && c.getBlue() < 60) dark++;
            }
        // the text was drawn plain: yellow and blue only
        assertTrue(red > 500, "the red outline");
        assertTrue(dark > 500, "the navy shadow (was drawn dark red: red and blue swapped)");
    }

    @Test
    void textThatNoStyleFillsIsDrawnBlack() {
        Presentation pres = new Presentation();
        // With the default text style's fill set to NotDefined, no style in the chain gives the
        // text a fill type, so drawing must fall back to black.
        pres.getDefaultTextStyle().getLevel(0).getDefaultPortionFormat().getFillFormat().setFillType(FillType.NotDefined);
        pres.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 100, false).addTextFrame("Text");
        // under -ea this threw "Must be defined": the text's effective fill had no type
        BufferedImage image = pres.getSlides().get_Item(0).getThumbnail(1f, 1f);
        // Counts pixels whose RGB bits are 0 whatever their alpha; more than 20 shows black text
        // was drawn.
        assertTrue(java.util.Arrays.stream(image.getRGB(0, 0, 720, 540, null, 0, 720)).filter(c -> (c & 0xFFFFFF) == 0).count() > 20);
    }

    @Test
    void textInAFontThatIsNotInstalledIsPlacedByTheWidthsItIsDrawnWith() {
        // the theme font of a new presentation (Arial) is drawn in the system sans family, so the
        // words must land where they land when that family is named outright
        String sans = com.aspose.slides.internal.drawing2.FontFamily.getSansSerif().getName4();
        // Text in the unnamed theme font and text in the named sans family must end within 1 px of
        // each other.
        assertEquals(inkRightEdge(null), inkRightEdge(sans), 1);
    }

    private static int inkRightEdge(String font) {
        // Each call builds a new presentation, so the two measurements share no shape or state.
        IAutoShape box = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 0, 0, 700, 60);
        box.getFillFormat().setFillType(FillType.NoFill);
        box.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        box.getTextFrame().setText("Hello world from a box");
        IPortionFormat format = box.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(30);
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(Color.BLACK);
        if (font != null)
            format.setLatinFont(new FontData(font));
        BufferedImage image = box.getThumbnail();
        // Columns are scanned left to right, so right ends as the last column holding an ink
        // pixel, or -1 if there is none. A pixel counts as ink when it is more than half opaque
        // and its packed RGB value is below 0x808080, which in practice bounds the red byte. For
        // example, 0x7FFFFF passes and 0x808081 does not.
        int right = -1;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) >>> 24) > 128 && (image.getRGB(x, y) & 0xFFFFFF) < 0x808080)
                    right = x;
        return right;
    }

    @Test
    void aSoftEdgedPictureTallerThanItsShapeStaysInsideItWhenScaledUp() throws Exception {
        // A 50 x 400 opaque blue picture, eight times taller than wide, is stretched into a 100 x
        // 100 pt square.
        BufferedImage tall = new BufferedImage(50, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 50; x++)
            for (int y = 0; y < 400; y++)
                tall.setRGB(x, y, 0x0000FF);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(tall, "png", png);
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 50, 50, 100, 100); // rectangle
        rect.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        rect.getFillFormat().setFillType(FillType.Picture);
        rect.getFillFormat().getPictureFillFormat().getPicture().setImage(pres.getImages().addImage(png.toByteArray()));
        rect.getFillFormat().getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
        rect.getEffectFormat().enableSoftEdgeEffect();
        // At scale 3 the shape covers pixels 150..450 on both axes. (300, 300) is its centre, and
        // (300, 600), point (100, 200), lies 50 pt below its bottom edge.
        BufferedImage page = slide.getThumbnail(3f, 3f);
        assertEquals(0xFF0000FF, page.getRGB(300, 300), "inside the shape");
        // only the image's height exceeds the shape's: its raster was drawn 1:1, four times too tall
        assertEquals(0xFFFFFFFF, page.getRGB(300, 600), "below the shape");
    }

    @Test
    void aZeroWidthSystemDashOutlineIsDrawnDashed() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape rect = slide.getShapes().addAutoShape(5, 100, 200, 400, 100); // rectangle
        rect.getFillFormat().setFillType(FillType.NoFill);
        rect.getLineFormat().getFillFormat().setFillType(FillType.Solid);
        rect.getLineFormat().getFillFormat().getSolidFillColor().setColor(Color.BLACK);
        // Width 0 with system dash style: the rectangle's top edge runs along y 200 from x 100 to
        // 500.
        rect.getLineFormat().setWidth(0); // a hairline
        rect.getLineFormat().setDashStyle((byte) 7); // system dash
        BufferedImage page = slide.getThumbnail(1f, 1f);
        // Checks 300 columns of the top edge row and counts those whose blue byte is over 200.
        // Black dashes give 0 and white gaps 255, so more than 30 light pixels shows the line is
        // broken into dashes.
        int gaps = 0;
        for (int x = 150; x < 450; x++)
            if ((page.getRGB(x, 200) & 0xFF) > 200)
                gaps++;
        assertTrue(gaps > 30, "the top edge has gaps between its dashes");
    }

    @Test
    void theIsometricLeftUpAndRightDownCamerasShowTheirOwnViews() {
        ISlide slide = new Presentation().getSlides().get_Item(0);
        IAutoShape box = slide.getShapes().addAutoShape(5, 200, 150, 200, 100);
        // The box with no camera set is drawn first at half scale as the baseline, a 360 x 270
        // image.
        int[] unturned = slide.getThumbnail(0.5f, 0.5f).getRGB(0, 0, 360, 270, null, 0, 360);
        int[] cameras = { 2, 3, 16 }; // isometric left down, left up, right down
        int[][] images = new int[cameras.length][];
        // The same box gets each camera in turn, and the half-scale image is kept after every
        // change. Each entry of images reflects only the camera set just before it.
        for (int i = 0; i < cameras.length; i++) {
            box.getThreeDFormat().getCamera().setCameraType(cameras[i]);
            images[i] = slide.getThumbnail(0.5f, 0.5f).getRGB(0, 0, 360, 270, null, 0, 360);
        }
        // left up was drawn as left down, and right down had no camera at all
        assertTrue(!java.util.Arrays.equals(images[0], images[1]), "left up differs from left down");
        assertTrue(!java.util.Arrays.equals(unturned, images[2]), "right down is turned");
    }
}
