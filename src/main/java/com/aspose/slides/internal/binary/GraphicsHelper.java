/*
 * Thin static wrappers that pass clipping, transforms, image drawing, brushes and pens on to
 * Canvas, PathSegmentList, CompositeShape and TextureBrush. The only logic beyond forwarding is in
 * three methods: restoreState resets a canvas but keeps its transform, selectState picks or copies
 * a clip state, and drawWithCache repaints a bitmap through its own canvas on Unix.
 * isPlatformFeatureOn is always false, because isExperimentalEnabled returns false.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageData;

public class GraphicsHelper {
    public static boolean isCompatibleRuntime() {
        return OperatingSystem.getPlatformId() == 1 || OperatingSystem.getPlatformId() == 2;
    }

    public static boolean isExperimentalEnabled() {
        return false;
    }

    public static boolean isPlatformFeatureOn() {
        return isCompatibleRuntime() && isExperimentalEnabled();
    }

    public static void applyState(Canvas target, PathSegmentList states) {
        target.setClip(states);
    }

    public static void drawPath(RasterImageSaver palette, PointD[] lineProfile, FloatRectangle startPadding, int padding, ImageData sourceBuffer, Canvas fillBrush) {
        fillBrush.drawImage(palette, lineProfile, startPadding.copy(), padding, sourceBuffer);
    }

    public static boolean restoreState(Canvas source, PathSegmentList target, Matrix secondaryIncisions, boolean primaryIncisions) {
        // The transform is read before resetState and set back afterwards, so the reset keeps it.
        // secondaryIncisions is then applied on top, and the clip is replaced only when
        // primaryIncisions is true. The return value is always false.
        Matrix matrix = source.getCurrentTransform();
        source.resetState();
        if (primaryIncisions) {
            source.setClip(target.copy());
        }
        source.setCurrentTransform(matrix);
        source.applyTransform(secondaryIncisions);
        return false;
    }

    public static PathSegmentList selectState(Canvas op, PathSegmentList patten, PathSegmentList altPatten) {
        // When patten is not attached to op, altPatten is attached to it and patten is returned;
        // if that throws a RuntimeException, a copy of altPatten is returned instead. When patten
        // is already attached, a copy of altPatten is returned and patten is left as it is.
        if (!patten.isAttachedTo(op)) {
            try {
                patten.attach(altPatten);
            } catch (RuntimeException ex) {
                patten = altPatten.copy();
            }
            return patten;
        }
        return altPatten.copy();
    }

    public static PathSegmentList createState(CompositeShape formatInfo, Matrix compositeShape) {
        PathSegmentList state = new PathSegmentList(formatInfo);
        state.setTransform(compositeShape);
        return state;
    }

    public static void drawWithCache(ArcPath palette) {
        // Runs only on Unix; on any other platform the method does nothing.
        if (FilePaths.isUnixPlatform && FilePaths.isNotWindowsPlatform) {
            Canvas canvas = Canvas.create(palette);
            try {
                // The whole picture, from the origin at 0,0.
                IntRectangle clipRect = new IntRectangle(0, 0, palette.getWidth(), palette.getHeight());
                // The brush is built from the bitmap and its full-size rectangle, and that same
                // rectangle is then filled with it.
                TextureBrush brush = new TextureBrush(palette, clipRect.copy());
                try {
                    // The background is set to a colour whose four ARGB components are all zero,
                    // before the fill.
                    canvas.setBackground(ArgbColor.fromArgb(0, 0, 0, 0).toColor());
                    canvas.fillRectangle(brush, clipRect.copy());
                } finally {
                    // The brush is disposed before the canvas, the reverse of the order they were
                    // created in, even when the fill throws.
                    if (brush != null) {
                        brush.dispose();
                    }
                }
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
        }
    }

    public static TextureBrush createClipRegion(RasterImageSaver palette, int width, IntRectangle targetRect, boolean targetLayer) {
        // Only the size of targetRect is used, and the brush rectangle sits at 0,0: a targetRect
        // at 5,5 sized 10x20 gives 0,0,10,20.
        return new TextureBrush(palette, width, new IntRectangle(0, 0, targetRect.getWidth(), targetRect.getHeight()));
    }

    public static TextureBrush createSimpleClipRegion(RasterImageSaver palette) {
        return new TextureBrush(palette);
    }

    public static void applyIndexed(Canvas op, PathSegmentList patten, CompositeShape formatInfo, int pattenIdx) {
        op.setClip(patten, pattenIdx);
    }

    public static void setFloatAt(Canvas op, Matrix paintedPoints, int pattenIdx) {
        op.multiplyTransform(paintedPoints, pattenIdx);
    }

    public static Matrix createFloatBuffer(PathSegmentList source, Canvas info) {
        return new Matrix();
    }

    public static void applyConfig(CompositeShape formatInfo, Pen savedPen) {
        formatInfo.applyPen(savedPen);
    }

    public static void applyConfigTo(Canvas source, Pen savedPen, CompositeShape formatInfo) {
        source.drawPath(savedPen, formatInfo);
    }
}
