/*
 * Turns chart line, fill and effect formats into pens, brushes and draw calls on a chart's style
 * surface. The entry points wrap a rectangle or a line segment in a CompositeShape and pass it to
 * the ...Scaled, ...Into and ...Effects workers. Those workers build a LineStyler through
 * createStrokePen, a line brush through createLineFillBrush and a shape brush through
 * createFillBrush, then draw glow and the segment through ChartAxisModel.getChartStyle(). Scheme
 * colors are resolved against the chart's theme by resolveThemeColor before any RGB scaling. The
 * ...WithEffects paths draw only the outer shadow, so the shape itself needs a separate plain
 * call. Further helpers adjust colors in linear light, rebalance channels and derive a line width
 * from the chart style number.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds static rendering helpers and no instance fields, which is why copying does nothing and
 * every instance equals every other.
 */
class LineFormatRenderer extends com.aspose.slides.internal.xmlnames.ValueBase {
    /**
     * Cache for getDefaultLineWidth; 0 means not yet computed, so a computed value of 0 would be
     * recomputed on every call.
     */
    private static float defaultLineWidth;

    public LineFormatRenderer() {
    }

    /**
     * Strokes one straight segment from start to end using only the line's own format; lineFormat
     * must be non-null because its fill format is read first.
     */
    static void renderLineFill(com.aspose.slides.internal.drawing2.PointD start, com.aspose.slides.internal.drawing2.PointD end,
            com.aspose.slides.internal.drawing2.ArgbColor lineColor, LineFormatImpl lineFormat, ChartAxisModel layout) {

        // A line with no fill draws nothing, so neither the pen nor the figure is built.
        if (lineFormat.getFillFormat().getFillType() == FillType.NoFill) {
            return;
        }

        // Passed to createStrokePen as the fallback width used when the line's width is NaN, and
        // to createLineFillBrush as the RGB scale factor, where 1.0 leaves the color unchanged.
        final float lineOpacity = 1.0f;
        LineStyler lineStyler = createStrokePen(lineColor.copy(), lineFormat, layout, lineOpacity);
        com.aspose.slides.internal.drawing2d.CompositeShape drawFigure = new com.aspose.slides.internal.drawing2d.CompositeShape();
        try {
            // The line brush below takes its bounds from this figure, so the segment must be added
            // before createLineFillBrush is called.
            drawFigure.addLine(start.copy(), end.copy());

            lineStyler.fillFormat = createLineFillBrush(lineColor.copy(), (LineFillFormatData) lineFormat.getFillFormat(), layout,
                    lineOpacity, drawFigure);

            // The segment is drawn from a deep clone, so disposing drawFigure in the finally block
            // does not touch the figure handed to renderSegment.
            com.aspose.slides.internal.drawing2d.CompositeShape focusedFigure = (com.aspose.slides.internal.drawing2d.CompositeShape) drawFigure
                    .deepClone();

            // A bare line needs no shape fill, so the fill params carry an empty color.
            layout.getChartStyle().renderSegment(focusedFigure, lineStyler,
                    new ShapeFillParams(ArgbColor.EMPTY.copy()));
        } finally {
            // Runs even if rendering throws, releasing the figure built above.
            if (drawFigure != null)
                drawFigure.dispose();
        }
    }

    /**
     * Unpacks a ShapeFormat into line, fill and effect and renders them over the rectangle bounds;
     * the casts require the concrete LineFormatImpl and FillFormat types.
     */
    static void renderLineFormat(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, ShapeFormat format) {
        renderLineAndFill(background.copy(), foreground.copy(), layout, bounds.copy(), (LineFormatImpl) format.getLine(),
                (FillFormat) format.getFill(), format.getEffect());
    }

    /**
     * Shadow-only counterpart of renderLineFormat; it draws nothing when the format has no
     * effects.
     */
    static void renderLineFormatWithEffects(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, ShapeFormat format) {
        renderLineAndFillWithEffects(background.copy(), foreground.copy(), layout, bounds.copy(),
                (LineFormatImpl) format.getLine(), (FillFormat) format.getFill(), format.getEffect());
    }

    /**
     * Wraps bounds in a rectangle figure and renders it with scale factor 1.0, so colors reach the
     * brushes unscaled.
     */
    static void renderLineAndFill(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, LineFormatImpl line, FillFormat fill,
            IEffectFormat effect) {
        CompositeShape drawFigure = new CompositeShape();
        drawFigure.addRectangle(bounds.copy());
        renderLineAndFillScaled(background.copy(), foreground.copy(), layout, drawFigure, line, fill, effect, 1.0f);
    }

    /**
     * Draws only the outer shadow of the rectangle and never the shape, so a caller that needs
     * both also calls renderLineAndFill; the shadow ends up beneath the shape only if this call
     * comes first.
     */
    static void renderLineAndFillWithEffects(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, LineFormatImpl line, FillFormat fill,
            IEffectFormat effect) {
        // Null or empty effects end the call before any figure is built.
        if (effect == null || effect.isNoEffects())
            return;
        CompositeShape drawFigure = new CompositeShape();
        drawFigure.addRectangle(bounds.copy());
        renderLineAndFillScaledWithEffects(background.copy(), foreground.copy(), layout, drawFigure, line, fill, effect,
                1.0f);
    }

    /**
     * Fills the rectangle without a stroke, adding glow when the effect carries one.
     */
    static void renderFill(com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, FillFormat fill, IEffectFormat effect) {
        CompositeShape drawFigure = new CompositeShape();
        drawFigure.addRectangle(bounds.copy());
        renderFillScaled(foreground.copy(), layout, drawFigure, fill, 1.0f, effect);
    }

    /**
     * Shadow-only pass for a fill-only rectangle; it returns early on null or empty effects.
     */
    static void renderFillWithEffects(com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, FillFormat fill, IEffectFormat effect) {
        if (effect == null || effect.isNoEffects())
            return;
        CompositeShape drawFigure = new CompositeShape();
        drawFigure.addRectangle(bounds.copy());
        renderFillEffects(foreground.copy(), layout, drawFigure, fill, effect);
    }

    /**
     * Strokes the rectangle outline with glow, falling back to a 0.75 width when the line's width
     * is NaN.
     */
    static void renderLineEffects(com.aspose.slides.internal.drawing2.ArgbColor lineColor, ChartAxisModel layout,
            com.aspose.slides.internal.drawing2.FloatRectangle bounds, LineFormatImpl lineFormat, IEffectFormat effect) {
        CompositeShape drawFigure = new CompositeShape();
        drawFigure.addRectangle(bounds.copy());
        renderLineEffectsOnly(lineColor.copy(), layout, drawFigure, lineFormat, effect);
    }

    /**
     * Same as renderLineFormat, but renders into a figure the caller has already built instead of
     * a rectangle.
     */
    static void renderFormatInto(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout, CompositeShape drawFigure,
            ShapeFormat format) {
        renderLineAndFillInto(background.copy(), foreground.copy(), layout, drawFigure, (LineFormatImpl) format.getLine(),
                (FillFormat) format.getFill(), format.getEffect());
    }

    /**
     * Passes scale factor 1.0, so line and fill colors are not darkened.
     */
    static void renderLineAndFillInto(com.aspose.slides.internal.drawing2.ArgbColor background,
            com.aspose.slides.internal.drawing2.ArgbColor foreground, ChartAxisModel layout, CompositeShape drawFigure,
            LineFormatImpl line, FillFormat fill, IEffectFormat effect) {
        renderLineAndFillScaled(background.copy(), foreground.copy(), layout, drawFigure, line, fill, effect, 1.0f);
    }

    /**
     * Core path for stroked and filled figures: lineOpacity scales the RGB of both the line brush
     * and the shape brush, and glow is drawn before the segment. Example: with lineOpacity 0.5 a
     * solid fill with red 200 reaches renderSegment with red 100.
     */
    static void renderLineAndFillScaled(com.aspose.slides.internal.drawing2.ArgbColor lineColor,
            com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout, CompositeShape drawFigure,
            LineFormatImpl lineFormat, FillFormat fillFormat, IEffectFormat effect, float lineOpacity) {

        // The effective width covers inherited values; it is used only when the line's own
        // getWidth() is NaN, since createStrokePen prefers that value.
        final float defaultWidth = (float) lineFormat.getEffective().getWidth();

        LineStyler lineStyler = createStrokePen(lineColor.copy(), lineFormat, layout, defaultWidth);

        lineStyler.fillFormat = createLineFillBrush(lineColor.copy(), (LineFillFormatData) lineFormat.getFillFormat(), layout,
                lineOpacity, drawFigure);

        ShapeFillParams fillParams = createFillBrush(fillColor.copy(), fillFormat, layout, lineOpacity, drawFigure);

        // Glow must be drawn before renderSegment so that the shape paints on top of it.
        applyGlow(layout, drawFigure, fillParams, lineStyler, effect);
        layout.getChartStyle().renderSegment(drawFigure, lineStyler, fillParams);
    }

    /**
     * Builds the same pen and brushes as renderLineAndFillScaled but draws only the outer shadow;
     * the figure itself is left to a separate call.
     */
    static void renderLineAndFillScaledWithEffects(com.aspose.slides.internal.drawing2.ArgbColor lineColor,
            com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout, CompositeShape drawFigure,
            LineFormatImpl lineFormat, FillFormat fillFormat, IEffectFormat effect, float lineOpacity) {
        if (effect == null || effect.isNoEffects())
            return;

        final float defaultWidth = (float) lineFormat.getEffective().getWidth();

        LineStyler lineStyler = createStrokePen(lineColor.copy(), lineFormat, layout, defaultWidth);
        lineStyler.fillFormat = createLineFillBrush(lineColor.copy(), (LineFillFormatData) lineFormat.getFillFormat(), layout,
                lineOpacity, drawFigure);

        ShapeFillParams fillParams = createFillBrush(fillColor.copy(), fillFormat, layout, lineOpacity, drawFigure);
        applyOuterShadow(layout, drawFigure, fillParams, lineStyler, effect);
    }

    /**
     * Strokes the figure without a shape fill; here lineOpacity serves only as the fallback stroke
     * width, and the line brush is built at scale 1.0.
     */
    static void renderLineEffectsScaled(com.aspose.slides.internal.drawing2.ArgbColor lineColor,
            com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout, CompositeShape drawFigure,
            LineFormatImpl lineFormat, IEffectFormat effect, float lineOpacity) {
        LineStyler lineStyler = createStrokePen(lineColor.copy(), lineFormat, layout, lineOpacity);
        lineStyler.fillFormat = createLineFillBrush(lineColor.copy(), (LineFillFormatData) lineFormat.getFillFormat(), layout,
                1.0f, drawFigure);
        applyGlow(layout, drawFigure, null, lineStyler, effect);
        layout.getChartStyle().renderSegment(drawFigure, lineStyler, null);
    }

    /**
     * Fill-only path: no pen is passed, so both the glow and renderSegment receive a null stroke.
     */
    static void renderFillScaled(com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout,
            CompositeShape drawFigure, FillFormat fillFormat, float lineOpacity, IEffectFormat effect) {
        ShapeFillParams fillParams = createFillBrush(fillColor.copy(), fillFormat, layout, lineOpacity, drawFigure);
        applyGlow(layout, drawFigure, fillParams, null, effect);
        layout.getChartStyle().renderSegment(drawFigure, null, fillParams);
    }

    /**
     * Draws only the outer shadow of a fill-only figure, with colors at scale 1.0.
     */
    static void renderFillEffects(com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout,
            CompositeShape drawFigure, FillFormat fillFormat, IEffectFormat effect) {
        if (effect == null || effect.isNoEffects())
            return;

        ShapeFillParams fillParams = createFillBrush(fillColor.copy(), fillFormat, layout, 1.0f, drawFigure);
        applyOuterShadow(layout, drawFigure, fillParams, null, effect);
    }

    /**
     * Unlike the other stroke paths, this one leaves lineStyler.fillFormat unset and passes no
     * shape fill.
     */
    static void renderLineEffectsOnly(com.aspose.slides.internal.drawing2.ArgbColor lineColor, ChartAxisModel layout,
            CompositeShape drawFigure, LineFormatImpl lineFormat, IEffectFormat effect) {
        LineStyler lineStyler = createStrokePen(lineColor.copy(), lineFormat, layout, 0.75f);

        applyGlow(layout, drawFigure, null, lineStyler, effect);
        layout.getChartStyle().renderSegment(drawFigure, lineStyler, null);
    }

    /**
     * Fills drawFigure with an empty-color pen of width 0, while gradient, picture and pattern
     * brushes are laid out over shadowSource's bounds rather than drawFigure's.
     */
    static void renderFillShadow(com.aspose.slides.internal.drawing2.ArgbColor fillColor, ChartAxisModel layout,
            CompositeShape drawFigure, CompositeShape shadowSource, FillFormat fillFormat, float lineOpacity) {
        ShapeFillParams fillParams = createFillBrush(fillColor.copy(), fillFormat, layout, lineOpacity, shadowSource);
        fillParams.setFillMode(1);
        layout.getChartStyle().renderSegment(drawFigure, new LineStyler(ArgbColor.EMPTY.copy(), 0.0f),
                fillParams);
    }

    /**
     * Draws the outer shadow when the effect has one; unlike applyGlow it does not check
     * layout.isEnabled(), so shadows still draw when glow is suppressed.
     */
    static void applyOuterShadow(ChartAxisModel layout, CompositeShape figure, ShapeFillParams fillParams,
            LineStyler lineStyler, IEffectFormat effect) {
        if (effect == null)
            return;
        if (effect.getOuterShadowEffect() != null) {
            OuterShadowRenderer shadowRenderer = new OuterShadowRenderer(effect.getOuterShadowEffect());
            shadowRenderer.setShadowVisible(true);
            shadowRenderer.draw(layout.getChartStyle(), figure, fillParams, lineStyler, null);
        }
    }

    /**
     * Glow is drawn only when the layout is enabled, the effect is non-null and it carries a glow
     * effect; otherwise the call does nothing.
     */
    static void applyGlow(ChartAxisModel layout, CompositeShape figure, ShapeFillParams fillParams, LineStyler lineStyler,
            IEffectFormat effect) {
        if (!layout.isEnabled())
            return;

        if (effect == null)
            return;
        if (effect.getGlowEffect() != null) {
            GlowEffectRenderer glowRenderer = new GlowEffectRenderer(effect.getGlowEffect());
            glowRenderer.renderGlow(layout.getChartStyle(), figure, fillParams, lineStyler, null);
        }
    }

    /**
     * Builds a drawing Pen with the same color and width rules as createStrokePen, then maps the
     * line's dash and join styles onto it; a null lineFormat yields a pen of lineColor at width
     * lineOpacity with no style changes.
     */
    static Pen createStrokeStyle(com.aspose.slides.internal.drawing2.ArgbColor lineColor, LineFormatImpl lineFormat,
            ChartAxisModel layout, float lineOpacity) {
        com.aspose.slides.internal.drawing2.ArgbColor color = lineColor.copy();

        // The last parameter acts as the fallback width, not an opacity: it is kept only when
        // lineFormat is null or its width is NaN. Example: width NaN with lineOpacity 0.75 gives a
        // 0.75 pen.
        float width = lineOpacity;

        if (lineFormat != null) {
            width = com.aspose.slides.ms.System.DoubleHelper.isNaN(lineFormat.getWidth()) ? lineOpacity
                    : (float) lineFormat.getWidth();

            // NoFill empties the color, Solid resolves the fill color against the chart theme, and
            // every other fill type keeps the caller's lineColor.
            switch (lineFormat.getFillFormat().getFillType()) {
                case FillType.NoFill:
                    com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copyTo(color);
                    break;
                case FillType.Solid: {
                    resolveThemeColor((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor(), layout.getChart())
                            .copyTo(color);
                }
                    break;
                case FillType.Gradient:
                    lineColor.copyTo(color);
                    break;
                default:
                    lineColor.copyTo(color);
                    break;
            }
        }

        Pen pen = new Pen(color.copy(), width);
        applyDashAndJoinStyle(pen, lineFormat);
        return pen;
    }

    /**
     * Scheme colors are looked up in the override theme when the chart's resolver has a mapping
     * and override themes are enabled, and otherwise in the slide's scheme; the source's color
     * transform operations are then attached to the looked-up base color.
     */
    static com.aspose.slides.internal.drawing2.ArgbColor resolveThemeColor(ColorFormatImpl colorFormat, Chart chart) {
        if (colorFormat.getColorType() == ColorType.Scheme) {
            new ColorFormatImpl(chart);
            ColorFormatImpl targetFormat;
            if (chart.getThemeColorResolver().hasMapping() && chart.getThemeManager().isOverrideThemeEnabled()) {
                // The scheme color is first remapped to an index into the override theme's color
                // scheme.
                byte resolvedIndex = chart.getThemeColorResolver().mapSchemeColor(colorFormat.getSchemeColor());
                targetFormat = new ColorFormatImpl(chart,
                        ((ColorFormatImpl) chart.getThemeManager().getOverrideTheme().getColorScheme()
                                .getByColorSchemeIndex(resolvedIndex)).toArgbColor().copy());
            } else {
                targetFormat = new ColorFormatImpl(chart,
                        ((BaseSlide) chart.getSlide()).getSchemeColorFormat(colorFormat.getSchemeColor()).toArgbColor().copy());
            }

            ((ColorOperationCollection) targetFormat.getColorTransform()).operations = ((ColorOperationCollection) colorFormat
                    .getColorTransform()).operations;
            // The operations list assigned just above now belongs to both formats, so toArgbColor
            // applies the source's transforms to the theme base color.
            return targetFormat.toArgbColor();
        }

        // Non-scheme colors need no theme lookup and convert as they are.
        return colorFormat.toArgbColor();
    }

    /**
     * Maps the line's integer dash style to a pen dash style, and for six of the listed values
     * also to an explicit repeating pattern of lengths; unlisted dash values leave the pen's dash
     * untouched. Join style values 1 and 2 map to pen joins 1 and 0, and every other value maps to
     * 2.
     */
    private static void applyDashAndJoinStyle(Pen penToPatch, ILineFormat lineFormat) {
        if (lineFormat == null)
            return;
        switch (lineFormat.getDashStyle()) {
            case 0:
                penToPatch.setDashStyle(0);
                break;
            case 2:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 4.0f, 3.0f });
                break;
            case 3:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 8.0f, 3.0f });
                break;
            case 4:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 4.0f, 3.0f, 1.0f, 3.0f });
                break;
            case 5:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 8.0f, 3.0f, 1.0f, 3.0f });
                break;
            case 6:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f });
                break;
            case 7:
                penToPatch.setDashStyle(5);
                penToPatch.setDashPattern(new float[] { 3.0f, 1.0f });
                break;
            case 8:
                // This value sets a dash style and a dash cap instead of an explicit pattern.
                penToPatch.setDashStyle(2);
                penToPatch.setDashCap(2);
                break;
            default:
                break;
        }
        switch (lineFormat.getJoinStyle()) {
            case 1:
                penToPatch.setLineJoin(1);
                break;
            case 2:
                penToPatch.setLineJoin(0);
                break;
            default:
                penToPatch.setLineJoin(2);
                break;
        }
    }

    /**
     * Works in linear light: each RGB channel is linearized, blended, then encoded back. A
     * positive factor f maps x to x·f + (1−f), which moves toward white for f between 0 and 1;
     * with f 0.5, channel 0 becomes linear 0.5, which encodes to 187.515 and rounds to 188, while
     * 255 stays 255. A factor of 0 or less multiplies by 2 − f instead. Source alpha is not
     * carried into the result.
     */
    static com.aspose.slides.internal.drawing2.ArgbColor adjustColorBrightness(com.aspose.slides.internal.drawing2.ArgbColor sourceColor,
            double brightnessFactor) {
        // Masking with 255 reads each channel as an unsigned value from 0 to 255.
        int[] components = { sourceColor.getR() & 255, sourceColor.getG() & 255, sourceColor.getB() & 255 };
        for (int i = 0; i < 3; i++) {
            double linearChannel = fromSrgbComponent(components[i]);
            if (brightnessFactor > 0.0) {
                linearChannel = linearChannel * (1.0 - (1.0 - brightnessFactor)) + (1.0 - brightnessFactor);
            } else {
                linearChannel *= 1.0 + (1.0 - brightnessFactor);
            }

            components[i] = toSrgbComponent(linearChannel);
        }

        return com.aspose.slides.internal.drawing2.ArgbColor.fromRgb(components[0], components[1], components[2]);
    }

    // Converts a linear channel value back to an sRGB byte value.
    private static int toSrgbComponent(double linearChannel) {
        // Inverse of fromSrgbComponent with clamping: negatives become 0, values at or above 1.0
        // become 1.0, and values at or below 0.0031308 use the linear 12.92 slope of the sRGB
        // standard.
        double srgbValue = linearChannel < 0.0 ? 0.0
                : (linearChannel <= 0.0031308 ? (linearChannel * 12.92)
                        : (linearChannel < 1.0 ? (1.055
                                * com.aspose.slides.ms.System.SystemMath.pow(linearChannel, 1.0 / 2.4) - 0.055) : 1.0));
        // The 0–255 value is rounded before the integer conversion.
        return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(srgbValue * 255.0, 0,
                (short) 1), 14);
    }

    // Converts an sRGB byte value to a linear channel value.
    private static double fromSrgbComponent(int channelValue) {
        // Dividing by 255 maps byte input to the range 0 to 1; the below-0 and above-1 branches
        // only guard out-of-range ints.
        double normalizedChannel = (double) channelValue / 255;

        if (normalizedChannel < 0.0)
            return 0.0;
        // Standard sRGB decoding, linear below 0.04045 and a 2.4 power above it. Example: 128
        // gives 0.502, and (0.502 + 0.055) / 1.055 raised to 2.4 is about 0.216.
        if (normalizedChannel <= 0.04045)
            return normalizedChannel / 12.92;
        if (normalizedChannel <= 1.0) {
            double linearChannel = (normalizedChannel + 0.055) / 1.055;
            return com.aspose.slides.ms.System.SystemMath.pow(linearChannel, 2.4);
        }

        return 1.0;
    }

    /**
     * Lowers the channels by an amount derived from their sum divided by 42; a color with any zero
     * channel, or with a channel sum of 30 or less, comes back unchanged. Channels are wrapped in
     * NamedIndex objects, so edits made through the sorted list show up in the red, green and blue
     * references used at the end.
     */
    static com.aspose.slides.internal.drawing2.ArgbColor limitColorChannels(
            com.aspose.slides.internal.drawing2.ArgbColor sourceColor) {
        NamedIndex redChannel = new NamedIndex("r", sourceColor.getR() & 255);
        NamedIndex greenChannel = new NamedIndex("g", sourceColor.getG() & 255);
        NamedIndex blueChannel = new NamedIndex("b", sourceColor.getB() & 255);

        if (redChannel.getIndex() != 0 && greenChannel.getIndex() != 0 && blueChannel.getIndex() != 0) {
            List<NamedIndex> sortedChannels = new List<NamedIndex>();
            sortedChannels.addItem(redChannel);
            sortedChannels.addItem(greenChannel);
            sortedChannels.addItem(blueChannel);
            // The ordering comes from NamedIndex's own comparison; the code below treats position
            // 0 as min, 1 as mid and 2 as max, and takes the baseline from position 0.
            sortedChannels.sort();

            NamedIndex minChannel = sortedChannels.get_Item(0);
            NamedIndex midChannel = sortedChannels.get_Item(1);
            NamedIndex maxChannel = sortedChannels.get_Item(2);

            // Each channel's order becomes the baseline minus its value, so the first channel's
            // order is always 0, and an order of 0 elsewhere means that channel equals the first.
            int baseline = minChannel.getIndex();
            Iterator<NamedIndex> iterator = sortedChannels.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedIndex channel = iterator.next();
                    channel.setOrder(baseline - channel.getIndex());
                }
            } finally {
                // Disposes the iterator only when it implements IDisposable.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // Divisor for the channel sum; the sum divided by 42, rounded half up, is the total
            // amount to remove.
            int channelSum = 42;
            int totalChannel = minChannel.getIndex() + midChannel.getIndex() + maxChannel.getIndex();
            int totalOrder = minChannel.getOrder() + midChannel.getOrder() + maxChannel.getOrder();

            int sumExcess = ChartMath.roundHalfUp((float) totalChannel / channelSum);

            // Example with all channels at 100: the total is 300 and sumExcess is round(300/42 =
            // 7.14) = 7; the last order is 0, so each channel loses roundHalfEven(7/3 = 2.33) = 2,
            // giving (98, 98, 98).
            if (totalChannel > 30) {
                if (maxChannel.getOrder() == 0) {
                    int decrementPerChannel = ChartMath.roundHalfEven((double) sumExcess / 3);
                    minChannel.setIndex(minChannel.getIndex() - decrementPerChannel);
                    midChannel.setIndex(midChannel.getIndex() - decrementPerChannel);
                    maxChannel.setIndex(maxChannel.getIndex() - decrementPerChannel);
                } else {
                    minChannel.setIndex(minChannel.getIndex() - 1);
                    sumExcess--;
                    if (midChannel.getOrder() == 0) {
                        midChannel.setIndex(midChannel.getIndex() - 1);
                        sumExcess--;
                        if (sumExcess > 0) {
                            maxChannel.setIndex(maxChannel.getIndex() - sumExcess);
                        } else {
                            maxChannel.setIndex(maxChannel.getIndex() - 1);
                        }
                    } else {
                        // totalOrder includes the first channel's order of 0, so it equals the sum
                        // of the middle and last orders.
                        int distributeToMid = ChartMath.roundHalfEven((float) midChannel.getOrder() / totalOrder * sumExcess);
                        midChannel.setIndex(midChannel.getIndex() - distributeToMid);
                        int remaining = sumExcess - distributeToMid;
                        if (remaining > 0) {
                            maxChannel.setIndex(maxChannel.getIndex() - remaining);
                        } else {
                            maxChannel.setIndex(maxChannel.getIndex() - 1);
                        }
                    }
                }
            }
        }

        return com.aspose.slides.internal.drawing2.ArgbColor.fromRgb(redChannel.getIndex(), greenChannel.getIndex(),
                blueChannel.getIndex());
    }

    /**
     * Builds the chart LineStyler: the width is the line's own width unless that is NaN, in which
     * case the last parameter is used; the color follows the line's fill type; dpi is fixed at 72;
     * dash and cap come from applyStrokeSettings. Callers pass the fallback width in the parameter
     * named lineOpacity, for example 1.0 from renderLineFill and 0.75 from renderLineEffectsOnly.
     */
    static LineStyler createStrokePen(com.aspose.slides.internal.drawing2.ArgbColor lineColor, LineFormatImpl lineFormat,
            ChartAxisModel layout, float lineOpacity) {
        com.aspose.slides.internal.drawing2.ArgbColor color = lineColor.copy();
        float width = lineOpacity;

        if (lineFormat != null) {
            width = com.aspose.slides.ms.System.DoubleHelper.isNaN(lineFormat.getWidth()) ? lineOpacity
                    : (float) lineFormat.getWidth();

            // The color choice matches createStrokeStyle: NoFill is empty, Solid is
            // theme-resolved, and anything else keeps lineColor.
            switch (lineFormat.getFillFormat().getFillType()) {
                case FillType.NoFill:
                    com.aspose.slides.internal.drawing2.ArgbColor.EMPTY.copyTo(color);
                    break;
                case FillType.Solid: {
                    resolveThemeColor((ColorFormatImpl) lineFormat.getFillFormat().getSolidFillColor(), layout.getChart())
                            .copyTo(color);
                }
                    break;
                case FillType.Gradient:
                    lineColor.copyTo(color);
                    break;
                default:
                    lineColor.copyTo(color);
                    break;
            }
        }

        LineStyler lineStyler = new LineStyler(color.copy(), width);

        lineStyler.dpi = 72.0f;

        applyStrokeSettings(lineStyler, lineFormat);

        return lineStyler;
    }

    /**
     * Lazily computes the horizontal DPI divided by 96 and caches it; 96 dpi gives 1.0 and 144 dpi
     * gives 1.5.
     */
    static float getDefaultLineWidth() {
        if (defaultLineWidth == 0.0f) {
            defaultLineWidth = com.aspose.slides.internal.binary.FilePaths
                    .getHorizontalDpi(new com.aspose.slides.internal.drawing2.ArcPath(1, 1)) / 96f;
        }

        return defaultLineWidth;
    }

    /**
     * Lines whose parent component is a ChartSeries get cap style 0 first; the line's explicit cap
     * then overrides it unless that cap is -1, so series lines without their own cap keep 0. The
     * dash style is copied unchanged.
     */
    private static void applyStrokeSettings(LineStyler lineStyler, ILineFormat sourceLine) {
        if (sourceLine != null && com.aspose.slides.internal.xmlnames.TypeCasts
                .isInstance2(
                        com.aspose.slides.internal.xmlnames.TypeCasts.cast(sourceLine, LineFormatImpl.class).getParent_ISlideComponent(),
                        ChartSeries.class)) {
            lineStyler.setCapStyle((byte) 0);
        }

        if (sourceLine == null)
            return;

        lineStyler.setDashStyle(sourceLine.getDashStyle());

        if (sourceLine.getCapStyle() != -1)
            lineStyler.setCapStyle(sourceLine.getCapStyle());
    }

    /**
     * Builds the brush for a shape fill. A null fill or an unrecognised fill type gives fill type
     * 1 with the foreground color, NoFill keeps the empty brush, Solid resolves the theme color,
     * and gradient, picture and pattern fills get a brush laid out over the figure's bounds. In
     * the color cases, transparency multiplies R, G and B while alpha is kept, so 0.5 turns red
     * 200 into 100.
     */
    public static ShapeFillParams createFillBrush(com.aspose.slides.internal.drawing2.ArgbColor foreground, FillFormat fillForm,
            ChartAxisModel layout, float transparency, CompositeShape figure) {
        ShapeFillParams brush = new ShapeFillParams(ArgbColor.EMPTY.copy());

        if (fillForm == null) {
            brush.setFillType((byte) 1);
            brush.setForeColor(ArgbColor.fromArgb(foreground.getA() & 255,
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getR() & 255) * transparency, 13),
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getG() & 255) * transparency, 13),
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getB() & 255) * transparency, 13)).copy());

            return brush;
        }

        brush.setFillType((byte) fillForm.getFillType());

        switch (fillForm.getFillType()) {
            case FillType.NoFill:
                break;
            case FillType.Solid: {

                com.aspose.slides.internal.drawing2.ArgbColor resolvedColor = resolveThemeColor(
                        (ColorFormatImpl) fillForm.getSolidFillColor(), layout.getChart()).copy();
                // The scaled color is written back into resolvedColor before it is handed to the
                // brush.
                ArgbColor.fromArgb(resolvedColor.getA() & 255,
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getR() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getG() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getB() & 255) * transparency, 13))
                        .copyTo(resolvedColor);
                brush.setForeColor(resolvedColor.copy());
            }

                break;
            case FillType.Gradient:
            case FillType.Picture:
            case FillType.Pattern: {
                // The figure's bounds position the gradient, picture or pattern, so the figure
                // must already hold its geometry.
                com.aspose.slides.internal.drawing2.FloatRectangle absoluteChartBounds = figure.getBounds().copy();

                LineRenderContext context = new LineRenderContext(
                        new ShapeFrame(absoluteChartBounds.getX(), absoluteChartBounds.getY(),
                                absoluteChartBounds.getWidth(), absoluteChartBounds.getHeight(), (byte) 0,
                                (byte) 0, 0.0f),
                        new Matrix(), null, layout.getChart().getSlide(), null);
                // Replaces the brush created at the top with one built from the context and the
                // fill format.
                brush = new ShapeFillParams(context, fillForm);
            }
                break;

            default:
                brush.setFillType((byte) 1);
                brush.setForeColor(ArgbColor.fromArgb(foreground.getA() & 255,
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getR() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getG() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getB() & 255) * transparency, 13)).copy());
                break;
        }

        return brush;
    }

    /**
     * Applies the same rules as createFillBrush to a line's fill format and supplies
     * LineStyler.fillFormat; the fill type comes from LineFillFormatData without a byte cast.
     */
    static ShapeFillParams createLineFillBrush(com.aspose.slides.internal.drawing2.ArgbColor foreground, LineFillFormatData fillForm,
            ChartAxisModel layout, float transparency, CompositeShape figure) {
        ShapeFillParams brush = new ShapeFillParams(ArgbColor.EMPTY.copy());

        if (fillForm == null) {
            brush.setFillType((byte) 1);
            brush.setForeColor(ArgbColor.fromArgb(foreground.getA() & 255,
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getR() & 255) * transparency, 13),
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getG() & 255) * transparency, 13),
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getB() & 255) * transparency, 13)).copy());
            return brush;
        }
        brush.setFillType(fillForm.getFillType());

        switch (fillForm.getFillType()) {
            case FillType.NoFill:
                break;
            case FillType.Solid: {
                com.aspose.slides.internal.drawing2.ArgbColor resolvedColor = resolveThemeColor(
                        (ColorFormatImpl) fillForm.getSolidFillColor(), layout.getChart()).copy();

                ArgbColor.fromArgb(resolvedColor.getA() & 255,
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getR() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getG() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((resolvedColor.getB() & 255) * transparency, 13))
                        .copyTo(resolvedColor);
                brush.setForeColor(resolvedColor.copy());
            }

                break;
            case FillType.Gradient:
            case FillType.Picture:
            case FillType.Pattern: {
                // Line brushes also use the figure bounds, so for a single segment the brush area
                // is that segment's bounding box.
                com.aspose.slides.internal.drawing2.FloatRectangle absoluteChartBounds = figure.getBounds().copy();

                LineRenderContext context = new LineRenderContext(
                        new ShapeFrame(absoluteChartBounds.getX(), absoluteChartBounds.getY(),
                                absoluteChartBounds.getWidth(), absoluteChartBounds.getHeight(), (byte) 0,
                                (byte) 0, 0.0f),
                        new Matrix(), null, layout.getChart().getSlide(), null);
                brush = new ShapeFillParams(context, fillForm);
            }

                break;
            default:
                brush.setFillType((byte) 1);
                brush.setForeColor(ArgbColor.fromArgb(foreground.getA() & 255,
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getR() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getG() & 255) * transparency, 13),
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((foreground.getB() & 255) * transparency, 13)).copy());

                break;
        }

        return brush;
    }

    /**
     * Starts from the width of the first line style in the slide theme's format scheme and
     * multiplies it according to the chart style: above 31 by 5, 24 to 31 by 7, 8 to 23 by 5, and
     * 7 or below by 3. Example: a base width of 1.0 gives 7.0 for style 26 and 3.0 for style 5.
     */
    static float computeChartLineWidth(IChart chart) {
        double baseWidth = chart.getSlide().createThemeEffective().getFormatScheme()
                .getLineStyles(ArgbColor.toColor(ArgbColor.EMPTY.copy())).get_Item(0).getWidth();

        if (chart.getStyle() > 31) {
            baseWidth *= 5;

        } else if (chart.getStyle() > 23) {
            baseWidth *= 7;

        } else if (chart.getStyle() > 7) {
            baseWidth *= 5;
        } else {
            baseWidth *= 3;
        }

        return (float) baseWidth;
    }

    /**
     * Nothing to copy, because the class has no instance fields.
     */
    public void copyInto(LineFormatRenderer dst) {
    }

    public LineFormatRenderer createCopy() {
        LineFormatRenderer dst = new LineFormatRenderer();
        copyInto(dst);
        return dst;
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * With no state, any two instances match.
     */
    private boolean matchesOther(LineFormatRenderer other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) return true;
        if (!(obj instanceof LineFormatRenderer)) return false;
        return matchesOther((LineFormatRenderer) obj);
    }

    /**
     * Like clone(), returns a new empty instance through createCopy.
     */
    @Override
    public Object Clone() {
        return createCopy();
    }

    /**
     * Transfers nothing, since copyInto has no fields to copy; target must be a LineFormatRenderer
     * or the cast fails.
     */
    @Override
    public void CloneTo(Object target) {
        copyInto((LineFormatRenderer) target);
    }
}
