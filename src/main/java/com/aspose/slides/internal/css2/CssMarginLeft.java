/*
 * Parses margin-left through the fallback term parser, giving it a keyword table that holds only
 * auto. The initial value is zero and the property is not optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.FallbackTermParser;

public class CssMarginLeft extends FallbackTermParser
{
    /**
     * The table is static and built once in the block below. createKeywordTable returns this same
     * instance on every call, so all instances share it.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("auto", Keywords.AUTO);
    }

    @Override
    public String getKeyword()
    {
        return "margin-left";
    }

    @Override
    public int getPriority()
    {
        return 164;
    }

    @Override
    public boolean isOptional()
    {
        return false;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.ZERO;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
