package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;

/**
 * Restores the graphics state saved by the matching q (Q); an unmatched Q changes nothing.
 */
public class RestoreStateOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public RestoreStateOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        registry.restoreState();
    }
}
