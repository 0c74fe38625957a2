package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.PathBuilder;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Ends the path without painting it (n): the path is dropped.
 */
public class EndPathOperator implements OperatorHandler {
    private final PathBuilder builder;

    public EndPathOperator(PathBuilder builderArg) {
        builder = builderArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        builder.clearPath();
    }
}
