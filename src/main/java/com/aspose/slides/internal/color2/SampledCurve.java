/*
 * Models a tone curve stored as sampled points, loaded from a 'curv' tag. evaluate first clamps
 * the input to 0..1. Depending on how many samples the curve holds, it then interpolates linearly
 * between them, applies a gamma, or passes the input through.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class SampledCurve extends ToneCurve {
    /**
     * The tag type signature read by load, 'curv' (1668641398) for a valid curve.
     */
    private int signature;
    private long reserved;
    /**
     * The curve samples scaled to 0..1; one value alone is a gamma in u8Fixed8 form (value * 65535
     * / 256), none is the identity.
     */
    private float[] values = new float[0];

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] value) {
        values = value;
    }

    public SampledCurve() {}

    @Override
    public void load(IccDataReader reader) {
        // The reads must stay in this order: the signature, which is checked before anything else,
        // a reserved word, the sample count, then that many 16-bit samples.
        signature = TypeCasts.toInt(reader.readUInt32(), 10);
        checkHeader();
        reserved = reader.readUInt32();
        values = reader.readUInt16Floats(TypeCasts.toInt(reader.readUInt32(), 10));
    }

    @Override
    protected void checkHeader() {
        // tag type signature 'curv'
        if (signature != 1668641398) {
            throw new InvalidProfileException();
        }
    }

    @Override
    public boolean isIdentity() {
        if (getValues().length == 0) {
            return true;
        } else if (getValues().length == 1) {
            // The stored value is rescaled to the gamma itself, which must equal 1 for the curve
            // to be an identity.
            return IccUtils.isOne(values[0] * 65535f / 256f);
        } else {
            int last = values.length - 1;
            for (int i = 0; i < values.length; i++) {
                // Each sample must lie within 1E-07 of the straight line i/last.
                if (SystemMath.abs(values[i] - ((float) i / last)) > 1E-07f) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public float evaluate(float x) {
        if (x < 0d) {
            x = 0f;
        }
        if (x > 1d) {
            x = 1f;
        }
        if (values.length == 0) {
            return x;
        } else if (values.length == 1) {
            // a single entry holds the gamma as an 8.8 fixed-point number
            return (float) SystemMath.pow(x, (float) (values[0] * 65535d / 256d));
        } else {
            int last = values.length - 1;
            // With samples {0, 0.25, 1} and x = 0.75, x*last is 1.5, so idx is 1 and frac is 0.5,
            // giving 0.25 + 0.75*0.5 = 0.625.
            int idx = TypeCasts.toInt(x * last, 13);

            if (idx != last) {
                float frac = x * last - idx;
                float lo = values[idx];
                float value = lo + (values[idx + 1] - lo) * frac;
                if (value > 1f) {
                    value = 1f;
                }
                return value;
            } else {
                // x = 1 gives idx equal to last, which has no next sample, so that sample is
                // returned directly.
                return values[idx];
            }
        }
    }
}
