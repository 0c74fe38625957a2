/*
 * Reads a resource name and a size, sets the leading to that size on a copy of the text state, and
 * records the size in the parser state. The font is taken from the CID fonts of the top entry on
 * the font stack, with a default font used for unknown names, and the updated text state is stored
 * back into the registry.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.internal.fontmetrics.FontFactory;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfcontent.TextState;
import com.aspose.slides.internal.pdfobjects.FontResources;

public class SetFontOperator implements OperatorHandler {
    private final OperatorRegistry context;
    private final Stack<FontResources> fontStack;

    public SetFontOperator(OperatorRegistry context, Stack<FontResources> fonts) {
        this.context = context;
        this.fontStack = fonts;
    }

    @Override
    public final void execute(Operator operator, List<PdfObject> operands) {
        // With fewer than two operands nothing changes; otherwise operand 0 must be a PdfName and
        // operand 1 a NumericValue.
        if (operands == null || operands.size() < 2)
            return;

        PdfName font = (PdfName) operands.get_Item(0);
        float fontSize = ((NumericValue) operands.get_Item(1)).getFloatValue();

        ParserState parserState = context.getState();
        // Edits go to a copy, which replaces the state's text state only at the end.
        TextState textState = parserState.getTextState().copy();
        // The leading follows the font size, so a size of 12 also sets the leading to 12.
        textState.setLeading(fontSize);
        // The size is kept in the parser state, where state copies preserve it for the show-text operators.
        parserState.setFontSize(fontSize);
        FontResources currentRes = fontStack.peek();

        String key = font.getValue();
        PdfFont fnt;
        // Lookup is by the name's string value; containsKey is checked first, so a missing key
        // falls back to the default font instead of calling get_Item.
        if (currentRes.getCidFonts().containsKey(key)) {
            fnt = currentRes.getCidFonts().get_Item(key);
        } else
        {
            // Unknown resource name: fall back to the default font.
            fnt = FontFactory.createDefaultFont();
        }

        textState.setFont(fnt);
        parserState.setTextState(textState.copy());
        context.setState(parserState);
    }
}
