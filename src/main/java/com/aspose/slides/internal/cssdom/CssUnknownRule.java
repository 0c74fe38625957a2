package com.aspose.slides.internal.cssdom;

import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;

/**
 * An at-rule the parser does not know (type 0), kept as the text it was written with.
 */
public class CssUnknownRule extends Rule
{
    private String cssText;

    public CssUnknownRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule)
    {
        super(parentStyleSheet, parentRule, (short) 0);
    }

    @Override
    public String getCssText()
    {
        return cssText;
    }

    public final void setCssText(String value)
    {
        cssText = value;
    }
}
