/*
 * Converts between a BufferedImage's raster and packed ARGB ints, one int per pixel in row-major
 * order (index y * width + x), with alpha in bits 24-31, then red, green and blue. Each public
 * entry point switches on the image type. Five int and byte layouts are read or written straight
 * from the backing array with bit shifts. The other listed types go through the image's ColorModel
 * one pixel at a time, using a scratch array from createPixelBuffer. readRowPixels is the
 * single-row form of toArgbPixels and dispatches the same way.
 */
package com.aspose.slides.internal.imageconv;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Converts {@link BufferedImage} pixel data to/from ARGB int arrays,
 * handling all {@code BufferedImage.TYPE_*} image types and color models.
 */
public abstract class ImagePixelConverter {

    // ---- Read ----

    public static int[] toArgbPixels(BufferedImage image) {
        WritableRaster raster = image.getRaster();
        int height = image.getHeight();
        // The result holds width * height ints, e.g. 640 x 480 gives 307200, and each read helper
        // below fills it from index 0 in row order.
        int[] pixels = new int[image.getWidth() * height];

        // Premultiplied, 16-bit packed, gray, binary, indexed and custom images are decoded
        // through the ColorModel, whose getRGB returns non-premultiplied default-RGB values; the
        // remaining layouts are unpacked directly.
        switch (image.getType()) {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                readColorModelPixels(image, pixels);
                break;
            case BufferedImage.TYPE_INT_RGB:
                readIntRgbPixels(raster, pixels);
                break;
            case BufferedImage.TYPE_INT_ARGB:
                copyIntPixels(raster, pixels);
                break;
            case BufferedImage.TYPE_INT_BGR:
                readBgrPixels(raster, pixels);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                readByteRgbPixels(raster, pixels);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                readByteArgbPixels(raster, pixels);
                break;
            default:
                // Reached only for a type value outside the constants listed above; the message
                // shows the numeric type.
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
        }
        return pixels;
    }

    /**
     * Fills one row, rowIndex counted from 0, into buffer and returns the array actually written;
     * rowIndex is not range-checked here.
     */
    public static int[] readRowPixels(BufferedImage image, int rowIndex, int[] buffer) {
        WritableRaster raster = image.getRaster();
        int width = image.getWidth();

        // A null or too-short buffer is replaced by a fresh array of exactly width ints, so
        // callers must use the return value; a longer buffer is reused and only its first width
        // entries are written.
        if (buffer == null || buffer.length < width)
            buffer = new int[width];

        switch (image.getType()) {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                readColorModelRow(image, rowIndex, buffer);
                break;
            case BufferedImage.TYPE_INT_RGB:
                readIntRgbRow(raster, rowIndex, buffer);
                break;
            case BufferedImage.TYPE_INT_ARGB:
                copyIntRow(raster, rowIndex, buffer);
                break;
            case BufferedImage.TYPE_INT_BGR:
                readBgrRow(raster, rowIndex, buffer);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                readByteRgbRow(raster, rowIndex, buffer);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                readByteArgbRow(raster, rowIndex, buffer);
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
        }
        return buffer;
    }

    // ---- Write ----

    public static void writePixels(int[] pixels, BufferedImage image) {
        WritableRaster raster = image.getRaster();
        int height = image.getHeight();
        int width = image.getWidth();

        // pixels must hold at least width * height ARGB ints in row order; each branch writes the
        // byte layout that the matching branch of toArgbPixels reads.
        switch (image.getType()) {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                writeColorModelPixels(image, width, height, pixels);
                break;
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_ARGB:
                // For both int types the ARGB ints are copied unchanged, so for TYPE_INT_RGB the
                // alpha byte of each pixel also lands in the buffer as it is.
                copyToIntBuffer(raster, pixels);
                break;
            case BufferedImage.TYPE_INT_BGR:
                writeBgrPixels(raster, pixels);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                writeByteRgbPixels(raster, width, height, pixels);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                writeByteArgbPixels(raster, width, height, pixels);
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
        }
    }

    // ---- Read helpers ----

    private static void readColorModelPixels(BufferedImage image, int[] pixels) {
        ColorModel colorModel = image.getColorModel();
        Raster raster = image.getRaster();
        // One scratch array is made per call and handed to every getDataElements call, which fills
        // and returns it instead of allocating a new array for each pixel.
        Object pixelData = createPixelBuffer(raster);
        int index = 0;
        int width = raster.getWidth();
        int height = raster.getHeight();
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // getDataElements yields the raw samples of pixel (x, y) in the scratch array, and
                // getRGB turns them into one ARGB int according to the color model, e.g. an
                // indexed pixel becomes its palette color.
                int argb = colorModel.getRGB(raster.getDataElements(x, y, pixelData));
                pixels[index++] = argb;
            }
    }

    private static void readColorModelRow(BufferedImage image, int rowIndex, int[] buffer) {
        ColorModel colorModel = image.getColorModel();
        Raster raster = image.getRaster();
        Object pixelData = createPixelBuffer(raster);
        int width = raster.getWidth();
        // Same per-pixel decode as readColorModelPixels, limited to row rowIndex and written from
        // buffer index 0.
        for (int x = 0; x < width; x++)
            buffer[x] = colorModel.getRGB(raster.getDataElements(x, rowIndex, pixelData));
    }

    private static void readIntRgbPixels(Raster raster, int[] pixels) {
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        // The loop spans the whole backing array and indexes pixels with the same i, so it relies
        // on the buffer holding exactly width * height ints with no row padding or offset.
        for (int i = 0; i < data.length; i++) {
            int argb = data[i];
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            // The stored top byte is discarded and alpha is forced opaque, e.g. stored 0x00336699
            // becomes 0xFF336699.
            pixels[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    private static void readIntRgbRow(Raster raster, int rowIndex, int[] buffer) {
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        // Row rowIndex starts at rowIndex * width in the backing array, e.g. row 3 of a
        // 100-pixel-wide image starts at 300; this assumes rows are packed with a stride equal to
        // the width.
        int offset = rowIndex * width;
        for (int x = 0; x < width; x++) {
            int argb = data[offset++];
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            buffer[x] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    private static void copyIntPixels(Raster raster, int[] pixels) {
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        // TYPE_INT_ARGB already stores pixels in the returned layout, so a plain copy of
        // pixels.length ints is enough.
        System.arraycopy(data, 0, pixels, 0, pixels.length);
    }

    private static void copyIntRow(Raster raster, int rowIndex, int[] buffer) {
        int width = raster.getWidth();
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        // The buffer may be longer than a row; copy exactly one row.
        System.arraycopy(data, rowIndex * width, buffer, 0, width);
    }

    private static void readBgrPixels(Raster raster, int[] pixels) {
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        for (int i = 0; i < data.length; i++) {
            int argb = data[i];
            int b = argb & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int r = (argb >> 16) & 0xFF;
            // Bits 0-7 and bits 16-23 of the stored int trade places and alpha is forced opaque,
            // e.g. stored 0x00112233 yields 0xFF332211.
            pixels[i] = 0xFF000000 | (b << 16) | (g << 8) | r;
        }
    }

    private static void readBgrRow(Raster raster, int rowIndex, int[] buffer) {
        int[] data = ((DataBufferInt) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        int offset = rowIndex * width;
        for (int x = 0; x < width; x++) {
            int argb = data[offset++];
            int b = argb & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int r = (argb >> 16) & 0xFF;
            buffer[x] = 0xFF000000 | (b << 16) | (g << 8) | r;
        }
    }

    private static void readByteRgbPixels(Raster raster, int[] pixels) {
        byte[] data = ((DataBufferByte) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int dataIndex = 0;
        int pixelIndex = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // Each pixel takes three bytes in blue, green, red order, e.g. bytes 0x10, 0x20,
                // 0x30 give 0xFF302010.
                int b = data[dataIndex++] & 0xFF;
                int g = data[dataIndex++] & 0xFF;
                int r = data[dataIndex++] & 0xFF;
                pixels[pixelIndex++] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
    }

    private static void readByteRgbRow(Raster raster, int rowIndex, int[] buffer) {
        byte[] data = ((DataBufferByte) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        // Three bytes per pixel with no row padding assumed, so row 2 of a 10-pixel-wide image
        // starts at byte 60.
        int dataIndex = rowIndex * width * 3;
        for (int x = 0; x < width; x++) {
            int b = data[dataIndex++] & 0xFF;
            int g = data[dataIndex++] & 0xFF;
            int r = data[dataIndex++] & 0xFF;
            buffer[x] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    private static void readByteArgbPixels(Raster raster, int[] pixels) {
        byte[] data = ((DataBufferByte) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        int height = raster.getHeight();
        int dataIndex = 0;
        int pixelIndex = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // Four bytes per pixel in alpha, blue, green, red order, keeping the stored alpha:
                // bytes 0x80, 0x10, 0x20, 0x30 give 0x80302010.
                int a = data[dataIndex++] & 0xFF;
                int b = data[dataIndex++] & 0xFF;
                int g = data[dataIndex++] & 0xFF;
                int r = data[dataIndex++] & 0xFF;
                pixels[pixelIndex++] = (a << 24) | (r << 16) | (g << 8) | b;
            }
    }

    private static void readByteArgbRow(Raster raster, int rowIndex, int[] buffer) {
        byte[] data = ((DataBufferByte) raster.getDataBuffer()).getData();
        int width = raster.getWidth();
        // Four bytes per pixel, so row 2 of a 10-pixel-wide image starts at byte 80.
        int dataIndex = rowIndex * width * 4;
        for (int x = 0; x < width; x++) {
            int a = data[dataIndex++] & 0xFF;
            int b = data[dataIndex++] & 0xFF;
            int g = data[dataIndex++] & 0xFF;
            int r = data[dataIndex++] & 0xFF;
            buffer[x] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    // ---- Write helpers ----

    private static void writeColorModelPixels(BufferedImage image, int width, int height, int[] pixels) {
        ColorModel colorModel = image.getColorModel();
        WritableRaster raster = image.getRaster();
        Object pixelData = createPixelBuffer(raster);
        int index = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // getDataElements encodes the ARGB int into the color model's samples, reusing the
                // scratch array, and setDataElements stores them at (x, y).
                Object rgba = colorModel.getDataElements(pixels[index++], pixelData);
                raster.setDataElements(x, y, rgba);
            }
    }

    private static void copyToIntBuffer(Raster raster, int[] pixels) {
        DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        // Copies pixels.length ints to the start of the backing array, so pixels must not be
        // longer than the buffer.
        System.arraycopy(pixels, 0, dataBuffer.getData(), 0, pixels.length);
    }

    private static void writeBgrPixels(Raster raster, int[] pixels) {
        DataBufferInt dataBuffer = (DataBufferInt) raster.getDataBuffer();
        int[] data = dataBuffer.getData();
        // The loop is bounded by the backing array length and reads pixels[i], so pixels needs at
        // least that many entries.
        for (int i = 0; i < data.length; i++) {
            int argb = pixels[i];
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            // The incoming alpha is dropped and opaque is written instead, while red and blue swap
            // positions: 0x80112233 is stored as 0xFF332211.
            data[i] = 0xFF000000 | (b << 16) | (g << 8) | r;
        }
    }

    private static void writeByteRgbPixels(Raster raster, int width, int height, int[] pixels) {
        DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuffer.getData();
        int pixelIndex = 0;
        int dataIndex = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int argb = pixels[pixelIndex++];
                byte r = (byte) ((argb >> 16) & 0xFF);
                byte g = (byte) ((argb >> 8) & 0xFF);
                byte b = (byte) (argb & 0xFF);
                // Bytes go out as blue, green, red and alpha is not stored, so 0x80112233 becomes
                // bytes 0x33, 0x22, 0x11.
                data[dataIndex++] = b;
                data[dataIndex++] = g;
                data[dataIndex++] = r;
            }
    }

    private static void writeByteArgbPixels(Raster raster, int width, int height, int[] pixels) {
        DataBufferByte dataBuffer = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuffer.getData();
        int pixelIndex = 0;
        int dataIndex = 0;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int argb = pixels[pixelIndex++];
                byte a = (byte) ((argb >> 24) & 0xFF);
                byte r = (byte) ((argb >> 16) & 0xFF);
                byte g = (byte) ((argb >> 8) & 0xFF);
                byte b = (byte) (argb & 0xFF);
                // Stored in alpha, blue, green, red order, matching readByteArgbPixels, so
                // 0x80112233 becomes bytes 0x80, 0x33, 0x22, 0x11.
                data[dataIndex++] = a;
                data[dataIndex++] = b;
                data[dataIndex++] = g;
                data[dataIndex++] = r;
            }
    }

    // ---- Internal helper ----

    public static Object createPixelBuffer(Raster raster) {
        // Returns a primitive array typed to the raster's data buffer and sized by its band count,
        // used as the reusable pixel array for getDataElements; DataBuffer.TYPE_SHORT and any
        // other unlisted type raise IllegalArgumentException.
        int dataType = raster.getDataBuffer().getDataType();
        switch (dataType) {
            case DataBuffer.TYPE_BYTE:
                return new byte[raster.getNumBands()];
            case DataBuffer.TYPE_USHORT:
                return new short[raster.getNumBands()];
            case DataBuffer.TYPE_INT:
                return new int[raster.getNumBands()];
            case DataBuffer.TYPE_FLOAT:
                return new float[raster.getNumBands()];
            case DataBuffer.TYPE_DOUBLE:
                return new double[raster.getNumBands()];
            default:
                throw new IllegalArgumentException("Unknown data buffer type: " + dataType);
        }
    }
}
