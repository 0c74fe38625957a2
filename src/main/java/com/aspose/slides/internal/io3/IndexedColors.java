/*
 * Converts between arrays of packed ARGB ints and ArgbColor objects, passing null through as null,
 * exposes the packed values of two ArgbColor constants computed once at class load, and widens a
 * 32-bit color to a 64-bit one with 16 bits per channel.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class IndexedColors {

    private static final int firstCode;
    private static final int secondCode;

    public static int getFirstCode() {
        return firstCode;
    }

    public static int getSecondCode() {
        return secondCode;
    }

    static {
        firstCode = ArgbColor.getFirstColor().toArgb();
        secondCode = ArgbColor.getSecondColor().toArgb();
    }

    public static ArgbColor[] toColors(int[] indices) {

        if (indices == null) {
            return null;
        }

        // Each slot of the new array is filled by copying into it rather than by assignment.
        ArgbColor[] colors = (ArgbColor[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class), indices.length));
        for (int i = 0; i < colors.length; i++) {
            ArgbColor.fromArgb(indices[i]).copyTo(colors[i]);
        }

        return colors;
    }

    public static int[] toIndices(ArgbColor[] colors) {

        if (colors == null) {
            return null;
        }

        int[] indicies = new int[colors.length];
        for (int i = 0; i < indicies.length; i++) {
            indicies[i] = colors[i].toArgb();
        }

        return indicies;
    }

    // Widens each 8-bit channel to 16 bits by repeating it.
    public static long expandChannels(int color) {

        long a = (color >> 24) & 0xFF;
        long r = (color >> 16) & 0xFF;
        long g = (color >> 8) & 0xFF;
        long b = color & 0xFF;
        // Multiplies by 257: 0xAB becomes 0xABAB and 0xFF becomes 0xFFFF, so full intensity stays
        // full.
        a = (a << 8) + a;
        r = (r << 8) + r;
        g = (g << 8) + g;
        b = (b << 8) + b;

        // Alpha lands in the top 16 bits, then red, green and blue.
        return (((a) << 48) | ((r) << 32) | ((g) << 16) | (b));
    }

}
