/*
 * Builds CSS declaration strings for the HTML export of text: text frame padding and writing mode,
 * columns, paragraph alignment and line height, portion font, color, decoration, shadow and
 * outline, and bullet font and box size. Every method is static and there are no fields, so calls
 * can come in any order. The composite builders join their fragments with single spaces, so an
 * empty fragment still leaves a space in the result. The bullet methods, bulletHeightPx and
 * portionOffsets read ctx.getObject() as a Paragraph and take font data from its first portion, so
 * that paragraph must have at least one portion, except for the empty-paragraph case that
 * portionOffsets handles.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextCssBuilder {
    // Returns column-count and column-gap css properties for the text frame
    public static String columnCss(ITextFrameFormatEffectiveData data) {
        String result = "";
        // A count of 0 or 1 returns the empty string; for example, 2 columns with spacing 12 give
        // column-count 2 and a 12px column gap.
        if(data.getColumnCount() > 1) {
            float columnSpacing = data.getColumnSpacing();
            // A NaN spacing is replaced by 0, so the gap is always written as a number.
            if (com.aspose.slides.ms.System.FloatHelper.isNaN(columnSpacing)) {
                columnSpacing = 0.0f;
            }

            result = com.aspose.slides.ms.System.StringHelper.format("column-count: {0}; column-gap: {1}px;",
                    data.getColumnCount(),
                    columnSpacing);
        }

        return result;
    }

    // Returns text vertical alignment for the text frame
    public static String verticalAlignCss(byte alignmentType) {
        // Only 0 and 2 map explicitly. Every other value, including 1, yields middle.
        switch (alignmentType) {
            case ((byte)0) : return "vertical-align: top;" ;
            case ((byte)2) : return "vertical-align: bottom;" ;
            default:
                return "vertical-align: middle;";
        }
    }

    // Uses height and vertical alignment to position text in the shape,
    // returns style with padding to simulate vertical align
    public static String textFrameCss(TextFrame frame, AutoShape shape) {
        ITextFrameFormatEffectiveData effective = frame.getTextFrameFormat().getEffective();
        // Total height of all paragraph rectangles, used as the size of the text block in both the
        // horizontal and the vertical branch below.
        float paragraphsHeight = 0;
        float maxWidth = -Float.MAX_VALUE;
        Iterator iterator = frame.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.drawing2.FloatRectangle r = ((Paragraph)iterator.next()).computeRect().copy();
                paragraphsHeight += r.getHeight();
                if(r.getWidth() > maxWidth) {
                    maxWidth = r.getWidth();
                }
            }
        } finally {
            // Disposal sits in finally, so an IDisposable iterator is released even if computeRect
            // throws partway through.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        float textHeight = paragraphsHeight;
        boolean ifVertical = false;
        // Vertical types 1, 2 and 3 take the writing-mode branch; 0 and any other value keep
        // horizontal text and get top padding instead.
        if (effective.getTextVerticalType() == 1
                || effective.getTextVerticalType() == 3
                || effective.getTextVerticalType() == 2)
            ifVertical = true;
        double paddingTop = 0;
        double paddingLeft = 0;
        String writingMode = "";
        if (ifVertical == false) {
            // Padding-top places the text block in the shape height left after the top and bottom
            // margins; nothing clamps it, so text taller than that space gives negative padding.
            switch (effective.getAnchoringType()) {
                case (byte)1: { //Text anchor enumeration
                    // Anchor 1 splits the free height evenly: shape height 200, text 100 and
                    // margins of 10 and 10 give (200 - 100 - 20) / 2 = 40.
                    paddingTop = (shape.getHeight() -
                            textHeight -
                            effective.getMarginTop() -
                            effective.getMarginBottom()) / 2;
                    break;
                }
                case ((byte)0) : break;
                case ((byte)2) : {
                    // Anchor 2 gives all the free height to the top, 80 in the same example, which
                    // pushes the text to the bottom; anchor 0 and other values keep 0.
                    paddingTop = shape.getHeight() -
                            textHeight -
                            effective.getMarginTop() -
                            effective.getMarginBottom();
                    break;
                }
                default:
                    break;
            }
        } else {
            if (effective.getTextVerticalType() == 3)// no browser equivalent, one character per line is simulated with a narrow box
                writingMode = "width: 1px; word-wrap: break-word; white-space: pre-wrap;";
            else
                writingMode = "writing-mode: vertical-rl;";
            // In vertical text the stacked paragraph heights run across the shape width, so the
            // free space is measured horizontally and becomes padding-left.
            if (effective.getAnchoringType() == 0 && (effective.getTextVerticalType() == 1 || effective.getTextVerticalType() == 3))
                paddingLeft = shape.getWidth() - textHeight  - effective.getMarginLeft() - effective.getMarginRight();
            else if (effective.getAnchoringType() == 2 && effective.getTextVerticalType() == 2) {
                paddingLeft = shape.getWidth() - textHeight  - effective.getMarginLeft() - effective.getMarginRight();
            }
            // This check runs after the ones above and overrides them for anchor 1. Inside this
            // branch the vertical type is always 1, 2 or 3, so only the paragraph count decides: a
            // count other than one takes the full gap, a single paragraph takes half.
            if (effective.getAnchoringType() == 1) {
                if (effective.getTextVerticalType() != 0 && frame.getParagraphs().getCount() != 1)
                    paddingLeft = shape.getWidth() - textHeight - effective.getMarginLeft() - effective.getMarginRight();
                else
                    paddingLeft = (shape.getWidth() - textHeight - effective.getMarginLeft()
                            - effective.getMarginRight()) / 2;
            }
            // Type 2 uses vertical-rl turned upside down, so the rotation is appended to the
            // writing mode chosen above.
            if (effective.getTextVerticalType() == 2)
                writingMode = com.aspose.slides.ms.System.StringHelper.concat(writingMode, "transform: rotate(180deg);");
        }

        // Both paddings are always emitted, as 0px when unused; writingMode is empty for
        // horizontal text, which leaves a trailing space after the join.
        String paddingTopCss = com.aspose.slides.ms.System.StringHelper.format("padding-top: {0}px;", paddingTop);
        String paddingLeftCss = com.aspose.slides.ms.System.StringHelper.format("padding-left: {0}px;", paddingLeft);

        return com.aspose.slides.ms.System.StringHelper.join(" ", new String[]{paddingTopCss, paddingLeftCss, writingMode});
    }

    // Returns text horizontal alignment
    public static String textAlignCss(int alignmentType) {
        // Values 3, 4 and 5 share center with 1; 0 and any unlisted value fall back to left.
        switch (alignmentType) {
            case 2: // right
                return "text-align: right;";
            case 1 : // center
            case 3 :
            case 4 :
            case 5 : return "text-align: center;";
            case 0: // left
            default:
                return "text-align: left;";
        }
    }

    // Returns line-height
    public static String lineHeightCss(IParagraphFormatEffectiveData data) {
        String result = "";
        // Spacing of 100 or 90 percent emits nothing; any other value becomes a unitless
        // multiplier, so 150 gives line-height 1.5.
        if (data.getSpaceWithin() != 100.0f &&
                data.getSpaceWithin() != 90.0f)
            result = com.aspose.slides.ms.System.StringHelper.format("line-height: {0};", data.getSpaceWithin() / 100.0f);

        return result;
    }

    // Creates css from portion properties: font, color, escapement, decoration, shadow, outline, spacing and caps
    public static <T> String portionCss(IPortionFormatEffectiveData data, ITextFrameFormatEffectiveData frameData, boolean forAutofitScaling, TemplateContext<T> ctx) {
        // Kept in a local because escapement shrinks it before font-size is written.
        float fontHeight = data.getFontHeight();
        String fillCss = FillCssFormatter.format(data.getFillFormat(), ctx);
        String colorTag = "";
        // FillCssFormatter writes a background. A plain background color becomes the text color,
        // while any other fill keeps its background and is clipped to the glyphs with a
        // transparent text fill.
        if (com.aspose.slides.ms.System.StringHelper.contains(fillCss, "background-color: ")) {
            colorTag = com.aspose.slides.ms.System.StringHelper.replace(fillCss, "background-color: ", "color: ");
        } else {
            colorTag = com.aspose.slides.ms.System.StringHelper.concat(fillCss, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
        }
        String escapementTag = "";
        if (data.getEscapement() != 0)
        {
            // Escapement is a percentage of the font height and is negated because CSS top grows
            // downward. Font 20 with escapement 30 gives top -6px, and -30 gives 6px; the font
            // then shrinks to 67 percent, 13.4 in this example.
            float value = -fontHeight * data.getEscapement() / 100;
            escapementTag = com.aspose.slides.ms.System.StringHelper.format("position: relative; top: {0}px;", value);
            fontHeight *= 0.67f;
        }
        String decorationTag = "";
        if (data.getStrikethroughType() != 0) {
            String decorEffect = "";
            String decorValue = "";
            // Only type 2 maps to a double line; every other non-zero strikethrough type is drawn
            // solid.
            switch (data.getStrikethroughType()) {
                case (byte)2 :
                    decorValue = "double";
                    break;
                default:
                    decorValue = "solid";
                    break;
            }
            decorationTag = com.aspose.slides.ms.System.StringHelper.format("text-decoration: line-through {0};", decorValue);
        }
        if (data.getFontUnderline() != 0) {
            String decorEffect = "";
            String decorValue = "";
            // Underline codes are grouped into the CSS line styles wavy, dotted, double and
            // dashed; 18, 19 and unknown codes fall back to solid.
            switch (data.getFontUnderline()) {
                case (byte)16 :
                case (byte)15:
                case (byte)17 :
                    decorValue = "wavy";
                    break;
                case (byte)5:
                case (byte)6 :
                    decorValue = "dotted";
                    break;
                case (byte)3 :
                    decorValue = "double";
                    break;
                case (byte)13:
                case (byte)7:
                case (byte)8:
                case (byte)9:
                case (byte)10:
                case (byte)11:
                case (byte)12:
                case (byte)14 :
                    decorValue = "dashed";
                    break;
                case (byte)19:
                case (byte)18: //there is no such effect in html
                default:
                    decorValue = "solid";
                    break;
            }
            // Only a solid underline fill names a color. One left unset follows the text fill
            // (uFillTx), which CSS draws when no decoration color is given.
            if (data.getUnderlineFillFormat().getFillType() != 1)
                decorationTag = com.aspose.slides.ms.System.StringHelper.format("text-decoration: underline {0};", decorValue);
            else
                decorationTag = com.aspose.slides.ms.System.StringHelper.format("text-decoration: underline {0} {1};", decorValue,
                        ColorCssHelper.toCssColor((((FillFormatData)data.getUnderlineFillFormat()).getColor()).getValue()));
        }
        // Vertical types 1 and 2 flip the sign of both shadow offsets, and autofit scaling halves
        // the factor.
        float verticalForTS = (frameData.getTextVerticalType() == 1 || frameData.getTextVerticalType() == 2) ? -1 : 1;
        if (forAutofitScaling)
            verticalForTS *= 0.5f; // smaller shadow offset for autofit text
        String shadowTag = "";
        if (data.getEffectFormat().getOuterShadowEffect() != null) {
            // Offsets are the shadow distance times cos and sin of the direction after it is
            // scaled by the constant factor: distance 4 at direction 0 gives x 4 and y 0, or x -4
            // for vertical type 1.
            shadowTag = com.aspose.slides.ms.System.StringHelper.format("text-shadow: {0}px {1}px {2}px {3};",
                    verticalForTS * data.getEffectFormat().getOuterShadowEffect().getDistance() * com.aspose.slides.ms.System.SystemMath.cos(0.017453292519943295d * data.getEffectFormat().getOuterShadowEffect().getDirection()),
                    verticalForTS * data.getEffectFormat().getOuterShadowEffect().getDistance() * com.aspose.slides.ms.System.SystemMath.sin(0.017453292519943295d * data.getEffectFormat().getOuterShadowEffect().getDirection()),
                    data.getEffectFormat().getOuterShadowEffect().getBlurRadius(), ColorCssHelper.toCssColor((((OuterShadowEffectiveData)data.getEffectFormat().getOuterShadowEffect()).getColorValue()).getValue()));
        }
        String outlineTag = "";
        // Only a solid line fill, type 1, draws a stroke, using the line width and its resolved
        // solid color; fill type 2 and every other type add no outline.
        if (data.getLineFormat().getFillFormat().getFillType() == 1) {
            outlineTag = com.aspose.slides.ms.System.StringHelper.format("-webkit-text-stroke: {0}px {1};", data.getLineFormat().getWidth(), ColorCssHelper.toCssColor(((LineFillFormatEffectiveData)data.getLineFormat().getFillFormat()).resolveSolidColor()));
        }
        else if (data.getLineFormat().getFillFormat().getFillType() == 2) {
            outlineTag = "";
        }
        String spacingTag = "";
        // Zero spacing emits nothing; any other value, negative included, is written as px.
        if (data.getSpacing() != 0) {
            spacingTag = com.aspose.slides.ms.System.StringHelper.format("letter-spacing: {0}px;", data.getSpacing());
        }

        String boldness = fontStyleCss(data);
        String fontFace = com.aspose.slides.ms.System.StringHelper.format("font-family: {0};", data.getLatinFont());
        String fontSize = com.aspose.slides.ms.System.StringHelper.format("font-size: {0}px;", fontHeight);
        String caps = "";
        // Cap type 2 upper-cases the text and 1 uses small caps; other values add nothing.
        if (data.getTextCapType() == 2)
            caps = "text-transform: uppercase;";
        else if(data.getTextCapType() == 1)
            caps = "font-variant: small-caps;";

        // Empty fragments stay in the join, so the result can hold runs of spaces, which CSS
        // ignores.
        return com.aspose.slides.ms.System.StringHelper.join(" ", new String[]{boldness, fontFace, fontSize, colorTag, escapementTag, decorationTag, shadowTag, outlineTag, spacingTag, caps});
    }

    // Returns text-align and line-height css for the paragraph
    public static <T> String paragraphCss(IParagraphFormatEffectiveData data, TemplateContext<T> ctx) {
        // Combines the alignment and line-height fragments; an empty line height leaves a trailing
        // space.
        String textAlignVal = textAlignCss(data.getAlignment());
        String lineHeight = lineHeightCss(data);
        return com.aspose.slides.ms.System.StringHelper.join(" ", new String[]{textAlignVal, lineHeight});
    }

    // Css for the paragraph bullet
    public static <T> String bulletCss(IParagraphFormatEffectiveData data, ITextFrameFormatEffectiveData frameData, boolean forAutofitScaling, TemplateContext<T> ctx) {
        // The bullet takes its style, its default color, its shadow and its size from the
        // paragraph's first portion, so get_Item(0) needs at least one portion.
        IPortionFormatEffectiveData portionData = com.aspose.slides.internal.xmlnames.TypeCasts.castOrNull(ctx.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective();
        String boldEffect = fontStyleCss(portionData);
        String colorEffect = "";
        // Only bullet types 1 and 2 set a color: a hard color uses the bullet's own fill, and
        // otherwise the portion fill is mapped the same way as in portionCss. Types 0, 3 and
        // others leave colorEffect empty.
        switch (data.getBullet().getType()) {
            case (byte)2 :
            case (byte)1:
                if (data.getBullet().isBulletHardColor())
                    colorEffect = com.aspose.slides.ms.System.StringHelper.format("color: {0};", ColorCssHelper.toCssColor((((FillFormatData)data.getBullet().getFillFormat()).getColor()).getValue()));
                else {
                    String fillCss = FillCssFormatter.format(portionData.getFillFormat(), ctx);
                    if (com.aspose.slides.ms.System.StringHelper.contains(fillCss, "background-color: ")) {
                        colorEffect = com.aspose.slides.ms.System.StringHelper.replace(fillCss, "background-color: ", "color: ");
                    } else {
                        colorEffect = com.aspose.slides.ms.System.StringHelper.concat(fillCss, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
                    }
                }
                break;
            case ((byte)0) : break;
            default:
            case 3:
                break;
        }

        IFontData bulletFontName = portionData.getLatinFont();
        // A hard bullet font replaces the portion's Latin font, except for bullet type 2, which
        // keeps the portion font.
        if (data.getBullet().isBulletHardFont() && data.getBullet().getType() != 2)
            bulletFontName = data.getBullet().getFont();

        // Shadow sign and autofit halving follow the same rules as in portionCss.
        float verticalForTS = (frameData.getTextVerticalType() == 1 || frameData.getTextVerticalType() == 2) ? -1 : 1;
        if (forAutofitScaling)
            verticalForTS *= 0.5f; // smaller shadow offset for autofit text

        String shadowTag = "";
        if (portionData.getEffectFormat().getOuterShadowEffect() != null) {
            shadowTag = com.aspose.slides.ms.System.StringHelper.format("text-shadow: {0}px {1}px {2}px {3};",
                    verticalForTS * portionData.getEffectFormat().getOuterShadowEffect().getDistance() * com.aspose.slides.ms.System.SystemMath.cos(0.017453292519943295d * portionData.getEffectFormat().getOuterShadowEffect().getDirection()),
                    verticalForTS * portionData.getEffectFormat().getOuterShadowEffect().getDistance() * com.aspose.slides.ms.System.SystemMath.sin(0.017453292519943295d * portionData.getEffectFormat().getOuterShadowEffect().getDirection()),
                    portionData.getEffectFormat().getOuterShadowEffect().getBlurRadius(), ColorCssHelper.toCssColor((((OuterShadowEffectiveData)portionData.getEffectFormat().getOuterShadowEffect()).getColorValue()).getValue()));
        }

        // Bullet height is a percentage of the first portion's font height, so height 80 with font
        // 20 gives 16, written directly as px.
        float bulletFontPoints = (float) (data.getBullet().getHeight() * portionData.getFontHeight() / 100);
        String fontSize = com.aspose.slides.ms.System.StringHelper.format("font-size: {0}px;", bulletFontPoints);
        String fontFace = com.aspose.slides.ms.System.StringHelper.format("font-family: {0};", bulletFontName);
        return com.aspose.slides.ms.System.StringHelper.join(" ", new String[]{boldEffect, colorEffect, shadowTag, fontSize, fontFace});
    }

    // Css for the size of the bullet box
    public static <T> String bulletBoxCss(IParagraphFormatEffectiveData data, TemplateContext<T> ctx) {
        // The same value fills both placeholders, so the bullet box is square.
        return com.aspose.slides.ms.System.StringHelper.format("width: {0}px; height: {0}px;", bulletHeightPx(data, ctx));
    }

    /**
     * Supplies the edge length that bulletBoxCss writes for both width and height.
     */
    public static <T> float bulletHeightPx(IParagraphFormatEffectiveData data, TemplateContext<T> ctx) {
        IPortionFormatEffectiveData portionData = com.aspose.slides.internal.xmlnames.TypeCasts.castOrNull(ctx.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective();
        // Same percentage as in bulletCss, then scaled by 0.75: height 80 with font 20 gives 16,
        // then 12.
        float bulletFontPoints = (float) (data.getBullet().getHeight() * portionData.getFontHeight() / 100);

        float bulletFontPx = bulletFontPoints * 0.75f;
        return bulletFontPx;
    }

    /**
    Returns padding offsets for the paragraph div inside the text frame,
    depending on alignment, anchoring and vertical text type.
    */
    public static <T> double[] portionOffsets(IParagraphFormatEffectiveData paraData, TextFrame frame, com.aspose.slides.internal.drawing2.SizeF frameSize, TemplateContext<T> ctx) {
        Paragraph paragraph = com.aspose.slides.internal.xmlnames.TypeCasts.castOrNull(ctx.getObject(), Paragraph.class);
        ITextFrameFormatEffectiveData frameData = frame.getTextFrameFormat().getEffective();
        // A paragraph without portions (an empty line) takes the font of its default portion format.
        IPortionFormatEffectiveData portionData = paragraph.getPortions().getCount() == 0 ? paraData.getDefaultPortionFormat() : com.aspose.slides.internal.xmlnames.TypeCasts.castOrNull(ctx.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective();

        // Index 0 starts as the paragraph and frame left margins together and index 2 as the right
        // margins; indices 1 and 3 start at 0 and are filled by the alignment and anchoring rules
        // below.
        double[] values = new double[] {
                paraData.getMarginLeft() + frameData.getMarginLeft(),
                0,
                paraData.getMarginRight() + frameData.getMarginRight(),
                0 };

        // Each case here tests a vertical type from 1 to 3, so horizontal text, type 0, passes
        // through this switch unchanged.
        switch (paraData.getAlignment()) {
            case 0:
                // For left alignment the slack between frame height and paragraph width goes to
                // index 3 with type 2, or to index 1 negated with type 3: frame height 300 and
                // width 100 give 200 or -200.
                if (frameData.getTextVerticalType() == 2) {
                    values[3] =
                            frameSize.getHeight() -
                                    paragraph.computeRect().getWidth();
                }
                else if (frameData.getTextVerticalType() == 3) {
                    values[1] =
                            -(frameSize.getHeight() -
                                    paragraph.computeRect().getWidth());
                }

                break;
            case 3:
            case 4:
            case 5:
            case 1:
                // Centered alignments use half the slack, 100 in that example: it is added to
                // index 1 for type 1, index 1 is set to -100 for type 3, and it is added to index
                // 3 for type 2.
                if (frameData.getTextVerticalType() == 1) {
                    values[1] +=
                            (frameSize.getHeight() -
                                    paragraph.computeRect().getWidth()) / 2;
                }
                else if (frameData.getTextVerticalType() == 3) {
                    values[1] =
                            -((frameSize.getHeight() -
                                    paragraph.computeRect().getWidth()) / 2);
                }
                else if (frameData.getTextVerticalType() == 2) {
                    values[3] +=
                            (frameSize.getHeight() -
                                    paragraph.computeRect().getWidth()) / 2;
                }
                break;
            case 2:
                // Right alignment adds the full slack to index 1, and only for type 1.
                if (frameData.getTextVerticalType() == 1) {
                    values[1] +=
                            (frameSize.getHeight() -
                                    paragraph.computeRect().getWidth());
                }
                break;
            default:
                break;
        }

        // Anchoring matters only for type 2, where index 2 is overwritten and the right margins
        // are dropped: anchors 1, 3 and 4 take half of frame width minus paragraph height, and
        // anchor 2 takes all of it.
        switch (frameData.getAnchoringType()) {
            case (byte)3:
            case (byte)4:
            case (byte)1:
                if (frameData.getTextVerticalType() == 2) {
                    values[2] =
                            ((frameSize.getWidth() -
                                    paragraph.computeRect().getHeight()) / 2);
                }
                break;
            case (byte)2:
                if (frameData.getTextVerticalType() == 2) {
                    values[2] =
                            (frameSize.getWidth() -
                                    paragraph.computeRect().getHeight());
                }
                break;
            case ((byte)0) : break;
            default:
                break;
        }

        // With more than one paragraph in vertical types 1 or 2, the margins in indices 0 and 2
        // are cleared.
        if ((frameData.getTextVerticalType() == 1 || frameData.getTextVerticalType() == 2) && frame.getParagraphs().getCount() > 1) {
            values[0] = 0;
            values[2] = 0;
        }

        // For horizontal text, indices 1 and 3 are both replaced by one compensation value: a font
        // of 30 gives -3, and 25 or less gives 0.
        if (frameData.getTextVerticalType() == 0) {
            double verticalCompensation = 0;
            if (portionData.getFontHeight() > 25f) {// large fonts are shifted by a tenth of their height
                verticalCompensation = -portionData.getFontHeight() / 10;}
            values[1] = verticalCompensation;
            values[3] = verticalCompensation;
        }
        return values;
    }

    private static String fontStyleCss(IPortionFormatEffectiveData data) {
        // Bold and italic are joined with a space, so a plain portion yields a single space.
        String boldEffect = data.getFontBold() ? "font-weight: bold;" : "";
        String italEffect = data.getFontItalic() ? "font-style: italic;" : "";
        return com.aspose.slides.ms.System.StringHelper.join(" ", new String[]{boldEffect, italEffect});
    }
}
