package com.aspose.slides.internal.contentops;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.builders.TextMatrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontmetrics.FontFactory;
import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.internal.intmap.FontInfo;
import com.aspose.slides.internal.intmap.TextLine;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.pdfcontent.ContentHandler;
import com.aspose.slides.internal.pdfcontent.MatrixHelper;
import com.aspose.slides.internal.pdfcontent.OperatorRegistry;
import com.aspose.slides.internal.pdfcontent.ParserState;
import com.aspose.slides.internal.pdfcontent.TextState;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Shows a text string (Tj): the string becomes one line of page text, placed at the text matrix
 * in top-left page coordinates, and the text matrix advances past it.
 */
public class ShowTextOperator implements OperatorHandler {
    private final OperatorRegistry registry;
    private final ContentHandler handler;
    private final TextMatrix textMatrix;

    public ShowTextOperator(OperatorRegistry registry, ContentHandler handler, TextMatrix textMatrix) {
        this.registry = registry;
        this.handler = handler;
        this.textMatrix = textMatrix;
    }

    @Override
    public void execute(Operator operator, List<PdfObject> operands) {
        if (operands == null || operands.size() < 1 || !TypeCasts.isInstance2(operands.get_Item(0), PdfString.class)) {
            return;
        }

        List<TextSegment> segments = new List<TextSegment>();
        showString((PdfString) operands.get_Item(0), segments);
        addLine(segments);
    }

    /**
     * Adds a segment for the string at the current text position and advances the text matrix by
     * its width: per code (w / 1000 * size + char spacing [+ word spacing for a one-byte space])
     * times the horizontal scale.
     */
    protected final void showString(PdfString string, List<TextSegment> segments) {
        byte[] bytes = string.getBytes();
        if (bytes == null || bytes.length == 0) {
            return;
        }

        ParserState state = registry.getState();
        TextState textState = state.getTextState();
        PdfFont font = getFont(textState);
        float fontSize = state.getFontSize();
        float scale = state.getHorizontalScale();
        int codeLength = isTwoByteFont(font) ? 2 : 1;

        float advance = 0f;
        for (int i = 0; i + codeLength <= bytes.length; i += codeLength) {
            float glyphWidth = font.getCharWidth(bytes, i, codeLength) / 1000f * fontSize;
            float spacing = textState.getCharSpacing();
            if (codeLength == 1 && bytes[i] == ' ') {
                spacing += textState.getWordSpacing();
            }
            advance += (glyphWidth + spacing) * scale;
        }

        String text = font.decodeText(bytes, 0, bytes.length);
        if (text != null && text.length() > 0) {
            segments.addItem(createSegment(text, font, fontSize, advance, textState, state));
        }

        advance(advance);
    }

    /**
     * Moves the text position by tx text space units along the baseline.
     */
    protected final void advance(float tx) {
        Matrix moved = new Matrix(1.0F, 0.0F, 0.0F, 1.0F, tx, 0.0F);
        moved.multiplyInOrder(textMatrix.getTextMatrix(), 1);
        textMatrix.setMatrixCopy(moved);
    }

    /**
     * A blank segment of the given text space width at the current text position, marking a word
     * gap that the string itself leaves out.
     */
    protected final TextSegment createSpace(float width) {
        ParserState state = registry.getState();
        TextState textState = state.getTextState();
        TextSegment space = createSegment(" ", getFont(textState), state.getFontSize(), width, textState, state);
        space.setSpace(true);
        return space;
    }

    /**
     * The width of a space in text space units, for a font that gives none a quarter of the size.
     */
    protected final float getSpaceWidth() {
        ParserState state = registry.getState();
        float width = getFont(state.getTextState()).getSpaceWidth();
        if (width <= 0f) {
            width = 250f;
        }
        return width / 1000f * state.getFontSize() * state.getHorizontalScale();
    }

    /**
     * Adds the segments as one line of page text; nothing is added without segments.
     */
    protected final void addLine(List<TextSegment> segments) {
        if (segments.size() == 0) {
            return;
        }

        TextSegment[] runs = new TextSegment[segments.size()];
        for (int i = 0; i < runs.length; i++) {
            runs[i] = segments.get_Item(i);
        }
        textMatrix.getClipping().addItem(new TextLine(new FontInfo[]{new FontInfo(runs)}));
    }

    /**
     * The segment starts at the baseline point of the current text position, mapped through the
     * text matrix and the CTM and flipped to top-left page coordinates; its extent is the advance
     * and the font size, scaled the same way.
     */
    private TextSegment createSegment(String text, PdfFont font, float fontSize, float advance, TextState textState,
                                      ParserState state) {
        Matrix toPage = textMatrix.getTextMatrix().copy();
        toPage.multiplyInOrder(state.getCtm(), 1);
        PointD origin = MatrixHelper.transformPoint(0f, textState.getRise(), toPage);
        float x = origin.getX();
        float y = handler.getLineWidth() - origin.getY();
        float width = SystemMath.abs(advance * MatrixHelper.getScaleX(toPage));
        float height = SystemMath.abs(fontSize * MatrixHelper.getScaleY(toPage));
        // FontInfo reads getHeight() as the run's width and getWidth() as its height, so the
        // advance goes into the constructor's height slot.
        return new TextSegment(x, y, width, height, text, font, height, state.getFillColor(),
                textState.getCharSpacing());
    }

    private static PdfFont getFont(TextState textState) {
        PdfFont font = textState.getFont();
        return font != null ? font : FontFactory.createDefaultFont();
    }

    /**
     * Composite (Type0) fonts take two-byte codes; simple fonts one byte per code.
     */
    private static boolean isTwoByteFont(PdfFont font) {
        PdfObject dictionary = font.getDictionary();
        if (!TypeCasts.isInstance2(dictionary, AttributeMap.class)) {
            return false;
        }
        PdfName subtype = ((AttributeMap) dictionary).getKeyValue(PdfName.subtypeKey());
        return PdfName.type0Key().equals(subtype);
    }
}
