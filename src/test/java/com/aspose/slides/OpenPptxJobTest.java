package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpenPptxJobTest {

    @TempDir
    Path dir;

    @Test
    void eachPptxFamilyFileReopensFromPathAndStreamWithItsShape() throws Exception {
        int[] formats = {SaveFormat.Pptx, SaveFormat.Pptm, SaveFormat.Ppsx, SaveFormat.Ppsm, SaveFormat.Potx, SaveFormat.Potm};
        for (int format : formats) {
            Presentation presentation = new Presentation();
            IAutoShape shape = presentation.getSlides().get_Item(0).getShapes().addAutoShape(5, 40, 30, 300, 120);
            shape.addTextFrame("Hello " + format);
            presentation.getSlides().addEmptySlide(presentation.getSlides().get_Item(0).getLayoutSlide());
            String path = dir.resolve("deck" + format).toString();
            presentation.save(path, format);
            presentation.dispose();

            Presentation fromPath = new Presentation(path);
            Presentation fromStream;
            try (InputStream in = new FileInputStream(path)) {
                fromStream = new Presentation(in, new LoadOptions());
            }
            for (Presentation reopened : new Presentation[] {fromPath, fromStream}) {
                assertEquals(2, reopened.getSlides().size(), "format " + format);
                IAutoShape read = (IAutoShape) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
                assertEquals(40f, read.getX(), 0.01f);
                assertEquals(30f, read.getY(), 0.01f);
                assertEquals(300f, read.getWidth(), 0.01f);
                assertEquals(120f, read.getHeight(), 0.01f);
                assertEquals("Hello " + format, read.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getText());
                reopened.dispose();
            }
        }
    }
}
