/*
 * Holds a two-ended reference whose endpoints may be cells, whole rows or whole columns, and
 * answers the Reference queries by combining what the endpoints report. Resolving against a cell
 * rebuilds the range from the resolved endpoints, and toRange hands the range to a visitor such as
 * CellRangeFactory, which splits it by endpoint kind. A1 formatting, the one-dimensional test and
 * resolve each check whether both endpoints are of the same kind. Mixed pairs are rejected with an
 * exception or treated as not matching.
 */
package com.aspose.slides;

class CellRangeReference implements Reference
{
	/**
	 * Set only by its initializer, so getSheetName returns null here; sheet names are read from
	 * the endpoints themselves.
	 */
	private String sheetName =  null;
	@Override
	public final String getSheetName()
	{
		return sheetName;
	}

    private final Reference first;
    public final Reference getFirst() {
		return first;
	}
    private final Reference last;
    public final Reference getLast() {
		return last;
	}
    
	@Override
	public final boolean isAbsolute()
	{
		// One relative endpoint makes the whole range relative.
		return getFirst().isAbsolute() && getLast().isAbsolute();
	}

	public CellRangeReference(Reference first, Reference last)
	{
		this.first = first;
		this.last = last;
	}

	@Override
	public final Reference resolveAgainst(CellReference currentCell)
	{
		// Each endpoint is resolved on its own, and the new range again has no sheet name of its
		// own.
		return new CellRangeReference(getFirst().resolveAgainst(currentCell), getLast().resolveAgainst(currentCell));
	}

	@Override
	public final CellReference resolve(CellReference cell)
	{
		// A range lying in a single column or row meets the cell's row or column in at most one cell.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getFirst(),CellReference.class) && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getLast(), CellReference.class))
		{
			CellReference p1 = (CellReference)getFirst();
			CellReference p2 = (CellReference)getLast();

			int c1 = p1.getColumn().getColumn();
			int r1 = p1.getRow().getRow();
			int c2 = p2.getColumn().getColumn();
			int r2 = p2.getRow().getRow();

			// Endpoints may come in either order, so min and max bound the span. Example: column 3
			// from row 2 to row 5; a cell on row 4 resolves to column 3, row 4, while a cell on
			// row 7 gives null. A single-cell range takes this column branch.
			if (c1 == c2)
			{
				int x1 = com.aspose.slides.ms.System.SystemMath.min(r1, r2);
				int x2 = com.aspose.slides.ms.System.SystemMath.max(r1, r2);

				int y = cell.getRow().getRow();
				if (y >= x1 && y <= x2)
				{
					return new CellReference(c1, y, getSheetName());
				}
			}
			else if (r1 == r2)
			{
				// Same idea along a row: the cell's column is kept and the row comes from the
				// range.
				int x1 = com.aspose.slides.ms.System.SystemMath.min(c1, c2);
				int x2 = com.aspose.slides.ms.System.SystemMath.max(c1, c2);

				int y = cell.getColumn().getColumn();
				if (y >= x1 && y <= x2)
				{
					return new CellReference(y, r1, getSheetName());
				}
			}
		}

		// Reached for ranges spanning several rows and columns, for cells outside the span, and
		// for endpoints that are not both cells.
		return null;
	}

	@Override
	public final String toA1String(CellReference currentCell)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getFirst(), CellReference.class) && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getLast(), CellReference.class))
		{
			return formatCellRange((CellReference)getFirst(), (CellReference)getLast(), currentCell);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getFirst(), RowReference.class) && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getLast(), RowReference.class))
		{
			return formatRowRange((RowReference)getFirst(), (RowReference)getLast(), currentCell);
		}
		else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getFirst(), ColumnReference.class) && com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getLast(), ColumnReference.class))
		{
			return formatColumnRange((ColumnReference)getFirst(), (ColumnReference)getLast(), currentCell);
		}
		else
		{
			// Mixed endpoint kinds have no A1 form; the exception carries the toString text of the
			// range.
			throw new CellInvalidReferenceException("The cell range reference is not supported for A1-style." , toString());
		}
	}

	@Override
	public final CalcExpression toRange(RangeVisitor visitor)
	{
		// Double dispatch: the visitor decides which expression this range becomes.
		return visitor.fromRange(this);
	}

	@Override
	public final boolean isOneDimensional()
	{
		// Cells on one row or one column; whole rows or columns only when they are the same one.
		if (getFirst() instanceof CellReference && getLast() instanceof CellReference)
		{
			CellReference p1 = (CellReference)getFirst();
			CellReference p2 = (CellReference)getLast();
			// Two cells in the same column or the same row are enough, so a single-cell range also
			// counts.
			return p1.getColumn().getIndex() == p2.getColumn().getIndex() || p1.getRow().getIndex() == p2.getRow().getIndex();
		}
		if (getFirst() instanceof RowReference && getLast() instanceof RowReference)
		{
			return ((RowReference)getFirst()).getIndex() == ((RowReference)getLast()).getIndex();
		}
		if (getFirst() instanceof ColumnReference && getLast() instanceof ColumnReference)
		{
			return ((ColumnReference)getFirst()).getIndex() == ((ColumnReference)getLast()).getIndex();
		}
		return false;
	}

	@Override
	public String toString()
	{
		// Joins the endpoints' own toString forms with a colon; this text is also the detail in
		// the A1 formatting exception.
		return com.aspose.slides.ms.System.StringHelper.format("{0}:{1}", getFirst(), getLast());
	}

	private String formatCellRange(CellReference first, CellReference last, CellReference currentCell)
	{
		return com.aspose.slides.ms.System.StringHelper.concat4(first.toA1String(currentCell), ":", last.toA1String(currentCell));
	}

	private String formatRowRange(RowReference first, RowReference last, CellReference currentCell)
	{
		// An absolute row prints as "$" plus the stored number, so row 3 gives $3; a relative row
		// is printed after being shifted by a coordinate of currentCell.
		String r1 = first.isAbsolute() ? com.aspose.slides.ms.System.StringHelper.concat4("$", com.aspose.slides.ms.System.Int32Helper.toString(first.getRow())) : com.aspose.slides.ms.System.Int32Helper.toString(first.getRow() + currentCell.getColumn().getColumn());
		String r2 = last.isAbsolute() ? com.aspose.slides.ms.System.StringHelper.concat4("$", com.aspose.slides.ms.System.Int32Helper.toString(last.getRow()))  : com.aspose.slides.ms.System.Int32Helper.toString(last.getRow() + currentCell.getColumn().getColumn());

		return com.aspose.slides.ms.System.StringHelper.concat4(r1, ":", r2);
	}

	private String formatColumnRange(ColumnReference first, ColumnReference last, CellReference currentCell)
	{
		// Columns follow the same scheme: an absolute one gets "$" before the name from
		// CellReferenceParser.indexToColumnName, and a relative one is named after being shifted
		// by a coordinate of currentCell.
		String c1 = first.isAbsolute() ? com.aspose.slides.ms.System.StringHelper.concat4("$", CellReferenceParser.indexToColumnName(first.getColumn())) : CellReferenceParser.indexToColumnName(first.getColumn() + currentCell.getRow().getRow());
		String c2 = last.isAbsolute() ? com.aspose.slides.ms.System.StringHelper.concat4("$", CellReferenceParser.indexToColumnName(last.getColumn())) : CellReferenceParser.indexToColumnName(last.getColumn() + currentCell.getRow().getRow());

		return com.aspose.slides.ms.System.StringHelper.concat4(c1, ":", c2);
	}
}
