/*
 * Converts between three device channels and an XYZ PCS, using three colorant tags as matrix
 * columns and three tone curves. prepare() rejects any other PCS, fills the 3x3 matrix and loads
 * the curves; going forward, it also inverts the matrix. transform() applies curves and then the
 * matrix when inverse, or the matrix and then curves otherwise, converting PCS values through
 * LabAdapter's fixed-encoding helpers.
 */
package com.aspose.slides.internal.color3;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.colortransform.LabAdapter;
import com.aspose.slides.internal.iccexceptions.InvalidProfileException;
import com.aspose.slides.internal.iccexceptions.TagNotFoundException;
import com.aspose.slides.internal.iccexceptions.UnsupportedPcsException;
import com.aspose.slides.internal.icctags.CurveTag;
import com.aspose.slides.internal.icctags.XyzTag;

class MatrixColorTransform extends ColorTransform {
    private float[] matrix = new float[9];
    private final CurveTag[] curves = new CurveTag[3];

    @Override
    public void prepare() {
        // only an XYZ PCS is supported
        if (getColorSpace().getHeader().pcs != 1482250784L) {
            throw new UnsupportedPcsException();
        }
        // Runs only after the PCS check, so a rejected profile sets no scaling.
        super.prepare();
        // 'rXYZ', 'gXYZ', 'bXYZ' colorant tags
        setMatrixRow(1918392666, (byte) 0, (byte) 3, (byte) 6);
        setMatrixRow(1733843290, (byte) 1, (byte) 4, (byte) 7);
        setMatrixRow(1649957210, (byte) 2, (byte) 5, (byte) 8);
        // 'rTRC', 'gTRC', 'bTRC' tone curves
        if (isInverse()) {
            curves[0] = getCurve(1918128707);
            curves[1] = getCurve(1733579331);
            curves[2] = getCurve(1649693251);
        } else {
            // Going forward, sampled 2048-entry tables are used in place of the profile curves.
            curves[0] = buildLookupTable(1918128707);
            curves[1] = buildLookupTable(1733579331);
            curves[2] = buildLookupTable(1649693251);
            // The matrix is inverted in place, and a false result makes the profile invalid.
            if (!ColorMath.invertMatrix3x3(matrix)) {
                throw new InvalidProfileException();
            }
        }
        // Resets the curves before transform() evaluates them.
        curves[0].reset();
        curves[1].reset();
        curves[2].reset();
    }

    @Override
    public void transform(float[] values) {
        applyBefore(values);
        if (isInverse()) {
            float x = curves[0].evaluate(values[0]);
            float y = curves[1].evaluate(values[1]);
            float z = curves[2].evaluate(values[2]);
            // Row i of the matrix dotted with the curved channels gives PCS component i.
            values[0] = LabAdapter.toPcsFixed(matrix[0] * x + matrix[1] * y + matrix[2] * z);
            values[1] = LabAdapter.toPcsFixed(matrix[3] * x + matrix[4] * y + matrix[5] * z);
            values[2] = LabAdapter.toPcsFixed(matrix[6] * x + matrix[7] * y + matrix[8] * z);
        } else {
            float x = LabAdapter.fromPcsFixed(values[0]);
            float y = LabAdapter.fromPcsFixed(values[1]);
            float z = LabAdapter.fromPcsFixed(values[2]);
            // The matrix result is clamped by clampUnit before the curve lookup.
            values[0] = curves[0].evaluate(ColorMath.clampUnit(matrix[0] * x + matrix[1] * y + matrix[2] * z));
            values[1] = curves[1].evaluate(ColorMath.clampUnit(matrix[3] * x + matrix[4] * y + matrix[5] * z));
            values[2] = curves[2].evaluate(ColorMath.clampUnit(matrix[6] * x + matrix[7] * y + matrix[8] * z));
        }
        applyAfter(values);
    }

    private void setMatrixRow(int tagSignature, byte r0, byte r1, byte r2) {
        // A tag of another type fails the cast with ClassCastException; a missing tag throws
        // TagNotFoundException.
        XyzTag tag = (XyzTag) getColorSpace().findTag(tagSignature);
        if (tag == null) {
            throw new TagNotFoundException();
        }
        // Masking the byte indices reads them as 0..255, so each one stays a plain array index.
        matrix[r0 & 0xff] = tag.getXyz().X;
        matrix[r1 & 0xff] = tag.getXyz().Y;
        matrix[r2 & 0xff] = tag.getXyz().Z;
    }
}
