/*
 * Converts pattern names, such as clear, solid and the pctN percentages, to integer codes and back
 * through one static NameIndexTable filled when the class loads; parse and toName are lookups into
 * it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PatternTypeMap
{
	private static final NameIndexTable patternTable;
	public static int parse(String source)
	{
    	// contains is checked first, so a name missing from the table yields 0 instead of whatever
    	// indexOf reports for a miss.
    	return patternTable.contains(source) ? patternTable.indexOf(source) : 0;
    }
	public static String toName(int value)
	{
    	return patternTable.nameAt(value);
    }
	static
	{
		patternTable = new NameIndexTable(1, new String[] {
			"nil",
			"clear",
			"solid",
			"horzStripe",
			"vertStripe",
			"reverseDiagStripe",
			"diagStripe",
			"horzCross",
			"diagCross",
			"thinHorzStripe",
			"thinVertStripe",
			"thinReverseDiagStripe",
			"thinDiagStripe",
			"thinHorzCross",
			"thinDiagCross",
			"pct5",
			"pct10",
			"pct12",
			"pct15",
			"pct20",
			"pct25",
			"pct30",
			"pct35",
			"pct37",
			"pct40",
			"pct45",
			"pct50",
			"pct55",
			"pct60",
			"pct62",
			"pct65",
			"pct70",
			"pct75",
			"pct80",
			"pct85",
			"pct87",
			"pct90",
			"pct95" });
	}
}
