/*
 * Builds trend points for a logarithmic fit: solve takes the log of each x before the base fit,
 * and the constructor applies the coefficients to the log of each position.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

class ScaledSeriesPointsBuilder extends TrendlineBase
{
	ScaledSeriesPointsBuilder(TrendlineLabel2 builder, SeriesElementGroup group)
	{
		super(builder,group);
		fit();
		for (int i = 0; i < getChart().dataPoints.size(); i++)
		{
			TrendPoint tp = new TrendPoint();
			addChild(tp);
			this.points.addItem(tp);
			// X is coef0·log(position)+coef1; unlike the linear builder, hidden points are not
			// skipped.
			tp.setX(getCoefficients()[0] * SystemMath.log(getChart().dataPoints.get_Item(i).getPosition()) + getCoefficients()[1]);
			tp.setY(getChart().dataPoints.get_Item(i).getPosition());
			if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().getAxisBetweenCategories())
			{
				// A between-categories axis shifts Y by half a category, e.g. position 3 becomes
				// 3.5.
				tp.setY(tp.getY() + 0.5);
			}
		}
	}

	@Override
	protected void solve(double[] x, double[] y)
	{
		for (int i = 0; i < x.length; i++)
		{
			// Overwrites the caller's x array in place.
			x[i] = SystemMath.log(x[i]);
		}
		super.solve(x, y);
	}
}
