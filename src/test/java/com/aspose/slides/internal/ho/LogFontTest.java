/*
 * Checks how WmfLogFont is built from an AWT Font, and that its explicit constructor shortens long
 * face names.
 */
package com.aspose.slides.internal.ho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;
import org.junit.jupiter.api.Test;

class LogFontTest {

    @Test
    void fontBecomesCharacterHeightWeightAndFlags() {
        // A bold, italic, underlined font sized 11.6. The expected height is -12, the size rounded
        // and negated as a character height.
        Font font = new Font(Font.SERIF, Font.BOLD | Font.ITALIC, 12)
                .deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, TextAttribute.SIZE, 11.6f));
        WmfLogFont log = new WmfLogFont(font);
        assertEquals(-12, log.getHeight());
        assertEquals(WmfLogFont.FW_BOLD, log.getWeight());
        assertTrue(log.isItalic());
        assertTrue(log.isUnderline());
        assertFalse(log.isStrikeOut());
        assertEquals(font.getFamily(), log.getFaceName());

        // A plain font maps to normal weight.
        assertEquals(WmfLogFont.FW_NORMAL, new WmfLogFont(new Font(Font.SERIF, Font.PLAIN, 10)).getWeight());
        // A 40-character face name is expected to be cut to 31 characters.
        assertEquals(31, new WmfLogFont(0, 0, 0, 0, 400, false, false, false, 1, "x".repeat(40)).getFaceName().length());
    }
}
