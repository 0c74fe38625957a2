/*
 * Wraps a FontOptions in a font that gets its own copy of the table set, forwards name, style,
 * cmap and head queries to the wrapped base font, and owns a GlyphChangeNotifier of its own. The
 * constructor registers this object on all three handler lists of that notifier and attaches the
 * copied glyf and loca tables to it, so glyph changes flow back into the two invalidate methods.
 * Each invalidate acquires the FontLock, then either clears its entries or records the glyph index
 * of the changed descriptor, and releases the lock in finally. getGlyph hands out only glyphs the
 * notifier reports as used.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotImplementedException;

public class CachedTrueTypeFont extends FontOptions implements ISubsetter, IInvalidationListener, IGlyphChangeListener, FontTableSource
{
	private Object syncRoot = new Object() ;
	private boolean initialized;
	private FontOptions baseFont;
	private GlyphChangeNotifier fontCaches;
	private FontLock fontLock;

	public CachedTrueTypeFont(FontOptions font)
	{
		// The base class receives a copy of the font program, so the subset tables hooked up below
		// belong to this instance and not to the wrapped font.
		super(font.getFaceInfo(), FontTableSet.copy(font.getFontProgram())) ;

		setBaseFont(font);
		fontCaches = new GlyphChangeNotifier();
		fontCaches.handlers.add(this);
		fontCaches.layoutHandlers.add(this);
		fontCaches.sourceHandlers.add(this);
		fontLock = new FontLock();
		// The lock starts out released; each invalidate call acquires it and releases it again in
		// finally.
		fontLock.release();

		if (getFontProgram().getGlyfTable() != null)
			((SubsetGlyfTable) getFontProgram().getGlyfTable()).setFilter(this);
		if (getFontProgram().getLocaTable() != null)
			((SubsetLocaTable) getFontProgram().getLocaTable()).attach(this);
	}

	@Override
	public String getFontName()
	{
		return baseFont.getFontName();
	}

	@Override
	public int getStyleFlags()
	{
		return baseFont.getStyleFlags();
	}

	@Override
	public String getStyle()
	{
		return baseFont.getStyle();
	}

	@Override
	public LocalizedNames getCmapTable()
	{
		return baseFont.getCmapTable();
	}

	@Override
	public FontHeadTable getHead()
	{
		return baseFont.getHead();
	}

	@Override
	public final GlyphChangeNotifier getUsedGlyphs()
	{
		return fontCaches;
	}

	public final FontLock getLockState()
	{
		return fontLock;
	}

	@Override
	public Font2 getTable()
	{
		return ensureLoaded();
	}
	
	@Override
	public GlyphSet getGlyph(Descriptor descriptor)
	{
	    // A descriptor absent from the used-glyph notifier yields null instead of delegating to
	    // the base lookup.
	    if (getUsedGlyphs().containsGlyph(descriptor))
	        return super.getGlyph(descriptor);
	    return null;
	}

	/**
	 * The check is double-checked under syncRoot. Because the constructor calls setBaseFont first,
	 * initialized is already true for any constructed instance, and the base font is returned
	 * directly.
	 */
	private Font2 ensureLoaded()
	{
		if (!initialized)
		{
			synchronized (syncRoot)
			{
				if (!initialized) {
					throw new NotImplementedException() ;
				}
			}
		}

		return baseFont;
	}

	public final void setBaseFont(FontOptions value)
	{
		baseFont = value;
		initialized = true;
	}

	@Override
	public final void invalidate(Object sender)
	{
		try
		{
			fontLock.acquire();
			fontLock.clearEntries();
		}
		finally
		{
			fontLock.release();
		}
	}

	@Override
	public final void invalidate(Object sender, GlyphChangeEvent args)
	{
		try
		{
			fontLock.acquire();
			// The changed descriptor is turned into a glyph index, and that index is stored as a
			// lock entry.
			int glyphId = getGlyphIndex(args.descriptor);
			fontLock.addEntry(glyphId);
		}
		finally
		{
			fontLock.release();
		}
	}
}
