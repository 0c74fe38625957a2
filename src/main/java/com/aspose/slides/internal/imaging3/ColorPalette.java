/*
 * Keeps a list of ArgbColor entries together with an integer flags value, and builds instances
 * only through its static factories. createGrayscale fills a new palette with an evenly spaced
 * opaque gray ramp, createEmpty returns one with no entries and its mutable flag cleared, and
 * create wraps an array and flags supplied by the caller. The two int tables hold packed
 * 0xAARRGGBB colors and stand apart from the factories: PALETTE_16 lists 16 opaque colors, and
 * PALETTE_256 repeats them, adds 24 all-zero entries, then a 216-color cube whose channels step
 * through 0x00, 0x33, 0x66, 0x99, 0xcc and 0xff with blue changing fastest and red slowest. In
 * that cube a color with red, green and blue steps r, g and b sits at index 40 + 36r + 6g + b, so
 * 0xff336699 (steps 1, 2, 3) is entry 91.
 */
package com.aspose.slides.internal.imaging3;

public final class ColorPalette {

    /**
     * Stored and returned as given; createGrayscale and createEmpty leave it at 0, while create
     * takes the caller's value.
     */
    private int flags;
    /**
     * Starts true for every instance; createEmpty is the only factory that sets it to false.
     */
    private boolean mutable = true;
    /**
     * Starts as a zero-length array, so a palette from createEmpty returns an empty array, not
     * null, from getEntries.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor[] entries = new com.aspose.slides.internal.drawing2.ArgbColor[0];

    /**
     * Standard 16 colors palette.
     */
    public static final int[] PALETTE_16 =
            new int[]
                    {
                            0xff000000, 0xff800000, 0xff008000, 0xff808000, 0xff000080, 0xff800080, 0xff008080,
                            0xff808080, 0xffc0c0c0, 0xffff0000, 0xff00ff00, 0xffffff00, 0xff0000ff, 0xffff00ff,
                            0xff00ffff, 0xffffffff};

    /**
     * Returns null instead of throwing when size is outside 0 to 256, so callers must check the
     * result; a size of 0 gives a palette with no entries. Every entry is opaque with equal red,
     * green and blue, and flags is 0.
     */
    public static ColorPalette createGrayscale(int size) {
        ColorPalette palette = new ColorPalette();
        if (size < 0 || size > 256) {
            return null;
        }
        // The default empty array is replaced, not extended; each slot stays null until the loop
        // below fills it.
        palette.entries = new com.aspose.slides.internal.drawing2.ArgbColor[size];
        if (palette.entries == null) {
            return null;
        }
        palette.flags = 0;

        // complete fill grayscale palette
        if (size == 256) {
            // With 256 entries the index is the gray level itself, so entry i is (255, i, i, i),
            // from black at 0 to white at 255; the general formula below would give the same
            // values, since 255 * i / 255 = i.
            for (int i = 0; i < 256; i++) {
                int val = i;
                palette.entries[i] = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0xff, val, val, val);
            }
        } else {
            // Smaller palettes spread the levels over 0 to 255 with val = 255 * i / (size - 1) in
            // integer division, so the first entry is black and the last white. Example: size 4
            // gives i = 1 → 255 / 3 = 85 and i = 2 → 510 / 3 = 170, so the levels are 0, 85, 170
            // and 255. For size 1 the divisor would be 0, so the single entry is set to 0, black.
            for (int i = 0; i < size; i++) {
                // grayscale level: 0 - 255
                int val = size > 1 ? (255 * i) / (size - 1) : 0;
                // Alpha is fixed at 0xff, so no gray entry is transparent.
                palette.entries[i] = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0xff, val, val, val);
            }
        }
        return palette;
    }

    /**
     * Standard 16 colors, 24 empty entries and a 6 x 6 x 6 color cube.
     */
    public static final int[] PALETTE_256 =
            new int[]
                    {
                            // standard 16 colors
                            0xff000000,
                            0xff800000,
                            0xff008000,
                            0xff808000,
                            0xff000080,
                            0xff800080,
                            0xff008080,
                            0xff808080,
                            0xffc0c0c0,
                            0xffff0000,
                            0xff00ff00,
                            0xffffff00,
                            0xff0000ff,
                            0xffff00ff,
                            0xff00ffff,
                            0xffffffff,
                            // empty entries
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            0x00000000,
                            // 6 x 6 x 6 color cube
                            0xff000000,
                            0xff000033,
                            0xff000066,
                            0xff000099,
                            0xff0000cc,
                            0xff0000ff,
                            0xff003300,
                            0xff003333,
                            0xff003366,
                            0xff003399,
                            0xff0033cc,
                            0xff0033ff,
                            0xff006600,
                            0xff006633,
                            0xff006666,
                            0xff006699,
                            0xff0066cc,
                            0xff0066ff,
                            0xff009900,
                            0xff009933,
                            0xff009966,
                            0xff009999,
                            0xff0099cc,
                            0xff0099ff,
                            0xff00cc00,
                            0xff00cc33,
                            0xff00cc66,
                            0xff00cc99,
                            0xff00cccc,
                            0xff00ccff,
                            0xff00ff00,
                            0xff00ff33,
                            0xff00ff66,
                            0xff00ff99,
                            0xff00ffcc,
                            0xff00ffff,
                            0xff330000,
                            0xff330033,
                            0xff330066,
                            0xff330099,
                            0xff3300cc,
                            0xff3300ff,
                            0xff333300,
                            0xff333333,
                            0xff333366,
                            0xff333399,
                            0xff3333cc,
                            0xff3333ff,
                            0xff336600,
                            0xff336633,
                            0xff336666,
                            0xff336699,
                            0xff3366cc,
                            0xff3366ff,
                            0xff339900,
                            0xff339933,
                            0xff339966,
                            0xff339999,
                            0xff3399cc,
                            0xff3399ff,
                            0xff33cc00,
                            0xff33cc33,
                            0xff33cc66,
                            0xff33cc99,
                            0xff33cccc,
                            0xff33ccff,
                            0xff33ff00,
                            0xff33ff33,
                            0xff33ff66,
                            0xff33ff99,
                            0xff33ffcc,
                            0xff33ffff,
                            0xff660000,
                            0xff660033,
                            0xff660066,
                            0xff660099,
                            0xff6600cc,
                            0xff6600ff,
                            0xff663300,
                            0xff663333,
                            0xff663366,
                            0xff663399,
                            0xff6633cc,
                            0xff6633ff,
                            0xff666600,
                            0xff666633,
                            0xff666666,
                            0xff666699,
                            0xff6666cc,
                            0xff6666ff,
                            0xff669900,
                            0xff669933,
                            0xff669966,
                            0xff669999,
                            0xff6699cc,
                            0xff6699ff,
                            0xff66cc00,
                            0xff66cc33,
                            0xff66cc66,
                            0xff66cc99,
                            0xff66cccc,
                            0xff66ccff,
                            0xff66ff00,
                            0xff66ff33,
                            0xff66ff66,
                            0xff66ff99,
                            0xff66ffcc,
                            0xff66ffff,
                            0xff990000,
                            0xff990033,
                            0xff990066,
                            0xff990099,
                            0xff9900cc,
                            0xff9900ff,
                            0xff993300,
                            0xff993333,
                            0xff993366,
                            0xff993399,
                            0xff9933cc,
                            0xff9933ff,
                            0xff996600,
                            0xff996633,
                            0xff996666,
                            0xff996699,
                            0xff9966cc,
                            0xff9966ff,
                            0xff999900,
                            0xff999933,
                            0xff999966,
                            0xff999999,
                            0xff9999cc,
                            0xff9999ff,
                            0xff99cc00,
                            0xff99cc33,
                            0xff99cc66,
                            0xff99cc99,
                            0xff99cccc,
                            0xff99ccff,
                            0xff99ff00,
                            0xff99ff33,
                            0xff99ff66,
                            0xff99ff99,
                            0xff99ffcc,
                            0xff99ffff,
                            0xffcc0000,
                            0xffcc0033,
                            0xffcc0066,
                            0xffcc0099,
                            0xffcc00cc,
                            0xffcc00ff,
                            0xffcc3300,
                            0xffcc3333,
                            0xffcc3366,
                            0xffcc3399,
                            0xffcc33cc,
                            0xffcc33ff,
                            0xffcc6600,
                            0xffcc6633,
                            0xffcc6666,
                            0xffcc6699,
                            0xffcc66cc,
                            0xffcc66ff,
                            0xffcc9900,
                            0xffcc9933,
                            0xffcc9966,
                            0xffcc9999,
                            0xffcc99cc,
                            0xffcc99ff,
                            0xffcccc00,
                            0xffcccc33,
                            0xffcccc66,
                            0xffcccc99,
                            0xffcccccc,
                            0xffccccff,
                            0xffccff00,
                            0xffccff33,
                            0xffccff66,
                            0xffccff99,
                            0xffccffcc,
                            0xffccffff,
                            0xffff0000,
                            0xffff0033,
                            0xffff0066,
                            0xffff0099,
                            0xffff00cc,
                            0xffff00ff,
                            0xffff3300,
                            0xffff3333,
                            0xffff3366,
                            0xffff3399,
                            0xffff33cc,
                            0xffff33ff,
                            0xffff6600,
                            0xffff6633,
                            0xffff6666,
                            0xffff6699,
                            0xffff66cc,
                            0xffff66ff,
                            0xffff9900,
                            0xffff9933,
                            0xffff9966,
                            0xffff9999,
                            0xffff99cc,
                            0xffff99ff,
                            0xffffcc00,
                            0xffffcc33,
                            0xffffcc66,
                            0xffffcc99,
                            0xffffcccc,
                            0xffffccff,
                            0xffffff00,
                            0xffffff33,
                            0xffffff66,
                            0xffffff99,
                            0xffffffcc,
                            0xffffffff
                    };

    /**
     * Leaves every field at its initializer: flags 0, mutable true and an empty entries array; the
     * static factories then adjust only the fields they need.
     */
    private ColorPalette() {
    }

    /**
     * Keeps the caller's array reference itself, so later writes to that array show through
     * getEntries, and a null array makes getEntries return null.
     */
    private ColorPalette(int flags, com.aspose.slides.internal.drawing2.ArgbColor[] entries) {
        this.flags = flags;
        this.entries = entries;
    }

    /**
     * Returns the palette's own array, so changing an element through it changes the palette for
     * every holder.
     */
    public final com.aspose.slides.internal.drawing2.ArgbColor[] getEntries() {
        return this.entries;
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * The result has zero entries, flags 0 and mutable false.
     */
    public static ColorPalette createEmpty() {
        ColorPalette result = new ColorPalette();
        result.mutable = false;
        return result;
    }

    /**
     * Neither flags nor entries is checked; both are stored as given through the private
     * constructor.
     */
    public static ColorPalette create(int flags, com.aspose.slides.internal.drawing2.ArgbColor[] entries) {
        return new ColorPalette(flags, entries);
    }
}
