/*
 * Maps each listed algorithm name to its table index and back. parse turns a name that is not in
 * the table into 0 rather than using the lookup's miss result.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DiagramAlgorithmNames
{
	private static final NameIndexTable names = new NameIndexTable(1,new String[]
	{
		"whole",
		"depthByNode",
		"depthByBranch",
		"breadthByNode",
		"breadthByLvl",
		"cw",
		"cwIn",
		"cwOut",
		"ccw",
		"ccwIn",
		"ccwOut",
		"inByRing",
		"outByRing",
		"up",
		"down",
		"allAtOnce",
		"cust"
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
