/*
 * Describes the border-image-slice declaration: an optional part with priority 44, an initial
 * value that is a list holding one HUNDRED_PERCENT item, and a keyword table that knows only fill.
 * Parsing walks the whole chain of lexical units and gathers each parsed term into one list, so a
 * value with several terms becomes a single list item.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.FallbackTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styling.StyleSink;

public class BorderImageSliceProperty extends FallbackTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("fill", Keywords.FILL);
    }

    @Override
    public String getKeyword() {
        return "border-image-slice";
    }

    @Override
    public int getPriority() {
        return 44;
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
        // Builds a new list on each call, so callers get their own instance.
        return new ItemList(Keywords.HUNDRED_PERCENT);
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return BorderImageSliceProperty.keywords;
    }

    /// <summary>
    /// Parses the specified value.
    /// </summary>
    /// <param name="value">The value to parse.</param>
    /// <param name="sink">The associated style sink.</param>
    /// <returns>The semantic item.</returns>
    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        ItemList list = new ItemList();

        // A null start gives an empty list. For fill followed by two more terms, the loop runs
        // three times and the list holds three items in source order, each made by the base
        // parser.
        while (value != null) {
            list.add(super.parseTerm(value, sink));
            value = value.getNext();
        }

        return list;
    }
}
