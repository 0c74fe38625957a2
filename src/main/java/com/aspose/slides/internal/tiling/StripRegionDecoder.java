package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * Decodes a region of a tiled image one tile at a time. Tiles are numbered row by row; each tile
 * the region touches is handed to the callback with the touched part in tile coordinates, and the
 * samples the callback returns are written to the row sink at their place in the image.
 */
public class StripRegionDecoder extends TileWalker {
    private final PixelConsumer rowSink;

    public StripRegionDecoder(int imageWidth, int tileWidth, int tileHeight, PixelConsumer rowSink) {
        super(imageWidth, tileWidth, tileHeight);
        this.rowSink = rowSink;
    }

    public final void decode(IntRectangle region, StripDecodeCallback callback) {
        walk(region, (index, column, row, tile, part) -> {
            int[] samples = callback.decodeStrip(index, column, row, inTile(tile, part));
            // A callback that delivered its rows itself returns null.
            if (samples != null) {
                rowSink.consume(part.copy(), samples, part.getLocation().copy(),
                        new IntPoint2(part.getRight(), part.getBottom()));
            }
        });
    }
}
