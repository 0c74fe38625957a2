/*
 * Parses a bitmap record that carries a destination rectangle, a raster operation, an origin, a
 * transform and two embedded DIBs, an image and a mask. Each DIB has its own compression, palette
 * and colour-use values. read walks the fixed fields in order, advancing pos by each field's
 * width, then validates and copies both DIBs from offsets measured from the record start. The
 * class defines no render of its own.
 */
package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.records.MetafileRecord;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class DibMaskedRecord extends MetafileRecord {
    Rectangle bounds;
    Rectangle destRect;
    int rop;
    Point origin;
    AffineTransform transform;
    Color bkColor;
    int colorUse;
    BmpImage image;
    Point maskOrigin;
    int maskColorUse;
    BmpImage mask;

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

        // The fixed part read above is 120 bytes, so a bits offset of 128 names the first byte
        // after it once the 8-byte header is counted.
        int imageBits = (start + imageBitsOffset);

        checkDibRange(data, imageBits, 0);
        checkDibRange(data, start + imagePaletteOffset, imagePaletteSize);
        image = new BmpImage();
        image.copyDib(data, imageBits, imageCompression, (start + imagePaletteOffset), imagePaletteSize);

        // The mask is checked and copied like the image, with its own offsets, compression and
        // palette size; a range failure here throws after image has already been assigned.
        int maskBits = (start + maskBitsOffset);
        checkDibRange(data, maskBits, 0);
        checkDibRange(data, start + maskPaletteOffset, maskPaletteSize);
        mask = new BmpImage();
        mask.copyDib(data, maskBits, maskCompression, (start + maskPaletteOffset), maskPaletteSize);
    }

    /**
     * Offsets from the record data are rejected when they begin before data or run beyond its end;
     * size 0 only checks the start position.
     */
    private static void checkDibRange(byte[] data, int offset, int size) throws IOException {
        if (offset < 0 || size < 0 || offset > data.length || size > data.length - offset) {
            throw new IOException("DIB data lies outside the record");
        }
    }

    @Override
    public int getType() {
        return 78;
    }
}
