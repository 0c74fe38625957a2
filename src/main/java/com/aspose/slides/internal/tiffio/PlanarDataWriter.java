package com.aspose.slides.internal.tiffio;

import com.aspose.slides.internal.pixelsink.PixelSink;

/**
 * A strip sink for planar (PlanarConfiguration 2) TIFF data: the samples of each plane arrive
 * in turn, every plane from the first row to the last, so the sink is told where a plane begins.
 */
public interface PlanarDataWriter extends PixelSink {
    /**
     * Called before the data of the next plane is written.
     */
    void beginPlane();
}
