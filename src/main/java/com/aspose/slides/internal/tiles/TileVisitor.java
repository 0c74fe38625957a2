package com.aspose.slides.internal.tiles;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes the tile at the given tile position for the requested region. Returns the decoded
 * samples, or null when they were passed on directly.
 */
public interface TileVisitor {
    int[] decode(int tileX, int tileY, int strip, IntRectangle region);
}
