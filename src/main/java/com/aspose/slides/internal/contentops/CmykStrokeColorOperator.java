package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.DeviceCmykColorSpace;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

/**
 * Sets the stroke color space to DeviceCMYK and the stroke color from four operands (K). Fewer
 * than four numeric operands leave the state unchanged; the alpha of the current stroke color is
 * kept.
 */
public class CmykStrokeColorOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public CmykStrokeColorOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        float[] components = FillColorOperator.readComponents(args);
        if (components == null || components.length < 4)
            return;
        float[] cmyk = new float[] { components[0], components[1], components[2], components[3] };

        ParserState state = registry.getState();
        ColorSpaceContext space = state.getStrokeColorSpace();
        space.setColorSpace(DeviceCmykColorSpace.INSTANCE);
        space.setDefaults(cmyk);
        state.setStrokeColorSpace(space);
        state.setStrokeColor(FillColorOperator.toColor(state.getStrokeColor().getAlpha() & 255, cmyk));
        registry.setState(state);
    }
}
