/*
 * Converts brush descriptors into drawable paints. convert dispatches on the descriptor's kind to
 * one builder per brush type: solid color, two-color blend, image texture, linear gradient and
 * path gradient. The two gradient builders share createStops and createColorMap to copy optional
 * multi-color stops and blend factors. The texture builder assembles per-image color data, bounds
 * and transform before it creates the brush.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.BlendBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.GradientBase;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.RenderState;
import com.aspose.slides.internal.render5.PathBuilder;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.ColorMatrix;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.imaging.ImageDataItem;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ItemConverter {
    public static TransformablePaint convert(Brush brushDescriptor) {
        // Each kind number is tied to a descriptor class, so a cast succeeds only when the kind
        // agrees with the object's actual type. A mismatch throws ClassCastException, and unknown
        // kinds throw InvalidOperationException.
        switch (brushDescriptor.getKind()) {
            case 1:
                return createBitmap((BlendBrush) brushDescriptor);
            case 3:
                return createShape((GradientBrush) brushDescriptor);
            case 0:
                return createBrush((com.aspose.slides.internal.drawing.SolidBrush) brushDescriptor);
            case 4:
                return createTextElement((RenderState) brushDescriptor);
            case 2:
                return createFontPortion((ImageSource) brushDescriptor);
            default:
                throw new InvalidOperationException("Unknown brush type.");
        }
    }

    private static TransformablePaint createTextElement(RenderState renderState) {
        // The builder visits the descriptor's graphics to collect the path that gives the gradient
        // its shape.
        PathBuilder builder = new PathBuilder();
        renderState.getGraphics().accept(builder);
        PathGradientBrush brush = new PathGradientBrush(builder.getPath());
        brush.setCenterPoint(renderState.getTransform());
        // Each optional part is applied only when present, so absent parts keep the brush's own
        // defaults.
        if (renderState.getBrush() != null) {
            brush.setColor(renderState.getBrush().toDrawingColor());
        }

        brush.setRenderMode(renderState.getBlendMode());
        if (renderState.getBrushTransform() != null) {
            brush.setMatrix(renderState.getBrushTransform());
        }
        if (renderState.getPositions() != null) {
            brush.setColorMap(createColorMap(renderState));
        }

        if (renderState.getStops() != null) {
            PathData effect = createStops(renderState, true);
            brush.setPathData(effect);
        }

        // Layer colors are converted one to one into an array of the same length as the layers.
        if (renderState.getLayers() != null) {
            ArgbColor[] colors = (ArgbColor[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class), renderState.getLayers().length));
            for (int j = 0; j < renderState.getLayers().length; j++) {
                colors[j] = renderState.getLayers()[j].toDrawingColor();
            }

            brush.setLayers(colors);
        }

        return brush;
    }

    private static TransformablePaint createShape(GradientBrush gradientBrush) {
        LinearGradientBrush paint;
        PointD origin;
        // The start and end points are used only when both are non-empty; otherwise the rectangle
        // decides the gradient.
        if (gradientBrush.getStartMatrix().isEmpty() || gradientBrush.getEndMatrix().isEmpty()) {
            // A rectangle under half a unit wide or tall becomes a line between its corners
            // instead. For example, location (10, 20), width 100 and height 0.2 give the points
            // (10, 20) and (110, 20.2).
            if (SystemMath.abs(gradientBrush.getMatrix().getWidth()) < 0.5 || SystemMath.abs(gradientBrush.getMatrix().getHeight()) < 0.5) {
                origin = gradientBrush.getMatrix().getLocation().toPointF();
                PointD pt = new PointD(origin.getX() + gradientBrush.getMatrix().getWidth(), origin.getY() + gradientBrush.getMatrix().getHeight());
                paint = new LinearGradientBrush(origin, pt, gradientBrush.getStartBrush().toDrawingColor(), gradientBrush.getEndBrush().toDrawingColor());
            } else {
                // Otherwise the rectangle form is used, with the descriptor's rotation and wrap
                // flag.
                paint = new LinearGradientBrush(gradientBrush.getMatrix().getBounds(), gradientBrush.getStartBrush().toDrawingColor(), gradientBrush.getEndBrush().toDrawingColor(), (float) gradientBrush.getRotation(), gradientBrush.isWrapped());
            }
        } else {
            paint = new LinearGradientBrush(gradientBrush.getStartMatrix(), gradientBrush.getEndMatrix(), gradientBrush.getStartBrush().toDrawingColor(), gradientBrush.getEndBrush().toDrawingColor());
        }

        paint.setRenderMode(gradientBrush.getBlendMode());
        if (gradientBrush.getTransform() != null) {
            paint.setMatrix(gradientBrush.getTransform());
        }
        if (gradientBrush.getPositions() != null) {
            paint.setColorMap(createColorMap(gradientBrush));
        }

        if (gradientBrush.getStops() != null) {
            PathData effect = createStops(gradientBrush, false);
            paint.setPathData(effect);
        }

        return paint;
    }

    private static PathData createStops(GradientBase gradientBase, boolean isStack) {
        // Colors and weights are parallel arrays in which entry i holds stop i's color and its
        // position. No stops give two empty arrays.
        ArgbColor[] colors = (ArgbColor[]) SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class), gradientBase.getStops().length));
        float[] weights = new float[gradientBase.getStops().length];
        for (int i = 0; i < gradientBase.getStops().length; i++) {
            colors[i] = gradientBase.getStops()[i].getColor().toDrawingColor();
            weights[i] = gradientBase.getStops()[i].getPosition();
        }

        PathData pathData = new PathData();
        pathData.setSegments(colors);
        pathData.setWeights(weights);
        return pathData;
    }

    private static FloatArrayPair createColorMap(GradientBase gradientBase) {
        FloatArrayPair map = new FloatArrayPair();
        // Positions go to the secondary values and factors to the primary values.
        map.setSecondaryValues(gradientBase.getPositions());
        map.setPrimaryValues(gradientBase.getFactors());
        return map;
    }

    private static TransformablePaint createFontPortion(ImageSource imageSource) {
        ImageData slimmedColor = new ImageData();
        // The image data collects color pairs and opacity first, because the texture brush
        // receives it at construction.
        applyKerning(imageSource, slimmedColor);
        applyScale(imageSource, slimmedColor);
        RasterImageSaver image = imageSource.getImage();
        FloatRectangle bounds = resolveBounds(imageSource, image);
        // Bounds come from resolveBounds, and a copy is passed to the brush.
        FloatRectangle offset = bounds.copy();
        TextureBrush brush = new TextureBrush(image, offset.copy(), slimmedColor);
        // A transform that the brush rejects with a RuntimeException is ignored. The texture is
        // then left untransformed, but the wrap mode is still applied.
        try {
            brush.setTransform3(imageSource.getTransform());
        } catch (RuntimeException ex) {
            //ignore
        }

        brush.setWrapMode(imageSource.getWrapMode());
        return brush;
    }

    private static void applyKerning(ImageSource imageSource, ImageData imageData) {
        ImageDataItem[] list;
        if (imageSource.getFrames() == null) {
            return;
        }
        // Frames are read in pairs, so an odd count drops the last one. For example, 5 frames give
        // 2 items, built from frames 0 and 1, then 2 and 3. Null frames leave the items unset.
        list = new ImageDataItem[imageSource.getFrames().length / 2];
        int i = 0;
        while (i < list.length) {
            ImageDataItem slimmedColorItem = new ImageDataItem();
            slimmedColorItem.setOffsetX(imageSource.getFrames()[i * 2].toDrawingColor());
            slimmedColorItem.setOffsetY(imageSource.getFrames()[(i * 2) + 1].toDrawingColor());
            list[i] = slimmedColorItem;
            i++;
        }
        imageData.setItems(list);
    }

    private static void applyScale(ImageSource imageSource, ImageData imageData) {
        // An opacity equal to -Float.MAX_VALUE marks it as unset, and then no color matrix is
        // added.
        if (imageSource.getOpacity() == -3.4028235E38f) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Only row 3, column 3 of an otherwise default matrix takes the opacity.
        matrix.setElement(3, 3, imageSource.getOpacity());
        imageData.setFrameInfo(matrix, 0, 1);
    }

    private static FloatRectangle resolveBounds(ImageSource imageSource, RasterImageSaver image) {
        // An empty format rectangle means the whole image. For example, a 200 by 100 image gives
        // bounds (0, 0, 200, 100).
        return FloatRectangle.isEqual(imageSource.getFormat(), FloatRectangle.empty) ? new FloatRectangle(0.0f, 0.0f, image.getWidth4(), image.getHeight4()) : imageSource.getFormat();
    }

    private static TransformablePaint createBitmap(BlendBrush blendBrush) {
        // The second brush's color is passed before the first one's.
        return new DibBrush(blendBrush.getAngle(), blendBrush.getSecondBrush().toDrawingColor(), blendBrush.getFirstBrush().toDrawingColor());
    }

    private static TransformablePaint createBrush(com.aspose.slides.internal.drawing.SolidBrush colorBrush) {
        return new SolidBrush(colorBrush.getColor().toDrawingColor());
    }
}
