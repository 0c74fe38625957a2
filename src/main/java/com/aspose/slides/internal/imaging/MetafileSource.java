package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.recordwriter.BitsWriter;

/**
 * Metafile source
 */
public class MetafileSource extends com.aspose.slides.internal.emf.EmfObject implements ImageRecord {
    /**
     * Left position of the bounding box, in logical units.
     */
    private short left;

    public final short getLeft() {
        return left;
    }

    public final void setLeft(short value) {
        left = value;
    }

    /**
     * Top position of the bounding box, in logical units.
     */
    private short top;

    public final short getTop() {
        return top;
    }

    public final void setTop(short value) {
        top = value;
    }

    /**
     * Right position of the bounding box, in logical units.
     */
    private short right;

    public final short getRight() {
        return right;
    }

    public final void setRight(short value) {
        right = value;
    }

    /**
     * Bottom position of the bounding box, in logical units.
     */
    private short bottom;

    public final short getBottom() {
        return bottom;
    }

    public final void setBottom(short value) {
        bottom = value;
    }

    /**
     * Bitwise flags.
     */
    private byte flags;

    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        flags = value;
    }

    /**
     * Reserved byte.
     */
    private byte reserved;

    public final byte getReserved() {
        return reserved;
    }

    public final void setReserved(byte value) {
        reserved = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * Converts source data to metafile format
     */
    public final com.aspose.slides.internal.drawing2.ArcPath toMetafile() {
        // Serializes this source into memory and reads it back as an image. The finally block
        // disposes the stream whether parsing succeeds or throws.
        com.aspose.slides.internal.io2.MemoryStream bitsData = new com.aspose.slides.internal.io2.MemoryStream();
        try {
            com.aspose.slides.internal.io2.BinaryWriter writer =
                    new com.aspose.slides.internal.io2.BinaryWriter(bitsData);
            // BitsWriter defines the byte layout; this object only supplies the field values.
            new BitsWriter().write(writer, this);

            // Writing leaves the position at the end, so the stream must be rewound here or the
            // reader would see no data.
            bitsData.setPosition(0);
            // The cast throws ClassCastException if the stream yields a different image type.
            return (com.aspose.slides.internal.drawing2.ArcPath) RasterImageSaver.fromStream(bitsData);
        } finally {
            if (bitsData != null) bitsData.dispose();
        }
    }
}
