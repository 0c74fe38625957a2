package com.aspose.slides.internal.tiling;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Walks the tiles of an image that a region touches, row by row and left to right. Tiles are
 * numbered row-major over the whole image width.
 */
public abstract class TileWalker {
    private final int imageWidth;
    private final int tileWidth;
    private final int tileHeight;

    protected TileWalker(int imageWidth, int tileWidth, int tileHeight) {
        this.imageWidth = imageWidth;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    /**
     * Takes one tile that the region touches.
     */
    protected interface PartHandler {
        /**
         * @param tile the whole tile, in image coordinates
         * @param part the part of the tile inside the region, in image coordinates; never empty
         */
        void handle(int index, int column, int row, IntRectangle tile, IntRectangle part);
    }

    /**
     * Hands each tile that the region touches to the handler; an empty region touches none.
     */
    protected final void walk(IntRectangle region, PartHandler handler) {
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
                handler.handle(row * tilesAcross + column, column, row, tile, part);
            }
        }
    }

    /**
     * The part moved into the coordinates of its tile.
     */
    protected static IntRectangle inTile(IntRectangle tile, IntRectangle part) {
        return new IntRectangle(part.getLeft() - tile.getLeft(), part.getTop() - tile.getTop(),
                part.getWidth(), part.getHeight());
    }
}
