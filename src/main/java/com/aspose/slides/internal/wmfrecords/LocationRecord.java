package com.aspose.slides.internal.wmfrecords;

/**
 * META_SETVIEWPORTORG: the viewport origin in device units.
 */
public class LocationRecord extends PointRecord
{
    public LocationRecord(InputNode container)
    {
        super(container);
    }
}
