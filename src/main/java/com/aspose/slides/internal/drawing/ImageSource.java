package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.MemoryStream;

public class ImageSource extends Brush {
    private byte[] data;
    private float opacity;
    private Color2[] frames;
    private FloatRectangle format;
    protected RasterImageSaver image;

    public ImageSource(byte[] data) {
        this(data, 0);
    }

    public ImageSource(byte[] data, int frameIndex) {
        super(2);
        // The opacity starts at the most negative finite float, -Float.MAX_VALUE.
        opacity = -3.4028235E+38f;
        format = FloatRectangle.EMPTY.copy();
        setData(data);
        setTransform(new com.aspose.slides.internal.drawing2d.Matrix());
        setFrameIndex(frameIndex);
    }

    public final byte[] getData() {
        return data;
    }

    /**
     * Makes the held bytes loadable when they are a device-independent bitmap as a metafile
     * pattern brush stores it (info header, colour table, bits): the 14-byte bitmap file header is
     * put in front. Bytes that already form a bitmap file, or hold no info header, stay as they are.
     * The context is the playback state the brush is made in; these bitmaps carry RGB colour tables
     * of their own, so its palette is not needed.
     */
    public final void initialize(com.aspose.slides.internal.brushes.BrushContext context) {
        byte[] dib = data;
        if (dib == null || dib.length < 40 || (dib[0] == 'B' && dib[1] == 'M')) {
            return;
        }
        int headerSize = readInt(dib, 0);
        if (headerSize < 12 || headerSize > dib.length) {
            return;
        }
        int bitCount;
        int colorsUsed = 0;
        int compression = 0;
        int tableEntrySize;
        if (headerSize == 12) {
            // BITMAPCOREHEADER: 3-byte colour table entries.
            bitCount = (dib[10] & 0xFF) | ((dib[11] & 0xFF) << 8);
            tableEntrySize = 3;
        } else {
            bitCount = (dib[14] & 0xFF) | ((dib[15] & 0xFF) << 8);
            compression = readInt(dib, 16);
            colorsUsed = readInt(dib, 32);
            tableEntrySize = 4;
        }
        int tableEntries = colorsUsed != 0 ? colorsUsed : (bitCount <= 8 ? 1 << bitCount : 0);
        // BI_BITFIELDS with a 40-byte header keeps its three masks after the header.
        int masks = headerSize == 40 && compression == 3 ? 12 : 0;
        int bitsOffset = 14 + headerSize + masks + tableEntries * tableEntrySize;
        byte[] file = new byte[14 + dib.length];
        file[0] = 'B';
        file[1] = 'M';
        writeInt(file, 2, file.length);
        writeInt(file, 10, bitsOffset);
        System.arraycopy(dib, 0, file, 14, dib.length);
        setData(file);
        image = null;
    }

    private static int readInt(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8) | ((buffer[offset + 2] & 0xFF) << 16)
                | ((buffer[offset + 3] & 0xFF) << 24);
    }

    private static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final void setOpacity(float value) {
        opacity = value;
    }

    public final Color2[] getFrames() {
        return frames;
    }

    public final FloatRectangle getFormat() {
        return format;
    }

    public final void setFormat(FloatRectangle value) {
        format = value;
    }

    /**
     * The image is decoded from the current bytes on the first call and then cached. A later
     * setData does not clear the cache, so this keeps returning the image decoded from the earlier
     * bytes.
     */
    public RasterImageSaver getImage()
    {
         if (image == null)  {
             image = RasterImageSaver.fromBytes(new MemoryStream(getData()));
         }
        return image;
    }

    /**
     * The brush transform, as getBrushTransform gives it; null when there is none.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return getBrushTransform();
    }

    /** Sets the brush transform, as setBrushTransform does. */
    public final void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        setBrushTransform(value);
    }

    /**
     * The brush transform, which callers change in place; an identity transform is set first when
     * there is none.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getAffine() {
        if (getBrushTransform() == null) {
            setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());
        }
        return getBrushTransform();
    }

    /** Sets the brush transform, as setBrushTransform does. */
    public final void setAffine(com.aspose.slides.internal.drawing2d.Matrix value) {
        setBrushTransform(value);
    }
}
