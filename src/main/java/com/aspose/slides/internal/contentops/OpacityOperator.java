/*
 * Reads the parser state from the registry, applies one numeric operand to it and writes it back.
 * A missing or non-numeric first operand leaves the state untouched.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfcontent.TextState;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Sets the horizontal scale (Tz, a percentage) from a numeric first operand; anything else is ignored.
 */
public class OpacityOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public OpacityOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        if (args != null && args.size() > 0 && TypeCasts.isInstanceOf(args.get_Item(
                0), NumericValue.class)) {
            NumericValue value = TypeCasts.as(args.get_Item(0), NumericValue.class);
            ParserState state = registry.getState();
            // The text state is copied before the scale is set, and a copy of that snapshot is
            // stored afterwards. The text state left in place is therefore the one read before
            // setHorizontalScale ran.
            TextState state1 = state.getTextState().copy();
            // The operand is a percentage, so 150 becomes 1.5 and 100 becomes 1.
            state.setHorizontalScale(value.getFloatValue() / 100);
            state.setTextState(state1.copy());
            registry.setState(state);
        }
    }
}
