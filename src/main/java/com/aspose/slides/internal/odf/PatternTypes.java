/*
 * Converts fill pattern names to byte codes and back through one table whose first entry is
 * unknown.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PatternTypes
{
	private static final NameIndexTable patternNames = new NameIndexTable(new String[]
	{"unknown", "pct5","pct10","pct20","pct25","pct30","pct40",
	"pct50","pct60","pct70","pct75","pct80","pct90","dkHorz","dkVert","dkDnDiag","dkUpDiag","smCheck","trellis"
	,"ltHorz","ltVert","ltDnDiag","ltUpDiag","smGrid","dotDmnd","wdDnDiag","wdUpDiag","dashUpDiag","dashDnDiag"
	,"narVert","narHorz","dashVert","dashHorz","lgConfetti","lgGrid","horzBrick","lgCheck","smConfetti","zigZag"
	,"solidDmnd","diagBrick","openDmnd","plaid","sphere","weave","dotGrid","divot","shingle","wave","horz","vert"
	,"cross","dnDiag","upDiag","diagCross"});
	
	public static byte parsePattern(String value)
	{
		// The table index is narrowed to a byte; an unlisted name yields whatever indexOf returns,
		// cast in the same way.
		return (byte)patternNames.indexOf(value);
	}
	
	public static String formatPattern(byte value)
	{
		return patternNames.nameAt((int)value);
	}
}
