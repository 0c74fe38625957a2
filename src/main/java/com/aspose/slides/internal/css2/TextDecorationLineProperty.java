/*
 * Describes text-decoration-line: a required part with priority 246 and a table of five keywords.
 * Both its initial value and any parsed value are lists, so a declaration such as underline
 * overline becomes one list of two items, each found through the base keyword parser.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styling.StyleSink;

public class TextDecorationLineProperty extends KeywordTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("none", Keywords.NONE);
        keywords.put("underline", Keywords.UNDERLINE);
        keywords.put("overline", Keywords.OVERLINE);
        keywords.put("line-through", Keywords.LINE_THROUGH);
        keywords.put("blink", Keywords.BLINK);
    }

    @Override
    public String getKeyword() {
        return "text-decoration-line";
    }

    @Override
    public int getPriority() {
        return 246;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    /// <returns>
    /// The initial value, none.
    /// </returns>
    @Override
    public IdentifiedItem getInitialValue() {
        // Builds a new one-item list holding NONE on each call, so callers get their own instance.
        return new ItemList(Keywords.NONE);
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return TextDecorationLineProperty.keywords;
    }

    /// <summary>
    /// Parses the specified value.
    /// </summary>
    /// <param name="value">The value to parse.</param>
    /// <param name="sink">The associated style sink.</param>
    /// <returns>The semantic item.</returns>
    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        ItemList lst = new ItemList();

        // The do-while parses the first term before any null test, so value must be non-null on
        // entry. Each further unit in the chain adds one item, in source order.
        do {
            lst.add(super.parseTerm(value, sink));
            value = value.getNext();
        } while (value != null);

        return lst;
    }
}
