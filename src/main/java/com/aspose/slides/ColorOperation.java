/*
 * Holds one colour adjustment, chosen by an integer type from 0 to 27 plus a float parameter, and
 * applies it in place to a FloatColor. The constructors clamp the parameter into that type's row
 * of parameterRanges. Stored values therefore always lie in range, and types whose row is {0, 0},
 * or that fall outside the table, keep 0. applyTo switches on the type. Some cases edit RGB
 * channels directly, some work in linear light through linearize and delinearize, and some
 * round-trip through HSL via ColorFormatImpl.rgbToHsl and FloatColor.setHsl. equals compares the
 * parameter only for types whose range is not a single point.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class ColorOperation implements IColorOperation {
    /**
     * Selects both the parameterRanges row and the applyTo case; a value with no case leaves the
     * colour untouched, because the switch has no default.
     */
    private int operationType;
    private float parameter;

    public ColorOperation(int op) {
        init(op, 0);
    }

    public ColorOperation(int op, float parameter) {
        init(op, parameter);
    }

    private void init(int operationType, float parameter) {
        this.operationType = operationType;
        float min = 0;
        float max = 0;
        // Each row of the table belongs to one type, and the first-dimension length bounds the
        // lookup. Example: type 6 with 1.5 clamps to 1, type 8 with -10 clamps to 0, and type 3 or
        // an unknown type is forced to 0.
        if (this.operationType >= 0 && this.operationType < com.aspose.slides.ms.System.SystemArray2.wrap(parameterRanges, 2).getLength(0)) {
            min = parameterRanges[this.operationType][0];
            max = parameterRanges[this.operationType][1];
        }
        if (parameter < min) parameter = min;
        if (parameter > max) parameter = max;
        this.parameter = parameter;
    }

    @Override
    public final int getOperationType() {
        return operationType;
    }

    @Override
    public final float getParameter() {
        return parameter;
    }

    final void applyTo(FloatColor color) {
        switch (operationType) {
            // Blends toward white in linear light. With parameter 0.5, a channel of 0.5 (linear
            // about 0.214) becomes 0.214 * 0.5 + 0.5 = 0.607 before conversion back; parameter 1
            // leaves it unchanged and 0 gives white.
            case 0: {
                float b = 1 - parameter;
                color.red = delinearize(linearize(color.red) * parameter + b);
                color.green = delinearize(linearize(color.green) * parameter + b);
                color.blue = delinearize(linearize(color.blue) * parameter + b);
                break;
            }
            case 1: {
                // Scales linear light, so the result differs from scaling sRGB values directly. A
                // channel of 0.5 with parameter 0.5 ends near 0.36, not 0.25.
                color.red = delinearize(linearize(color.red) * parameter);
                color.green = delinearize(linearize(color.green) * parameter);
                color.blue = delinearize(linearize(color.blue) * parameter);
                break;
            }
            case 2: {
                // Single-element arrays let the static helper write the three channels back.
                float[] r = {color.red}, g = {color.green}, b = {color.blue};
                complement(r, g, b);
                color.red = r[0];
                color.green = g[0];
                color.blue = b[0];
                break;
            }
            case 3: {
                float[] r = {color.red}, g = {color.green}, b = {color.blue};
                invert(r, g, b);
                color.red = r[0];
                color.green = g[0];
                color.blue = b[0];
                break;
            }
            case 4: {
                // Weights favour green and sum to 764, so pure white (1, 1, 1) maps to 1.
                float val = ((color.red * 163f) + (color.green * 547f) + (color.blue * 54f)) / 764f;
                color.red = val;
                color.green = val;
                color.blue = val;
                break;
            }
            case 5: {
                // Replaces alpha. No clamp is needed because the range for type 5 is already [0,
                // 1].
                color.alpha = parameter;
                break;
            }
            case 6: {
                // Types 6 and 7 add to and multiply alpha, clamping the result to [0, 1]. Example:
                // alpha 0.8 plus 0.5 gives 1.
                color.alpha = FloatColor.clamp(color.alpha + parameter, 0f, 1f);
                break;
            }
            case 7: {
                color.alpha = FloatColor.clamp(color.alpha * parameter, 0f, 1f);
                break;
            }
            case 8: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Keeps saturation and lightness and puts the parameter, already limited to [0,
                // 360], in as the hue.
                color.setHsl(parameter, s, l);
                break;
            }
            case 9: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Shifts the hue and wraps it into [0, 360). Example: 350 + 20 gives 370 % 360 =
                // 10, and 10 - 30 gives -20, which becomes 340.
                h = (h + parameter) % 360f;
                if (h < 0)
                    h += 360f;
                color.setHsl(h, s, l);
                break;
            }
            case 10: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Scales the hue, then wraps it. Example: hue 200 with parameter 2 gives 400 % 360
                // = 40.
                h = (h * parameter) % 360f;
                if (h < 0)
                    h += 360f;
                color.setHsl(h, s, l);
                break;
            }
            case 11: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Keeps hue and lightness and sets saturation to the parameter, which is limited
                // to [0, 1].
                color.setHsl(h, parameter, l);
                break;
            }
            case 12: {
                float h = 0, s = 0, l = 0;
                boolean allNonNull = (color.red > 0) && (color.red < 1) &&
                        (color.red == color.green) && (color.red == color.blue);
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Adds the parameter, in [-1, 1], to saturation; the sum is passed to setHsl
                // without being clamped here.
                s = s + parameter;
                color.setHsl(h, s, l);
                if ((parameter != 0) && allNonNull)
                    color.blue = 0;
                break;
            }
            case 13: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Scales saturation by a non-negative parameter.
                s = s * parameter;
                color.setHsl(h, s, l);
                break;
            }
            case 14: {
                float h = 0, s = 0, l = 0;
                float[] r = {0}, g = {0}, b = {0};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, r, g, b);
                h = r[0];
                s = g[0];
                l = b[0];
                // Replaces lightness with the parameter, which is limited to [0, 1].
                l = parameter;
                color.setHsl(h, s, l);
                break;
            }
            case 15: {
                float h = 0, s = 0, l = 0;
                float[] hs = {0.0f}, ss = {0.0f}, ls = {0.0f};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, hs, ss, ls);
                // Types 15 and 16 add to and multiply lightness; as with saturation, the value
                // reaches setHsl unclamped.
                color.setHsl(hs[0], ss[0], ls[0] + parameter);
            } break;
            case 16: {
                float h = 0, s = 0, l = 0;
                float[] hs = {0.0f}, ss = {0.0f}, ls = {0.0f};
                ColorFormatImpl.rgbToHsl(color.red, color.green, color.blue, hs, ss, ls);
                color.setHsl(hs[0], ss[0], ls[0] * parameter);
            } break;
            case 17: {
                // Types 17 to 25 repeat one pattern for red, green and blue in turn: set, add,
                // then multiply, with add and multiply clamped to [0, 1].
                color.red = parameter;
                break;
            }
            case 18: {
                color.red = FloatColor.clamp(color.red + parameter, 0f, 1f);
                break;
            }
            case 19: {
                color.red = FloatColor.clamp(color.red * parameter, 0f, 1f);
                break;
            }
            case 20: {
                color.green = parameter;
                break;
            }
            case 21: {
                color.green = FloatColor.clamp(color.green + parameter, 0f, 1f);
                break;
            }
            case 22: {
                color.green = FloatColor.clamp(color.green * parameter, 0f, 1f);
                break;
            }
            case 23: {
                color.blue = parameter;
                break;
            }
            case 24: {
                color.blue = FloatColor.clamp(color.blue + parameter, 0f, 1f);
                break;
            }
            case 25: {
                color.blue = FloatColor.clamp(color.blue * parameter, 0f, 1f);
                break;
            }
            case 26: {
                float[] r = {color.red}, g = {color.green}, b = {color.blue};
                // Types 26 and 27 hand all three channels to RgbTransforms; their parameter is
                // always 0 and is not used.
                com.aspose.slides.internal.markup.RgbTransforms.apply(r, g, b);
                color.red = r[0];
                color.green = g[0];
                color.blue = b[0];
                break;
            }
            case 27: {
                float[] r = {color.red}, g = {color.green}, b = {color.blue};
                com.aspose.slides.internal.markup.RgbTransforms.applyInverse(r, g, b);
                color.red = r[0];
                color.green = g[0];
                color.blue = b[0];
                break;
            }
        }
    }

    static void complement(float[] r, float[] g, float[] b) {
        // Each channel is taken from the sum of the largest and smallest, which turns the hue by
        // 180 degrees and keeps saturation and lightness. Example: (0.2, 0.5, 0.8) becomes (0.8,
        // 0.5, 0.2).
        float s = com.aspose.slides.ms.System.SystemMath.max(r[0], com.aspose.slides.ms.System.SystemMath.max(g[0], b[0]))
                + com.aspose.slides.ms.System.SystemMath.min(r[0], com.aspose.slides.ms.System.SystemMath.min(g[0], b[0]));
        r[0] = s - r[0];
        g[0] = s - g[0];
        b[0] = s - b[0];
    }

    /**
     * Mirrors each channel about 1, so 0.2 becomes 0.8. Unlike complement, this also mirrors
     * lightness.
     */
    static void invert(float[] r, float[] g, float[] b) {
        r[0] = 1 - r[0];
        g[0] = 1 - g[0];
        b[0] = 1 - b[0];
    }

    // sRGB component to linear light
    static float linearize(float value) {
        // Example: 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214. Values at or below the
        // threshold use the linear segment.
        if (value <= 0.04045f) return value / 12.92f;
        return (float)com.aspose.slides.ms.System.SystemMath.pow((value + 0.055) / 1.055, 2.4);
    }

    // linear light back to an sRGB component
    static float delinearize(float value) {
        // The inverse of linearize: 0.214 returns to about 0.5. The two thresholds meet, since
        // 0.04045 / 12.92 is about 0.0031308.
        if (value <= 0.0031308) return value / (float)12.92;
        return (float)(com.aspose.slides.ms.System.SystemMath.pow(value, 0.4166666666666667) * 1.055 - 0.055);
    }

    @Override
    public boolean equals(Object obj) {
        ColorOperation colorOperation = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, ColorOperation.class);
        // When the cast yields null, equality falls back to the inherited comparison.
        if (colorOperation == null) return super.equals(obj);
        if (getOperationType() != colorOperation.getOperationType()) return false;
        // For types with a single-point range the parameter is always 0, so only the type matters;
        // two type-3 operations are always equal.
        if (!hasParameterRange()) return true;
        if (getParameter() == colorOperation.getParameter()) return true;
        return false;
    }

    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }

    private boolean hasParameterRange() {
        float min = 0;
        float max = 0;
        if (operationType >= 0 && operationType < com.aspose.slides.ms.System.SystemArray2.wrap(parameterRanges, 2).getLength(0)) {
            min = parameterRanges[operationType][0];
            max = parameterRanges[operationType][1];
        }
        return min != max;
    }

    final boolean isAlphaOperation() {
        // Types 5, 6 and 7 are the cases in applyTo that write alpha and leave RGB alone.
        return (operationType >= 5) && (operationType <= 7);
    }

    // allowed [min, max] of the parameter, indexed by operation type
    private static final float[][] parameterRanges = {
            {0, 1},
            {0, 1},
            {0, 0},
            {0, 0},
            {0, 0},
            {0, 1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0, 360},
            {-360, 360},
            {0, 2.1474838E06F},
            {0, 1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0, 1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0, 1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0,1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0, 1},
            {-1, 1},
            {0, 2.1474838E06F},
            {0, 0},
            {0, 0}
    };
}
