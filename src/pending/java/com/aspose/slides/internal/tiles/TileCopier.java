package com.aspose.slides.internal.tiles;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.pixels.PixelSink;

/**
 * Walks the tiles of an image that a requested region overlaps, row by row and left to right.
 * Each tile is decoded for the part of it inside the region, and the samples returned are written
 * to the sink at that part's position. Tiles are numbered row-major over the whole image width.
 */
public class TileCopier
{
    private final int imageWidth;
    private final int tileWidth;
    private final int tileHeight;
    private final PixelSink sink;

    public TileCopier(int imageWidth, int tileWidth, int tileHeight, PixelSink sink)
    {
        this.imageWidth = imageWidth;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.sink = sink;
    }

    public void copyTiles(IntRectangle region, TileVisitor visitor)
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
                int[] pixels = visitor.decode(row * tilesAcross + column, column, row, part.copy());
                // A visitor that passed the samples on itself returns null.
                if (pixels != null)
                {
                    sink.writePixels(part.copy(), pixels, part.getLocation().copy(),
                            new IntPoint2(part.getRight(), part.getBottom()));
                }
            }
        }
    }
}
