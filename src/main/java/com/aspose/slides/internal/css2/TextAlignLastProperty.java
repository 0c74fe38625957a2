/*
 * Describes text-align-last: an optional part with priority 241, an initial value of AUTO, and a
 * static table that maps seven keywords to constant items. Every request returns the same table
 * instance, so all users of the property share its entries.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;

public class TextAlignLastProperty extends KeywordTermParser {

    /**
     * Filled once when the class is initialised, before any instance can return it from
     * createKeywordTable.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("auto", Keywords.AUTO);
        keywords.put("start", Keywords.START);
        keywords.put("end", Keywords.END);
        keywords.put("left", Keywords.LEFT);
        keywords.put("right", Keywords.RIGHT);
        keywords.put("center", Keywords.CENTER);
        keywords.put("justify", Keywords.JUSTIFY);
    }

    @Override
    public String getKeyword() {
        return "text-align-last";
    }

    @Override
    public int getPriority() {
        return 241;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    @Override
    public IdentifiedItem getInitialValue() {
        return Keywords.AUTO;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return TextAlignLastProperty.keywords;
    }
}
