/*
 * Converts the first operand through the current color space, cast to a separation space, and
 * stores the result as the default components of the fill-side color space context.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.SeparationColorSpace;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class SingleArgumentOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public SingleArgumentOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        // A missing or empty operand list leaves the state as it was; operands after the first are
        // never read.
        if (args == null || args.size() < 1) {
            return;
        }

        ParserState state = registry.getState();
        ColorSpaceContext state1 = state.getColorSpaceContext();
        ColorSpace wrapper = state1.getColorSpace();
        // Without a color space nothing changes and the state is not written back; a color space
        // of another kind fails the cast with a ClassCastException.
        if (wrapper != null) {
            SeparationColorSpace space = (SeparationColorSpace) wrapper;
            space.getAlternateSpace();
            state1.setDefaults(space.convert(args.get_Item(0)).toFloatArray());
            state.setColorSpaceContext(state1);
            registry.setState(state);
        }
    }
}
