/*
 * Describes text-decoration-style, a required part with priority 248 whose initial value is SOLID.
 * Its static five-keyword table is built once and shared. TextDecorationProperty asks the sink for
 * the parser at priority 248, the value reported here, and uses that table to route the style
 * words of the shorthand.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;

public class TextDecorationStyleProperty extends KeywordTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("solid", Keywords.SOLID);
        keywords.put("double", Keywords.DOUBLE);
        keywords.put("dotted", Keywords.DOTTED);
        keywords.put("dashed", Keywords.DASHED);
        keywords.put("wavy", Keywords.WAVY);
    }

    @Override
    public String getKeyword() {
        return "text-decoration-style";
    }

    @Override
    public int getPriority() {
        return 248;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    /// <returns>
    /// The initial value, solid.
    /// </returns>
    @Override
    public IdentifiedItem getInitialValue() {
        // SOLID is also the item the solid keyword maps to, so the initial value and a parsed
        // solid are the same reference.
        return Keywords.SOLID;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return TextDecorationStyleProperty.keywords;
    }
}
