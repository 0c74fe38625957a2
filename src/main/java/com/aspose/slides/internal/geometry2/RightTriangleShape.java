/*
 * Draws a fixed figure in a 10 by 10 coordinate space handed to addSegment, rather than in the
 * context size. It is a closed square outline followed by a second segment of three separate
 * strokes: a vertical midline and both diagonals. No adjustments are read and no text rectangle is
 * set.
 */
package com.aspose.slides.internal.geometry2;

public class RightTriangleShape extends ShapeBase {

    public RightTriangleShape(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        GeometryPath path = new GeometryPath(getContext());

        path.addSegment(
            10,
            10,
                0,
                false,
                false
            );

        path.moveTo(
                0,
                0
        );

        path.lineTo(
                0,
                10
        );
        path.lineTo(
                10,
                10
        );
        path.lineTo(
                10,
                0
        );

        path.close();

        path.addSegment(
                10,
                10,
                5,
                false,
                true
        );

        // Each moveTo starts a new open stroke, so the three lines are not joined and this segment
        // is never closed.
        path.moveTo(
                5,
                0
        );

        path.lineTo(
                5,
                10
        );

        path.moveTo(
                0,
                0
        );

        path.lineTo(
                10,
                10
        );

        path.moveTo(
                0,
                10
        );

        path.lineTo(
                10,
                0
        );

        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
    }
}
