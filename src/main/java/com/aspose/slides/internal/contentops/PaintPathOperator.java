package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.intmap.ShapeData;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.ms.System.Nullable;

/**
 * Paints the path built so far (f, F, f*, S, s, B, B*, b, b*) and then drops it. The painted path
 * is added to the page's shapes in device space, with the colors and line style of the current
 * graphics state. An empty path paints nothing.
 */
public class PaintPathOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final PathBuilder builder;
    private final boolean stroke;
    private final Nullable<Integer> fillRule;
    private final boolean close;

    /**
     * @param fillRule 0 for even-odd, 1 for nonzero winding, null when the path is not filled
     * @param close    whether the current subpath is closed before painting
     */
    public PaintPathOperator(OperatorRegistry registryArg, PathBuilder builderArg, boolean strokeArg,
                             Nullable<Integer> fillRuleArg, boolean closeArg) {
        registry = registryArg;
        builder = builderArg;
        stroke = strokeArg;
        fillRule = fillRuleArg;
        close = closeArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        CompositeShape path = builder.getPath();
        if (close)
            path.closeFigure();
        if (path.getPointCount() == 0) {
            builder.clearPath();
            return;
        }

        boolean filled = fillRule != null && fillRule.hasValue();
        if (filled)
            path.setFillMode(fillRule.getValue().intValue());

        ParserState state = registry.getState();
        Matrix ctm = state.getMatrix();
        ShapeData shape = builder.addShape(path);
        shape.applyTransform(ctm);
        shape.setFilled(filled);
        shape.setStroked(stroke);
        shape.setFill(state.getFillColor());
        shape.setStroke(state.getStrokeColor());
        // The line width is in user space; the path is now in device space, so the width is scaled
        // by the matrix's mean scale. Width 2 under a scale of 3 gives 6.
        shape.setStrokeWidth((float) (state.getLineWidth() * Math.sqrt(Math.abs((double) ctm.getM11() * ctm.getM22() - (double) ctm.getM12() * ctm.getM21()))));
        shape.setMiterLimit(state.getMiterLimit());
        shape.setLineJoin(state.getLineJoin());
        shape.setStartCap(state.getLineCap());
        shape.setEndCap(state.getLineCap());
        if (state.getDashArray() != null && state.getDashArray().length > 0)
            shape.setDashPattern(state.getDashArray());

        // The painted path is kept by the shape; later operators build a new one.
        builder.clearPath();
    }
}
