package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETTEXTCHAREXTRA: the extra space added to each character of text output.
 */
public class WmfTextCharExtraRecord extends InputNode
{
    private int extra;
    public final int getExtra()
    {
        return extra;
    }
    public final void setExtra(int value)
    {
        extra = value;
    }
    public WmfTextCharExtraRecord(InputNode container)
    {
        super(container);
    }
}
