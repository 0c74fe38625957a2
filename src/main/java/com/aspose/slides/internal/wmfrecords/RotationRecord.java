package com.aspose.slides.internal.wmfrecords;

/**
 * A record that sets the text rotation of the device context, in tenths of a degree.
 */
public class RotationRecord extends InputNode
{
    private short value;
    public final short getValue()
    {
        return value;
    }
    public final void setValue(short value)
    {
        this.value = value;
    }
    public RotationRecord(InputNode container)
    {
        super(container);
    }
}
