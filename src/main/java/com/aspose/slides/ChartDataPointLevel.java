/*
 * Resolves the format and label of one category grouping level of a chart data point. Level 0 has
 * nothing of its own and shares the data point's format and label. A higher level creates its own
 * ShapeFormat and DataLabel on first use, but only when the point is the first point or opens a
 * group segment at that level. Otherwise it reuses the level object of the point that opens the
 * enclosing segment. Effective fill and effect move to the next level in the manager while the
 * fill type is NotDefined, ending at a cached default format from the chart renderer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/** 
 Represents the effective formatting of a data point label, fill and effects in a chart to be rendered.
*/
public class ChartDataPointLevel implements IChartDataPointLevel, PresentationParent
{
	/** 
	 Initializes a new instance of the ChartDataPointLevel class.
	 @param parent The parent object ChartDataPointLevelsManager.
	 @param lvlIndex The level index.
	*/
	ChartDataPointLevel(ChartDataPointLevelsManager parent, int lvlIndex)
	{
		this.manager = parent;
		this.levelIndex = lvlIndex;
	}
	
	private boolean enabled = true;
	
	/**
	 Sets whether the level is enabled.
	*/
	final void setEnabled(boolean value)
	{
		enabled = value;
	}
	
	private int cachedIndex;
	
	/**
	 Cached category index.
	*/
	final int getCachedIndex()
	{
		return cachedIndex;
	}
	
	final void setCachedIndex(int value)
	{
		cachedIndex = value;
	}
	
	/**
	 * Zero-based position of this level in the manager; it is also the grouping level passed to
	 * getGroupSegments.
	 */
	private int levelIndex;
	
	/**
	 Gets the structure that specifies fill, effects and other properties that apply to this level of data point.
	*/
	@Override
	public final IFormat getFormat()
	{
		if (levelIndex == 0)
		{
			return getDataPoint().getFormat();
		}
		else if (isGroupLevel())
		{
			if (format == null)
			{
				format = new ShapeFormat(this);
			}
			return format;
		}
		else
		{
			// A point inside a segment owns no format, so it reads the one held by the level of
			// the segment's first point.
			return getAncestorLevel().getFormat();
		}
	}
	
	private ShapeFormat format;
	private DataLabel label;
	/**
	 Represents the structure for a data point label.
	*/
	@Override
	public final IDataLabel getLabel()
	{
		if (levelIndex == 0)
		{
			return getDataPoint().getLabel();
		}
		else if (isGroupLevel())
		{
			if (label == null)
			{
				label = new DataLabel(this);
			}
			return label;
		}
		else
		{
			return getAncestorLevel().getLabel();
		}
	}
	
	/**
	 * Finds the last segment at this level whose start index is at or before this point, stopping
	 * at the first start beyond it. Example: starts 0, 3, 7 and point index 5 give 3, so the level
	 * of point 3 is returned. If no start qualifies, point 0 is used.
	 */
	final IChartDataPointLevel getAncestorLevel() {
		int pointIndex = getDataPoint().getParentCollection().indexOfPoint(getDataPoint());
		List<KeyValuePair<Integer,String>> segments = ((ChartCategoryCollection)getDataPoint().getParentCollection().getParentSeries().getChart().getChartData().getCategories()).getGroupSegments(levelIndex);
		int prevGropupFirstPoint = 0;
		for (int i = 0; i < segments.size(); i++) {
			if (segments.get_Item(i).getKey() <= pointIndex) {
				prevGropupFirstPoint = segments.get_Item(i).getKey();
			}
			else {
				break;
			}
		}
		return getDataPoint().getParentCollection().get_Item(prevGropupFirstPoint).getDataPointLevels().get_Item(levelIndex);
	}
	
	/**
	 * The first point always counts as a group level, and a point past the category count never
	 * does. Otherwise the result is true only when a segment at this level starts exactly at this
	 * point's index.
	 */
	final boolean isGroupLevel() {
		int pointIndex = getDataPoint().getParentCollection().indexOfPoint(getDataPoint());
		if (pointIndex == 0)
		{
			return true;
		}
		ChartCategoryCollection categories = ((ChartCategoryCollection)getDataPoint().getParentCollection().getParentSeries().getChart().getChartData().getCategories());
		if (categories.size() < pointIndex + 1)
		{
			return false;
		}
		List<KeyValuePair<Integer, String>> segments = categories.getGroupSegments(levelIndex);
		for (int i = 0; i < segments.size(); i++)
		{
			if (segments.get_Item(i).getKey() == pointIndex)
			{
				return true;
			}
		}
		return false;
	}
	
	final FillFormat getEffectiveFill() {
		// Climbs to level levelIndex + 1 while this level's fill is NotDefined; the last level
		// falls back to the default format. Example: with 3 levels where only level 2 defines a
		// fill, level 0 returns level 2's fill.
		if (getFormat().getFill().getFillType() == FillType.NotDefined && manager.getCount() > levelIndex + 1) {
			return com.aspose.slides.internal.xmlnames.TypeCasts.cast(manager.get_Item(levelIndex + 1), ChartDataPointLevel.class).getEffectiveFill();
		}
		else if (getFormat().getFill().getFillType() == FillType.NotDefined) {
			return (FillFormat)getDefaultFormat().getFill();
		}
		else {
			return (FillFormat)getFormat().getFill();
		}
	}
	
	final IEffectFormat getEffectiveEffect() {
		// The choice is driven by the fill type, not by the effect, so the effect always comes
		// from the same level as the effective fill.
		if (getFormat().getFill().getFillType() == FillType.NotDefined && manager.getCount() > levelIndex + 1) {
			return com.aspose.slides.internal.xmlnames.TypeCasts.cast(manager.get_Item(levelIndex + 1), ChartDataPointLevel.class).getEffectiveEffect();
		}
		else if (getFormat().getFill().getFillType() == FillType.NotDefined) {
			return getDefaultFormat().getEffect();
		}
		else {
			return getFormat().getEffect();
		}
	}
	
	/**
	 Returns the default format for the point category from the renderer.
	*/
	private IFormat defaultFormat;
	/**
	 * Computed once and cached, so later category changes do not alter it.
	 */
	final IFormat getDefaultFormat() {
		if (defaultFormat == null) {
			int chartRendererIndx = 0;
			int pointIndx = chartRendererIndx;
			Chart chart = (Chart)getDataPoint().getParentCollection().getParentSeries().getChart();
			ChartData chartData = (ChartData)chart.getChartData();
			ChartCategoryCollection categories = (ChartCategoryCollection)chartData.getCategories();
			int dataPoinIdx = getDataPoint().getParentCollection().indexOfPoint(getDataPoint());
			
			int seriesIdx = getDataPoint().getParentCollection().size();
			// With no categories, the renderer gets the point's own index and the size of the
			// point collection.
			if (categories.size() == 0) {
				defaultFormat = chart.getChartRenderer().createDefaultFormat(this, dataPoinIdx, seriesIdx);
				return defaultFormat;
			}
			// layout type 2 takes the segments of the last grouping level
			int startIndx = (chartData.getWorkbookBinding().getSourceType() != 2)? ((ChartCategory)categories.get_Item(0)).getDataCache().getLevelCount() - 1 : categories.getGroupingLevelCount() - 1;
			List<KeyValuePair<Integer, String>> groupSegments = categories.getGroupSegments(startIndx);
			for (int i = 0; i < groupSegments.size(); i++) {
				// This keeps the index of the last segment start at or before the point, and the
				// segment count then replaces the series count. Example: starts 0 and 4 with point
				// 6 give pointIndx 1 and seriesIdx 2.
				if (dataPoinIdx >= groupSegments.get_Item(i).getKey()) {
					pointIndx = i;
				}
			}
			seriesIdx = groupSegments.size();
			defaultFormat = chart.getChartRenderer().createDefaultFormat(this, pointIndx, seriesIdx);
		}
		return defaultFormat;
	}
	
	/**
	 * Returns the text of the segment containing the point at this level. Example: segments
	 * (0,"A") and (3,"B") with point 4 give "B".
	 */
	final String getCategoryName() {
		int pointIndx = getDataPoint().getParentCollection().indexOfPoint(getDataPoint());
		ChartData chartData = ((ChartData)getDataPoint().getParentCollection().getParentSeries().getChart().getChartData());
		List<KeyValuePair<Integer, String>> list = ((ChartCategoryCollection)chartData.getCategories()).getGroupSegments(levelIndex);
		int ct = 0;
		for (int i = 0; i < list.size(); i++)
		{
			if (pointIndx >= list.get_Item(i).getKey())
			{
				ct = i;
			}
			else
			{
				break;
			}
		}
		return list.get_Item(ct).getValue();
	}
	
	private ChartDataPointLevelsManager manager;
	/** 
	 Gets the parent object.
	*/
	@Override
	public final PresentationParent getParent_Immediate()
	{
		return manager;
	}
	
	final ChartDataPoint getDataPoint()
	{
		// The data point is the manager's own immediate parent.
		return (ChartDataPoint)com.aspose.slides.internal.xmlnames.TypeCasts.cast(manager, PresentationParent.class).getParent_Immediate();
	}
}
