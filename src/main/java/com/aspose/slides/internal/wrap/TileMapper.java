/*
 * Maps any point in the plane to the matching point inside a rectangle that repeats without gaps.
 * transform leaves points inside the rectangle as they are and sends the rest through
 * mapCoordinates, which subclasses may extend. It then clamps the result between the rectangle's
 * start and one unit short of its far edges.
 */
package com.aspose.slides.internal.wrap;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;

public class TileMapper implements PointTransform {
    protected FloatRectangle bounds;
    protected float maxX;
    protected float maxY;

    public TileMapper(FloatRectangle bounds) {
        this.bounds = new FloatRectangle(
                bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()
        );
        // maxX and maxY lie one unit short of the far edges; they are the largest positions clamp
        // lets through.
        maxX = this.bounds.getX() + this.bounds.getWidth() - 1;
        maxY = this.bounds.getY() + this.bounds.getHeight() - 1;
    }

    @Override
    public void transform(PointD p, PointD r) {
        if (bounds.contains(p.getX(), p.getY())) {
            r.setX(p.getX());
            r.setY(p.getY());
        } else {
            mapCoordinates(p, r);
        }
        clamp(r);
    }

    protected void mapCoordinates(PointD p, PointD r) {
        wrapX(p, r);
        wrapY(p, r);
    }

    protected void wrapX(PointD p, PointD r) {
        float px;
        if (p.getX() < bounds.getX()) {
            int tx = tileIndexX(p);
            // Left of the rectangle, whole widths are added: with x 10 and width 100, p.x -5 gives
            // tile 1 and the result 95.
            px = p.getX() + tx * bounds.getWidth();
        } else {
            // Right of the start, the remainder is taken: p.x 230 with x 10 and width 100 gives
            // 20, then 30. A remainder within 1e-5 of a full width is snapped to 0.
            px = (p.getX() - bounds.getX()) % bounds.getWidth();
            if (Math.abs(px - bounds.getWidth()) < 1e-5) {
                px = 0;
            }
            px = px + bounds.getX();
        }
        r.setX(px);
    }

    protected void wrapY(PointD p, PointD r) {
        float py;
        if (p.getY() < bounds.getY()) {
            int ty = tileIndexY(p);
            py = p.getY() + ty * bounds.getHeight();
        } else {
            py = (p.getY() - bounds.getY()) % bounds.getHeight();
            if (Math.abs(py - bounds.getHeight()) < 1e-5) {
                py = 0;
            }
            py = py + bounds.getY();
        }
        r.setY(py);
    }

    protected void clamp(PointD r) {
        clampX(r);
        clampY(r);
    }

    protected void clampX(PointD r) {
        if (r.getX() < bounds.getX()) {
            r.setX(bounds.getX());
        }
        if (r.getX() > maxX) {
            r.setX(maxX);
        }
    }

    protected void clampY(PointD r) {
        if (r.getY() < bounds.getY()) {
            r.setY(bounds.getY());
        }
        if (r.getY() > maxY) {
            r.setY(maxY);
        }
    }

    /**
     * Tiles left of the rectangle count from 1 by rounding up, and tiles to the right count from 0
     * by truncation; MirrorTileMapper's odd-tile test depends on this numbering.
     */
    protected int tileIndexX(PointD p) {
        return p.getX() < bounds.getX()
                ? (int) Math.ceil((bounds.getX() - p.getX()) / bounds.getWidth())
                : (int) ((p.getX() - bounds.getX()) / bounds.getWidth());
    }

    protected int tileIndexY(PointD p) {
        return p.getY() < bounds.getY()
                ? (int) Math.ceil((bounds.getY() - p.getY()) / bounds.getHeight())
                : (int) ((p.getY() - bounds.getY()) / bounds.getHeight());
    }
}
