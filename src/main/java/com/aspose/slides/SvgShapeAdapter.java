/*
 * Forwards shape and text events to an SvgRenderer, giving an optional formatting controller the
 * first chance to fill in each SVG element. beginShape pushes and endShape pops on the renderer,
 * so every begin must be matched by an end for the same shape. Text portions become tspans only
 * when the controller also implements ISvgShapeAndTextFormattingController; otherwise they produce
 * nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class SvgShapeAdapter implements SvgShapeListener
{
    private ISvgShapeFormattingController formattingController;
    private SvgRenderer svgBuilder;
    
    public SvgShapeAdapter(final SvgRenderer svgBuilder, final ISvgShapeFormattingController formattingController) {
        this.svgBuilder = svgBuilder;
        this.formattingController = formattingController;
    }
    
    @Override
    public final void beginShape(final Shape shape) {
        final SvgShape svgShape = new SvgShape();
        // With no controller, the SvgShape is pushed without any formatting applied.
        if (this.formattingController != null) {
            this.formattingController.formatShape(svgShape, shape);
        }
        this.svgBuilder.pushShape(shape, svgShape);
    }
    
    @Override
    public final void endShape(final Shape shape) {
        this.svgBuilder.popShape(shape);
    }
    
    @Override
    public final void addPortion(final Portion portion, final TextFrame textFrame) {
        if (this.formattingController != null && TypeCasts.isInstance2(this.formattingController, ISvgShapeAndTextFormattingController.class)) {
            final SvgTSpan svgTSpan = new SvgTSpan();
            ((ISvgShapeAndTextFormattingController)this.formattingController).formatText(svgTSpan, portion, textFrame);
            this.svgBuilder.addTspan(svgTSpan);
        }
    }
}
