package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * Walks the tiles of an image that a region touches, row by row. Each tile is handed to the line
 * handler with its index, its column and row and the touched part in tile coordinates; the
 * samples the handler returns are written to the row sink at their place in the image.
 */
public class TileIterator extends TileWalker {
    private final PixelConsumer rowSink;

    public TileIterator(int imageWidth, int tileWidth, int tileHeight, PixelConsumer rowSink) {
        super(imageWidth, tileWidth, tileHeight);
        this.rowSink = rowSink;
    }

    public final void iterate(IntRectangle region, LineHandler handler) {
        walk(region, (index, column, row, tile, part) -> {
            int[] samples = handler.decodeLine(index, column, row, inTile(tile, part));
            // A handler that delivered its rows itself returns null.
            if (samples != null) {
                rowSink.consume(part.copy(), samples, part.getLocation().copy(),
                        new IntPoint2(part.getRight(), part.getBottom()));
            }
        });
    }
}
