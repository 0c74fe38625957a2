/*
 * Parses a bitmap record with a destination rectangle, a raster operation, a transform and an
 * optional embedded DIB. It renders either the image or, when no DIB is present, a rectangle fill.
 * read leaves image null when the stored bits offset is 0. render branches on that null: it either
 * draws the bitmap into a normalized destination rectangle or fills destRect for a handful of
 * raster-operation values.
 */
package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.rendering.FillMode;
import com.aspose.slides.internal.rendering.Renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

public final class DibImageRecord extends MetafileRecord {
    Rectangle bounds;
    Rectangle destRect;
    int rop;
    Point origin;
    AffineTransform transform;
    Color bkColor;
    int colorUse;
    BmpImage image;

    @Override
    public void read(byte[] data, int pos, int length) throws WmfFormatException, IOException {
        // record start, before the 8-byte header; offsets below are relative to it
        int start = (pos - 8);
        bounds = BinaryReader.readRectangle(data, pos);
        pos += 16;

        Point pDest = BinaryReader.readPoint(data, pos);
        pos += 8;
        Dimension size = BinaryReader.readDimension(data, pos);
        pos += 8;
        destRect = new Rectangle(pDest, size);
        rop = BinaryReader.readInt(data, pos);
        pos += 4;
        origin = BinaryReader.readPoint(data, pos);
        pos += 8;
        transform = BinaryReader.readTransform(data, pos);
        pos += 24;
        bkColor = BinaryReader.readColor(data, pos);
        pos += 4;
        colorUse = BinaryReader.readInt(data, pos);
        pos += 4;
        int bitsOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int imageCompression = BinaryReader.readInt(data, pos);
        pos += 4;
        int paletteOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int paletteSize = BinaryReader.readInt(data, pos);
        pos += 4;

        int bitsPos = (start + bitsOffset);

        // A bits offset of 0 means the record carries no DIB; image stays null and render takes
        // the fill branch.
        if (bitsOffset != 0) {
            checkDibRange(data, bitsPos, 0);
            checkDibRange(data, start + paletteOffset, paletteSize);
            image = new BmpImage();
            image.copyDib(data, bitsPos, imageCompression, (start + paletteOffset), paletteSize);
        }
    }

    /**
     * Throws IOException when the bits position or the palette block would fall outside data.
     */
    private static void checkDibRange(byte[] data, int offset, int size) throws IOException {
        if (offset < 0 || size < 0 || offset > data.length || size > data.length - offset) {
            throw new IOException("DIB data lies outside the record");
        }
    }

    @Override
    public int getType() {
        return 76;
    }

    @Override
    public void render(Renderer renderer, WmfDeviceContext context, int tag) throws WmfFormatException {

        Rectangle srcRect = null; // no source rectangle
        if (image != null) {
            BufferedImage bitmap = image.getImage();
            // Only the image path normalizes; the fill calls below receive destRect with any
            // negative width or height exactly as read.
            Rectangle dstRect = normalizeRect(this.destRect);
            renderer.drawImage(rop, bitmap, dstRect, srcRect);
        } else // without a bitmap only some raster operations are drawn
        {
            // Each of four rop values maps to a fill; any other value with no image draws nothing.
            if (rop == 15728673) {
                renderer.fillRect(destRect);
            } else if (rop == 5898313) {
                renderer.fillRectMode(FillMode.PATTERN_INVERT, destRect);
            } else if (rop == 10485961) {
                renderer.fillRectMode(FillMode.PATTERN_AND, destRect);
            } else if (rop == 11141161) {
                renderer.fillRectMode(FillMode.NO_OP, destRect);
            }
        }
    }

    /**
     * Returns r itself when both extents are non-negative; otherwise returns a new rectangle
     * covering the same area with positive extents. Example: (10,20,-30,40) gives width 30 and x =
     * 10 - 30 = -20, so (-20,20,30,40).
     */
    private Rectangle normalizeRect(Rectangle r) {
        int height = r.height;
        int width = r.width;

        if (height >= 0 && width >= 0) {
            return r;
        }

        int x = r.x;
        int y = r.y;

        if (height < 0) // flip-vertical
        {
            height = -height;
            y -= height;
        }
        if (width < 0) // flip-horizontal
        {
            width = -width;
            x -= width;
        }

        return new Rectangle(x, y, width, height);
    }
}
