/*
 * Stores the five constructor arguments and hands them back through the overrides, with no parsing
 * of its own, so values are read by the inherited ColorTermParser code.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.termparsers.ColorTermParser;

/**
 * A property whose value is a url (or string) or one of its keywords, as cue-before.
 */
public class CssUrlProperty extends ColorTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String initial;
    private final KeywordTable<IdentifiedItem> keywords;

    public CssUrlProperty(String name, int key, boolean inherited, String initial, String keywords) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.initial = initial;
        // The keyword text becomes a table once, here, so each call to createKeywordTable returns
        // this same table.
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

    /**
     * Returns the inherited flag given to the constructor.
     */
    @Override
    public boolean isOptional() {
        return inherited;
    }

    @Override
    public IdentifiedItem getInitialValue() {
        // Built from the initial text on each call rather than kept.
        return CssKeywords.initial(initial);
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return keywords;
    }
}
