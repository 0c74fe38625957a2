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

            // 0 or 360 gives positive X, 90 positive Y, 180 negative X and 270 negative Y. The
            // open ranges from 44 up to 360 set both axes with the signs of their neighbours, so
            // 135 gives negative X and positive Y.
            if (oParams.getDirection() == 0 || oParams.getDirection() == 360)
            {
                graphicProperties.setOffsetX(
                    OdpHelpers.formatCentimeters(oParams.getDistance()));
            }
            else if (oParams.getDirection() > 44 && oParams.getDirection() < 90)
            {
                graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(oParams.getDistance()));
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance()));
            }
            else if (oParams.getDirection() == 90)
            {
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance()));
            }
            else if (oParams.getDirection() > 90 && oParams.getDirection() < 180)
            {
                graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance()));
            }
            else if (oParams.getDirection() == 180)
            {
                graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
            }
            else if (oParams.getDirection() > 180 && oParams.getDirection() < 270)
            {
                graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
            }
            else if (oParams.getDirection() == 270)
            {
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
            }
            else if (oParams.getDirection() > 270 && oParams.getDirection() < 360)
            {
                graphicProperties.setOffsetX(OdpHelpers.formatCentimeters(oParams.getDistance()));
                graphicProperties.setOffsetY(OdpHelpers.formatCentimeters(oParams.getDistance() * -1.0));
            }
        }
    }
}
