/*
 * Builds and lays out one waterfall chart series. The constructor turns each point into a bar
 * whose size is a running total that restarts at points flagged as totals. It also adds a label
 * per labelled point and, when connector lines are on, one connector between each pair of
 * neighbouring bars. onApply sizes each bar from the value-axis positions of the previous and
 * current totals. onApplyStyle then places bars in their category slots, pins connector ends to
 * bar edges and calls alignLabels. Both passes walk the points in order and carry the previous
 * total's axis position from one step to the next.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class WaterfallLayout extends SeriesElementGroup
{

	/**
	 * Connector pos joins bar pos to bar pos+1. The list is empty when connector lines are off,
	 * and then both connector loops do nothing.
	 */
	private List<ShapeEffectsRenderer> connectors = new List<ShapeEffectsRenderer>();

	WaterfallLayout(ChartAxisGroup vaxis, ChartSeriesWrapper series)
	{
		super(vaxis, series);

		// create data points
		double accumulation = 0;
		// Each bar's size is the running total. A point flagged as a total restarts it with its
		// own value. Example: values 10, 5, 15 with the third flagged give sizes 10, 15, 15.
		for (int pos = 0; pos < series.getPoints().size(); pos++)
		{
			DataPoint sourcePoint = series.getPoints().get_Item(pos);
			accumulation = sourcePoint.getSetting().getSetAsTotal() ? series.getPoints().get_Item(pos).getValue() : accumulation + series.getPoints().get_Item(pos).getValue();

			ShapeRectWriter shape = new ShapeRectWriter(series.getPoints().get_Item(pos));
			dataPoints.addItem(shape);
			shape.setSize(accumulation);
			addChild(shape);

			// add data labels
			if (!sourcePoint.isHidden() && sourcePoint.getLabel() != null && sourcePoint.getLabel().isVisible())
			{
				// Labels are made only for visible points whose labels are visible. The labels
				// list can therefore be shorter than dataPoints, and its indexes don't match bar
				// indexes; alignLabels reaches each bar through its label instead.
				LeaderLineSeries stacked = new LeaderLineSeries(shape);
				labels.addItem(stacked);
				addChild(stacked);
			}
		}

		// add connector lines element
		if (getChartGroup().getSeries().getShowConnectorLines())
		{
			// size() - 1 connectors, one per adjacent pair, so none are made for zero or one
			// point.
			for (int pos = 0; pos < series.getPoints().size() - 1; pos++)
			{
				ShapeEffectsRenderer shape = new ShapeEffectsRenderer(series);
				addChild(shape);
				connectors.addItem(shape);
			}
		}
	}

	/** 
	 Called to apply layout changes.
	*/
	@Override
	protected void onApply(PointF origin)
	{
		ValueAxisBase vaxis = (ValueAxisBase)((getAxisGroup().primaryAxis instanceof ValueAxisBase) ? getAxisGroup().primaryAxis : null);
		// A bar's height is the axis distance between the previous total and its own, so it spans
		// only the change. With sizes 10, 15, 15 (third a total), the bars span 0–10, 10–15 and,
		// after the reset to zero, 0–15.
		float prev = vaxis.valueToPosition(0.0);
		// update datapoints position and size
		for (int pos = 0; pos < dataPoints.size(); pos++)
		{
			if (dataPoints.get_Item(pos).getContext().getSetting().getSetAsTotal())
			{
				// reset position for the next segment
				prev = vaxis.valueToPosition(0.0);
			}

			float value = vaxis.valueToPosition(dataPoints.get_Item(pos).getSize()); // data point offset (Y)
			float height = SystemMath.max(prev, value) - SystemMath.min(prev, value);

			// Bar width is the slot width less collectTree's share of it. With no gap width set
			// the factor is 0.25, so a 40-unit slot gives a 30-unit bar.
			float type_1_x = ((assignAxisValues() - assignAxisValues() * collectTree()));

			dataPoints.get_Item(pos).applyState(new PointF(type_1_x, height));

			// prev carries this bar's end into the next step, so the points must be walked in
			// order.
			prev = value;
		}
		// update connectors position and size
		for (int pos = 0; pos < connectors.size(); pos++)
		{
			connectors.get_Item(pos).applyState(origin);
		}

		// place data labels
		Iterator iterator = labels.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataLabelLayout4 lb = (DataLabelLayout4) iterator.next();
				// This pass uses the labels' layout size; their final offsets are set later by
				// alignLabels during onApplyStyle.
				lb.applyState(lb.computeLayoutSize());
			}
		}
		finally
		{
			if (iterator instanceof IDisposable)
			{
				((IDisposable) iterator).dispose();
			}
		}
	}


	/**
	 Called to apply style settings.
	*/
	@Override
	protected void onApplyStyle(PointF viewport)
	{
		ValueAxisBase vaxis = (ValueAxisBase) ((getAxisGroup().primaryAxis instanceof ValueAxisBase) ? getAxisGroup().primaryAxis : null);
		// Repeats onApply's walk of running totals, so each bar's offsetY is the smaller of its
		// two axis positions. Bar widths and heights are read back through getWidth2 and
		// getHeight2.
		float prev = vaxis.valueToPosition(0.0);
		for (int pos = 0; pos < dataPoints.size(); pos++)
		{
			if (dataPoints.get_Item(pos).getContext().getSetting().getSetAsTotal())
			{
				// reset position for the next segment
				prev = vaxis.valueToPosition(0.0);
			}

			float value = vaxis.valueToPosition(dataPoints.get_Item(pos).getSize());

			// update the x offset here
			dataPoints.get_Item(pos).setOffsetY(SystemMath.min(prev, value));
			// Centres bar pos in its slot. With slot 40, width 30 and pos 2: 80 + 20 - 15 = 85.
			dataPoints.get_Item(pos).setOffsetX(((
				(pos * assignAxisValues())
				+ (assignAxisValues() / 2))
				- (dataPoints.get_Item(pos).getWidth2() / 2)));

			prev = value;

			dataPoints.get_Item(pos).markUpdated();

		}

		// update connectors position and size
		for (int pos = 0; pos < connectors.size(); pos++)
		{
			// The outline-style offset is the connector's start on bar pos's right edge. Its Y is
			// the bottom edge (offsetY + height) for a negative value and offsetY otherwise.
			if (dataPoints.get_Item(pos).getContext().getValue() < 0)
			{
				connectors.get_Item(pos).getOutlineStyle().setOffsetX(dataPoints.get_Item(pos).getOffsetX() + dataPoints.get_Item(pos).getWidth2());
				connectors.get_Item(pos).getOutlineStyle().setOffsetY(dataPoints.get_Item(pos).getOffsetY() + dataPoints.get_Item(pos).getHeight2());
			}
			else
			{
				connectors.get_Item(pos).getOutlineStyle().setOffsetX(dataPoints.get_Item(pos).getOffsetX() + dataPoints.get_Item(pos).getWidth2());
				connectors.get_Item(pos).getOutlineStyle().setOffsetY(dataPoints.get_Item(pos).getOffsetY());
			}

			// The shadow-style offset is the connector's end on bar pos+1's left edge. For a total
			// bar the Y is the bottom edge when the value is negative and offsetY otherwise; for
			// other bars the choice is the reverse.
			if (dataPoints.get_Item(pos + 1).getContext().getSetting().getSetAsTotal())
			{
				if (dataPoints.get_Item(pos + 1).getContext().getValue() < 0)
				{
					connectors.get_Item(pos).getShadowStyle().setOffsetX(dataPoints.get_Item(pos + 1).getOffsetX());
					connectors.get_Item(pos).getShadowStyle().setOffsetY(dataPoints.get_Item(pos + 1).getOffsetY() + dataPoints.get_Item(pos + 1).getHeight2());
				}
				else
				{
					connectors.get_Item(pos).getShadowStyle().setOffsetX(dataPoints.get_Item(pos + 1).getOffsetX());
					connectors.get_Item(pos).getShadowStyle().setOffsetY(dataPoints.get_Item(pos + 1).getOffsetY());
				}
			}
			else
			{
				if (dataPoints.get_Item(pos + 1).getContext().getValue() < 0)
				{
					connectors.get_Item(pos).getShadowStyle().setOffsetX(dataPoints.get_Item(pos + 1).getOffsetX());
					connectors.get_Item(pos).getShadowStyle().setOffsetY(dataPoints.get_Item(pos + 1).getOffsetY());                    
				}
				else
				{
					connectors.get_Item(pos).getShadowStyle().setOffsetX(dataPoints.get_Item(pos + 1).getOffsetX());
					connectors.get_Item(pos).getShadowStyle().setOffsetY(dataPoints.get_Item(pos + 1).getOffsetY() + dataPoints.get_Item(pos + 1).getHeight2());
				}
			}


			// A hidden or invisible bar at either end overrides the choice above: that end moves
			// to the horizontal centre of the bar's bottom edge.
			if (!dataPoints.get_Item(pos).isVisible() || dataPoints.get_Item(pos).getContext().isHidden())
			{
				connectors.get_Item(pos).getOutlineStyle().setOffsetX(dataPoints.get_Item(pos).getOffsetX() + (dataPoints.get_Item(pos).getWidth2() / 2));
				connectors.get_Item(pos).getOutlineStyle().setOffsetY(dataPoints.get_Item(pos).getOffsetY() + dataPoints.get_Item(pos).getHeight2());
			}

			if (!dataPoints.get_Item(pos + 1).isVisible() || dataPoints.get_Item(pos + 1).getContext().isHidden())
			{
				connectors.get_Item(pos).getShadowStyle().setOffsetX(dataPoints.get_Item(pos + 1).getOffsetX() + (dataPoints.get_Item(pos + 1).getWidth2() / 2));
				connectors.get_Item(pos).getShadowStyle().setOffsetY(dataPoints.get_Item(pos + 1).getOffsetY() + dataPoints.get_Item(pos + 1).getHeight2());
			}

			// Mark Updated
			connectors.get_Item(pos).markUpdated();
		}

		// update data labels position
		alignLabels(viewport);
	}

	/**
	 * Each label finds its bar through LeaderLineSeries.getElementLayout. It is moved vertically
	 * by the bar's data label position code and always centred horizontally over the bar. Codes
	 * other than 2, 3, 4 and 6 leave Y unchanged.
	 */
	private void alignLabels(PointF viewport)
	{
		float distance = 4f;
		float value;

		for (int pos = 0; pos < labels.size(); pos++)
		{
			ShapeRectWriter shape = (ShapeRectWriter) ((LeaderLineSeries) ((labels.get_Item(pos) instanceof LeaderLineSeries) ? labels.get_Item(pos) : null)).getElementLayout();
			DataLabelLayout4 label = labels.get_Item(pos);

			switch (shape.getContext().getLabel().getDataLabelFormat().getPosition())
			{
			case 2: // InCenter
				label.setOffsetY((shape.getOffsetY() + (shape.getHeight2() / 2)) - (label.getHeight2() / 2));
				break;
			case 3: // InBase       

				if (shape.getContext().getValue() < 0 ) {
					label.setOffsetY(shape.getOffsetY());
				} else {
					value = shape.getOffsetY() + shape.getHeight2();
					label.setOffsetY(value - label.getHeight2());
				}
				break;
			case 4: // InEnd                    

				if (shape.getContext().getValue() < 0) {
					value = shape.getOffsetY() + shape.getHeight2();
					label.setOffsetY(value - label.getHeight2());
				} else {
					label.setOffsetY(shape.getOffsetY());
				}
				break;
			// Code 6 places the label outside the bar with a gap of distance (4). For a negative
			// value it goes below the bottom edge; otherwise it sits at offsetY minus the label
			// height minus 4.
			case 6:

				if (shape.getContext().getValue() < 0) {
					value = shape.getOffsetY() + shape.getHeight2();
					label.setOffsetY(value + distance);
				} else {
					value = shape.getOffsetY() - label.getHeight2();
					label.setOffsetY(value - distance);
				}
				break;
			default:
				break;
			}

			label.setOffsetX(shape.getOffsetX() + (shape.getWidth2() / 2) - (label.getWidth2() / 2));
			label.markUpdated();
		}
	}

	/**
	 * Returns half of the value parsed from the series' layout gap width string, or 0.25 (half of
	 * 0.5) when that string is null.
	 */
	private float collectTree()
	{
		float s = 0.5f;

		if (getChartGroup().getSeries().getLayoutGapWidth() != null)
		{
			float value_1_st = 0.5f;
			float[] outValue = {value_1_st};

			FloatHelper.tryParseStyle(getChartGroup().getSeries().getLayoutGapWidth(), 511, CultureInfo.getInvariantCulture(), outValue);

			value_1_st = outValue[0];

			s = value_1_st;
		}


		return s / 2;
	}

	/**
	 * Slot width per category, used for both the bar width and the horizontal placement of bars.
	 */
	protected final float assignAxisValues()
	{
		// The slot width comes from ScaledUnit for a ValueAxisLayout secondary axis, and from
		// MajorUnit otherwise.
		if (getAxisGroup().secondaryAxis instanceof ValueAxisLayout)
		{
			return ((ValueAxisLayout) ((getAxisGroup().secondaryAxis instanceof ValueAxisLayout) ? getAxisGroup().secondaryAxis : null)).getScaledUnit();
		}
		else
		{
			// Any other secondary axis is cast to HorizontalCategoryAxis, and its category width
			// is the slot.
			return ((HorizontalCategoryAxis) ((getAxisGroup().secondaryAxis instanceof HorizontalCategoryAxis) ? getAxisGroup().secondaryAxis : null)).getCategoryWidth();
		}
	}   
}
