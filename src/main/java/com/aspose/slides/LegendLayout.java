/*
 * Computes legend layout metrics and collects the entries a legend draws. Font, colour, padding,
 * column and row offsets are derived on each call from the chart legend's text format, so they
 * follow later format changes. Entry renderers are collected only at construction and only for 3D
 * chart types; for other types the entries list stays null. Entries are either one per series,
 * with trendline entries after their series, or one per stored legend entry for varied-colour and
 * pie charts. hasAdvancedEntry and hasDashedLine inspect entries by the index each renderer was
 * given.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LegendLayout {
	private ChartAxisModel chartContext;
	private boolean enabled = true;
	private boolean useDefaultSpacing = true;
	private boolean vertical;
	/**
	 * Null unless the chart type was 3D at construction; hasAdvancedEntry checks for this.
	 */
	private List < LegendEntryRenderer > entries;
	ChartElementFormatter formatHelper;

	LegendLayout(Legend legend, ChartAxisModel chartContext)
	{
		this.chartContext = chartContext;
		formatHelper = new ChartElementFormatter((ShapeFormat) legend.getFormat(), chartContext, legend);
		if (ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType()))
		{
			entries = new List < > ();
			populateEntries(legend, chartContext);

		}
	}

	public final ManagedFont getLegendTextStyle()
	{
		Chart ch = chartContext.getChart();
		return ch.resolveFont(TypeCasts.cast(ch.getLegend(), Legend.class).getTextFormat());
	}

	/**
	 * The default text colour is theme colour 1 when the chart style is 40 or above (style + 1 >
	 * 40) and theme colour 0 otherwise; a fill in the legend's text format may override it.
	 */
	public final ArgbColor getLegendCaseStyle()
	{
		Chart ch = chartContext.getChart();
		ArgbColor b = ch.resolveThemeColor(ch.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copy();
		return ch.resolveFillColor(TypeCasts.cast(ch.getLegend(), Legend.class).getTextFormat(), b.copy());
	}

	public final ManagedFont getScaledFontSize()
	{
		// Scales the legend font size by 0.75 and divides by the default line width from
		// LineFormatRenderer; the font family and style are kept.
		float newFontSize = getLegendTextStyle().getSize() * 0.75f / LineFormatRenderer.getDefaultLineWidth();
		return ManagedFont.create(getLegendTextStyle().getFamily(),newFontSize,this.getLegendTextStyle().getStyle());
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}
	public final void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public final int getBaseFontSize()
	{
		return TextShapeHelper.measureFontHeight(getScaledFontSize());
	}
	/**
	 * Returns 20% of the scaled font's measured height, rounded half up.
	 */
	public final int getPaddingSize()
	{
		return ChartMath.roundHalfUp(TextShapeHelper.measureFontHeight(getScaledFontSize()) * (float) 0.2);
	}
	/**
	 * Same as the padding size but never below 4: a measured height of 15 gives 3, which is raised
	 * to 4, while 30 gives 6.
	 */
	public final int getMinPadding()
	{
		int i = ChartMath.roundHalfUp(TextShapeHelper.measureFontHeight(getScaledFontSize()) * (float) 0.2);
		return i < 4? 4 :i;
	}


	/**
	 * The factor is 0.6 for legend text of 6 points or less and 0.465 above, and the result is at
	 * least 3. With a base font size of 20 and a 10-point font, 20 * 0.465 = 9.3 rounds to 9. A
	 * base of 4 gives 1.86, which rounds to 2 and is raised to 3.
	 */
	public final int getColumnCount()
	{
		float multiplier = getLegendTextStyle().getSize() <= (float) 6.0 ? (float) 0.600 : (float) 0.465;
		int val = ChartMath.roundHalfUp(this.getBaseFontSize() * multiplier);
		if (val < 3)
		{
			val = 3;
		}
		return val;
	}
	/**
	 * A quarter of the base font size, at least 2, returned as a negative value: base 12 gives -3,
	 * and base 4 gives 1, raised to 2, so -2.
	 */
	public final float getNegativeOffset()
	{
		float offset = this.getBaseFontSize() * (float) 0.25;
		if (offset < 2)
		{
			offset = 2;
		}
		return -offset;

	}

	/**
	 * Returns 24 when any entry draws a dashed line and 18 otherwise.
	 */
	public final int getPreferredHeight()
	{
		if (this.hasDashedLine())
			return 24;
		else
			return 18;
	}

	/**
	 * Returns zero for legend text of 6 points or less. Otherwise it multiplies the base font size
	 * by 0.01 + 0.02 * scaled size, caps the product at 10 and negates it. With scaled size 10 the
	 * factor is 0.21, so a base of 20 gives 4.2 and the result is -4.2; any product above 10
	 * yields -10.
	 */
	public final float getRowOffset()
	{
		float multiple = getScaledFontSize().getSize() <= 6 ? (float) 0.600 : (float) 0.465;
		float negativeOffset = getLegendTextStyle().getSize() <= 6 ? 0 : (float) 0.01 + getScaledFontSize().getSize() * (float) 0.02;
		float val = getBaseFontSize() * negativeOffset;
		if (val > 10)
		{
			val = 10;
		}
		return -val;
	}
	public final boolean isSpecialChartType()
	{
		return ChartLegendLayouter.hasVariedSeriesColors(chartContext.getChart());
	}

	public final List<LegendEntryRenderer> getEntries2()
	{
		return this.entries;
	}

	/**
	 * A series entry (index 1) counts only for a line-bearing chart type whose series line dash
	 * style is neither 0 nor -1. Every other entry is checked through its trendline format with
	 * the same dash test. Entries without a series or trendline are skipped.
	 */
	private boolean hasDashedLine(){
		Iterator<LegendEntryRenderer> iLegendRender = getEntries2().iterator();
		try {
			while (iLegendRender.hasNext()) {
				LegendEntryRenderer renderer = iLegendRender.next();
				if (renderer.getIndex() == 1) {
					ChartSeriesWrapper style = renderer.getTextStyle();
					if (style == null)
						continue;
					if (ChartTypeCharacterizer.isChartTypeWithLines(style.getSeries().getType()) && style.getSeries().getFormat().getLine().getDashStyle() != 0 && style.getSeries().getFormat().getLine().getDashStyle() != -1)
						return true;
				} else {
					TrendlineLabel2 format = renderer.getFormat();
					if (format == null)
						continue;
					if (format.getTrendline().getFormat().getLine().getDashStyle() != 0 && format.getTrendline().getFormat().getLine().getDashStyle() != -1)
						return true;
				}
			}
			return false;
		} finally {
			if (TypeCasts.isDisposableIterator(iLegendRender, IDisposable.class)) {
				((IDisposable) iLegendRender).dispose();
			}
		}
	}

/**
 * True as soon as one trendline entry (index 2) or one series entry of a line-bearing chart type
 * is found.
 */
final boolean hasAdvancedEntry()
	{
		if (getEntries2() == null)
			return false;

		Iterator<LegendEntryRenderer> iEntries = getEntries2().iterator();
		try {
			while (iEntries.hasNext()) {
				LegendEntryRenderer entry = iEntries.next();
				if (entry.getIndex() == 2)
					return true;
				else if (entry.getIndex() == 1) {
					ChartSeriesWrapper series = entry.getTextStyle();
					if (ChartTypeCharacterizer.isChartTypeWithLines(series.getSeries().getType())) {
						return true;
					}
				}
			}
			return false;
		} finally {
			if (TypeCasts.isDisposableIterator(iEntries, IDisposable.class)) {
				((IDisposable) iEntries).dispose();
			}
		}
	}

final void populateEntries(Legend legend, ChartAxisModel chartContext)
	{
		// Nothing is added when the chart has no series.
		if (chartContext.getChart().getChartData().getSeries().size() == 0)
			return;

		List<ChartSeriesWrapper> visiblSeries = chartContext.getAllSeries();

		// isPrimary records the axis of the first series; trendline entries are added only for
		// series plotted on that same axis.
		boolean isPrimary = true;
		if (!ChartLegendLayouter.hasVariedSeriesColors(chartContext.getChart()) && !ChartTypeCharacterizer.isChartTypePie(chartContext.getChart().getChartData().getSeries().get_Item(0).getType()))
		{
			for (int i = 0; i < visiblSeries.size(); i++)
			{
				ChartSeriesWrapper series = chartContext.getAllSeries().get_Item(i);
				if (i == 0 && series.getSeries().getPlotOnSecondAxis())
					isPrimary = false;
				//first we will populate legend entries of series
				LegendEntryProperties legendEntry = legend.getEntries().get_Item(series.getIndex());

				// The legend entry is looked up by the series' own index, not by the loop counter;
				// hidden series and series without points get no entry.
				if (!legendEntry.getHide() && series.getPoints().size() > 0)
				{
					LegendEntryRenderer entry = new LegendEntryRenderer(legendEntry);
					entry.setLabel(series.getName());
					entry.setIndex(1);
					entry.setTextStyle(series);
					entries.addItem(entry);
				}
				// Trendline entries follow their series' entry directly, each built from the
				// chart, tagged index 2 and given the series and trendline.
				if(!series.getSeries().getPlotOnSecondAxis() && isPrimary || series.getSeries().getPlotOnSecondAxis() && !isPrimary)
				{

				Iterator<TrendlineLabel2> iTrend = series.getTrendlines().iterator();
				try
				{
					while (iTrend.hasNext())
					{
						TrendlineLabel2 trendline = iTrend.next();
						LegendEntryRenderer entry = new LegendEntryRenderer((Chart) legend.getChart());
						entry.setLabel(trendline.getLabel());
						entry.setIndex(2);
						entry.setTextStyle(series);
						entry.setFormat(trendline);
						entries.addItem(entry);
					}
				}
				finally
				{
					if (TypeCasts.isDisposableIterator(iTrend, IDisposable.class))
					{
						((IDisposable) iTrend).dispose();
					}
				}
			}
		}
		}
		else
		{
			// For varied-colour or pie charts, every stored legend entry gets a renderer, hidden
			// ones included, with no label or index set here.
			for (int i = 0; i < legend.getEntries().getCount(); i++)
			{
				LegendEntryProperties entryProperties = legend.getEntries().get_Item(i);

				LegendEntryRenderer entry = new LegendEntryRenderer(entryProperties);
				this.entries.addItem(entry);
			}
		}
	}

	
	/**
	 * Counts the entries whose legend entry properties are not hidden.
	 */
	final int countVisibleEntries() 
	{
		int count = 0;
		Iterator<LegendEntryRenderer> iEntry = entries.iterator();
		try 
		{
			while (iEntry.hasNext()) 
			{
				LegendEntryRenderer entry = iEntry.next();
				if (!entry.getEntryProperties().getHide()) 
				{
					count++;
				}
			}
		} 
		finally 
		{
			if (TypeCasts.isDisposableIterator(iEntry, IDisposable.class)) 
			{
				((IDisposable) iEntry).dispose();
			}
		}
		return count;
	}

	/** Whether the entries are stacked in one column (a legend at the left or right). */
	final boolean isVertical()
	{
		return vertical;
	}

	final void setVertical(boolean value)
	{
		vertical = value;
	}

	/**
	 * Entries may follow a reversed axis order only while they are series and trendline entries,
	 * not the per-point entries of a varied-colour chart.
	 */
	final boolean canReverseOrder()
	{
		return !isSpecialChartType();
	}
}
