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
}
