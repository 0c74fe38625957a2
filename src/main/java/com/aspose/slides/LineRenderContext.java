/*
 * Bundles what a line renderer needs for one shape: the shape frame (stored as its cloneT result),
 * a transform matrix, the geometry, the slide and the slide's render state, plus an optional line
 * format and index. One constructor takes the matrix directly and leaves lineFormat null and index
 * -1. The other takes the matrix from the line format's getTransform. Both go through initialize,
 * after which every field is a plain get/set property except index, which has no setter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

final class LineRenderContext
{
    private BaseRenderer lineFormat;
    private IShapeFrame shapeFrame;
    private Matrix stroke;
    private CompositeShape geometry;
    private IBaseSlide slide;
    private SlideRenderState context;
    private int index;

    public LineRenderContext(
            IShapeFrame shapeFrame,
            Matrix stroke,
            CompositeShape geometry,
            IBaseSlide slide,
            SlideRenderState context)

    {
        // There is no line format here, so index is -1 and getLineFormat returns null until
        // setLineFormat is called.
        initialize(shapeFrame, stroke, geometry, slide, -1, context);
    }

    public LineRenderContext(IShapeFrame shapeFrame,
                             BaseRenderer lineFormat,
                             CompositeShape geometry,
                             IBaseSlide slide,
                             int index,
                             SlideRenderState context)
    {
        this.lineFormat = lineFormat;
        // lineFormat must be non-null, because its transform becomes the stroke matrix.
        initialize(shapeFrame, lineFormat.getTransform(), geometry, slide, index, context);
    }

    public final BaseRenderer getLineFormat() {
        return lineFormat;
    }
    public final void setLineFormat(BaseRenderer value) {
        lineFormat = value;
   }

    private void initialize(IShapeFrame shapeFrame, Matrix stroke, CompositeShape geometry, IBaseSlide slide, int index, SlideRenderState context)
    {
        // shapeFrame must be a ShapeFrame or the cast fails; the context keeps the cloneT result,
        // not the caller's instance.
        setShapeFrame(((ShapeFrame)shapeFrame).cloneT());
        setStroke(stroke);
        setGeometry(geometry);
        setSlide(slide);
        this.index = index;
        setContext(context);
    }

    public final IShapeFrame getShapeFrame() {
        return shapeFrame;
    }
    public final void setShapeFrame(IShapeFrame value) {
        shapeFrame = value;
    }

    public final Matrix getStroke() {
        return stroke;
    }
    public final void setStroke(Matrix value) {
        stroke = value;
    }

    public final CompositeShape getGeometry() {
        return geometry;
    }
    public final void setGeometry(CompositeShape value) {
        geometry = value;
    }

    public final IBaseSlide getSlide() {
        return slide;
    }
    public final void setSlide(IBaseSlide value) {
        slide = value;
    }

    public final SlideRenderState getContext() {
        return context;
    }
    public final void setContext(SlideRenderState value) {
        context = value;
    }

    public final int getIndex() {
        return index;
    }

    /** The largest raster size an image rendered for this line may have. */
    public final com.aspose.slides.internal.binary.ImageLimits getLimits() {
        // The result ignores every field of the context, so all contexts report the same default.
        return com.aspose.slides.internal.binary.ImageLimits.getDefault();
    }
}
