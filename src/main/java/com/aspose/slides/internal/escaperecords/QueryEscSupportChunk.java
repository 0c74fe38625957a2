package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The QUERYESCSUPPORT escape: asks whether the device supports the escape function given as query.
 */
public class QueryEscSupportChunk extends ShapeContext
{
    private int query;

    public QueryEscSupportChunk(InputNode container)
    {
        super(container);
    }

    public final void setQuery(int value)
    {
        query = value;
    }
}
