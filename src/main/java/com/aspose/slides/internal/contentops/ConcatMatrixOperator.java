/*
 * Builds a matrix from six numeric operands and folds it into the current transformation matrix
 * held by the shared parser state, then writes the state back so later operators see the combined
 * transform.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class ConcatMatrixOperator implements OperatorHandler {
    private final OperatorRegistry context;

    public ConcatMatrixOperator(OperatorRegistry context) {
        this.context = context;
    }

    // Concatenates the six-operand matrix with the current matrix.
    @Override
    public final void execute(Operator operator, List<PdfObject> operands) {
        // With fewer than six operands the state is left untouched; each operand must be a
        // NumericValue or the cast throws.
        if (operands == null || operands.size() < 6)
            return;

        Matrix localCTM = new Matrix(
                ((NumericValue) operands.get_Item(0)).getFloatValue(),
                ((NumericValue) operands.get_Item(1)).getFloatValue(),
                ((NumericValue) operands.get_Item(2)).getFloatValue(),
                ((NumericValue) operands.get_Item(3)).getFloatValue(),
                ((NumericValue) operands.get_Item(4)).getFloatValue(),
                ((NumericValue) operands.get_Item(5)).getFloatValue());

        ParserState parserState = context.getState();

        // The operand matrix is the receiver and holds the product, so operands 1 0 0 1 10 20 give
        // a translation by 10 and 20 combined with the existing matrix.
        localCTM.multiplyInOrder(parserState.getMatrix(), 1);

        parserState.setMatrix(localCTM);
        context.setState(parserState);
    }
}
