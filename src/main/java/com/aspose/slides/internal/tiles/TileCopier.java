package com.aspose.slides.internal.tiles;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.tiling.TileWalker;

/**
 * Walks the tiles of an image that a requested region overlaps, row by row and left to right.
 * Each tile is decoded for the part of it inside the region, and the samples returned are written
 * to the sink at that part's position. Tiles are numbered row-major over the whole image width.
 */
public class TileCopier extends TileWalker
{
    private final PixelConsumer sink;

    public TileCopier(int imageWidth, int tileWidth, int tileHeight, PixelConsumer sink)
    {
        super(imageWidth, tileWidth, tileHeight);
        this.sink = sink;
    }

    public void copyTiles(IntRectangle region, TileVisitor visitor)
    {
        walk(region, (index, column, row, tile, part) ->
        {
            int[] pixels = visitor.decode(index, column, row, part.copy());
            // A visitor that passed the samples on itself returns null.
            if (pixels != null)
            {
                sink.consume(part.copy(), pixels, part.getLocation().copy(),
                        new IntPoint2(part.getRight(), part.getBottom()));
            }
        });
    }
}
