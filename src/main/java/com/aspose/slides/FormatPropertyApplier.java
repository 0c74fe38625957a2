/*
 * Copies parsed ODF style properties onto paragraph and text-frame formats. Paragraph properties
 * set alignment, hanging punctuation, margins, spacing and indent. Paragraph padding and
 * vertical-align set text-frame insets and anchoring. Graphic properties set centering, anchoring
 * and insets. Each public method rejects a null format or property object with
 * ArgumentNullException, converts length strings through OdpHelpers, and, in the paragraph paths,
 * writes a length only when it parsed to a number rather than NaN; no method here reads the
 * styleContext argument.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.ms.System.DoubleHelper;

class FormatPropertyApplier {
    
    public static void applyParagraphProperties(ParagraphFormatImpl paragraphFormat, StyleParagraphProperties paragraphProperties, OdpStyleContext styleContext) {
        if (paragraphFormat == null)
            throw new ArgumentNullException("paragraphFormat");
        if (paragraphProperties == null)
            throw new ArgumentNullException("paragraphProperties");

        // A text-align-last code of 2 sets alignment 1, and any other code leaves alignment alone.
        // Because applyTextAlignment runs afterwards, a text-align code other than 0 replaces what
        // this step wrote.
        switch (paragraphProperties.getTextAlignLast()) {
            case 2:
                paragraphFormat.setAlignment(1);
                break;
            default:
                break;
        }

        // Only punctuation-wrap code 2 turns hanging punctuation on; every other code leaves the
        // current setting, so this step never turns it off.
        switch (paragraphProperties.getPunctuationWrap()) {
            case 2:
                paragraphFormat.setHangingPunctuation((byte)1);
                break;
            default:
                break;
        }

        applyTextAlignment(paragraphFormat, paragraphProperties);

        // A NaN result leaves the format's existing value in place, so a style that omits a
        // property does not clear one set earlier. Left and right margins and the indent use
        // parseLength, while top, bottom and line height use parseSignedLength.
        double marginLeft = OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
        if (!DoubleHelper.isNaN(marginLeft))
            paragraphFormat.setMarginLeft((float)marginLeft);

        double marginRight = OdpHelpers.parseLength(paragraphProperties.getMarginRight());
        if (!DoubleHelper.isNaN(marginRight))
            paragraphFormat.setMarginRight((float)marginRight);

        // The top and bottom paragraph margins become space before and space after.
        double spaceBefore = OdpHelpers.parseSignedLength(paragraphProperties.getMarginTop());
        if (!DoubleHelper.isNaN(spaceBefore))
            paragraphFormat.setSpaceBefore((float)spaceBefore);

        double spaceAfter = OdpHelpers.parseSignedLength(paragraphProperties.getMarginBottom());
        if (!DoubleHelper.isNaN(spaceAfter))
            paragraphFormat.setSpaceAfter((float)spaceAfter);

        double indent = OdpHelpers.parseLength(paragraphProperties.getTextIndent());
        if (!DoubleHelper.isNaN(indent))
            paragraphFormat.setIndent((float)indent);

        // Line height becomes space within and goes through the same signed parser as the vertical
        // margins.
        double spaceWithin = OdpHelpers.parseSignedLength(paragraphProperties.getLineHeight());
        if (!DoubleHelper.isNaN(spaceWithin))
            paragraphFormat.setSpaceWithin((float)spaceWithin);
    }

    /**
     * Maps paragraph padding to the four text-frame insets, each written only when it parses to a
     * number, then maps the vertical-align code to an anchoring type.
     */
    public static void applyTextFrameProperties(ITextFrameFormat textFrameFormat, StyleParagraphProperties paragraphProperties, OdpStyleContext styleContext) {
        if (textFrameFormat == null)
            throw new ArgumentNullException("textFrameFormat");
        if (paragraphProperties == null)
            throw new ArgumentNullException("paragraphProperties");

        double d = OdpHelpers.parseLength(paragraphProperties.getPaddingBottom());
        if (!DoubleHelper.isNaN(d))
            textFrameFormat.setMarginBottom((float)d);

        d = OdpHelpers.parseLength(paragraphProperties.getPaddingTop());
        if (!DoubleHelper.isNaN(d))
            textFrameFormat.setMarginTop((float)d);

        d = OdpHelpers.parseLength(paragraphProperties.getPaddingLeft());
        if (!DoubleHelper.isNaN(d))
            textFrameFormat.setMarginLeft((float)d);

        d = OdpHelpers.parseLength(paragraphProperties.getPaddingRight());
        if (!DoubleHelper.isNaN(d))
            textFrameFormat.setMarginRight((float)d);

        // Code 0 sets Top only when no anchoring is set yet, which keeps an anchoring chosen
        // earlier. Codes 1 to 3 set Top, Center and Bottom, and codes 4 and 5 both clear anchoring
        // to NotDefined. Any other code throws ArgumentOutOfRangeException.
        switch (paragraphProperties.getVerticalAlign()) {
            case 0:
                if (textFrameFormat.getAnchoringType() == TextAnchorType.NotDefined)
                    textFrameFormat.setAnchoringType(TextAnchorType.Top);
                break;

            case 1:
                textFrameFormat.setAnchoringType(TextAnchorType.Top);
                break;

            case 2:
                textFrameFormat.setAnchoringType(TextAnchorType.Center);
                break;

            case 3:
                textFrameFormat.setAnchoringType(TextAnchorType.Bottom);
                break;

            case 4:
                textFrameFormat.setAnchoringType(TextAnchorType.NotDefined);
                break;

            case 5:
                textFrameFormat.setAnchoringType(TextAnchorType.NotDefined);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public static void applyGraphicProperties(ITextFrameFormat textFrameFormat, GraphicProperties graphicProperties, OdpStyleContext styleContext) {
        if (textFrameFormat == null)
            throw new ArgumentNullException("textFrameFormat");
        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Centering is switched off for every graphic style, before anchoring and insets are
        // handled.
        textFrameFormat.setCenterText(NullableBool.False);

        // Code 0 leaves anchoring unchanged, and code 4 sets Justified, which the paragraph
        // vertical-align mapping never produces. Codes outside 0 to 4 throw
        // ArgumentOutOfRangeException.
        switch (graphicProperties.getTextAreaVerticalAlign())
        {
            case 0:
                break;

            case 1:
                textFrameFormat.setAnchoringType(TextAnchorType.Top);
                break;

            case 2:
                textFrameFormat.setAnchoringType(TextAnchorType.Center);
                break;

            case 3:
                textFrameFormat.setAnchoringType(TextAnchorType.Bottom);
                break;

            case 4:
                textFrameFormat.setAnchoringType(TextAnchorType.Justified);
                break;

            default:
                throw new ArgumentOutOfRangeException();
        }

        // Here each margin is gated by hasText on the raw string instead of a NaN check on the
        // parsed value, and the parsed double is passed to the setter directly.
        if (OdpHelpers.hasText(graphicProperties.getMarginLeft()))
            textFrameFormat.setMarginLeft(OdpHelpers.parseLength(graphicProperties.getMarginLeft()));
        if (OdpHelpers.hasText(graphicProperties.getMarginRight()))
            textFrameFormat.setMarginRight(OdpHelpers.parseLength(graphicProperties.getMarginRight()));
        if (OdpHelpers.hasText(graphicProperties.getMarginTop()))
            textFrameFormat.setMarginTop(OdpHelpers.parseLength(graphicProperties.getMarginTop()));
        if (OdpHelpers.hasText(graphicProperties.getMarginBottom()))
            textFrameFormat.setMarginBottom(OdpHelpers.parseLength(graphicProperties.getMarginBottom()));
    }

    /**
     * Maps text-align codes to alignment values. Codes 1 and 3 give 0, codes 2 and 4 give 2, code
     * 5 gives 1 and code 6 gives 3. Code 0 keeps whatever the last-line step left, and codes
     * outside 0 to 6 throw ArgumentOutOfRangeException.
     */
    private static void applyTextAlignment(ParagraphFormatImpl paragraphFormat, StyleParagraphProperties paragraphProperties) {
        switch (paragraphProperties.getTextAlign()) {
            case 0:
                break;

            case 1:
                paragraphFormat.setAlignment(0);
                break;

            case 2:
                paragraphFormat.setAlignment(2);
                break;

            case 3:
                paragraphFormat.setAlignment(0);
                break;

            case 4:
                paragraphFormat.setAlignment(2);
                break;

            case 5:
                paragraphFormat.setAlignment(1);
                break;

            case 6:
                paragraphFormat.setAlignment(3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
