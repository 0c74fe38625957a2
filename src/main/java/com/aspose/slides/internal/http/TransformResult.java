package com.aspose.slides.internal.http;

/**
 * A response made by a ResponseTransformer. The content type may be null or empty when the
 * source did not state one.
 */
public class TransformResult
{
    private final String contentType;
    private final Object body;
    private final Object extra;

    public TransformResult(String contentType, Object body, Object extra)
    {
        this.contentType = contentType;
        this.body = body;
        this.extra = extra;
    }

    public final String getContentType()
    {
        return contentType;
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
