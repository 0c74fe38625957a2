/*
 * Holds a multidimensional colour lookup table read from ICC profile data and maps input values
 * through it by trilinear interpolation. read takes the grid size and sample format, then
 * readTable loads gridPoints^inputChannels * outputChannels samples as floats. computeOffsets must
 * run before interpolate, which depends on the eight corner strides it fills in. interpolate then
 * writes the output channels into the same array it was given.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class ColorLut {
    protected byte[] reserved = null;
    protected byte inputChannels;
    protected byte outputChannels;
    protected byte gridPoints;
    protected byte format;

    /**
     * Samples laid out with the first input varying slowest and the output channel fastest; stays
     * null until readTable loads one of the two handled formats.
     */
    protected float[] table;
    /**
     * Index distances from a cell's origin to its eight corners, filled by computeOffsets; corner
     * k steps along the first input when bit 0 of k is set, the second when bit 1 is, and the
     * third when bit 2 is.
     */
    protected int[] cornerOffsets;

    public static ColorLut create(byte inputChannels, byte outputChannels, byte gridPoints, byte format) {
        return LutFactory.create(inputChannels, outputChannels, gridPoints, format);
    }

    public ColorLut(byte inputChannels, byte outputChannels, byte gridPoints, byte format) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridPoints = gridPoints;
        this.format = format;
        this.table = null;
        this.cornerOffsets = null;
    }

    public void read(IccDataReader reader) {
        // Only the first of the 16 grid-point bytes is kept, so every input dimension shares one
        // grid size.
        byte[] gridpoint = reader.readBytes(16);
        this.format = reader.readByte();
        this.reserved = reader.readBytes(3);
        this.gridPoints = gridpoint[0];
        readTable(reader);
    }

    public void readTable(IccDataReader reader) {
        // For example, 17 grid points, 3 inputs and 3 outputs give 17^3 * 3 = 14739 samples.
        int count =
                TypeCasts.toInt(SystemMath.pow(TypeCasts.toDouble(gridPoints, 6),
                                                 TypeCasts.toDouble(inputChannels, 6)),
                                  14) * TypeCasts.toInt(outputChannels, 6);
        // Format 1 reads one byte per sample and format 2 reads 16-bit samples; any other format
        // leaves table as it was.
        switch (format) {
            case 1:
                table = reader.readUnitBytes(count);
                break;
            case 2:
                table = reader.readUInt16Floats(count);
                break;
        }
    }

    /**
     * Reads the table values that follow in the data, as readTable does.
     */
    public void readLutTable(IccDataReader reader) {
        readTable(reader);
    }

    public void computeOffsets() {
        cornerOffsets = new int[8];
        cornerOffsets[0] = 0;
        // With 3 outputs and 17 grid points the strides are 867 for the first input, 51 for the
        // second and 3 for the third, so corners 3, 5, 6 and 7 sit at 918, 870, 54 and 921.
        cornerOffsets[1] = TypeCasts.toInt(outputChannels, 6) * TypeCasts.toInt(gridPoints, 6) * TypeCasts.toInt(gridPoints, 6);
        cornerOffsets[2] = TypeCasts.toInt(outputChannels, 6) * TypeCasts.toInt(gridPoints, 6);
        cornerOffsets[3] = cornerOffsets[1] + cornerOffsets[2];
        cornerOffsets[4] = TypeCasts.toInt(outputChannels, 6);
        cornerOffsets[5] = cornerOffsets[4] + cornerOffsets[1];
        cornerOffsets[6] = cornerOffsets[4] + cornerOffsets[2];
        cornerOffsets[7] = cornerOffsets[6] + cornerOffsets[1];
    }

    public void interpolate(float[] values) {
        // Inputs are clamped to 0..1 so the scaled positions stay inside the grid.
        for (int i = 0; i < TypeCasts.toInt(inputChannels, 6); i++) {
            values[i] = IccUtils.clamp01(values[i]);
        }

        byte last0 = (byte) (TypeCasts.toInt(gridPoints, 6) - 1);
        byte last1 = (byte) (TypeCasts.toInt(gridPoints, 6) - 1);
        byte last2 = (byte) (TypeCasts.toInt(gridPoints, 6) - 1);
        // Scaling by the last grid index turns each input into a grid position; with 17 points, an
        // input of 0.5 becomes 8.0, which is cell 8 with weight 0.
        float scaled0 = values[0] * TypeCasts.toFloat(last0, 6);
        float scaled1 = values[1] * TypeCasts.toFloat(last1, 6);
        float scaled2 = values[2] * TypeCasts.toFloat(last2, 6);
        int idx0 = TypeCasts.toInt(scaled0, 13);
        int idx1 = TypeCasts.toInt(scaled1, 13);
        int idx2 = TypeCasts.toInt(scaled2, 13);
        float rem0 = scaled0 - idx0;
        float rem1 = scaled1 - idx1;
        float rem2 = scaled2 - idx2;

        int[] cellBox0 = new int[] { idx0 };
        float[] remBox0 = new float[] { rem0 };
        adjustIndex(last0, cellBox0, remBox0);
        int cell0 = cellBox0[0];
        float w0 = remBox0[0];
        int[] cellBox1 = new int[] { idx1 };
        float[] remBox1 = new float[] { rem1 };
        adjustIndex(last1, cellBox1, remBox1);
        int cell1 = cellBox1[0];
        float w1 = remBox1[0];
        int[] cellBox2 = new int[] { idx2 };
        float[] remBox2 = new float[] { rem2 };
        adjustIndex(last2, cellBox2, remBox2);
        int cell2 = cellBox2[0];
        float w2 = remBox2[0];

        float nw2 = 1f - w2;
        float nw1 = 1f - w1;
        float nw0 = 1f - w0;


        // Table offset of the cell's origin corner; a corner stride and a channel index are added
        // to it for each sample.
        int base = cell0 * cornerOffsets[1] + cell1 * cornerOffsets[2] + cell2 * cornerOffsets[4];

        // trilinear weights of the eight cell corners
        float[] corner = new float[8];
        corner[0] = nw2 * nw1 * nw0;
        corner[1] = nw2 * nw1 * w0;
        corner[2] = nw2 * w1 * nw0;
        corner[3] = nw2 * w1 * w0;
        corner[4] = w2 * nw1 * nw0;
        corner[5] = w2 * nw1 * w0;
        corner[6] = w2 * w1 * nw0;
        corner[7] = w2 * w1 * w0;

        // Each output channel sums the eight corner samples times their weights; the inputs were
        // already copied into locals, so overwriting them in values does not affect later
        // channels.
        for (int ch = 0; ch < TypeCasts.toInt(outputChannels, 6); ch++) {
            double sum = 0d;
            for (int k = 0; k < 8; k++) {
                sum += (double) (table[base + cornerOffsets[k] + ch] * corner[k]);
            }
            values[ch] = IccUtils.clamp01((float) sum);
        }
    }

    // keeps the last grid point inside the last cell
    protected static void adjustIndex(byte last, int[] index, float[] remainder) {
        // An input of exactly 1 lands on the last grid point, which has no next point; stepping
        // back one cell with weight 1 gives the same value while keeping the upper corner in
        // range, so with 17 points index 16 becomes cell 15 with weight 1.
        if (index[0] == TypeCasts.toInt(Byte.valueOf(last), 6)) {
            index[0]--;
            remainder[0] = 1f;
        }
    }
}
