package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * Handles one content-stream operator: the parser passes the operator together with the operands
 * read since the previous operator. Handlers sit in one table keyed by operator name; some callers
 * invoke them with process, others with execute, so each method runs the other. An implementation
 * overrides one of the two.
 */
public interface OperatorHandler {

    default void process(Operator operator, List<PdfObject> operands) {
        execute(operator, operands);
    }

    default void execute(Operator operator, List<PdfObject> operands) {
        process(operator, operands);
    }
}
