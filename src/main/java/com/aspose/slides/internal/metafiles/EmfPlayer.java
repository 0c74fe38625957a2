/*
 * Plays an EMF by reading its records in turn from the metafile's stream and turning each into
 * calls on the player state and on the renderer. playRecords walks the stream by each record's
 * declared size, so a handler may read fewer bytes than its record holds, or seek to offsets
 * inside it, and the next record still starts in the right place. dispatchRecord maps the type
 * code to a handler; every handler uses the shared reader, which playRecords creates before the
 * first record. The text and bitmap handlers seek to offsets that count from the record start
 * passed down to them.
 */
package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile4.EmfReader;
import com.aspose.slides.internal.metafile4.FontObject;
import com.aspose.slides.internal.metafile4.PenObject;
import com.aspose.slides.internal.metafile4.RegionObject;

/**
 * Plays the records of an EMF (MS-EMF 2.3) through the player state onto the renderer. Each
 * record is a 32-bit type and a 32-bit size (bytes, header included) followed by its fields;
 * coordinates are passed to the renderer in logical units. EMF+ comments are skipped, so dual
 * files play their EMF records.
 */
public class EmfPlayer extends MetafilePlayer {
    /**
     * Raster operation that copies the brush to the destination; a blt record without a bitmap is
     * drawn, as a brush fill, only when it carries this code.
     */
    private static final int PATCOPY = 0x00F00021;

    /**
     * Created anew in each playRecords call on the metafile's stream, so seeking that stream, as
     * drawText and readDib do, moves what the reader reads next.
     */
    private EmfReader reader;

    @Override
    protected void playRecords() {
        ByteStream stream = getMetafile().getStream();
        // Rewinds first, so playback always starts at the first record even if the stream was read
        // before.
        stream.setPosition(0);
        reader = new EmfReader(stream);
        // Stops once fewer than the 8 header bytes remain; with a length of 100, a record at 96
        // would need bytes up to 104, so the loop ends.
        while (stream.getPosition() + 8 <= stream.getLength()) {
            long recordStart = stream.getPosition();
            int type = reader.readInt32();
            long size = reader.readUInt32();
            // A size below 8 cannot hold its own header, and a size of 0 would seek back to the
            // same record and repeat it forever; a size running past the end marks a truncated
            // record, which also ends playback.
            if (size < 8 || recordStart + size > stream.getLength()) {
                break;
            }
            // The handler gets the number of bytes after the 8-byte header; a false return, given
            // only for the end-of-file record, ends the loop.
            if (!dispatchRecord(type, (int) recordStart, (int) size - 8)) {
                break;
            }
            // Seeks to the next record whatever the handler consumed; a record at 200 with size 36
            // puts the next one at 236.
            stream.setPosition(recordStart + size);
        }
    }

    /**
     * Plays one record; the reader stands after its type and size.
     * @return false at the end-of-file record
     */
    protected boolean dispatchRecord(int type, int recordStart, int dataLength) {
        switch (type) {
            case 1: // EMR_HEADER
                // Only marks the player as initialized; the header's fields are not read, and the
                // seek in playRecords passes over them.
                initialized = true;
                break;
            case 14: // EMR_EOF
                return false;
            case 2: // EMR_POLYBEZIER
                // The bounds rectangle is read only to step past it; the renderer works from the
                // points alone.
                skipBounds();
                renderer.drawBeziers(reader.readCountedSizes());
                break;
            // Types 85 to 91 are the 16-bit-coordinate forms of types 2 to 8; each shares the
            // handler of its 32-bit form and differs only in the point reader.
            case 85:
                skipBounds();
                renderer.drawBeziers(reader.readCountedSizesShort());
                break;
            case 3: // EMR_POLYGON
                skipBounds();
                renderer.drawPolygon(reader.readCountedSizes());
                break;
            case 86:
                skipBounds();
                renderer.drawPolygon(reader.readCountedSizesShort());
                break;
            case 4: // EMR_POLYLINE
                skipBounds();
                renderer.drawPolyline(reader.readCountedSizes());
                break;
            case 87:
                skipBounds();
                renderer.drawPolyline(reader.readCountedSizesShort());
                break;
            case 5: // EMR_POLYBEZIERTO
                skipBounds();
                drawFromCurrent(reader.readCountedSizes(), true);
                break;
            case 88:
                skipBounds();
                drawFromCurrent(reader.readCountedSizesShort(), true);
                break;
            case 6: // EMR_POLYLINETO
                skipBounds();
                drawFromCurrent(reader.readCountedSizes(), false);
                break;
            case 89:
                skipBounds();
                drawFromCurrent(reader.readCountedSizesShort(), false);
                break;
            case 7: // EMR_POLYPOLYLINE
                skipBounds();
                renderer.drawPolyPolyline(reader.readSizeArrays());
                break;
            case 90:
                skipBounds();
                renderer.drawPolyPolyline(reader.readSizeArraysShort());
                break;
            case 8: // EMR_POLYPOLYGON
                skipBounds();
                renderer.drawPolyPolygon(reader.readSizeArrays());
                break;
            case 91:
                skipBounds();
                renderer.drawPolyPolygon(reader.readSizeArraysShort());
                break;
            case 9: // EMR_SETWINDOWEXTEX
                setExtentSize(reader.readPoint());
                break;
            case 10: // EMR_SETWINDOWORGEX
                setWindowOrigin(reader.readSize());
                break;
            case 11: // EMR_SETVIEWPORTEXTEX
                setViewportExtent(reader.readPoint());
                break;
            case 12: // EMR_SETVIEWPORTORGEX
                // The origin is changed on the viewport object itself rather than through a player
                // setter, so apply() follows to make the state take up the new origin.
                getState().getViewport().setOrigin(reader.readSize());
                getState().apply();
                break;
            case 15: // EMR_SETPIXELV
            {
                PointD point = reader.readSize();
                renderer.setPixel(point, reader.readColor());
                break;
            }
            case 17: // EMR_SETMAPMODE
                setMapMode(reader.readInt32());
                break;
            case 18: // EMR_SETBKMODE
                setBkMode(reader.readInt32());
                break;
            case 19: // EMR_SETPOLYFILLMODE
            {
                int mode = reader.readInt32();
                // The mode goes both to the player state and to the renderer, which keeps its own
                // fill mode for the fills that follow and saves it with its device state.
                setPolyFillMode(mode);
                renderer.setFillMode(mode);
                break;
            }
            case 20: // EMR_SETROP2
                setDrawMode(reader.readInt32());
                break;
            case 21: // EMR_SETSTRETCHBLTMODE
                getState().setImageKind(reader.readInt32());
                break;
            case 22: // EMR_SETTEXTALIGN
                setTextAlign(reader.readInt32());
                break;
            case 24: // EMR_SETTEXTCOLOR
                setTextColor(reader.readColor());
                break;
            case 25: // EMR_SETBKCOLOR
                setBkColor(reader.readColor());
                break;
            case 26: // EMR_OFFSETCLIPRGN
                offsetClipRegion(reader.readPoint());
                break;
            case 27: // EMR_MOVETOEX
                moveTo(reader.readSize());
                break;
            case 29: // EMR_EXCLUDECLIPRECT
                excludeClipRect(reader.readRectangle());
                break;
            case 30: // EMR_INTERSECTCLIPRECT
                intersectClipRect(reader.readRectangle());
                break;
            case 31: // EMR_SCALEVIEWPORTEXTEX
                // scaleExtent reads the four scaling fields that follow in the record and scales
                // the current viewport extent by them.
                setViewportExtent(scaleExtent(getState().getViewport().getExtent()));
                break;
            case 32: // EMR_SCALEWINDOWEXTEX
                setExtentSize(scaleExtent(getState().getWindow().getExtent()));
                break;
            case 33: // EMR_SAVEDC
                // The player's state and the renderer's state are saved together, so the restore
                // loop below can pop them in pairs.
                save();
                renderer.saveState();
                break;
            case 34: // EMR_RESTOREDC, a negative count of saved states to go back
            {
                int count = reader.readInt32();
                // A count of -2 pops two saved states from the player and two from the renderer; a
                // count of zero or above leaves the loop without restoring anything.
                for (int i = 0; i < -count; i++) {
                    restore();
                    renderer.restoreState();
                }
                break;
            }
            case 35: // EMR_SETWORLDTRANSFORM
                getState().setWorldTransform(reader.readMatrix());
                break;
            case 36: // EMR_MODIFYWORLDTRANSFORM
                // Java evaluates arguments left to right, so the matrix is read before the mode,
                // as they lie in the record.
                modifyWorldTransform(reader.readMatrix(), reader.readInt32());
                break;
            case 37: // EMR_SELECTOBJECT
                selectObject(reader.readInt32());
                break;
            case 38: // EMR_CREATEPEN
            {
                // Both pen records build a PenObject, through different readers (read and read2);
                // addObject stores it so a later select record can pick it by index.
                PenObject pen = new PenObject();
                pen.read(reader);
                addObject(pen);
                break;
            }
            case 95: // EMR_EXTCREATEPEN
            {
                PenObject pen = new PenObject();
                pen.read2(reader);
                addObject(pen);
                break;
            }
            case 39: // EMR_CREATEBRUSHINDIRECT
            {
                BrushObject brush = new BrushObject();
                brush.read(reader);
                addObject(brush);
                break;
            }
            // Monochrome and DIB pattern brushes are read by the same pattern reader.
            case 93: // EMR_CREATEMONOBRUSH
            case 94: // EMR_CREATEDIBPATTERNBRUSHPT
            {
                BrushObject brush = new BrushObject();
                brush.readDibPattern(reader);
                addObject(brush);
                break;
            }
            case 82: // EMR_EXTCREATEFONTINDIRECTW
            {
                FontObject font = new FontObject();
                font.readFont(reader);
                addObject(font);
                break;
            }
            case 40: // EMR_DELETEOBJECT
                deleteObjectIndex(reader.readInt32());
                break;
            case 42: // EMR_ELLIPSE
                renderer.drawEllipse(reader.readRectangle());
                break;
            case 43: // EMR_RECTANGLE
                drawRectangle(reader.readRectangle());
                break;
            case 44: // EMR_ROUNDRECT
            {
                FloatRectangle rect = reader.readRectangle();
                renderer.drawRoundRect(rect, reader.readPoint());
                break;
            }
            case 45: // EMR_ARC
            case 46: // EMR_CHORD
            case 47: // EMR_PIE
            {
                FloatRectangle rect = reader.readRectangle();
                // The two points are the start and end radials; the type code alone chooses which
                // outline the renderer draws.
                PointD start = reader.readSize();
                PointD end = reader.readSize();
                if (type == 45) {
                    renderer.drawArc(rect, start, end);
                } else if (type == 46) {
                    renderer.drawChord(rect, start, end);
                } else {
                    renderer.drawPie(rect, start, end);
                }
                break;
            }
            case 54: // EMR_LINETO
                lineTo(reader.readSize());
                break;
            case 59: // EMR_BEGINPATH
                renderer.beginPath();
                break;
            case 60: // EMR_ENDPATH
                renderer.endPath();
                break;
            case 61: // EMR_CLOSEFIGURE
                renderer.closeFigure();
                break;
            case 62: // EMR_FILLPATH
                renderer.fillPath();
                break;
            case 63: // EMR_STROKEANDFILLPATH
                renderer.strokeAndFillPath();
                break;
            case 64: // EMR_STROKEPATH
                renderer.strokePath();
                break;
            case 65: // EMR_FLATTENPATH
                renderer.flattenPath();
                break;
            case 67: // EMR_SELECTCLIPPATH
                renderer.selectClipPath(reader.readInt32());
                break;
            case 71: // EMR_FILLRGN
            {
                // Layout after the bounds: the region data size (read and dropped), the brush
                // index, then the region data; the brush is built from the object at that index
                // and no pen is given.
                skipBounds();
                reader.readInt32();
                int brushIndex = reader.readInt32();
                renderer.drawRegion(readRegion(), null, getState().createBrush(brushIndex));
                break;
            }
            case 72: // EMR_FRAMERGN
            {
                skipBounds();
                // The data size is dropped, the brush index and the pen width are kept, and the
                // last field, read and dropped, is the frame height; the pen is built from the
                // brush and the width alone.
                reader.readInt32();
                int brushIndex = reader.readInt32();
                int width = reader.readInt32();
                reader.readInt32();
                Pen pen = new Pen(getState().createBrush(brushIndex), width);
                renderer.drawRegion(readRegion(), pen, null);
                break;
            }
            case 73: // EMR_INVERTRGN
            case 74: // EMR_PAINTRGN
                // Both types fill the region with the brush currently selected in the state, with
                // no pen.
                skipBounds();
                reader.readInt32();
                renderer.drawRegion(readRegion(), null, getState().getBrush());
                break;
            case 75: // EMR_EXTSELECTCLIPRGN
                // The data size is read before the mode, left to right, matching the record's
                // field order.
                selectClipRegion(reader.readInt32(), reader.readInt32());
                break;
            case 83: // EMR_EXTTEXTOUTA
            case 84: // EMR_EXTTEXTOUTW
                drawText(recordStart, type == 84);
                break;
            case 76: // EMR_BITBLT
            case 77: // EMR_STRETCHBLT
                drawBlt(recordStart, type == 77);
                break;
            case 81: // EMR_STRETCHDIBITS
                drawStretchDib(recordStart);
                break;
            default:
                // Palettes, comments (EMF+ included), colour adjustment and the records without
                // a drawing effect are skipped.
                break;
        }
        // Every record other than the end-of-file record lets playback go on, including unknown
        // types.
        return true;
    }

    private void skipBounds() {
        reader.readRectangle();
    }

    /**
     * Draws the points starting at the current position, which then moves to the last point.
     */
    private void drawFromCurrent(PointD[] points, boolean beziers) {
        // An empty point list draws nothing and leaves the current position where it was.
        if (points.length == 0) {
            return;
        }
        // The current position is put in front of the points: from (10,10) with points
        // (20,10),(20,20) the renderer gets (10,10),(20,10),(20,20), and the current position
        // becomes (20,20).
        PointD[] all = new PointD[points.length + 1];
        all[0] = getCurrentPosition().copy();
        System.arraycopy(points, 0, all, 1, points.length);
        if (beziers) {
            renderer.drawBeziers(all);
        } else {
            renderer.drawPolyline(all);
        }
        setCurrentPosition(points[points.length - 1]);
    }

    /**
     * Reads xNum, xDenom, yNum, yDenom and scales the extent by them.
     */
    private SizeF scaleExtent(SizeF extent) {
        int xNum = reader.readInt32();
        int xDenom = reader.readInt32();
        int yNum = reader.readInt32();
        int yDenom = reader.readInt32();
        // All four fields are read first, so the reader passes them either way; a zero denominator
        // would divide by zero, so the extent is kept. An extent of 200x100 with 1/2 and 3/1
        // becomes 100x300.
        if (xDenom == 0 || yDenom == 0) {
            return extent.copy();
        }
        return new SizeF(extent.getWidth() * xNum / xDenom, extent.getHeight() * yNum / yDenom);
    }

    /**
     * MWT_IDENTITY (1), MWT_LEFTMULTIPLY (2: the record's transform applies first),
     * MWT_RIGHTMULTIPLY (3: it applies last), MWT_SET (4).
     */
    private void modifyWorldTransform(Matrix xform, int mode) {
        // Works on a copy, so the state's transform is changed only through setWorldTransform at
        // the end.
        Matrix world = getState().getWorldTransform().copy();
        switch (mode) {
            case 1:
                world = new Matrix();
                break;
            case 2:
                world.multiply(xform, 0);
                break;
            case 3:
                world.multiply(xform, 1);
                break;
            case 4:
                world = xform;
                break;
            // An unknown mode returns before the state is touched, leaving the transform as it
            // was.
            default:
                return;
        }
        getState().setWorldTransform(world);
    }

    private RegionObject readRegion() {
        RegionObject region = new RegionObject();
        region.read(reader);
        return region;
    }

    /**
     * RGN_COPY (5) without region data resets the clip; with data, the region's rectangles
     * become the clip (RGN_COPY) or are combined with it (RGN_AND 1, RGN_OR 2, RGN_DIFF 4).
     */
    private void selectClipRegion(int dataSize, int mode) {
        // The renderer completes output batched under the old clip before anything below changes
        // it.
        renderer.beforeClipChange();
        // Without region data only RGN_COPY has an effect, clearing the clip; every other mode
        // leaves it as it is.
        if (dataSize == 0) {
            if (mode == 5) {
                getState().setClip(null);
            }
            return;
        }
        RegionObject region = readRegion();
        com.aspose.slides.internal.drawing2.PathSegmentList area = null;
        // The region's rectangles are joined into one area: two rectangles side by side give one
        // area covering both.
        for (int i = 0; i < region.getRectangles().size(); i++) {
            FloatRectangle rect = region.getRectangles().get_Item(i);
            if (area == null) {
                area = new com.aspose.slides.internal.drawing2.PathSegmentList(rect.copy());
            } else {
                area.union(rect.copy());
            }
        }
        // A region holding no rectangles leaves the clip unchanged, even for RGN_COPY.
        if (area == null) {
            return;
        }
        switch (mode) {
            case 1:
                getState().getClip().intersect(area);
                break;
            case 2:
                getState().getClip().union(area);
                break;
            case 4:
                getState().getClip().exclude(area);
                break;
            // Every mode not listed above, RGN_COPY and RGN_XOR (3) among them, replaces the clip
            // with the area.
            default:
                getState().setClip(area);
                break;
        }
    }

    /**
     * EMR_EXTTEXTOUTA/W: bounds, graphics mode, x and y scale, then the EmrText object (reference
     * point, character count, string offset, options, clip rectangle, spacing offset); the offsets
     * count from the record start.
     */
    private void drawText(int recordStart, boolean unicode) {
        skipBounds();
        // The graphics mode and the two scale factors are read only to step past them.
        reader.readInt32();
        reader.readFloat();
        reader.readFloat();
        PointD reference = reader.readSize();
        int count = reader.readInt32();
        int offString = reader.readInt32();
        int options = reader.readInt32();
        FloatRectangle rect = reader.readRectangle();
        int offDx = reader.readInt32();
        if (count <= 0) {
            // ETO_OPAQUE (2) with no text fills the rectangle with the background colour.
            if ((options & 2) != 0) {
                renderer.fillRectangleWithBackground(rect);
            }
            return;
        }
        // The background fill comes before the text, so the text is drawn on top of it.
        if ((options & 2) != 0) {
            renderer.fillRectangleWithBackground(rect);
        }
        ByteStream stream = reader.getBaseStream();
        // The string offset counts from the record start, not from the reader's position.
        stream.setPosition(recordStart + offString);
        String text;
        if (unicode) {
            // Wide text reads count UTF-16 characters; ANSI text reads up to count bytes and
            // decodes them with the encoding of the font object currently selected in the state.
            text = reader.readUnicodeString(count);
        } else {
            byte[] bytes = reader.readBytesUpTo(count);
            Encoding2 encoding = getState().getFontObject().getEncoding();
            text = encoding.getString(bytes);
        }
        short[] dx = null;
        // An offset of 0 means the record carries no spacing array, and the text is drawn with its
        // font's own advances.
        if (offDx != 0) {
            stream.setPosition(recordStart + offDx);
            // ETO_PDY (0x2000) stores a horizontal and a vertical advance per character.
            boolean pairs = (options & 0x2000) != 0;
            // One advance is read for each character of the decoded text, each 32-bit value cut
            // down to a short.
            dx = new short[text.length()];
            for (int i = 0; i < dx.length; i++) {
                dx[i] = (short) reader.readInt32();
                if (pairs) {
                    // With ETO_PDY the vertical advance of each pair is read and dropped.
                    reader.readInt32();
                }
            }
        }
        if (dx != null) {
            renderer.drawString(reference, text, dx);
        } else {
            renderer.drawString(reference, text);
        }
    }

    /**
     * EMR_BITBLT / EMR_STRETCHBLT: without a source bitmap the destination is filled with the
     * brush (PATCOPY); with one, the bitmap is drawn.
     */
    private void drawBlt(int recordStart, boolean stretch) {
        skipBounds();
        int xDest = reader.readInt32();
        int yDest = reader.readInt32();
        int cxDest = reader.readInt32();
        int cyDest = reader.readInt32();
        int rop = reader.readInt32();
        int xSrc = reader.readInt32();
        int ySrc = reader.readInt32();
        // The source transform, the background colour and the usage field are read only to step
        // past them.
        reader.readMatrix();
        reader.readColor();
        reader.readInt32();
        int offBmi = reader.readInt32();
        int cbBmi = reader.readInt32();
        int offBits = reader.readInt32();
        int cbBits = reader.readInt32();
        // BitBlt carries no source size, so the source takes the destination's; with cxDest 50 the
        // source width is 50 too, while StretchBlt reads its own size below.
        int cxSrc = cxDest;
        int cySrc = cyDest;
        if (stretch) {
            cxSrc = reader.readInt32();
            cySrc = reader.readInt32();
        }
        FloatRectangle destination = new FloatRectangle(xDest, yDest, cxDest, cyDest);
        // A bitmap info size of 0 means the record has no source bitmap; with any raster operation
        // other than PATCOPY nothing is drawn.
        if (cbBmi == 0) {
            if (rop == PATCOPY) {
                renderer.fillRectangle(destination);
            }
            return;
        }
        byte[] dib = readDib(recordStart, offBmi, cbBmi, offBits, cbBits);
        renderer.drawImage(new FloatRectangle(xSrc, ySrc, cxSrc, cySrc), destination, dib);
    }

    /**
     * EMR_STRETCHDIBITS: the bitmap stretched from its source rectangle onto the destination.
     */
    private void drawStretchDib(int recordStart) {
        skipBounds();
        int xDest = reader.readInt32();
        int yDest = reader.readInt32();
        int xSrc = reader.readInt32();
        int ySrc = reader.readInt32();
        int cxSrc = reader.readInt32();
        int cySrc = reader.readInt32();
        int offBmi = reader.readInt32();
        int cbBmi = reader.readInt32();
        int offBits = reader.readInt32();
        int cbBits = reader.readInt32();
        // The usage field is dropped; unlike the blt records, this record keeps the destination
        // size after the raster operation, at its end.
        reader.readInt32();
        int rop = reader.readInt32();
        int cxDest = reader.readInt32();
        int cyDest = reader.readInt32();
        FloatRectangle destination = new FloatRectangle(xDest, yDest, cxDest, cyDest);
        if (cbBmi == 0) {
            if (rop == PATCOPY) {
                renderer.fillRectangle(destination);
            }
            return;
        }
        // The same source-to-destination draw as the blt records, built from the packed DIB.
        byte[] dib = readDib(recordStart, offBmi, cbBmi, offBits, cbBits);
        renderer.drawImage(new FloatRectangle(xSrc, ySrc, cxSrc, cySrc), destination, dib);
    }

    /**
     * The bitmap info header followed by the bits: a packed DIB.
     */
    private byte[] readDib(int recordStart, int offBmi, int cbBmi, int offBits, int cbBits) {
        ByteStream stream = reader.getBaseStream();
        // The header and the bits each sit at their own offset from the record start, so they are
        // read separately and then joined.
        stream.setPosition(recordStart + offBmi);
        byte[] header = reader.readBytesUpTo(cbBmi);
        stream.setPosition(recordStart + offBits);
        byte[] bits = reader.readBytesUpTo(cbBits);
        // The array is sized from the bytes actually read, so a short read yields a shorter DIB;
        // with cbBmi 40 and cbBits 1000 it holds 1040 bytes, the header first.
        byte[] dib = new byte[header.length + bits.length];
        System.arraycopy(header, 0, dib, 0, header.length);
        System.arraycopy(bits, 0, dib, header.length, bits.length);
        return dib;
    }
}
