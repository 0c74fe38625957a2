package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.internal.cssdom.CssStyleSheet;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;

/**
 * An @import rule (type 3): the address of the imported sheet, the media it applies to and,
 * once loaded, the sheet itself.
 */
public class CssImportRule extends Rule
{
    private final MediaList media = new MediaList();
    private String href;
    private CssStyleSheet styleSheet;

    public CssImportRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule)
    {
        super(parentStyleSheet, parentRule, (short) 3);
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    public final MediaList getMedia()
    {
        return media;
    }

    /**
     * The imported sheet, or null until it is loaded.
     */
    public final CssStyleSheet getStyleSheet()
    {
        return styleSheet;
    }

    public final void setStyleSheet(CssStyleSheet value)
    {
        styleSheet = value;
    }

    /**
     * "@import url(href) media;", the media left out when there are none.
     */
    @Override
    public String render()
    {
        String list = media.toString();
        return "@import url(" + href + ")" + (list.length() == 0 ? "" : " " + list) + ";";
    }
}
