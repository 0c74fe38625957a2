package com.aspose.slides.internal.font2;

/**
 * A glyph of a run being shaped: its glyph id, the feature mask bits of its character (which
 * features may apply to it) and the position adjustments GPOS gave it.
 */
public class ShapedGlyph
{
	private final Descriptor glyphId;
	private final long flags;
	private final ValuePlacement valueRecord = new ValuePlacement();

	public ShapedGlyph(Descriptor glyphId)
	{
		this(glyphId, 0L);
	}

	public ShapedGlyph(Descriptor glyphId, long flags)
	{
		this.glyphId = glyphId;
		this.flags = flags;
	}

	public final Descriptor getGlyphId()
	{
		return glyphId;
	}

	public final long getFlags()
	{
		return flags;
	}

	public final ValuePlacement valueRecord()
	{
		return valueRecord;
	}
}
