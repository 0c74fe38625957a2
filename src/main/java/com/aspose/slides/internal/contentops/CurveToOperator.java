package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.OperatorSource;

/**
 * Appends a cubic Bezier curve from the current point (c): operands x1 y1 x2 y2 x3 y3, the two
 * control points and the end point. Without a current point the curve starts at its first control
 * point.
 */
public class CurveToOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final PathBuilder builder;
    private final OperatorSource source;

    public CurveToOperator(OperatorRegistry registryArg, PathBuilder builderArg, OperatorSource sourceArg) {
        registry = registryArg;
        builder = builderArg;
        source = sourceArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        if (args == null || args.size() < 6)
            return;
        for (int i = 0; i < 6; i++)
            if (!(args.get_Item(i) instanceof NumericValue))
                return;
        PointD c1 = point(args, 0);
        PointD c2 = point(args, 2);
        PointD end = point(args, 4);
        PointD start = builder.getCurrentPoint() != null ? builder.getCurrentPoint() : c1;
        builder.getPath().addBezier(start, c1, c2, end);
        builder.setCurrentPoint(end);
    }

    private static PointD point(List<PdfObject> args, int index) {
        return new PointD(((NumericValue) args.get_Item(index)).getFloatValue(),
                ((NumericValue) args.get_Item(index + 1)).getFloatValue());
    }
}
