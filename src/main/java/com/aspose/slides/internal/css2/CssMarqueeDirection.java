/*
 * Parses marquee-direction as one of two keywords, forward or reverse, with forward as the initial
 * value. The property is not optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class CssMarqueeDirection extends KeywordTermParser
{
    /**
     * The table is static and filled once. createKeywordTable returns this same instance on every
     * call, so every parser instance reads the same two entries.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("forward", Keywords.FORWARD);
        keywords.put("reverse", Keywords.REVERSE);
    }

    @Override
    public String getKeyword()
    {
        return "marquee-direction";
    }

    @Override
    public int getPriority()
    {
        return 168;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.FORWARD;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
