/*
 * Holds a font's glyphs keyed by character code and answers lookups. It can retry a missed code
 * through the symbol-font code mapping and has a chain of fallbacks when nothing matches. getGlyph
 * is the raw lookup and returns null on a miss. getGlyphOrDefault and the two linear find methods
 * instead fall back to the default glyph, then the space glyph, then a glyph built from the first
 * stored one.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fontutil.SymbolFontUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphCache {
    private final Dictionary<Integer, ShapeItem> glyphs; 
    private ShapeItem defaultGlyph;
    private boolean useFallback;

    /**
     * With useFallback set, a missed code is retried once in the symbol code space.
     */
    public GlyphCache(boolean useFallback)
    {
    	glyphs = new Dictionary<Integer, ShapeItem>();
    	this.useFallback = useFallback;
    }

    /**
     * A cache without symbol fallback, sized for the given number of glyphs.
     */
    public GlyphCache(int capacity)
    {
    	glyphs = new Dictionary<Integer, ShapeItem>(capacity);
    }

    public final ShapeItem getGlyph(int code)
    {
    	ShapeItem[] shapeItemOutArg = {null};
        boolean result = glyphs.tryGetValue(code, shapeItemOutArg);
        
        ShapeItem item = shapeItemOutArg[0];
        
        if (result)
        {
            return item;
        }

        if (useFallback)
        {
            // Codes in the symbol range are decoded and others are encoded through SymbolFontUtil,
            // and that single retried lookup decides the result.
            if (SymbolFontUtil.isSymbolRange(code))
            {
                int symbolCode = (int) SymbolFontUtil.decodeSymbolChar(code);
                glyphs.tryGetValue(symbolCode, shapeItemOutArg);
            }
            else
            {
                int symbolCode = (int) SymbolFontUtil.encodeSymbolChar(code);
                glyphs.tryGetValue(symbolCode, shapeItemOutArg);
            }

            return shapeItemOutArg[0];
        }
        else
        {
            return null;
        }
    }

    public final int getCount()
    {
        return glyphs.size();
    }

    public final void addGlyph(ShapeItem glyph)
    {
        // Adding a glyph whose key is already present replaces the earlier glyph.
        glyphs.set_Item(glyph.getKey(), glyph);
    }

    public final ShapeItem getDefaultGlyph()
    {
        return defaultGlyph;
    }
    public final void setDefaultGlyph(ShapeItem value)
    {
        defaultGlyph = value;
    }

    public final ShapeItem getGlyphOrDefault(int letter)
    {
        ShapeItem glyph = getGlyph(letter);
        if (glyph == null)
        {
            return getFallbackGlyph();
        }

        return glyph;
    }

    public final ShapeItem findByGlyphId(int glyphId)
    {
        // Linear scan of every stored glyph by its code; the first match in dictionary order wins.
        Iterator iterator = glyphs.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ShapeItem item = (ShapeItem) iterator.next();
                if (item.getCode() == glyphId)
                {
                    return item;
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return getFallbackGlyph();
    }

    public final ShapeItem findByCharCode(int charCode)
    {
        Iterator iterator = glyphs.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ShapeItem item = (ShapeItem) iterator.next();
                // The char cast keeps only the low 16 bits of charCode, so 0x10041 is compared as
                // 0x41.
                if (item.getCode() == (char)charCode)
                {
                    return item;
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return getFallbackGlyph();
    }

    private ShapeItem getFallbackGlyph()
    {
        ShapeItem defaultGlyph = this.defaultGlyph;
        if (defaultGlyph != null)
        {
            return defaultGlyph;
        }

        // The space lookup goes through getGlyph, so with useFallback set it can also hit via the
        // symbol mapping.
        ShapeItem spaceGlyph = getGlyph(32);
        if (spaceGlyph != null)
        {
            return spaceGlyph;
        }

        IGenericEnumerator iter = glyphs.getValues().iterator();
        
        ShapeItem first = iter.hasNext() ? (ShapeItem) iter.next() : null;

        if (first != null)
        {
        	// The built glyph is stored as defaultGlyph, so later fallbacks return it at once. It
        	// takes its advance width and top from the first glyph in dictionary order.
        	this.defaultGlyph = new ShapeItem(
            	50,
                0,
            	first.getAdvanceWidth(),
            	first.getTop());

            return this.defaultGlyph;
        }

        // Only an empty cache with no default glyph reaches this point.
        throw new InvalidOperationException("Cannot find a glyph for this character code.");
    }
}
