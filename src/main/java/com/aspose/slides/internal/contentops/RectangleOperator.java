package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.OperatorSource;

/**
 * Appends a rectangle as a complete closed subpath (re): operands x y width height. The current
 * point becomes (x, y).
 */
public class RectangleOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final PathBuilder builder;
    private final OperatorSource source;

    public RectangleOperator(OperatorRegistry registryArg, PathBuilder builderArg, OperatorSource sourceArg) {
        registry = registryArg;
        builder = builderArg;
        source = sourceArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        if (args == null || args.size() < 4)
            return;
        float x = ((NumericValue) args.get_Item(0)).getFloatValue();
        float y = ((NumericValue) args.get_Item(1)).getFloatValue();
        float width = ((NumericValue) args.get_Item(2)).getFloatValue();
        float height = ((NumericValue) args.get_Item(3)).getFloatValue();
        // A negative width or height runs the other way; the path covers the same area.
        builder.getPath().addRectangle(Math.min(x, x + width), Math.min(y, y + height), Math.abs(width), Math.abs(height));
        builder.setCurrentPoint(new PointD(x, y));
    }
}
