package com.aspose.slides.internal.wmfrecords;

/**
 * META_OFFSETVIEWPORTORG: moves the viewport origin by dx, dy device units.
 */
public class ShiftRecord extends TranslateRecord
{
    public ShiftRecord(InputNode container)
    {
        super(container);
    }
}
