package com.aspose.slides.internal.cssdom;

import com.aspose.slides.internal.cssom.RuleCollection;

/**
 * A style sheet as the style sheet object model shows it: its rules in document order.
 */
public interface CssStyleSheet
{
    RuleCollection getCssRules();
}
