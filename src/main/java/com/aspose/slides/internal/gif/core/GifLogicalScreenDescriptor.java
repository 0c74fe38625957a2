package com.aspose.slides.internal.gif.core;

import com.aspose.slides.internal.color.BinaryStreamWriter;

/**
 * The logical screen of a GIF image: the canvas size, the background color index and the layout
 * of the global color table. It is written after the "GIF89a" signature, which starts the stream.
 */
public class GifLogicalScreenDescriptor {
    private static final byte[] SIGNATURE = {'G', 'I', 'F', '8', '9', 'a'};

    private final int screenWidth;
    private final int screenHeight;
    private final byte backgroundColorIndex;
    private boolean hasGlobalColorTable;
    private int globalColorTableEntries = 2;

    public GifLogicalScreenDescriptor(int screenWidth, int screenHeight, byte backgroundColorIndex) {
        this.screenWidth = screenWidth & 0xFFFF;
        this.screenHeight = screenHeight & 0xFFFF;
        this.backgroundColorIndex = backgroundColorIndex;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final byte getBackgroundColorIndex() {
        return backgroundColorIndex;
    }

    public final void setHasGlobalColorTable(boolean value) {
        hasGlobalColorTable = value;
    }

    /**
     * The entry count of the global table, a power of two from 2 to 256.
     */
    public final void setGlobalColorTableEntries(int value) {
        globalColorTableEntries = value;
    }

    /**
     * Writes the signature and the 7 bytes of the descriptor: width and height (little-endian),
     * the packed fields (global table flag, 8-bit color resolution, table size code) and the
     * background color index, with no pixel aspect ratio.
     */
    public final void write(BinaryStreamWriter stream) {
        stream.write(SIGNATURE, 0, SIGNATURE.length);
        stream.writeUInt16(screenWidth);
        stream.writeUInt16(screenHeight);
        int sizeCode = 0;
        while ((2 << sizeCode) < globalColorTableEntries && sizeCode < 7) {
            sizeCode++;
        }
        int packed = (hasGlobalColorTable ? 0x80 : 0) | (7 << 4) | sizeCode;
        stream.writeByte((byte) packed);
        stream.writeByte(backgroundColorIndex);
        stream.writeByte((byte) 0);
    }
}
