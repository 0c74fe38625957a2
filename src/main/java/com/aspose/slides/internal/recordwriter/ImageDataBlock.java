/*
 * Writes a DibImage, meaning its header, its palette and its pixels. write places these parts into
 * a block already laid out in the stream, seeking to fixed offsets from the block's start. It does
 * nothing if the stream is already at or past the block's end. writeBlock instead writes the three
 * parts back to back at the current position.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.BitmapCoreHeader;
import com.aspose.slides.internal.imaging.BitmapInfoHeader;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ImageDataBlock {
    /**
     * Absolute stream offset of the block; start and endOffset are measured from it.
     */
    private long position;
    /**
     * Block length in bytes; write acts only while the stream is still before position plus
     * length.
     */
    private int length;
    private long start;
    /**
     * Bytes set aside for header plus palette; zero makes write skip straight to the block's end.
     */
    private long dataSize;

    /**
     * Offset of the pixel data, relative to position.
     */
    private long endOffset;
    private long tail;
    private int kind;

    public ImageDataBlock(long position, int length, long start, long dataSize, long endOffset, long tail, int kind) {
        this.position = position;
        this.length = length;
        this.start = start;
        this.dataSize = dataSize;
        this.endOffset = endOffset;
        this.tail = tail;
        this.kind = kind;
    }

    public ImageDataBlock() {
    }

    public final void write(BinaryWriter writer, ImageRecord rc) {
        // Distance from the current position to the block's end, taken before any seek: position
        // 100, length 500, stream at 150 gives 450.
        int step = (int) (this.position + (long) this.length - writer.getBaseStream().getPosition());
        if ((long) this.length > writer.getBaseStream().getPosition() - this.position) {
            DibImage bd = (DibImage) rc;
            // With a data size of zero, the step moves the stream to the block's end instead, 450
            // bytes ahead to 600 in the example above.
            if ((dataSize & 0XFF_FF_FF_FFL) > 0) {
                writer.getBaseStream().seek(this.position + (start & 0XFF_FF_FF_FFL), 0);

                // Core headers get 16-bit width and height; info headers get them as signed 32-bit
                // values.
                if (TypeCasts.isInstance2(bd.getHeader(), BitmapCoreHeader.class)) {
                    BitmapCoreHeader header = TypeCasts.cast(bd.getHeader(), BitmapCoreHeader.class);

                    writer.writeInt(header.getSize() & 0XFF_FF_FF_FFL);
                    writer.writeShort(header.getWidth() & 0XFF_FF);
                    writer.writeShort(header.getHeight() & 0XFF_FF);
                    writer.writeShort(header.getPlanes() & 0XFF_FF);
                    writer.writeShort(header.getBitCount() & 0XFF_FF);
                } else {
                    BitmapInfoHeader header = TypeCasts.cast(bd.getHeader(), BitmapInfoHeader.class);
                    // If the header is not a BitmapCoreHeader and this cast gives null, writing
                    // stops with an exception after the seek.
                    if (header == null) {
                        throw new InvalidOperationException("Unexpected DeviceIndependentBitmap Header");
                    }

                    writer.writeInt(header.getSize() & 0XFF_FF_FF_FFL);
                    writer.writeInt(header.getWidth());
                    writer.writeInt(header.getHeight());
                    writer.writeShort(header.getPlanes() & 0XFF_FF);
                    writer.writeShort(header.getBitCount() & 0XFF_FF);
                    writer.writeInt(header.getCompression() & 0XFF_FF_FF_FFL);
                    writer.writeInt(header.getImageSize() & 0XFF_FF_FF_FFL);
                    writer.writeInt(header.getXPelsPerMeter());
                    writer.writeInt(header.getYPelsPerMeter());
                    writer.writeInt(header.getColorUsed() & 0XFF_FF_FF_FFL);
                    writer.writeInt(header.getColorImportant() & 0XFF_FF_FF_FFL);
                }

                // the palette is written only if more than 3 bytes of the block remain after the header
                if (((int)((dataSize & 0XFF_FF_FF_FFL) - ((writer.getBaseStream().getPosition() - (this.position + (start & 0XFF_FF_FF_FFL))) & 0XFFFF_FFFFL))) > 3) {
                    writer.write(bd.getPalette());
                }

                // Pixels always start at endOffset, whatever point the header and palette reached;
                // any bytes in between are not written here.
                writer.getBaseStream().seek(this.position + (endOffset & 0XFF_FF_FF_FFL), 0);
                writer.write(bd.getPixels());
            } else {
                writer.getBaseStream().seek(step, 1);
            }
        }
    }

    /**
     * A header whose size field is 12 goes through PaletteEntryWriter's five-field form, and any
     * other size through BitmapCoreHeaderWriter's eleven-field form; each writer casts to its own
     * header type.
     */
    public final void writeBlock(BinaryWriter writer, DibImage image) {
        if ((image.getHeader().getSize() & 0XFF_FF_FF_FFL) == 12) {
            new PaletteEntryWriter().write(writer, image.getHeader());
        } else {
            new BitmapCoreHeaderWriter().write(writer, image.getHeader());
        }

        // header, then the optional palette, then the pixels
        if (image.getPalette() != null) {
            writer.write(image.getPalette());
        }

        writer.write(image.getPixels());
    }
}
