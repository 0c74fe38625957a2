/*
 * Saves small presentations to PPTX and to PPT and reads them back through
 * PresentationFactory.getPresentationText. Checks each slide's own text, its notes text and its
 * master text, with results shaped by the unlicensed evaluation path.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class FastTextExtractionJobTest {

    @Test
    void readsTheTextOfEachSlideOfAPptxWithoutLoadingIt() {
        Presentation presentation = new Presentation();
        // One shape with text on the default first slide, whose text is checked as the slide's own
        // text.
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("First slide");
        ISlide second = presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
        // Uses characters that must be escaped in XML, so the assertion below checks that the
        // extractor restores them.
        second.getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Fish & <chips>");
        // The third slide has no shapes, only notes text, so it checks notes extraction on its
        // own.
        ISlide notesOnly = presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
        notesOnly.getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker notes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);

        ISlideText[] slides = PresentationFactory.getInstance()
                .getPresentationText(new ByteArrayInputStream(out.toByteArray()), 0).getSlidesText();
        // One entry for each of the three slides, including the slide that holds only notes.
        assertEquals(3, slides.length);
        assertTrue(slides[2].getNotesText().contains("Speaker notes"), slides[2].getNotesText());
        // Without a licence the text comes through the evaluation path, which keeps the run
        // markup; the slide's own text comes first, references unescaped.
        assertTrue(slides[0].getText().contains("First slide"), slides[0].getText());
        assertTrue(slides[1].getText().contains("Fish & <chips>"), slides[1].getText());
        // The master text comes from the prompt text of the default master's title placeholder,
        // which a new presentation already has.
        assertTrue(slides[0].getMasterText().contains("Click to edit Master title style"), slides[0].getMasterText());
    }

    @Test
    void readsThePptTextWithinTheEvaluationLimits() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Hello there");
        // Adds two slides to make three, so that getting back only two shows the third was
        // dropped.
        for (int i = 0; i < 2; i++) {
            ISlide slide = presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
            slide.getShapes().addAutoShape(5, 10, 20, 200, 100).addTextFrame("Slide " + (i + 2));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Ppt);

        ISlideText[] slides = PresentationFactory.getInstance()
                .getPresentationText(new ByteArrayInputStream(out.toByteArray()), 0).getSlidesText();
        // unlicensed: the first two slides only, each word reversed
        assertEquals(2, slides.length);
        // startsWith is used because more text may follow the shape's text on the slide.
        assertTrue(slides[0].getText().startsWith("olleH ereht"), slides[0].getText());
        assertTrue(slides[1].getText().startsWith("edilS 2"), slides[1].getText());
    }

    @Test
    void findsTheNotesAndMasterTextOfAPptSlide() {
        // the slide names its notes and master by their slide ids (the lists were keyed by persist id)
        Presentation presentation = new Presentation();
        // Only the notes text is set; the master text checked below comes from the default master.
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker notes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Ppt);

        ISlideText slide = PresentationFactory.getInstance()
                .getPresentationText(new ByteArrayInputStream(out.toByteArray()), 0).getSlidesText()[0];
        // unlicensed: each word reversed
        assertTrue(String.valueOf(slide.getNotesText()).contains("rekaepS seton"), slide.getNotesText());
        assertTrue(String.valueOf(slide.getMasterText()).contains("retsaM eltit"), slide.getMasterText());
    }
}
