package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

/**
 * The exponential trendline (trendline type 0): y = b * e^(a * x), fitted as a straight line
 * through ln(y). A set intercept is the b of the equation and is taken in its logarithmic form.
 */
class LinearTrendline extends TrendlineBase
{
	LinearTrendline(TrendlineLabel2 builder, SeriesElementGroup group)
	{
		super(builder, group);
		if (hasIntercept())
		{
			setIntercept(SystemMath.log(builder.getTrendline().getIntercept()));
		}
		fit();
		for (int i = 0; i < getChart().dataPoints.size(); i++)
		{
			// Hidden points get no TrendPoint, as with the linear trendline.
			if (getChart().dataPoints.get_Item(i).getContext().isHidden())
			{
				continue;
			}
			TrendPoint tp = new TrendPoint();
			addChild(tp);
			this.points.addItem(tp);

			// X holds the fitted value at the point, Y the point's own position value.
			double x = getChart().dataPoints.get_Item(i).getPosition();
			tp.setX(SystemMath.exp(getCoefficients()[1]) * SystemMath.exp(getCoefficients()[0] * x));
			tp.setY(x);
			if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().getAxisBetweenCategories())
			{
				tp.setY(tp.getY() + 0.5);
			}
		}
	}

	@Override
	protected void solve(double[] x, double[] y)
	{
		for (int i = 0; i < y.length; i++)
		{
			// The caller's y array is overwritten with its logs before the linear fit.
			y[i] = SystemMath.log(y[i]);
		}
		super.solve(x, y);
	}
}
