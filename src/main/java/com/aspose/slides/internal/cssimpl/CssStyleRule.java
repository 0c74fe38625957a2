/*
 * Holds one CSS style rule: a list of selectors that the caller fills through getSelectors, and a
 * StyleBuilder for its declarations. Both are made with the rule and never replaced, and render
 * joins them back into CSS text.
 */
package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.selectors.SelectorBase;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.styling.StyleBuilder;
import com.aspose.slides.internal.styling.StyleSink;

/**
 * A style rule (type 1): its selectors and its declaration block.
 */
public class CssStyleRule extends Rule
{
    private final List<SelectorBase> selectors = new List<SelectorBase>();
    private final StyleBuilder style;

    public CssStyleRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule, StyleSink context)
    {
        super(parentStyleSheet, parentRule, (short) 1);
        style = new StyleBuilder(context);
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what render writes.
     */
    public final List<SelectorBase> getSelectors()
    {
        return selectors;
    }

    public final StyleBuilder getStyle()
    {
        return style;
    }

    /**
     * "selectors {declarations}", the selectors separated by ", ".
     */
    @Override
    public String render()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectors.size(); i++)
        {
            // Example: selectors h1 and p.a with declarations color: red give "h1, p.a {color:
            // red}". With no selectors the text starts with " {".
            if (i > 0)
                sb.append(", ");
            sb.append(selectors.get_Item(i).toCssString());
        }
        sb.append(" {").append(style.getDeclarations()).append('}');
        return sb.toString();
    }
}
