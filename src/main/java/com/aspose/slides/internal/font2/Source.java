package com.aspose.slides.internal.font2;

/**
 * A zone of the TrueType instruction interpreter: the glyph's points as instructions move them
 * (current) and as they were before hinting (original).
 */
class Source
{
	private final GlyphOutline current;
	private final GlyphOutline original;

	/** The outline is moved in place; a copy keeps the original positions. */
	public Source(GlyphOutline outline)
	{
		this.current = outline;
		this.original = outline.copy();
	}

	public final GlyphOutline getCurrent()
	{
		return current;
	}

	public final GlyphOutline getOriginal()
	{
		return original;
	}
}
