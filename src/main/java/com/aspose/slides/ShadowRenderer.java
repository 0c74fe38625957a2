/*
 * Draws a mirrored reflection of a shape or of text, using the scale, distance, blur and rotation
 * settings of the reflection data. The path is cloned and moved by a matrix from
 * buildShadowMatrix. It is then filled and outlined into an offscreen bitmap padded by the blur
 * radius, passed through an alpha painting step and an optional blur, encoded as PNG and drawn
 * through the render context. Shapes anchor the reflection at their frame's bottom-left corner
 * with a distance factor of 1. Text anchors it at the given text offset, with a factor taken from
 * the style's scale.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.PointF;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class ShadowRenderer {
    private IReflectionEffectiveData reflectionData;

    public ShadowRenderer(IReflectionEffectiveData reflectionEffectiveData) {
        if (reflectionEffectiveData == null) {
            throw new ArgumentNullException("reflectionEffectiveData is null.");
        }
        reflectionData = reflectionEffectiveData;
    }

    /**
     * Renders the reflection of the given shape path.
     */
    public final void render(BaseRenderer renderContext, CompositeShape shapePath, PortionProperties styleSource, PointF textOffset) {
        if (shapePath == null) {
            throw new ArgumentNullException("path is null.");
        }

        if (shapePath.getChildCount() == 0) {
            //Do not render empty shape
            return;
        }
        // A zero scale on either axis leaves nothing visible. Returning here also means
        // buildShadowMatrix never receives a zero scale.
        if (reflectionData.getScaleHorizontal() == 0 || reflectionData.getScaleVertical() == 0) {
            return;
        }

        // All later transforms are set on this clone, not on the caller's path; the clone is
        // disposed in the final block.
        shapePath = TypeCasts.as(shapePath.deepClone(), CompositeShape.class);
        FloatRectangle shadowBoundsForScale = new FloatRectangle();
        boolean isBoundsFromText = false;

        float scale = styleSource.getScaleFactor();
        boolean rotateShadowWithShape = reflectionData.getRotateShadowWithShape();
        boolean hasShapeFrame = styleSource.isFromShape();
        //if hasShapeFrame is false then textBox
        if (hasShapeFrame) {
            ShapeFrame frame = styleSource.getShapeFrame();
            FloatRectangle frameRect = frame.getRect().copy();
            // Without rotation, frameRect becomes the bounds reported after applying the frame's
            // own transform, so the reflection starts under the transformed frame rather than
            // under the plain rectangle.
            if (!rotateShadowWithShape) {
                Matrix shapeTransform = MatrixConverter.toMatrix(Shape.getFrameTransform(frame));
                CompositeShape bs = new CompositeShape();
                try {
                    bs.setBounds(frameRect.copy());
                    bs.setTransform(shapeTransform);
                    bs.getBounds().copyTo(frameRect);
                } finally {
                    if (bs != null) {
                        bs.dispose();
                    }
                }
            }
            // Bottom-left corner of the frame: a frame at x 10, y 20 with height 30 gives the
            // origin (10, 50).
            PointF shadowOrigin = new PointF(frameRect.getX(), frameRect.getY() + frameRect.getHeight());
            float shadowAngle = 1.0f;
            Matrix shadowTransform = buildShadowMatrix(shadowOrigin, shadowAngle);

            //Calc shadow bounds for bitmap scale
            CompositeShape bs1 = new CompositeShape();
            try {
                // The bitmap size comes from the untransformed frame rectangle under the
                // reflection matrix. It is taken before the render context's transform is merged
                // into that matrix.
                bs1.setBounds(frame.getRect().copy());
                bs1.setTransform(shadowTransform);
                bs1.getBounds().copyTo(shadowBoundsForScale);
                Matrix groupFrameTransform = MatrixConverter.toMatrix(renderContext.getTransform());
                shadowTransform.multiplyInOrder(groupFrameTransform, 0);
            } finally {
                if (bs1 != null) {
                    bs1.dispose();
                }
            }

            shapePath.setTransform(shadowTransform);
        } else {
            isBoundsFromText = true;
            // For text, the distance factor comes from FontScaleMath.interpolateScale with the
            // style's scale factor.
            float shadowAngle = FontScaleMath.interpolateScale(scale, 1.0f, 18.0f, 2.0f);
            Matrix shadowTransform = buildShadowMatrix(textOffset.copy(), shadowAngle);
            shapePath.setTransform(shadowTransform);

            FloatRectangle bounds = shapePath.getBounds().copy();
            float gradientKoeff = 1.5f;
            // If the text offset lies more than 3 (twice 1.5) below the top of the reflected
            // bounds, the area starts at the offset's y. For example, a top of 100 and an offset y
            // of 104 give 4 > 3, so the top becomes 104. Both branches enlarge the width and
            // height by 1.5.
            if (textOffset.getY() - bounds.getY() > 2 * gradientKoeff) {
                // Text box can be over the shape
                bounds = new FloatRectangle(bounds.getX(), textOffset.getY(), bounds.getWidth() * gradientKoeff, bounds.getHeight() * gradientKoeff);
            } else {
                bounds = new FloatRectangle(bounds.getX(), bounds.getY(), bounds.getWidth() * gradientKoeff, bounds.getHeight() * gradientKoeff);
            }
            shadowBoundsForScale = bounds;
        }

        ArcPath shadowImage = null;
        try {
            //Paint shadow and render
            double blurRadius = reflectionData.getBlurRadius();
            // The bitmap starts one blur radius up and to the left of the bounds and is two radii
            // larger on each axis, rounded up. For example, bounds of 50 x 20 at (10, 40) with
            // radius 4 give origin (6, 36) and a 58 x 28 bitmap.
            PointF shadowOrigin = new PointF(
                    shadowBoundsForScale.getX() - (float) blurRadius,
                    shadowBoundsForScale.getY() - (float) blurRadius);
            shadowImage = new ArcPath(
                    TypeCasts.castToInt32(Double.valueOf(SystemMath.ceiling(shadowBoundsForScale.getWidth() + 2 * blurRadius)), 14),
                    TypeCasts.castToInt32(Double.valueOf(SystemMath.ceiling(shadowBoundsForScale.getHeight() + 2 * blurRadius)), 14),
                    2498570);
            // Translating by minus the origin makes that padded corner pixel (0, 0) of the bitmap.
            shapePath.setTransform(new Matrix(1, 0, 0, 1, -shadowOrigin.getX(), -shadowOrigin.getY()));
            float shadowAlpha = 1.0f; //Correction gray shadow
            boolean isDarkFill = false;
            Canvas format = ShadowFilterFactory.createFormat(shadowImage, renderContext);
            try {
                if (styleSource.getFillData() != null && styleSource.getFillData().getFillType() != 0) {
                    FillBrushBuilder fillSource = new FillBrushBuilder(styleSource.getFillData());
                    // For fill type 1, shadowAlpha is twice the background luminance when the
                    // background fill type is also 1, then multiplied by twice the fill's alpha.
                    // For example, luminance 0.4 and alpha 204/255 = 0.8 give 0.8 * 1.6 = 1.28.
                    // Because 0.8 >= 0.6, the fill also counts as dark.
                    if (styleSource.getFillData().getFillType() == 1)
                    {
                        shadowAlpha = 1.0f;
                        IBackgroundEffectiveData bgt = styleSource.getSlide().getBackground().getEffective();
                        if (bgt.getFillFormat().getFillType() == 1)
                        {
                            float transparentColor = ((FillFormatData)bgt.getFillFormat()).getSolidColor().getLuminance();
                            shadowAlpha = 2 * transparentColor;
                        }

                        float alpha = (styleSource.getFillData().getForeColor().getA() & 0xFF) / 255f;
                        if(alpha >= 0.6) isDarkFill = true;
                        shadowAlpha *= alpha * 2.0f;
                    }
                    TransformablePaint paint = fillSource.createPaint();
                    try {
                        format.drawShape(paint, shapePath);
                    } finally {
                        if (paint != null) {
                            paint.dispose();
                        }
                    }
                }
                // The outline is drawn after the fill, so it lies on top in the bitmap.
                if (styleSource.getLineData() != null && styleSource.getLineData().isVisible()) {
                    Pen pen = styleSource.getLineData().toPen();
                    try {
                        format.drawOutline(pen, shapePath);
                    } finally {
                        if (pen != null) {
                            pen.dispose();
                        }
                    }
                }
            } finally {
                if (format != null) {
                    format.dispose();
                }
            }

            //bitmap alpha policy
            if (hasShapeFrame) {
                // Only shapes use the computed shadowAlpha and isDarkFill; text passes just the
                // bitmap, its height and the reflection data.
                ShadowPainter2.paintShadowAlpha(shadowImage, shadowImage.getHeight(), reflectionData, isDarkFill, shadowAlpha);
            } else {
                ShadowPainter2.paintShadow(shadowImage, shadowImage.getHeight(), reflectionData);
            }

            // Radii below 2 skip blurring. Otherwise shapes blur with a third of the radius and
            // text with a sixth, so a radius of 6 gives 2 and 1.
            if (blurRadius >= 2) {
                if (hasShapeFrame) {
                    BlurEffect.blurBitmap(shadowImage, blurRadius / 3, 3);
                } else {
                    BlurEffect.blurBitmap(shadowImage, blurRadius / 6, 3);
                }
            }
            // The bitmap becomes a PPImage through PNG bytes in memory and is placed at the padded
            // origin at its pixel size.
            if (rotateShadowWithShape || isBoundsFromText) {
                MemoryStream msStream = new MemoryStream();
                try {
                    shadowImage.saveTo(msStream, ImageFormat.png());
                    PPImage img = new PPImage(msStream.toArray());
                    renderContext.drawImageFit(img, new FloatRectangle(shadowOrigin.getX(), shadowOrigin.getY(), shadowImage.getWidth(), shadowImage.getHeight()), new ImageOptions());
                } finally {
                    if (msStream != null) {
                        msStream.dispose();
                    }
                }
            } else {
                // Draw without the current transform, then restore it
                Matrix tr = renderContext.getTransform();
                // tr was read before this pop so that the same matrix can be multiplied back after
                // the image is drawn.
                renderContext.popTransform();
                MemoryStream msStream = new MemoryStream();
                try {
                    shadowImage.saveTo(msStream, ImageFormat.png());
                    PPImage img = new PPImage(msStream.toArray());
                    renderContext.drawImageFit(img, new FloatRectangle(shadowOrigin.getX(), shadowOrigin.getY(), shadowImage.getWidth(), shadowImage.getHeight()), new ImageOptions());
                } finally {
                    if (msStream != null) {
                        msStream.dispose();
                    }
                }
                renderContext.multiplyTransform(tr);
            }
        } finally {
            if (shadowImage != null) {
                shadowImage.dispose();
            }
            shapePath.dispose();
        }
    }

    private Matrix buildShadowMatrix(PointF shadowOrigin, float shadowAngle) {
        // Scales are percentages: -100 becomes -1 and 50 becomes 0.5.
        float kx = (float) reflectionData.getScaleHorizontal() / 100f;
        float ky = (float) reflectionData.getScaleVertical() / 100f;
        float kxAbs = SystemMath.abs(SystemMath.sign(kx));
        // Only the sign of each scale is kept here. The horizontal factor is 1, because zero
        // scales return before this is called. The vertical factor is the sign: ky = -1 gives y' =
        // 2 * originY - y, so a point 10 above the origin maps to 10 below it. A positive ky gives
        // y' = y with no flip.
        float kyAbs = SystemMath.sign(ky);
        //Mirror
        Matrix mirror = new Matrix(kxAbs, 0, 0, kyAbs, 0, shadowOrigin.getY() * (1 - kyAbs));
        //crop
        Matrix rectCrop = new Matrix();

        // Translating to the origin, scaling by the absolute factors and translating back keeps
        // the origin fixed. With ky = 0.5, a point 20 below the origin ends up 10 below it.
        rectCrop.translate2(shadowOrigin.getX(), shadowOrigin.getY());
        rectCrop.scale(SystemMath.abs(kx), SystemMath.abs(ky));
        rectCrop.translate2(-shadowOrigin.getX(), -shadowOrigin.getY());
        //distance
        Matrix shift = new Matrix(1, 0, 0, 1, 0, (float) reflectionData.getDistance() * shadowAngle);
        //Generate shadow matrix
        Matrix result = new Matrix(1, 0, 0, 1, 0, 0);

        // The mirror, the downward shift of distance times shadowAngle, and the crop scale are
        // combined into one matrix in that order.
        result.multiplyInOrder(mirror, 1);
        result.multiplyInOrder(shift, 1);
        result.multiplyInOrder(rectCrop, 1);
        return result;
    }
}
