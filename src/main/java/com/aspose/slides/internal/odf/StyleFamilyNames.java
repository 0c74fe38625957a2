/*
 * Converts between style family name strings and integer ids through one shared table. parseFamily
 * returns 0 for a name not in the table, and formatFamily looks an id back up with nameAt.
 */
package com.aspose.slides.internal.odf;

public class StyleFamilyNames {
	private static final com.aspose.slides.internal.markup.NameIndexTable familyNames = new com.aspose.slides.internal.markup.NameIndexTable(1, new String[]{"page", "page-content", "frame", "frame-content", "paragraph", "paragraph-content", "char", "line", "baseline", "text"});

	public static int parseFamily(String name) {
		return familyNames.contains(name) ? familyNames.indexOf(name) : 0;
	}

	public static String formatFamily(int familyId) {
		return familyNames.nameAt(familyId);
	}

}
