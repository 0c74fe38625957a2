/*
 * Parses list-style-position as one of the keywords inside or outside, with outside as the initial
 * value. The property is marked optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class CssListStylePosition extends KeywordTermParser
{
    /**
     * The table is static and shared. The list-style shorthand fetches the parser with priority
     * 160, returned below, and routes an identifier to list-style-position only when this table
     * holds its lower-cased text.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("inside", Keywords.INSIDE);
        keywords.put("outside", Keywords.OUTSIDE);
    }

    @Override
    public String getKeyword()
    {
        return "list-style-position";
    }

    @Override
    public int getPriority()
    {
        return 160;
    }

    @Override
    public boolean isOptional()
    {
        return true;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.OUTSIDE;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
