/*
 * Builds the scene nodes for one chart series and lays them out in two passes. The constructor
 * creates a node per data point, plus a label node for each shown point with a visible label, and
 * adds both to this node's children and to two lists. onApply sizes each point node by its value
 * against the series maximum and sizes each label; onApplyStyle then stacks the point nodes one
 * per category slot, centers them across the width, and centers each label on its element, hiding
 * labels that are too wide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Lays out one series: a ShapeRectWriter for every data point and a LeaderLineSeries for each
 * point whose label is shown.
 */
class AxisLayout2 extends SceneNode {

    /**
     * One node per data point in point order, hidden points included, so an item's index is also
     * its category slot in onApplyStyle.
     */
    private List<ShapeRectWriter> primaryItems = new List<ShapeRectWriter>();
    private ClusteredBarLayouter axisElement;
    private ChartSeriesWrapper owner;
    /**
     * Declared as DataLabelLayout4 but filled only with LeaderLineSeries, which is why
     * onApplyStyle can cast each entry back.
     */
    private List<DataLabelLayout4> secondaryItems = new List<DataLabelLayout4>();

    public AxisLayout2(ChartSeriesWrapper owner, AxisElementBase axisElement) {
        // Any AxisElementBase other than a ClusteredBarLayouter fails this cast with
        // ClassCastException before any child is built.
        this.axisElement = (ClusteredBarLayouter) axisElement;
        this.owner = owner;

        Iterator iterator = owner.getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint pt = (DataPoint) iterator.next();
                ShapeRectWriter axisItem = new ShapeRectWriter(pt);
                primaryItems.addItem(axisItem);
                addChild(axisItem);

                // A hidden point keeps its node but never gets a label; the null check comes first
                // so isVisible is never called on a missing label.
                if (pt.isHidden() || pt.getLabel() == null || !pt.getLabel().isVisible())
                    continue;

                LeaderLineSeries label = new LeaderLineSeries(axisItem);
                secondaryItems.addItem(label);
                addChild(label);
            }
        } finally {
            // Disposes the iterator if it is IDisposable, even when the loop throws; every loop in
            // this class closes its iterator the same way.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void onApply(PointF size) {
        // maxVal never drops below 0. If no value is positive it stays 0, but then every item is
        // skipped before the division below.
        double maxVal = 0d;
        Iterator iterator = primaryItems.iterator();
        try {
            while (iterator.hasNext()) {
                ShapeRectWriter item = (ShapeRectWriter) iterator.next();
                if (item.getContext().getValue() > maxVal) {
                    maxVal = item.getContext().getValue();
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator iterator1 = primaryItems.iterator();
        try {
            while (iterator1.hasNext()) {
                ShapeRectWriter child = (ShapeRectWriter) iterator1.next();
                float posY, posX;
                // Zero and negative values, such as 0 or -3, give a hidden node sized (0,0).
                if (child.getContext().getValue() <= 0d) {
                    child.setVisible(false);
                    child.applyState(new PointF(0f, 0f));
                    continue;
                }

                // Length scales with the value: maximum 4 and width 100 give 50 for value 2 and
                // 100 for value 4.
                posX = (float) (child.getContext().getValue() / maxVal * size.getWidth());
                // Equals categoryWidth * (1 - getBarRatio()): category width 40 with the default
                // ratio 0.5 gives 40 - 10 = 30.
                posY = axisElement.getCategoryWidth() - axisElement.getCategoryWidth() * getBarRatio();
                child.applyState(new PointF(posX, posY));
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        Iterator iterator2 = secondaryItems.iterator();
        try {
            while (iterator2.hasNext()) {
                DataLabelLayout4 item = (DataLabelLayout4) iterator2.next();
                // Labels are sized only after every point node has been given its size.
                item.applyState(item.computeLayoutSize());
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }
    }

    @Override
    protected void onApplyStyle(PointF size) {
        for (int i = 0; i < primaryItems.size(); i++) {
            // Centers each node across the width: width 200 and node width 60 give offset 70.
            primaryItems.get_Item(i).setOffsetX(size.getWidth() / 2f - primaryItems.get_Item(i).getWidth2() / 2f);
            // Centers node i in its own category slot: category width 40, index 2 and height 30
            // give 80 + 20 - 15 = 85.
            primaryItems.get_Item(i).setOffsetY(i * axisElement.getCategoryWidth() + axisElement.getCategoryWidth() / 2f - primaryItems.get_Item(i).getHeight2() / 2f);
            primaryItems.get_Item(i).markUpdated();
        }

        Iterator iterator = secondaryItems.iterator();
        try {
            while (iterator.hasNext()) {
                LeaderLineSeries dataPoint = (LeaderLineSeries) iterator.next();
                dataPoint.setOffsetX(size.getWidth() / 2f - dataPoint.getWidth2() / 2f);
                dataPoint.setOffsetY(dataPoint.getElementLayout().getOffsetY() + dataPoint.getElementLayout().getHeight2() / 2f - dataPoint.getHeight2() / 2f);

                // A label wider than its element layout is hidden, but it is still marked updated.
                if (dataPoint.getWidth2() > dataPoint.getElementLayout().getWidth2())
                    dataPoint.setVisible(false);
                dataPoint.markUpdated();
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // Half of the ratio parsed from the primary axis format code; the ratio defaults to 0.5.
    private float getBarRatio() {
        float ratio = 0.5f;
        if (owner.getSeries().getLayoutGapWidth() != null) {
            float[] outTmpValue = {0.5f};
            FloatHelper.tryParseStyle(
                    owner.getSeries().getLayoutGapWidth(),
                    511,
                    CultureInfo.getInvariantCulture(),
                    outTmpValue);
            // A gap width text of "1" gives ratio 1 and a returned 0.5, so the second size in
            // onApply becomes half the category width.
            ratio = outTmpValue[0];
        }
        return ratio / 2f;
    }

}
