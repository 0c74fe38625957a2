/*
 * Converts between pixel-interleaved bytes and per-sample planes padded to block size. unpackBits
 * copies a region one sample at a time, pads it by edge replication to bw by bh and may reduce the
 * bit depth. It then shrinks each plane through averageBlocks by that sample's getInputA() and
 * getInputB() factors. upscaleRows goes the other way and replicates each reduced value back over
 * a block rectangle.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.common.BitMath;

public class ImagePixelConverter
{

	public static byte[][] unpackBits(byte[] data, int offset,
			CodecParams2 param, IntRectangle region)
	{
		int nsamp = param.getOffset();
		int bw = BitMath.roundUp(region.getWidth(), param.getBias() & 0xff);
		int bh = BitMath.roundUp(region.getHeight(), param.getScale() & 0xff);
		byte[] temp = new byte[bw * bh];
		byte[][] ret = new byte[nsamp][];
		// Each pixel holds nsamp bytes and each source row holds getAlpha() pixels; gap skips the
		// part of a source row outside the region.
		int src = offset + (region.getTop() * param.getAlpha() + region.getLeft()) * nsamp;
		int bits = 0;
		int gap = (param.getAlpha() - region.getWidth()) * nsamp;
		// Every later sample restarts at the region's first byte plus its own index.
		for (int samp = 0; samp < nsamp; samp++, src = offset + (region.getTop()
				* param.getAlpha() + region.getLeft()) * nsamp + samp)
		{
			for (int y = 0, dst = 0; y < region.getHeight(); y++)
			{
				for (int x = 0; x < region.getWidth(); x++)
				{
					temp[dst++] = data[src];
					src += nsamp;
				}
				byte edge = temp[dst - 1];

				// pad the row up to the block width with its last sample
				for (int x = region.getWidth(); x < bw; x++)
				{
					temp[dst++] = edge;
				}
				src += gap;
			}

			// pad the block height by repeating the last row
			for (int y = region.getHeight(), dst = (region.getHeight() - 1)
					* bw + bw, src2 = (region.getHeight() - 1) * bw; y < bh; y++)
			{
				System.arraycopy(temp, src2, temp, dst, bw);
				dst += bw;
			}
			// Below 8 bits, flag 0 keeps the high bits and flag 1 keeps the low bits; e.g. depth 4
			// turns 0xAB into 0x0A or 0x0B. Any other flag throws.
			if (param.getGamma() < 8)
			{
				switch (param.getFlags())
				{
				case 0:
					bits = 8 - param.getGamma();
					for (int i = 0; i < temp.length; i++)
					{
						temp[i] = (byte) ((temp[i] & 0xff) >> bits);
					}
					break;
				case 1:
					bits = (1 << param.getGamma()) - 1;
					for (int i = 0; i < temp.length; i++)
					{
						temp[i] = (byte) (temp[i] & 0xff & bits);
					}

					break;
				default:
					throw new ArgumentOutOfRangeException();
				}
			}
			// temp is reused for every sample, which is why averageBlocks returns a copy even when
			// no averaging is needed.
			ret[samp] = averageBlocks(temp, bw, bh, samp, param);
		}
		return ret;
	}

	public static byte[][] upscaleRows(byte[][] globalSamps,
			CodecParams2 param, IntRectangle blockRect)
	{
		byte[][] ret = new byte[param.getOffset()][];
		for (int samp = 0; samp < param.getOffset(); samp++)
		{
			byte[] blockSamps = new byte[blockRect.getWidth()
					* blockRect.getHeight()];
			// Each reduced value spans horzRep by vertRep pixels, and src is the reduced row
			// length. E.g. width 5, getBias() 2 and factor 1 give 3, so x = 4 reads column 2.
			int horzRep = (param.getBias() & 0xff) / (param.getInputA()[samp] & 0xff);
			int vertRep = (param.getScale() & 0xff) / (param.getInputB()[samp] & 0xff);
			int src = BitMath.ceilDiv(blockRect.getWidth() * (param.getInputA()[samp] & 0xff),
					param.getBias() & 0xff);
			for (int y = 0; y < blockRect.getHeight(); y++)
			{
				int dst = y * blockRect.getWidth();
				int row = y / vertRep * src;
				for (int x = 0; x < blockRect.getWidth(); x++)
				{
					blockSamps[dst + x] = globalSamps[samp][row + x / horzRep];
				}
			}
			ret[samp] = blockSamps;
		}
		return ret;
	}

	/**
	 * When both factors equal getBias() and getScale(), the plane is copied unchanged. Otherwise
	 * each output value is the truncated mean of a horzRep by vertRep window, bounded by
	 * getOutputA() and getOutputB(); e.g. 10, 11, 12, 13 give 46 / 4 = 11.
	 */
	private static byte[] averageBlocks(byte[] blockSamps, int blockWidth,
			int blockHeight, int samp, CodecParams2 param)
	{
		byte[] ret;
		if (param.getInputA()[samp] == param.getBias()
				&& param.getInputB()[samp] == param.getScale())
		{
			ret = new byte[blockSamps.length];
			System.arraycopy(blockSamps, 0, ret, 0, blockSamps.length);
		}
		else
		{
			ret = new byte[blockWidth
					* (param.getInputA()[samp] & 0xff) / (param.getBias() & 0xff)
					* (blockHeight * (param.getInputB()[samp] & 0xff) / (param.getScale() & 0xff))];
			int horzRep = (param.getBias() & 0xff) / (param.getInputA()[samp] & 0xff);
			int vertRep = (param.getScale() & 0xff) / (param.getInputB()[samp] & 0xff);
			int repCount = horzRep * vertRep;
			for (int y = 0, dst = 0; y < param.getOutputB()[samp]; y++)
			{
				int src2 = y * vertRep * blockWidth;
				for (int x = 0; x < param.getOutputA()[samp]; x++)
				{
					int total = 0;
					int src = src2 + x * horzRep;
					for (int j = 0; j < vertRep; j++)
					{
						for (int i = 0; i < horzRep; i++)
						{
							total += blockSamps[src + i] & 0xff;
						}
						src += blockWidth;
					}
					int mean = total / repCount;
					ret[dst++] = (byte) mean;
				}
			}
		}
		return ret;
	}
}
