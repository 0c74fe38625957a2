/*
 * Sets the fill color from three numeric red, green and blue operands in the range 0–1, keeping
 * the alpha of the current fill state, and writes the state back through the registry.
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

public class RgbColorOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public RgbColorOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // There is no operand check, so fewer than three operands or a non-numeric one makes the
        // reads below throw.
        ParserState state = registry.getState();
        // Each component is scaled to 0–255 and rounded when converted. Operands 1, 0.2 and 0 give
        // the color (alpha, 255, 51, 0).
        float red = ((NumericValue) args.get_Item(0)).getFloatValue() * 255;
        float green = ((NumericValue) args.get_Item(1)).getFloatValue() * 255;
        float blue = ((NumericValue) args.get_Item(2)).getFloatValue() * 255;
        state.setFillColor(ArgbColor.fromArgb(state.getFillState().getAlpha() & 255,
                TypeCasts.castToInt32(SystemMath.round(red), 14),
                TypeCasts.castToInt32(SystemMath.round(green), 14),
                TypeCasts.castToInt32(SystemMath.round(blue), 14)).toColor());
        registry.setState(state);
    }
}
