package com.aspose.slides;

/**
 * Text format of a chart part: a text block format, one paragraph format and one portion
 * format. It is copied to and from a text frame (frame format, first paragraph and its default
 * portion format), which is how formats are passed between chart parts.
 */
class ChartTextFormat implements IChartTextFormat, PresentationParent {
    private final PresentationParent parent;
    private final TextFrameFormatImpl textBlockFormat;
    private final ParagraphFormatImpl paragraphFormat;
    private final ChartPortionFormat portionFormat;

    ChartTextFormat(PresentationParent parent) {
        this.parent = parent;
        this.textBlockFormat = new TextFrameFormatImpl(this);
        this.paragraphFormat = new ParagraphFormatImpl(this);
        this.portionFormat = new ChartPortionFormat(this);
    }

    @Override
    public final IChartTextBlockFormat getTextBlockFormat() {
        return textBlockFormat;
    }

    @Override
    public final IChartParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    @Override
    public final IChartPortionFormat getPortionFormat() {
        return portionFormat;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    /** Writes this format into the frame; a frame without paragraphs gets one. */
    @Override
    public final void copyTo(ITextFrame textFrame) {
        ((TextFrameFormatImpl) textFrame.getTextFrameFormat()).copyFrom(textBlockFormat);
        if (textFrame.getParagraphs().getCount() == 0) {
            ((ParagraphCollection) textFrame.getParagraphs()).add(new Paragraph());
        }
        IParagraphFormat target = textFrame.getParagraphs().get_Item(0).getParagraphFormat();
        ((ParagraphFormatImpl) target).copyFrom(paragraphFormat);
        ((BasePortionFormat) target.getDefaultPortionFormat()).mergeFrom(portionFormat);
    }

    /** Reads this format back from the frame, as written by copyTo. */
    final void copyFrom(ITextFrame textFrame) {
        textBlockFormat.copyFrom(textFrame.getTextFrameFormat());
        if (textFrame.getParagraphs().getCount() > 0) {
            IParagraphFormat source = textFrame.getParagraphs().get_Item(0).getParagraphFormat();
            paragraphFormat.copyFrom(source);
            portionFormat.mergeFrom(source.getDefaultPortionFormat());
        }
    }

    /** Sum of the three format versions within 32 bits. */
    final long getVersionInternal() {
        return ((textBlockFormat.getVersion() & 0xFFFFFFFFL) + (paragraphFormat.getVersion() & 0xFFFFFFFFL)
                + (portionFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
