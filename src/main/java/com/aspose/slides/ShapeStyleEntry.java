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

    /**
     * An entry with empty style text, used to arrange a slide's items.
     */
    ShapeStyleEntry()
    {
        this(new CachedStream());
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
     * Replaces the items with the given ones (null leaves none).
     */
    public final void setItems(List<TextLayout2> items)
    {
        extraItems = null;
        if (items != null)
        {
            addChildren(items);
        }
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
