/*
 * Models an @font-face rule whose descriptors live in a declaration block parsed in a given
 * property context; render wraps that block's text in the at-rule's braces.
 */
package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.styling.StyleBuilder;
import com.aspose.slides.internal.styling.StyleSink;

/**
 * An @font-face rule (type 5): its descriptors are held as a declaration block.
 */
public class CssFontFaceRule extends Rule
{
    private final StyleBuilder style;

    public CssFontFaceRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule, StyleSink context)
    {
        super(parentStyleSheet, parentRule, (short) 5);
        // Each rule owns its own builder, so its descriptors stay apart from those of other rules.
        style = new StyleBuilder(context);
    }

    public final StyleBuilder getStyle()
    {
        return style;
    }

    @Override
    public String render()
    {
        return "@font-face {" + style.getDeclarations() + "}";
    }
}
