/*
 * Converts between one gray channel and three PCS values using the profile's gray tone curve and a
 * reference white. prepare() loads the curve, drops it when it is an identity, and moves the
 * reference white into PCS encoding, then into Lab for a Lab PCS. transform() goes from gray to
 * PCS when inverse and from PCS to gray otherwise, with the base scaling around it.
 */
package com.aspose.slides.internal.color3;

import com.aspose.slides.internal.colortransform.LabAdapter;
import com.aspose.slides.internal.icctags.CurveTag;

class GrayColorTransform extends ColorTransform {
    private CurveTag curve = null;
    private final float[] referenceWhite = {0.9642F, 1.0F, 0.8249F};

    @Override
    public void prepare() {
        super.prepare();
        // 'kTRC' gray tone curve
        if (isInverse()) {
            curve = getCurve(1800688195);
        } else {
            // Going forward, the 2048-sample table built from the curve is used, not the curve
            // itself.
            curve = buildLookupTable(1800688195);
        }
        curve.reset();
        // An identity curve is dropped, so transform() skips evaluation.
        if (curve.isIdentity()) {
            curve = null;
        }
        // Adjusts referenceWhite in place, so the gray value scales into the same encoding as the
        // PCS values.
        LabAdapter.scaleToPcs(referenceWhite);
        if (getColorSpace().getHeader().pcs == 1281450528L) {
            LabAdapter.xyzToLabAdapted(referenceWhite, false, getWhitePoint());
        }
    }

    @Override
    public void transform(float[] values) {
        applyBefore(values);
        if (isInverse()) {
            float lightness = values[0];
            if (curve != null) {
                lightness = curve.evaluate(lightness);
            }
            values[0] = lightness * referenceWhite[0];
            values[1] = lightness * referenceWhite[1];
            values[2] = lightness * referenceWhite[2];
        } else {
            // A Lab PCS divides the first component, and XYZ divides the second (Y), by the
            // matching reference white entry.
            if (getColorSpace().getHeader().pcs == 1281450528L) {
                values[0] = values[0] / referenceWhite[0];
            } else {
                values[0] = values[1] / referenceWhite[1];
            }
            if (curve != null) {
                values[0] = curve.evaluate(values[0]);
            }
        }
        applyAfter(values);
    }
}
