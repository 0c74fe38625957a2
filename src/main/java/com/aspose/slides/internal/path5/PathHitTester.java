/*
 * Finds which path segment contains a point, keeping an inflated bounding box per segment as a
 * quick reject. PathSegmentBuilder calls addSegment once per kept segment, so bounds stays
 * index-aligned with segments. hitTest scans from the last segment backwards, first for an
 * interior hit and then for a stroke hit, and returns null when neither matches.
 */
package com.aspose.slides.internal.path5;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.shading.Segment;

import java.util.ArrayList;

public class PathHitTester extends PathSegmentBuilder {
    private final ArrayList<FloatRectangle> bounds = new ArrayList<FloatRectangle>();

    @Override
    protected void addSegment(Segment segment, PointD origin, PointD start, PointD end) {
        FloatRectangle triangleBounds = GeometryUtil.triangleBounds(origin, start, end);
        // One unit of slack on each side lets points on or just outside an edge pass the box test.
        triangleBounds.inflate(1.0F, 1.0F);
        bounds.add(triangleBounds);
    }

    @Override
    public Segment hitTest(float x, float y) {
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (bounds.get(i).contains(x, y)) {
                Segment segment = segments.get(i);
                if (segment.containsPoint(x, y)) {
                    return segment;
                }
            }
        }
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (bounds.get(i).contains(x, y)) {
                Segment segment = segments.get(i);
                if (segment.hitsStroke(x, y)) {
                    return segment;
                }
            }
        }
        return null;
    }
}
