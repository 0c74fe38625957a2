package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.FactorElement;

/**
 * The manual layout of a chart element: position and size (NaN while unset), the four layout
 * mode elements kept in the margin slots, and the text offset and frame size elements.
 */
class LayoutBounds {
    private float x = Float.NaN;
    private float y = Float.NaN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    private FactorElement leftMargin;
    private FactorElement rightMargin;
    private FactorElement topMargin;
    private FactorElement bottomMargin;
    private ElementBase2 textOffset;
    private ElementBase2 frameSize;

    final float getX() {
        return x;
    }

    final void setX(float value) {
        x = value;
    }

    final float getY() {
        return y;
    }

    final void setY(float value) {
        y = value;
    }

    final float getWidth() {
        return width;
    }

    final void setWidth(float value) {
        width = value;
    }

    final float getHeight() {
        return height;
    }

    final void setHeight(float value) {
        height = value;
    }

    /** x + width; NaN while either is unset. */
    final float getRight() {
        return x + width;
    }

    /** y + height; NaN while either is unset. */
    final float getBottom() {
        return y + height;
    }

    final FactorElement getLeftMargin() {
        return leftMargin;
    }

    final void setLeftMargin(FactorElement value) {
        leftMargin = value;
    }

    final FactorElement getRightMargin() {
        return rightMargin;
    }

    final void setRightMargin(FactorElement value) {
        rightMargin = value;
    }

    final FactorElement getTopMargin() {
        return topMargin;
    }

    final void setTopMargin(FactorElement value) {
        topMargin = value;
    }

    final FactorElement getBottomMargin() {
        return bottomMargin;
    }

    final void setBottomMargin(FactorElement value) {
        bottomMargin = value;
    }

    final ElementBase2 getTextOffset() {
        return textOffset;
    }

    final void setTextOffset(ElementBase2 value) {
        textOffset = value;
    }

    final ElementBase2 getFrameSize() {
        return frameSize;
    }

    final void setFrameSize(ElementBase2 value) {
        frameSize = value;
    }
}
