package com.aspose.slides.internal.table;

/**
 * Base of the builders that turn the rows and cells of a table's parts into the cell grid. The
 * table's nodes report to it as they are read: a part starts (beginRow), a table-row starts
 * (setCurrentRow), each cell (addCell), a table-row ends (finishCell), a row of cells given
 * without table-row ends (endRow), and the table ends (end, then release).
 */
public abstract class ShapeCollection
{
	/** The table the grid is built for. */
	protected final Table source;

	protected ShapeCollection(Table source)
	{
		this.source = source;
	}

	/** Places a table-cell in the row being built. */
	public abstract void addCell(MarkerBlock marker);

	/** A table-row starts; its cells follow. */
	public abstract void setCurrentRow(TableRow row);

	/** The table-row set by setCurrentRow ends. */
	public abstract void finishCell();

	/** A row of cells given directly in the part (without table-row) ends. */
	public abstract void endRow(RowSource layout);

	/** A table part (header, footer or body) starts. */
	public abstract void beginRow(RowSource layout);

	/** The table ends: every row has been given. */
	public abstract void end();

	/** Frees what the builder keeps once the table is finished. */
	public abstract void release();
}
