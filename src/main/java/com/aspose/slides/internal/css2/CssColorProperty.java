package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.css6.AbstractLexicalUnit;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.termparsers.NamedTermParser;
import com.aspose.slides.internal.values.DeclarationCache;

/**
 * A colour property (rgb, hex, colour names, currentColor) with extra keywords such as invert.
 * A colour whose initial value is currentColor resolves through the color property (key 72), as
 * BorderRightColorProperty does.
 */
public class CssColorProperty extends NamedTermParser {

    private final String name;
    private final int key;
    private final boolean inherited;
    private final KeywordTable<IdentifiedItem> keywords;
    private final IdentifiedItem initialValue;

    public CssColorProperty(String name, int key, boolean inherited, String initial, String keywords) {
        this.name = name;
        this.key = key;
        this.inherited = inherited;
        this.keywords = CssKeywords.table(keywords);
        // The initial value is read like a declared one: a keyword of this property or a colour name.
        this.initialValue = "currentcolor".equals(initial)
                ? Keywords.CURRENT_COLOR
                : parseTerm(AbstractLexicalUnit.ofIdentifier(null, initial), null);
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
        return initialValue;
    }

    @Override
    protected KeywordTable<IdentifiedItem> getKeywordTable() {
        return keywords;
    }

    @Override
    public IdentifiedItem orDefault(DeclarationCache owner, StyleSink sink, String name, Declarations context,
            IdentifiedItem value, int priority) {
        if (initialValue == Keywords.CURRENT_COLOR && key != 72
                && (value == null || Keywords.CURRENT_COLOR == value || Keywords.INITIAL == value)) {
            return sink.resolveValue(owner, name, sink.getPropertyIndex(72));
        }
        return super.orDefault(owner, sink, name, context, value, priority);
    }
}
