/*
 * Builds and positions the series layouts inside a chart's plot area. The constructor groups every
 * series by normalized chart type, primary-axis series before secondary ones. It adds one child
 * layout per group, each tied to the horizontal and vertical axis elements chosen for it. onApply
 * and onApplyStyle adjust the incoming bounds when the plot area is auto-located and pass the
 * result or its offset to each layout. layoutSelf draws the plot area's line and fill from the
 * first layout, and onUpdate copies this node's position and size back into the chart's plot area.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

class PlotAreaSeriesLayout extends SceneNode {
	private final ChartAxisModel chartContext;
	private final AxisLayoutManager groupLayout;
	/**
	 * Child layouts in creation order, each also added as a scene child. layoutSelf treats the
	 * first entry as the plot area frame, and findLayoutsForAxis scans the list.
	 */
	private final List<SceneNode> layouts;

	public PlotAreaSeriesLayout(ChartAxisModel chartContext, AxisLayoutManager groupLayout) {
		this.chartContext = chartContext;
		this.groupLayout = groupLayout;
		this.layouts = new List<>();

		// Primary groups are built before secondary ones, so layouts begins with a primary-axis
		// group whenever one exists.
		List<KeyValuePair<Integer, List<ChartSeriesWrapper>>> primary =
				groupSeriesByAxis(chartContext.getAllSeries(), true);
		List<KeyValuePair<Integer, List<ChartSeriesWrapper>>> secondary =
				groupSeriesByAxis(chartContext.getAllSeries(), false);

		collectDescendants(primary);
		collectDescendants(secondary);
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	protected void onApply(PointF position) {
		// position must be an OffsetRectangleF; any other PointF throws ClassCastException here.
		OffsetRectangleF plotBounds = calculateBounds((OffsetRectangleF) position);

		for (SceneNode layout : layouts) {
			layout.applyState(plotBounds);
		}
	}

	@Override
	protected void onApplyStyle(PointF position) {
		OffsetRectangleF startRect = (OffsetRectangleF) position;
		OffsetRectangleF endRect = calculateBounds(startRect);

		// Every layout gets the same shift, the difference between the adjusted and incoming
		// offsets. All scene children are then flagged as well.
		for (SceneNode layout : layouts) {
			layout.setOffsetX(endRect.getOffsetX() - startRect.getOffsetX());
			layout.setOffsetY(endRect.getOffsetY() - startRect.getOffsetY());
			layout.markUpdated();
		}

		for (SceneNode ch : getChildrenArray()) {
			ch.markUpdated();
		}
	}

	@Override
	protected void layoutSelf() {
		if (layouts.size() > 0) {
			SceneNode layout = layouts.get_Item(0);
			// A first layout with both width and height 0 has not been sized yet, so nothing is
			// drawn. A zero width with a non-zero height still draws.
			if (layout.getWidth2() == 0 && layout.getHeight2() == 0) {
				return;
			}

			// Pie and doughnut charts render the plot area border and fill directly, calling the
			// effects renderer and then the plain one on separate copies of the rectangle. Other
			// chart types hand the rectangle, converted to integers, to the plot area formatter.
			if (ChartTypeCharacterizer.isChartTypePie(
					chartContext.getChart().getType()) || ChartTypeCharacterizer
					.isChartTypeDoughnut(chartContext.getChart().getType())) {
				FloatRectangle plotArea =
						new FloatRectangle(layout.getAbsoluteX(), layout.getAbsoluteY(),
								layout.getWidth2(), layout.getHeight2());

				ChartPlotArea pltArea = (ChartPlotArea) chartContext.getChart().getPlotArea();
				LineFormatRenderer.renderLineAndFillWithEffects(ArgbColor.
								defaultColor.toColor(), ArgbColor.defaultColor.toColor(),
						chartContext, plotArea.copy(), (LineFormatImpl) pltArea.getFormat().getLine(),
						(FillFormat) pltArea.getFormat().getFill(), pltArea.getFormat().getEffect());

				LineFormatRenderer.renderLineAndFill(ArgbColor.defaultColor.toColor(),
						ArgbColor.defaultColor.toColor(), chartContext, plotArea.copy(),
						(LineFormatImpl) pltArea.getFormat().getLine(),
						(FillFormat) pltArea.getFormat().getFill(), pltArea.getFormat().getEffect());
			} else {
				chartContext.plotAreaFormatter.bounds = com.aspose.slides.internal.drawing2.IntRectangle.fromFloatRectangle(new FloatRectangle(layout.getAbsoluteX(),
						layout.getAbsoluteY(), layout.getWidth2(), layout.getHeight2()));
				chartContext.plotAreaFormatter.applyFormats();
			}
		}
	}

	private void collectDescendants(List<KeyValuePair<Integer, List<ChartSeriesWrapper>>> groupedSeries) {
		for (KeyValuePair<Integer, List<ChartSeriesWrapper>> gs : groupedSeries) {
			// Groups for which createLayout returns null are skipped, so layouts can hold fewer
			// entries than there are groups.
			SceneNode layout = createLayout(gs.getKey(), gs.getValue().toArray(new ChartSeriesWrapper[0]));
			if (layout != null) {
				layouts.addItem(layout);
				addChild(layout);
			}
		}
	}

	/**
	 * primary XOR getPlotOnSecondAxis keeps non-secondary series when primary is true and
	 * secondary ones when it is false. mapping and result share each list, so series appended
	 * later through mapping also appear in result, which keeps first-seen type order. Example:
	 * primary series of types 22, 0, 19 give groups [19: first, third] and [0: second].
	 */
	private static List<KeyValuePair<Integer, List<ChartSeriesWrapper>>> groupSeriesByAxis(
			IGenericEnumerable<ChartSeriesWrapper> seriesColl, boolean primary) {
		Dictionary<Integer, List<ChartSeriesWrapper>> mapping = new Dictionary<>();
		List<KeyValuePair<Integer, List<ChartSeriesWrapper>>> result = new List<>();

		for (ChartSeriesWrapper series : seriesColl) {
			if (primary ^ series.getSeries().getPlotOnSecondAxis()) {
				int type = normalizeChartType(series.getSeries().getType());
				List<ChartSeriesWrapper> seriesList;
				if (mapping.containsKey(type)) {
					seriesList = mapping.get_Item(type);
				} else {
					seriesList = new List<>();
					mapping.addItem(type, seriesList);
					result.addItem(new KeyValuePair<>(type, seriesList));
				}
				seriesList.addItem(series);
			}
		}

		return result;
	}

	// Maps chart types whose series share one layout to a single type code.
	private static int normalizeChartType(int type) {
		// Example: a type 23 series joins the type 20 group; any code without a case is returned
		// unchanged.
		switch (type) {
			case 22:
				return 19;
			case 23:
				return 20;
			case 24:
				return 21;
			case 29:
				return 26;
			case 67:
				return 66;
		}

		return type;
	}

	private SceneNode createLayout(int type, ChartSeriesWrapper[] series) {
		SceneNode layout = null;
		// series is never empty, because each group is created together with its first series. The
		// group shares one normalized type and one axis side, so the first series decides the
		// radar check and the axis side for all of them.
		boolean radar = ChartTypeCharacterizer.isChartTypeRadar(series[0].getSeries().getType());

		AxisElementBase vAxis;
		AxisElementBase hAxis;
		if (series[0].getSeries().getPlotOnSecondAxis()) {
			vAxis = getGroupLayout().getSecondaryValueAxis();
			hAxis = getGroupLayout().getSecondaryCategoryAxis();

			// A missing or hidden secondary value axis falls back to the primary one only when a
			// primary exists; otherwise vAxis keeps the secondary value, which may be null.
			if ((getGroupLayout().getSecondaryValueAxis() == null ||
					!getGroupLayout().getSecondaryValueAxis().getAxisRenderer().getAxis().isVisible())
					&& getGroupLayout().getPrimaryValueAxis() != null) {
				vAxis = getGroupLayout().getPrimaryValueAxis();
			}

			// If the secondary category axis is null, or it is hidden and has the same runtime class as the
			// primary category axis, the primary category axis is used.
			if (getGroupLayout().getSecondaryCategoryAxis() == null) {
				hAxis = getGroupLayout().getPrimaryCategoryAxis();
			} else if (getGroupLayout().getPrimaryCategoryAxis() != null &&
					!getGroupLayout().getSecondaryCategoryAxis().getAxisRenderer().getAxis().isVisible() &&
					ObjectUtil.typeOf(getGroupLayout().getSecondaryCategoryAxis()) ==
							ObjectUtil.typeOf(getGroupLayout().getPrimaryCategoryAxis())) {
				hAxis = getGroupLayout().getPrimaryCategoryAxis();
			}

			// Radar groups replace both choices with the series group and the bar axis of their
			// own side.
			if (radar) {
				vAxis = getGroupLayout().getSeriesGroup();
				hAxis = getGroupLayout().getSecondaryBarAxis();
			}
		} else {
			vAxis = getGroupLayout().getPrimaryValueAxis();
			hAxis = getGroupLayout().getPrimaryCategoryAxis();

			// A primary series switches to the secondary value axis only when the primary is
			// missing or hidden and the secondary exists and is visible.
			if ((getGroupLayout().getPrimaryValueAxis() == null ||
					!getGroupLayout().getPrimaryValueAxis().getAxisRenderer().getAxis().isVisible()) &&
					getGroupLayout().getSecondaryValueAxis() != null &&
					getGroupLayout().getSecondaryValueAxis().getAxisRenderer().getAxis().isVisible()) {
				vAxis = getGroupLayout().getSecondaryValueAxis();
			}

			// A missing or hidden primary category axis switches to the secondary one whenever it
			// exists, without checking whether the secondary is visible.
			if ((getGroupLayout().getPrimaryCategoryAxis() == null ||
					!getGroupLayout().getPrimaryCategoryAxis().getAxisRenderer().getAxis().isVisible()) &&
					getGroupLayout().getSecondaryCategoryAxis() != null) {
				hAxis = getGroupLayout().getSecondaryCategoryAxis();
			}

			if (radar) {
				vAxis = getGroupLayout().getSeriesGroup();
				hAxis = getGroupLayout().getPrimaryBarAxis();
			}
		}

		// When both the category axis and the secondary value axis are hidden or missing, a
		// non-radar primary series goes back to the primary category axis. This undoes the
		// secondary category axis choice made just above.
		if (!radar && (getGroupLayout().getPrimaryCategoryAxis() == null ||
				!getGroupLayout().getPrimaryCategoryAxis().getAxisRenderer().getAxis().isVisible()) &&
				(getGroupLayout().getSecondaryValueAxis() == null ||
						!getGroupLayout().getSecondaryValueAxis().getAxisRenderer().getAxis().isVisible()) &&
				!series[0].getSeries().getPlotOnSecondAxis()) {
			hAxis = getGroupLayout().getPrimaryCategoryAxis();
		}

		// type is a chart type code already passed through normalizeChartType
		switch (type) {
			// A type code with no case here leaves layout null, which collectDescendants drops.
			case 0:
			case 1:
			case 2:
				layout = new SeriesLayoutTypes0To2(series, hAxis, vAxis);
				break;

			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				layout = new SeriesLayoutTypes19To24(series, hAxis, vAxis);
				break;

			case 26:
			case 29:
				// Single-series layouts receive only series[0], so any further series in the same
				// group get no layout of their own.
				layout = new SeriesLayoutTypes26And29(series[0]);
				break;

			case 28:
				layout = new PieSeriesLayout2(series[0]);
				break;

			case 31:
				layout = new PieOfPieLayout(series[0]);
				break;

			case 32:
			case 34:
			case 35:
				layout = new SeriesLayoutTypes32To35(series, hAxis, vAxis);
				break;

			case 47:
			case 48:
			case 49:
				layout = new SeriesLayoutTypes47To49(series, hAxis, vAxis);
				break;

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
				layout = new SeriesLayoutTypes53To57(series, hAxis, vAxis);
				break;

			case 58:
			case 59:
			case 60:
			case 61:
				layout = new SeriesLayoutTypes58To61(series, hAxis, vAxis);
				break;

			case 66:
			case 67:
				layout = new DoughnutLayout(series);
				break;

			case 68:
			case 69:
				layout = new BubbleChartGroup(series, hAxis, vAxis);
				break;

			case 70:
			case 71:
			case 72:
				layout = new SeriesLayoutTypes70To72(series, hAxis, vAxis);
				break;

			case 74:
				layout = new CategoryNode(series[0]);
				break;

			case 75:
				layout = new ChartCategoryNode(series[0]);
				break;

			case 76:
				layout = new SeriesLayoutType76(series, hAxis, vAxis);
				break;

			case 77:
				layout = new SeriesLayoutType77(series, hAxis, vAxis);
				break;

			case 78:
				layout = new SeriesLayoutType78(series, hAxis, vAxis);
				break;

			case 79:
				layout = new SeriesLayoutType79(series, hAxis, vAxis);
				break;

			case 80:
				layout = new AxisLayout2(series[0], hAxis);
				break;
		}

		return layout;
	}

	/**
	 * Applies only to an auto-located plot area. Each series goes through calculateSeriesBounds,
	 * and the smallest X and Y among the incoming values and all results are passed to withSize. A
	 * manually placed plot area keeps its bounds unchanged.
	 */
	private OffsetRectangleF calculateBounds(OffsetRectangleF bounds) {
		if (((ChartPlotArea) chartContext.getChart().getPlotArea()).isLocationAutocalculated()) {
			float xMin = bounds.getX();
			float yMin = bounds.getY();

			for (ChartSeriesWrapper ser : chartContext.getAllSeries()) {
				OffsetRectangleF seriesBounds = calculateSeriesBounds(ser.getSeries(), bounds);

				xMin = SystemMath.min(xMin, seriesBounds.getX());
				yMin = SystemMath.min(yMin, seriesBounds.getY());
			}

			return bounds.withSize(xMin, yMin);
		}

		return bounds;
	}

	/**
	 * Only pie and doughnut series change the bounds; every other type returns them as given.
	 */
	private OffsetRectangleF calculateSeriesBounds(ChartSeries series, OffsetRectangleF bounds) {
		if (ChartTypeCharacterizer.isChartTypePie(series.getType()) ||
				ChartTypeCharacterizer.isChartTypeDoughnut(series.getType())) {
			return calculatePieBounds(series, bounds);
		}
		return bounds;
	}

	private OffsetRectangleF calculatePieBounds(ChartSeries series, OffsetRectangleF bounds) {
		// The starting width and height are taken from the rectangle's X and Y.
		float pWidth = bounds.getX();
		float pHeight = bounds.getY();

		boolean hasLabels = false;
		IDataLabelCollection labels = series.getLabels();
		// Visible labels always count for types 66 and 67. For other types they count only at
		// default positions 6, 1 or -1.
		if (labels.isVisible()) {
			if (series.getType() == 66 || series.getType() == 67) {
				hasLabels = true;
			} else {
				int position = labels.getDefaultDataLabelFormat().getPosition();
				if (position == 6 || position == 1 || position == -1) {
					hasLabels = true;
				}
			}
		}

		if (hasLabels) {
			final float KOEF = 0.064f;
			// Takes 6.4% from each side, 12.8% in total: a width of 200 becomes 174.4.
			pWidth -= 2 * pWidth * KOEF;
			pHeight -= 2 * pHeight * KOEF;
		}

		// Clamps both dimensions to at least 4, so a small or negative value such as 3 becomes 4.
		final int minSize = 4;
		if (pWidth < minSize) {
			pWidth = minSize;
		}
		if (pHeight < minSize) {
			pHeight = minSize;
		}

		OffsetRectangleF innerBounds = bounds.withSize(pWidth, pHeight);

		// Types 28 and 31 keep the rectangle as computed; every other pie or doughnut type is made
		// square through toSquare.
		if (series.getType() != 28
				&& series.getType() != 31) {
			return innerBounds.toSquare();
		} else {
			return innerBounds;
		}
	}

	final AxisLayoutManager getGroupLayout() {
		return groupLayout;
	}

	/**
	 * Only ChartAxisGroup layouts count, matched by reference against either their primary or
	 * their secondary axis.
	 */
	private List<ChartAxisGroup> findLayoutsForAxis(AxisElementBase axis) {
		List<ChartAxisGroup> result = new List<>();
		for (SceneNode manager : layouts) {
			if (!(manager instanceof ChartAxisGroup)) {
				continue;
			}

			ChartAxisGroup group = (ChartAxisGroup) manager;

			if (group.primaryAxis == axis || group.secondaryAxis == axis) {
				result.addItem(group);
			}
		}

		return result;
	}

	/**
	 * min and max are one-element arrays used as out parameters. With no matching group both are
	 * set to 0. The first group sets the range, using computeChartRange when the axis is its
	 * primary and computeAxisGroupRange otherwise. Later groups can only widen it: [0, 10] then
	 * [-5, 8] gives [-5, 10].
	 */
	final void computeAxisRange(AxisElementBase axis, double[] min, double[] max) {
		List<ChartAxisGroup> axisGroups = findLayoutsForAxis(axis);

		if (axisGroups.size() == 0) {
			min[0] = 0;
			max[0] = 0;
			return;
		}

		if (axisGroups.get_Item(0).primaryAxis == axis) {
			axisGroups.get_Item(0).computeChartRange(min, max);
		} else {
			axisGroups.get_Item(0).computeAxisGroupRange(min, max);
		}

		if (axisGroups.size() > 1) {
			double localMin = 0;
			double localMax = 0;

			for (int i = 1; i < axisGroups.size(); i++) {
				// Each later group gets fresh holders seeded with the previous later group's
				// result, and only its outcome is compared against the running range.
				double[] localMinRef = {localMin};
				double[] localMaxRef = {localMax};
				if (axisGroups.get_Item(i).primaryAxis == axis) {
					axisGroups.get_Item(i).computeChartRange(localMinRef, localMaxRef);
				} else {
					axisGroups.get_Item(i).computeAxisGroupRange(localMinRef, localMaxRef);
				}
				localMin = localMinRef[0];
				localMax = localMaxRef[0];

				if (localMin < min[0]) {
					min[0] = localMin;
				}
				if (localMax > max[0]) {
					max[0] = localMax;
				}
			}
		}
	}

	@Override
	protected void onUpdate() {
		// Left and top are stored relative to the parent node, so getParent must be non-null here;
		// width and height are stored as they are.
		TypeCasts.<ChartPlotArea>cast(chartContext.getChart().getPlotArea(),
				ChartPlotArea.class).setLeft(getAbsoluteX() - getParent().getAbsoluteX());
		TypeCasts.<ChartPlotArea>cast(chartContext.getChart().getPlotArea(),
				ChartPlotArea.class).setTop(getAbsoluteY() - getParent().getAbsoluteY());
		TypeCasts.<ChartPlotArea>cast(chartContext.getChart().getPlotArea(),
				ChartPlotArea.class).setWidth(getWidth2());
		TypeCasts.<ChartPlotArea>cast(chartContext.getChart().getPlotArea(),
				ChartPlotArea.class).setHeight(getHeight2());
	}
}
