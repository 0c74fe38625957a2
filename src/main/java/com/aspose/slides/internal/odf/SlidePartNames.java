/*
 * Converts between the listed slide part names and their table indices. Names not in the table
 * parse as 0, and format returns the name stored at an index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class SlidePartNames
{
	private static final NameIndexTable names = new NameIndexTable(1,new String[]
	{
		"slides",
		"handouts1",
		"handouts2",
		"handouts3",
		"handouts4",
		"handouts6",
		"handouts9",
		"notes",
		"outline"
	});

	public static int parse(String name)
	{
		return names.contains(name) ? names.indexOf(name) : 0;
	}

	public static String format(int value)
	{
		return names.nameAt(value);
	}
}
