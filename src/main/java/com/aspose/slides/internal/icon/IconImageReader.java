/*
 * Reads Windows icon data as an ImageIO reader, one image per directory entry. readEntries parses
 * the directory once per input and caches each entry's bytes, and setInput clears that cache. read
 * picks an entry and decodes it as PNG when it starts with the PNG signature, or else through
 * readBitmap. readBitmap wraps the raw bitmap in a BMP file header, decodes it, and then rebuilds
 * transparency from the 32-bit alpha bytes or the AND mask. No metadata is reported.
 */
package com.aspose.slides.internal.icon;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads Windows icons (.ico): each entry of the icon directory is one image, stored either as
 * PNG or as a device-independent bitmap (colour bitmap followed by a 1-bit AND mask, the height
 * given twice).
 */
public class IconImageReader extends ImageReader {
    /**
     * Entry bytes in directory order, null until readEntries runs for the current input.
     */
    private List<byte[]> entries;

    public IconImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // A new input must be parsed afresh, so the cached entries are dropped.
        entries = null;
    }

    private List<byte[]> readEntries() throws IOException {
        if (entries != null) {
            return entries;
        }
        if (!(input instanceof ImageInputStream)) {
            throw new IllegalStateException("No input is set.");
        }
        ImageInputStream stream = (ImageInputStream) input;
        // Icon fields are little-endian. This changes the byte order of the caller's stream.
        stream.setByteOrder(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Entry offsets are relative to this position, so an icon that starts partway through a
        // stream still resolves.
        long start = stream.getStreamPosition();
        int reserved = stream.readUnsignedShort();
        int type = stream.readUnsignedShort();
        int count = stream.readUnsignedShort();
        // An icon with zero entries is rejected here instead of reporting zero images.
        if (reserved != 0 || (type != 1 && type != 2) || count == 0) {
            throw new IIOException("Not an icon file.");
        }
        long[] offsets = new long[count];
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            // Skips the first 8 bytes of each 16-byte entry (width, height, colour count,
            // reserved, planes, bit count); only the size and offset are used.
            stream.skipBytes(8);
            sizes[i] = stream.readInt();
            offsets[i] = stream.readUnsignedInt();
        }
        List<byte[]> result = new ArrayList<byte[]>(count);
        for (int i = 0; i < count; i++) {
            // A negative size yields an empty entry rather than a failed allocation.
            byte[] data = new byte[Math.max(0, sizes[i])];
            stream.seek(start + offsets[i]);
            stream.readFully(data);
            result.add(data);
        }
        entries = result;
        return entries;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return readEntries().size();
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        // The whole entry is decoded just to learn its size; getHeight does the same.
        return read(imageIndex, null).getWidth();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return read(imageIndex, null).getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return Collections.singletonList(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB)).iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) {
        return null;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        List<byte[]> all = readEntries();
        if (imageIndex < 0 || imageIndex >= all.size()) {
            throw new IndexOutOfBoundsException("imageIndex");
        }
        byte[] data = all.get(imageIndex);
        // Any entry without the PNG signature is treated as a bitmap.
        if (data.length >= 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            BufferedImage png = ImageIO.read(new ByteArrayInputStream(data));
            if (png == null) {
                throw new IIOException("The PNG image of the icon cannot be read.");
            }
            return png;
        }
        return readBitmap(data);
    }

    /**
     * Decodes the bitmap of an entry through a BMP file built around it, then applies the AND mask
     * as transparency unless the bitmap has an alpha channel of its own.
     */
    private static BufferedImage readBitmap(byte[] data) throws IOException {
        if (data.length < 40) {
            throw new IIOException("The bitmap of the icon is truncated.");
        }
        int headerSize = readInt(data, 0);
        int width = readInt(data, 4);
        // The stored height covers both the colour bitmap and the mask, so it is halved: 64
        // becomes 32 for a 32×32 icon.
        int height = readInt(data, 8) / 2;
        int bitCount = readShort(data, 14);
        int colorsUsed = readInt(data, 32);
        // Only bitmaps of 8 bits or fewer have a palette of 4-byte entries. With 4 bits and
        // colorsUsed 0 that is 16 × 4 = 64 bytes.
        int paletteSize = bitCount <= 8 ? (colorsUsed != 0 ? colorsUsed : 1 << bitCount) * 4 : 0;
        // Rows are padded to 4 bytes. Width 20 at 4 bits gives (80 + 31) / 32 = 3, so 12 bytes,
        // and the 1-bit mask row gives (20 + 31) / 32 = 1, so 4 bytes.
        int xorStride = ((width * bitCount + 31) / 32) * 4;
        int andStride = ((width + 31) / 32) * 4;
        int pixelOffset = headerSize + paletteSize;

        // The copy keeps the cached entry intact while its height and image size (offset 20) are
        // patched to describe the colour bitmap alone.
        byte[] header = data.clone();
        writeInt(header, 8, height);
        writeInt(header, 20, xorStride * height);
        ByteArrayOutputStream bmp = new ByteArrayOutputStream(14 + data.length);
        // The 14-byte file header plus the header, palette and colour pixels; the mask is left
        // out.
        int fileSize = 14 + pixelOffset + xorStride * height;
        bmp.write('B');
        bmp.write('M');
        byte[] fileHeader = new byte[12];
        writeInt(fileHeader, 0, fileSize);
        // The fileHeader array starts after the two magic bytes, so its offset 8 is the file's
        // pixel-data offset field, and the reserved bytes stay zero.
        writeInt(fileHeader, 8, 14 + pixelOffset);
        bmp.write(fileHeader, 0, 12);
        // Math.min keeps a truncated entry from overrunning its array, and the mask is cut off.
        bmp.write(header, 0, Math.min(header.length, pixelOffset + xorStride * height));
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(bmp.toByteArray()));
        if (decoded == null) {
            throw new IIOException("The bitmap of the icon cannot be read.");
        }
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        boolean ownAlpha = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = decoded.getRGB(x, y);
                // Rows are stored bottom-up, so output row y comes from stored row height - 1 - y.
                if (bitCount == 32) {
                    // The BMP decoder drops the fourth byte, which icons use as alpha.
                    int alpha = data[pixelOffset + (height - 1 - y) * xorStride + x * 4 + 3] & 0xFF;
                    // If every alpha byte is zero, the AND mask decides transparency instead.
                    ownAlpha |= alpha != 0;
                    argb = (argb & 0x00FFFFFF) | (alpha << 24);
                }
                result.setRGB(x, y, argb);
            }
        }
        int maskOffset = pixelOffset + xorStride * height;
        // The mask is skipped when the bitmap has alpha of its own or the mask is incomplete, and
        // the decoded alpha then stands.
        if (!ownAlpha && maskOffset + andStride * height <= data.length) {
            for (int y = 0; y < height; y++) {
                // Mask rows are stored bottom-up, as the bitmap rows are.
                int row = maskOffset + (height - 1 - y) * andStride;
                for (int x = 0; x < width; x++) {
                    // Bit 7 of each mask byte is the leftmost pixel. A set bit clears alpha, and a
                    // clear bit makes the pixel opaque.
                    boolean transparent = ((data[row + x / 8] >> (7 - x % 8)) & 1) != 0;
                    int argb = result.getRGB(x, y);
                    result.setRGB(x, y, transparent ? argb & 0x00FFFFFF : argb | 0xFF000000);
                }
            }
        }
        return result;
    }

    private static int readInt(byte[] data, int offset) {
        // Little-endian signed 32-bit value.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    private static int readShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    private static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }
}
