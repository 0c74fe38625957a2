package com.aspose.slides.internal.wmfrecords;

/**
 * META_SELECTOBJECT: makes the object at objectIndex current in the device context.
 */
public class WmfSelectObjectRecord extends WmfObjectIndexRecord
{
    public WmfSelectObjectRecord(InputNode container)
    {
        super(container);
    }
}
