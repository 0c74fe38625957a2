package com.aspose.slides.internal.fonttable;

import com.aspose.slides.internal.font2.PostTable;
import com.aspose.slides.internal.font2.TextEncoding;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the standard Macintosh glyph (the 258 names a 'post' table of format 2 refers to by index)
 * of a Unicode character through the character's standard glyph name.
 */
public final class GlyphNameIndex
{
    private static final GlyphNameIndex INSTANCE = new GlyphNameIndex();

    private final TextEncoding encoding = new TextEncoding();
    private final Map<Integer, Integer> cache = new HashMap<Integer, Integer>();

    private GlyphNameIndex()
    {
    }

    public static GlyphNameIndex getInstance()
    {
        return INSTANCE;
    }

    /**
     * The index of the character's glyph in the standard Macintosh order, or -1 when the character
     * has no standard glyph there.
     */
    public synchronized int getMacIndex(int unicode)
    {
        Integer known = cache.get(unicode);
        if (known != null)
        {
            return known;
        }
        int index = unicode < 0 || unicode > 0xFFFF ? -1
                : PostTable.indexOfMacGlyphName(encoding.getName((char) unicode, 0));
        cache.put(unicode, index);
        return index;
    }
}
