package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.cssdom.CssStyle;
import com.aspose.slides.internal.values.SinkHolder;

/**
 * The declaration block of an @page rule. Its slots are sized to the property table of the style
 * sheet holding the rule, which gives it through SinkHolder.
 */
public class PageRuleSelector extends CellVisitor implements CssStyle {

    public PageRuleSelector(PageRule owner) {
        super((StyleSink) ((SinkHolder) owner.getEncoding()).getSink());
    }

    /**
     * The declarations, one "name: value;" line each.
     */
    @Override
    public String toString() {
        return getDeclarations().toString();
    }
}
