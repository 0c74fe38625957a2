/*
 * Lays out one row of data table labels, one per label group of the axis, in equal-width columns.
 * onApply rebuilds the labels and measures them, and the tallest padded label sets the row height.
 * onApplyStyle then centres each label in its column, so it relies on the list that onApply
 * filled. layoutSelf draws the table's outline edges and vertical column separators in absolute
 * coordinates when the data table model enables them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;

import java.util.Iterator;

class AxisLabelsLayout extends SceneNode {
    private AxisElementBase axis;
    private ChartDataTable context;
    private List<AxisLabelItem> labels = new List<AxisLabelItem>();

    AxisLabelsLayout(ChartDataTable context, AxisElementBase axis) {
        this.context = context;
        this.axis = axis;

    }

    @Override
    protected void onApply(PointF size) {
        // Clearing the children and the list first keeps a repeated apply from stacking duplicate
        // labels.
        removeAllChildren();

        this.labels.clear();

        Iterator labelNameIterator = axis.labelGroups.iterator();
        try {
            while (labelNameIterator.hasNext()) {
                String text = ((CategoryLabelGroup) labelNameIterator.next()).getText();
                AxisLabelItem label = new AxisLabelItem(text, this.context);
                labels.addItem(label);
                addChild(label);
            }
        } finally {
            if (labelNameIterator instanceof IDisposable) {
                ((IDisposable) labelNameIterator).dispose();
            }
        }

        // Each label gets an equal share of the width; for example, width 300 with 3 labels gives
        // columns of 100. With no labels the float division yields infinity or NaN rather than
        // throwing, and the loop below does not run.
        float columnWidth = size.getX() / labels.size();
        float newHeight = 0;
        Iterator labelIterator = labels.iterator();
        try {
            while (labelIterator.hasNext()) {
                AxisLabelItem label = (AxisLabelItem) labelIterator.next();
                SizeF labelSize = label.computeBounds(new PointF(columnWidth, size.getY())).copy();
                // The label spacing pads each measured height before the label takes that size.
                labelSize.setHeight(labelSize.getHeight() + getLabelSpacing());
                label.applyState(new PointF(labelSize.getWidth(), labelSize.getHeight()));

                // The row height is the tallest padded label, so every column shares one height.
                if (labelSize.getHeight() > newHeight) {
                    newHeight = labelSize.getHeight();
                }
            }
        } finally {
            if (labelIterator instanceof IDisposable) {
                ((IDisposable) labelIterator).dispose();
            }
        }

        setWidth(size.getX());
        setHeight(newHeight);
    }


    final float getLabelSpacing() {
        // Spacing is 15% of the table font's height; for example, a font height of 20 gives 3.
        return context.getTextLayout().getHeight() * 0.15f;
    }


    @Override
    protected void onApplyStyle(PointF size) {
        float columnWidth = size.getX() / labels.size();
        for (int i = 0; i < labels.size(); i++) {
            // This is the column centre; for example, with columns 100 wide, i = 2 gives 250, and
            // a label 60 wide is then offset to 220.
            float columnX = columnWidth * i + columnWidth / 2;

            AxisLabelItem element = labels.get_Item(i);
            element.setOffsetX(columnX - element.getWidth2() / 2);
            // Centres the label vertically within this layout's height, which onApply set to the
            // tallest label.
            element.setOffsetY(getHeight2() / 2 - element.getHeight2() / 2);

            element.markUpdated();
        }
    }


    @Override
    protected void applySize(PointF size) {
    }


    @Override
    protected void layoutSelf() {
        super.layoutSelf();
        ChartAxisModel chartInfo = context.getChartInfo();
        // The border flags and line format come from the chart's data table model, not from the
        // context.
        DataTable table = (DataTable) context.getChartInfo().getChart().getChartDataTable();

        // top, left and right edges of the outline
        if (table.hasBorderOutline()) {
            LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY()),
                    new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY()),
                    context.getLineColor(), (LineFormatImpl) table.getFormat().getLine(), chartInfo);
            LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY()),
                    new PointD(getAbsoluteX(), getAbsoluteY() + getHeight2()),
                    context.getLineColor(), (LineFormatImpl) table.getFormat().getLine(), chartInfo);
            LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY()),
                    new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + getHeight2()),
                    context.getLineColor(), (LineFormatImpl) table.getFormat().getLine(), chartInfo);
        }

        if (table.hasBorderVertical()) {
            // One line is drawn at the left edge of each column, and the one for i = 0 coincides
            // with the outline's left edge. The right edge comes only from the outline.
            float offset = getWidth2() / labels.size();
            for (int i = 0; i < labels.size(); i++) {
                float x = getAbsoluteX() + offset * i;
                LineFormatRenderer.renderLineFill(new PointD(x, getAbsoluteY()),
                        new PointD(x, getAbsoluteY() + getHeight2()), context.getLineColor(), (LineFormatImpl) table.getFormat().getLine(), chartInfo);
            }
        }
    }
}
