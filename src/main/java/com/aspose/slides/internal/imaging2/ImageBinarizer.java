/*
 * Converts an image into one bit per pixel, either as a raw packed byte array or as a new bitmap.
 * toPixelBuffer first brings the source to a fixed pixel format, drawing into a temporary bitmap
 * when needed, and copies its locked pixels. packRows and packRow then threshold each pixel by the
 * sum of three channel bytes and write the bits row by row through a BitPacker. The inverted field
 * picks which side of the threshold becomes a set bit.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.binary.FilePaths;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.text.BitPacker;

public class ImageBinarizer {

    /**
     * Read by packRow: false sets a bit for pixels whose channel sum is below 500, true for those
     * above 500.
     */
    private boolean inverted;

    public final byte[] packBits( ArcPath image) {
        PixelBuffer buffer = toPixelBuffer(image);

        // Row length is the width in bits rounded up to whole bytes: a width of 10 gives 1 + 1 = 2
        // bytes.
        int length = buffer.getWidth() / 8 + (buffer.getWidth() % 8 > 0 ? 1 : 0);

        return packRows(buffer, length);
    }

    public final ArcPath binarize(ArcPath image) {
        inverted = true;

        PixelBuffer buffer = toPixelBuffer(image);
        ArcPath binary = new ArcPath(image.getWidth(), image.getHeight(), 196865);

        binary.setResolution(FilePaths.getHorizontalDpi(image), FilePaths.getVerticalDpi(image));


        BitmapBuffer data = binary.lockBits(
                new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, binary.getWidth(), binary.getHeight()),
                2,
                196865);


        // The locked bitmap's stride is used as the row length, so each packed row lines up with
        // the bitmap's own row layout, padding included.
        byte[] packRows = packRows(buffer, data.getStride());

        PixelBuffers.copy(
                packRows,
                0,
                data.getBuffer(),
                packRows.length);

        binary.unlockBits(data);

        return binary;
    }

    private byte[] packRows( PixelBuffer buffer, int length) {
        byte[] pixels = new byte[length * buffer.getHeight()];

        BitPacker packer = new BitPacker(pixels);

        for (int y = 0; y < buffer.getHeight(); y++) {
            // getBytesPerPixel holds the source stride, so this is the byte offset of row y.
            int offset = y * buffer.getBytesPerPixel();

            // Each output row begins at its own byte boundary, y * length.
            packer.setPosition(y * length);

            packRow(buffer, packer, offset);
        }

        packer.flushByte();

        return pixels;
    }

    private void packRow( PixelBuffer buffer,  BitPacker packer, int offset) {
        for (int x = 0; x < buffer.getWidth(); x++) {
            // Bytes 1 to 3 of each four-byte pixel are summed, giving 0 to 765; byte 0 is not
            // read.
            int col = (buffer.getPixels()[offset + 1] & 0xFF) +
                    (buffer.getPixels()[offset + 2] & 0xFF) +
                    (buffer.getPixels()[offset + 3] & 0xFF);

            boolean bit = inverted ? col > 500 : col < 500;

            if (bit) packer.addBitToByte();

            // The bit position advances for every pixel, whether or not a bit was set.
            packer.shiftBit();

            offset += 4;
        }
    }

    private static PixelBuffer toPixelBuffer(final ArcPath image) {
        ArcPath bitmap = null;

        try {
            // A source in another pixel format is drawn onto a new bitmap of the same size and
            // resolution, so every later step reads one known layout.
            if (image.getPixelFormat() != 2498570) {
                bitmap = new ArcPath(image.getWidth(), image.getHeight(), 2498570);
                bitmap.setResolution(FilePaths.getHorizontalDpi(image), FilePaths.getVerticalDpi(image));

                Canvas gr = Canvas.fromImage(bitmap);

                try {
                    gr.drawImage(image, 0, 0);
                } finally {
                    if (gr != null) gr.dispose();
                }
            } else {
                bitmap = image;
            }

            BitmapBuffer sourceBits = bitmap.lockBits(
                    new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    1,
                    2498570
            );

            // The pixels are copied out before unlocking, so the buffer stays usable after the
            // bitmap is released.
            PixelBuffer pixelBuffer = new PixelBuffer(sourceBits);

            bitmap.unlockBits(sourceBits);

            return pixelBuffer;
        } finally {
            // Only the temporary bitmap is disposed; the caller's image is left open.
            if (bitmap != image)
                if (bitmap != null) bitmap.dispose();
        }
    }

}
