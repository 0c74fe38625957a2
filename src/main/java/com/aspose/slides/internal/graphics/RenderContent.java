package com.aspose.slides.internal.graphics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drawing items a renderer has produced, in drawing order. Merging appends the items of
 * another content after the items already held, so they are drawn on top.
 */
public class RenderContent
{
    private final List<Object> items = new ArrayList<Object>();

    public void add(Object item)
    {
        items.add(item);
    }

    public List<Object> getItems()
    {
        return Collections.unmodifiableList(items);
    }

    /**
     * Appends the items of the other content; a null content or this content itself adds nothing.
     */
    public void merge(RenderContent other)
    {
        if (other == null || other == this)
        {
            return;
        }
        items.addAll(other.items);
    }
}
