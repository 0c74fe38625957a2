/*
 * Builds an image property from table data given to the constructor: its name, key, inheritance,
 * initial text and space-separated keywords. The gradient parser reads each term; this class only
 * adds the keyword table and collects several layers into a list.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.GradientTermParser;

/**
 * An image property: url(...), a gradient function or one of its keywords (none). Comma-separated
 * images (background layers) give a list.
 */
public class CssImageProperty extends GradientTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String initial;
    private final KeywordTable<IdentifiedItem> keywords;

    public CssImageProperty(String name, int key, boolean inherited, String initial, String keywords) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.initial = initial;
        // Each keyword maps to the shared item from CssKeywords, so "none" here is the same object
        // as "none" of any other property.
        this.keywords = CssKeywords.table(keywords);
    }

    @Override
    public String getKeyword() {
        return name;
    }

    @Override
    public int getPriority() {
        return key;
    }

    @Override
    public boolean isOptional() {
        return inherited;
    }

    @Override
    public IdentifiedItem getInitialValue() {
        return CssKeywords.initial(initial);
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return keywords;
    }

    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        // A single term is returned as the gradient parser's item, not as a list of one.
        if (value.getNext() == null) {
            return super.parseTerm(value, sink);
        }
        ItemList list = new ItemList();
        for (; value != null; value = value.getNext()) {
            // Type 0 terms are the commas between layers: "url(a.png), none" gives a list of two
            // items.
            if (value.getType() != 0) {
                list.add(super.parseTerm(value, sink));
            }
        }
        return list;
    }
}
