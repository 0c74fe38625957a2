/*
 * Replaces the component values of the fill-side color space context with up to three numeric
 * operands, keeping whatever color space that context already has.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class Float3Operator implements OperatorHandler {
    private final OperatorRegistry registry;

    public Float3Operator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        // More than three operands leaves the state untouched. Fewer are accepted, and unfilled
        // slots stay 0, so operands 0.2 and 0.4 give [0.2, 0.4, 0].
        if (args == null || args.size() > 3) {
            return;
        }

        ParserState state = registry.getState();
        ColorSpaceContext state1 = state.getColorSpaceContext();
        float[] pixel = new float[3];
        for (int i = 0; i < args.size(); i++) {
            // A non-numeric operand fails this cast with a ClassCastException.
            NumericValue value = (NumericValue) args.get_Item(i);
            pixel[i] = value.getFloatValue();
        }

        state1.setDefaults(pixel);
        state.setColorSpaceContext(state1);
        registry.setState(state);
    }
}
