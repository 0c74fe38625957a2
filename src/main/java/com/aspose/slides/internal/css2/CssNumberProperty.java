package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.FallbackTermParser;

/**
 * A property whose value is a plain number or integer (no unit), or one of its keywords (auto,
 * normal, bold...). A length or percentage is refused, so a shorthand can tell "bold 12px" apart.
 */
public class CssNumberProperty extends FallbackTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final String initial;
    private final KeywordTable<IdentifiedItem> keywords;

    public CssNumberProperty(String name, int key, boolean inherited, String initial, String keywords) {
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
        // 13 is an integer and 14 a number; 12 (inherit) and 35 (keywords) go to the base class.
        switch (value.getType()) {
            case 12:
            case 13:
            case 14:
            case 35:
                return super.parseTerm(value, sink);
        }
        throw unknownTokenError(value.getType());
    }
}
