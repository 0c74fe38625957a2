package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;

/**
 * Saves a copy of the graphics state on the registry's stack (q).
 */
public class SaveStateOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public SaveStateOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        registry.saveState();
    }
}
