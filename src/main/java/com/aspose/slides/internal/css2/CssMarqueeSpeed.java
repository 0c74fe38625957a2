/*
 * Parses marquee-speed as one of the keywords slow, normal or fast, with normal as the initial
 * value. The property is not optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class CssMarqueeSpeed extends KeywordTermParser
{
    /**
     * The table is static and filled once. createKeywordTable returns this same instance on every
     * call, so every parser instance reads the same three entries.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("slow", Keywords.SLOW);
        keywords.put("normal", Keywords.NORMAL);
        keywords.put("fast", Keywords.FAST);
    }

    @Override
    public String getKeyword()
    {
        return "marquee-speed";
    }

    @Override
    public int getPriority()
    {
        return 171;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.NORMAL;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
