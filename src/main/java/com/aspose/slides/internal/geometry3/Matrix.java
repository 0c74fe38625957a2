package com.aspose.slides.internal.geometry3;

import java.io.Serializable;

//Class representing real-valued double-precision matrices.
final class Matrix implements Serializable, Cloneable
{
	/**
	 * Math helper functions.
	 */
	public static class Maths
	{
		/**
		 * For x = 3, y = 4: r = 0.75, 4 * sqrt(1.5625) = 5. Dividing by the larger value keeps r *
		 * r at or below 1, so it cannot overflow. If both are zero, the result is 0.
		 */
		public static double hypot(double x, double y)
		{
			// Using
			// sqrt(a^2 + b^2) = |a| * sqrt(1 + (b/a)^2)
			// for the better numeric accuracy.

			double result;

			if (Math.abs(x) > Math.abs(y))
			{
				double r = y / x;
				result = Math.abs(x) * Math.sqrt(1 + r * r);
			}
			else if (y != 0)
			{
				double r = x / y;
				result = Math.abs(y) * Math.sqrt(1 + r * r);
			}
			else
			{
				result = 0.0;
			}
			return result;
		}
	}

	/**
	 * Array for internal storage of elements.
	 *
	 * @serial internal array storage.
	 */
	private final double[][] data;
	private final int rows;
	private final int cols;

	/**
	 * Construct a Matrix with a specific rows and columns size. (All values by
	 * default set to 0.0)
	 *
	 * @param rows
	 * @param cols
	 */
	public Matrix(final int rows, final int cols)
	{
		this.rows = rows;
		this.cols = cols;
		this.data = new double[rows][cols];
	}

	/**
	 * Create new matrix initialized with given rows and columns
	 * <BR>
	 * <B>Note: It doesn't create instance of new matrix, only initializes new matrix with existing values</B>
	 *
	 * @param data
	 */
	public Matrix(double[][] data)
	{
		// Needs at least one row, since data[0] is read. Rows of unequal length throw
		// IllegalArgumentException.
		this.rows = data.length;
		this.cols = data[0].length;

		for (int r = 0; r < rows; r++)
		{
			if (data[r].length != cols)
			{
				throw new IllegalArgumentException("All rows must have the same length.");
			}
		}

		this.data = data;
	}

	/**
	 * Make a deep copy of a matrix
	 *
	 * @return
	 */
	public Matrix copy()
	{
		// The new matrix has its own arrays, so later writes to either matrix are not shared.
		final Matrix X = new Matrix(rows, cols);
		final double[][] c = X.getData();
		for (int r = 0; r < rows; r++)
		{
			for (int cl = 0; cl < cols; cl++)
			{
				c[r][cl] = data[r][cl];
			}
		}

		return X;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * Access the internal two-dimensional array.
	 *
	 * @return Pointer to the two-dimensional array of matrix elements.
	 */
	public double[][] getData()
	{
		// Returns the live array, so writes change this matrix.
		return data;
	}

	/**
	 * Access a two-dimensional copy of internal array.
	 *
	 * @return 2D array of matrix elements.
	 */
	public double[][] getDataCopy()
	{
		final double[][] ret = new double[rows][cols];
		for (int r = 0; r < rows; r++)
		{
			for (int cl = 0; cl < cols; cl++)
			{
				ret[r][cl] = data[r][cl];
			}
		}

		return ret;
	}

	/**
	 * Get row dimension.
	 *
	 * @return
	 */
	public int getRowCount()
	{
		return rows;
	}

	/**
	 * Get column dimension.
	 *
	 * @return
	 */
	public int getColumnCount()
	{
		return cols;
	}
}
