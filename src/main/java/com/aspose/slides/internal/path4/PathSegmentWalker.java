/*
 * Base for walkers that consume a path item by item until a cap has been cut from it. walk gets a
 * context from createContext and dispatches each item by type to moveTo, lineTo, quadTo or
 * cubicTo. Once the context is finished, every later item is copied unchanged into its path.
 * finish runs last, and buildResult packages the path, fill bounds, current point and tangent. The
 * bisection and circle-intersection helpers locate where a segment reaches a radius from the
 * current point.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.interpolation.Interpolator;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.style.PathStyle;

import java.util.Iterator;

abstract class PathSegmentWalker<TCtx extends PathCursor>
        implements PathSegment
{
    protected final PathStyle source;
    protected final Pen geometry;
    protected final Interpolator interpolator;
    protected PathSegmentWalker(PathStyle source)
    {
        this.source = source;
        geometry = source.getPen();
        interpolator = new Interpolator();
    }
    @Override
    public Result walk(PathItemList source)
    {
        TCtx context = this.createContext();
        Iterator<PathItem> iterator = source.iterator();
        while (iterator.hasNext())
        {
            PathItem item = iterator.next();
            if (context.finished)
            {
                context.path.addLast(item);
                continue;
            }
            // Items of any other type are neither processed nor added to the path.
            context.coords = item.getCoords();
            // item types: 2 move, 4 line, 6 quad, 8 cubic, 10 finish
            switch (item.getType())
            {
                case 2:
                    this.moveTo(context);
                    break;
                case 4:
                    lineTo(context);
                    break;
                case 6:
                    quadTo(context);
                    break;
                case 8:
                    cubicTo(context);
                    break;
                case 10:
                    context.finished = true;
                    break;
            }
        }
        this.finish(context);
        return buildResult(context);
    }
    protected abstract TCtx createContext();
    private Result buildResult(TCtx context)
    {
        Result result = new Result();
        result.items = context.path;
        result.fillBounds = context.fillBounds;
        // point is the current point, which only moveTo sets; line and curve steps move
        // lastX/lastY instead.
        result.point = new PointD(context.currentX, context.currentY);
        result.tangent = context.tangent;
        return result;
    }
    protected void moveTo(TCtx ctx)
    {
        // A move sets both the current and the last point, so later segments start here and
        // distances are measured from here.
        ctx.currentX = ctx.coords[0];
        ctx.currentY = ctx.coords[1];
        this.setCurrentPoint(ctx, ctx.coords[0], ctx.coords[1]);
    }
    protected abstract void lineTo(TCtx context);
    protected abstract void quadTo(TCtx context);
    protected abstract void cubicTo(TCtx context);
    protected void finish(TCtx context)
    {
    }
    protected void setCurrentPoint(TCtx ctx, float x, float y)
    {
        ctx.lastX = x;
        ctx.lastY = y;
    }
    protected PointD findIntersection(float radius, float a, float b, float c, float d, float u, float x)
    {
        PointD[] points = GeometryUtil.intersectCircleSegment(radius, a, b, c, d, u, x);
        // A single hit is returned directly. With two, the one nearer the segment end (u, x) wins.
        if (points.length == 1)
        {
            return points[0];
        }
        return GeometryUtil.distance(points[0].getX(), points[0].getY(), u, x) < GeometryUtil.distance(points[1].getX(), points[1].getY(), u, x)
                ? points[0] : points[1];
    }
    /**
     * Bisects t in [0,1]: a point inside the radius raises the lower bound, and one outside lowers
     * the upper bound. It stops when the interval is under 0.01 wide or the distance is within
     * 0.01 of the radius, so at most seven halvings. For example, the first probe is t = 0.5, and
     * if that point is inside, the next is 0.75.
     */
    protected float bisectQuadParameter(float radius, float centerX, float centerY, float p0X, float p0Y, float p1X, float p1Y, float p2X, float p2Y)
    {
        float t;
        float mn_ = 0;
        float mx_ = 1;
        while (true)
        {
            t = (mn_ + mx_) / 2;
            if (Math.abs(mn_ - mx_) < 0.01f)
            {
                break;
            }
            PointD point = GeometryUtil.quadPoint(t, p0X, p0Y, p1X, p1Y, p2X, p2Y);
            double dist = GeometryUtil.distance(centerX, centerY, point.getX(), point.getY());
            if (Math.abs(dist - radius) < 0.01f)
            {
                break;
            }
            if (dist < radius)
            {
                mn_ = t;
            }
            else
            {
                mx_ = t;
            }
        }
        return t;
    }
    protected float bisectCubicParameter(float radius, float centerX, float centerY, float p0X, float p0Y, float p1X, float p1Y, float p2X, float p2Y, float p3X, float p3Y)
    {
        float mxV = 0.1f;
        float mn_ = 0;
        float mx_ = 1;
        float ms_ = mxV;
        // coarse scan for the first step that reaches the radius; its start is the lower bound
        for (mn_ = 0; mn_ < (1 - ms_ / 2); mn_ += ms_)
        {
            mx_ = mn_ + ms_;
            PointD point = GeometryUtil.cubicPoint(mx_, p0X, p0Y, p1X, p1Y, p2X, p2Y, p3X, p3Y);
            double dist = GeometryUtil.distance(centerX, centerY, point.getX(), point.getY());
            if (dist >= radius)
            {
                break;
            }
        }
        float avg;
        while (true)
        {
            // Bisection within the 0.1-wide bracket takes at most four halvings to get below 0.01.
            // The result lies in the first step whose end is outside the radius.
            avg = (mn_ + mx_) / 2;
            if (Math.abs(mn_ - mx_) < 0.01f)
            {
                break;
            }
            PointD point = GeometryUtil.cubicPoint(avg, p0X, p0Y, p1X, p1Y, p2X, p2Y, p3X, p3Y);
            double dist = GeometryUtil.distance(centerX, centerY, point.getX(), point.getY());
            if (Math.abs(dist - radius) < 0.01f)
            {
                break;
            }
            if (dist < radius)
            {
                mn_ = avg;
            }
            else
            {
                mx_ = avg;
            }
        }
        return avg;
    }
}
