/*
 * Stores the layout value of one META_SETLAYOUT after the constructor copies in the record header.
 */
package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETLAYOUT: the layout (left-to-right or right-to-left) of the device context.
 */
public class WmfLayoutRecord extends InputNode
{
    private int layout;
    public final int getLayout()
    {
        return layout;
    }
    public final void setLayout(int value)
    {
        layout = value;
    }
    /**
     * Stays zero when the record lacks its trailing word, since the field starts at zero and only
     * setReserved changes it.
     */
    private short reserved;
    public final short getReserved()
    {
        return reserved;
    }
    public final void setReserved(short value)
    {
        reserved = value;
    }
    public WmfLayoutRecord(InputNode container)
    {
        super(container);
    }
}
