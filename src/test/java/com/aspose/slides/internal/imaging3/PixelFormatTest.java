/*
 * Checks that PixelFormat.hasFlag needs every bit of the mask to be set, not just any one of them.
 */
package com.aspose.slides.internal.imaging3;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PixelFormatTest {

    private static final int ALPHA = 0x40000;
    private static final int PALPHA = 0x80000;
    private static final int INDEXED = 0x10000;

    @Test
    void everyBitOfTheFlagMustBeSet() {
        assertTrue(PixelFormat.hasFlag(0x26200A, ALPHA));
        assertFalse(PixelFormat.hasFlag(0x22009, ALPHA));
        assertTrue(PixelFormat.hasFlag(0x30803, INDEXED));
        // 0xE200B has both 0x80000 and 0x40000 set. 0x26200A has 0x40000 but not 0x80000, so the
        // next check fails.
        assertTrue(PixelFormat.hasFlag(0xE200B, ALPHA | PALPHA));
        assertFalse(PixelFormat.hasFlag(0x26200A, ALPHA | PALPHA));
    }
}
