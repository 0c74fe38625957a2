/*
 * Moves the text position by translating the shared text matrix by the two operands, then storing
 * both the result and a separate copy of it.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;

public class MoveTextOperator implements OperatorHandler {
    private final TextMatrix context;

    public MoveTextOperator(TextMatrix context) {
        this.context = context;
    }

    // Translates the current matrix by (tx, ty) and stores a copy of the result.
    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        if (operands == null || operands.size() < 2)
            return;

        NumericValue nx = (NumericValue) operands.get_Item(0);
        NumericValue ny = (NumericValue) operands.get_Item(1);

        // This is a pure translation: operands 10 and -14 give (1, 0, 0, 1, 10, -14), which is
        // combined with the current text matrix, with the new matrix as the receiver of the
        // product.
        Matrix textMatrix = new Matrix(1.0F, 0.0F, 0.0F, 1.0F, nx.getFloatValue(), ny.getFloatValue());
        textMatrix.multiplyInOrder(context.getMatrix(), 1);

        context.setMatrix(textMatrix);
        // The copy is taken after setMatrix, so it holds the translated value.
        context.setMatrixCopy(context.getMatrix().copy());
    }
}
