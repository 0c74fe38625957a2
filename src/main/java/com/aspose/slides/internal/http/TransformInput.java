package com.aspose.slides.internal.http;

/**
 * The data handed to a ResponseTransformer along with the requested source.
 */
public class TransformInput
{
    private final Object data;

    public TransformInput(Object data)
    {
        this.data = data;
    }

    public final Object getData()
    {
        return data;
    }
}
