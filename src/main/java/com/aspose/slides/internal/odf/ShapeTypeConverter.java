package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the prst of a bevel (ST_BevelPresetType).
 * The code is the 0-based position of the value in alphabetical order, as for the camera and light
 * rig presets, so the legacy bevel a PPT file gives (type 0) is angle; an unknown value gives 0.
 */
public class ShapeTypeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "angle", "artDeco", "circle", "convex", "coolSlant", "cross", "divot", "hardEdge", "relaxedInset", "riblet", "slope", "softRound" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
