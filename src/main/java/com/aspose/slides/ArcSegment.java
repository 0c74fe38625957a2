/*
 * Models one slice of a three-dimensional pie: an elliptical arc with depth that paints its walls,
 * side faces and top through the attached DataPoint. Callers give parametric base angles.
 * setBounds turns them into polar startAngle and sweepAngle and builds the brushes, the rim points
 * and the two side faces; the draw and bounds methods read that derived state. draw paints back
 * walls, then both side faces, then front walls. splitAt cuts a slice into two pieces that keep
 * the original sweep as extraRotation, so their walls can be clipped to the full slice. The
 * stroke, brushes and faces are disposable; dispose releases them and updateBounds rebuilds them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.ObjectUtil;

import java.util.Iterator;

class ArcSegment implements IGenericCloneable, IDisposable {
    /**
     * Set on the pieces made by splitAt; drawWall then clips each wall fill to the full wall of
     * the unsplit slice.
     */
    boolean split = false;
    boolean closed = false;
    /**
     * Bounding rectangle of the top ellipse; the lower copy of the ellipse sits thickness below
     * it.
     */
    protected FloatRectangle bounds = new FloatRectangle();
    protected float thickness;
    /**
     * Polar angles in degrees, derived in setBounds. startAngle is brought into the 0 to 360 range
     * and sweepAngle is made non-negative, so start plus sweep can pass 360, and the wall and
     * bounds code relies on that.
     */
    protected float startAngle;
    protected float sweepAngle;
    /**
     * Angles as given by the caller, in the ellipse's parametric sense; copies and split pieces
     * are rebuilt from these, not from the polar ones.
     */
    private float baseStartAngle;
    private float baseSweepAngle;
    private ArgbColor color;
    /**
     * Selects the brush scheme in createBrushes; 0, 1 and 2 are handled, and other values leave
     * the side brushes as they were.
     */
    private int kind;
    /**
     * Passed with the fill colour to ArgbColor.fromArgb for the default stroke, and carried into
     * copies.
     */
    private int level;
    /**
     * Built by createBrushes: edgeBrush in the base colour and glowBrush brightened; for kinds 0
     * and 1, midBrush, frontBrush and backBrush are one shared object.
     */
    protected TransformablePaint edgeBrush;
    protected TransformablePaint glowBrush;
    protected TransformablePaint midBrush;
    protected TransformablePaint frontBrush;
    protected TransformablePaint backBrush;
    protected Pen stroke;
    /**
     * Centre and rim points of the top ellipse, each with a copy moved down by thickness, all set
     * in setBounds; the side faces and computeBounds are built from them.
     */
    protected PointD center;
    protected PointD centerOffset;
    protected PointD outerStart;
    protected PointD outerStartOffset;
    protected PointD outerEnd;
    protected PointD outerEndOffset;
    /**
     * Side faces: frontGradient is the quad at the start angle and backGradient the one at the end
     * angle, or CurveGeometry.EMPTY when a split piece omits that face.
     */
    protected CurveGeometry frontGradient;
    protected CurveGeometry backGradient;
    /**
     * Zero unless set; splitAt stores the original sweep here, createFullWallPath uses it as the
     * full sweep, and drawWall passes it to createWallOutlines.
     */
    private float extraRotation;
    private String name;
    private boolean disposed;
    /**
     * Degrees subtracted from the side-face angles before they are shaded in brush kind 2.
     */
    private static float angleOffset = 20.0f;
    /**
     * Target of the painting calls; drawTop, drawTopOverlay and drawWall paint nothing when it is
     * null.
     */
    private DataPoint shape;

    /**
     * Leaves the geometry empty and the stroke and brushes null, since initialize is not run.
     */
    protected ArcSegment() {
        this.startAngle = 0.0f;
        this.sweepAngle = 0.0f;
        this.baseStartAngle = 0.0f;
        this.baseSweepAngle = 0.0f;
        this.color = ArgbColor.EMPTY.getValue();
        this.kind = 0;
        this.level = 0;
        this.edgeBrush = null;
        this.glowBrush = null;
        this.midBrush = null;
        this.frontBrush = null;
        this.backBrush = null;
        this.stroke = null;
        this.center = new PointD();
        this.centerOffset = new PointD();
        this.outerStart = new PointD();
        this.outerStartOffset = new PointD();
        this.outerEnd = new PointD();
        this.outerEndOffset = new PointD();
        this.frontGradient = CurveGeometry.EMPTY;
        this.backGradient = CurveGeometry.EMPTY;
        this.disposed = false;
        this.shape = null;
    }

    /**
     * Fields are reset to defaults first, then initialize derives all geometry from the rectangle,
     * depth and parametric base angles.
     */
    public ArcSegment(float x, float y, float width, float height, float depth, float baseStart, float baseSweep, ArgbColor fillColor, int fillKind, int paletteLevel, float lineWidth, DataPoint dataPoint) {
        this.startAngle = 0.0f;
        this.sweepAngle = 0.0f;
        this.baseStartAngle = 0.0f;
        this.baseSweepAngle = 0.0f;
        this.color = ArgbColor.EMPTY.getValue();
        this.kind = 0;
        this.level = 0;
        this.edgeBrush = null;
        this.glowBrush = null;
        this.midBrush = null;
        this.frontBrush = null;
        this.backBrush = null;
        this.stroke = null;
        this.center = new PointD();
        this.centerOffset = new PointD();
        this.outerStart = new PointD();
        this.outerStartOffset = new PointD();
        this.outerEnd = new PointD();
        this.outerEndOffset = new PointD();
        this.frontGradient = CurveGeometry.EMPTY;
        this.backGradient = CurveGeometry.EMPTY;
        this.disposed = false;
        this.shape = null;
        this.initialize(x, y, width, height, depth, baseStart, baseSweep, fillColor.getValue(), fillKind, paletteLevel, lineWidth, dataPoint);
    }

    /**
     * Same as the coordinate form, reading x, y, width and height from rect; copy and splitAt
     * build through this one.
     */
    public ArcSegment(FloatRectangle rect, float depth, float baseStart, float baseSweep, ArgbColor fillColor, int fillKind, int paletteLevel, float lineWidth, DataPoint dataPoint) {
        this.startAngle = 0.0f;
        this.sweepAngle = 0.0f;
        this.baseStartAngle = 0.0f;
        this.baseSweepAngle = 0.0f;
        this.color = ArgbColor.EMPTY.getValue();
        this.kind = 0;
        this.level = 0;
        this.edgeBrush = null;
        this.glowBrush = null;
        this.midBrush = null;
        this.frontBrush = null;
        this.backBrush = null;
        this.stroke = null;
        this.center = new PointD();
        this.centerOffset = new PointD();
        this.outerStart = new PointD();
        this.outerStartOffset = new PointD();
        this.outerEnd = new PointD();
        this.outerEndOffset = new PointD();
        this.frontGradient = CurveGeometry.EMPTY;
        this.backGradient = CurveGeometry.EMPTY;
        this.disposed = false;
        this.shape = null;
        this.initialize(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), depth, baseStart, baseSweep, fillColor.getValue(), fillKind, paletteLevel, lineWidth, dataPoint);
    }

    /**
     * Form without a data point, so the default pen is kept and drawTop, drawTopOverlay and
     * drawWall paint nothing.
     */
    public ArcSegment(float x, float y, float width, float height, float depth, float baseStart, float baseSweep, ArgbColor fillColor, int fillKind, int paletteLevel, float lineWidth) {
        this.startAngle = 0.0f;
        this.sweepAngle = 0.0f;
        this.baseStartAngle = 0.0f;
        this.baseSweepAngle = 0.0f;
        this.color = ArgbColor.EMPTY.getValue();
        this.kind = 0;
        this.level = 0;
        this.edgeBrush = null;
        this.glowBrush = null;
        this.midBrush = null;
        this.frontBrush = null;
        this.backBrush = null;
        this.stroke = null;
        this.center = new PointD();
        this.centerOffset = new PointD();
        this.outerStart = new PointD();
        this.outerStartOffset = new PointD();
        this.outerEnd = new PointD();
        this.outerEndOffset = new PointD();
        this.frontGradient = CurveGeometry.EMPTY;
        this.backGradient = CurveGeometry.EMPTY;
        this.disposed = false;
        this.shape = null;
        this.initialize(x, y, width, height, depth, baseStart, baseSweep, fillColor.getValue(), fillKind, paletteLevel, lineWidth, null);
    }

    /**
     * color and kind must be stored before setBounds, because setBounds calls createBrushes with
     * them; the base angles likewise feed the angle conversion there.
     */
    private void initialize(float x, float y, float width, float height, float depth, float baseStart, float baseSweep, ArgbColor fillColor, int fillKind, int paletteLevel, float lineWidth, DataPoint dataPoint) {
        this.baseStartAngle = baseStart;
        this.baseSweepAngle = baseSweep;
        fillColor.copyTo(this.color);
        this.kind = fillKind;
        this.level = paletteLevel;
        // Default stroke: the fill colour combined with paletteLevel through fromArgb, at
        // lineWidth.
        this.stroke = new Pen(ArgbColor.fromArgb(paletteLevel, fillColor.getValue()).getValue(), lineWidth);
        this.stroke.setLineJoin(2);
        this.setBounds(x, y, width, height, depth);
        this.shape = dataPoint;
        // With a data point, the default pen is disposed and replaced by a stroke built from the
        // point's colour and the series line format, so lineWidth no longer applies; copies then
        // take this stroke's width as their lineWidth.
        if (dataPoint != null) {
            FloatRectangle rect = new FloatRectangle(x, y, width, height);
            new CompositeShape().setBounds(rect.copy());
            this.stroke.dispose();
            this.stroke = LineFormatRenderer.createStrokeStyle(dataPoint.getColor().getValue(), (LineFormatImpl) dataPoint.getSeriesWrapper().getSeries().getFormat().getLine(), dataPoint.getSeriesWrapper().getChartGroup(), 1.0f);
        }
    }

    /**
     * Releases resources through disposeInternal(true) and then calls suppressFinalize on this
     * object.
     */
    @Override
    public final void dispose() {
        this.disposeInternal(true);
        GarbageCollector.suppressFinalize(this);
    }

    /**
     * The disposed flag turns later calls into no-ops; the stroke, brushes and both faces are
     * released only when disposing is true.
     */
    protected void disposeInternal(boolean disposing) {
        if (!this.disposed) {
            if (disposing) {
                this.stroke.dispose();
                this.disposeBrushes();
                this.frontGradient.dispose();
                this.backGradient.dispose();
            }
            this.disposed = true;
        }
    }

    /**
     * Rebuilds from the bounds, thickness, base angles, colour, kind, level, stroke width and data
     * point, so derived angles, brushes and faces are made anew; split, extraRotation and name are
     * not carried over and take their defaults.
     */
    public final ArcSegment copy() {
        return new ArcSegment(this.getBounds().copy(), this.getThickness(), this.baseStartAngle, this.baseSweepAngle, this.color.getValue(), this.kind, this.level, this.stroke.getWidth(), this.shape);
    }

    /**
     * Same as copy, with angle added to the parametric base start; the sweep is unchanged.
     */
    public final ArcSegment copyRotated(float angle) {
        return new ArcSegment(this.getBounds().copy(), this.getThickness(), this.baseStartAngle + angle, this.baseSweepAngle, this.color.getValue(), this.kind, this.level, this.stroke.getWidth(), this.shape);
    }

    public final float getStartAngle() {
        return this.startAngle;
    }

    public final float getSweepAngle() {
        return this.sweepAngle;
    }

    public final float getExtraRotation() {
        return this.extraRotation;
    }

    public final void setExtraRotation(float extraRotation) {
        this.extraRotation = extraRotation;
    }

    /**
     * End as a polar angle wrapped below 360: a start of 319.11 with a sweep of 56.99 gives 376.1
     * % 360 = 16.1.
     */
    public final float getEndAngle() {
        return (this.startAngle + this.sweepAngle) % 360.0f;
    }

    /**
     * Parametric angle as passed in, not the polar startAngle.
     */
    final float getBaseStartAngle() {
        return this.baseStartAngle;
    }

    final float getBaseSweepAngle() {
        return this.baseSweepAngle;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    // Returns the point on the scaled ellipse at the middle of the arc; the angle of that point goes to angle[0].
    public PointD getLabelPoint(float scale, float[] angle) {
        PointD result = PointD.EMPTY.copy();
        // For sweeps of 180 or more, the chord midpoint lies at or past the centre, so the angle
        // is taken as half the sweep from the start instead; the start is converted because
        // pointOnEllipse takes parametric angles.
        if (this.getSweepAngle() >= 180.0f) {
            angle[0] = this.toParametricAngle(this.getStartAngle()) + this.getSweepAngle() / 2.0f;
            // Radii are width*scale and height*scale, so a scale of 0.5 lands on the rim and
            // larger values lie outside it.
            this.pointOnEllipse(this.center.getX(), this.center.getY(), this.bounds.getWidth() * scale, this.bounds.getHeight() * scale, angle[0]).copyTo(result);
        } else {
            // Otherwise the direction from the centre to the midpoint of the chord between the two
            // rim points gives the polar mid-angle, which is converted to parametric form.
            float midX = (this.outerStart.getX() + this.outerEnd.getX()) / 2.0f;
            angle[0] = this.toParametricAngle((float) (SystemMath.atan2((this.outerStart.getY() + this.outerEnd.getY()) / 2.0f
                    - this.center.getY(), midX - this.center.getX()) * 180.0 / 3.141592653589793));
            this.pointOnEllipse(this.center.getX(), this.center.getY(), this.bounds.getWidth() * scale, this.bounds.getHeight() * scale, angle[0]).copyTo(result);
        }
        // Java's % keeps the sign, so a negative remainder is shifted up to the 0 to 360 range.
        angle[0] %= 360.0f;
        if (angle[0] < 0.0f) {
            angle[0] += 360.0f;
        }
        return result;
    }

    final FloatRectangle getBounds() {
        return this.bounds;
    }

    final float getThickness() {
        return this.thickness;
    }

    /**
     * Calls run in painting order: back walls first and front walls last; which side face goes
     * second depends on whether the start angle lies strictly between 90 and 270.
     */
    final void draw() {
        this.drawBackWalls();
        if (this.getStartAngle() > 90.0f && this.getStartAngle() < 270.0f) {
            this.drawEndFace();
            this.drawStartFace();
        } else {
            this.drawStartFace();
            this.drawEndFace();
        }
        this.drawFrontWalls();
    }

    /**
     * Returns the segment as a single copy when angle equals its polar start or end. Otherwise
     * angle is used as a parametric base angle: the first piece runs from the parametric start to
     * angle, and the second from angle to the parametric end. Example with width 200, height 100,
     * start 0, sweep 120 and angle 90: the first piece gets base sweep (90 - 0 + 360) % 360 = 90,
     * and the second gets 106.1 - 90 = 16.1.
     */
    final ArcSegment[] splitAt(float angle) {
        if (this.getStartAngle() != angle && this.getEndAngle() != angle) {
            float parametricStart = this.toParametricAngle(this.getStartAngle());
            ArcSegment first = new ArcSegment(this.getBounds().copy(), this.getThickness(), parametricStart, (angle - parametricStart + 360.0f) % 360.0f, this.color.getValue(),
                    this.kind, this.level, this.stroke.getWidth(), this.shape);
            // Both pieces keep the original sweep as extraRotation and are marked split, so
            // drawWall clips their walls to the full wall.
            first.setExtraRotation(this.getSweepAngle());
            first.split = true;
            // A full circle gets no side faces; otherwise the first piece keeps only its start
            // face and the second only its end face, so no face is drawn at the cut.
            // createSideFaces replaces the faces the constructor built.
            if (this.getSweepAngle() == 360.0f) {
                first.createSideFaces(false, false);
            } else {
                first.createSideFaces(true, false);
            }
            // Parametric end of the original minus the cut angle.
            float remaining = this.toParametricAngle(this.getEndAngle()) - angle;
            ArcSegment second = new ArcSegment(this.getBounds().copy(), this.getThickness(), angle, remaining, this.color.getValue(), this.kind, this.level,
                    this.stroke.getWidth(), this.shape);
            second.setExtraRotation(this.getSweepAngle());
            second.split = true;
            if (this.getSweepAngle() == 360.0f) {
                second.createSideFaces(false, false);
            } else {
                second.createSideFaces(false, true);
            }
            return new ArcSegment[]{first, second};
        }
        return new ArcSegment[]{this.copy()};
    }

    final void updateBounds(float x, float y, float width, float height, float depth) {
        // Only what setBounds rebuilds is released here.
        if (this.edgeBrush != null) {
            this.edgeBrush.dispose();
            this.glowBrush.dispose();
            if (this.kind == 0 || this.kind == 1 || this.kind == 2) {
                this.midBrush.dispose();
                this.frontBrush.dispose();
                this.backBrush.dispose();
            }
        }
        this.frontGradient.dispose();
        this.backGradient.dispose();
        // setBounds then rebuilds the geometry, brushes and both faces for the new rectangle and
        // depth.
        this.setBounds(x, y, width, height, depth);
    }

    /**
     * Paints the start-side face held in frontGradient: with midBrush when the start angle lies
     * strictly between 90 and 270, otherwise with edgeBrush.
     */
    final void drawStartFace() {
        if (this.frontGradient != null) {
            if (this.getStartAngle() > 90.0f && this.getStartAngle() < 270.0f) {
                this.frontGradient.applyTo(this.stroke, this.midBrush, this.shape);
            } else {
                this.frontGradient.applyTo(this.stroke, this.edgeBrush, this.shape);
            }
        }
    }

    /**
     * Paints the end-side face held in backGradient: with edgeBrush when the end angle lies
     * strictly between 90 and 270, otherwise with frontBrush.
     */
    final void drawEndFace() {
        if (this.backGradient != null) {
            if (this.getEndAngle() > 90.0f && this.getEndAngle() < 270.0f) {
                this.backGradient.applyTo(this.stroke, this.edgeBrush, this.shape);
            } else {
                this.backGradient.applyTo(this.stroke, this.frontBrush, this.shape);
            }
        }
    }

    /**
     * Each range from getFrontWallRanges is painted with backBrush; a slice lying wholly in the
     * upper half has no front ranges.
     */
    final void drawFrontWalls() {
        for (AngleRange range : this.getFrontWallRanges()) {
            this.drawWall(this.stroke, this.backBrush, range.getStartAngle(), range.getEndAngle(), range.getStartPoint().copy(), range.getEndPoint().copy());
        }
    }

    /**
     * Back ranges are painted with edgeBrush; draw calls this before anything else.
     */
    final void drawBackWalls() {
        for (AngleRange range : this.getBackWallRanges()) {
            this.drawWall(this.stroke, this.edgeBrush, range.getStartAngle(), range.getEndAngle(), range.getStartPoint().copy(), range.getEndPoint().copy());
        }
    }

    /**
     * Fills the pie through the data point, then passes an outline to applyLabel: a bare arc for a
     * full circle, so no radius lines are added, otherwise the pie.
     */
    final void drawTop() {
        if (this.shape != null) {
            CompositeShape path = new CompositeShape();
            path.addPie(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            this.shape.applyTo(path);
        }
        if (this.shape != null) {
            CompositeShape path = new CompositeShape();
            if (this.sweepAngle == 360.0f) {
                path.addArc(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            } else {
                path.addPie(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            }
            this.shape.applyLabel(path);
        }
    }

    /**
     * Builds the same pie fill and outline paths as drawTop and hands them to the data point in
     * the same order.
     */
    final void drawTopOverlay() {
        if (this.shape != null) {
            CompositeShape path = new CompositeShape();
            path.addPie(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            this.shape.applyTo(path);
        }
        if (this.shape != null) {
            CompositeShape path = new CompositeShape();
            if (this.sweepAngle == 360.0f) {
                path.addArc(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            } else {
                path.addPie(this.bounds.getX(), this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight(), this.startAngle, this.sweepAngle);
            }
            this.shape.applyLabel(path);
        }
    }

    // Bounding box of the segment including the extreme points of the arc and its lower copy.
    final FloatRectangle computeBounds() {
        // Starts as a zero-size rectangle at the start rim point.
        FloatRectangle result = new FloatRectangle(this.outerStart.getX(),
                this.outerStart.getY(), 0.0f, 0.0f);
        // Each test asks whether the arc passes an axis direction (0, 90, 180 or 270 degrees),
        // either directly or after wrapping past 360, and if so includes the rim extreme there.
        // Example: start 45 with sweep 90 ends at 135 and crosses only 90, so only the bottom edge
        // plus thickness is added.
        if (this.startAngle == 0.0f || this.startAngle + this.sweepAngle >= 360.0f) {
            // The helpers take a one-element array so they can replace the rectangle; the result
            // is copied back after each call.
            FloatRectangle[] holder = {result};
            BoundsHelper.includeX(holder, this.bounds.getRight());
            holder[0].copyTo(result);
        }
        if (this.startAngle <= 90.0f && this.startAngle + this.sweepAngle >= 90.0f || this.startAngle + this.sweepAngle >= 450.0f) {
            FloatRectangle[] holder = {result};
            // The bottom extreme is measured on the lower copy of the ellipse, so thickness is
            // added.
            BoundsHelper.includeY(holder, this.bounds.getBottom() + this.getThickness());
            holder[0].copyTo(result);
        }
        if (this.startAngle <= 180.0f && this.startAngle + this.sweepAngle >= 180.0f || this.startAngle + this.sweepAngle >= 540.0f) {
            FloatRectangle[] holder = {result};
            BoundsHelper.includeX(holder, this.bounds.getLeft());
            holder[0].copyTo(result);
        }
        if (this.startAngle <= 270.0f && this.startAngle + this.sweepAngle >= 270.0f || this.startAngle + this.sweepAngle >= 630.0f) {
            FloatRectangle[] holder = {result};
            BoundsHelper.includeY(holder, this.bounds.getTop());
            holder[0].copyTo(result);
        }
        // The centre and both rim points, each with its lower copy, are included unconditionally.
        FloatRectangle[] holder = {result};
        BoundsHelper.includePoint(holder, this.center.copy());
        holder[0].copyTo(result);
        holder[0] = result;
        BoundsHelper.includePoint(holder, this.centerOffset.copy());
        holder[0].copyTo(result);
        holder[0] = result;
        BoundsHelper.includePoint(holder, this.outerStart.copy());
        holder[0].copyTo(result);
        holder[0] = result;
        BoundsHelper.includePoint(holder, this.outerStartOffset.copy());
        holder[0].copyTo(result);
        holder[0] = result;
        BoundsHelper.includePoint(holder, this.outerEnd.copy());
        holder[0].copyTo(result);
        holder[0] = result;
        BoundsHelper.includePoint(holder, this.outerEndOffset.copy());
        holder[0].copyTo(result);
        return result;
    }

    final DataPoint getShape() {
        return this.shape;
    }

    /**
     * edgeBrush keeps the base colour and glowBrush is brightened by 0.3; the side brushes depend
     * on fillKind, and kinds other than 0, 1 and 2 leave them as they were.
     */
    protected void createBrushes(ArgbColor baseColor, int fillKind) {
        this.edgeBrush = new SolidBrush(baseColor.getValue());
        this.glowBrush = new SolidBrush(ColorBrightnessEffect.adjustBrightness(baseColor.getValue(), 0.3f).getValue());
        switch (fillKind) {
            case 0: {
                // Kind 0 halves each RGB channel, so (200, 100, 50) becomes (100, 50, 25); fromRgb
                // takes no alpha argument. The one brush is shared by all three side fields.
                ArgbColor darker = ArgbColor.fromRgb((baseColor.getR()
                        & 0xff) / 2, (baseColor.getG() & 0xff) / 2, (baseColor.getB() & 0xff) / 2).getValue();
                SolidBrush paint = new SolidBrush(darker.getValue());
                this.backBrush = paint;
                this.frontBrush = paint;
                this.midBrush = paint;
                break;
            }
            case 1: {
                // Kind 1 shares one brush darkened by 0.3.
                SolidBrush paint = new SolidBrush(ColorBrightnessEffect.adjustBrightness(baseColor.getValue(),
                        -0.3f).getValue());
                this.backBrush = paint;
                this.frontBrush = paint;
                this.midBrush = paint;
                break;
            }
            case 2: {
                // Kind 2 shades each side face by its direction: the start face uses start - 180 -
                // angleOffset and the end face uses start + sweep - angleOffset, each lifted by
                // 360 if negative. Example: a start of 30 gives 30 - 200 = -170, which becomes
                // 190.
                double startSide = this.startAngle - 180.0f - angleOffset;
                if (startSide < 0.0) {
                    startSide += 360.0;
                }
                this.midBrush = this.createSideBrush(baseColor.getValue(), startSide);
                double endSide = this.startAngle + this.sweepAngle - angleOffset;
                if (endSide < 0.0) {
                    endSide += 360.0;
                }
                this.frontBrush = this.createSideBrush(baseColor.getValue(), endSide);
                // The wall brush is the gradient from createFrontGradient.
                this.backBrush = this.createFrontGradient(baseColor.getValue());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Releases all five brush fields; each must be non-null, which holds after createBrushes with
     * kind 0, 1 or 2.
     */
    protected final void disposeBrushes() {
        this.edgeBrush.dispose();
        this.midBrush.dispose();
        this.frontBrush.dispose();
        this.backBrush.dispose();
        this.glowBrush.dispose();
    }

    // Darkens the color depending on the direction the side faces.
    protected TransformablePaint createSideBrush(ArgbColor baseColor, double angle) {
        // The darkening amount is 0.3 times (1 - 0.8 cos angle): 0.06 at 0 degrees, 0.3 at 90 and
        // 0.54 at 180, passed negated to adjustBrightness.
        return new SolidBrush(ColorBrightnessEffect.adjustBrightness(baseColor.getValue(),
                -(float) (0.30000001192092896
                * (1.0 - 0.8 * SystemMath.cos(angle * 3.141592653589793 / 180.0)))).getValue());
    }

    /**
     * Three colour stops over the bounds: 0.15 darker at position 0, the base colour at 0.1 and
     * 0.3 darker at 1, applied as the brush's interpolation colours.
     */
    protected TransformablePaint createFrontGradient(ArgbColor baseColor) {
        PathData blend = new PathData();
        blend.setColors(new ArgbColor[]{ColorBrightnessEffect.adjustBrightness(baseColor.getValue(), -0.15f), baseColor,
                ColorBrightnessEffect.adjustBrightness(baseColor.getValue(), -0.3f)});
        blend.setPositions(new float[]{0.0f, 0.1f, 1.0f});
        LinearGradientBrush paint = LinearGradientBrush.create(this.bounds,
                ArgbColor.defaultStartColor(), ArgbColor.defaultEndColor(), 0);
        paint.setInterpolationColors(blend);
        return paint;
    }

    /**
     * Fills the wall band with shade 0.5 through the data point; a split piece passes both its own
     * wall and the full unsplit wall to fillWithShadeClipped. Outlines from createWallOutlines
     * then go to applyLabel. With no data point, nothing is drawn.
     */
    protected final void drawWall(Pen pen, TransformablePaint brush,
            float start, float end, PointD startPoint,
            PointD endPoint) {
        float shade = 0.5f;
        if (this.shape != null) {
            CompositeShape wall = this.createWallPath(start, end, startPoint.copy(), endPoint.copy());
            if (this.split) {
                CompositeShape fullWall = this.createFullWallPath(start, end, startPoint.copy(), endPoint.copy());
                this.shape.fillWithShadeClipped(wall, fullWall, shade);
            } else {
                this.shape.fillWithShade(wall, shade);
            }
        }
        if (this.shape != null) {
            Iterator iterator = this.createWallOutlines(start, end, startPoint.copy(), endPoint.copy(), this.getExtraRotation()).iterator();
            try {
                while (iterator.hasNext()) {
                    CompositeShape outline = (CompositeShape) iterator.next();
                    this.shape.applyLabel(outline);
                }
            } finally {
                // Runs in finally, so the iterator is released even when the loop ends by an
                // exception, provided it implements IDisposable.
                if (TypeCasts.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    // Converts an ellipse parameter angle to the polar angle of the matching point.
    protected final float toPolarAngle(float angle) {
        // The point at parameter t is (w cos t, h sin t), so its polar angle is atan2(h sin t, w
        // cos t); full width and height give the same ratio as the radii. Example with width 200
        // and height 100: t = 45 gives atan2(70.7, 141.4) = 26.57 degrees.
        double d = this.bounds.getWidth() * SystemMath.cos(angle * 3.141592653589793 / 180.0);
        float result = (float) (SystemMath.atan2(this.bounds.getHeight()
                * SystemMath.sin(angle * 3.141592653589793 / 180.0), d) * 180.0 / 3.141592653589793);
        // atan2 returns -180 to 180, so negative results are shifted into the 0 to 360 range.
        if (result < 0.0f) {
            return result + 360.0f;
        }
        return result;
    }

    // Converts a polar angle back to the ellipse parameter angle.
    protected final float toParametricAngle(float angle) {
        // Inverse of toPolarAngle, since tan t = (w / h) tan a: with width 200 and height 100, a
        // polar 26.57 gives back 45.
        double d = this.bounds.getHeight() * SystemMath.cos(angle * 3.141592653589793 / 180.0);
        float result = (float) (SystemMath.atan2(this.bounds.getWidth()
                * SystemMath.sin(angle * 3.141592653589793 / 180.0), d) * 180.0 / 3.141592653589793);
        if (result < 0.0f) {
            return result + 360.0f;
        }
        return result;
    }

    /**
     * Takes a parametric angle in degrees; radiusX and radiusY are radii, which is why setBounds
     * passes half the width and height.
     */
    protected final PointD pointOnEllipse(float centerX, float centerY, float radiusX, float radiusY, float angle) {
        double radians = angle * 3.141592653589793 / 180.0;
        return new PointD(centerX + (float) (radiusX * SystemMath.cos(radians)),
                centerY + (float) (radiusY * SystemMath.sin(radians)));
    }

    /**
     * Order matters: the polar angles must exist before createBrushes, because kind 2 shades by
     * them, and the rim points must exist before initSideFaces.
     */
    private void setBounds(float x, float y, float width, float height, float depth) {
        this.bounds = new FloatRectangle(x, y, width, height);
        this.thickness = depth;
        this.startAngle = this.toPolarAngle(this.baseStartAngle);
        this.sweepAngle = this.baseSweepAngle;
        // Sweeps that are whole multiples of 180, such as 180 or 360, keep their value; others
        // become a polar difference. Example with width 200, height 100, base start 300 and sweep
        // 90: start is 319.11 and polar(390) is 16.10, so the difference is -303.01, which the
        // next step lifts by 360 to 56.99.
        if (this.sweepAngle % 180.0f != 0.0f) {
            this.sweepAngle = this.toPolarAngle(this.baseStartAngle + this.baseSweepAngle) - this.startAngle;
        }
        if (this.sweepAngle < 0.0f) {
            this.sweepAngle += 360.0f;
        }
        this.createBrushes(this.color.getValue(), this.kind);
        float centerX = x + width / 2.0f;
        float centerY = y + height / 2.0f;
        this.center = new PointD(centerX, centerY);
        this.centerOffset = new PointD(centerX, centerY + depth);
        // Rim points use the parametric base angles with half-size radii, so their polar angles
        // match startAngle and the end angle.
        this.pointOnEllipse(centerX, centerY, width / 2.0f, height / 2.0f, this.baseStartAngle).copyTo(this.outerStart);
        this.outerStartOffset = new PointD(this.outerStart.getX(), this.outerStart.getY() + depth);
        this.pointOnEllipse(centerX, centerY, width / 2.0f, height / 2.0f, this.baseStartAngle + this.baseSweepAngle).copyTo(this.outerEnd);
        this.outerEndOffset = new PointD(this.outerEnd.getX(), this.outerEnd.getY() + depth);
        this.initSideFaces();
    }

    private void initSideFaces() {
        this.createSideFaces(true, true);
    }

    /**
     * Each face is a CurveGeometry built from the centre, a rim point and their lower copies; the
     * last argument is false only for a sweep of exactly 180.
     */
    private void createSideFaces(boolean withStartFace, boolean withEndFace) {
        if (withStartFace) {
            this.frontGradient = new CurveGeometry(this.center.copy(), this.outerStart.copy(), this.outerStartOffset.copy(), this.centerOffset.copy(),
                    this.sweepAngle != 180.0f);
        } else {
            this.frontGradient = CurveGeometry.EMPTY;
        }
        if (withEndFace) {
            this.backGradient = new CurveGeometry(this.center.copy(), this.outerEnd.copy(), this.outerEndOffset.copy(), this.centerOffset.copy(),
                    this.sweepAngle != 180.0f);
        } else {
            this.backGradient = CurveGeometry.EMPTY;
        }
    }

    // Parts of the outer wall that lie in the lower (front) half of the ellipse.
    private AngleRange[] getFrontWallRanges() {
        List<AngleRange> ranges = new List<AngleRange>();
        // 90 degrees maps to the bottom, as computeBounds also assumes, so 0 to 180 is the lower
        // half. No range is made for a zero sweep or for an arc lying wholly between 180 and 360.
        if (this.sweepAngle != 0.0f && (!(this.startAngle >= 180.0f) || !(this.startAngle + this.sweepAngle <= 360.0f))) {
            if (this.getStartAngle() < 180.0f) {
                float rangeStart = this.startAngle;
                PointD from = new PointD(this.outerStart.getX(),
                        this.outerStart.getY());
                float rangeEnd = this.getEndAngle();
                PointD to = new PointD(this.outerEnd.getX(),
                        this.outerEnd.getY());
                // An arc that passes 180 is cut at the left rim point.
                if (this.startAngle + this.sweepAngle > 180.0f) {
                    rangeEnd = 180.0f;
                    to.setX(this.bounds.getX());
                    to.setY(this.center.getY());
                }
                ranges.addItem(new AngleRange(rangeStart, rangeEnd, from.copy(), to.copy()));
            }
            // An arc wrapping past 360 adds a second range from the right rim at 0, cut at 180 if
            // needed. Example: start 150 with sweep 250 gives 150 to 180 and then 0 to 40.
            if (this.startAngle + this.sweepAngle > 360.0f) {
                float rangeStart = 0.0f;
                PointD from = new PointD(this.bounds.getRight(),
                        this.center.getY());
                float rangeEnd = this.getEndAngle();
                PointD to = new PointD(this.outerEnd.getX(),
                        this.outerEnd.getY());
                if (rangeEnd > 180.0f) {
                    rangeEnd = 180.0f;
                    to.setX(this.bounds.getLeft());
                    to.setY(this.center.getY());
                }
                ranges.addItem(new AngleRange(rangeStart, rangeEnd, from.copy(), to.copy()));
            }
        }
        return ranges.toArray(new AngleRange[0]);
    }

    // Parts of the outer wall that lie in the upper (back) half of the ellipse.
    private AngleRange[] getBackWallRanges() {
        List<AngleRange> ranges = new List<AngleRange>();
        // No range is made for a zero sweep, for an arc within 0 to 180, or for one that never
        // passes 180; the range is clamped to 180 to 360 and cut at the left and right rim points.
        if (this.sweepAngle != 0.0f && (!(this.startAngle >= 0.0f) || !(this.startAngle + this.sweepAngle <= 180.0f))
                && this.startAngle + this.sweepAngle > 180.0f) {
            float rangeStart = this.startAngle;
            PointD from = new PointD(this.outerStart.getX(),
                    this.outerStart.getY());
            float rangeEnd = this.startAngle + this.sweepAngle;
            PointD to = new PointD(this.outerEnd.getX(),
                    this.outerEnd.getY());
            if (rangeStart < 180.0f) {
                rangeStart = 180.0f;
                from.setX(this.bounds.getLeft());
                from.setY(this.center.getY());
            }
            if (rangeEnd > 360.0f) {
                rangeEnd = 360.0f;
                to.setX(this.bounds.getRight());
                to.setY(this.center.getY());
            }
            ranges.addItem(new AngleRange(rangeStart, rangeEnd, from.copy(), to.copy()));
            // A slice that wraps into the upper half a second time adds 180 to the wrapped end.
            // Example: start 200 with sweep 360 ends at 560, giving 200 to 360 and 180 to 200.
            if (this.startAngle < 360.0f && this.startAngle + this.sweepAngle > 540.0f) {
                float wrappedStart = 180.0f;
                PointD wrappedFrom = new PointD(this.bounds.getLeft(),
                        this.center.getY());
                float wrappedEnd = this.getEndAngle();
                PointD wrappedTo = new PointD(this.outerEnd.getX(),
                        this.outerEnd.getY());
                ranges.addItem(new AngleRange(wrappedStart, wrappedEnd, wrappedFrom.copy(), wrappedTo.copy()));
            }
        }
        return ranges.toArray(new AngleRange[0]);
    }

    /**
     * Band for the whole unsplit slice: the top arc runs from start over extraRotation and the
     * lower arc from end back over its negative; drawWall uses it as the clip for split pieces.
     */
    private CompositeShape createFullWallPath(float start, float end,
            PointD startPoint, PointD endPoint) {
        CompositeShape path = new CompositeShape();
        path.addArcInBounds(this.bounds.copy(), start, this.getExtraRotation());
        path.addArc(this.bounds.getX(), this.bounds.getY() + this.thickness, this.bounds.getWidth(), this.bounds.getHeight(), end, -this.getExtraRotation());
        return path;
    }

    /**
     * Closed wall band: the top arc from start to end, down by thickness at the end point, the
     * lower arc back to start, then up again at the start point.
     */
    private CompositeShape createWallPath(float start, float end, PointD startPoint,
            PointD endPoint) {
        CompositeShape path = new CompositeShape();
        path.addArcInBounds(this.bounds.copy(), start, end - start);
        path.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + this.thickness);
        path.addArc(this.bounds.getX(), this.bounds.getY() + this.thickness, this.bounds.getWidth(), this.bounds.getHeight(), end, start - end);
        path.addLine(startPoint.getX(), startPoint.getY() + this.thickness, startPoint.getX(), startPoint.getY());
        return path;
    }

    /**
     * A partial slice gets one closed outline. A full circle gets its top and lower arcs
     * separately, plus a vertical edge only where start or end, once rounded, is a multiple of
     * 180, that is at the left or right rim. Example: an end of 180.02 rounds to 180, so an edge
     * is added there.
     */
    private List<CompositeShape> createWallOutlines(float start, float end,
            PointD startPoint, PointD endPoint, float fullSweep) {
        List<CompositeShape> outlines = new List<CompositeShape>();
        if (fullSweep != 360.0f) {
            CompositeShape outline = new CompositeShape();
            outline.addArcInBounds(this.bounds.copy(), start, end - start);
            outline.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + this.thickness);
            outline.addArc(this.bounds.getX(), this.bounds.getY() + this.thickness, this.bounds.getWidth(), this.bounds.getHeight(), end, start - end);
            outline.addLine(startPoint.getX(), startPoint.getY() + this.thickness, startPoint.getX(), startPoint.getY());
            outlines.addItem(outline);
        } else {
            CompositeShape upperArc = new CompositeShape();
            upperArc.addArcInBounds(this.bounds.copy(), start, end - start);
            outlines.addItem(upperArc);
            CompositeShape lowerArc = new CompositeShape();
            lowerArc.addArc(this.bounds.getX(), this.bounds.getY() + this.thickness, this.bounds.getWidth(), this.bounds.getHeight(), end, start - end);
            outlines.addItem(lowerArc);
            if (TypeCasts.toInt(Double.valueOf(SystemMath.round(start,
                    (short) 1)), 14) % 180 == 0) {
                CompositeShape edge = new CompositeShape();
                edge.addLine(startPoint.getX(), startPoint.getY() + this.thickness, startPoint.getX(), startPoint.getY());
                outlines.addItem(edge);
            }
            if (TypeCasts.toInt(Double.valueOf(SystemMath.round(end,
                    (short) 1)), 14) % 180 == 0) {
                CompositeShape edge = new CompositeShape();
                edge.addLine(endPoint.getX(), endPoint.getY(), endPoint.getX(), endPoint.getY() + this.thickness);
                outlines.addItem(edge);
            }
        }
        return outlines;
    }

    /**
     * Clones through copy, so the derived state is rebuilt rather than shared.
     */
    @Override
    public Object cloneT() {
        return this.copy();
    }

    /**
     * Value holding one wall range in polar degrees together with its two rim points.
     */
    private static class AngleRange extends ValueBase {
        private float startAngle;
        private float endAngle;
        private PointD startPoint = new PointD();
        private PointD endPoint = new PointD();

        public AngleRange() {}

        /**
         * Points are written through copyTo into the range's own PointD instances.
         */
        public AngleRange(float startAngle, float endAngle, PointD startPoint,
                PointD endPoint) {
            this.startAngle = startAngle;
            this.endAngle = endAngle;
            startPoint.copyTo(this.startPoint);
            endPoint.copyTo(this.endPoint);
        }

        public final float getStartAngle() {
            return this.startAngle;
        }

        public final float getEndAngle() {
            return this.endAngle;
        }

        public final PointD getStartPoint() {
            return this.startPoint;
        }

        public final PointD getEndPoint() {
            return this.endPoint;
        }

        /**
         * Writes into the target's existing point objects instead of swapping references.
         */
        public void copyTo(AngleRange target) {
            target.startAngle = this.startAngle;
            target.endAngle = this.endAngle;
            this.startPoint.copyTo(target.startPoint);
            this.endPoint.copyTo(target.endPoint);
        }

        public AngleRange copy() {
            AngleRange range = new AngleRange();
            this.copyTo(range);
            return range;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Equal when both angles match exactly and both points are equal by ObjectUtil.equals.
         */
        private boolean equalsTo(AngleRange other) {
            return other.startAngle == this.startAngle && other.endAngle == this.endAngle
                    && ObjectUtil.equals(other.startPoint, this.startPoint)
                    && ObjectUtil.equals(other.endPoint, this.endPoint);
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectUtil.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectUtil.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof AngleRange)) {
                return false;
            }
            return this.equalsTo((AngleRange) obj);
        }

        /**
         * Clone and CloneTo meet the ValueBase contract through copy and copyTo.
         */
        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object o) {
            this.copyTo((AngleRange) o);
        }
    }
}
