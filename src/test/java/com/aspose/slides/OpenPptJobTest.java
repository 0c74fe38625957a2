package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class OpenPptJobTest {

    @Test
    void aPptWrittenByTheLibraryReopensWithItsTextShape() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame().setText("Hello PPT");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        assertEquals(1, reopened.getSlides().size());
        // The first shape is the rectangle; the save adds the evaluation text shape after it.
        IAutoShape shape = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(10f, shape.getX());
        assertEquals(20f, shape.getY());
        assertEquals(300f, shape.getWidth());
        assertEquals(100f, shape.getHeight());
        assertEquals("Hello PPT", shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // a shape written as custom geometry (type 9 has no binary preset) comes back too
        assertEquals(2, new Presentation(new ByteArrayInputStream(((java.util.function.Supplier<byte[]>) () -> {
            Presentation p = new Presentation();
            p.getSlides().get_Item(0).getShapes().addAutoShape(9, 10, 20, 120, 60);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.save(out, SaveFormat.Ppt);
            return out.toByteArray();
        }).get())).getSlides().get_Item(0).getShapes().size());
    }

    @Test
    void aTableCellTextSurvivesPpt() {
        Presentation presentation = new Presentation();
        ITable table = presentation.getSlides().get_Item(0).getShapes().addTable(10, 10, new double[] {100, 100}, new double[] {30, 30});
        table.get_Item(1, 1).getTextFrame().setText("Cell B2");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        ITable cells = (ITable) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals("Cell B2", cells.get_Item(1, 1).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // the master body text keeps its bullet character (read from the master text style)
        assertEquals('\u2022', ((IAutoShape) reopened.getMasters().get_Item(0).getShapes().get_Item(1)).getTextFrame()
                .getParagraphs().get_Item(0).getParagraphFormat().getEffective().getBullet().getChar());
    }

    @Test
    void notesTextSurvivesPpt() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("My notes");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        INotesSlide notes = reopened.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide();
        assertEquals("My notes", notes.getNotesTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
    }

    @Test
    void anArrayPropertyWhoseLengthLeavesOutItsHeaderIsReadWhole() {
        // a property table (0xF00B) with one complex array (vertices, 325): 2 elements of 8 bytes,
        // its length given as 16 (elements only), as another office suite writes it; then a byte
        byte[] record = new byte[8 + 6 + 6 + 16 + 1];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(record).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) (3 | 1 << 4)).putShort((short) 0xF00B).putInt(6 + 6 + 16);
        b.putShort((short) (325 | 0x8000)).putInt(16);
        b.putShort((short) 2).putShort((short) 2).putShort((short) 8).putInt(1).putInt(2).putInt(3).putInt(4);
        b.put((byte) 0x7F);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(
                new com.aspose.slides.internal.io2.MemoryStream(record));
        com.aspose.slides.internal.ole2.PropertyContainer table = new com.aspose.slides.internal.ole2.PropertyContainer();
        table.read(reader);
        com.aspose.slides.internal.ole2.ArrayProperty vertices =
                (com.aspose.slides.internal.ole2.ArrayProperty) table.getProperties().get(325);
        assertEquals(2, vertices.getCount());
        assertEquals(4L << 32 | 3L, vertices.getLong(1));
        assertEquals(record.length - 1, reader.getBaseStream().getPosition());
    }

    @Test
    void missingSummaryPropertiesReadAsEmpty() {
        // a PPT file whose summary information gives no author, title and the like
        DocumentProperties properties = (DocumentProperties) new Presentation().getDocumentProperties();
        BinaryPresentationLoader.applyDocumentProperties(properties, new SummaryProperties(null, null));
        assertEquals("", properties.getAuthor());
    }

    @Test
    void aShapeOfANonPresetTypeUsesItsOwnGuides() {
        AutoShape shape = (AutoShape) new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 0, 0, 100, 100);
        com.aspose.slides.internal.ole2.PropertyContainer own = new com.aspose.slides.internal.ole2.PropertyContainer();
        // vertices (0, 0) and (guide 0, 21600); guide 0 is 50 + 0 - 0
        com.aspose.slides.internal.ole2.ArrayProperty vertices = new com.aspose.slides.internal.ole2.ArrayProperty(325, 2, 8);
        vertices.setItem(1, 0x80000000L | 21600L << 32);
        com.aspose.slides.internal.ole2.ArrayProperty segments = new com.aspose.slides.internal.ole2.ArrayProperty(326, 3, 2);
        segments.setItem(0, new com.aspose.slides.internal.ole2.PathSegment(2, (byte) 0).getTypeCode());
        segments.setItem(1, new com.aspose.slides.internal.ole2.PathSegment(0, (byte) 1).getTypeCode());
        segments.setItem(2, new com.aspose.slides.internal.ole2.PathSegment(4, (byte) 0).getTypeCode());
        com.aspose.slides.internal.ole2.ArrayProperty guides = new com.aspose.slides.internal.ole2.ArrayProperty(342, 1, 8);
        guides.setItem(0, 50L << 16);
        own.getProperties().add(vertices);
        own.getProperties().add(segments);
        own.getProperties().add(guides);
        // 0xFFF is no preset type: its template is a rectangle without guides
        new ShapeGeometryReader(shape.getGeometry(), AutoShapeImp.forShapeType(0xFFF), own);
        assertEquals(1, shape.getGeometry().getFormulas().length);
        assertEquals(1, shape.getGeometry().buildShapeElements(shape, 0, 0, 100, 100).length);
    }

    @Test
    void aTableWithABorderReopensFromPpt() {
        Presentation presentation = new Presentation();
        ITable table = presentation.getSlides().get_Item(0).getShapes().addTable(10, 10, new double[] {100, 100}, new double[] {30, 30});
        ICellFormat format = table.get_Item(0, 0).getCellFormat();
        format.getBorderTop().getFillFormat().setFillType(FillType.Solid);
        format.getBorderTop().getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);
        format.getBorderTop().setWidth(2);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        // the border lines are children of the table group beside the cells
        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        ITable cells = (ITable) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(2, cells.getColumns().size());
        assertEquals(2, cells.getRows().size());
    }

    @Test
    void groupChildAnchorsAreMappedFromTheGroupSpaceOntoItsFrame() {
        // a group whose own coordinate space (the group record) is not its frame, as other writers
        // give it: the frame 350,20 130x60 stands for the child rectangle 28,1.6 10.4x4.8
        Presentation presentation = new Presentation();
        GroupShape group = (GroupShape) presentation.getSlides().get_Item(0).getShapes().addGroupShape();
        group.getShapes().addAutoShape(5, 28f, 1.6f, 4.8f, 4.8f);
        group.getShapes().addAutoShape(35, 33.6f, 1.6f, 4.8f, 4.8f);
        group.setFrame(new ShapeFrame(350f, 20f, 130f, 60f, (byte) 0, (byte) 0, 0f));
        group.getGroupFrame().setChildFrame(28, 1.6, 10.4, 4.8);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        IGroupShape reopened = (IGroupShape) new Presentation(new ByteArrayInputStream(ppt.toByteArray()))
                .getSlides().get_Item(0).getShapes().get_Item(0);
        IShape ellipse = reopened.getShapes().get_Item(1);
        assertEquals(420f, ellipse.getX(), 0.01f);
        assertEquals(20f, ellipse.getY(), 0.01f);
        assertEquals(60f, ellipse.getWidth(), 0.01f);
        assertEquals(60f, ellipse.getHeight(), 0.01f);
    }

    @Test
    void anAdjustHandleArrayWhoseLengthLeavesOutItsHeaderIsReadWhole() {
        // adjust handles (341), one 8-byte element, its length given as 8 (element only); then a byte
        byte[] record = new byte[8 + 6 + 6 + 8 + 1];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(record).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) (3 | 1 << 4)).putShort((short) 0xF00B).putInt(6 + 6 + 8);
        b.putShort((short) (341 | 0x8000)).putInt(8);
        b.putShort((short) 1).putShort((short) 1).putShort((short) 8).putInt(1).putInt(2);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(
                new com.aspose.slides.internal.io2.MemoryStream(record));
        new com.aspose.slides.internal.ole2.PropertyContainer().read(reader);
        assertEquals(record.length - 1, reader.getBaseStream().getPosition());
    }
    @Test
    void aCalloutsTipIsWrittenFromTheCornerOfTheBinarySquare() {
        // a wedge callout with the preset's tip: 20833 left of the centre and 62500 below it
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(117, 10, 20, 200, 100);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        byte[] body = ((com.aspose.slides.internal.compoundfile.GrowableByteBuffer) new com.aspose.slides.internal.compoundfile.CompoundDocument(
                new com.aspose.slides.internal.io2.MemoryStream(ppt.toByteArray())).getRoot().findChild("PowerPoint Document")).toByteArray();
        // the property table after the shape atom of type 61: other suites read the tip from the
        // square's corner (it was written from the centre, and they drew the tail far off)
        int at = 0;
        while (!(body[at] == (byte) 0xD2 && body[at + 1] == 0x03 && body[at + 2] == 0x0A && body[at + 3] == (byte) 0xF0)) at++;
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(
                new com.aspose.slides.internal.io2.MemoryStream(body));
        reader.getBaseStream().setPosition(at + 16);
        com.aspose.slides.internal.ole2.PropertyContainer table = new com.aspose.slides.internal.ole2.PropertyContainer();
        table.read(reader);
        assertEquals(10800 - 4500, ((com.aspose.slides.internal.ole2.ShapeProperty) table.getProperties().get(327)).getValue());
        assertEquals(10800 + 13500, ((com.aspose.slides.internal.ole2.ShapeProperty) table.getProperties().get(328)).getValue());
        // and the library reads the tip back where it was
        IAutoShape read = (IAutoShape) new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(java.util.Arrays.toString(((IAutoShape) presentation.getSlides().get_Item(0).getShapes().get_Item(0)).getGeometryPaths()[0].getPathData()[10].getSegmentData()),
                java.util.Arrays.toString(read.getGeometryPaths()[0].getPathData()[10].getSegmentData()));
    }

    /** A shape of no preset type whose guides read an adjust value, as another suite writes adjusted shapes, opens. */
    @Test
    void aShapeOfNoPresetTypeWhoseGuidesReadAnAdjustValueOpens() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(9, 10, 20, 120, 60);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        com.aspose.slides.internal.compoundfile.CompoundDocument document = new com.aspose.slides.internal.compoundfile.CompoundDocument(
                new com.aspose.slides.internal.io2.MemoryStream(ppt.toByteArray()));
        byte[] body = ((com.aspose.slides.internal.compoundfile.GrowableByteBuffer) document.getRoot().findChild("PowerPoint Document")).getBuffer();
        // the custom shape (atom of type 0 before its property table) becomes type 0xFFF, and its
        // vertices (325) guides (342) whose first adds adjust value 0 (0x147): the guide list the
        // record gives has an empty slot for it
        int at = 0;
        while (!(body[at] == 0x02 && body[at + 1] == 0 && body[at + 2] == 0x0A && body[at + 3] == (byte) 0xF0 && body[at + 18] == 0x0B)) at++;
        body[at] = (byte) 0xF2;
        body[at + 1] = (byte) 0xFF;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(body).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int count = (b.getShort(at + 16) & 0xFFFF) >> 4;
        for (int i = 0, entry = at + 24, data = entry + 6 * count; i < count; i++, entry += 6) {
            if (b.getShort(entry) == (short) (0x8000 | 325)) {
                b.putShort(entry, (short) (0x8000 | 342));
                java.util.Arrays.fill(body, data + 6, data + b.getInt(entry + 2), (byte) 0);
                b.putShort(data + 6, (short) 0x2000).putShort(data + 8, (short) 0x147);
            }
            data += b.getShort(entry) < 0 ? b.getInt(entry + 2) : 0;
        }
        com.aspose.slides.internal.io2.MemoryStream patched = new com.aspose.slides.internal.io2.MemoryStream();
        document.write(patched);

        // it threw, reading the preset name of that empty slot
        IAutoShape read = (IAutoShape) new Presentation(new ByteArrayInputStream(patched.toArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(120f, read.getWidth());
        assertEquals(1, read.getGeometryPaths().length);
    }

    @Test
    void aMasterWithoutTextStylesKeepsItsLevelsInPpt() throws Exception {
        // a subtitle's second level under a master without text styles, as another suite writes
        // its decks: the library draws it at 18 pt without a bullet
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().addEmptySlide(presentation.getLayoutSlides().getByType((byte) 0));
        ITextFrame subtitle = ((IAutoShape) slide.getShapes().get_Item(1)).getTextFrame();
        subtitle.setText("One");
        slide.getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame().setText("Box");
        Paragraph second = new Paragraph();
        second.getPortions().add(new Portion("Two"));
        second.getParagraphFormat().setDepth((short) 1);
        subtitle.getParagraphs().add(second);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        presentation.save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream deck = new ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(pptx.toByteArray()));
                java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(deck)) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                out.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
                out.write(new String(in.readAllBytes(), "UTF-8").replaceAll("(?s)<p:txStyles>.*</p:txStyles>|<p:defaultTextStyle>.*</p:defaultTextStyle>", "")
                        .replace("<a:minorFont><a:latin typeface=\"Arial\"", "<a:minorFont><a:latin typeface=\"Georgia\"").getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        Presentation source = new Presentation(new ByteArrayInputStream(deck.toByteArray()));
        source.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setLatinFont(new FontData("Courier New"));
        source.save(ppt, SaveFormat.Ppt);

        // the master was written with the other format's default levels: 28 pt with a dash
        Presentation back = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        IParagraph read = ((IAutoShape) back.getSlides().get_Item(1).getShapes().get_Item(1)).getTextFrame().getParagraphs().get_Item(1);
        assertEquals(18f, read.getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());
        assertEquals(BulletType.None, read.getParagraphFormat().getEffective().getBullet().getType());
        // and the master's first level holds that size and font, which other suites would take
        // from their own defaults (32 pt in the first font of the file)
        IPortionFormat first = back.getMasters().get_Item(0).getBodyStyle().getLevel(0).getDefaultPortionFormat();
        assertEquals(18f, first.getFontHeight());
        assertEquals(read.getPortions().get_Item(0).getPortionFormat().getEffective().getLatinFont(), first.getLatinFont());
        // a text box takes the theme's minor font, as in the deck: the built-in default style gave
        // it the file's first font (Courier New), and the theme's major font was not what is drawn
        assertEquals(((IAutoShape) source.getSlides().get_Item(1).getShapes().get_Item(2)).getTextFrame().getParagraphs().get_Item(0)
                .getPortions().get_Item(0).getPortionFormat().getEffective().getLatinFont(), ((IAutoShape) back.getSlides().get_Item(1)
                .getShapes().get_Item(2)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective().getLatinFont());
    }

    /** A deck without text styles is written to PPT with its default style's deeper levels flush left, as the library draws them. */
    @Test
    void theDeeperLevelsOfADeckWithoutTextStylesStayFlushLeftInPpt() throws Exception {
        Presentation presentation = new Presentation();
        ITextFrame box = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame();
        box.setText("One");
        Paragraph third = new Paragraph();
        third.getPortions().add(new Portion("Three"));
        third.getParagraphFormat().setDepth((short) 2);
        box.getParagraphs().add(third);
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        presentation.save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream deck = new ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(pptx.toByteArray()));
                java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(deck)) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                out.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
                out.write(new String(in.readAllBytes(), "UTF-8").replaceAll("(?s)<p:txStyles>.*</p:txStyles>|<p:defaultTextStyle>.*</p:defaultTextStyle>", "").getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        new Presentation(new ByteArrayInputStream(deck.toByteArray())).save(ppt, SaveFormat.Ppt);

        // the default style, by which other suites lay out a shape's text, was written with the
        // built-in levels half an inch apart, and the library read the third level back 72 pt in
        Presentation back = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        assertEquals(0f, back.getDefaultTextStyle().getLevel(2).getMarginLeft());
        assertEquals(0f, ((IAutoShape) back.getSlides().get_Item(0).getShapes().get_Item(0)).getTextFrame().getParagraphs().get_Item(1)
                .getParagraphFormat().getEffective().getMarginLeft());
    }

    @Test
    void anEmptyPortionAheadOfTextAddsNoRunInPpt() {
        // an empty portion with a size of its own ahead of the text, as a paragraph end read from
        // another suite's deck comes in before the text added to it
        Presentation presentation = new Presentation();
        ITextFrame frame = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame();
        frame.setText("One");
        Portion empty = new Portion("");
        empty.getPortionFormat().setFontHeight(40);
        frame.getParagraphs().get_Item(0).getPortions().insert(0, empty);
        Paragraph second = new Paragraph();
        second.getPortions().add(new Portion("Second"));
        frame.getParagraphs().add(second);
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        // it was a run of no characters, which the library read as one over "One", and it then
        // split "Second" where the runs it counted on from there ended
        IParagraphCollection read = ((IAutoShape) new Presentation(new ByteArrayInputStream(ppt.toByteArray())).getSlides().get_Item(0)
                .getShapes().get_Item(0)).getTextFrame().getParagraphs();
        assertEquals(18f, read.get_Item(0).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight());
        assertEquals("Second", read.get_Item(1).getPortions().get_Item(0).getText());
    }

    @Test
    void aMasterWithoutAThemeRecordTakesTheColoursOfItsColourScheme() {
        Presentation presentation = new Presentation();
        presentation.getMasters().get_Item(0).getThemeManager().getOverrideTheme().getColorScheme().getByColorSchemeIndex((byte) 4).setColor(new java.awt.Color(0x00CC99));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        // as PowerPoint 97-2003 writes it: the theme records (1038, a zip package) turned into
        // records of an unknown type, so only the masters' colour schemes are left
        byte[] bytes = ppt.toByteArray();
        for (int i = 2; i + 8 < bytes.length; i++)
            if (bytes[i] == 0x0E && bytes[i + 1] == 0x04 && bytes[i + 6] == 'P' && bytes[i + 7] == 'K')
                bytes[i + 1] = 0x0F;

        // the master kept an empty theme, so a rectangle added was not drawn at all
        ISlide slide = new Presentation(new ByteArrayInputStream(bytes)).getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 100, 100, 200, 100);
        assertEquals(0x00CC99, slide.getThumbnail(1f, 1f).getRGB(200, 150) & 0xFFFFFF);
    }

    @Test
    void aMasterWhoseColourMapIsNotTheDefaultKeepsItsBackgroundThroughItsColourScheme() throws Exception {
        // a deck whose master maps background 1 to dark 2 (1F2A44) and text 1 to light 1
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        new Presentation().save(pptx, SaveFormat.Pptx);
        ByteArrayOutputStream deck = new ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new ByteArrayInputStream(pptx.toByteArray()));
                java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(deck)) {
            for (java.util.zip.ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                out.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
                byte[] part = in.readAllBytes();
                out.write(!entry.getName().endsWith(".xml") ? part : new String(part, "UTF-8").replace("bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\"",
                        "bg1=\"dk2\" tx1=\"lt1\" bg2=\"lt2\" tx2=\"dk1\"").getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        new Presentation(new ByteArrayInputStream(deck.toByteArray())).save(ppt, SaveFormat.Ppt);
        // read from the colour scheme alone, as other suites read it: the theme records turned into
        // records of an unknown type
        byte[] bytes = ppt.toByteArray();
        for (int i = 2; i + 8 < bytes.length; i++)
            if (bytes[i] == 0x0E && bytes[i + 1] == 0x04 && bytes[i + 6] == 'P' && bytes[i + 7] == 'K')
                bytes[i + 1] = 0x0F;

        // the scheme was written in the default map's slots, and a master read from a scheme kept
        // the default map though its colours were placed by their luminance: both drew it white
        assertEquals(0x1F2A44, new Presentation(new ByteArrayInputStream(bytes)).getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(10, 10) & 0xFFFFFF);
    }

    @Test
    void aMasterWithoutLayoutRecordsKeepsItsOwnShapes() {
        Presentation presentation = new Presentation();
        IAutoShape band = presentation.getMasters().get_Item(0).getShapes().addAutoShape(5, 0, 0, 720, 100);
        band.getFillFormat().setFillType(FillType.Solid);
        band.getFillFormat().getSolidFillColor().setColor(new java.awt.Color(0x2C3E50));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        // as other suites write a master: the layout records (1054, zip packages) turned into
        // records of an unknown type, so the master stays one without layouts
        byte[] bytes = ppt.toByteArray();
        for (int i = 2; i + 8 < bytes.length; i++)
            if (bytes[i] == 0x1E && bytes[i + 1] == 0x04 && bytes[i + 6] == 'P' && bytes[i + 7] == 'K')
                bytes[i] = 0x1F;

        // the master kept only its placeholders, so the band was not drawn
        assertEquals(0x2C3E50, new Presentation(new ByteArrayInputStream(bytes)).getSlides().get_Item(0).getThumbnail(1f, 1f).getRGB(360, 50) & 0xFFFFFF);
    }

    @Test
    void aSystemColourKeepsTheChangeItsValueAsksFor() {
        Presentation presentation = new Presentation();
        IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100);
        shape.getFillFormat().setFillType(FillType.Solid);
        shape.getFillFormat().getSolidFillColor().setColor(new java.awt.Color(0x123456));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);
        // the fill colour (385) made system colour 2 with each channel raised by 64 (flags 3,
        // parameter 0x40), as other suites write a colour that follows the system
        byte[] bytes = ppt.toByteArray();
        for (int i = 0; i + 5 < bytes.length; i++)
            if (bytes[i] == (byte) 0x81 && bytes[i + 1] == 0x01 && bytes[i + 2] == 0x12 && bytes[i + 3] == 0x34 && bytes[i + 4] == 0x56) {
                bytes[i + 2] = 0x02;
                bytes[i + 3] = 0x03;
                bytes[i + 4] = 0x40;
                bytes[i + 5] = 0x10;
            }

        IColorFormat color = ((IAutoShape) new Presentation(new ByteArrayInputStream(bytes)).getSlides().get_Item(0).getShapes().get_Item(0))
                .getFillFormat().getSolidFillColor();
        assertEquals(2, color.getSystemColor());
        // 153, 180, 209 raised by 64; the raise was dropped, and the colour read unchanged
        assertEquals(0xFFD9F4FF, color.getColor().getRGB());
    }
}
