/*
 * Lays out a category axis along the container height: it fits the category labels, sets each
 * label's offsets along the axis and, for multi-level categories, builds extra columns of rotated
 * group labels with separator lines. onApply creates and measures the label nodes and the groups
 * list, and onApplyStyle then turns the measured extents into offsets. The tick label spacing on
 * the shared AxisRenderer is both reset and raised here, so fitting changes which labels
 * onApplyStyle visits. stackSeriesAlongAxis and layoutSelf walk the same groups list with the same
 * column offset arithmetic, one to place the group labels and one to draw the lines between them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ClusteredBarLayouter extends CategoryAxisLayout {
    ClusteredBarLayouter(AxisRenderer axis) {
        super(axis);
    }

    @Override
    protected void onApply(PointF containerSize) {
        // Auto spacing restarts at 1 on every pass, so fitAxisLabels can raise it again from the
        // smallest step.
        if (getAxisRenderer().getTickLabelSpacingAuto()) {
            getAxisRenderer().setTickLabelSpacing(1);
        }

        removeAllChildren();

        // A container of height 1 or less leaves the axis with no children and keeps its previous
        // size.
        if (containerSize.getHeight() <= 1) {
            return;
        }

        setHeight(containerSize.getHeight());
        computeLabelSpan(containerSize);
        populateCategories(containerSize);
        // Fitting may truncate labels or raise the tick label spacing before the final size is
        // taken, and the height of that size becomes the axis width once the gap is added.
        SizeF labelMaxSize = fitAxisLabels(containerSize).copy();
        resetGroupItems();
        setWidth(labelMaxSize.getHeight() + getGapValue());
        setOffset(labelMaxSize.copy());
        resetExtents(containerSize);

        // The chart type of the first series decides whether the extra columns of group labels are
        // built.
        if (!ChartTypeCharacterizer.isSingleLevelCategoryType(series.get_Item(0).getSeries().getType())) {
            layoutClusteredSeries(containerSize);
        }
    }

    /**
     * Builds one cluster per multi-level category level, with one label node per category at that
     * level. Each label is measured in a box of the full container width and an equal share of the
     * height: with a 400 by 300 container and 3 categories at a level, the box is 400 by 100.
     */
    private void layoutClusteredSeries(PointF containerSize) {
        getGroups().clear();
        if (getAxisRenderer().getChartContext().getMultiLevelCategories() == null) {
            return;
        }
        for (int i = 0; i < getAxisRenderer().getChartContext().getMultiLevelCategories().length; i++) {
            List<CategoryLabelGroup> cluster = new List<CategoryLabelGroup>();
            getGroups().addItem(cluster);

            float maxLabelWidth = 0.0f;
            PointF containingRect = new PointF(containerSize.getWidth(),
                    containerSize.getHeight() / getAxisRenderer().getChartContext().getMultiLevelCategories()[i].size());
            for (int j = 0; j < getAxisRenderer().getChartContext().getMultiLevelCategories()[i].size(); j++) {
                CategoryLabelGroup inner = new CategoryLabelGroup(
                        getAxisRenderer().getChartContext().getMultiLevelCategories()[i].get_Item(j).getValue(),
                        this);
                // Labels are turned 90 degrees, so the measured width and height are swapped when
                // stored as the node size, and the measured height is the label's extent across
                // the axis.
                inner.setRotation(90.0f);
                inner.setLeafCount(AxisLabelLayout.countLeafItems(
                        getAxisRenderer().getChartContext().getMultiLevelCategories()[i].get_Item(j)));
                addGroup(inner);

                cluster.addItem(inner);
                SizeF innerSize = inner.measure(containingRect).copy();
                if (inner.measure(containingRect).getHeight() > maxLabelWidth) {
                    maxLabelWidth = innerSize.getHeight();
                }

                inner.setSize(new PointF(innerSize.getHeight(), innerSize.getWidth()));
            }

            // stackSeriesAlongAxis fills offsets from 0 in list order, so reversing puts the first
            // category at the far end of the axis, as valueToPosition places value 1 there when
            // the order is not reversed.
            if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
                cluster.reverse();
            }

            // The width is set again on each level from the start offset, the gap and that level's
            // widest label.
            setWidth(getStartOffset() + getGapValue() + maxLabelWidth);
        }
    }

    @Override
    protected void onApplyStyle(PointF containerSize) {
        // Half the default text height shifts labels whose rotation is not a multiple of 90
        // degrees.
        float selfsize = getAxisRenderer().getDefaultFormat().getHeight() / 2;

        int firstLabelIndex = 0;
        // For reversed order or series type 80 the label list is reversed and the loop starts at
        // spacing minus 1, so with spacing 3 it visits indices 2, 5, 8 and so on.
        if (getAxisRenderer().getAxis().isPlotOrderReversed()
                || series.get_Item(0).getSeries().getType() == 80) {
            firstLabelIndex = getAxisRenderer().getTickLabelSpacing() - 1;
            labelGroups.reverse();
        }

        for (int i = firstLabelIndex; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing()) {
            CategoryLabelGroup label = labelGroups.get_Item(i);
            float pos;
            // Between categories labels sit at slot centres: length 300 with 3 labels gives width
            // 100 and label 1 at 150; otherwise width is 150 and labels sit on ticks at 0, 150 and
            // 300.
            if (getAxisRenderer().isBetweenCategories()) {
                pos = getCategoryWidth() * i + (getCategoryWidth() / 2f);
            } else {
                pos = getCategoryWidth() * i;
            }

            float position;
            // Unrotated or right-angle labels are centred by half their extent: with extent 20 the
            // label at 150 gets position 160 and, on a length of 300, offsetY 140.
            if ((getAxisRenderer().getLabelRotation() == 0) || (getAxisRenderer().getLabelRotation() % 90 == 0)) {
                position = pos + (label.getExtent() / 2f);
            } else {
                if (getAxisRenderer().getLabelRotation() > 0) {
                    position = pos + selfsize;
                } else {
                    position = (pos - selfsize + label.getExtent());
                }
            }

            label.setOffsetY(getLength() - position);
            // With direction 1 the label is right-aligned against the start offset minus the gap;
            // otherwise it starts at the gap.
            label.setOffsetX(
                    getDirection() == 1 ? getStartOffset() - getGapValue() - label.getBaseOffset() : getGapValue());
        }

        stackSeriesAlongAxis();

        for (SceneNode child : getChildrenArray()) {
            child.markUpdated();
        }
    }

    /**
     * Places the group labels of each cluster: each spans unit times its weight, where unit is the
     * length divided by the label count, and is centred in that span. With length 300 and 6 labels
     * the unit is 50, so a first label of weight 2 spans 0 to 100 and is centred at 50.
     */
    private void stackSeriesAlongAxis() {
        if (getGroups().size() == 0) {
            return;
        }
        float unit = getLength() / labelGroups.size();
        // Columns move away from the axis: from 0 outward for direction 1, otherwise back from the
        // start offset.
        float offset = getDirection() == 1 ? 0 : getStartOffset();

        Iterator<List<CategoryLabelGroup>> iterator = getGroups().iterator();
        try {
            for (List<CategoryLabelGroup> cluster; iterator.hasNext();) {
                cluster = iterator.next();
                float length = 0;
                float max = 0;
                for (int i = 0; i < cluster.size(); i++) {
                    // The largest base offset in the cluster sets the column width, so all its
                    // labels align to one edge.
                    max = SystemMath.max(cluster.get_Item(i).getBaseOffset(), max);
                }
                for (int i2 = 0; i2 < cluster.size(); i2++) {
                    CategoryLabelGroup barLabel = cluster.get_Item(i2);
                    float barLength = unit * barLabel.getWeight();
                    float barPosition = barLength / 2 + length;
                    length += barLength;

                    barLabel.setOffsetY(barPosition - barLabel.getExtent() / 2);
                    barLabel.setOffsetX(
                            getDirection() == 1 ? offset + max - barLabel.getBaseOffset() : offset - barLabel.getBaseOffset());
                }

                // The next column starts past this column's widest label plus one gap.
                offset = getDirection() == 1 ? offset + max + getGapValue() : offset - max - getGapValue();
            }
        } finally {
            // Iterators that implement IDisposable are released even when the loop throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the size of the label box after shrinking the label set until each label fits its
     * slot, recursing after each truncation or spacing increase. A hidden axis or tick label
     * position 3 gives a zero size.
     */
    protected final SizeF fitAxisLabels(PointF availableSize) {
        if (!(getAxisRenderer().getAxis().isVisible()
                && getAxisRenderer().getAxis().getTickLabelPosition() != 3)) {
            return new SizeF(0, 0);
        }

        PointF containedSize = computeBounds(availableSize);
        SizeF size2 = measureLabels(containedSize).copy();
        // Fixed spacing or rotated labels are measured against the whole available area without
        // any fitting.
        if (!getAxisRenderer().getTickLabelSpacingAuto()) {
            return measureLabels(availableSize);
        }

        if (getAxisRenderer().getLabelRotation() != 0) {
            return measureLabels(availableSize);
        }

        // labels overflow their slot: truncate them, else widen the tick label spacing
        if ((size2.getWidth() - 2) > containedSize.getHeight()) {
            if (truncateOverflowingLabels(containedSize)) {
                return fitAxisLabels(availableSize);
            } else if (labelGroups.size() > 1) {
                getAxisRenderer().setTickLabelSpacing(getAxisRenderer().getTickLabelSpacing() + 1);
                return fitAxisLabels(availableSize);
            }
        }

        return size2;
    }

    /**
     * Replaces each label whose formatted text for the slot no longer contains its own text and
     * marks it truncated; the result tells fitAxisLabels whether to measure again.
     */
    private boolean truncateOverflowingLabels(PointF availableSize) {
        boolean truncated = false;
        Iterator<CategoryLabelGroup> iterator = labelGroups.iterator();
        try {
            while (iterator.hasNext()) {
                CategoryLabelGroup labelGroup = iterator.next();
                String originalLabel = labelGroup.getFormattedLabel(availableSize);
                int index = StringHelper.indexOf(originalLabel, labelGroup.getText());
                if (index == -1) {
                    labelGroup.setLabel(originalLabel);
                    truncated = true;
                    labelGroup.setTruncated(true);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return truncated;
    }

    /**
     * Gives the slot for one label: width 400 and gap 5 give x of 199, and height 300 over 3
     * groups gives y of 100. A plot area placed by hand lets labels use the full width minus the
     * gap, and with no groups y keeps the full height.
     */
    @Override
    protected PointF computeBounds(PointF availableSize) {
        int labelsCount = countGroups();

        float x = (availableSize.getWidth() * 0.51f) - (getGapValue());
        float y = availableSize.getHeight();

        if (!TypeCasts.castTo(getAxisRenderer().getChartContext().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            x = availableSize.getWidth() - getGapValue();
        }

        if (labelsCount > 0) {
            y = (availableSize.getHeight() / labelsCount);
        }

        return new PointF(x, y);
    }

    @Override
    protected void prepareLayout() {
        updateLabelCache();
    }

    @Override
    protected void resetExtents(PointF containerSize) {
        // Labels on this axis are given no extra room beyond either end.
        float space = 0;
        minExtent = space;
        maxExtent = space;
    }

    /**
     * Between categories the length splits into one slot per label; otherwise labels sit on ticks
     * at both ends, so 300 over 3 labels gives 100 or 150.
     */
    final float getCategoryWidth() {
        return (getAxisRenderer().isBetweenCategories()) ? getLength() / labelGroups.size() : getLength() / (labelGroups.size() - 1);
    }

    @Override
    float valueToPosition(double value) {
        int zeroOffset = 1;
        float position;
        if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
            position = (float) ((getGroupSize() - value) / (getGroupSize() - zeroOffset) * getLength());
        } else {
            position = (float) ((value - zeroOffset) / (getGroupSize() - zeroOffset) * getLength());
        }

        return position;
    }

    @Override
    public SizeF getLayoutSize() {
        return getSize();
    }

    @Override
    protected void layoutSelf() {
        super.layoutSelf();
        // The linker is attached for the axis rectangle while lines are drawn and detached in the
        // finally block, also on the early return.
        FloatRectangle bounds = new FloatRectangle(getAbsoluteX(), getAbsoluteY(),
                getStartOffset(), getLength());
        ShapeChainLinker linker = new ShapeChainLinker(getAxisRenderer().getChartContext());
        linker.relinkShape(bounds.copy());
        try {
            if (getGroups().size() == 0) {
                return;
            }
            float unit = getLength() / labelGroups.size();
            float offset = getDirection() == 1 ? 0 : getStartOffset();
            // The line across the top edge spans the whole label area before the per-cluster
            // separators are drawn.
            getAxisRenderer().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX() + getStartOffset(), getAbsoluteY());

            Iterator<List<CategoryLabelGroup>> iterator = getGroups().iterator();
            try {
                for (List<CategoryLabelGroup> cluster; iterator.hasNext();) {
                    cluster = iterator.next();
                    float top = getAbsoluteY();
                    float max = 0;
                    for (int i = 0; i < cluster.size(); i++) {
                        max = SystemMath.max(cluster.get_Item(i).getBaseOffset(), max);
                    }

                    for (int i2 = 0; i2 < cluster.size(); i2++) {
                        // Each separator sits at the running end of the current label's weighted
                        // span; for direction 1 it runs from the column's offset to the start
                        // offset, otherwise from the axis origin to that offset.
                        top += unit * (cluster.get_Item(i2).getWeight());
                        getAxisRenderer().drawAxisLine(
                                getDirection() == 1 ? getAbsoluteX() + offset : getAbsoluteX(),
                                top,
                                getDirection() == 1 ? getAbsoluteX() + getStartOffset() : getAbsoluteX() + offset,
                                top);
                    }

                    offset = (getDirection() == 1 ? offset + max + getGapValue() : offset - max - getGapValue());
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            linker.unlinkShape();
        }
    }
}
