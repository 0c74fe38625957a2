package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Creates the part drawn at one end of a stroke for a line cap code (0 flat, 1 square, 2 round,
 * 3 triangle, 16 no anchor, 17 square anchor, 18 round anchor, 19 diamond anchor, 20 arrow
 * anchor).
 */
public final class StrokePartFactory {
    private StrokePartFactory() {
    }

    /**
     * @param lineWidth  The stroke width.
     * @param isStart    True for the part at the start of the path, false for the end.
     * @param capType    The line cap code of that end.
     * @param joinType   The line join of the stroke; the end parts do not depend on it.
     * @param sink       The contours the part trims and draws into.
     * @param origStart  The first point of the path.
     * @param origEnd    The last point of the path.
     * @param leftOuter  The path point next to the first point.
     * @param rightOuter The path point next to the last point.
     * @param startDir   The direction at the start, as long as half the width.
     * @param endDir     The direction at the end, as long as half the width.
     */
    public static StrokePart create(float lineWidth, boolean isStart, int capType, int joinType, PathSink sink,
                                    PointD origStart, PointD origEnd, PointD leftOuter, PointD rightOuter,
                                    PointD startDir, PointD endDir) {
        switch (capType) {
            case 1:
                // A square of the line width centred on the end: its inner half lies on the
                // stroke, its outer half extends it by half the width.
                return new OffsetCurve(isStart, lineWidth, sink, origStart, origEnd, leftOuter, rightOuter);
            case 2:
            case 18:
                return new RoundCap(isStart, lineWidth, sink, origStart, origEnd, leftOuter, rightOuter, startDir,
                        endDir, 0);
            case 17:
                return isStart
                        ? new RoundJoin(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter)
                        : new BevelJoin(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter);
            case 19:
                return isStart
                        ? new MiterJoin(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter)
                        : new CurveSegment(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter);
            case 3:
            case 20:
                return isStart
                        ? new LineSegment(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter)
                        : new CurveSegment(lineWidth, sink, origStart, origEnd, leftOuter, rightOuter);
            default:
                return FlatCap.INSTANCE;
        }
    }

    /**
     * A flat end (cap codes 0 and 16 and unknown codes): the outline ends at the path end, so the
     * part neither trims the contours nor adds to them.
     */
    private static final class FlatCap implements StrokePart {
        static final FlatCap INSTANCE = new FlatCap();

        @Override
        public void updateStart() {
            // The contours already end at the path end.
        }

        @Override
        public void updateEnd() {
            // No trim points: nothing was trimmed.
        }

        @Override
        public void render() {
            // A flat end has no outline of its own.
        }
    }
}
