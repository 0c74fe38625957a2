/*
 * Parses a bitmap record with a destination rectangle, four single-byte mode fields, a transform,
 * a logical rectangle and one embedded DIB, and draws that bitmap through a scale-and-offset
 * matrix. read copies the DIB. When alphaFlag is 1 and the bitmap lacks alpha, read rebuilds the
 * bitmap as ARGB so the stored top bytes take effect. render builds the matrix once from
 * logicalRect, transform and destRect, caches it, and wraps the draw between a record callback and
 * endRecord.
 */
package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.callbacks.RecordCallback;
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
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;

public final class DibTransformRecord extends MetafileRecord {
    /**
     * Built on the first render and reused afterwards, so later changes to transform, logicalRect
     * or destRect do not affect drawing.
     */
    private AffineTransform cachedTransform;
    BmpImage image;
    Rectangle imageBounds;
    Rectangle destRect;
    byte stretchMode;
    byte bkMode;
    byte transformMode;
    byte alphaFlag;
    Rectangle logicalRect;
    AffineTransform transform;
    Color bkColor;
    int rop;

    @Override
    public int getType() {
        return 114;
    }

    @Override
    public void read(byte[] data, int pos, int length) throws WmfFormatException, IOException {
        // Unlike the other bitmap records, start here is the first data byte; subtracting 8 from
        // each stored offset gives the same positions.
        int start = pos;
        imageBounds = BinaryReader.readRectangle(data, pos);
        pos += 16;
        destRect = new Rectangle(BinaryReader.readPoint(data, pos), BinaryReader.readDimension(data, pos + 8));
        pos += 16;
        stretchMode = data[pos++];
        bkMode = data[pos++];
        transformMode = data[pos++];
        alphaFlag = data[pos++];
        Point pDest = BinaryReader.readPoint(data, pos);
        pos += 8;
        transform = BinaryReader.readTransform(data, pos);
        pos += 24;
        bkColor = BinaryReader.readColor(data, pos);
        pos += 4;
        rop = BinaryReader.readInt(data, pos);
        pos += 4;
        // stored offsets count from the record start, 8 bytes before the data
        int imageBitsOffset = BinaryReader.readInt(data, pos) - 8;
        pos += 4;
        int compression = BinaryReader.readInt(data, pos);
        pos += 4;
        int imagePaletteOffset = BinaryReader.readInt(data, pos) - 8;
        pos += 4;
        int imagePaletteSize = BinaryReader.readInt(data, pos);
        pos += 4;
        // The logical size is the last field, paired with the point read before the transform.
        Dimension size = BinaryReader.readDimension(data, pos);
        pos += 8;
        logicalRect = new Rectangle(pDest, size);
        int imageBits = (start + imageBitsOffset);
        checkDibRange(data, imageBits, 0);
        checkDibRange(data, start + imagePaletteOffset, imagePaletteSize);
        image = new BmpImage();
        image.copyDib(data, imageBits, compression, (start + imagePaletteOffset), imagePaletteSize);
        fixAlpha();
    }

    private static void checkDibRange(byte[] data, int offset, int size) throws IOException {
        if (offset < 0 || size < 0 || offset > data.length || size > data.length - offset) {
            throw new IOException("DIB data lies outside the record");
        }
    }

    @Override
    public void render(Renderer renderer, WmfDeviceContext context, int tag) throws WmfFormatException {
        if (cachedTransform == null) {
            Rectangle rect = new Rectangle(logicalRect);
            rect = transform.createTransformedShape(rect).getBounds();
            // Scales the transformed bounds onto destRect and shifts them to its origin. Example:
            // bounds (0,0,200,100) and destRect (10,20,100,50) give scale 0.5 both ways and offset
            // (10,20), so (200,100) maps to (110,70).
            AffineTransform t = new AffineTransform(destRect.getWidth() / rect.width,
                    0.0, 0.0, destRect.getHeight() / rect.height,
                    destRect.x - rect.x * destRect.getWidth() / rect.width,
                    destRect.y - rect.y * destRect.getHeight() / rect.height);
            cachedTransform = t;
        }
        // Registered on every render, not just the first, because only the matrix is cached.
        renderer.setCallback(new RecordCallback(this));
        renderer.drawImageTransformed(image.getImage(), cachedTransform);
        renderer.endRecord(-1);
    }

    private void fixAlpha() {
        if (!image.getImage().getColorModel().hasAlpha() && alphaFlag == 1) {
            image.setImage(toIntArgb(image.getImage()));
        }
    }

    /**
     * Copies the int pixel array unchanged into a TYPE_INT_ARGB image, so each pixel's top byte
     * becomes its alpha: a stored 0x80FF0000 becomes half-transparent red. Both rasters must be
     * backed by DataBufferInt, or the casts throw ClassCastException.
     */
    private BufferedImage toIntArgb(BufferedImage image) {
        BufferedImage argb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        DataBufferInt buffer = (DataBufferInt) argb.getRaster().getDataBuffer();
        DataBufferInt otherBuffer = (DataBufferInt) image.getRaster().getDataBuffer();

        int[] data = buffer.getData();
        int[] otherData = otherBuffer.getData();

        System.arraycopy(otherData, 0, data, 0, otherData.length);

        return argb;
    }

    public byte getTransformMode() {
        return transformMode;
    }

    /**
     * A value of 1 triggers the ARGB conversion in read.
     */
    public byte getAlphaFlag() {
        return alphaFlag;
    }
}
