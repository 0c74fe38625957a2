package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

class PolynomialTrendline2 extends TrendlineBase
{
    PolynomialTrendline2(TrendlineLabel2 lbl, SeriesElementGroup group)
    {
        super(lbl, group);

        //Fit the form y = a0 + a1x + a2x^2 + a3x^3 + ...
        fit();

        //Generate the trendline data points
        for (int i = 0; i < getChart().dataPoints.size(); i++)
        {
            TrendPoint point = new TrendPoint();
            addChild(point);
            points.addItem(point);

            //Calculate the predicted y
            double sum = 0;
            for (int j = 0; j < getCoefficients().length; j++)
            {
                // Coefficients run from the highest power down: with three, y = c[0]x^2 + c[1]x +
                // c[2], so x = 2 gives 4c[0] + 2c[1] + c[2].
                sum += getCoefficients()[j] * SystemMath.pow(getChart().dataPoints.get_Item(i).getPosition(), (double)(getCoefficients().length - 1 - j));
            }

            //Add the trendline point
            point.setY(sum);

            //Set the x value
            point.setX(getChart().dataPoints.get_Item(i).getPosition());

            //Offset the x value by half a unit
            if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().getAxisBetweenCategories())
            {
                point.setX(point.getX() + 0.5);
            }
        }
    }

    @Override
    protected void solve(double[] x, double[] y)
    {
        double[][] regression;
        //get the order of the polynomial
        int order = collectTree().getTrendline().getOrder() & 0xFF;

        //generate a linearized array to simulate the 2D polynomial (ie if order=3, x array should be [x,x^2,x^3])
        double[][] linearX = new double[x.length][];
        // n points determine at most a polynomial of degree n - 1.
        if (order > x.length - 1)
            order = (x.length - 1); //make sure there are sufficient data points to solve

        for (int i = 0; i < x.length; i++)
        {
            linearX[i] = new double[order];
            if (order > 0)
                linearX[i][0] = x[i];

            for (int j = 1; j < order; j++)
            {
                // Each power builds on the previous one: order 3 and x = 2 give the row [2, 4, 8].
                linearX[i][j] = x[i] * linearX[i][j - 1];
            }
        }

        //solve the least squares polynomial fitted
        double[][] fit = null;
        if (hasIntercept())
        {
            for (int i = 0; i < y.length; i++)
            {
                // This shifts the caller's y array in place.
                y[i] -= getIntercept2();
            }

            regression = LeastSquaresSolver.solveWithIntercept(y, linearX);
        }
        else
        {
            regression = LeastSquaresSolver.solve(y, linearX);
        }

        double[] weights = new double[regression[0].length];
        //y - representative
        for (int i = 0; i < weights.length; i++)
        {
            weights[i] = regression[0][i];
            // With a set intercept, the constant term is that intercept, not the fitted value.
            if (i == weights.length - 1 && hasIntercept())
                weights[i] = getIntercept2();
        }

        //R^2 - representative
        setRSquared(regression[2][0]);
        setCoefficients(weights);
    }
}
