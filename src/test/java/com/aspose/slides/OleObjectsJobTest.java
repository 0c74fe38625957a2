package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class OleObjectsJobTest {

    private static final byte[] DATA = "Hello embedded text file\r\n".getBytes(StandardCharsets.US_ASCII);

    @Test
    void pptxAndPptRoundTripsKeepTheEmbeddedFile() {
        for (int format : new int[] {SaveFormat.Pptx, SaveFormat.Ppt}) {
            Presentation presentation = new Presentation();
            presentation.getSlides().get_Item(0).getShapes()
                    .addOleObjectFrame(20, 30, 200, 100, new OleEmbeddedDataInfo(DATA, "txt"));

            OleObjectFrame frame = (OleObjectFrame) reopen(presentation, format).get_Item(0);
            assertFalse(frame.isObjectLink(), "format " + format);
            assertArrayEquals(DATA, frame.getEmbeddedFileData(), "format " + format);
            assertEquals(20f, frame.getX(), "format " + format);
            assertEquals(100f, frame.getHeight(), "format " + format);
        }
    }

    @Test
    void pptxRoundTripKeepsALinkedObject() {
        Presentation presentation = new Presentation();
        presentation.getSlides().get_Item(0).getShapes()
                .addOleObjectFrame(20, 200, 200, 100, "Excel.Sheet.12", "c:/data/book.xlsx");

        OleObjectFrame frame = (OleObjectFrame) reopen(presentation, SaveFormat.Pptx).get_Item(0);
        assertTrue(frame.isObjectLink());
        assertEquals("Excel.Sheet.12", frame.getObjectProgId());
        assertTrue(frame.getLinkPathLong().replace('\\', '/').endsWith("data/book.xlsx"), frame.getLinkPathLong());
    }

    private static IShapeCollection reopen(Presentation presentation, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
    }
}
