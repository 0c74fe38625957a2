/*
 * Collects pixel data for the next RowProcessor in the chain. A region that matches the full image
 * size is forwarded at once. Smaller regions are copied into a lazily allocated whole-image buffer
 * at their position, and the buffer is forwarded as a single full-image call once the bytes
 * received add up to its size.
 */
package com.aspose.slides.internal.pngencoding;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imageerrors.ImageProcessingException;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io.ImageHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ImageAssembler implements RowProcessor {

    private final ImageHeader header;
    private final RowProcessor next;
    private int written;
    /**
     * Spans the full image from (0, 0), with width and height taken from the header.
     */
    private IntRectangle region = new IntRectangle();
    private byte[] buffer;

    public ImageAssembler(ImageHeader header, RowProcessor next) {
        this.header = header;
        this.next = next;
        this.region = new IntRectangle(new IntPoint2(),
                new Size(TypeCasts.toInt32(Long.valueOf(this.header.getWidth()), 10),
                        TypeCasts.toInt32(Long.valueOf(this.header.getHeight()), 10)));
    }

    @Override
    public void processRawBytes(IntRectangle region, byte[] data, IntPoint2 code, IntPoint2 task) {
        // Only the size is compared, so any region as large as the image is forwarded as is,
        // without being copied.
        if (region.getWidth() == this.region.getWidth() && region.getHeight() == this.region.getHeight()) {
            this.next.processRawBytes(region.copy(), data, code.copy(), task.copy());
        }
        else {
            // collect partial regions until the whole image is available
            if (this.buffer == null) {
                try {
                    // The buffer is sized for height times width pixels at bytesPerPixel each and
                    // stays allocated for later regions.
                    this.buffer = new byte[this.region.getHeight() * this.header.getBytesPerPixel()
                            * this.region.getWidth()];
                } 
                catch (OutOfMemoryError e) {
                    // An out-of-memory error is reported as an ImageProcessingException so the
                    // caller gets an image-processing failure.
                    throw new ImageProcessingException("Not enough memory to process image.", e);
                }
            }
            for (int i = 0; i < region.getHeight(); i++) {
                // Each source row is copied into buffer row top + i. The column offset comes from
                // computeRowBytes(left), which counts bytes rather than pixels.
                System.arraycopy(data, i * this.header.computeRowBytes(region.getWidth()), buffer,
                        (region.getTop() + i) * this.header.computeRowBytes(this.region.getWidth())
                                + this.header.computeRowBytes(region.getLeft()),
                        this.header.computeRowBytes(region.getWidth()));
            }

            // Completion is judged only by adding up array lengths, so a region delivered twice
            // counts twice. For example, five 100x10 strips of a 100x50 image each add a fifth of
            // the total.
            this.written += data.length;
            // The full buffer goes on once with the whole image region and a task sized to the
            // header width and height.
            if (this.written == this.buffer.length) {
                this.next.processRawBytes(this.region.copy(), this.buffer, new IntPoint2(), new IntPoint2(
                        TypeCasts.toInt32(Long.valueOf(this.header.getWidth()), 10),
                        TypeCasts.toInt32(Long.valueOf(this.header.getHeight()), 10)));
            }
        }
    }
}
