package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The style text of a picture or connector (or a diagram style/colors part) read by the fast text
 * reader, together with the text items of its children. The item list stays null until children
 * are added.
 */
class ShapeStyleEntry
{
    private final CachedStream style;
    private List<TextLayout2> extraItems;

    ShapeStyleEntry(CachedStream style)
    {
        this.style = style;
    }

    public final CachedStream getStyle()
    {
        return style;
    }

    public final List<TextLayout2> getExtraItems()
    {
        return extraItems;
    }

    /**
     * Appends the children after those added before.
     */
    public final void addChildren(List<TextLayout2> children)
    {
        if (extraItems == null)
        {
            extraItems = new List<TextLayout2>();
        }
        extraItems.addRange(children);
    }
}
