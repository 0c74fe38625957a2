package com.aspose.slides.internal.dct;

import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.QuantTable;

/**
 * Dequantizes an 8x8 block of DCT coefficients (natural order, row by row), applies the inverse
 * transform f(x,y) = 1/4 sum over u,v of C(u) C(v) F(u,v) cos((2x+1)u pi/16) cos((2y+1)v pi/16),
 * with C(0) = 1/sqrt(2) and C(k) = 1 otherwise, and writes the level-shifted samples into a
 * component plane. Samples are limited through the decoder's range table: entry
 * tableOffset + center + v holds the sample for the unshifted value v, 0 below the range and the
 * maximum above it.
 */
public class IdctProcessor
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

	private final JpegFrame frame;

	public IdctProcessor(JpegFrame frame)
	{
		this.frame = frame;
	}

	/**
	 * Writes an 8-bit block: one byte per sample at output[(row + y) * stride + column + x].
	 *
	 * @param coefficients the 64 quantized coefficients
	 * @param quantTableId the id of the quantization table of the block's component
	 * @param output the component plane
	 * @param row the first plane row of the block
	 * @param column the first plane column of the block
	 * @param stride the plane row length in samples
	 * @param rangeTable the 8-bit range table
	 * @param tableOffset the index of sample value 0 in rangeTable
	 * @param workspace 64 ints for the dequantized coefficients
	 */
	public void writeBlock8(short[] coefficients, int quantTableId, byte[] output, int row, int column, int stride,
			byte[] rangeTable, int tableOffset, int[] workspace)
	{
		double[] samples = inverse(coefficients, quantTableId, workspace);
		for (int y = 0; y < 8; y++)
		{
			int line = (row + y) * stride + column;
			for (int x = 0; x < 8; x++)
			{
				int index = limitIndex(samples[y * 8 + x], 128, 511, tableOffset, rangeTable.length);
				output[line + x] = rangeTable[index];
			}
		}
	}

	/**
	 * Writes a 12-bit block: two bytes per sample, low byte first, at
	 * output[2 * ((row + y) * stride + column + x)].
	 */
	public void writeBlock12(short[] coefficients, int quantTableId, byte[] output, int row, int column, int stride,
			short[] rangeTable, int tableOffset, int[] workspace)
	{
		double[] samples = inverse(coefficients, quantTableId, workspace);
		for (int y = 0; y < 8; y++)
		{
			int line = (row + y) * stride + column;
			for (int x = 0; x < 8; x++)
			{
				int index = limitIndex(samples[y * 8 + x], 2048, 8191, tableOffset, rangeTable.length);
				short value = rangeTable[index];
				int at = 2 * (line + x);
				output[at] = (byte) value;
				output[at + 1] = (byte) (value >> 8);
			}
		}
	}

	/**
	 * The range table index for a transformed value; values past the saturated part are held at
	 * its end.
	 */
	private static int limitIndex(double value, int center, int maxValue, int tableOffset, int tableLength)
	{
		long v = Math.round(value);
		if (v > maxValue)
			v = maxValue;
		long index = tableOffset + center + v;
		if (index < 0)
			return 0;
		if (index >= tableLength)
			return tableLength - 1;
		return (int) index;
	}

	private double[] inverse(short[] coefficients, int quantTableId, int[] workspace)
	{
		int[] quant = findQuantValues(quantTableId);
		for (int i = 0; i < 64; i++)
			workspace[i] = coefficients[i] * (quant != null ? quant[i] : 1);

		// Columns first (over v for each u), then rows; each pass applies half of the 1/4 factor.
		double[] columns = new double[64];
		for (int u = 0; u < 8; u++)
		{
			for (int y = 0; y < 8; y++)
			{
				double sum = 0;
				for (int v = 0; v < 8; v++)
					sum += COS[v][y] * workspace[v * 8 + u];
				columns[y * 8 + u] = sum / 2;
			}
		}
		double[] samples = new double[64];
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				double sum = 0;
				for (int u = 0; u < 8; u++)
					sum += COS[u][x] * columns[y * 8 + u];
				samples[y * 8 + x] = sum / 2;
			}
		}
		return samples;
	}

	/**
	 * The table of the frame with the given id, at 8-bit or 16-bit precision; null when the frame
	 * has none, and the coefficients are then taken as already dequantized.
	 */
	private int[] findQuantValues(int quantTableId)
	{
		for (int key : new int[] { quantTableId & 0x0F, 0x10 | (quantTableId & 0x0F) })
		{
			if (frame.getQuantTableMap().containsKey(key))
			{
				QuantTable table = frame.getQuantTableMap().get_Item(key);
				return table.quantValues;
			}
		}
		return null;
	}
}
