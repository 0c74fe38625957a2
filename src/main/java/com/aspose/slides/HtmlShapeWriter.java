/*
 * Receives shape begin and end events and text portions and turns them into interleaved HTML and
 * SVG. HTML markup comes from the formatting controller through HtmlGenerator, while SVG shapes
 * and tspans build up in SvgRenderer. Whenever the generator holds pending HTML, any started SVG
 * is written into the generator's output first and the renderer is reset, then the HTML is
 * flushed, so earlier SVG precedes later markup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class HtmlShapeWriter implements SvgShapeListener {
    private IHtmlFormattingController formattingController;
    private ISvgShapeFormattingController svgFormattingController;
    private SvgRenderer svgRenderer;
    private HtmlGenerator htmlGenerator;

    public HtmlShapeWriter(SvgRenderer resultWriter, HtmlGenerator htmlGenerator, IHtmlFormattingController formattingController,
                           ISvgShapeFormattingController svgFormattingController) {
        this.svgRenderer = resultWriter;
        this.htmlGenerator = htmlGenerator;
        this.formattingController = formattingController;
        // With no SVG controller given, the HTML controller is reused when it also implements
        // ISvgShapeFormattingController. Otherwise the argument is kept as given, and a null value
        // disables SVG formatting.
        if (svgFormattingController == null && TypeCasts.isInstanceOf(formattingController, ISvgShapeFormattingController.class)) {
            this.svgFormattingController = (ISvgShapeFormattingController) formattingController;
        } else {
            this.svgFormattingController = svgFormattingController;
        }
    }

    @Override
    public final void beginShape(Shape shape) {
        // The start markup is flushed, along with any earlier SVG, before the new SVG shape is
        // pushed.
        this.formattingController.writeShapeStart(this.htmlGenerator, shape);
        flushPendingStyle();
        SvgShape svgShape = new SvgShape();
        if (this.svgFormattingController != null) {
            this.svgFormattingController.formatShape(svgShape, shape);
        }
        this.svgRenderer.pushShape(shape, svgShape);
    }

    @Override
    public final void endShape(Shape shape) {
        // The SVG shape is popped before the end markup is written and flushed.
        this.svgRenderer.popShape(shape);
        this.formattingController.writeShapeEnd(this.htmlGenerator, shape);
        flushPendingStyle();
    }

    @Override
    public final void addPortion(Portion portion, TextFrame frame) {
        // Portions are rendered only when the SVG controller also implements text formatting;
        // otherwise they are dropped.
        if (this.svgFormattingController != null && TypeCasts.isInstanceOf(this.svgFormattingController, ISvgShapeAndTextFormattingController.class)) {
            SvgTSpan s = new SvgTSpan();
            ((ISvgShapeAndTextFormattingController) this.svgFormattingController).formatText(s, portion, frame);
            this.svgRenderer.addTspan(s);
        }
    }

    private void flushPendingStyle() {
        // With no pending HTML nothing happens, and any started SVG stays buffered until a later
        // flush.
        if (this.htmlGenerator.hasContent()) {
            if (this.svgRenderer.isStarted()) {
                this.svgRenderer.writeSvgTo(this.htmlGenerator.getOutput(), false);
                this.svgRenderer.reset();
            }
            this.htmlGenerator.flush();
        }
    }
}
