package com.aspose.slides.internal.font2;

/**
 * What a font copy (Font2.fromFont) takes from its source besides names, head, maxp and OS/2
 * values: with copyTables, the glyph data source and the hinting tables (cvt, prep, fpgm).
 */
public class FontCopyOptions {
	private final boolean copyTables;

	public FontCopyOptions(boolean copyTables) {
		this.copyTables = copyTables;
	}

	public final boolean copyTables() {
		return copyTables;
	}
}
