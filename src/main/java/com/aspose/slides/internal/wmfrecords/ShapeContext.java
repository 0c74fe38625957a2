package com.aspose.slides.internal.wmfrecords;

/**
 * A META_ESCAPE record: after the record header come a 16-bit escape function and a 16-bit byte
 * count of the escape data that follows. Each escape reader builds its specific record from this
 * one through the copy constructor.
 */
public class ShapeContext extends InputNode
{
    private int escapeFunction;
    private int byteCount;

    /**
     * Copies the record header of container, and its escape function and byte count when
     * container is an escape record too.
     */
    public ShapeContext(InputNode container)
    {
        super(container);
        if (container instanceof ShapeContext)
        {
            ShapeContext escape = (ShapeContext) container;
            escapeFunction = escape.escapeFunction;
            byteCount = escape.byteCount;
        }
    }

    /**
     * The escape function, one of the WmfMetafileEscape values, unsigned 16-bit.
     */
    public final int getEscapeFunction()
    {
        return escapeFunction;
    }

    public final void setEscapeFunction(int value)
    {
        escapeFunction = value;
    }

    /**
     * The size in bytes of the escape data, unsigned 16-bit: mask with 0xFFFF before use.
     */
    public final int getByteCount()
    {
        return byteCount;
    }

    public final void setByteCount(int value)
    {
        byteCount = value;
    }
}
