package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css5.IntUnitValue;
import com.aspose.slides.internal.css5.KeywordValue;
import com.aspose.slides.internal.css5.UrlValue;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A property whose value is a list of names, strings and integers, as font-family ("Times New
 * Roman", serif), quotes, content or counter-reset (item 1). An identifier of the keyword table
 * is that keyword; any other identifier or string is a name keeping its case; urls stay urls.
 * One term gives its item, several give a list; commas are skipped.
 */
public class CssNameListProperty extends KeywordTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String initial;
    private final KeywordTable<IdentifiedItem> keywords;

    public CssNameListProperty(String name, int key, boolean inherited, String initial, String keywords) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.initial = initial;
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
        if (value.getNext() == null) {
            return parseName(value, sink);
        }
        ItemList list = new ItemList();
        for (; value != null; value = value.getNext()) {
            if (value.getType() != 0) {
                list.add(parseName(value, sink));
            }
        }
        return list;
    }

    private IdentifiedItem parseName(LexicalUnit value, StyleSink sink) {
        switch (value.getType()) {
            case 13:
                return new IntUnitValue(value.getInt(), (short) 1);
            case 24:
                return new UrlValue(value.getText());
            case 35: {
                IdentifiedItem keyword = keywords.lookup(StringHelper.toLowerInvariant(value.getText()));
                return keyword != null ? keyword : KeywordValue.fromString(value.getText());
            }
            case 36:
                return KeywordValue.fromString(value.getText());
        }
        return super.parseTerm(value, sink);
    }
}
