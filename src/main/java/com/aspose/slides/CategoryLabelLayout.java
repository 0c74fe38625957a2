/*
 * Gathers the labels of a category axis and picks a rotation and tick spacing under which they
 * fit. collectLabels fills labelGroups from the first series' group elements when that series is
 * of type 76, and otherwise from the chart categories, handing over to the base class when there
 * are none. fitLabels measures the labels against the per-category slot from getCategorySize. It
 * calls itself again after setting the rotated flag, moving to 30 or 60 degrees, or widening tick
 * spacing, so labelGroups must be filled before it runs.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CategoryLabelLayout extends ValueAxisSettings {
    CategoryLabelLayout(AxisRenderer rnd) {
        super(rnd);
    }

    @Override
    public void collectLabels(PointF availableSize) {
        // Each call rebuilds the list from scratch; without the clear, labels from an earlier pass
        // would pile up on top of the new ones.
        labelGroups.clear();
        // Series of type 76 take their labels from their own elements.
        if (getAxisRenderer().getChartContext().getChart().getChartData().getSeries().get_Item(0).getType() == 76) {
            // Element texts are added in order with no duplicate check, unlike the category branch
            // below.
            final Iterator<SeriesGroupElement> elements_init = ((ChartSeries) getAxisRenderer().getChartContext().getChart().getChartData().getSeries().get_Item(0)).getGroupElements().iterator();
            try {
                while (elements_init.hasNext()) {
                    SeriesGroupElement element = elements_init.next();
                    addLabel(element.getText());
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable, and the finally
                // block does this even if addLabel throws.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(elements_init, IDisposable.class)) {
                    ((IDisposable) elements_init).dispose();
                }
            }
        } else {
            IChartCategoryCollection categories = getAxisRenderer().getChartContext().getChart().getChartData().getCategories();
            // index counts every category, skipped duplicates included, so a missing value gets
            // its one-based position: categories A, null, A, null yield the labels A, 2 and 4.
            int index = 1;
            if (categories.size() > 0) {
                List<Object> collectedLabels = new List<Object>();

                final Iterator<IChartCategory> categories_init = categories.iterator();
                try {
                    while (categories_init.hasNext()) {
                        ChartCategory category = (ChartCategory) categories_init.next();
                        String label = "";
                        if (category.getEffectiveValue() != null) {
                            label = category.getEffectiveValue().toString();
                        } else {
                            label = com.aspose.slides.ms.System.Int32Helper.toString(index);
                        }

                        // Labels are compared as strings, so two categories whose values print the
                        // same produce a single label group.
                        if (!collectedLabels.containsItem(label)) {
                            collectedLabels.addItem(label);
                            addLabel(label);
                        }
                        index++;
                    }
                } finally {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(categories_init, IDisposable.class)) {
                        ((IDisposable) categories_init).dispose();
                    }
                }
            } else {
                // With no categories at all, labelling is left to the base class.
                super.collectLabels(availableSize);
            }
        }
    }

    // Tries steeper label rotations (and then wider tick spacing) until the labels fit the category size.
    @Override
    protected SizeF fitLabels(PointF availableSize) {
        PointF categorySize = getCategorySize(availableSize);
        PointF chartSize = new PointF(getAxisRenderer().getChartContext().getChartWidth(), getAxisRenderer().getChartContext().getChartHeight());
        // Every rotation test measures against a fixed 1000 by 1000 bound; only the last branch
        // and the shrink step measure against the chart size.
        SizeF currentLabelSize = getLabelSize(new PointF(1000, 1000)).copy();
        SizeF newLabelSize = new SizeF();
        if (getAxisRenderer().getLabelRotation() == 0) {
            // rotated is a field, so it carries over between recursive calls: the first overflow
            // only sets it and retries, and the second pass accepts labels up to 1/0.73 of the
            // slot width. Example: slot 100 and label 120 set rotated, then 120 × 0.73 = 87.6
            // fits, giving 120 by twice the height; a label of 150 gives 109.5 and moves to 30
            // degrees.
            if (rotated) {
                if (currentLabelSize.getWidth() * 0.73f > categorySize.getX()) {
                    // Clearing the flag before moving to 30 degrees leaves it false for any later
                    // pass that starts again at rotation 0.
                    rotated = false;
                    getAxisRenderer().setLabelRotation(30);
                    return fitLabels(availableSize);
                } else {
                    newLabelSize = new SizeF(currentLabelSize.getWidth(), currentLabelSize.getHeight() * 2);
                }
            } else {
                if (currentLabelSize.getWidth() > categorySize.getX()) {
                    rotated = true;
                    return fitLabels(availableSize);
                } else {
                    currentLabelSize.copyTo(newLabelSize);
                }
            }
        } else if (getAxisRenderer().getLabelRotation() == 30) {
            // At 30 degrees labels may be about 2.3 times the slot width: slot 100 and width 250
            // give 162.5 > 150, so the labels move to 60 degrees.
            if (currentLabelSize.getWidth() * 0.65 > categorySize.getX() * 1.5f) {
                getAxisRenderer().setLabelRotation(60);
                return fitLabels(availableSize);
            } else {
                getLabelSize(new PointF(1000, 1000)).copyTo(newLabelSize);
            }
        } else if (getAxisRenderer().getLabelRotation() == 60) {
            if (currentLabelSize.getWidth() > categorySize.getX() * 1.71f) {
                // The switch to 90 degrees does not recurse; the size is measured once at the new
                // rotation, so the spacing check of the last branch is not reached in this call.
                getAxisRenderer().setLabelRotation(90);
            }
            getLabelSize(new PointF(1000, 1000)).copyTo(newLabelSize);
        } else {
            // Any other rotation, 90 included, widens tick label spacing by one per recursion
            // while labels exceed twice the slot width; the bound spacing + 1 < labelGroups.size()
            // caps how many times this can happen.
            if (currentLabelSize.getWidth() > categorySize.getX() * 2) {
                if (getAxisRenderer().getTickLabelSpacing() + 1 < labelGroups.size()) {
                    getAxisRenderer().setTickLabelSpacing(getAxisRenderer().getTickLabelSpacing() + 1);
                    return fitLabels(availableSize);
                }
            }
            getLabelSize(chartSize).copyTo(newLabelSize);
        }

        // Only rotated labels taller than the slot are shrunk; each group is shrunk to the slot
        // size and the result is measured again against the chart size.
        if (getAxisRenderer().getLabelRotation() != 0 && newLabelSize.getHeight() > categorySize.getY()) {
            final Iterator<CategoryLabelGroup> labelGroups_init = labelGroups.iterator();
            try {
                while (labelGroups_init.hasNext()) {
                    CategoryLabelGroup labelGroup = labelGroups_init.next();
                    shrinkLabel(labelGroup, categorySize);
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(labelGroups_init, IDisposable.class)) {
                    ((IDisposable) labelGroups_init).dispose();
                }
            }
            getLabelSize(chartSize).copyTo(newLabelSize);
        }
        return newLabelSize;
    }

    @Override
    protected PointF getCategorySize(PointF availableSize) {
        // Each slot gets an even share of the width: 600 across 6 groups gives 100. With no groups
        // the float division gives infinity or NaN instead of throwing.
        float categoryWidth = availableSize.getX() / labelGroups.size();
        // Height is what remains of the available height after getMinPosition().
        float categoryHeight = (availableSize.getY() - getMinPosition());
        return new PointF(categoryWidth, categoryHeight);
    }
}
