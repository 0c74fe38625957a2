package com.aspose.slides.internal.cssom;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.styles.CssDeclaration;

/**
 * The rules of a style sheet or of a grouping rule, in order.
 */
public interface RuleCollection extends IGenericEnumerable<CssDeclaration> {
    long size();

    /**
     * The rule at the index, or null outside the list.
     */
    CssDeclaration getRule(int index);
}
