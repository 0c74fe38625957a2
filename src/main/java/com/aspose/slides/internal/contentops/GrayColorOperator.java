/*
 * Sets the stroke color to a gray built from one numeric operand, keeping the alpha of the current
 * stroke state, and writes the state back through the registry; with no operand it returns without
 * change.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class GrayColorOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public GrayColorOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        if (args == null || args.size() < 1) {
            return;
        }

        ParserState state = registry.getState();
        NumericValue value = (NumericValue) args.get_Item(0);
        float input = value.getFloatValue();
        // The 0–1 operand is scaled to 0–255 and rounded, so 0.2 gives 51 and the color becomes
        // (alpha, 51, 51, 51).
        int gray = TypeCasts.castToInt32(SystemMath.round(input * 255), 14);
        state.setStrokeColor(ArgbColor.fromArgb(state.getStrokeState().getAlpha() & 255, gray, gray, gray)
                .toColor());
        registry.setState(state);
    }
}
