/*
 * Builds a fixed shape with no adjustments, as four path segments sized to the context. Segment
 * one is a rectangle outline over the whole size. Segment two is a triangle plus a four-sided bar,
 * both closed. Segment three repeats those two figures with the triangle traced the other way
 * round, and segment four repeats the rectangle. The segments differ only in the number and two
 * flags passed to addSegment. setDefaults is empty because createPath reads no adjustments.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class PresetGeometry2 extends ShapeBase {

    public PresetGeometry2(ShapeContext context) {
        super(context);
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
    }

    @Override
    public GeometryPath createPath() {
        // Every size here derives from the shorter side. x1 and x2 are built from half the height
        // and adj, and y1 and y2 from half the width. Despite the prefixes, x1 and x2 are used as
        // y coordinates and y1 and y2 as x coordinates in the figures below.
        double adj = multiplyDivide(
            SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
            3,
            8
        );

        double x1 = addSub(
            getContext().getSize().getHeight() / 2.0,
            0,
            adj
        );

        double x2 = addSub(
            getContext().getSize().getHeight() / 2.0,
            adj,
            0
        );

        double y1 = addSub(
            getContext().getSize().getWidth() / 2.0,
            0,
            adj
        );

        double y2 = addSub(
            getContext().getSize().getWidth() / 2.0,
            adj,
            0
        );

        // adj2 is a second scale of the shorter side, and adj3 and adj4 are scaled from it. Added
        // to y1, they give xa, the triangle's tip, and xb, the bar's near edge.
        double adj2 = multiplyDivide(
            SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
            3,
            4
        );

        double adj3 = multiplyDivide(
            adj2,
            3,
            4
        );

        double adj4 = multiplyDivide(
            adj2,
            7,
            8
        );

        double xa = addSub(
            y1,
            adj3,
            0
        );

        double xb = addSub(
            y1,
            adj4,
            0);

        GeometryPath path = new GeometryPath(getContext());

        // Segment one: closed rectangle outline from (0, 0) to the full width and height.
        path.addSegment(
            getContext().getSize().getWidth(),
            getContext().getSize().getHeight(),
            0,
            false,
            false
        );

        path.moveTo(
                0,
                0
        );

        path.lineTo(
                getContext().getSize().getWidth(),
                0
        );

        path.lineTo(
                getContext().getSize().getWidth(),
                getContext().getSize().getHeight()
        );

        path.lineTo(
                0,
                getContext().getSize().getHeight()
        );

        path.close();

        // Segment two has two closed figures. The first is a triangle with its tip at (xa,
        // mid-height) and its base on the vertical line x = y1, running from x1 to x2. The second
        // is the bar from xb to y2 across the same vertical span.
        path.addSegment(
            getContext().getSize().getWidth(),
            getContext().getSize().getHeight(),
                1,
                false,
                false
        );

        path.moveTo(
                xa,
                getContext().getSize().getHeight() / 2.0
        );

        path.lineTo(
                y1,
                x1
        );

        path.lineTo(
                y1,
                x2
        );

        path.close();

        path.moveTo(
                xb,
                x1
        );

        path.lineTo(y2,
                x1
        );

        path.lineTo(
                y2,
                x2
        );

        path.lineTo(
                xb,
                x2
        );

        path.close();

        // Segment three repeats segment two's figures, but the triangle visits its base corners in
        // reverse order. The bar is identical.
        path.addSegment(
            getContext().getSize().getWidth(),
            getContext().getSize().getHeight(),
                5,
                false,
                true
        );

        path.moveTo(
                xa,
                getContext().getSize().getHeight() / 2.0
        );

        path.lineTo(
                y1,
                x2
        );

        path.lineTo(
                y1,
                x1
        );

        path.close();

        path.moveTo(
                xb,
                x1
        );

        path.lineTo(
                y2,
                x1
        );

        path.lineTo(
                y2,
                x2
        );

        path.lineTo(
                xb,
                x2
        );

        path.close();

        // Segment four repeats the outer rectangle with the same number and flags as segment
        // three.
        path.addSegment(
            getContext().getSize().getWidth(),
            getContext().getSize().getHeight(),
                5,
                false,
                true
        );

        path.moveTo(
                0,
                0
        );

        path.lineTo(
                getContext().getSize().getWidth(),
                0
        );

        path.lineTo(
                getContext().getSize().getWidth(),
                getContext().getSize().getHeight()
        );

        path.lineTo(
                0,
                getContext().getSize().getHeight()
        );

        path.close();

        // The text rectangle is the full size, with no inset.
        path.setRect(
            new BoundsRect(
                    0,
                    0,
                    getContext().getSize().getWidth(),
                    getContext().getSize().getHeight()
            )
        );

        return path;
    }
}
