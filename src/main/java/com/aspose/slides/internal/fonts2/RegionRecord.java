/*
 * Models a region as rectangles plus their bounding box and exposes it as an AWT Shape. It is
 * built from given rectangles or decoded from a buffer: readRects reads a header and a flat
 * rectangle list, while readWmfRegion first validates the WMF scan layout and counts rectangles,
 * then reads each scan into rectangles. Hit tests check the bounding box before the rectangles;
 * path iteration goes to CompositePathIterator.
 */
package com.aspose.slides.internal.fonts2;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class RegionRecord implements Shape, Cloneable {
    public RegionRecord selfRef = null; 
    public Rectangle bounds;
    public Rectangle[] regions;
    
    public RegionRecord() {}
    /**
     * Bounds start as a copy of the first rectangle and grow by union with the rest; the array is
     * stored as given and needs at least one element.
     */
    public RegionRecord(Rectangle[] regs) {
        bounds = (Rectangle)regs[0].clone();
        regions = regs;
        for (int i = 1; i < regs.length; i++)
            bounds = bounds.union(regs[i]);
        
        selfRef = this;
    }

    /**
     * The 32-byte header holds size, an int read and dropped, count, four skipped bytes and the
     * 16-byte bounds. A positive size places the list at offset + size; with size 32 and count 3
     * the result is 80.
     */
    public int readRects(byte[] buf, int pos) {
        int offset = pos;

        int size;
        int count;
    
        size = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        count = com.aspose.slides.internal.io.BinaryReader.readInt32(buf, pos); pos+=4;
        pos += 4;
        bounds = com.aspose.slides.internal.io.BinaryReader.readRectangle(buf, pos); pos+=16;
    
        if (size > 0)
            pos = offset + size;
    
        regions = new Rectangle[count];
        for (int i = 0; i < regions.length; i++) {
        	regions[i] = com.aspose.slides.internal.io.BinaryReader.readRectangle(buf, pos); pos += 16;
        }
    
        return pos - offset;
    }
    
    /**
     * After the skipped 8 bytes come size, scan count and a halved value, then 8 bytes of bounds,
     * 22 bytes in all.
     */
    public int readWmfRegion(byte[] buf, int pos) throws com.aspose.slides.internal.exceptions.WmfFormatException {
        int offset = pos;
        int i;
        
        pos += 8; // recordSize, functionId
        
        int size = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, pos); pos += 2;
        int count = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, pos); pos += 2;
        int scanCount = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, pos) / 2; pos += 2;
        
        bounds = com.aspose.slides.internal.io.BinaryReader.readBounds(buf, pos); pos += 8;
        
        int totalScanCount = 0;
        int nextPos = pos;
        // This pass stores nothing: it rejects malformed scans and totals rectangles so the array
        // is sized exactly. A scan with scans = 4 spans 2 + 4 + 8 + 2 = 16 bytes and yields 2
        // rectangles.
        for (i = 0; i < count; i++) {
            /* each rectangle consists of:
             * scanCount (2 bytes) - specifies the number of scans
             * top/bottom (4bytes) . . . )
             * #scans  left/right (4bytes)
             * end# (2bytes) // must equal to sCount
             */
            int scans = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, nextPos);
            nextPos += 2;
            
            // The value counts 16-bit coordinates, so it must be even to form left/right pairs.
            if ((scans & 1) == 1)
            	throw new com.aspose.slides.internal.exceptions.WmfFormatException("Error reading WMF region");
            
            totalScanCount += scans / 2;
            nextPos += 4 + scans + scans;

            int endS = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, nextPos);
            
            if (scans != endS)
            	throw new com.aspose.slides.internal.exceptions.WmfFormatException("Error reading WMF region");
            
            nextPos += 2;
        }
        
        // The walked span, measured from the record start, may not exceed the declared size.
        if (nextPos - offset > size)
        	throw new com.aspose.slides.internal.exceptions.WmfFormatException("Error reading WMF region");
        
        regions = new Rectangle[totalScanCount];
        
        int ridx = 0;
        for (i = 0; i < count; i++) {
            int scans = com.aspose.slides.internal.io.BinaryReader.readUInt16(buf, pos); pos += 2; // scanCount
            
            scans /= 2;
            
            short top = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
            short bottom = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
            
            for (int j = 0; j < scans; j++) {
                short left = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
                short right = com.aspose.slides.internal.io.BinaryReader.readInt16(buf, pos); pos += 2;
                // Each left/right pair becomes one rectangle sharing the scan's top and bottom.
                regions[ridx++] = new Rectangle(left, top, right - left, bottom - top);
            }
            
            pos += 2; // count again
        }

        selfRef = this;
        // Reporting at least the declared size lets a caller stepping by the result pass any
        // trailing padding.
        return Math.max(pos - offset, size);
    }
    
    public Rectangle getBounds() {
        return (Rectangle)bounds.clone();
    }

    public Rectangle2D getBounds2D() {
        return (Rectangle)bounds.clone();
    }

    /**
     * Points outside the bounding box fail at once; inside it, some rectangle must contain the
     * point.
     */
    public boolean contains(double x, double y) {
        if  (!bounds.contains(x, y))
            return false;
        
        for (int i = 0; i < regions.length; i++)
            if (regions[i].contains(x, y))
                return true;
        
        return false;
    }

    public boolean contains(Point2D p) {
        return contains(p.getX(), p.getY());
    }

    public boolean intersects(double x, double y, double w, double h) {
        if  (!bounds.intersects(x, y, w, h))
            return false;
        
        for (int i = 0; i < regions.length; i++)
            if (regions[i].intersects(x, y, w, h))
                return true;
            
        return false;
    }

    public boolean intersects(Rectangle2D r) {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public boolean contains(double x, double y, double w, double h) {
        return false;
    }

    public boolean contains(Rectangle2D r) {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public PathIterator getPathIterator(AffineTransform _at) {
        return new CompositePathIterator(this, _at);
    }

    public PathIterator getPathIterator(AffineTransform _at, double flatness) {
        return new CompositePathIterator(this, _at);
    }
    
    /**
     * The copy gets its own bounds and rectangle objects, so changing one record's rectangles
     * leaves the other's alone.
     */
    public Object clone() {
        RegionRecord result = null;
        try {
            result = (RegionRecord) super.clone();
            result.bounds = (Rectangle)bounds.clone();
            result.regions = new Rectangle[result.regions.length];
            for (int i = 0; i < result.regions.length; i++)
                result.regions[i] = (Rectangle)regions[i].clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }
}
