package com.aspose.slides;

import com.aspose.slides.internal.ole2.ActionEntry;
import com.aspose.slides.internal.ole2.TextCharFormat;
import com.aspose.slides.internal.ole2.TextRunRecord;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.internal.records.RunGroup;
import com.aspose.slides.internal.records.TextInteractiveInfoRecord;
import com.aspose.slides.internal.records.TextSIException;
import com.aspose.slides.internal.records.TextSpecialInfoAtom;
import com.aspose.slides.internal.records.TextStyleTable;

/**
 * Writes the text of a shape into the text records of a binary (PPT) file: the text type, the
 * characters (paragraphs separated by carriage returns, line breaks as vertical tabs) and one
 * paragraph run per paragraph and one character run per portion. The formatting of each run is
 * what the shape's style layers give, overridden by the paragraph's or portion's own formatting;
 * bullets of the newer format go to the shape's tags; a portion's click hyperlink becomes an
 * interactive info container followed by the text range it applies to.
 */
class ShapeTextWriter
{
    private static final char PARAGRAPH_END = '\r';
    private static final char LINE_BREAK = '\u000B';

    /**
     * Does nothing for a holder without text formatter or text frame, so no text records are added.
     */
    static void finishParagraph(ShapeEffectHolder holder)
    {
        BulletFormatState state = holder.getTextFormatter();
        if (state == null || state.getTextFrame() == null)
            return;

        IParagraphCollection paragraphs = state.getTextFrame().getParagraphs();

        SlideWriteContext context = holder.getSlideNode().getPresentationContext();
        TextStyleTable styles = state.getStyle();
        TextSpecialInfoAtom specialInfo = ((RunGroup) styles.getParent()).getSpecialInfo();
        StringBuilder text = new StringBuilder();
        java.util.List<TextRunRecord> hyperlinks = new java.util.ArrayList<TextRunRecord>();

        // A frame without paragraphs is written as one empty paragraph with no formatting of its
        // own, so the shape still has its text frame when the file is read back.
        if (paragraphs.getCount() == 0)
        {
            styles.addParagraphRun(1, 0, new ParagraphFormatRecord());
            styles.addCharacterRun(1, new TextCharFormat());
            specialInfo.addRun(1, new TextSIException());
        }

        for (int p = 0; p < paragraphs.getCount(); p++)
        {
            IParagraph paragraph = paragraphs.get_Item(p);
            IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
            int depth = Math.max(paragraphFormat.getDepth(), 0);
            state.updateRunForIndex(depth);

            ParagraphFormatRecord paragraphInfo = new ParagraphFormatRecord();
            state.fillParagraphFormat(paragraphInfo);
            TextFormatMapper.exportParagraphFormat(paragraphFormat, paragraphInfo, context);
            // What the paragraph leaves unset, the frame's own list style (the parent layer) gives.
            if (state.getParentRun() != null)
            {
                ParagraphFormatRecord own = paragraphInfo;
                paragraphInfo = new ParagraphFormatRecord();
                paragraphInfo.mergeFrom(state.getParentRun().getParagraphFormat());
                paragraphInfo.mergeFrom(own);
            }

            IPortionCollection portions = paragraph.getPortions();
            int paragraphLength = 0;
            com.aspose.slides.ms.System.Nullable<Byte> bulletStyle = null;
            for (int i = 0; i < portions.getCount(); i++)
            {
                IPortion portion = portions.get_Item(i);
                String portionText = toRecordText(portion.getText());

                TextCharFormat charFormat = new TextCharFormat();
                state.fillPortionFormat(charFormat);
                TextFormatMapper.exportPortionFormat(portion.getPortionFormat(), charFormat, context);
                TextFormatMapper.exportComplexScriptFont(portion.getPortionFormat(), charFormat, context);
                if (state.getParentRun() != null)
                {
                    TextCharFormat own = charFormat;
                    charFormat = state.getParentRun().getCharacterFormat().copy();
                    charFormat.applyFrom(own);
                }
                // Bold and italic that neither the portion nor the frame's own style sets come from a cell's table style, as the cell draws them.
                TableStyleTextStyle cellStyle = state.getCellStyle();
                if (cellStyle != null && charFormat.getFlag1() == -1)
                    charFormat.setFlag1(cellStyle.getFontBold());
                if (cellStyle != null && charFormat.getFlag2() == -1)
                    charFormat.setFlag2(cellStyle.getFontItalic());
                TextSIException languages = new TextSIException();
                TextFormatMapper.exportLanguageIds(languages, paragraphFormat, portion.getPortionFormat());
                // The bullet of the paragraph is registered once; its style index goes to every
                // run of the paragraph.
                if (i == 0)
                {
                    state.applyBullet(paragraphFormat, paragraphInfo, charFormat, portion.getPortionFormat(), state);
                    bulletStyle = charFormat.getOptionalLevel();
                }
                else if (bulletStyle != null && bulletStyle.hasValue())
                {
                    charFormat.setOptionalLevel(bulletStyle);
                }

                IHyperlink click = portion.getPortionFormat().getHyperlinkClick();
                ActionEntry entry = click == null || portionText.length() == 0 ? null
                        : HyperlinkConverter.createHyperlinkData((Hyperlink) click, null, context);
                if (entry != null)
                {
                    entry.setDirection((short) 0);
                    hyperlinks.add(entry);
                    hyperlinks.add(new TextInteractiveInfoRecord(0, text.length(), text.length() + portionText.length()));
                }

                boolean last = i == portions.getCount() - 1;
                // An empty portion gets no run (the PPTX writer writes none), unless it holds the paragraph end.
                if (portionText.length() == 0 && !last)
                    continue;
                styles.addCharacterRun(portionText.length() + (last ? 1 : 0), charFormat);
                specialInfo.addRun(portionText.length() + (last ? 1 : 0), languages);
                text.append(portionText);
                paragraphLength += portionText.length();
            }

            if (portions.getCount() == 0)
            {
                TextCharFormat charFormat = new TextCharFormat();
                state.fillPortionFormat(charFormat);
                styles.addCharacterRun(1, charFormat);
                specialInfo.addRun(1, new TextSIException());
            }

            // Each paragraph run covers its end: the carriage return, or for the last paragraph
            // the one character every text is counted longer by.
            styles.addParagraphRun(paragraphLength + 1, depth, paragraphInfo);
            if (p < paragraphs.getCount() - 1)
                text.append(PARAGRAPH_END);
        }

        RunGroup group = state.getMeta().getRunGroup();
        group.setTextType(state.getLevel());
        group.setText(text.toString());
        for (TextRunRecord record : hyperlinks)
            group.addTextRun(record);
        state.getMeta().setDirty(true);
    }

    /** Line ends inside a portion are line breaks in the records. */
    private static String toRecordText(String value)
    {
        if (value == null)
            return "";
        return value.replace("\r\n", String.valueOf(LINE_BREAK))
                .replace('\n', LINE_BREAK)
                .replace('\r', LINE_BREAK);
    }
}
