/*
 * Tracks which space (XYZ or Lab) and which Lab encoding a pixel buffer is in as it moves between
 * transform stages, and converts the buffer to what the next stage or the final output needs.
 * applyStage adjusts the buffer before a stage and then records that stage's output, and convertTo
 * handles the end of the chain. The static helpers do the arithmetic: rescaling between the two
 * Lab encodings, mapping Lab to and from 0..1 ranges, Lab/XYZ formulas against a white point, and
 * Lab/LCh polar conversion.
 */
package com.aspose.slides.internal.colortransform;

import com.aspose.slides.internal.color3.ColorTransform;
import com.aspose.slides.ms.System.SystemMath;

// Colour space codes: 1482250784 is 'XYZ ', 1281450528 is 'Lab ', 1061109567 ('????') is unset.
public class LabAdapter {
    private long currentSpace;
    /**
     * True when the buffer holds Lab in the encoding that encodeV2ToV4 rescales from.
     */
    private boolean encodedPcs;

    private static float[] defaultWhitePoint;

    static {
        // Used whenever no white point is given; labToXyz and xyzToLab always use it.
        defaultWhitePoint = new float[]{0.96420f, 1.00000f, 0.82490f};
    }

    public LabAdapter() {
        this.encodedPcs = false;
        this.currentSpace = 1061109567L;
    }

    public final void setSpace(long id, boolean useAbsolutePcs) {
        // Only Lab with the flag set is treated as encoded; any other space clears the flag.
        this.encodedPcs = id == 1281450528L && useAbsolutePcs;
        this.currentSpace = id;
    }

    public final void applyStage(float[] color, ColorTransform sourceColor) {
        long sourceType = sourceColor.getSourceType();
        boolean hasGamma = sourceColor.hasGamma();
        // The stage wants encoded Lab only when it has gamma and reads Lab.
        boolean sourceEncodedLab = hasGamma &&
                sourceType == 1281450528L;
        boolean clamp = true;

        // The buffer is encoded but the stage is not: rescale up first, then turn Lab into XYZ if
        // the stage reads XYZ.
        if (this.encodedPcs && !sourceEncodedLab) {

            encodeV2ToV4(color, clamp);

            if (sourceType == 1482250784L) {
                labEncodedToXyz(color, clamp);
            }
        }
        else if (!this.encodedPcs && sourceEncodedLab) {
            // The buffer is plain but the stage wants encoded Lab: XYZ is first turned into Lab,
            // then rescaled down.
            if (this.currentSpace == 1482250784L) {
                xyzToLabEncoded(color, clamp);
            }

            encodeV4ToV2(color, clamp);
        }
        else if (this.currentSpace != sourceType) {
            // Same encoding, different spaces: only XYZ and Lab are converted into each other, and
            // any other pair passes through unchanged.
            if (this.currentSpace == 1482250784L && sourceType == 1281450528L)
                xyzToLabEncoded(color, clamp);
            else if (this.currentSpace == 1281450528L && sourceType == 1482250784L)
                labEncodedToXyz(color, clamp);
        }
        // Afterwards the buffer is taken to be in the stage's output space, encoded when the stage
        // has gamma and writes Lab.
        this.currentSpace = sourceColor.getTargetType();
        this.encodedPcs = hasGamma && this.currentSpace == 1281450528L;
    }

    public final void convertTo(float[] color, long colorSpace) {
        boolean clamp = true;
        // Encoded Lab is always rescaled up first. It becomes XYZ only for an XYZ target and
        // otherwise stays as Lab.
        if (this.encodedPcs) {
            encodeV2ToV4(color, clamp);
            if (colorSpace == 1482250784L) {
                labEncodedToXyz(color, clamp);
            }
        } else if (this.currentSpace == colorSpace) {
            return;
        } else if (this.currentSpace == 1482250784L && colorSpace == 1281450528L) {
            // For plain data only XYZ/Lab pairs are converted; other differing spaces are left
            // untouched.
            xyzToLabEncoded(color, clamp);
        } else if (this.currentSpace == 1281450528L && colorSpace == 1482250784L) {
            labEncodedToXyz(color, clamp);
        }
    }

    public static void labEncodedToXyz(float[] color, boolean clamp) {
        // Example: [1, 128/255, 128/255] gives L 100, a 0, b 0, then XYZ equal to the white point,
        // then about (0.4821, 0.5000, 0.4125) after scaling by 32768/65535.
        denormalizeLab(color);
        labToXyz(color);
        scaleToPcs(color);
        if (clamp) {
            ColorMath.clampVector(color);
        }
    }

    public static void labEncodedToXyzAdapted(float[] color, boolean clamp, float[] whitePoint) {
        denormalizeLab(color);
        labToXyzWithWhite(color, whitePoint);
        scaleToPcs(color);
        if (clamp) {
            ColorMath.clampVector(color);
        }
    }

    public static void xyzToLabEncoded(float[] color, boolean clamp) {
        // Input is clamped to [0, 1] before it is scaled up by 65535/32768, and the normalized Lab
        // is clamped again.
        if (clamp) {
            ColorMath.clampVector(color);
        }
        scaleFromPcs(color);
        xyzToLab(color);
        normalizeLab(color);
        if (clamp) {
            ColorMath.clampVector(color);
        }
    }

    public static void xyzToLabAdapted(float[] color, boolean clamp, float[] whitePoint) {
        if (clamp) {
            ColorMath.clampVector(color);
        }
        scaleFromPcs(color);
        xyzToLabWithWhite(color, whitePoint);
        normalizeLab(color);
        if (clamp) {
            ColorMath.clampVector(color);
        }
    }

    public static void labToXyzAdapted(float[] color, boolean clamp, float[] whitePoint) {
        encodeV2ToV4(color, clamp);
        labEncodedToXyzAdapted(color, clamp, whitePoint);
    }

    public static void xyzToLabAdaptedInverse(float[] color, boolean clamp, float[] whitePoint) {
        xyzToLabAdapted(color, clamp, whitePoint);
        encodeV4ToV2(color, clamp);
    }

    public static void encodeV2ToV4(float[] color, boolean clamp) {
        // Example: 0.5 becomes about 0.50195, and 1.0 becomes about 1.0039, which the clamp brings
        // back to 1.0.
        color[0] = color[0] * 65535.0f / 65280.0f;
        color[1] = color[1] * 65535.0f / 65280.0f;
        color[2] = color[2] * 65535.0f / 65280.0f;
        if (clamp) {
            ColorMath.clampVector(color);
        }

    }

    public static void encodeV4ToV2(float[] color, boolean clamp) {
        // Scaling by 65280/65535 only shrinks values, so this method has no clamp step.
        color[0] = color[0] * 65280.0f / 65535.0f;
        color[1] = color[1] * 65280.0f / 65535.0f;
        color[2] = color[2] * 65280.0f / 65535.0f;

    }

    public static void normalizeLab(float[] color) {
        // Example: L 50, a 0, b 0 becomes about (0.5, 0.502, 0.502).
        color[0] = color[0] / 100.0f;
        color[1] = (color[1] + 128.0f) / 255.0f;
        color[2] = (color[2] + 128.0f) / 255.0f;

    }

    public static void denormalizeLab(float[] color) {
        // Inverse of normalizeLab: L goes back to 0..100 and a, b to -128..127.
        color[0] = color[0] * 100.0f;
        color[1] = color[1] * 255.0f - 128.0f;
        color[2] = color[2] * 255.0f - 128.0f;
    }

    public static float[] labToLch(float[] labColor) {
        float[] lchColor = new float[3];
        float chroma = (float) SystemMath.sqrt(labColor[1] * labColor[1] + labColor[2] * labColor[2]);
        float hue = (float) (SystemMath.atan2(labColor[2], labColor[1]) * 180.0 / Math.PI);
        // atan2 gives -180..180 degrees, and the loop lifts negative hues into [0, 360). Example:
        // a 0, b -10 gives chroma 10 and hue 270.
        while (hue < 0) {
            hue += 360.0f;
        }
        lchColor[0] = labColor[0];
        lchColor[1] = chroma;
        lchColor[2] = hue;
        return lchColor;
    }

    public static float[] lchToLab(float[] lchColor) {
        float[] labColor = new float[3];
        labColor[0] = lchColor[0];
        // The hue is converted back to radians; hue 270 with chroma 10 gives a of about 0 and b of
        // about -10.
        labColor[1] = (float) (lchColor[1] * SystemMath.cos(lchColor[2] * Math.PI / 180.0));
        labColor[2] = (float) (lchColor[1] * SystemMath.sin(lchColor[2] * Math.PI / 180.0));
        return labColor;
    }

    public static float toPcsFixed(float v) {
        // 1.0 maps to about 0.500008, and fromPcsFixed undoes this.
        return (v * 32768.0f) / 65535.0f;
    }

    public static float fromPcsFixed(float v) {
        return (v * 65535.0f) / 32768.0f;
    }

    public static void scaleToPcs(float[] v) {
        for (int i = 0; i < 3; ++i) {
            v[i] = toPcsFixed(v[i]);
        }
    }

    public static void scaleFromPcs(float[] v) {
        for (int i = 0; i < 3; ++i) {
            v[i] = fromPcsFixed(v[i]);
        }
    }

    public static void labToXyz(float[] color) {
        float fy = (color[0] + 16.0f) / 116.0f;
        color[0] = labInverse(fy + color[1] / 500.0f) * defaultWhitePoint[0];
        color[1] = labInverse(fy) * defaultWhitePoint[1];
        color[2] = labInverse(fy - color[2] / 200.0f) * defaultWhitePoint[2];
    }

    public static void xyzToLab(float[] color) {
        float fx = labForward(color[0] / defaultWhitePoint[0]);
        float fy = labForward(color[1] / defaultWhitePoint[1]);
        float fz = labForward(color[2] / defaultWhitePoint[2]);
        color[0] = 116.0f * fy - 16.0f;
        color[1] = 500.0f * (fx - fy);
        color[2] = 200.0f * (fy - fz);
    }

    public static void labToXyzWithWhite(float[] color, float[] whitePoint) {
        // A null white point falls back to the default.
        if (whitePoint == null) {
            whitePoint = defaultWhitePoint;
        }
        float fy = (color[0] + 16.0f) / 116.0f;
        color[0] = labInverse(fy + color[1] / 500.0f) * whitePoint[0];
        color[1] = labInverse(fy) * whitePoint[1];
        color[2] = labInverse(fy - color[2] / 200.0f) * whitePoint[2];
    }

    public static void xyzToLabWithWhite(float[] color, float[] whitePoint) {
        if (whitePoint == null) {
            whitePoint = defaultWhitePoint;
        }
        float fx = labForward(color[0] / whitePoint[0]);
        float fy = labForward(color[1] / whitePoint[1]);
        float fz = labForward(color[2] / whitePoint[2]);
        color[0] = 116.0f * fy - 16.0f;
        color[1] = 500.0f * (fx - fy);
        color[2] = 200.0f * (fy - fz);
    }

    private static float labForward(float t) {
        // Cube root above the threshold, a linear segment below it. At t = 0 it gives 0.13793, so
        // L = 116 × 0.13793 − 16, which is about 0.
        if (t > 0.008856451679) {
            return (float) SystemMath.pow(t, 0.3333333333333333);
        }
        return (float) (7.787037037037037 * t + 0.13793103448275862);
    }

    private static float labInverse(float val) {
        // Inverse of labForward: the cube when it clears the threshold, otherwise the inverse of
        // the linear segment. Example: 1 returns 1.
        if (val * val * val > 0.008856451679) {
            return val * val * val;
        }
        return (float) ((val - 0.13793103448275862) * 0.128418459346);
    }
}
