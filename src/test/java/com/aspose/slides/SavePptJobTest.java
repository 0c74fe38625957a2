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
        presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 10, 20, 300, 100).getTextFrame().setText("Hello PPT");
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        byte[] data = ppt.toByteArray();
        assertEquals(0xD0CF11E0, (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | (data[3] & 0xFF));
        CompoundDocument document = new CompoundDocument(new MemoryStream(data));
        byte[] currentUser = ((GrowableByteBuffer) document.getRoot().findChild("Current User")).toByteArray();
        assertEquals(0x0FF6, (currentUser[2] & 0xFF) | (currentUser[3] & 0xFF) << 8, "CurrentUserAtom record type");
        byte[] body = ((GrowableByteBuffer) document.getRoot().findChild("PowerPoint Document")).toByteArray();
        assertTrue(body.length > 0);
    }

    @Test
    void aPresentationWithNotesSurvivesTwoPptRoundTrips() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Notes");
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream ppt = new ByteArrayOutputStream();
            presentation.save(ppt, SaveFormat.Ppt);
            presentation = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        }
        assertNotNull(presentation.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide());
    }
}
