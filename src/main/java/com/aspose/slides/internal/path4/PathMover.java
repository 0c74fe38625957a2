/*
 * Base for walkers that fit a flattened cap shape onto a stroked path. initContext clones and
 * flattens the shape from createPath, splits it into subpaths and segments with PathBuilder2, and
 * derives the context's rotation, distance limit and step from the shape's deepest crossing of the
 * y axis. The walker's callbacks are routed here: finish runs processSegment, lineTo runs the
 * subclass's applySegment, createContext runs initContext, and the quadratic and cubic callbacks
 * go to empty final hooks. setCurrentPoint and intersectCircle measure the walk against a circle
 * of radius maxDistance around the context origin.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.curves.PathAlignmentFactory;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;
import com.aspose.slides.internal.geometry4.Segment;
import com.aspose.slides.internal.vectors.Vector;
import com.aspose.slides.internal.pathing.PathIterator2;
import com.aspose.slides.internal.style.PathStyle;
import com.aspose.slides.internal.path2.PathItem;

import java.util.Iterator;
import java.util.List;

abstract class PathMover<TCtx extends PathContext> extends PathSegmentWalker {
    protected final StrokeFillPaths scale;

    protected PathMover(PathStyle source, StrokeFillPaths scale) {
        super(source);
        this.scale = scale;
    }

    protected float getStrokeWidth() {
        return source.getLength() * scale.getMiterLimit();
    }

    protected abstract CompositeShape createPath();

    protected abstract TCtx createContext2();

    protected TCtx initContext() {
        TCtx ctx = createContext2();
        // The shape is deep-cloned before flatten, so the shape returned by createPath is not
        // flattened in place.
        ctx.capPath = (CompositeShape) createPath().deepClone();
        ctx.capPath.flatten();
        copyPathData(ctx);
        float nearest = findNearestDistance(ctx);
        ctx.rotation = -nearest;
        float m = getSafeScale();
        // With no crossing below the axis, nearest is 0, so maxDistance is 0 and setCurrentPoint
        // never sets found.
        ctx.maxDistance = nearest * geometry.getWidth() * m;
        // The step doubles when the scaled stroke width reaches the style width; for example a
        // miter limit of 3 gives a step of 6.
        if (getStrokeWidth() >= source.getWidth()) m = m * 2f;
        ctx.step = m;
        return ctx;
    }

    /**
     * Miter limit with any value of zero or less replaced by 1, for example -2 becomes 1.
     */
    protected float getSafeScale() {
        float m = scale.getMiterLimit();
        if (m <= 0) m = 1f;
        return m;
    }

    private float computeFactor() {
        float m = getSafeScale();
        return scale.getStrokeWidth() * geometry.getWidth() * m;
    }

    protected void setCurrentPoint(TCtx ctx, float x, float y) {
        ctx.x = x;
        ctx.y = y;
        // found is set once and never reset here; the first point farther than maxDistance from
        // the origin sets it.
        if (!ctx.found && ctx.maxDistance != 0.0f && GeometryUtil.distance(ctx.originX, ctx.originY, x, y) > ctx.maxDistance) {
            ctx.found = true;
        }
    }

    protected boolean isEnabled(TCtx ctx) {
        return true;
    }

    /**
     * Appends a moveTo for the start point: the origin itself, or, when the factor is non-zero and
     * the subclass allows it, a point moved by that factor toward the first item's end point or
     * toward the stored circle intersection.
     */
    protected void processSegment(TCtx ctx) {
        computeStartPoint(ctx);
        PointD point = new PointD(ctx.originX, ctx.originY);
        float distance = computeFactor();
        if (distance != 0.0f && isEnabled(ctx)) {
            Iterator<PathItem> it;
            if (ctx.intersection == null) {
                it = ctx.items.iterator();
                if (it.hasNext()) {
                    // Only the first item is used; pickPoint may remove it from ctx.items through
                    // this iterator.
                    point = pickPoint(distance, point, it.next().getEndPoint(), it);
                }
            } else {
                point = pickPoint(distance, point, ctx.intersection, null);
            }
        }
        ctx.items.add(PathItem.moveTo(point.getX(), point.getY()));
    }

    /**
     * Leaves startPoint unchanged when ctx.items is empty.
     */
    private void computeStartPoint(TCtx ctx) {
        Iterator<PathItem> it = ctx.items.iterator();
        if (it.hasNext()) {
            PointD base = it.next().getEndPoint();
            float[] proj = interpolator.project(ctx.originX, ctx.originY, base.getX(), base.getY());
            ctx.startPoint = new PointD(proj[0], proj[1]);
        }
    }

    private PointD pickPoint(float distance, PointD start, PointD end, Iterator<PathItem> it) {
        PointD picked = GeometryUtil.interpolate(new Line(start, end), start, end, distance);
        // it.remove drops the first item when the step reaches or passes its end point; with a
        // null iterator, as in the intersection branch, nothing is removed.
        if (distance > 0.0f && distance >= GeometryUtil.pointDistance(start, end) && it != null) {
            it.remove();
        }
        return picked;
    }

    protected abstract void applySegment(TCtx ctx);

    protected final void onStart(TCtx ctx) {
    }

    protected final void onEnd(TCtx ctx) {
    }

    private void copyPathData(PathContext ctx) {
        PathBuilder2 collector = new PathBuilder2();
        PathIterator2.iterate(ctx.capPath, collector);
        ctx.subpaths = collector.getSubpaths();
        ctx.segments = collector.getSegmentLists();
        ctx.closedFlags = collector.getClosedFlags();
    }

    // Lowest crossing of the path outline with the y axis, returned as a positive distance.
    private float findNearestDistance(PathContext ctx) {
        Line yAxis = new Line(new PointD(0.0f, 0.0f), new PointD(0.0f, 1.0f));
        float max = 0.0f;
        // max starts at 0 and only moves down, so crossings at or above y = 0 are ignored;
        // crossings at -3 and -5 leave max at -5 and the method returns 5.
        for (int i = 0; i < ctx.segments.size(); i++) {
            List<Segment> list = ctx.segments.get(i);
            for (Segment seg : list) {
                PointD p = yAxis.intersect(new Line(seg.getStart(), seg.getEnd()));
                if (p != null && GeometryUtil.isValidPoint(p)
                        && p.getY() < max && seg.containsPoint(p, 0.01f)) {
                    max = p.getY();
                    ctx.nearestClosed = ctx.closedFlags.get(i);
                }
            }
            // The gap between the end of the previous subpath and the start of this one is tested
            // as a segment too, and a hit there counts as open.
            if (i > 0) {
                List<Segment> prev = ctx.segments.get(i - 1);
                if (prev.isEmpty() || list.isEmpty()) continue;
                Segment lastPrev = prev.get(prev.size() - 1);
                Segment firstCurr = list.get(0);
                Segment joint = new Segment(lastPrev.getEnd(), firstCurr.getStart());
                PointD p = yAxis.intersect(new Line(joint.getStart(), joint.getEnd()));
                if (p != null && GeometryUtil.isValidPoint(p)
                        && p.getY() < max && joint.containsPoint(p, 0.01f)) {
                    max = p.getY();
                    ctx.nearestClosed = false;
                }
            }
        }
        return Math.abs(max);
    }

    /**
     * Moves the local point into path space: the normal at the projected point, scaled by -step,
     * acts as a rotate-and-scale factor applied around the origin.
     */
    protected PointD computeOffsetPoint(PathContext ctx, float px, float py, PointD local) {
        float startX = ctx.originX;
        float startY = ctx.originY;
        float[] proj = interpolator.project(startX, startY, px, py);
        Vector normal = PathAlignmentFactory.createNeutralAlignment(source).normalAt(proj[0], proj[1]);
        float dx = -normal.x * ctx.step;
        float dy = -normal.y * ctx.step;
        return new PointD(
                offsetX(startX, dx, dy, local.getX(), local.getY()),
                offsetY(startY, dx, dy, local.getX(), local.getY())
        );
    }

    /**
     * Together with offsetY this multiplies (lx, ly) by (dx, dy) as complex numbers: local (1, 0)
     * maps to origin + (dx, dy) and local (0, 1) to origin + (-dy, dx), perpendicular to it.
     */
    private float offsetX(float base, float dx, float dy, float lx, float ly) {
        return base + lx * dx - ly * dy;
    }

    private float offsetY(float base, float dx, float dy, float lx, float ly) {
        return base + lx * dy + ly * dx;
    }

    // Intersects the segment (ox, oy)-(tx, ty) with the circle of radius maxDistance around the origin;
    // stores the hit point and returns the angle to it, or 0 when there is none.
    protected float intersectCircle(PathContext ctx, float ox, float oy, float tx, float ty) {
        Line ray = new Line(new PointD(ox, oy), new PointD(tx, ty));
        Segment clip = new Segment(ox, oy, tx, ty);
        double cx = ctx.originX;
        double cy = ctx.originY;
        double r = ctx.maxDistance;

        if (ray.isVertical()) {
            // A vertical line fixes x, so substituting it into (x - cx)^2 + (y - cy)^2 = r^2
            // leaves a quadratic in y with exactly these coefficients.
            double xv = tx;
            double[] sol = GeometryUtil.solveQuadratic(
                    1.0,
                    -2.0 * cy,
                    cy * cy + xv * xv - 2.0 * xv * cx + cx * cx - r * r);
            // A null result means no real root: the line misses the circle.
            if (sol == null) return 0.0f;
            double y1 = sol[0];
            if (clip.containsPoint(new PointD((float) xv, (float) y1), 0.01f)) {
                ctx.intersection = new PointD((float) xv, (float) y1);
                return GeometryUtil.angleBetween((float) (tx - cx), (float) (ty - cy), (float) (xv - cx), (float) (y1 - cy));
            }
            // A single root is a tangent point, so there is no second candidate.
            if (sol.length < 2) return 0.0f;
            double y2 = sol[1];
            if (clip.containsPoint(new PointD((float) xv, (float) y2), 0.01f)) {
                ctx.intersection = new PointD((float) xv, (float) y2);
                return GeometryUtil.angleBetween((float) (tx - cx), (float) (ty - cy), (float) (xv - cx), (float) (y2 - cy));
            }
            return 0.0f;
        }

        // The line a x + b y + c = 0 is rewritten as y = slope x + c0, with c0 shifted by -cy so
        // the circle centre's y becomes 0, and substituted into the circle equation to get a
        // quadratic in x.
        double slope = -ray.a / ray.b;
        double b = (-ray.c / ray.b) - cy;
        double[] sol = GeometryUtil.solveQuadratic(
                1.0 + slope * slope,
                2.0 * slope * b - 2.0 * cx,
                cx * cx + b * b - r * r);
        if (sol == null) return 0.0f;

        double x1 = sol[0];
        double y1 = ray.yAt((float) x1);
        // The first root inside the segment, within 0.01, wins; roots on the line but outside the
        // segment are skipped.
        if (clip.containsPoint(new PointD((float) x1, (float) y1), 0.01f)) {
            ctx.intersection = new PointD((float) x1, (float) y1);
            return GeometryUtil.angleBetween((float) (tx - cx), (float) (ty - cy), (float) (x1 - cx), (float) (y1 - cy));
        }
        if (sol.length < 2) return 0.0f;
        double x2 = sol[1];
        double y2 = ray.yAt((float) x2);
        if (clip.containsPoint(new PointD((float) x2, (float) y2), 0.01f)) {
            ctx.intersection = new PointD((float) x2, (float) y2);
            return GeometryUtil.angleBetween((float) (tx - cx), (float) (ty - cy), (float) (x2 - cx), (float) (y2 - cy));
        }
        return 0.0f;
    }

    @Override
    protected void setCurrentPoint(PathCursor ctx, float x, float y) {
        // The double cast holds for contexts created by createContext, which returns the TCtx
        // built by initContext.
        setCurrentPoint((TCtx) (PathContext) ctx, x, y);
    }

    @Override
    protected void finish(PathCursor ctx) {
        processSegment((TCtx) (PathContext) ctx);
    }

    @Override
    protected void cubicTo(PathCursor ctx) {
        onEnd((TCtx) (PathContext) ctx);
    }

    @Override
    protected void quadTo(PathCursor ctx) {
        onStart((TCtx) (PathContext) ctx);
    }

    @Override
    protected void lineTo(PathCursor ctx) {
        applySegment((TCtx) (PathContext) ctx);
    }

    @Override
    protected PathCursor createContext() {
        return initContext();
    }
}
