package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.odf.GraphicProperties;

/**
 * Reads the ODF shape shadow (draw:shadow, draw:shadow-offset-x/-y, draw:shadow-color,
 * draw:shadow-opacity) of graphic properties into the outer shadow of an effect format. The
 * reverse of ShadowEffectApplier.
 */
class EffectFormatApplier
{
    /**
     * "hidden" removes the outer shadow, "visible" sets it; without draw:shadow the format is left
     * as it is. The offsets give the distance and the direction (clockwise from the x axis).
     */
    public static void applyGraphicProperties(IEffectFormat effectFormat, GraphicProperties graphicProperties, OdpStyleContext context)
    {
        if (effectFormat == null) throw new ArgumentNullException("effectFormat");
        if (graphicProperties == null) throw new ArgumentNullException("graphicProperties");

        String shadow = graphicProperties.getAttribute("draw:shadow");
        if ("hidden".equals(shadow))
        {
            effectFormat.disableOuterShadowEffect();
            return;
        }
        if (!"visible".equals(shadow))
            return;

        effectFormat.enableOuterShadowEffect();
        IOuterShadow outerShadow = effectFormat.getOuterShadowEffect();

        double offsetX = OdpHelpers.parseLengthOrDefault(graphicProperties.getAttribute("draw:shadow-offset-x"), 0);
        double offsetY = OdpHelpers.parseLengthOrDefault(graphicProperties.getAttribute("draw:shadow-offset-y"), 0);
        outerShadow.setDistance(Math.hypot(offsetX, offsetY));
        double direction = Math.toDegrees(Math.atan2(offsetY, offsetX));
        outerShadow.setDirection((float) (direction < 0 ? direction + 360 : direction));

        // ODF's default shadow colour is grey #808080.
        ArgbColor color = OdpHelpers.parseColor(graphicProperties.getAttribute("draw:shadow-color"), ArgbColor.fromRgb(128, 128, 128));
        String opacity = graphicProperties.getAttribute("draw:shadow-opacity");
        if (OdpHelpers.hasText(opacity))
        {
            int opacityPercent = OdpHelpers.parsePercentInt(opacity);
            if (opacityPercent < 100 && opacityPercent >= 0)
                color = OdpHelpers.withAlphaPercent(color, opacityPercent);
        }
        ((ColorFormatImpl) outerShadow.getShadowColor()).setArgbColor(color);
    }
}
