package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Closes the current subpath with a line back to its start (h).
 */
public class ClosePathOperator implements OperatorHandler {
    private final PathBuilder builder;

    public ClosePathOperator(PathBuilder builderArg) {
        builder = builderArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        builder.getPath().closeFigure();
    }
}
