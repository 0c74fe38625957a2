/*
 * Checks that WmfCreateFontIndirectRecord reads a log font. It has five 16-bit fields, then flag
 * and charset bytes, then a face name that ends at a zero byte or at the end of the record.
 */
package com.aspose.slides.internal.hv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.ho.WmfLogFont;
import org.junit.jupiter.api.Test;

class CreateFontTest {

    private static byte[] logFont(String name, boolean terminated) {
        // Two leading bytes, 18 bytes of fields and the name. With terminated there are four more
        // bytes: two zeros right after the name, then an 'x' that must not join the name.
        byte[] data = new byte[2 + 18 + name.length() + (terminated ? 4 : 0)];
        // Height, width, escapement, orientation and weight, written little-endian. -16 checks a
        // negative height.
        int[] words = {-16, 8, 900, 450, 700};
        for (int i = 0; i < words.length; i++) {
            data[2 + 2 * i] = (byte) words[i];
            data[3 + 2 * i] = (byte) (words[i] >> 8);
        }
        // Italic, underline, strike-out and charset bytes. Bytes 16 to 19 stay zero.
        data[12] = 1;
        data[13] = 0;
        data[14] = 1;
        data[15] = (byte) 0xDE;
        for (int i = 0; i < name.length(); i++) {
            // Stores each character in one byte, so the round trip of é expects the name to be
            // read one byte per character.
            data[20 + i] = (byte) name.charAt(i);
        }
        if (terminated) {
            data[data.length - 2] = 'x';
        }
        return data;
    }

    @Test
    void logFontFieldsAndNameEndAtZeroOrRecordEnd() {
        WmfCreateFontIndirectRecord record = new WmfCreateFontIndirectRecord();
        byte[] data = logFont("Caf\u00e9", true);
        record.readBody(data, 2, data.length - 2);
        WmfLogFont font = record.getFont();
        assertEquals(-16, font.getHeight());
        assertEquals(8, font.getWidth());
        assertEquals(900, font.getEscapement());
        assertEquals(450, font.getOrientation());
        assertEquals(700, font.getWeight());
        assertTrue(font.isItalic());
        assertFalse(font.isUnderline());
        assertTrue(font.isStrikeOut());
        assertEquals(0xDE, font.getCharSet());
        assertEquals("Caf\u00e9", font.getFaceName());

        // Without a terminator the name runs to the end of the record.
        data = logFont("Arial", false);
        record.readBody(data, 2, data.length - 2);
        assertEquals("Arial", record.getFont().getFaceName());
    }
}
