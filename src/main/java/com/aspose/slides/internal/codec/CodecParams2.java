/*
 * Holds parameters for a codec step as plain fields with accessors, plus normalize, which rescales
 * two byte arrays. normalize reads count, alpha, beta, inputA and inputB, and it writes bias,
 * scale, outputA and outputB, so those inputs must be set first.
 */
package com.aspose.slides.internal.codec;

public class CodecParams2 {
    private int alpha;
    private int beta;
    private int gamma;
    private int count;
    private int offset;
    private int shift;
    private int mode;
    private ProgressState table;
    /**
     * Nothing in the class assigns flags, so getFlags returns 0.
     */
    private int flags = 0;
    private byte[] inputA;

    public final int getAlpha() {
        return alpha;
    }

    public final void setAlpha(int value) {
        alpha = value;
    }

    public final int getBeta() {
        return beta;
    }

    public final void setBeta(int value) {
        beta = value;
    }

    public final int getGamma() {
        return gamma;
    }

    public final void setGamma(int value) {
        gamma = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final int getShift() {
        return shift;
    }

    public final void setShift(int value) {
        shift = value;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        mode = value;
    }

    public final ProgressState getTable() {
        return table;
    }

    public final void setTable(ProgressState value) {
        table = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final byte[] getInputA() {
        return inputA;
    }

    public final void setInputA(byte[] value) {
        inputA = value;
    }
    private byte[] inputB;

    public final byte[] getInputB() {
        return inputB;
    }

    public final void setInputB(byte[] value) {
        inputB = value;
    }

    private byte bias;

    public final byte getBias() {
        return bias;
    }

    public final void setBias(byte value) {
        bias = value;
    }
    public byte scale;

    public final byte getScale() {
        return scale;
    }

    public final void setScale(byte value) {
        scale = value;
    }
    private int[] outputA;

    public final int[] getOutputA() {
        return outputA;
    }

    public final void setOutputA(int[] value) {
        outputA = value;
    }
    private int[] outputB;

    public final int[] getOutputB() {
        return outputB;
    }

    public final void setOutputB(int[] value) {
        outputB = value;
    }

    /**
     * Scales each unsigned byte by the maximum of its own array: outputA[i] is inputA[i] * alpha
     * divided by maxA through BitMath.ceilDiv, and B works the same way with beta, so the largest
     * entry maps to exactly alpha or beta; with maxA 200 and alpha 255, an input of 200 maps to
     * 255. Both inputs need at least count bytes.
     */
    public final void normalize() {
        int maxA = 0;
        int maxB = 0;

        for (int i = 0; i < getCount(); i++) {
            if ((getInputA()[i] & 0xFF) > maxA) {
                maxA = (getInputA()[i] & 0xFF);
            }

            if ((getInputB()[i] & 0xFF) > maxB) {
                maxB = (getInputB()[i] & 0xFF);
            }
        }

        // The maxima are stored as signed bytes, so a maximum of 200 reads back from getBias as
        // -56; mask it with 0xFF to recover the value.
        setBias((byte) maxA);
        setScale((byte) maxB);

        // New output arrays are allocated on every call and replace any arrays set earlier.
        setOutputA(new int[getCount()]);
        setOutputB(new int[getCount()]);

        for (int i = 0; i < getCount(); i++) {
            getOutputA()[i] = com.aspose.slides.internal.common.BitMath.ceilDiv(((getInputA()[i] & 0xFF) * getAlpha()),
                    maxA);
            getOutputB()[i] = com.aspose.slides.internal.common.BitMath.ceilDiv(((getInputB()[i] & 0xFF) * getBeta()),
                    maxB);
        }
    }
}
