package com.aspose.slides.internal.dct;

/**
 * The two-dimensional forward discrete cosine transform of an 8x8 block, as JPEG defines it:
 * F(u,v) = 1/4 C(u) C(v) sum over x,y of f(x,y) cos((2x+1)u pi/16) cos((2y+1)v pi/16), with C(0) =
 * 1/sqrt(2) and C(k) = 1 otherwise. Blocks are stored row by row, index = y * 8 + x.
 */
public class ForwardDct
{
	private static final double[][] COS = new double[8][8];

	static
	{
		for (int k = 0; k < 8; k++)
		{
			double c = k == 0 ? Math.sqrt(0.5) : 1.0;
			for (int n = 0; n < 8; n++)
				COS[k][n] = c * Math.cos((2 * n + 1) * k * Math.PI / 16);
		}
	}

	/**
	 * Returns the 64 coefficients of the block, the DC term first; the block is left unchanged.
	 */
	public double[] forward(short[] block)
	{
		// Rows first, then columns; each pass applies half of the 1/4 factor.
		double[] rows = new double[64];
		for (int y = 0; y < 8; y++)
		{
			for (int u = 0; u < 8; u++)
			{
				double sum = 0;
				for (int x = 0; x < 8; x++)
					sum += block[y * 8 + x] * COS[u][x];
				rows[y * 8 + u] = sum / 2;
			}
		}
		double[] result = new double[64];
		for (int u = 0; u < 8; u++)
		{
			for (int v = 0; v < 8; v++)
			{
				double sum = 0;
				for (int y = 0; y < 8; y++)
					sum += rows[y * 8 + u] * COS[v][y];
				result[v * 8 + u] = sum / 2;
			}
		}
		return result;
	}
}
