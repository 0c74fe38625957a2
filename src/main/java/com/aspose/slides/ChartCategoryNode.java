/*
 * Builds a tree of category groups for a ring-shaped chart and lays it out as nested rings of
 * slices. The public constructor splits the categories into top-level groups, and the private one
 * splits each group by the next level down until level -1, where a node stands for one data point.
 * getWeight sums point values up the tree. layout gives each visible child an angular share of its
 * parent's sweep, creates its slice and optional rotated label, and recurses. onApply sizes each
 * node's ring from its level, and onApplyStyle centers slices and places labels; both act only on
 * what layout created.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.ComparisonFunction;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ChartCategoryNode extends SceneNode {
    /**
     * One slice per visible child, appended by layout in sorted order.
     */
    private List<PieSlice2> leaves = new List<PieSlice2>();
    /**
     * Child groups one level down; the top-level constructor drops children whose weight is zero
     * or less, while the recursive constructor keeps them all.
     */
    private List<ChartCategoryNode> children2 = new List<ChartCategoryNode>();
    private SceneNode[] labelViews;

    private ChartSeriesWrapper chart;
    private boolean isLeaf;
    /**
     * Index of the first data point in this node's range; for a leaf, the point whose value it
     * weighs.
     */
    private int pointIndex = 0;
    /**
     * Category level this node splits on: the root takes the highest level index, each child one
     * less, down to -1 for a data point.
     */
    private int level = 0;

    ChartCategoryNode(ChartSeriesWrapper chart) {
        this.chart = chart;

        ChartCategoryCollection cats = (ChartCategoryCollection)chart.getSeries().getChart().getChartData().getCategories();
        if (cats.size() == 0) {
            // no categories: one leaf node per data point
            for (int i = 0; i <chart.getSeries().getDataPoints().size(); i++) {
                // One-element array used as an out parameter for the recursive constructor's
                // running count; a leaf constructor returns before touching it, so i is left as it
                // was.
                int[] j = new int[] { i };
                ChartCategoryNode node = new ChartCategoryNode(chart, -1, j[0], i + 1, j);
                i = j[0];
                this.children2.addItem(node);
                addChild(node);
            }

            return;
        }

        // The level count comes from the first category's data cache unless the workbook source
        // type is 2, when the grouping level count is used; either way n is the highest zero-based
        // level.
        int n = ((ChartData) chart.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2
                ? ((ChartCategory) cats.get_Item(0)).getDataCache().getLevelCount() - 1
                : cats.getGroupingLevelCount() - 1;

        level = n;
        // Each segment's key is the index of the first category of a top-level group, and
        // consecutive keys bound a group: keys 0, 3, 5 with 7 categories give [0,3), [3,5) and, in
        // the block below, [5,7).
        List subCats = cats.getGroupSegments(n);

        int start = 0;
        for (int i = 0; i < subCats.size() - 1; i++) {
            int[] j = new int[] { start };
            ChartCategoryNode node = new ChartCategoryNode(chart, n - 1,
                    ((Integer) ((KeyValuePair) subCats.get_Item(i)).getKey()).intValue(),
                    ((Integer) ((KeyValuePair) subCats.get_Item(i + 1)).getKey()).intValue(), j);
            start = j[0];
            // A group totalling zero or less gets no node and no slice, but start still advances.
            if (node.getWeight() <= 0)
                continue;

            this.children2.addItem(node);
            addChild(node);
        }

        {
            // The last group runs to the end of the category list, since no following key bounds
            // it.
            int[] j = new int[] { start };
            ChartCategoryNode node = new ChartCategoryNode(chart, n - 1,
                    ((Integer) ((KeyValuePair) subCats.get_Item(subCats.size() - 1)).getKey()).intValue(), cats.size(), j);
            start = j[0];
            if (node.getWeight() <= 0)
                return;

            this.children2.addItem(node);
            addChild(node);
        }
    }

    /**
     * A leaf reads its point's value, counting a missing value as 0, or the point's size value
     * when the source type is 2; an inner node returns the recursive sum of its children, so a
     * group weighs the total of all points under it.
     */
    final double getWeight() {
        if (isLeaf) {
            ChartDataPoint point = (ChartDataPoint)chart.getSeries().getDataPoints().get_Item(pointIndex);
            if (((ChartData) chart.getChartGroup().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2) {
                if (point.getValueData().getValue() == null)
                    return 0;

                return TypeCasts
                        .checkNotNull(point.getValueData().getValue(), double.class).doubleValue();
            } else
                return point.getSizeValue().toDouble();
        }
        
        double r = 0;
        Iterator<ChartCategoryNode> iterator = children2.iterator();
        try {
            while (iterator.hasNext()) {
                ChartCategoryNode cn = iterator.next();
                r += cn.getWeight();
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return r;
    }

    /**
     * Returns the data point level one above this node's level for its first point; layout uses it
     * for a child's label, so a child at level 0 takes the label at level 1.
     */
    final ChartDataPointLevel collectTree() {
        return (ChartDataPointLevel) chart.getSeries().getDataPoints().get_Item(pointIndex).getDataPointLevels().get_Item(level + 1);
    }

    /**
     * Splits categories [start, end) at level n into runs of equal value and builds one child per
     * run at level n - 1; dataPointOffset is shared down the recursion and counts the children
     * created.
     */
    private ChartCategoryNode(ChartSeriesWrapper chart, int n, int start, int end, int[] dataPointOffset) {
        this.chart = chart;

        this.level = n;
        this.pointIndex = start;

        if (n == -1) {
            isLeaf = true;
            return;
        }

        ChartCategoryCollection cats = (ChartCategoryCollection)chart.getSeries().getChart().getChartData().getCategories();
        Object prevVal = ((ChartCategory) cats.get_Item(start)).getLevelValue(n);

        int curStart = start;
        for (int i = start; i < end; i++) {
            Object val = ((ChartCategory) cats.get_Item(i)).getLevelValue(n);

            // A new run starts only at a non-null, non-empty value that differs by string from the
            // current run's value; null or empty values stay in the current run. For level values
            // A, A, B, B over [0,4), child [0,2) is made at i = 2, and the last run [2,4) after
            // the loop.
            if (val != null && (prevVal == null || !StringHelper.equals(prevVal.toString(), val.toString())) && !"".equals(val.toString())) {
                dataPointOffset[0]++;
                ChartCategoryNode node = new ChartCategoryNode(chart, n - 1, curStart, i, dataPointOffset);
                this.children2.addItem(node);
                addChild(node);
                prevVal = val;
                curStart = i;
            }
        }

        // prevVal can still be null or empty only if no child was made, since every run start sets
        // it to a non-empty value; such a node has no grouping at this level and acts as a leaf
        // for its first point.
        if (prevVal == null || "".equals(prevVal.toString())) {
            isLeaf = true;
            return;
        }

        {
            // Closes the final run, which the loop never ends itself.
            dataPointOffset[0]++;
            ChartCategoryNode node = new ChartCategoryNode(chart, n - 1, curStart, end, dataPointOffset);
            this.children2.addItem(node);
            addChild(node);
        }
    }

    /**
     * Splits sweep degrees among visible children in proportion to weight, starting at angle
     * start, and recurses into each child with its own share.
     */
    public final void layout(double start, double sweep) {
        // The total includes hidden children, so when any are hidden the visible slices end short
        // of the full sweep.
        double total = 0;
        Iterator<ChartCategoryNode> iterator = children2.iterator();
        try {
            while (iterator.hasNext()) {
                ChartCategoryNode cn = iterator.next();
                total += cn.getWeight();
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // heavier nodes first; equal weights ordered by descending point index
        children2.sort(new ComparisonFunction<ChartCategoryNode>() {
            @Override
            public int compare(ChartCategoryNode p1, ChartCategoryNode p2) {
                // Never returns 0, so no two nodes compare equal and the order is fixed even for
                // equal weights.
                if (p1.getWeight() == p2.getWeight()) {
                    if (p1.pointIndex > p2.pointIndex) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (p1.getWeight() > p2.getWeight()) {
                    return -1;
                }

                return 1;
            }
        });

        // labelViews is indexed by leaf position, matching leaves.
        labelViews = new SceneNode[children2.size()];
        for (int i = 0; i < children2.size(); i ++) {
            if (!children2.get_Item(i).isVisible()) {
                continue;
            }

            // All-zero weights would divide by zero; with a total of 1, each ratio becomes the
            // child's own absolute weight.
            if (total == 0) {
                total = 1;
            }

            // Example: weights 3 and 1 with sweep 360 give ratios 0.75 and 0.25, so slices of 270
            // and 90 degrees, the second starting 270 degrees after the first.
            double ratio = SystemMath.abs(children2.get_Item(i).getWeight() / total);
            double subSweep = ratio * sweep;
            PieSlice2 leaf2 = new PieSlice2(children2.get_Item(i), start, subSweep, ratio, children2.get_Item(i).getWeight());
            leaves.addItem(leaf2);
            addChild(leaf2);

            // The child lays out its own children inside this same arc, so deeper rings nest
            // within their parent's angles.
            children2.get_Item(i).layout(start, subSweep);

            // A label is made only when the child's label is visible, so labelViews can hold null
            // gaps.
            if (children2.get_Item(i).collectTree().getLabel().isVisible()) {
                RotatedDataLabelLayout label = new RotatedDataLabelLayout(children2.get_Item(i).collectTree(), chart.getChartGroup());
                labelViews[leaves.size() - 1] = label;

                // Rotated to the arc's middle angle: start 90 with sweep 60 gives 120.
                label.setRotationDegrees(start + subSweep / 2);
                addChild(label);
            }

            start += subSweep;
        }
    }

    @Override
    protected void onApply(PointF maxSize) {
        int levelCount = SystemMath.max(chart.getChartGroup().getChart().getChartData().getCategories().getGroupingLevelCount(), 1);

        Debug.assertTrue(maxSize.getWidth() == maxSize.getHeight(), "Must be square area");

        // Half the side is split into levelCount + 1 equal bands.
        float ringWidth = maxSize.getWidth() / 2 / (levelCount + 1);
        float offset = ringWidth * (levelCount - level);

        for (int i = 0; i <leaves.size(); i++) {
            float width =  offset + ringWidth * 1;
            // maxSize must actually be an OffsetRectangleF, or this cast throws
            // ClassCastException; the square is sized to the ring's outer diameter.
            OffsetRectangleF size = ((OffsetRectangleF) maxSize)
                    .toSquare().withSize(width * 2, width * 2);
            SliceState state2 = new SliceState(offset, size.getWidth(),
                    size.getHeight(), size.getOffsetX(), size.getOffsetY());
            leaves.get_Item(i).applyState(state2);

            if (labelViews != null && labelViews[i] != null) {
                // Each label is given the band width plus 6 by the full height.
                labelViews[i].applyState(new PointF(ringWidth + 6, maxSize.getHeight()));
            }
        }

        // Children size their own rings from the same square, each at its own level.
        Iterator<ChartCategoryNode> iterator = children2.iterator();
        try {
            while (iterator.hasNext()) {
                ChartCategoryNode cn = iterator.next();
                cn.applyState(maxSize);
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * A label fits when the top of its first text bound is no greater than the straight chord
     * between the points pointOnCircle gives for the slice's start and end angles with its
     * getExplosion3 value; both are compared as integers.
     */
    private boolean isFitting(PieSlice2 slice, RotatedDataLabelLayout label,
            PointF availableSize) {
        PointD center = getCenter().toPointD();

        double startAngle = slice.getStartAngle();
        float explosion = slice.getExplosion3();
        double sweep = slice.getSweepAngle();

        PointD point1 = GeometryUtils.pointOnCircle(startAngle, explosion, center.toPointF()).toPointD();
        PointD point2 = GeometryUtils.pointOnCircle(startAngle + sweep, explosion, center.toPointF()).toPointD();

        double chordLength = SystemMath.sqrt(SystemMath.pow(SystemMath.abs(point1.getX() - point2.getX()), 2) +
                SystemMath.pow(SystemMath.abs(point1.getY() - point2.getY()), 2));

        if (TypeCasts.toInt32(label.getTextBounds()[0].getTop(), 13) > TypeCasts.toInt32(chordLength, 14))
            return false;

        return true;
    }

    @Override
    protected void onApplyStyle(PointF size2) {
        for (int i = 0; i <leaves.size(); i++) {
            float dw = size2.getWidth() - leaves.get_Item(i).getWidth2();
            float dh = size2.getHeight() - leaves.get_Item(i).getHeight2();
            leaves.get_Item(i).setOffsetX(dw / 2);
            leaves.get_Item(i).setOffsetY(dh / 2);

            leaves.get_Item(i).markUpdated();

            if (labelViews != null && labelViews[i] != null) {
                ((RotatedDataLabelLayout) labelViews[i]).setAutoPosition(isFitting(leaves.get_Item(i), ((RotatedDataLabelLayout) labelViews[i]), size2));
                // Shifting by minus half the label's size puts the label's center, not its corner,
                // on the midpoint.
                PointD offset = GeometryUtils.offsetPoint(leaves.get_Item(i).getMidPoint().toPointD(), -labelViews[i].getWidth2() / 2, -labelViews[i].getHeight2() / 2).toPointD();

                labelViews[i].setOffsetX(offset.getX());
                labelViews[i].setOffsetY(offset.getY());
                labelViews[i].markUpdated();
            }
        }
        Iterator<ChartCategoryNode> iterator = children2.iterator();
        try {
            while (iterator.hasNext()) {
                ChartCategoryNode cn = iterator.next();
                cn.markUpdated();
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Returns the chart group of the wrapped series.
     */
    final ChartAxisModel isEffectivelyVisible() {
        return chart.getChartGroup();
    }
}
