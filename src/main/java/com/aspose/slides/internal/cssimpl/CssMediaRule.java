package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.styling.RuleList;

/**
 * An @media rule (type 4): its media queries and the rules inside its block.
 */
public class CssMediaRule extends Rule
{
    private final MediaList media = new MediaList();
    private final RuleList cssRules;

    public CssMediaRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule)
    {
        super(parentStyleSheet, parentRule, (short) 4);
        cssRules = new RuleList(parentStyleSheet);
    }

    public final MediaList getMedia()
    {
        return media;
    }

    public final RuleList getCssRules()
    {
        return cssRules;
    }

    /**
     * "@media queries {rules}", the inner rules one a line.
     */
    @Override
    public String render()
    {
        StringBuilder sb = new StringBuilder("@media ");
        sb.append(media).append(" {\n");
        for (int i = 0; i < cssRules.size(); i++)
            sb.append(cssRules.getRule(i).render()).append('\n');
        sb.append('}');
        return sb.toString();
    }
}
