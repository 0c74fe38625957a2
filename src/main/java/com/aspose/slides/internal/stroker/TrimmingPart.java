package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;
import com.aspose.slides.internal.path3.Contour;
import com.aspose.slides.internal.path3.StrokeDeque;
import com.aspose.slides.internal.path3.StrokeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A stroke part that shortens the outline already collected where it covers the part's square: the
 * square of side lineWidth centred on a path end and aligned with the path there. The contours
 * are copied when the part is made; the copies are trimmed and the same number of items is then
 * removed from the sink's contours.
 */
abstract class TrimmingPart extends AbstractStrokePart {
    protected PointD startOuter, endOuter, startInner, endInner;
    protected final Contour startContour;
    protected final Contour endContour;
    protected Trim startTrim;
    protected Trim endTrim;

    // Centre, half-width step along the path and half-width normal of the square last computed.
    private float centerX, centerY, alongX, alongY, normalX, normalY;

    protected TrimmingPart(float lineWidth, PathSink path, PointD origStart, PointD origEnd, PointD leftOuter,
                           PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
        this.startContour = path.firstContour().copy();
        this.endContour = path.lastContour().copy();
    }

    /**
     * Builds the square centred on dst and aligned with src to dst. Example: src=(0,0), dst=(10,0),
     * width 2 gives startOuter (9,1), endOuter (11,1), startInner (9,-1), endInner (11,-1).
     */
    protected void computeOffsets(PointD src, PointD dst) {
        PointD along = scaleToLength(new PointD(dst.getX() - src.getX(), dst.getY() - src.getY()), lineWidth / 2);
        centerX = dst.getX();
        centerY = dst.getY();
        alongX = along.getX();
        alongY = along.getY();
        normalX = -alongY;
        normalY = alongX;

        startOuter = new PointD(centerX - alongX + normalX, centerY - alongY + normalY);
        endOuter = new PointD(centerX + alongX + normalX, centerY + alongY + normalY);
        startInner = new PointD(centerX - alongX - normalX, centerY - alongY - normalY);
        endInner = new PointD(centerX + alongX - normalX, centerY + alongY - normalY);
    }

    /**
     * Removes the leading items whose end points lie in the square and returns them with the point
     * where the side crosses the square's back edge.
     */
    protected Trim trimItems(Iterator<StrokeItem> items) {
        return trim(null, items);
    }

    /**
     * Like trimItems, but the shortened side ends at the given reference point.
     */
    protected Trim trimItems(PointD reference, Iterator<StrokeItem> items) {
        return trim(reference, items);
    }

    private Trim trim(PointD reference, Iterator<StrokeItem> items) {
        List<StrokeItem> removed = new ArrayList<StrokeItem>();
        PointD inside = null;
        PointD crossing = null;
        while (items.hasNext()) {
            StrokeItem item = items.next();
            PointD p = item.toPoint();
            if (p == null)
                break;
            if (!isInside(p)) {
                if (inside != null)
                    crossing = backEdgeCrossing(inside, p);
                break;
            }
            removed.add(item);
            items.remove();
            inside = p;
        }
        if (removed.isEmpty())
            return new Trim(removed, null);
        if (reference != null)
            return new Trim(removed, new PointD(reference.getX(), reference.getY()));
        return new Trim(removed, crossing != null ? crossing : inside);
    }

    // Steps are half a width long, so the back edge is at -1 along and the sides at +-1 across.
    private float along(PointD p) {
        float k2 = alongX * alongX + alongY * alongY;
        return k2 == 0 ? 0 : ((p.getX() - centerX) * alongX + (p.getY() - centerY) * alongY) / k2;
    }

    private boolean isInside(PointD p) {
        float k2 = normalX * normalX + normalY * normalY;
        float across = k2 == 0 ? 0 : ((p.getX() - centerX) * normalX + (p.getY() - centerY) * normalY) / k2;
        return along(p) > -1 && Math.abs(across) <= 1.0001f;
    }

    private PointD backEdgeCrossing(PointD inside, PointD outside) {
        float a = along(inside);
        float b = along(outside);
        float t = a == b ? 0 : (-1 - a) / (b - a);
        return new PointD(inside.getX() + t * (outside.getX() - inside.getX()),
                inside.getY() + t * (outside.getY() - inside.getY()));
    }

    /**
     * Removes as many items from the front of target as were cut from the front of its copy.
     */
    protected static void mergeForward(StrokeDeque target, List<StrokeItem> removed) {
        removeCount(target.forwardIterator(), removed.size());
    }

    /**
     * Removes as many items from the back of target as were cut from the back of its copy.
     */
    protected static void mergeBackward(StrokeDeque target, List<StrokeItem> removed) {
        removeCount(target.reverseIterator(), removed.size());
    }

    private static void removeCount(Iterator<StrokeItem> items, int count) {
        for (int i = 0; i < count && items.hasNext(); i++) {
            items.next();
            items.remove();
        }
    }
}
