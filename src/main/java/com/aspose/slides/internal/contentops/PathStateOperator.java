/*
 * Replaces the component values of the fill-side color space context. It does so by converting all
 * operands through the current color space, which is cast to a DeviceN space.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.DeviceNColorSpace;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class PathStateOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public PathStateOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        ParserState state = registry.getState();
        ColorSpaceContext state1 = state.getColorSpaceContext();
        ColorSpace wrapper = state1.getColorSpace();
        // With no color space set, nothing is converted and the state is not written back; a color
        // space of another kind fails the cast with a ClassCastException.
        if (wrapper != null) {
            DeviceNColorSpace space = (DeviceNColorSpace) wrapper;
            space.getAlternateSpace();
            // The whole operand list goes to convertColorants, and its result becomes the
            // context's default components.
            state1.setDefaults(space.convertColorants(args).toFloatArray());
            state.setColorSpaceContext(state1);
            registry.setState(state);
        }
    }
}
