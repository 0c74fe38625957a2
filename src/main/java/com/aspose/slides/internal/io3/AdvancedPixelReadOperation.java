package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.imaging.RegionHandler;

/**
 * Reads the raw data of each region a dispatcher hands over from a raster target, packed as the
 * processing options give, and passes it to a packed writer.
 */
public class AdvancedPixelReadOperation implements RegionHandler
{
    private final RasterTarget source;
    private final PackedWriter writer;
    private final ProcessingOptions options;

    public AdvancedPixelReadOperation(RasterTarget source, PackedWriter writer, ProcessingOptions options)
    {
        this.source = source;
        this.writer = writer;
        this.options = options;
    }

    @Override
    public void handle(IntRectangle region)
    {
        source.writeRect(region.copy(), options, writer);
    }
}
