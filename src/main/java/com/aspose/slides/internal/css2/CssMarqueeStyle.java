/*
 * Parses marquee-style as one of the keywords scroll, slide or alternate, with scroll as the
 * initial value. The property is not optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class CssMarqueeStyle extends KeywordTermParser
{
    /**
     * The table is static and filled once. createKeywordTable returns this same instance on every
     * call, so every parser instance reads the same three entries.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("scroll", Keywords.SCROLL);
        keywords.put("slide", Keywords.SLIDE);
        keywords.put("alternate", Keywords.ALTERNATE);
    }

    @Override
    public String getKeyword()
    {
        return "marquee-style";
    }

    @Override
    public int getPriority()
    {
        return 172;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.SCROLL;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
