/*
 * Checks value types in drawing2: ArgbColor's empty state, channel packing, named colours, grey
 * level and luminance, and the rounding and truncation of PointD to IntPoint2.
 */
package com.aspose.slides.internal.drawing2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValueTypesTest {
    @Test
    void emptyColourIsNotTransparentBlack() {
        // The empty colour and transparent black both pack to 0 but differ by their empty flag,
        // which copy carries over.
        ArgbColor empty = new ArgbColor();
        ArgbColor black = ArgbColor.fromArgb(0);
        assertTrue(empty.isEmpty());
        assertFalse(black.isEmpty());
        assertEquals(0, empty.toArgb());
        assertNotEquals(empty, black);
        // An unknown name yields transparent black, not Empty.
        assertEquals(black, ArgbColor.fromName("NoSuchColour"));
        assertNotEquals(ArgbColor.Empty, ArgbColor.fromName("NoSuchColour"));
        assertTrue(ArgbColor.Empty.copy().isEmpty());
    }

    @Test
    void channelsPackAndReplaceAlpha() {
        ArgbColor c = ArgbColor.fromArgb(0x80, 0x11, 0x22, 0x33);
        // fromArgb(a, r, g, b) packs to 0xAARRGGBB. The channel getters return bytes, masked with
        // 255 to read unsigned.
        assertEquals(0x80112233, c.toArgb());
        assertEquals(0x80, c.getA() & 255);
        assertEquals(0x33, c.getB() & 255);
        assertEquals(c, ArgbColor.fromArgb(c.toArgb()));
        // The two-argument form replaces only alpha, and ToSolid forces alpha to 0xFF.
        assertEquals(0x40112233, ArgbColor.fromArgb(0x40, c).toArgb());
        assertEquals(0xFF112233, c.ToSolid().toArgb());
        // Each channel must lie in 0..255, so 256 and -1 are rejected.
        assertThrows(IllegalArgumentException.class, () -> ArgbColor.fromArgb(256, c));
        assertThrows(IllegalArgumentException.class, () -> ArgbColor.fromArgb(255, -1, 0, 0));
    }

    @Test
    void namedColoursIgnoreCase() {
        assertEquals(0xFFF0F8FF, ArgbColor.fromName("AliceBlue").toArgb());
        assertEquals(ArgbColor.fromName("AliceBlue"), ArgbColor.fromName("ALICEBLUE"));
        // Transparent keeps white RGB with zero alpha.
        assertEquals(0x00FFFFFF, ArgbColor.fromName("Transparent").toArgb());
    }

    @Test
    void greyLevelAndLightness() {
        ArgbColor red = ArgbColor.fromArgb(255, 255, 0, 0);
        // Red at alpha 128 gives level 128 and opaque white gives 255; opaque red's luminance is
        // 0.5.
        assertEquals(128, ArgbColor.fromArgb(128, 255, 0, 0).getLevel() & 255);
        assertEquals(255, ArgbColor.fromArgb(255, 255, 255, 255).getLevel() & 255);
        assertEquals(0.5f, red.getLuminance(), 1e-6f);
    }

    @Test
    void pointRoundsHalvesToEvenAndTruncatesTowardZero() {
        // round sends halves to the even neighbour (2.5 to 2, 3.5 to 4, -2.5 to -2) and other
        // values to the nearest, while truncate drops the fraction toward zero.
        assertEquals(new IntPoint2(2, -2), new PointD(2.5f, -2.5f).round());
        assertEquals(new IntPoint2(4, -4), new PointD(3.5f, -3.5f).round());
        assertEquals(new IntPoint2(3, -3), new PointD(2.6f, -2.6f).round());
        assertEquals(new IntPoint2(2, -2), new PointD(2.9f, -2.9f).truncate());
    }
}
