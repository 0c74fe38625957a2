package com.aspose.slides.internal.geometry3;

import java.util.Arrays;

/**
 * Singular values of a real matrix, computed with one-sided Jacobi rotations on a copy of it.
 */
public class SingularValueDecomposition
{
	private static final int MAX_SWEEPS = 60;

	private final double[] singularValues;

	public SingularValueDecomposition(Matrix matrix)
	{
		// Works on the transpose when there are more columns than rows, since A and its transpose
		// have the same singular values; so the columns rotated below are never more than the rows.
		int rows = matrix.getRowCount();
		int cols = matrix.getColumnCount();
		double[][] source = matrix.getData();
		boolean transpose = cols > rows;
		int m = transpose ? cols : rows;
		int n = transpose ? rows : cols;
		double[][] a = new double[m][n];
		for (int i = 0; i < m; i++)
		{
			for (int j = 0; j < n; j++)
			{
				a[i][j] = transpose ? source[j][i] : source[i][j];
			}
		}

		for (int sweep = 0; sweep < MAX_SWEEPS; sweep++)
		{
			boolean rotated = false;
			for (int p = 0; p < n - 1; p++)
			{
				for (int q = p + 1; q < n; q++)
				{
					double alpha = 0, beta = 0, gamma = 0;
					for (int i = 0; i < m; i++)
					{
						alpha += a[i][p] * a[i][p];
						beta += a[i][q] * a[i][q];
						gamma += a[i][p] * a[i][q];
					}
					// Columns p and q are orthogonal enough already.
					if (gamma == 0 || Math.abs(gamma) <= 1e-15 * Math.sqrt(alpha * beta))
					{
						continue;
					}
					rotated = true;
					double zeta = (beta - alpha) / (2 * gamma);
					double t = Math.signum(zeta) / (Math.abs(zeta) + Math.sqrt(1 + zeta * zeta));
					if (zeta == 0)
					{
						t = 1;
					}
					double c = 1 / Math.sqrt(1 + t * t);
					double s = c * t;
					for (int i = 0; i < m; i++)
					{
						double ap = a[i][p];
						double aq = a[i][q];
						a[i][p] = c * ap - s * aq;
						a[i][q] = s * ap + c * aq;
					}
				}
			}
			if (!rotated)
			{
				break;
			}
		}

		// Once the columns are orthogonal, their lengths are the singular values.
		singularValues = new double[n];
		for (int j = 0; j < n; j++)
		{
			double norm = 0;
			for (int i = 0; i < m; i++)
			{
				norm = Matrix.Maths.hypot(norm, a[i][j]);
			}
			singularValues[j] = norm;
		}
		Arrays.sort(singularValues);
		for (int i = 0, j = n - 1; i < j; i++, j--)
		{
			double tmp = singularValues[i];
			singularValues[i] = singularValues[j];
			singularValues[j] = tmp;
		}
	}

	/**
	 * The singular values, largest first; there are as many as the smaller of the row and column
	 * counts. The array is the one this object keeps.
	 */
	public double[] getSingularValues()
	{
		return singularValues;
	}
}
