/*
 * Extends tile wrapping with mirroring. After a point is wrapped into the tile, it is reflected on
 * each chosen axis when it lies in an odd-numbered tile, so neighbouring tiles are mirror images.
 */
package com.aspose.slides.internal.wrap;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;

public class MirrorTileMapper extends TileMapper {
    private boolean flipX;
    private boolean flipY;

    public MirrorTileMapper(FloatRectangle bounds, boolean flipX, boolean flipY) {
        super(bounds);
        this.flipX = flipX;
        this.flipY = flipY;
    }

    @Override
    protected void mapCoordinates(PointD p, PointD r) {
        wrapX(p, r);
        wrapY(p, r);
        if (flipX) {
            mirrorX(p, r);
        }
        if (flipY) {
            mirrorY(p, r);
        }
    }

    private void mirrorX(PointD p, PointD r) {
        int tx = tileIndexX(p);
        if (tx % 2 != 0) {
            // Reflects within the tile: with bounds x 0 and width 100 (maxX 99), p.x 130 lies in
            // tile 1, wraps to 30, and becomes 69.
            r.setX(bounds.getX() + maxX - r.getX());
        }
    }

    private void mirrorY(PointD p, PointD r) {
        int ty = tileIndexY(p);
        if (ty % 2 != 0) {
            r.setY(bounds.getY() + maxY - r.getY());
        }
    }
}
