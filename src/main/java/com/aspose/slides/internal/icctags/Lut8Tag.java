/*
 * Reads an 8-bit lookup-table tag in one pass through the stream. The pass reads the channel
 * counts, CLUT grid size, a 3x3 matrix, input curves stored in curvesB, the CLUT values, and
 * output curves stored in curvesA. The channel counts must be read first, because the inherited
 * getters size their arrays from them on first use.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;

public class Lut8Tag extends LutTagBase {
    private float[] matrixValues;

    public Lut8Tag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        inputChannels = reader.readByte();
        outputChannels = reader.readByte();
        byte clutSize = reader.readByte();
        // Skips one padding byte so the matrix is read from the correct position.
        reader.readByte();
        matrixValues = reader.readFixed16Array(9);
        // Both tables use the count from getEntryCount, which is fixed at 256 here but can be
        // overridden.
        int nInputs = getEntryCount(reader);
        int nOutputs = getEntryCount(reader);
        readCurveSet(getCurvesB(), reader, nInputs);
        getClut(clutSize, getPrecision()).readClutValues(reader);
        readCurveSet(getCurvesA(), reader, nOutputs);
    }

    @Override
    public void setBounds(long fixed16Min, long fixed16Max) {
        // getMatrix builds the matrix only if none exists yet, so these values are used only when
        // no matrix was created earlier.
        getMatrix(matrixValues);
        super.setBounds(fixed16Min, fixed16Max);
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1835430961) {
            throw new InvalidTagTypeException();
        }
    }

    protected int getEntryCount(IccDataReader reader) {
        return 256;
    }

    protected float[] readCurve(IccDataReader reader, int nEntries) {
        // Only the low 16 bits of the count are passed to the reader.
        return reader.readNormalizedBytes(nEntries & '\uffff');
    }

    private void readCurveSet(ToneCurve[] targetCurves, IccDataReader reader, int nTableEntries) {
        for(byte i = 0; (i & 255) < targetCurves.length; ++i) {
            // Each curve is created from the same signature that CurveTag checks. Its params are
            // set directly from the table rather than through read, because this table has no
            // per-curve header.
            targetCurves[i & 255] = (ToneCurve)IccTag.create(1668641398);
            targetCurves[i & 255].setParams(readCurve(reader, nTableEntries));
        }

    }

    protected byte getPrecision() {
        return (byte)1;
    }
}
