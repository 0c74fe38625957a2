package com.aspose.slides.internal.glyphs;

import com.aspose.slides.internal.paths.PathSink;

/**
 * The destination of a metafile played into shapes: it records whether a playback ran to its end
 * with its output set up.
 */
public class GlyphBuffer implements PathSink
{
	private boolean filled;

	@Override
	public void finish(boolean initialized)
	{
		filled |= initialized;
	}

	/** Whether no playback has finished into this buffer with its output set up. */
	public final boolean isEmpty()
	{
		return !filled;
	}
}
