/*
 * Applies a named graphics-state parameter dictionary to the parser state. execute takes a name
 * operand and looks it up among the entries of the resources on top of the shared resource stack.
 * It then copies selected values from that entry into the ParserState kept by the registry. Each
 * block tests for one key in the entry's attribute map, so keys the dictionary lacks leave the
 * state as it was. The state is read once, changed in place and written back once at the end.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.graphicsstate.RenderingIntent;
import com.aspose.slides.internal.intmap.IntMapHelper;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfobjects.FontResources;
import com.aspose.slides.internal.pdfobjects.GraphicsStateEntry;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;

public class ExtGStateOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    /**
     * Resource stack shared with other operators; only its top element is consulted, so it must
     * hold at least one entry when execute runs.
     */
    private final Stack<FontResources> stack;

    public ExtGStateOperator(OperatorRegistry registryArg, Stack<FontResources> stackArg) {
        registry = registryArg;
        stack = stackArg;
    }

    @Override
    public final void execute(Operator op, List<PdfObject> args) {
        // A missing operand is an error here, unlike most sibling operators, which simply return;
        // the exception message carries the operator's name.
        if (args == null || args.size() < 1) {
            throw new ArgumentNullException(StringHelper.format("Operand missing for operator '{0}'", op.getName())
            );
        }

        ParserState state = registry.getState();
        PdfObject pdfObject = args.get_Item(0);
        PdfName dictionaryName = null;
        // A first operand that is not a name is ignored, and the state is neither changed nor
        // written back.
        if (TypeCasts.isInstanceOf(pdfObject, PdfName.class)) {
            dictionaryName = (PdfName) pdfObject;
        } else {
            return;
        }
        String name = dictionaryName.getValue();
        // The lookup goes through the resources on top of the stack, so a dictionary defined by a
        // nested form is found while that form's resources are pushed.
        GraphicsStateEntry graphicsEntry = stack.peek().getFontMetrics().get_Item(name);
        AttributeMap extCol = graphicsEntry.getAttributes();

        if (extCol.containsKey3(PdfName.getLineWidth())) {
            state.setLineWidth(graphicsEntry.getLineWidthValue());
        }

        if (extCol.containsKey3(PdfName.getLineCap())) {
            // The numeric cap and join codes are turned into names through IntMapHelper before
            // they reach the state.
            state.setLineCap(IntMapHelper.getLineCapName(graphicsEntry.getLineCapValue()));
        }

        if (extCol.containsKey3(PdfName.getLineJoin())) {
            state.setLineJoin(IntMapHelper.getLineJoinName(graphicsEntry.getLineJoinValue()));
        }

        if (extCol.containsKey3(PdfName.getMiterLimit())) {
            state.setMiterLimit(graphicsEntry.getMiterLimitValue());
        }

        if (extCol.containsKey3(PdfName.getDashPattern())) {
            String renderingIntentName = graphicsEntry.getRenderingIntentName();
            state.setRenderingIntent(
                    (int) EnumBase.parse(TypeCasts.getTypeInfo(RenderingIntent.class), renderingIntentName));
        }

        if (extCol.containsKey3(PdfName.getRenderingIntent())) {
            state.setFlatness(graphicsEntry.getFlatnessValue());
        }

        if (extCol.containsKey3(PdfName.getOverprintStroke())) {
        }

        if (extCol.containsKey3(PdfName.getFlatness())) {
            state.setBlendMode(graphicsEntry.getBlendModeValue());
        }

        if (extCol.containsKey3(PdfName.getBlendMode())) {
            state.setStrokeAlpha(graphicsEntry.getStrokeAlphaValue());
        }

        if (extCol.containsKey3(PdfName.getStrokeAlpha())) {
            state.setSoftMask(graphicsEntry.getSoftMaskValue());
        }

        // Font name and size are set together; the size is derived from the font entry and the
        // entry's line width value.
        if (extCol.containsKey3(PdfName.getFont())) {
            state.setFontName(graphicsEntry.getFontEntry().getName());
            state.setFontSize(IntMapHelper.getFontSize(graphicsEntry.getFontEntry(),
                    graphicsEntry.getLineWidthValue()));
        }

        if (extCol.containsKey3(PdfName.getFillColor())) {
            // The value is scaled from 0–1 to 0–255, so 1.0 gives 255. It becomes the alpha
            // component of the new fill color while the red, green and blue of the current fill
            // state are kept, and it is also stored as the fill gray.
            int gray = TypeCasts.castToInt32(graphicsEntry.getFillColorValue() * 255, 13);
            state.setFillColor(ArgbColor.fromArgb(gray, state.getFillState().getRed() & 255, state.getFillState().getGreen() & 255, state.getFillState().getBlue() & 255).toColor());
            state.setFillGray(gray);
        }

        if (extCol.containsKey3(PdfName.getStrokeColor())) {
            // Same conversion as for the fill, applied to the stroke color and the stroke gray.
            int gray = TypeCasts.castToInt32(graphicsEntry.getStrokeColorValue() * 255, 13);
            state.setStrokeColor(ArgbColor.fromArgb(gray, state.getStrokeState().getRed() & 255, state.getStrokeState().getGreen() & 255, state.getStrokeState().getBlue() & 255).toColor());
            state.setStrokeGray(gray);
        }

        if (extCol.containsKey3(PdfName.getTransferFunction())) {
            state.setTransferFunction(graphicsEntry.getTransferFunctionValue());
        }

        if (extCol.containsKey3(PdfName.getTextKnockout())) {
        }

        // Writing the state back makes the changes visible to the operators that follow.
        registry.setState(state);
    }
}
