package com.aspose.slides.internal.wmfrecords;

/**
 * META_DELETEOBJECT: frees the object table entry at objectIndex.
 */
public class WmfDeleteObjectRecord extends WmfObjectIndexRecord
{
    public WmfDeleteObjectRecord(InputNode container)
    {
        super(container);
    }
}
