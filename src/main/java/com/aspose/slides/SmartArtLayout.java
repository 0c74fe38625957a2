/*
 * Arranges the shape children of a layout node into a grid of lines and scales them to fit the
 * node's bounds. layout turns each child whose kind code is 1 into a LayoutItem, paired with the
 * sibling its kind searches for. The spacing option picks one of three strategies to choose the
 * line counts, and each one ends in buildLayoutResult. buildLayoutResult measures through
 * measureRows or measureColumns, which also write every item's offset. layout therefore moves the
 * shapes only after the strategy has run, and then rescales them when the result's score requires
 * it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

// Layout that arranges the shape children of a node in rows or columns.
class SmartArtLayout extends LayoutAlgorithm {
	@Override
	public boolean acceptsType(int axis) {
		// Only axis code 30 is accepted, the same code applyScale and layout use when scaling the
		// node.
		return axis == 30;
	}

	@Override
	public void applyScale(LayoutNode node, double value) {
		node.scale(value, 30);
	}

	@Override
	public boolean fitConstraints(LayoutNode node) {
		// For each constraint item whose target shape is eligible, the candidate size is the
		// shape's value on the item's axis times the node's scale factor for that item.
		boolean result = true;
		if (node.getConstraints() != null) {
			for (ImageNode child : node.getConstraints().getItems()) {
				LayoutNode shape = child.findNode(node);
				if (shape != null && isEligible(shape)) {
					double scale = node.getScaleFactor(child);

					double size = shape.getValue(child.getAxisType()) * scale;
					// When the axis passes the isSymbolTypeA check and the scale is negative, a
					// nonzero stored adjustment replaces the measured value: type 61 reads
					// adjustment 10 and any other type reads 11.
					if (com.aspose.slides.SmartArtMath.isSymbolTypeA(child.getAxisType()) && scale < 0) {
						int metricKey = (child.getType() == 61) ? 10 : 11;

						double metricValue = shape.getSmartArtNode().getAdjustment(metricKey);
						if (metricValue != 0) { // Let the dimensions be
												// adjusted as needed.
							size = metricValue * scale;
						}
					}
					// The size counts only if it fits the shape's constraint value, scaled the
					// same way. It is then written to the node only for kind 2 items whose type
					// this layout accepts (only 30) and where it also fits the node's current
					// value.
					if (fitsWithin(size, shape.getConstraintValue(child.getAxisType()) * scale)) {
						double value = node.getValue(child.getType());
						if (child.getKind() == 2 && fitsWithin(size, value) && acceptsType(child.getType()))
						{
							LayoutNode theNode = node;
							int theKey = child.getType();
							theNode.setValue(theKey, size);
							// result is ANDed over every such write, so a single read-back equal
							// to size leaves it false for the rest of the loop.
							result &= node.getValue(child.getType()) != size;
						}
					}
				}
			}
		}
		// With no constraints, or no item reaching the write, this stays true.
		return result;
	}

	// Arranges the shape children and scales them when the arrangement requires it.
	@Override
	public boolean layout(LayoutNode node) {
		// Items keep child order; a child whose search finds nothing gets a null pair, which then
		// adds zero size.
		List<LayoutItem> items = new List<LayoutItem>();
		Iterator<LayoutNode> children = node.getChildren().iterator();
		try {
			while (children.hasNext()) {
				LayoutNode child = children.next();
				if (child.getKind().getCode() == 1)
				{
					items.addItem(new LayoutItem(findMatchingChild(child, node.getChildren()), child));
				}
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable; ordinary Java
			// iterators skip this.
			if (TypeCasts.isInstanceOf(children, IDisposable.class)) {
				((IDisposable) children).dispose();
			}
		}
		// With no qualifying children, nothing is measured or moved and the method returns true.
		if (items.size() != 0) {
			// Node value 30 becomes the gap between lines. Node value 0 is passed on as a factor
			// that measureSegment multiplies by the first item's size to get each line's shift.
			double padding = node.getValue(30);

			SizeF bounds = new SizeF(node.getValue(61), node.getValue(15));
			// Only the main axis loses values 3 and 14, with a floor of 1: a width of 200 with 20
			// and 30 removed gives 150, and a width of 40 gives 1.
			if (getOptions().isRowBased())
			{
				bounds.setWidth(SystemMath.max(1, node.getValue(61) - node.getValue(3) - node.getValue(14)));
			} else {
				bounds.setHeight(SystemMath.max(1, node.getValue(15) - node.getValue(3) - node.getValue(14)));
			}
			LayoutResult bestResult = new LayoutResult();
			switch (getOptions().getSpacing()) {
			case 1:
				// Each strategy gets its own copy of the bounds, and its result is copied into
				// bestResult.
				findGridSize(items, bounds.copy(), padding, node.getValue(0)).copyTo(bestResult);
				break;
			case 2:
				layoutFixedColumns(items, bounds.copy(), padding, node.getValue(0),
						SystemMath.max(1, getOptions().getColumns())).copyTo(bestResult);
				break;
			default:
				optimizeBreaks(items, bounds.copy(), padding, node.getValue(0)).copyTo(bestResult);
				break;
			}

			// The explicit size is the measured grid size times the score, for example 200 by 40
			// at score 0.5 gives 100 by 20.
			node.getSmartArtNode().setExplicitWidth(bestResult.getScaledWidth());
			node.getSmartArtNode().setExplicitHeight(bestResult.getScaledHeight());
			if (getOptions().isRowBased())
			{
				node.getSmartArtNode().setWidth(SystemMath.max(1, node.getValue(61) - node.getValue(3) - node.getValue(14)));
				node.getSmartArtNode().setHeight(node.getValue(15));
			} else {
				node.getSmartArtNode().setWidth(node.getValue(61));
				node.getSmartArtNode()
						.setHeight(SystemMath.max(1, node.getValue(15) - node.getValue(3) - node.getValue(14)));
			}

			// Layout the added nodes.
			placeNodes(node, getOptions().getPrimaryOption(), getOptions().getSecondaryOption());

			// Transfer the metrics to the updated shape.
			Iterator<LayoutItem> positioned = items.iterator();
			// The offsets come from the last measuring pass inside the chosen strategy, already
			// shifted so the smallest x and y are zero.
			try {
				while (positioned.hasNext()) {
					LayoutItem metric = positioned.next();
					metric.getShape().getSmartArtNode().moveTo(new Vector2D(metric.getOffsetX(), metric.getOffsetY()));
				}
			} finally {
				if (TypeCasts.isInstanceOf(positioned, IDisposable.class)) {
					((IDisposable) positioned).dispose();
				}
			}
			// Scaling happens only when the base class's isScaleRequired accepts the score. The
			// node is scaled on axis 30, each item is rescaled, the layout is committed, and false
			// is returned; otherwise the method returns true.
			if (isScaleRequired(bestResult.getScore())) {
				node.scale(bestResult.getScore(), 30);
				Iterator<LayoutItem> scaled = items.iterator();
				try {
					while (scaled.hasNext()) {
						LayoutItem metric = scaled.next();
						metric.setScale(bestResult.getScore());
						metric.applyToShape();
					}
				} finally {
					if (TypeCasts.isInstanceOf(scaled, IDisposable.class)) {
						((IDisposable) scaled).dispose();
					}
				}
				node.commitLayout();
				return false;
			}
		}
		return true;
	}

	// Finds the sibling whose properties are the ones the given shape node refers to.
	private LayoutNode findMatchingChild(LayoutNode node, List<LayoutNode> children) {
		// Matching uses reference identity on the kind. The first sibling whose kind is the search
		// kind wins, and null is returned for other kind codes, a null search kind, or no match.
		if (node.getKind().getCode() == 1)
		{
			LayoutKind key = node.getKind().getSearchKind();
			if (key != null) {
				Iterator<LayoutNode> iterator = children.iterator();
				try {
					while (iterator.hasNext()) {
						LayoutNode child = iterator.next();
						if (child.getKind() == key)
						{
							return child;
						}
					}
				} finally {
					if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Each pass starts with one item in one line and fills along the main axis while the measured
	 * size still fits. It then adds lines while the cross axis fits, counting down the items still
	 * unplaced. If items remain, the scale shrinks and the pass repeats.
	 */
	private LayoutResult optimizeBreaks(List<LayoutItem> metrics, SizeF bounds, double ppad, double vpad) {
		int count = 1;
		int size = 1;
		double optimum = 1;
		int remaining = metrics.size();
		while (remaining > 0) {
			// One item already occupies the first cell, so remaining starts at the item count
			// minus one.
			remaining = metrics.size() - 1;
			size = 1;
			count = 1;
			// The first pass measures at base size; later passes apply the shrunken scale to every
			// item and to the line gap.
			if (optimum != 1) {
				Iterator<LayoutItem> iterator = metrics.iterator();
				try {
					while (iterator.hasNext()) {
						iterator.next().setScale(optimum);
					}
				} finally {
					if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}
				}
			}
			double optimalWidth = ppad * optimum;
			SizeF next = measureSegment(metrics, size, count, optimalWidth, vpad).copy();

			if (getOptions().isRowBased())
			{
				// Row mode grows the items per row first and then the row count, taking a whole
				// row's count off remaining per extra row.
				while (remaining > 0 && next.getWidth() <= bounds.getWidth())
				{
					measureSegment(metrics, size, count + 1, optimalWidth, vpad).copyTo(next);
					if (next.getWidth() <= bounds.getWidth()) {
						++count;
						--remaining;
					}
				}

				while (remaining > 0 && next.getHeight() <= bounds.getHeight())
				{
					measureSegment(metrics, size + 1, count, optimalWidth, vpad).copyTo(next);
					if (next.getHeight() <= bounds.getHeight()) {
						++size;
						remaining -= count;
					}
				}
			} else {
				// Column mode mirrors row mode: it grows the items per column on height first,
				// then the column count on width.
				while (remaining > 0 && next.getHeight() <= bounds.getHeight())
				{
					measureSegment(metrics, size + 1, count, optimalWidth, vpad).copyTo(next);
					if (next.getHeight() <= bounds.getHeight()) {
						++size;
						--remaining;
					}
				}

				while (remaining > 0 && next.getWidth() <= bounds.getWidth())
				{
					measureSegment(metrics, size, count + 1, optimalWidth, vpad).copyTo(next);
					if (next.getWidth() <= bounds.getWidth()) {
						++count;
						remaining -= size;
					}
				}
			}

			// Figure out how much scaling you might need.
			if (remaining > 0) {
				SizeF a = measureSegment(metrics, size, count + 1, optimalWidth, vpad).copy();
				SizeF b = measureSegment(metrics, size + 1, count, optimalWidth, vpad).copy();
				// The scale is multiplied by the better of the two fit ratios, one for adding an
				// item per line and one for adding a line. For example, with bounds 100 by 50 and
				// a candidate measuring 125 by 40, that candidate's ratio is min(1.25, 0.8) = 0.8.
				optimum *= SystemMath.max(
						SystemMath.min(bounds.getHeight() / b.getHeight(), bounds.getWidth() / b.getWidth()),
						SystemMath.min(bounds.getHeight() / a.getHeight(), bounds.getWidth() / a.getWidth()));
			}
		}
		// Scales are reset to 1 before the final build, which measures at base size and computes
		// its own ratio from the chosen counts.
		Iterator<LayoutItem> iterator = metrics.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().resetScale();
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return buildLayoutResult(metrics, size, count, ppad, vpad, bounds.copy());
	}

	private LayoutResult findGridSize(List<LayoutItem> metrics, SizeF bounds, double ppad, double vpad) {
		// Grow the grid, alternating the long axis, until every item has a cell.
		int count = 1;
		int size = 1;
		// With 5 items in row mode the grid goes 1x1, 1x2, 2x2, 2x3 and stops at 2 rows of 3,
		// since 6 >= 5.
		while (size * count < metrics.size()) {
			if (getOptions().isRowBased())
			{
				if (count > size) {
					++size;
				} else {
					++count;
				}
			} else {
				if (size > count) {
					++count;
				} else {
					++size;
				}
			}
		}
		return buildLayoutResult(metrics, size, count, ppad, vpad, bounds.copy());
	}

	private LayoutResult layoutFixedColumns(List<LayoutItem> metrics, SizeF bounds, double ppad, double vpad,
			int columns) {
		// With columns 3 and 7 items this gives 3 across and ceil(7/3) = 3 lines; with 2 items it
		// gives 2 across and 1 line.
		int columnCount = SystemMath.min(columns, metrics.size()); // Not more
																	// than were
																	// asked for
		int rowCount = TypeCasts.toInt32(SystemMath.ceiling((double) metrics.size() / columns), 14);
		return buildLayoutResult(metrics, getOptions().isRowBased() ? rowCount : columnCount,
				getOptions().isRowBased() ? columnCount : rowCount, ppad, vpad, bounds.copy());
	}

	private LayoutResult buildLayoutResult(List<LayoutItem> metrics, int length, int across, double ppad, double vpad,
			SizeF bounds) {
		// The ratio is capped at 1, so a grid that already fits keeps score 1. For example, bounds
		// 100 by 50 against a measured 200 by 40 gives min(1, 0.5, 1.25) = 0.5.
		SizeF nsize = measureSegment(metrics, length, across, ppad, vpad).copy();
		double optimum = SystemMath.min(1,
				SystemMath.min(bounds.getHeight() / nsize.getHeight(), bounds.getWidth() / nsize.getWidth()));
		return new LayoutResult(across, length, optimum, nsize.copy());
	}

	private SizeF measureSegment(List<LayoutItem> metrics, int length, int across, double ppad, double vpad) {
		// Centering sets the stagger factor to zero, so lines are offset only by the centering
		// shift.
		if (getOptions().isCentered()) {
			vpad = 0;
		}
		if (getOptions().isRowBased())
		{
			// The stagger step is the factor times the first item's width plus its pair width in
			// row mode, or its padding plus pair padding in column mode.
			return measureRows(metrics, length, across, ppad,
					vpad * (metrics.get_Item(0).getScaledWidth() + metrics.get_Item(0).getScaledPairWidth()));
		} else {
			return measureColumns(metrics, length, across, ppad,
					vpad * (metrics.get_Item(0).getScaledPadding() + metrics.get_Item(0).getScaledPairPadding()));
		}
	}

	/**
	 * Lays out up to across rows of up to length items each, writing each item's offset and
	 * returning the widest row by the summed line heights and gaps.
	 */
	private SizeF measureRows(List<LayoutItem> metrics, int across, int length, double vpad, double ppad) {
		boolean leftToRight = getOptions().getAlignment() == 0 || getOptions().getAlignment() == 2;
		boolean topToBottom = getOptions().getAlignment() == 0 || getOptions().getAlignment() == 1;

		double width = 0;
		double height = 0;
		double vdelta = 0;

		double x = 0;
		double y = 0;
		double smallX = Double.MAX_VALUE;
		double smallY = Double.MAX_VALUE;

		int index = 0;
		for (int outer = 0; outer < across && index < metrics.size(); ++outer) {
			// Unless same-direction is set, every odd row reverses the horizontal direction, so
			// rows run back and forth.
			boolean ltr = outer % 2 == 0;
			boolean hdir = getOptions().isSameDirection()
					? leftToRight
					: ltr ? leftToRight : !leftToRight;
			double maxX = 0;
			double lineWidth = 0;

			int innerBegin = index;

			// An item's advance includes its pair's width except in the line's last slot.
			for (int inner = 0; inner < length && index < metrics.size(); ++inner, ++index) {
				double shiftX = metrics.get_Item(index).getScaledWidth()
						+ (inner < length - 1 ? metrics.get_Item(index).getScaledPairWidth() : 0.0);
				lineWidth += shiftX;
				maxX = SystemMath.max(maxX, metrics.get_Item(index).getScaledPadding());

				metrics.get_Item(index).setOffsetX(x);
				metrics.get_Item(index).setOffsetY(y);

				// The running minima let the final pass shift all offsets so the grid starts at
				// zero, even after reversed rows moved x below zero.
				if ((x < smallX)) {
					smallX = x;
				}
				if ((y < smallY)) {
					smallY = y;
				}

				// Adjust position for the next node.
				if (hdir) {
					x += shiftX;
				} else {
					// In reverse, x steps back by the pair width and the next item's width, so the
					// next item ends where the current one starts.
					if (inner < length - 1) {
						x -= metrics.get_Item(index).getScaledPairWidth();
					}
					if (index + 1 < metrics.size()) {
						x -= metrics.get_Item(index + 1).getScaledWidth();
					}
				}
			}

			// Aligns each item in the finished row against the row's tallest item, depending on
			// the offset type.
			distributeRowExtra(metrics, innerBegin, length, maxX);

			// The line gap is added after every row but the last.
			if (outer != across - 1) {
				maxX += vpad;
			}
			if (topToBottom) {
				y += maxX;
			} else {
				if (outer != across - 1) {
					y -= vpad;
				}
				// Moving upward, y drops by the tallest item of the next row, so that row ends
				// where this one began.
				y -= maxWidth(metrics, index, length);
			}

			height += maxX;
			// The reported width is the widest row plus the stagger accumulated up to that row.
			if (lineWidth + vdelta > width) {
				width = lineWidth + vdelta;
			}

			if (getOptions().isSameDirection()) {
				x -= hdir ? lineWidth : -lineWidth;
			} else if (index < metrics.size()) {
				x -= (hdir ? 1 : -1) * metrics.get_Item(index).getScaledWidth();
			}

			// When centered, x shifts by half the gap between this row's width and the next row's:
			// a row 300 wide followed by items summing to 200 shifts 50.
			if (getOptions().isCentered()) {
				double delta = (hdir ? 1 : -1)
						* (lineWidth - sumHeights(metrics, index, SystemMath.min(length, metrics.size() - index))) / 2;
				x += getOptions().isSameDirection() ? delta : -delta;
			} else {
				double delta = hdir ? ppad : -ppad;
				x += getOptions().isSameDirection() ? delta : -delta;
				if (getOptions().isSameDirection()) {
					// Same-direction rows accumulate the stagger, while alternating rows add only
					// one step.
					vdelta += ppad;
				} else {
					vdelta = ppad;
				}
			}
		}
		Iterator<LayoutItem> iterator = metrics.iterator();
		try {
			while (iterator.hasNext()) {
				LayoutItem item = iterator.next();
				item.setOffsetX(item.getOffsetX() - smallX);
				item.setOffsetY(item.getOffsetY() - smallY);
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return new SizeF(width, height);
	}

	/**
	 * Mirrors measureRows with axes swapped. It fills up to across columns of up to length items,
	 * advancing y by padding and spreading columns along x by their widest item.
	 */
	private SizeF measureColumns(List<LayoutItem> metrics, int length, int across, double vpad, double ppad) {
		boolean leftToRight = getOptions().getAlignment() == 0 || getOptions().getAlignment() == 2;
		boolean topToBottom = getOptions().getAlignment() == 0 || getOptions().getAlignment() == 1;

		double width = 0;
		double height = 0;
		double hdelta = 0;

		double x = 0;
		double y = 0;
		double smallX = Double.MAX_VALUE;
		double smallY = Double.MAX_VALUE;

		int index = 0;
		for (int outer = 0; outer < across && index < metrics.size(); ++outer) {
			boolean ttb = outer % 2 == 0;
			boolean vdir = getOptions().isSameDirection()
					? topToBottom
					: ttb ? topToBottom : !topToBottom;
			double maxY = 0;
			double lineHeight = 0;

			int innerBegin = index;

			for (int inner = 0; inner < length && index < metrics.size(); ++inner, ++index) {
				double shiftY = metrics.get_Item(index).getScaledPadding()
						+ (inner < length - 1 ? metrics.get_Item(index).getScaledPairPadding() : 0.0);
				lineHeight += shiftY;
				maxY = SystemMath.max(maxY, metrics.get_Item(index).getScaledWidth());

				metrics.get_Item(index).setOffsetX(x);
				metrics.get_Item(index).setOffsetY(y);

				if ((x < smallX)) {
					smallX = x;
				}
				if ((y < smallY)) {
					smallY = y;
				}

				// Adjust position for the next node.
				if (vdir) {
					y += shiftY;
				} else {
					if (inner < length - 1) {
						y -= metrics.get_Item(index).getScaledPairPadding();
					}
					if (index + 1 < metrics.size()) {
						y -= metrics.get_Item(index + 1).getScaledPadding();
					}
				}
			}

			// Aligns each item in the finished column against the column's widest item.
			distributeColumnExtra(metrics, innerBegin, length, maxY);

			if (outer != across - 1) {
				maxY += vpad;
			}
			if (leftToRight) {
				x += maxY;
			} else {
				if (outer != across - 1) {
					x -= vpad;
				}
				// Moving leftward, x drops by the widest item of the next column.
				x -= maxHeight(metrics, index, length);
			}

			width += maxY;
			if (lineHeight + hdelta > height) {
				height = lineHeight + hdelta;
			}

			if (getOptions().isSameDirection()) {
				y -= vdir ? lineHeight : -lineHeight;
			} else if (index < metrics.size()) {
				y -= (vdir ? 1 : -1) * metrics.get_Item(index).getScaledPadding();
			}

			// Centered columns shift by half the difference between this column's height and the
			// next one's summed padding.
			if (getOptions().isCentered()) {
				double delta = (vdir ? 1 : -1)
						* (lineHeight - sumWidths(metrics, index, SystemMath.min(length, metrics.size() - index))) / 2;
				y += getOptions().isSameDirection() ? delta : -delta;
			} else {
				double delta = vdir ? ppad : -ppad;
				y += getOptions().isSameDirection() ? delta : -delta;
				if (getOptions().isSameDirection()) {
					hdelta += ppad;
				} else {
					hdelta = ppad;
				}
			}
		}
		Iterator<LayoutItem> iterator = metrics.iterator();
		try {
			while (iterator.hasNext()) {
				LayoutItem item = iterator.next();
				item.setOffsetX(item.getOffsetX() - smallX);
				item.setOffsetY(item.getOffsetY() - smallY);
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return new SizeF(width, height);
	}

	private void distributeRowExtra(List<LayoutItem> metrics, int index, int length, double above) {
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			double shiftY = 0.0;
			// Offset type 3 shifts an item by its full shortfall against the line maximum, type 2
			// by half, and any other type leaves it unchanged. For example, a maximum of 40 and an
			// item of 30 give shifts of 10 and 5.
			if (getOptions().getOffsetType() == 3) {
				shiftY = above - metrics.get_Item(index).getScaledPadding();
			} else if (getOptions().getOffsetType() == 2) {
				shiftY = (above - metrics.get_Item(index).getScaledPadding()) / 2.0;
			}
			metrics.get_Item(index).setOffsetY(metrics.get_Item(index).getOffsetY() + shiftY);
		}
	}

	private void distributeColumnExtra(List<LayoutItem> metrics, int index, int length, double left) {
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			double shiftX = 0.0;
			// Anchor 3 shifts by the full width shortfall against the column maximum, anchor 2 by
			// half, and any other anchor not at all.
			if (getOptions().getAnchor() == 3) {
				shiftX = left - metrics.get_Item(index).getScaledWidth();
			} else if (getOptions().getAnchor() == 2) {
				shiftX = (left - metrics.get_Item(index).getScaledWidth()) / 2.0;
			}
			metrics.get_Item(index).setOffsetX(metrics.get_Item(index).getOffsetX() + shiftX);
		}
	}

	/**
	 * Returns the largest scaled padding among up to length items from index, or 0 when index is
	 * already past the last item.
	 */
	private static double maxWidth(List<LayoutItem> metrics, int index, int length) {
		double maxY = 0;
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			if (metrics.get_Item(index).getScaledPadding() > maxY) {
				maxY = metrics.get_Item(index).getScaledPadding();
			}
		}
		return maxY;
	}

	/**
	 * Returns the largest scaled width among up to length items from index, or 0 when index is
	 * past the end.
	 */
	private static double maxHeight(List<LayoutItem> metrics, int index, int length) {
		double maxY = 0;
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			if (metrics.get_Item(index).getScaledWidth() > maxY) {
				maxY = metrics.get_Item(index).getScaledWidth();
			}
		}
		return maxY;
	}

	/**
	 * Sums widths plus pair widths over up to length items, leaving out the pair of the last slot.
	 */
	private static double sumHeights(List<LayoutItem> metrics, int index, int length) {
		double sumY = 0;
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			sumY += metrics.get_Item(index).getScaledWidth()
					+ (outer < length - 1 ? metrics.get_Item(index).getScaledPairWidth() : 0.0);
		}
		return sumY;
	}

	/**
	 * Sums padding plus pair padding over up to length items, leaving out the pair of the last
	 * slot.
	 */
	private static double sumWidths(List<LayoutItem> metrics, int index, int length) {
		double sumX = 0;
		int outer = 0;
		for (; outer < length && index < metrics.size(); ++outer, ++index) {
			sumX += metrics.get_Item(index).getScaledPadding()
					+ (outer < length - 1 ? metrics.get_Item(index).getScaledPairPadding() : 0.0);
		}
		return sumX;
	}

	private ShapeAdjustmentProps getOptions() {
		// The cast throws ClassCastException if the parameters are of any other type.
		return (ShapeAdjustmentProps) getParameters();
	}

	// Scaled size and position of a child shape and its paired shape.
	private static class LayoutItem {
		public final double getOffsetX() {
			return offsetX;
		}

		public final void setOffsetX(double value) {
			offsetX = value;
		}

		private double offsetX;

		public final double getOffsetY() {
			return offsetY;
		}

		public final void setOffsetY(double value) {
			offsetY = value;
		}

		private double offsetY;
		private double scale;
		private double baseWidth;
		private double basePadding;
		private double pairWidth;
		private double pairPadding;

		public LayoutItem(LayoutNode pair, LayoutNode child) {
			shape = child;
			pairedShape = pair;

			// Width comes from the node's width and padding from its height, so scaled padding is
			// used as the item's height throughout.
			baseWidth = child.getSmartArtNode().getWidth();
			basePadding = child.getSmartArtNode().getHeight();

			// Without a pair, both pair sizes stay 0 and add nothing to advances or sums.
			if (pair != null) {
				pairWidth = pair.getSmartArtNode().getWidth();
				pairPadding = pair.getSmartArtNode().getHeight();
			}

			scale = 1;
		}

		public final LayoutNode getShape() {
			return shape;
		}

		public final void setScale(double value) {
			scale = value;
		}

		public final void resetScale() {
			scale = 1;
		}

		public final double getScaledWidth() {
			return baseWidth * scale;
		}

		public final double getScaledPadding() {
			return basePadding * scale;
		}

		public final double getScaledPairWidth() {
			return pairWidth * scale;
		}

		public final double getScaledPairPadding() {
			return pairPadding * scale;
		}

		/**
		 * With a nonzero adjustment 12, the shape is first fitted to that aspect ratio and then
		 * scaled. For example, 100 by 50 fitted to 80 by 50 at scale 0.5 gives a width factor of
		 * 0.4 and a height factor of 0.5. Adjustments 10 and 11 store the resulting width and
		 * padding.
		 */
		public final void applyToShape() {
			double ratio = shape.getSmartArtNode().getAdjustment(12);
			if (ratio != 0) {
				SizeF proportion = SmartArtMath
						.fitAspectRatio(ratio, shape.getSmartArtNode().getWidth(), shape.getSmartArtNode().getHeight()).copy();
				double widthFactor = proportion.getWidth() / shape.getSmartArtNode().getWidth() * scale;
				double heightFactor = proportion.getHeight() / shape.getSmartArtNode().getHeight() * scale;

				shape.scale(heightFactor, 15);
				shape.scale(widthFactor, 61);

				// Axes 32 and 18 are scaled only when isScaleRequired accepts the width change
				// made by the aspect fit.
				if (LayoutAlgorithm.isScaleRequired(proportion.getWidth() / shape.getSmartArtNode().getWidth())) {
					shape.scale(widthFactor, 32);
					shape.scale(widthFactor, 18);
				}

				shape.getSmartArtNode().setAdjustment(11, basePadding * heightFactor);
				shape.getSmartArtNode().setAdjustment(10, baseWidth * widthFactor);
			} else {
				shape.scale(scale, 61, 15);
				shape.getSmartArtNode().setAdjustment(11, getScaledPadding());
				shape.getSmartArtNode().setAdjustment(10, getScaledWidth());
			}
			// The paired shape gets the plain scale on both axes and no aspect fitting.
			if (pairedShape != null) {
				pairedShape.scale(scale, 61, 15);
			}
		}

		private LayoutNode pairedShape;
		private LayoutNode shape;
	}

	// Result of a shape arrangement: grid dimensions, scale and measured size.
	private static class LayoutResult extends com.aspose.slides.internal.xmlnames.ValueBase {
		/**
		 * The score is the capped fit ratio from buildLayoutResult, and the scaled sizes multiply
		 * the measured size by it.
		 */
		public final double getScore() {
			return score;
		}

		public final double getScaledWidth() {
			return bounds.getWidth() * score;
		}

		public final double getScaledHeight() {
			return bounds.getHeight() * score;
		}

		/**
		 * The default result has score 0 and an empty size, and layout overwrites it through
		 * copyTo.
		 */
		public LayoutResult() {
			score = 0;
			bounds = new SizeF();
		}

		/**
		 * The first argument is stored as the row count and the second as the column count.
		 */
		public LayoutResult(int length, int across, double scale, SizeF nsize) {
			rowCount = length;
			columnCount = across;
			score = scale;
			bounds = nsize.copy();
		}

		/**
		 * The bounds are copied into the target's existing size object, so the target must have
		 * been constructed first.
		 */
		public void copyTo(LayoutResult res) {
			res.rowCount = rowCount;
			res.columnCount = columnCount;
			res.score = score;
			bounds.copyTo(res.bounds);
		}

		public LayoutResult copy() {
			LayoutResult resultCopy = new LayoutResult();
			copyTo(resultCopy);
			return resultCopy;
		}

		@Override
		public boolean equals(Object obj) {
			// Equality requires a LayoutResult with the same counts, an identical score and equal
			// bounds.
			if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
				return false;
			}
			if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
				return true;
			}
			if (!(obj instanceof SmartArtLayout.LayoutResult)) {
				return false;
			}
			return this.equalsLayout((SmartArtLayout.LayoutResult) obj);
		}

		private boolean equalsLayout(LayoutResult other) {
			return (other.rowCount == rowCount) && (other.columnCount == columnCount) && (other.score == score)
					&& (com.aspose.slides.ms.System.ObjectUtil.areEqual(other.bounds, bounds));
		}

		private int rowCount;
		private int columnCount;
		private double score;
		private SizeF bounds;

		/**
		 * Creates a new object that is a copy of the current instance.
		 */
		@Override
		public Object clone() {
			// Both clone forms return a detached copy made by copyTo.
			final LayoutResult result = copy();
			return result;
		}

		@Override
		public Object Clone() {
			return copy();
		}

		/**
		 * Copies the contents of the current instance to destObject.
		 */
		@Override
		public void CloneTo(Object destObject) {
			// The target must be a LayoutResult; any other object makes the cast throw.
			copyTo((LayoutResult) destObject);
		}
	}
}
