/*
 * Turns an axis element's tick positions into child layout nodes and draws the axis line along the
 * node's own edge. onApply clears old children and sizes the node as a one-unit strip along the
 * axis. onApplyStyle then adds one layout per major and minor tick, placed at its position along
 * the axis and at a getTickOffset distance across it. That offset depends on the axis tick mark
 * type and, through computeCrossFlags, on the crossing axis's plot order and cross type.
 * layoutSelf sends the strip's absolute end points to the axis renderer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class AxisTickMarkRenderer extends SceneNode {
    protected AxisElementBase axisElement;

    AxisTickMarkRenderer(AxisElementBase axisElement) {
        this.axisElement = axisElement;
        if (!this.axisElement.getAxisRenderer().getAxis().isVisible())  // tick marks of a hidden axis are hidden too
        {
            setVisible(false);
        }
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    protected void onApply(PointF normalSize) {
        // onApplyStyle only adds children, so clearing here keeps ticks from an earlier pass from
        // piling up.
        removeAllChildren();
        // setting tick mark size
        setWidth(axisElement.isVertical() ? 1 : normalSize.getX());
        setHeight(axisElement.isVertical() ? normalSize.getY() : 1);
    }

    @Override
    protected void onApplyStyle(PointF normalSize) {
        // major ticks
        if (getAxisElement().getAxisRenderer().getAxis().getMajorTickMark() != 2) {
            List<Float> ticks = axisElement.getMajorTickPositions();
            for (int i = 0; i < ticks.size(); i++) {
                // Major ticks pass true here and minor ticks pass false. getTickOffset picks the
                // major mark type when the layout's isReversed() is true.
                AxisElementLayout tickLayout = new AxisElementLayout(getAxisElement(), true);

                // State is applied before the offsets because getTickOffset reads the layout's
                // width or height.
                tickLayout.applyState(normalSize);
                // The tick list supplies the position along the axis and getTickOffset supplies
                // the shift across it. A vertical axis therefore puts the position in Y and the
                // shift in X.
                if (axisElement.isVertical()) {
                    tickLayout.setOffsetX(getTickOffset(tickLayout));
                    tickLayout.setOffsetY(ticks.get_Item(i));
                } else {
                    tickLayout.setOffsetX(ticks.get_Item(i));
                    tickLayout.setOffsetY(getTickOffset(tickLayout));
                }
                addChild(tickLayout);
            }
        }
        // minor ticks
        if (getAxisElement().getAxisRenderer().getAxis().getMinorTickMark() != 2) {
            List<Float> ticks = axisElement.getMinorTickPositions();
            for (int i = 0; i < ticks.size(); i++) {
                AxisElementLayout tickLayout = new AxisElementLayout(getAxisElement(), false);

                tickLayout.applyState(normalSize);
                if (axisElement.isVertical()) {
                    tickLayout.setOffsetX(getTickOffset(tickLayout));
                    tickLayout.setOffsetY(ticks.get_Item(i));
                } else {
                    tickLayout.setOffsetX(ticks.get_Item(i));
                    tickLayout.setOffsetY(getTickOffset(tickLayout));
                }
                addChild(tickLayout);
            }
        }
        for (SceneNode child : getChildrenArray()) {
            child.markUpdated();
        }
    }

    protected final float getTickOffset(AxisElementLayout tickLayout) {
        // The major mark type is used when the layout reports isReversed(); otherwise the minor
        // one is used.
        int tickMarkType = tickLayout.isReversed() ? axisElement.getAxisRenderer().getAxis().getMajorTickMark() : axisElement.getAxisRenderer().getAxis().getMinorTickMark();

        int axisPlace = 0, posIn = 0;
        boolean start = false, end = false;
        // One-element arrays act as out parameters: computeCrossFlags writes slot 0 and the values
        // are copied back.
        boolean[] dummy = {start};
        boolean[] dummy0 = {end};
        computeCrossFlags(tickMarkType, dummy, dummy0);
        start = dummy[0];
        end = dummy0[0];

        // This is the tick's thickness across the axis: its width on a vertical axis and its
        // height on a horizontal one.
        float width = axisElement.isVertical() ? tickLayout.getWidth2() : tickLayout.getHeight2();

        switch (tickMarkType) {
            // Type 0 centres the tick on the axis line; a thickness of 6 gives -3.
            case 0:
                return -width / 2;
            default: {
                // End shifts a vertical tick by the full thickness and leaves a horizontal one at
                // 0, and start does the opposite. For example, type 1 on a horizontal axis sets
                // start when the cross axis is neither reversed nor of cross type 1, so a tick 5
                // high gets -5.
                if (end) {
                    if (axisElement.isVertical()) {
                        return -width;
                    } else {
                        return 0;
                    }
                } else if (start) {
                    if (axisElement.isVertical()) {
                        return 0;
                    } else {
                        return -width;
                    }
                } else {
                    // Mark types other than 0, 1 and 3, such as 2, leave both flags false and get
                    // offset 0.
                    return 0;
                }
            }
        }
    }

    private void computeCrossFlags(int mark, boolean[] start, boolean[] end) {
        // reversed is true only when a cross axis exists and its plot order is reversed.
        boolean reversed = ((getAxisElement().getCrossAxis() != null) && (getAxisElement().getCrossAxis().getAxisRenderer().getAxis().isPlotOrderReversed()));

        switch (mark) {
            // Type 1 begins as start and swaps to end for a reversed cross axis. A cross type of 1
            // then flips the pair again, giving end when not reversed and start when reversed.
            case 1:
                start[0] = true;
                if (reversed) {
                    start[0] = false;
                    end[0] = true;
                }
                if ((getAxisElement().getCrossAxis() != null) && (getAxisElement().getCrossAxis().getAxisRenderer().getAxis().getCrossType() == 1)) {
                    if (reversed) {
                        start[0] = true;
                        end[0] = false;
                    } else {
                        start[0] = false;
                        end[0] = true;
                    }
                }
                break;

            // Type 3 mirrors type 1: it is end by default and start when reversed, and a cross
            // type of 1 flips the outcome.
            case 3:
                end[0] = true;
                if (reversed) {
                    end[0] = false;
                    start[0] = true;
                }
                if ((getAxisElement().getCrossAxis() != null) && (getAxisElement().getCrossAxis().getAxisRenderer().getAxis().getCrossType() == 1)) {
                    if (reversed) {
                        start[0] = false;
                        end[0] = true;
                    } else {
                        start[0] = true;
                        end[0] = false;
                    }
                }
                break;

            // Type 0 and any unlisted type leave both flags false.
            case 0:
                break;
        }
    }

    @Override
    protected void applySize(PointF normalSize) {
    }

    @Override
    protected void layoutSelf() {
        // set the axis line end points
        if (axisElement.isVertical()) {
            // The line starts at the node's absolute corner. It runs along Y by the node's height
            // for a vertical axis and along X by its width otherwise.
            axisElement.getAxisRenderer().drawAxisLine(getAbsoluteX(), getAbsoluteY(),
                    getAbsoluteX(), getAbsoluteY() + getHeight2());
        } else {
            axisElement.getAxisRenderer().drawAxisLine(getAbsoluteX(), getAbsoluteY(),
                    getAbsoluteX() + getWidth2(), getAbsoluteY());
        }
    }

    public final AxisElementBase getAxisElement() {
        return axisElement;
    }
}
