/*
 * Handles the stroke color operators SC and SCN. The leading numeric operands, read by
 * FillColorOperator.readComponents, become the stroke color space's defaults, and
 * FillColorOperator.toColor turns them into an ARGB stroke color. The state is read from the
 * registry, changed, and written back.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfobjects.FontResources;

/**
 * Sets the stroke color in the current stroke color space (SC, SCN), read as FillColorOperator
 * reads the fill color. The alpha of the current stroke color is kept.
 */
public class CurveSegmenter implements OperatorHandler {
    private final OperatorRegistry registry;
    private final Stack<FontResources> resources;

    public CurveSegmenter(OperatorRegistry registryArg, Stack<FontResources> resourcesArg) {
        registry = registryArg;
        resources = resourcesArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        float[] components = FillColorOperator.readComponents(args);
        // Null means there is no leading numeric operand, for example a pattern name alone, so the
        // state is left unchanged.
        if (components == null)
            return;

        ParserState state = registry.getState();
        ColorSpaceContext space = state.getStrokeColorSpace();
        // The components are stored even when their count gives no color below.
        space.setDefaults(components);
        state.setStrokeColorSpace(space);
        // The & 255 turns the alpha into a value from 0 to 255. For example, alpha 200 with
        // components 0 1 1 0 gives ARGB (200, 255, 0, 0).
        ArgbColor color = FillColorOperator.toColor(state.getStrokeColor().getAlpha() & 255, components);
        // Counts other than 1, 3 or 4 give null, so the stroke color stays as it was.
        if (color != null)
            state.setStrokeColor(color);
        registry.setState(state);
    }
}
