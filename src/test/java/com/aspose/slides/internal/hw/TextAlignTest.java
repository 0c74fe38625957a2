/*
 * Checks that the text-alignment record derives its mode from a StringFormat, and that it and the
 * background-colour record decode record bodies starting at a given offset.
 */
package com.aspose.slides.internal.hw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.drawing2.StringFormat;
import java.awt.Color;
import org.junit.jupiter.api.Test;

class TextAlignTest {

    private static int mode(int alignment, int lineAlignment, int flags) {
        StringFormat format = new StringFormat(flags);
        format.setAlignment(alignment);
        format.setLineAlignment(lineAlignment);
        return new WmfSetTextAlignRecord(format).getMode();
    }

    @Test
    void stringFormatBecomesTextAlignFlags() {
        assertEquals(0x0000, mode(0, 0, 0));
        assertEquals(0x0006 | 0x0008, mode(1, 2, 0));
        assertEquals(0x0002 | 0x0018 | 0x0100, mode(2, 1, 1));

        WmfSetTextAlignRecord read = new WmfSetTextAlignRecord(new StringFormat());
        // Offset 1 skips the leading 9, so the next two bytes are read low byte first as 0x011A.
        read.readBody(new byte[] {9, 0x1A, 0x01}, 1, 2);
        assertEquals(0x011A, read.getMode());

        WmfSetBkColorRecord color = new WmfSetBkColorRecord();
        // The bytes map to red, green and blue in that order, and the fourth is zero.
        color.readBody(new byte[] {0x10, 0x20, 0x30, 0}, 0, 4);
        assertEquals(new Color(0x10, 0x20, 0x30), color.getColor());
    }
}
