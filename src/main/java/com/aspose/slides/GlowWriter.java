package com.aspose.slides;

import com.aspose.slides.internal.odf.GlowEffect;

/**
 * Copies a glow effect between IGlow and the glow element of an effect list.
 */
class GlowWriter {
    public static void read(IGlow glow, GlowEffect element) {
        if (element == null) return;

        ((Glow) glow).setRadius(element.getRadius());
        ColorApplier.applyColorElement(glow.getColor(), element.getColor());
    }

    /**
     * A null effect writes no element.
     */
    public static void write(IGlow glow, GlowEffect.ColorFactory factory) {
        if (glow == null) return;

        GlowEffect element = factory.create();
        element.setRadius(glow.getRadius());
        ColorApplier.writeColor(glow.getColor(), element.getColorFactory());
    }
}
