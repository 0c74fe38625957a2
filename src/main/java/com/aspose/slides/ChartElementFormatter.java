/*
 * Draws a chart element's line formatting through LineFormatRenderer, using a stored shape format,
 * the chart's axis model and an owner object. applyFormats computes two colors once: an empty idle
 * color and a style-derived active color from resolveStyleFormat. It then passes them, with a
 * rectangle, to an effects pass followed by a plain line pass. The rectangle depends on the
 * chart's auto-layout flag: rectA when auto layout is off, and the integer bounds converted to
 * floats when it is on.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class ChartElementFormatter {
    
    private ShapeFormat getFormat() {
        return format;
    }

    private void setFormat(ShapeFormat value) {
        format = value;
    }

    /**
     * Gives access to the chart, which supplies the auto-layout flag, the style number and the
     * theme colors; it is also passed to both renderer calls.
     */
    private final ChartAxisModel axisModel;

    /**
     * Read only by resolveStyleFormat, to test whether the element is a plot area.
     */
    private Object owner;

    /**
     * Used only when the chart uses auto layout, and converted to a FloatRectangle separately for
     * each renderer call.
     */
    com.aspose.slides.internal.drawing2.IntRectangle bounds = new com.aspose.slides.internal.drawing2.IntRectangle();

    private ShapeFormat format;

    /**
     * Rectangle passed to both renderer calls when the chart does not use auto layout.
     */
    com.aspose.slides.internal.drawing2.FloatRectangle rectA = new com.aspose.slides.internal.drawing2.FloatRectangle();


    com.aspose.slides.internal.drawing2.FloatRectangle rectB = new com.aspose.slides.internal.drawing2.FloatRectangle();

    com.aspose.slides.internal.drawing2.FloatRectangle rectC = new com.aspose.slides.internal.drawing2.FloatRectangle();

    /**
     * Nothing is null-checked here, so a null axisModel fails only at the first applyFormats call,
     * when getChart is invoked.
     */
    ChartElementFormatter(ShapeFormat format, ChartAxisModel axisModel,

            Object owner) {
        setFormat(format);
        this.axisModel = axisModel;
        this.owner = owner;
    }

    /**
     * idle is always the empty color. Both branches run the effects pass before the plain line
     * pass. The 3D renderer uses rectA, while the other branch converts bounds to floats.
     */
    void applyFormats() {
        // Both colors are resolved once per call, and each renderer call then receives its own
        // copy.
        com.aspose.slides.internal.drawing2.ArgbColor idle = this.emptyFormat().copy();
        com.aspose.slides.internal.drawing2.ArgbColor active = this.resolveStyleFormat().copy();
        if (!this.axisModel.getChart().usesAutoLayout()) {
            LineFormatRenderer.renderLineFormatWithEffects(
                    idle.copy(), active.copy(), this.axisModel,
                    this.rectA.copy(), getFormat());
            LineFormatRenderer.renderLineFormat(idle.copy(), active.copy(), this.axisModel, this.rectA.copy(), getFormat());
        } else {
            // fromIntRectangle runs once for each of the two passes, so both passes see the same
            // bounds value.
            LineFormatRenderer.renderLineFormatWithEffects(
                    idle.copy(), active.copy(), this.axisModel, com.aspose.slides.internal.drawing2.FloatRectangle
                            .fromIntRectangle(this.bounds).copy(), getFormat());
            LineFormatRenderer.renderLineFormat(idle.copy(), active.copy(),
                    this.axisModel,
                    com.aspose.slides.internal.drawing2.FloatRectangle
                            .fromIntRectangle(this.bounds).copy(), getFormat());
        }
    }

    // Only plot areas of chart styles above 32 get a style-derived color.
    private com.aspose.slides.internal.drawing2.ArgbColor resolveStyleFormat() {
        // The thresholds below test the style plus one, not the raw style: style 31 gives index 32
        // and an empty color, while style 32 gives index 33 and a theme-derived color.
        int index = (this.axisModel.getChart().getStyle()) + 1;

        // The owner counts as a plot area whether it is the concrete class or only the interface
        // type.
        boolean isPlotArea = TypeCasts.isInstance2(owner, ChartPlotArea.class)
                || TypeCasts.isInstance2(owner, IChartPlotArea.class);

        if (!isPlotArea || index <= 32) {
            return com.aspose.slides.internal.drawing2.ArgbColor.EMPTY
                    .copy();
        }

        // Indices 33 and 34 use theme color slot 0 with brightness factor 0.5.
        if (index <= 34) {
            com.aspose.slides.internal.drawing2.ArgbColor color = this.axisModel.getChart()
                    .resolveThemeColor((byte) 0).copy();
            // The adjusted color is written back into color, and fromArgb then forces alpha to 255
            // (fully opaque).
            LineFormatRenderer
                    .adjustColorBrightness(color.copy(), 0.5)
                    .applyTo(color);

            return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(255, color.copy());
        } else if (index <= 40) {
            com.aspose.slides.internal.drawing2.ArgbColor color = this.axisModel.getChart()
                    .resolveThemeColor((byte) (index - 34)).copy();
            LineFormatRenderer
                    .adjustColorBrightness(color.copy(), 0.2)
                    .applyTo(color);

            return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(255, color.copy());
        } else {
            com.aspose.slides.internal.drawing2.ArgbColor color = this.axisModel.getChart()
                    .resolveThemeColor((byte) 0).copy();
            LineFormatRenderer
                    .adjustColorBrightness(color.copy(), 0.95d)
                    .applyTo(color);
            return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(255, color.copy());
        }
    }

    /**
     * Returns the shared EMPTY constant itself; applyFormats copies it before use.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor emptyFormat() {
        return com.aspose.slides.internal.drawing2.ArgbColor.EMPTY;
    }
}
