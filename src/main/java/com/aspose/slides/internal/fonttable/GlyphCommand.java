package com.aspose.slides.internal.fonttable;

/**
 * A component of a composite glyph: the glyph it draws and how that glyph is placed.
 */
public class GlyphCommand {
	private int glyphIndex;
	private final ComponentTransform transform = new ComponentTransform();

	public final int getGlyphIndex() {
		return glyphIndex;
	}

	public final void setIndex(int value) {
		glyphIndex = value;
	}

	public final ComponentTransform getTransform() {
		return transform;
	}
}
