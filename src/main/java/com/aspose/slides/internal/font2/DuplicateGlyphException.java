package com.aspose.slides.internal.font2;

/**
 * A glyph was put twice into a glyph index table that allows each glyph once.
 */
public class DuplicateGlyphException extends FontException {
	private final Descriptor glyph;
	private final String tableName;

	public DuplicateGlyphException(Descriptor glyph, String tableName, Throwable cause) {
		super("Glyph " + glyph + " is already in the " + tableName + " table.", cause);
		this.glyph = glyph;
		this.tableName = tableName;
	}

	public final Descriptor getGlyph() {
		return glyph;
	}

	public final String getTableName() {
		return tableName;
	}
}
