package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.styling.CssRule;

/**
 * A rule of a style sheet: its rule type (1 style, 3 import, 4 media, 5 font-face, 6 page and so
 * on), its name, the style sheet and the rule that hold it, and its text.
 */
public interface CssDeclaration {
    /**
     * The rule type.
     */
    short getSize();

    String getName();

    /**
     * The style sheet that holds the rule.
     */
    CssRule getEncoding();

    /**
     * The enclosing rule, or null for a top-level rule.
     */
    CssDeclaration getParent();

    /**
     * The rule as style sheet text.
     */
    String render();

    default short getRuleType() {
        return getSize();
    }
}
