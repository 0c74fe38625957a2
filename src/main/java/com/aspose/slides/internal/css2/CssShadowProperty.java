package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.NamedTermParser;

/**
 * A shadow list, as text-shadow and box-shadow: lengths, colours and keywords (none, inset) with
 * commas between shadows. One term gives its item; several give a list in which a comma stays as
 * the keyword "," so the shadows can be told apart.
 */
public class CssShadowProperty extends NamedTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String initial;
    private final KeywordTable<IdentifiedItem> keywords;
    // Reads the offsets, blur and spread.
    private final CssLengthProperty lengths;

    public CssShadowProperty(String name, int key, boolean inherited, String initial, String keywords) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.initial = initial;
        this.keywords = CssKeywords.table(keywords);
        this.lengths = new CssLengthProperty(name, key, inherited, initial, "");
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
    protected KeywordTable<IdentifiedItem> getKeywordTable() {
        return keywords;
    }

    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        if (value.getNext() == null) {
            return parseShadowTerm(value, sink);
        }
        ItemList list = new ItemList();
        for (; value != null; value = value.getNext()) {
            list.add(value.getType() == 0 ? CssKeywords.get(",") : parseShadowTerm(value, sink));
        }
        return list;
    }

    private IdentifiedItem parseShadowTerm(LexicalUnit value, StyleSink sink) {
        // 13 to 23 are the numbers, lengths and percentages.
        if (value.getType() >= 13 && value.getType() <= 23) {
            return lengths.parseTerm(value, sink);
        }
        return super.parseTerm(value, sink);
    }
}
