package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class ShadowEffectApplier
{
    /**
     * Only the outer shadow is written and other effects are ignored. Nothing is written when
     * there are no effects.
     */
    public static void applyShadowEffect(
        IEffectFormatEffectiveData effectParamSources,
        GraphicProperties graphicProperties,
        OdpSerializationContext context)
    {
        if (effectParamSources == null)
        {
            throw new ArgumentNullException("effectParamSources");
        }

        if (graphicProperties == null)
        {
            throw new ArgumentNullException("graphicProperties");
        }

        if (effectParamSources.isNoEffects())
        {
            return;
        }

        if (effectParamSources.getOuterShadowEffect() != null)
        {
            graphicProperties.setEffectKind(1);

            final IOuterShadowEffectiveData oParams = effectParamSources.getOuterShadowEffect();
            graphicProperties.setShadowColor(OdpHelpers.formatColor(
                ((OuterShadowEffectiveData) oParams).getShadowColorValue()));

            // The alpha is read as an unsigned byte and written only when below fully opaque. 128
            // gives 128 * 100 / 255 = 50.2, rounded to 50.
            if ((((OuterShadowEffectiveData) oParams).getShadowColorValue().getAlpha() & 0xff) < 255)
            {
                graphicProperties.setShadowAlpha(
                    OdpHelpers.formatPercentInt(
                        TypeCasts.toInt32(SystemMath.round(
                        (((OuterShadowEffectiveData) oParams).getShadowColorValue().getAlpha() & 0xff) * 100 / (float) 255), 14)));
            }

            // The offsets place the shadow at its distance in its direction, clockwise from the x
            // axis, as EffectFormatApplier reads them back; both are written, as LibreOffice takes
            // a missing one from its default style. Rounding to 0.01 pt keeps them out of E notation.
            double direction = Math.toRadians(oParams.getDirection());
            graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(Math.round(oParams.getDistance() * Math.cos(direction) * 100) / 100.0));
            graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(Math.round(oParams.getDistance() * Math.sin(direction) * 100) / 100.0));
        }
    }
}
