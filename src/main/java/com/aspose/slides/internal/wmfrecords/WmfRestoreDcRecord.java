package com.aspose.slides.internal.wmfrecords;

/**
 * META_RESTOREDC: the saved device context to restore; a negative value counts back from the
 * last one saved.
 */
public class WmfRestoreDcRecord extends InputNode
{
    private short savedState;
    public final short getSavedState()
    {
        return savedState;
    }
    public final void setSavedState(short value)
    {
        savedState = value;
    }
    public WmfRestoreDcRecord(InputNode container)
    {
        super(container);
    }
}
