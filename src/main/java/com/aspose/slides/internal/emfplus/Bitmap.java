/*
 * Holds a palette and jagged pixel rows as an image object with value equality, hashing and a
 * byte-size sum. Both fields are set only through the setters and may be null. Conversion to a
 * bitmap or image is refused here, and raw bytes are not supported.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public final class Bitmap extends ImageBase {
    private PaletteData2 palette;
    private byte[][] pixelData;

    public final PaletteData2 getPalette() {
        return palette;
    }

    public final void setPalette(PaletteData2 value) {
        palette = value;
    }

    public final byte[][] getPixelData() {
        return pixelData;
    }

    public final void setPixelData(byte[][] value) {
        pixelData = value;
    }

    @Override
    public com.aspose.slides.internal.drawing2.ArcPath toBitmap() {
        throw new com.aspose.slides.exceptions.InvalidOperationException("Use EmfPlusBitmap.GetBitmap() instead of this.");
    }

    @Override
    public com.aspose.slides.internal.graphics.Image2 toImage() {
        // Calls toBitmap, which throws in this final class, so this method always ends with that
        // InvalidOperationException.
        return new com.aspose.slides.internal.graphics.BitmapImage(toBitmap());
    }

    @Override
    public byte[] getBytes() {
        throw new NotSupportedException();
    }

    private boolean isEqualTo(Bitmap other) {
        return ObjectUtil.equals(palette, other.palette)
                && com.aspose.slides.internal.collections.ArrayComparer.areEqual(pixelData, other.pixelData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, Bitmap.class) && isEqualTo((Bitmap) obj);
    }

    @Override
    public int hashCode() {
        // The palette hash is multiplied by 397 before the XOR, since * binds tighter than ^. A
        // null field contributes 0.
        return (palette != null ? palette.hashCode() : 0) * 397 ^ (pixelData != null
                ? SystemArray2.wrapJagged(pixelData, 1, true).hashCode()
                : 0);
    }

    @Override
    public int getSize() {
        int result = 0;

        if (palette != null) {
            result += getPalette().getSize();
        }

        if (pixelData != null) {
            // Adds the number of rows in the jagged array, not the total number of bytes; a
            // palette of size 10 with 3 rows gives 13.
            result += pixelData.length;
        }

        return result;
    }

}
