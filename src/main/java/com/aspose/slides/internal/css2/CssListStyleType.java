/*
 * Parses list-style-type as a keyword from a fixed table of marker styles, with disc as the
 * initial value. The property is marked optional.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class CssListStyleType extends KeywordTermParser
{
    /**
     * The table is static, filled once, and returned by createKeywordTable on every call. The
     * list-style shorthand uses this table, through the parser with priority 161, to decide which
     * identifiers belong to list-style-type.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    static {
        keywords.put("disc", Keywords.DISC);
        keywords.put("circle", Keywords.CIRCLE);
        keywords.put("square", Keywords.SQUARE);
        keywords.put("decimal", Keywords.DECIMAL);
        keywords.put("decimal-leading-zero", Keywords.DECIMAL_LEADING_ZERO);

        keywords.put("lower-roman", Keywords.LOWER_ROMAN);
        keywords.put("upper-roman", Keywords.UPPER_ROMAN);
        keywords.put("lower-greek", Keywords.LOWER_GREEK);
        keywords.put("lower-latin", Keywords.LOWER_LATIN);
        keywords.put("upper-latin", Keywords.UPPER_LATIN);
        keywords.put("armenian", Keywords.ARMENIAN);
        keywords.put("georgian", Keywords.GEORGIAN);

        // lower-alpha and upper-alpha map to their own constants, separate from the lower-latin
        // and upper-latin entries above.
        keywords.put("lower-alpha", Keywords.LOWER_ALPHA);
        keywords.put("upper-alpha", Keywords.UPPER_ALPHA);

        // none is also the only entry in the list-style-image table. In the shorthand,
        // "list-style: none" therefore adds the identifier to both the type list and the image
        // list.
        keywords.put("none", Keywords.NONE);
    }

    @Override
    public String getKeyword()
    {
        return "list-style-type";
    }

    @Override
    public int getPriority()
    {
        return 161;
    }

    @Override
    public boolean isOptional()
    {
        return true;
    }

    @Override
    public IdentifiedItem getInitialValue()
    {
        return Keywords.DISC;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable()
    {
        return keywords;
    }
}
