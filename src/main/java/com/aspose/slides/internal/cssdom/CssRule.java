package com.aspose.slides.internal.cssdom;

/**
 * A rule with a selector and a declaration block, as the style sheet object model shows it.
 */
public interface CssRule {
    String getCssText();

    void setCssText(String value);

    /**
     * The selector text, for example "@page :first".
     */
    String getSelectorText();

    /**
     * The declaration block of the rule.
     */
    CssStyle getStyle();
}
