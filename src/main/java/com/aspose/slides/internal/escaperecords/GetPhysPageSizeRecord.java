package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETPHYSPAGESIZE escape: asks for the physical page size.
 */
public class GetPhysPageSizeRecord extends ShapeContext
{
    public GetPhysPageSizeRecord(InputNode container)
    {
        super(container);
    }
}
