package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.ArgbColor;
import com.aspose.slides.internal.emfplus.Bitmap;
import com.aspose.slides.internal.emfplus.BitmapData;
import com.aspose.slides.internal.emfplus.CompressedImageData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.emfplus.ImageData;
import com.aspose.slides.internal.emfplus.PaletteData2;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ image object: version and type, then for a bitmap (type 1) its width, height,
 * stride, pixel format and bitmap type followed by the palette of an indexed format and the pixel
 * rows (bitmap type 0) or by compressed image bytes (bitmap type 1); for a metafile (type 2) its
 * metafile type, data size and the metafile bytes. The image object is the last thing in the
 * stream, so compressed bytes run to its end.
 */
public class ImageReader {
    /** Image type of a bitmap. */
    private static final long BITMAP = 1;
    /** Image type of a metafile. */
    private static final long METAFILE = 2;
    /** Pixel format bit of indexed formats, whose palette precedes the pixels. */
    private static final long INDEXED = 0x00010000;

    public Object read(BinaryReader reader) {
        ImageData image = new ImageData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        image.setVersion(version);
        image.setType(reader.readUInt32());
        if (image.getType() == BITMAP) {
            image.setImageData(readBitmap(reader));
        } else if (image.getType() == METAFILE) {
            // The metafile type (WMF, placeable WMF, EMF, EMF+ only or dual) is not kept: the
            // bytes tell it themselves when they are decoded.
            reader.readUInt32();
            long size = reader.readUInt32();
            CompressedImageData metafile = new CompressedImageData();
            metafile.setData(reader.readBytesUpTo((int) size));
            image.setImageData(metafile);
        }
        return image;
    }

    private static BitmapData readBitmap(BinaryReader reader) {
        BitmapData bitmap = new BitmapData();
        bitmap.setWidth(reader.readInt32());
        bitmap.setHeight(reader.readInt32());
        bitmap.setStride(reader.readInt32());
        bitmap.setPixelFormat(reader.readUInt32());
        bitmap.setType(reader.readUInt32());
        if (bitmap.getType() == 1) {
            CompressedImageData compressed = new CompressedImageData();
            compressed.setData(reader.readBytesUpTo((int) (reader.getBaseStream().getLength()
                    - reader.getBaseStream().getPosition())));
            bitmap.setBitmap(compressed);
            return bitmap;
        }
        Bitmap pixels = new Bitmap();
        if ((bitmap.getPixelFormat() & INDEXED) != 0) {
            pixels.setPalette(readPalette(reader));
        }
        // One row of |stride| bytes per line, top to bottom.
        int rowLength = Math.abs(bitmap.getStride());
        byte[][] rows = new byte[Math.max(bitmap.getHeight(), 0)][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = reader.readBytesUpTo(rowLength);
        }
        pixels.setPixelData(rows);
        bitmap.setBitmap(pixels);
        return bitmap;
    }

    /**
     * An EMF+ palette: style flags, entry count and the entries, each 32-bit ARGB stored blue,
     * green, red, alpha.
     */
    private static PaletteData2 readPalette(BinaryReader reader) {
        PaletteData2 palette = new PaletteData2();
        palette.setStyleFlags(reader.readUInt32());
        palette.setCount(reader.readUInt32());
        ArgbColor[] entries = new ArgbColor[(int) palette.getCount()];
        for (int i = 0; i < entries.length; i++) {
            ArgbColor color = new ArgbColor();
            color.setBlue(reader.readByte());
            color.setGreen(reader.readByte());
            color.setRed(reader.readByte());
            color.setAlpha(reader.readByte());
            entries[i] = color;
        }
        palette.setEntries(entries);
        return palette;
    }
}
