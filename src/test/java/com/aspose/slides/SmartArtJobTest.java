package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import org.junit.jupiter.api.Test;

class SmartArtJobTest {

    /** The built-in layout templates are not shipped (README), so a built-in layout cannot be added. */
    @Test
    void builtInLayoutWithoutTemplateIsRefusedAndLeavesTheSlideUnchanged() {
        Presentation presentation = new Presentation();
        IShapeCollection shapes = presentation.getSlides().get_Item(0).getShapes();

        ArgumentException missing = assertThrows(ArgumentException.class,
                () -> shapes.addSmartArt(10, 10, 400, 300, 5));
        assertTrue(missing.getMessage().contains("layoutType 5"), missing.getMessage());
        assertThrows(ArgumentException.class,
                () -> shapes.addSmartArt(10, 10, 400, 300, SmartArtLayoutType.Custom));
        assertEquals(0, shapes.size());
        presentation.dispose();
    }
}
