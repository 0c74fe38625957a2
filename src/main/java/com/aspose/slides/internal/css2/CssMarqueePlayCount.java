/*
 * Parses marquee-play-count through the fallback term parser, with infinite as the only keyword in
 * its table. The initial value is the ONE constant and the property is not optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.FallbackTermParser;

public class CssMarqueePlayCount extends FallbackTermParser
{
    /**
     * The table is static and filled once. createKeywordTable returns this same instance on every
     * call, so every parser instance shares the single infinite entry.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("infinite", Keywords.INFINITE);
    }

    @Override
    public String getKeyword()
    {
        return "marquee-play-count";
    }

    @Override
    public int getPriority()
    {
        return 170;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.ONE;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
