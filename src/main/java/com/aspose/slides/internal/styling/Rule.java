package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.styles.CssDeclaration;

/**
 * Base of the rules of a style sheet: the rule type (1 style, 6 page, 11 counter-style and so on),
 * the style sheet that holds the rule and the rule that encloses it (null at the top level).
 * A subclass gives its text by overriding either render or getCssText; each defaults to the
 * other.
 */
public abstract class Rule implements CssDeclaration {
    private final CssRule parentStyleSheet;
    private final CssDeclaration parentRule;
    private final short type;

    protected Rule(CssRule parentStyleSheet, CssDeclaration parentRule, short type) {
        this.parentStyleSheet = parentStyleSheet;
        this.parentRule = parentRule;
        this.type = type;
    }

    @Override
    public final short getSize() {
        return type;
    }

    /**
     * Rules that carry a name, such as a counter style, override this; other rules have none.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public final CssRule getEncoding() {
        return parentStyleSheet;
    }

    /** The settings of the style sheet that holds the rule. */
    public final SheetSettings getSettings() {
        return parentStyleSheet.getSettings();
    }

    @Override
    public final CssDeclaration getParent() {
        return parentRule;
    }

    @Override
    public String render() {
        return getCssText();
    }

    public String getCssText() {
        return render();
    }
}
