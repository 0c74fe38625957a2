package com.aspose.slides;

import com.aspose.slides.internal.odf.NumFmt;
import com.aspose.slides.internal.odf.NumFmts;

/**
 * Copies the number formats of the chart data workbook between its table and the numFmts element
 * of the stylesheet part.
 */
class SharedStrings
{
	/**
	 * Appends one entry per numFmt in order; a null element leaves the table unchanged.
	 */
	public static void readFrom(SharedStringTable table, NumFmts numFmts)
	{
		if (numFmts == null)
		{
			return;
		}

		for (NumFmt numFmt : numFmts.getNumFmtList())
		{
			NumberFormatEntry entry = new NumberFormatEntry();
			entry.setId(numFmt.getNumFmtId());
			entry.setFormatCode(numFmt.getFormatCode());
			table.add(entry);
		}
	}

	public static void writeTo(SharedStringTable table, NumFmts numFmts)
	{
		numFmts.setCount(0xffff_ffffL & table.getCount());
		for (NumberFormatEntry entry : table)
		{
			NumFmt numFmt = numFmts.getAddNumFmt().create();
			numFmt.setNumFmtId(entry.getId());
			numFmt.setFormatCode(entry.getFormatCode());
		}
	}
}
