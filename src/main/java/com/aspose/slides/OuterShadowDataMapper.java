/*
 * Copies every outer-shadow setting between the presentation shadow model and an ODF outer-shadow
 * element, in both directions. Reading pushes the element's values into an IOuterShadow. Writing
 * gets a fresh element from a delegate and fills it from the shadow, with colour handed to
 * ColorApplier each way.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OuterShadowEffect;

class OuterShadowDataMapper {
    public static void readOuterShadow(IOuterShadow iShdw, OuterShadowEffect outerShdwOdfElement) {
        // A missing element leaves the shadow exactly as it was, so values already on iShdw stay.
        if (outerShdwOdfElement == null) return;

        iShdw.setBlurRadius(outerShdwOdfElement.getBlurRadius());
        iShdw.setDirection(outerShdwOdfElement.getDirection());
        iShdw.setDistance(outerShdwOdfElement.getDistance());
        ColorApplier.applyColorElement(iShdw.getShadowColor(), outerShdwOdfElement.getColor());
        iShdw.setRectangleAlign(outerShdwOdfElement.getAlignment());
        iShdw.setSkewHorizontal(outerShdwOdfElement.getSkewX());
        iShdw.setSkewVertical(outerShdwOdfElement.getSkewY());
        iShdw.setRotateShadowWithShape(outerShdwOdfElement.isRotateWithShape());
        iShdw.setScaleHorizontal(outerShdwOdfElement.getScaleX());
        iShdw.setScaleVertical(outerShdwOdfElement.getScaleY());
    }

    public static void writeOuterShadow(IOuterShadow iShdw, OuterShadowEffect.ColorDelegate colorDelegate) {
        // Checked before the delegate is invoked, so no element is obtained when there is no
        // shadow to write.
        if (iShdw == null) return;

        OuterShadowEffect outerShdwOdfElement = colorDelegate.invoke();

        outerShdwOdfElement.setBlurRadius(iShdw.getBlurRadius());
        outerShdwOdfElement.setDirection(iShdw.getDirection());
        outerShdwOdfElement.setDistance(iShdw.getDistance());
        ColorApplier.writeColor(iShdw.getShadowColor(), outerShdwOdfElement.getColorDelegate());
        outerShdwOdfElement.setAlignment(iShdw.getRectangleAlign());
        // Skew and scale are narrowed to float here, and reading widens the element's values back
        // without further conversion.
        outerShdwOdfElement.setSkewX((float) iShdw.getSkewHorizontal());
        outerShdwOdfElement.setSkewY((float) iShdw.getSkewVertical());
        outerShdwOdfElement.setRotateWithShape(iShdw.getRotateShadowWithShape());
        outerShdwOdfElement.setScaleX((float) iShdw.getScaleHorizontal());
        outerShdwOdfElement.setScaleY((float) iShdw.getScaleVertical());
    }
}
