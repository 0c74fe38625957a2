package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.OperatorSource;
import com.aspose.slides.internal.pdfobjects.FontResources;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Sets the fill color in the current fill color space (sc, scn). The numeric operands are kept as
 * the color space's components; one component is read as gray, three as RGB and four as CMYK. A
 * trailing pattern name sets no color. The alpha of the current fill color is kept.
 */
public class FillColorOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final Stack<FontResources> resources;
    private final OperatorSource source;

    public FillColorOperator(OperatorRegistry registryArg, Stack<FontResources> resourcesArg, OperatorSource sourceArg) {
        registry = registryArg;
        resources = resourcesArg;
        source = sourceArg;
    }

    @Override
    public void execute(Operator op, List<PdfObject> args) {
        float[] components = readComponents(args);
        if (components == null)
            return;

        ParserState state = registry.getState();
        ColorSpaceContext space = state.getFillColorSpace();
        space.setDefaults(components);
        state.setFillColorSpace(space);
        ArgbColor color = toColor(state.getFillColor().getAlpha() & 255, components);
        if (color != null)
            state.setFillColor(color);
        registry.setState(state);
    }

    /**
     * The leading numeric operands, or null when there are none.
     */
    static float[] readComponents(List<PdfObject> args) {
        if (args == null)
            return null;
        int count = 0;
        while (count < args.size() && TypeCasts.isInstanceOf(args.get_Item(count), NumericValue.class))
            count++;
        if (count == 0)
            return null;
        float[] components = new float[count];
        for (int i = 0; i < count; i++)
            components[i] = ((NumericValue) args.get_Item(i)).getFloatValue();
        return components;
    }

    /**
     * Components in 0..1 to a color: one is gray, three RGB, four CMYK; other counts give null.
     * For example gray 0.5 gives (128, 128, 128) and CMYK 0 1 1 0 gives (255, 0, 0).
     */
    static ArgbColor toColor(int alpha, float[] c) {
        switch (c.length) {
            case 1:
                return ArgbColor.fromArgb(alpha, toByte(c[0]), toByte(c[0]), toByte(c[0]));
            case 3:
                return ArgbColor.fromArgb(alpha, toByte(c[0]), toByte(c[1]), toByte(c[2]));
            case 4:
                float k = 1 - clamp(c[3]);
                return ArgbColor.fromArgb(alpha, toByte((1 - clamp(c[0])) * k), toByte((1 - clamp(c[1])) * k),
                        toByte((1 - clamp(c[2])) * k));
            default:
                return null;
        }
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : value > 1 ? 1 : value;
    }

    private static int toByte(float value) {
        return TypeCasts.castToInt32(SystemMath.round(clamp(value) * 255), 14);
    }
}
