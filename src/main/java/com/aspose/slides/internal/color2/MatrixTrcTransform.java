/*
 * Converts between three device channels and the PCS using a 3×3 matrix built from three colorant
 * tags, plus one tone curve per channel. prepare must run before transform. It requires the header
 * PCS to be 1482250784, fills the matrix column by column, and in the reverse direction loads the
 * curves through getLookupTable and inverts the matrix in place. Forward, each channel goes
 * through its curve, the matrix and s15.16 scaling; reverse undoes these steps in the opposite
 * order, clamping each matrix result to 0..1 before its curve.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Transforms pixels using RGB color channel matrix
class MatrixTrcTransform extends ColorTransform
{
    /**
     * Row-major: matrix[0..2] weight the channels into the first output, matrix[3..5] into the
     * second and matrix[6..8] into the third.
     */
    private float[] matrix = new float[9];
    private ToneCurve[] curves = new ToneCurve[3];

    @Override
    public void prepare()
    {
        // Matrices are only used with XYZ PCS
        if (getProfile().getHeader().pcs != 1482250784)
        {
            throw new InvalidSignatureException();
        }
        super.prepare();

        // Load matrix values
        this.loadMatrixRow(1918392666, (byte)0, (byte)3, (byte)6);
        this.loadMatrixRow(1733843290, (byte)1, (byte)4, (byte)7);
        this.loadMatrixRow(1649957210, (byte)2, (byte)5, (byte)8);

        // Load the tone curves; the reverse direction also inverts the matrix
        if (this.isForward())
        {
            this.curves[0] = this.getCurve(1918128707);
            this.curves[1] = this.getCurve(1733579331);
            this.curves[2] = this.getCurve(1649693251);
        }
        else
        {
            this.curves[0] = this.getLookupTable(1918128707);
            this.curves[1] = this.getLookupTable(1733579331);
            this.curves[2] = this.getLookupTable(1649693251);
            // Inversion runs only after all three columns are loaded; a singular matrix raises
            // CorruptDataException.
            if (!IccUtils.invert3x3(this.matrix))
            {
                throw new CorruptDataException();
            }
        }

        // Pre-calculate the curve tables
        this.curves[0].prepare();
        this.curves[1].prepare();
        this.curves[2].prepare();
    }

    private void loadMatrixRow(int tagSignature, byte i0, byte i1, byte i2)
    {
        // A missing tag aborts preparation with MissingEntryException.
        XyzTag colorant = (XyzTag) this.getProfile().findTag(tagSignature);
        if (colorant == null)
        {
            throw new MissingEntryException();
        }
        this.matrix[TypeCasts.toInt32(i0, 6)] = colorant.getXyz().x;
        this.matrix[TypeCasts.toInt32(i1, 6)] = colorant.getXyz().y;
        this.matrix[TypeCasts.toInt32(i2, 6)] = colorant.getXyz().z;
    }

    @Override
    public void transform(float[] values)
    {
        this.applyInverse(values);
        if (this.isForward())
        {
            float d0 = this.curves[0].evaluate(values[0]);
            float d1 = this.curves[1].evaluate(values[1]);
            float d2 = this.curves[2].evaluate(values[2]);
            // Example: with inputs (1,1,1), identity curves and matrix rows that each sum to 1,
            // every output is 32768/65535 ≈ 0.50001.
            values[0] = LabXyzConverter.toS15Fixed16(this.matrix[0] * d0 + this.matrix[1] * d1 + this.matrix[2] * d2);
            values[1] = LabXyzConverter.toS15Fixed16(this.matrix[3] * d0 + this.matrix[4] * d1 + this.matrix[5] * d2);
            values[2] = LabXyzConverter.toS15Fixed16(this.matrix[6] * d0 + this.matrix[7] * d1 + this.matrix[8] * d2);
        }
        else
        {
            // The reverse path removes the s15.16 scaling first, because the inverted matrix works
            // on unscaled values.
            float xc = LabXyzConverter.fromS15Fixed16(values[0]);
            float yc = LabXyzConverter.fromS15Fixed16(values[1]);
            float zc = LabXyzConverter.fromS15Fixed16(values[2]);
            values[0] = this.curves[0].evaluate(IccUtils.clamp01(this.matrix[0] * xc + this.matrix[1] * yc + this.matrix[2] * zc));
            values[1] = this.curves[1].evaluate(IccUtils.clamp01(this.matrix[3] * xc + this.matrix[4] * yc + this.matrix[5] * zc));
            values[2] = this.curves[2].evaluate(IccUtils.clamp01(this.matrix[6] * xc + this.matrix[7] * yc + this.matrix[8] * zc));
        }
        this.applyForward(values);
    }


}
