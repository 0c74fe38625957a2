/*
 * Splits a whole image into the seven Adam7 passes and sends each pass through its own
 * PngFilterEncoder to the shared ImageDataWriter. For each pass it computes the pass size from the
 * header, gathers every pixel on that pass's grid into a packed buffer, and encodes the buffer as
 * a small image of its own. Images with fewer than eight bits per sample go through a BitPacker
 * first. The pass geometry helpers are pure bit arithmetic on the pass index 0 to 6.
 */
package com.aspose.slides.internal.pngencoding;

import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io.ImageHeader;
import com.aspose.slides.internal.pngfilters.PngFilterEncoder;
import com.aspose.slides.internal.pngoutput.ImageDataWriter;

class Adam7Interlace implements RowProcessor {

    private final ImageDataWriter reader;
    private final ImageHeader header;

    public Adam7Interlace(ImageDataWriter reader, ImageHeader header) {
        this.reader = reader;
        this.header = header;
    }

    @Override
    public void processRawBytes(IntRectangle region, byte[] data, IntPoint2 code, IntPoint2 task) {
        // the seven Adam7 passes
        for (int pass = 0; pass < 7; pass++) {
            // Width and height are read as unsigned 32-bit values and give the number of columns
            // and rows that fall on this pass's grid. Either can be zero for a small image.
            int passWidth = passSize((int) (header.getWidth() & 0xFFFFFFFFL), pass);
            int passHeight = passDimension((int) (header.getHeight() & 0xFFFFFFFFL), pass);
            int yStep = yStep(pass);
            int xStep = xStep(pass);
            // Each gathered pixel keeps all of its channelCount bytes, so the buffer holds exactly
            // passWidth times passHeight pixels.
            byte[] passLines = new byte[header.getChannelCount() * passWidth * passHeight];
            int offset = 0;
            for (int j = rowOffset(pass); j < (header.getHeight() & 0xFFFFFFFFL); j += yStep) {
                for (int k = columnOffset(pass); k < (header.getWidth() & 0xFFFFFFFFL); k += xStep) {
                    // The source index treats data as the full image, with rows of width times
                    // channelCount bytes laid out back to back, whatever region was passed in.
                    System.arraycopy(data, (int) ((j * (header.getWidth() & 0xFFFFFFFFL) + k) * header.getChannelCount()),
                            passLines, offset, header.getChannelCount());
                    offset += header.getChannelCount();
                }
            }

            // A fresh encoder per pass makes each pass filter its own rows, whose byte length
            // comes from computeRowBytes(passWidth) rather than from the full image width.
            PngFilterEncoder interlaceEncoder = new PngFilterEncoder(reader, header.computeRowBytes(passWidth),
                    passHeight, header.getBytesPerPixel(), header.getInterlace());
            // Below eight bits, samples are still one byte each in passLines, and BitPacker packs
            // them to the bit depth before filtering.
            if ((header.getBitDepth() & 0xff) < 8) {
                (new BitPacker(header, interlaceEncoder)).processRawBytes(
                        new IntRectangle(new IntPoint2(), new Size(passWidth, passHeight)), passLines, new IntPoint2(),
                        new IntPoint2(passWidth, passHeight));
            }
            else {
                interlaceEncoder.processRawBytes(new IntRectangle(new IntPoint2(), new Size(passWidth, passHeight)), passLines,
                        new IntPoint2(), new IntPoint2(passWidth, passHeight));
            }

        }
    }

    // column increment of the pass: 8, 8, 4, 4, 2, 2, 1
    private static int xStep(int pass) {
        return 1 << (7 - pass >> 1);
    }

    private static int passShift(int pass) {
        // Gives log2 of xStep for the pass: 3, 3, 2, 2, 1, 1, 0.
        return pass > 1 ? 7 - pass >> 1 : 3;
    }

    private static int passSize(int i, int pass) {
        // Computes ceil((i - columnOffset) / xStep). For width 10 in pass 1 (offset 4, shift 3),
        // (10 + 7 - 4) >> 3 = 1, so only column 4 is used.
        return i + ((1 << passShift(pass)) - 1 - columnOffset(pass)) >> passShift(pass);
    }

    // row increment of the pass: 8, 8, 8, 4, 4, 2, 2
    private static int yStep(int pass) {
        return pass > 2 ? (8 >> (pass - 1 >> 1)) : 8;
    }

    private static int yShift(int pass) {
        // Gives log2 of yStep for the pass: 3, 3, 3, 2, 2, 1, 1.
        return pass > 2 ? 8 - pass >> 1 : 3;
    }

    private static int passDimension(int i, int pass) {
        // Computes ceil((i - rowOffset) / yStep). For height 5 in pass 2 (offset 4, shift 3), (5 +
        // 7 - 4) >> 3 = 1, so only row 4 is used.
        return i + ((1 << yShift(pass)) - 1 - rowOffset(pass)) >> yShift(pass);
    }

    // starting column of the pass: 0, 4, 0, 2, 0, 1, 0
    private static int columnOffset(int pass) {
        return (1 & pass) << (3 - (pass + 1 >> 1)) & 7;
    }

    // starting row of the pass: 0, 0, 4, 0, 2, 0, 1
    private static int rowOffset(int pass) {
        // For pass 0 the shift gives 8, and the final & 7 turns that into 0.
        return (1 & (~pass)) << (3 - (pass >> 1)) & 7;
    }
}
