/*
 * Collects sample statistics per block. addValues creates the BlockStatistics at a given index on
 * first use and feeds it one value per pixel, and getBlock hands those statistics back. Current
 * and Offset are plain values that callers set and read alongside the blocks.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.System.StringHelper;

class ComponentBlocks
{
	private final int blockCount;
	
	private final BlockStatistics[] ivBlocks;
	private int ivCurrent;

	/** 
	 Number of blocks the statistics were gathered for
	*/
	public final int getCurrent()
	{
		return ivCurrent;
	}
	public final void setCurrent(int value)
	{
		ivCurrent = value;
	}
	private int ivOffset;

	/** 
	 Divisor applied to the distortion values
	*/
	public final int getOffset()
	{
		return ivOffset;
	}
	public final void setOffset(int value)
	{
		ivOffset = value;
	}
	private int ivPixelCount;

	/** 
	 Pixel space of block
	*/
	public final int getPixelCount()
	{
		return ivPixelCount;
	}
	private void setPixelCount(int value)
	{
		ivPixelCount = value;
	}
	/**
	 * Every slot of the block array starts as null and is filled only by addValues, so getBlock
	 * returns null for an index that was never fed.
	 */
	public ComponentBlocks(int pixelCount, int blocks)
	{
		ivBlocks = new BlockStatistics[blocks];
		setPixelCount(pixelCount);
		blockCount = blocks;
	}
	
	public final BlockStatistics getBlock(int block)
	{
		if (block >= ivBlocks.length)
		{
			throw new IndexOutOfRangeException(StringHelper.format("Component index {0} exceeeds range", block));
		}
		return ivBlocks[block];
	}
	
	public final void addValues(int index, double[] values)
	{
		if (ivBlocks[index] == null)
		{
			ivBlocks[index] = new BlockStatistics(getPixelCount(), index);
		}
		// values must hold at least getPixelCount entries, and each entry goes to the histogram of
		// the pixel at the same position.
		for (int pixel = 0; pixel < getPixelCount(); pixel++)
		{
			ivBlocks[index].addValue(values[pixel], pixel);
		}
	}
}
