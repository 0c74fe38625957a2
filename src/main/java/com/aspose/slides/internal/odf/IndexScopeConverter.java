package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for text:index-scope: 0 is absent, otherwise the 1-based
 * position of the value in the schema.
 */
public class IndexScopeConverter
{
	private static final NameIndexTable SCOPE_TABLE = new NameIndexTable(
		1,
		new String[]{"document", "chapter"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return SCOPE_TABLE.contains(str) ? SCOPE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return SCOPE_TABLE.nameAt(i);
	}

	public static int indexOf(String str)
	{
		return parse(str);
	}

	public static String nameOf(int i)
	{
		return format(i);
	}
}
