/*
 * Converts between BufferedImage objects and BMP file bytes held in data. The constructor encodes
 * an image, choosing a packed indexed, 32-bit bitfields, embedded PNG or JPEG, or 24-bit layout
 * from its color model. copyDib, wrapDibData and readCoreBitmap instead build a BMP file around
 * bitmap bytes taken from a larger buffer. The private header writers fill fixed offsets inside
 * data, so data must already have its final size before they run. getImage decodes lazily, trying
 * ImageIO first and then decodeBitmap, which builds rasters by hand and may round-trip them
 * through PNG; equals and hashCode depend only on data and dataLength.
 */
package com.aspose.slides.internal.bmp;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.exceptions.WmfFormatException;

/**
 * Holds BMP file data together with the image it was decoded from or encoded into.
 */
public final class BmpImage {
    /**
     * Decoded or source image; null until the constructor, setImage or a successful getImage sets
     * it, and cleared by copyDib and wrapDibData when their input is too short.
     */
    private BufferedImage image;
    /**
     * Complete BMP file bytes, beginning with the 14-byte file header.
     */
    byte[] data;
    /**
     * Byte count that equals and hashCode examine; the constructor and readCoreBitmap set it to
     * data.length minus 14, while copyDib and wrapDibData derive it from their input ranges.
     */
    int dataLength;
    /**
     * Memoized hashCode result where 0 means not computed yet, so each loading method resets it
     * when it replaces data.
     */
    private int cachedHash = 0;

    /**
     * Constructs <code>BmpImage</code> with no data
     */
    public BmpImage() {

    }

    /**
     * Creates BMP data from specified <code>BufferedImage</code>.
     *
     * @param image image to convert
     */
    public BmpImage(BufferedImage image, boolean useEncoders, int[] compressionFormat) throws WmfFormatException {
        // The image is stored first because writeInfoHeader reads its width and height.
        this.image = image;
        ColorModel cm = image.getColorModel();

        // mode ends up as the compression code written to the info header and copied into
        // compressionFormat; it changes only for the bitfields and embedded PNG or JPEG layouts.
        int mode = BI_RGB;
        // Default pixel offset directly after the 14-byte file header and 40-byte info header,
        // i.e. 54; branches that add a palette or a V4 header recompute it.
        int offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
        if (cm.hasAlpha()) {
            if (cm instanceof IndexColorModel && ((IndexColorModel) cm).getPixelSize() <= 8) {
                // index colors + alpha channel
                IndexColorModel icm = (IndexColorModel) cm;
                int bitCount = icm.getPixelSize();
                // Depths are rounded up to a BMP-legal size: 1 and 2 stay, 3 and 4 become 4, and 5
                // to 8 become 8.
                if (bitCount > 2) {
                    if (bitCount <= 4) {
                        bitCount = 4;
                    } else {
                        bitCount = 8;
                    }
                }
                // For example, 4 bits give 16 palette entries of four bytes each, 64 bytes in
                // total.
                int colorCount = (1 << bitCount);
                // Rows are padded to a 4-byte boundary: width 10 at 4 bits is 40 bits, and (40 +
                // 31) / 32 * 4 = 8 bytes.
                int scanSize = (image.getWidth() * bitCount + 31) / 32 * 4;
                int dataSize = scanSize * image.getHeight();
                // This pixel offset includes the palette and goes to writeFileHeader; offset is
                // then reset to the palette start for the loop below.
                offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE + colorCount * 4;
                data = new byte[offset + dataSize];
                writeFileHeader(offset);
                // writeInfoHeader stores a negative height, so rows are top-down and row y starts
                // at scanSize * y after the palette.
                writeInfoHeader(INFO_HEADER_SIZE, bitCount, mode, dataSize, 0, 0);
                offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
                for (int i = 0; i < colorCount; i++) {
                    data[offset++] = (byte) icm.getBlue(i);
                    data[offset++] = (byte) icm.getGreen(i);
                    data[offset++] = (byte) icm.getRed(i);
                    // This branch keeps each entry's alpha in the fourth palette byte, whereas the
                    // opaque indexed branch writes 0 there.
                    data[offset++] = (byte) icm.getAlpha(i);
                }

                // write image data
                Raster raster = image.getRaster();
                int range = 8 / bitCount;
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                int dataRed = FILE_HEADER_SIZE + INFO_HEADER_SIZE + colorCount * 4;
                for (int y = 0; y < imageHeight; y++) {
                    int shift = 0;
                    // Each row restarts at its own padded offset, so padding bytes at the row end
                    // stay zero from allocation.
                    int index = dataRed + scanSize * y;
                    int octet = 0;
                    for (int x = 0; x < imageWidth; x++) {
                        int sample = raster.getSample(x, y, 0);

                        // An octet is flushed only when the next sample arrives, so the last octet
                        // of each row is written after the loop.
                        if (shift >= 8) {
                            // enough data to write an octet
                            data[index++] = (byte) octet;
                            shift = 0;
                            octet = 0;
                        }
                        // Samples fill the octet from its low bits upward: at 4 bits, the first
                        // pixel of a pair lands in bits 0 to 3 and the second in bits 4 to 7.
                        octet |= sample << shift;
                        shift += bitCount;
                    }

                    // write what bits remain
                    if (shift > 0) {
                        data[index] = (byte) octet;
                    }
                }
            } else {
                // Images with alpha and a non-indexed model use 32 bits per pixel, a 108-byte V4
                // header and explicit masks, so they need no palette and no row padding.
                int colorCount = 32;
                mode = BI_BITFIELDS;
                offset = FILE_HEADER_SIZE + V4_HEADER_SIZE;
                // Rows of 32-bit pixels are already 4-byte aligned, so the pixel area is width *
                // height * 4 bytes, e.g. 3 by 2 pixels take 24 bytes.
                int scanSize = image.getWidth() * image.getHeight() * 4;
                data = new byte[offset + scanSize];
                writeFileHeader(offset);
                writeInfoHeader(V4_HEADER_SIZE, colorCount, mode, scanSize, 0, 0);
                // The masks match the ARGB value returned by getRGB: alpha in the top byte, then
                // red, green and blue.
                writeColorMasks(0xff000000, 0xff0000, 0xff00, 0xff);

                // write data
                for (int y = 0, index = offset; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++, index += 4) {
                        int color = image.getRGB(x, y);
                        // Each packed ARGB value goes out as one int in BinaryReader's byte order,
                        // top row first because of the negative height.
                        BinaryReader.writeInt(data, index, color);
                    }
                }
            }
        } else {
            // Opaque images may instead be embedded as PNG or JPEG; these flags record whether
            // ImageIO has a writer for each format, and they stay false when useEncoders is false.
            boolean canDecodeJPEG = false;
            boolean canDecodePNG = false;

            if (useEncoders) {
                canDecodeJPEG = ImageIO.getImageWritersByFormatName("JPEG").hasNext();
                canDecodePNG = ImageIO.getImageWritersByFormatName("PNG").hasNext();
            }

            byte imageData[] = null;
            if (canDecodePNG || canDecodeJPEG) {
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // PNG is used for indexed images or when no JPEG writer is available
                    if (canDecodePNG && (cm instanceof IndexColorModel || !canDecodeJPEG)) {
                        mode = BI_PNG;
                        ImageIO.write(image, "PNG", stream);
                    } else {
                        mode = BI_JPEG;
                        ImageIO.write(image, "JPEG", stream);
                    }

                    // If ImageIO.write throws, imageData stays null and the uncompressed encoders
                    // below run.
                    imageData = stream.toByteArray();
                } catch (IOException e) {
                    // will fall back to the default encoder instead
                }
            }

            if (imageData != null) {
                data = new byte[offset + imageData.length];
                writeFileHeader(offset);
                // Embedded data is declared with bit count 0, the PNG or JPEG compression code and
                // the compressed length as image size, with pixels at the plain 54-byte offset.
                writeInfoHeader(INFO_HEADER_SIZE, 0, mode, imageData.length, 0, 0);

                for (int i = 0, index = offset; i < imageData.length; i++, index++) {
                    data[index] = imageData[i];
                }
            } else {
                // Opaque indexed images up to 8 bits use the same depth rounding, palette and
                // low-bits-first packing as the alpha branch, except that the fourth palette byte
                // is 0.
                if (cm instanceof IndexColorModel && ((IndexColorModel) cm).getPixelSize() <= 8) {
                    IndexColorModel icm = (IndexColorModel) cm;
                    int bitCount = icm.getPixelSize();
                    if (bitCount > 2) {
                        if (bitCount <= 4) {
                            bitCount = 4;
                        } else {
                            bitCount = 8;
                        }
                    }
                    int colorCount = (1 << bitCount);
                    int scanSize = (image.getWidth() * bitCount + 31) / 32 * 4;
                    int dataSize = scanSize * image.getHeight();
                    offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE + colorCount * 4;
                    data = new byte[offset + dataSize];
                    writeFileHeader(offset);
                    writeInfoHeader(INFO_HEADER_SIZE, bitCount, mode, dataSize, 0, 0);
                    offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
                    for (int i = 0; i < colorCount; i++) {
                        data[offset++] = (byte) icm.getBlue(i);
                        data[offset++] = (byte) icm.getGreen(i);
                        data[offset++] = (byte) icm.getRed(i);
                        data[offset++] = 0;
                    }

                    // write image data
                    Raster raster = image.getRaster();
                    int range = 8 / bitCount;
                    int imageWidth = image.getWidth();
                    int imageHeight = image.getHeight();
                    int dataRed = FILE_HEADER_SIZE + INFO_HEADER_SIZE + colorCount * 4;
                    for (int y = 0; y < imageHeight; y++) {
                        int shift = 0;
                        int index = dataRed + scanSize * y;
                        int octet = 0;
                        for (int x = 0; x < imageWidth; x++) {
                            int sample = raster.getSample(x, y, 0);

                            if (shift >= 8) {
                                // enough data to write an octet
                                data[index++] = (byte) octet;
                                shift = 0;
                                octet = 0;
                            }
                            octet |= sample << shift;
                            shift += bitCount;
                        }

                        // write what bits remain
                        if (shift > 0) {
                            data[index] = (byte) octet;
                        }
                    }
                } else {
                    // Any other opaque model becomes 24-bit pixels with 4-byte aligned rows: width
                    // 5 is 120 bits, and (120 + 31) / 32 * 4 = 16 bytes per row.
                    int colorCount = 24;
                    int offset2 = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
                    int scanSize = (image.getWidth() * colorCount + 31) / 32 * 4;
                    int dataSize = scanSize * image.getHeight();
                    data = new byte[offset2 + dataSize];
                    writeFileHeader(offset2);
                    mode = BI_RGB;
                    writeInfoHeader(INFO_HEADER_SIZE, colorCount, mode, dataSize, 0, 0);

                    // write data
                    for (int y = 0, index0 = offset2; y < image.getHeight(); y++) {
                        // Each row starts at its padded offset, so the trailing padding bytes stay
                        // zero.
                        int index = index0 + y * scanSize;
                        for (int x = 0; x < image.getWidth(); x++) {
                            int color = image.getRGB(x, y);
                            // The low byte of the RGB value is blue, so bytes go out blue, green,
                            // red, and alpha is dropped.
                            data[index++] = (byte) (color);
                            data[index++] = (byte) (color >> 8);
                            data[index++] = (byte) (color >> 16);
                        }
                    }
                }
            }
        }

        // compressionFormat is an optional one-element out parameter receiving the compression
        // code written into the header.
        if (compressionFormat != null) {
            compressionFormat[0] = mode;
        }

        dataLength = data.length - FILE_HEADER_SIZE;
    }

    /**
     * Builds a BMP file from a bitmap whose header and palette start at dibOffset and span
     * dibDataLength bytes, and whose pixel bits lie at dibTail for tailLength bytes. The span from
     * dibOffset to the tail end sets dataLength, the palette size comes from the header, and
     * header, palette and tail are copied behind a new file header into a 4-byte aligned array.
     * The return value is dibOffset plus the final dataLength. Input shorter than a 40-byte info
     * header clears the object and returns dibOffset; a negative header size, or one running past
     * dibData, throws IOException.
     */
    public int copyDib(byte[] dibData, int dibOffset, int dibDataLength, int dibTail, int tailLength) throws IOException {
        cachedHash = 0;
        dataLength = dibTail + tailLength - dibOffset;
        if (dataLength < INFO_HEADER_SIZE) {
            image = null;
            dataLength = 0;
            return dibOffset;
        }

        // The depth and compression fields are read at their 40-byte info header positions,
        // offsets 14 and 16.
        int bitCount = BinaryReader.readUnsignedShort(dibData, dibOffset + 14);
        int headerSize = BinaryReader.readInt(dibData, dibOffset);
        if (headerSize < 0 || (long) dibOffset + headerSize > dibData.length) {
            throw new IOException("Invalid DIB header size: " + headerSize);
        }
        int paletteLength = 0;

        // determine the palette length
        int compression = BinaryReader.readInt(dibData, dibOffset + 16);
        // Depths below 15 use a palette: colorsUsed of 0, or above 1 << bitCount, means the full
        // size, so 8 bits with colorsUsed 0 gives 256 entries and 1024 bytes.
        if (bitCount < 15) {
            int colorsUsed = BinaryReader.readInt(dibData, dibOffset + 32);
            if (colorsUsed == 0 || colorsUsed > (1 << bitCount)) {
                colorsUsed = 1 << bitCount;
            }
            paletteLength = colorsUsed * 4;
        }
        else if (headerSize == INFO_HEADER_SIZE && compression == BI_BITFIELDS) {
            // A plain 40-byte header with bitfields compression is followed by three 4-byte masks,
            // which take the palette's place.
            paletteLength = BITFIELDS_SIZE;
        }

        // When the span cannot hold header, palette and tail, dataLength grows to their sum so the
        // array has room for a complete palette.
        if (dataLength - headerSize - tailLength < paletteLength) {
            dataLength = headerSize + tailLength + paletteLength;
        }

        int size = FILE_HEADER_SIZE + dataLength;
        // The array size is rounded up to a multiple of 4, e.g. 14 + 1100 = 1114 becomes 1116.
        if (size % 4 != 0) {
            size = (size / 4 + 1) * 4;
        }
        data = new byte[size];

        // copy the header, including extended headers
        for (int i = 0; i < headerSize; i++) {
            data[14 + i] = dibData[dibOffset + i];
        }
        // fix total colors count in case of inconsistency
        if (compression != BI_BITFIELDS) {
            // The colors-used field (offset 32 of the info header, 46 in the file) is overwritten
            // with the number of palette entries reserved; with bitfields it keeps the copied
            // value.
            BinaryReader.writeInt(data, 46, paletteLength / 4);
        }

        // Palette bytes the source supplies beyond the header; when that covers the whole palette,
        // only paletteLength bytes are copied.
        int remainingPaletteBytes = dibDataLength - headerSize;
        // generate the palette if needed
        if (remainingPaletteBytes >= paletteLength) {
            remainingPaletteBytes = paletteLength;
        }
        else {
            // Otherwise a gray ramp from 0 to 255 is generated: with two entries, entry 0 gets 0
            // and entry 1 gets 0xff * 4 / 4 = 255.
            for (int i = 0; i < paletteLength; i += 4) {
                byte colorComponent = (byte) (0xff * i / (paletteLength - 4));
                data[FILE_HEADER_SIZE + dibDataLength + i] = colorComponent;
                data[FILE_HEADER_SIZE + dibDataLength + i + 1] = colorComponent;
                data[FILE_HEADER_SIZE + dibDataLength + i + 2] = colorComponent;
                data[FILE_HEADER_SIZE + dibDataLength + i + 3] = 0;
            }
        }

        // remaining header/palette
        for (int i = 0, headerAddress = dibOffset + headerSize, address = FILE_HEADER_SIZE + headerSize; i < remainingPaletteBytes; i++) {
            data[address + i] = dibData[headerAddress + i];
        }

        // copy the tail now
        for (int i = 0, headerAddress = dibTail, address = FILE_HEADER_SIZE + headerSize + paletteLength; i < tailLength; i++) {
            // The tail is placed after the full reserved palette space, so its address does not
            // depend on how many palette bytes the source supplied.
            data[address + i] = dibData[headerAddress + i];
        }

        // zero padding up to a multiple of four bytes
        for (int i = dataLength + FILE_HEADER_SIZE; i < size; i++) {
            data[i] = 0;
        }

        // write the bitmap header
        data[0] = 0x42;
        data[1] = 0x4d;
        // The size field records the padded array length, and the pixel offset points past header
        // and palette.
        BinaryReader.writeInt(data, 2, data.length);
        BinaryReader.writeInt(data, 6, 0);
        BinaryReader.writeInt(data, 10, FILE_HEADER_SIZE + headerSize + paletteLength);

        // This can exceed the tail end when dataLength was enlarged for the palette.
        return dibOffset + dataLength;
    }

    /**
     * Writes the BM signature, data.length as file size, zero reserved fields and the pixel
     * offset; data must already have its final length.
     */
    private void writeFileHeader(int offset) {
        data[0] = 0x42;
        data[1] = 0x4d;
        BinaryReader.writeInt(data, 2, data.length);
        BinaryReader.writeInt(data, 6, 0);
        BinaryReader.writeInt(data, 10, offset);
    }

    /**
     * Uses the current image's dimensions and negates the height so the following rows are read
     * top-down; image must be set.
     */
    private void writeInfoHeader(int headerSize, int bpp, int mode, int size, int resx, int resy) {
        writeInfoHeader(headerSize, image.getWidth(), -image.getHeight(), bpp, mode, size, resx, resy);
    }

    /**
     * Writes the shared first 40 header bytes at file offset 14 with one plane and zero
     * colors-used and important-colors fields; the V4 path adds its masks afterwards.
     */
    private void writeInfoHeader(int headerSize, int width, int height, int bpp, int mode, int size, int resx, int resy) {
        BinaryReader.writeInt(data, 14, headerSize);
        BinaryReader.writeInt(data, 18, width);
        BinaryReader.writeInt(data, 22, height);
        BinaryReader.writeShort(data, 26, (short) 1);
        BinaryReader.writeShort(data, 28, (short) bpp);
        BinaryReader.writeInt(data, 30, mode);
        BinaryReader.writeInt(data, 34, size);
        BinaryReader.writeInt(data, 38, resx);
        BinaryReader.writeInt(data, 42, resy);
        BinaryReader.writeInt(data, 46, 0);
        BinaryReader.writeInt(data, 50, 0);
    }

    /**
     * Extends a header from writeInfoHeader to V4 form: masks in red, green, blue, alpha order at
     * offsets 54 to 66, the color space type at 70, and zeros from 74 up to 108.
     */
    private void writeColorMasks(int a, int r, int g, int b) {
        BinaryReader.writeInt(data, 54, r);
        BinaryReader.writeInt(data, 58, g);
        BinaryReader.writeInt(data, 62, b);
        BinaryReader.writeInt(data, 66, a);
        BinaryReader.writeInt(data, 70, sBGR);
        // fill color spec
        Arrays.fill(data, 74, 108, (byte) 0);
    }


    /**
     * Wrap some DIB data in a minimal file wrapper in order to be parsed later with ImageIO library.
     *
     * @param buffer buffer with data to convert
     * @param offset starting location of data in the buffer
     * @param length data payload length
     */
    public void wrapDibData(byte[] buffer, int offset, int length, boolean core) throws IOException {
        cachedHash = 0;
        dataLength = length;
        // Too little data for an info header clears image and dataLength and leaves data as it
        // was.
        if (dataLength < INFO_HEADER_SIZE) {
            image = null;
            dataLength = 0;
            return;
        }

        int size = FILE_HEADER_SIZE + this.dataLength;
        // Sizes that are not a multiple of 4 are padded past the next multiple: 14 + 41 = 55 gives
        // (13 + 2) * 4 = 60.
        if (size % 4 != 0) {
            size = (size / 4 + 2) * 4;
        }
        data = new byte[size];
        for (int i = 0; i < this.dataLength; i++) {
            data[FILE_HEADER_SIZE + i] = buffer[offset + i];
        }

        // zero padding at the end
        for (int i = dataLength + FILE_HEADER_SIZE; i < size; i++) {
            data[i] = 0;
        }

        data[0] = 0x42;
        data[1] = 0x4d;
        // Unlike copyDib, the size field holds the unpadded length 14 + dataLength.
        BinaryReader.writeInt(data, 2, FILE_HEADER_SIZE + dataLength);
        BinaryReader.writeInt(data, 6, 0);
        int headerSize = BinaryReader.readInt(buffer, offset);
        short bitCount = BinaryReader.readShort(buffer, offset + 14);
        int colorsUsed = BinaryReader.readInt(buffer, offset + 32);
        // Depths of 8 or less with colorsUsed 0 imply a full palette, e.g. 256 entries at 8 bits.
        if (colorsUsed == 0 && bitCount <= 8) {
            colorsUsed = 1 << bitCount;
        }
        // Core headers above 8 bits and any header above 16 bits get no palette; && binds tighter
        // than ||.
        if (core && bitCount > 8 || bitCount > 16) {
            colorsUsed = 0;
        }
        // Palette entries count 2 bytes for core and 4 otherwise: a 40-byte header with 256
        // entries gives 14 + 40 + 1024 = 1078.
        BinaryReader.writeInt(data, 10, FILE_HEADER_SIZE + headerSize + (colorsUsed * (core ? 2 : 4)));
    }

    /**
     * Turns a core-style bitmap record in buffer, between offset and end, into a BMP file with a
     * 40-byte info header and returns the number of bytes consumed. Width and height are read as
     * signed shorts and the depth as one byte, and each pixel row is moved from 2-byte alignment
     * in the input to 4-byte alignment in data. Fewer than 16 available bytes clear the object,
     * set data to null and return 0.
     */
    public int readCoreBitmap(byte[] buffer, int offset, int end) throws WmfFormatException {
        int start = offset;
        cachedHash = 0;
        if (end - offset < 16) {
            image = null;
            dataLength = 0;
            data = null;
            return 0;
        }

        BinaryReader.readShort(buffer, offset);
        offset += 2;
        short width = BinaryReader.readShort(buffer, offset);
        offset += 2;
        short height = BinaryReader.readShort(buffer, offset);
        offset += 2;
        BinaryReader.readShort(buffer, offset);
        offset += 2;
        offset++;
        byte bpp = buffer[offset];
        // Input rows are aligned to 2 bytes and output rows to 4: at 1 bit and width 40, that is
        // (40 + 15) / 16 * 2 = 6 bytes in and (40 + 31) / 32 * 4 = 8 bytes out.
        int scanInSize = (bpp * width + 15) / 16 * 2;
        int scanSize = (bpp * width + 31) / 32 * 4;
        int numberColors = 0;
        // Depths below 16 reserve 1 << bpp four-byte palette entries in the output; nothing in
        // this method writes into that space.
        if (bpp < 16) {
            numberColors = 1 << bpp;
        }

        // offset of the pixel data: file header, info header and palette
        int bitsOffset = FILE_HEADER_SIZE + INFO_HEADER_SIZE + numberColors * 4;
        int bitmapSize = scanSize * height;
        data = new byte[bitsOffset + bitmapSize];
        dataLength = data.length - FILE_HEADER_SIZE;

        writeFileHeader(bitsOffset);
        // The negated height makes the stored rows top-down, the same order in which they are
        // copied.
        writeInfoHeader(INFO_HEADER_SIZE, width, -height, bpp, BI_RGB, bitmapSize, 0, 0);

        for (int y = 0; y < height; y++) {
            // Each row copies scanInSize bytes, and the extra bytes of the wider output row stay
            // zero.
            System.arraycopy(buffer, offset + y * scanInSize, data, bitsOffset + y * scanSize, scanInSize);
        }

        // Counts the bytes read before the pixels plus every input row, relative to the starting
        // offset.
        return offset + scanInSize * height - start;
    }

    /**
     * Byte sizes of the file header, the 40-byte info header, the three bitfield masks and the
     * 108-byte V4 header.
     */
    private static final int FILE_HEADER_SIZE = 14;
    private static final int INFO_HEADER_SIZE = 40;
    private static final int BITFIELDS_SIZE = 12;
    private static final int V4_HEADER_SIZE = 108;
    /**
     * Written as the V4 header's color space type by writeColorMasks.
     */
    private static final int sBGR = 0x206e6957;

    // compression constants
    private static final int BI_RGB = 0;  // uncompressed
    private static final int BI_BITFIELDS = 3;  // pixels described by color masks
    private static final int BI_JPEG = 4;  // JPEG image
    private static final int BI_PNG = 5;  // PNG image

    /**
     * Same as decodeBitmap without reporting the compression code; getImage falls back to it when
     * ImageIO cannot read data.
     */
    static BufferedImage decodeImage(byte data[]) {
        return decodeBitmap(data, null);
    }

    /**
     * Decodes a BMP file held in data into a BufferedImage, or returns null for compressions
     * without a case or pixel data that cannot fit. The pixel offset comes from file offset 10 and
     * the header starts at 14; a 12-byte header gives short dimensions and no compression, other
     * headers give int fields plus optional masks. When compressionFormat is not null, its first
     * element receives the compression code before any pixel checks.
     */
    static BufferedImage decodeBitmap(byte data[], int compressionFormat[]) {
        BufferedImage image = null;
        ColorModel cm = null;

        // get the file header
        int offset = BinaryReader.readInt(data, 10);

        // get the header
        int offset0 = FILE_HEADER_SIZE;
        int headerSize = BinaryReader.readInt(data, offset0);
        int width = 0;
        int height = 0;
        short bpp = 0;
        int compression = BI_RGB;
        int colorsUsed = 0;
        int redMask = 0;
        int greenMask = 0;
        int blueMask = 0;
        int alphaMask = 0;

        // A 12-byte header is the core layout, with width, height and bit depth as shorts at 4, 6
        // and 10.
        if (headerSize == 12) {
            width = BinaryReader.readShort(data, offset0 + 4);
            height = BinaryReader.readShort(data, offset0 + 6);
            bpp = BinaryReader.readShort(data, offset0 + 10);
        } else {
            width = BinaryReader.readInt(data, offset0 + 4);
            height = BinaryReader.readInt(data, offset0 + 8);
            bpp = BinaryReader.readShort(data, offset0 + 14);
            compression = BinaryReader.readInt(data, offset0 + 16);
            colorsUsed = BinaryReader.readInt(data, offset0 + 32);

            // Masks follow the 40-byte header either as fields of a larger header or as the 12
            // bytes that bitfields compression requires; alpha is read only when the header
            // extends past 52 bytes.
            if (headerSize > INFO_HEADER_SIZE || compression == BI_BITFIELDS) {
                redMask = BinaryReader.readInt(data, offset0 + 40);
                greenMask = BinaryReader.readInt(data, offset0 + 44);
                blueMask = BinaryReader.readInt(data, offset0 + 48);
                if (headerSize > INFO_HEADER_SIZE + BITFIELDS_SIZE) {
                    alphaMask = BinaryReader.readInt(data, offset0 + 52);
                }
            }
        }

        // A negative height marks top-down rows, so absHeight is the row count.
        int absHeight = Math.abs(height);

        if (compressionFormat != null) {
            compressionFormat[0] = compression;
        }

        if (compression == BI_RGB || compression == BI_BITFIELDS) {
            // the pixel data must fit into the available buffer
            if (width <= 0 || bpp <= 0 || absHeight < 0 || offset < 0 || offset > data.length) {
                return null;
            }
            // The check uses unpadded rows: width 100 at 24 bits needs 300 bytes per row, or 15000
            // bytes for 50 rows after offset.
            long rowBytes = ((long) width * bpp + 7) / 8;
            if (rowBytes * absHeight > (long) (data.length - offset)) {
                return null;
            }
        }

        switch (compression) {
            case BI_RGB: {
                // Padded source stride, e.g. width 10 at 8 bits is (80 + 31) / 32 * 4 = 12 bytes.
                int scanSize = (width * bpp + 31) / 32 * 4;

                // A 1-bit image takes a two-color palette from the entries after the header; each
                // entry is stored blue, green, red, reserved and is reordered into a red, green,
                // blue triple.
                if (bpp == 1) {
                    int numberColors = 2;

                    // get the palette
                    byte palette[] = new byte[numberColors * 3 + 3];

                    for (int i = 0, j = 0; i < 3; i++) {
                        int k = offset0 + headerSize + i * 4;
                        palette[j++] = data[k + 2];
                        palette[j++] = data[k + 1];
                        palette[j++] = data[k];
                    }

                    // construct the image raster
                    cm = new IndexColorModel(bpp, numberColors, palette, 0, false);
                    image = createIndexedImage(cm, width, absHeight, data, offset, bpp, scanSize);
                    break;
                }
                if (bpp <= 8) {
                    // The palette size is inferred from the gap between header end and pixel
                    // offset: offset 1078 with a 40-byte header gives (1078 - 14 - 40) / 4 = 256
                    // colors.
                    int numberColors = (offset - offset0 - headerSize) / 4;

                    // get the palette
                    byte palette[] = new byte[numberColors * 3 + 3];

                    for (int i = 0, j = 0; i < numberColors; i++) {
                        int k = offset0 + headerSize + i * 4;
                        palette[j++] = data[k + 2];
                        palette[j++] = data[k + 1];
                        palette[j++] = data[k];
                    }

                    // construct the image raster
                    cm = new IndexColorModel(bpp, numberColors, palette, 0, false);
                    image = createIndexedImage(cm, width, absHeight, data, offset, bpp, scanSize);
                    break;
                }
                if (bpp == 16) {
                    // 16 bits without bitfields use fixed 5-5-5 masks; the signed height lets
                    // createDirectImage choose the row order.
                    return fixIndexedImage(createDirectImage(width, height, data, offset, bpp, 0x1f << 10, 0x1f << 5, 0x1f, alphaMask, scanSize));
                }
                if (bpp == 24) {
                    // 24-bit pixels become interleaved RGB bytes under an sRGB component model;
                    // the signed height again selects the row order.
                    cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
                    image = createIndexedImage(cm, width, height, data, offset, bpp, scanSize);
                    break;
                }
                // Remaining depths such as 32 use fixed 8-bit red, green and blue masks without
                // alpha.
                return fixIndexedImage(createDirectImage(width, absHeight, data, offset, bpp, 0xff0000, 0xff00, 0xff, 0, scanSize));
            }
            case BI_BITFIELDS: {
                // Masks read from the header drive the direct color model, with the padded 4-byte
                // row size as stride.
                return fixIndexedImage(createDirectImage(width, absHeight, data, offset, bpp, redMask, greenMask, blueMask, alphaMask, (width * bpp + 31) / 32 * 4));
            }
            case BI_JPEG:
            case BI_PNG: {
                try {
                    // read the image normally
                    ByteArrayInputStream stream = new ByteArrayInputStream(data, offset, data.length - offset);
                    image = ImageIO.read(stream);
                } catch (IOException e) {
                    // will fail
                }
                return image;
            }
        }

        // re-encode indexed images
        if (cm != null) {
            if (cm instanceof IndexColorModel) {
                image = fixIndexedImage(image);
            }
        }

        return image;
    }

    /**
     * Writes the image as PNG, appends four zero bytes and reads it back. The original image is returned if this
     * fails.
     */
    private static BufferedImage fixIndexedImage(BufferedImage indexedImage) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            ImageIO.write(indexedImage, "png", stream);
            stream.write(0);
            stream.write(0);
            stream.write(0);
            stream.write(0);
            indexedImage = ImageIO.read(new ByteArrayInputStream(stream.toByteArray()));
        }
        catch (IOException|IndexOutOfBoundsException ignore) {
        }
        return indexedImage;
    }

    /**
     * Copies rows from the BMP layout in data into a packed byte array in top-down order and wraps
     * it in a raster built from the color model's compatible sample model. smallscanSize is the
     * padded source stride, and a positive height starts at the last stored row and walks
     * backward. Rows of 8 bits or less are copied byte for byte, while 16, 24 and 32 bits reorder
     * each pixel's bytes.
     */
    private static BufferedImage createIndexedImage(ColorModel cm, int width, int height, byte data[], int offset,
                                                    int bpp, int smallscanSize)
    {
        int scanSize = (width * bpp + 15) / 16 * 2;
        int absHeight = Math.abs(height);
        // Room for absHeight rows of scanSize bytes, the row size rounded up to 2 bytes.
        byte rawData[] = new byte[(absHeight * scanSize * 4 + 3) / 4];
        int scan, step;

        // positive height means the rows are stored bottom-up
        if (height > 0) {
            // Bottom-up example: 3 rows of stride 12 at offset 100 start at 124 and step by -12.
            scan = offset + (absHeight - 1) * smallscanSize;
            step = -smallscanSize;
        } else {
            scan = offset;
            step = smallscanSize;
        }

        if (bpp <= 8) {
            // copy the rows as they are
            for (int i = 0, j = 0; i < absHeight; i++) {
                int k = scan;
                // Only (width * bpp + 7) / 8 bytes of each row are kept, dropping padding: width
                // 10 at 4 bits keeps 5 bytes.
                for (int m = 0, n = (width * bpp + 7) / 8; m < n; m++) {
                    rawData[j++] = data[k++];
                }
                scan += step;
            }
        } else {
            switch (bpp) {
                case 16: {
                    // swap the byte order of each pixel
                    for (int i = 0, j = 0; i < absHeight; i++) {
                        int k = scan;
                        for (int m = 0; m < width; m++) {
                            rawData[j++] = data[k + 1];
                            rawData[j++] = data[k];
                            k += 2;
                        }
                        scan += step;
                    }
                    break;
                }
                case 24: {
                    // from BGR to RGB
                    for (int i = 0, j = 0; i < absHeight; i++) {
                        int k = scan;
                        for (int m = 0; m < width; m++) {
                            rawData[j++] = data[k + 2];
                            rawData[j++] = data[k + 1];
                            rawData[j++] = data[k];
                            k += 3;
                        }
                        scan += step;
                    }
                    break;
                }
                case 32: {
                    // reverse the byte order of each pixel
                    for (int i = 0, j = 0; i < absHeight; i++) {
                        int k = scan;
                        for (int m = 0; m < width; m++) {
                            rawData[j++] = data[k + 3];
                            rawData[j++] = data[k + 2];
                            rawData[j++] = data[k + 1];
                            rawData[j++] = data[k];
                            k += 4;
                        }
                        scan += step;
                    }
                    break;
                }
            }
        }

        DataBuffer db = new DataBufferByte(rawData, rawData.length);
        WritableRaster raster = WritableRaster.createWritableRaster(cm.createCompatibleSampleModel(width, absHeight), db, null);
        return new BufferedImage(cm, raster, false, null);
    }

    /**
     * Reads pixels into a byte, ushort or int buffer chosen by bpp and wraps them with a
     * DirectColorModel built from the masks, adding alpha only when alphaMask is non-zero. Rows
     * are collected top-down with the same stride and direction rule as createIndexedImage; depths
     * other than 8 or less, 16, 24 and 32 return null.
     */
    private static BufferedImage createDirectImage(int width, int height, byte data[], int offset, int bpp,
                                               int redMask, int greenMask, int blueMask, int alphaMask, int smallscanSize)
    {
        ColorModel cm;
        DataBuffer db;
        WritableRaster raster;
        int scan, step, i, j, k, m;
        boolean withAlpha = alphaMask != 0;
        int absHeight = Math.abs(height);

        // positive height means the rows are stored bottom-up
        if (height > 0) {
            scan = offset + (absHeight - 1) * smallscanSize;
            step = -smallscanSize;
        } else {
            scan = offset;
            step = smallscanSize;
        }

        cm = withAlpha
                ? new DirectColorModel(bpp, redMask, greenMask, blueMask, alphaMask)
                : new DirectColorModel(bpp, redMask, greenMask, blueMask);

        // bytes per pixel
        int bytes = bpp / 8;

        // copy pixel data
        if (bpp <= 8) {
            byte[] rawData = new byte[width * absHeight];
            for (i = 0, j = 0, k = scan; i < absHeight; i++) {
                int s = k;
                for (m = 0; m < width; m++) {
                    rawData[j++] = data[s];
                    s += bytes;
                }
                k += step;
            }
            db = new DataBufferByte(rawData, rawData.length);
        } else if (bpp == 16) {
            short[] shortRawData = new short[width * absHeight];
            for (i = 0, j = 0, k = scan; i < absHeight; i++) {
                int s = k;
                for (m = 0; m < width; m++) {
                    // 16-bit values come from BinaryReader in its byte order and are stored
                    // unchanged for the masks to split.
                    shortRawData[j++] = BinaryReader.readShort(data, s);
                    s += bytes;
                }
                k += step;
            }
            db = new DataBufferUShort(shortRawData, shortRawData.length);
        } else if (bpp == 24) {
            int[] intRawData = new int[width * absHeight];
            for (i = 0, j = 0, k = scan; i < absHeight; i++) {
                int s = k;
                for (m = 0; m < width; m++) {
                    // 24-bit pixels are assembled from blue, green, red bytes into 0xRRGGBB, the
                    // layout the default masks expect.
                    intRawData[j++] = ((data[s + 2] & 0xff) << 16) + ((data[s + 1] & 0xff) << 8) + (data[s] & 0xff);
                    s += bytes;
                }
                k += step;
            }
            db = new DataBufferInt(intRawData, intRawData.length);
        } else if (bpp == 32) {
            int[] intRawData = new int[width * absHeight];
            for (i = 0, j = 0, k = scan; i < absHeight; i++) {
                int s = k;
                for (m = 0; m < width; m++) {
                    intRawData[j++] = BinaryReader.readInt(data, s);
                    s += bytes;
                }
                k += step;
            }
            db = new DataBufferInt(intRawData, intRawData.length);
        } else {
            return null;
        }
        // A DirectColorModel's compatible sample model holds one pixel per data element, which
        // matches one element per pixel filled above.
        raster = WritableRaster.createWritableRaster(cm.createCompatibleSampleModel(width, absHeight), db, null);
        return new BufferedImage(cm, raster, false, null);
    }

    /**
     * Two objects are equal when dataLength matches and the first dataLength bytes of data agree;
     * image is ignored, so setImage does not change equality.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof BmpImage)) {
            return false;
        }
        BmpImage that = (BmpImage) other;

        if (dataLength != that.dataLength) {
            return false;
        }
        // With dataLength 0 the loop is skipped, so any two such objects compare equal.
        for (int i = 0; i < dataLength; i++) {
            if (data[i] != that.data[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A hash that evaluates to 0 is recomputed on every call.
        if (cachedHash == 0) {
            // computed once and cached
            int h = 0;
            for (int i = 0; i < dataLength; i++) {
                // The 31-based polynomial uses signed byte values, so a byte 0xff contributes -1.
                h = 31 * h + data[i];
            }
            cachedHash = h;
        }
        return cachedHash;
    }

    /**
     * Get previously read or created image.
     *
     * @return image currently hold by this object (can be null)
     */
    public BufferedImage getImage() {
        // A null image triggers decoding again on the next call, so a failed decode is retried.
        if (image == null) {
            try {
                // ImageIO reads the whole array as a BMP file; any exception, including one from a
                // null data array, is caught.
                image = ImageIO.read(new ByteArrayInputStream(data));
            } catch (Exception e) {
                // fall back to the manual decoder below
            }
            // decode the data manually if ImageIO could not read it
            if (image == null) {
                try {
                    image = decodeImage(data);
                }
                catch (Exception ignore) {
                }
            }
        }
        return image;
    }

    /**
     * Set an image after reading from another source. The binary data is left unchanged.
     *
     * @param image image to set
     */
    public void setImage(BufferedImage image) {
        // equals and hashCode keep reflecting the previous bytes, since only the cached image
        // changes.
        this.image = image;
    }
}
