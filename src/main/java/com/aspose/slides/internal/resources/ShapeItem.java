package com.aspose.slides.internal.resources;

/**
 * The item a resource is requested for, carrying the data passed along with the request.
 */
public class ShapeItem
{
    private final Object data;

    public ShapeItem(Object data)
    {
        this.data = data;
    }

    public final Object getData()
    {
        return data;
    }
}
