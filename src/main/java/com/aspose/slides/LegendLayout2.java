/*
 * Builds a chart legend as a scene node and lays out its entries. The constructor picks entries
 * from the chart's series: one per data point when the series look pie-like, otherwise one per
 * series followed by trendline entries, or a fixed set of entries for certain series types; each
 * entry becomes a child node. onApply measures the entries, sets the insets and passes each entry
 * its inner area. onApplyStyle then places the entries in a column, a row or a grid and sizes the
 * legend. applySize re-flows the entries inside explicit legend bounds when the legend has them,
 * and layoutSelf draws the legend frame. The insets and maxEntryHeight start as NaN and are set
 * only in onApply, so onApplyStyle depends on onApply running first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class LegendLayout2 extends SceneNode {
	/**
	 * Legend entries in display order, fixed at the end of the constructor; the same objects are
	 * added as child nodes in the same order.
	 */
	private LegendEntryBase[] entries;
	private final ChartAxisModel chart;
	/**
	 * Width and height of the rectangle last handed to applySize; layoutSelf uses them as the
	 * frame size when the legend has explicit bounds.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Result of isPieLikeSeries, taken once in the constructor; when true, entries come from the
	 * first series' data points instead of from the series.
	 */
	private boolean pieStyle;
	/**
	 * Widest measured entry width, set by updateExtent on each onApply.
	 */
	private float totalExtent;
	/**
	 * Tallest measured entry height from onApply, NaN until then; layoutHorizontal derives its
	 * gaps from it.
	 */
	private float maxEntryHeight;
	private float reservedWidth;
	/**
	 * Top and bottom insets, NaN until onApply sets each to 3 or 0; computeInner and every layout
	 * routine add or subtract them.
	 */
	private float topInset;
	private float bottomInset;
	private float reservedHeight;
	/**
	 * The constructor sets 2 when a visible trendline entry exists, and updateExtent resets it
	 * from the entries' reported states; any non-zero value lets needsRotatedLabels apply its 90
	 * height threshold.
	 */
	private int layoutMode = 0;

	/**
	 * Legend position code read from the chart legend; isEffectivelyVisible and computeInner
	 * branch on it.
	 */
	public final int resetFlags() {
		return getLegend2().getPosition();
	}

	public final boolean collectTree() {
		return getLegend2().getOverlay();
	}

	/**
	 * True for position codes 1, 2 or 4. onApplyStyle then stacks the entries in one column
	 * through layoutLinear, computeInner removes a 3.6 margin on each side, and shouldReverseGroup
	 * may reverse stacked column or line groups.
	 */
	public final boolean isEffectivelyVisible() {
		int position = resetFlags();
		return position == 1 || position == 2 || position == 4;
	}

	@Override
	public int getPriority() {
		return 11;
	}

	final int getLayoutMode() {
		return this.layoutMode;
	}

	final float getTotalExtent() {
		return this.totalExtent;
	}

	final float getScaledExtent() {
		// Gives 36% of the widest entry width; layoutLinear uses it to center shorter entries. For
		// example, an extent of 50 gives 18, so an entry 10 high is shifted down by (18 - 10) / 2
		// = 4.
		return this.totalExtent * 0.36F;
	}

	public LegendLayout2(ChartAxisModel chart) {
		// NaN marks values that are not measured yet; onApply fills them.
		this.maxEntryHeight = Float.NaN;
		this.reservedWidth = Float.NaN;
		this.topInset = Float.NaN;
		this.bottomInset = Float.NaN;
		this.reservedHeight = Float.NaN;
		this.chart = chart;
		// With no series nothing is collected and no children are added.
		if (chart.getAllSeries().size() > 0) {
			// Pie style is judged on the chart data's own series collection, not on the wrapped
			// series list.
			this.pieStyle = isPieLikeSeries(chart.getChart().getChartData().getSeries());
			// The list is reordered first, so firstSeries is the first series in legend order, not
			// in chart order.
			List orderedSeries = this.collectDescendants(chart.getAllSeries());
			ChartSeriesWrapper firstSeries = (ChartSeriesWrapper)orderedSeries.get_Item(0);
			List entryList = new List();
			if (this.pieStyle) {
				// Pie-like charts get one entry per data point of the first series, skipping
				// points whose legend entry is hidden.
				Iterator pointIterator = firstSeries.getPoints().iterator();

				try {
					while(pointIterator.hasNext()) {
						DataPoint point = (DataPoint)pointIterator.next();
						LegendEntryProperties properties = (LegendEntryProperties)point.getProperties().getRelatedLegendEntry();
						if (!properties.getHide()) {
							entryList.addItem(new SeriesNameEntry(properties, point));
						}
					}
				} finally {
					// The iterator is disposed in finally, so it is released even when entry
					// creation throws.
					if (TypeCasts.isDisposableIterator(pointIterator, IDisposable.class)) {
						((IDisposable)pointIterator).dispose();
					}
				}
			} else {
				// Series entries are built first and trendline entries afterwards, so all
				// trendlines follow the series and keep series order.
				int seriesIndex = 0;

				while(seriesIndex < orderedSeries.size()) {
					// The legend properties and the entry both come from the reordered series at the
					// same index.
					LegendEntryProperties properties = (LegendEntryProperties)((ChartSeriesWrapper)orderedSeries.get_Item(seriesIndex)).getSeries().getRelatedLegendEntry();
					if (!properties.getHide()) {
						entryList.addItem(new SeriesLegendEntry(properties, (ChartSeriesWrapper)orderedSeries.get_Item(seriesIndex)));
					}

					++seriesIndex;
				}

				Iterator seriesIterator = orderedSeries.iterator();

				try {
					while(true) {
						if (!seriesIterator.hasNext()) {
							break;
						}

						ChartSeriesWrapper series = (ChartSeriesWrapper)seriesIterator.next();
						Iterator trendlineIterator = series.getTrendlines().iterator();

						try {
							while(trendlineIterator.hasNext()) {
								TrendlineLabel2 trendline = (TrendlineLabel2)trendlineIterator.next();
								LegendEntryProperties properties = (LegendEntryProperties)trendline.getTrendline().getRelatedLegendEntry();
								if (!properties.getHide()) {
									entryList.addItem(new PointLegendEntry(properties, trendline));
									// A visible trendline entry forces layout mode 2 before any
									// measuring takes place.
									if (this.layoutMode != 2) {
										this.layoutMode = 2;
									}
								}
							}
						} finally {
							if (TypeCasts.isDisposableIterator(trendlineIterator, IDisposable.class)) {
								((IDisposable)trendlineIterator).dispose();
							}
						}
					}
				} finally {
					if (TypeCasts.isDisposableIterator(seriesIterator, IDisposable.class)) {
						((IDisposable)seriesIterator).dispose();
					}
				}
			}

			// Series types 74 and 75 replace every entry collected so far. With non-empty,
			// non-numeric categories, one entry is made per group segment at the deepest grouping
			// level; otherwise one entry is made per data point of the first chart-data series,
			// labeled from 1, so three points give Branch 1, Branch 2 and Branch 3.
			if (firstSeries.getSeries().getType() == 74 || firstSeries.getSeries().getType() == 75) {
				entryList.clear();
				ChartCategoryCollection categories = (ChartCategoryCollection)chart.getChart().getChartData().getCategories();
				if (categories.size() != 0 && !categories.isNumericData()) {
					int levelCount = categories.getGroupingLevelCount();
					// levelCount - 1 is the deepest level; each segment's key is a data point
					// index and its value is the entry label.
					List segments = categories.getGroupSegments(levelCount - 1);

					for(int segmentIndex = 0; segmentIndex < segments.size(); ++segmentIndex) {
						ChartDataPointLevel level = (ChartDataPointLevel)firstSeries.getSeries().getDataPoints().get_Item(((Integer)((KeyValuePair)segments.get_Item(segmentIndex)).getKey()).intValue()).getDataPointLevels().get_Item(levelCount - 1);
						entryList.addItem(new LevelLegendEntry(new LegendEntryProperties((Legend)chart.getChart().getLegend()), level, (String)((KeyValuePair)segments.get_Item(segmentIndex)).getValue(), chart));
					}
				} else {
					int pointIndex = 0;

					while(pointIndex < chart.getChart().getChartData().getSeries().get_Item(0).getDataPoints().size()) {
						ChartDataPointLevel level = (ChartDataPointLevel)chart.getChart().getChartData().getSeries().get_Item(0).getDataPoints().get_Item(pointIndex).getDataPointLevels().get_Item(0);
						entryList.addItem(new LevelLegendEntry(new LegendEntryProperties((Legend)chart.getChart().getLegend()), level, StringHelper.format("Branch {0}", pointIndex + 1), chart));
						++pointIndex;
					}
				}
			}

			// Type 79 overrides whatever the earlier branches built with exactly three entries,
			// Increase, Decrease and Total, all tied to the first series.
			if (firstSeries.getSeries().getType() == 79) {
				entryList.clear();
				entryList.addItem(new SeriesLegendEntry(new LegendEntryProperties((Legend)chart.getChart().getLegend()), firstSeries, "Increase"));
				entryList.addItem(new SeriesLegendEntry(new LegendEntryProperties((Legend)chart.getChart().getLegend()), firstSeries, "Decrease"));
				entryList.addItem(new SeriesLegendEntry(new LegendEntryProperties((Legend)chart.getChart().getLegend()), firstSeries, "Total"));
			}

			// From here on the array is the only entry list; the layout methods and the child
			// nodes both use it.
			this.entries = (LegendEntryBase[])entryList.toArray(new LegendEntryBase[0]);
			LegendEntryBase[] entryArray = this.entries;
			int count = entryArray.length;
			int index = 0;

			while(true) {
				if (index >= count) {
					break;
				}

				LegendEntryBase entry = entryArray[index];
				this.addChild(entry);
				++index;
			}
		}

	}

	/**
	 * Sets the layout mode from the entries' states. The mode becomes 2 as soon as any entry
	 * reports 2, and the scan stops there. Before that, an entry reporting 1 sets the mode to 1,
	 * which also replaces a 2 left by the constructor. If no entry reports 1 or 2, the mode stays
	 * as it was.
	 */
	private void updateExtent() {
		LegendEntryBase[] entryArray = this.entries;
		int count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			int state = entry.isEffectivelyVisible().getPointCount();
			if (state == 2) {
				this.layoutMode = 2;
				break;
			}

			if (state == 1 && this.layoutMode != 1) {
				this.layoutMode = 1;
			}
		}

		// Keeps the widest measured entry: widths 40, 65 and 52 give 65.
		float extent = 0.0F;
		entryArray = this.entries;
		count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			extent = SystemMath.max(entry.collectTree().collectTree().getWidth(), extent);
		}

		this.totalExtent = extent;
	}

	// Groups consecutive series of the same type, reversing a group where its display order is inverted.
	private List<ChartSeriesWrapper> collectDescendants(List<ChartSeriesWrapper> seriesList) {
		List result = new List();
		// The list must hold at least one series. The first series opens the first group, so index
		// 0 never counts as a type change.
		ChartSeriesWrapper groupStart = seriesList.get_Item(0);
		List group = new List();

		for(int index = 0; index < seriesList.size(); ++index) {
			boolean isLast;
			if (index + 1 == seriesList.size()) {
				isLast = true;
			} else {
				isLast = false;
			}

			boolean typeChanged;
			if (seriesList.get_Item(index).getSeries().getType() != groupStart.getSeries().getType()) {
				typeChanged = true;
			} else {
				typeChanged = false;
			}

			// On the last series, a matching type joins the open group before that group is
			// reversed and emitted. A differing type is appended alone after the group and is
			// never reversed. For example, types A, A, B give the possibly reversed pair of A
			// series, then the B series.
			if (isLast) {
				if (!typeChanged) {
					group.addItem(seriesList.get_Item(index));
				}

				if (this.shouldReverseGroup(groupStart)) {
					group.reverse();
				}

				result.addRange(group);
				if (typeChanged) {
					result.addItem(seriesList.get_Item(index));
				}
			} else if (typeChanged) {
				if (this.shouldReverseGroup(groupStart)) {
					group.reverse();
				}

				result.addRange(group);
				groupStart = seriesList.get_Item(index);
				group.clear();
				group.addItem(seriesList.get_Item(index));
			} else {
				group.addItem(seriesList.get_Item(index));
			}
		}

		return result;
	}

	private boolean shouldReverseGroup(ChartSeriesWrapper series) {
		// Stacked or percent-stacked column and line groups are reversed when the legend stacks
		// entries in a column.
		if (this.isEffectivelyVisible() && (ChartTypeCharacterizer.isChartTypeColumn(series.getSeries().getType()) || ChartTypeCharacterizer.isChartTypeLine(series.getSeries().getType())) && (ChartTypeCharacterizer.isStacked(series.getSeries().getType()) || ChartTypeCharacterizer.isPercentStacked(series.getSeries().getType()))) {
			return true;
		} else {
			// Otherwise only type 34 in non-pie mode is reversed, and only when the vertical axis
			// it plots on (the secondary one for secondary-axis series) does not reverse plot
			// order.
			return series.getSeries().getType() == 34 && !this.pieStyle ? (series.getSeries().getPlotOnSecondAxis() ? !series.getChart().getChart().getAxes().getSecondaryVerticalAxis().isPlotOrderReversed() : !series.getChart().getChart().getAxes().getVerticalAxis().isPlotOrderReversed()) : false;
		}
	}

	@Override
	protected void onApply(PointF available) {
		// Each entry is measured at its natural size; the tallest entry becomes maxEntryHeight and
		// decides the insets.
		if (this.entries.length != 0) {
			this.updateExtent();
			float maxHeight = 0.0F;
			float maxWidth = 0.0F;
			LegendEntryBase[] entryArray = this.entries;
			int count = entryArray.length;

			int index;
			for(index = 0; index < count; ++index) {
				LegendEntryBase entry = entryArray[index];
				SizeF size = entry.collectTree().collectTree().copy();
				maxHeight = SystemMath.max(maxHeight, size.getHeight());
				maxWidth = SystemMath.max(maxWidth, size.getWidth());
			}

			this.maxEntryHeight = maxHeight;
			float defaultInset = 3.0F;
			// Mode 0 always keeps 3 on both insets. In other modes the insets drop to 0 once the
			// tallest entry exceeds 90, so an entry 95 high in mode 1 gets none.
			if (this.getLayoutMode() == 0) {
				this.topInset = defaultInset;
				this.bottomInset = defaultInset;
			} else {
				this.topInset = this.needsRotatedLabels(maxHeight) ? 0.0F : defaultInset;
				this.bottomInset = this.needsRotatedLabels(maxHeight) ? 0.0F : defaultInset;
			}

			// computeInner reads the insets just assigned, so this call has to come after them.
			PointF inner = this.computeInner(available);
			entryArray = this.entries;
			count = entryArray.length;

			for(index = 0; index < count; ++index) {
				LegendEntryBase entry = entryArray[index];
				entry.applyState(inner);
			}

			// Heights are checked again after the entries have applied the inner size, because an
			// entry's height can grow past 90 only then.
			if (this.getLayoutMode() != 0) {
				float tallest = 0.0F;
				entryArray = this.entries;
				count = entryArray.length;

				for(index = 0; index < count; ++index) {
					LegendEntryBase entry = entryArray[index];
					tallest = SystemMath.max(tallest, entry.getHeight2());
				}

				if (this.needsRotatedLabels(tallest)) {
					this.bottomInset = 0.0F;
					this.topInset = this.bottomInset;
				}
			}

		}
	}

	@Override
	protected void onApplyStyle(PointF available) {
		// When the inner area has zero width or height, the legend collapses to 0 by 0, but the
		// entries are still marked updated.
		if (this.entries.length != 0) {
			SizeF size = new SizeF();
			PointF inner = this.computeInner(available);
			if (inner.getX() != 0.0F && inner.getY() != 0.0F) {
				// Position codes 1, 2 and 4 give a single column; other codes give a row that
				// falls back to a grid when it is too wide.
				if (this.isEffectivelyVisible()) {
					this.layoutLinear(this.entries, inner).copyTo(size);
				} else {
					this.layoutHorizontal(this.entries, this.maxEntryHeight, inner).copyTo(size);
				}

				// NaN sizes from the layout routines are stored as 0.
				this.setWidth(FloatHelper.isNaN(size.getWidth()) ? 0.0F : size.getWidth());
				this.setHeight(FloatHelper.isNaN(size.getHeight()) ? 0.0F : size.getHeight());
				LegendEntryBase[] entryArray = this.entries;
				int count = entryArray.length;

				for(int index = 0; index < count; ++index) {
					LegendEntryBase entry = entryArray[index];
					entry.markUpdated();
				}
			} else {
				LegendEntryBase[] entryArray = this.entries;
				int count = entryArray.length;

				for(int index = 0; index < count; ++index) {
					LegendEntryBase entry = entryArray[index];
					entry.markUpdated();
				}

				this.setWidth(0.0F);
				this.setHeight(0.0F);
			}

		}
	}

	@Override
	protected void applySize(PointF available) {
		// Runs only when the legend has explicit bounds. available must then be a LegendRect, and
		// its size is kept for layoutSelf. Each entry is undeleted and re-measured at the
		// rectangle's width and its height minus 4, then flowed over the full rectangle.
		if (this.entries.length == 0) {
			this.setWidth(0.0F);
			this.setHeight(0.0F);
		}

		if (this.hasValidBounds()) {
			LegendRect rect = (LegendRect)available;
			this.lastX = rect.getRectWidth();
			this.lastY = rect.getRectHeight();
			PointF entryArea = new PointF(this.lastX, this.lastY - 4.0F);
			LegendEntryBase[] entryArray = this.entries;
			int count = entryArray.length;

			for(int index = 0; index < count; ++index) {
				LegendEntryBase entry = entryArray[index];
				entry.setDeleted(false);
				entry.applyState(entryArea);
			}

			this.layoutFlowed(this.entries, new PointF(rect.getRectWidth(), rect.getRectHeight()));
		}

	}

	/**
	 * Places the entries in one column 2.88 from the left. Each slot is the tallest entry's height
	 * plus spacing. Spacing is 2 when half the tallest height exceeds 90 in a non-zero mode;
	 * otherwise it is 4 + max(2, 20 / tallest), so a tallest height of 10 gives 6 and a height of
	 * 5 gives 8.
	 */
	private SizeF layoutLinear(LegendEntryBase[] entryArray, PointF area) {
		float maxHeight = 0.0F;
		float maxWidth = 0.0F;
		int count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			maxHeight = SystemMath.max(maxHeight, entry.getHeight2());
			maxWidth = SystemMath.max(maxWidth, entry.getWidth2());
		}

		float y = this.getTopInset();
		float left = 2.88F;
		float spacing;
		if (this.needsRotatedLabels(maxHeight / 2.0F)) {
			spacing = 2.0F;
		} else {
			spacing = 4.0F + SystemMath.max(2.0F, 1.0F / maxHeight * 20.0F);
		}

		float right = 0.0F;
		float bottom = 0.0F;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			// shift centers entries shorter than the scaled extent; remaining is the rest of the
			// slot below the shifted top.
			float shift = SystemMath.max(0.0F, (this.getScaledExtent() - entry.getHeight2()) / 2.0F);
			float remaining = maxHeight - shift;
			entry.setOffsetX(left);
			entry.setOffsetY(y + shift);
			// An entry stays if it ends above the area's height, or always when explicit bounds
			// exist; otherwise it is deleted and adds nothing to the size. When the following slot
			// would not fit, the bottom extends by the larger of the entry height and half the
			// space left.
			if (y + entry.getHeight2() < area.getY() || this.hasValidBounds()) {
				right = SystemMath.max(right, entry.getOffsetX() + entry.getWidth2());
				if (y + maxHeight + spacing < area.getY()) {
					bottom = SystemMath.max(bottom, entry.getOffsetY() + remaining);
				} else {
					bottom = SystemMath.max(bottom, entry.getOffsetY() + SystemMath.max(entry.getHeight2(), (area.getY() - y - spacing - entry.getHeight2()) / 2.0F));
				}
			} else {
				entry.setDeleted(true);
			}

			// y advances for deleted entries too, so once one entry overflows, every later one
			// overflows as well.
			y += maxHeight + spacing;
			entry.markUpdated();
		}

		// The right edge gets the same 2.88 margin as the left.
		return new SizeF(right + 2.88F, bottom + this.getBottomInset());
	}

	private SizeF layoutHorizontal(LegendEntryBase[] entryArray, float entryHeight, PointF area) {
		float totalWidth = 0.0F;
		float maxHeight = 0.0F;
		int count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			totalWidth += entry.getWidth2();
			maxHeight = SystemMath.max(maxHeight, entry.getHeight2());
		}

		// A single row is used only if the summed widths fit. The gap is min(2 + 0.4 *
		// entryHeight, free width / count): a height of 10, area 300, total 200 and 4 entries give
		// min(6, 25) = 6.
		if (totalWidth <= area.getX()) {
			float top = this.getTopInset();
			float offset = 0.0F;
			boolean singlePie = this.chart.getAllSeries().size() == 1 && ChartTypeCharacterizer.isChartTypePie(this.chart.getAllSeries().get_Item(0).getSeries().getType());
			float gap = SystemMath.min(2.0F + entryHeight * 0.4F, (area.getX() - totalWidth) / (float)entryArray.length);
			float x = gap;

			for(int index = 0; index < count; ++index) {
				LegendEntryBase entry = entryArray[index];
				// Invisible entries take no space but are still marked updated.
				if (entry.isVisible()) {
					entry.setOffsetX(x);
					entry.setOffsetY(top + (maxHeight - entry.getHeight2()) / 2.0F);
					x += entry.getWidth2() + gap;
				}

				entry.markUpdated();
			}

			// The trailing gap is removed for a single pie series only. With widths 50 and 60 and
			// gap 6, x ends at 128, giving 122 for a single pie and 128 otherwise.
			float width = x - gap;
			if (!singlePie) {
				width += gap;
			}

			float height = this.getTopInset() + maxHeight + this.getBottomInset();
			return new SizeF(width, height);
		} else {
			return this.layoutGrid(entryArray, entryHeight, area);
		}
	}

	private SizeF layoutGrid(LegendEntryBase[] entryArray, float entryHeight, PointF area) {
		// computeGridSize returns the counts through these one-element arrays.
		int[] rowsOut = new int[]{0};
		int[] columnsOut = new int[]{0};
		SizeF cell = this.computeGridSize(entryArray, area, rowsOut, columnsOut).copy();
		int rows = rowsOut[0];
		int columns = columnsOut[0];
		// With entryHeight 10, the column gap is min(5, free width per column) and the row gap is
		// 5.5.
		float columnGap = SystemMath.min(SystemMath.max(5.0F, 3.0F + entryHeight * 0.2F), (area.getX() - cell.getWidth() * (float)columns) / (float)columns);
		float rowGap = 3.5F + entryHeight * 0.2F;
		float y = this.getTopInset();
		int entryIndex = 0;

		for(int row = 0; row < rows && entryIndex < entryArray.length; ++row) {
			float x = 0.0F;

			// Entries fill the grid row by row. The loop header advances entryIndex while the body
			// advances column, so a short last row stops when the entries run out.
			for(int column = 0; column < columns && entryIndex < entryArray.length; ++entryIndex) {
				LegendEntryBase entry = entryArray[entryIndex];
				entry.setOffsetX(x);
				entry.setOffsetY(y + (cell.getHeight() - entry.getHeight2()) / 2.0F);
				entry.setWidth(cell.getWidth());
				entry.setHeight(cell.getHeight());
				entry.markUpdated();
				x += cell.getWidth() + columnGap;
				// Entries whose row starts below the available height are hidden; every entry is
				// also resized to the common cell.
				entry.setDeleted(y > area.getY());
				++column;
			}

			y += cell.getHeight() + rowGap;
		}

		// The size counts the gaps only between cells, not after the last column or row.
		return new SizeF(cell.getWidth() * (float)columns + columnGap * (float)(columns - 1), this.getTopInset() + cell.getHeight() * (float)rows + rowGap * (float)(rows - 1) + this.getBottomInset());
	}

	private void layoutFlowed(LegendEntryBase[] entryArray, PointF area) {
		float totalWidth = 0.0F;
		float maxHeight = 0.0F;
		int count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			totalWidth += entry.getWidth2();
			maxHeight = SystemMath.max(maxHeight, entry.getHeight2());
		}

		// When everything fits, entries are spread evenly with gaps at both ends and centered
		// vertically: area 300, total width 200 and 3 entries give a gap of 25, starting at x =
		// 25.
		if (totalWidth <= area.getX()) {
			float gap = (area.getX() - totalWidth) / (float)(entryArray.length + 1);
			float x = gap;

			for(int index = 0; index < entryArray.length; ++index) {
				LegendEntryBase entry = entryArray[index];
				entry.setOffsetX(x);
				entry.setOffsetY((area.getY() - maxHeight) / 2.0F);
				x += entry.getWidth2() + gap;
			}
		} else {
			float margin = 3.0F;
			LegendEntryBase[] allEntries = this.entries;
			int allCount = allEntries.length;

			for(int index = 0; index < allCount; ++index) {
				LegendEntryBase entry = allEntries[index];
				// Otherwise the entries are re-measured 3 narrower before the grid is sized.
				entry.applyState(new PointF(area.getX() - margin, area.getY()));
			}

			int[] rowsOut = new int[]{0};
			int[] columnsOut = new int[]{0};
			SizeF cell = this.computeGridSize(entryArray, area, rowsOut, columnsOut).copy();
			int rows = rowsOut[0];
			int columns = columnsOut[0];
			// In column positions with more than one row and column, the grid is sized again on a
			// width reduced by 3.6 per column.
			if (this.isEffectivelyVisible() && rows > 1 && columns > 1) {
				PointF reduced = new PointF(area.getX() - margin - (float)columns * 3.6F, area.getY());
				rowsOut[0] = rows;
				columnsOut[0] = columns;
				this.computeGridSize(entryArray, reduced, rowsOut, columnsOut).copyTo(cell);
				rows = rowsOut[0];
				columns = columnsOut[0];
			}

			float startX = 0.0F;
			// Columns split the full width evenly, and each entry is centered in its column.
			float columnWidth = area.getX() / (float)columns;
			float rowHeight = SystemMath.max(cell.getHeight(), area.getY() / (float)rows);
			// The number of row slots is the height divided by 87% of the row height, capped at
			// the entry count and raised to at least 1. The 1e-5 keeps a ratio just under a whole
			// number from rounding down. Height 100 and row height 20 give floor(5.75) = 5 slots
			// of 20.
			int visibleRows = SystemMath.min(TypeCasts.toInt32(SystemMath.floor(area.getY() / (rowHeight * 0.87F) + 1.0E-5), 14), entryArray.length);
			if (visibleRows == 0) {
				visibleRows = 1;
			}

			float slotHeight = area.getY() / (float)visibleRows;
			// Rows start slightly above zero, at 3.5% of a slot; entries whose slot ends past the
			// available height are deleted.
			double y = -slotHeight * 0.034999996F;
			int entryIndex = 0;

			for(int row = 0; row < rows && entryIndex < entryArray.length; ++row) {
				float x = startX;

				for(int column = 0; column < columns && entryIndex < entryArray.length; ++entryIndex) {
					LegendEntryBase entry = entryArray[entryIndex];
					entry.setOffsetX(x + (columnWidth - cell.getWidth()) / 2.0F);
					entry.setOffsetY((float)(y + (double)((slotHeight - cell.getHeight()) / 2.0F)));
					entry.setDeleted(y + (double)slotHeight > (double)area.getY());
					x += columnWidth;
					++column;
				}

				y += (double)slotHeight;
			}
		}
	}

	// Returns the widest entry and 93% of the tallest one; rows and columns come back through the one-element arrays.
	private SizeF computeGridSize(LegendEntryBase[] entryArray, PointF area, int[] rowsOut, int[] columnsOut) {
		float maxWidth = 0.0F;
		float maxHeight = 0.0F;
		int count = entryArray.length;

		for(int index = 0; index < count; ++index) {
			LegendEntryBase entry = entryArray[index];
			maxWidth = SystemMath.max(maxWidth, entry.getWidth2());
			maxHeight = SystemMath.max(maxHeight, entry.getHeight2() * 0.93F);
		}

		// A zero width becomes 1, so the division below cannot divide by zero.
		if (maxWidth == 0.0F) {
			maxWidth = 1.0F;
		}

		// Each row holds at least one entry. The row count then sets the column count to balance
		// the rows: 5 entries with room for 4 give 2 rows of 3 columns instead of 4 and 1.
		int perRow = ByteBoxing.toInteger(SystemMath.floor(SystemMath.max(area.getX() / maxWidth, 1.0F)));
		rowsOut[0] = TypeCasts.toInt32(SystemMath.ceil((float)entryArray.length / perRow), 14);
		columnsOut[0] = TypeCasts.toInt32(SystemMath.ceil((float)entryArray.length / rowsOut[0]), 14);
		return new SizeF(maxWidth, maxHeight);
	}

	private PointF computeInner(PointF area) {
		// An area of 200 by 100 with both insets 3 gives 192.8 by 94 in column positions and 200
		// by 94 otherwise.
		float sideMargin = this.isEffectivelyVisible() ? 3.6F : 0.0F;
		float width = area.getX() - sideMargin * 2.0F;
		float height = area.getY() - this.getTopInset() - this.getBottomInset();
		return new PointF(width, height);
	}

	private boolean needsRotatedLabels(float height) {
		return this.getLayoutMode() != 0 && height > 90.0F;
	}

	/**
	 * The legend counts as manually placed only when x, y, width and height are all numbers, none
	 * NaN.
	 */
	private boolean hasValidBounds() {
		Legend legend = this.getLegend2();
		float x = legend.getX();
		float y = legend.getY();
		float width = legend.getWidth();
		float height = legend.getHeight();
		return !FloatHelper.isNaN(x) && !FloatHelper.isNaN(y) && !FloatHelper.isNaN(width) && !FloatHelper.isNaN(height);
	}

	private Legend getLegend2() {
		return (Legend)this.chart.getChart().getLegend();
	}

	private float getTopInset() {
		return this.topInset;
	}

	private float getBottomInset() {
		return this.bottomInset;
	}

	@Override
	protected void layoutSelf() {
		// The shape chain is linked to the owner node's bounds while drawing, and the finally
		// block unlinks it even when rendering throws.
		FloatRectangle ownerBounds = new FloatRectangle(this.getOwnerOfType().getAbsoluteX(), this.getOwnerOfType().getAbsoluteY(), this.getOwnerOfType().getWidth2(), this.getOwnerOfType().getHeight2());
		ShapeChainLinker linker = new ShapeChainLinker(this.chart);
		linker.relinkShape(ownerBounds.copy());

		try {
			// Manually placed legends use their absolute position with the size kept by applySize;
			// other legends use their own computed bounds.
			FloatRectangle bounds = (this.hasValidBounds() ? new FloatRectangle(this.getAbsoluteX(), this.getAbsoluteY(), this.lastX, this.lastY) : this.getBounds()).copy();
			ILegend legend = this.chart.getChart().getLegend();
			// The frame is drawn only for a positive area, first with effects and then as line and
			// fill.
			if (bounds.getWidth() > 0.0F && bounds.getHeight() > 0.0F) {
				LineFormatRenderer.renderLineAndFillWithEffects(ArgbColor.EMPTY.getInstance(), ArgbColor.EMPTY.getInstance(), this.chart, bounds.copy(), (LineFormatImpl)legend.getFormat().getLine(), (FillFormat)legend.getFormat().getFill(), legend.getFormat().getEffect());
				LineFormatRenderer.renderLineAndFill(ArgbColor.EMPTY.getInstance(), ArgbColor.EMPTY.getInstance(), this.chart, bounds.copy(), (LineFormatImpl)legend.getFormat().getLine(), (FillFormat)legend.getFormat().getFill(), legend.getFormat().getEffect());
			}
		} finally {
			linker.unlinkShape();
		}

	}

	/**
	 * With one series, pie, doughnut and color-varied series count as pie-like, and area and stock
	 * series do not. Any other series is pie-like when some data point overrides its format or
	 * marker.
	 */
	static boolean isPieLikeSeries(IChartSeriesCollection seriesCollection) {
		if (seriesCollection.size() == 1) {
			IChartSeries series = seriesCollection.get_Item(0);
			int type = series.getType();
			if (ChartTypeCharacterizer.isChartTypePie(type)) {
				return true;
			} else if (ChartTypeCharacterizer.isChartTypeDoughnut(type)) {
				return true;
			} else if (series.isColorVaried()) {
				return true;
			} else if (!ChartTypeCharacterizer.isChartTypeArea(type) && !ChartTypeCharacterizer.isChartTypeStock(type)) {
				if (series.getDataPoints().size() > 0) {
					IMarker marker = series.getMarker();
					IFormat format = series.getFormat();
					Iterator pointIterator = series.getDataPoints().iterator();

					try {
						while(pointIterator.hasNext()) {
							ChartDataPoint point = (ChartDataPoint)pointIterator.next();
							if (formatsDiffer(format, point.getFormatOverride(), false) || markersDiffer(marker, point.getMarkerOverride())) {
								return true;
							}
						}
					} finally {
						if (TypeCasts.isDisposableIterator(pointIterator, IDisposable.class)) {
							((IDisposable)pointIterator).dispose();
						}
					}
				}

				return false;
			} else {
				return false;
			}
		} else {
			// With several series, the result is true only if all of them are color-varied
			// doughnuts or all are pies. The loop returns false as soon as both conditions have
			// failed, and an empty collection yields true.
			boolean allVariedDoughnuts = true;
			boolean allPies = true;
			Iterator seriesIterator = seriesCollection.iterator();

			try {
				do {
					if (!seriesIterator.hasNext()) {
						return true;
					}

					IChartSeries item = (IChartSeries)seriesIterator.next();
					int itemType = item.getType();
					if (allVariedDoughnuts) {
						allVariedDoughnuts &= ChartTypeCharacterizer.isChartTypeDoughnut(itemType) && item.isColorVaried();
					}

					if (allPies) {
						allPies &= ChartTypeCharacterizer.isChartTypePie(itemType);
					}
				} while(allVariedDoughnuts || allPies);

				return false;
			} finally {
				if (TypeCasts.isDisposableIterator(seriesIterator, IDisposable.class)) {
					((IDisposable)seriesIterator).dispose();
				}

			}
		}
	}

	/**
	 * Reports no difference for the same instance or a null marker. A size of 0 or a symbol of -1
	 * on the point is not counted as different; otherwise the marker formats are compared in
	 * detail.
	 */
	private static boolean markersDiffer(IMarker baseMarker, IMarker pointMarker) {
		if (baseMarker != pointMarker && baseMarker != null && pointMarker != null) {
			if (baseMarker.getSize() != pointMarker.getSize() && pointMarker.getSize() != 0) {
				return true;
			} else if (baseMarker.getSymbol() != pointMarker.getSymbol() && pointMarker.getSymbol() != -1) {
				return true;
			} else {
				return formatsDiffer(baseMarker.getFormat(), pointMarker.getFormat(), true);
			}
		} else {
			return false;
		}
	}

	/**
	 * Without compareDetails, any point fill type other than -1, or any defined point line, counts
	 * as a difference whatever the base format holds. With it, fills and then lines are compared
	 * property by property.
	 */
	private static boolean formatsDiffer(IFormat baseFormat, IFormat pointFormat, boolean compareDetails) {
		if (baseFormat != pointFormat && baseFormat != null && pointFormat != null) {
			if (compareDetails) {
				if (fillsDiffer(baseFormat.getFill(), pointFormat.getFill())) {
					return true;
				} else {
					return linesDiffer(baseFormat.getLine(), pointFormat.getLine());
				}
			} else if (pointFormat.getFill().getFillType() != -1) {
				return true;
			} else {
				return !pointFormat.getLine().isFormatNotDefined();
			}
		} else {
			return false;
		}
	}

	/**
	 * A point fill of type -1 never differs; a different type always does. Matching types compare
	 * solid colors, gradients, patterns or picture references for types 1 to 4, and any other type
	 * reports no difference.
	 */
	private static boolean fillsDiffer(IFillFormat baseFill, IFillFormat pointFill) {
		if (pointFill.getFillType() == -1) {
			return false;
		} else if (baseFill.getFillType() != pointFill.getFillType()) {
			return true;
		} else {
			switch(pointFill.getFillType()) {
				case 1:
					return colorsDiffer(baseFill.getSolidFillColor(), pointFill.getSolidFillColor());
				case 2:
					return gradientsDiffer(baseFill.getGradientFormat(), pointFill.getGradientFormat());
				case 3:
					return patternsDiffer(baseFill.getPatternFormat(), pointFill.getPatternFormat());
				case 4:
					return baseFill.getPictureFillFormat().getPicture() != pointFill.getPictureFillFormat().getPicture();
				default:
					return false;
			}
		}
	}

	/**
	 * An undefined point line never differs. Any mismatch in a scalar line property, including the
	 * miter limit within float tolerance, is a difference. Otherwise the line fills are compared
	 * according to the base line's fill type.
	 */
	private static boolean linesDiffer(ILineFormat baseLine, ILineFormat pointLine) {
		if (pointLine.isFormatNotDefined()) {
			return false;
		} else if (baseLine.getAlignment() == pointLine.getAlignment() && baseLine.getBeginArrowheadLength() == pointLine.getBeginArrowheadLength() && baseLine.getBeginArrowheadStyle() == pointLine.getBeginArrowheadStyle() && baseLine.getBeginArrowheadWidth() == pointLine.getBeginArrowheadWidth() && baseLine.getCapStyle() == pointLine.getCapStyle() && baseLine.getDashStyle() == pointLine.getDashStyle() && baseLine.getEndArrowheadLength() == pointLine.getEndArrowheadLength() && baseLine.getEndArrowheadStyle() == pointLine.getEndArrowheadStyle() && baseLine.getEndArrowheadWidth() == pointLine.getEndArrowheadWidth() && baseLine.getJoinStyle() == pointLine.getJoinStyle() && ExceptionLogger.floatEquals(baseLine.getMiterLimit(), pointLine.getMiterLimit()) && baseLine.getStyle() == pointLine.getStyle() && baseLine.getFillFormat().getFillType() == pointLine.getFillFormat().getFillType()) {
			switch(baseLine.getFillFormat().getFillType()) {
				case 1:
					return colorsDiffer(baseLine.getFillFormat().getSolidFillColor(), pointLine.getFillFormat().getSolidFillColor());
				case 2:
					return gradientsDiffer(baseLine.getFillFormat().getGradientFormat(), pointLine.getFillFormat().getGradientFormat());
				case 3:
					return patternsDiffer(baseLine.getFillFormat().getPatternFormat(), pointLine.getFillFormat().getPatternFormat());
				default:
					return false;
			}
		} else {
			return true;
		}
	}

	private static boolean gradientsDiffer(IGradientFormat baseGradient, IGradientFormat pointGradient) {
		// Gradients differ if any setting or the stop count differs; otherwise the stops are
		// compared pairwise by position, within float tolerance, and by color.
		if (baseGradient.getGradientDirection() == pointGradient.getGradientDirection() && baseGradient.getGradientShape() == pointGradient.getGradientShape() && baseGradient.getLinearGradientAngle() == pointGradient.getLinearGradientAngle() && baseGradient.getLinearGradientScaled() == pointGradient.getLinearGradientScaled() && baseGradient.getTileFlip() == pointGradient.getTileFlip() && baseGradient.getGradientStops().size() == pointGradient.getGradientStops().size()) {
			int stopIndex = 0;

			while(stopIndex < baseGradient.getGradientStops().size()) {
				IGradientStop baseStop = baseGradient.getGradientStops().get_Item(stopIndex);
				IGradientStop pointStop = pointGradient.getGradientStops().get_Item(stopIndex);
				if (!ExceptionLogger.floatEquals(baseStop.getPosition(), pointStop.getPosition()) || colorsDiffer(baseStop.getColor(), pointStop.getColor())) {
					return true;
				}

				++stopIndex;
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Patterns differ on style or on either of their two colors.
	 */
	private static boolean patternsDiffer(IPatternFormat basePattern, IPatternFormat pointPattern) {
		return basePattern.getPatternStyle() != pointPattern.getPatternStyle() || colorsDiffer(basePattern.getBackColor(), pointPattern.getBackColor()) || colorsDiffer(basePattern.getForeColor(), pointPattern.getForeColor());
	}

	private static boolean colorsDiffer(IColorFormat baseColor, IColorFormat pointColor) {
		// True when the color types differ; the same instance or the same type falls through to an
		// ARGB comparison, so an instance compared with itself reports no difference. Both
		// arguments must be ColorFormatImpl instances.
		return baseColor == pointColor || baseColor.getColorType() == pointColor.getColorType() ? ((ColorFormatImpl)baseColor).getColorValue().getArgb() != ((ColorFormatImpl)pointColor).getColorValue().getArgb() : true;
	}
}
