package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the t attribute of a cell formula (ST_CellFormulaType):
 * the 0-based position of the value in the schema (normal 0, shared 3), as CellSerializer reads them.
 */
public class CellFormulaType
{
	private static final NameIndexTable TYPE_TABLE = new NameIndexTable(
		0,
		new String[]{"normal", "array", "dataTable", "shared"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return TYPE_TABLE.contains(str) ? TYPE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return TYPE_TABLE.nameAt(i);
	}
}
