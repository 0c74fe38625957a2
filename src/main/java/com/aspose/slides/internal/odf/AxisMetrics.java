package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:symbol (ST_MarkerStyle).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class AxisMetrics
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "circle", "dash", "diamond", "dot", "none", "picture", "plus", "square", "star", "triangle", "x", "auto" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
