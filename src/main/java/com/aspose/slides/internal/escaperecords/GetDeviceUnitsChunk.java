package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The GETDEVICEUNITS escape: asks for the device units of the output device.
 */
public class GetDeviceUnitsChunk extends ShapeContext
{
    public GetDeviceUnitsChunk(InputNode container)
    {
        super(container);
    }
}
