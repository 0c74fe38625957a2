package com.aspose.slides.internal.headers;

/**
 * The picture block that may precede a Windows metafile taken from the clipboard (METAFILEPICT):
 * the mapping mode, the extent of the picture and the metafile handle.
 */
public abstract class WmfRecordHeader {
    protected int mapMode;
    protected int extentX;
    protected int extentY;

    /**
     * Reads the block from data at offset and returns the number of bytes read.
     */
    public abstract int readFrom(byte[] data, int offset);

    public final int getMapMode() {
        return mapMode;
    }

    public final int getExtentX() {
        return extentX;
    }

    public final int getExtentY() {
        return extentY;
    }
}
