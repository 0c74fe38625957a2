package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;

/**
 * The policy of a table in the separate border model: every cell keeps its own borders, so there
 * is nothing to resolve between neighbouring cells, rows or parts and every step leaves the rows
 * as they are.
 */
public class FlatChildList implements ChildListPolicy
{
	public final void addRows(List<GridCell> children, RowSource rows)
	{
		// Separate borders: the cells' own borders stand as given.
	}

	public final void process(TablePart parent)
	{
		// Separate borders: a new part brings no borders to carry over.
	}

	public final void finish()
	{
		// Separate borders: nothing was collected during the part.
	}

	public final void release()
	{
		// Separate borders: nothing is held across parts.
	}
}
