/*
 * Calls a callback width times height times, handing it the raster and bit cursors each time; the
 * callback must move them within a row itself, and after each row both cursors advance to their
 * next row together.
 */
package com.aspose.slides.internal.imaging4;

public class RegionIterator {
    private int startX;
    private int startY;
    private int width;
    private int height;
    private RasterCursor pixels;
    private ByteArrayCursor bits;

    public RegionIterator(int startX, int startY, int width, int height, RasterCursor pixels, ByteArrayCursor bits) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.bits = bits;
    }

    public interface RegionCallback {
        void visit(RasterCursor pixels, ByteArrayCursor bits);
    }

    public void forEach(RegionCallback callback) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                callback.visit(pixels, bits);
            }
            pixels.nextRow();
            bits.alignToByte();
        }
    }
}
