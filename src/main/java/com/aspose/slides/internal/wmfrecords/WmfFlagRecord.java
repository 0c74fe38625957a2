package com.aspose.slides.internal.wmfrecords;

/**
 * A record that carries one 32-bit flag value.
 */
public class WmfFlagRecord extends InputNode
{
    private int value;
    public final int getValue()
    {
        return value;
    }
    public final void setValue(int value)
    {
        this.value = value;
    }
    public WmfFlagRecord(InputNode container)
    {
        super(container);
    }
}
