/*
 * Holds the text of one axis label and takes its font and colour from the owning data table
 * renderer, so all labels of a table share one text style. Its size comes from measuring the text
 * within a given width and height, and its apply, style and shape hooks do nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;

class AxisLabelItem extends ChartLabelBase {
    private String text;
    private ChartDataTable owner;


    AxisLabelItem(Object object, ChartDataTable format) {
        owner = format;
        // The cast requires a String or null; any other object throws ClassCastException.
        setText((String) object);
    }

    @Override
    protected void onApply(PointF size) {
    }


    final String getText() {
        return text;
    }


    final void setText(String value) {
        text = value;
    }


    @Override
    protected ManagedFont getFontStyle() {
        return owner.getTextLayout();
    }


    @Override
    protected ArgbColor getColorScheme() {
        return owner.computeTextStyle();
    }


    final ManagedFont getFont() {
        return getFontStyle();
    }


    @Override
    protected void onApplyStyle(PointF canvas) {
    }

    @Override
    protected void attachShape(AutoShape shape) {
    }

    @Override
    protected float getRotation() {
        return 0;
    }


    /**
     * The X of size is the width limit and the Y is the height limit for the measurement.
     */
    final SizeF computeBounds(PointF size) {
        return measureText(getText(), size.getX(), size.getY());
    }
}
