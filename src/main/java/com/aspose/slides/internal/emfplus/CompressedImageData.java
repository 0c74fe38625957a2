/*
 * Keeps an image as its encoded bytes and decodes them only when a raster is asked for. Equality,
 * hashing and size all depend on those bytes alone.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public final class CompressedImageData extends ImageBase {
    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    public ArcPath toBitmap() {
        // Decodes the stored bytes again on every call, so callers that need the raster several
        // times should keep the result.
        return (ArcPath) RasterImageSaver.fromStream(new MemoryStream(getData()));
    }

    @Override
    public Image2 toImage() {
        return new BitmapImage(toBitmap());
    }

    @Override
    public byte[] getBytes() {
        // Returns the stored array itself, so changes a caller makes to it also change this
        // object.
        return getData();
    }

    private boolean dataEquals(CompressedImageData other) {
        // Compared by content through ArrayComparer rather than by reference.
        return ArrayComparer.byteArraysEqual(getData(), other.getData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, CompressedImageData.class) && dataEquals((CompressedImageData) obj);
    }

    @Override
    public int hashCode() {
        return getData() != null ? SystemArray2.wrap(getData()).hashCode() : 0;
    }

    @Override
    public int getSize() {
        // The size is the encoded byte count, or 0 when no data is set.
        if (getData() != null) {
            return getData().length;
        }

        return 0;
    }

    @Override
    public String toString() {
        return StringHelper.format("CompressedImageData: {0}", new Object[]{getData()});
    }
}
