/*
 * Builds a tree of category groups for one chart series, then lays the tree out as nested
 * rectangles whose areas follow the data values. Each group node covers a run of consecutive
 * categories that share a value at one category level. A leaf stands for a single data point, and
 * computeTotal sums leaf values up the tree, so a child whose total is zero or less is left out.
 * During onApply, beginApply gives each child an area share, the children are sorted from largest
 * to smallest total, and placeChildren with placeRange fills the free rectangle row by row.
 * layoutSelf then paints each leaf's rectangle.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.ComparisonFunction;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class CategoryNode extends SceneNode {
	/**
	 * Area given to this node by its parent's beginApply; collectTree returns it.
	 */
	private float share;
	private List<CategoryNode> children3 = new List<CategoryNode>();
	private DataPointLabelLayout groupLabel;
	private RotatedDataLabelLayout leafNode;
	/**
	 * Running x and y offsets of the free rectangle that the remaining children still fill, reset
	 * on every onApply.
	 */
	private float trailingExtent;
	private float leadingExtent;
	private boolean isLeaf;
	private int pointIndex = 0;
	private ChartSeriesWrapper chartContext;

	/**
	 * Builds a node over categories [pointIndex, end) at category level depth; depth -1 gives a
	 * leaf for one point, and counter is a shared one-element array that every nested constructor
	 * increments for each child it creates.
	 */
	CategoryNode(ChartSeriesWrapper chartContext, int depth, int pointIndex, int end, int[] counter, boolean root) {
		this.chartContext = chartContext;
		ChartCategoryCollection categories = (ChartCategoryCollection)chartContext.getSeries().getChart().getChartData().getCategories();

		this.pointIndex = pointIndex;
		if (depth == -1) {
			isLeaf = true;
			IChartDataPointLevel level = this.chartContext.getSeries().getDataPoints().get_Item(this.pointIndex).getDataPointLevels().get_Item(depth + 1);
			leafNode = new RotatedDataLabelLayout((ChartDataPointLevel)level, this.chartContext.getChartGroup());
			addChild(leafNode);

			return;
		}

		Object previousValue = ((ChartCategory)categories.get_Item(pointIndex)).getLevelValue(depth);
		int start = pointIndex;

		// Splits the range into runs of equal level values by ordinal string comparison. Example:
		// values A,A,B over indices 0..2 with end 3 make a child for [0,2) when B is reached, and
		// the run [2,3) is handled after the loop.
		for (int j = pointIndex; j < end; j++) {
			Object currentValue = ((ChartCategory)categories.get_Item(j)).getLevelValue(depth);

			if (currentValue != null && (previousValue == null || !(StringHelper.equalsOrdinal(previousValue.toString(), currentValue.toString()))) && !"".equals(currentValue.toString())) {
				counter[0]++;
				CategoryNode child = new CategoryNode(chartContext, depth - 1, start, j, counter, false);

				previousValue = currentValue;
				start = j;

				// previousValue and start have already moved on, so a run with a total of zero or
				// less is dropped entirely.
				if (child.computeTotal() <= 0.0)
					continue;

				children3.addItem(child);
				addChild(child);
			}
		}

		// Builds the last run, which the loop cannot close because no later value differs from it.
		if (previousValue != null && !"".equals(previousValue.toString())) {
			counter[0]++;
			CategoryNode child = new CategoryNode(chartContext, depth - 1, start, end, counter, false);

			if (child.computeTotal() <= 0.0)
				return;

			children3.addItem(child);
			addChild(child);

			// A group label is made only for top-level nodes with at least one kept child, and
			// only when the series' parent label layout is not 1.
			if (root && chartContext.getSeries().getParentLabelLayout() != 1 && children3.size() > 0) {
				IChartDataPointLevel level = this.chartContext.getSeries().getDataPoints().get_Item(this.pointIndex).getDataPointLevels()
						.get_Item(depth + 1);

				groupLabel = new DataPointLabelLayout((ChartDataPointLevel)level, chartContext.getChartGroup());
				addChild(groupLabel);
			}
		} else {
			// A range with no usable level value becomes a leaf for the point at pointIndex.
			isLeaf = true;
			IChartDataPointLevel level = this.chartContext.getSeries().getDataPoints().get_Item(this.pointIndex).getDataPointLevels().get_Item(depth + 1);
			leafNode = new RotatedDataLabelLayout((ChartDataPointLevel)level, this.chartContext.getChartGroup());
			addChild(leafNode);
		}
	}

	/**
	 * Root constructor: when there are no categories, it adds one leaf per point; otherwise it
	 * adds one top-level child per group segment of the deepest level index.
	 */
	CategoryNode(ChartSeriesWrapper chartContext) {
		this.chartContext = chartContext;

		ChartCategoryCollection categories = (ChartCategoryCollection)chartContext.getSeries().getChart().getChartData().getCategories();

		int total = 0;

		if (categories.size() == 0) {
			for (int i = 0; i < chartContext.getPoints().size(); i++) {
				int[] counter = new int[] { total };
				CategoryNode child = new CategoryNode(chartContext, -1, i, i, counter, true);

				total = counter[0];

				children3.addItem(child);
				addChild(child);
			}

			return;
		}

		// Source type 2 takes the level count from the collection's grouping levels, and any other
		// source type takes it from the first category's data cache.
		int depth = !(((ChartData)chartContext.getSeries().getChart().getChartData())
				.getWorkbookBinding().getSourceType() == 2)
				? ((ChartCategory)categories.get_Item(0)).getDataCache().getLevelCount() - 1
				: categories.getGroupingLevelCount() - 1;
		List groups = categories.getGroupSegments(depth);

		// Each segment key is a start index, and a segment ends where the next one starts, so the
		// loop stops one short and the last segment runs to categories.size().
		for (int i = 0; i < groups.size() - 1; i++) {
			int[] counter = new int[] { total };
			CategoryNode child = new CategoryNode(chartContext, depth - 1,
					((Integer)((KeyValuePair)groups.get_Item(i)).getKey()).intValue(),
					((Integer)((KeyValuePair)groups.get_Item(i + 1)).getKey()).intValue(), counter, true);

			total = counter[0];

			if (child.computeTotal() <= 0.0)
				continue;

			children3.addItem(child);
			addChild(child);
		}

		if (groups.size() > 0) {
			int[] counter = new int[] { total };
			CategoryNode child = new CategoryNode(chartContext, depth - 1,
					((Integer)((KeyValuePair)groups.get_Item(groups.size() - 1)).getKey()).intValue(),
					categories.size(), counter, true);

			int counterValue = counter[0];
			if (child.computeTotal() <= 0.0)
				return;

			children3.addItem(child);
			addChild(child);
		}
	}

	@Override
	protected void applySize(PointF size) {

	}

	/**
	 * Sizes this node to the given size, then shares the remaining area among its children and
	 * places them.
	 */
	@Override
	protected void onApply(PointF size) {
		setWidth(size.getX());
		setHeight(size.getY());

		float x = size.getX();
		float y = size.getY();

		if (leafNode != null) {
			leafNode.applyState(size);
		}

		trailingExtent = 0;
		leadingExtent = 0;

		if (groupLabel != null) {
			groupLabel.applyState(size);

			// With parent label layout 0, the group label takes a band at the top, so children
			// start below it and get a shorter height.
			if (chartContext.getSeries().getParentLabelLayout() == 0) {
				leadingExtent += groupLabel.getHeight2();
				y -= groupLabel.getHeight2();
			}
		}

		if (this.children3.size() == 0)
			return;

		// Shares depend only on totals, not on order, so they can be set before sorting.
		beginApply(new PointF(x, y));
		this.children3.sort(new ComparisonFunction<CategoryNode>() {
			@Override
			public int compare(CategoryNode x, CategoryNode y) {
				return DoubleHelper.compare(x.computeTotal(), y.computeTotal());
			}
		});
		// Ascending sort then reverse gives descending totals, so the largest children are placed
		// first.
		this.children3.reverse();
		// Starts the first row at index 0 with zero area and a very large limit, so any finite
		// aspect ratio of the first child passes.
		placeChildren(0, 0, 0, 2.1474836E09F, new PointF(x, y));
	}

	/**
	 * Recomputes on every call. A leaf returns its point's value, or its size value when the
	 * source type is 2, with null or NaN counted as 0. A group returns the recursive sum of its
	 * kept children.
	 */
	final double computeTotal() {
		if (isLeaf) {
			ChartDataPoint point = (ChartDataPoint)chartContext.getSeries().getDataPoints().get_Item(this.pointIndex);

			boolean condition1 = ((ChartData)chartContext.getChartGroup().getChart().getChartData())
					.getWorkbookBinding().getSourceType() != 2;
			if (condition1) {
				if (point.getValueData().getValue() == null) {
					return 0.0;
				} else {
					return TypeCasts.checkNotNull(point.getValueData().getValue(), double.class).doubleValue();
				}
			} else {
				double value = point.getSizeValue().toDouble();
				return DoubleHelper.isNaN(value) ? 0.0 : value;
			}
		} else {
			double total = 0.0;

			Iterator<CategoryNode> iterator = children3.iterator();
			try {
				while (iterator.hasNext()) {
					total += iterator.next().computeTotal();
				}
			} finally {
				if (TypeCasts.isInstance(iterator, IDisposable.class)) {
					((IDisposable)iterator).dispose();
				}
			}

			return total;
		}
	}

	private void beginApply(PointF size) {
		// Available area; each child gets total × area / sum of totals. Example: 100×50 = 5000 and
		// totals 3 and 1 give scale 1250 and shares 3750 and 1250.
		float extent = size.getX() * size.getY();
		double sum = 0.0;

		Iterator<CategoryNode> iterator = children3.iterator();
		try {
			while (iterator.hasNext()) {
				sum += iterator.next().computeTotal();
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		setShare(extent);

		// Avoids dividing by zero, so all shares become 0 when every total is 0.
		if (sum == 0.0) {
			sum = 1;
		}

		float scale = extent / (float)sum;
		float offset = 0;

		Iterator<CategoryNode> iterator1 = children3.iterator();
		try {
			while (iterator1.hasNext()) {
				CategoryNode child = iterator1.next();
				child.setShare((float)child.computeTotal() * scale);
			}
		} finally {
			if (TypeCasts.isInstance(iterator1, IDisposable.class)) {
				((IDisposable)iterator1).dispose();
			}
		}
	}

	// Keeps adding children to the current row while the worst aspect ratio does not get larger.
	private void placeChildren(int first, int index, float offset, float limit, PointF available) {
		// When wider than tall, the row is a column at the left edge with children stacked top to
		// bottom; otherwise it is a row along the top with children side by side.
		boolean horizontal = applyTheme(available);

		if (index >= children3.size()) {
			placeRange(first, index, offset, available, horizontal);
			return;
		}

		// Trial size for the child at index if it joins the row: the row's thickness is the row's
		// total area divided by the side length, and the child takes its fraction of that side.
		float end = offset + children3.get_Item(index).collectTree();

		if (horizontal) {
			children3.get_Item(index).setWidth(end / available.getY());
			children3.get_Item(index)
					.setHeight(available.getY() * (children3.get_Item(index).collectTree() / end));
		} else {
			children3.get_Item(index).setHeight(end / available.getX());
			children3.get_Item(index).setWidth(available.getX() * (children3.get_Item(index).collectTree() / end));
		}

		float ratio = SystemMath.max(children3.get_Item(index).getHeight2() / children3.get_Item(index).getWidth2(),
				children3.get_Item(index).getWidth2() / children3.get_Item(index).getHeight2());

		// Example: free area 200×100 with shares 12000 and 8000. The first trial is 120×100 with
		// ratio 1.2, which is accepted. The second trial is 200×40 with ratio 5, which is worse,
		// so child 0 is placed alone and child 1 fills the remaining 80×100.
		if (ratio <= limit) {
			float nextLimit = ratio;
			float nextOffset = offset + children3.get_Item(index).collectTree();
			index++;
			placeChildren(first, index, nextOffset, nextLimit, available);
		} else {
			placeRange(first, index, offset, available, horizontal);
		}
	}

	/**
	 * Places children [first, end) as one strip that is offset / side thick, starting at the
	 * stored extents. It then shrinks the free rectangle by the strip and starts a new row for the
	 * rest.
	 */
	private void placeRange(int first, int end, float offset, PointF available, boolean horizontal) {
		PointF t2 = new PointF(available.getX(), available.getY());
		float trailing = trailingExtent;
		float leading = leadingExtent;

		for (int i = first; i < end; i++) {
			if (horizontal) {
				children3.get_Item(i).applyState(new PointF(offset / available.getY(),
						children3.get_Item(i).collectTree() / offset * available.getY()));
				children3.get_Item(i).setOffsetX(trailing);
				children3.get_Item(i).setOffsetY(leading);
				// Inside one strip every child has the same thickness, so the leftover rectangle
				// can be taken from any of them.
				t2 = new PointF(available.getX() - children3.get_Item(i).getWidth2(), available.getY());
				leading += children3.get_Item(i).getHeight2();
			} else {
				children3.get_Item(i).applyState(new PointF(children3.get_Item(i).collectTree() / offset * available.getX(),
						offset / available.getX()));
				children3.get_Item(i).setOffsetX(trailing);
				children3.get_Item(i).setOffsetY(leading);
				t2 = new PointF(available.getX(), available.getY() - children3.get_Item(i).getHeight2());
				trailing += children3.get_Item(i).getWidth2();
			}
		}

		if (horizontal) {
			trailingExtent += available.getX() - t2.getX();
		} else {
			leadingExtent += available.getY() - t2.getY();
		}

		if (end < children3.size()) {
			this.placeChildren(end, end, 0, 2.1474836E09F, t2);
		}
	}

	private boolean applyTheme(PointF size) {
		return size.getX() > size.getY();
	}

	@Override
	protected void layoutSelf() {
		if (isLeaf) {
			ChartDataPoint point = (ChartDataPoint)chartContext.getSeries().getDataPoints().get_Item(this.pointIndex);
			// Leaves are filled with the fill and effect of data point level 0, then outlined with
			// a 0.15-wide line.
			LineFormatRenderer.renderFill(ArgbColor.DEFAULT_FILL, chartContext.getChartGroup(),
					this.getBounds().copy(),
					TypeCasts.cast(point.getDataPointLevels().get_Item(0), ChartDataPointLevel.class).getEffectiveFill(),
					TypeCasts.cast(point.getDataPointLevels().get_Item(0), ChartDataPointLevel.class).getEffectiveEffect());
			chartContext.getChartGroup().getChartStyle().renderRectangle(this.getBounds().copy(),
					new LineStyler(ArgbColor.getDefaultColor(), 0.15f),
					new ShapeFillParams(ArgbColor.DEFAULT_FILL));
		}
	}

	@Override
	protected void onApplyStyle(PointF size) {
		if (leafNode != null) {
			// Puts the leaf label 3 units in from the left and bottom edges of the rectangle.
			leafNode.setOffsetX(3);
			leafNode.setOffsetY(this.getHeight2() - leafNode.getHeight2() - 3);
		}

		SceneNode[] childArray = getChildrenArray();

		for (SceneNode child : childArray) {
			child.markUpdated();
		}
	}

	final float collectTree() {
		return share;
	}

	final void setShare(float value) {
		share = value;
	}
}
