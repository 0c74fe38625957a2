package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Element;

/**
 * An EMF+ solid brush: one ARGB color.
 */
public class SolidColorBrush extends Element {
    private int color;

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }
}
