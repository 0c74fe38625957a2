package com.aspose.slides.internal.regions;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imagesource.LoadCallback;

/**
 * Decodes a requested region of a tiled image tile by tile, row by row and left to right. Each
 * tile is decoded for the part of it inside the region; samples the callback returns are handed to
 * the load target at that part's position. Tiles are numbered row-major over the whole image
 * width.
 */
public class RegionDecoder
{
    private final int imageWidth;
    private final int tileWidth;
    private final int tileHeight;
    private final LoadCallback target;

    public RegionDecoder(int imageWidth, int tileWidth, int tileHeight, LoadCallback target)
    {
        this.imageWidth = imageWidth;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.target = target;
    }

    public void decode(IntRectangle region, RegionDecodeCallback callback)
    {
        if (region.getWidth() <= 0 || region.getHeight() <= 0)
        {
            return;
        }
        int tilesAcross = (imageWidth + tileWidth - 1) / tileWidth;
        int firstColumn = region.getLeft() / tileWidth;
        int lastColumn = (region.getRight() - 1) / tileWidth;
        int firstRow = region.getTop() / tileHeight;
        int lastRow = (region.getBottom() - 1) / tileHeight;
        for (int row = firstRow; row <= lastRow; row++)
        {
            for (int column = firstColumn; column <= lastColumn; column++)
            {
                IntRectangle tile = new IntRectangle(column * tileWidth, row * tileHeight, tileWidth, tileHeight);
                IntRectangle part = IntRectangle.intersect(tile, region);
                if (part.getWidth() <= 0 || part.getHeight() <= 0)
                {
                    continue;
                }
                int[] samples = callback.decodeScanRegion(row * tilesAcross + column, column, row, part.copy());
                // A callback that passed the samples on itself returns null.
                if (samples != null)
                {
                    target.decodeTile(part.copy(), samples, part.getLocation().copy(),
                            new IntPoint2(part.getRight(), part.getBottom()));
                }
            }
        }
    }
}
