/*
 * Models one grid line of a chart axis as a scene node that sizes itself and then draws itself
 * through the axis renderer. For ordinary charts it is a one-unit-thick strip spanning the plot
 * across the axis direction. For radar charts it is a square whose side is twice its position, and
 * a polygon is traced around that square's centre. The major flag chooses between the renderer's
 * major and minor drawing calls, and the position is read back through resetFlags.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemMath;

class GridLine extends SceneNode {

    public GridLine(AxisElementBase axis, boolean isMajor, float position) {
        this.axis = axis;
        this.major = isMajor;
        this.position = position;
    }

    private AxisElementBase axis;
    private boolean major;
    private float position;

    @Override
    public int getPriority() {
        return 2;
    }

    public final float resetFlags() {
        return position;
    }

    @Override
    protected void onApply(PointF availableSize) {
        if (!isRadar()) {
            if (axis.isVertical()) {
                this.setWidth(availableSize.getWidth());
                this.setHeight(1);
            } else {
                this.setWidth(1);
                this.setHeight(availableSize.getHeight());
            }
        } else {
            // On a radar chart the position is the polygon radius, so position 50 gives a 100 by
            // 100 node that GridLineGroup later centres in itself.
            this.setWidth((resetFlags() * 2));
            this.setHeight((resetFlags() * 2));
        }
    }

    @Override
    protected void applySize(PointF finalSize) {
    }

    @Override
    protected void layoutSelf() {
        if (!isRadar())
            isEffectivelyVisible();
        else
            collectTree();
    }

    // Draws the radar grid line as a polygon centred in this node.
    private void collectTree() {
        // There is one vertex per category of the crossing (spoke) axis, evenly spaced: four give a step of π/2. With no
        // series the loop never runs.
        double step = 6.283185307179586 / axis.getCrossAxis().labelGroups.size();
        double cx = getWidth2() / 2.0f;
        double cy = getHeight2() / 2.0f;
        double angle = 1.5707963267948966;
        double r = getWidth2() / 2.0f;
        PointD previous = PointD.EMPTY.copy();
        for (int i = 0; i < axis.getCrossAxis().labelGroups.size(); i++) {
            double x = cx + r * SystemMath.cos(angle);
            double y = cy - r * SystemMath.sin(angle);
            PointD point = new PointD(((float) (x)), ((float) (y)));
            // The first previous point is the vertex one step back (at angle + step), which is the
            // last vertex in drawing order, so the first segment closes the polygon. Example:
            // position 50 with four categories gives first vertex (50, 0) in node coordinates and
            // previous (0, 50).
            if (i == 0) {
                double x1 = cx + r * SystemMath.cos(angle + step);
                double y1 = cy - r * SystemMath.sin(angle + step);
                previous = new PointD(((float) (x1)), ((float) (y1)));
            }

            // A segment shorter than one unit in both directions is skipped and previous is not
            // advanced, so the next segment starts from the last drawn vertex.
            if ((SystemMath.abs((point.getX() - previous.getX())) > 1)
                    || (SystemMath.abs((point.getY() - previous.getY())) > 1)) {
                if (major)
                    axis.getAxisRenderer().drawMajorGridLines((getAbsoluteX() + (float) x), getAbsoluteY() + (float) y,
                                    getAbsoluteX() + previous.getX(),
                                    getAbsoluteY() + previous.getY());
                else
                    axis.getAxisRenderer().drawMinorGridLines((getAbsoluteX() + (float) x),
                                    getAbsoluteY() + (float) y,
                                    getAbsoluteX() + previous.getX(),
                                    getAbsoluteY() + previous.getY());
                previous = point;
            }

            // Decreasing the angle while y is cy minus the sine walks clockwise on screen,
            // starting from the top.
            angle -= step;
        }

    }

    private void isEffectivelyVisible() {
        // A horizontal axis gets a vertical line down the node's height, and a vertical axis gets
        // a horizontal line across its width.
        if (!axis.isVertical()) {
            if (major)
                axis.getAxisRenderer().drawMajorGridLines(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(), getAbsoluteY() + getHeight2());
            else
                axis.getAxisRenderer().drawMinorGridLines(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(),
                                getAbsoluteY() + getHeight2());
        } else {
            if (major)
                axis.getAxisRenderer().drawMajorGridLines(getAbsoluteX(), getAbsoluteY(), getAbsoluteX() + getWidth2(),
                                getAbsoluteY());
            else
                axis.getAxisRenderer().drawMinorGridLines(getAbsoluteX(), getAbsoluteY(),
                                getAbsoluteX() + getWidth2(), getAbsoluteY());
        }

    }

    private boolean isRadar() {
        // Reads the type of the axis's first series, so the axis must hold at least one series.
        return ChartTypeCharacterizer.isChartTypeRadar(axis.series.get_Item(0).getSeries().getType());
    }


}
