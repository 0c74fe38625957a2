/*
 * Parses A1-style cell, range, row-range and column-range references with regular expressions.
 * Column letters map to 1-based indexes through bijective base 26. When a reference is relative,
 * meaning it has no "$", the offset is subtracted. parseCell and parseCellRange throw on a bad
 * address and return results through one-element arrays, while the parse methods that return
 * Reference return null instead.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

class CellReferenceParser
{
	/**
	 * Surrounding whitespace is allowed and letter case is ignored; "b12" gives column 2 and row
	 * 12.
	 */
	public static void parseCell(String cellId, int[] column, int[] row)
	{
		Match match = (new Regex("^\\s*([a-zA-Z]+)(\\d+)\\s*$")).match(cellId);
		if (!match.isSuccess())
		{
			throw new CellInvalidReferenceException("An invalid cell address is detected.", cellId);
		}

		column[0] = columnNameToIndex(match.getGroups().get(1).getValue());
		row[0] = ByteBoxing.parseInt(match.getGroups().get(2).getValue());
	}

	/**
	 * "A1:C3" gives 1, 1, 3, 3; the two corners are not reordered.
	 */
	public static void parseCellRange(String rangeAddress, int[] firstColumn, int[] firstRow, int[] lastColumn, int[] lastRow)
	{
		Match match = (new Regex("^\\s*([a-zA-Z]+)(\\d+):([a-zA-Z]+)(\\d+)\\s*$")).match(rangeAddress);
		if (!match.isSuccess())
		{
			throw new CellInvalidReferenceException("An invalid cell range address is detected.", rangeAddress);
		}

		firstColumn[0] = columnNameToIndex(match.getGroups().get(1).getValue());
		firstRow[0] = ByteBoxing.parseInt(match.getGroups().get(2).getValue());
		lastColumn[0] = columnNameToIndex(match.getGroups().get(3).getValue());
		lastRow[0] = ByteBoxing.parseInt(match.getGroups().get(4).getValue());

	}

	/**
	 * With column offset 1 and row offset 2, "B$5" gives relative column 1 and absolute row 5.
	 */
	public static Reference parseReference(String referenceString, int columnOffset, int rowOffset)
	{
		Match match = (new Regex("^\\s*(\\$?)([a-zA-Z]+)(\\$?)(\\d+)\\s*$")).match(referenceString);
		if (!match.isSuccess())
		{
			return null;
		}

		boolean columnAbsolute = "$".equals(match.getGroups().get(1).getValue());
		int column = columnNameToIndex(match.getGroups().get(2).getValue());
		if (!columnAbsolute)
		{
			column -= columnOffset;
		}

		boolean rowAbsolute = "$".equals(match.getGroups().get(3).getValue());
		int row = ByteBoxing.parseInt(match.getGroups().get(4).getValue());
		if (!rowAbsolute)
		{
			row -= rowOffset;
		}

		RowReference rowRef = new RowReference(row, rowAbsolute);
		ColumnReference colRef = new ColumnReference(column, columnAbsolute);

		return new CellReference(rowRef, colRef);
	}

	/**
	 * "3:3" and "$3:$3" give a single row reference, while "$3:3" stays a range; "2:5" with row
	 * offset 1 gives relative rows 1 and 4.
	 */
	public static Reference parseRowRange(String referenceString, int rowOffset)
	{
		Match match = (new Regex("^\\s*(\\$?)(\\d+):(\\$?)(\\d+)\\s*$")).match(referenceString);
		if (!match.isSuccess())
		{
			return null;
		}

		boolean firstRowAbsolute = "$".equals(match.getGroups().get(1).getValue());
		int firstRow = ByteBoxing.parseInt(match.getGroups().get(2).getValue());

		boolean lastRowAbsolute = "$".equals(match.getGroups().get(3).getValue());
		int lastRow = ByteBoxing.parseInt(match.getGroups().get(4).getValue());

		boolean cRow = firstRowAbsolute && lastRowAbsolute;

		if (firstRow == lastRow && (cRow || (!firstRowAbsolute && !lastRowAbsolute)))
		{
			// Can be interpreted as a row reference
			int row = cRow ? firstRow : firstRow - rowOffset;
			return new RowReference(row, cRow);
		}

		if (!firstRowAbsolute)
		{
			firstRow -= rowOffset;
		}
		if (!lastRowAbsolute)
		{
			lastRow -= rowOffset;
		}

		RowReference firstRowRef = new RowReference(firstRow, firstRowAbsolute);
		RowReference lastRowRef = new RowReference(lastRow, lastRowAbsolute);

		return new CellRangeReference(firstRowRef, lastRowRef);
	}

	/**
	 * Works like parseRowRange, for letters: "A:A" gives a single column reference, and "A:$C"
	 * gives a range.
	 */
	public static Reference parseColumnRange(String referenceString, int columnOffset)
	{
		Match match = (new Regex("^\\s*(\\$?)([a-zA-Z]+):(\\$?)([a-zA-Z]+)\\s*$")).match(referenceString);
		if (!match.isSuccess())
		{
			return null;
		}

		boolean firstColumnAbsolute = "$".equals(match.getGroups().get(1).getValue());
		int firstColumn = columnNameToIndex(match.getGroups().get(2).getValue());

		boolean lastColumnAbsolute = "$".equals(match.getGroups().get(3).getValue());
		int lastColumn = columnNameToIndex(match.getGroups().get(4).getValue());

		boolean cCol = firstColumnAbsolute && lastColumnAbsolute;

		if (firstColumn == lastColumn && (cCol || (!firstColumnAbsolute && !lastColumnAbsolute)))
		{
			// Can be interpreted as a column reference
			int column = cCol ? firstColumn : firstColumn - columnOffset;
			return new ColumnReference(column, cCol);
		}

		if (!firstColumnAbsolute)
		{
			firstColumn -= columnOffset;
		}
		if (!lastColumnAbsolute)
		{
			lastColumn -= columnOffset;
		}

		ColumnReference firstColRef = new ColumnReference(firstColumn, firstColumnAbsolute);
		ColumnReference lastColRef = new ColumnReference(lastColumn, lastColumnAbsolute);

		return new CellRangeReference(firstColRef, lastColRef);
	}

	public static int columnNameToIndex(String columnName)
	{
		// After upper-casing, each letter counts 1 to 26 in a Horner sum, so "AB" is 1*26+2 = 28;
		// an empty name gives 0.
		columnName = StringHelper.toUpper(columnName);

		int sum = 0;
		for (int i = 0; i < columnName.length(); i++)
		{
			sum *= 26;
			sum += (columnName.charAt(i) - 'A' + 1);
		}

		return sum;
	}

	public static String indexToColumnName(int index)
	{
		String ret = "";
		int remainder;
		// Bijective base-26: 1 -> "A", 26 -> "Z", 27 -> "AA".
		for (int i = index; i > 0; i = (i - remainder) / 26)
		{
			// For 28: the remainder 1 gives 'B' and i becomes (28-1)/26 = 1; then the remainder 0
			// gives 'A', so the result is "AB". An index of 0 or less gives "".
			remainder = (i - 1) % 26;
			ret = StringHelper.concatObjects((char) (65 + remainder), ret);
		}
		return ret;
	}
}
