package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.gradient.GradientPaintFactory;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Paint that blends two colours, or a blend or a list of interpolation colours, along the line
 * from a start point to an end point; the colour is constant across that line. The brush
 * transform of TransformablePaint is applied on top of the device transform.
 */
public final class LinearGradientBrush extends TransformablePaint {
    private final PointD startPoint;
    private final PointD endPoint;
    private final FloatRectangle rectangle;
    private ArgbColor[] linearColors;
    private FloatArrayPair blend;
    private PathData interpolationColors;
    private boolean gammaCorrection;
    private int wrapMode;

    /**
     * The gradient runs from point1 (color1) to point2 (color2). The rectangle is the square
     * whose side is the distance between the points, centred on the segment between them.
     */
    public LinearGradientBrush(PointD point1, PointD point2, ArgbColor color1, ArgbColor color2) {
        if (point1.getX() == point2.getX() && point1.getY() == point2.getY())
            throw new ArgumentException("The two points of a linear gradient must differ.");

        this.startPoint = point1.copy();
        this.endPoint = point2.copy();
        float dx = point2.getX() - point1.getX();
        float dy = point2.getY() - point1.getY();
        float side = (float) Math.sqrt(dx * dx + dy * dy);
        float cx = (point1.getX() + point2.getX()) / 2;
        float cy = (point1.getY() + point2.getY()) / 2;
        this.rectangle = new FloatRectangle(cx - side / 2, cy - side / 2, side, side);
        this.linearColors = new ArgbColor[] { color1.copy(), color2.copy() };
    }

    /**
     * The same gradient between two integer points.
     */
    public LinearGradientBrush(IntPoint2 point1, IntPoint2 point2, ArgbColor color1, ArgbColor color2) {
        this(new PointD(point1.getX(), point1.getY()), new PointD(point2.getX(), point2.getY()), color1, color2);
    }

    public LinearGradientBrush(PointD point1, PointD point2, java.awt.Color color1, java.awt.Color color2) {
        this(point1, point2, ArgbColor.fromAwtColor(color1), ArgbColor.fromAwtColor(color2));
    }

    public LinearGradientBrush(FloatRectangle rect, ArgbColor color1, ArgbColor color2, float angle) {
        this(rect, color1, color2, angle, false);
    }

    /**
     * The gradient line crosses the centre of rect at the given clockwise angle in degrees, and
     * its ends are where the lines across it touch the farthest corners, so color1 and color2 sit
     * on opposite corners. With isAngleScalable the angle is taken in a unit square that is then
     * stretched to rect, so 45 degrees runs corner to corner.
     */
    public LinearGradientBrush(FloatRectangle rect, ArgbColor color1, ArgbColor color2, float angle,
            boolean isAngleScalable) {
        if (rect.getWidth() == 0 || rect.getHeight() == 0)
            throw new ArgumentException("The rectangle of a linear gradient must not be empty.");

        this.rectangle = rect.copy();
        this.linearColors = new ArgbColor[] { color1.copy(), color2.copy() };
        double radians = Math.toRadians(angle);
        double dirX = Math.cos(radians);
        double dirY = Math.sin(radians);
        if (isAngleScalable) {
            // A gradient line (cos, sin) in the unit square has cross lines (-sin, cos); stretched by
            // (w, h) they become (-w sin, h cos), so the gradient runs along (h cos, w sin).
            double sx = rect.getHeight() * dirX;
            double sy = rect.getWidth() * dirY;
            double len = Math.sqrt(sx * sx + sy * sy);
            dirX = sx / len;
            dirY = sy / len;
        }
        double half = (Math.abs(rect.getWidth() * dirX) + Math.abs(rect.getHeight() * dirY)) / 2;
        double cx = rect.getX() + rect.getWidth() / 2.0;
        double cy = rect.getY() + rect.getHeight() / 2.0;
        this.startPoint = new PointD((float) (cx - half * dirX), (float) (cy - half * dirY));
        this.endPoint = new PointD((float) (cx + half * dirX), (float) (cy + half * dirY));
    }

    public static LinearGradientBrush create(FloatRectangle rect, ArgbColor color1, ArgbColor color2, float angle) {
        return new LinearGradientBrush(rect, color1, color2, angle);
    }

    /**
     * A gradient across rect by LinearGradientMode: 0 horizontal (left to right), 1 vertical (top
     * to bottom), 2 forward diagonal (top left to bottom right), 3 backward diagonal (top right to
     * bottom left). Diagonals run corner to corner; any other mode counts as horizontal.
     */
    public static LinearGradientBrush create(IntRectangle rect, ArgbColor color1, ArgbColor color2, int mode) {
        float angle;
        switch (mode) {
            case 1:
                angle = 90;
                break;
            case 2:
                angle = 45;
                break;
            case 3:
                angle = 135;
                break;
            default:
                angle = 0;
                break;
        }
        return new LinearGradientBrush(new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()),
                color1, color2, angle, true);
    }

    /**
     * The point where the first linear colour is painted, as a copy.
     */
    public PointD getStartPoint() {
        return startPoint.copy();
    }

    /**
     * The point where the second linear colour is painted, as a copy.
     */
    public PointD getEndPoint() {
        return endPoint.copy();
    }

    public FloatRectangle getRectangle() {
        return rectangle.copy();
    }

    /** The same rectangle as getRectangle. */
    public FloatRectangle getBounds() {
        return getRectangle();
    }

    /**
     * The start and end colours. The array is the brush's own.
     */
    public ArgbColor[] getLinearColors() {
        return linearColors;
    }

    /** The same array as getLinearColors. */
    public ArgbColor[] getColors() {
        return linearColors;
    }

    public void setLinearColors(ArgbColor[] value) {
        if (value == null)
            throw new ArgumentNullException("value");
        if (value.length < 2)
            throw new ArgumentException("A linear gradient needs two colors.");
        linearColors = new ArgbColor[] { value[0].copy(), value[1].copy() };
    }

    public boolean hasBlend() {
        return blend != null;
    }

    public FloatArrayPair getBlend() {
        return blend;
    }

    /**
     * Setting a blend drops the interpolation colours; the two are alternatives.
     */
    public void setBlend(FloatArrayPair value) {
        if (value == null)
            throw new ArgumentNullException("value");
        blend = value;
        interpolationColors = null;
    }

    /**
     * A blend that rises linearly from 0 at both ends to scale at position focus (0 to 1); focus 0
     * or 1 gives a single ramp. Replaces any interpolation colours.
     */
    public void setBlendTriangularShape(float focus, float scale) {
        FloatArrayPair result;
        if (focus == 0f || focus == 1f) {
            result = new FloatArrayPair(2);
            result.getPositions()[0] = 0f;
            result.getPositions()[1] = 1f;
            result.getFactors()[0] = focus == 0f ? scale : 0f;
            result.getFactors()[1] = focus == 0f ? 0f : scale;
        } else {
            result = new FloatArrayPair(3);
            result.getPositions()[0] = 0f;
            result.getPositions()[1] = focus;
            result.getPositions()[2] = 1f;
            result.getFactors()[0] = 0f;
            result.getFactors()[1] = scale;
            result.getFactors()[2] = 0f;
        }
        setBlend(result);
    }

    /** Sets the blend, as setBlend does. */
    public void setColorMap(FloatArrayPair value) {
        setBlend(value);
    }

    public boolean hasInterpolationColors() {
        return interpolationColors != null;
    }

    public PathData getInterpolationColors() {
        return interpolationColors;
    }

    /**
     * Setting interpolation colours drops the blend; the two are alternatives.
     */
    public void setInterpolationColors(PathData value) {
        if (value == null)
            throw new ArgumentNullException("value");
        interpolationColors = value;
        blend = null;
    }

    /** Sets the interpolation colours, as setInterpolationColors does. */
    public void setPathData(PathData value) {
        setInterpolationColors(value);
    }

    /** Sets the interpolation colours, as setInterpolationColors does; a later set replaces an earlier one. */
    public void applyPathData(PathData value) {
        setInterpolationColors(value);
    }

    /** Sets the blend, as setBlend does; a later blend replaces an earlier one. */
    public void addBlend(FloatArrayPair value) {
        setBlend(value);
    }

    /** Sets the interpolation colours, as setInterpolationColors does; a later set replaces an earlier one. */
    public void addColorBlend(PathData value) {
        setInterpolationColors(value);
    }

    public boolean isGammaCorrection() {
        return gammaCorrection;
    }

    public void setGammaCorrection(boolean value) {
        gammaCorrection = value;
    }

    /**
     * How the gradient repeats beyond its end points, one of the WrapMode values.
     */
    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        // Clamp (4) is not valid for a linear gradient.
        if (value < 0 || value > 3)
            throw new ArgumentException("Invalid wrap mode for a linear gradient.");
        wrapMode = value;
    }

    /** Sets the wrap mode, as setWrapMode does. */
    public void setRenderMode(int value) {
        setWrapMode(value);
    }

    /** Sets the wrap mode, as setWrapMode does. */
    public void setSpacing(int value) {
        setWrapMode(value);
    }

    /** The brush transform, as a copy; the same as getTransform. */
    public Matrix getMatrix() {
        return getTransform();
    }

    /** Sets the brush transform, as setTransform does. */
    public void setMatrix(Matrix value) {
        setTransform(value);
    }

    /** The brush transform, as getTransform gives it. */
    public Matrix getAngle() {
        return getTransform();
    }

    /** Sets the brush transform, as setTransform does. */
    public void setAngle(Matrix value) {
        setTransform(value);
    }

    /** Sets the interpolation colours, as setInterpolationColors does. */
    public void setTransform(PathData value) {
        setInterpolationColors(value);
    }

    /** The blend, as getBlend gives it. */
    public FloatArrayPair getColorBlend() {
        return getBlend();
    }

    /** Whether gamma correction is on, as isGammaCorrection gives it. */
    public boolean isWrapped() {
        return isGammaCorrection();
    }

    /** Sets gamma correction, as setGammaCorrection does. */
    public void setWrapped(boolean value) {
        setGammaCorrection(value);
    }

    /** The two end colours, as getLinearColors gives them. */
    public ArgbColor[] getEndpoints() {
        return getLinearColors();
    }

    /** The wrap mode, as getWrapMode gives it. */
    public int getFlags() {
        return getWrapMode();
    }

    /** Sets the wrap mode, as setWrapMode does. */
    public void setFlags(int value) {
        setWrapMode(value);
    }

    @Override
    public Paint createPaint() {
        final LinearGradientBrush brush = this;
        return new Paint() {
            @Override
            public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                    AffineTransform xform, RenderingHints hints) {
                return new GradientPaintFactory(brush).createPaintContext(xform);
            }

            @Override
            public int getTransparency() {
                return brush.getTransparency();
            }
        };
    }

    /**
     * The factory combines the brush transform itself, so it is not concatenated here first.
     */
    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        return new GradientPaintFactory(this).createPaintContext(xform);
    }

    @Override
    public int getTransparency() {
        // Opaque only when every colour the gradient can paint is opaque.
        ArgbColor[] colors = interpolationColors != null ? interpolationColors.getSegments() : linearColors;
        for (ArgbColor color : colors) {
            if ((color.getA() & 255) != 255)
                return Transparency.TRANSLUCENT;
        }
        return Transparency.OPAQUE;
    }

    @Override
    public Object deepClone() {
        LinearGradientBrush clone = (LinearGradientBrush) copy();
        clone.linearColors = new ArgbColor[] { linearColors[0].copy(), linearColors[1].copy() };
        return clone;
    }
}
