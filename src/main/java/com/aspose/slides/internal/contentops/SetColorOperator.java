/*
 * Sets the fill colour from gray or RGB operands in the 0 to 1 range, scaling each to 0..255 and
 * keeping the current fill alpha, then writes the parser state back.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.ms.System.SystemMath;

public class SetColorOperator implements OperatorHandler {
    private final OperatorRegistry context;

    public SetColorOperator(OperatorRegistry context) {
        this.context = context;
    }

    @Override
    public final void execute(Operator operator, List<PdfObject> operands) {
        ParserState parserState = context.getState();
        // A single operand is gray: 0.2 becomes round(51.0) = 51, which is used for red, green and
        // blue.
        if (operands.size() == 1) {
            int gray = TypeCasts.toInt32(SystemMath.round(((NumericValue) operands.get_Item(0)).getFloatValue() * 255f), 14);
            // Only the low eight bits of the fill alpha are used, and the packed ARGB integer is
            // stored as the fill colour.
            int c = ArgbColor.fromArgb((parserState.getFillState().getAlpha() & 255), gray, gray, gray).toArgb();
            parserState.setFillColor(c);
        } else if (operands.size() == 3) {
            int r = TypeCasts.toInt32(SystemMath.round(((NumericValue) operands.get_Item(0)).getFloatValue() * 255f), 14);
            int g = TypeCasts.toInt32(SystemMath.round(((NumericValue) operands.get_Item(1)).getFloatValue() * 255f), 14);
            int b = TypeCasts.toInt32(SystemMath.round(((NumericValue) operands.get_Item(2)).getFloatValue() * 255f), 14);

            int c = ArgbColor.fromArgb((parserState.getFillState().getAlpha() & 255), r, g, b).toArgb();
            parserState.setFillColor(c);
        }
        context.setState(parserState);
    }
}
