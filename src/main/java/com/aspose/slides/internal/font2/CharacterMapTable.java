/*
 * Wraps another GlyphLookup and passes its font name and character map through. It reports glyphs
 * only when its own GlyphChangeNotifier records them as used. The constructor registers this
 * object three times on that notifier, as a handler, a layout handler and a source handler, so
 * events come back through the two invalidate methods. Those methods either flush a GlyphNameList
 * or add one glyph's name to it, each between lock and unlock. setTable stores the wrapped table
 * and marks it loaded, so getTable returns it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CharacterMapTable extends GlyphLookup implements FontTableSource, ISubsetter, IInvalidationListener, IGlyphChangeListener
{
    private GlyphLookup table;
    private GlyphChangeNotifier cache2;
    private Object syncRoot = new Object();
    private boolean loaded;
    private GlyphNameList readContext;

    public CharacterMapTable(GlyphLookup tbl)
    {
        super(tbl.getFaceInfo());
        setTable(tbl);
        cache2 = new GlyphChangeNotifier();
        cache2.handlers.add(this);
        cache2.layoutHandlers.add(this);
        cache2.sourceHandlers.add(this);
        readContext = new GlyphNameList();
        // The name list is left unlocked after construction; each invalidate call locks it only
        // around its own change.
        readContext.unlock();
    }

    @Override
    public String getFontName()
    {
        return table.getFontName();
    }

    @Override
    public ICmapProvider getCharMap()
    {
        return table.getCharMap();
    }

    @Override
    public final GlyphChangeNotifier getUsedGlyphs()
    {
        return cache2;
    }

    @Override
    public Font2 getTable()
    {
        return ensureLoaded();
    }

    @Override
    public GlyphSet getGlyph(Descriptor id)
    {
        // Any id the notifier does not hold gives null, even if the base lookup has that glyph.
        if (getUsedGlyphs().containsGlyph(id))
            return super.getGlyph(id);
        return null;
    }

    private Font2 ensureLoaded()
    {
        // The flag is checked outside and again inside syncRoot. The constructor calls setTable,
        // which sets it, so an instance built here passes both checks.
        if (!loaded)
        {
            synchronized (syncRoot)
            {
                if (!loaded)
                    throw new NotImplementedException();
            } // lock
        }
        return table;
    }

    public final void setTable(GlyphLookup value)
    {
        table = value;
        loaded = true;
    }

    @Override
    public final void invalidate(Object name)
    {
        try
        {
            readContext.lock();
            readContext.flush();
        }
        finally
        {
            // Unlocks in finally, so the list is released even when flush or add throws.
            readContext.unlock();
        }
    }

    @Override
    public final void invalidate(Object name, GlyphChangeEvent tag)
    {
        try
        {
            readContext.lock();
            readContext.add(this.getNameFor(tag.descriptor));
        }
        finally
        {
            readContext.unlock();
        }
    }

    public final String getNameFor(Descriptor id)
    {
        GlyphIndex index;
        GlyphName gid;
        // A GlyphIndex is treated as an encoded character and resolved through the character map.
        // The cast to char keeps only the low 16 bits, so 0x10041 looks up 0x0041. A result that
        // is not a GlyphName gives null, a GlyphName id gives its own name, and any other
        // descriptor gets the notdef name.
        if ((index = TypeCasts.as(id, GlyphIndex.class)) != null)
        {
            gid = TypeCasts.as(getCharMap().getGlyphByEncodedChar((char) index.getIndex()), GlyphName.class);
            return gid != null ? gid.getName() : null;
        }
        else if ((gid = TypeCasts.as(id, GlyphName.class)) != null)
            return gid.getName();
        return GlyphName.getNotdef().getName();
    }
}
