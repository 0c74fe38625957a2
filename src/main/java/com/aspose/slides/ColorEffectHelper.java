/*
 * Translates color-animation data both ways between an IColorEffect and an AnimateColorBehavior
 * element. readColorEffect copies the from and to colors through ColorApplier, then direction and
 * color space, then the optional "by" offset, picking RGB or HSL by the transform's element name.
 * writeColorEffect creates an "animClr" element through the factory, returns its common behavior
 * in behaviors[0], and writes the same fields, picking the "by" model by color space instead. The
 * effect holds offsets as fractions and the element holds percentages, so reading divides by 100
 * and writing multiplies by 100; hue stays in degrees, wrapped into [0, 360).
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.ColorData;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.HslColor;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RgbColor;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class ColorEffectHelper 
{
    private static final AttributeNameTable colorModelKeys = 
        new AttributeNameTable("rgb", "hsl");

    public static void readColorEffect(IColorEffect effect, AnimateColorBehavior animColor)
    {
        // A null element fails here, before any field of the effect has been changed.
        if (animColor == null)
            throw new InvalidOperationException();
                
        ColorApplier.applyColor(effect.getFrom(), animColor.getFrom());
        ColorApplier.applyColor(effect.getTo(), animColor.getTo());
        effect.setDirection(animColor.getDir());
        effect.setColorSpace(animColor.getClrSpc());

        // With no by offset, the effect's by values keep whatever they held before.
        if (animColor.getBy() != null)
        {
            // 0 = "rgb", 1 = "hsl"
            switch (colorModelKeys.lookup(animColor.getBy().getTransform().getName()))
            {
                case 0:
                    RgbColor rgb = (RgbColor)animColor.getBy().getTransform().getElement();
                    // Percent channels become fractions: a red of 25 is stored as 0.25.
                    effect.getBy().setValue0(rgb.getRed() / 100.0F);
                    effect.getBy().setValue1(rgb.getGreen() / 100.0F);
                    effect.getBy().setValue2(rgb.getBlue() / 100.0F);
                    break;
                case 1:
                    HslColor hsl = (HslColor)animColor.getBy().getTransform().getElement();
                    effect.getBy().setValue0(hsl.getHue());
                    // Normalize the hue into [0, 360)
                    effect.getBy().setValue0(effect.getBy().getValue0() % 360);
                    // Java's % keeps the dividend's sign, so a hue of -30 is still -30 after the
                    // modulo and only this step turns it into 330; a hue of 400 already became 40.
                    if (effect.getBy().getValue0() < 0)
                        effect.getBy().setValue0(effect.getBy().getValue0() + 360);
                    effect.getBy().setValue1(hsl.getSaturation() / 100.0F);
                    effect.getBy().setValue2(hsl.getLightness() / 100.0F);
                    break;
                default:
                    // Any lookup result other than the two keys is rejected, with the transform
                    // name in the message.
                    throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", animColor.getBy().getTransform().getName(), "\""));
            }
        }
    }

    public static void writeColorEffect(IColorEffect effect, NamedValue.Factory factory, CommonBehaviorData[] behaviors)
    {
        AnimateColorBehavior animColor = (AnimateColorBehavior)factory.create("animClr").getElement();
        // The caller's array receives the new element's common behavior, so it needs at least one
        // slot, and index 0 is overwritten.
        behaviors[0] = animColor.getCommonBehavior();
        animColor.setClrSpc(effect.getColorSpace());

        // A color type of -1 means no from element is created; the to color below follows the same
        // rule.
        if (effect.getFrom().getColorType() != -1)
        {
            ColorData colorData = animColor.getFromAdder().create();
            ColorApplier.applyColorValue(effect.getFrom(), colorData);
        }

        if (effect.getTo().getColorType() != -1)
        {
            ColorData colorData = animColor.getToAdder().create();
            ColorApplier.applyColorValue(effect.getTo(), colorData);
        }

        animColor.setDir((byte)effect.getDirection());

        // The by element is written only when all three offset values are numbers and a color
        // space is set; NaN in any one of them, or a space of -1, leaves by out.
        if (!(FloatHelper.isNaN(effect.getBy().getValue0()) || FloatHelper.isNaN(effect.getBy().getValue1()) ||
            FloatHelper.isNaN(effect.getBy().getValue2())) && (animColor.getClrSpc() != -1))
        {
            animColor.getByAdder().create();

            // Color space 1 writes HSL; every other value that passed the check above writes RGB.
            if (animColor.getClrSpc() == 1)
            {
                HslColor hsl = (HslColor)animColor.getBy().getTransformFactory().create("hsl").getElement();
                // Normalize the hue into [0, 360)
                effect.getBy().setValue0(effect.getBy().getValue0() % 360);
                // The hue is wrapped in place on the effect itself, so the caller's effect keeps
                // the wrapped value afterwards, e.g. 370 becomes 10 and -90 becomes 270.
                if (effect.getBy().getValue0() < 0)
                    effect.getBy().setValue0(effect.getBy().getValue0() + 360);
                hsl.setHue(effect.getBy().getValue0());
                hsl.setSaturation(effect.getBy().getValue1() * 100.0f);
                hsl.setLightness(effect.getBy().getValue2() * 100.0f);
            }
            else
            {
                RgbColor rgb = (RgbColor)animColor.getBy().getTransformFactory().create("rgb").getElement();
                rgb.setRed(effect.getBy().getValue0() * 100.0f);
                rgb.setGreen(effect.getBy().getValue1() * 100.0f);
                rgb.setBlue(effect.getBy().getValue2() * 100.0f);
            }
        }
    }
}
