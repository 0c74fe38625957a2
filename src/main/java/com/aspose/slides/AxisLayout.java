/*
 * Arranges one axis block of the data table from three children. The label row sits at the top,
 * shifted right by the position layout's width. The position layout and the line layout sit below
 * the labels. onApply must size the position layout first, because the label width and the line
 * size are read from it. onApplyStyle then places the children using those sizes.
 */
package com.aspose.slides;

class AxisLayout extends SceneNode {
    private ChartSeriesLayout2 positionLayout;
    private AxisElementBase axis;

    private AxisLabelsLayout labelsLayout;
    private AxisLineLayout lineLayout;


    AxisLayout(ChartDataTable format, AxisElementBase axis) {
        this.axis = axis;

        this.positionLayout = new ChartSeriesLayout2(format);
        this.labelsLayout = new AxisLabelsLayout(format, axis);
        this.lineLayout = new AxisLineLayout(format, this.positionLayout);

        addChild(this.lineLayout);
        addChild(this.positionLayout);
        addChild(this.labelsLayout);
    }


    @Override
    protected void onApply(PointF size) {
        this.positionLayout.applyState(size);
        if (isOnAxis()) {
            // A value axis sizes its labels to the axis element's width. Other axes fill what is
            // left beside the position column; for example, 500 - 120 gives 380.
            this.labelsLayout.applyState(new PointF(axis.getWidth(), size.getY()));
        } else {
            this.labelsLayout.applyState(new PointF(size.getX() - positionLayout.getWidth2(), size.getY()));
        }

        // The lines span the label width and the position layout's height.
        this.lineLayout.applyState(new PointF(labelsLayout.getWidth2(), positionLayout.getHeight2()));


        this.setWidth(positionLayout.getWidth2() + labelsLayout.getWidth2());
        // The width adds both parts side by side. The height stacks them and adds the axis offset.
        setHeight(positionLayout.getHeight2() + labelsLayout.getHeight2() + getAxisOffset());
    }


    @Override
    protected void onApplyStyle(PointF size) {
        labelsLayout.setOffsetY(getAxisOffset());
        positionLayout.setOffsetY(labelsLayout.getHeight2() + getAxisOffset());
        labelsLayout.setOffsetX(getPositionWidth());

        lineLayout.setOffsetX(getPositionWidth());
        lineLayout.setOffsetY(labelsLayout.getHeight2() + getAxisOffset());

        for (SceneNode child : getChildrenArray()) {
            child.markUpdated();
        }
    }


    @Override
    protected void applySize(PointF size) {
    }

    public final boolean isOnAxis() {
        return axis instanceof ValueAxisSettings;
    }


    public final float getAxisOffset() {
        if (isOnAxis()) {
            return 0;
        }
        // Non-value axes leave an 8-unit gap above the label row.
        return 8;
    }


    public final float getPositionWidth() {
        return this.positionLayout.getWidth2();
    }
}
