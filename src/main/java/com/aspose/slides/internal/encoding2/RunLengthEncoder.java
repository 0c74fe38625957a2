/*
 * Extends ModeTracker to record the runs of the current row and to write pixel values into a
 * caller's int buffer for the part of the row inside the bounds. advanceBy adds a run in the
 * current mode, emitRun closes the row up to limit and pads whole rows with a fill value, and
 * nextRow starts a fresh row. encode attaches an output buffer and replays the runs already
 * recorded for the current row from the clip's left edge. The values written come from
 * primaryValues, chosen by mode.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.ms.System.SystemMath;

 public class RunLengthEncoder extends ModeTracker
{
	private final int columns;
	private final int minRun;
	private final int maxValue;
	private final int limit;
	private IntRectangle cursor = new IntRectangle();
	private int row;
	private int column;
	private int[] output;
	private int outputIndex;
	private int fillValue;
	private int targetRow;
	
	public RunLengthEncoder(IntRectangle bounds, int maxColor, int configuration, boolean usePositive)
	{
		super(maxColor, usePositive);

		limit = maxColor;
		columns = bounds.getTop();
		minRun = bounds.getLeft();
		maxValue = bounds.getRight();
		row = configuration;
		fillValue = primaryValues[0];
	}

	public final boolean atRowStart()
	{
		return column == 0;
	}

	public final boolean reachedLimit()
	{
		return column >= limit;
	}

	public final boolean hasOutputSpace()
	{
		return outputIndex < output.length;
	}

	public final int getRow()
	{
		return row;
	}

	public final void encode(int[] targetBuffer, IntRectangle drawingBounds)
	{
		output = targetBuffer;
		drawingBounds.copyTo(cursor);
		outputIndex = 0;
		fillToRow();
		// Replays only when the encoder is on the clip's top row and already past its left edge;
		// otherwise the method returns without replaying anything.
		if ((row != drawingBounds.getTop()) || (column <= drawingBounds.getLeft()))
			return;
		int clipStart = drawingBounds.getLeft();
		int currentMode = 0;
		int cumulative = 0;
		int remaining = output.length - outputIndex;
		int runsProcessed = 0;
		// Example: with runs [3, 2], clip left 1, column 5 and room to spare, the first run writes
		// two values of primaryValues[0] and the second writes two of primaryValues[1]. The loop
		// then ends because the summed lengths reach 5. A zero-length run still flips the mode.
		for (int i = 0; i < runs.length; i++)
		{
			int length = runs[i];
			int pos = cumulative + length;
			if ((length > 0) && (pos > clipStart))
			{
				int count = SystemMath.min(pos - clipStart, remaining);
				int value = primaryValues[currentMode];
				for (int j = 0; j < count; j++)
					output[(outputIndex++)] = value;
				remaining -= count;
				if (remaining <= 0)
					return;
				clipStart = pos;
			}
			currentMode++;
			if (currentMode == 2)
				currentMode = 0;
			cumulative = pos;
			runsProcessed += length;
			if (runsProcessed == column)
				return;
		}
	}

	public final void nextRow()
	{
		row += 1;
		column = 0;
		mode = 0;
		runs = new int[runs.length];
		position = 0;
	}

	/**
	 * Tops up the current run to limit, then records the fill value and target row and pads the
	 * output up to that row.
	 */
	public final void emitRun(int targetRow, int fillValue)
	{
		runs[position] += limit - column;
		this.fillValue = fillValue;
		this.targetRow = targetRow;
		fillToRow();
	}

	public final void advanceBy(int shift)
	{
		// The run grows by at most the room left before limit, but column advances by the full
		// shift.
		runs[position] += SystemMath.min(shift, limit - column);
		if (shift > 0)
		{
			if (row >= columns)
			{
				// width is the overlap of [column, column + shift) with [minRun, maxValue), so
				// column 2, shift 5, minRun 4 and maxValue 6 give 2 values. Nothing is written
				// while row is below columns.
				int width = SystemMath.min(shift + column, maxValue) - SystemMath.max(column, minRun);
				int count = SystemMath.min(output.length - outputIndex, width);
				if (count > 0)
				{
					int value = primaryValues[mode];
					for (int i = outputIndex; i < outputIndex + count; i++)
						output[i] = value;
					outputIndex += count;
				}
			}
			column += shift;
		}
	}

	// Fills the output with the fill value until the target row is reached.
	private void fillToRow()
	{
		// Pads (targetRow - cursor top) rows of maxValue - minRun values, minus those already
		// written, then derives row and column from outputIndex. Example: with the cursor at 0,0,
		// row width 4, targetRow 2 and an empty output of length 100, 8 values are written, which
		// gives row 2 and column 0.
		if (row < targetRow)
		{
			int currentRowTop = cursor.getTop();
			int rowWidth = maxValue - minRun;
			int rowsNeeded = targetRow - currentRowTop;
			int totalWidth = rowsNeeded * rowWidth;
			int remaining = totalWidth - outputIndex;
			int available = output.length - outputIndex;
			int count = SystemMath.min(remaining, available);
			for (int i = 0; i < count; i++)
				output[(outputIndex++)] = fillValue;

			row = (currentRowTop + outputIndex / rowWidth);
			column = (cursor.getLeft() + outputIndex % rowWidth);
			// Landing exactly on the start of targetRow is recorded as the end of the row before,
			// with column at limit, and the fill value goes back to primaryValues[0].
			if ((column == cursor.getLeft()) && (targetRow == row))
			{
				row -= 1;
				column = limit;
				fillValue = primaryValues[0];
			}
		}
	}

}
