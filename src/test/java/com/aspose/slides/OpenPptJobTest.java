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
    }
}
