/*
 * Holds a TextLine, forward and inverse PointD transforms, colour layers and a single colour, and
 * passes type code 4 to GradientBase.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2.PointD;

public class RenderState extends GradientBase {
    private TextLine graphics;
    /**
     * Initialised at declaration so the constructor's copyTo, which runs after field initialisers,
     * has an object to write into.
     */
    private PointD transform = new PointD();
    private PointD inverseTransform = new PointD();
    private Color2[] layers;
    private Color2 brush;

    public RenderState(TextLine graphics, PointD tranform) {
        super(4);
        this.graphics = graphics;
        tranform.copyTo(getTransform());
    }

    public final TextLine getGraphics() {
        return graphics;
    }

    public final PointD getTransform() {
        return transform;
    }

    public final void setTransform(PointD value) {
        // The held object is kept and written into rather than replaced.
        value.copyTo(transform);
    }
    public final void setInverseTransform(PointD value)
    {
        value.copyTo(inverseTransform);
    }

    public final Color2[] getLayers() {
        return layers;
    }

    public final void setLayers(Color2[] value) {
        layers = value;
    }

    public final Color2 getBrush() {
        return brush;
    }

    public final void setBrush(Color2 value) {
        brush = value;
    }
}
