package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.imaging.RegionHandler;

/**
 * Reads the pixels of each region a dispatcher hands over from a raster target and passes them,
 * as packed ARGB, to a consumer.
 */
public class PixelReadOperation implements RegionHandler
{
    private final RasterTarget source;
    private final PixelConsumer consumer;

    public PixelReadOperation(RasterTarget source, PixelConsumer consumer)
    {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void handle(IntRectangle region)
    {
        source.readRect(region.copy(), consumer);
    }
}
