package com.aspose.slides.internal.wmfrecords;

/**
 * A record that creates a graphics object (pen, brush, font, palette, region) and adds it to the
 * first free entry of the object table when played.
 */
public class WmfCreateObjectRecord extends InputNode
{
    private Object object;
    public final Object getObject()
    {
        return object;
    }
    public final void setObject(Object value)
    {
        object = value;
    }
    public WmfCreateObjectRecord(InputNode container)
    {
        super(container);
    }
}
