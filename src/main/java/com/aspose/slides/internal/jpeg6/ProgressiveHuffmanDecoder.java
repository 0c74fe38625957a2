/*
 * Decodes the four kinds of progressive JPEG scan into blocks of shorts: DC first, AC first, DC
 * refinement and AC refinement. initTables must run for each scan. It sizes per-component state,
 * marks in the frame's coefficient-bit table which coefficients this scan covers and at which low
 * bit, resets DC predictors, picks the mode, loads tables, and clears the end-of-band run and bit
 * buffer. decodeBlock then sends each block to the mode's routine. Every routine reads a restart
 * marker when the countdown reaches zero and lowers the countdown once per call.
 */
package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.jpeg4.ZigZag;

public class ProgressiveHuffmanDecoder extends HuffmanDecoderBase {
    /**
     * Four DC table slots indexed by a component's vertical factor read as an unsigned byte.
     */
    private final HuffmanTable[] huffmanTables = new HuffmanTable[4];

    /**
     * Single AC table for the scan; when several components are listed, the last one's table is
     * kept.
     */
    private HuffmanTable acTable;

    private int mode;

    /**
     * Blocks left before the next restart marker; consulted only when the frame's restart interval
     * is nonzero.
     */
    private int restartCountdown;

    /**
     * Number of further blocks in the current end-of-band run; it carries across calls so one
     * symbol can cover many blocks.
     */
    private int eobRun;

    private BitState bitState;

    public ProgressiveHuffmanDecoder(JpegFrame frame) {
        super(frame);
        this.bitState = new BitState();

        // Ten components by 64 coefficients, each -1 until a scan covers it. ensureCapacity
        // replaces the table when larger component ids appear.
        int[][] coefficientsForDecode = new int[10][];
        for (int i = 0; i < coefficientsForDecode.length; i++) {
            coefficientsForDecode[i] = new int[64];
            for (int j = 0; j < coefficientsForDecode[i].length; j++) {
                coefficientsForDecode[i][j] = -1;
            }
        }
        this.frame.setCoefficientBits(coefficientsForDecode);
    }

    /**
     * Decodes the first AC pass of one block into jpegData[0]. Returns 1 when symbols were read,
     * and 0 when the block falls inside a pending end-of-band run. Returns -1 when a symbol or its
     * bits cannot be read, or a run passes the spectral end.
     */
    public final int decodeAcFirst(short[][] jpegData) {
        if ((getFrame().getRestartInterval() != 0) && (restartCountdown == 0)) {
            readRestartMarker();
        }

        boolean failed = false;
        int decoded = 0;
        if (eobRun <= 0) {
            int k = (frame.getScan().spectralStart & 255);
            int end = (frame.getScan().spectralEnd & 255);
            short[] huffmanData = jpegData[0];
            int successiveShift = frame.getScan().getApproxLow();

            while (k <= end) {
                int s = 0;
                {
                    int[] sWrapper = new int[]{s};
                    BitState[] bitStateWrapper = new BitState[]{bitState};
                    failed = !decodeSymbol(acTable, sWrapper, bitStateWrapper);
                    s = sWrapper[0];
                    bitStateWrapper[0].copyTo(bitState);
                }
                if (failed) {
                    return -1;
                }

                // Each symbol packs a zero run in its high nibble and a size category in its low
                // nibble; e.g. 0x23 skips 2 zeros and reads 3 extra bits.
                int r = s >> 4;
                s &= 15;

                if (s != 0) {
                    k += r;
                    if (k > end || k >= ZigZag.order().length) {
                        return -1;
                    }

                    {
                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        failed = !ensureBits(s, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                    }
                    if (failed) {
                        return -1;
                    }

                    int bits;
                    {
                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        bits = receiveBits(s, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                    }
                    // The value is scaled by approxLow so later refinement passes can add the
                    // lower bits.
                    bits = extend(bits, s) << successiveShift;
                    huffmanData[ZigZag.order()[k]] = (short) bits;
                } else {
                    if (r != 15) {
                        // The end-of-band run is 2^r plus r extra bits. For example, r = 2 with
                        // bits 01 gives 5, counting this block, so 4 later blocks are skipped.
                        eobRun = 1 << r;

                        if (r != 0) {
                            {
                                BitState[] bitStateWrapper = new BitState[]{bitState};
                                failed = !ensureBits(r, bitStateWrapper);
                                bitStateWrapper[0].copyTo(bitState);
                            }
                            if (failed) {
                                return -1;
                            }

                            BitState[] bitStateWrapper = new BitState[]{bitState};
                            int rBits = receiveBits(r, bitStateWrapper);
                            bitStateWrapper[0].copyTo(bitState);
                            eobRun += rBits;
                        }

                        // The current block uses one count of the run.
                        eobRun--;

                        break;
                    }

                    // Run 15 with size 0 skips 16 zeros: 15 here plus the k++ below.
                    k += 15;
                }
                k++;
            }

            decoded = 1;
        } else {
            // A block inside an end-of-band run reads nothing and keeps whatever it already holds.
            eobRun--;
        }

        // The countdown falls for skipped blocks too, since each call is one block.
        restartCountdown--;
        return decoded;
    }

    // mode: 0 = DC first, 1 = AC first, 2 = DC refine, 3 = AC refine
    @Override
    public int decodeBlock(short[][] jpegData) {
        switch (mode) {
            case 0:
                return decodeDcFirst(jpegData);

            case 1:
                return decodeAcFirst(jpegData);

            case 2:
                return decodeDcRefine(jpegData);

            case 3:
                return decodeAcRefine(jpegData);
        }

        // Any other mode value is rejected.
        throw new ArgumentOutOfRangeException();
    }


    @Override
    public void initTables() {
        // Component ids may exceed the default sizes, so the per-component arrays are grown first.
        ensureCapacity(frame.getScan().componentIds);
        if (frame.getRestartInterval() > 0) {
            restartCountdown = frame.getRestartInterval();
        }

        // A spectral start of 0 means a DC scan; any other start is an AC band.
        boolean initializeDc = ((frame.getScan().spectralStart & 255) == 0);

        for (int i = 0; i < frame.getScan().componentIds.length; i = i + 1) {
            int color = frame.getScan().componentIds[i];
            for (int k = (frame.getScan().spectralStart & 255); k <= (frame.getScan().spectralEnd & 255); k = k + 1) {
                // Records approxLow for each coefficient of the band; entries outside the band
                // keep their earlier values.
                frame.getCoefficientBits()[color][k] = frame.getScan().getApproxLow();
            }

            this.dcPredictors[color] = 0;
        }

        // A high approximation bit of 0 marks a first pass; a nonzero value marks refinement.
        if (frame.getScan().getApproxHigh() == 0) {
            mode = initializeDc ? 0 : 1;
        } else {
            mode = initializeDc ? 2 : 3;
        }

        int componentIndex = 0;
        while (componentIndex < frame.getScan().getComponentCount()) {
            int colorComponent = frame.getScan().getComponentIndices()[componentIndex];
            JpegComponent component = frame.getFrameHeader().getComponents()[colorComponent];
            if (initializeDc) {
                // DC refinement reads raw bits only, so it loads no table. Slots of 4 or more stay
                // empty, and decodeDcFirst then returns -1.
                if (frame.getScan().getApproxHigh() == 0
                        && (component.getVerticalFactor() & 255) < huffmanTables.length) {
                    huffmanTables[component.getVerticalFactor() & 255] = frame.getHuffmanTables()
                            .get_Item(component.getVerticalFactor() & 255);
                }
            } else {
                // The key 16 | id selects the AC-class table in the style of a JPEG DHT class/id
                // byte, here with the component's horizontal factor as id.
                acTable = frame.getHuffmanTables().get_Item(16 | (component.getHorizontalFactor() & 255));
            }
            componentIndex = componentIndex + 1;
        }

        // A new scan starts with no pending run and an empty bit buffer.
        eobRun = 0;
        bitState = new BitState();
    }

    /**
     * Adds one lower bit at position approxLow to the coefficients of the band in jpegData[0].
     * Nonzero coefficients each take a correction bit, and zero coefficients are counted against
     * each symbol's run. A newly significant coefficient of ±2^approxLow goes in the first zero
     * left after the run. Returns 1, or -1 when bits are missing or the position passes the band.
     */
    public final int decodeAcRefine(short[][] jpegData) {
        boolean result;
        // With approxLow = 1, positive is 2 and negative is -2.
        int positive = 1 << frame.getScan().getApproxLow();
        int negative = -1 << frame.getScan().getApproxLow();

        if ((getFrame().getRestartInterval() != 0) && (restartCountdown == 0)) {
            readRestartMarker();
        }

        int k = (frame.getScan().spectralStart & 255);
        int end = (frame.getScan().spectralEnd & 255);
        short[] huffmanData = jpegData[0];
        int previousIndex = k;

        if (eobRun == 0) {
            while (k <= end) {
                int s = 0;
                {
                    int[] sWrapper = new int[]{s};
                    BitState[] bitStateWrapper = new BitState[]{bitState};
                    result = decodeSymbol(acTable, sWrapper, bitStateWrapper);
                    s = sWrapper[0];
                    bitStateWrapper[0].copyTo(bitState);
                }
                if (!result) {
                    return -1;
                }

                int r = s >> 4;
                s = s & 15;

                if (s != 0) {
                    {
                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        result = ensureBits(1, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                    }
                    if (!result) {
                        return -1;
                    }

                    int extra;
                    {
                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        extra = receiveBits(1, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                    }
                    // Only a sign bit follows a nonzero size; the new value is ±2^approxLow
                    // whatever the size's value.
                    s = extra != 0 ? positive : negative;
                } else {
                    if (r != 15) {
                        // End-of-band run as in decodeAcFirst. It is not decremented here, because
                        // the pass below both finishes this block and lowers the run.
                        eobRun = 1 << r;
                        if (r != 0) {
                            {
                                BitState[] bitStateWrapper = new BitState[]{bitState};
                                result = ensureBits(r, bitStateWrapper);
                                bitStateWrapper[0].copyTo(bitState);
                            }
                            if (!result) {
                                return -1;
                            }

                            BitState[] bitStateWrapper = new BitState[]{bitState};
                            int extra = receiveBits(r, bitStateWrapper);
                            bitStateWrapper[0].copyTo(bitState);
                            eobRun += extra;
                        }
                        break;
                    }
                }

                // Walks the band: nonzero entries take a correction bit without using the run, and
                // zeros lower r. The loop stops on the zero where r goes below 0.
                do {
                    int pos = ZigZag.order()[k];
                    short oldCoef = huffmanData[pos];
                    if (oldCoef != 0) {
                        {
                            BitState[] bitStateWrapper = new BitState[]{bitState};
                            result = ensureBits(1, bitStateWrapper);
                            bitStateWrapper[0].copyTo(bitState);
                        }
                        if (!result) {
                            return -1;
                        }

                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        int bit = receiveBits(1, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                        // The bit applies only when that bit is still clear, moving the value away
                        // from zero. With approxLow = 1, 4 becomes 6 and -4 becomes -6.
                        if ((bit != 0) && ((oldCoef & positive) == 0)) {
                            if (oldCoef >= 0) {
                                huffmanData[pos] += (short) positive;
                            } else {
                                huffmanData[pos] += (short) negative;
                            }
                        }
                    } else {
                        r--;
                        if (r < 0) {
                            break;
                        }
                    }

                    k++;
                } while (k <= end);

                if (s != 0) {
                    // The new coefficient must land inside the band and inside the zigzag table.
                    if (k > end || k >= ZigZag.order().length) {
                        return -1;
                    }
                    int pos = ZigZag.order()[k];
                    huffmanData[pos] = (short) s;
                }

                k++;
                // Marks where the correction pass for an end-of-band run resumes.
                previousIndex = k;
            }
        }

        // Reached after an end-of-band symbol or with a run pending from earlier blocks. Remaining
        // nonzero coefficients of the band still take correction bits, then one block is taken off
        // the run.
        if (eobRun > 0) {
            k = previousIndex;
            while (k <= end) {
                int pos = ZigZag.order()[k];
                short oldCoef = huffmanData[pos];
                if (oldCoef != 0) {
                    {
                        BitState[] bitStateWrapper = new BitState[]{bitState};
                        result = ensureBits(1, bitStateWrapper);
                        bitStateWrapper[0].copyTo(bitState);
                    }
                    if (!result) {
                        return -1;
                    }

                    BitState[] bitStateWrapper = new BitState[]{bitState};
                    int bit = receiveBits(1, bitStateWrapper);
                    bitStateWrapper[0].copyTo(bitState);
                    if ((bit != 0) && ((oldCoef & positive) == 0)) {
                        if (oldCoef >= 0) {
                            huffmanData[pos] += (short) positive;
                        } else {
                            huffmanData[pos] += (short) negative;
                        }
                    }
                }

                k++;
            }

            eobRun--;
        }

        restartCountdown--;
        return 1;
    }

    /**
     * Adds one bit at position approxLow to the DC value of each scan component's block, using one
     * raw bit per component and no Huffman symbol. Returns the component count, or -1 when a bit
     * cannot be read.
     */
    public final int decodeDcRefine(short[][] jpegData) {
        boolean result;
        if ((getFrame().getRestartInterval() != 0) && (restartCountdown == 0)) {
            readRestartMarker();
        }

        int count = frame.getScan().getComponentCount();
        int shift = frame.getScan().getApproxLow();
        int index = 0;

        while (index < count) {
            {
                BitState[] bitStateWrapper = new BitState[]{bitState};
                result = ensureBits(1, bitStateWrapper);
                bitStateWrapper[0].copyTo(bitState);
            }
            if (!result) {
                return -1;
            }

            BitState[] bitStateWrapper = new BitState[]{bitState};
            int bit = receiveBits(1, bitStateWrapper);
            bitStateWrapper[0].copyTo(bitState);
            if (bit != 0) {
                // OR sets the bit, so a value that already has it stays unchanged.
                jpegData[index][0] |= (short) (1 << shift);
            }

            index = index + 1;
        }

        restartCountdown--;
        return count;
    }

    /**
     * Decodes the DC difference of each scan component, adds the component's predictor, and stores
     * the sum shifted left by approxLow in jpegData[index][0]. Example: predictor 10, difference
     * -3 and approxLow 1 give 7, which becomes the new predictor, and 14 is stored. Returns the
     * component count, or -1 for a slot out of range or missing bits.
     */
    private int decodeDcFirst(short[][] jpegData) {
        boolean result;
        if ((getFrame().getRestartInterval() != 0) && (restartCountdown == 0)) {
            readRestartMarker();
        }

        int count = frame.getScan().getComponentCount();
        int index = 0;
        while (index < count) {
            int color = frame.getScan().getComponentIndices()[index];
            int s = 0;
            int tableIndex = frame.getFrameHeader().getComponents()[color].getVerticalFactor() & 255;
            if (tableIndex >= huffmanTables.length) {
                return -1;
            }

            {
                int[] sWrapper = new int[]{s};
                BitState[] bitStateWrapper = new BitState[]{bitState};
                // Here result holds the failure flag, so true means decoding failed.
                result = !decodeSymbol(huffmanTables[tableIndex],
                        sWrapper, bitStateWrapper);
                s = sWrapper[0];
                bitStateWrapper[0].copyTo(bitState);
            }

            if (result) {
                return -1;
            }

            if (s != 0) {
                {
                    BitState[] bitStateWrapper = new BitState[]{bitState};
                    result = !ensureBits(s, bitStateWrapper);
                    bitStateWrapper[0].copyTo(bitState);
                }
                if (result) {
                    return -1;
                }

                BitState[] bitStateWrapper = new BitState[]{bitState};
                int bits = receiveBits(s, bitStateWrapper);
                bitStateWrapper[0].copyTo(bitState);
                s = extend(bits, s);
            }

            s += dcPredictors[color];
            dcPredictors[color] = s;

            // The predictor keeps the unshifted value; only the stored coefficient is scaled.
            jpegData[index][0] = (short) (s << frame.getScan().getApproxLow());
            index = index + 1;
        }

        restartCountdown--;
        return count;
    }

    /**
     * Restarts the countdown, then reads a marker. Bytes 0xD0 to 0xD7 are the JPEG restart
     * markers, after which the predictors and the end-of-band run start over; any other marker
     * throws.
     */
    private void readRestartMarker() {
        restartCountdown = frame.getRestartInterval();
        byte marker = source.readMarker();
        if ((marker & 255) >= 208 && (marker & 255) <= 215) {
            int n = 0;
            while (n < dcPredictors.length) {
                dcPredictors[n] = 0;
                n = n + 1;
            }

            eobRun = 0;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Invalid jpeg marker");
        }
    }

    /**
     * Replaces the coefficient-bit table with length rows of 64 entries set to -1, discarding
     * earlier contents.
     */
    private void allocateTables(int length) {
        int[][] coefficientsForDecode = new int[length][0];
        int i = 0;
        while (i < length) {
            coefficientsForDecode[i] = new int[64];
            int j = 0;
            while (j < 64) {
                coefficientsForDecode[i][j] = -1;
                j = j + 1;
            }
            i = i + 1;
        }
        this.frame.setCoefficientBits(coefficientsForDecode);
    }


    /**
     * Grows the coefficient-bit table and the predictor array so the largest id in array can index
     * them; neither one shrinks.
     */
    private void ensureCapacity(int[] array) {
        int max = findMax(array);
        if (this.frame.getCoefficientBits().length < max + 1) {
            this.allocateTables(max + 1);
        }

        if (this.dcPredictors.length < max + 1) {
            this.dcPredictors = new int[max + 1];
        }
    }

    /**
     * Returns 0 for an empty array or one with no positive id.
     */
    private int findMax(int[] array) {
        int max = 0;
        for (int elem : array) {
            if (elem > max) {
                max = elem;
            }
        }

        return max;
    }
}
