package com.aspose.slides.internal.gdi;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.internal.emf.TabStopsKey;

/**
 * The colours of a GDI logical palette, as a device-independent bitmap with palette indices reads
 * them. Every colour is opaque; the palette entry flags are not kept.
 */
public final class ColorPalette {
    private final ArgbColor[] colors;

    private ColorPalette(ArgbColor[] colors) {
        this.colors = colors;
    }

    public static ColorPalette create(TabStopsKey logPalette) {
        ColorRef[] entries = logPalette.getEntries();
        ArgbColor[] colors = new ArgbColor[entries.length];
        for (int i = 0; i < entries.length; i++) {
            colors[i] = ArgbColor.fromArgb(255, entries[i].getRed() & 0xFF, entries[i].getGreen() & 0xFF,
                    entries[i].getBlue() & 0xFF);
        }
        return new ColorPalette(colors);
    }

    public int getColorCount() {
        return colors.length;
    }

    public ArgbColor[] getColors() {
        return colors;
    }

    /**
     * The entry flags of a palette read from a WMF palette object (bit 1 marks an entry reserved
     * for animation), one per colour; null for palettes made without flags.
     */
    private byte[] flags;

    /**
     * A palette of count entries taken from colors and their flags: missing entries are opaque
     * black with no flags, surplus ones are dropped. For example, resizing 4 entries to 6 adds two
     * black ones.
     */
    public ColorPalette(ArgbColor[] colors, byte[] flags, int count) {
        this.colors = new ArgbColor[count];
        this.flags = new byte[count];
        for (int i = 0; i < count; i++) {
            this.colors[i] = i < colors.length ? colors[i] : ArgbColor.fromArgb(255, 0, 0, 0);
            this.flags[i] = flags != null && i < flags.length ? flags[i] : 0;
        }
    }

    /**
     * The palette of a WMF palette object: its entries' colours, opaque, and their flags.
     */
    public static ColorPalette create(com.aspose.slides.internal.imaging.PathData palette) {
        com.aspose.slides.internal.imaging.ColorRef[] entries = palette.getPoints();
        int count = palette.getCount() & 0xFFFF;
        ArgbColor[] colors = new ArgbColor[count];
        byte[] flags = new byte[count];
        for (int i = 0; i < count; i++) {
            colors[i] = entries[i].toColor();
            flags[i] = entries[i].getReserved();
        }
        return new ColorPalette(colors, flags, count);
    }

    /** The number of entries, as getColorCount gives it. */
    public int getCount() {
        return colors.length;
    }

    /** The entry colours, as getColors gives them. */
    public ArgbColor[] getPoints() {
        return colors;
    }

    /**
     * The entry flags, one per colour; all 0 for a palette made without flags.
     */
    public byte[] getTypes() {
        return flags != null ? flags : new byte[colors.length];
    }
}
