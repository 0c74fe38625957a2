/*
 * Calls a visitor once per cell of a width by height grid in row order, passing the source
 * coordinates, the same coordinates shifted by dx and dy, and the shared cursor. After each row
 * the cursor is aligned so the next row starts on a byte boundary.
 */
package com.aspose.slides.internal.imaging4;

public class PixelGridWalker {
    private int dx;
    private int dy;
    private int width;
    private int height;
    private ByteArrayCursor bits;

    public PixelGridWalker(int dx, int dy, int width, int height, ByteArrayCursor bits) {
        this.dx = dx;
        this.dy = dy;
        this.width = width;
        this.height = height;
        this.bits = bits;
    }

    public interface PixelVisitor {
        void visit(int sourceX, int sourceY, int targetX, int targetY, ByteArrayCursor bits);
    }

    public void walk(PixelVisitor visitor) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                visitor.visit(x, y, x + dx, y + dy, bits);
            }
            bits.alignToByte();
        }
    }
}
