/*
 * Reads the fixed part of an EMF header and turns its page rectangle and reference-device sizes
 * into pixel bounds and a resolution for Metafile. readHeader must run first, because the getters
 * only read the fields it fills.
 */
package com.aspose.slides.internal.metafile3;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class EmfHeader {
    private IntRectangle worldTransform = IntRectangle.Empty.copy();
    private IntRectangle pageTransform = IntRectangle.Empty.copy();
    private int widthPixels;
    private int heightPixels;
    private int horizontalDpi;
    private int verticalDpi;

    private long fileSize;

    /**
     * Expects the reader at the start of the header. After the last field it seeks to the absolute
     * offset given by the header size, which is the header's end only when the header began at
     * offset 0.
     */
    public final void readHeader(BinaryReader reader) {
        reader.readUInt32();
        long headerSize = reader.readUInt32();
        IntRectangle.FromLTRB(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32())
                .CopyTo(worldTransform);
        IntRectangle.FromLTRB(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32())
                .CopyTo(pageTransform);
        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();

        fileSize = reader.readUInt32();
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt32();
        reader.readUInt32();
        reader.readUInt32();

        // By the EMF header layout, these four values are the reference device's size in pixels
        // and then its size in millimetres.
        widthPixels = reader.readInt32();
        heightPixels = reader.readInt32();
        horizontalDpi = reader.readInt32();
        verticalDpi = reader.readInt32();

        // Skip to the end of the header
        reader.getBaseStream().setPosition(headerSize & 0xFFFFFFFFL);
    }

    public final IntRectangle getWorldTransform() {
        return worldTransform;
    }

    public final FloatRectangle getDeviceBounds() {
        return new FloatRectangle(toPixels(pageTransform.getX(), widthPixels, horizontalDpi),
                toPixels(pageTransform.getY(), heightPixels, verticalDpi),
                toPixels(pageTransform.getWidth(), widthPixels, horizontalDpi),
                toPixels(pageTransform.getHeight(), heightPixels, verticalDpi));
    }

    /**
     * Converts hundredths of a millimetre to pixels. With 10160 units, 1920 pixels and 508
     * millimetres, the result is 10160 * 1920 / 50800 = 384.
     */
    private int toPixels(float units, int sizePixels, int sizeMillimeters) {
        return TypeCasts.toInt32(SystemMath.round(units * sizePixels / (sizeMillimeters * 100f)), 14);
    }

    /**
     * Yields pixels per inch. For example, 1920 pixels over 508 mm (508 / 25.4 = 20 inches) gives
     * 96.
     */
    public final float getWidthMm() {
        return (float) (widthPixels / (horizontalDpi / 25.4));
    }

    public final float getHeightMm() {
        return (float) (heightPixels / (verticalDpi / 25.4));
    }
}
