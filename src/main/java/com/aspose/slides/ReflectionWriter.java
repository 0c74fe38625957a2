/*
 * Copies reflection settings both ways between the model's IReflection and a ReflectionEffect
 * element. read fills an existing Reflection from an element. write asks the factory for a new
 * element and fills it from the reflection. Both directions set the same fourteen values, each
 * mapped one to one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ReflectionEffect;

/**
 * Copies a reflection between IReflection and the reflection element of an effect list. The
 * element's alpha values are the reflection's opacities and its positions the alpha positions.
 */
class ReflectionWriter {
    public static void read(IReflection reflection, ReflectionEffect element) {
        // A null element leaves the reflection exactly as it was.
        if (element == null) return;

        // The setters are called on the concrete Reflection, so any other IReflection
        // implementation makes this cast throw ClassCastException.
        Reflection impl = (Reflection) reflection;
        impl.setBlurRadius(element.getBlurRadius());
        impl.setStartReflectionOpacity(element.getStartAlpha());
        impl.setStartPosAlpha(element.getStartPos());
        impl.setEndReflectionOpacity(element.getEndAlpha());
        impl.setEndPosAlpha(element.getEndPos());
        impl.setDistance(element.getDistance());
        // Narrowed to the int that the reflection stores.
        impl.setDirection((int) element.getDirection());
        impl.setFadeDirection(element.getFadeDirection());
        impl.setScaleHorizontal(element.getScaleX());
        impl.setScaleVertical(element.getScaleY());
        impl.setSkewHorizontal(element.getSkewX());
        impl.setSkewVertical(element.getSkewY());
        impl.setRectangleAlign(element.getAlignment());
        impl.setRotateShadowWithShape(element.isRotateWithShape());
    }

    /**
     * A null effect writes no element. Scale and skew are narrowed to float.
     */
    public static void write(IReflection reflection, ReflectionEffect.ReflectionEffectFactory factory) {
        if (reflection == null) return;

        // The factory is asked for an element only after the null check, so a null reflection
        // never touches the factory.
        ReflectionEffect element = factory.create();
        element.setBlurRadius(reflection.getBlurRadius());
        element.setStartAlpha(reflection.getStartReflectionOpacity());
        element.setStartPos(reflection.getStartPosAlpha());
        element.setEndAlpha(reflection.getEndReflectionOpacity());
        element.setEndPos(reflection.getEndPosAlpha());
        element.setDistance(reflection.getDistance());
        element.setDirection(reflection.getDirection());
        element.setFadeDirection(reflection.getFadeDirection());
        element.setScaleX((float) reflection.getScaleHorizontal());
        element.setScaleY((float) reflection.getScaleVertical());
        element.setSkewX((float) reflection.getSkewHorizontal());
        element.setSkewY((float) reflection.getSkewVertical());
        element.setAlignment(reflection.getRectangleAlign());
        element.setRotateWithShape(reflection.getRotateShadowWithShape());
    }
}
