/*
 * Records drawing calls as metafile records and keeps a Canvas that mirrors the clip, transform
 * and rendering state, so getters answer locally and setters can skip unchanged modes. The
 * constructor inserts one comment record into the MetafileGraphics record list. Every later call
 * grows that same comment record through appendRecords, which also recomputes the comment's sizes
 * and the graphics header sizes. Pens, brushes, paths, regions, images and image attributes go
 * through register methods that share one ObjectIdCache; a new object gets its object record
 * before the draw record that refers to its id. Source rectangles are converted between units at a
 * fixed 96 DPI.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.emf2.BrushRecord;
import com.aspose.slides.internal.emf2.ClipRecord;
import com.aspose.slides.internal.emf2.DrawPathRecord;
import com.aspose.slides.internal.emf2.EmfPlusDrawImagePoints;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.EmptyRecord;
import com.aspose.slides.internal.emf2.MatrixRecord;
import com.aspose.slides.internal.emf2.ObjectRecord;
import com.aspose.slides.internal.emf2.PixelOffsetModeRecord;
import com.aspose.slides.internal.emf2.RectListRecord2;
import com.aspose.slides.internal.emf2.RegionRecord;
import com.aspose.slides.internal.emf2.SmoothingModeRecord;
import com.aspose.slides.internal.metafiles.MetafileGraphics;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.internal.emfplus.FloatPoint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.graphics.ImageFrame;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.graphics.TextureBrush;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class MetafileRecorder extends RecorderBase {
    public final MetafileGraphics getMetafileGraphics() { return graphics; }

    public MetafileRecorder(MetafileGraphics metafileGraphics) {
        super(metafileGraphics);
        // The canvas takes its size from the metafile graphics' frame width and height.
        canvas = Canvas.fromArcPath(new ArcPath(metafileGraphics.getIntWidth(), metafileGraphics.getIntHeight()));
        // The comment record is given an empty record array and sized before insertHeader, so the
        // header sizes include it. After this, the same commentRecord object is grown in place and
        // never inserted again.
        commentRecord = new CommentRecord4();
        commentRecord.setIdentifier(726027589L);
        records = new List<EmfRecord>();
        commentRecord.setRecords(records.toArray(new EmfRecord[0]));
        commentRecord.UpdateSize();
        insertHeader(commentRecord);
    }

    @Override
    public void dispose() {
        commentRecord = null;
        records = null;
        pendingObjects = null;
        objectIds = null;
    }

    /**
     * Needs exactly three points: top-left, top-right and bottom-left, in that order. Image2 and
     * attribute objects are registered first, so their object records come before the draw record
     * that refers to their ids.
     */
    private void drawImagePoints(Image2 image, PointD[] destPoints, FloatRectangle srcRect,
                                 ImageFrame imageAttributes) {
        if (image == null)
            throw new ArgumentNullException("image");
        if (destPoints == null)
            throw new ArgumentNullException("destPoints");
        if (destPoints.length != 3)
            throw new ArgumentException("The destPoints parameter should specify three points of a parallelogram.");
        EmfPlusDrawImagePoints drawRecord = new EmfPlusDrawImagePoints();
        drawRecord.setObjectId(registerImage(image, imageAttributes));
        drawRecord.setCompressed(false);
        drawRecord.setApplyingEffect(false);
        drawRecord.setRelative(false);
        drawRecord.setImageAttributesId(registerImageAttributes(imageAttributes));
        // Source unit 2 is the unit that drawImage converts the source rectangle into before
        // calling here.
        drawRecord.setSrcUnit(2);
        drawRecord.setSrcRect(new FontCollection(srcRect.copy()));
        drawRecord.setCount(3L);
        drawRecord.setPointData(new FloatPoint[]{new FloatPoint(destPoints[0].getX(), destPoints[0].getY()),
                new FloatPoint(destPoints[1].getX(), destPoints[1].getY()), new FloatPoint(destPoints[2].getX(), destPoints[2].getY())});
        drawRecord.updateSizes();
        appendRecords(new EmfRecord[]{drawRecord});
    }

    @Override
    public void drawImage(Image2 image, IntRectangle destRect, float x,
                          float y, float width, float height, int srcUnit, ImageFrame imageAttributes) {
        FloatRectangle srcRect = new FloatRectangle(x, y, width, height);
        // The source rectangle is converted to unit 2 at 96 DPI; for example, srcUnit 4 with x = 1
        // becomes 96.
        convertRect(srcRect.copy(), srcUnit, 2).copyTo(srcRect);
        // The destination rectangle is reduced to its top-left, top-right and bottom-left corners,
        // the three points drawImagePoints requires.
        PointD[] destPoints = getCornerPoints(FloatRectangle.fromIntRectangle(destRect).copy());
        // For units other than 0, 1 and 2, the converted rectangle is also scaled by image
        // resolution over 96. For example, an x of 1 in unit 4 on a 300 DPI image becomes 96 * 300
        // / 96 = 300.
        if (srcUnit != 1 && srcUnit != 2 && srcUnit != 0) {
            float scaleX = image.getHorizontalResolution() / getDpiX();
            float scaleY = image.getVerticalResolution() / getDpiY();
            srcRect = new FloatRectangle(srcRect.getX() * scaleX, srcRect.getY() * scaleY,
                    srcRect.getWidth() * scaleX, srcRect.getHeight() * scaleY);
        }
        drawImagePoints(image, destPoints, srcRect.copy(), imageAttributes);
    }

    @Override
    public void drawPath(Pen pen, CompositeShape path) {
        if (pen == null)
            throw new ArgumentNullException("pen");
        if (path == null)
            throw new ArgumentNullException("path");
        // An empty path returns before anything is registered, so no pen or path object record is
        // emitted.
        if (path.getPoints() == null || path.getPoints().length == 0)
            return;
        DrawPathRecord drawPathRecord = new DrawPathRecord();
        // The pen is registered before the path, so its object record comes first; its id is
        // masked to an unsigned value from 0 to 255.
        drawPathRecord.setPenId(registerPen(pen) & 255);
        drawPathRecord.setPathId(registerPath(path));
        drawPathRecord.updateSizes();
        appendRecords(new EmfRecord[]{drawPathRecord});
    }

    @Override
    public void fillPath(Brush brush, CompositeShape path) {
        if (brush == null)
            throw new ArgumentNullException("brush");
        if (path == null)
            throw new ArgumentNullException("path");
        if (path.getPoints() == null || path.getPoints().length == 0)
            return;
        EmptyRecord emptyRecord = new EmptyRecord();
        // The path is registered before the brush, so the path object record precedes the brush's;
        // the path id is stored in the record type field.
        emptyRecord.setRecordType(registerPath(path));
        addBrushRecord(brush, emptyRecord);
    }

    @Override
    public void fillRectangle(Brush brush, FloatRectangle rect) {
        fillRectangles(brush, new FloatRectangle[]{rect});
    }

    public void fillRectangles(Brush brush, FloatRectangle[] rects) {
        if (brush == null)
            throw new ArgumentNullException("brush");
        if (rects == null)
            throw new ArgumentNullException("rects");
        // An empty array is accepted and still emits a brush record whose count is 0.
        RectListRecord2 rectRecord = new RectListRecord2();
        // The mask keeps the count as an unsigned 32-bit value.
        rectRecord.setCount(rects.length & 4294967295L);
        FontCollection[] rectData = new FontCollection[rects.length];
        for (int i = 0; i < rects.length; ++i)
            rectData[i] = new FontCollection(rects[i].copy());
        rectRecord.setRectData(rectData);
        addBrushRecord(brush, rectRecord);
    }

    @Override
    public PathSegmentList getClip() {
        return canvas.getClip();
    }

    @Override
    public void setClip(PathSegmentList clip) {
        // A region with no mode uses combine mode 0.
        setClip(clip, 0);
    }

    @Override
    public void setClip(FloatRectangle rect, int mode) {
        // The canvas is updated first so getClip reflects the new clip; the mode is then narrowed
        // to a byte for the record.
        canvas.setClipRect(rect.copy(), mode);
        ClipRecord clipRecord = new ClipRecord();
        clipRecord.setClipRect(new FontCollection(rect.copy()));
        clipRecord.setClipMode((byte) mode);
        clipRecord.updateSizes();
        appendRecords(new EmfRecord[]{clipRecord});
    }

    @Override
    public void setClip(PathSegmentList region, int mode) {
        if (region == null)
            throw new ArgumentNullException("region");
        canvas.setClipPath(region, mode);
        RegionRecord regionRecord = new RegionRecord();
        // Registering the region can emit its object record before this clip record.
        regionRecord.setRegionId(registerRegion(region));
        regionRecord.setCombineMode((byte) mode);
        regionRecord.updateSizes();
        appendRecords(new EmfRecord[]{regionRecord});
    }

    @Override
    public int getTextRenderingHint() {
        return canvas.getTextRenderingHint();
    }

    @Override
    public void setTextRenderingHint(int i) {
        // An unchanged value returns without emitting, so repeated calls add no records.
        if (canvas.getTextRenderingHint() == i)
            return;
        canvas.setTextRenderingHint(i);
        PixelOffsetModeRecord pixelOffsetModeRecord = new PixelOffsetModeRecord();
        // The value read back from the canvas is written into a PixelOffsetModeRecord.
        pixelOffsetModeRecord.setPixelOffsetMode((byte) canvas.getTextRenderingHint());
        pixelOffsetModeRecord.updateSizes();
        appendRecords(new EmfRecord[]{pixelOffsetModeRecord});
    }

    @Override
    public void setSmoothingMode(int i) {
        if (canvas.getSmoothingMode() == i)
            return;
        canvas.setSmoothingMode(i);
        SmoothingModeRecord smoothingModeRecord = new SmoothingModeRecord();
        smoothingModeRecord.setSmoothingMode((byte) canvas.getSmoothingMode());
        // The anti-alias flag is set only for smoothing modes 2 and 4.
        smoothingModeRecord.setAntiAlias(canvas.getSmoothingMode() == 4 ||
                canvas.getSmoothingMode() == 2);
        smoothingModeRecord.updateSizes();
        appendRecords(new EmfRecord[]{smoothingModeRecord});
    }

    @Override
    public Matrix getTransform() {
        return canvas.getTransform();
    }

    @Override
    public void setTransform(Matrix matrix) {
        // Unlike the mode setters, this emits a record on every call, even when the matrix is
        // unchanged; the data is read from the canvas after it is set.
        canvas.setTransform(matrix);
        MatrixRecord matrixRecord = new MatrixRecord();
        matrixRecord.setMatrixData(RecordValues.matrixData(canvas.getTransform()));
        matrixRecord.updateSizes();
        appendRecords(new EmfRecord[]{matrixRecord});
    }

    private float getDpiX() {
        // This fixed value matches convertUnits, so the scale in drawImage is image resolution
        // divided by 96.
        return 96f;
    }

    private float getDpiY() {
        return 96f;
    }

    private void addBrushRecord(Brush brush, BrushRecord brushRecord) {
        // Flag 15 marks a TextureBrush brush.
        brushRecord.setFlag15(TypeCasts.isInstance2(brush, TextureBrush.class));
        brushRecord.setBrushId(registerBrush(brush));
        brushRecord.updateSizes();
        appendRecords(new EmfRecord[]{brushRecord});
    }

    private void appendRecords(EmfRecord[] recordArray) {
        // The total starts from the current data size and adds each record's size. For example,
        // data size 100 plus records of 20 and 36 gives 156, and the record size becomes 168.
        int dataSize = (int) commentRecord.getDataSize();
        for (EmfRecord record : recordArray) {
            records.addItem(record);
            dataSize += record.getSize();
        }
        // The whole list is copied into a new array on each call, so the comment always holds
        // every record in the order appended.
        commentRecord.setRecords(records.toArray(new EmfRecord[0]));
        commentRecord.setDataSize(dataSize & 4294967295L);
        // record size is the data size plus the 12-byte record header
        commentRecord.setSize((int) commentRecord.getDataSize() + 12);
        // Header sizes are refreshed after every append, so the metafile totals follow the growing
        // comment.
        getMetafileGraphics().UpdateHeaderSizes();
    }

    private void insertHeader(RecordHeader header) {
        // Inserts before the last two records of the graphics list, which assumes that list
        // already holds at least two.
        getMetafileGraphics().getRecords().insertItem(getMetafileGraphics().getRecords().size() - 2, header);
        getMetafileGraphics().UpdateHeaderSizes();
    }

    private PointD[] getCornerPoints(FloatRectangle rect) {
        // For the rectangle (10, 20, 30, 40), the points are (10,20), (40,20) and (10,60).
        return new PointD[]{new PointD(rect.getX(), rect.getY()),
                new PointD(rect.getX() + rect.getWidth(), rect.getY()),
                new PointD(rect.getX(), rect.getY() + rect.getHeight())};
    }

    private byte registerPen(Pen pen) {
        byte id;
        // A cached pen returns its id with no record. A new pen gets an id and one object record
        // of type 2. Because the cache reuses slots after 64 objects, an evicted pen that comes
        // back gets a fresh record.
        if (objectIds.contains(pen)) {
            id = objectIds.getId(pen);
        } else {
            id = objectIds.getOrAdd(pen);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte) 2);
            objectRecord.setObjectData(RecordValues.penData(pen));
            objectRecord.setObjectId(id);
            objectRecord.updateSizes();
            appendRecords(new EmfRecord[]{objectRecord});
        }
        return id;
    }

    private byte registerPath(CompositeShape path) {
        byte id;
        // Works like registerPen, with object type 3 for paths.
        if (objectIds.contains(path)) {
            id = objectIds.getId(path);
        } else {
            id = objectIds.getOrAdd(path);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte) 3);
            objectRecord.setObjectData(RecordValues.pathData(path));
            objectRecord.setObjectId(id);
            objectRecord.updateSizes();
            appendRecords(new EmfRecord[]{objectRecord});
        }
        return id;
    }

    private byte registerRegion(PathSegmentList region) {
        byte id;
        // Works like registerPen, with object type 4 for regions.
        if (objectIds.contains(region)) {
            id = objectIds.getId(region);
        } else {
            id = objectIds.getOrAdd(region);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte) 4);
            objectRecord.setObjectData(RecordValues.regionData(region));
            objectRecord.setObjectId(id);
            objectRecord.updateSizes();
            appendRecords(new EmfRecord[]{objectRecord});
        }
        return id;
    }

    private long registerImageAttributes(ImageFrame imageAttributes) {
        // Null attributes return this value unchanged and emit nothing; otherwise the cache id is
        // masked to 0..255 and widened to long.
        long id = 4294967295L;
        if (imageAttributes != null) {
            if (objectIds.contains(imageAttributes)) {
                id = objectIds.getId(imageAttributes) & 255;
            } else {
                id = objectIds.getOrAdd(imageAttributes) & 255;
                ObjectRecord objectRecord = new ObjectRecord();
                objectRecord.setObjectType((byte) 8);
                objectRecord.setObjectData(RecordValues.imageAttributesData(imageAttributes));
                objectRecord.setObjectId((byte) id);
                objectRecord.updateSizes();
                appendRecords(new EmfRecord[]{objectRecord});
            }
        }
        return id;
    }

    private byte registerImage(Image2 image, ImageFrame imageAttributes) {
        // With attributes, the image is replaced by a BitmapImage built from the image and the
        // attributes. That wrapper, not the caller's image, is what the cache looks up and
        // records.
        if (imageAttributes != null) {
            ArcPath wrapped = RecordValues.imageWithAttributes(image, imageAttributes);
            image = new BitmapImage(wrapped);
        }
        byte id;
        if (objectIds.contains(image)) {
            id = objectIds.getId(image);
        } else {
            id = objectIds.getOrAdd(image);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte) 5);
            objectRecord.setObjectData(RecordValues.imageData(image));
            objectRecord.setObjectId(id);
            objectRecord.updateSizes();
            appendRecords(new EmfRecord[]{objectRecord});
        }
        return id;
    }

    private int registerBrush(Brush brush) {
        if (TypeCasts.isInstance2(brush, TextureBrush.class))
            return ((TextureBrush) brush).getImage().toArgb();
        byte id;
        if (objectIds.contains(brush)) {
            id = objectIds.getId(brush);
        } else {
            id = objectIds.getOrAdd(brush);
            ObjectRecord objectRecord = new ObjectRecord();
            objectRecord.setObjectType((byte) 1);
            objectRecord.setObjectData(RecordValues.brushData(brush));
            objectRecord.setObjectId(id);
            objectRecord.updateSizes();
            appendRecords(new EmfRecord[]{objectRecord});
        }
        return id & 255;
    }

    private static float convertWithDpi(float value, int srcUnit, int dstUnit, float srcDpi, float dstDpi) {
        // pixel-like units at equal DPI need no conversion
        if ((srcUnit == 1 || srcUnit == 2 || srcUnit == 0) &&
                (dstUnit == 1 || dstUnit == 2 || dstUnit == 0) &&
                SystemMath.abs(srcDpi - dstDpi) < 0.001)
            return value;
        // Other cases convert through inches. Units 0, 1 and 2 divide by the source DPI, 3 by 72,
        // 4 is taken as inches, 5 divides by 300 and 6 by 25.4; the second switch multiplies back
        // for the destination unit. For example, 36 in unit 3 to unit 2 at 96 DPI gives 0.5 inch
        // and then 48.
        float inches;
        switch (srcUnit) {
            case 0:
            case 2:
                inches = value / srcDpi;
                break;
            case 1:
                inches = value / srcDpi;
                break;
            case 3:
                inches = value / 72f;
                break;
            case 4:
                inches = value;
                break;
            case 5:
                inches = value / 300f;
                break;
            case 6:
                inches = value / 25.4f;
                break;
            // An unknown unit throws in either switch, so a bad srcUnit or dstUnit fails before
            // any record is built.
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        float result;
        switch (dstUnit) {
            case 0:
            case 2:
                result = inches * dstDpi;
                break;
            case 1:
                result = inches * dstDpi;
                break;
            case 3:
                result = inches * 72f;
                break;
            case 4:
                result = inches;
                break;
            case 5:
                result = inches * 300f;
                break;
            case 6:
                result = inches * 25.4f;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        return result;
    }

    private static float convertUnits(float value, int srcUnit, int dstUnit) {
        // Both DPIs are 96, so conversions among units 0, 1 and 2 return the value unchanged.
        return convertWithDpi(value, srcUnit, dstUnit, 96f, 96f);
    }

    private static FloatRectangle convertRect(FloatRectangle rect, int srcUnit, int dstUnit) {
        // x, y, width and height are each converted on their own with the same units.
        return new FloatRectangle(convertUnits(rect.getX(), srcUnit, dstUnit),
                convertUnits(rect.getY(), srcUnit, dstUnit),
                convertUnits(rect.getWidth(), srcUnit, dstUnit),
                convertUnits(rect.getHeight(), srcUnit, dstUnit));
    }

    /**
     * Mirrors the state set through this recorder; getters read it and the mode setters compare
     * against it.
     */
    private Canvas canvas;
    /**
     * Shared by every register method, so ids are unique across all object kinds, with at most 64
     * held at once.
     */
    private ObjectIdCache objectIds =
            new ObjectIdCache();
    private CommentRecord4 commentRecord = null;
    private List<EmfRecord> records = null;
    private List<Object> pendingObjects = new List<Object>();
}
