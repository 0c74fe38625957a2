/*
 * Converts light-rig names to integer codes and back; both methods hand off directly to one static
 * NameIndexTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class LightRigConverter
{
	private static final NameIndexTable LIGHT_RIG_NAMES = new NameIndexTable(new String[]{"balanced",
		"brightRoom",
		"chilly",
		"contrasting",
		"flat",
		"flood",
		"freezing",
		"glow",
		"harsh",
		"legacyFlat1",
		"legacyFlat2",
		"legacyFlat3",
		"legacyFlat4",
		"legacyHarsh1",
		"legacyHarsh2",
		"legacyHarsh3",
		"legacyHarsh4",
		"legacyNormal1",
		"legacyNormal2",
		"legacyNormal3",
		"legacyNormal4",
		"morning",
		"soft",
		"sunrise",
		"sunset",
		"threePt",
		"twoPt"});

	public static int parseLightRig(String value)
	{
		// Unlike parseFillType, this makes no contains check, so the result for an unlisted name
		// is whatever indexOf returns.
		return LIGHT_RIG_NAMES.indexOf(value);
	}

	public static String formatLightRig(int value)
	{
		return LIGHT_RIG_NAMES.nameAt(value);
	}
}
