package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;

/**
 * Receives the rows of a table as the table builder finishes them, part by part, so the borders
 * of the cells can be settled: process at the start of each table part, addRows for each finished
 * row, finish at the end of the part and release at the end of the table.
 */
public interface ChildListPolicy
{
	void addRows(List<GridCell> children, RowSource rows);

	void process(TablePart parent);

	void finish();

	void release();
}
