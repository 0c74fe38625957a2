package com.aspose.slides.internal.metafile4;

/**
 * One 32-bit entry of an ElementTable.
 */
public final class ElementEntry
{
    private final int value;

    public ElementEntry(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
