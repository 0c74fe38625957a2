package com.aspose.slides.internal.resources;

/**
 * What a ResponseFilter keeps of a response: the body and the extra data that came with it. A
 * rejected response gives a collection with a null body.
 */
public class ResultCollection
{
    private final Object body;
    private final Object extra;

    public ResultCollection(Object body)
    {
        this(body, null);
    }

    public ResultCollection(Object body, Object extra)
    {
        this.body = body;
        this.extra = extra;
    }

    public final Object getBody()
    {
        return body;
    }

    public final Object getExtra()
    {
        return extra;
    }
}
