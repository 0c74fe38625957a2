/*
 * Reads a tag with 8-bit lookup tables from the profile stream into the tables, matrix and lookup
 * grid held by ColorTransformBase, and later adjusts them in setCachedValues. read must take the
 * fields in exactly their stored order because the reader only moves forward: header, channel
 * counts, two single bytes, a 3x3 matrix, the first curve set, the grid, and the second curve set.
 * inputEntries, readTable and bytesPerValue are protected hooks that fix the 8-bit sizes used
 * here.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class Lut8Tag extends com.aspose.slides.internal.color2.ColorTransformBase {
    private byte gridPoints;
    private float[] matrix3;

    @Override
    public void read(com.aspose.slides.internal.color2.IccDataReader reader) {
        this.typeSignature = TypeCasts.toInt32(reader.readUInt32(), 10);
        this.checkSignature();
        this.tagReserved = reader.readUInt32();
        this.inChannels = reader.readByte();
        this.outChannels = reader.readByte();
        byte precision = reader.readByte();
        this.gridPoints = reader.readByte();
        // Nine s15 fixed values for a 3x3 matrix, kept in matrix3 until setCachedValues decides
        // whether to install it.
        this.matrix3 = reader.readS15Floats(9);
        // Both counts come from inputEntries, which here ignores the reader and returns 256, so
        // every curve in both sets holds 256 entries.
        int inputEntries = this.inputEntries(reader);
        int outputEntries = this.inputEntries(reader);
        // Curves before the grid fill the intermediate tables and those after it fill the input
        // tables; swapping these calls would misread the stream.
        this.readCurves(this.ensureIntermediateTables(), reader, inputEntries);
        // The first of the two single bytes read above is passed to ensureClut together with one
        // byte per value.
        this.ensureClut(precision, this.bytesPerValue()).readLutTable(reader);
        this.readCurves(this.ensureInputTables(), reader, outputEntries);
    }

    @Override
    protected void checkSignature() {
        if (this.typeSignature != 1835430961) {
            throw new CorruptDataException();
        }
    }

    private void readCurves(com.aspose.slides.internal.color2.ToneCurve[] curves, com.aspose.slides.internal.color2.IccDataReader reader, int numberOfPoints) {
        for(byte i = 0; TypeCasts.toInt32(i, 6) < curves.length; ++i) {
            // Each slot gets a fresh curve object, and its points are then replaced by the table
            // just read.
            curves[TypeCasts.toInt32(i, 6)] = (com.aspose.slides.internal.color2.ToneCurve)ProfileEntry.create(1668641398);
            curves[TypeCasts.toInt32(i, 6)].setTable(this.readTable(reader, numberOfPoints));
        }

    }

    @Override
    public void setCachedValues(int valuesSizeSignature, int outSpace) {
        // For this signature, and only while neither output tables nor a matrix exist, the
        // intermediate curves move to the output slot and matrix3 becomes the matrix; the guard
        // keeps a second call from moving the tables again.
        if (valuesSizeSignature == 1482250784) {
            if (this.outputTables == null && this.getMatrix() == null) {
                this.outputTables = this.intermediateTables;
                this.intermediateTables = null;
                this.ensureMatrix(this.matrix3);
            }
        } else {
            // For any other signature, matrix3 is overwritten in place with 1.5258789E-05 on the
            // diagonal and zeros elsewhere, but it is not installed here.
            this.matrix3[8] = this.matrix3[4] = this.matrix3[0] = 1.5258789E-05F;
            this.matrix3[7] = this.matrix3[6] = this.matrix3[5] = this.matrix3[3] = this.matrix3[2] = this.matrix3[1] = 0.0F;
        }

        super.setCachedValues(valuesSizeSignature, outSpace);
    }

    protected int inputEntries(com.aspose.slides.internal.color2.IccDataReader reader) {
        return 256;
    }

    protected float[] readTable(com.aspose.slides.internal.color2.IccDataReader reader, int numberOfPoints) {
        // Reads numberOfPoints single-byte entries through readUnitBytes and returns them as
        // floats.
        return reader.readUnitBytes(TypeCasts.toInt32(numberOfPoints, 8));
    }

    protected byte bytesPerValue() {
        return 1;
    }
}
