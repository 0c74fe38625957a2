/*
 * Maps move-type names to integer codes and back through one shared static name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TableMoveType {

	private static final NameIndexTable moveTypes = new NameIndexTable(1,
			new String[] { "from-another-table", "to-another-table", "from-same-table" });

	public static int parseMoveType(String text) {
		// Unknown or unlisted text yields 0 instead of failing.
		return moveTypes.contains(text) ? moveTypes.indexOf(text) : 0;
	}

	public static String formatMoveType(int value) {
		return moveTypes.nameAt(value);
	}

}
