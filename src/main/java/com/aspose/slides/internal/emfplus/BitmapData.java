/*
 * Holds one bitmap record: a wrapped image, its width, height, stride, pixel format code and type
 * code. toBitmap either hands the work to the wrapped image when the type is 1, or builds a new
 * ArcPath of the stored width, height and format. In that second case it copies the palette for
 * indexed formats, then copies the wrapped Bitmap's pixel rows into the locked buffer, never past
 * the size lockedBufferSize computes. toImage wraps that result, while getBytes and getSize read
 * the wrapped image, so bitmap must be set before they are called.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.enums.BitmapDataType;
import com.aspose.slides.internal.enums.PixelFormat;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging3.ColorPalette;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class BitmapData extends ImageBase {
    private ImageBase bitmap;
    private int height;
    /**
     * Kept as a long, but narrowed to int in toBitmap and hashCode; toString shows it through the
     * PixelFormat enum.
     */
    private long pixelFormat;
    private int stride;
    private long type;
    private int width;

    public final ImageBase getBitmap() {
        return bitmap;
    }

    public final void setBitmap(ImageBase value) {
        bitmap = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final long getPixelFormat() {
        return pixelFormat;
    }

    public final void setPixelFormat(long value) {
        pixelFormat = value;
    }

    public final int getStride() {
        return stride;
    }

    public final void setStride(int value) {
        stride = value;
    }

    public final long getType() {
        return type;
    }

    public final void setType(long value) {
        type = value;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    @Override
    public ArcPath toBitmap() {
        if (getType() == 1)
        {
            return getBitmap().toBitmap();
        }

        // For any type other than 1, the wrapped image is read as a Bitmap so its palette and
        // pixel rows can be reached.
        Bitmap bitmap = TypeCasts.cast(getBitmap(), Bitmap.class);
        int format = (int) getPixelFormat();
        ArcPath image = new ArcPath(getWidth(), getHeight(), format);
        // indexed formats carry a palette that has to be copied over first
        if ((format & 0x00010000) == 0x00010000) {
            ColorPalette imagePalette = image.getPalette();
            // The source count is read as unsigned 32-bit, and entries are copied index by index
            // into the new image's palette, so that palette needs at least as many slots.
            for (int i = 0; i < (bitmap.getPalette().getCount() & 0xFFFFFFFFL); i++) {
                bitmap.getPalette().getEntries()[i].toColor().copyTo(imagePalette.getEntries()[i]);
            }

            image.setPalette(imagePalette);
        }

        // Locks the full width by height area in the stored format; the returned buffer pointer is
        // only used until unlockBits below.
        BitmapBuffer imgData = image.lockBits(new IntRectangle(0, 0, getWidth(), getHeight()), 2, format);
        IntPtr ptr = imgData.getBuffer();
        // Caps the copy so extra or over-long source rows cannot write past the locked area; for
        // 10 pixels at 24 bits per pixel and 5 rows this is 32 bytes per row, so 160 bytes.
        long capacity = lockedBufferSize(getWidth(), getHeight(), format);
        long written = 0;
        // Rows are written back to back with no padding added, so each source row's length decides
        // where the next one starts.
        for (int i = 0; i < bitmap.getPixelData().length; i++) {
            long remaining = capacity - written;
            if (remaining <= 0) {
                break;
            }
            byte[] row = bitmap.getPixelData()[i];
            // The last row written may be cut short to the bytes still free.
            int count = (int) Math.min(row.length, remaining);
            PixelBuffers.copy(row, 0, ptr, count);
            // Moves the destination pointer by exactly the bytes just written.
            ptr = new IntPtr(ptr.getValue() + count);
            written += count;
        }

        image.unlockBits(imgData);

        return image;
    }

    /**
     * Bits per pixel come from bits 8 to 15 of the format code, and each row is rounded up to a
     * whole number of 4-byte words: width 10 at 24 bits is 240 bits, (240 + 31) / 32 = 8 words, so
     * 32 bytes. The long arithmetic keeps large width times height products from overflowing int.
     */
    private static long lockedBufferSize(int width, int height, int format) {
        long bitsPerPixel = (format >> 8) & 0xFF;
        long rowBytes = (((long) width * bitsPerPixel + 31L) / 32L) * 4L;
        return rowBytes * height;
    }

    @Override
    public Image2 toImage() {
        return new BitmapImage(toBitmap());
    }

    @Override
    public byte[] getBytes() {
        return getBitmap().getBytes();
    }

    private boolean fieldsEqual(BitmapData other) {
        return ObjectUtil.areEqual(bitmap, other.bitmap) &&
                height == other.height &&
                pixelFormat == other.pixelFormat &&
                stride == other.stride &&
                type == other.type &&
                width == other.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, BitmapData.class) && fieldsEqual((BitmapData) obj);
    }

    @Override
    public int hashCode() {
        // Folds all six fields by repeated multiply-by-397 and xor; a null bitmap counts as 0 and
        // the long fields give only their low 32 bits.
        return (((((bitmap != null ? bitmap.hashCode() : 0) * 397 ^ height) * 397 ^ (int) pixelFormat) * 397
                ^ stride) * 397 ^ (int) type) * 397 ^ width;
    }

    @Override
    public int getSize() {
        // Adds a fixed 20 to the wrapped image's own size.
        return 20 + bitmap.getSize();
    }

    @Override
    public String toString() {
        // Shows pixelFormat and type through their enum formatters rather than as raw numbers.
        return StringHelper.format(
                "[BitmapData: {0}, Height: {1}, PixelFormat: {2}, Stride: {3}, Type: {4}, Width: {5}]", bitmap,
                height, EnumFormatter.formatEnum(PixelFormat.class, pixelFormat), stride,
                EnumFormatter.formatEnum(BitmapDataType.class, type), width);
    }
}
