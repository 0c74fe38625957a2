/*
 * Wraps another FontProgram for subsetting: the name, metrics and table come from the wrapped
 * font. The context registers itself with its own GlyphChangeNotifier as handler, layout handler
 * and source handler. Change events then keep glyphNames in step with the used glyphs: a full
 * invalidation flushes the list, and a per-glyph event adds that glyph's resolved name, each
 * between lock and unlock. getGlyph answers only for descriptors that the notifier already holds.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotImplementedException;

public class Type1FontContext extends FontProgram implements ISubsetter, IInvalidationListener, IGlyphChangeListener, FontTableSource
{
	private FontProgram font;
	private GlyphChangeNotifier context;
	private GlyphNameList glyphNames;
	private Object lock = new Object();
	private boolean initialized;

	public Type1FontContext(FontProgram font)
	{
		super(font.getFontSource());
		setFont(font);

		context = new GlyphChangeNotifier();
		context.handlers.add(this);
		context.layoutHandlers.add(this);
		context.sourceHandlers.add(this);
		// Calling unlock here puts the list in the same state that each invalidate leaves it in
		// through its finally block.
		glyphNames = new GlyphNameList();
		glyphNames.unlock();
	}

	@Override
	public String getFontName()
	{
		return font.getFontName();
	}

	@Override
	public KerningTable getMetrics()
	{
		return font.getMetrics();
	}

	@Override
	public final GlyphChangeNotifier getUsedGlyphs()
	{
		return context;
	}

	public final GlyphNameList getGlyphNames()
	{
		return glyphNames;
	}

	@Override
	public Font2 getTable()
	{
		return resolveFont();
	}

	@Override
	public GlyphSet getGlyph(Descriptor descriptor)
	{
		if(getUsedGlyphs().containsGlyph(descriptor))
		{
			return super.getGlyph(descriptor);
		}

		// Unused glyphs give null rather than a fallback glyph.
		return null;
	}

	private Font2 resolveFont()
	{
		// Double-checked flag: the constructor's setFont sets it, and NotImplementedException is
		// thrown only if the flag is still unset inside the lock.
		if (!initialized)
		{
			synchronized (lock)
			{
				if (!initialized)
				{
					throw new NotImplementedException();
				}
			}
		}
		return font;
	}

	public final void setFont(FontProgram font)
	{
		this.font = font;
		initialized = true;
	}

	@Override
	public final void invalidate(Object sender)
	{
		try
		{
			glyphNames.lock();
			glyphNames.flush();
		}
		finally
		{
			glyphNames.unlock();
		}
	}

	@Override
	public final void invalidate(Object sender, GlyphChangeEvent e)
	{
		try
		{
			glyphNames.lock();
			glyphNames.add(resolveGlyphName(e.descriptor));
		}
		finally
		{
			glyphNames.unlock();
		}
	}

	/**
	 * A GlyphIndex resolves through the char map and gives null when that entry is not a
	 * GlyphName; a GlyphName gives its own name; any other descriptor gives the .notdef name.
	 */
	public final String resolveGlyphName(Descriptor descriptor)
	{
		GlyphIndex gi = com.aspose.slides.internal.xmlnames.TypeCasts.as(descriptor, GlyphIndex.class);
		if (gi != null)
		{
			GlyphName gn = com.aspose.slides.internal.xmlnames.TypeCasts.as(getCharMap().getGlyphByEncodedChar(gi.getIndex()), GlyphName.class);
			return gn != null ? gn.getName() : null;
		}
		else
		{
			GlyphName gn1 = com.aspose.slides.internal.xmlnames.TypeCasts.as(descriptor, GlyphName.class);
			if (gn1 != null)
			{
				return gn1.getName();
			}
		}

		return GlyphName.getNotdef().getName();
	}
}
