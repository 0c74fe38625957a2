package com.aspose.slides.internal.cssdom;

import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;

/**
 * An @charset rule (type 2): the character encoding the sheet names.
 */
public class CssCharsetRule extends Rule
{
    private String charset;

    public CssCharsetRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule)
    {
        super(parentStyleSheet, parentRule, (short) 2);
    }

    /**
     * The encoding name, for example "UTF-8".
     */
    public final String getCharset()
    {
        return charset;
    }

    public final void setEncoding(String value)
    {
        charset = value;
    }

    @Override
    public String render()
    {
        return "@charset \"" + charset + "\";";
    }
}
