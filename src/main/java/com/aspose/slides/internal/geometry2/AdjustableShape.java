/*
 * Builds a closed outline from the context size and three adjustments. Each of the four corners is
 * rounded with an arc, and each side leaves the straight edge for one computed point and comes
 * back. adj1 and adj2, scaled against width and height, feed the intermediate values. ifElse tests
 * on adj1, adj2 and y2 choose which candidate point each side uses. adj3, scaled against the
 * shorter side, sets the arc radius, and a value derived from it insets the text rectangle.
 * computeSize applies the same inset formula to a logical size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class AdjustableShape extends ShapeBase {
    public AdjustableShape(ShapeContext context) {
        super(context);
    }

    /**
     * Every intermediate value is recomputed from the current context size and adjustments on each
     * call, and nothing is cached. A resized context or a changed adjustment therefore shows up
     * the next time the path is built.
     */
    @Override
    public GeometryPath createPath() {

        // adj1 and adj2 are the raw adjustments scaled against the width and the height, with
        // 100000 as the divisor argument. The ifElse choices below test these two values.
        double adj1 = multiplyDivide(
            getContext().getSize().getWidth(),
            getAdjustments().get("adj1"),
            100000.0
            );

        double adj2 = multiplyDivide(
            getContext().getSize().getHeight(),
            getAdjustments().get("adj2"),
            100000.0
        );

        // x1 and y1 combine half the width and half the height with adj1 and adj2. They are among
        // the candidate coordinates the choices below pick from.
        double x1 = addSub(
            getContext().getSize().getWidth() / 2.0,
            adj1,
            0
            );

        double y1 = addSub(
            getContext().getSize().getHeight() / 2.0,
            adj2,
            0
            );

        // x2 rescales adj1 by height over width. y2 is then built from the magnitudes of adj2 and
        // x2 and is the first test in most of the point choices below, so it decides which branch
        // of each nested choice applies.
        double x2 = multiplyDivide(
            adj1,
            getContext().getSize().getHeight(),
            getContext().getSize().getWidth()
            );

        double y2 = addSub(
            SystemMath.abs(adj2),
            0.0,
            SystemMath.abs(x2)
            );

        // maxTx and maxTy are x positions on the top and bottom sides, both computed from the
        // width. maxWx and maxWy are y positions on the left and right sides, computed from the
        // height. Each passes ifElse a pair of factors (7 and 2, or 10 and 5) with 12 as the
        // divisor argument.
        double maxTx = multiplyDivide(
            getContext().getSize().getWidth(),
            ifElse(
                    adj1,
                    7.0,
                    2.0
                ),
            12.0
            );

        double maxTy = multiplyDivide(
            getContext().getSize().getWidth(),
            ifElse(
                    adj1,
                    10.0,
                    5.0
                ),
            12.0
               );

        double maxWx = multiplyDivide(
            getContext().getSize().getHeight(),
            ifElse(
                    adj2,
                    7.0,
                    2.0 ),
            12.0
            );

        double maxWy = multiplyDivide(
            getContext().getSize().getHeight(),
                ifElse(
                    adj2,
                    10.0,
                    5.0
                ),
                12.0
            );

        // The prefixes on these chosen values do not follow axes. On the top side y12 is used as
        // an x coordinate and x24 as a y coordinate, and x13 only feeds y13.
        double x12 = ifElse(
            y2,
            0.0,
            ifElse(adj1, 0, x1)
            );

        double y12 = ifElse(
                y2,
                ifElse(adj2, maxTx, x1),
                maxTx
            );

        double x13 = ifElse(adj1, x1, getContext().getSize().getWidth());

        double y13 = ifElse(
                    y2,
                    getContext().getSize().getWidth(),
                    x13
            );

        double x23 = ifElse(
                y2,
                ifElse(adj2, x1, maxTx),
                maxTx
            );

        double y23 = ifElse(y2, maxWx, ifElse(adj1, maxWx, y1));

        double x24 = ifElse(
                y2,
                ifElse(adj2, 0.0, y1),
                0.0
            );

        double y24 = ifElse(
                y2,
                maxWx,
                ifElse(adj1, y1, maxWx)
            );

        double x34 = ifElse(
                y2,
                ifElse(adj2, y1, getContext().getSize().getHeight()),
                getContext().getSize().getHeight()
            );

        // adj3 is scaled against the smaller of width and height, so the corner radius follows the
        // shorter side. ix1 and iy1 are where the top and right straight edges stop before their
        // corner arcs.
        double adj3 = multiplyDivide(
            SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
            getAdjustments().get("adj3"),
            100000.0
            );

        double ix1 = addSub(
                getContext().getSize().getWidth(),
                0,
                adj3
            );

        double iy1 = addSub(
                getContext().getSize().getHeight(),
                0,
                adj3
            );

        // adj4 is derived from adj3 with the factor 29289 over 100000. ix2 and iy2 take adj4 off
        // the width and height, and the text rectangle at the end is built from adj4, adj4, ix2
        // and iy2.
        double adj4 = multiplyDivide(
                adj3,
                29289.0,
                100000.0
            );

        double ix2 = addSub(
                getContext().getSize().getWidth(),
                0,
                adj4
            );

        double iy2 = addSub(
                getContext().getSize().getHeight(),
                0,
                adj4
            );

        GeometryPath path = new GeometryPath(getContext());

        path.addSegment(
            getContext().getSize().getWidth(),
            getContext().getSize().getHeight(),
                0,
            false,
                true
        );

        // The outline starts on the left edge at the foot of the top-left arc and runs along the
        // top, right, bottom and left sides in that order. Every arc uses radius adj3 in both
        // directions, and the four start angles step by the same amount as the sweep.
        path.moveTo(0,adj3);

        path.arcTo(
                adj3,
                adj3,
                180 * 60000.0,
                90 * 60000.0
            );

        // Top side: straight to maxTx, out to the chosen point (y12, x24), back to the edge at
        // maxTy, then on to ix1 where the top-right arc begins.
        path.lineTo(
            maxTx,
                0
            );

        path.lineTo(
            y12,
                x24
            );

        path.lineTo(
            maxTy,
                0
            );

        path.lineTo(
            ix1,
                0
        );

        path.arcTo(
            adj3,
            adj3,
                270 * 60000.0,
                90 * 60000.0
        );

        // Right side: down to maxWx, out to (y13, y24), back at maxWy, then down to iy1 before the
        // bottom-right arc.
        path.lineTo(
                getContext().getSize().getWidth(),
            maxWx
        );

        path.lineTo(
            y13,
            y24
        );

        path.lineTo(
            getContext().getSize().getWidth(),
            maxWy
        );

        path.lineTo(
                getContext().getSize().getWidth(),
            iy1
        );

        path.arcTo(
            adj3,
            adj3,
            0,
            90 * 60000.0
        );

        // Bottom side runs right to left, so maxTy comes before the point (x23, x34) and maxTx
        // after it.
        path.lineTo(
                maxTy,
                getContext().getSize().getHeight()
        );

        path.lineTo(
                x23,
                x34
        );

        path.lineTo(
                maxTx,
                getContext().getSize().getHeight()
        );

        path.lineTo(
                adj3,
                getContext().getSize().getHeight()
        );

        path.arcTo(
                adj3,
                adj3,
                90 * 60000.0,
                90 * 60000.0
        );

        // Left side runs upward through maxWy, the point (x12, y23) and maxWx. close then joins
        // back to the start at (0, adj3).
        path.lineTo(
                0,
                maxWy
        );

        path.lineTo(
                x12,
                y23
        );

        path.lineTo(
                0,
                maxWx
        );

        path.close();

        // The text rectangle is inset by adj4, so computeSize must grow the logical size by the
        // same amount for the text area to match it.
        path.setRect(
            new BoundsRect(
                    adj4,
                    adj4,
                    ix2,
                    iy2
            )
        );

        return path;
    }



    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
            // createPath and computeSize read these keys through getAdjustments, so all three must
            // be present before either is called.
            adjustments.set("adj1", -20833.0);
            adjustments.set("adj2", 62500.0);
            adjustments.set("adj3", 16667.0);
    }

    @Override
    public SizeD computeSize(float logicalWidth, float logicalHeight) {
            // Uses the logical size in place of the context size but the same two steps that
            // produce adj3 and then adj4 in createPath. It adds twice the result to each
            // dimension: if that value is 5, a 100 by 60 logical size becomes 110 by 70.
            double adj3 = multiplyDivide(
                multiplyDivide(SystemMath.min(logicalHeight, logicalWidth),getAdjustments().get("adj3"), 100000.0),
                29289.0,
                100000.0
            );

            SizeD newSize = new SizeD(logicalWidth + 2 * adj3, logicalHeight + 2 * adj3);

            return newSize;
    }
}
