package com.aspose.slides.internal.records3;

import com.aspose.slides.internal.emfplusdata.GradientStop;

/**
 * The optional data of an EMF+ string format: its tab stops and its character ranges. Either may be
 * null when the format carries none.
 */
public class Style {
    private float[] tabStops;
    private GradientStop[] gradientStops;

    public final float[] getTabStops() {
        return this.tabStops;
    }

    public final void setTabStops(float[] value) {
        this.tabStops = value;
    }

    public final GradientStop[] getGradientStops() {
        return this.gradientStops;
    }

    public final void setGradientStops(GradientStop[] value) {
        this.gradientStops = value;
    }
}
