/*
 * Fills an 8×8 repeating tile whose dark cells are the anti-diagonal x = 7 − y, its four
 * neighbours and the corners (0,0) and (7,7). The hard, non-soft mode means the light tone is
 * never used.
 */
package com.aspose.slides.internal.drawing2d;

class DiagonalPatternPaintContext extends PatternPaintContext {

    public DiagonalPatternPaintContext(DibBrush brush) {
        super(brush, false);
    }

    private boolean isOnAntiDiagonal(int x, int y) {
        return x == (7 - y);
    }

    @Override
    protected boolean isInPattern(int x, int y) {
        return isOnAntiDiagonal(x, y) || isNearPattern(x, y);
    }

    @Override
    protected boolean isNearPattern(int x, int y) {
        // Tests the anti-diagonal directly because isInPattern calls this method, so the base
        // version (which calls isInPattern) would recurse without end. Example: (2,4) counts
        // because 7 − 4 = 3 = 2 + 1.
        return isOnAntiDiagonal(x + 1, y) ||
               isOnAntiDiagonal(x - 1, y) ||
               isOnAntiDiagonal(x, y + 1) ||
               isOnAntiDiagonal(x, y - 1) ||
               isCorner(x, y);
    }

    @Override
    protected boolean isCorner(int x, int y) {
        return (x == 0 && y == 0) || (x == 7 && y == 7);
    }
}
