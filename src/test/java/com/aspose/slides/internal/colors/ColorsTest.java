/*
 * Checks the colour helpers. ColorMixer blends two colours channel by channel with a weight each
 * and clamps the result to 0..255. ColorTableBuilder spreads a requested number of entries evenly
 * between two colours, and the RgbColor and ArgbPixel wrappers drop or keep alpha.
 */
package com.aspose.slides.internal.colors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import org.junit.jupiter.api.Test;

class ColorsTest {
    @Test
    void mixWeighsEveryChannelAndClamps() {
        ArgbColor first = ArgbColor.fromArgb(100, 200, 0, 255);
        ArgbColor second = ArgbColor.fromArgb(20, 40, 0, 255);
        // Alpha is 100*0.25+20*0.75 = 40 and red is 200*0.25+40*0.75 = 80; blue stays 255 since
        // the weights sum to 1.
        assertEquals(ArgbColor.fromArgb(40, 80, 0, 255), ColorMixer.mix(first, second, 0.25f, 0.75f));
        assertEquals(255, ColorMixer.mix(first, first, 1f, 1f).getR() & 255);
        assertEquals(0, ColorMixer.mix(first, second, 1f, -10f).getR() & 255);
    }

    @Test
    void tableRunsEvenlyFromStartToEnd() {
        ArgbColor start = ArgbColor.fromArgb(0, 0, 200, 0);
        ArgbColor end = ArgbColor.fromArgb(200, 200, 0, 0);
        ArgbColor[] table = new ColorTableBuilder(5).build(start, end);
        assertEquals(5, table.length);
        assertEquals(start, table[0]);
        // Five entries make four steps, so alpha and red climb by 50 and green falls by 50 at each
        // step.
        assertEquals(ArgbColor.fromArgb(50, 50, 150, 0), table[1]);
        assertEquals(ArgbColor.fromArgb(150, 150, 50, 0), table[3]);
        assertEquals(end, table[4]);
        // One entry holds only the start colour, zero entries give an empty table, and a negative
        // count is refused at construction.
        assertEquals(start, new ColorTableBuilder(1).build(start, end)[0]);
        assertEquals(0, new ColorTableBuilder(0).build(start, end).length);
        assertThrows(ArgumentOutOfRangeException.class, () -> new ColorTableBuilder(-1));
    }

    @Test
    void rasterColoursKeepOrDropAlpha() {
        RgbColor rgb = new RgbColor(0x80102030);
        ArgbPixel argb = new ArgbPixel(0x80102030);
        // RgbColor forces alpha to 0xFF while ArgbPixel keeps 0x80.
        assertEquals(0xFF102030, rgb.toArgbColor().toArgb());
        assertEquals(0x80102030, argb.toArgbColor().toArgb());
        assertEquals(rgb, new RgbColor((byte) 0x10, (byte) 0x20, (byte) 0x30));
        // An RgbColor and an ArgbPixel built from the same int are unequal, as are ArgbPixels that
        // differ only in alpha.
        assertNotEquals(rgb, argb);
        assertNotEquals(argb, new ArgbPixel(0x81102030));
        assertEquals(argb, new ArgbPixel((byte) 0x80, (byte) 0x10, (byte) 0x20, (byte) 0x30));
    }
}
