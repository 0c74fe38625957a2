/*
 * Builds linear trend points: after fit, each visible data point gets a TrendPoint whose X is
 * coef0·position+coef1 and whose Y is the point's position.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class SeriesPointsBuilder extends TrendlineBase
{
	SeriesPointsBuilder(TrendlineLabel2 builder, SeriesElementGroup group)
	{
		super(builder,group);
		fit();
		for (int i = 0; i < getChart().dataPoints.size(); i++)
		{
			// Hidden points are skipped, so the points list can be shorter than the data points.
			if (getChart().dataPoints.get_Item(i).getContext().isHidden())
			{
				continue;
			}
			TrendPoint tp = new TrendPoint();
			addChild(tp);
			this.points.addItem(tp);

			tp.setX(getCoefficients()[0] * getChart().dataPoints.get_Item(i).getPosition() + getCoefficients()[1]);
			tp.setY(getChart().dataPoints.get_Item(i).getPosition());

			// The half-category shift applies only when the primary axis is not an AxisLayoutBase.
			if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().getAxisBetweenCategories()
					&& !TypeCasts.isInstance2(getChart().getAxisGroup().primaryAxis, AxisLayoutBase.class))
			{
				tp.setY(tp.getY() + 0.5);
			}
		}
	}
}
