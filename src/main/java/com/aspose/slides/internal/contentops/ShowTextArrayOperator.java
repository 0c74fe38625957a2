package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfcontent.ContentHandler;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Shows an array of strings and position adjustments (TJ) as one line of page text. A number moves
 * the text position back by number / 1000 of the font size; a move forward of at least half a
 * space width is taken as a word gap and adds a space segment.
 */
public class ShowTextArrayOperator extends ShowTextOperator {
    private final OperatorRegistry registry;

    public ShowTextArrayOperator(OperatorRegistry registry, ContentHandler handler, TextMatrix textMatrix) {
        super(registry, handler, textMatrix);
        this.registry = registry;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        if (operands == null || operands.size() < 1 || !TypeCasts.isInstance2(operands.get_Item(0), ValueList.class)) {
            return;
        }

        ValueList items = (ValueList) operands.get_Item(0);
        List<TextSegment> segments = new List<TextSegment>();
        for (int i = 0; i < items.size(); i++) {
            PdfObject item = items.get(i);
            if (TypeCasts.isInstance2(item, PdfString.class)) {
                showString((PdfString) item, segments);
            } else if (TypeCasts.isInstance2(item, NumericValue.class)) {
                ParserState state = registry.getState();
                float tx = -((NumericValue) item).getFloatValue() / 1000f * state.getFontSize()
                        * state.getHorizontalScale();
                if (tx > 0f && segments.size() > 0 && tx >= getSpaceWidth() / 2f) {
                    segments.addItem(createSpace(tx));
                }
                advance(tx);
            }
        }

        addLine(segments);
    }
}
