/*
 * Describes text-combine-upright: an optional part with priority 242, an initial value of NONE,
 * and a two-entry keyword table for none and all. The table is built once when the class loads and
 * is shared through createKeywordTable.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.FallbackTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;

public class TextCombineUprightProperty extends FallbackTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("none", Keywords.NONE);
        keywords.put("all", Keywords.ALL);
    }

    @Override
    public String getKeyword() {
        return "text-combine-upright";
    }

    @Override
    public int getPriority() {
        return 242;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    /// <returns>
    /// The initial value, none.
    /// </returns>
    @Override
    public IdentifiedItem getInitialValue() {
        return Keywords.NONE;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        // Returns the static table itself, so a change made through one caller is visible to every
        // other caller.
        return TextCombineUprightProperty.keywords;
    }
}
