/*
 * Copies inner-shadow settings in both directions. read takes the blur radius, direction, distance
 * and colour from a parsed element and puts them into the shadow. write gets a new element from
 * the factory and fills it from the shadow.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.InnerShadowEffectElement;

/**
 * Copies an inner shadow between IInnerShadow and the innerShdw element of an effect list.
 */
class InnerShadowWriter {
    public static void read(IInnerShadow shadow, InnerShadowEffectElement element) {
        if (element == null) return;

        // The cast requires the InnerShadow implementation, and each of its setters raises its
        // version.
        InnerShadow impl = (InnerShadow) shadow;
        impl.setBlurRadius(element.getBlurRadius());
        impl.setDirection(element.getDirection());
        impl.setDistance(element.getDistance());
        // The colour object belongs to the shadow, so ColorApplier edits it in place.
        ColorApplier.applyColorElement(shadow.getShadowColor(), element.getColor());
    }

    /**
     * A null effect writes no element.
     */
    public static void write(IInnerShadow shadow, InnerShadowEffectElement.InnerShadowColorCreator factory) {
        if (shadow == null) return;

        InnerShadowEffectElement element = factory.create();
        element.setBlurRadius(shadow.getBlurRadius());
        element.setDirection(shadow.getDirection());
        element.setDistance(shadow.getDistance());
        ColorApplier.writeColor(shadow.getShadowColor(), element.getColorCreator());
    }
}
