/*
 * Converts number style names to integer codes and back; an unlisted name parses to 0, and
 * formatting returns the name stored at a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class NumberStyleKind
{
	private static final NameIndexTable numberStyleNames = new NameIndexTable(1, new String[]
	{"name",
	"number",
	"number-and-name",
	"plain-number-and-name",
	"plain-number"});
	
	public static int parseNumberStyle(String value)
	{
		return numberStyleNames.contains(value)
		? numberStyleNames.indexOf(value)
		: 0;
	}
	
	public static String formatNumberStyle(int numberStyle)
	{
		return numberStyleNames.nameAt(numberStyle);
	}
}
