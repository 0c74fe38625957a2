/*
 * Round-trips presentations through the binary PPT format and checks what comes back, either by
 * reading the saved bytes into a new Presentation or by opening the compound file and inspecting
 * its streams directly. Each test builds a fresh Presentation, most then edit its slides, masters,
 * layouts, notes or tables, and each saves to an in-memory stream before asserting on the reread
 * model or on raw record bytes. The pptRoundTrip helper does the save-and-reread step, and
 * propertiesOfShapeAtom locates a shape atom by its binary type and parses the property table that
 * follows it. Raw checks read the main document stream as little-endian records with an 8-byte
 * header.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.MemoryStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class SavePptJobTest {

    @Test
    void aNewPresentationSavesAsACompoundFileWithThePowerPointStreams() {
        Presentation presentation = new Presentation();
        // Adds one text shape to the default first slide so the saved drawing and text records are
        // not empty.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame().setText("Hello PPT");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        byte[] data = ppt.toByteArray();
        // Packs the first four bytes big-endian; a compound file starts with the signature bytes
        // D0 CF 11 E0, so any other header fails here before the file is parsed.
        assertEquals(0xD0CF11E0, (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | (data[3] & 0xFF));
        CompoundDocument document = new CompoundDocument(new MemoryStream(data));
        // The record in this stream begins with a 2-byte version/instance field, so its 16-bit
        // type is at bytes 2 and 3, combined low byte first on the next line: bytes F6 0F give
        // 0x0FF6.
        byte[] currentUser = ((GrowableByteBuffer) document.getRoot().findChild("Current User")).toByteArray();
        assertEquals(0x0FF6, (currentUser[2] & 0xFF) | (currentUser[3] & 0xFF) << 8, "CurrentUserAtom record type");
        // Only presence and a non-zero length are checked for the main document stream; its
        // records are inspected by later tests.
        byte[] body = ((GrowableByteBuffer) document.getRoot().findChild("PowerPoint Document")).toByteArray();
        assertTrue(body.length > 0);
    }

    @Test
    void aPresentationWithNotesSurvivesTwoPptRoundTrips() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Notes");
        // Each pass saves the current model and replaces it with the one read back, so the
        // assertions run against a model read from the second PPT file, which itself was written
        // from a model read from PPT.
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream ppt = new ByteArrayOutputStream();
            presentation.save(ppt, SaveFormat.Ppt);
            presentation = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        }
        assertNotNull(presentation.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide());
        // layouts keep their own placeholders only: none are copied in from the master on read
        assertEquals(2, presentation.getMasters().get_Item(0).getLayoutSlides().get_Item(0).getShapes().size());
    }

    /**
     * Saves to memory as PPT and opens the bytes as a new Presentation; the argument is not
     * modified, and every call produces an independent copy read from the file.
     */
    private static Presentation pptRoundTrip(Presentation presentation) {
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        return new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
    }

    @Test
    void aTextHyperlinkSurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getTextFrame().setText("Link");
        // The hyperlink is set on the first portion of the first paragraph, the one run that
        // setText produces for a single line.
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setHyperlinkClick(new Hyperlink("https://example.com/a"));
        IAutoShape read = (IAutoShape) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        // The click hyperlink must come back on the same portion with the identical external URL
        // string.
        assertEquals("https://example.com/a", read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getHyperlinkClick().getExternalUrl());
    }

    @Test
    void theManagerPropertySurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        presentation.getDocumentProperties().setManager("A Manager");
        // The document properties are stored separately from the slides, so this checks that the
        // Manager value is both written and parsed from the file.
        assertEquals("A Manager", pptRoundTrip(presentation).getDocumentProperties().getManager());
    }

    @Test
    void embeddedAudioSurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        byte[] wave = new byte[64];
        // ISO-8859-1 turns each of the 12 chars, including the four NUL characters, into one byte,
        // so the first 12 bytes form a RIFF/WAVE header and the remaining 52 stay zero.
        System.arraycopy("RIFF\0\0\0\0WAVE".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, wave, 0, 12);
        presentation.getSlides().get_Item(0).getShapes().addAudioFrameEmbedded(10, 150, 50, 50, new ByteArrayInputStream(wave));
        IShapeCollection shapes = pptRoundTrip(presentation).getSlides().get_Item(0).getShapes();
        // Comparison is byte-for-byte over all 64 bytes, so the embedded data must come back
        // unchanged in both length and content.
        assertTrue(java.util.Arrays.equals(wave, ((AudioFrame) shapes.get_Item(0)).getEmbeddedAudio().getBinaryData()));
    }

    @Test
    void notesSaveWhenTheThemeHasNoMajorLatinFont() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("n");
        // as for a PPT file saved without a theme
        ((Fonts) ((FontScheme) presentation.getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager()
                .getOverrideTheme().getFontScheme()).getMajor()).setLatinFont(null);
        // Saving must finish with the notes master's major Latin font nulled; the reread below
        // then checks that the notes slide was written.
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        assertNotNull(reopened.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide());
    }

    @Test
    void aNotesMasterWhoseThemeLacksBackgroundFillsSavesAsPpt() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("n");
        // as for a presentation read from ODP, whose theme has no background fill styles for the
        // notes master's background reference (style 1) to name
        ((FormatScheme) presentation.getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager()
                .getOverrideTheme().getFormatScheme()).getBackgroundFillStyles().resize(0);
        // Saving proceeds after the background fill style list was resized to zero entries, so the
        // notes master's background style reference has nothing to point at.
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        // Only the notes slide's presence is asserted; any exception during save or read fails the
        // test first.
        assertNotNull(reopened.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide());
    }

    @Test
    void aGradientFillWithASchemeColorStopSavesAsPpt() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getFillFormat().setFillType(FillType.Gradient);
        shape.getFillFormat().getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        // The stop is kept so its resolved colour on the original model can be compared with what
        // is read back.
        IGradientStop accent = shape.getFillFormat().getGradientFormat().getGradientStops().addSchemeColor(1f, 5);
        // the styled shape is written from its effective fill, whose stop colours must be resolved
        IFillFormat read = pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0).getFillFormat();
        // The fill type and both stops must survive: two stops in, two stops out.
        assertEquals(FillType.Gradient, read.getFillType());
        assertEquals(2, read.getGradientFormat().getGradientStops().size());
        assertEquals(java.awt.Color.RED, read.getGradientFormat().getGradientStops().get_Item(0).getColor().getColor());
        // The expected colour is whatever the scheme colour resolves to on the source shape; after
        // the round trip the stop must hold that same concrete colour.
        assertEquals(accent.getColor().getColor(), read.getGradientFormat().getGradientStops().get_Item(1).getColor().getColor());
    }

    @Test
    void aLinearGradientAngleIsWrittenAsTheNegativeShadeAngle() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getFillFormat().setFillType(FillType.Gradient);
        // Angle 0 means left to right, the case whose encoded value is searched for below.
        shape.getFillFormat().getGradientFormat().setLinearGradientAngle(0f);
        shape.getFillFormat().getGradientFormat().getGradientStops().add(0f, java.awt.Color.RED);
        shape.getFillFormat().getGradientFormat().getGradientStops().add(1f, java.awt.Color.YELLOW);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        // left to right (0) is fillAngle -270 (0xFEF20000), as other writers give it
        byte[] body = ((GrowableByteBuffer) new CompoundDocument(new MemoryStream(ppt.toByteArray())).getRoot()
                .findChild("PowerPoint Document")).toByteArray();
        // The search stops at the first match; the loop bound i + 6 keeps all six compared indices
        // inside the array.
        boolean found = false;
        for (int i = 0; i + 6 <= body.length && !found; i++)
            found = body[i] == (byte) 0x8B && body[i + 1] == 0x01 && body[i + 2] == 0 && body[i + 3] == 0
                    && body[i + 4] == (byte) 0xF2 && body[i + 5] == (byte) 0xFE;
        assertTrue(found);
        IFillFormat read = new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0).getFillFormat();
        // Reading the negative angle back must give 0 again, so the writer's sign and offset are
        // undone on read.
        assertEquals(0f, read.getGradientFormat().getLinearGradientAngle());
        assertEquals(java.awt.Color.RED, read.getGradientFormat().getGradientStops().get_Item(0).getColor().getColor());
    }

    @Test
    void aPatternFillKeepsItsStyleAndColorsInPpt() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getFillFormat().setFillType(FillType.Pattern);
        shape.getFillFormat().getPatternFormat().setPatternStyle((byte) 18); // Trellis
        shape.getFillFormat().getPatternFormat().getForeColor().setColor(java.awt.Color.RED);
        shape.getFillFormat().getPatternFormat().getBackColor().setColor(java.awt.Color.YELLOW);
        // the fill picture is the style's resource bitmap, recognised by its id on reading
        IPatternFormat read = pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0).getFillFormat().getPatternFormat();
        assertEquals((byte) 18, read.getPatternStyle());
        assertEquals(java.awt.Color.RED, read.getForeColor().getColor());
        assertEquals(java.awt.Color.YELLOW, read.getBackColor().getColor());
    }

    @Test
    void aGroupsCoordinateSpaceIsTheUnionOfItsChildAnchorsInEmu() {
        Presentation presentation = new Presentation();
        IGroupShape group = presentation.getSlides().get_Item(0).getShapes().addGroupShape();
        // a quarter-turned child's anchor holds its box turned: 460,-10 40x120; the group spans
        // the children's anchors once the next child is placed
        group.getShapes().addAutoShape(5, 420, 30, 120, 40).setRotation(90);
        // The second child is unrotated, so its anchor is simply 350,20 to 410,80.
        group.getShapes().addAutoShape(5, 350, 20, 60, 60);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        // OfficeArtFSPGR (0xF009) and the OfficeArtChildAnchors (0xF00F): left, top, right, bottom
        java.nio.ByteBuffer body = java.nio.ByteBuffer.wrap(((GrowableByteBuffer) new CompoundDocument(
                new MemoryStream(ppt.toByteArray())).getRoot().findChild("PowerPoint Document")).toByteArray())
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The union starts at the extreme int values so the first child anchor replaces each
        // bound; space stays null when no group record is found, which makes the first
        // Arrays.equals fail.
        int[] space = null, union = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (int i = 0; i + 24 <= body.limit(); i++) {
            // At each offset the 16-bit record type is at i+2 and the 32-bit length at i+4; only
            // records 16 bytes long qualify, since both record kinds hold exactly four ints.
            int type = body.getShort(i + 2) & 0xFFFF;
            if ((type != 0xF009 && type != 0xF00F) || body.getInt(i + 4) != 16)
                continue;
            // The four ints after the 8-byte header are left, top, right, bottom.
            int[] r = {body.getInt(i + 8), body.getInt(i + 12), body.getInt(i + 16), body.getInt(i + 20)};
            // A group record overwrites space, so the last one found is kept; each child anchor
            // widens the running union.
            if (type == 0xF009)
                space = r;
            else
                union = new int[] {Math.min(union[0], r[0]), Math.min(union[1], r[1]), Math.max(union[2], r[2]), Math.max(union[3], r[3])};
        }
        // Worked example: the turned child spans 460..500 across and -10..110 down, the other
        // 350..410 and 20..80, so the union is 350, -10, 500, 110 points, each multiplied by 12700
        // EMU per point.
        assertTrue(java.util.Arrays.equals(new int[] {350 * 12700, -10 * 12700, 500 * 12700, 110 * 12700}, space));
        // The group's coordinate space must equal the union of the child anchors exactly.
        assertTrue(java.util.Arrays.equals(space, union));
        IGroupShape read = (IGroupShape) new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // Read back, the first child reports its unturned box position 420,30 again, not the
        // turned anchor stored in the file.
        assertEquals(420f, read.getShapes().get_Item(0).getX(), 0.01f);
        assertEquals(30f, read.getShapes().get_Item(0).getY(), 0.01f);
        assertEquals(350f, read.getShapes().get_Item(1).getX(), 0.01f);
        assertEquals(20f, read.getShapes().get_Item(1).getY(), 0.01f);
    }

    @Test
    void aMasterGroupSavesAsPptWhenALayoutHasItsOwnShapes() {
        Presentation presentation = new Presentation();
        IMasterSlide master = presentation.getMasters().get_Item(0);
        // The master gets a group holding one child, which the layout's own shape below makes the
        // master write with per-shape client data.
        master.getShapes().addGroupShape().getShapes().addAutoShape(5, 10, 10, 50, 50);
        // a layout with a shape of its own has its master write an id into each master shape's
        // client data; a group had none (NullPointerException)
        master.getLayoutSlides().get_Item(0).getShapes().addAutoShape(5, 100, 100, 50, 50);
        // After reading, index 2 in the master's shape collection is expected to be the group, and
        // it must still hold its one child.
        IGroupShape read = (IGroupShape) pptRoundTrip(presentation).getMasters().get_Item(0).getShapes().get_Item(2);
        assertEquals(1, read.getShapes().size());
    }

    @Test
    void slideAndMasterBackgroundsSurviveAPptRoundTrip() {
        Presentation presentation = new Presentation();
        IBaseSlide[] targets = { presentation.getSlides().get_Item(0), presentation.getMasters().get_Item(0) };
        java.awt.Color[] colors = { java.awt.Color.RED, java.awt.Color.BLUE };
        // Slide 0 gets red and the master blue, each as its own solid background.
        for (int i = 0; i < 2; i++) {
            targets[i].getBackground().setType(BackgroundType.OwnBackground);
            targets[i].getBackground().getFillFormat().setFillType(FillType.Solid);
            targets[i].getBackground().getFillFormat().getSolidFillColor().setColor(colors[i]);
        }
        // the background shape record was never added to the drawing: both read back NotDefined
        Presentation read = pptRoundTrip(presentation);
        IBaseSlide[] reads = { read.getSlides().get_Item(0), read.getMasters().get_Item(0) };
        for (int i = 0; i < 2; i++) {
            // Both backgrounds must read back as solid with their own colours, so the slide's red
            // does not come from the master or the reverse.
            assertEquals(FillType.Solid, reads[i].getBackground().getFillFormat().getFillType());
            assertEquals(colors[i], reads[i].getBackground().getFillFormat().getSolidFillColor().getColor());
        }
    }

    @Test
    void theMastersFooterKeepsItsOwnSizeAndAlignmentInPpt() {
        Presentation presentation = new Presentation();
        presentation.getMasters().get_Item(0).getHeaderFooterManager().setFooterAndChildFootersVisibility(true);
        presentation.getMasters().get_Item(0).getHeaderFooterManager().setFooterAndChildFootersText("Foot");
        // the footer's own list style (12 pt, centred) was not written: the master's 18 pt, left applied
        for (IShape shape : pptRoundTrip(presentation).getMasters().get_Item(0).getShapes()) {
            // Placeholder type 6 is the one this test treats as the footer; shapes without a
            // placeholder are skipped.
            if (shape.getPlaceholder() == null || shape.getPlaceholder().getType() != 6)
                continue;
            IParagraph paragraph = ((IAutoShape) shape).getTextFrame().getParagraphs().get_Item(0);
            // Effective values are checked, so the footer's own centred alignment must win over
            // anything inherited from the master's body style.
            assertEquals(TextAlignment.Center, paragraph.getParagraphFormat().getEffective().getAlignment());
            assertEquals(12f, paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());
            // The first footer found ends the test; falling out of the loop means no footer was
            // read back.
            return;
        }
        throw new AssertionError("no footer on the master");
    }

    @Test
    void aFootersListStyleColourStaysInPpt() {
        Presentation presentation = new Presentation();
        IMasterSlide master = presentation.getMasters().get_Item(0);
        master.getHeaderFooterManager().setFooterAndChildFootersVisibility(true);
        master.getHeaderFooterManager().setFooterAndChildFootersText("Foot");
        // Index 2 of the master's shapes is taken as the footer made visible by the two calls
        // above.
        IAutoShape footer = (IAutoShape) master.getShapes().get_Item(2);
        // The colour goes on level 0 of the footer's own list style, not on its text, so only
        // list-style inheritance can carry it.
        IFillFormat fill = footer.getTextFrame().getTextFrameFormat().getTextStyle().getLevel(0).getDefaultPortionFormat().getFillFormat();
        fill.setFillType(FillType.Solid);
        fill.getSolidFillColor().setColor(java.awt.Color.RED);
        // the master's level lay over the frame's own list style: its black was written
        IAutoShape read = (IAutoShape) pptRoundTrip(presentation).getMasters().get_Item(0).getShapes().get_Item(2);
        IPortionFormat format = read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        // The portion's own fill format is asserted, so the red from the footer's list style must
        // be stored on the text read back.
        assertEquals(java.awt.Color.RED, format.getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void aSlidesFooterTakesItsLayoutFootersListStyleInPpt() {
        Presentation presentation = new Presentation();
        IMasterSlide master = presentation.getMasters().get_Item(0);
        master.getHeaderFooterManager().setFooterAndChildFootersVisibility(true);
        master.getHeaderFooterManager().setFooterAndChildFootersText("Foot");
        // The master footer is given red and the slide's layout's first shape blue, so the colour
        // read back shows which list style the slide footer takes.
        IAutoShape[] footers = { (IAutoShape) master.getShapes().get_Item(2),
                (IAutoShape) presentation.getSlides().get_Item(0).getLayoutSlide().getShapes().get_Item(0) };
        java.awt.Color[] colors = { java.awt.Color.RED, java.awt.Color.BLUE };
        for (int i = 0; i < 2; i++) {
            IFillFormat fill = footers[i].getTextFrame().getTextFrameFormat().getTextStyle().getLevel(0).getDefaultPortionFormat().getFillFormat();
            fill.setFillType(FillType.Solid);
            fill.getSolidFillColor().setColor(colors[i]);
        }
        // the placeholders a slide's footer inherits from were not reached (black), then the master's lay over its layout's (red)
        IAutoShape read = (IAutoShape) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionFormat format = read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        // Blue is expected: the slide footer's nearest inherited source is its layout's
        // placeholder, which must win over the master's red.
        assertEquals(java.awt.Color.BLUE, format.getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void aStyledShapesWhiteTextStaysWhiteInPpt() {
        Presentation presentation = new Presentation();
        // Shape type 5 added with default styling; no colour is set on the text, so white can only
        // come from the shape's style.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("White");
        // the shape style's font colour (lt1) was not written: the master's black applied
        IAutoShape read = (IAutoShape) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        IPortionFormat format = read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        // The portion's fill colour, not an effective value, is checked, so the style colour must
        // be stored on the text in the file.
        assertEquals(java.awt.Color.WHITE, format.getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void theDefaultTextStylesThemeFontsAreSavedByTheirNames() {
        // the document's default style was written before a theme was applied: "+mn-lt" became a font of the PPT
        IFontData[] fonts = pptRoundTrip(new Presentation()).getFontsManager().getFonts();
        // The first font in the reread font list must be a real family name, not a theme font
        // reference.
        assertEquals("Arial", fonts[0].getFontName());
    }

    @Test
    void theFirstLevelOfTheMasterTextStylesIsWrittenWithEveryParagraphValue() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame().setText("Box");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        byte[] body = ((GrowableByteBuffer) new CompoundDocument(new MemoryStream(ppt.toByteArray())).getRoot().findChild("PowerPoint Document")).toByteArray();
        java.nio.ByteBuffer records = java.nio.ByteBuffer.wrap(body).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Counts level-0 text style records of instance 0 to 4 whose mask is complete; exactly
        // five are expected.
        int whole = 0;
        // other suites read the first level of types 0 to 4 as whole: sparse ones drew the boxes' text struck through
        for (int at = 0; at + 8 <= body.length; at += 8 + ((records.get(at) & 0xF) == 0xF ? 0 : records.getInt(at + 4))) {
            // The instance is the top 12 bits of the first 16-bit field, so the shift by 4 keeps
            // only instances 0 to 4.
            if (records.getShort(at + 2) == 0x0FA3 && (records.getShort(at) & 0xFFFF) >> 4 < 5) {
                // Two bytes past the header is the first level's 32-bit mask; 0x3FFDFF is the
                // value expected when every paragraph value is present.
                assertEquals(0x3FFDFF, records.getInt(at + 10));
                whole++;
            }
        }
        assertEquals(5, whole);
        // the values written where the styles give none read back as the library resolved them before
        IParagraph read = ((IAutoShape) new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(0);
        assertEquals(BulletType.None, read.getParagraphFormat().getEffective().getBullet().getType());
        assertEquals('\uFFFF', read.getParagraphFormat().getEffective().getBullet().getChar());
        // The effective font height must still read 18 points.
        assertEquals(18f, read.getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());
    }

    @Test
    void aShapesTextAnchoringSurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();
        shapes.addAutoShape(5, 50, 50, 300, 200).getTextFrame().setText("Mid");
        // Only the second shape sets an anchor; the first keeps whatever its formatting resolves
        // to.
        shapes.addAutoShape(5, 50, 300, 300, 200).getTextFrame().getTextFrameFormat().setAnchoringType(TextAnchorType.Bottom);
        // property 0x87 was neither written nor read: both came back anchored at the top
        IShapeCollection read = pptRoundTrip(presentation).getSlides().get_Item(0).getShapes();
        // The first shape's effective anchoring must come back Center without having been set, so
        // the resolved value is carried through the file.
        assertEquals(TextAnchorType.Center, ((IAutoShape) read.get_Item(0)).getTextFrame().getTextFrameFormat().getEffective().getAnchoringType());
        // The explicit Bottom anchor on the second shape must survive unchanged.
        assertEquals(TextAnchorType.Bottom, ((IAutoShape) read.get_Item(1)).getTextFrame().getTextFrameFormat().getEffective().getAnchoringType());
    }

    @Test
    void aFramesCentreTextFlagSurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        ITextFrameFormat format = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 50, 50, 300, 200).getTextFrame().getTextFrameFormat();
        format.setAnchoringType(TextAnchorType.Bottom);
        // Bottom anchoring and the centre-text flag are set together, so both separate values must
        // be kept.
        format.setCenterText(NullableBool.True);
        ITextFrameFormat read = ((IAutoShape) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getTextFrameFormat();
        assertEquals(TextAnchorType.Bottom, read.getAnchoringType());
        // The frame's own values are read, not effective ones, so both must have been stored on
        // the shape itself.
        assertEquals(NullableBool.True, read.getCenterText());
    }

    @Test
    void aCellsAnchorCentreSurvivesAPptRoundTrip() {
        Presentation presentation = new Presentation();
        // One row of two 150-point columns; get_Item takes column then row, so the two cells below
        // are the first and second columns.
        ITable table = presentation.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 150, 150 }, new double[] { 40 });
        // The first cell is centre-anchored and flagged, the second keeps its default anchor and
        // is only flagged, so both anchor cases are covered.
        table.get_Item(0, 0).setTextAnchorType(TextAnchorType.Center);
        table.get_Item(0, 0).setAnchorCenter(true);
        table.get_Item(1, 0).setAnchorCenter(true);
        // the flag was written for the middle cell but not read; the top cell's was not written
        ITable read = (ITable) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        // Each cell's flag must read back true regardless of its anchor type.
        assertTrue(read.get_Item(0, 0).getAnchorCenter());
        assertTrue(read.get_Item(1, 0).getAnchorCenter());
    }

    @Test
    void aThemedTablesHeaderRuleIsDrawnAndSavedAsPpt() {
        Presentation presentation = new Presentation();
        ITable table = presentation.getSlides().get_Item(0).getShapes().addTable(0, 0, new double[] { 200 }, new double[] { 40, 40 });
        // Style preset 11 is applied to a one-column table of two 40-point rows.
        table.setStylePreset(11);
        // the style's white rule under the header lost to the next row's unset top border
        assertEquals(0xFFFFFF, table.getThumbnail().getRGB(100, 40) & 0xFFFFFF);
        ITable read = (ITable) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        // The header cell's bottom border must be written as a solid fill so the rule survives the
        // PPT round trip.
        assertEquals(FillType.Solid, read.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().getFillType());
        // Themed Style 1: the header part's white rule beats the whole table's accent inside line
        presentation = new Presentation();
        table = presentation.getSlides().get_Item(0).getShapes().addTable(0, 0, new double[] { 200 }, new double[] { 40, 40 });
        // Preset 4 is checked the same way, sampling the boundary in a larger thumbnail.
        table.setStylePreset(4);
        assertEquals(0xFFFFFF, table.getThumbnail(1, 2, 2).getRGB(100, 80) & 0xFFFFFF);
        read = (ITable) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        // The header cell's bottom border must read back exactly white.
        assertEquals(java.awt.Color.WHITE, read.get_Item(0, 0).getCellFormat().getBorderBottom().getFillFormat().getSolidFillColor().getColor());
    }

    @Test
    void aRowNoCellStartsInIsFoundFromItsBorders() {
        Presentation presentation = new Presentation();
        ITable table = presentation.getSlides().get_Item(0).getShapes().addTable(50, 50, new double[] { 100, 100, 100 }, new double[] { 40, 40, 40 });
        // get_Item takes column then row: this merges columns 0-1 over rows 0-1, and the next
        // merge spans column 2 over rows 0-2, so no cell starts in row 1.
        table.mergeCells(table.get_Item(0, 0), table.get_Item(1, 1), false);
        table.mergeCells(table.get_Item(2, 0), table.get_Item(2, 2), false);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        // The table is first saved as PPTX and reopened, then round-tripped through PPT.
        presentation.save(pptx, SaveFormat.Pptx);
        // the second row's borders start on it, but the grid was taken from the cells alone: the
        // file did not open
        ITable read = (ITable) pptRoundTrip(new Presentation(new ByteArrayInputStream(pptx.toByteArray()))).getSlides().get_Item(0).getShapes().get_Item(0);
        // All three rows must survive even though row 1 has no cell of its own.
        assertEquals(3, read.getRows().size());
        // The merged cell's row span of 2 confirms row 1 is rebuilt beneath it.
        assertEquals(2, read.get_Item(0, 0).getRowSpan());
    }

    @Test
    void lineCalloutsAreWrittenAsOtherSuitesReadThem() {
        Presentation presentation = new Presentation();
        // Two line callouts, shape types 105 and 110, are added so the two shape atoms searched
        // for below are present.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(105, 10, 20, 200, 100);
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(110, 10, 200, 200, 100);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        byte[] body = ((GrowableByteBuffer) new CompoundDocument(new MemoryStream(ppt.toByteArray())).getRoot().findChild("PowerPoint Document")).toByteArray();
        // the binary points run x, y from the tip (38333 left, 112500 down) back to the box; they
        // were written in the preset's y, x order, and the accent callout 3 as the bordered one (52)
        com.aspose.slides.internal.ole2.PropertyTable callout = propertiesOfShapeAtom(body, 41);
        // Worked example: the tip offsets given in hundred-thousandths scale by 21600/100000, so
        // -38333 gives -8280 and 112500 gives 24300.
        assertEquals(-8280, (int) ((com.aspose.slides.internal.ole2.ShapeProperty) callout.get(327)).getValue());
        assertEquals(24300, (int) ((com.aspose.slides.internal.ole2.ShapeProperty) callout.get(328)).getValue());
        assertEquals(4050, (int) ((com.aspose.slides.internal.ole2.ShapeProperty) callout.get(330)).getValue());
        // Only the presence of a type 46 shape atom is asserted, not its properties.
        assertNotNull(propertiesOfShapeAtom(body, 46));
    }

    @Test
    void aShapeReadFromPptKeepsItsAdjustmentNamesInPptx() throws Exception {
        Presentation presentation = new Presentation();
        // Shape type 26 is a round rectangle, whose single adjustment is looked up by name.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(26, 10, 20, 200, 100);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        // The shape is first read from PPT, then saved as PPTX, so the adjustment name must come
        // from the reading path.
        pptRoundTrip(presentation).save(pptx, SaveFormat.Pptx);
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(pptx.toByteArray()));
        // Skips entries until the first slide's XML is reached; its bytes are then read from the
        // stream's current entry.
        while (!zip.getNextEntry().getName().equals("ppt/slides/slide1.xml")) { }
        // a round rectangle's one adjustment is "adj", as other suites look it up
        assertTrue(new String(zip.readAllBytes(), "UTF-8").contains("<a:gd name=\"adj\" "));
    }

    /** The property table after the first shape atom of the binary type, or null. */
    private static com.aspose.slides.internal.ole2.PropertyTable propertiesOfShapeAtom(byte[] body, int type) {
        // Scans every offset; at + 4 < body.length keeps the four compared bytes in range.
        for (int at = 0; at + 4 < body.length; at++) {
            // The header's first 16-bit field, low byte first, is type << 4 | 2; for type 41 that
            // is 0x292, bytes 92 02, and bytes 0A F0 give record type 0xF00A.
            if (body[at] == (byte) (type << 4 | 2) && body[at + 1] == (byte) (type >> 4) && body[at + 2] == 0x0A && body[at + 3] == (byte) 0xF0) {
                com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(new MemoryStream(body));
                // Offset 16 skips the 8-byte header and the atom's 8-byte body, leaving the reader
                // at the record that follows.
                reader.getBaseStream().setPosition(at + 16);
                com.aspose.slides.internal.ole2.PropertyContainer table = new com.aspose.slides.internal.ole2.PropertyContainer();
                table.read(reader);
                // Returns the properties parsed from the first match only; later atoms of the same
                // type are never looked at.
                return table.getProperties();
            }
        }
        // Null means no shape atom of that type was found in the stream.
        return null;
    }

    @Test
    void theCentreBodyAndTitleStylesAreWrittenAsTheBodyAndTitleStyles() {
        // other suites draw a subtitle by the centre body style (it was written centred, without
        // bullets) and a centred title by the centre title style (a second save wrote notes there)
        MasterSlide master = (MasterSlide) pptRoundTrip(pptRoundTrip(new Presentation())).getMasters().get_Item(0);
        // After two round trips the centre body style's first level must be left-aligned with
        // symbol bullets.
        assertEquals(TextAlignment.Left, master.getCenterBodyStyle().getLevel(0).getAlignment());
        assertEquals(BulletType.Symbol, master.getCenterBodyStyle().getLevel(0).getBullet().getType());
        // The centre title level must keep a 44-point default font height.
        assertEquals(44f, master.getCenterTitleStyle().getLevel(0).getDefaultPortionFormat().getFontHeight());
    }

    @Test
    void aLegacyBevelReadFromPptSavesAsPptxAndPptAgain() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        // Depth and a bevel are added as well, so the legacy 3-D settings are written to PPT.
        shape.getThreeDFormat().getCamera().setCameraType(27); // legacyObliqueTopLeft
        shape.getThreeDFormat().setDepth(10);
        shape.getThreeDFormat().getBevelTop().setBevelType(2);
        Presentation read = pptRoundTrip(presentation);
        // the legacy bevel is type 0, which had no DrawingML name (angle)
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        read.save(pptx, SaveFormat.Pptx);
        // After PPT then PPTX, the bevel must read back as type 0.
        assertEquals(0, new Presentation(new ByteArrayInputStream(pptx.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0).getThreeDFormat().getBevelTop().getBevelType());
        // The same model must save again as PPT without throwing; the output is discarded.
        read.save(new ByteArrayOutputStream(), SaveFormat.Ppt);
    }

    @Test
    void aSlideKeepsItsOwnHiddenFooterInPpt() {
        Presentation presentation = new Presentation();
        presentation.getMasters().get_Item(0).getHeaderFooterManager().setFooterAndChildFootersVisibility(true);
        presentation.getMasters().get_Item(0).getHeaderFooterManager().setFooterAndChildFootersText("Foot");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        // the document's slide headers and footers (instance 3) show the footer, as other suites write them
        CompoundDocument document = new CompoundDocument(new MemoryStream(ppt.toByteArray()));
        // The byte patch below is made in this buffer and must reach the bytes that document.write
        // emits.
        byte[] body = ((GrowableByteBuffer) document.getRoot().findChild("PowerPoint Document")).getBuffer();
        int at = 0;
        while (!(body[at] == 0x3F && body[at + 1] == 0 && body[at + 2] == (byte) 0xD9 && body[at + 3] == 0x0F)) at++;
        // Sets one byte inside the first atom of that container so the document-level settings
        // show the footer.
        body[at + 18] = 0x20;
        MemoryStream patched = new MemoryStream();
        document.write(patched);
        Presentation read = new Presentation(new ByteArrayInputStream(patched.toArray()));
        // Hides the slide's first shape, the footer, on the model read from the patched file.
        read.getSlides().get_Item(0).getShapes().get_Item(0).setHidden(true);

        // no slide was written with settings of its own, so the document's showed the hidden footer again
        IShape footer = pptRoundTrip(read).getSlides().get_Item(0).getShapes().get_Item(0);
        // The footer placeholder must still be the slide's first shape after another round trip.
        assertEquals(6, footer.getPlaceholder().getType());
        // The slide's own hidden flag must win over the document-level setting that shows footers.
        assertTrue(footer.getHidden());
    }

    @Test
    void aPatternLineKeepsThePatternFillInPpt() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getFillFormat().setFillType(FillType.Pattern);
        // The shape fill and the line fill get different pattern styles, 17 and 18, so a mix-up
        // between them shows.
        shape.getFillFormat().getPatternFormat().setPatternStyle((byte) 17); // SmCheck
        shape.getLineFormat().getFillFormat().setFillType(FillType.Pattern);
        shape.getLineFormat().getFillFormat().getPatternFormat().setPatternStyle((byte) 18); // Trellis

        IAutoShape read = (IAutoShape) pptRoundTrip(presentation).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals((byte) 17, read.getFillFormat().getPatternFormat().getPatternStyle());
        // Each fill must keep its own style: 17 for the shape, 18 for the line.
        assertEquals((byte) 18, read.getLineFormat().getFillFormat().getPatternFormat().getPatternStyle());
    }
}
