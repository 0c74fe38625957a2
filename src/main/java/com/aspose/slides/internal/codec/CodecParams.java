/*
 * Abstract bundle of integer coding parameters with plain getters and setters, plus four per-value
 * operations that each subclass defines; FixedParams, for one, derives its widths from a
 * precision.
 */
package com.aspose.slides.internal.codec;

public abstract class CodecParams
{
	private int widthBits;
	public final int getWidthBits()
	{
		return widthBits;
	}
	public final void setWidthBits(int value)
	{
		widthBits = value;
	}
	
	private int heightBits;
	public final int getHeightBits()
	{
		return heightBits;
	}
	public final void setHeightBits(int value)
	{
		heightBits = value;
	}
	
	private int levelA;
	public final int getLevelA()
	{
		return levelA;
	}
	public final void setLevelA(int value)
	{
		levelA = value;
	}
	
	private int levelB;
	public final int getLevelB()
	{
		return levelB;
	}
	public final void setLevelB(int value)
	{
		levelB = value;
	}
	
	private int precision;
	public final int getPrecision()
	{
		return precision;
	}
	public final void setPrecision(int value)
	{
		precision = value;
	}
	
	private int shiftA;
	public final int getShiftA()
	{
		return shiftA;
	}
	public final void setShiftA(int value)
	{
		shiftA = value;
	}
	
	private int shiftB;
	public final int getShiftB()
	{
		return shiftB;
	}
	public final void setShiftB(int value)
	{
		shiftB = value;
	}
	
	public abstract int sampleShift(int xShift);
	
	public abstract boolean sameValue(int x, int y);
	
	public abstract int maskValue(int x, int y);
	
	public abstract int clampValue(int x);

	/**
	 * Finds the smallest l with 2^l >= x by counting up: 5 gives 3, 8 gives 3, and any x <= 1
	 * gives 0.
	 */
	protected static int log2Ceil(int x)
	{
		int l = 0;
		while (x > 1 << l)
		{
			l++;
		}

		return l;
	}

}
