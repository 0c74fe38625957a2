package com.aspose.slides.internal.font3;

/**
 * A glyph as the character map of a font gives it: the character code it is keyed by, its glyph
 * index and its horizontal metrics (advance width and left side bearing) in font units.
 */
public class ShapeItem {
	private final int charCode;
	private final int glyphId;
	private final int advanceWidth;
	private final int leftSideBearing;

	public ShapeItem(int charCode, int glyphId, int advanceWidth, int leftSideBearing) {
		this.charCode = charCode;
		this.glyphId = glyphId;
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	/** The character code. */
	public final int getKey() {
		return charCode;
	}

	/** The glyph index. */
	public final int getCode() {
		return glyphId;
	}

	/** The advance width. */
	public final int getAdvanceWidth() {
		return advanceWidth;
	}

	/** The left side bearing. */
	public final int getTop() {
		return leftSideBearing;
	}
}
