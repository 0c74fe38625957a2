package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.tiling.TileWalker;

/**
 * Decodes a requested region of a tiled image tile by tile, row by row and left to right. Each
 * tile is decoded for the part of it inside the region; samples the callback returns are handed to
 * the load target at that part's position. Tiles are numbered row-major over the whole image
 * width.
 */
public class RegionDecoder extends TileWalker
{
    private final PixelConsumer target;

    public RegionDecoder(int imageWidth, int tileWidth, int tileHeight, PixelConsumer target)
    {
        super(imageWidth, tileWidth, tileHeight);
        this.target = target;
    }

    public void decode(IntRectangle region, RegionDecodeCallback callback)
    {
        walk(region, (index, column, row, tile, part) ->
        {
            int[] samples = callback.decodeScanRegion(index, column, row, part.copy());
            // A callback that passed the samples on itself returns null.
            if (samples != null)
            {
                target.consume(part.copy(), samples, part.getLocation().copy(),
                        new IntPoint2(part.getRight(), part.getBottom()));
            }
        });
    }
}
