/*
 * Resolves ODF style ids to style elements and applies them to slides, shapes, connectors, text
 * frames, paragraphs and portions. Most entry points wrap the target's formats in a ShapeFormatSet
 * and pass it to applyStyleRecursive. That method climbs the parent chain first so ancestors are
 * applied before descendants, and at a root style it first applies the document default for the
 * style's family. applyFormats then hands each non-null format to OdpStyleApplier, and findStyle
 * resolves every id, preferring the context's own table. A separate path, applyParagraphStyles,
 * restyles bulleted paragraphs from per-depth outline styles when a shape's master style is named
 * like an outline id.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.StyleElement2;
import com.aspose.slides.internal.odf.ImageDataElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ObjectKind;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ShapeStyleApplier {
    
    /**
     * Only the background fill is styled. When the resulting fill type is anything but NotDefined,
     * the background type becomes OwnBackground; a style that sets no fill leaves the background
     * type as it was.
     */
    public static void applySlideStyle(IBaseSlide slide, String styleId, OdpStyleContext styleContext) {
        if (slide == null)
            throw new ArgumentNullException("slide");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        applyStyleRecursive(new ShapeFormatSet(null, slide.getBackground().getFillFormat(), null, null, null, null), styleId, styleContext);

        if (slide.getBackground().getFillFormat().getFillType() != FillType.NotDefined)
            slide.getBackground().setType(BackgroundType.OwnBackground);
    }

    /**
     * Line, fill, effect and text-frame formats are styled in one pass. The text-frame format is
     * cast to TextFrameFormatImpl, so any other implementation raises ClassCastException.
     */
    public static void applyAutoShapeStyle(AutoShape autoShape, String styleId, OdpStyleContext styleContext) {
        if (autoShape == null)
            throw new ArgumentNullException("autoShape");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        applyStyleRecursive(new ShapeFormatSet(autoShape.getLineFormat(), autoShape.getFillFormat(),
                autoShape.getEffectFormat(), null, null,
                (TextFrameFormatImpl)autoShape.getTextFrame().getTextFrameFormat()), styleId, styleContext);
    }

    /**
     * Treats the context's style id as a layout style and that style's parent as the master style.
     * A missing layout or master style throws InvalidOperationException. A layout with no parent,
     * or a master whose name does not parse as an outline id, returns without changing anything.
     */
    public static void applyParagraphStyles(com.aspose.slides.AutoShape autoShape, PropertiesProviderContext propertiesProviderContext, OdpStyleContext styleContext) {
        if (autoShape == null)
            throw new ArgumentNullException("autoShape");
        if (propertiesProviderContext == null)
            throw new ArgumentNullException("propertiesProviderContext");

        StyleElement layoutStyle = findStyle(propertiesProviderContext.getStyleId(), styleContext);
        if (layoutStyle == null)
            throw new InvalidOperationException(StringHelper.format("Style with id {0} not found", propertiesProviderContext.getStyleId()));

        if (!OdpHelpers.hasText(layoutStyle.getParentName()))
            return;

        StyleElement masterStyle = findStyle(layoutStyle.getParentName(), styleContext);
        if (masterStyle == null)
            throw new InvalidOperationException(StringHelper.format("Parent style with id {0} not found", propertiesProviderContext.getStyleId()));

        String outlinePrefix = null;
        boolean isOutline;
        int outlineLevel = 0;
        // Single-element arrays stand in for out parameters so parseOutlineStyleId can return the
        // prefix and level alongside its boolean.
        String[] outlinePrefixBox = new String[] {outlinePrefix};
        int[] outlineLevelBox = new int[] {outlineLevel};

        isOutline = parseOutlineStyleId(masterStyle.getName(), outlinePrefixBox, outlineLevelBox);

        outlinePrefix = outlinePrefixBox[0];
        outlineLevel = outlineLevelBox[0];

        if (!isOutline)
            return;

        // Only paragraphs that TextFrameWriter.hasBullet reports as bulleted are restyled. Each
        // one gets the outline style for its own depth, using the master's prefix.
        Iterator iterator = autoShape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();
                byte bulletType = 0;
                byte[] bulletTypeBox = new byte[] {bulletType};

                if (!TextFrameWriter.hasBullet(paragraph, bulletTypeBox))
                    continue;

                bulletType = bulletTypeBox[0];

                applyOutlineParagraph(paragraph, outlinePrefix, styleContext);
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // makes this happen even when styling a paragraph throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Builds the id from the prefix, the word outline and the depth plus one, so prefix x and
     * depth 2 give xoutline3. If that style is missing, the paragraph is left untouched.
     */
    private static void applyOutlineParagraph(Paragraph paragraph, String prefix, OdpStyleContext styleContext) {
        StyleElement style = findStyle(StringHelper.format("{0}outline{1}", prefix, paragraph.getParagraphFormat().getDepth() + 1), styleContext);
        if (style == null)
            return;

        StyleParagraphProperties properties = OdpHelpers.findNamedObject(StyleParagraphProperties.class, "paragraph-properties", style.getProperties());
        if (properties != null) {
            // The top margin is written negated as space before, so a margin that parses to 5
            // becomes -5. It is gated only by hasText, not by a NaN check.
            if (OdpHelpers.hasText(properties.getMarginTop())) {
                double spacing = OdpHelpers.parseLength(properties.getMarginTop());
                paragraph.getParagraphFormat().setSpaceBefore((float)spacing * -1);
            }
            double spaceAfter = OdpHelpers.parseLength(properties.getMarginBottom());
            // Space after and the left margin are overwritten only when the style value is a
            // nonzero number and the paragraph already holds a nonzero value, so a paragraph at 0
            // stays at 0. Space after is negated like space before; the left margin is not.
            if (!DoubleHelper.isNaN(spaceAfter) && spaceAfter != 0 && paragraph.getParagraphFormat().getSpaceAfter() != 0)
                paragraph.getParagraphFormat().setSpaceAfter((float)spaceAfter * -1);

            double marginLeft = OdpHelpers.parseLength(properties.getMarginLeft());
            if (!DoubleHelper.isNaN(marginLeft) && marginLeft != 0 && paragraph.getParagraphFormat().getMarginLeft() != 0)
                paragraph.getParagraphFormat().setMarginLeft((float)marginLeft);
        }

        TextProperties textProperties = OdpHelpers.findNamedObject(TextProperties.class, "text-properties", style.getProperties());
        if (textProperties != null) {
            // After the text properties reach the paragraph, every portion whose font height is
            // NaN takes the height from the paragraph's default portion format, as read after that
            // call.
            OdpStyleApplier.applyParagraphTextProperties(paragraph.getParagraphFormat(), textProperties, styleContext);

            Iterator iterator = paragraph.getPortions().iterator();
            try {
                while (iterator.hasNext()) {
                    Portion portion = (Portion) iterator.next();
                    if (DoubleHelper.isNaN(portion.getPortionFormat().getFontHeight()))
                        portion.getPortionFormat().setFontHeight(paragraph.getParagraphFormat().getDefaultPortionFormat().getFontHeight());
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }
    }

    // Splits a style id of the form "<prefix>outline<digit>" into its prefix and level.
    private static boolean parseOutlineStyleId(String styleId, String[] outlinePrefix, int[] outlineLevel) {
        // Both outputs are reset first, so a false return leaves a null prefix and level 0.
        outlinePrefix[0] = null;
        outlineLevel[0] = 0;

        // The last occurrence of outline must be followed by exactly one character. For example,
        // abcoutline2 passes with offset 3, since 3 + 7 + 1 equals its length of 11, while
        // outline12 and a bare outline fail. That character must then parse as an integer, and the
        // prefix is everything before the offset, possibly empty.
        int offset = StringHelper.lastIndexOf(styleId, "outline");
        if (offset < 0 || offset + "outline".length() + 1 != styleId.length())
            return false;

        int level = 0;
        boolean parsed;
        int[] levelBox = new int[] {level};

        parsed = Int32Helper.tryParse(StringHelper.substring(styleId, styleId.length() - 1, 1), levelBox);

        level = levelBox[0];

        if (!parsed)
            return false;

        outlinePrefix[0] = StringHelper.substring(styleId, 0, offset);
        outlineLevel[0] = level;

        return true;
    }

    public static void applyConnectorStyle(Connector connector, String styleId, OdpStyleContext styleContext) {
        if (connector == null)
            throw new ArgumentNullException("connector");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        // Connectors get only line and fill styling, through the two-argument ShapeFormatSet
        // constructor.
        applyStyleRecursive(new ShapeFormatSet(connector.getLineFormat(), connector.getFillFormat()), styleId, styleContext);
    }

    public static void applyParagraphStyle(Paragraph paragraph, String styleId, OdpStyleContext styleContext) {
        if (paragraph == null)
            throw new ArgumentNullException("paragraph");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        // The paragraph format is cast to ParagraphFormatImpl, so any other implementation raises
        // ClassCastException.
        applyStyleRecursive(new ShapeFormatSet((ParagraphFormatImpl)paragraph.getParagraphFormat()), styleId, styleContext);
    }

    public static void applyTextFrameStyle(TextFrame textFrame, String styleId, OdpStyleContext styleContext) {
        if (textFrame == null)
            throw new ArgumentNullException("textFrame");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        applyStyleRecursive(new ShapeFormatSet((TextFrameFormatImpl)textFrame.getTextFrameFormat()), styleId, styleContext);
    }

    /**
     * Only the named style itself is resolved here, with no parent chain or family default. Unlike
     * the recursive path, a missing style throws InvalidOperationException instead of being
     * skipped.
     */
    public static void applyPictureFrameStyle(PictureFrame pictureFrame, ImageDataElement image, String styleId, OdpStyleContext styleContext) {
        if (pictureFrame == null)
            throw new ArgumentNullException("pictureFrame");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        StyleElement style = findStyle(styleId, styleContext);
        if (style == null)
            throw new InvalidOperationException(StringHelper.format("Style with id {0} not found", styleId));

        OdpStyleApplier.applyPictureFrameStyle(pictureFrame, image, style, styleContext);
    }

    public static void applyPortionStyle(Portion portion, String styleId, OdpStyleContext styleContext) {
        if (portion == null)
            throw new ArgumentNullException("portion");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        // The portion format is cast to HyperlinkPortionFormat before wrapping.
        applyStyleRecursive(new ShapeFormatSet((HyperlinkPortionFormat)portion.getPortionFormat()), styleId, styleContext);
    }

    /**
     * Applies one style to the line and fill formats of every portion in every paragraph,
     * resolving the whole parent chain again for each portion.
     */
    public static void applyParagraphCollectionStyle(IParagraphCollection paragraphs, String styleId, OdpStyleContext styleContext) {
        if (paragraphs == null)
            throw new ArgumentNullException("portion");
        if (StringHelper.isNullOrEmpty(styleId))
            throw new ArgumentException("styleId");

        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Iterator portionIterator = ((Paragraph) iterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        Portion portion = (Portion) portionIterator.next();
                        applyStyleRecursive(new ShapeFormatSet(portion.getPortionFormat().getLineFormat(), portion.getPortionFormat().getFillFormat()), styleId, styleContext);
                    }
                } finally {
                    if (TypeCasts.isInstanceOf(portionIterator, IDisposable.class))
                        ((IDisposable) portionIterator).dispose();
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Returns silently when an id does not resolve, including a parent missing partway up the
     * chain. In that case the styles below it still apply, but no family default does. For a chain
     * where A's parent is root B, the order is B's family default, then B, then A, so the child is
     * applied last.
     */
    private static void applyStyleRecursive(ShapeFormatSet formats, String styleId, OdpStyleContext styleContext) {
        StyleElement style = findStyle(styleId, styleContext);
        if (style == null)
            return;

        if (OdpHelpers.hasText(style.getParentName())) {
            applyStyleRecursive(formats, style.getParentName(), styleContext);
        }
        else {
            // Root style: apply the document's default style of its family first.
            String familyName = EnumBase.getName(TypeCasts.getTypeInfo(ObjectKind.class), Integer.valueOf(style.getFamily()));
            // The family enum value is converted to its name to key the default-style table. The
            // default's properties are copied into a new StyleElement so applyFormats can read
            // them the same way as a named style.
            if (styleContext.getDocumentInfo().getDefaultStyles().containsKey(familyName))
            {
                StyleElement2 family = styleContext.getDocumentInfo().getDefaultStyles().get_Item(familyName);

                StyleElement familyStyle = new StyleElement();
                for (NamedValue namedValue : family.getProperties())
                    familyStyle.addProperty(namedValue);

                applyFormats(formats, familyStyle, styleContext);
            }
        }

        applyFormats(formats, style, styleContext);
    }

    private static void applyFormats(ShapeFormatSet formats, StyleElement style, OdpStyleContext styleContext) {
        // When both line and fill formats exist, they go through one combined call instead of two
        // separate ones.
        if (formats.getLineFormat() != null && formats.getFillFormat() != null)
            OdpStyleApplier.applyLineAndFillStyle(formats.getLineFormat(), formats.getFillFormat(), style, styleContext);
        else {
            if (formats.getLineFormat() != null)
                OdpStyleApplier.applyLineStyle(formats.getLineFormat(), style, styleContext);

            if (formats.getFillFormat() != null)
                OdpStyleApplier.applyFillStyle(formats.getFillFormat(), style, styleContext);
        }

        if (formats.getEffectFormat() != null)
            OdpStyleApplier.applyEffectStyle(formats.getEffectFormat(), style, styleContext);

        if (formats.getPortionFormat() != null)
            OdpStyleApplier.applyPortionStyle(formats.getPortionFormat(), style, styleContext);

        // Paragraph and text-frame formats share one call, which receives null for whichever of
        // the two is absent.
        if (formats.getParagraphFormat() != null || formats.getTextFrameFormat() != null)
            OdpStyleApplier.applyParagraphStyle(formats.getParagraphFormat(), formats.getTextFrameFormat(), style, styleContext);
    }

    public static StyleElement findStyle(String styleId, OdpStyleContext styleContext) {
        // An element without a style name (a row or cell that names none) holds no id either.
        if (styleId == null)
            return null;
        // Context styles win over document styles with the same id, and an id found in neither
        // table yields null.
        if (styleContext.getStyles().containsKey(styleId))
            return styleContext.getStyles().get_Item(styleId);

        if (styleContext.getDocumentInfo().getStyles().containsKey(styleId))
            return styleContext.getDocumentInfo().getStyles().get_Item(styleId);

        return null;
    }
}
