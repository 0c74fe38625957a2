package com.aspose.slides.internal.metafile;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emfobjects.ImageAttributesData;
import com.aspose.slides.internal.emfobjects.RegionData;
import com.aspose.slides.internal.emfplus.BitmapData;
import com.aspose.slides.internal.emfplus.CompoundLineData;
import com.aspose.slides.internal.emfplus.CompressedImageData;
import com.aspose.slides.internal.emfplus.DashedLineData;
import com.aspose.slides.internal.emfplus.ExtendedPenRecord;
import com.aspose.slides.internal.emfplus.FloatPoint;
import com.aspose.slides.internal.emfplus.ImageData;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.emfplus.PathPointType;
import com.aspose.slides.internal.emfplus.PenData;
import com.aspose.slides.internal.emfplus.PenOptionalData;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.emfplus.RecordVersion;
import com.aspose.slides.internal.emfplus.SolidColorData;
import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.graphics.BitmapImage;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.graphics.ImageFrame;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Turns the objects a MetafileRecorder draws with into the EMF+ values its records carry:
 * transforms, pens, brushes, paths, regions, images and image attributes.
 */
final class RecordValues {
    /** EMF+ PathPointFlags bit 13: the path fills with the winding rule. */
    private static final int WINDING_FLAG = 0x2000;

    private RecordValues() {
    }

    /**
     * The six elements of the matrix: m11, m12, m21, m22, dx, dy.
     */
    static TransformMatrix matrixData(Matrix matrix) {
        float[] elements = matrix.toArray();
        TransformMatrix result = new TransformMatrix();
        result.setM11(elements[0]);
        result.setM12(elements[1]);
        result.setM21(elements[2]);
        result.setM22(elements[3]);
        result.setDx(elements[4]);
        result.setDy(elements[5]);
        return result;
    }

    /**
     * An EMF+ pen object: the width in world units, the optional settings that differ from a new
     * pen's, and the brush that fills the strokes.
     */
    static RecordVersion penData(Pen pen) {
        PenOptionalData optional = new PenOptionalData();
        long flags = 0;
        Matrix transform = pen.getBrushTransform();
        if (transform != null && !transform.isIdentity()) {
            optional.setTransform(matrixData(transform));
            flags |= 0x1;
        }
        if (pen.getStartCap() != 0) {
            optional.setStartCap(pen.getStartCap());
            flags |= 0x2;
        }
        if (pen.getEndCap() != 0) {
            optional.setEndCap(pen.getEndCap());
            flags |= 0x4;
        }
        if (pen.getLineJoin() != 0) {
            optional.setLineJoin(pen.getLineJoin());
            flags |= 0x8;
        }
        if (pen.getMiterLimit() != 10f) {
            optional.setMiterLimit(pen.getMiterLimit());
            flags |= 0x10;
        }
        if (pen.getDashStyle() != 0) {
            optional.setDashStyle(pen.getDashStyle());
            flags |= 0x20;
        }
        if (pen.getDashCap() != 0) {
            optional.setDashCap(pen.getDashCap());
            flags |= 0x40;
        }
        // Dash style 5 is a custom pattern.
        if (pen.getDashStyle() == 5 && pen.getDashPattern() != null) {
            DashedLineData dashes = new DashedLineData();
            dashes.setPattern(pen.getDashPattern());
            dashes.setDataSize(pen.getDashPattern().length);
            optional.setDashedLine(dashes);
            flags |= 0x100;
        }
        if (pen.getAlignment() != 0) {
            optional.setAlignment(pen.getAlignment());
            flags |= 0x200;
        }
        if (pen.getCompoundPattern() != null && pen.getCompoundPattern().length > 0) {
            CompoundLineData compound = new CompoundLineData();
            compound.setValues(pen.getCompoundPattern());
            compound.setDataSize(pen.getCompoundPattern().length);
            optional.setCompoundLine(compound);
            flags |= 0x400;
        }

        PenData data = new PenData();
        data.setFlags(flags);
        data.setUnit(0);
        data.setWidth(pen.getWidth());
        data.setOptionalData(optional);

        ExtendedPenRecord result = new ExtendedPenRecord();
        result.setType(0);
        result.setPenData(data);
        result.setBrushObject(pen.getBrush() != null
                ? brushData(pen.getBrush())
                : solidBrush(pen.getImage()));
        return result;
    }

    /**
     * An EMF+ brush object. Brushes that fill with one colour are recorded; the recorder has no
     * EMF+ form for the other paints.
     */
    static ObjectRecord brushData(Brush brush) {
        if (brush.getNative() instanceof com.aspose.slides.internal.drawing2.SolidBrush) {
            return solidBrush(((com.aspose.slides.internal.drawing2.SolidBrush) brush.getNative()).getData());
        }
        throw new NotSupportedException("Only brushes of one colour can be recorded in a metafile.");
    }

    private static ObjectRecord solidBrush(com.aspose.slides.internal.drawing2.ArgbColor color) {
        SolidColorData data = new SolidColorData();
        data.setColor(new com.aspose.slides.internal.emfplus.ArgbColor(color));
        ObjectRecord result = new ObjectRecord();
        result.setType(0);
        result.setObject(data);
        return result;
    }

    /**
     * An EMF+ path object with float points and the path's point types; the winding fill rule
     * sets flag bit 13.
     */
    static PathData pathData(CompositeShape path) {
        PointD[] points = path.getPathPoints();
        byte[] types = path.getPointTypes();
        PointData[] pathPoints = new PointData[points.length];
        for (int i = 0; i < points.length; i++) {
            pathPoints[i] = new FloatPoint(points[i].getX(), points[i].getY());
        }
        PointData[] pathTypes = new PointData[types.length];
        for (int i = 0; i < types.length; i++) {
            PathPointType type = new PathPointType();
            type.setType(types[i] & 0x0F);
            type.setFlags((types[i] >> 4) & 0x0F);
            pathTypes[i] = type;
        }
        PathData result = new PathData();
        result.setPathPointCount(points.length);
        result.setPathPointFlags((short) (path.getFillMode() == 1 ? WINDING_FLAG : 0));
        result.setPathPoints(pathPoints);
        result.setPathPointTypes(pathTypes);
        // The one-byte types are padded to a multiple of four bytes.
        result.setAlignmentPadding(new byte[(4 - types.length % 4) % 4]);
        return result;
    }

    /**
     * An EMF+ region object of one node: infinite, empty, or the path of the region's outline.
     */
    static RegionData regionData(PathSegmentList region) {
        RegionData result = new RegionData();
        RegionData.Node node;
        if (region.isInfinite(null)) {
            node = new RegionData.Node(RegionData.INFINITE);
        } else if (region.isEmpty(null)) {
            node = new RegionData.Node(RegionData.EMPTY);
        } else {
            node = new RegionData.Node(RegionData.PATH);
            node.setPath(pathData(CompositeShape.fromShape(region.toShape())));
        }
        result.setRoot(node);
        return result;
    }

    /**
     * The EMF+ image attributes: wrap mode, clamp colour and whether the image is clamped.
     */
    static ImageAttributesData imageAttributesData(ImageFrame imageAttributes) {
        com.aspose.slides.internal.imaging3.ImageData frames = imageAttributes.getFrames();
        ImageAttributesData result = new ImageAttributesData();
        result.setWrapMode(frames.getWrapMode());
        result.setClampColor(frames.getBorderColor().toArgb());
        result.setObjectClamp(frames.isClamp() ? 1 : 0);
        return result;
    }

    /**
     * The image drawn with the colour adjustments of the attributes, at its own size.
     */
    static ArcPath imageWithAttributes(Image2 image, ImageFrame imageAttributes) {
        RasterImageSaver source = toRaster(image);
        int width = image.getWidth();
        int height = image.getHeight();
        ArcPath result = new ArcPath(width, height);
        Canvas canvas = Canvas.create(result);
        try {
            canvas.drawImage(source, new IntRectangle(0, 0, width, height), 0, 0, width, height, 2, imageAttributes.getFrames());
        } finally {
            canvas.dispose();
        }
        return result;
    }

    /**
     * An EMF+ image object holding the image as a compressed (PNG) bitmap.
     */
    static ImageData imageData(Image2 image) {
        MemoryStream png = new MemoryStream();
        image.applyTo(png);
        CompressedImageData compressed = new CompressedImageData();
        compressed.setData(png.toArray());

        BitmapData bitmap = new BitmapData();
        bitmap.setWidth(image.getWidth());
        bitmap.setHeight(image.getHeight());
        bitmap.setStride(0);
        bitmap.setPixelFormat(0);
        // Bitmap type 1: compressed image data.
        bitmap.setType(1);
        bitmap.setBitmap(compressed);

        ImageData result = new ImageData();
        // Image type 1: bitmap.
        result.setType(1);
        result.setImageData(bitmap);
        return result;
    }

    private static RasterImageSaver toRaster(Image2 image) {
        if (image instanceof BitmapImage) {
            return ((BitmapImage) image).getImage();
        }
        MemoryStream stream = new MemoryStream();
        image.applyTo(stream);
        stream.setPosition(0);
        return RasterImageSaver.fromBytes(stream);
    }
}
