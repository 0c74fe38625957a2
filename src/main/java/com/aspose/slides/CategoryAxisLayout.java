/*
 * Lays out the labels of a category axis. populateCategories fills labelGroups with one label per
 * category index, or with numbered labels when the chart has no categories, and records whether
 * any label text is missing. The measuring and counting methods visit only every
 * getTickLabelSpacing()-th label. resetGroupItems hides the labels between those and gathers each
 * hidden label into groups behind the label shown before it. The tick methods divide the axis
 * length into equal steps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

abstract class CategoryAxisLayout extends AxisElementBase
{
	/**
	 * Each inner list starts with a shown label, followed by the labels hidden after it;
	 * resetGroupItems clears and rebuilds it.
	 */
	private List<List<CategoryLabelGroup>> groups = new List<List<CategoryLabelGroup>>();
	/**
	 * Only populateCategories sets this, and only to true; nothing here sets it back to false.
	 */
	private boolean missingLabels;
	protected CategoryAxisLayout(AxisRenderer axisRenderer)
	{
		super(axisRenderer);
	}

	/**
	 * Counts the spaced labels with non-empty text; for example, 7 labels with spacing 3 check
	 * indexes 0, 3 and 6.
	 */
	protected final int countVisibleGroups()
	{
		int count = 0;
		for (int i = 0; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing())
		{
			final CategoryLabelGroup group = labelGroups.get_Item(i);
			if (!StringHelper.isNullOrEmpty(group.getText()))
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Gives the widest spaced label, each measured against bounds, or 0 when there are no labels.
	 */
	final float maxExtent(PointF bounds)
	{
		float maxWidth = 0;
		for (int i = 0; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing())
		{
			final CategoryLabelGroup group = labelGroups.get_Item(i);
			final float width = group.measure(bounds).getWidth();
			if (width > maxWidth)
			{
				maxWidth = width;
			}
		}
		return maxWidth;
	}

	/**
	 * Measures each spaced label against the whole chart size and fails at the first one wider
	 * than bounds.getX(); an empty label list passes.
	 */
	protected final boolean fitsWithin(PointF bounds)
	{
		final PointF ceiling = new PointF(getAxisRenderer().getChartContext().getChartWidth(),getAxisRenderer().getChartContext().getChartHeight());
		for (int i = 0; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing())
		{
			final CategoryLabelGroup group = labelGroups.get_Item(i);
			if (group.measure(ceiling).getWidth() > bounds.getX())
			{
				return false;
			}
		}
		return true;
	}

	@Override
	protected SizeF measureLabels(PointF bounds)
	{
		// A hidden axis, or a tick label position of 3, takes no space.
		if (!getAxisRenderer().getAxis().isVisible() || getAxisRenderer().getAxis().getTickLabelPosition() == 3)
		{
			return new SizeF(0, 0);
		}
		float maxWidth = 0;
		float maxHeight = 0;
		for (int i = 0; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing())
		{
			final CategoryLabelGroup group = labelGroups.get_Item(i);
			// The return value is ignored; the extent and base offset are read only after this
			// call.
			group.measure(bounds);
			// along the axis, then across it (see AxisElementBase.measureLabels)
			if (group.getExtent() > maxWidth)
			{
				maxWidth = group.getExtent();
			}
			if (group.getBaseOffset() > maxHeight)
			{
				maxHeight = group.getBaseOffset();
			}
		}
		return new SizeF(maxWidth, maxHeight);
	}

	protected abstract PointF computeBounds(PointF available);

	/**
	 * The label count is the larger of the series' maximum category count and the floored height
	 * that computeAxisRange gives for series of axis group kind 5. For example, 3 categories with
	 * a count of 5 give labels for indexes 3 and 4 with empty values, and set missingLabels.
	 */
	public void populateCategories(PointF size)
	{
		labelGroups.clear();

		int maxDump = 0;
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (ChartTypeCharacterizer.getAxisGroupKind(((ChartSeriesWrapper) iterator.next()).getSeries().getType()) == 5)
				{
					double xOffset = 0;
					double yOffset = 0;
					double[] xWidth = new double[]{0};
					double[] yHeight = new double[]{0};

					// computeAxisRange returns its results through one-element arrays; only the
					// height is used.
					TypeCasts.<ChartLayout2>cast(getParent().getParent(), ChartLayout2.class).getAxisLayout().computeAxisRange(this, xWidth, yHeight);
					final double dblWidth = xWidth[0];
					final double dblHeight = yHeight[0];
					if (dblHeight > maxDump)
					{
						maxDump = TypeCasts.toInt32(SystemMath.floor(dblHeight), 14);
					}
				}
			}
		}
		finally
		{
			// Runs even if an exception is thrown, and disposes the iterator when it is
			// IDisposable.
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		final int maxSeriesCategories = SystemMath.max(ChartAxisModel.getMaxCategoryCount(series), maxDump);

		// Secondary categories are used only when the axis is between categories and the chart
		// data uses secondary categories.
		IChartCategoryCollection categories = getAxisRenderer().getAxis().getAxisBetweenCategories() && getAxisRenderer().getChartContext().getChart().getChartData().getUseSecondaryCategories() ? getAxisRenderer().getChartContext().getChart().getChartData().getSecondaryCategories() : getAxisRenderer().getChartContext().getChart().getChartData().getCategories();
		if (categories.size() > 0)
		{
			for (int i = 0;i < maxSeriesCategories; i++)
			{
				if (i < categories.size())
				{
					final ChartCategory category = (ChartCategory) categories.get_Item(i);
					final CategoryLabelGroup group = getLabelGroup(category.getEffectiveValue());
					if (group.getTitleFormatter() == null)
					{
						group.setDefaultFormat(StringHelper.EMPTY);
					}

					if (!isMissingLabels() && StringHelper.isNullOrEmpty(group.getText()))
					{
						setMissingLabels(true);
					}

					// For each level from 1 with a non-null value: without a title formatter, the
					// level value replaces the default format; with one, it goes after the current
					// text and a newline, so "East" and "North" become "East\nNorth".
					if (categories.getGroupingLevelCount() > 1 && getAxisRenderer().getAxis().hasMultiLevelLabels())
					{
						for (int level = 1; level < categories.getGroupingLevelCount(); level++)
						{
							if (category.getLevelValue(level) != null)
							{
								Object levelCat = category.getLevelValue(level);
								if (group.getTitleFormatter() == null)
								{
									group.setDefaultFormat(levelCat);
								}
								else
								{
									group.setDefaultFormat(StringHelper.format("{0}\n{1}", group.getText(), levelCat));
								}
							}
						}
					}

				}
				else
				{
					// Indexes past the end of the category list still call getLabelGroup, with an
					// empty value.
					getLabelGroup(StringHelper.EMPTY);
					setMissingLabels(true);
				}
			}
		}
		else
		{
			// Without categories, labels are numbered 1 to maxCount; a manual axis maximum
			// replaces the count, so a maximum of 4 gives labels 1 to 4.
			int maxCount = maxSeriesCategories;

			if (!getAxisRenderer().getAxis().isAutomaticMaxValue())
			{
				maxCount = TypeCasts.toInt32(getAxisRenderer().getAxis().getMaxValue(), 14);
			}

			for (int i = 1; i <= maxCount; i++)
			{
				getLabelGroup(i);
			}
		}
	}

	/**
	 * Takes the ceiling of labelGroups.size() / spacing; for 7 labels and spacing 3, divRem gives
	 * 2 remainder 1, so the result is 3.
	 */
	protected final int countGroups()
	{
		int size = 0;
		int[] remainder = new int[]{0};
		size = SystemMath.divRem(labelGroups.size(), getAxisRenderer().getTickLabelSpacing(), remainder);
		if (remainder[0] > 0)
		{
			size++;
		}
		return size;
	}

	protected final void resetGroupItems()
	{
		groups.clear();
		// With spacing 1 every label stays as it is and groups stays empty.
		if (getAxisRenderer().getTickLabelSpacing() == 1)
		{
			return;
		}
		// Hide every item of a group except the first one.
		for (int i = 0; i < labelGroups.size(); i += getAxisRenderer().getTickLabelSpacing())
		{
			// With spacing 3 and 7 labels: i=0 hides 1 and 2, i=3 hides 4 and 5, and i=6 caps end
			// at 7, so nothing more is hidden.
			int start = i + 1;
			int end = i + getAxisRenderer().getTickLabelSpacing();
			if (end > labelGroups.size())
			{
				end = labelGroups.size();
			}
			for (int j = start; j < end; j++)
			{
				labelGroups.get_Item(j).setVisible(false);
				registerGroupItem(labelGroups.get_Item(j));
			}
		}
	}

	/**
	 * Adds a label hidden by the tick label spacing to the group of the shown label that starts
	 * its run of getTickLabelSpacing() labels.
	 */
	private void registerGroupItem(CategoryLabelGroup item)
	{
		int index = labelGroups.indexOf(item);
		int spacing = Math.max(1, getAxisRenderer().getTickLabelSpacing());
		// Rounds the index down to its run start; for index 5 with spacing 3, the first label is
		// 3.
		CategoryLabelGroup first = labelGroups.get_Item(index - index % spacing);
		for (int i = 0; i < groups.size(); i++)
		{
			// Groups are found by reference to their first label; if none matches, a new group
			// [first, item] is added.
			if (groups.get_Item(i).get_Item(0) == first)
			{
				groups.get_Item(i).addItem(item);
				return;
			}
		}
		List<CategoryLabelGroup> group = new List<CategoryLabelGroup>();
		group.addItem(first);
		group.addItem(item);
		groups.addItem(group);
	}

	protected final List<List<CategoryLabelGroup>> getGroups()
	{
		return groups;
	}

	/**
	 * Takes the maximum category count of all series, adds one when the axis is between categories
	 * or the chart has a data table, and raises the result to at least 2.
	 */
	protected final double getGroupSize()
	{
		int count = ChartAxisModel.getMaxCategoryCount(getAxisRenderer().getChartContext().getAllSeries());
		if (getAxisRenderer().isBetweenCategories() || getAxisRenderer().getChartContext().getChart().hasDataTable())
		{
			count++;
		}
		if (count <= 1)
		{
			count = 2;
		}
		return count;
	}

	@Override
	public float getCrossPoint()
	{
		// getCrossValue also stores its clamped value back into the renderer.
		return valueToPosition(getCrossValue());
	}

	@Override
	public double getCrossValue()
	{
		// A cross type of 1 crosses at the group size. The value is then clamped to the range 1 to
		// the group size and written back as a float, so crossAt 0 becomes 1, and 9 with a group
		// size of 6 becomes 6.
		final int min = 1;
		double value = getAxisRenderer().getCrossAt();
		if (getAxisRenderer().getAxis().getCrossType() == 1)
		{
			value = getGroupSize();
		}
		if (value > getGroupSize())
		{
			value = getGroupSize();
		}
		else
		{
			if (value < min)
			{
				value = min;
			}
		}
		getAxisRenderer().setCrossAt((float) value);
		return value;
	}

	@Override
	public List<Float> getMajorTickPositions()
	{
		List<Float> list = new List<Float>();
		// Between categories, one extra boundary is counted. For example, 4 labels give a count of
		// 5; with spacing 1 the size is 5, and a width of 400 gives positions 0, 100, 200, 300 and
		// 400.
		int count = getAxisRenderer().isBetweenCategories() ? labelGroups.size() + 1 : labelGroups.size();
		int size = 0;
		int[] remainder = new int[]{0};
		size = SystemMath.divRem(count, getAxisRenderer().getTickMarkSpacing(), remainder);
		if (remainder[0] > 0)
		{
			size++;
		}
		float increment = !isVertical() ? (getWidth() / (size - 1)) : (getHeight() / (size - 1));
		int val = 1;
		// A manual tick mark spacing skips step indexes, but the step width stays as computed.
		if (!getAxisRenderer().getAxis().isAutomaticTickMarksSpacing())
		{
			val = getAxisRenderer().getAxis().getTickMarksSpacing();
		}
		for (int i = 0; i < size; i += val)
		{
			list.addItem(increment * i);
		}
		return list;
	}

	@Override
	public List<Float> getMinorTickPositions()
	{
		int count = getAxisRenderer().isBetweenCategories() ? labelGroups.size() + 1 : labelGroups.size();
		int size = 0;
		int[] remainder = new int[]{0};
		size = SystemMath.divRem(count, getAxisRenderer().getTickMarkSpacing(), remainder);
		if (remainder[0] > 0)
		{
			size++;
		}
		List<Float> list = new List<Float>();
		// Minor ticks sit midway between steps: size 5 over a width of 400 gives 50, 150, 250 and
		// 350.
		float increment = !isVertical() ? getWidth() / (size - 1) : getHeight() / (size - 1);
		for (int i = 0; i < size - 1; i++)
		{
			list.addItem(increment *i+increment / 2);
		}
		return list;
	}

	public final boolean isMissingLabels()
	{
		return missingLabels;
	}
	private void setMissingLabels(boolean value)
	{
		missingLabels = value;
	}
}
