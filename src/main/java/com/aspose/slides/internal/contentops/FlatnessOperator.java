/*
 * Handles the flatness operator: when the first operand is a number, its float value becomes the
 * flatness of the registry's current parser state, and that state is then passed back to the
 * registry through setState.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Sets the flatness tolerance (i).
 */
public class FlatnessOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public FlatnessOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // A missing or non-numeric operand leaves the state unchanged.
        if (args == null || args.size() < 1 || !TypeCasts.isInstanceOf(args.get_Item(0), NumericValue.class))
            return;

        ParserState state = registry.getState();
        state.setFlatness(((NumericValue) args.get_Item(0)).getFloatValue());
        // Writing the state back keeps the change whether or not getState hands out a copy.
        registry.setState(state);
    }
}
