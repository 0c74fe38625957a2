/*
 * Models an @page rule whose text is rebuilt from its parts: the selector is "@page", followed by
 * the declarations when there are any, and the style body is wrapped in braces after it. Setting
 * the text throws.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.cssdom.CssRule;
import com.aspose.slides.internal.cssdom.CssStyle;
import com.aspose.slides.ms.System.StringHelper;

public class PageRule extends Rule implements CssRule {
    private StyleDeclarations declarations;
    private PageRuleSelector styleSheet;

    public PageRule(com.aspose.slides.internal.styling.CssRule parent, CssDeclaration element) {
        super(parent, element, (short) 6);
        declarations = new StyleDeclarations(this);
        this.styleSheet = new PageRuleSelector(this);
    }

    @Override
    public String getCssText() {
        // The doubled braces in the format string produce literal braces, giving text such as
        // "@page {body}".
        return StringHelper.format("{0} {{{1}}}", getSelectorText(), getStyle());
    }

    @Override
    public void setCssText(String value) {
        throw new NotImplementedException();
    }

    @Override
    public final String getSelectorText() {
        if (declarations.getCount() == 0) {
            return "@page";
        }

        return StringHelper.format("{0} {1}", "@page", getDeclarations());
    }

    @Override
    public final CssStyle getStyle() {
        return styleSheet;
    }

    public final StyleDeclarations getDeclarations() {
        return declarations;
    }
}
