/*
 * Turns a path's points into fan segments around an origin, one for each pair of consecutive
 * points, with the last point joined back to the first. configure stores the flags and origin
 * before calling buildSegments, because buildSegments reads them. Each kept segment is also passed
 * to addSegment, so subclasses can record per-segment data in the same order.
 */
package com.aspose.slides.internal.path5;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathData2;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.shading.Segment;
import com.aspose.slides.internal.shading.Triangle;
import com.aspose.slides.internal.shading.Wedge;

import java.util.ArrayList;
import java.util.List;

abstract class PathSegmentBuilder implements HitTestable {
    protected List<Segment> segments;
    private PointD origin;
    private boolean closed;
    private boolean mirrored;

    @Override
    public void configure(PathData2 pathData, PointD origin, PointD center, boolean closed, boolean mirrored,
                          ArgbColor[] colors) {
        this.closed = closed;
        this.mirrored = mirrored;
        this.origin = origin;
        this.segments = buildSegments(center, pathData, colors);
    }

    private List<Segment> buildSegments(PointD center, PathData2 data, ArgbColor[] colors) {
        PointD[] points = data.getPoints();
        // Open mirrored paths get Wedge segments built with the center. All others get Triangle
        // segments coloured from their two end points, so colors needs one entry per point.
        boolean createWedges = mirrored && !closed;

        List<Segment> segments = new ArrayList<>();
        for (int i = 0; i < points.length; i++) {
            int next = i < points.length - 1 ? i + 1 : 0;

            PointD current = points[i];
            PointD after = points[next];
            // Pairs for which distanceToLine gives 0.25 or less add no segment, so segments may
            // hold fewer entries than there are points.
            if (GeometryUtil.distanceToLine(origin, current, after) <= 0.25) {
                continue;
            }

            Segment segment = createWedges
                    ? new Wedge(origin, current, after, center)
                    : new Triangle(origin, current, after, colors[i], colors[next]);

            segments.add(segment);
            addSegment(segment, origin, current, after);
        }
        return segments;
    }

    protected void addSegment(Segment segment, PointD origin, PointD current, PointD after) {
    }
}
