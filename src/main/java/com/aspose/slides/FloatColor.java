/*
 * Holds a color as four float channels, alpha, red, green and blue, each meant to lie in 0 to 1.
 * It can be built from floats, from another FloatColor, from an ArgbColor or from HSL. toArgb
 * clamps each channel and scales it back to 0 to 255, and equality compares all four floats
 * exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

class FloatColor implements IFillParamSource {
    /**
     * Defaults to 1, so the three-argument constructor and fromHsl give full alpha.
     */
    float alpha = 1;
    float red;
    float green;
    float blue;
    public final static FloatColor Black = new FloatColor(0, 0, 0);
    public final static FloatColor White = new FloatColor(1, 1, 1);

    public FloatColor(float r, float g, float b) {
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    public FloatColor(float a, float r, float g, float b) {
        this.alpha = a;
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    /**
     * A null source yields black with alpha 1, the same result as an empty ArgbColor.
     */
    public FloatColor(FloatColor clr) {
        if (clr != null) {
            this.alpha = clr.alpha;
            this.red = clr.red;
            this.green = clr.green;
            this.blue = clr.blue;
        } else {
            this.red = 0;
            this.green = 0;
            this.blue = 0;
            this.alpha = 1;
        }
    }

    /**
     * Each channel is masked to 0 to 255 and divided by 255, so 255 becomes 1.0 and 51 becomes
     * 0.2.
     */
    public FloatColor(ArgbColor clr) {
        if (!clr.isEmpty()) {
            this.alpha = (clr.getAlpha() & 0xFF) / 255f;
            this.red = (clr.getRed() & 0xFF) / 255f;
            this.green = (clr.getGreen() & 0xFF) / 255f;
            this.blue = (clr.getBlue() & 0xFF) / 255f;
        } else {
            this.red = 0;
            this.green = 0;
            this.blue = 0;
            this.alpha = 1;
        }
    }

    /**
     * Takes h in degrees and s and l in 0 to 1, and leaves alpha unchanged. For example, h=0, s=1,
     * l=0.5 gives t2=1 and t1=0. Red samples h+120=120 and gets t2=1, green samples 0 and gets 0,
     * and blue samples -120, which wraps to 240, and gets t1=0, giving pure red.
     */
    public final void setHsl(float h, float s, float l) {
        // A saturation this small is treated as gray, so all three channels take l.
        if (s < 0.0001) {
            this.red = this.green = this.blue = l;
        } else {
            float t2 = l < 0.5 ? l * (1 + s) : (l * (1 - s) + s);
            float t1 = 2 * l - t2;
            this.red = clamp(hueToChannel(t1, t2, h + 120), 0, 1);
            this.green = clamp(hueToChannel(t1, t2, h), 0, 1);
            this.blue = clamp(hueToChannel(t1, t2, h - 120), 0, 1);
        }
    }

    public static FloatColor fromHsl(float h, float s, float l) {
        FloatColor clr = new FloatColor(0.0f, 0.0f, 0.0f);
        clr.setHsl(h, s, l);
        return clr;
    }

    /**
     * Any NaN channel returns a copy of ArgbColor.Empty. Otherwise each channel is clamped, scaled
     * and rounded, so 0.2 becomes 51 and an out-of-range 1.3 becomes 255.
     */
    public final ArgbColor toArgb() {
        if (FloatHelper.isNaN(red) || FloatHelper.isNaN(green) || FloatHelper.isNaN(blue) || FloatHelper.isNaN(alpha)) {
            return ArgbColor.Empty.copy();
        }
        return ArgbColor.fromArgb(
                TypeCasts.toInt32(SystemMath.round(clampUnit(this.alpha) * 255), 14),
                TypeCasts.toInt32(SystemMath.round(clampUnit(this.red) * 255), 14),
                TypeCasts.toInt32(SystemMath.round(clampUnit(this.green) * 255), 14),
                TypeCasts.toInt32(SystemMath.round(clampUnit(this.blue) * 255), 14));

    }

    /**
     * Uses float ==, so a NaN channel never matches and 0.0 equals -0.0.
     */
    public final boolean isEqualTo(FloatColor other) {
        return other != null && this.alpha == other.alpha && this.red == other.red && this.green == other.green
                && this.blue == other.blue;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null || ObjectUtil.typeOf(this) != ObjectUtil.typeOf(obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        return isEqualTo((FloatColor) ((obj instanceof FloatColor ? obj : null)));
    }

    /**
     * The int cast truncates, so every channel in 0 to 1 except exactly 1.0 hashes to 0. For
     * example, white gives 1^1^1^1=0 and black gives 1.
     */
    private static int hashPart(float f) {
        if (f == 0) {
            return 0;
        }
        return (int) f;
    }

    @Override
    public int hashCode() {
        int i1 = hashPart(alpha);
        int i2 = hashPart(red);
        int i3 = hashPart(green);
        int i4 = hashPart(blue);

        return i1 ^ i2 ^ i3 ^ i4;
    }

    /**
     * NaN passes through because both comparisons are false; toArgb rejects NaN before calling
     * this.
     */
    private static float clampUnit(float f) {
        if (f < 0) {
            return 0;
        }
        if (f > 1) {
            return 1;
        }
        return f;
    }

    /**
     * Wraps h once into 0 to 360. The channel rises from t1 to t2 over 0 to 60, stays at t2 up to
     * 180, falls back over 180 to 240, and is t1 from then on.
     */
    private static float hueToChannel(float t1, float t2, float h) {
        if (h < 0) {
            h += 360;
        }
        if (h >= 360) {
            h -= 360;
        }

        if (h < 180) {
            if (h < 60) {
                return t1 + (t2 - t1) * h / 60;
            } else {
                return t2;
            }
        } else if (h < 240) {
            return t1 + (t2 - t1) * (240 - h) / 60;
        }

        return t1;
    }

    /**
     * The min check runs first, so when min exceeds max the result is max; NaN passes through
     * unchanged.
     */
    public static float clamp(float value, float min, float max) {
        float result = value;
        if (result < min) {
            result = min;
        }

        if (result > max) {
            result = max;
        }

        return result;
    }
}
