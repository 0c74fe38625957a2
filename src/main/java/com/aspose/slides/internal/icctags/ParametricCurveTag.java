/*
 * Reads and evaluates a parametric tone curve. The function type sets how many fixed-point
 * parameters follow the header. evaluate clamps the input to [0, 1] and applies the type's
 * formula, where a threshold chooses between a power segment and a constant or linear segment. An
 * unknown type reads no parameters and behaves as the identity, so params is never indexed for it.
 */
package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.iccexceptions.InvalidTagTypeException;
import com.aspose.slides.internal.icc.IccDataReader;
import com.aspose.slides.ms.System.SystemMath;

class ParametricCurveTag extends ToneCurve {
    private short functionType;

    public ParametricCurveTag() {
    }

    @Override
    public void read(IccDataReader reader) {
        tagSignature = (int) reader.readUInt32();
        checkSignature();
        reserved = reader.readUInt32();
        functionType = (short)reader.readUInt16();
        // Skips the two reserved bytes after the function type.
        reader.readUInt16();
        byte nParams = 0;
        switch(functionType) {
        case 0:
            nParams = 1;
            break;
        case 1:
            nParams = 3;
            break;
        case 2:
            nParams = 4;
            break;
        case 3:
            nParams = 5;
            break;
        case 4:
            nParams = 7;
        }

        // For an unknown function type no parameters are read, and params keeps its earlier value.
        if ((nParams & '\uffff') != 0) {
            params = reader.readFixed16Array(nParams & '\uffff');
        }

    }

    @Override
    public boolean isIdentity() {
        float exponent;
        switch(functionType) {
        case 0:
            exponent = params[0];
            return ColorMath.isOne(exponent);
        case 1:
        case 2:
        case 3:
        case 4:
            // Types 1 to 4 are always reported as non-identity, even when their parameters happen
            // to produce one.
            return false;
        default:
            return true;
        }
    }

    @Override
    public float evaluate(float v) {
        v = ColorMath.clampUnit(v);
        switch(functionType) {
        case 0:
            return (float)SystemMath.pow((double)v, (double)params[0]);
        case 1:
            // The power segment starts where params[1] * v + params[2] reaches zero. Below that
            // point the result is 0.
            if ((double)v >= (double)(-params[2] / params[1])) {
                return (float)SystemMath.pow((double)(params[1] * v + params[2]), (double)params[0]);
            }

            return 0.0F;
        case 2:
            if ((double)v >= (double)(-params[2] / params[1])) {
                return (float)SystemMath.pow((double)params[1] * (double)v + (double)params[2], (double)params[0]) + params[3];
            }

            return params[3];
        case 3:
            // With params {2, 1, 0, 0.5, 0.25}, v = 0.5 returns 0.5 squared, 0.25. v = 0.1 falls
            // below the threshold and returns 0.5 * 0.1 = 0.05.
            if ((double)v >= (double)params[4]) {
                return (float)SystemMath.pow((double)params[1] * (double)v + (double)params[2], (double)params[0]);
            }

            return params[3] * v;
        case 4:
            if ((double)v >= (double)params[4]) {
                return (float)SystemMath.pow((double)params[1] * (double)v + (double)params[2], (double)params[0]) + params[5];
            }

            // This is like type 3, with params[5] added to the power segment and params[6] added
            // to the linear one.
            return params[3] * v + params[6];
        default:
            return v;
        }
    }

    @Override
    protected void checkSignature() {
        if (tagSignature != 1885434465) {
            throw new InvalidTagTypeException();
        }
    }
}
