/*
 * Converts color triples in place between normalized L*a*b*, XYZ held in a scaled s15.16 form, and
 * two L*a*b* encodings that differ by the factor 65535/65280, all against a fixed reference white.
 * convertLabEncoding is the dispatcher. It compares after's source space with before's target
 * space, checks whether each side is matrix based, and applies the matching chain of building
 * blocks. Each block changes only the first three array elements.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.ms.System.SystemMath;

class LabXyzConverter
{
    private static float[] referenceWhite = { 0.9642f, 1.0f, 0.8249f };

    public static void convertLabEncoding(float[] values, ColorTransform before, ColorTransform after)
    {
        int sourceSpace = after.getSourceSpace();
        // With no preceding transform, the target defaults to 1061109567. That value matches
        // neither tested space, so only the default branch of the first case can act.
        int targetSpace = ((before != null) ? before.getTargetSpace() : 1061109567);
        boolean afterMatrix = after.isMatrixBased();
        boolean beforeMatrix = ((before != null) ? before.isMatrixBased() : false);
        // clamp is always true here, so every step below that honors the flag clamps.
        boolean clamp = true;

        switch (sourceSpace)
        {
            case 1281450528:
                switch (targetSpace)
                {
                    case 1281450528:
                        // When both sides use this space, values are rescaled only if exactly one
                        // side is matrix based; if both or neither are, they pass through
                        // unchanged.
                        if (beforeMatrix && !afterMatrix)
                        {
                            toV4Encoding(values, clamp);
                        }
                        else if (!beforeMatrix && afterMatrix)
                        {
                            toV2Encoding(values, clamp);
                        }
                        break;
                    case 1482250784:
                        if (afterMatrix)
                        {
                            applyDualEncoding(values, clamp);
                        }
                        else
                        {
                            convertXyzToLab(values, clamp);
                        }
                        break;
                    default:
                        if (afterMatrix)
                        {
                            toV2Encoding(values, clamp);
                        }
                        break;
                }
                break;
            case 1482250784:
                if (targetSpace == 1281450528)
                {
                    if (beforeMatrix)
                    {
                        applyV2ToLab(values, clamp);
                    }
                    else
                    {
                        convertLabToXyz(values, clamp);
                    }
                }
                break;
        }
    }

    /**
     * Rescales only when before targets 1281450528 and is matrix based; otherwise values are left
     * as they are.
     */
    public static void applyV2Correction(float[] values, ColorTransform before)
    {
        if (before.getTargetSpace() == 1281450528)
        {
            if (before.isMatrixBased())
            {
                toV4Encoding(values, true);
            }
        }
    }

    /**
     * The order is required: values are expanded to L* 0..100 and a*, b* -128..127 before the XYZ
     * formula, then scaled into s15.16 form before clamping.
     */
    public static void convertLabToXyz(float[] values, boolean clamp)
    {
        denormalizeLab(values);
        labToXyzValues(values);
        encodeAllS15(values);
        if (clamp) IccUtils.clampAll(values);
    }

    /**
     * Clamps the input first, then decodes it out of s15.16 form, converts it and normalizes it
     * back into 0..1.
     */
    public static void convertXyzToLab(float[] values, boolean clamp)
    {
        if (clamp) IccUtils.clampAll(values);
        decodeAllS15(values);
        xyzToLabValues(values);
        normalizeLab(values);
        if (clamp) IccUtils.clampAll(values);
    }

    public static void applyV2ToLab(float[] values, boolean clamp)
    {
        toV4Encoding(values, clamp);
        convertLabToXyz(values, clamp);
    }

    public static void applyDualEncoding(float[] values, boolean clamp)
    {
        // Step 1: from Xyz to Lab V4
        convertXyzToLab(values, clamp);

        // Step 2: from Lab V4 to Lab V2
        toV2Encoding(values, clamp);
    }

    /**
     * Multiplies by 65535/65280 ≈ 1.0039, so 0.5 becomes about 0.50195.
     */
    public static void toV4Encoding(float[] values, boolean clamp)
    {
        values[0] = (values[0] * 65535f) / 65280f;  // L*
        values[1] = (values[1] * 65535f) / 65280f;  // a*
        values[2] = (values[2] * 65535f) / 65280f;  // b*
        if (clamp) IccUtils.clampAll(values);
    }

    /**
     * Divides by the same factor, undoing toV4Encoding.
     */
    public static void toV2Encoding(float[] values, boolean clamp)
    {
        values[0] = (values[0] * 65280f) / 65535f;
        values[1] = (values[1] * 65280f) / 65535f;
        values[2] = (values[2] * 65280f) / 65535f;
    }

    /**
     * Example: L 50, a 0, b 0 become 0.5, 128/255 ≈ 0.502 and 0.502.
     */
    public static void normalizeLab(float[] values)
    {
        values[0] = values[0] / 100f;             // L: 0..100 → 0..1
        values[1] = (values[1] + 128f) / 255f;    // a: -128..127 → 0..1
        values[2] = (values[2] + 128f) / 255f;    // b: -128..127 → 0..1
    }

    public static void denormalizeLab(float[] values)
    {
        values[0] = values[0] * 100f;
        values[1] = (values[1] * 255f) - 128f;
        values[2] = (values[2] * 255f) - 128f;
    }

    /**
     * Scales by 32768/65535, about 0.5, so 1.0 becomes about 0.50001; fromS15Fixed16 applies the
     * reciprocal.
     */
    public static float toS15Fixed16(float xyz)
    {
        return xyz * 32768.0f / 65535.0f;
    }

    public static float fromS15Fixed16(float xyz)
    {
        return xyz * 65535.0f / 32768.0f;
    }

    public static void encodeAllS15(float[] values)
    {
        for (int i = 0; i < 3; i++)
        {
            values[i] = toS15Fixed16(values[i]);
        }
    }

    public static void decodeAllS15(float[] values)
    {
        for (int i = 0; i < 3; i++)
        {
            values[i] = fromS15Fixed16(values[i]);
        }
    }

    /**
     * Computes fy = (L+16)/116, offsets it by a/500 for X and by -b/200 for Z, then passes each
     * through inverseCompand and scales by the reference white. For L=100, a=b=0, fy is 1 and the
     * result is the reference white itself.
     */
    public static void labToXyzValues(float[] values)
    {
        float num = (values[0] + 16.0f) / 116.0f;
        values[0] = inverseCompand(num + values[1] / 500.0f) * referenceWhite[0];
        values[1] = inverseCompand(num) * referenceWhite[1];
        values[2] = inverseCompand(num - values[2] / 200.0f) * referenceWhite[2];
    }

    /**
     * Example: the reference white gives ratios of 1, whose cube roots are 1, so L* = 100 and a* =
     * b* = 0.
     */
    public static void xyzToLabValues(float[] values)
    {
        float x = cubeRootOrLinear(values[0] / referenceWhite[0]);
        float y = cubeRootOrLinear(values[1] / referenceWhite[1]);
        float z = cubeRootOrLinear(values[2] / referenceWhite[2]);
        values[0] = 116.0f * y - 16.0f;
        values[1] = 500.0f * (x - y);
        values[2] = 200.0f * (y - z);
    }

    /**
     * Uses the cube root above 0.008856 and the linear segment 7.787·t + 16/116 below it, which
     * avoids the steep part of the cube root near zero.
     */
    private static float cubeRootOrLinear(float t)
    {
        if (t > 0.008856)
        {
            return (float)(SystemMath.pow(t, 1.0 / 3.0));
        }
        return (float)((7.7870370370370372 * t) + (16.0 / 116.0));
    }

    /**
     * Inverts cubeRootOrLinear: above about 0.2069 it cubes; between 4/29 and that threshold it
     * undoes the linear segment; at or below 4/29, where the result would be negative, it returns
     * 0.
     */
    private static float inverseCompand(float t)
    {
        if (t > 0.20689303448275861)
        {
            return t * t * t;
        }
        else if (t > (4.0 / 29.0))
        {
            return (float)((t - 4.0 / 29.0) / 7.7870370370370372);
        }
        else
        {
            return 0f;
        }
    }
}
