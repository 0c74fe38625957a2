package com.aspose.slides;

/**
 * Ordinary least squares fit of y against the columns of x (x[i] holds the regressors of row i),
 * as used by the trendlines. The result is { coefficients, fitted values, { R squared } }; the
 * coefficients hold one value per column and the constant term last.
 */
final class LeastSquaresSolver
{
	private LeastSquaresSolver()
	{
	}

	/**
	 * Fit with a free constant term; R squared is taken about the mean of y.
	 */
	static double[][] solve(double[] y, double[][] x)
	{
		return fit(y, x, true);
	}

	/**
	 * Fit through the origin, for a trendline whose intercept is set (the caller has already
	 * shifted y by it): the constant term is 0 and R squared is taken about 0.
	 */
	static double[][] solveWithIntercept(double[] y, double[][] x)
	{
		return fit(y, x, false);
	}

	private static double[][] fit(double[] y, double[][] x, boolean withConstant)
	{
		int n = y.length;
		int columns = n > 0 ? x[0].length : 0;
		int size = withConstant ? columns + 1 : columns;

		// Normal equations (A^T A) c = A^T y, where A is x with a column of ones when the
		// constant term is fitted.
		double[][] ata = new double[size][size + 1];
		double[] row = new double[size];
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				row[j] = x[i][j];
			}
			if (withConstant)
			{
				row[columns] = 1;
			}
			for (int j = 0; j < size; j++)
			{
				for (int k = 0; k < size; k++)
				{
					ata[j][k] += row[j] * row[k];
				}
				ata[j][size] += row[j] * y[i];
			}
		}
		double[] solution = solveLinear(ata, size);

		double[] coefficients = new double[columns + 1];
		System.arraycopy(solution, 0, coefficients, 0, size);

		double[] fitted = new double[n];
		double mean = 0;
		for (int i = 0; i < n; i++)
		{
			double value = withConstant ? coefficients[columns] : 0;
			for (int j = 0; j < columns; j++)
			{
				value += coefficients[j] * x[i][j];
			}
			fitted[i] = value;
			mean += y[i];
		}
		mean = n > 0 ? mean / n : 0;
		double residual = 0;
		double total = 0;
		for (int i = 0; i < n; i++)
		{
			residual += (y[i] - fitted[i]) * (y[i] - fitted[i]);
			double centred = withConstant ? y[i] - mean : y[i];
			total += centred * centred;
		}
		double rSquared = total == 0 ? 1 : 1 - residual / total;

		return new double[][] { coefficients, fitted, { rSquared } };
	}

	/**
	 * Gauss-Jordan elimination with partial pivoting on the augmented matrix m (size rows, size + 1
	 * columns). A singular column gets the value 0.
	 */
	private static double[] solveLinear(double[][] m, int size)
	{
		for (int col = 0; col < size; col++)
		{
			int pivot = col;
			for (int r = col + 1; r < size; r++)
			{
				if (Math.abs(m[r][col]) > Math.abs(m[pivot][col]))
				{
					pivot = r;
				}
			}
			double[] swap = m[col];
			m[col] = m[pivot];
			m[pivot] = swap;
			if (Math.abs(m[col][col]) < 1e-300)
			{
				continue;
			}
			for (int r = 0; r < size; r++)
			{
				if (r == col)
				{
					continue;
				}
				double factor = m[r][col] / m[col][col];
				if (factor == 0)
				{
					continue;
				}
				for (int c = col; c <= size; c++)
				{
					m[r][c] -= factor * m[col][c];
				}
			}
		}
		double[] result = new double[size];
		for (int i = 0; i < size; i++)
		{
			result[i] = Math.abs(m[i][i]) < 1e-300 ? 0 : m[i][size] / m[i][i];
		}
		return result;
	}
}
