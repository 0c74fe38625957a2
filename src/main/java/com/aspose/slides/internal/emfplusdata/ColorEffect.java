package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.color.RectangleF;
import com.aspose.slides.internal.records3.Node2;

/**
 * A rectangle node of an EMF+ region (held as its effect tree): the rectangle in color.
 */
public class ColorEffect extends Node2 {
    private RectangleF color;

    public final RectangleF getColor() {
        return this.color;
    }

    public final void setColor(RectangleF value) {
        this.color = value;
    }
}
