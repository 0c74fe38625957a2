/*
 * Holds per-slide paint and colour state. SlideStateApplier.applySlideState fills in the paints
 * and the shadow colour on load, and writeSlide reads back the shadow colour and the enabled flag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.PaintValue;
import com.aspose.slides.internal.ole2.ColorMapRecord;

class SlideRenderState2 extends RenderStateBase {
    private PaintValue fillPaint;

    public final void setFillPaint(PaintValue value) {
        fillPaint = value;
    }

    private PaintValue linePaint;

    public final void setLinePaint(PaintValue value) {
        linePaint = value;
    }

    private ColorMapRecord shadowColor;

    public final ColorMapRecord getShadowColor() {
        return shadowColor;
    }

    public final void setShadowColor(ColorMapRecord value) {
        shadowColor = value;
    }

    private boolean visible;

    public final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * When the shadow colour is non-null, enabled false makes writeSlide write that colour back
     * into the slide's record.
     */
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
