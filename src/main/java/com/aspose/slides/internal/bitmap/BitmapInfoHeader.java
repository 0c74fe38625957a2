package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Contains information about the dimensions and color format of a device-independent bitmap (DIB).
 */
public class BitmapInfoHeader {
    /**
     * Set only when read() meets a 19-byte header size. Every other path leaves it as it was.
     */
    public boolean extendedHeader = false;

    // Gets or sets the number of bytes required by the structure.
    public int headerSize = 40;

    /**
     * Gets or sets the width of the bitmap, in pixels.
     */
    public int width;

    /**
     * Gets or sets the height of the bitmap, in pixels.
     * If biHeight is positive, the bitmap is a bottom-up DIB
     * and its origin is the lower-left corner.
     */
    public int height;

    /**
     * Gets or sets the number of planes for the target device.
     * This value must be set to 1.
     */
    public int planes;

    /**
     * Gets or sets the number of bits per pixel (bpp).
     * For uncompressed formats, this value is the average number of
     * bits per pixel. For compressed formats, this value is the implied bit
     * depth of the uncompressed image, after the image has been decompressed.
     */
    public int bitCount;

    /**
     * Gets or sets the type of compression for a compressed bottom-up bitmap.
     */
    public long compression;

    /**
     * Gets or sets the size, in bytes, of the image. This may be set to zero for BI_RGB bitmaps.
     */
    public long imageSize;

    /**
     * Gets or sets the horizontal resolution, in pixels per meter,
     * of the target device for the bitmap.
     */
    public int xPixelsPerMeter;

    /**
     * Gets or sets the vertical resolution, in pixels per meter,
     * of the target device for the bitmap.
     */
    public int yPixelsPerMeter;

    /**
     * Gets or sets the number of color indexes in the color table that are actually used by the bitmap.
     * If this value is zero, the bitmap uses the maximum number of colors
     * corresponding to the value of the bitCount member for the compression mode specified
     * by compression.
     */
    public long colorsUsed;

    /**
     * Gets or sets the number of color indexes that are required for displaying the bitmap.
     * If this value is zero, all colors are required.
     */
    public long colorsImportant;

    ///   Reads the entire structure from the stream.
    public final void read(BinaryReader reader) {
        // Read structure size:
        headerSize = reader.readInt32();

        // The leading size value picks which field layout follows.
        switch (headerSize) {
            case 12: {
                // This short variant is normalised to 40, so write() later emits the full layout.
                // Compression and the other extended fields keep their previous values.
                headerSize = 40;

                // Width and height are stored here as 16-bit unsigned values, so they are never
                // negative.
                width = reader.readUInt16() & 0xFFFF;
                height = reader.readUInt16() & 0xFFFF;
                planes = reader.readUInt16();
                bitCount = reader.readUInt16();
            }
            break;

            // Consumes 36 bytes (4+4+2+2+4*6) without storing anything. Width, height and the rest
            // keep their previous values, and headerSize stays 19.
            case 19: {
                // Skip the fields of this header variant:
                reader.readInt32();
                reader.readInt32();
                reader.readUInt16();
                reader.readUInt16();
                reader.readUInt32();
                reader.readUInt32();
                reader.readInt32();
                reader.readInt32();
                reader.readUInt32();
                reader.readUInt32();

                extendedHeader = true;
            }
            break;

            // Reads 36 bytes after the size, making 40 in all. Any bytes beyond that in a larger
            // header are left unread.
            default: {
                // Read standard fields:
                width = reader.readInt32();
                height = reader.readInt32();
                planes = reader.readUInt16();
                bitCount = reader.readUInt16();

                // Read extended fields:
                compression = reader.readUInt32();
                imageSize = reader.readUInt32();
                xPixelsPerMeter = reader.readInt32();
                yPixelsPerMeter = reader.readInt32();
                colorsUsed = reader.readUInt32();
                colorsImportant = reader.readUInt32();
            }
            break;
        }
    }

    /**
     * Writes the entire structure to the stream.
     */
    public final void write(BinaryWriter writer) {
        // Always emits the 40-byte layout, whatever value headerSize holds. The casts keep the low
        // 32 bits.
        writer.writeInt(headerSize);
        writer.writeInt(width);
        writer.writeInt(height);
        writer.writeShort((short) planes);
        writer.writeShort((short) bitCount);
        writer.writeInt((int) compression);
        writer.writeInt((int) imageSize);
        writer.writeInt(xPixelsPerMeter);
        writer.writeInt(yPixelsPerMeter);
        writer.writeInt((int) colorsUsed);
        writer.writeInt((int) colorsImportant);
    }

    /**
     * Gets the color table size for the bitmap data.
     */
    public final int getColorTableSize() {
        // At 32 bits per pixel the table is empty, except with compression 3, which gets three
        // 4-byte entries.
        if ((bitCount & 0xFFFF) == 32) {
            if ((compression & 0xFFFFFFFFl) == 3) {
                return 12;
            }

            return 0;
        } else if ((bitCount & 0xFFFF) == 24) {
            return 0;
        }

        // The shift is capped at 16 to avoid overflow. For example, 8 bits gives 256 colors.
        int maxColors = 1 << Math.min(bitCount & 0xFFFF, 16);
        long used = colorsUsed & 0xFFFFFFFFl;
        // A colorsUsed of zero, or one not below the maximum, falls back to the maximum. For
        // example, 8 bits with colorsUsed 16 gives 64 bytes; with 0 it gives 1024.
        int colorsCount = ((used != 0 && used < maxColors) ? (int) used
                : maxColors);
        int colorSize = 4;

        return colorsCount * colorSize;
    }
}
