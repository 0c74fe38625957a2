/*
 * Sets the stroke color space to the shared DeviceCMYK instance and replaces its component values
 * with up to four numeric operands, then writes the state back through the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.colorspaces.DeviceCmykColorSpace;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;

public class FloatArrayOperator implements OperatorHandler {
    private final OperatorRegistry registry;

    public FloatArrayOperator(OperatorRegistry registryArg) {
        registry = registryArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        // More than four operands is ignored. With fewer, the remaining components stay 0, so
        // operands 0, 0 and 1 yield [0, 0, 1, 0].
        if (args == null || args.size() > 4) {
            return;
        }

        ColorSpace kind = DeviceCmykColorSpace.INSTANCE;
        ParserState state = registry.getState();
        ColorSpaceContext state1 = state.getStrokeColorSpaceContext();
        // The color space is switched before the components are filled, so it changes even when
        // the operand list is empty.
        state1.setColorSpace(kind);
        float[] pixel = new float[4];
        for (int i = 0; i < args.size(); i++) {
            NumericValue value = (NumericValue) args.get_Item(i);
            pixel[i] = value.getFloatValue();
        }

        state1.setDefaults(pixel);
        state.setStrokeColorSpaceContext(state1);
        registry.setState(state);
    }
}
