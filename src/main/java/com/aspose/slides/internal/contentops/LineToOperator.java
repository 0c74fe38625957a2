/*
 * Handles the line-to operator on the shared path builder: x and y come from the first two
 * operands, a line is added to the builder's path when there is a current point, and (x, y)
 * becomes the current point. MoveToOperator or RectangleOperator set that start point, and
 * PaintPathOperator later paints and clears the path.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.OperatorSource;

/**
 * Appends a straight line from the current point to (x, y) (l). Without a current point, (x, y)
 * only becomes the current point.
 */
public class LineToOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final PathBuilder builder;
    private final OperatorSource source;

    public LineToOperator(OperatorRegistry registryArg, PathBuilder builderArg, OperatorSource sourceArg) {
        registry = registryArg;
        builder = builderArg;
        source = sourceArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        if (args == null || args.size() < 2)
            return;
        PointD end = new PointD(((NumericValue) args.get_Item(0)).getFloatValue(),
                ((NumericValue) args.get_Item(1)).getFloatValue());
        PointD start = builder.getCurrentPoint();
        if (start != null)
            builder.getPath().addLine(start, end);
        // From current point (10, 20), operands 30 40 add the line (10, 20)-(30, 40) and leave
        // (30, 40) as the start of the next segment.
        builder.setCurrentPoint(end);
    }
}
