package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

/**
 * The power trendline (trendline type 5): y = b * x^a, fitted as a straight line through ln(x)
 * and ln(y). A set intercept is the b of the equation and is taken in its logarithmic form.
 */
class MovingAverageTrendline extends TrendlineBase
{
	MovingAverageTrendline(TrendlineLabel2 builder, SeriesElementGroup group)
	{
		super(builder, group);
		if (hasIntercept())
		{
			setIntercept(SystemMath.log(builder.getTrendline().getIntercept()));
		}
		fit();
		for (int i = 0; i < getChart().dataPoints.size(); i++)
		{
			if (getChart().dataPoints.get_Item(i).getContext().isHidden())
			{
				continue;
			}
			TrendPoint tp = new TrendPoint();
			addChild(tp);
			this.points.addItem(tp);

			double x = getChart().dataPoints.get_Item(i).getPosition();
			tp.setX(SystemMath.exp(getCoefficients()[1]) * SystemMath.pow(x, getCoefficients()[0]));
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
		for (int i = 0; i < x.length; i++)
		{
			// Both arrays are overwritten with their logs before the linear fit.
			x[i] = SystemMath.log(x[i]);
			y[i] = SystemMath.log(y[i]);
		}
		super.solve(x, y);
	}
}
