package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CharacterMapTable extends GlyphLookup implements FontTableSource, GlyphCacheOwner, GlyphResetHandler, GlyphChangeHandler
{
    private GlyphLookup table;
    private GlyphChangeNotifier cache2;
    private Object syncRoot = new Object();
    private boolean loaded;
    private ReadContext readContext;

    public CharacterMapTable(GlyphLookup tbl)
    {
        super(tbl.getFont());
        setTable(tbl);
        cache2 = new GlyphChangeNotifier();
        cache2.handlers.add(this);
        cache2.layoutHandlers.add(this);
        cache2.sourceHandlers.add(this);
        readContext = new ReadContext();
        readContext.exit();
    }

    @Override
    public String getFontName()
    {
        return table.getFontName();
    }

    @Override
    public GlyphNameEncoding getFeatureSource()
    {
        return table.getFeatureSource();
    }

    @Override
    public final GlyphChangeNotifier getCache2()
    {
        return cache2;
    }

    @Override
    public Font2 getTable()
    {
        return ensureLoaded();
    }

    @Override
    public Glyph lookupGlyph(Descriptor id)
    {
        if (getCache2().containsGlyph(id))
            return super.lookupGlyph(id);
        return null;
    }

    private Font2 ensureLoaded()
    {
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
    public final void loadData(Object name)
    {
        try
        {
            readContext.enter();
            readContext.flush();
        }
        finally
        {
            readContext.exit();
        }
    }

    @Override
    public final void loadFrom(Object name, GlyphChangeEvent tag)
    {
        try
        {
            readContext.enter();
            readContext.write(this.getNameFor(tag.descriptor));
        }
        finally
        {
            readContext.exit();
        }
    }

    public final String getNameFor(Descriptor id)
    {
        GlyphIndex index;
        GlyphName gid;
        if ((index = TypeCasts.as(id, GlyphIndex.class)) != null)
        {
            gid = TypeCasts.as(getFeatureSource().nameOf((char) index.getIndex()), GlyphName.class);
            return gid != null ? gid.getName() : null;
        }
        else if ((gid = TypeCasts.as(id, GlyphName.class)) != null)
            return gid.getName();
        return GlyphName.getNotdef().getName();
    }
}
