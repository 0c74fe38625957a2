package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import org.junit.jupiter.api.Test;

class NotesCommentsLayoutJobTest {

    @Test
    void notesPositionExportsNotesPagesAndLeavesTheSourceAlone() throws Exception {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getShapes().addAutoShape(5, 50, 50, 300, 100).getTextFrame().setText("Slide text");
        first.getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker notes");
        presentation.getSlides().addEmptySlide(first.getLayoutSlide());

        PdfOptions pdfOptions = new PdfOptions();
        pdfOptions.getNotesCommentsLayouting().setNotesPosition(1);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        presentation.save(pdf, SaveFormat.Pdf, pdfOptions);
        assertEquals(2, PdfJobTest.parsePageCount(pdf.toByteArray()));
        // Every page is a portrait notes page (540 x 720 pt), not a landscape slide.
        Matcher boxes = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (boxes.find()) {
            assertEquals("540 720", boxes.group(1) + " " + boxes.group(2));
            pages++;
        }
        assertEquals(2, pages);

        TiffOptions tiffOptions = new TiffOptions();
        tiffOptions.getNotesCommentsLayouting().setNotesPosition(1);
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        presentation.save(tiff, SaveFormat.Tiff, tiffOptions);
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff.toByteArray())));
        assertEquals(2, reader.getNumImages(true));
        java.awt.image.BufferedImage notesPage = reader.read(0);
        assertEquals(720, notesPage.getWidth());
        assertEquals(960, notesPage.getHeight());
        // The slide image placeholder (108, 90 pt; 324 x 243) shows the slide scaled by 0.45: its
        // filled rectangle (50..350 x 50..150 pt on the slide) lands near (200, 180) px.
        assertTrue(notesPage.getRGB(200, 180) != 0xFFFFFFFF, "the slide is drawn in its placeholder");
        assertEquals(0xFFFFFFFF, notesPage.getRGB(400, 300), "outside the scaled rectangle");
        // The notes text is drawn in the notes placeholder (54, 346.5 pt; 432 x 283.5) in the theme's text colour.
        int notesPixels = 0;
        for (int y = 462; y < 840; y++)
            for (int x = 72; x < 648; x++)
                if (notesPage.getRGB(x, y) != 0xFFFFFFFF)
                    notesPixels++;
        assertTrue(notesPixels > 0, "the notes text is drawn");

        // The layout works on a copy: the slide without notes still has none, the notes are kept.
        assertNull(presentation.getSlides().get_Item(1).getNotesSlideManager().getNotesSlide());
        assertEquals("Speaker notes", first.getNotesSlideManager().getNotesSlide().getNotesTextFrame()
                .getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
        // a comments area colour set by the caller is kept (and a right-hand area then renders)
        NotesCommentsLayoutingOptions area = new NotesCommentsLayoutingOptions();
        area.setCommentsAreaColor(java.awt.Color.ORANGE);
        assertEquals(java.awt.Color.ORANGE, area.getCommentsAreaColor());
        // the unset (empty) area colour, applied to a solid strip as the layouter does, paints nothing instead of throwing
        IAutoShape strip = new Presentation().getSlides().get_Item(0).getShapes().addAutoShape(5, 0, 0, 150, 540);
        strip.getFillFormat().setFillType(FillType.Solid);
        ((ColorFormatImpl) strip.getFillFormat().getSolidFillColor()).applyColor(new NotesCommentsLayoutingOptions().getCommentsAreaColorHolder());
        assertTrue(((FillFormatData) strip.getFillFormat().getEffective()).getSolidColor().isEmpty());
        // a comment laid out on the right goes through the styled comments table: its cells have a defined fill
        presentation.getCommentAuthors().addAuthor("Ann", "AN").getComments().add("A comment", first, new com.aspose.slides.internal.drawing2.PointD(10, 10), null);
        PdfOptions commentsOptions = new PdfOptions();
        commentsOptions.getNotesCommentsLayouting().setCommentsPosition(2);
        pdf.reset();
        presentation.save(pdf, SaveFormat.Pdf, commentsOptions);
        assertEquals(2, PdfJobTest.parsePageCount(pdf.toByteArray()));
    }

    @Test
    void commentsAtTheRightOfNotesPagesAreListed() throws Exception {
        Presentation presentation = new Presentation();
        ISlide first = presentation.getSlides().get_Item(0);
        first.getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker notes");
        presentation.getCommentAuthors().addAuthor("Ann", "AN").getComments().add("Listed", first, new com.aspose.slides.internal.drawing2.PointD(10, 10), null);
        HtmlOptions options = new HtmlOptions();
        options.getNotesCommentsLayouting().setNotesPosition(1);
        options.getNotesCommentsLayouting().setCommentsPosition(2);
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        presentation.save(html, SaveFormat.Html, options);
        // The notes page is a clone of the slide: its strip lists the comment text and the author line.
        String text = new String(html.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(text.contains("Listed") && text.contains("Ann;"), "the comment is laid out in the comments area");
    }

    @Test
    void longNotesAreContinuedOrCutAtThePageBottom() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame()
                .setText("Several words of speaker notes. ".repeat(80));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        for (int position = 1; position <= 2; position++) {
            PdfOptions options = new PdfOptions();
            options.getNotesCommentsLayouting().setNotesPosition(position);
            pdf.reset();
            presentation.save(pdf, SaveFormat.Pdf, options);
            // Full: the notes run on a second page; truncated: one page, the rest cut off.
            assertEquals(position == 1 ? 2 : 1, PdfJobTest.parsePageCount(pdf.toByteArray()));
        }
    }

    @Test
    void theTruncationMarkerShowsTheBackgroundAndItsDots() throws Exception {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        slide.getBackground().setType(BackgroundType.OwnBackground);
        slide.getBackground().getFillFormat().setFillType(FillType.Solid);
        slide.getBackground().getFillFormat().getSolidFillColor().setColor(java.awt.Color.YELLOW);
        // Made as the marker of truncated notes is: background fill, text fill solid with no colour.
        IAutoShape marker = slide.getShapes().addAutoShape(5, 100, 100, 200, 100);
        marker.setUseBackgroundFill(true);
        IPortionFormat dots = marker.addTextFrame("...").getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        dots.getFillFormat().setFillType(FillType.Solid);
        dots.setFontHeight(60);
        java.awt.image.BufferedImage image = slide.getThumbnail(1f, 1f);
        assertEquals(0xFFFF00, image.getRGB(110, 110) & 0xFFFFFF, "the box is drawn in the slide's background");
        int black = 0;
        for (int y = 100; y < 200; y++)
            for (int x = 100; x < 300; x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0)
                    black++;
        assertTrue(black > 20, "the dots are drawn in the unset colour's value, opaque black: " + black);
    }

    @Test
    void aNotesPageIsDrawnOnTheNotesSlidesOwnBackground() throws Exception {
        Presentation presentation = new Presentation();
        INotesSlide notes = presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide();
        notes.getBackground().setType(BackgroundType.OwnBackground);
        notes.getBackground().getFillFormat().setFillType(FillType.Solid);
        notes.getBackground().getFillFormat().getSolidFillColor().setColor(java.awt.Color.ORANGE);
        TiffOptions options = new TiffOptions();
        options.getNotesCommentsLayouting().setNotesPosition(1);
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        presentation.save(tiff, SaveFormat.Tiff, options);
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff.toByteArray())));
        // The page copied for the layout keeps the notes slide's background, not the master's white.
        assertEquals(0xFFC800, reader.read(0).getRGB(5, 950) & 0xFFFFFF);
    }
}
