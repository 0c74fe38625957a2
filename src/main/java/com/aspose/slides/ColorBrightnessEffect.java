/*
 * Lightens or darkens a color by a signed brightness factor, and otherwise acts as a value object
 * with no state of its own. copyTo copies nothing, so duplicate, clone, Clone and CloneTo all
 * yield a fresh instance. equals treats any two non-null ColorBrightnessEffect objects as equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.ObjectUtil;

class ColorBrightnessEffect extends ValueBase
{
    public ColorBrightnessEffect()
    {
    }

    /**
     * Negative brightness scales each channel toward 0 by (1 + brightness), and positive
     * brightness moves each channel toward 255 by that fraction of the remaining distance; alpha
     * is passed through unchanged.
     */
    public static ArgbColor adjustBrightness(ArgbColor color, float brightness)
    {
        // A zero factor returns the same instance rather than building a new color.
        if (brightness == 0) return color;
        // Masking with 0xFF reads each channel as unsigned 0..255 before the float math.
        float r = (float)(color.getR() & 0xFF);
        float g = (float)(color.getG() & 0xFF);
        float b = (float)(color.getB() & 0xFF);
        if ((double)brightness < 0)
        {
            // Example: brightness -0.25 gives scale 0.75, so red 200 becomes 150.
            float scale = 1f + brightness;
            r *= scale;
            g *= scale;
            b *= scale;
        }
        else
        {
            // Example: brightness 0.5 with red 100 gives 100 + 155 * 0.5 = 177.5 before the int
            // cast.
            r += (255f - r) * brightness;
            g += (255f - g) * brightness;
            b += (255f - b) * brightness;
        }

        return ArgbColor.fromArgb(color.getA() & 0xFF,
            TypeCasts.castToInt(r, 13),
            TypeCasts.castToInt((g), 13),
            TypeCasts.castToInt((b), 13));
    }

    public void copyTo(ColorBrightnessEffect target)
    {
    }

    public ColorBrightnessEffect duplicate()
    {
        ColorBrightnessEffect dup = new ColorBrightnessEffect();
        copyTo(dup);
        return dup;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean isEqualTo(ColorBrightnessEffect obj)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;

        // Any object that is not a ColorBrightnessEffect gives null here and so compares unequal.
        ColorBrightnessEffect effect = (!(obj instanceof ColorBrightnessEffect)) ? (ColorBrightnessEffect)null : (ColorBrightnessEffect)obj;
        if (effect == null)
            return false;
        else
            return this.isEqualTo(effect);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

    @Override
    public void CloneTo(Object colorBrightnessEffect)
    {
        copyTo((ColorBrightnessEffect)colorBrightnessEffect);
    }
}
