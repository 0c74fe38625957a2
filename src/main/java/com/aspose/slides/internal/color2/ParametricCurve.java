/*
 * Holds a parametric tone curve. read loads a function type and the number of parameters that type
 * needs. evaluate clamps its input to [0,1] and applies the chosen piecewise power function.
 * isIdentity reports when the curve leaves values unchanged. Function types outside 0 to 4 store
 * no parameters and act as the identity in both isIdentity and evaluate.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class ParametricCurve extends ToneCurve {
    private int reserved;
    private int functionType;
    private float[] values;

    @Override
    public void read(IccDataReader reader) {
        this.typeSignature = TypeCasts.toInt32(reader.readUInt32(), 10);
        this.checkSignature();
        this.tagReserved = reader.readUInt32();
        this.functionType = reader.readUInt16();
        this.reserved = reader.readUInt16();
        // number of parameters stored for each function type
        int count;
        // Types 0 to 4 take 1, 3, 4, 5 and 7 parameters; any other type reads none, which leaves
        // values null.
        switch(this.functionType) {
            case 0:
                count = 1;
                break;
            case 1:
                count = 3;
                break;
            case 2:
                count = 4;
                break;
            case 3:
                count = 5;
                break;
            case 4:
                count = 7;
                break;
            default:
                count = 0;
                break;
        }

        if (TypeCasts.toUInt16(Integer.valueOf(count), 8) != 0) {
            this.values = reader.readS15Floats(TypeCasts.toInt32(count, 8));
        }

    }

    @Override
    protected void checkSignature() {
        if (this.typeSignature != 1885434465) {
            throw new CorruptDataException();
        }
    }

    @Override
    public boolean isIdentity() {
        // Only type 0 can be detected as identity, when its exponent lies within isOne's tolerance
        // of 1; types 1 to 4 report false whatever their parameters, and unknown types report
        // true, matching evaluate's default branch.
        switch(this.functionType) {
            case 0:
                return IccUtils.isOne(this.values[0]);
            case 1:
            case 2:
            case 3:
            case 4:
                return false;
            default:
                return true;
        }
    }

    @Override
    public float evaluate(float v) {
        // Input is clamped to [0,1] first, so an input of 1.4 is evaluated as 1.
        if ((double)v < 0.0) {
            v = 0.0F;
        }

        if ((double)v > 1.0) {
            v = 1.0F;
        }

        switch(this.functionType) {
            case 0:
                // For example, values[0]=2 and v=0.5 give 0.25.
                return (float)SystemMath.pow(v, (double)this.values[0]);
            case 1:
                // Below the break point -values[2]/values[1] the curve is 0; with values {1, 2,
                // -1} the break point is 0.5, so v=0.4 gives 0 and v=1 gives 1.
                if ((double)v >= (double)(-this.values[2] / this.values[1])) {
                    return (float)SystemMath.pow((double)(this.values[1] * v + this.values[2]), (double)this.values[0]);
                }

                return 0.0F;
            case 2:
                if ((double)v >= (double)(-this.values[2] / this.values[1])) {
                    return (float)SystemMath.pow((double)this.values[1] * (double)v + (double)this.values[2], (double)this.values[0]) + this.values[3];
                }

                // Type 2 adds values[3] to the power branch and returns values[3] alone below the
                // break point.
                return this.values[3];
            case 3:
                // Types 3 and 4 switch at values[4]; below it they are linear in v with slope
                // values[3], and type 4 adds values[6] there and values[5] on the power branch.
                if ((double)v >= (double)this.values[4]) {
                    return (float)SystemMath.pow((double)this.values[1] * (double)v + (double)this.values[2], (double)this.values[0]);
                }

                return this.values[3] * v;
            case 4:
                if ((double)v >= (double)this.values[4]) {
                    return (float)SystemMath.pow((double)this.values[1] * (double)v + (double)this.values[2], (double)this.values[0]) + this.values[5];
                }

                return this.values[3] * v + this.values[6];
            default:
                return v;
        }
    }
}
