/*
 * Parses list-style-image through the gradient term parser, with none as the only entry in its
 * keyword table and as its initial value. The property is marked optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.GradientTermParser;

public class CssListStyleImage extends GradientTermParser
{
    /**
     * The table is static and built once. The list-style shorthand fetches the parser whose
     * priority is 159, the value returned below, and tests identifiers against this table.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("none", Keywords.NONE);
    }

    @Override
    public String getKeyword()
    {
        return "list-style-image";
    }

    @Override
    public int getPriority()
    {
        return 159;
    }

    @Override
    public boolean isOptional()
    {
        return true;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.NONE;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
