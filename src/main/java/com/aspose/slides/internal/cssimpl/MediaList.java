package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.media.MediaQuery;

/**
 * The media queries of an @media or @import rule, in the order they were written.
 */
public class MediaList
{
    private final List<MediaQuery> queries = new List<MediaQuery>();

    public final void add(MediaQuery query)
    {
        queries.addItem(query);
    }

    public final int getCount()
    {
        return queries.size();
    }

    public final MediaQuery get(int index)
    {
        return queries.get_Item(index);
    }

    /**
     * The queries' text separated by ", ", for example "print, screen and (color)".
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < queries.size(); i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append(queries.get_Item(i));
        }
        return sb.toString();
    }
}
