/*
 * Lays out a chart data table as a vertical stack of DataTableLayout rows, one per chart series.
 * The constructor adds one row child per series, then reverses the row list for stacked and
 * percent-stacked column charts. onApply sizes each row and derives this node's size from them.
 * onApplyStyle then places the rows by cumulative height. layoutSelf draws border lines from the
 * same heights while a ShapeChainLinker is linked to the owner's bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartSeriesLayout2 extends SceneNode {
	private ChartDataTable chart;
	/**
	 * The order of this list, not the series order, decides which row is placed at the top.
	 */
	private List<DataTableLayout> series = new List<DataTableLayout>();

	ChartSeriesLayout2(ChartDataTable chart) {
		ChartAxisModel chartAxisModel = chart.getChartInfo();
		this.chart = chart;
		Iterator iterator = chartAxisModel.getAllSeries().iterator();
		try {
			while (iterator.hasNext()) {
				ChartSeriesWrapper s = (ChartSeriesWrapper) iterator.next();
				DataTableLayout dataTable = new DataTableLayout(s);
				addChild(dataTable);
				series.addItem(dataTable);
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Only series item 0 is checked, so its type decides for the whole chart. Only this list
		// is reversed; the children keep the order addChild gave them. Example: series A, B, C in
		// a stacked column chart give rows C, B, A from top to bottom.
		if (ChartTypeCharacterizer.isChartTypeColumn(
				chart.getChartInfo().getAllSeries().get_Item(0).getSeries().getType())) {
			if (ChartTypeCharacterizer.isStacked(
					chart.getChartInfo().getAllSeries().get_Item(0).getSeries().getType()))
				series.reverse();
			else if (ChartTypeCharacterizer.isPercentStacked(
					chart.getChartInfo().getAllSeries().get_Item(0).getSeries().getType())) {
				series.reverse();
			}
		}
	}

	@Override
	protected void onApply(PointF parentSize) {
		float height = 0;
		float width = 0;

		Iterator iterator = series.iterator();
		try {
			while (iterator.hasNext()) {
				DataTableLayout dataLayput = (DataTableLayout) iterator.next();
				// Each row is offered 35% of the parent width and the full height: 140 by 300
				// inside a 400 by 300 parent.
				dataLayput.applyState(new PointF(parentSize.getX() * 0.35f, parentSize.getY()));
				// Heights add up while the width takes the widest row: rows 20x100 and 30x120 give
				// a table 50 tall and 120 wide.
				height += dataLayput.getHeight2();
				if (dataLayput.getWidth2() > width) {
					width = dataLayput.getWidth2();
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		setHeight(height);
		setWidth(width);

	}

	@Override
	protected void onApplyStyle(PointF parentSize) {
		// Relies on the heights set in onApply: rows of height 20, 30 and 25 get offsets 0, 20 and
		// 50.
		float y = 0;
		for (int i = 0; i < series.size(); i++) {
			series.get_Item(i).setOffsetY(y);
			y += series.get_Item(i).getHeight2();
			series.get_Item(i).markUpdated();
		}
	}

	@Override
	protected void applySize(PointF parentSize) {
		// Does nothing, so this node's size comes only from onApply.
		return;
	}

	final int getStackState() {
		// Returns 2 as soon as any row's point count is 2, otherwise 1 if any row has count 1,
		// otherwise 0; other counts are ignored.
		int result = 0;
		Iterator iterator = collectTree().iterator();
		try {
			while (iterator.hasNext()) {
				int tr = ((DataTableLayout) iterator.next()).collectTree().getPointCount();
				if (tr == 2) {
					result = 2;
					break;
				} else if (tr == 1) {
					if (result != 1)
						result = 1;
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	@Override
	protected void layoutSelf() {
		FloatRectangle scaledBounds = new FloatRectangle(this.getOwnerOfType().getAbsoluteX(),
				this.getOwnerOfType().getAbsoluteY(), this.getOwnerOfType().getWidth2(),
				this.getOwnerOfType().getHeight2());

		ShapeChainLinker shapeChainLinker = new ShapeChainLinker(chart.getChartInfo());
		// Unlinked in the finally block, so the link is undone even if drawing throws.
		shapeChainLinker.relinkShape(scaledBounds.copy());
		try {
			super.layoutSelf();

			ChartAxisModel chartAxisModel = chart.getChartInfo();
			DataTable dt = (DataTable) chart.getChartInfo().getChart().getChartDataTable();
			if (dt.hasBorderOutline()) {
				LineFormatRenderer.renderLineFill(
						new PointD(getAbsoluteX(), getAbsoluteY()),
						new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY()), chart.computeTextStyle().toColor(),
						(LineFormatImpl) dt.getFormat().getLine(), chartAxisModel);
				LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY()),
						new PointD(getAbsoluteX(), getAbsoluteY() + getHeight2()), chart.computeTextStyle().toColor(),
						(LineFormatImpl) dt.getFormat().getLine(), chartAxisModel);
				LineFormatRenderer.renderLineFill(new PointD(getAbsoluteX(), getAbsoluteY() + getHeight2()),
						new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + getHeight2()),
						chart.computeTextStyle().toColor(), (LineFormatImpl) dt.getFormat().getLine(),
						chartAxisModel);
			}
			if (dt.hasBorderHorizontal()) {
				float y = 0;
				// Stops one short of the last row, so separators fall only between rows: heights
				// 20, 30 and 25 give lines at y 20 and 50.
				for (int i = 0; i < series.size() - 1; i++) {
					y += series.get_Item(i).getHeight2();
					LineFormatRenderer.renderLineFill(
							new PointD(getAbsoluteX(), getAbsoluteY() + y),
							new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + y),
							chart.computeTextStyle().toColor(), (LineFormatImpl) dt.getFormat().getLine(),
							chartAxisModel);
				}
			}
		} finally {
			shapeChainLinker.unlinkShape();
		}
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes alter the layout.
	 */
	public final List<DataTableLayout> collectTree() {
		return series;
	}
}
