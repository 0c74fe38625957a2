package com.aspose.slides.internal.dl;

/**
 * Tags of the sfnt font tables, as the four tag characters read as one big-endian 32-bit value.
 */
public final class TableTags {
    private TableTags() {
    }

    /**
     * 'head', the font header table.
     */
    public static final int headTag = 0x68656164;

    /**
     * 'name', the naming table.
     */
    public static final int nameTag = 0x6E616D65;

    /**
     * 'OS/2', the OS/2 and Windows metrics table.
     */
    public static final int os2Tag = 0x4F532F32;
}
