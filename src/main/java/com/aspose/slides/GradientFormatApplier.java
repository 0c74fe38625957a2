/*
 * Writes a gradient fill into ODP output in one of two ways. When the stops cannot be given by a
 * start and end color and the context is not dirty, it draws the gradient into a 256-pixel image
 * with FillBrushBuilder, adds the image to the presentation and applies it as an image fill.
 * Otherwise it creates a named "gradient" style element that maps shape, colors, border, center
 * and angle from the first two stops, and adds a matching "opacity" style when either stop is
 * translucent. Each path also sets its own markers and style names on the fill context.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.odf.DrawShapeAttributes;
import com.aspose.slides.internal.odf.GradientElement;
import com.aspose.slides.internal.odf.StylesElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class GradientFormatApplier {

    /**
     * gradientFormat must be a GradientEffectiveData, or the casts that set up rendering throw.
     * context is used on every path that reaches the style code, so it must be non-null as well.
     */
    public static void applyGradientFormat(IGradientFormatEffectiveData gradientFormat, PictureFillFormatSerializationContext fillFormatContext, OdpSerializationContext context) {

        if (gradientFormat == null)
            throw new ArgumentNullException("gradientFormat");

        if (fillFormatContext == null)
            throw new ArgumentNullException("fillFormatContext");

        // Gradients with more than two stops or with inner end stops are rendered to an image
        boolean shouldRenderGradientImage = gradientFormat.getGradientStops().size() > 0 &&
                (gradientFormat.getGradientStops().size() > 2 ||
                        gradientFormat.getGradientStops().get_Item(0).getPosition() != 0 ||
                        gradientFormat.getGradientStops().get_Item(gradientFormat.getGradientStops().size() - 1).getPosition() != 1) &&
                !context.isDirty();

        if (shouldRenderGradientImage) {
            // The image path marks the fill context with 3 here, where the style path uses 4.
            fillFormatContext.setFillOffsetY(3);

            if (gradientFormat.getGradientShape() == 0) {
                // The image is 256 wide and only 1 high when the angle is a multiple of 180 (e.g.
                // 0, 180, -360); any other angle gets a 256 by 256 image.
                ArcPath arcPath = new ArcPath(256, gradientFormat.getLinearGradientAngle() % 180 == 0 ? 1 : 256);
                arcPath.setDpi(96, 96);

                Canvas canvas = Canvas.create(arcPath);
                try {
                    // The frame matches the image size, so the paint covers the whole canvas.
                    ShapeFrame shapeFrame = new ShapeFrame(0.0f, 0.0f, arcPath.getWidth(), arcPath.getHeight(), (byte) 0, (byte) 0, 0.0f);

                    LineRenderContext lineRenderContext = new LineRenderContext(shapeFrame, new Matrix(), null, context.getCurrentSlide(), null);

                    ShapeFillParams fillParams = new ShapeFillParams(lineRenderContext, (GradientEffectiveData) gradientFormat);
                    FillBrushBuilder renderer = new FillBrushBuilder(fillParams);

                    // Rotation is zeroed on the params before createPaint, since the paint is
                    // built from them.
                    fillParams.setRotation(0.0f);
                    TransformablePaint transformablePaint = renderer.createPaint();
                    try {
                        canvas.drawPaint(transformablePaint, 0, 0, arcPath.getWidth(), arcPath.getHeight());
                    } finally {
                        if (transformablePaint != null) {
                            transformablePaint.dispose();
                        }
                    }
                } finally {
                    if (canvas != null) canvas.dispose();
                }

                // After the image is drawn and the canvas released, it is added to the
                // presentation images and applied as the fill; the return skips the style path.
                fillFormatContext.setFillTransparency(3);

                ImageCollection images = context.getPresentation().getImages();
                context.applyImageFill(fillFormatContext, images.addImage(arcPath));
                return;
            }

            // Non-linear shapes always render into a 256 by 256 image.
            ArcPath arcPath = new ArcPath(256, 256);
            arcPath.setDpi(96, 96);

            Canvas canvas = Canvas.create(arcPath);
            try {
                ShapeFrame shapeFrame = new ShapeFrame(0.0f, 0.0f, 256.0f, 256.0f, (byte) 0, (byte) 0, 0.0f);
                LineRenderContext lineRenderContext = new LineRenderContext(shapeFrame, new Matrix(), null, context.getCurrentSlide(), null);
                ShapeFillParams fParams = new ShapeFillParams(lineRenderContext, (GradientEffectiveData) gradientFormat);
                FillBrushBuilder r = new FillBrushBuilder(fParams);
                TransformablePaint t = r.createPaint();
                try {
                    canvas.drawPaint(t, 0, 0, arcPath.getWidth(), arcPath.getHeight());
                } finally {
                    if (t != null) {
                        t.dispose();
                    }
                }
            } finally {
                if (canvas != null) canvas.dispose();
            }

            fillFormatContext.setFillTransparency(3);

            ImageCollection images = context.getPresentation().getImages();
            context.applyImageFill(fillFormatContext, images.addImage(arcPath));

            return;
        }

        StylesElement stylesElement = context.getDrawingData().getStyles();

        // This marker is set even when no stops exist and the method returns right after.
        fillFormatContext.setFillOffsetY(4);

        if (gradientFormat.getGradientStops().size() == 0)
            return;

        // Numbered by the style count at this moment, e.g. 7 existing styles give "Gradient7".
        String gradientStyleName = StringHelper.format("Gradient{0}", stylesElement.getStyles().length);
        fillFormatContext.setFillAlignment(gradientStyleName);

        GradientElement gradientElement = (GradientElement) stylesElement.getStyleFactory().create("gradient").getElement();
        gradientElement.setDisplayName(gradientStyleName);
        gradientElement.setName(gradientStyleName);

        // Shapes 0, 1, 2 and 3 map to styles 1, 5, 3 and 6; any other shape leaves the style
        // unset.
        switch (gradientFormat.getGradientShape()) {
            case 0:
                gradientElement.setStyle(1);
                break;
            case 1:
                gradientElement.setStyle(5);
                break;
            case 2:
                gradientElement.setStyle(3);
                break;
            case 3:
                gradientElement.setStyle(6);
                break;
            default:
                break;
        }

        // With a single stop, index 0 serves as both start and end stop.
        int secondStopIndex = gradientFormat.getGradientStops().size() > 1 ? 1 : 0;

        // Reached only with a dirty context, since otherwise more than two stops take the image
        // path. Only stops 0 and 1 are used; linear fills switch to style 2 with a fixed 50%
        // border.
        if (gradientFormat.getGradientStops().size() > 2) {
            if (gradientFormat.getGradientShape() == 0)
                gradientElement.setStyle(2);

            gradientElement.setStartColor(OdpHelpers.formatColor(((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(1)).getColorPair().cloneColor()));
            gradientElement.setEndColor(OdpHelpers.formatColor(((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorPair().cloneColor()));
            gradientElement.setBorder(OdpHelpers.formatPercentInt(50));
        } else {
            // The second stop gives the start color and the first the end color. The border is 100
            // minus the second stop position times 100, e.g. 20 for a stop at 0.8, or 100 for a
            // single stop at 0.
            gradientElement.setStartColor(OdpHelpers.formatColor(((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(secondStopIndex)).getColorPair().cloneColor()));
            gradientElement.setEndColor(OdpHelpers.formatColor(((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorPair().cloneColor()));
            gradientElement.setBorder(OdpHelpers.formatPercentInt(TypeCasts.castToInt32(100f - gradientFormat.getGradientStops().get_Item(secondStopIndex).getPosition() * 100f, 13)));
        }

        // Only non-linear shapes get a center: directions 0 to 3 use the corners at 20% and 80%,
        // while 4 and any other value use 50%.
        if (gradientFormat.getGradientShape() > 0) {
            switch (gradientFormat.getGradientDirection()) {
                case 0:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(20));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(20));
                    break;
                case 1:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(80));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(20));
                    break;
                case 2:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(20));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(80));
                    break;
                case 3:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(80));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(80));
                    break;
                case 4:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(50));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(50));
                    break;
                default:
                    gradientElement.setCx(OdpHelpers.formatPercentInt(50));
                    gradientElement.setCy(OdpHelpers.formatPercentInt(50));
                    break;
            }
        }

        // An angle of 270 leaves the attribute unset (0). Otherwise the angle is taken from 270 (ODF
        // turns counter-clockwise) and the result times 10 is written, e.g. 90 gives 1800.
        if (gradientFormat.getLinearGradientAngle() != 270f)
            gradientElement.setAngle(XmlValueConverter.intToString(TypeCasts.castToInt32(270f - gradientFormat.getLinearGradientAngle(), 13) * 10));

        // Stops 0 and 1 are read here and in the color branch above; with a single stop, that
        // stop serves as both. An opacity style is added only when either of them is translucent.
        if ((((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorPair().getAlpha() & 0xFF) < 255 ||
                (((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(secondStopIndex)).getColorPair().getAlpha() & 0xFF) < 255) {
            // Intensities are alpha * 100 / 255 rounded, e.g. alpha 128 gives 50; start and end
            // follow the same stop order as the colors.
            gradientElement.setStartIntensity(OdpHelpers.formatPercentInt(TypeCasts.castToInt32(SystemMath.round((((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(secondStopIndex)).getColorPair().getAlpha() & 0xFF) * 100 / 255f), 14)));
            gradientElement.setEndIntensity(OdpHelpers.formatPercentInt(TypeCasts.castToInt32(SystemMath.round((((GradientStopEffectiveData) gradientFormat.getGradientStops().get_Item(0)).getColorPair().getAlpha() & 0xFF) * 100 / 255f), 14)));

            // Numbered by the style count at this point.
            String gradientOpacityStyleName = StringHelper.format("GradientOpacity{0}", stylesElement.getStyles().length);
            fillFormatContext.setFillRelativePosition(gradientOpacityStyleName);

            DrawShapeAttributes gradientOpacity = (DrawShapeAttributes) stylesElement.getStyleFactory().create("opacity").getElement();
            gradientOpacity.setDisplayName(gradientOpacityStyleName);
            gradientOpacity.setName(gradientOpacityStyleName);

            // Copies style and intensities from the gradient element, so it must run after those
            // are set.
            gradientOpacity.setStyle(gradientElement.getStyle());
            gradientOpacity.setStart(gradientElement.getStartIntensity());
            gradientOpacity.setEnd(gradientElement.getEndIntensity());
        }
    }
}
