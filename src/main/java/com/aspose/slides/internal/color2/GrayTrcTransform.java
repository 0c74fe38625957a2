/*
 * Maps one gray channel to three PCS components and back, using one tone curve read from tag
 * 1800688195 and a fixed white point. prepare must run before transform: it picks the curve for
 * the direction, drops it if it is an identity, and encodes the white point to suit the profile's
 * PCS.
 */
package com.aspose.slides.internal.color2;

// Applies transformation between gray scale and XYZ with the illuminant
class GrayTrcTransform extends ColorTransform
{
    private ToneCurve curve = null;
    private float[] whitePoint = new float[] { 0.9642f, 1.0f, 0.8249f };

    @Override
    public void prepare()
    {
        super.prepare();

        if (this.isForward())
        {
            this.curve = this.getCurve(1800688195);
        }
        else
        {
            this.curve = this.getLookupTable(1800688195);
        }
        this.curve.prepare();
        // An identity curve is dropped so transform can skip evaluating it.
        if (this.curve.isIdentity())
        {
            this.curve = null;
        }
        // Encode the white point for the PCS
        LabXyzConverter.encodeAllS15(this.whitePoint);
        if (this.getProfile().getHeader().pcs == 1281450528)
        {
            LabXyzConverter.convertXyzToLab(this.whitePoint, false);
        }
    }

    @Override
    public void transform(float[] values)
    {
        this.applyInverse(values);
        if (this.isForward())
        {
            float center = values[0];
            if (this.curve != null)
            {
                center = this.curve.evaluate(center);
            }
            // Forward: a gray value g becomes (g·w0, g·w1, g·w2) using the white point as encoded
            // in prepare.
            values[0] = center * this.whitePoint[0];
            values[1] = center * this.whitePoint[1];
            values[2] = center * this.whitePoint[2];
        }
        else
        {
            // Reverse: for PCS 1281450528 the first component is divided by the first white
            // component; otherwise the second component is divided by the second.
            if (this.getProfile().getHeader().pcs == 1281450528)
            {
                values[0] /= this.whitePoint[0];
            }
            else
            {
                values[0] = values[1] / this.whitePoint[1];
            }
            if (this.curve != null)
            {
                values[0] = this.curve.evaluate(values[0]);
            }
        }
        this.applyForward(values);
    }


}
