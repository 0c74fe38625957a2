/*
 * Tracks a two-state mode, an array of run lengths and the index of the current run. usePositive
 * only chooses the order of the two IndexedColors codes and of the two secondary values.
 * Subclasses add to runs[position] and call advance to start the next run in the other mode.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.io3.IndexedColors;

 public class ModeTracker
{
	protected final int[] primaryValues;
	private final int[] secondaryValues;
	protected int mode;
	protected int[] runs;
	protected int position;


	public ModeTracker(int maxColor, boolean usePositive)
	{
		if (usePositive)
		{
			primaryValues = new int[]
			{ IndexedColors.getFirstCode(), IndexedColors.getSecondCode() };
			secondaryValues = new int[]
			{ 25500, 0 };
		}
		else
		{
			primaryValues = new int[]
			{ IndexedColors.getSecondCode(), IndexedColors.getFirstCode() };
			secondaryValues = new int[]
			{ 0, 25500 };
		}

		runs = new int[maxColor + 1];
	}

	public final int getSecondaryValue()
	{
		return secondaryValues[mode];
	}

	/**
	 * Reports the mode that would come next without changing any state: 0 gives 1 and 1 gives 0.
	 */
	public final int nextMode()
	{
		int m = mode + 1;
		return (m > 1) ? 0 : m;
	}

	public final int getMode()
	{
		return mode;
	}

	/**
	 * The current color, 0 or 1, as getMode.
	 */
	public final int getColor()
	{
		return mode;
	}

	/**
	 * The run lengths, as getRunArray.
	 */
	public final int[] getChanges()
	{
		return runs;
	}

	/**
	 * Ends the current run and switches color, as advance.
	 */
	public final void advanceRun()
	{
		advance();
	}

	public final int[] getRunArray()
	{
		return runs;
	}

	public final void resetMode()
	{
		mode = 0;
	}

	/**
	 * Each call moves to the next run slot and flips the mode; resetMode clears only the mode and
	 * leaves position as it is.
	 */
	public final void advance()
	{
		position++;
		mode++;
		if (mode == 2)
			mode = 0;
	}
}
