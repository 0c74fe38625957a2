/*
 * Checks the geometry text property wrappers. Size and spacing read a 16.16 fixed-point value.
 * Text flags keep a value bit in the low half and a matching use bit sixteen places higher.
 */
package com.aspose.slides.internal.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GeometryTextPropertiesTest {
    @Test
    void sizeAndSpacingAreSixteenDotSixteen() {
        assertEquals(24f, new FontSizeProperty(0x00180000L).getValue().toFloat(), 0);
        // 0x000A is the whole part and 0x8000/65536 = 0.5; for spacing below, 0xC000/65536 = 0.75.
        assertEquals(10.5f, new FontSizeProperty(0x000A8000L).getValue().toFloat(), 0);
        assertEquals(1f, new SpacingProperty(0x00010000L).getValue().toFloat(), 0);
        assertEquals(0.75f, new SpacingProperty(0x0000C000L).getValue().toFloat(), 0);
    }

    @Test
    void valueBitsPairWithUseBitsSixteenHigher() {
        // Bold is value bit 5 with use bit 21; only that pair is set, so italic and underline
        // report not in use.
        TextFlagsProperty boldOnly = new TextFlagsProperty((1L << 21) | (1L << 5));
        assertTrue(boldOnly.hasBold());
        assertTrue(boldOnly.isBold());
        assertFalse(boldOnly.hasItalic());
        assertFalse(boldOnly.hasUnderline());
        // Use bit 20 alone marks italic as set but off, since value bit 4 is clear.
        TextFlagsProperty notItalic = new TextFlagsProperty(1L << 20);
        assertTrue(notItalic.hasItalic());
        assertFalse(notItalic.isItalic());
        TextFlagsProperty all = new TextFlagsProperty(0xFFFFFFFFL);
        assertTrue(all.hasUnderline() && all.isUnderline() && all.hasKerning() && all.isKerning()
                && all.hasSpecialEffect() && all.isSpecialEffect());
        // Bits 19 and 3 are the underline pair and 26 and 10 the special-effect pair. Bit 28 alone
        // marks kerning as in use, but its value bit 12 is clear, so isKerning is false.
        TextFlagsProperty underlineKernStretch = new TextFlagsProperty((1L << 19) | (1L << 3) | (1L << 28) | (1L << 26) | (1L << 10));
        assertTrue(underlineKernStretch.isUnderline() && underlineKernStretch.hasKerning()
                && underlineKernStretch.hasSpecialEffect() && underlineKernStretch.isSpecialEffect());
        assertFalse(underlineKernStretch.isKerning() || underlineKernStretch.hasBold());
    }
}
