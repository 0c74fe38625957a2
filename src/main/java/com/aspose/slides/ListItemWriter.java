/*
 * Imports ODF list items as frame paragraphs. writeItems walks each item's children, writes p and
 * h children through TextContentWriter.writeParagraph, and recurses into nested lists one level
 * deeper. The first written paragraph of each item gets its label from applyLevelStyle, which
 * picks the list style's level style and, for numbers, asks findNumberStyle for a numbered bullet
 * style index. findOutlineStyle derives a per-level outline style name from the frame's
 * presentation style, once per writeItems call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.HeadingElement;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListLevelStyle;
import com.aspose.slides.internal.odf.ListLevelStyleNumber;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.OdfListLevelStyleBullet;
import com.aspose.slides.internal.odf.OdfListLevelStyleImage;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Imports the items of an ODF 1.2 text:list into the paragraphs of a text frame. Level 1 is depth
 * 0; a nested text:list is one level deeper and uses its own list style when it names one. The
 * first paragraph of an item carries the label of the level's list-level-style-bullet or
 * list-level-style-number; the item's further paragraphs have none.
 */
class ListItemWriter {
    /** ODF number formats with prefix and suffix, at the index of the numbered bullet style they stand for. */
    private static final String[][] NUMBER_FORMATS = {
            {"", "a", "."}, {"", "A", "."}, {"", "1", ")"}, {"", "1", "."}, {"(", "i", ")"}, {"", "i", ")"},
            {"", "i", "."}, {"", "I", "."}, {"(", "a", ")"}, {"", "a", ")"}, {"(", "A", ")"}, {"", "A", ")"},
            {"(", "1", ")"}, null, {"(", "I", ")"}, {"", "I", ")"}
    };

    private ListItemWriter() {
    }

    /**
     * level is 1-based. propertiesContext may be null, as ListHeaderWriter passes, and then no
     * outline style is used.
     */
    public static void writeItems(TextFrame textFrame, PropertiesProviderContext propertiesContext, ListElement list, ListStyle listStyle,
                                  int level, OdpStyleContext context, CodedName rootElement) {
        String outlineStyle = findOutlineStyle(propertiesContext, level, context);
        for (OdfListItem item : list.getItems()) {
            // Checked once per item, so a long list can be stopped between items.
            context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
            // Stays false until a paragraph is written, so if an item opens with a nested list,
            // the first p or h after it still gets the label.
            boolean labelled = false;
            for (NamedValue child : item.getItems()) {
                NamedValue[] runs;
                String styleName = null;
                if ("p".equals(child.getName())) {
                    ParagraphElement paragraph = (ParagraphElement) child.getElement();
                    runs = paragraph.getChildren();
                    styleName = paragraph.getStyleName();
                } else if ("h".equals(child.getName())) {
                    runs = ((HeadingElement) child.getElement()).getChildren();
                } else if ("list".equals(child.getName())) {
                    ListElement sublist = (ListElement) child.getElement();
                    ListStyle sublistStyle = listStyle;
                    if (OdpHelpers.hasText(sublist.getStyleName()) && context.getListStyles().containsKey(sublist.getStyleName()))
                        sublistStyle = context.getListStyles().get_Item(sublist.getStyleName());
                    if (sublist.getHeader() != null)
                        ListHeaderWriter.writeHeader(textFrame, sublist, sublistStyle, context, rootElement);
                    // The nested call recomputes the outline style for level + 1.
                    writeItems(textFrame, propertiesContext, sublist, sublistStyle, level + 1, context, rootElement);
                    continue;
                } else {
                    continue;
                }
                Paragraph paragraph = TextContentWriter.writeParagraph(textFrame, runs, styleName, outlineStyle, context, rootElement);
                // Depth is level minus one: level 3 gives depth 2.
                paragraph.getParagraphFormat().setDepth((short) (level - 1));
                if (labelled)
                    paragraph.getParagraphFormat().getBullet().setType(BulletType.None);
                else
                    applyLevelStyle(paragraph, listStyle, level, context);
                labelled = true;
            }
        }
    }

    /**
     * The frame's presentation style derives from an outline style ("...outline1"); the style of
     * the same name with the list level in place of 1 holds the paragraph values of that level.
     */
    private static String findOutlineStyle(PropertiesProviderContext propertiesContext, int level, OdpStyleContext context) {
        if (propertiesContext == null || !OdpHelpers.hasText(propertiesContext.getStyleId()))
            return null;
        StyleElement style = ShapeStyleApplier.findStyle(propertiesContext.getStyleId(), context);
        // Only a parent name ending in outline1 qualifies; any other parent gives null.
        if (style == null || !OdpHelpers.hasText(style.getParentName()) || !style.getParentName().endsWith("outline1"))
            return null;
        String parent = style.getParentName();
        // The trailing 1 is dropped and the level appended: parent Default-outline1 at level 3
        // gives Default-outline3, and level 10 gives Default-outline10.
        return StringHelper.concat(parent.substring(0, parent.length() - 1), Integer.toString(level));
    }

    /**
     * Sets the bullet of a paragraph from the list style's level style of the given level; a level
     * the list style lacks takes the deepest level it has below it.
     */
    static void applyLevelStyle(Paragraph paragraph, ListStyle listStyle, int level, OdpStyleContext context) {
        if (listStyle == null)
            return;
        Object levelStyle = null;
        long foundLevel = 0;
        for (NamedValue value : listStyle.getLevelStyles()) {
            Object element = value.getElement();
            long elementLevel;
            if (element instanceof OdfListLevelStyleBullet)
                elementLevel = ((OdfListLevelStyleBullet) element).getLevel();
            else if (element instanceof ListLevelStyleNumber)
                elementLevel = ((ListLevelStyleNumber) element).getLevel();
            else if (element instanceof OdfListLevelStyleImage)
                elementLevel = ((OdfListLevelStyleImage) element).getLevel();
            else
                continue;
            // Keeps the highest level not above the requested one: with level styles 1, 2 and 5
            // and level 4, the style of level 2 wins. foundLevel starts at 0, so levels of 0 or
            // below never match. If none match, levelStyle stays null and the method returns with
            // the bullet untouched.
            if (elementLevel <= level && elementLevel > foundLevel) {
                levelStyle = element;
                foundLevel = elementLevel;
            }
        }

        IParagraphFormat format = paragraph.getParagraphFormat();
        ListLevelStyle properties;
        if (levelStyle instanceof OdfListLevelStyleBullet) {
            OdfListLevelStyleBullet bullet = (OdfListLevelStyleBullet) levelStyle;
            format.getBullet().setType(BulletType.Symbol);
            format.getBullet().setChar(bullet.getBulletChar());
            properties = bullet.getLevelProperties();
        } else if (levelStyle instanceof ListLevelStyleNumber) {
            ListLevelStyleNumber number = (ListLevelStyleNumber) levelStyle;
            int numberStyle = findNumberStyle(number.getNumPrefix(), number.getNumFormat(), number.getNumSuffix());
            // A format findNumberStyle cannot map gives no bullet, and the margins below are not
            // applied.
            if (numberStyle < 0) {
                format.getBullet().setType(BulletType.None);
                return;
            }
            format.getBullet().setType(BulletType.Numbered);
            format.getBullet().setNumberedBulletStyle((byte) numberStyle);
            // The start value is applied only from 1 to Short.MAX_VALUE, the range the short cast
            // can hold; otherwise the bullet's own start value stays.
            if (number.getStartValue() > 0 && number.getStartValue() <= Short.MAX_VALUE)
                format.getBullet().setNumberedBulletStartWith((short) number.getStartValue());
            properties = number.getListLevelProperties();
        } else if (levelStyle instanceof OdfListLevelStyleImage) {
            // A picture bullet: the package image its xlink:href names, or a flat document's inline office:binary-data.
            OdfListLevelStyleImage image = (OdfListLevelStyleImage) levelStyle;
            IPPImage picture = OdpHelpers.hasText(image.getHref()) ? context.getPresentationContext().findImageByName(image.getHref()) : null;
            // The binary data string is turned into bytes by ByteBoxing.stringToBytes and added as
            // a new presentation image.
            if (picture == null && OdpHelpers.hasText(image.getBinaryData()))
                picture = context.getPresentationContext().getPresentation().getImages().addImage(com.aspose.slides.ms.System.ByteBoxing.stringToBytes(image.getBinaryData()));
            // With neither source, the paragraph keeps whatever bullet it had and gets no margins.
            if (picture == null)
                return;
            format.getBullet().setType(BulletType.Picture);
            format.getBullet().getPicture().setImage(picture);
            properties = image.getLevelProperties();
        } else {
            return;
        }

        // The label starts at text:space-before and the text after text:min-label-width more.
        if (properties != null) {
            double spaceBefore = OdpHelpers.parseLengthOrDefault(properties.getSpaceBefore(), 0);
            double labelWidth = OdpHelpers.parseLengthOrDefault(properties.getMinLabelWidth(), 0);
            // Margin and indent are set only when either length is nonzero: space-before 0.5 and
            // min-label-width 0.25 give margin 0.75 and indent -0.25, so the label hangs in front
            // of the text.
            if (spaceBefore != 0 || labelWidth != 0) {
                format.setMarginLeft((float) (spaceBefore + labelWidth));
                format.setIndent((float) -labelWidth);
            }
        }
    }

    private static int findNumberStyle(String prefix, String numFormat, String suffix) {
        // A missing or empty format yields -1, which the caller reads as no bullet.
        if (!OdpHelpers.hasText(numFormat))
            return -1;
        String p = prefix == null ? "" : prefix;
        String s = suffix == null ? "" : suffix;
        // A bare 1 with no prefix or suffix maps to style 28, outside the table's index range.
        if ("1".equals(numFormat) && p.length() == 0 && s.length() == 0)
            return 28;
        for (int i = 0; i < NUMBER_FORMATS.length; i++) {
            String[] f = NUMBER_FORMATS[i];
            // The first exact match of prefix, format and suffix wins; index 13 is null in the
            // table and never matches.
            if (f != null && f[0].equals(p) && f[1].equals(numFormat) && f[2].equals(s))
                return i;
        }
        // Any other prefix or suffix keeps the numbering with a period.
        switch (numFormat) {
            // Fallback by format letter alone: a with prefix [ gives 0 (the a. entry), and any
            // format not listed, including 1 with a ] suffix, gives 3 (the 1. entry).
            case "a": return 0;
            case "A": return 1;
            case "i": return 6;
            case "I": return 7;
            default: return 3;
        }
    }
}
