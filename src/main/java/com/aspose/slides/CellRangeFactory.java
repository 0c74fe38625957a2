/*
 * Turns parsed references into CellRange expressions, acting as the RangeVisitor that a
 * reference's toRange call dispatches to. Single-cell, whole-row and whole-column references map
 * directly. A two-ended range is split by the kinds of its endpoints and handed to a matching
 * private builder. Every path first picks a sheet context with contextFor: references naming
 * another sheet are evaluated against that sheet's context from the workbook, while unnamed or
 * same-named ones use the context given to the constructor.
 */
package com.aspose.slides;

class CellRangeFactory implements RangeVisitor
{
	private CellContext cellContext;

	public CellRangeFactory(CellContext currentCell)
	{
		cellContext = currentCell;
	}

	@Override
	public final CalcExpression fromCellReference(CellReference cell)
	{
		CellContext context = contextFor(cell);
		// A lone cell becomes a one-cell range, with the same column and row passed for both
		// corners.
		return new CellRange(context, cell.getColumn().getColumn(), cell.getRow().getRow(),
			cell.getColumn().getColumn(), cell.getRow().getRow());
	}
	
	@Override
	public final CalcExpression fromRowReference(RowReference row)
	{
		CellContext context = contextFor(row);
		// 1 and Integer.MAX_VALUE fill the bounds the reference leaves open, so every index on
		// that axis is covered.
		return new CellRange(context, row.getRow(), 1, row.getRow(), Integer.MAX_VALUE);
	}
	
	@Override
	public final CalcExpression fromColumnReference(ColumnReference column)
	{
		CellContext context = contextFor(column);
		return new CellRange(context, 1, column.getColumn(), Integer.MAX_VALUE, column.getColumn());
	}

	@Override
	public final CalcExpression fromRange(CellRangeReference range)
	{
		// Both endpoints must be of the same kind; a mixed pair, such as a cell with a row, fails
		// every test and yields null.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getFirst(),CellReference.class) &&
			com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getLast(), CellReference.class))
		{
			return fromCellRange((CellReference)range.getFirst(), (CellReference)range.getLast());
		}

		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getFirst(),RowReference.class) &&
			com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getLast(), RowReference.class))
		{
			return fromRowRange((RowReference)range.getFirst(), (RowReference)range.getLast());
		}

		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getFirst(),ColumnReference.class) &&
			com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(range.getLast(),ColumnReference.class))
		{
			return fromColumnRange((ColumnReference)range.getFirst(), (ColumnReference)range.getLast());
		}

		return null;
	}

	private CalcExpression fromCellRange(CellReference first, CellReference last)
	{
		// A sheet name on the first endpoint must match the last one's exactly (ordinal,
		// case-sensitive), or the range yields null; when the first endpoint has no sheet name,
		// the last one is not checked.
		if (first.getSheetName() != null &&
			!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(first.getSheetName(), last.getSheetName()))
		{
			return null;
		}

		CellContext context = contextFor(first);
		return new CellRange(context, first.getColumn().getColumn(), first.getRow().getRow(),
			last.getColumn().getColumn(), last.getRow().getRow());
	}

	private CalcExpression fromRowRange(RowReference first, RowReference last)
	{
		if (first.getSheetName() != null && !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(first.getSheetName(), last.getSheetName()))
		{
			return null;
		}

		CellContext context = contextFor(first);
		return new CellRange(context, first.getRow(), 1, last.getRow(), Integer.MAX_VALUE);
	}

	private CalcExpression fromColumnRange(ColumnReference first, ColumnReference last)
	{
		if (first.getSheetName() != null && !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(first.getSheetName(), last.getSheetName()))
		{
			return null;
		}

		CellContext context = contextFor(first);
		return new CellRange(context, 1, first.getColumn(), Integer.MAX_VALUE, last.getColumn());
	}

	private CellContext contextFor(Reference reference)
	{
		CellContext context = cellContext;
		// An unnamed reference, or one naming the current sheet with the same case, keeps the
		// current context; any other name is looked up in the workbook.
		if (reference.getSheetName() != null && !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reference.getSheetName(), cellContext.getName()))
		{
			context = cellContext.getWorkbook().getContext(reference.getSheetName());
		}

		return context;
	}
}
