/*
 * Parses line-stacking-strategy as a single keyword looked up in a fixed table of four keyword
 * texts. Its initial value is inline-line-height.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

/**
 * 'line-stacking-strategy' CSS Parser
 */
public class CssLineStackingStrategy extends KeywordTermParser
{
    /**
     * The table is static and filled once in the static block below. createKeywordTable returns
     * this same instance on every call instead of a new table, so every parser instance and caller
     * shares it.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("inline-line-height", Keywords.INLINE_LINE_HEIGHT);
        keywords.put("block-line-height", Keywords.BLOCK_LINE_HEIGHT);
        keywords.put("max-height", Keywords.MAX_HEIGHT);
        keywords.put("grid-height", Keywords.GRID_HEIGHT);
    }

    @Override
    public String getKeyword()
    {
        return "line-stacking-strategy";
    }

    @Override
    public int getPriority()
    {
        return 157;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.INLINE_LINE_HEIGHT;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
