/*
 * Represents an entire-row reference in formula cells, holding a single index, an absolute flag
 * and an optional sheet name. Relative indexes are offsets taken from the row held in a
 * CellReference's column part. resolveAgainst turns them into absolute references, and toA1String
 * and toString render both forms.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class RowReference implements com.aspose.slides.Reference
{
	@Override
	public final String getSheetName()
	{
		return sheetName;
	}

	public final int getRow()
	{
		return row;
	}

	/** The index this reference holds; CellReference keeps a RowReference as its column part. */
	public final int getColumn()
	{
		return row;
	}

	public final int getIndex()
	{
		return row;
	}

	@Override
	public final boolean isAbsolute()
	{
		return absolute;
	}

	public RowReference(int row, boolean absolute)
	{
		this.row = row;
		this.absolute = absolute;
	}

	public RowReference(int row, boolean absolute, String sheetName)
	{
		this(row, absolute);
		this.sheetName = sheetName;
	}

	@Override
	public final Reference resolveAgainst(CellReference cr)
	{
		// A relative row is an offset. For example, offset 2 against a base of 5 gives absolute
		// row 7. A result of 0 or less is rejected.
		int newRow = isAbsolute() ? getRow() : cr.getColumn().getRow() + getRow();
		if (newRow <= 0)
			throw new CellInvalidFormulaException("Calculated row number of an absolute reference has invalid value.");

		return new RowReference(newRow, true, getSheetName());
	}

	@Override
	public final CellReference resolve(CellReference sheet)
	{
		// A match between the referenced row and the cell's own row counts as circular.
		if (getRow() == sheet.getColumn().getRow())
			throw new com.aspose.slides.CellCircularReferenceException("", sheet.toString());

		// The new CellReference takes this row as its first argument and the given reference's row
		// part as its second.
		return new com.aspose.slides.CellReference(getRow(), sheet.getRow().getRow(), getSheetName());
	}

	public final boolean equalsReference(RowReference other)
	{
		// Sheet names are compared ordinally, case-sensitively.
		return StringHelper.equalsOrdinal(sheetName, other.sheetName) && row == other.row && absolute == other.absolute;
	}

	@Override
	public final String toA1String(CellReference sheet)
	{
		// Absolute row 3 renders as "$3:$3". Relative offset 2 against base 5 renders as "7:7".
		return isAbsolute()
			? ("$" + Int32Helper.toString(getRow()) + ":" + "$" + Int32Helper.toString(getRow()))
			: Int32Helper.toString(getRow() + sheet.getColumn().getRow()) + ":" + Int32Helper.toString(getRow() + sheet.getColumn().getRow());
	}

	@Override
	public final CalcExpression toRange(RangeVisitor visitor)
	{
		return visitor.fromRowReference(this);
	}

	@Override
	public final boolean isOneDimensional()
	{
		return true;
	}

	@Override
	public String toString()
	{
		// Absolute row 4 gives "R4". A relative offset of -1 gives "R[-1]", and a relative offset
		// of 0 gives just "R".
		String res = "R";
		if (isAbsolute())
			res += getRow();
		else
		{
			if (getRow() != 0)
				res += "[" + Int32Helper.toString(getRow()) + "]";
		}
		return res;
	}

	private final boolean absolute;
	private String sheetName;
	private final int row;
}
