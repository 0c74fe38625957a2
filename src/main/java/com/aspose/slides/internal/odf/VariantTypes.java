/*
 * Converts between variant type names such as "i4" or "lpwstr" and the integer codes kept in one
 * shared name table. typeCodeOf gives 0 for a name the table does not hold, and typeNameOf looks a
 * name up by its code.
 */
package com.aspose.slides.internal.odf;

public class VariantTypes
{
	private static final com.aspose.slides.internal.markup.NameIndexTable typeTable = new com.aspose.slides.internal.markup.NameIndexTable(
		1, 
		new String[] { "variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf" });
	public static int typeCodeOf(String name)
	{
		return typeTable.contains(name) ? typeTable.indexOf(name) : 0;
	}
	public static String typeNameOf(int index)
	{
		return typeTable.nameAt(index);
	}
}
