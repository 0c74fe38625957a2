package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.ColorSpaceFactory;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfobjects.FontResources;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Sets the stroke color space (CS) from a name operand: a device name, or a name in the color
 * space dictionary of the resources on top of the stack. The stroke color becomes black, the
 * initial color of the device spaces; its alpha is kept.
 */
public class StrokeColorSpaceOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final Stack<FontResources> resources;

    public StrokeColorSpaceOperator(OperatorRegistry registryArg, Stack<FontResources> resourcesArg) {
        registry = registryArg;
        resources = resourcesArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        if (args == null || args.size() < 1 || !TypeCasts.isInstanceOf(args.get_Item(0), PdfName.class))
            return;

        Dictionary<String, ColorSpace> named = resources.size() > 0 ? resources.peek().getFonts() : null;
        ColorSpace colorSpace = ColorSpaceFactory.createFromName(((PdfName) args.get_Item(0)).getValue(), named);
        if (colorSpace == null)
            return;

        ParserState state = registry.getState();
        ColorSpaceContext space = state.getStrokeColorSpace();
        space.setColorSpace(colorSpace);
        state.setStrokeColorSpace(space);
        state.setStrokeColor(FillColorOperator.toColor(state.getStrokeColor().getAlpha() & 255, new float[] { 0 }));
        registry.setState(state);
    }
}
