package com.aspose.slides;

import com.aspose.slides.internal.ole2.ActionEntry;
import com.aspose.slides.internal.ole2.ActionRecord;
import com.aspose.slides.internal.ole2.ClientData;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.ole2.TextCharFormat;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.internal.records.RunGroup;
import com.aspose.slides.internal.records.StyleHolder;
import com.aspose.slides.internal.records.StyleSetRecord;
import com.aspose.slides.internal.records.TextBodyInfo;
import com.aspose.slides.internal.records.TextInteractiveInfoRecord;
import com.aspose.slides.internal.records.TextStyleTable;

/**
 * Moves the text of a shape between the text records of a binary (PPT) file and a text frame: on
 * reading, the characters are split into paragraphs (at carriage returns) and portions (at the
 * character runs) and each gets its run's formatting; on writing, the frame's margins, wrapping,
 * anchoring and text direction become shape properties.
 */
class ParagraphUtil
{
    private static final char PARAGRAPH_END = '\r';
    private static final char LINE_BREAK = '\u000B';

    // OfficeArt text properties.
    private static final int TEXT_LEFT = 0x81;
    private static final int TEXT_TOP = 0x82;
    private static final int TEXT_RIGHT = 0x83;
    private static final int TEXT_BOTTOM = 0x84;
    private static final int WRAP_TEXT = 0x85;
    private static final int ANCHOR_TEXT = 0x87;
    private static final int TEXT_FLOW = 0x88;
    private static final double EMU_PER_POINT = 12700.0;

    /** Fills the context's text frame from its text records (a text read on its own). */
    static void layoutParagraphs(ParagraphLayoutContext context)
    {
        fillTextFrame(context);
    }

    /** Fills the context's text frame from its text records (the text of a table cell). */
    static void prepareParagraphs(ParagraphLayoutContext context)
    {
        fillTextFrame(context);
    }

    /** Fills the context's text frame from its text records and gives the frame to its shape. */
    static void updateParagraphs(ParagraphLayoutContext context)
    {
        if (context.getCurrentRun() == null)
            return;
        fillTextFrame(context);
        context.applyShape();
    }

    /**
     * Replaces the paragraphs of the text frame with those of the text records: one paragraph per
     * carriage return, one portion per character run within it, line breaks (11) kept as line
     * ends. Nothing changes without text records.
     */
    private static void fillTextFrame(ParagraphLayoutContext context)
    {
        RunGroup run = context.getCurrentRun();
        if (run == null)
            return;

        String text = run.getText();
        TextStyleTable styles = run.getTextContainer();
        styles.parse(text.length());

        TextFrame frame = context.getTextFrame2();
        frame.getParagraphs().clear();
        SlideLoadContext loadContext = context.getCachedContainer();
        StyleSetRecord bulletStyles = getBulletStyles(context);
        com.aspose.slides.FontCollection fonts = loadContext != null ? ComponentCaches.getLayoutCache(loadContext) : null;

        int paragraphRun = 0;
        int paragraphRunLeft = styles.getParagraphRuns().size() > 0 ? styles.getParagraphRuns().get_Item(0).getCount() : Integer.MAX_VALUE;
        int characterRun = 0;
        int characterRunLeft = styles.getCharacterRuns().size() > 0 ? styles.getCharacterRuns().get_Item(0).getCount() : Integer.MAX_VALUE;

        int start = 0;
        while (start <= text.length())
        {
            int end = text.indexOf(PARAGRAPH_END, start);
            if (end < 0)
                end = text.length();

            Paragraph paragraph = new Paragraph();
            frame.getParagraphs().add(paragraph);
            if (paragraphRun < styles.getParagraphRuns().size())
            {
                TextStyleTable.ParagraphRun runInfo = styles.getParagraphRuns().get_Item(paragraphRun);
                paragraph.getParagraphFormat().setDepth((short) runInfo.getIndentLevel());
                TextFormatMapper.applyParagraphProperties(runInfo.getFormat(), findBullet(bulletStyles, styles, characterRun),
                        (ParagraphFormatImpl) paragraph.getParagraphFormat(), loadContext);
            }

            // Portions follow the character runs inside the paragraph.
            int position = start;
            while (position < end)
            {
                // Text beyond the last character run takes that run's formatting.
                int length = characterRunLeft > 0 ? Math.min(end - position, characterRunLeft) : end - position;
                Portion portion = new Portion(text.substring(position, position + length).replace(LINE_BREAK, '\n'));
                if (characterRun < styles.getCharacterRuns().size())
                {
                    TextCharFormat format = styles.getCharacterRuns().get_Item(characterRun).getFormat();
                    TextFormatMapper.applyPortionProperties(format, (HyperlinkPortionFormat) portion.getPortionFormat(), fonts, context);
                    TextFormatMapper.normalizePortionFormat((HyperlinkPortionFormat) portion.getPortionFormat(), context);
                }
                com.aspose.slides.internal.records.TextSIException languages = run.getSpecialInfo().getInfoAt(position);
                if (languages != null)
                    TextFormatMapper.applyLanguageIds(languages, (ParagraphFormatImpl) paragraph.getParagraphFormat(), (HyperlinkPortionFormat) portion.getPortionFormat());
                paragraph.getPortions().add(portion);
                position += length;
                characterRunLeft -= length;
                if (characterRunLeft == 0 && characterRun + 1 < styles.getCharacterRuns().size())
                {
                    characterRun++;
                    characterRunLeft = styles.getCharacterRuns().get_Item(characterRun).getCount();
                }
            }

            // The paragraph end (or the extra character after the text) counts in both run lists.
            int consumed = end - start + 1;
            characterRunLeft--;
            if (characterRunLeft <= 0 && characterRun + 1 < styles.getCharacterRuns().size())
            {
                characterRun++;
                characterRunLeft = styles.getCharacterRuns().get_Item(characterRun).getCount();
            }
            paragraphRunLeft -= consumed;
            while (paragraphRunLeft <= 0 && paragraphRun + 1 < styles.getParagraphRuns().size())
            {
                paragraphRun++;
                paragraphRunLeft += styles.getParagraphRuns().get_Item(paragraphRun).getCount();
            }

            start = end + 1;
        }
        readHyperlinks(context, frame);
    }

    /**
     * Gives each portion the click hyperlink whose text range covers it: a mouse-click interactive
     * info container of the text box followed by the range (start, end) it applies to.
     */
    private static void readHyperlinks(ParagraphLayoutContext context, TextFrame frame)
    {
        if (context.getContext() == null || context.getContext().getDrawingSpec() == null
                || context.getContext().getDrawingSpec().getComponentRecord() == null)
            return;
        ActionRecord action = null;
        for (Node2 record : context.getContext().getDrawingSpec().getComponentRecord().getRecords())
        {
            if (record instanceof ActionEntry)
                action = ((ActionEntry) record).getDirection() == 0
                        ? ((ActionEntry) record).getAction() : null;
            if (!(record instanceof TextInteractiveInfoRecord) || action == null)
                continue;
            TextInteractiveInfoRecord range = (TextInteractiveInfoRecord) record;
            Hyperlink link = range.getInfoType() == 0 ? HyperlinkConverter.readHyperlink(action, context.getContext()) : null;
            action = null;
            int position = 0;
            for (int p = 0; p < frame.getParagraphs().getCount() && link != null; p++)
            {
                IPortionCollection portions = frame.getParagraphs().get_Item(p).getPortions();
                for (int i = 0; i < portions.getCount(); i++)
                {
                    int length = ((Portion) portions.get_Item(i)).getRawText().length();
                    if (position >= range.getStart() && position + length <= range.getEnd() && length > 0)
                        portions.get_Item(i).getPortionFormat().setHyperlinkClick(link);
                    position += length;
                }
                position++;
            }
        }
    }

    /** The bullet styles of the newer format in the tags of the context's shape, or null. */
    private static StyleSetRecord getBulletStyles(ParagraphLayoutContext context)
    {
        if (context.getContext() == null || context.getContext().getDrawingSpec() == null)
            return null;
        ClientData data = ClientData.of(context.getContext().getDrawingSpec());
        if (data == null)
            return null;
        StyleHolder holder = new TextBodyInfo(data).getStyleHolder();
        return holder == null ? null : holder.getStyleSet();
    }

    /**
     * The bullet settings of the newer format the paragraph's first character run refers to, or
     * null when it refers to none.
     */
    private static com.aspose.slides.internal.ole2.BulletSettings findBullet(StyleSetRecord bulletStyles, TextStyleTable styles, int characterRun)
    {
        if (bulletStyles == null || characterRun >= styles.getCharacterRuns().size())
            return null;
        com.aspose.slides.ms.System.Nullable<Byte> index = styles.getCharacterRuns().get_Item(characterRun).getFormat().getOptionalLevel();
        if (!index.hasValue() || index.getValue() <= 0 || index.getValue() >= bulletStyles.getStyles().size())
            return null;
        return bulletStyles.getStyles().get_Item(index.getValue()).getDetails();
    }

    /**
     * Writes the text frame format into the shape's properties: the four margins (EMU), whether
     * text wraps (0 square, 2 none), the anchoring (0 top, 1 middle, 2 bottom; 3 to 5 the same
     * centered) and the text flow (0 horizontal, 1 top to bottom, 2 bottom to top). Values that are
     * not set are not written.
     */
    static void applyFormat(ITextFrameFormat format, ShapeEffectHolder holder)
    {
        PropertyContainer container = holder.getProperties();
        if (format == null || container == null)
            return;

        setMargin(container, TEXT_LEFT, format.getMarginLeft());
        setMargin(container, TEXT_TOP, format.getMarginTop());
        setMargin(container, TEXT_RIGHT, format.getMarginRight());
        setMargin(container, TEXT_BOTTOM, format.getMarginBottom());

        if (format.getWrapText() != -1)
            container.getProperties().setProperty(new ShapeProperty(WRAP_TEXT, format.getWrapText() == 1 ? 0 : 2));

        byte anchor = format.getAnchoringType();
        if (anchor == TextAnchorType.Top || anchor == TextAnchorType.Center || anchor == TextAnchorType.Bottom)
        {
            int value = anchor == TextAnchorType.Top ? 0 : anchor == TextAnchorType.Center ? 1 : 2;
            if (format.getCenterText() == 1)
                value += 3;
            container.getProperties().setProperty(new ShapeProperty(ANCHOR_TEXT, value));
        }

        byte vertical = format.getTextVerticalType();
        if (vertical == TextVerticalType.Horizontal || vertical == TextVerticalType.Vertical
                || vertical == TextVerticalType.Vertical270)
            container.getProperties().setProperty(new ShapeProperty(TEXT_FLOW, vertical));
    }

    /**
     * Sets the frame's anchoring from the shape's property 0x87 as applyFormat writes it (middle
     * 1 and 4, bottom 2, 5, 7 and 9, else top, as a table cell reads it), with the centre-text flag
     * of 3, 4, 5, 8 and 9; a missing property or frame leaves the anchoring as it is.
     */
    static void readAnchor(ITextFrame frame, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty shape)
    {
        PropertyContainer container = shape != null ? shape.getShapeProperties() : null;
        ShapeProperty anchor = container != null ? container.getProperties().getProperty(ANCHOR_TEXT) : null;
        if (frame == null || anchor == null)
            return;
        int value = (int) anchor.getValue();
        frame.getTextFrameFormat().setAnchoringType(value == 1 || value == 4 ? TextAnchorType.Center
                : value == 2 || value == 5 || value == 7 || value == 9 ? TextAnchorType.Bottom : TextAnchorType.Top);
        if (value == 3 || value == 4 || value == 5 || value == 8 || value == 9)
            frame.getTextFrameFormat().setCenterText(NullableBool.True);
    }

    /**
     * Sets the frame's margins, wrapping and text flow from the shape's properties as applyFormat
     * writes them (the flow as a table cell reads it); a missing property leaves its value as it is.
     */
    static void readFormat(ITextFrame frame, com.aspose.slides.internal.ole2.OleDocumentSummaryProperty shape)
    {
        PropertyContainer container = shape != null ? shape.getShapeProperties() : null;
        if (frame == null || container == null)
            return;
        ITextFrameFormat format = frame.getTextFrameFormat();
        ShapeProperty property;
        if ((property = container.getProperties().getProperty(TEXT_LEFT)) != null)
            format.setMarginLeft((int) property.getValue() / EMU_PER_POINT);
        if ((property = container.getProperties().getProperty(TEXT_TOP)) != null)
            format.setMarginTop((int) property.getValue() / EMU_PER_POINT);
        if ((property = container.getProperties().getProperty(TEXT_RIGHT)) != null)
            format.setMarginRight((int) property.getValue() / EMU_PER_POINT);
        if ((property = container.getProperties().getProperty(TEXT_BOTTOM)) != null)
            format.setMarginBottom((int) property.getValue() / EMU_PER_POINT);
        if ((property = container.getProperties().getProperty(WRAP_TEXT)) != null)
            format.setWrapText(property.getValue() == 2 ? (byte) 0 : (byte) 1);
        if ((property = container.getProperties().getProperty(TEXT_FLOW)) != null)
        {
            int value = (int) property.getValue();
            format.setTextVerticalType(value == 1 || value == 3 ? TextVerticalType.Vertical
                    : value == 2 ? TextVerticalType.Vertical270 : value == 5 ? (byte) 3 : TextVerticalType.Horizontal);
        }
    }

    private static void setMargin(PropertyContainer container, int id, double points)
    {
        if (Double.isNaN(points))
            return;
        container.getProperties().setProperty(new ShapeProperty(id, Math.round(points * EMU_PER_POINT) & 0xFFFFFFFFL));
    }
}
