/*
 * Parses a block-transfer bitmap record into destination and source rectangles, a raster operation
 * and one embedded DIB, and draws it through the renderer with that raster operation. read
 * consumes the fixed fields in order, then copies the DIB from positions measured from the record
 * start. render uses destRect, srcRect and image, so it needs a completed read.
 */
package com.aspose.slides.internal.bitmaprecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.bmp.BmpImage;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.rendering.Renderer;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class DibBitBltRecord extends MetafileRecord {
    Rectangle bounds;
    int bitsOffset;
    Rectangle destRect;
    Rectangle srcRect;
    int rasterOp;
    BmpImage image;

    @Override
    public void read(byte[] data, int pos, int length) throws WmfFormatException, IOException {
        // record start, before the 8-byte header; offsets below are relative to it
        int start = (pos - 8);
        bounds = BinaryReader.readRectangle(data, pos);
        pos += 16;

        Point destPos = BinaryReader.readPoint(data, pos);
        pos += 8;
        // The source origin and size are read as one 16-byte block, with the size taken from pos +
        // 8.
        srcRect = new Rectangle(BinaryReader.readPoint(data, pos), BinaryReader.readDimension(data, pos + 8));
        pos += 16;
        int headerSize = BinaryReader.readInt(data, pos);
        pos += 4;
        int compression = BinaryReader.readInt(data, pos);
        pos += 4;
        int paletteOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        int paletteSize = BinaryReader.readInt(data, pos);
        pos += 4;
        bitsOffset = BinaryReader.readInt(data, pos);
        pos += 4;
        rasterOp = BinaryReader.readInt(data, pos);
        pos += 4;

        // The destination size comes last, after rasterOp, so destRect joins the point read
        // earlier with this trailing dimension.
        destRect = new Rectangle(destPos, BinaryReader.readDimension(data, pos));
        pos += 8;

        // Pixel data is located from the record start plus the value read into headerSize; for
        // example, start 0 and headerSize 100 give position 100.
        int bitsPos = (start + headerSize);

        checkDibRange(data, bitsPos, 0);
        checkDibRange(data, start + paletteOffset, paletteSize);
        image = new BmpImage();
        image.copyDib(data, bitsPos, compression, (start + paletteOffset), paletteSize);
    }

    /**
     * Rejects a block that begins outside data or runs past its end; size 0 only checks the start
     * position.
     */
    private static void checkDibRange(byte[] data, int offset, int size) throws IOException {
        if (offset < 0 || size < 0 || offset > data.length || size > data.length - offset) {
            throw new IOException("DIB data lies outside the record");
        }
    }

    @Override
    public int getType() {
        return 81;
    }

    @Override
    protected void render(Renderer renderer, WmfDeviceContext context, int tag) throws WmfFormatException {
        renderer.drawImage(rasterOp, image.getImage(), destRect, srcRect);
    }
}
