package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.internal.table.TablePart;

/**
 * The position of one step of the table stepper: the cell runs that the step lays out, the row it
 * ends in and, when the step continues into the next row, that row. Flags mark the first and the
 * last step of a row group.
 */
public class SegmentItem extends Vector3
{
	/** Flag masks for setFlag and hasFlag. */
	public static final int FLAG_START = 1;
	public static final int FLAG_END = 2;

	private final List runs;
	private final CellRow row;
	private CellRow nextRow;
	private int flags;

	public SegmentItem(LineLayout owner, List runs, CellRow row)
	{
		super(owner);
		this.runs = runs;
		this.row = row;
	}

	/** The row the step ends in. */
	public final CellRow getRow()
	{
		return row;
	}

	/** The cell parts (BorderEntry.Run) the step lays out. */
	public final List getRuns()
	{
		return runs;
	}

	/** The row the step continues into; null when the step ends with its row. */
	public final CellRow getNextRow()
	{
		return nextRow;
	}

	/** The row the step continues into; null when the step ends with its row. */
	public final void setNextRow(CellRow value)
	{
		nextRow = value;
	}

	/** The table part of the step's row; consecutive steps of one part are written as a group. */
	public final TablePart getRunBorder()
	{
		return row.getRunBorder();
	}

	public final boolean hasFlag(int flag)
	{
		return (flags & flag) != 0;
	}

	public final void setFlag(int flag, boolean value)
	{
		if (value)
			flags |= flag;
		else
			flags &= ~flag;
	}
}
