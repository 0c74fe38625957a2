/*
 * Turns a start point and an end point into two angles measured against an ellipse's rotation,
 * then flattens an ArcShape centred at the origin into a PathItemList. The constructor does all
 * the work. computeAngles picks the angles and their order, the pair is sorted ascending, and
 * flattenShape copies the arc's segments. getPath and isClockwise only read the stored results.
 */
package com.aspose.slides.internal.arc;

import com.aspose.slides.internal.geometry4.ArcShape;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.paths.GraphicsPath;
import com.aspose.slides.internal.paths.PathUtils;

import java.awt.geom.PathIterator;

/**
 * Builds the path items of an elliptical arc running between the angles of a start point and an end point.
 */
public class ArcPathBuilder {
    public ArcPathBuilder(EllipseParams ep, float startX, float startY, float endX, float endY, boolean clockwiseFlag) {
        double[] angles = computeAngles(ep, startX, startY, endX, endY, clockwiseFlag);
        double startAngle = angles[0];
        double endAngle = angles[1];

        // Because computeAngles has already ordered the pair, this equals clockwiseFlag. The swap
        // below then hands ArcShape an ascending range in either direction.
        clockwise = startAngle > endAngle;
        if (clockwise) {
            double t = startAngle;
            startAngle = endAngle;
            endAngle = t;
        }

        ArcShape arc = new ArcShape(
                0.0, 0.0,
                ep.radiusY, ep.radiusX,
                ep.rotation,
                startAngle, endAngle, false);
        path = flattenShape(arc);
    }

    public PathItemList getPath() {
        return path;
    }

    public boolean isClockwise() { return clockwise; }

    /**
     * Each point's angle from the positive x axis goes through normalizeAngle, then the ellipse
     * rotation is subtracted. One angle is moved down by 2π so the pair runs in the requested
     * direction: counter-clockwise gives start < end, and clockwise gives end < start. Example:
     * angles 1.0 and 0.5 with clockwiseFlag false become -5.283 and 0.5. Equal angles always end
     * up 2π apart.
     */
    public double[] computeAngles(EllipseParams ep, float startX, float startY, float endX, float endY, boolean clockwiseFlag) {
        double startPointAngle = ep.normalizeAngle(GeometryUtil.angleBetween(startX, startY, 1.0F, 0.0F));
        double endPointAngle = ep.normalizeAngle(GeometryUtil.angleBetween(endX, endY, 1.0F, 0.0F));

        double startAngle = startPointAngle - ep.rotation;
        double endAngle = endPointAngle - ep.rotation;

        if (!clockwiseFlag) {
            if (startAngle >= endAngle) {
                startAngle -= Math.PI * 2;
            }
        } else {
            if (endAngle >= startAngle) {
                endAngle -= Math.PI * 2;
            }
        }

        return new double[] {startAngle, endAngle};
    }

    /**
     * Replays the arc's iterator into PathItems one to one. close and endPath add nothing, so the
     * result holds no close item.
     */
    private PathItemList flattenShape(ArcShape shape) {
        PathIterator pitr = shape.getPathIterator(null);
        PathItemList items = new PathItemList();
        PathUtils.iterate(pitr, new GraphicsPath() {
            @Override
            public void moveTo(float x, float y) {
                items.addLast(PathItem.moveTo(x, y));
            }

            @Override
            public void lineTo(float x, float y) {
                items.addLast(PathItem.lineTo(x, y));
            }

            @Override
            public void quadTo(float controlX, float controlY, float endX, float endY) {
                items.addLast(PathItem.quadTo(controlX, controlY, endX, endY));
            }

            @Override
            public void curveTo(float cx1, float cy1, float cx2, float cy2, float endX, float endY) {
                items.addLast(PathItem.cubicTo(cx1, cy1, cx2, cy2, endX, endY));
            }

            @Override
            public void close() {
            }

            @Override
            public void endPath() {

            }
        });

        return items;
    }

    private PathItemList path;
    private final boolean clockwise;
}
