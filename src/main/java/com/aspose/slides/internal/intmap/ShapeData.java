package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.codecs.RasterImage;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A path painted on a page, to be placed on a slide as a rendered picture: the path, whether and
 * how it is filled and stroked, and its position among the page's drawn objects. The line style
 * values use the pen's codes (line cap: 0 flat, 1 square, 2 round; line join: 0 miter, 1 bevel,
 * 2 round). Until set, the stroke width is 1 and the miter limit 10, the initial values of a
 * page's graphics state; the other values are 0, false or null.
 */
public class ShapeData {
    private final int index;
    private final CompositeShape sourceShape;
    private boolean hidden;
    private boolean filled;
    private boolean stroked;
    private ArgbColor fill = new ArgbColor();
    private ArgbColor stroke = new ArgbColor();
    private RasterImage imageSource;
    private float strokeWidth = 1f;
    private int dashStyle;
    private float dashScale;
    private float[] dashPattern;
    private float miterLimit = 10f;
    private int lineJoin;
    private int startCap;
    private int endCap;

    public ShapeData(int index, CompositeShape sourceShape) {
        this.index = index;
        this.sourceShape = sourceShape;
    }

    /**
     * Position among the page's pictures and rendered shapes, counted from 0 in drawing order.
     */
    public final int getIndex() {
        return index;
    }

    /**
     * The painted path itself, not a copy; applyTransform changes it in place.
     */
    public final CompositeShape getSourceShape() {
        return sourceShape;
    }

    /**
     * Transforms the painted path in place. The stroke width and dash values stay as they are.
     */
    public final void applyTransform(Matrix matrix) {
        sourceShape.applyTransform(matrix);
    }

    /**
     * A hidden shape is not placed on the slide.
     */
    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    public final boolean isFilled() {
        return filled;
    }

    public final void setFilled(boolean value) {
        filled = value;
    }

    public final boolean isStroked() {
        return stroked;
    }

    public final void setStroked(boolean value) {
        stroked = value;
    }

    /**
     * Colors are copied in and out, so changing a returned color does not affect this shape.
     */
    public final ArgbColor getFill() {
        return fill.copy();
    }

    public final void setFill(ArgbColor value) {
        fill = value.copy();
    }

    public final ArgbColor getStroke() {
        return stroke.copy();
    }

    public final void setStroke(ArgbColor value) {
        stroke = value.copy();
    }

    private AxialShading pathData;
    private RadialShading geometry;

    /**
     * The axial shading the path is filled with, or null.
     */
    public final AxialShading getPathData() {
        return pathData;
    }

    public final void setPathData(AxialShading value) {
        pathData = value;
    }

    /**
     * The radial shading the path is filled with, or null.
     */
    public final RadialShading getGeometry() {
        return geometry;
    }

    public final void setGeometry(RadialShading value) {
        geometry = value;
    }

    /**
     * The image the path is filled with, or null for a color fill.
     */
    public final RasterImage getImageSource() {
        return imageSource;
    }

    public final void setImageSource(RasterImage value) {
        imageSource = value;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float value) {
        strokeWidth = value;
    }

    /**
     * The pen's dash style code; 0 is solid.
     */
    public final int getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(int value) {
        dashStyle = value;
    }

    public final float getDashScale() {
        return dashScale;
    }

    public final void setDashScale(float value) {
        dashScale = value;
    }

    /**
     * Returned and stored without copying, and null until set.
     */
    public final float[] getDashPattern() {
        return dashPattern;
    }

    public final void setDashPattern(float[] value) {
        dashPattern = value;
    }

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    public final int getLineJoin() {
        return lineJoin;
    }

    public final void setLineJoin(int value) {
        lineJoin = value;
    }

    public final int getStartCap() {
        return startCap;
    }

    public final void setStartCap(int value) {
        startCap = value;
    }

    public final int getEndCap() {
        return endCap;
    }

    public final void setEndCap(int value) {
        endCap = value;
    }
}
