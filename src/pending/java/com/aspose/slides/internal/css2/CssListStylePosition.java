package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

/**
 * Parses list-style-position, which accepts only "inside" and "outside".
 */
public class CssListStylePosition extends KeywordTermParser
{
    private static KeywordMap<IdentifiedItem> keywords = new KeywordMap<IdentifiedItem>();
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
        // CssListStyle fetches this parser with getParser(160) and casts it to KeywordTermParser,
        // so the number must stay.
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
        // "outside" applies when the value is not given.
        return Keywords.OUTSIDE;
    }

    @Override
    public KeywordMap<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
