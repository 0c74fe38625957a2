/*
 * Parses a bitmap record that carries three corner points, a destination rectangle, a transform
 * and two embedded DIBs (an image and a mask), and draws the image onto a parallelogram. read
 * walks the fixed fields in order, advancing pos by each field's width. It then copies both DIBs
 * from offsets measured from the record start and computes transformedCorners from destRect.
 * render passes corners and transformedCorners to the renderer, so read must finish before render.
 */
package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.rendering.Renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class DibAffineRecord extends MetafileRecord {
    Rectangle bounds;
    Rectangle destRect;
    AffineTransform transform;
    Color bkColor;
    int colorUse;
    BmpImage image;
    Point maskOrigin;
    int maskColorUse;
    BmpImage mask;

    /**
     * Always three entries; read fills them from consecutive 8-byte points, and render passes them
     * unchanged as the first point set.
     */
    Point[] corners = new Point[3];
    /**
     * Images of destRect's top-left, top-right and bottom-left corners under transform, built at
     * the end of read.
     */
    java.awt.geom.Point2D[] transformedCorners;

    @Override
    public void read(byte[] data, int pos, int length) throws WmfFormatException, IOException {
        // record start, before the 8-byte header; offsets below are relative to it
        int start = (pos - 8);
        bounds = BinaryReader.readRectangle(data, pos);
        pos += 16;

        for (int i = 0; i < corners.length; i++) {
            corners[i] = BinaryReader.readPoint(data, pos);
            pos += 8;
        }
        Point pDest = BinaryReader.readPoint(data, pos);
        pos += 8;
        Dimension size = BinaryReader.readDimension(data, pos);
        pos += 8;
        destRect = new Rectangle(pDest, size);
        transform = BinaryReader.readTransform(data, pos);
        pos += 24;
        bkColor = BinaryReader.readColor(data, pos);
        pos += 4;
        colorUse = BinaryReader.readInt(data, pos);
        pos += 4;
        int imageBitsOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int imageCompression = BinaryReader.readInt(data, pos);
        pos += 4;
        int imagePaletteOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int imagePaletteSize = BinaryReader.readInt(data, pos);
        pos += 4;
        int maskBitsOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int maskCompression = BinaryReader.readInt(data, pos);
        pos += 4;
        int maskPaletteOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int maskPaletteSize = BinaryReader.readInt(data, pos);
        pos += 4;
        maskOrigin = BinaryReader.readPoint(data, pos);
        pos += 8;
        maskColorUse = BinaryReader.readInt(data, pos);
        pos += 4;

        // The fixed part read above is 132 bytes, so an imageBitsOffset of 140 names the first
        // byte after it once the 8-byte header is counted.
        int imageBits = (start + imageBitsOffset);

        // A size of 0 only checks that the bits position lies within data; the palette check also
        // requires offset plus size to fit.
        checkDibRange(data, imageBits, 0);
        checkDibRange(data, start + imagePaletteOffset, imagePaletteSize);
        image = new BmpImage();
        image.copyDib(data, imageBits, imageCompression, (start + imagePaletteOffset), imagePaletteSize);

        int maskBits = (start + maskBitsOffset);
        checkDibRange(data, maskBits, 0);
        checkDibRange(data, start + maskPaletteOffset, maskPaletteSize);
        mask = new BmpImage();
        mask.copyDib(data, maskBits, maskCompression, (start + maskPaletteOffset), maskPaletteSize);

        // Example: destRect (10,20,100,50) gives (10,20), (110,20) and (10,70) before the
        // transform; three corners are enough to fix a parallelogram.
        transformedCorners = new java.awt.geom.Point2D[]{
                new java.awt.geom.Point2D.Float(destRect.x, destRect.y),
                new java.awt.geom.Point2D.Float(destRect.x + destRect.width, destRect.y),
                new java.awt.geom.Point2D.Float(destRect.x, destRect.y + destRect.height)
        };
        // Transforms the three points in place, writing each result back into the same array.
        transform.transform(transformedCorners, 0, transformedCorners, 0, 3);
    }

    /**
     * Throws IOException when a block would start before data or run past its end; comparing size
     * with data.length - offset avoids computing offset + size. For length 100, offset 90 and size
     * 20 it throws, because 20 > 10.
     */
    private static void checkDibRange(byte[] data, int offset, int size) throws IOException {
        if (offset < 0 || size < 0 || offset > data.length || size > data.length - offset) {
            throw new IOException("DIB data lies outside the record");
        }
    }

    @Override
    public int getType() {
        return 79;
    }

    @Override
    protected void render(Renderer renderer, WmfDeviceContext context, int tag) throws WmfFormatException {
        renderer.drawImageParallelogram(image.getImage(), corners, transformedCorners);
    }
}
