package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Presents the data point viewing manager for a chart to be rendered.
 *
 */
public class ChartDataPointLevelsManager implements IChartDataPointLevelsManager, PresentationParent
{
	/**
	 * Gets specified level.
	 *
	 * @param level
	 *            ChartDataPointLevel to get. Zero based hierarchy level. Level
	 *            0 is available even in case of no data.
	 */
	@Override
	public final IChartDataPointLevel get_Item(int level)
	{
		// Negative levels throw, but levels past the count return null rather than throwing.
		if (level < 0)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("level must be >= 0");
		}
		if (level >= levels.size())
		{
			return null; // no such level
		}

		// Slots that are still null are filled on first access, so repeated calls return the same
		// instance.
		if (levels.get_Item(level) == null)
		{
			// lazy single level instantiation
			levels.set_Item(level, new ChartDataPointLevel(this, level));
		}
		return levels.get_Item(level);
	}

	/**
	 * Gets amount of levels in the viewer. At least 1 level is always available
	 * in Get(int).
	 */
	@Override
	public final int getCount()
	{
		return levels.size();
	}

	private List<ChartDataPointLevel> levels;
	private ChartDataPoint dataPoint;

	/**
	 * Initializes a new instance of the ChartDataPointLevelsManager class.
	 *
	 * @param parent
	 *            The parent object ChartDataPoint.
	 */
	ChartDataPointLevelsManager(ChartDataPoint parent)
	{
		dataPoint = parent;

		ChartData chartData = (ChartData) dataPoint.getParentCollection().getParentSeries().getChart().getChartData();
		ChartCategoryCollection categories = (ChartCategoryCollection) chartData.getCategories();

		levels = new List<ChartDataPointLevel>();
		// With no categories, exactly one level is created, which keeps level 0 available even
		// without data. Otherwise there is one level per grouping level.
		if (categories.size() == 0)
		{
			levels.addItem(new ChartDataPointLevel(this, 0));
		}
		else
		{
			for (int i = 0; i < categories.getGroupingLevelCount(); i++)
			{
				levels.addItem(new ChartDataPointLevel(this, i));
			}
		}
	}

	/**
	 * Gets the parent object.
	 */
	@Override
	public final PresentationParent getParent_Immediate()
	{
		return dataPoint;
	}
}
