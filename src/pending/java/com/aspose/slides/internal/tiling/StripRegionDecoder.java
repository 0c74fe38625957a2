package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RowSink;

/**
 * Decodes a region of a tiled image one tile at a time. Tiles are numbered row by row; each tile
 * the region touches is handed to the callback with the touched part in tile coordinates, and the
 * samples the callback returns are written to the row sink at their place in the image.
 */
public class StripRegionDecoder {
    private final int imageWidth;
    private final int tileWidth;
    private final int tileHeight;
    private final RowSink rowSink;

    public StripRegionDecoder(int imageWidth, int tileWidth, int tileHeight, RowSink rowSink) {
        this.imageWidth = imageWidth;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.rowSink = rowSink;
    }

    public final void decode(IntRectangle region, StripDecodeCallback callback) {
        if (region.getWidth() <= 0 || region.getHeight() <= 0) {
            return;
        }

        int tilesAcross = (imageWidth + tileWidth - 1) / tileWidth;
        int firstColumn = region.getLeft() / tileWidth;
        int lastColumn = (region.getRight() - 1) / tileWidth;
        int firstRow = region.getTop() / tileHeight;
        int lastRow = (region.getBottom() - 1) / tileHeight;
        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                IntRectangle tile = new IntRectangle(column * tileWidth, row * tileHeight, tileWidth, tileHeight);
                IntRectangle part = IntRectangle.intersect(tile, region);
                if (part.getWidth() <= 0 || part.getHeight() <= 0) {
                    continue;
                }

                IntRectangle local = new IntRectangle(part.getLeft() - tile.getLeft(), part.getTop() - tile.getTop(),
                        part.getWidth(), part.getHeight());
                int[] samples = callback.decodeStrip(row * tilesAcross + column, column, row, local);
                // A callback that delivered its rows itself returns null.
                if (samples != null) {
                    rowSink.write(part.copy(), samples, part.getLocation().copy(),
                            new IntPoint2(part.getRight(), part.getBottom()));
                }
            }
        }
    }
}
