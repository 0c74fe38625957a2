package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.styles.CssDeclaration;

/**
 * Gives the tree builder the factory that makes the rules of a style sheet by their rule type.
 */
public class ShapeCollection
{
    private final RuleFactory factory = new RuleFactory();

    public final RuleFactory getFactory()
    {
        return factory;
    }

    /**
     * Makes an empty rule of a type (0 unknown, 1 style, 2 charset, 3 import, 4 media,
     * 5 font-face, 6 page, 11 counter-style) held by the sheet and enclosed by the parent rule
     * (null at the top level). Style and font-face rules parse their declarations in the sheet's
     * property context.
     */
    public static class RuleFactory
    {
        public CssDeclaration createRule(short type, com.aspose.slides.internal.cssimpl.CssRule sheet, CssDeclaration parent)
        {
            switch (type)
            {
                case 0:
                    return new com.aspose.slides.internal.cssdom.CssUnknownRule(sheet, parent);
                case 1:
                    return new com.aspose.slides.internal.cssimpl.CssStyleRule(sheet, parent, sheet.getContext());
                case 2:
                    return new com.aspose.slides.internal.cssdom.CssCharsetRule(sheet, parent);
                case 3:
                    return new com.aspose.slides.internal.cssimpl.CssImportRule(sheet, parent);
                case 4:
                    return new com.aspose.slides.internal.cssimpl.CssMediaRule(sheet, parent);
                case 5:
                    return new com.aspose.slides.internal.cssimpl.CssFontFaceRule(sheet, parent, sheet.getContext());
                case 6:
                    return new com.aspose.slides.internal.styling.PageRule(sheet, parent);
                case 11:
                    return new com.aspose.slides.internal.styling.CounterStyleRule(sheet, parent);
            }
            throw new CssException(com.aspose.slides.ms.System.StringHelper.format(
                    "CSS rule type '{0}' is not supported.", Short.valueOf(type)));
        }
    }
}
