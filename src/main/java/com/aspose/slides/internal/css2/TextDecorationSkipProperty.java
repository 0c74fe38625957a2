/*
 * Describes text-decoration-skip: an optional part with priority 247, an initial value of OBJECTS,
 * and a static table of six keywords, each mapped to its constant item. The table is filled once
 * when the class loads, and createKeywordTable returns that same shared instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;

public class TextDecorationSkipProperty extends KeywordTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("none", Keywords.NONE);
        keywords.put("objects", Keywords.OBJECTS);
        keywords.put("spaces", Keywords.SPACES);
        keywords.put("ink", Keywords.INK);
        keywords.put("edges", Keywords.EDGES);
        keywords.put("box-decoration", Keywords.BOX_DECORATION);
    }

    @Override
    public String getKeyword() {
        return "text-decoration-skip";
    }

    @Override
    public int getPriority() {
        return 247;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    /// <returns>
    /// The initial value, objects.
    /// </returns>
    @Override
    public IdentifiedItem getInitialValue() {
        // This is the same constant item the objects keyword maps to, so an initial value and a
        // parsed objects are the same reference.
        return Keywords.OBJECTS;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return TextDecorationSkipProperty.keywords;
    }
}
