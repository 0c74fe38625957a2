package com.aspose.slides;

/**
 * The moving average trendline (trendline type 3): each point from the period-th one on is the
 * mean of the last period values. Nothing is fitted, so there are no coefficients.
 */
class PolynomialTrendline extends TrendlineBase
{
	PolynomialTrendline(TrendlineLabel2 builder, SeriesElementGroup group)
	{
		super(builder, group);
		double[][] xHolder = { null };
		double[][] yHolder = { null };
		collectValidPoints(xHolder, yHolder);
		double[] x = xHolder[0];
		double[] y = yHolder[0];

		int period = builder.getTrendline().getPeriod();
		if (period < 1)
		{
			period = 1;
		}
		// For example, period 2 over the values 1, 3, 5 gives the points 2 and 4.
		for (int i = period - 1; i < y.length; i++)
		{
			double sum = 0;
			for (int j = i - period + 1; j <= i; j++)
			{
				sum += y[j];
			}
			TrendPoint tp = new TrendPoint();
			addChild(tp);
			this.points.addItem(tp);

			tp.setX(sum / period);
			tp.setY(x[i]);
			if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().getAxisBetweenCategories())
			{
				tp.setY(tp.getY() + 0.5);
			}
		}
	}
}
