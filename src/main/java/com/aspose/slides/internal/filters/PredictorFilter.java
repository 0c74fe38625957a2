/*
 * Compresses image rows for writing and reads them back through FlateDecode. The setters fill four
 * fields that both write and the stream from wrap read when called, so they have to be set before
 * either one for the /DecodeParms entry to match the encoded rows. Each write to the wrapped
 * stream is split into rows, run through the predictor, deflated and passed on.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf2.StreamOutput;

/**
 * FlateDecode with a PNG predictor: every row of the image data is written with a filter-type
 * byte and its bytes filtered against the row to the left and above, then the whole is
 * deflated. With optimum set each row takes the filter that gives the smallest sum of absolute
 * (signed) differences, otherwise every row takes the Up filter.
 */
public class PredictorFilter implements StreamFilter {
    /**
     * Defaults of one 8-bit sample per column give one-byte rows.
     */
    private int bitsPerComponent = 8;
    private int columns = 1;
    private int colors = 1;
    private boolean optimum;

    public final void setBitsPerComponent(int value) {
        bitsPerComponent = value;
    }

    public final void setColumns(int value) {
        columns = value;
    }

    public final void setColors(int value) {
        colors = value;
    }

    public final void setOptimum(boolean value) {
        optimum = value;
    }

    /**
     * Decoding is the one of FlateDecode, which applies the predictor named by /DecodeParms.
     */
    @Override
    public FilterResult decode(ByteStream inStream, ByteStream outStream, AttributeMap decodeDict, int filterNumber) {
        return new FlateDecodeFilter().decode(inStream, outStream, decodeDict, filterNumber);
    }

    @Override
    public void write(StreamOutput writer) {
        writer.writeEntry("/Filter", "/FlateDecode");
        // Predictor 15 lets each row carry its own filter type, and 12 is used when every row is
        // Up; the other values here set the row length that a reader uses to split the data back
        // into rows.
        writer.writeEntry("/DecodeParms", "<</Predictor " + (optimum ? 15 : 12) + "/Colors " + colors
                + "/BitsPerComponent " + bitsPerComponent + "/Columns " + columns + ">>");
    }

    @Override
    public ByteStream wrap(ByteStream stream) {
        return new EncodingStream(stream) {
            @Override
            protected byte[] encode(byte[] buffer, int offset, int count) {
                byte[] filtered = applyPredictor(buffer, offset, count);
                return FlateDecodeFilter.deflate(filtered, 0, filtered.length);
            }
        };
    }

    private byte[] applyPredictor(byte[] buffer, int offset, int count) {
        // Example: 3 colors of 8 bits give 24 bits, so bpp is 3; with 10 columns rowLength is 30.
        // The long cast keeps columns times bits from overflowing.
        int bitsPerPixel = colors * bitsPerComponent;
        int bpp = Math.max(1, (bitsPerPixel + 7) / 8);
        int rowLength = Math.max(1, (int) (((long) columns * bitsPerPixel + 7) / 8));
        // Example: 65 bytes with rowLength 30 give 3 rows, the last 5 bytes long, and result gets
        // one type byte per row, 68 bytes in all.
        int rows = (count + rowLength - 1) / rowLength;
        byte[] result = new byte[count + rows];
        // All zeros, so the first row is filtered as if a row of zeros lay above it.
        byte[] prior = new byte[rowLength];
        byte[] curr = new byte[rowLength];
        byte[][] candidates = new byte[5][rowLength];
        int out = 0;
        for (int start = 0; start < count; start += rowLength) {
            int length = Math.min(rowLength, count - start);
            System.arraycopy(buffer, offset + start, curr, 0, length);
            int type;
            if (optimum) {
                type = 0;
                long best = Long.MAX_VALUE;
                for (int t = 0; t < 5; t++) {
                    filterRow(t, curr, prior, bpp, length, candidates[t]);
                    long sum = 0;
                    for (int i = 0; i < length; i++) {
                        // The int cast keeps the byte signed, so 0xFF counts as 1 rather than 255.
                        sum += Math.abs((int) candidates[t][i]);
                    }
                    // Strict comparison: on a tie the lower filter type is kept.
                    if (sum < best) {
                        best = sum;
                        type = t;
                    }
                }
            } else {
                type = 2;
                filterRow(type, curr, prior, bpp, length, candidates[type]);
            }
            result[out++] = (byte) type;
            System.arraycopy(candidates[type], 0, result, out, length);
            out += length;
            // prior keeps the unfiltered bytes of the row just done, which the next row's Up,
            // Average and Paeth need.
            byte[] swap = prior;
            prior = curr;
            curr = swap;
        }
        return result;
    }

    /**
     * PNG filter types: 0 None, 1 Sub, 2 Up, 3 Average, 4 Paeth.
     */
    private static void filterRow(int type, byte[] curr, byte[] prior, int bpp, int length, byte[] dst) {
        for (int i = 0; i < length; i++) {
            int x = curr[i] & 0xFF;
            // a and c are 0 for the first pixel of a row, which has no left neighbour.
            int a = i >= bpp ? curr[i - bpp] & 0xFF : 0;
            int b = prior[i] & 0xFF;
            int c = i >= bpp ? prior[i - bpp] & 0xFF : 0;
            int predicted;
            switch (type) {
                case 1:
                    predicted = a;
                    break;
                case 2:
                    predicted = b;
                    break;
                case 3:
                    predicted = (a + b) / 2;
                    break;
                case 4: {
                    int p = a + b - c;
                    int pa = Math.abs(p - a);
                    int pb = Math.abs(p - b);
                    int pc = Math.abs(p - c);
                    // Ties go to a, then b. Example: a 10, b 20, c 15 give p 15, pa 5, pb 5, pc 0,
                    // so c is chosen.
                    predicted = (pa <= pb && pa <= pc) ? a : (pb <= pc ? b : c);
                    break;
                }
                default:
                    predicted = 0;
                    break;
            }
            // The byte cast wraps the difference mod 256: x 5 minus 10 stores 0xFB.
            dst[i] = (byte) (x - predicted);
        }
    }
}
