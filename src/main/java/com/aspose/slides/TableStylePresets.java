package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Guid;

class TableStylePresets
{
    // Builds the table style for the given preset index; -1, 0 and unknown indices are rejected.
    static StyleContainer createPresetStyle(PresentationContext context, int presetId)
    {
        // Every case returns straight from its builder. The builders in this file build a new
        // container and register it on every call, so two calls with the same id register two
        // separate objects.
        switch (presetId)
        {
            // -1 and 0 only break out of the switch. With no default branch, they reach the throw
            // below, just like any index outside 1 to 74.
            case -1:
            case 0:
                break;
            // The mapping from index to builder is not grouped by style family. For example, 28 to
            // 30 go to Medium Style 2 builders between Light Style 2 cases, and 22 and 74 go to
            // different Accent 5 builders. Renumbering a case changes which style an existing
            // index produces.
            case 1:
                return createMediumStyle2Accent1(context);
            case 2:
                return createMediumStyle2(context);
            case 3:
                return createNoStyleNoGrid(context);

            case 4:
                return createThemedStyle1Accent1(context);
            case 5:
                return createThemedStyle1Accent2(context);
            case 6:
                return createThemedStyle1Accent3(context);
            case 7:
                return createThemedStyle1Accent4(context);
            case 8:
                return CreateThemedStyle1Accent5(context);
            case 9:
                return CreateThemedStyle1Accent6(context);
            case 10:
                return CreateNoStyleTableGrid(context);

            case 11:
                return buildThemedStyle2Accent1(context);
            case 12:
                return buildThemedStyle2Accent2(context);
            case 13:
                return buildThemedStyle2Accent3(context);
            case 14:
                return buildThemedStyle2Accent4(context);
            case 15:
                return createThemedStyle2Accent5(context);
            case 16:
                return createThemedStyle2Accent6(context);
            case 17:
                return createLightStyle1(context);
            case 18:
                return createLightStyle1Accent1(context);
            case 19:
                return createLightStyle1Accent2(context);
            case 20:
                return createLightStyle1Accent3(context);
            case 21:
                return createLightStyle1Accent4(context);
            case 22:
                return createLightStyle2Accent5(context);
            case 23:
                return createLightStyle1Accent6(context);
            case 24:
                return createLightStyle2(context);
            case 25:
                return createLightStyle2Accent1(context);
            case 26:
                return createLightStyle2Accent2(context);
            case 27:
                return createLightStyle2Accent3(context);
            case 28:
                return createMediumStyle2Accent3(context);
            case 29:
                return createMediumStyle2Accent4(context);
            case 30:
                return createMediumStyle2Accent5(context);
            case 31:
                return createLightStyle2Accent6(context);
            case 32:
                return createLightStyle2Accent4(context);
            case 33:
                return createLightStyle3(context);
            case 34:
                return createLightStyle3Accent1(context);
            case 35:
                return createMediumStyle2Accent2(context);
            case 36:
                return createLightStyle3Accent2(context);
            case 37:
                return createLightStyle3Accent3(context);
            case 38:
                return createLightStyle3Accent4(context);
            case 39:
                return createLightStyle3Accent5(context);
            case 40:
                return createLightStyle3Accent6(context);
            case 41:
                return createMediumStyle1(context);
            case 42:
                return createMediumStyle1Accent1(context);
            case 43:
                return createMediumStyle1Accent2(context);
            case 44:
                return createMediumStyle1Accent3(context);
            case 45:
                return createMediumStyle1Accent4(context);
            case 46:
                return createMediumStyle1Accent5(context);
            case 47:
                return createMediumStyle1Accent6(context);
            case 48:
                return createMediumStyle2Accent6(context);
            case 49:
                return createMediumStyle3(context);
            case 50:
                return buildMediumStyle3Accent1(context);
            case 51:
                return buildMediumStyle3Accent2(context);
            case 52:
                return buildMediumStyle3Accent3(context);
            case 53:
                return createMediumStyle3Accent4(context);
            case 54:
                return createMediumStyle3Accent5(context);
            case 55:
                return createMediumStyle3Accent6(context);
            case 56:
                return createMediumStyle4(context);
            case 57:
                return createMediumStyle4Accent1(context);
            case 58:
                return createMediumStyle4Accent2(context);
            case 59:
                return createMediumStyle4Accent3(context);
            case 60:
                return createMediumStyle4Accent4(context);
            case 61:
                return createMediumStyle4Accent5(context);
            case 62:
                return createMediumStyle4Accent6(context);
            case 63:
                return createDarkStyle1(context);
            case 64:
                return createDarkStyle1Accent1(context);
            case 65:
                return createDarkStyle1Accent2(context);
            case 66:
                return createDarkStyle1Accent3(context);
            case 67:
                return darkStyle1Accent4(context);
            case 68:
                return darkStyle1Accent5(context);
            case 69:
                return darkStyle1Accent6(context);
            case 70:
                return createDarkStyle2(context);
            case 71:
                return createDarkStyle2Accent1Accent2(context);
            case 72:
                return createDarkStyle2Accent3Accent4(context);
            case 73:
                return createDarkStyle2Accent5Accent6(context);
            case 74:
                return createLightStyle1Accent5(context);
        }

        // The exception carries the name "tableStylePreset", not the parameter name presetId. It
        // is reached for -1, 0, negative values other than -1, and anything above 74.
        throw new ArgumentOutOfRangeException("tableStylePreset");
    }

    /**
     * This matches createMediumStyle2 line for line except the scheme color of every inside fill:
     * 4 here, 13 there. Keep the two in step when editing shared parts.
     */
    private static StyleContainer createMediumStyle2Accent1(PresentationContext context)
    {
        // Each preset has a fixed identifier and display name. Another preset must not reuse this
        // identifier.
        StyleContainer result = new StyleContainer(context, new Guid("5C22544A-7EE6-4342-B048-85BDC9FD1C3A"), "Medium Style 2 - Accent 1");

        // Despite its name, getFillRef returns a TableStyleTextStyle. Its bold, italic and preset
        // font color match the StyleRef, TextRef, BodyRef and OutlineRef blocks below, but its
        // color is scheme 13 where those use 14. Unlike them, it gets no font reference.
        TableStyleTextStyle tabTextStyle = result.getFillRef();
        tabTextStyle.setFontRefIndex((byte) 2);
        tabTextStyle.getFontColor().setPresetColor(7);
        tabTextStyle.setColorKind((byte) 1);
        tabTextStyle.getColor().setSchemeColor(13);

        TableStyleElements tabFillElements = result.getFillElements();

        // The six border blocks up to the stripe all use the same values: border type 1, fill type
        // 1, scheme color 14, width 1.0, style 0. A change to one usually needs the same change in
        // the other five.
        tabFillElements.getWholeTable().setBorderType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getWholeTable().getBorder().setWidth(1.0);
        tabFillElements.getWholeTable().getBorder().setStyle((byte) 0);

        tabFillElements.getHeaderRow().setBorderType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getHeaderRow().getBorder().setWidth(1.0);
        tabFillElements.getHeaderRow().getBorder().setStyle((byte) 0);

        tabFillElements.getTopBorder().setBorderType((byte) 1);
        tabFillElements.getTopBorder().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getTopBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getTopBorder().getBorder().setWidth(1.0);
        tabFillElements.getTopBorder().getBorder().setStyle((byte) 0);

        tabFillElements.getBottomBorder().setBorderType((byte) 1);
        tabFillElements.getBottomBorder().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getBottomBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getBottomBorder().getBorder().setWidth(1.0);
        tabFillElements.getBottomBorder().getBorder().setStyle((byte) 0);

        tabFillElements.getLastRow().setBorderType((byte) 1);
        tabFillElements.getLastRow().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getLastRow().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getLastRow().getBorder().setWidth(1.0);
        tabFillElements.getLastRow().getBorder().setStyle((byte) 0);

        tabFillElements.getFirstRowStripe().setBorderType((byte) 1);
        tabFillElements.getFirstRowStripe().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getFirstRowStripe().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getFirstRowStripe().getBorder().setWidth(1.0);
        tabFillElements.getFirstRowStripe().getBorder().setStyle((byte) 0);

        // Inside borders are set through getInsideFill, not getBorder, so they get no width or
        // style. The 0.2f transform here is half the 0.4f used by the line and effect sets below.
        tabFillElements.getInsideBorders().setBorderType((byte) 1);
        tabFillElements.getInsideBorders().getInsideFill().setFillType((byte) 1);
        tabFillElements.getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);
        tabFillElements.getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // The line set and the effect set are identical: scheme 4 with a 0.4f transform. The
        // geometry, paragraph, run and group inside fills use scheme 4 with no transform.
        result.getLineElements().getInsideBorders().setBorderType((byte) 1);
        result.getLineElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getLineElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);
        result.getLineElements().getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        result.getEffectElements().getInsideBorders().setBorderType((byte) 1);
        result.getEffectElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getEffectElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);
        result.getEffectElements().getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        result.getStyleRef().setFontRefIndex((byte) 2);
        result.getStyleRef().getFontColor().setPresetColor(7);
        result.getStyleRef().setColorKind((byte) 1);
        result.getStyleRef().getColor().setSchemeColor(14);

        // Each font reference is set after its ref's color. It is placed just before the matching
        // element set, which continues on the next line.
        result.getStyleRef().setBold((byte) 1);
        result.getGeometryElements().getInsideBorders().setBorderType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getTextRef().setFontRefIndex((byte) 2);
        result.getTextRef().getFontColor().setPresetColor(7);
        result.getTextRef().setColorKind((byte) 1);
        result.getTextRef().getColor().setSchemeColor(14);

        result.getTextRef().setBold((byte) 1);
        result.getParagraphElements().getInsideBorders().setBorderType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getBodyRef().setFontRefIndex((byte) 2);
        result.getBodyRef().getFontColor().setPresetColor(7);
        result.getBodyRef().setColorKind((byte) 1);
        result.getBodyRef().getColor().setSchemeColor(14);

        result.getBodyRef().setBold((byte) 1);
        // The run first column and the group last column use width 3.0, three times the 1.0 used
        // by the fill elements. These are the only single-edge borders outside the fill elements.
        result.getRunElements().getTopBorder().setBorderType((byte) 1);
        result.getRunElements().getTopBorder().getBorder().getFillFormat().setFillType((byte) 1);
        result.getRunElements().getTopBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getRunElements().getTopBorder().getBorder().setWidth(3.0);
        result.getRunElements().getTopBorder().getBorder().setStyle((byte) 0);

        result.getRunElements().getInsideBorders().setBorderType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getOutlineRef().setFontRefIndex((byte) 2);
        result.getOutlineRef().getFontColor().setPresetColor(7);
        result.getOutlineRef().setColorKind((byte) 1);
        result.getOutlineRef().getColor().setSchemeColor(14);

        result.getOutlineRef().setBold((byte) 1);
        result.getGroupElements().getBottomBorder().setBorderType((byte) 1);
        result.getGroupElements().getBottomBorder().getBorder().getFillFormat().setFillType((byte) 1);
        result.getGroupElements().getBottomBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getGroupElements().getBottomBorder().getBorder().setWidth(3.0);
        result.getGroupElements().getBottomBorder().getBorder().setStyle((byte) 0);

        result.getGroupElements().getInsideBorders().setBorderType((byte) 1);
        result.getGroupElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGroupElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);
        // Registration happens only after every property is set, so the context never receives a
        // partly built style. The same instance is then returned to the caller.
        context.registerStyle(result);

        return result;
    }

    /**
     * This is the base of the pair. It differs from createMediumStyle2Accent1 only in the
     * inside-fill scheme color: 13 here against 4, in fill, line, effect, geometry, paragraph, run
     * and group.
     */
    private static StyleContainer createMediumStyle2(PresentationContext context)
    {
        // The identifier and name are fixed for this preset and must differ from the Accent 1
        // variant.
        StyleContainer result = new StyleContainer(context, new Guid("073A0DAA-6AF3-43AB-8588-CEC1D06C72B9"), "Medium Style 2");

        TableStyleTextStyle tabTextStyle = result.getFillRef();
        tabTextStyle.setFontRefIndex((byte) 2);
        tabTextStyle.getFontColor().setPresetColor(7);
        tabTextStyle.setColorKind((byte) 1);
        tabTextStyle.getColor().setSchemeColor(13);

        TableStyleElements tabFillElements = result.getFillElements();

        tabFillElements.getWholeTable().setBorderType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getWholeTable().getBorder().setWidth(1.0);
        tabFillElements.getWholeTable().getBorder().setStyle((byte) 0);

        tabFillElements.getHeaderRow().setBorderType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getHeaderRow().getBorder().setWidth(1.0);
        tabFillElements.getHeaderRow().getBorder().setStyle((byte) 0);

        tabFillElements.getTopBorder().setBorderType((byte) 1);
        tabFillElements.getTopBorder().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getTopBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getTopBorder().getBorder().setWidth(1.0);
        tabFillElements.getTopBorder().getBorder().setStyle((byte) 0);

        tabFillElements.getBottomBorder().setBorderType((byte) 1);
        tabFillElements.getBottomBorder().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getBottomBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getBottomBorder().getBorder().setWidth(1.0);
        tabFillElements.getBottomBorder().getBorder().setStyle((byte) 0);

        tabFillElements.getLastRow().setBorderType((byte) 1);
        tabFillElements.getLastRow().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getLastRow().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getLastRow().getBorder().setWidth(1.0);
        tabFillElements.getLastRow().getBorder().setStyle((byte) 0);

        tabFillElements.getFirstRowStripe().setBorderType((byte) 1);
        tabFillElements.getFirstRowStripe().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getFirstRowStripe().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getFirstRowStripe().getBorder().setWidth(1.0);
        tabFillElements.getFirstRowStripe().getBorder().setStyle((byte) 0);

        tabFillElements.getInsideBorders().setBorderType((byte) 1);
        tabFillElements.getInsideBorders().getInsideFill().setFillType((byte) 1);
        // Inside fill here uses scheme 13, the same scheme as the FillRef color above. The border
        // fills use 14.
        tabFillElements.getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);
        // This is a 0.2f transform on the fill set. The line and effect sets below use 0.4f, and
        // the remaining inside fills have none.
        tabFillElements.getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getLineElements().getInsideBorders().setBorderType((byte) 1);
        result.getLineElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getLineElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);
        result.getLineElements().getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        result.getEffectElements().getInsideBorders().setBorderType((byte) 1);
        result.getEffectElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getEffectElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);
        result.getEffectElements().getInsideBorders().getInsideFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        result.getStyleRef().setFontRefIndex((byte) 2);
        result.getStyleRef().getFontColor().setPresetColor(7);
        result.getStyleRef().setColorKind((byte) 1);
        result.getStyleRef().getColor().setSchemeColor(14);

        result.getStyleRef().setBold((byte) 1);
        result.getGeometryElements().getInsideBorders().setBorderType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getTextRef().setFontRefIndex((byte) 2);
        result.getTextRef().getFontColor().setPresetColor(7);
        result.getTextRef().setColorKind((byte) 1);
        result.getTextRef().getColor().setSchemeColor(14);

        result.getTextRef().setBold((byte) 1);
        result.getParagraphElements().getInsideBorders().setBorderType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getBodyRef().setFontRefIndex((byte) 2);
        result.getBodyRef().getFontColor().setPresetColor(7);
        result.getBodyRef().setColorKind((byte) 1);
        result.getBodyRef().getColor().setSchemeColor(14);

        result.getBodyRef().setBold((byte) 1);
        result.getRunElements().getTopBorder().setBorderType((byte) 1);
        result.getRunElements().getTopBorder().getBorder().getFillFormat().setFillType((byte) 1);
        result.getRunElements().getTopBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        // This border is 3.0 wide, as in the group last column below. All fill-element borders are
        // 1.0.
        result.getRunElements().getTopBorder().getBorder().setWidth(3.0);
        result.getRunElements().getTopBorder().getBorder().setStyle((byte) 0);

        result.getRunElements().getInsideBorders().setBorderType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getOutlineRef().setFontRefIndex((byte) 2);
        result.getOutlineRef().getFontColor().setPresetColor(7);
        result.getOutlineRef().setColorKind((byte) 1);
        result.getOutlineRef().getColor().setSchemeColor(14);

        result.getOutlineRef().setBold((byte) 1);
        result.getGroupElements().getBottomBorder().setBorderType((byte) 1);
        result.getGroupElements().getBottomBorder().getBorder().getFillFormat().setFillType((byte) 1);
        result.getGroupElements().getBottomBorder().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getGroupElements().getBottomBorder().getBorder().setWidth(3.0);
        result.getGroupElements().getBottomBorder().getBorder().setStyle((byte) 0);

        result.getGroupElements().getInsideBorders().setBorderType((byte) 1);
        result.getGroupElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGroupElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);
        // As in every builder here, registration comes last, after all elements are filled in.
        context.registerStyle(result);

        return result;
    }

    /**
     * This is the only builder shown that sets the font color by float channels instead of a
     * preset color. It also sets only the fill elements; line, effect, geometry, paragraph, run
     * and group sets, and the other refs, are left untouched.
     */
    private static StyleContainer createNoStyleNoGrid(PresentationContext context)
    {
        // The identifier and display name are fixed for this preset.
        StyleContainer result = new StyleContainer(context, new Guid("2D5ABB26-0587-4C30-8999-92F81FD0307C"), "No Style, No Grid");

        TableStyleTextStyle tabTextStyle = result.getFillRef();
        tabTextStyle.setFontRefIndex((byte) 2);
        // All three float channels are set to 0F and no preset color is assigned, unlike the
        // medium styles, which call setPresetColor(7).
        tabTextStyle.getFontColor().setFloatR(0F);
        tabTextStyle.getFontColor().setFloatG(0F);
        tabTextStyle.getFontColor().setFloatB(0F);

        tabTextStyle.setColorKind((byte) 1);
        // The color uses scheme 1 here, where the medium styles use 13 for the FillRef.
        tabTextStyle.getColor().setSchemeColor(1);

        TableStyleElements tabFillElements = result.getFillElements();
        // Every element keeps border type 1 but gets fill type 0. No color, width or style is set,
        // in contrast to the fill type 1 and width 1.0 of the medium styles.
        tabFillElements.getWholeTable().setBorderType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getHeaderRow().setBorderType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getTopBorder().setBorderType((byte) 1);
        tabFillElements.getTopBorder().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getBottomBorder().setBorderType((byte) 1);
        tabFillElements.getBottomBorder().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getLastRow().setBorderType((byte) 1);
        tabFillElements.getLastRow().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getFirstRowStripe().setBorderType((byte) 1);
        tabFillElements.getFirstRowStripe().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getInsideBorders().setBorderType((byte) 1);
        // Inside borders also use fill type 0 with no color or transform.
        tabFillElements.getInsideBorders().getInsideFill().setFillType((byte) 0);
        // The style is registered with fill type 0 everywhere, the same way the other builders
        // register theirs.
        context.registerStyle(result);

        return result;
    }

    // Builds the built-in "Themed Style 1 - Accent 1" table style and registers it with the context.
    private static StyleContainer createThemedStyle1Accent1(PresentationContext context) {
        
        // Each preset has its own fixed GUID and display name. The two builders differ only in
        // these and in the accent scheme color index, which is 4 here and 5 in Accent 2.
        StyleContainer style = new StyleContainer(context, new Guid("3C2FFA5D-87B4-456A-9821-1D502468CF0F"), "Themed Style 1 - Accent 1");
        style.getStyleSet().getFillReference().setKind((byte) 2);
        // Every accent-specific slot in this method uses scheme color 4. The indices 13 and 14
        // stay the same across accents, so a new accent variant must change 4 everywhere and leave
        // 13 and 14 alone.
        style.getStyleSet().getFillReference().getColor().setSchemeColor(4);
        style.getStyleSet().getFillReference().setIndex(2);
        // Entries with weight 2 are followed by a color element and a length. Entries with weight
        // 1 get a fill type instead and no color, so keep the setter group that matches the
        // weight.
        style.getStyleSet().getEffectReference().setKind((byte) 2);
        style.getStyleSet().getEffectReference().getColor().setSchemeColor(4);
        style.getStyleSet().getEffectReference().setIndex(1);
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontRefIndex((byte) 2);
        fillRef.getFontRefColor().setFloatR(0);
        fillRef.getFontRefColor().setFloatG(0);
        fillRef.getFontRefColor().setFloatB(0);
        fillRef.setFontScheme((byte) 1);
        // The index 13 is shared by both accent builders and is not the accent index.
        fillRef.getColorRef().setSchemeColor(13);
        TableStyleElements fillElements = style.getFillElements();
        fillElements.getWholeTable().setWeight((byte) 2);
        fillElements.getWholeTable().getColorElement().setSchemeColor(4);
        fillElements.getWholeTable().setLength(1);
        fillElements.getBand1H().setWeight((byte) 2);
        fillElements.getBand1H().getColorElement().setSchemeColor(4);
        fillElements.getBand1H().setLength(1);
        fillElements.getBand2H().setWeight((byte) 2);
        fillElements.getBand2H().getColorElement().setSchemeColor(4);
        fillElements.getBand2H().setLength(1);
        fillElements.getFirstCol().setWeight((byte) 2);
        fillElements.getFirstCol().getColorElement().setSchemeColor(4);
        fillElements.getFirstCol().setLength(1);
        fillElements.getLastCol().setWeight((byte) 2);
        fillElements.getLastCol().getColorElement().setSchemeColor(4);
        fillElements.getLastCol().setLength(1);
        fillElements.getLastRow().setWeight((byte) 2);
        fillElements.getLastRow().getColorElement().setSchemeColor(4);
        fillElements.getLastRow().setLength(1);
        // FirstRow entries set a byte length and a fill format rather than a weight and a color
        // element. With fill type 0 no solid color is set.
        fillElements.getFirstRow().setLength((byte) 1);
        fillElements.getFirstRow().getFillFormat().setFillType((byte) 0);
        style.getLineElements().getFirstRow().setLength((byte) 1);
        // Only first rows with fill type 1 get a solid fill color. The ones with fill type 0 are
        // left without a color.
        style.getLineElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getLineElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // The same transform key and value are applied to the effect first row below. Both first
        // rows need to change together to stay consistent.
        style.getLineElements().getFirstRow().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float) 0.4);
        style.getEffectElements().getBand2H().setWeight((byte) 2);
        style.getEffectElements().getBand2H().getColorElement().setSchemeColor(4);
        style.getEffectElements().getBand2H().setLength(1);
        style.getEffectElements().getFirstCol().setWeight((byte) 2);
        style.getEffectElements().getFirstCol().getColorElement().setSchemeColor(4);
        style.getEffectElements().getFirstCol().setLength(1);
        style.getEffectElements().getFirstRow().setLength((byte) 1);
        style.getEffectElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getEffectElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getEffectElements().getFirstRow().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float) 0.4);
        style.getStyleRef().setWeight((byte) 1);
        style.getGeometryElements().getWholeTable().setWeight((byte) 2);
        style.getGeometryElements().getWholeTable().getColorElement().setSchemeColor(4);
        // This length is 2, while the other geometry entries use 1. The StyleSet whole table
        // follows the same split.
        style.getGeometryElements().getWholeTable().setLength(2);
        style.getGeometryElements().getBand1H().setWeight((byte) 2);
        style.getGeometryElements().getBand1H().getColorElement().setSchemeColor(4);
        style.getGeometryElements().getBand1H().setLength(1);
        style.getGeometryElements().getBand2H().setWeight((byte) 2);
        style.getGeometryElements().getBand2H().getColorElement().setSchemeColor(4);
        style.getGeometryElements().getBand2H().setLength(1);
        style.getGeometryElements().getFirstCol().setWeight((byte) 2);
        style.getGeometryElements().getFirstCol().getColorElement().setSchemeColor(4);
        style.getGeometryElements().getFirstCol().setLength(1);
        style.getGeometryElements().getLastCol().setWeight((byte) 2);
        style.getGeometryElements().getLastCol().getColorElement().setSchemeColor(4);
        style.getGeometryElements().getLastCol().setLength(1);
        // Weight-1 entries reach the fill format through getFill(), not directly as the first-row
        // entries do.
        style.getGeometryElements().getLastRow().setWeight((byte) 1);
        style.getGeometryElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getTextRef().setWeight((byte) 1);
        style.getParagraphElements().getWholeTable().setWeight((byte) 2);
        style.getParagraphElements().getWholeTable().getColorElement().setSchemeColor(4);
        style.getParagraphElements().getWholeTable().setLength(1);
        style.getParagraphElements().getBand1H().setWeight((byte) 2);
        style.getParagraphElements().getBand1H().getColorElement().setSchemeColor(4);
        // For paragraph elements only Band1H has length 2.
        style.getParagraphElements().getBand1H().setLength(2);
        style.getParagraphElements().getBand2H().setWeight((byte) 2);
        style.getParagraphElements().getBand2H().getColorElement().setSchemeColor(4);
        style.getParagraphElements().getBand2H().setLength(1);
        style.getParagraphElements().getFirstCol().setWeight((byte) 2);
        style.getParagraphElements().getFirstCol().getColorElement().setSchemeColor(4);
        style.getParagraphElements().getFirstCol().setLength(1);
        style.getParagraphElements().getLastCol().setWeight((byte) 2);
        style.getParagraphElements().getLastCol().getColorElement().setSchemeColor(4);
        style.getParagraphElements().getLastCol().setLength(1);
        style.getParagraphElements().getLastRow().setWeight((byte) 1);
        style.getParagraphElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getBodyRef().setWeight((byte) 1);
        style.getRunElements().getWholeTable().setWeight((byte) 2);
        style.getRunElements().getWholeTable().getColorElement().setSchemeColor(4);
        style.getRunElements().getWholeTable().setLength(1);
        style.getRunElements().getBand1H().setWeight((byte) 2);
        style.getRunElements().getBand1H().getColorElement().setSchemeColor(4);
        style.getRunElements().getBand1H().setLength(1);
        style.getRunElements().getBand2H().setWeight((byte) 2);
        style.getRunElements().getBand2H().getColorElement().setSchemeColor(4);
        // For run elements both Band2H and FirstCol have length 2, and their LastCol and LastRow
        // use the weight-1 fill form.
        style.getRunElements().getBand2H().setLength(2);
        style.getRunElements().getFirstCol().setWeight((byte) 2);
        style.getRunElements().getFirstCol().getColorElement().setSchemeColor(4);
        style.getRunElements().getFirstCol().setLength(2);
        style.getRunElements().getLastCol().setWeight((byte) 1);
        style.getRunElements().getLastCol().getFill().getFillFormat().setFillType((byte) 0);
        style.getRunElements().getLastRow().setWeight((byte) 1);
        style.getRunElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getRunElements().getFirstRow().setLength((byte) 1);
        style.getRunElements().getFirstRow().getFillFormat().setFillType((byte) 0);
        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setFontScheme((byte) 1);
        // The outline reference uses index 14 and the fill reference uses 13. Neither follows the
        // accent.
        style.getOutlineRef().getColorRef().setSchemeColor(14);
        style.getOutlineRef().setWeight((byte) 1);
        style.getGroupElements().getWholeTable().setWeight((byte) 2);
        style.getGroupElements().getWholeTable().getColorElement().setSchemeColor(4);
        style.getGroupElements().getWholeTable().setLength(1);
        style.getGroupElements().getBand1H().setWeight((byte) 2);
        style.getGroupElements().getBand1H().getColorElement().setSchemeColor(4);
        style.getGroupElements().getBand1H().setLength(1);
        style.getGroupElements().getBand2H().setWeight((byte) 2);
        style.getGroupElements().getBand2H().getColorElement().setSchemeColor(4);
        style.getGroupElements().getBand2H().setLength(1);
        style.getGroupElements().getFirstCol().setWeight((byte) 2);
        // This group entry uses 14 rather than the accent index, unlike its sibling group entries.
        // Accent 2 keeps 14 here as well.
        style.getGroupElements().getFirstCol().getColorElement().setSchemeColor(14);
        style.getGroupElements().getFirstCol().setLength(2);
        style.getGroupElements().getLastCol().setWeight((byte) 1);
        style.getGroupElements().getLastCol().getFill().getFillFormat().setFillType((byte) 0);
        style.getGroupElements().getLastRow().setWeight((byte) 1);
        style.getGroupElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getGroupElements().getFirstRow().setLength((byte) 1);
        // This first row gets a solid accent color with no color transform, unlike the line and
        // effect first rows.
        style.getGroupElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getGroupElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Registration comes only after every element is set, so the context receives the finished
        // style.
        context.registerStyle(style);
        return style;
    }

    // Builds the built-in "Themed Style 1 - Accent 2" table style and registers it with the context.
    private static StyleContainer createThemedStyle1Accent2(PresentationContext context) {
        
        // Same layout as Accent 1, with its own GUID and name.
        StyleContainer style = new StyleContainer(context, new Guid("284E427A-3D55-4303-BF80-6455036E1DE7"), "Themed Style 1 - Accent 2");
        style.getStyleSet().getFillReference().setKind((byte) 2);
        // Index 5 takes the place of 4 at every slot where Accent 1 uses the accent index.
        style.getStyleSet().getFillReference().getColor().setSchemeColor(5);
        style.getStyleSet().getFillReference().setIndex(2);
        style.getStyleSet().getEffectReference().setKind((byte) 2);
        style.getStyleSet().getEffectReference().getColor().setSchemeColor(5);
        style.getStyleSet().getEffectReference().setIndex(1);
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontRefIndex((byte) 2);
        fillRef.getFontRefColor().setFloatR(0);
        fillRef.getFontRefColor().setFloatG(0);
        fillRef.getFontRefColor().setFloatB(0);
        fillRef.setFontScheme((byte) 1);
        fillRef.getColorRef().setSchemeColor(13);
        TableStyleElements fillElements = style.getFillElements();
        fillElements.getWholeTable().setWeight((byte) 2);
        fillElements.getWholeTable().getColorElement().setSchemeColor(5);
        fillElements.getWholeTable().setLength(1);
        fillElements.getBand1H().setWeight((byte) 2);
        fillElements.getBand1H().getColorElement().setSchemeColor(5);
        fillElements.getBand1H().setLength(1);
        fillElements.getBand2H().setWeight((byte) 2);
        fillElements.getBand2H().getColorElement().setSchemeColor(5);
        fillElements.getBand2H().setLength(1);
        fillElements.getFirstCol().setWeight((byte) 2);
        fillElements.getFirstCol().getColorElement().setSchemeColor(5);
        fillElements.getFirstCol().setLength(1);
        fillElements.getLastCol().setWeight((byte) 2);
        fillElements.getLastCol().getColorElement().setSchemeColor(5);
        fillElements.getLastCol().setLength(1);
        fillElements.getLastRow().setWeight((byte) 2);
        fillElements.getLastRow().getColorElement().setSchemeColor(5);
        fillElements.getLastRow().setLength(1);
        fillElements.getFirstRow().setLength((byte) 1);
        fillElements.getFirstRow().getFillFormat().setFillType((byte) 0);
        style.getLineElements().getFirstRow().setLength((byte) 1);
        style.getLineElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getLineElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // This mirrors the Accent 1 line first row, with the same transform key and value.
        style.getLineElements().getFirstRow().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float) 0.4);
        style.getEffectElements().getBand2H().setWeight((byte) 2);
        style.getEffectElements().getBand2H().getColorElement().setSchemeColor(5);
        style.getEffectElements().getBand2H().setLength(1);
        style.getEffectElements().getFirstCol().setWeight((byte) 2);
        style.getEffectElements().getFirstCol().getColorElement().setSchemeColor(5);
        style.getEffectElements().getFirstCol().setLength(1);
        style.getEffectElements().getFirstRow().setLength((byte) 1);
        style.getEffectElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getEffectElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getEffectElements().getFirstRow().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float) 0.4);
        style.getStyleRef().setWeight((byte) 1);
        style.getGeometryElements().getWholeTable().setWeight((byte) 2);
        style.getGeometryElements().getWholeTable().getColorElement().setSchemeColor(5);
        style.getGeometryElements().getWholeTable().setLength(2);
        style.getGeometryElements().getBand1H().setWeight((byte) 2);
        style.getGeometryElements().getBand1H().getColorElement().setSchemeColor(5);
        style.getGeometryElements().getBand1H().setLength(1);
        style.getGeometryElements().getBand2H().setWeight((byte) 2);
        style.getGeometryElements().getBand2H().getColorElement().setSchemeColor(5);
        style.getGeometryElements().getBand2H().setLength(1);
        style.getGeometryElements().getFirstCol().setWeight((byte) 2);
        style.getGeometryElements().getFirstCol().getColorElement().setSchemeColor(5);
        style.getGeometryElements().getFirstCol().setLength(1);
        style.getGeometryElements().getLastCol().setWeight((byte) 2);
        style.getGeometryElements().getLastCol().getColorElement().setSchemeColor(5);
        style.getGeometryElements().getLastCol().setLength(1);
        style.getGeometryElements().getLastRow().setWeight((byte) 1);
        style.getGeometryElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getTextRef().setWeight((byte) 1);
        style.getParagraphElements().getWholeTable().setWeight((byte) 2);
        style.getParagraphElements().getWholeTable().getColorElement().setSchemeColor(5);
        style.getParagraphElements().getWholeTable().setLength(1);
        style.getParagraphElements().getBand1H().setWeight((byte) 2);
        style.getParagraphElements().getBand1H().getColorElement().setSchemeColor(5);
        style.getParagraphElements().getBand1H().setLength(2);
        style.getParagraphElements().getBand2H().setWeight((byte) 2);
        style.getParagraphElements().getBand2H().getColorElement().setSchemeColor(5);
        style.getParagraphElements().getBand2H().setLength(1);
        style.getParagraphElements().getFirstCol().setWeight((byte) 2);
        style.getParagraphElements().getFirstCol().getColorElement().setSchemeColor(5);
        style.getParagraphElements().getFirstCol().setLength(1);
        style.getParagraphElements().getLastCol().setWeight((byte) 2);
        style.getParagraphElements().getLastCol().getColorElement().setSchemeColor(5);
        style.getParagraphElements().getLastCol().setLength(1);
        style.getParagraphElements().getLastRow().setWeight((byte) 1);
        style.getParagraphElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getBodyRef().setWeight((byte) 1);
        style.getRunElements().getWholeTable().setWeight((byte) 2);
        style.getRunElements().getWholeTable().getColorElement().setSchemeColor(5);
        style.getRunElements().getWholeTable().setLength(1);
        style.getRunElements().getBand1H().setWeight((byte) 2);
        style.getRunElements().getBand1H().getColorElement().setSchemeColor(5);
        style.getRunElements().getBand1H().setLength(1);
        style.getRunElements().getBand2H().setWeight((byte) 2);
        style.getRunElements().getBand2H().getColorElement().setSchemeColor(5);
        style.getRunElements().getBand2H().setLength(2);
        style.getRunElements().getFirstCol().setWeight((byte) 2);
        style.getRunElements().getFirstCol().getColorElement().setSchemeColor(5);
        style.getRunElements().getFirstCol().setLength(2);
        style.getRunElements().getLastCol().setWeight((byte) 1);
        style.getRunElements().getLastCol().getFill().getFillFormat().setFillType((byte) 0);
        style.getRunElements().getLastRow().setWeight((byte) 1);
        style.getRunElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getRunElements().getFirstRow().setLength((byte) 1);
        style.getRunElements().getFirstRow().getFillFormat().setFillType((byte) 0);
        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setFontScheme((byte) 1);
        // Index 14 is shared with Accent 1 and does not follow the accent.
        style.getOutlineRef().getColorRef().setSchemeColor(14);
        style.getOutlineRef().setWeight((byte) 1);
        style.getGroupElements().getWholeTable().setWeight((byte) 2);
        style.getGroupElements().getWholeTable().getColorElement().setSchemeColor(5);
        style.getGroupElements().getWholeTable().setLength(1);
        style.getGroupElements().getBand1H().setWeight((byte) 2);
        style.getGroupElements().getBand1H().getColorElement().setSchemeColor(5);
        style.getGroupElements().getBand1H().setLength(1);
        style.getGroupElements().getBand2H().setWeight((byte) 2);
        style.getGroupElements().getBand2H().getColorElement().setSchemeColor(5);
        style.getGroupElements().getBand2H().setLength(1);
        style.getGroupElements().getFirstCol().setWeight((byte) 2);
        // This slot keeps 14 rather than 5, matching Accent 1.
        style.getGroupElements().getFirstCol().getColorElement().setSchemeColor(14);
        style.getGroupElements().getFirstCol().setLength(2);
        style.getGroupElements().getLastCol().setWeight((byte) 1);
        style.getGroupElements().getLastCol().getFill().getFillFormat().setFillType((byte) 0);
        style.getGroupElements().getLastRow().setWeight((byte) 1);
        style.getGroupElements().getLastRow().getFill().getFillFormat().setFillType((byte) 0);
        style.getGroupElements().getFirstRow().setLength((byte) 1);
        style.getGroupElements().getFirstRow().getFillFormat().setFillType((byte) 1);
        style.getGroupElements().getFirstRow().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Registration comes last here too, after every element has been set.
        context.registerStyle(style);
        return style;
    }

	/**
	 * Every call creates a new style and adds it to the context. Calling it twice for one context
	 * therefore registers two styles with the same GUID and name. The context is dereferenced for
	 * addStyle, so a null context ends in an exception.
	 */
	private static StyleContainer createThemedStyle1Accent3(final PresentationContext context)
	{
		// The GUID and the name are fixed literals, so every style built here carries the same
		// identity.
		final StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("69C7853C-536D-4A76-A0AE-DD22124D55A5"), "Themed Style 1 - Accent 3");

		style.getStyleSet().getFillReference().setKind((byte)2);
		style.getStyleSet().getFillReference().getColor().setSchemeColor(6);
		style.getStyleSet().getFillReference().setIndex(2L);
		style.getStyleSet().getEffectReference().setKind((byte)2);
		style.getStyleSet().getEffectReference().getColor().setSchemeColor(6);
		style.getStyleSet().getEffectReference().setIndex(1L);
		// Mode 2 goes with the float RGB components and mode 1 with a scheme index. The outline
		// reference below uses the same pairing. Here the primary color is 0,0,0 and the secondary
		// color is scheme index 13, which stays the same in both accent variants.
		final TableStyleTextStyle fillRef = style.getFillRef();
		fillRef.setPrimaryColorMode((byte)2);
		fillRef.getPrimaryColor().setFloatR(0F);
		fillRef.getPrimaryColor().setFloatG(0F);
		fillRef.getPrimaryColor().setFloatB(0F);
		fillRef.setSecondaryColorMode((byte)1);
		fillRef.getSecondaryColor().setSchemeColor(13);
		// All six fill-element borders use the accent color at thickness 1. The fill-element cell
		// fill gets fill type 0, unlike the line, band and group cell fills, which get fill type 1
		// with a solid accent color.
		final TableStyleElements fillElements = style.getFillElements();
		fillElements.getLeftBorder().setStyleType((byte)2);
		fillElements.getLeftBorder().getColor().setSchemeColor(6);
		fillElements.getLeftBorder().setThickness(1L);
		fillElements.getRightBorder().setStyleType((byte)2);
		fillElements.getRightBorder().getColor().setSchemeColor(6);
		fillElements.getRightBorder().setThickness(1L);
		fillElements.getTopBorder().setStyleType((byte)2);
		fillElements.getTopBorder().getColor().setSchemeColor(6);
		fillElements.getTopBorder().setThickness(1L);
		fillElements.getBottomBorder().setStyleType((byte)2);
		fillElements.getBottomBorder().getColor().setSchemeColor(6);
		fillElements.getBottomBorder().setThickness(1L);
		fillElements.getInsideHorizontalBorder().setStyleType((byte)2);
		fillElements.getInsideHorizontalBorder().getColor().setSchemeColor(6);
		fillElements.getInsideHorizontalBorder().setThickness(1L);
		fillElements.getInsideVerticalBorder().setStyleType((byte)2);
		fillElements.getInsideVerticalBorder().getColor().setSchemeColor(6);
		fillElements.getInsideVerticalBorder().setThickness(1L);
		fillElements.getCellFill().setMode((byte)1);
		fillElements.getCellFill().getFillFormat().setFillType((byte)0);
		// The line and band cell fills use the same accent color with the same transform entry (5,
		// 0.4). The group cell fill at the end uses the accent color with no transform, so these
		// two must be edited together to keep them matching.
		style.getLineElements().getCellFill().setMode((byte)1);
		style.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		// Band elements set only the top and bottom borders and the cell fill. Their left, right
		// and inside borders are never touched here.
		style.getBandElements().getTopBorder().setStyleType((byte)2);
		style.getBandElements().getTopBorder().getColor().setSchemeColor(6);
		style.getBandElements().getTopBorder().setThickness(1L);
		style.getBandElements().getBottomBorder().setStyleType((byte)2);
		style.getBandElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getBandElements().getBottomBorder().setThickness(1L);
		style.getBandElements().getCellFill().setMode((byte)1);
		style.getBandElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		// In the geometry elements only the left edge is thickness 2. The inside vertical border
		// is switched to style type 1 with fill type 0 instead of being given a color. Paragraph,
		// run and group elements repeat this shape, with a different edge thickened in each.
		style.getStyleRef().setStyleType((byte)1);
		style.getGeometryElements().getLeftBorder().setStyleType((byte)2);
		style.getGeometryElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getLeftBorder().setThickness(2L);
		style.getGeometryElements().getRightBorder().setStyleType((byte)2);
		style.getGeometryElements().getRightBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getRightBorder().setThickness(1L);
		style.getGeometryElements().getTopBorder().setStyleType((byte)2);
		style.getGeometryElements().getTopBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getTopBorder().setThickness(1L);
		style.getGeometryElements().getBottomBorder().setStyleType((byte)2);
		style.getGeometryElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getBottomBorder().setThickness(1L);
		style.getGeometryElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getGeometryElements().getInsideHorizontalBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getInsideHorizontalBorder().setThickness(1L);
		style.getGeometryElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGeometryElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getTextRef().setStyleType((byte)1);
		// In the paragraph elements the right edge is thickness 2 and the rest are 1. The inside
		// vertical border again takes style type 1 with fill type 0.
		style.getParagraphElements().getLeftBorder().setStyleType((byte)2);
		style.getParagraphElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getLeftBorder().setThickness(1L);
		style.getParagraphElements().getRightBorder().setStyleType((byte)2);
		style.getParagraphElements().getRightBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getRightBorder().setThickness(2L);
		style.getParagraphElements().getTopBorder().setStyleType((byte)2);
		style.getParagraphElements().getTopBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getTopBorder().setThickness(1L);
		style.getParagraphElements().getBottomBorder().setStyleType((byte)2);
		style.getParagraphElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getBottomBorder().setThickness(1L);
		style.getParagraphElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getParagraphElements().getInsideHorizontalBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getInsideHorizontalBorder().setThickness(1L);
		style.getParagraphElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getParagraphElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getBodyRef().setStyleType((byte)1);
		// In the run elements the top and bottom edges are thickness 2. Both inside borders take
		// style type 1 with fill type 0, and the cell fill has fill type 0.
		style.getRunElements().getLeftBorder().setStyleType((byte)2);
		style.getRunElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getRunElements().getLeftBorder().setThickness(1L);
		style.getRunElements().getRightBorder().setStyleType((byte)2);
		style.getRunElements().getRightBorder().getColor().setSchemeColor(6);
		style.getRunElements().getRightBorder().setThickness(1L);
		style.getRunElements().getTopBorder().setStyleType((byte)2);
		style.getRunElements().getTopBorder().getColor().setSchemeColor(6);
		style.getRunElements().getTopBorder().setThickness(2L);
		style.getRunElements().getBottomBorder().setStyleType((byte)2);
		style.getRunElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getRunElements().getBottomBorder().setThickness(2L);
		style.getRunElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getCellFill().setMode((byte)1);
		style.getRunElements().getCellFill().getFillFormat().setFillType((byte)0);
		// The outline reference repeats the fill reference's color pairing but takes scheme index
		// 14 for the secondary color. It also sets its own style type to 1.
		style.getOutlineRef().setPrimaryColorMode((byte)2);
		style.getOutlineRef().getPrimaryColor().setFloatR(0F);
		style.getOutlineRef().getPrimaryColor().setFloatG(0F);
		style.getOutlineRef().getPrimaryColor().setFloatB(0F);
		style.getOutlineRef().setSecondaryColorMode((byte)1);
		style.getOutlineRef().getSecondaryColor().setSchemeColor(14);
		style.getOutlineRef().setStyleType((byte)1);
		// The group bottom border uses scheme index 14 at thickness 2 rather than the accent
		// color. It does not follow the accent index, so it must stay unchanged when the accent
		// index is changed.
		style.getGroupElements().getLeftBorder().setStyleType((byte)2);
		style.getGroupElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getLeftBorder().setThickness(1L);
		style.getGroupElements().getRightBorder().setStyleType((byte)2);
		style.getGroupElements().getRightBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getRightBorder().setThickness(1L);
		style.getGroupElements().getTopBorder().setStyleType((byte)2);
		style.getGroupElements().getTopBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getTopBorder().setThickness(1L);
		style.getGroupElements().getBottomBorder().setStyleType((byte)2);
		style.getGroupElements().getBottomBorder().getColor().setSchemeColor(14);
		style.getGroupElements().getBottomBorder().setThickness(2L);
		style.getGroupElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getCellFill().setMode((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		// Registration happens only after every section is set, so the style is complete when the
		// context first receives it.
		context.registerStyle(style);
		return style;
	}

	/**
	 * This is the Accent 4 twin of the builder above. It uses scheme index 7 wherever that builder
	 * uses 6, plus its own GUID and name. Indices 13 and 14 and all thicknesses are identical.
	 */
	private static StyleContainer createThemedStyle1Accent4(final PresentationContext context)
	{
		// The GUID and name are fixed literals distinct from the Accent 3 style, so both can be
		// registered in one context.
		final StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("775DCB02-9BB8-47FD-8907-85C794F793BA"), "Themed Style 1 - Accent 4");

		style.getStyleSet().getFillReference().setKind((byte)2);
		style.getStyleSet().getFillReference().getColor().setSchemeColor(7);
		style.getStyleSet().getFillReference().setIndex(2L);
		style.getStyleSet().getEffectReference().setKind((byte)2);
		style.getStyleSet().getEffectReference().getColor().setSchemeColor(7);
		style.getStyleSet().getEffectReference().setIndex(1L);
		final TableStyleTextStyle fillRef = style.getFillRef();
		fillRef.setPrimaryColorMode((byte)2);
		fillRef.getPrimaryColor().setFloatR(0F);
		fillRef.getPrimaryColor().setFloatG(0F);
		fillRef.getPrimaryColor().setFloatB(0F);
		fillRef.setSecondaryColorMode((byte)1);
		fillRef.getSecondaryColor().setSchemeColor(13);
		final TableStyleElements fillElements = style.getFillElements();
		fillElements.getLeftBorder().setStyleType((byte)2);
		fillElements.getLeftBorder().getColor().setSchemeColor(7);
		fillElements.getLeftBorder().setThickness(1L);
		fillElements.getRightBorder().setStyleType((byte)2);
		fillElements.getRightBorder().getColor().setSchemeColor(7);
		fillElements.getRightBorder().setThickness(1L);
		fillElements.getTopBorder().setStyleType((byte)2);
		fillElements.getTopBorder().getColor().setSchemeColor(7);
		fillElements.getTopBorder().setThickness(1L);
		fillElements.getBottomBorder().setStyleType((byte)2);
		fillElements.getBottomBorder().getColor().setSchemeColor(7);
		fillElements.getBottomBorder().setThickness(1L);
		fillElements.getInsideHorizontalBorder().setStyleType((byte)2);
		fillElements.getInsideHorizontalBorder().getColor().setSchemeColor(7);
		fillElements.getInsideHorizontalBorder().setThickness(1L);
		fillElements.getInsideVerticalBorder().setStyleType((byte)2);
		fillElements.getInsideVerticalBorder().getColor().setSchemeColor(7);
		fillElements.getInsideVerticalBorder().setThickness(1L);
		fillElements.getCellFill().setMode((byte)1);
		fillElements.getCellFill().getFillFormat().setFillType((byte)0);
		// The line and band cell fills share the transform entry (5, 0.4) here as well. The group
		// cell fill at the end has none.
		style.getLineElements().getCellFill().setMode((byte)1);
		style.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		style.getBandElements().getTopBorder().setStyleType((byte)2);
		style.getBandElements().getTopBorder().getColor().setSchemeColor(7);
		style.getBandElements().getTopBorder().setThickness(1L);
		style.getBandElements().getBottomBorder().setStyleType((byte)2);
		style.getBandElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getBandElements().getBottomBorder().setThickness(1L);
		style.getBandElements().getCellFill().setMode((byte)1);
		style.getBandElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		style.getStyleRef().setStyleType((byte)1);
		style.getGeometryElements().getLeftBorder().setStyleType((byte)2);
		style.getGeometryElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getLeftBorder().setThickness(2L);
		style.getGeometryElements().getRightBorder().setStyleType((byte)2);
		style.getGeometryElements().getRightBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getRightBorder().setThickness(1L);
		style.getGeometryElements().getTopBorder().setStyleType((byte)2);
		style.getGeometryElements().getTopBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getTopBorder().setThickness(1L);
		style.getGeometryElements().getBottomBorder().setStyleType((byte)2);
		style.getGeometryElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getBottomBorder().setThickness(1L);
		style.getGeometryElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getGeometryElements().getInsideHorizontalBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getInsideHorizontalBorder().setThickness(1L);
		style.getGeometryElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGeometryElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getTextRef().setStyleType((byte)1);
		style.getParagraphElements().getLeftBorder().setStyleType((byte)2);
		style.getParagraphElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getLeftBorder().setThickness(1L);
		style.getParagraphElements().getRightBorder().setStyleType((byte)2);
		style.getParagraphElements().getRightBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getRightBorder().setThickness(2L);
		style.getParagraphElements().getTopBorder().setStyleType((byte)2);
		style.getParagraphElements().getTopBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getTopBorder().setThickness(1L);
		style.getParagraphElements().getBottomBorder().setStyleType((byte)2);
		style.getParagraphElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getBottomBorder().setThickness(1L);
		style.getParagraphElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getParagraphElements().getInsideHorizontalBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getInsideHorizontalBorder().setThickness(1L);
		style.getParagraphElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getParagraphElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getBodyRef().setStyleType((byte)1);
		style.getRunElements().getLeftBorder().setStyleType((byte)2);
		style.getRunElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getRunElements().getLeftBorder().setThickness(1L);
		style.getRunElements().getRightBorder().setStyleType((byte)2);
		style.getRunElements().getRightBorder().getColor().setSchemeColor(7);
		style.getRunElements().getRightBorder().setThickness(1L);
		style.getRunElements().getTopBorder().setStyleType((byte)2);
		style.getRunElements().getTopBorder().getColor().setSchemeColor(7);
		style.getRunElements().getTopBorder().setThickness(2L);
		style.getRunElements().getBottomBorder().setStyleType((byte)2);
		style.getRunElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getRunElements().getBottomBorder().setThickness(2L);
		style.getRunElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getCellFill().setMode((byte)1);
		style.getRunElements().getCellFill().getFillFormat().setFillType((byte)0);
		// The outline reference matches the Accent 3 builder exactly, because none of its values
		// depend on the accent index.
		style.getOutlineRef().setPrimaryColorMode((byte)2);
		style.getOutlineRef().getPrimaryColor().setFloatR(0F);
		style.getOutlineRef().getPrimaryColor().setFloatG(0F);
		style.getOutlineRef().getPrimaryColor().setFloatB(0F);
		style.getOutlineRef().setSecondaryColorMode((byte)1);
		style.getOutlineRef().getSecondaryColor().setSchemeColor(14);
		style.getOutlineRef().setStyleType((byte)1);
		style.getGroupElements().getLeftBorder().setStyleType((byte)2);
		style.getGroupElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getLeftBorder().setThickness(1L);
		style.getGroupElements().getRightBorder().setStyleType((byte)2);
		style.getGroupElements().getRightBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getRightBorder().setThickness(1L);
		style.getGroupElements().getTopBorder().setStyleType((byte)2);
		style.getGroupElements().getTopBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getTopBorder().setThickness(1L);
		style.getGroupElements().getBottomBorder().setStyleType((byte)2);
		// The bottom border stays at scheme index 14 with thickness 2, as in the Accent 3 builder.
		// It is the only group border not using index 7.
		style.getGroupElements().getBottomBorder().getColor().setSchemeColor(14);
		style.getGroupElements().getBottomBorder().setThickness(2L);
		style.getGroupElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getCellFill().setMode((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The style is added to the context only after it is fully configured, and the same
		// instance is returned.
		context.registerStyle(style);
		return style;
	}

    // Builds the "Themed Style 1 - Accent 5" table style and registers it with the context.
    private static StyleContainer CreateThemedStyle1Accent5(PresentationContext presentationContext)
    {
        // The GUID and display name together identify this preset. The Accent 6 builder is
        // line-for-line the same apart from its own GUID, its name and scheme color 9 in place of
        // 8, so change both builders together.
        StyleContainer style = new StyleContainer(presentationContext, new com.aspose.slides.ms.System.Guid("35758FB7-9AC5-4552-8A53-C91805E547FA"), "Themed Style 1 - Accent 5");

        // Fill kind 2 is always paired with a reference color and a reference index, here scheme
        // color 8 and index 2. Setting the kind alone leaves that pair unset.
        style.getStyleSet().getFillReference().setKind((byte)2);
        style.getStyleSet().getFillReference().getColor().setSchemeColor(8);
        style.getStyleSet().getFillReference().setIndex(2L);

        // Same kind-2 pattern as the properties above, but with index 1. The two style-set entries
        // differ only in that index.
        style.getStyleSet().getEffectReference().setKind((byte)2);
        style.getStyleSet().getEffectReference().getColor().setSchemeColor(8);
        style.getStyleSet().getEffectReference().setIndex(1L);

        // The fill text style gets a font reference and a text color but no bold flag. Bold is set
        // only on the style, text, body and outline references below.
        TableStyleTextStyle fillTextStyle = style.getFillRef();
        fillTextStyle.setFontReference((byte)2);
        // The font reference color is given as float RGB components, all 0.0F, not as a scheme
        // color. The outline reference repeats the same three values.
        fillTextStyle.getFontReferenceColor().setFloatR(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatG(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatB(0.0F);
        fillTextStyle.setTextColorType((byte)1);
        // Scheme color 13 is used only here. The outline reference uses 14 instead, so the two
        // text styles are not interchangeable.
        fillTextStyle.getTextColor().setSchemeColor(13);

        // All six borders of the fill elements use kind 2 with scheme color 8 and index 1. The
        // cell fill then uses kind 1 with fill type 0, which sets no color.
        TableStyleElements fillElements = style.getFillElements();
        fillElements.getLeftBorder().setKind((byte)2);
        fillElements.getLeftBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getLeftBorder().setReferenceIndex(1L);

        fillElements.getRightBorder().setKind((byte)2);
        fillElements.getRightBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getRightBorder().setReferenceIndex(1L);

        fillElements.getTopBorder().setKind((byte)2);
        fillElements.getTopBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getTopBorder().setReferenceIndex(1L);

        fillElements.getBottomBorder().setKind((byte)2);
        fillElements.getBottomBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getBottomBorder().setReferenceIndex(1L);

        fillElements.getInsideHorizontalBorder().setKind((byte)2);
        fillElements.getInsideHorizontalBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getInsideHorizontalBorder().setReferenceIndex(1L);

        fillElements.getInsideVerticalBorder().setKind((byte)2);
        fillElements.getInsideVerticalBorder().getReferenceColor().setSchemeColor(8);
        fillElements.getInsideVerticalBorder().setReferenceIndex(1L);

        // Fill type 0 is never followed by a solid fill color in these builders. Only fill type 1
        // is paired with one.
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFill().setFillType((byte)0);

        // The line and effect elements both get a solid cell fill in scheme color 8 with the same
        // transform. The group elements get the same color without it.
        style.getLineElements().getCellFill().setFillKind((byte)1);
        style.getLineElements().getCellFill().getFill().setFillType((byte)1);
        style.getLineElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(8);
        // Transform entry 5 with value 0.4F. It is applied identically in the line and effect cell
        // fills and in both Accent builders.
        style.getLineElements().getCellFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.4F);

        // The effect elements set only the top and bottom borders plus the cell fill. The other
        // four borders are left as the container provides them.
        style.getEffectElements().getTopBorder().setKind((byte)2);
        style.getEffectElements().getTopBorder().getReferenceColor().setSchemeColor(8);
        style.getEffectElements().getTopBorder().setReferenceIndex(1L);

        style.getEffectElements().getBottomBorder().setKind((byte)2);
        style.getEffectElements().getBottomBorder().getReferenceColor().setSchemeColor(8);
        style.getEffectElements().getBottomBorder().setReferenceIndex(1L);

        style.getEffectElements().getCellFill().setFillKind((byte)1);
        style.getEffectElements().getCellFill().getFill().setFillType((byte)1);
        style.getEffectElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(8);
        style.getEffectElements().getCellFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.4F);

        // Bold flag for the style reference. It sits between the effect and geometry blocks,
        // matching the layout of the Accent 6 builder.
        style.getStyleRef().setBold((byte)1);

        // In the geometry elements only the left border uses index 2. The other kind-2 borders use
        // 1, so keep this difference when copying the block.
        style.getGeometryElements().getLeftBorder().setKind((byte)2);
        style.getGeometryElements().getLeftBorder().getReferenceColor().setSchemeColor(8);
        style.getGeometryElements().getLeftBorder().setReferenceIndex(2L);

        style.getGeometryElements().getRightBorder().setKind((byte)2);
        style.getGeometryElements().getRightBorder().getReferenceColor().setSchemeColor(8);
        style.getGeometryElements().getRightBorder().setReferenceIndex(1L);

        style.getGeometryElements().getTopBorder().setKind((byte)2);
        style.getGeometryElements().getTopBorder().getReferenceColor().setSchemeColor(8);
        style.getGeometryElements().getTopBorder().setReferenceIndex(1L);

        style.getGeometryElements().getBottomBorder().setKind((byte)2);
        style.getGeometryElements().getBottomBorder().getReferenceColor().setSchemeColor(8);
        style.getGeometryElements().getBottomBorder().setReferenceIndex(1L);

        style.getGeometryElements().getInsideHorizontalBorder().setKind((byte)2);
        style.getGeometryElements().getInsideHorizontalBorder().getReferenceColor().setSchemeColor(8);
        style.getGeometryElements().getInsideHorizontalBorder().setReferenceIndex(1L);

        // Inside-vertical switches to kind 1, which configures an explicit line rather than a
        // reference. Its fill type 0 sets no color.
        style.getGeometryElements().getInsideVerticalBorder().setKind((byte)1);
        style.getGeometryElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        // Bold flag for the text reference, which precedes the paragraph elements.
        style.getTextRef().setBold((byte)1);

        style.getParagraphElements().getLeftBorder().setKind((byte)2);
        style.getParagraphElements().getLeftBorder().getReferenceColor().setSchemeColor(8);
        style.getParagraphElements().getLeftBorder().setReferenceIndex(1L);

        style.getParagraphElements().getRightBorder().setKind((byte)2);
        style.getParagraphElements().getRightBorder().getReferenceColor().setSchemeColor(8);
        // In the paragraph elements the right border alone takes index 2. This mirrors the
        // geometry elements, where the left border does.
        style.getParagraphElements().getRightBorder().setReferenceIndex(2L);

        style.getParagraphElements().getTopBorder().setKind((byte)2);
        style.getParagraphElements().getTopBorder().getReferenceColor().setSchemeColor(8);
        style.getParagraphElements().getTopBorder().setReferenceIndex(1L);

        style.getParagraphElements().getBottomBorder().setKind((byte)2);
        style.getParagraphElements().getBottomBorder().getReferenceColor().setSchemeColor(8);
        style.getParagraphElements().getBottomBorder().setReferenceIndex(1L);

        style.getParagraphElements().getInsideHorizontalBorder().setKind((byte)2);
        style.getParagraphElements().getInsideHorizontalBorder().getReferenceColor().setSchemeColor(8);
        style.getParagraphElements().getInsideHorizontalBorder().setReferenceIndex(1L);

        style.getParagraphElements().getInsideVerticalBorder().setKind((byte)1);
        style.getParagraphElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        // Bold flag for the body reference, which precedes the run elements.
        style.getBodyRef().setBold((byte)1);

        style.getRunElements().getLeftBorder().setKind((byte)2);
        style.getRunElements().getLeftBorder().getReferenceColor().setSchemeColor(8);
        style.getRunElements().getLeftBorder().setReferenceIndex(1L);

        style.getRunElements().getRightBorder().setKind((byte)2);
        style.getRunElements().getRightBorder().getReferenceColor().setSchemeColor(8);
        style.getRunElements().getRightBorder().setReferenceIndex(1L);

        style.getRunElements().getTopBorder().setKind((byte)2);
        style.getRunElements().getTopBorder().getReferenceColor().setSchemeColor(8);
        // Run elements use index 2 on both top and bottom and index 1 on left and right. Both
        // inside borders are kind 1 with fill type 0.
        style.getRunElements().getTopBorder().setReferenceIndex(2L);

        style.getRunElements().getBottomBorder().setKind((byte)2);
        style.getRunElements().getBottomBorder().getReferenceColor().setSchemeColor(8);
        style.getRunElements().getBottomBorder().setReferenceIndex(2L);

        style.getRunElements().getInsideHorizontalBorder().setKind((byte)1);
        style.getRunElements().getInsideHorizontalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getRunElements().getInsideVerticalBorder().setKind((byte)1);
        style.getRunElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        // The run elements' cell fill uses fill type 0 and sets no color, unlike the line, effect
        // and group cell fills.
        style.getRunElements().getCellFill().setFillKind((byte)1);
        style.getRunElements().getCellFill().getFill().setFillType((byte)0);

        // The outline reference repeats the fill text style's font reference, but with text color
        // scheme 14 and bold set.
        style.getOutlineRef().setFontReference((byte)2);
        style.getOutlineRef().getFontReferenceColor().setFloatR(0.0F);
        style.getOutlineRef().getFontReferenceColor().setFloatG(0.0F);
        style.getOutlineRef().getFontReferenceColor().setFloatB(0.0F);
        style.getOutlineRef().setTextColorType((byte)1);
        style.getOutlineRef().getTextColor().setSchemeColor(14);
        style.getOutlineRef().setBold((byte)1);

        style.getGroupElements().getLeftBorder().setKind((byte)2);
        style.getGroupElements().getLeftBorder().getReferenceColor().setSchemeColor(8);
        style.getGroupElements().getLeftBorder().setReferenceIndex(1L);

        style.getGroupElements().getRightBorder().setKind((byte)2);
        style.getGroupElements().getRightBorder().getReferenceColor().setSchemeColor(8);
        style.getGroupElements().getRightBorder().setReferenceIndex(1L);

        style.getGroupElements().getTopBorder().setKind((byte)2);
        style.getGroupElements().getTopBorder().getReferenceColor().setSchemeColor(8);
        style.getGroupElements().getTopBorder().setReferenceIndex(1L);

        style.getGroupElements().getBottomBorder().setKind((byte)2);
        // The group bottom border is the only border here with scheme color 14 and index 2. Every
        // other group border uses scheme color 8 and index 1.
        style.getGroupElements().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getGroupElements().getBottomBorder().setReferenceIndex(2L);

        style.getGroupElements().getInsideHorizontalBorder().setKind((byte)1);
        style.getGroupElements().getInsideHorizontalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getGroupElements().getInsideVerticalBorder().setKind((byte)1);
        style.getGroupElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        // The group cell fill is solid scheme color 8 with no color transform, unlike the line and
        // effect cell fills.
        style.getGroupElements().getCellFill().setFillKind((byte)1);
        style.getGroupElements().getCellFill().getFill().setFillType((byte)1);
        style.getGroupElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(8);

        // Registration is the last step, so the context receives the style only after every
        // element above is set.
        presentationContext.registerStyle(style);
        return style;
    }

    // Builds the "Themed Style 1 - Accent 6" table style and registers it with the context.
    private static StyleContainer CreateThemedStyle1Accent6(PresentationContext presentationContext)
    {
        // Counterpart of the Accent 5 builder. Every scheme color 8 there is 9 here; scheme colors
        // 13 and 14, the indices and the 0.4F transforms are unchanged.
        StyleContainer style = new StyleContainer(presentationContext, new com.aspose.slides.ms.System.Guid("08FB837D-C827-4EFA-A057-4D05807E0F7C"), "Themed Style 1 - Accent 6");

        style.getStyleSet().getFillReference().setKind((byte)2);
        style.getStyleSet().getFillReference().getColor().setSchemeColor(9);
        style.getStyleSet().getFillReference().setIndex(2L);

        style.getStyleSet().getEffectReference().setKind((byte)2);
        style.getStyleSet().getEffectReference().getColor().setSchemeColor(9);
        style.getStyleSet().getEffectReference().setIndex(1L);

        TableStyleTextStyle fillTextStyle = style.getFillRef();
        fillTextStyle.setFontReference((byte)2);
        fillTextStyle.getFontReferenceColor().setFloatR(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatG(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatB(0.0F);
        fillTextStyle.setTextColorType((byte)1);
        fillTextStyle.getTextColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getFillElements();

        fillElements.getLeftBorder().setKind((byte)2);
        fillElements.getLeftBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getLeftBorder().setReferenceIndex(1L);

        fillElements.getRightBorder().setKind((byte)2);
        fillElements.getRightBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getRightBorder().setReferenceIndex(1L);

        fillElements.getTopBorder().setKind((byte)2);
        fillElements.getTopBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getTopBorder().setReferenceIndex(1L);

        fillElements.getBottomBorder().setKind((byte)2);
        fillElements.getBottomBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getBottomBorder().setReferenceIndex(1L);

        fillElements.getInsideHorizontalBorder().setKind((byte)2);
        fillElements.getInsideHorizontalBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getInsideHorizontalBorder().setReferenceIndex(1L);

        fillElements.getInsideVerticalBorder().setKind((byte)2);
        fillElements.getInsideVerticalBorder().getReferenceColor().setSchemeColor(9);
        fillElements.getInsideVerticalBorder().setReferenceIndex(1L);

        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFill().setFillType((byte)0);

        style.getLineElements().getCellFill().setFillKind((byte)1);
        style.getLineElements().getCellFill().getFill().setFillType((byte)1);
        style.getLineElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(9);
        // Same transform entry as the Accent 5 builder, so an edit to one must be repeated in the
        // other.
        style.getLineElements().getCellFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.4F);

        style.getEffectElements().getTopBorder().setKind((byte)2);
        style.getEffectElements().getTopBorder().getReferenceColor().setSchemeColor(9);
        style.getEffectElements().getTopBorder().setReferenceIndex(1L);

        style.getEffectElements().getBottomBorder().setKind((byte)2);
        style.getEffectElements().getBottomBorder().getReferenceColor().setSchemeColor(9);
        style.getEffectElements().getBottomBorder().setReferenceIndex(1L);

        style.getEffectElements().getCellFill().setFillKind((byte)1);
        style.getEffectElements().getCellFill().getFill().setFillType((byte)1);
        style.getEffectElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(9);
        style.getEffectElements().getCellFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.4F);

        style.getStyleRef().setBold((byte)1);

        style.getGeometryElements().getLeftBorder().setKind((byte)2);
        style.getGeometryElements().getLeftBorder().getReferenceColor().setSchemeColor(9);
        style.getGeometryElements().getLeftBorder().setReferenceIndex(2L);

        style.getGeometryElements().getRightBorder().setKind((byte)2);
        style.getGeometryElements().getRightBorder().getReferenceColor().setSchemeColor(9);
        style.getGeometryElements().getRightBorder().setReferenceIndex(1L);

        style.getGeometryElements().getTopBorder().setKind((byte)2);
        style.getGeometryElements().getTopBorder().getReferenceColor().setSchemeColor(9);
        style.getGeometryElements().getTopBorder().setReferenceIndex(1L);

        style.getGeometryElements().getBottomBorder().setKind((byte)2);
        style.getGeometryElements().getBottomBorder().getReferenceColor().setSchemeColor(9);
        style.getGeometryElements().getBottomBorder().setReferenceIndex(1L);

        style.getGeometryElements().getInsideHorizontalBorder().setKind((byte)2);
        style.getGeometryElements().getInsideHorizontalBorder().getReferenceColor().setSchemeColor(9);
        style.getGeometryElements().getInsideHorizontalBorder().setReferenceIndex(1L);

        style.getGeometryElements().getInsideVerticalBorder().setKind((byte)1);
        style.getGeometryElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getTextRef().setBold((byte)1);

        style.getParagraphElements().getLeftBorder().setKind((byte)2);
        style.getParagraphElements().getLeftBorder().getReferenceColor().setSchemeColor(9);
        style.getParagraphElements().getLeftBorder().setReferenceIndex(1L);

        style.getParagraphElements().getRightBorder().setKind((byte)2);
        style.getParagraphElements().getRightBorder().getReferenceColor().setSchemeColor(9);
        style.getParagraphElements().getRightBorder().setReferenceIndex(2L);

        style.getParagraphElements().getTopBorder().setKind((byte)2);
        style.getParagraphElements().getTopBorder().getReferenceColor().setSchemeColor(9);
        style.getParagraphElements().getTopBorder().setReferenceIndex(1L);

        style.getParagraphElements().getBottomBorder().setKind((byte)2);
        style.getParagraphElements().getBottomBorder().getReferenceColor().setSchemeColor(9);
        style.getParagraphElements().getBottomBorder().setReferenceIndex(1L);

        style.getParagraphElements().getInsideHorizontalBorder().setKind((byte)2);
        style.getParagraphElements().getInsideHorizontalBorder().getReferenceColor().setSchemeColor(9);
        style.getParagraphElements().getInsideHorizontalBorder().setReferenceIndex(1L);

        style.getParagraphElements().getInsideVerticalBorder().setKind((byte)1);
        style.getParagraphElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getBodyRef().setBold((byte)1);

        style.getRunElements().getLeftBorder().setKind((byte)2);
        style.getRunElements().getLeftBorder().getReferenceColor().setSchemeColor(9);
        style.getRunElements().getLeftBorder().setReferenceIndex(1L);

        style.getRunElements().getRightBorder().setKind((byte)2);
        style.getRunElements().getRightBorder().getReferenceColor().setSchemeColor(9);
        style.getRunElements().getRightBorder().setReferenceIndex(1L);

        style.getRunElements().getTopBorder().setKind((byte)2);
        style.getRunElements().getTopBorder().getReferenceColor().setSchemeColor(9);
        style.getRunElements().getTopBorder().setReferenceIndex(2L);

        style.getRunElements().getBottomBorder().setKind((byte)2);
        style.getRunElements().getBottomBorder().getReferenceColor().setSchemeColor(9);
        style.getRunElements().getBottomBorder().setReferenceIndex(2L);

        style.getRunElements().getInsideHorizontalBorder().setKind((byte)1);
        style.getRunElements().getInsideHorizontalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getRunElements().getInsideVerticalBorder().setKind((byte)1);
        style.getRunElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getRunElements().getCellFill().setFillKind((byte)1);
        style.getRunElements().getCellFill().getFill().setFillType((byte)0);

        style.getOutlineRef().setFontReference((byte)2);
        style.getOutlineRef().getFontReferenceColor().setFloatR(0.0F);
        style.getOutlineRef().getFontReferenceColor().setFloatG(0.0F);
        style.getOutlineRef().getFontReferenceColor().setFloatB(0.0F);
        style.getOutlineRef().setTextColorType((byte)1);
        style.getOutlineRef().getTextColor().setSchemeColor(14);
        style.getOutlineRef().setBold((byte)1);

        style.getGroupElements().getLeftBorder().setKind((byte)2);
        style.getGroupElements().getLeftBorder().getReferenceColor().setSchemeColor(9);
        style.getGroupElements().getLeftBorder().setReferenceIndex(1L);

        style.getGroupElements().getRightBorder().setKind((byte)2);
        style.getGroupElements().getRightBorder().getReferenceColor().setSchemeColor(9);
        style.getGroupElements().getRightBorder().setReferenceIndex(1L);

        style.getGroupElements().getTopBorder().setKind((byte)2);
        style.getGroupElements().getTopBorder().getReferenceColor().setSchemeColor(9);
        style.getGroupElements().getTopBorder().setReferenceIndex(1L);

        style.getGroupElements().getBottomBorder().setKind((byte)2);
        style.getGroupElements().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getGroupElements().getBottomBorder().setReferenceIndex(2L);

        style.getGroupElements().getInsideHorizontalBorder().setKind((byte)1);
        style.getGroupElements().getInsideHorizontalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getGroupElements().getInsideVerticalBorder().setKind((byte)1);
        style.getGroupElements().getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)0);

        style.getGroupElements().getCellFill().setFillKind((byte)1);
        style.getGroupElements().getCellFill().getFill().setFillType((byte)1);
        style.getGroupElements().getCellFill().getFill().getSolidFillColor().setSchemeColor(9);
        // Registered only after configuration, as in the Accent 5 builder.
        presentationContext.registerStyle(style);
        return style;
    }

    // Builds the "No Style, Table Grid" table style: every border a solid line of width 1, no cell fill.
    private static StyleContainer CreateNoStyleTableGrid(PresentationContext presentationContext)
    {
        // This preset sets no style-set properties or reference. It configures only the fill text
        // style and the fill elements, leaving every other element group untouched.
        StyleContainer style = new StyleContainer(presentationContext, new com.aspose.slides.ms.System.Guid("5940675A-B579-460E-94D1-54222C63F5DA"), "No Style, Table Grid");

        TableStyleTextStyle fillTextStyle = style.getFillRef();
        fillTextStyle.setFontReference((byte)2);
        fillTextStyle.getFontReferenceColor().setFloatR(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatG(0.0F);
        fillTextStyle.getFontReferenceColor().setFloatB(0.0F);
        fillTextStyle.setTextColorType((byte)1);
        // Text color scheme 1 is the same scheme color used for every border line below.
        fillTextStyle.getTextColor().setSchemeColor(1);

        TableStyleElements fillElements = style.getFillElements();

        // Every border here uses kind 1 with an explicit line, never a reference, so no reference
        // color or index is set.
        fillElements.getLeftBorder().setKind((byte)1);
        // Each line's fill is set before its width and style. All six borders repeat fill type 1,
        // scheme color 1, width 1.0 and style 0.
        fillElements.getLeftBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getLeftBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getLeftBorder().getLine().setWidth(1.0);
        fillElements.getLeftBorder().getLine().setStyle((byte)0);

        fillElements.getRightBorder().setKind((byte)1);
        fillElements.getRightBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getRightBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getRightBorder().getLine().setWidth(1.0);
        fillElements.getRightBorder().getLine().setStyle((byte)0);

        fillElements.getTopBorder().setKind((byte)1);
        fillElements.getTopBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getTopBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getTopBorder().getLine().setWidth(1.0);
        fillElements.getTopBorder().getLine().setStyle((byte)0);

        fillElements.getBottomBorder().setKind((byte)1);
        fillElements.getBottomBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getBottomBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getBottomBorder().getLine().setWidth(1.0);
        fillElements.getBottomBorder().getLine().setStyle((byte)0);

        fillElements.getInsideHorizontalBorder().setKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getInsideHorizontalBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getInsideHorizontalBorder().getLine().setWidth(1.0);
        fillElements.getInsideHorizontalBorder().getLine().setStyle((byte)0);

        fillElements.getInsideVerticalBorder().setKind((byte)1);
        fillElements.getInsideVerticalBorder().getLine().getFillFormat().setFillType((byte)1);
        fillElements.getInsideVerticalBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fillElements.getInsideVerticalBorder().getLine().setWidth(1.0);
        fillElements.getInsideVerticalBorder().getLine().setStyle((byte)0);

        // The cell fill uses fill type 0 with no color, so only the borders carry visible color.
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFill().setFillType((byte)0);
        // Registered only after all six borders and the cell fill are set.
        presentationContext.registerStyle(style);
        return style;
    }

    /**
     * Builds the Accent 1 variant, whose accent-dependent settings all use scheme colour 4. Every
     * call creates a new container, so calling it twice passes addStyle two separate objects
     * carrying the same GUID.
     */
    private static StyleContainer buildThemedStyle2Accent1(PresentationContext presCtx)
    {
        // The GUID and name are constants for this preset. Together with the accent scheme colour,
        // they are the only values that differ between the four builders.
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("D113A9D2-9D6B-4929-AA2D-F23B5EE8CBE7"),
            "Themed Style 2 - Accent 1"
        );

        // Background fill and effect both use kind 2. In this class kind 2 always comes with a
        // reference colour and a reference index, never an explicit fill format. The index is 3
        // here. The outer borders below use 1, and the separator borders use 2 or 3.
        style.getBackground().getFillReference().setKind((byte) 2);
        style.getBackground().getFillReference().getColor().setSchemeColor(4);
        style.getBackground().getFillReference().setIndex(3L);
        // The effect repeats the fill's settings exactly, with the same scheme colour and index 3,
        // so a change to one normally goes to both.
        style.getBackground().getEffectReference().setKind((byte) 2);
        style.getBackground().getEffectReference().getColor().setSchemeColor(4);
        style.getBackground().getEffectReference().setIndex(3L);
        // Whole-table text sets two colours independently. The first is a kind 2 font reference
        // whose colour is given as float RGB components. The second is a kind 1 font colour taken
        // from scheme colour 14, which the banding fills and separator borders also use.
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        // All three float components are set to 0f explicitly, one call each.
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);

        // Whole-table cell style: the four outer borders take the accent colour by reference. The
        // inside borders and the cell fill use kind 1 with fill type 0 and no colour assigned.
        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(4);
        // Each outer border gets the same transform entry (0, 0.5f) on its own reference colour.
        // The entry is added per border, so changing it means editing all four borders here and in
        // the other three builders.
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(4);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(4);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(4);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        // Kind 1 is the explicit form: the line or fill format is set directly instead of a
        // reference colour and index. Fill type 0 never gets a colour in this class. Fill type 1,
        // used for the bands, always comes with a solid fill colour.
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        // Horizontal and vertical band 1 share identical settings: fill type 1, solid colour from
        // scheme 14, and transform entry (5, 0.2f). No band 2 element is configured.
        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        // This transform is on the band's solid fill colour, not a reference colour, and it
        // differs from the (0, 0.5f) entry used on the outer borders.
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // The first/last row and column elements each get bold text plus one kind 2 border in
        // scheme colour 14 on the edge facing the table body. That is the left edge for the last
        // column, the right for the first column, the top for the last row and the bottom for the
        // first row. The reference index is 2 for all of these except the first row.
        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        // The last and first row fills repeat the whole-table fill (kind 1, fill type 0) on their
        // own elements instead of leaving it to the whole-table cell style.
        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        // The corner cells override only specific edges, each with kind 1 and fill type 0. These
        // are the south-east left and top edges, the south-west right and top edges, and the
        // north-east bottom edge. The north-west corner is not configured.
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        // The first row separator uses reference index 3, one above the index 2 used by the other
        // three separators.
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // Registration comes after every setting, so an exception partway through leaves presCtx
        // without this style. The object returned is the same one passed to addStyle.
        presCtx.registerStyle(style);
        return style;
    }
    /**
     * Accent 2 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 5 in place of 4. Shared settings must be changed in all four builders to keep the
     * presets consistent.
     */
    private static StyleContainer buildThemedStyle2Accent2(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("18603FDC-E32A-4AB5-989C-0864C3EAD2B8"),
            "Themed Style 2 - Accent 2"
        );

        // Scheme colour 5 is the accent value. Every scheme colour in this method other than 14 is
        // this one.
        style.getBackground().getFillReference().setKind((byte) 2);
        style.getBackground().getFillReference().getColor().setSchemeColor(5);
        style.getBackground().getFillReference().setIndex(3L);
        style.getBackground().getEffectReference().setKind((byte) 2);
        style.getBackground().getEffectReference().getColor().setSchemeColor(5);
        style.getBackground().getEffectReference().setIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(5);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(5);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(5);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(5);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        presCtx.registerStyle(style);
        return style;
    }
    /**
     * Accent 3 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 6 in place of 4.
     */
    private static StyleContainer buildThemedStyle2Accent3(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("306799F8-075E-4A3A-A7F6-7FBC6576F1A4"),
            "Themed Style 2 - Accent 3"
        );

        // Scheme colour 6 is the accent value for the background and the four outer borders.
        // Everything else uses 14, as in the other builders.
        style.getBackground().getFillReference().setKind((byte) 2);
        style.getBackground().getFillReference().getColor().setSchemeColor(6);
        style.getBackground().getFillReference().setIndex(3L);
        style.getBackground().getEffectReference().setKind((byte) 2);
        style.getBackground().getEffectReference().getColor().setSchemeColor(6);
        style.getBackground().getEffectReference().setIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(6);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(6);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(6);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(6);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        presCtx.registerStyle(style);
        return style;
    }
    /**
     * Accent 4 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 7 in place of 4. Across the four builders the accent colour runs 4, 5, 6, 7 for
     * Accent 1 to 4.
     */
    private static StyleContainer buildThemedStyle2Accent4(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("E269D01E-BC32-4049-B463-5C60D7B0CCD2"),
            "Themed Style 2 - Accent 4"
        );

        // Scheme colour 7 is the accent value for the background and the four outer borders.
        // Everything else uses 14, as in the other builders.
        style.getBackground().getFillReference().setKind((byte) 2);
        style.getBackground().getFillReference().getColor().setSchemeColor(7);
        style.getBackground().getFillReference().setIndex(3L);
        style.getBackground().getEffectReference().setKind((byte) 2);
        style.getBackground().getEffectReference().getColor().setSchemeColor(7);
        style.getBackground().getEffectReference().setIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(7);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(7);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(7);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(7);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // As in the other builders, the style is registered only once fully configured and then
        // returned.
        presCtx.registerStyle(style);
        return style;
    }

    /**
     * Each preset follows one order: build the container with a fixed GUID and display name, set
     * its parts, register it with presNode, and return the instance that was registered.
     * Registration is the last step, so the registered style is already fully configured.
     */
    private static StyleContainer createThemedStyle2Accent5(PresentationContext presNode)
    {
        // This method and the Accent 6 variant differ only in the GUID, the name and the accent
        // scheme colour: 0x8 here, 0x9 there. A layout change made to one and not the other makes
        // the two presets diverge.
        StyleContainer container = new StyleContainer(presNode, new Guid("327F97BB-C833-4FB7-BDE5-3F7075034690"), "Themed Style 2 - Accent 5");

        // The fill and effect references of the style set share kind 0x2, scheme colour 0x8 and
        // index 3. Keep them in step when changing the accent.
        container.getStyleSet().getFillReference().setKind((byte)0x2);
        container.getStyleSet().getFillReference().getColor().setSchemeColor( 0x8);
        container.getStyleSet().getFillReference().setIndex(0x3L);
        container.getStyleSet().getEffectReference().setKind((byte)0x2);
        container.getStyleSet().getEffectReference().getColor().setSchemeColor( 0x8);
        container.getStyleSet().getEffectReference().setIndex(0x3L);
        // The font reference colour is set to 0.0f on all three float channels. The text colour
        // itself is scheme colour 0xE under colour kind 0x1, and it does not follow the accent.
        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        textStyle.getColor().setSchemeColor( 0xE);
        TableStyleElements elements = container.getFillElements();

        // Entries with kind 0x2 are set through getColor and setIndex. Entries with kind 0x1 are
        // set through their line or fill format. Whenever you change a kind, also set the members
        // that belong to that kind.
        elements.getLeftBorder().setKind((byte)0x2);
        elements.getLeftBorder().getColor().setSchemeColor( 0x8);
        // All four outer borders get the same (0, 0.5f) colour transform and index 1. Each border
        // adds it to its own colour object, so an edit has to be repeated for all four.
        elements.getLeftBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setIndex(0x1L);
        elements.getRightBorder().setKind((byte)0x2);
        elements.getRightBorder().getColor().setSchemeColor( 0x8);
        elements.getRightBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setIndex(0x1L);
        elements.getTopBorder().setKind((byte)0x2);
        elements.getTopBorder().getColor().setSchemeColor( 0x8);
        elements.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setIndex(0x1L);
        elements.getBottomBorder().setKind((byte)0x2);
        elements.getBottomBorder().getColor().setSchemeColor( 0x8);
        elements.getBottomBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setIndex(0x1L);
        // The inside borders and the cell fill use fill type 0x0. The solid fills below use 0x1
        // and are the only entries that also set a solid fill colour.
        elements.getInsideHorizontalBorder().setKind((byte)0x1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getInsideVerticalBorder().setKind((byte)0x1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getCellFill().setKind((byte)0x1);
        elements.getCellFill().getFillFormat().setFillType((byte)0x0);
        // The line-element and effect-element cell fills are identical: solid, scheme colour 0xE,
        // transform (5, 0.2f). Edit them together.
        container.getLineElements().getCellFill().setKind((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0xE);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0xE);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        // Four references get bold: style, text, body and outline. In this family each bold
        // setting sits beside one single border with scheme colour 0xE: geometry left, paragraph
        // right and run top with index 2, then group bottom with index 3.
        container.getStyleRef().setBold((byte)0x1);
        container.getGeometryElements().getLeftBorder().setKind((byte)0x2);
        container.getGeometryElements().getLeftBorder().getColor().setSchemeColor( 0xE);
        container.getGeometryElements().getLeftBorder().setIndex(0x2L);
        container.getTextRef().setBold((byte)0x1);
        container.getParagraphElements().getRightBorder().setKind((byte)0x2);
        container.getParagraphElements().getRightBorder().getColor().setSchemeColor( 0xE);
        container.getParagraphElements().getRightBorder().setIndex(0x2L);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x2);
        container.getRunElements().getTopBorder().getColor().setSchemeColor( 0xE);
        container.getRunElements().getTopBorder().setIndex(0x2L);
        // The run and group elements set their cell fill to fill type 0x0 in addition to their
        // single border.
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        // The table, image and connector borders are set the same way as the inside borders, with
        // kind 0x1 and fill type 0x0.
        container.getTableElements().getLeftBorder().setKind((byte)0x1);
        container.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getTableElements().getTopBorder().setKind((byte)0x1);
        container.getTableElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getImageElements().getRightBorder().setKind((byte)0x1);
        container.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getImageElements().getTopBorder().setKind((byte)0x1);
        container.getImageElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        container.getGroupElements().getBottomBorder().setKind((byte)0x2);
        container.getGroupElements().getBottomBorder().getColor().setSchemeColor( 0xE);
        container.getGroupElements().getBottomBorder().setIndex(0x3L);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getConnectorElements().getBottomBorder().setKind((byte)0x1);
        container.getConnectorElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // Registration comes only after every part is set. The caller receives the same container
        // that presNode now holds.
        presNode.registerStyle(container);
        return container;
    }

    /**
     * This mirrors the Accent 5 preset line for line. Only the GUID, the name and scheme colour
     * 0x9 differ; 0xE stays wherever it appears.
     */
    private static StyleContainer createThemedStyle2Accent6(PresentationContext presNode)
    {
        StyleContainer container = new StyleContainer(presNode, new Guid("638B1855-1B75-4FBE-930C-398BA8C253C6"), "Themed Style 2 - Accent 6");

        container.getStyleSet().getFillReference().setKind((byte)0x2);
        // Colour 0x9 has to appear in the same places as 0x8 in the Accent 5 variant: the style
        // set references and the four outer borders.
        container.getStyleSet().getFillReference().getColor().setSchemeColor( 0x9);
        container.getStyleSet().getFillReference().setIndex(0x3L);
        container.getStyleSet().getEffectReference().setKind((byte)0x2);
        container.getStyleSet().getEffectReference().getColor().setSchemeColor( 0x9);
        container.getStyleSet().getEffectReference().setIndex(0x3L);
        // The text style is the same as in Accent 5: zero RGB channels, and scheme colour 0xE
        // under kind 0x1.
        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        textStyle.getColor().setSchemeColor( 0xE);
        TableStyleElements elements = container.getFillElements();

        elements.getLeftBorder().setKind((byte)0x2);
        elements.getLeftBorder().getColor().setSchemeColor( 0x9);
        elements.getLeftBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setIndex(0x1L);
        elements.getRightBorder().setKind((byte)0x2);
        elements.getRightBorder().getColor().setSchemeColor( 0x9);
        elements.getRightBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setIndex(0x1L);
        elements.getTopBorder().setKind((byte)0x2);
        elements.getTopBorder().getColor().setSchemeColor( 0x9);
        elements.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setIndex(0x1L);
        elements.getBottomBorder().setKind((byte)0x2);
        elements.getBottomBorder().getColor().setSchemeColor( 0x9);
        elements.getBottomBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setIndex(0x1L);
        elements.getInsideHorizontalBorder().setKind((byte)0x1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getInsideVerticalBorder().setKind((byte)0x1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getCellFill().setKind((byte)0x1);
        elements.getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getLineElements().getCellFill().setKind((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0xE);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0xE);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getStyleRef().setBold((byte)0x1);
        container.getGeometryElements().getLeftBorder().setKind((byte)0x2);
        container.getGeometryElements().getLeftBorder().getColor().setSchemeColor( 0xE);
        container.getGeometryElements().getLeftBorder().setIndex(0x2L);
        container.getTextRef().setBold((byte)0x1);
        container.getParagraphElements().getRightBorder().setKind((byte)0x2);
        container.getParagraphElements().getRightBorder().getColor().setSchemeColor( 0xE);
        container.getParagraphElements().getRightBorder().setIndex(0x2L);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x2);
        container.getRunElements().getTopBorder().getColor().setSchemeColor( 0xE);
        container.getRunElements().getTopBorder().setIndex(0x2L);
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getTableElements().getLeftBorder().setKind((byte)0x1);
        container.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getTableElements().getTopBorder().setKind((byte)0x1);
        container.getTableElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getImageElements().getRightBorder().setKind((byte)0x1);
        container.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getImageElements().getTopBorder().setKind((byte)0x1);
        container.getImageElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        container.getGroupElements().getBottomBorder().setKind((byte)0x2);
        container.getGroupElements().getBottomBorder().getColor().setSchemeColor( 0xE);
        container.getGroupElements().getBottomBorder().setIndex(0x3L);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getConnectorElements().getBottomBorder().setKind((byte)0x1);
        container.getConnectorElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // Registered last, as in the other presets.
        presNode.registerStyle(container);
        return container;
    }

    /**
     * Unlike the Themed presets, this one leaves the style set references and the geometry and
     * paragraph elements unset. Every colour set here, including the text colour, is scheme colour
     * 0x1.
     */
    private static StyleContainer createLightStyle1(PresentationContext presNode)
    {
        StyleContainer container = new StyleContainer(presNode, new Guid("9D7B26C5-4107-4FEC-AEDC-1716B250A1EF"), "Light Style 1");

        // The font reference colour again has all three channels at 0.0f.
        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        textStyle.getColor().setSchemeColor( 0x1);
        TableStyleElements elements = container.getFillElements();

        // Left and right borders use fill type 0x0, so only the top and bottom outer borders get a
        // solid line.
        elements.getLeftBorder().setKind((byte)0x1);
        elements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getRightBorder().setKind((byte)0x1);
        elements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getTopBorder().setKind((byte)0x1);
        // A solid border needs all three settings: fill type 0x1, a scheme colour, and the line
        // width 1.0 with style 0x0. The bottom, run top and group bottom borders repeat exactly
        // this set.
        elements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        elements.getTopBorder().getLineFormat().setWidth( 1.0d);
        elements.getTopBorder().getLineFormat().setStyle((byte)0x0);
        elements.getBottomBorder().setKind((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        elements.getBottomBorder().getLineFormat().setWidth( 1.0d);
        elements.getBottomBorder().getLineFormat().setStyle((byte)0x0);
        elements.getInsideHorizontalBorder().setKind((byte)0x1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getInsideVerticalBorder().setKind((byte)0x1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getCellFill().setKind((byte)0x1);
        elements.getCellFill().getFillFormat().setFillType((byte)0x0);
        // The line-element and effect-element cell fills match each other, with scheme colour 0x1
        // and transform (5, 0.2f). They have the same shape as in the Themed presets.
        container.getLineElements().getCellFill().setKind((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        // The same four references get bold as in the Themed presets. Only the run and group
        // elements carry borders to go with them.
        container.getStyleRef().setBold((byte)0x1);
        container.getTextRef().setBold((byte)0x1);
        container.getBodyRef().setBold((byte)0x1);
        // The run top border copies the outer top border settings.
        container.getRunElements().getTopBorder().setKind((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        container.getRunElements().getTopBorder().getLineFormat().setWidth( 1.0d);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0x0);
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        // The group bottom border copies the outer bottom border settings. The group cell fill
        // below stays at fill type 0x0.
        container.getGroupElements().getBottomBorder().setKind((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().setWidth( 1.0d);
        container.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0x0);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        presNode.registerStyle(container);
        return container;
    }

    /**
     * This matches Light Style 1 except for the GUID, the name, and scheme colour 0x4 in place of
     * 0x1 on the borders and fills.
     */
    private static StyleContainer createLightStyle1Accent1(PresentationContext presNode)
    {
        StyleContainer container = new StyleContainer(presNode, new Guid("3B4B98B0-60AC-42C2-AFA5-B58CD77FA1E5"), "Light Style 1 - Accent 1");

        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        // The text colour stays 0x1 here, although every border and fill in this preset uses 0x4.
        textStyle.getColor().setSchemeColor( 0x1);
        TableStyleElements elements = container.getFillElements();

        elements.getLeftBorder().setKind((byte)0x1);
        elements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getRightBorder().setKind((byte)0x1);
        elements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // The outer top and bottom borders and the run and group borders must all switch to the
        // accent colour 0x4 together.
        elements.getTopBorder().setKind((byte)0x1);
        elements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        elements.getTopBorder().getLineFormat().setWidth( 1.0d);
        elements.getTopBorder().getLineFormat().setStyle((byte)0x0);
        elements.getBottomBorder().setKind((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        elements.getBottomBorder().getLineFormat().setWidth( 1.0d);
        elements.getBottomBorder().getLineFormat().setStyle((byte)0x0);
        elements.getInsideHorizontalBorder().setKind((byte)0x1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getInsideVerticalBorder().setKind((byte)0x1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getCellFill().setKind((byte)0x1);
        elements.getCellFill().getFillFormat().setFillType((byte)0x0);
        // The line-element and effect-element cell fills take the accent colour 0x4 with the same
        // (5, 0.2f) transform as the unaccented preset.
        container.getLineElements().getCellFill().setKind((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getStyleRef().setBold((byte)0x1);
        container.getTextRef().setBold((byte)0x1);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        container.getRunElements().getTopBorder().getLineFormat().setWidth( 1.0d);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0x0);
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        container.getGroupElements().getBottomBorder().setKind((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( 0x4);
        container.getGroupElements().getBottomBorder().getLineFormat().setWidth( 1.0d);
        container.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0x0);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        // Registered last, after every part is set.
        presNode.registerStyle(container);
        return container;
    }

    //<summary>
    //Light Style 1 – Accent 2
    //</summary>
    private static StyleContainer createLightStyle1Accent2(PresentationContext context) {
        // Builds this preset, sets up every element group, then registers it with the context and
        // returns it. The GUID and display name are fixed for each preset. The four Light Style 1
        // builders differ only in GUID, name and the scheme color index they use: 5 here, 6 for
        // Accent 3, 7 for Accent 4 and 9 for Accent 6.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("0E3FDE45-AF77-4B5C-9715-49D594BDF05E"), "Light Style 1 - Accent 2");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        // The text style writes explicit RGB components of zero and also a scheme color reference
        // of 1. Both are stored separately, so changing one leaves the other as it was.
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        // From here on, ts is reassigned to each element group in turn. Every block has to follow
        // the getter for its own group, or its settings land on the wrong group.
        TableStyleElements ts = style.getFillElements();

        // Whole table, band 1 horizontal, band 2 vertical and last column get only style flag 1
        // and fill type 0 in this group.
        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        // Band 2 horizontal and band 1 vertical get a solid fill in the accent's scheme color,
        // with width 1 and style 0. These are the only colored entries in the fill group.
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand2Horizontal().getLineFormat().setWidth((double)1);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getInsideVerticalBorder().setStyleFlags((byte)1);
        ts.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(5);
        // The first column gets the same color transform, (5, 0.2f), in both the line group and
        // the effect group. Change both together so the two groups stay in step.
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(5);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        // The run group styles band 2 horizontal the same way as the fill group: solid accent
        // color, width 1, style 0.
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        // The outline reference gets only a style flag here. In Light Style 2 - Accent 5 it also
        // gets a full text style.
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        // The group elements repeat the fill group's band 1 vertical settings for this accent.
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        // The first column gets flag 1 and fill type 0 in the fill, run and group sets. In the
        // line and effect sets it gets a solid accent fill with a transform instead.
        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        // Registration is the last step, so the context receives the style only after every
        // element group has been set.
        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 3
    //</summary>
    private static StyleContainer createLightStyle1Accent3(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 6 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("C083E6E3-FA7D-4D7B-A595-EF9225AFEA82"), "Light Style 1 - Accent 3");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getInsideVerticalBorder().setStyleFlags((byte)1);
        ts.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(6);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(6);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 4
    //</summary>
    private static StyleContainer createLightStyle1Accent4(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 7 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("D27102A9-8310-4765-A935-A1911B00CA55"), "Light Style 1 - Accent 4");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getInsideVerticalBorder().setStyleFlags((byte)1);
        ts.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(7);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(7);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 2 – Accent 5
    //</summary>
    private static StyleContainer createLightStyle2Accent5(PresentationContext context) {
        // This builder has a different layout from the Light Style 1 builders. Most elements use
        // style flag 2 with a font color of scheme color 8 and extended flags 1L, instead of flag
        // 1 with a line format.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5A111915-BE36-4E01-A7E5-04B1672EAD32"), "Light Style 2 - Accent 5");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        // In this method, every element set to flag 2 also gets a font color and extended flags
        // 1L. Elements set to flag 1 get a line format instead.
        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        ts.getBand2Horizontal().setStyleFlags((byte)2);
        ts.getBand2Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand2Horizontal().setStyleFlagsExtended(1L);

        ts.getBand1Vertical().setStyleFlags((byte)2);
        ts.getBand1Vertical().getFontColor().setSchemeColor(8);
        ts.getBand1Vertical().setStyleFlagsExtended(1L);

        // Band 2 vertical, last column and first column keep the Light Style 1 form: flag 1 with
        // fill type 0.
        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getInsideVerticalBorder().setStyleFlags((byte)1);
        ts.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        // The line group sets only these two bands, the same pair that carry the accent color in
        // the Light Style 1 fill groups.
        ts.getBand2Horizontal().setStyleFlags((byte)2);
        ts.getBand2Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand2Horizontal().setStyleFlagsExtended(1L);

        ts.getBand1Vertical().setStyleFlags((byte)2);
        ts.getBand1Vertical().getFontColor().setSchemeColor(8);
        ts.getBand1Vertical().setStyleFlagsExtended(1L);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        // Only this builder sets the extra elements. They repeat the whole-table and band 1
        // horizontal settings of the effect group just above.
        ts = style.getExtraElements();

        ts.getWholeTable().setStyleFlags((byte)2);
        ts.getWholeTable().getFontColor().setSchemeColor(8);
        ts.getWholeTable().setStyleFlagsExtended(1L);

        ts.getBand1Horizontal().setStyleFlags((byte)2);
        ts.getBand1Horizontal().getFontColor().setSchemeColor(8);
        ts.getBand1Horizontal().setStyleFlagsExtended(1L);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // The run group's band 2 horizontal line is wider here: width 4.0 with style 1, against
        // width 1.0 with style 0 in the Light Style 1 builders.
        ts.getBand2Horizontal().getLineFormat().setWidth(4.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)1);

        // The outline reference gets the same text style as the fill reference, except that its
        // scheme color reference is 0 instead of 1.
        style.getOutlineRef().setFontStyle((byte)2);
        style.getOutlineRef().getFontColor().setFloatR((float)0);
        style.getOutlineRef().getFontColor().setFloatG((float)0);
        style.getOutlineRef().getFontColor().setFloatB((float)0);
        style.getOutlineRef().setFontScheme((byte)1);
        style.getOutlineRef().getFontColorRef().setSchemeColor(0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        style.getGroupElements().getFirstColumn().setStyleFlags((byte)2);
        style.getGroupElements().getFirstColumn().getFontColor().setSchemeColor(8);
        style.getGroupElements().getFirstColumn().setStyleFlagsExtended(1L);

        context.registerStyle(style);

        return style;
    }

    //<summary>
    //Light Style 1 – Accent 6
    //</summary>
    private static StyleContainer createLightStyle1Accent6(PresentationContext context) {
        // Same layout as Light Style 1 - Accent 2, with scheme color 9 in every colored element.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("68D230F3-CF80-4859-8CE7-A43EE81993B5"), "Light Style 1 - Accent 6");

        //Create TextStyles
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setFontStyle((byte)2);
        fillRef.getFontColor().setFloatR((float)0);
        fillRef.getFontColor().setFloatG((float)0);
        fillRef.getFontColor().setFloatB((float)0);
        fillRef.setFontScheme((byte)1);
        fillRef.getFontColorRef().setSchemeColor(1);

        TableStyleElements ts = style.getFillElements();

        ts.getWholeTable().setStyleFlags((byte)1);
        ts.getWholeTable().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand1Horizontal().setStyleFlags((byte)1);
        ts.getBand1Horizontal().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand1Vertical().getLineFormat().setWidth(1.0);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getBand2Vertical().setStyleFlags((byte)1);
        ts.getBand2Vertical().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getInsideVerticalBorder().setStyleFlags((byte)1);
        ts.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        //Create LineElements
        ts = style.getLineElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(9);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Create EffectElements
        ts = style.getEffectElements();

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)1);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().setSchemeColor(9);
        ts.getFirstColumn().getLineFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        //Create Other Elements
        style.getStyleRef().setStyleFlags((byte)1);
        style.getTextRef().setStyleFlags((byte)1);
        style.getBodyRef().setStyleFlags((byte)1);

        //Create RunElements
        ts = style.getRunElements();
        ts.getBand2Horizontal().setStyleFlags((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand2Horizontal().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand2Horizontal().getLineFormat().setWidth(1.0);
        ts.getBand2Horizontal().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);
        style.getOutlineRef().setStyleFlags((byte)1);

        //Create GroupElements
        ts = style.getGroupElements();
        ts.getBand1Vertical().setStyleFlags((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().setFillType((byte)1);
        ts.getBand1Vertical().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        ts.getBand1Vertical().getLineFormat().setWidth((double)1);
        ts.getBand1Vertical().getLineFormat().setStyle((byte)0);

        ts.getFirstColumn().setStyleFlags((byte)1);
        ts.getFirstColumn().getLineFormat().setFillType((byte)0);

        context.registerStyle(style);

        return style;
    }

    /**
     * Builds "Light Style 2" on the given context and registers it there before returning it.
     * Every border, band border, last-row rule and header fill uses scheme color 1. The accent
     * variants below repeat this layout with 4, 5 and 6 instead. Each call creates a new container
     * with the same fixed GUID.
     */
    private static StyleContainer createLightStyle2(PresentationContext presentationContext)
    {
        // The GUID and display name are constants of this preset and differ between the four
        // variants. Change them together.
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("7E9639D4-E3E2-4D34-9284-5A2195B3D0D7"), "Light Style 2");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        // Font reference kind 2 is paired with an explicit font color, here RGB 0, 0, 0 as floats.
        // Text color kind 1 is paired with the scheme color set after it.
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        // Border kind 2 is always set with a border color and a reference index of 1. Kind 1 is
        // always followed by settings on the line format itself. Keep each kind with its own
        // settings when changing it.
        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        // The inside borders take kind 1 with line fill type 0, unlike the outer edges, and do not
        // take the scheme color.
        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // Fill kind 1 goes with the explicit fill format. Fill kind 2, used for the header row
        // below, goes with a fill color and reference index instead.
        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        // Banding is drawn with borders only. Horizontal bands get top and bottom edges, and both
        // vertical bands get left and right edges, all in the outer border's scheme color. No band
        // sets a fill.
        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(1);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(1);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(1);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(1);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(1);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(1);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        // Last column, first column and last row text are bold. Bold is passed as a byte, not a
        // boolean.
        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        // The last row's top edge is kind 1, so it is described directly by its line format: fill
        // type 1 with a solid fill color, width 4.0 and line style 1.
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The solid fill color is set after fill type 1 is chosen. Its scheme index matches the
        // outer borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        // Header text repeats the whole-table font setup but uses text scheme color 0 instead of
        // 1, and is bold.
        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        // The header fill uses the same scheme index as the borders, with reference index 1.
        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(1);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        // Registration comes only after every element is set, so an exception from any setter
        // above leaves nothing registered. The returned object is the same instance that was
        // registered.
        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 4. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent1(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("69012ECD-51FC-41F1-AA8D-1B2483CD663E"), "Light Style 2 - Accent 1");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 4 replaces 1 from the base preset. All twelve uses of 4 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(4);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(4);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(4);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(4);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(4);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(4);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(4);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 5. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent2(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("72833802-FEF1-4C79-8D5D-14CF1EAF98D9"), "Light Style 2 - Accent 2");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 5 replaces 1 from the base preset. All twelve uses of 5 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(5);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(5);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(5);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(5);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(5);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(5);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(5);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 6. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent3(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("F2DE63D5-997A-4646-A377-4702673A728D"), "Light Style 2 - Accent 3");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 6 replaces 1 from the base preset. All twelve uses of 6 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(6);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(6);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(6);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(6);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(6);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(6);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(6);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 3" and registers it in the given context. Accent scheme
     * index 6 is the base color of every cell fill. The text and border colors (13, 14), widths
     * and transforms are the same in the Accent 4 and 5 builders.
     */
    private static StyleContainer createMediumStyle2Accent3(PresentationContext presentationContext) {
        // The GUID and display name are the style's identity and are fixed for this preset. The
        // three builders each pass a different GUID and name.
        StyleContainer style = new StyleContainer(presentationContext, new Guid("F5AB1C69-6EDB-4FF4-983F-18BD219EF322"), "Medium Style 2 - Accent 3");

        // The whole-table text uses font reference index 2 with preset color 7 and color kind 1
        // with scheme color 13. Every text element in these presets repeats the same font
        // reference pair.
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        // All six whole-table borders get identical settings: border type 1, line fill type 1,
        // scheme color 14 in the solid fill color, width 1 and style 0.
        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // The whole-table fill is the accent color plus one transform entry (first argument 0,
        // value 0.2). Banded fills below use the same base color with value 0.4, so band-1 cells
        // differ from plain body cells only by that number.
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Band-1 rows get value 0.4 in place of the body's 0.2. No band-2 element is set in this
        // method.
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Band-1 columns use the same base color and 0.4 value as band-1 rows.
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Emphasized text (first/last row and column) keeps font reference 2 and preset color 7
        // from the whole-table text. It switches the scheme color from 13 to 14 and sets bold to
        // 1. Scheme color 14 is also the color of every border in this style.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        // The first/last column and first/last row fills use the plain accent color. They are the
        // only fills in this style with no transform entry; the body carries 0.2 and band-1
        // carries 0.4.
        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, while every whole-table border is width 1. This
        // heavier line in scheme color 14 marks off the last row.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        // The last row is filled with the untransformed accent color, like the first row and both
        // edge columns.
        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // This mirrors the last-row rule: the first row gets a width-3 bottom border. These are
        // the only two borders whose width is not 1.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Registration is the last step, so the context receives the style only after every
        // element is set. The same instance is then returned. Each call builds and registers a new
        // container; nothing here checks whether the context already holds this GUID.
        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 4" with the same layout as the Accent 3 builder. Only the
     * GUID, the name and the accent scheme index differ (7 here in place of 6). Changes to one
     * layout need the same change in all three builders to keep the presets matching.
     */
    private static StyleContainer createMediumStyle2Accent4(PresentationContext presentationContext) {
        StyleContainer style = new StyleContainer(presentationContext, new Guid("00A15C55-8517-42AA-B614-E9B94910E393"), "Medium Style 2 - Accent 4");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        // Accent scheme index 7 is the base of every fill in this method. The body fill takes
        // value 0.2 and the band-1 fills take 0.4.
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Edge rows and columns switch text to scheme color 14 and bold, as in the other builders.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, against width 1 for the whole-table borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The first row's bottom border is width 3, mirroring the last row's top border.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // The style is registered only after every element is set, and the same instance is
        // returned.
        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 5" with the same layout as the Accent 3 and 4 builders. Only
     * the GUID, the name and the accent scheme index differ (8 here).
     */
    private static StyleContainer createMediumStyle2Accent5(PresentationContext presentationContext) {
        StyleContainer style = new StyleContainer(presentationContext, new Guid("7DF18680-E054-41AD-8BC1-D1AEF772440D"), "Medium Style 2 - Accent 5");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        // Accent scheme index 8 is the base of every fill in this method. The body fill takes
        // value 0.2 and the band-1 fills take 0.4.
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Edge rows and columns switch text to scheme color 14 and bold, as in the other builders.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, against width 1 for the whole-table borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The first row's bottom border is width 3, mirroring the last row's top border.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        // The style is registered only after every element is set, and the same instance is
        // returned.
        presentationContext.registerStyle(style);

        return style;
    }

    /**
     * Builds and registers the "Light Style 2 - Accent 6" preset. The Guid and name are literal
     * constants, so every call yields a container with the same identity. Each call builds a fresh
     * StyleContainer and hands it to addTableStyle; nothing here checks whether one with this Guid
     * was already added. createLightStyle2Accent4 sets the same properties in the same order and
     * differs only in using scheme colour 9 where that one uses 7, so a change to one usually
     * belongs in both.
     */
    private static StyleContainer createLightStyle2Accent6(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("912C8C85-51F0-491E-9774-3900AFEF0FD7"),
                "Light Style 2 - Accent 6");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        // The four presets set the fill reference the same way, with the same values, so it is not
        // where they differ.
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        // Borders of kind 2 take a colour through getRefColor plus a ref index and never touch
        // getLineFormat. Kind 1 borders, as in the Light Style 3 presets, carry an explicit line
        // format instead. If a border's kind changes, its other setters must change to match.
        fe.getLeftBorder().setBorderKind((byte) 2);
        fe.getLeftBorder().getRefColor().setSchemeColor(9);
        fe.getLeftBorder().setRefIndex(1);
        fe.getRightBorder().setBorderKind((byte) 2);
        fe.getRightBorder().getRefColor().setSchemeColor(9);
        fe.getRightBorder().setRefIndex(1);
        fe.getTopBorder().setBorderKind((byte) 2);
        fe.getTopBorder().getRefColor().setSchemeColor(9);
        fe.getTopBorder().setRefIndex(1);
        fe.getBottomBorder().setBorderKind((byte) 2);
        fe.getBottomBorder().getRefColor().setSchemeColor(9);
        fe.getBottomBorder().setRefIndex(1);
        // The inside borders are kind 1, like the explicit-line borders, but their fill type is 0.
        // This differs from Light Style 3, where the same borders use fill type 1 with a solid
        // colour.
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getTopBorder().setBorderKind((byte) 2);
        s.getLineElements().getTopBorder().getRefColor().setSchemeColor(9);
        s.getLineElements().getTopBorder().setRefIndex(1);
        s.getLineElements().getBottomBorder().setBorderKind((byte) 2);
        s.getLineElements().getBottomBorder().getRefColor().setSchemeColor(9);
        s.getLineElements().getBottomBorder().setRefIndex(1);

        // Effect elements
        s.getEffectElements().getLeftBorder().setBorderKind((byte) 2);
        s.getEffectElements().getLeftBorder().getRefColor().setSchemeColor(9);
        s.getEffectElements().getLeftBorder().setRefIndex(1);
        s.getEffectElements().getRightBorder().setBorderKind((byte) 2);
        s.getEffectElements().getRightBorder().getRefColor().setSchemeColor(9);
        s.getEffectElements().getRightBorder().setRefIndex(1);

        // Shape elements
        s.getShapeElements().getLeftBorder().setBorderKind((byte) 2);
        s.getShapeElements().getLeftBorder().getRefColor().setSchemeColor(9);
        s.getShapeElements().getLeftBorder().setRefIndex(1);
        s.getShapeElements().getRightBorder().setBorderKind((byte) 2);
        s.getShapeElements().getRightBorder().getRefColor().setSchemeColor(9);
        s.getShapeElements().getRightBorder().setRefIndex(1);

        // Bold kind 1 is set on the style, text and body references. The outline reference gets it
        // further down. All four presets do this.
        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        // The run top border is the only explicit line in this preset. At width 4 it is wider than
        // any other line set in these methods. Its style is 1, while every other explicit line
        // here uses style 0.
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);
        // The outline reference repeats the fill reference setup: font kind 2, zero RGB components
        // and colour kind 1. It differs only in theme scheme colour 0 instead of 1, and it is also
        // marked bold.
        s.getOutlineRef().setFontKind((byte) 2);
        s.getOutlineRef().getRgbColor().setFloatR(0);
        s.getOutlineRef().getRgbColor().setFloatG(0);
        s.getOutlineRef().getRgbColor().setFloatB(0);
        s.getOutlineRef().setColorKind((byte) 1);
        s.getOutlineRef().getThemeColor().setSchemeColor(0);
        s.getOutlineRef().setBoldKind((byte) 1);

        // The group cell fill is kind 2, so like the kind 2 borders it takes a ref colour and ref
        // index rather than a fill format.
        s.getGroupElements().getCellFill().setFillKind((byte) 2);
        s.getGroupElements().getCellFill().getRefColor().setSchemeColor(9);
        s.getGroupElements().getCellFill().setRefIndex(1);

        // Registration happens only after every property is set, so the context never receives a
        // partly built style. The same instance that was registered is returned.
        context.registerStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 2 - Accent 4" preset. It mirrors
     * createLightStyle2Accent6 property for property, with scheme colour 7 in place of 9.
     */
    private static StyleContainer createLightStyle2Accent4(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("17292A2E-F333-43FB-9621-5CBBE7FDCDCB"),
                "Light Style 2 - Accent 4");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        fe.getLeftBorder().setBorderKind((byte) 2);
        fe.getLeftBorder().getRefColor().setSchemeColor(7);
        fe.getLeftBorder().setRefIndex(1);
        fe.getRightBorder().setBorderKind((byte) 2);
        fe.getRightBorder().getRefColor().setSchemeColor(7);
        fe.getRightBorder().setRefIndex(1);
        fe.getTopBorder().setBorderKind((byte) 2);
        fe.getTopBorder().getRefColor().setSchemeColor(7);
        fe.getTopBorder().setRefIndex(1);
        fe.getBottomBorder().setBorderKind((byte) 2);
        fe.getBottomBorder().getRefColor().setSchemeColor(7);
        fe.getBottomBorder().setRefIndex(1);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getTopBorder().setBorderKind((byte) 2);
        s.getLineElements().getTopBorder().getRefColor().setSchemeColor(7);
        s.getLineElements().getTopBorder().setRefIndex(1);
        s.getLineElements().getBottomBorder().setBorderKind((byte) 2);
        s.getLineElements().getBottomBorder().getRefColor().setSchemeColor(7);
        s.getLineElements().getBottomBorder().setRefIndex(1);

        // Effect elements
        s.getEffectElements().getLeftBorder().setBorderKind((byte) 2);
        s.getEffectElements().getLeftBorder().getRefColor().setSchemeColor(7);
        s.getEffectElements().getLeftBorder().setRefIndex(1);
        s.getEffectElements().getRightBorder().setBorderKind((byte) 2);
        s.getEffectElements().getRightBorder().getRefColor().setSchemeColor(7);
        s.getEffectElements().getRightBorder().setRefIndex(1);

        // Shape elements
        s.getShapeElements().getLeftBorder().setBorderKind((byte) 2);
        s.getShapeElements().getLeftBorder().getRefColor().setSchemeColor(7);
        s.getShapeElements().getLeftBorder().setRefIndex(1);
        s.getShapeElements().getRightBorder().setBorderKind((byte) 2);
        s.getShapeElements().getRightBorder().getRefColor().setSchemeColor(7);
        s.getShapeElements().getRightBorder().setRefIndex(1);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);
        s.getOutlineRef().setFontKind((byte) 2);
        s.getOutlineRef().getRgbColor().setFloatR(0);
        s.getOutlineRef().getRgbColor().setFloatG(0);
        s.getOutlineRef().getRgbColor().setFloatB(0);
        s.getOutlineRef().setColorKind((byte) 1);
        s.getOutlineRef().getThemeColor().setSchemeColor(0);
        s.getOutlineRef().setBoldKind((byte) 1);

        s.getGroupElements().getCellFill().setFillKind((byte) 2);
        s.getGroupElements().getCellFill().getRefColor().setSchemeColor(7);
        s.getGroupElements().getCellFill().setRefIndex(1);

        context.registerStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 3" preset. createLightStyle3Accent1 differs only in
     * using scheme colour 1 where that one uses 4, at every colour site except the fill reference
     * and its theme colour, which stay at 1 in both.
     */
    private static StyleContainer createLightStyle3(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("616DA210-FB5B-4158-B5E0-FEB733F419BA"),
                "Light Style 3");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        // Unlike Light Style 2, all six fill borders here are kind 1 with an explicit solid line
        // of width 1 and style 0. Only the scheme colour varies between presets, so the four outer
        // and two inside borders are meant to stay identical.
        fe.getLeftBorder().setBorderKind((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getLeftBorder().getLineFormat().setWidth(1);
        fe.getLeftBorder().getLineFormat().setStyle((byte) 0);
        fe.getRightBorder().setBorderKind((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getRightBorder().getLineFormat().setWidth(1);
        fe.getRightBorder().getLineFormat().setStyle((byte) 0);
        fe.getTopBorder().setBorderKind((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getTopBorder().getLineFormat().setWidth(1);
        fe.getTopBorder().getLineFormat().setStyle((byte) 0);
        fe.getBottomBorder().setBorderKind((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getBottomBorder().getLineFormat().setWidth(1);
        fe.getBottomBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fe.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fe.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getCellFill().setFillKind((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
        // The line and effect cell fills get the same colour transform entry (5, 0.2f) on the same
        // scheme colour. Keeping the two pairs equal keeps those two element groups rendering
        // alike.
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Effect elements
        s.getEffectElements().getCellFill().setFillKind((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);

        // The run cell fill is kind 1 with fill type 0, the same setup as the fill-element cell
        // fill. It is set alongside the run top border so both parts of the run element are
        // defined.
        s.getRunElements().getCellFill().setFillKind((byte) 1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte) 0);

        s.getOutlineRef().setBoldKind((byte) 1);

        // The group bottom border uses width 2. That places it between the width-1 fill borders
        // and the width-4 run top border, so these three widths set the relative line weights of
        // the preset.
        s.getGroupElements().getBottomBorder().setBorderKind((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);
        s.getGroupElements().getCellFill().setFillKind((byte) 1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 0);

        context.registerStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 3 - Accent 1" preset. It mirrors createLightStyle3
     * property for property, with scheme colour 4 in place of 1 everywhere except the fill
     * reference theme colour.
     */
    private static StyleContainer createLightStyle3Accent1(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("BC89EF96-8CEA-46FF-86C4-4CE0E7609802"),
                "Light Style 3 - Accent 1");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        fe.getLeftBorder().setBorderKind((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getLeftBorder().getLineFormat().setWidth(1);
        fe.getLeftBorder().getLineFormat().setStyle((byte) 0);
        fe.getRightBorder().setBorderKind((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getRightBorder().getLineFormat().setWidth(1);
        fe.getRightBorder().getLineFormat().setStyle((byte) 0);
        fe.getTopBorder().setBorderKind((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getTopBorder().getLineFormat().setWidth(1);
        fe.getTopBorder().getLineFormat().setStyle((byte) 0);
        fe.getBottomBorder().setBorderKind((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getBottomBorder().getLineFormat().setWidth(1);
        fe.getBottomBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fe.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fe.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getCellFill().setFillKind((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Effect elements
        s.getEffectElements().getCellFill().setFillKind((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);

        s.getRunElements().getCellFill().setFillKind((byte) 1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte) 0);

        s.getOutlineRef().setBoldKind((byte) 1);

        s.getGroupElements().getBottomBorder().setBorderKind((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);
        s.getGroupElements().getCellFill().setFillKind((byte) 1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 0);

        context.registerStyle(s);
        return s;
    }

	/**
	 * Builds "Medium Style 2 - Accent 2". Every part draws on scheme colours 5, 13 and 14. The
	 * style is registered with the context and also returned to the caller.
	 */
	private static StyleContainer createMediumStyle2Accent2(PresentationContext context) {
		// The GUID and display name are the style's identity. Keep both unchanged when editing the
		// parts below, so the preset stays recognisable.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("21E4AEA4-8DFA-4A89-87EB-49C32662AFE0"), "Medium Style 2 - Accent 2");
		// The fill reference sets bold 2, italic 1 and preset font colour 7. It uses font scheme
		// colour 13, while every other reference below uses 14, and it is the only reference here
		// that never calls setVisible.
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setPresetColor(7);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(13);
		// The next six parts (whole table, both horizontal bands, both vertical bands, last
		// column) are configured identically: visible, solid border of scheme colour 14, width
		// 1.0, style 0. Changing one border and not the others makes that part stand out from the
		// rest.
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getInsideVerticalBorder().setVisible((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getInsideVerticalBorder().getBorderLine().setWidth(1.0);
		tseList.getInsideVerticalBorder().getBorderLine().setStyle((byte)0);
		// The background uses the same scheme colour 5 as the line, effect, geometry, paragraph,
		// run and group backgrounds. Only the transform amount below tells these apart.
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)1);
		tseList.getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// Transform kind 0 with 0.2 here, against 0.40 for the line and effect backgrounds. The
		// geometry, paragraph, run and group backgrounds add no transform at all, so they show
		// scheme colour 5 as is.
		tseList.getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.40f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.40f);
		// The style, text, body and outline references all carry the same values: bold 2, preset
		// colour 7, italic 1, font scheme 14, visible 1. Edit all four together to keep them
		// matching.
		styleContainer.getStyleRef().setBoldStyle((byte)2);
		styleContainer.getStyleRef().getFontColor().setPresetColor(7);
		styleContainer.getStyleRef().setItalicStyle((byte)1);
		styleContainer.getStyleRef().getFontScheme().setSchemeColor(14);
		styleContainer.getStyleRef().setVisible((byte)1);
		// No colour transform is added here, unlike the line and effect backgrounds.
		styleContainer.getGeometryElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getTextRef().setBoldStyle((byte)2);
		styleContainer.getTextRef().getFontColor().setPresetColor(7);
		styleContainer.getTextRef().setItalicStyle((byte)1);
		styleContainer.getTextRef().getFontScheme().setSchemeColor(14);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getBackground().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getBodyRef().setBoldStyle((byte)2);
		styleContainer.getBodyRef().getFontColor().setPresetColor(7);
		styleContainer.getBodyRef().setItalicStyle((byte)1);
		styleContainer.getBodyRef().getFontScheme().setSchemeColor(14);
		styleContainer.getBodyRef().setVisible((byte)1);
		// Here the run part's second horizontal band border is 3.0 wide, three times the 1.0 used
		// by the fill parts, with the same colour 14 and style 0.
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(3.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)0);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getOutlineRef().setBoldStyle((byte)2);
		styleContainer.getOutlineRef().getFontColor().setPresetColor(7);
		styleContainer.getOutlineRef().setItalicStyle((byte)1);
		styleContainer.getOutlineRef().getFontScheme().setSchemeColor(14);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// The group part sets a 3.0 border on its first vertical band, matching the 3.0 run band
		// border above.
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(3.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// The context receives the container only after every part has been set, and the same
		// instance is then returned.
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 2". The Accent 3 and Accent 4 builders repeat this body line
	 * for line. Only the GUID, the name and the scheme colour index differ (5, 6, 7), so a change
	 * made here usually belongs in all three.
	 */
	private static StyleContainer createLightStyle3Accent2(PresentationContext context)
	{
		// GUID and name identify this preset. Each sibling builder has its own pair.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5DA37D80-6434-44D0-A028-1B22A696006F"), "Light Style 3 - Accent 2");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		// The font colour is given as three float channels, each 0, instead of the preset colour
		// used by the medium style. Font scheme colour 1 follows.
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getInsideVerticalBorder().setVisible((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getInsideVerticalBorder().getBorderLine().setWidth(1.0);
		tseList.getInsideVerticalBorder().getBorderLine().setStyle((byte)0);
		// The background is marked visible but given fill type 0, not the solid type 1 used
		// everywhere else in this method. Both calls are kept, so the flag and the fill type can
		// differ.
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		// The line and effect backgrounds are solid scheme colour 5 with transform kind 5 at 0.2.
		// The medium style used kind 0 instead.
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// Transform kind 5 with 0.2. The two siblings add the same transform to their own scheme
		// colour.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// In this style the style, text, body and outline references are only made visible. Their
		// bold, italic and colour values are left unset, unlike the medium style, which sets all
		// of them.
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		// The run part's second horizontal band border is the heaviest in this style: width 4.0
		// with style 1. Every other border here uses style 0.
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		// The run background is visible with fill type 0, the same pairing used for the fill
		// background.
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// The group part's first vertical band border is 2.0 wide, between the 1.0 fill borders
		// and the 4.0 run border.
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		// The group background also pairs the visible flag with fill type 0.
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		// Registration comes after all parts are set, as in the other builders.
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 3". It is the Accent 2 builder with scheme colour 6 in place
	 * of 5 throughout.
	 */
	private static StyleContainer createLightStyle3Accent3(PresentationContext context)
	{
		// The GUID and name differ from the Accent 2 and Accent 4 presets.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("8799B23B-EC83-4686-B30A-512413B5E67A"), "Light Style 3 - Accent 3");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		// Scheme colour 6 appears in every border, line, effect, run and group colour of this
		// method. Replace every occurrence when changing it.
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getInsideVerticalBorder().setVisible((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getInsideVerticalBorder().getBorderLine().setWidth(1.0);
		tseList.getInsideVerticalBorder().getBorderLine().setStyle((byte)0);
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(6);
		// This uses the same transform kind 5 at 0.2 as the Accent 2 version.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(6);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 4". It is the Accent 2 builder with scheme colour 7 in place
	 * of 5 throughout.
	 */
	private static StyleContainer createLightStyle3Accent4(PresentationContext context)
	{
		// The GUID and name differ from the Accent 2 and Accent 3 presets.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("ED083AE6-46FA-4A59-8FB0-9F97EB10719F"), "Light Style 3 - Accent 4");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		// Scheme colour 7 appears in every border, line, effect, run and group colour of this
		// method. Replace every occurrence when changing it.
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getInsideVerticalBorder().setVisible((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getInsideVerticalBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getInsideVerticalBorder().getBorderLine().setWidth(1.0);
		tseList.getInsideVerticalBorder().getBorderLine().setStyle((byte)0);
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
		// This uses the same transform kind 5 at 0.2 as the other two Light Style 3 builders.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		context.registerStyle(styleContainer);
		return styleContainer;
	}

    /**
     * Builds "Light Style 3 - Accent 5", registers it with the context and returns it. Accent
     * scheme color 8 is used throughout.
     */
    private static StyleContainer createLightStyle3Accent5(PresentationContext context) {
        // The Guid and the display name are fixed literals. Every call builds a new container
        // under the same pair.
        StyleContainer tableStyle = new StyleContainer(context, new Guid("BDBED569-4797-4DF1-A0F4-6AAB3CD982D8"), "Light Style 3 - Accent 5");

        // The fill reference sets the RGB channels to 0.0 and also sets a scheme color. Both are
        // written, with font type 2 and font scheme 1.
        TableStyleTextStyle textStyle = tableStyle.getFillRef();
        textStyle.setFontType((byte) 2);
        textStyle.getRgbColor().setFloatR(0.0f);
        textStyle.getRgbColor().setFloatG(0.0f);
        textStyle.getRgbColor().setFloatB(0.0f);
        textStyle.setFontScheme((byte) 1);
        textStyle.getSchemeColor().setSchemeColor(1);

        // Whole table, both horizontal bands, both vertical bands and the last column get the same
        // five settings: style index 1, fill type 1, the accent scheme color, width 1.0 and line
        // style 0. Only the scheme color varies between the accent builders.
        TableStyleElements fillElements = tableStyle.getFillElements();
        fillElements.getWholeTable().setLineType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setLineType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setLineType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setLineType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setLineType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getInsideVerticalBorder().setLineType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getInsideVerticalBorder().getLineProperties().setWidth(1.0);
        fillElements.getInsideVerticalBorder().getLineProperties().setStyle((byte) 0);
        // The first row is set to fill type 0 and gets no color, unlike the five elements above
        // it, which all use fill type 1 with the accent color.
        fillElements.getFirstRow().setBorderIndex((byte) 1);
        fillElements.getFirstRow().getLineProperties().setFillType((byte) 0);

        // The first row of the line elements is set apart from the fill elements. It uses border
        // index 1 and fill type 1 with the accent color.
        tableStyle.getLineElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(8);
        // The line color is the accent scheme color with one transform entry of kind 5 and value
        // 0.2 added to it. This entry is the only step that makes the line differ from the plain
        // accent fill used in the bands.
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // The effect first row copies the line first row exactly, including the same transform. An
        // edit to one should be mirrored in the other to keep them matched.
        tableStyle.getEffectElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(8);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // Style, text and body references get style index 1 and no other settings.
        tableStyle.getStyleRef().setStyleIndex((byte) 1);
        tableStyle.getTextRef().setStyleIndex((byte) 1);
        tableStyle.getBodyRef().setStyleIndex((byte) 1);
        tableStyle.getRunElements().getRunBody().setLineType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // This is the only width of 4.0 in the method, and the only line-style value 1. Every
        // other line here uses style 0, with width 1.0 or 2.0.
        tableStyle.getRunElements().getRunBody().getLineProperties().setWidth(4.0);
        tableStyle.getRunElements().getRunBody().getLineProperties().setStyle((byte) 1);
        // The first run is set to fill type 0 with no color, the same as the fill first row.
        tableStyle.getRunElements().getRunFirst().setBorderIndex((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().setFillType((byte) 0);
        // In the Light Style 3 builders the outline reference gets only a style index. The Medium
        // builders also give it a color.
        tableStyle.getOutlineRef().setStyleIndex((byte) 1);
        // The group line width is 2.0, between the 1.0 used for the table elements and the 4.0
        // used for the run body.
        tableStyle.getGroupElements().getLineElements().setLineType((byte) 1);
        tableStyle.getGroupElements().getLineElements().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getGroupElements().getLineElements().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        tableStyle.getGroupElements().getLineElements().getLineProperties().setWidth(2.0);
        tableStyle.getGroupElements().getLineElements().getLineProperties().setStyle((byte) 0);
        tableStyle.getGroupElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getGroupElements().getFirstRow().getLineProperties().setFillType((byte) 0);
        // Registration happens only after every property is set, so the container given to the
        // context is already complete. The same container is also returned to the caller.
        context.registerStyle(tableStyle);
        return tableStyle;
    }

    /**
     * Builds "Light Style 3 - Accent 6", registers it with the context and returns it. Accent
     * scheme color 9 is used throughout.
     */
    private static StyleContainer createLightStyle3Accent6(PresentationContext context) {
        // This differs from the Accent 5 builder only in the Guid, the name and the accent scheme
        // color (9 here, 8 there). Any other change should be made in both methods.
        StyleContainer tableStyle = new StyleContainer(context, new Guid("E8B1032C-EA38-4F05-BA0D-38AFFFC7BED3"), "Light Style 3 - Accent 6");

        TableStyleTextStyle textStyle = tableStyle.getFillRef();
        textStyle.setFontType((byte) 2);
        textStyle.getRgbColor().setFloatR(0.0f);
        textStyle.getRgbColor().setFloatG(0.0f);
        textStyle.getRgbColor().setFloatB(0.0f);
        textStyle.setFontScheme((byte) 1);
        textStyle.getSchemeColor().setSchemeColor(1);

        TableStyleElements fillElements = tableStyle.getFillElements();
        fillElements.getWholeTable().setLineType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setLineType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setLineType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setLineType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setLineType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getInsideVerticalBorder().setLineType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getInsideVerticalBorder().getLineProperties().setWidth(1.0);
        fillElements.getInsideVerticalBorder().getLineProperties().setStyle((byte) 0);
        fillElements.getFirstRow().setBorderIndex((byte) 1);
        fillElements.getFirstRow().getLineProperties().setFillType((byte) 0);

        tableStyle.getLineElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        // The transform kind 5 with 0.2 matches the Accent 5 builder. Only the scheme color 9
        // differs.
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(9);
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(5, 0.2F);

        tableStyle.getEffectElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(9);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(5, 0.2F);

        tableStyle.getStyleRef().setStyleIndex((byte) 1);
        tableStyle.getTextRef().setStyleIndex((byte) 1);
        tableStyle.getBodyRef().setStyleIndex((byte) 1);
        tableStyle.getRunElements().getRunBody().setLineType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        tableStyle.getRunElements().getRunBody().getLineProperties().setWidth(4.0);
        tableStyle.getRunElements().getRunBody().getLineProperties().setStyle((byte) 1);
        tableStyle.getRunElements().getRunFirst().setBorderIndex((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().setFillType((byte) 0);
        tableStyle.getOutlineRef().setStyleIndex((byte) 1);
        tableStyle.getGroupElements().getLineElements().setLineType((byte) 1);
        tableStyle.getGroupElements().getLineElements().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getGroupElements().getLineElements().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        tableStyle.getGroupElements().getLineElements().getLineProperties().setWidth(2.0);
        tableStyle.getGroupElements().getLineElements().getLineProperties().setStyle((byte) 0);
        tableStyle.getGroupElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getGroupElements().getFirstRow().getLineProperties().setFillType((byte) 0);

        context.registerStyle(tableStyle);
        return tableStyle;
    }

    /**
     * Unlike the Light Style 3 builders, the first row here is filled, the last column is set to
     * fill type 0, and the outline reference carries its own color. The group elements set only
     * the first row, so no group line width is set.
     */
    private static StyleContainer createMediumStyle1(PresentationContext context) {
        StyleContainer tableStyle = new StyleContainer(context, new Guid("793D81CF-94F2-401A-BA57-92F5A7B2D0C5"), "Medium Style 1");

        TableStyleTextStyle textStyle = tableStyle.getFillRef();
        textStyle.setFontType((byte) 2);
        textStyle.getRgbColor().setFloatR(0.0f);
        textStyle.getRgbColor().setFloatG(0.0f);
        textStyle.getRgbColor().setFloatB(0.0f);
        textStyle.setFontScheme((byte) 1);
        // Here the fill reference scheme color is 13, while the Light Style 3 builders use 1.
        textStyle.getSchemeColor().setSchemeColor(13);

        TableStyleElements fillElements = tableStyle.getFillElements();
        fillElements.getWholeTable().setLineType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setLineType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setLineType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setLineType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setLineType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        // The last column is set to fill type 0 and gets no color, width or style. Only the first
        // five elements share the full set of settings.
        fillElements.getInsideVerticalBorder().setLineType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().setFillType((byte) 0);
        // The first row is filled with scheme color 14 rather than the main color 13.
        fillElements.getFirstRow().setBorderIndex((byte) 1);
        fillElements.getFirstRow().getLineProperties().setFillType((byte) 1);
        fillElements.getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(14);

        tableStyle.getLineElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(13);
        // The Medium styles use transform kind 0 with 0.2, where the Light Style 3 builders use
        // kind 5. The amount is the same but the kind differs, so the two families cannot share
        // this step unchanged.
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(0, 0.2F);

        tableStyle.getEffectElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(13);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(0, 0.2F);

        tableStyle.getStyleRef().setStyleIndex((byte) 1);
        tableStyle.getTextRef().setStyleIndex((byte) 1);
        tableStyle.getBodyRef().setStyleIndex((byte) 1);
        tableStyle.getRunElements().getRunBody().setLineType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyle.getRunElements().getRunBody().getLineProperties().setWidth(4.0);
        tableStyle.getRunElements().getRunBody().getLineProperties().setStyle((byte) 1);
        tableStyle.getRunElements().getRunFirst().setBorderIndex((byte) 1);
        // The first run uses scheme color 14, the same as the fill first row.
        tableStyle.getRunElements().getRunFirst().getLineProperties().setFillType((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().getSolidFillColor().setSchemeColor(14);
        // The outline reference repeats the fill reference pattern: font type 2, RGB channels set
        // to 0.0 and font scheme 1. It differs in using scheme color 14 instead of 13.
        tableStyle.getOutlineRef().setFontType((byte) 2);
        tableStyle.getOutlineRef().getRgbColor().setFloatR(0.0f);
        tableStyle.getOutlineRef().getRgbColor().setFloatG(0.0f);
        tableStyle.getOutlineRef().getRgbColor().setFloatB(0.0f);
        tableStyle.getOutlineRef().setFontScheme((byte) 1);
        tableStyle.getOutlineRef().getSchemeColor().setSchemeColor(14);
        tableStyle.getOutlineRef().setStyleIndex((byte) 1);
        // Only the group first row is set here, with fill type 1 and the main color 13. No group
        // line elements are set.
        tableStyle.getGroupElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getGroupElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getGroupElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(13);
        context.registerStyle(tableStyle);
        return tableStyle;
    }

    /**
     * Builds "Medium Style 1 - Accent 1", registers it with the context and returns it. Main
     * scheme color 4 is used throughout.
     */
    private static StyleContainer createMediumStyle1Accent1(PresentationContext context) {
        // This differs from Medium Style 1 only in the Guid, the name and the main scheme color (4
        // here, 13 there). Scheme color 14 stays the same in both, so it is not the accent color.
        StyleContainer tableStyle = new StyleContainer(context, new Guid("B301B821-A1FF-4177-AEE7-76D212191A09"), "Medium Style 1 - Accent 1");

        TableStyleTextStyle textStyle = tableStyle.getFillRef();
        textStyle.setFontType((byte) 2);
        textStyle.getRgbColor().setFloatR(0.0f);
        textStyle.getRgbColor().setFloatG(0.0f);
        textStyle.getRgbColor().setFloatB(0.0f);
        textStyle.setFontScheme((byte) 1);
        // The fill reference keeps scheme color 13 even in this accent variant, while the element
        // fills below switch to 4.
        textStyle.getSchemeColor().setSchemeColor(13);

        TableStyleElements fillElements = tableStyle.getFillElements();
        fillElements.getWholeTable().setLineType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setLineType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setLineType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setLineType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setLineType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getInsideVerticalBorder().setLineType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineProperties().getFillFormat().setFillType((byte) 0);
        fillElements.getFirstRow().setBorderIndex((byte) 1);
        fillElements.getFirstRow().getLineProperties().setFillType((byte) 1);
        // The first row keeps scheme color 14, unchanged from Medium Style 1.
        fillElements.getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(14);

        tableStyle.getLineElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(4);
        // The line transform is kind 0 with 0.2, the same as Medium Style 1.
        tableStyle.getLineElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(0, 0.2F);

        tableStyle.getEffectElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(4);
        tableStyle.getEffectElements().getFirstRow().getLineProperties().getSolidFillColor().getColorTransform().add(0, 0.2F);

        tableStyle.getStyleRef().setStyleIndex((byte) 1);
        tableStyle.getTextRef().setStyleIndex((byte) 1);
        tableStyle.getBodyRef().setStyleIndex((byte) 1);
        tableStyle.getRunElements().getRunBody().setLineType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        tableStyle.getRunElements().getRunBody().getLineProperties().setWidth(4.0);
        tableStyle.getRunElements().getRunBody().getLineProperties().setStyle((byte) 1);
        tableStyle.getRunElements().getRunFirst().setBorderIndex((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().setFillType((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().getSolidFillColor().setSchemeColor(14);
        tableStyle.getOutlineRef().setFontType((byte) 2);
        tableStyle.getOutlineRef().getRgbColor().setFloatR(0.0f);
        tableStyle.getOutlineRef().getRgbColor().setFloatG(0.0f);
        tableStyle.getOutlineRef().getRgbColor().setFloatB(0.0f);
        tableStyle.getOutlineRef().setFontScheme((byte) 1);
        // The outline color stays at 14 in this accent variant as well.
        tableStyle.getOutlineRef().getSchemeColor().setSchemeColor(14);
        tableStyle.getOutlineRef().setStyleIndex((byte) 1);
        tableStyle.getGroupElements().getFirstRow().setBorderIndex((byte) 1);
        tableStyle.getGroupElements().getFirstRow().getLineProperties().setFillType((byte) 1);
        // The group first row follows the main color 4, where Medium Style 1 uses 13.
        tableStyle.getGroupElements().getFirstRow().getLineProperties().getSolidFillColor().setSchemeColor(4);
        context.registerStyle(tableStyle);
        return tableStyle;
    }

    /**
     * Creates a builtin style "Medium Style 1 - Accent 2".
     */
    private static StyleContainer createMediumStyle1Accent2(PresentationContext context)
    {
        // The GUID and name are this preset's identity and differ in every builder. When a builder
        // is copied to add an accent, both must change, along with every accent index below.
        StyleContainer container = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("9DCAF9ED-07DC-4A11-8D7F-57B35C25682E"), "Medium Style 1 - Accent 2");
        TableStyleTextStyle fillRef = container.getFillRef();
        // The fill reference sets reference color type 2 with all three float channels written as
        // 0.0f. It also sets text color type 1 with scheme color 13. Every Medium Style 1 builder
        // uses these same values; none depends on the accent.
        fillRef.setReferenceColorType((byte)2);
        fillRef.getReferenceColor().setFloatR(0.0f);
        fillRef.getReferenceColor().setFloatG(0.0f);
        fillRef.getReferenceColor().setFloatB(0.0f);
        // Scheme color 13 here is the only use of 13 in the method. The outline reference further
        // down uses 14 instead, so the two references are not interchangeable.
        fillRef.setTextColorType((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        // Fill elements receive five solid borders in the accent color, each 1.0 wide and
        // LineStyle.Single. The inside vertical border is set up differently, and the element fill
        // stays on scheme color 14.
        TableStyleElements fillStyle = container.getFillElements();
        fillStyle.getLeftBorder().setBorderType((byte)1);
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        // Scheme color 5 is the accent index for Accent 2. The same value recurs in each border,
        // the line fill, the effect fill, the run top border and the group fill. All of them must
        // change together.
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Every fill-element border is 1.0 wide. The run top border further down is the only
        // 4.0-wide line in the preset.
        fillStyle.getLeftBorder().getLineFormat().setWidth(1.0);
        fillStyle.getLeftBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getRightBorder().setBorderType((byte)1);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        fillStyle.getRightBorder().getLineFormat().setWidth(1.0);
        fillStyle.getRightBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getTopBorder().setBorderType((byte)1);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        fillStyle.getTopBorder().getLineFormat().setWidth(1.0);
        fillStyle.getTopBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getBottomBorder().setBorderType((byte)1);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        fillStyle.getBottomBorder().getLineFormat().setWidth(1.0);
        fillStyle.getBottomBorder().getLineFormat().setStyle(LineStyle.Single);
        // The inside horizontal border matches the outer four borders exactly: solid, accent
        // color, 1.0 wide, single.
        fillStyle.getInsideHorizontalBorder().setBorderType((byte)1);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setStyle(LineStyle.Single);
        // The inside vertical border gets border type 1 like the others, but its line fill is
        // NoFill. No color, width or style is set for it, so it draws no visible line while still
        // carrying a border entry.
        fillStyle.getInsideVerticalBorder().setBorderType((byte)1);
        fillStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        // The fill-element fill uses scheme color 14 rather than the accent. It does not change
        // between accent variants.
        fillStyle.getFill().setFillKind((byte)1);
        fillStyle.getFill().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The line and effect fills are set up identically: fill kind 1, solid, accent scheme
        // color. Each also gets one color transform entry (0, 0.2f).
        container.getLineElements().getFill().setFillKind((byte)1);
        container.getLineElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Only the line and effect fills receive a color transform. The group fill below uses the
        // same accent color with no transform.
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getEffectElements().getFill().setFillKind((byte)1);
        container.getEffectElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        // Text style flag 1 is set on the style, text and body references here. It is also set on
        // the outline reference later, so four references carry the same flag.
        container.getStyleRef().setTextStyleFlags((byte)1);
        container.getTextRef().setTextStyleFlags((byte)1);
        container.getBodyRef().setTextStyleFlags((byte)1);
        // The run top border is the heavier line of the preset: solid accent color, width 4.0. Run
        // elements get no other borders.
        container.getRunElements().getTopBorder().setBorderType((byte)1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        container.getRunElements().getTopBorder().getLineFormat().setWidth(4.0);
        // The run top border style is given as the raw byte 1, unlike the LineStyle.Single
        // constant used on the fill-element borders. Every builder repeats this same form.
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)1);
        // The run fill uses scheme color 14, the same as the fill-element fill, and ignores the
        // accent.
        container.getRunElements().getFill().setFillKind((byte)1);
        container.getRunElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The outline reference repeats the fill reference setup: type 2 and zero float channels.
        // It differs only in its text color, scheme color 14, and in also taking text style flag
        // 1.
        container.getOutlineRef().setReferenceColorType((byte)2);
        container.getOutlineRef().getReferenceColor().setFloatR(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatG(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatB(0.0f);
        container.getOutlineRef().setTextColorType((byte)1);
        container.getOutlineRef().getTextColor().setSchemeColor(14);
        container.getOutlineRef().setTextStyleFlags((byte)1);
        // The group fill is a solid fill in the accent color with no transform.
        container.getGroupElements().getFill().setFillKind((byte)1);
        container.getGroupElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getGroupElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Registration runs only after every element has been configured. The method returns the
        // same reference it passed to registerStyle.
        context.registerStyle(container);
        return container;
    }

    /**
     * Creates a builtin style "Medium Style 1 - Accent 3".
     */
    private static StyleContainer createMediumStyle1Accent3(PresentationContext context)
    {
        // Accent 3 variant: its own GUID and name, accent scheme color 6. All other values match
        // the Accent 2 builder.
        StyleContainer container = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("1FECB4D8-DB02-4DC6-A0A2-4F2EBAE1DC90"), "Medium Style 1 - Accent 3");
        TableStyleTextStyle fillRef = container.getFillRef();
        fillRef.setReferenceColorType((byte)2);
        fillRef.getReferenceColor().setFloatR(0.0f);
        fillRef.getReferenceColor().setFloatG(0.0f);
        fillRef.getReferenceColor().setFloatB(0.0f);
        fillRef.setTextColorType((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        TableStyleElements fillStyle = container.getFillElements();
        fillStyle.getLeftBorder().setBorderType((byte)1);
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        // Scheme color 6 is the accent index for this preset. It appears in the five fill-element
        // borders, the line, effect and run-border colors, and the group fill.
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillStyle.getLeftBorder().getLineFormat().setWidth(1.0);
        fillStyle.getLeftBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getRightBorder().setBorderType((byte)1);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillStyle.getRightBorder().getLineFormat().setWidth(1.0);
        fillStyle.getRightBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getTopBorder().setBorderType((byte)1);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillStyle.getTopBorder().getLineFormat().setWidth(1.0);
        fillStyle.getTopBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getBottomBorder().setBorderType((byte)1);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillStyle.getBottomBorder().getLineFormat().setWidth(1.0);
        fillStyle.getBottomBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideHorizontalBorder().setBorderType((byte)1);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideVerticalBorder().setBorderType((byte)1);
        fillStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        fillStyle.getFill().setFillKind((byte)1);
        fillStyle.getFill().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        container.getLineElements().getFill().setFillKind((byte)1);
        container.getLineElements().getFill().getFillFormat().setFillType(FillType.Solid);
        // The line and effect fills apply the same (0, 0.2f) transform entry to accent 6 as the
        // Accent 2 builder applies to 5.
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getEffectElements().getFill().setFillKind((byte)1);
        container.getEffectElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getStyleRef().setTextStyleFlags((byte)1);
        container.getTextRef().setTextStyleFlags((byte)1);
        container.getBodyRef().setTextStyleFlags((byte)1);
        container.getRunElements().getTopBorder().setBorderType((byte)1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        container.getRunElements().getTopBorder().getLineFormat().setWidth(4.0);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)1);
        container.getRunElements().getFill().setFillKind((byte)1);
        container.getRunElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        container.getOutlineRef().setReferenceColorType((byte)2);
        container.getOutlineRef().getReferenceColor().setFloatR(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatG(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatB(0.0f);
        container.getOutlineRef().setTextColorType((byte)1);
        container.getOutlineRef().getTextColor().setSchemeColor(14);
        container.getOutlineRef().setTextStyleFlags((byte)1);
        container.getGroupElements().getFill().setFillKind((byte)1);
        container.getGroupElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getGroupElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // Registration runs last, after the whole preset is configured.
        context.registerStyle(container);
        return container;
    }

    /**
     * Creates a builtin style "Medium Style 1 - Accent 4".
     */
    private static StyleContainer createMediumStyle1Accent4(PresentationContext context)
    {
        // Accent 4 variant: its own GUID and name, accent scheme color 7. All other values match
        // the Accent 2 builder.
        StyleContainer container = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("1E171933-4619-4E11-9A3F-F7608DF75F80"), "Medium Style 1 - Accent 4");
        TableStyleTextStyle fillRef = container.getFillRef();
        fillRef.setReferenceColorType((byte)2);
        fillRef.getReferenceColor().setFloatR(0.0f);
        fillRef.getReferenceColor().setFloatG(0.0f);
        fillRef.getReferenceColor().setFloatB(0.0f);
        fillRef.setTextColorType((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        TableStyleElements fillStyle = container.getFillElements();
        fillStyle.getLeftBorder().setBorderType((byte)1);
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        // Scheme color 7 is the accent index here and must match every other accent-colored entry
        // in this method.
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        fillStyle.getLeftBorder().getLineFormat().setWidth(1.0);
        fillStyle.getLeftBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getRightBorder().setBorderType((byte)1);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        fillStyle.getRightBorder().getLineFormat().setWidth(1.0);
        fillStyle.getRightBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getTopBorder().setBorderType((byte)1);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        fillStyle.getTopBorder().getLineFormat().setWidth(1.0);
        fillStyle.getTopBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getBottomBorder().setBorderType((byte)1);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        fillStyle.getBottomBorder().getLineFormat().setWidth(1.0);
        fillStyle.getBottomBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideHorizontalBorder().setBorderType((byte)1);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideVerticalBorder().setBorderType((byte)1);
        fillStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        fillStyle.getFill().setFillKind((byte)1);
        fillStyle.getFill().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        container.getLineElements().getFill().setFillKind((byte)1);
        container.getLineElements().getFill().getFillFormat().setFillType(FillType.Solid);
        // The line and effect fills apply the (0, 0.2f) transform entry to accent 7. The group
        // fill keeps 7 with no transform.
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getEffectElements().getFill().setFillKind((byte)1);
        container.getEffectElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getStyleRef().setTextStyleFlags((byte)1);
        container.getTextRef().setTextStyleFlags((byte)1);
        container.getBodyRef().setTextStyleFlags((byte)1);
        container.getRunElements().getTopBorder().setBorderType((byte)1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        container.getRunElements().getTopBorder().getLineFormat().setWidth(4.0);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)1);
        container.getRunElements().getFill().setFillKind((byte)1);
        container.getRunElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        container.getOutlineRef().setReferenceColorType((byte)2);
        container.getOutlineRef().getReferenceColor().setFloatR(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatG(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatB(0.0f);
        container.getOutlineRef().setTextColorType((byte)1);
        container.getOutlineRef().getTextColor().setSchemeColor(14);
        container.getOutlineRef().setTextStyleFlags((byte)1);
        container.getGroupElements().getFill().setFillKind((byte)1);
        container.getGroupElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getGroupElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // Registration runs last, after the whole preset is configured.
        context.registerStyle(container);
        return container;
    }

    /**
     * Creates a builtin style "Medium Style 1 - Accent 5".
     */
    private static StyleContainer createMediumStyle1Accent5(PresentationContext context)
    {
        // Accent 5 variant: its own GUID and name, accent scheme color 8. All other values match
        // the Accent 2 builder.
        StyleContainer container = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("FABFCF23-3B69-468F-B69F-88F6DE6A72F2"), "Medium Style 1 - Accent 5");
        TableStyleTextStyle fillRef = container.getFillRef();
        fillRef.setReferenceColorType((byte)2);
        fillRef.getReferenceColor().setFloatR(0.0f);
        fillRef.getReferenceColor().setFloatG(0.0f);
        fillRef.getReferenceColor().setFloatB(0.0f);
        fillRef.setTextColorType((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        TableStyleElements fillStyle = container.getFillElements();
        fillStyle.getLeftBorder().setBorderType((byte)1);
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        // Scheme color 8 is the accent index here and must match every other accent-colored entry
        // in this method.
        fillStyle.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillStyle.getLeftBorder().getLineFormat().setWidth(1.0);
        fillStyle.getLeftBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getRightBorder().setBorderType((byte)1);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillStyle.getRightBorder().getLineFormat().setWidth(1.0);
        fillStyle.getRightBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getTopBorder().setBorderType((byte)1);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillStyle.getTopBorder().getLineFormat().setWidth(1.0);
        fillStyle.getTopBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getBottomBorder().setBorderType((byte)1);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillStyle.getBottomBorder().getLineFormat().setWidth(1.0);
        fillStyle.getBottomBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideHorizontalBorder().setBorderType((byte)1);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillStyle.getInsideHorizontalBorder().getLineFormat().setStyle(LineStyle.Single);
        fillStyle.getInsideVerticalBorder().setBorderType((byte)1);
        fillStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        fillStyle.getFill().setFillKind((byte)1);
        fillStyle.getFill().getFillFormat().setFillType(FillType.Solid);
        fillStyle.getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        container.getLineElements().getFill().setFillKind((byte)1);
        container.getLineElements().getFill().getFillFormat().setFillType(FillType.Solid);
        // The line and effect fills apply the (0, 0.2f) transform entry to accent 8. The group
        // fill keeps 8 with no transform.
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        container.getLineElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getEffectElements().getFill().setFillKind((byte)1);
        container.getEffectElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        container.getEffectElements().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        container.getStyleRef().setTextStyleFlags((byte)1);
        container.getTextRef().setTextStyleFlags((byte)1);
        container.getBodyRef().setTextStyleFlags((byte)1);
        container.getRunElements().getTopBorder().setBorderType((byte)1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        container.getRunElements().getTopBorder().getLineFormat().setWidth(4.0);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)1);
        container.getRunElements().getFill().setFillKind((byte)1);
        container.getRunElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getRunElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        container.getOutlineRef().setReferenceColorType((byte)2);
        container.getOutlineRef().getReferenceColor().setFloatR(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatG(0.0f);
        container.getOutlineRef().getReferenceColor().setFloatB(0.0f);
        container.getOutlineRef().setTextColorType((byte)1);
        container.getOutlineRef().getTextColor().setSchemeColor(14);
        container.getOutlineRef().setTextStyleFlags((byte)1);
        container.getGroupElements().getFill().setFillKind((byte)1);
        container.getGroupElements().getFill().getFillFormat().setFillType(FillType.Solid);
        container.getGroupElements().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // Registration runs last, after the whole preset is configured.
        context.registerStyle(container);
        return container;
    }

    /**
     * Medium Style 1, accent 6. Registering on presentationContext is a side effect. Nothing here
     * checks for an existing style, so a second call builds and adds another container with the
     * same GUID.
     */
    private static StyleContainer createMediumStyle1Accent6(PresentationContext presentationContext)
    {
        // The GUID is a string literal, so every instance this method returns carries the same
        // one.
        StyleContainer output = new StyleContainer(
            presentationContext,
            new com.aspose.slides.ms.System.Guid("10A1B5D5-9B99-4C35-A422-299274C87663"),
            "Medium Style 1 - Accent 6");

        // Despite its name, fillRef is a TableStyleTextStyle. This block sets font reference and
        // text colour, not a fill.
        TableStyleTextStyle fillRef = output.getFillRef();
        fillRef.setFontRefIndex((byte)2);

        // The font reference colour is given as three float components, all 0. Medium Style 2
        // fills the same slot through setPresetColor(7), so the presets do not share one colour
        // representation.
        fillRef.getFontRefColor().setFloatR(0);
        fillRef.getFontRefColor().setFloatG(0);
        fillRef.getFontRefColor().setFloatB(0);
        fillRef.setTextColorKind((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        // Each border here that gets fill type 1 also gets a solid scheme colour, width 1.0 and
        // style 0. Keep the five calls together when adding or editing a border.
        TableStyleElements fillElements = output.getFillElements();
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte)0);

        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getRightBorder().getLineFormat().setWidth(1.0);
        fillElements.getRightBorder().getLineFormat().setStyle((byte)0);

        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getTopBorder().getLineFormat().setWidth(1.0);
        fillElements.getTopBorder().getLineFormat().setStyle((byte)0);

        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte)0);

        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte)0);

        // Only the kind and fill type 0 are set for the inside vertical border. Unlike the five
        // borders above, it gets no colour, width or style.
        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillSettings().setFillType((byte)1);
        fillElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(14);

        // The line and effect cell fills are identical: scheme colour 9 with transform entry (0,
        // 0.2f). The group fill below uses colour 9 without a transform.
        TableStyleElements lineElements = output.getLineElements();
        lineElements.getCellFill().setFillKind((byte)1);
        lineElements.getCellFill().getFillSettings().setFillType((byte)1);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.2f);

        TableStyleElements effectElements = output.getEffectElements();
        effectElements.getCellFill().setFillKind((byte)1);
        effectElements.getCellFill().getFillSettings().setFillType((byte)1);
        effectElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);
        effectElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // These three text styles get only the bold flag. Their font reference and text colour
        // keep whatever StyleContainer starts with.
        output.getStyleRef().setBold((byte)1);
        output.getTextRef().setBold((byte)1);
        output.getBodyRef().setBold((byte)1);

        // The run top border uses width 4.0 and style 1, the only non-zero line style in this
        // preset.
        TableStyleElements runElements = output.getRunElements();
        runElements.getTopBorder().setBorderKind((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        runElements.getTopBorder().getLineFormat().setWidth(4.0);
        runElements.getTopBorder().getLineFormat().setStyle((byte)1);

        runElements.getCellFill().setFillKind((byte)1);
        runElements.getCellFill().getFillSettings().setFillType((byte)1);
        runElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(14);

        // Outline text uses scheme colour 14 where fillRef uses 13, and it is bold while fillRef
        // is not.
        TableStyleTextStyle outlineRef = output.getOutlineRef();
        outlineRef.setFontRefIndex((byte)2);

        outlineRef.getFontRefColor().setFloatR(0);
        outlineRef.getFontRefColor().setFloatG(0);
        outlineRef.getFontRefColor().setFloatB(0);
        outlineRef.setTextColorKind((byte)1);
        outlineRef.getTextColor().setSchemeColor(14);
        outlineRef.setBold((byte)1);

        TableStyleElements groupElements = output.getGroupElements();
        groupElements.getCellFill().setFillKind((byte)1);
        groupElements.getCellFill().getFillSettings().setFillType((byte)1);
        groupElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);

        // Registration is the last step, after every part has been set.
        presentationContext.registerStyle(output);

        return output;
    }

    /**
     * Medium Style 2, accent 6. It has the same side effect as the other factories: it adds the
     * style to presentationContext and returns that same object.
     */
    private static StyleContainer createMediumStyle2Accent6(PresentationContext presentationContext)
    {
        StyleContainer output = new StyleContainer(
            presentationContext,
            new com.aspose.slides.ms.System.Guid("93296810-A885-4BE3-A3E7-6D5BEEA58F35"),
            "Medium Style 2 - Accent 6");

        TableStyleTextStyle fillRef = output.getFillRef();
        fillRef.setFontRefIndex((byte)2);

        // Every font reference colour in this preset uses setPresetColor(7) rather than float
        // components.
        fillRef.getFontRefColor().setPresetColor(7);
        fillRef.setTextColorKind((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        // All six borders, inside vertical included, get solid scheme colour 14 with width 1.0 and
        // style 0.
        TableStyleElements fillElements = output.getFillElements();
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte)0);

        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getRightBorder().getLineFormat().setWidth(1.0);
        fillElements.getRightBorder().getLineFormat().setStyle((byte)0);

        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getTopBorder().getLineFormat().setWidth(1.0);
        fillElements.getTopBorder().getLineFormat().setStyle((byte)0);

        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte)0);

        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte)0);

        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte)0);

        // The base cell fill carries a (0, 0.2f) transform. The line and effect fills below use
        // 0.4f on the same scheme colour 9. The geometry, paragraph, run and group fills use
        // colour 9 with no transform.
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillSettings().setFillType((byte)1);
        fillElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);
        fillElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.2f);

        TableStyleElements lineElements = output.getLineElements();
        lineElements.getCellFill().setFillKind((byte)1);
        lineElements.getCellFill().getFillSettings().setFillType((byte)1);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.4f);

        TableStyleElements cellEffectElements = output.getEffectElements();
        cellEffectElements.getCellFill().setFillKind((byte)1);
        cellEffectElements.getCellFill().getFillSettings().setFillType((byte)1);
        cellEffectElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);
        cellEffectElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.4f);

        // styleRef, textRef, bodyRef and outlineRef are all set the same way: font index 2, preset
        // colour 7, text colour 14 and bold. Change them together to keep them matching.
        TableStyleTextStyle styleRef = output.getStyleRef();
        styleRef.setFontRefIndex((byte)2);

        styleRef.getFontRefColor().setPresetColor(7);
        styleRef.setTextColorKind((byte)1);
        styleRef.getTextColor().setSchemeColor(14);
        styleRef.setBold((byte)1);

        TableStyleElements geometryElements = output.getGeometryElements();
        geometryElements.getCellFill().setFillKind((byte)1);
        geometryElements.getCellFill().getFillSettings().setFillType((byte)1);
        geometryElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);

        TableStyleTextStyle textRef = output.getTextRef();
        textRef.setFontRefIndex((byte)2);

        textRef.getFontRefColor().setPresetColor(7);
        textRef.setTextColorKind((byte)1);
        textRef.getTextColor().setSchemeColor(14);
        textRef.setBold((byte)1);

        TableStyleElements paragraphElements = output.getParagraphElements();
        paragraphElements.getCellFill().setFillKind((byte)1);
        paragraphElements.getCellFill().getFillSettings().setFillType((byte)1);
        paragraphElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);

        TableStyleTextStyle bodyRef = output.getBodyRef();
        bodyRef.setFontRefIndex((byte)2);

        bodyRef.getFontRefColor().setPresetColor(7);
        bodyRef.setTextColorKind((byte)1);
        bodyRef.getTextColor().setSchemeColor(14);
        bodyRef.setBold((byte)1);

        // The top border uses width 3.0 and style 0, the same as the group bottom border below.
        // Medium Style 1 uses 4.0 and style 1 for its run top border.
        TableStyleElements runElements = output.getRunElements();
        runElements.getTopBorder().setBorderKind((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        runElements.getTopBorder().getLineFormat().setWidth(3.0);
        runElements.getTopBorder().getLineFormat().setStyle((byte)0);

        runElements.getCellFill().setFillKind((byte)1);
        runElements.getCellFill().getFillSettings().setFillType((byte)1);
        runElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);

        TableStyleTextStyle outlineRef = output.getOutlineRef();
        outlineRef.setFontRefIndex((byte)2);

        outlineRef.getFontRefColor().setPresetColor(7);
        outlineRef.setTextColorKind((byte)1);
        outlineRef.getTextColor().setSchemeColor(14);
        outlineRef.setBold((byte)1);

        // Despite the Ref suffix, groupRef holds TableStyleElements, not a text style.
        TableStyleElements groupRef = output.getGroupElements();
        groupRef.getBottomBorder().setBorderKind((byte)1);
        groupRef.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        groupRef.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        groupRef.getBottomBorder().getLineFormat().setWidth(3.0);
        groupRef.getBottomBorder().getLineFormat().setStyle((byte)0);

        groupRef.getCellFill().setFillKind((byte)1);
        groupRef.getCellFill().getFillSettings().setFillType((byte)1);
        groupRef.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(9);

        presentationContext.registerStyle(output);

        return output;
    }

    /**
     * Medium Style 3. It is the only preset here without an accent suffix and the only one that
     * sets shape and background text styles.
     */
    private static StyleContainer createMediumStyle3(PresentationContext presentationContext)
    {
        StyleContainer output = new StyleContainer(
            presentationContext,
            new com.aspose.slides.ms.System.Guid("8EC20E35-A176-4012-BC5E-935CFFF8708E"),
            "Medium Style 3");

        TableStyleTextStyle fillRef = output.getFillRef();
        fillRef.setFontRefIndex((byte)2);

        // No font reference colour is set on fillRef. The other text styles in this method set
        // float components 0, 0, 0.
        fillRef.setTextColorKind((byte)1);
        fillRef.getTextColor().setSchemeColor(13);

        TableStyleElements fillElements = output.getFillElements();
        // Only the top and bottom outer borders get a colour, width and style. The left, right and
        // both inside borders get just the kind and fill type 0.
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The top, bottom and group bottom borders share width 2.
        fillElements.getTopBorder().getLineFormat().setWidth(2);
        fillElements.getTopBorder().getLineFormat().setStyle((byte)0);

        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBottomBorder().getLineFormat().setWidth(2);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte)0);

        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);

        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillSettings().setFillType((byte)1);
        fillElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(14);

        // The line, effect, geometry, paragraph and group cell fills all use scheme colour 13.
        // Only line and effect add the (0, 0.2f) transform.
        TableStyleElements lineElements = output.getLineElements();
        lineElements.getCellFill().setFillKind((byte)1);
        lineElements.getCellFill().getFillSettings().setFillType((byte)1);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(13);
        lineElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.2f);

        TableStyleElements effectElements = output.getEffectElements();
        effectElements.getCellFill().setFillKind((byte)1);
        effectElements.getCellFill().getFillSettings().setFillType((byte)1);
        effectElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(13);
        effectElements.getCellFill().getFillSettings().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // The style and text references match: float colour 0, 0, 0, text colour 14 and bold.
        TableStyleTextStyle styleRef = output.getStyleRef();
        styleRef.setFontRefIndex((byte)2);

        styleRef.getFontRefColor().setFloatR(0);
        styleRef.getFontRefColor().setFloatG(0);
        styleRef.getFontRefColor().setFloatB(0);
        styleRef.setTextColorKind((byte)1);
        styleRef.getTextColor().setSchemeColor(14);
        styleRef.setBold((byte)1);

        TableStyleElements geometryElements = output.getGeometryElements();
        geometryElements.getCellFill().setFillKind((byte)1);
        geometryElements.getCellFill().getFillSettings().setFillType((byte)1);
        geometryElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(13);

        TableStyleTextStyle textRef = output.getTextRef();
        textRef.setFontRefIndex((byte)2);

        textRef.getFontRefColor().setFloatR(0);
        textRef.getFontRefColor().setFloatG(0);
        textRef.getFontRefColor().setFloatB(0);
        textRef.setTextColorKind((byte)1);
        textRef.getTextColor().setSchemeColor(14);
        textRef.setBold((byte)1);

        TableStyleElements paragraphElements = output.getParagraphElements();
        paragraphElements.getCellFill().setFillKind((byte)1);
        paragraphElements.getCellFill().getFillSettings().setFillType((byte)1);
        paragraphElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(13);

        // bodyRef gets only bold, with no font index or colour.
        TableStyleTextStyle bodyRef = output.getBodyRef();
        bodyRef.setBold((byte)1);

        TableStyleElements runElements = output.getRunElements();
        runElements.getTopBorder().setBorderKind((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        runElements.getTopBorder().getLineFormat().setWidth(4.0);
        runElements.getTopBorder().getLineFormat().setStyle((byte)1);

        runElements.getCellFill().setFillKind((byte)1);
        runElements.getCellFill().getFillSettings().setFillType((byte)1);
        runElements.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(14);

        // shapeRef and backgroundRef use text colour 13, while styleRef, textRef and outlineRef
        // use 14.
        TableStyleTextStyle shapeRef = output.getShapeRef();
        shapeRef.setFontRefIndex((byte)2);

        shapeRef.getFontRefColor().setFloatR(0);
        shapeRef.getFontRefColor().setFloatG(0);
        shapeRef.getFontRefColor().setFloatB(0);
        shapeRef.setTextColorKind((byte)1);
        shapeRef.getTextColor().setSchemeColor(13);
        shapeRef.setBold((byte)1);

        TableStyleTextStyle backgroundRef = output.getBackgroundRef();
        backgroundRef.setFontRefIndex((byte)2);

        backgroundRef.getFontRefColor().setFloatR(0);
        backgroundRef.getFontRefColor().setFloatG(0);
        backgroundRef.getFontRefColor().setFloatB(0);
        backgroundRef.setTextColorKind((byte)1);
        backgroundRef.getTextColor().setSchemeColor(13);
        backgroundRef.setBold((byte)1);

        TableStyleTextStyle outlineRef = output.getOutlineRef();
        outlineRef.setFontRefIndex((byte)2);

        outlineRef.getFontRefColor().setFloatR(0);
        outlineRef.getFontRefColor().setFloatG(0);
        outlineRef.getFontRefColor().setFloatB(0);
        outlineRef.setTextColorKind((byte)1);
        outlineRef.getTextColor().setSchemeColor(14);
        outlineRef.setBold((byte)1);

        TableStyleElements groupRef = output.getGroupElements();
        groupRef.getBottomBorder().setBorderKind((byte)1);
        groupRef.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        groupRef.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        groupRef.getBottomBorder().getLineFormat().setWidth(2);
        groupRef.getBottomBorder().getLineFormat().setStyle((byte)0);

        groupRef.getCellFill().setFillKind((byte)1);
        groupRef.getCellFill().getFillSettings().setFillType((byte)1);
        groupRef.getCellFill().getFillSettings().getSolidFillColor().setSchemeColor(13);

        // Registered last, as in the other factories.
        presentationContext.registerStyle(output);

        return output;
    }

    // Builds the "Medium Style 3 - Accent 1" table style and registers it with the context.
    private static StyleContainer buildMediumStyle3Accent1(PresentationContext context) {
        // Each preset has its own fixed GUID and display name, and the three GUIDs are distinct. A
        // builder copied for a new accent needs a new GUID as well as a new name.
        StyleContainer target = new StyleContainer(context, new Guid("6E25E649-3F16-4E02-A733-19D2CDBF48F0"), "Medium Style 3 - Accent 1");

        // The fill reference gets the same font settings as the style, text, shape, background and
        // outline references below. These are font style 2, black RGB (0, 0, 0), font scheme 1,
        // and scheme color 13 or 14. Unlike those references, it gets no setFormatType call.
        TableStyleTextStyle baseTextStyle = target.getFillRef();
        baseTextStyle.setFontStyle((byte) 2);
        baseTextStyle.getFontColor().setFloatR(0F);
        baseTextStyle.getFontColor().setFloatG(0F);
        baseTextStyle.getFontColor().setFloatB(0F);
        baseTextStyle.setFontScheme((byte) 1);
        baseTextStyle.getFontSchemeColor().setSchemeColor(13);

        // Only the first row and the second horizontal band get a solid fill: fill type 1, scheme
        // color 13, width 2.0, style 0. The whole table, the first horizontal band and both
        // vertical bands stay at fill type 0. The group elements repeat the second horizontal band
        // settings exactly.
        TableStyleElements baseFillStyle = target.getFillElements();
        baseFillStyle.getWholeTable().setFormatType((byte) 1);
        baseFillStyle.getWholeTable().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand1Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getTopBorder().setFormatType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getTopBorder().getFormat().setWidth(2.0);
        baseFillStyle.getTopBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getBottomBorder().setFormatType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBottomBorder().getFormat().setWidth(2.0);
        baseFillStyle.getBottomBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getInsideHorizontalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideHorizontalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getInsideVerticalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        // Last-column parts are set through setEffectType and set the fill type on getFormat()
        // directly, without the getFillFormat() step the row and band parts use. Keep that call
        // shape when editing them.
        baseFillStyle.getLastColumn().setEffectType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().setFillType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        // The line and effect last columns are built the same way: scheme color 13 plus one color
        // transform entry, add(0, 0.2f). No other last column in this style gets a transform.
        target.getLineElements().getLastColumn().setEffectType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        target.getEffectElements().getLastColumn().setEffectType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // Scheme color 14 here, as for the text and outline references. The fill, shape and
        // background references use 13.
        target.getStyleRef().setFontStyle((byte) 2);
        target.getStyleRef().getFontColor().setFloatR(0F);
        target.getStyleRef().getFontColor().setFloatG(0F);
        target.getStyleRef().getFontColor().setFloatB(0F);
        target.getStyleRef().setFontScheme((byte) 1);
        target.getStyleRef().getFontSchemeColor().setSchemeColor(14);
        target.getStyleRef().setFormatType((byte) 1);

        target.getGeometryElements().getLastColumn().setEffectType((byte) 1);
        target.getGeometryElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Accent-specific value: 4 in this builder, 5 and 6 in the Accent 2 and Accent 3 builders.
        // The paragraph and group last columns use the same number and must change with it.
        target.getGeometryElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(4);

        target.getTextRef().setFontStyle((byte) 2);
        target.getTextRef().getFontColor().setFloatR(0F);
        target.getTextRef().getFontColor().setFloatG(0F);
        target.getTextRef().getFontColor().setFloatB(0F);
        target.getTextRef().setFontScheme((byte) 1);
        target.getTextRef().getFontSchemeColor().setSchemeColor(14);
        target.getTextRef().setFormatType((byte) 1);

        target.getParagraphElements().getLastColumn().setEffectType((byte) 1);
        target.getParagraphElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getParagraphElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(4);

        // The body reference gets only a format type and no font settings.
        target.getBodyRef().setFormatType((byte) 1);

        // The run first row matches the fill first row in color (13) but uses width 4.0 and style
        // 1 instead of 2.0 and 0.
        target.getRunElements().getTopBorder().setFormatType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getTopBorder().getFormat().setWidth(4.0);
        target.getRunElements().getTopBorder().getFormat().setStyle((byte) 1);

        // Same solid fill with scheme color 14 as the fill last column, not the accent color.
        target.getRunElements().getLastColumn().setEffectType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        target.getShapeRef().setFontStyle((byte) 2);
        target.getShapeRef().getFontColor().setFloatR(0F);
        target.getShapeRef().getFontColor().setFloatG(0F);
        target.getShapeRef().getFontColor().setFloatB(0F);
        target.getShapeRef().setFontScheme((byte) 1);
        target.getShapeRef().getFontSchemeColor().setSchemeColor(13);
        target.getShapeRef().setFormatType((byte) 1);

        target.getBackgroundRef().setFontStyle((byte) 2);
        target.getBackgroundRef().getFontColor().setFloatR(0F);
        target.getBackgroundRef().getFontColor().setFloatG(0F);
        target.getBackgroundRef().getFontColor().setFloatB(0F);
        target.getBackgroundRef().setFontScheme((byte) 1);
        target.getBackgroundRef().getFontSchemeColor().setSchemeColor(13);
        target.getBackgroundRef().setFormatType((byte) 1);

        target.getOutlineRef().setFontStyle((byte) 2);
        target.getOutlineRef().getFontColor().setFloatR(0F);
        target.getOutlineRef().getFontColor().setFloatG(0F);
        target.getOutlineRef().getFontColor().setFloatB(0F);
        target.getOutlineRef().setFontScheme((byte) 1);
        target.getOutlineRef().getFontSchemeColor().setSchemeColor(14);
        target.getOutlineRef().setFormatType((byte) 1);

        // Identical to the fill second horizontal band: solid fill, scheme color 13, width 2.0,
        // style 0.
        target.getGroupElements().getBottomBorder().setFormatType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBottomBorder().getFormat().setWidth(2.0);
        target.getGroupElements().getBottomBorder().getFormat().setStyle((byte) 0);

        target.getGroupElements().getLastColumn().setEffectType((byte) 1);
        target.getGroupElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getGroupElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(4);

        // Registration comes after every property is set, so the context receives the finished
        // style. The same instance is returned to the caller.
        context.registerStyle(target);
        return target;
    }

    // Builds the "Medium Style 3 - Accent 2" table style and registers it with the context.
    private static StyleContainer buildMediumStyle3Accent2(PresentationContext context) {
        // Apart from the GUID, the name and the accent scheme color 5, this builder matches the
        // Accent 1 builder value for value.
        StyleContainer target = new StyleContainer(context, new Guid("85BE263C-DBD7-4A20-BB59-AAB30ACAA65A"), "Medium Style 3 - Accent 2");

        TableStyleTextStyle baseTextStyle = target.getFillRef();
        baseTextStyle.setFontStyle((byte) 2);
        baseTextStyle.getFontColor().setFloatR(0F);
        baseTextStyle.getFontColor().setFloatG(0F);
        baseTextStyle.getFontColor().setFloatB(0F);
        baseTextStyle.setFontScheme((byte) 1);
        baseTextStyle.getFontSchemeColor().setSchemeColor(13);

        TableStyleElements baseFillStyle = target.getFillElements();
        baseFillStyle.getWholeTable().setFormatType((byte) 1);
        baseFillStyle.getWholeTable().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand1Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getTopBorder().setFormatType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getTopBorder().getFormat().setWidth(2.0);
        baseFillStyle.getTopBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getBottomBorder().setFormatType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBottomBorder().getFormat().setWidth(2.0);
        baseFillStyle.getBottomBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getInsideHorizontalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideHorizontalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getInsideVerticalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getLastColumn().setEffectType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().setFillType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        target.getLineElements().getLastColumn().setEffectType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        target.getEffectElements().getLastColumn().setEffectType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        target.getStyleRef().setFontStyle((byte) 2);
        target.getStyleRef().getFontColor().setFloatR(0F);
        target.getStyleRef().getFontColor().setFloatG(0F);
        target.getStyleRef().getFontColor().setFloatB(0F);
        target.getStyleRef().setFontScheme((byte) 1);
        target.getStyleRef().getFontSchemeColor().setSchemeColor(14);
        target.getStyleRef().setFormatType((byte) 1);

        target.getGeometryElements().getLastColumn().setEffectType((byte) 1);
        target.getGeometryElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Accent-specific value, 5 in this builder. The paragraph and group last columns below use
        // the same number.
        target.getGeometryElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(5);

        target.getTextRef().setFontStyle((byte) 2);
        target.getTextRef().getFontColor().setFloatR(0F);
        target.getTextRef().getFontColor().setFloatG(0F);
        target.getTextRef().getFontColor().setFloatB(0F);
        target.getTextRef().setFontScheme((byte) 1);
        target.getTextRef().getFontSchemeColor().setSchemeColor(14);
        target.getTextRef().setFormatType((byte) 1);

        target.getParagraphElements().getLastColumn().setEffectType((byte) 1);
        target.getParagraphElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Must match the geometry last-column color above.
        target.getParagraphElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(5);

        target.getBodyRef().setFormatType((byte) 1);

        target.getRunElements().getTopBorder().setFormatType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getTopBorder().getFormat().setWidth(4.0);
        target.getRunElements().getTopBorder().getFormat().setStyle((byte) 1);

        target.getRunElements().getLastColumn().setEffectType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        target.getShapeRef().setFontStyle((byte) 2);
        target.getShapeRef().getFontColor().setFloatR(0F);
        target.getShapeRef().getFontColor().setFloatG(0F);
        target.getShapeRef().getFontColor().setFloatB(0F);
        target.getShapeRef().setFontScheme((byte) 1);
        target.getShapeRef().getFontSchemeColor().setSchemeColor(13);
        target.getShapeRef().setFormatType((byte) 1);

        target.getBackgroundRef().setFontStyle((byte) 2);
        target.getBackgroundRef().getFontColor().setFloatR(0F);
        target.getBackgroundRef().getFontColor().setFloatG(0F);
        target.getBackgroundRef().getFontColor().setFloatB(0F);
        target.getBackgroundRef().setFontScheme((byte) 1);
        target.getBackgroundRef().getFontSchemeColor().setSchemeColor(13);
        target.getBackgroundRef().setFormatType((byte) 1);

        target.getOutlineRef().setFontStyle((byte) 2);
        target.getOutlineRef().getFontColor().setFloatR(0F);
        target.getOutlineRef().getFontColor().setFloatG(0F);
        target.getOutlineRef().getFontColor().setFloatB(0F);
        target.getOutlineRef().setFontScheme((byte) 1);
        target.getOutlineRef().getFontSchemeColor().setSchemeColor(14);
        target.getOutlineRef().setFormatType((byte) 1);

        target.getGroupElements().getBottomBorder().setFormatType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBottomBorder().getFormat().setWidth(2.0);
        target.getGroupElements().getBottomBorder().getFormat().setStyle((byte) 0);

        target.getGroupElements().getLastColumn().setEffectType((byte) 1);
        target.getGroupElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Must match the geometry and paragraph last-column color.
        target.getGroupElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(5);

        context.registerStyle(target);
        return target;
    }

    // Builds the "Medium Style 3 - Accent 3" table style and registers it with the context.
    private static StyleContainer buildMediumStyle3Accent3(PresentationContext context) {
        // Apart from the GUID, the name and the accent scheme color 6, this builder matches the
        // Accent 1 builder value for value.
        StyleContainer target = new StyleContainer(context, new Guid("EB344D84-9AFB-497E-A393-DC336BA19D2E"), "Medium Style 3 - Accent 3");

        TableStyleTextStyle baseTextStyle = target.getFillRef();
        baseTextStyle.setFontStyle((byte) 2);
        baseTextStyle.getFontColor().setFloatR(0F);
        baseTextStyle.getFontColor().setFloatG(0F);
        baseTextStyle.getFontColor().setFloatB(0F);
        baseTextStyle.setFontScheme((byte) 1);
        baseTextStyle.getFontSchemeColor().setSchemeColor(13);

        TableStyleElements baseFillStyle = target.getFillElements();
        baseFillStyle.getWholeTable().setFormatType((byte) 1);
        baseFillStyle.getWholeTable().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand1Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getTopBorder().setFormatType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getTopBorder().getFormat().setWidth(2.0);
        baseFillStyle.getTopBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getBottomBorder().setFormatType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBottomBorder().getFormat().setWidth(2.0);
        baseFillStyle.getBottomBorder().getFormat().setStyle((byte) 0);
        baseFillStyle.getInsideHorizontalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideHorizontalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getInsideVerticalBorder().setFormatType((byte) 1);
        baseFillStyle.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getLastColumn().setEffectType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().setFillType((byte) 1);
        baseFillStyle.getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        target.getLineElements().getLastColumn().setEffectType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getLineElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        target.getEffectElements().getLastColumn().setEffectType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(13);
        target.getEffectElements().getLastColumn().getFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        target.getStyleRef().setFontStyle((byte) 2);
        target.getStyleRef().getFontColor().setFloatR(0F);
        target.getStyleRef().getFontColor().setFloatG(0F);
        target.getStyleRef().getFontColor().setFloatB(0F);
        target.getStyleRef().setFontScheme((byte) 1);
        target.getStyleRef().getFontSchemeColor().setSchemeColor(14);
        target.getStyleRef().setFormatType((byte) 1);

        target.getGeometryElements().getLastColumn().setEffectType((byte) 1);
        target.getGeometryElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Accent-specific value, 6 in this builder. The paragraph and group last columns below use
        // the same number.
        target.getGeometryElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(6);

        target.getTextRef().setFontStyle((byte) 2);
        target.getTextRef().getFontColor().setFloatR(0F);
        target.getTextRef().getFontColor().setFloatG(0F);
        target.getTextRef().getFontColor().setFloatB(0F);
        target.getTextRef().setFontScheme((byte) 1);
        target.getTextRef().getFontSchemeColor().setSchemeColor(14);
        target.getTextRef().setFormatType((byte) 1);

        target.getParagraphElements().getLastColumn().setEffectType((byte) 1);
        target.getParagraphElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Must match the geometry last-column color above.
        target.getParagraphElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(6);

        target.getBodyRef().setFormatType((byte) 1);

        target.getRunElements().getTopBorder().setFormatType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getTopBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getTopBorder().getFormat().setWidth(4.0);
        target.getRunElements().getTopBorder().getFormat().setStyle((byte) 1);

        target.getRunElements().getLastColumn().setEffectType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().setFillType((byte) 1);
        target.getRunElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(14);

        target.getShapeRef().setFontStyle((byte) 2);
        target.getShapeRef().getFontColor().setFloatR(0F);
        target.getShapeRef().getFontColor().setFloatG(0F);
        target.getShapeRef().getFontColor().setFloatB(0F);
        target.getShapeRef().setFontScheme((byte) 1);
        target.getShapeRef().getFontSchemeColor().setSchemeColor(13);
        target.getShapeRef().setFormatType((byte) 1);

        target.getBackgroundRef().setFontStyle((byte) 2);
        target.getBackgroundRef().getFontColor().setFloatR(0F);
        target.getBackgroundRef().getFontColor().setFloatG(0F);
        target.getBackgroundRef().getFontColor().setFloatB(0F);
        target.getBackgroundRef().setFontScheme((byte) 1);
        target.getBackgroundRef().getFontSchemeColor().setSchemeColor(13);
        target.getBackgroundRef().setFormatType((byte) 1);

        target.getOutlineRef().setFontStyle((byte) 2);
        target.getOutlineRef().getFontColor().setFloatR(0F);
        target.getOutlineRef().getFontColor().setFloatG(0F);
        target.getOutlineRef().getFontColor().setFloatB(0F);
        target.getOutlineRef().setFontScheme((byte) 1);
        target.getOutlineRef().getFontSchemeColor().setSchemeColor(14);
        target.getOutlineRef().setFormatType((byte) 1);

        target.getGroupElements().getBottomBorder().setFormatType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBottomBorder().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBottomBorder().getFormat().setWidth(2.0);
        target.getGroupElements().getBottomBorder().getFormat().setStyle((byte) 0);

        target.getGroupElements().getLastColumn().setEffectType((byte) 1);
        target.getGroupElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Must match the geometry and paragraph last-column color.
        target.getGroupElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(6);

        context.registerStyle(target);
        return target;
    }

    // Builds and registers the built-in "Medium Style 3 - Accent 4" table style.
    private static StyleContainer createMediumStyle3Accent4(PresentationContext context) {
        // Each preset gets its own fixed GUID, and the three here are all distinct. The name
        // passed with it must match the style name in the comment above the method.
        StyleContainer s = new StyleContainer(context, new Guid("EB9631B5-78F2-41C9-869B-9F39066F8104"), "Medium Style 3 - Accent 4");
        TableStyleTextStyle fillRef = s.getFillRef();
        // The fill reference sets font ref 2, font color components all 0 and bold 1, but no font
        // style. The shape, text, background, line and outline references below use the same font
        // ref, color and bold, and also set font style 1.
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        // The fill, background and line references use scheme color 13. The shape, text and
        // outline references use 14.
        fillRef.getColorRef().setSchemeColor(13);
        TableStyleElements fillElements = s.getFillElements();
        // The whole-table, horizontal-band and first/last-column borders set fill type 0 and no
        // color. Only the vertical-band and last-row borders get fill type 1 with scheme color 13,
        // width 2.0 and style 0.
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getTopBorder().setMode((byte) 1);
        fillElements.getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getTopBorder().getBorderLine().setWidth(2.0);
        fillElements.getTopBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getBottomBorder().setMode((byte) 1);
        fillElements.getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBottomBorder().getBorderLine().setWidth(2.0);
        fillElements.getBottomBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getInsideHorizontalBorder().setMode((byte) 1);
        fillElements.getInsideHorizontalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getInsideVerticalBorder().setMode((byte) 1);
        fillElements.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        // The fill background uses scheme color 14, while the line and effect backgrounds below
        // use 13 plus a color transform entry.
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        // The effect background below adds the same (0, 0.2f) transform entry. Keep the two
        // entries equal if either one changes.
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setColorKind((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // This index follows the accent number: 7 here, 8 for Accent 5 and 9 for Accent 6, i.e.
        // accent plus 3. The paragraph and group backgrounds of the same style use the same index.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setColorKind((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        // The body reference sets only font style. Its font ref, color and bold stay as the
        // container starts them.
        s.getBodyRef().setColorKind((byte) 1);
        s.getRunElements().getTopBorder().setMode((byte) 1);
        s.getRunElements().getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // Width 4.0 with style 1 is the only such border in the preset. Every other configured
        // border uses width 2.0 with style 0.
        s.getRunElements().getTopBorder().getBorderLine().setWidth(4.0);
        s.getRunElements().getTopBorder().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setColorKind((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setColorKind((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setColorKind((byte) 1);
        // The group last-row border repeats the fill last-row border values (scheme 13, width 2.0,
        // style 0). Keep the two in step.
        s.getGroupElements().getBottomBorder().setMode((byte) 1);
        s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getBottomBorder().getBorderLine().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        // Registration comes after every property is set. The caller receives the same instance
        // that was registered.
        context.registerStyle(s); return s;
    }
    // Builds and registers the built-in "Medium Style 3 - Accent 5" table style.
    private static StyleContainer createMediumStyle3Accent5(PresentationContext context) {
        // The GUID here differs from those of Accent 4 and Accent 6. Apart from the name, only the
        // index 8 below sets this preset apart.
        StyleContainer s = new StyleContainer(context, new Guid("74C1A8A3-306A-4EB7-A6B1-4F7E0EB9C5D6"), "Medium Style 3 - Accent 5");
        TableStyleTextStyle fillRef = s.getFillRef();
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        fillRef.getColorRef().setSchemeColor(13);
        TableStyleElements fillElements = s.getFillElements();
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getTopBorder().setMode((byte) 1);
        fillElements.getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getTopBorder().getBorderLine().setWidth(2.0);
        fillElements.getTopBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getBottomBorder().setMode((byte) 1);
        fillElements.getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBottomBorder().getBorderLine().setWidth(2.0);
        fillElements.getBottomBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getInsideHorizontalBorder().setMode((byte) 1);
        fillElements.getInsideHorizontalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getInsideVerticalBorder().setMode((byte) 1);
        fillElements.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setColorKind((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // Accent 5 uses index 8 here and for the paragraph and group backgrounds below.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setColorKind((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        // Must match the geometry background index above (8).
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        s.getBodyRef().setColorKind((byte) 1);
        s.getRunElements().getTopBorder().setMode((byte) 1);
        s.getRunElements().getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This is the only border with width 4.0 and style 1, the same as in Accent 4 and Accent
        // 6.
        s.getRunElements().getTopBorder().getBorderLine().setWidth(4.0);
        s.getRunElements().getTopBorder().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setColorKind((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setColorKind((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setColorKind((byte) 1);
        s.getGroupElements().getBottomBorder().setMode((byte) 1);
        s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getBottomBorder().getBorderLine().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        // Index 8 again, matching the geometry and paragraph backgrounds of this preset.
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        // Registration comes after every property is set, as in the Accent 4 builder.
        context.registerStyle(s); return s;
    }
    // Builds and registers the built-in "Medium Style 3 - Accent 6" table style.
    private static StyleContainer createMediumStyle3Accent6(PresentationContext context) {
        // The GUID here differs from those of Accent 4 and Accent 5. Apart from the name, only the
        // index 9 below sets this preset apart.
        StyleContainer s = new StyleContainer(context, new Guid("2A488322-F2BA-4B5B-9748-0D474271808F"), "Medium Style 3 - Accent 6");
        TableStyleTextStyle fillRef = s.getFillRef();
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        fillRef.getColorRef().setSchemeColor(13);
        TableStyleElements fillElements = s.getFillElements();
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getTopBorder().setMode((byte) 1);
        fillElements.getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getTopBorder().getBorderLine().setWidth(2.0);
        fillElements.getTopBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getBottomBorder().setMode((byte) 1);
        fillElements.getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBottomBorder().getBorderLine().setWidth(2.0);
        fillElements.getBottomBorder().getBorderLine().setStyle((byte) 0);
        fillElements.getInsideHorizontalBorder().setMode((byte) 1);
        fillElements.getInsideHorizontalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getInsideVerticalBorder().setMode((byte) 1);
        fillElements.getInsideVerticalBorder().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setColorKind((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // Accent 6 uses index 9 here and for the paragraph and group backgrounds below.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setColorKind((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        // Must match the geometry background index above (9).
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        s.getBodyRef().setColorKind((byte) 1);
        s.getRunElements().getTopBorder().setMode((byte) 1);
        s.getRunElements().getTopBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getTopBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This is the only border with width 4.0 and style 1, the same as in the sibling presets.
        s.getRunElements().getTopBorder().getBorderLine().setWidth(4.0);
        s.getRunElements().getTopBorder().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setColorKind((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setColorKind((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setColorKind((byte) 1);
        s.getGroupElements().getBottomBorder().setMode((byte) 1);
        s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getBottomBorder().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getBottomBorder().getBorderLine().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        // Index 9 again, matching the geometry and paragraph backgrounds of this preset.
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        // Registration comes after every property is set. The returned instance is the registered
        // one.
        context.registerStyle(s); return s;
    }

	/**
	 * Builds the base "Medium Style 4" preset, registers it with the given context and returns it.
	 * Every border and fill uses scheme color 13, the same index the text color uses. The three
	 * accent variants below differ from this one only in GUID, name and that single border/fill
	 * index.
	 */
	private static StyleContainer createMediumStyle4(PresentationContext paramPresentationContext)
	{
		// Each preset has its own fixed GUID, passed together with its display name. Keep it
		// unchanged and distinct from the GUIDs of the other three presets.
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("D7AC3CCA-C797-4891-BE02-D94E43425B78"), "Medium Style 4");

		TableStyleTextStyle fillRef = result.getFillRef();
		// These setters receive byte values. Java does not narrow an int literal passed as a
		// method argument, so dropping a (byte) cast fails to compile wherever the parameter is a
		// byte.
		fillRef.setFontReference((byte) 2);
		// All three channels of the font reference color are set to 0f explicitly, not left to the
		// container's initial values.
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		// Text color is scheme index 13 in all four presets, including the accent ones.
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		// The six fill-element borders (left, right, top, bottom, inside horizontal, inside
		// vertical) share one setup: kind 1, solid fill type 1, width 1.0, style 0 and the
		// preset's scheme color. Change them together so the grid lines stay uniform.
		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// Fill cells get transform value 0.2f with first argument 0. Line and effect cells below
		// use 0.4f, and run and group cells go back to 0.2f.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

		// 0.4f is twice the 0.2f used for the fill-element cells.
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		// The style, text and body references set only a kind, with no color or line format.
		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// This run top border is 2.0 wide, twice the 1.0 of the fill-element borders. It is the
		// only border set outside the fill elements.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		// Like the style, text and body references, the outline reference sets only its kind.
		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		// The style is registered only after every property has been set, so this method never
		// hands the context a half-built style. Each call creates a new container and adds it
		// again. Nothing here checks whether a style with this GUID was already added.
		paramPresentationContext.registerStyle(result);

		// The instance returned is the same one just added to the context. Any later change the
		// caller makes also affects the registered style.
		return result;
	}

	/**
	 * Same layout as createMediumStyle4, but with scheme color 4 on every border and fill. The
	 * text color stays 13. Nothing shares this setup between presets, so a change to widths,
	 * styles or transforms here must be repeated in the other three methods by hand.
	 */
	private static StyleContainer createMediumStyle4Accent1(PresentationContext paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("69CF1AB2-1976-4502-BF36-3FF5EA218861"), "Medium Style 4 - Accent 1");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 4 in place of the
		// base preset's 13.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		// The cell fill transform is 0.2f, as in the base preset. Only the scheme index changes
		// between variants.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);

		// The line cell fill uses 0.4f, matching the base preset's line cells.
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		// The run top border keeps width 2.0 in every variant.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.registerStyle(result);

		return result;

	}

	/**
	 * Accent 2 variant. It uses scheme color 5 on every border and fill, and keeps text color 13.
	 */
	private static StyleContainer createMediumStyle4Accent2(PresentationContext paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("8A107856-5554-42FB-B03E-39F5DBC370BA"), "Medium Style 4 - Accent 2");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 5.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.registerStyle(result);

		return result;
	}

	/**
	 * Accent 3 variant. It uses scheme color 6 on every border and fill, and keeps text color 13.
	 */
	private static StyleContainer createMediumStyle4Accent3(PresentationContext paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("0505E3EF-67EA-436B-97B2-0124C06EBD24"), "Medium Style 4 - Accent 3");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 6.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);

		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		// The run top border is 2.0 wide, as in the other three presets.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.registerStyle(result);

		return result;
	}

	// Builds the built-in "Medium Style 4 - Accent 4" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent4(PresentationContext Context) {
		// The Accent 4, 5 and 6 methods are identical except for the GUID, the display name and
		// the scheme colour index: 7 here, 8 for Accent 5 and 9 for Accent 6. A change to a shared
		// value such as a width or transform amount has to be made in all three to keep the
		// presets consistent.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("C4B1156A-380E-4F78-BDF5-A606A8083BF9"),
				"Medium Style 4 - Accent 4");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		// The byte casts are required because Java does not narrow an int literal to byte when
		// passing it as a method argument.
		textStyle.setFontRefIndex((byte) 2);
		// All three channels are set to 0.0. The float casts are needed because a double literal
		// is not implicitly converted to a float argument.
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		// The text colour stays at scheme index 13 in all three accent presets, independent of the
		// accent index used for borders and fills below.
		textStyle.getColor().setSchemeColor(13);


		// All six fill-element borders get the same settings: mode 1, fill type 1, the accent
		// scheme colour, width 1.0 and style 0.
		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The fill-element cell fill adds one transform entry of 0.2. The line and effect cell
		// fills below use 0.4, and the run and group cell fills use 0.2 again. These amounts are
		// the only difference between those otherwise identical cell fills.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		// In the accent presets the style, text and body ref modes are set together here. In Dark
		// Style 1 each of these mode calls sits next to a different element group instead.
		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The run top border is 2.0 wide, twice the 1.0 used for every fill-element border in this
		// method.
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		// Registration happens only after every element has been configured, so the context
		// receives the finished style. The instance returned is the same one that was registered.
		Context.registerStyle(styleCont);

		return styleCont;
	}

	// Builds the built-in "Medium Style 4 - Accent 5" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent5(PresentationContext Context) {
		// This follows the Accent 4 layout step for step. Only the GUID, the name and scheme
		// colour index 8 differ.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("22838BEF-8BB2-4498-84A7-C5851F593DF1"),
				"Medium Style 4 - Accent 5");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(13);


		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		Context.registerStyle(styleCont);

		return styleCont;
	}

	// Builds the built-in "Medium Style 4 - Accent 6" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent6(PresentationContext Context) {
		// This follows the Accent 4 layout step for step. Only the GUID, the name and scheme
		// colour index 9 differ.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("16D9F66E-5EB9-4882-86FB-DCBF35E3C3E4"),
				"Medium Style 4 - Accent 6");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(13);


		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		Context.registerStyle(styleCont);

		return styleCont;
	}


	// Builds the built-in "Dark Style 1" table style and registers it with the context.
	private static StyleContainer createDarkStyle1(PresentationContext Context) {
		// Unlike the accent presets, this style uses scheme index 14 for the text colour and the
		// 2.0 borders, and index 13 for every cell fill.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("E8034E78-7F5D-4C2E-B375-FC64B27BC917"),
				"Dark Style 1");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(14);


		// Each of the six fill-element borders gets only mode 1 and fill type 0. No colour, width
		// or style is set on any of them.
		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// Cell fill transforms in this method use three amounts. The fill elements use 0.2, the
		// line and effect elements use 0.4, and the geometry, paragraph and run elements use 0.6.
		// The group cell fill gets none.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		// The style ref mode is set right before the geometry elements. Text, body and outline ref
		// modes are likewise set just before the paragraph, run and group elements.
		styleCont.getStyleRef().setMode((byte) 1);

		// Each of the geometry, paragraph, run and group element sets gets exactly one 2.0-wide
		// border in scheme colour 14. Geometry takes the left edge, paragraph the right, run the
		// top and group the bottom.
		styleCont.getGeometryElements().getLeftBorder().setMode((byte) 1);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().setWidth(2.0);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getGeometryElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGeometryElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);

		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getParagraphElements().getRightBorder().setMode((byte) 1);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().setWidth(2.0);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getParagraphElements().getCellFill().setFillMode((byte) 1);
		styleCont.getParagraphElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);


		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);


		// The table, shape, connector and placeholder elements each get a single border with only
		// mode 1 and fill type 0. Table and connector take the left edge, and shape and
		// placeholder take the right edge.
		styleCont.getTableElements().getLeftBorder().setMode((byte) 1);
		styleCont.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getImageElements().getRightBorder().setMode((byte) 1);
		styleCont.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getBottomBorder().setMode((byte) 1);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().setWidth(2.0);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		// No colour transform entry is added to this cell fill, unlike every other cell fill in
		// this method.
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

		styleCont.getConnectorElements().getLeftBorder().setMode((byte) 1);
		styleCont.getConnectorElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getPlaceholderElements().getRightBorder().setMode((byte) 1);
		styleCont.getPlaceholderElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		// As in the other factories, the style is registered only after all element groups are
		// set, and the registered instance is returned.
		Context.registerStyle(styleCont);

		return styleCont;
	}

	/** Builds the "Dark Style 1 - Accent 1" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent1(PresentationContext presentationContext) {
		// The GUID and display name are fixed for this preset. The three builders differ only in
		// GUID, name and accent scheme color (4 here, 5 and 6 in the others), plus one outline
		// setting that only Accent 2 makes.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("125E5076-3810-47DD-B79F-674D7AD40C01")
			, "Dark Style 1 - Accent 1");
		// The fill reference stores both an RGB color of 0, 0, 0 and scheme color 14. This method
		// sets both and does not choose between them.
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setColorKind((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The whole-table, banded and last-column elements are all made visible with fill type 0.
		// Only the first column takes fill type 1 with the accent color.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getInsideVerticalBorder().setVisible((byte)1);
		elements.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte)0);
		// The first column is reached through setFillVisible and getFormat().setFillType, not
		// setVisible and getFormat().getFillFormat() as in the rows above. Edits copied from those
		// rows will not fit here as written.
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(4);
		// The line, effect, geometry and paragraph fills each take the accent color with a type-1
		// transform of 0.6. The four are set separately, so changing one leaves the others
		// unchanged.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		// The geometry, paragraph, run-text and group borders all repeat the same four settings:
		// fill type 1, scheme color 14, width 2.0 and style 0.
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth(2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth(2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth(2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		// The run fill uses a transform of 0.4, not the 0.6 used by the other accent fills, so it
		// gets a different shade of the same accent.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// The outline reference is only made visible here. Accent 2 also gives it scheme color 14.
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth(2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill uses scheme color 13, not the accent color, so it is the same in all
		// three accent variants.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registration happens after every setting above, so the context receives a fully
		// configured container. The same instance is also returned to the caller.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}
	/** Builds the "Dark Style 1 - Accent 2" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent2(PresentationContext presentationContext) {
		// This builder uses its own GUID and name. Apart from those, the accent color here is 5
		// and the outline reference also gets a scheme color.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("37CE84F3-28C3-443E-9E96-99CF82512B78")
			, "Dark Style 1 - Accent 2");
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setColorKind((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The table elements match Accent 1: visible with fill type 0, except the first column,
		// which takes accent 5.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getInsideVerticalBorder().setVisible((byte)1);
		elements.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte)0);
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(5);
		// The line, effect, geometry and paragraph fills use accent 5 with a 0.6 transform,
		// matching the Accent 1 pattern.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth(2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth(2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth(2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		// As in Accent 1, the run fill uses 0.4 rather than 0.6.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// Of the three builders, only this one sets a scheme color (14) on the outline reference.
		// The three method bodies are therefore not interchangeable.
		styleContainer.getOutlineRef().getSchemeColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth(2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill stays at scheme color 13, independent of the accent.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registered only once fully configured; the registered instance is returned.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}
	/** Builds the "Dark Style 1 - Accent 3" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent3(PresentationContext presentationContext) {
		// This builder uses its own GUID and name. Its accent scheme color is 6, and it otherwise
		// matches Accent 1, including leaving the outline reference without a scheme color.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("D03447BB-5D67-496B-8E87-E561075AD55C")
			, "Dark Style 1 - Accent 3");
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setColorKind((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The table elements match the other presets: visible with fill type 0, except the first
		// column, which takes accent 6.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getInsideVerticalBorder().setVisible((byte)1);
		elements.getInsideVerticalBorder().getFormat().getFillFormat().setFillType((byte)0);
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(6);
		// The line, effect, geometry and paragraph fills use accent 6 with a 0.6 transform.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth(2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth(2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth(2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		// The run fill uses 0.4 here as well, unlike the 0.6 on the other accent fills.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// As in Accent 1, the outline reference is made visible with no scheme color set.
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth(2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill uses scheme color 13 in every variant.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registration comes last, after every part is set, and the same container is returned.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}

    /**
     * Builds "Dark Style 1 - Accent 4", registers it with the context and returns that same
     * instance. The three presets in this class differ only in GUID, name and accent scheme color
     * index: 7 here, 8 for Accent 5 and 9 for Accent 6. Keep every other setting in step when one
     * of them is edited.
     */
    private static StyleContainer darkStyle1Accent4(PresentationContext context) {
        StyleContainer s = new StyleContainer(context, new Guid("E929F9F4-4A8F-4326-A1B4-22849713DDAB"), "Dark Style 1 - Accent 4");
        TableStyleTextStyle fillRef = s.getFillRef();
        fillRef.setFontIndex((byte)2);
        fillRef.getFontRefColor().setFloatR(0f);
        fillRef.getFontRefColor().setFloatG(0f);
        fillRef.getFontRefColor().setFloatB(0f);
        fillRef.setColorKind((byte)1);
        // Scheme color 14 is also used for every width 2.0 border below, so the text color and the
        // emphasized borders always match.
        fillRef.getTextColor().setSchemeColor(14);

        TableStyleElements fillElements = s.getFillElements();
        // All six fill element borders get border kind 1 and fill type 0, with no color set. The
        // emphasized borders further down use fill type 1 followed by a solid color instead.
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        // The accent color appears here without a transform. The line, effect, geometry and
        // paragraph cells reuse it with transform kind 1 at 0.6f, and the run cells at 0.4f.
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillFormat().setFillType((byte)1);
        fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getLineElements().getCellFill().setFillKind((byte)1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // Line, effect, geometry and paragraph cells share the same index and 0.6f transform, so
        // they render alike and should be changed together.
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        s.getEffectElements().getCellFill().setFillKind((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        // Each emphasized group follows one pattern. A reference is set to bold, then a single
        // border gets width 2.0, style 0, fill type 1 and scheme color 14, then the cell gets a
        // solid accent fill. The pairs are style with the geometry left border, text with the
        // paragraph right border, body with the run top border, and outline with the group bottom
        // border.
        s.getStyleRef().setBold((byte)1);
        s.getGeometryElements().getLeftBorder().setBorderKind((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGeometryElements().getLeftBorder().getLineFormat().setWidth(2.0);
        s.getGeometryElements().getLeftBorder().getLineFormat().setStyle((byte)0);
        s.getGeometryElements().getCellFill().setFillKind((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getTextRef().setBold((byte)1);
        s.getParagraphElements().getRightBorder().setBorderKind((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getParagraphElements().getRightBorder().getLineFormat().setWidth(2.0);
        s.getParagraphElements().getRightBorder().getLineFormat().setStyle((byte)0);
        s.getParagraphElements().getCellFill().setFillKind((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getBodyRef().setBold((byte)1);
        s.getRunElements().getTopBorder().setBorderKind((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0);
        s.getRunElements().getCellFill().setFillKind((byte)1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // 0.4f rather than 0.6f, so run cells come out different from geometry and paragraph cells
        // while using the same accent index.
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);

        // Table, image, connector and placeholder elements each get only one border, alternating
        // left and right, with kind 1, fill type 0 and no color. Their other sides are not set
        // here.
        s.getTableElements().getLeftBorder().setBorderKind((byte)1);
        s.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getImageElements().getRightBorder().setBorderKind((byte)1);
        s.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getOutlineRef().setBold((byte)1);
        s.getGroupElements().getBottomBorder().setBorderKind((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0);
        s.getGroupElements().getCellFill().setFillKind((byte)1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
        // Group cells use scheme color 13 with no transform. This index is the same in all three
        // presets and does not follow the accent.
        s.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getConnectorElements().getLeftBorder().setBorderKind((byte)1);
        s.getConnectorElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getPlaceholderElements().getRightBorder().setBorderKind((byte)1);
        s.getPlaceholderElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        // The style is added to the context only after every property is set, so it is complete
        // when registered. The returned reference is the registered object.
        context.registerStyle(s);
        return s;
    }

    /**
     * Same layout as Accent 4, with accent scheme color 8 in every accent-shaded cell fill. Only
     * the group cells differ, staying at 13.
     */
    private static StyleContainer darkStyle1Accent5(PresentationContext context) {
        StyleContainer s = new StyleContainer(context, new Guid("8FD4443E-F989-4FC4-A0C8-D5A2AF1F390B"), "Dark Style 1 - Accent 5");
        TableStyleTextStyle fillRef = s.getFillRef();
        fillRef.setFontIndex((byte)2);
        fillRef.getFontRefColor().setFloatR(0f);
        fillRef.getFontRefColor().setFloatG(0f);
        fillRef.getFontRefColor().setFloatB(0f);
        fillRef.setColorKind((byte)1);
        fillRef.getTextColor().setSchemeColor(14);

        TableStyleElements fillElements = s.getFillElements();
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillFormat().setFillType((byte)1);
        // Index 8 repeats in the line, effect, geometry, paragraph and run cell fills. Changing it
        // in one place but not the others splits the preset's colors.
        fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        s.getLineElements().getCellFill().setFillKind((byte)1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        s.getEffectElements().getCellFill().setFillKind((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getStyleRef().setBold((byte)1);
        s.getGeometryElements().getLeftBorder().setBorderKind((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGeometryElements().getLeftBorder().getLineFormat().setWidth(2.0);
        s.getGeometryElements().getLeftBorder().getLineFormat().setStyle((byte)0);
        s.getGeometryElements().getCellFill().setFillKind((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getTextRef().setBold((byte)1);
        s.getParagraphElements().getRightBorder().setBorderKind((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getParagraphElements().getRightBorder().getLineFormat().setWidth(2.0);
        s.getParagraphElements().getRightBorder().getLineFormat().setStyle((byte)0);
        s.getParagraphElements().getCellFill().setFillKind((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getBodyRef().setBold((byte)1);
        s.getRunElements().getTopBorder().setBorderKind((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0);
        s.getRunElements().getCellFill().setFillKind((byte)1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // Run cells use 0.4f against 0.6f for the other shaded cells, as in Accent 4 and Accent 6.
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);

        s.getTableElements().getLeftBorder().setBorderKind((byte)1);
        s.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getImageElements().getRightBorder().setBorderKind((byte)1);
        s.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getOutlineRef().setBold((byte)1);
        s.getGroupElements().getBottomBorder().setBorderKind((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0);
        s.getGroupElements().getCellFill().setFillKind((byte)1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
        // Fixed at 13 in all three presets, independent of the accent index.
        s.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getConnectorElements().getLeftBorder().setBorderKind((byte)1);
        s.getConnectorElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getPlaceholderElements().getRightBorder().setBorderKind((byte)1);
        s.getPlaceholderElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        // The style is registered only once fully configured, and the caller receives that
        // registered instance.
        context.registerStyle(s);
        return s;
    }

    /**
     * Same layout as Accent 4 and Accent 5, with accent scheme color 9 in every accent-shaded cell
     * fill. Only the group cells differ, staying at 13.
     */
    private static StyleContainer darkStyle1Accent6(PresentationContext context) {
        StyleContainer s = new StyleContainer(context, new Guid("AF606853-7671-496A-8E4F-DF71F8EC918B"), "Dark Style 1 - Accent 6");
        TableStyleTextStyle fillRef = s.getFillRef();
        fillRef.setFontIndex((byte)2);
        fillRef.getFontRefColor().setFloatR(0f);
        fillRef.getFontRefColor().setFloatG(0f);
        fillRef.getFontRefColor().setFloatB(0f);
        fillRef.setColorKind((byte)1);
        fillRef.getTextColor().setSchemeColor(14);

        TableStyleElements fillElements = s.getFillElements();
        fillElements.getLeftBorder().setBorderKind((byte)1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getRightBorder().setBorderKind((byte)1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getTopBorder().setBorderKind((byte)1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getBottomBorder().setBorderKind((byte)1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideHorizontalBorder().setBorderKind((byte)1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getInsideVerticalBorder().setBorderKind((byte)1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        fillElements.getCellFill().setFillKind((byte)1);
        fillElements.getCellFill().getFillFormat().setFillType((byte)1);
        // Index 9 repeats in the line, effect, geometry, paragraph and run cell fills. Change all
        // of them together.
        fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getLineElements().getCellFill().setFillKind((byte)1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        s.getEffectElements().getCellFill().setFillKind((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getStyleRef().setBold((byte)1);
        s.getGeometryElements().getLeftBorder().setBorderKind((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGeometryElements().getLeftBorder().getLineFormat().setWidth(2.0);
        s.getGeometryElements().getLeftBorder().getLineFormat().setStyle((byte)0);
        s.getGeometryElements().getCellFill().setFillKind((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getTextRef().setBold((byte)1);
        s.getParagraphElements().getRightBorder().setBorderKind((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getParagraphElements().getRightBorder().getLineFormat().setWidth(2.0);
        s.getParagraphElements().getRightBorder().getLineFormat().setStyle((byte)0);
        s.getParagraphElements().getCellFill().setFillKind((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);

        s.getBodyRef().setBold((byte)1);
        s.getRunElements().getTopBorder().setBorderKind((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0);
        s.getRunElements().getCellFill().setFillKind((byte)1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte)1);
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        // 0.4f here against 0.6f for the other shaded cells, keeping run cells distinct as in the
        // other two presets.
        s.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);

        s.getTableElements().getLeftBorder().setBorderKind((byte)1);
        s.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getImageElements().getRightBorder().setBorderKind((byte)1);
        s.getImageElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getOutlineRef().setBold((byte)1);
        s.getGroupElements().getBottomBorder().setBorderKind((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2.0);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0);
        s.getGroupElements().getCellFill().setFillKind((byte)1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
        // Fixed at 13 in all three presets, independent of the accent index.
        s.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getConnectorElements().getLeftBorder().setBorderKind((byte)1);
        s.getConnectorElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        s.getPlaceholderElements().getRightBorder().setBorderKind((byte)1);
        s.getPlaceholderElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0);
        // The style is registered only after all properties are set, and the same instance is
        // returned.
        context.registerStyle(s);
        return s;
    }

    //------------------------------------------------------
    //   DARK STYLE 2
    //------------------------------------------------------

    private static StyleContainer createDarkStyle2(PresentationContext context)
    {
        // The GUID and name pair identifies this preset. Every method here uses a different GUID,
        // so a preset copied from this one needs its own.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5202B0CA-FC54-4496-8BCA-5EF66A818D29"), "Dark Style 2");

        TableStyleTextStyle textStyle;

        textStyle = style.getFillRef();
        // Font index 2, all three RGB channels at zero and color mode 1 are the same for the fill
        // ref in all five presets; only the scheme color differs.
        textStyle.setFontRefIndex((byte) 2);
        textStyle.getFontRefColor().setFloatR(0);
        textStyle.getFontRefColor().setFloatG(0);
        textStyle.getFontRefColor().setFloatB(0);
        textStyle.setColorMode((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getFillElements();

        // Each border is switched on with state 1 but given fill type 0. In this class a solid
        // color, width or line style is set only on entries whose fill type is 1.
        fillElements.getLeftBorder().setState((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getRightBorder().setState((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getTopBorder().setState((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getBottomBorder().setState((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideHorizontalBorder().setState((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideVerticalBorder().setState((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getFill().setFillState((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // Fill and run fill both get the transform (0, 0.2F), while line and effect fills get (0,
        // 0.4F). All four dark presets keep this pairing of amounts.
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        TableStyleElements lineElements = style.getLineElements();

        lineElements.getFill().setFillState((byte) 1);
        lineElements.getFill().getFillFormat().setFillType((byte) 1);
        lineElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        lineElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        TableStyleElements effectElements = style.getEffectElements();

        effectElements.getFill().setFillState((byte) 1);
        effectElements.getFill().getFillFormat().setFillType((byte) 1);
        effectElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        effectElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        // These three refs are only switched on; none of their other properties is set in this
        // method.
        style.getStyleRef().setState((byte) 1);
        style.getTextRef().setState((byte) 1);
        style.getBodyRef().setState((byte) 1);

        TableStyleElements runElements = style.getRunElements();

        runElements.getTopBorder().setState((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The dark presets draw this run top border with width 4 and style 1. Every solid border
        // in the light preset uses width 1 and style 0.
        runElements.getTopBorder().getLineFormat().setWidth(4);
        runElements.getTopBorder().getLineFormat().setStyle((byte) 1);

        runElements.getFill().setFillState((byte) 1);
        runElements.getFill().getFillFormat().setFillType((byte) 1);
        runElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        runElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        // The outline ref repeats the fill ref's font index, zero RGB channels and color mode 1,
        // but uses scheme color 14 instead of 13.
        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setColorMode((byte) 1);
        style.getOutlineRef().getColor().setSchemeColor(14);

        style.getOutlineRef().setState((byte) 1);

        TableStyleElements groupElements = style.getGroupElements();

        groupElements.getFill().setFillState((byte) 1);
        groupElements.getFill().getFillFormat().setFillType((byte) 1);
        groupElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Registration is the last step and comes after every element is configured. The object
        // returned is the same instance handed to the context.
        context.registerStyle(style);

        return style;
    }


    //------------------------------------------------------
    //   DARK STYLE 2 - ACCENT 1/ACCENT 2
    //------------------------------------------------------

    private static StyleContainer createDarkStyle2Accent1Accent2(PresentationContext context) 
    {
        // Same layout as Dark Style 2, with accent pair 4 and 5 in place of the base scheme color
        // 13.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("0660B408-B3CF-4A94-85FC-2B1E0A45F4A2"), "Dark Style 2 - Accent 1/Accent 2");

        TableStyleTextStyle textStyle;

        textStyle = style.getFillRef();
        textStyle.setFontRefIndex((byte) 2);
        textStyle.getFontRefColor().setFloatR(0);
        textStyle.getFontRefColor().setFloatG(0);
        textStyle.getFontRefColor().setFloatB(0);
        textStyle.setColorMode((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getFillElements();

        fillElements.getLeftBorder().setState((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getRightBorder().setState((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getTopBorder().setState((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getBottomBorder().setState((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideHorizontalBorder().setState((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideVerticalBorder().setState((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getFill().setFillState((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        // In the accent variants, the first index of the pair (4, 6 or 8) replaces the base 13 in
        // the fill, line, effect and run fills. The group fill takes the next index (5, 7 or 9).
        // The run top border and the fill ref text stay at 13 in every variant.
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        TableStyleElements lineElements = style.getLineElements();

        lineElements.getFill().setFillState((byte) 1);
        lineElements.getFill().getFillFormat().setFillType((byte) 1);
        lineElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        lineElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        TableStyleElements effectElements = style.getEffectElements();

        effectElements.getFill().setFillState((byte) 1);
        effectElements.getFill().getFillFormat().setFillType((byte) 1);
        effectElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        effectElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        style.getStyleRef().setState((byte) 1);
        style.getTextRef().setState((byte) 1);
        style.getBodyRef().setState((byte) 1);

        TableStyleElements runElements = style.getRunElements();

        runElements.getTopBorder().setState((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        // Unlike the surrounding fills, this border keeps scheme color 13 from the base style
        // rather than switching to the accent index.
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        runElements.getTopBorder().getLineFormat().setWidth(4);
        runElements.getTopBorder().getLineFormat().setStyle((byte) 1);

        runElements.getFill().setFillState((byte) 1);
        runElements.getFill().getFillFormat().setFillType((byte) 1);
        runElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        runElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setColorMode((byte) 1);
        style.getOutlineRef().getColor().setSchemeColor(14);

        style.getOutlineRef().setState((byte) 1);

        TableStyleElements groupElements = style.getGroupElements();

        groupElements.getFill().setFillState((byte) 1);
        groupElements.getFill().getFillFormat().setFillType((byte) 1);
        // The group fill uses the second index of the accent pair, one above the 4 used in the
        // other fills. Like every group fill here, it carries no color transform.
        groupElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        context.registerStyle(style);

        return style;
    }


    //------------------------------------------------------
    //   DARK STYLE 2 - ACCENT 3/ACCENT 4
    //------------------------------------------------------

    private static StyleContainer createDarkStyle2Accent3Accent4(PresentationContext context)
    {
        // Same layout as Dark Style 2, with accent pair 6 and 7 in place of the base scheme color
        // 13.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("91EBBBCC-DAD2-459C-BE2E-F6DE35CF9A28"), "Dark Style 2 - Accent 3/Accent 4");

        TableStyleTextStyle textStyle;

        textStyle = style.getFillRef();
        textStyle.setFontRefIndex((byte) 2);
        textStyle.getFontRefColor().setFloatR(0);
        textStyle.getFontRefColor().setFloatG(0);
        textStyle.getFontRefColor().setFloatB(0);
        textStyle.setColorMode((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getFillElements();

        fillElements.getLeftBorder().setState((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getRightBorder().setState((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getTopBorder().setState((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getBottomBorder().setState((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideHorizontalBorder().setState((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideVerticalBorder().setState((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getFill().setFillState((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        TableStyleElements lineElements = style.getLineElements();

        lineElements.getFill().setFillState((byte) 1);
        lineElements.getFill().getFillFormat().setFillType((byte) 1);
        lineElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        lineElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        TableStyleElements effectElements = style.getEffectElements();

        effectElements.getFill().setFillState((byte) 1);
        effectElements.getFill().getFillFormat().setFillType((byte) 1);
        effectElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        effectElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        style.getStyleRef().setState((byte) 1);
        style.getTextRef().setState((byte) 1);
        style.getBodyRef().setState((byte) 1);

        TableStyleElements runElements = style.getRunElements();

        runElements.getTopBorder().setState((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        runElements.getTopBorder().getLineFormat().setWidth(4);
        runElements.getTopBorder().getLineFormat().setStyle((byte) 1);

        runElements.getFill().setFillState((byte) 1);
        runElements.getFill().getFillFormat().setFillType((byte) 1);
        runElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        runElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setColorMode((byte) 1);
        style.getOutlineRef().getColor().setSchemeColor(14);

        style.getOutlineRef().setState((byte) 1);

        TableStyleElements groupElements = style.getGroupElements();

        groupElements.getFill().setFillState((byte) 1);
        groupElements.getFill().getFillFormat().setFillType((byte) 1);
        groupElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        context.registerStyle(style);

        return style;
    }


    //------------------------------------------------------
    //   DARK STYLE 2 - ACCENT 5/ACCENT 6
    //------------------------------------------------------

    private static StyleContainer createDarkStyle2Accent5Accent6(PresentationContext context)
    {
        // Same layout as Dark Style 2, with accent pair 8 and 9 in place of the base scheme color
        // 13.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("46F890A9-2807-4EBB-B81D-B2AA78EC7F39"), "Dark Style 2 - Accent 5/Accent 6");

        TableStyleTextStyle textStyle;

        textStyle = style.getFillRef();
        textStyle.setFontRefIndex((byte) 2);
        textStyle.getFontRefColor().setFloatR(0);
        textStyle.getFontRefColor().setFloatG(0);
        textStyle.getFontRefColor().setFloatB(0);
        textStyle.setColorMode((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getFillElements();

        fillElements.getLeftBorder().setState((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getRightBorder().setState((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getTopBorder().setState((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getBottomBorder().setState((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideHorizontalBorder().setState((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideVerticalBorder().setState((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getFill().setFillState((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        TableStyleElements lineElements = style.getLineElements();

        lineElements.getFill().setFillState((byte) 1);
        lineElements.getFill().getFillFormat().setFillType((byte) 1);
        lineElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        lineElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        TableStyleElements effectElements = style.getEffectElements();

        effectElements.getFill().setFillState((byte) 1);
        effectElements.getFill().getFillFormat().setFillType((byte) 1);
        effectElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        effectElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        style.getStyleRef().setState((byte) 1);
        style.getTextRef().setState((byte) 1);
        style.getBodyRef().setState((byte) 1);

        TableStyleElements runElements = style.getRunElements();

        runElements.getTopBorder().setState((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        runElements.getTopBorder().getLineFormat().setWidth(4);
        runElements.getTopBorder().getLineFormat().setStyle((byte) 1);

        runElements.getFill().setFillState((byte) 1);
        runElements.getFill().getFillFormat().setFillType((byte) 1);
        runElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        runElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getOutlineRef().setFontRefIndex((byte) 2);
        style.getOutlineRef().getFontRefColor().setFloatR(0);
        style.getOutlineRef().getFontRefColor().setFloatG(0);
        style.getOutlineRef().getFontRefColor().setFloatB(0);
        style.getOutlineRef().setColorMode((byte) 1);
        style.getOutlineRef().getColor().setSchemeColor(14);

        style.getOutlineRef().setState((byte) 1);

        TableStyleElements groupElements = style.getGroupElements();

        groupElements.getFill().setFillState((byte) 1);
        groupElements.getFill().getFillFormat().setFillType((byte) 1);
        groupElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        context.registerStyle(style);

        return style;
    }


    //------------------------------------------------------
    //   LIGHT STYLE 1 - ACCENT 5
    //------------------------------------------------------

    private static StyleContainer createLightStyle1Accent5(PresentationContext context)
    {
        // A single-accent light preset. It draws solid lines only on the outer top and bottom, run
        // top and group bottom borders, all in scheme color 8, and it fills nothing in the fill,
        // run or group elements.
        StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5FD0F851-EC5A-4D38-B0AD-8093EC10F338"), "Light Style 1 - Accent 5");

        TableStyleTextStyle textStyle;

        textStyle = style.getFillRef();
        textStyle.setFontRefIndex((byte) 2);
        textStyle.getFontRefColor().setFloatR(0);
        textStyle.getFontRefColor().setFloatG(0);
        textStyle.getFontRefColor().setFloatB(0);
        textStyle.setColorMode((byte) 1);
        // Text in the light preset uses scheme color 1, where every Dark Style 2 variant uses 13.
        textStyle.getColor().setSchemeColor(1);

        TableStyleElements fillElements = style.getFillElements();

        fillElements.getLeftBorder().setState((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getRightBorder().setState((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getTopBorder().setState((byte) 1);
        // Only the outer top and bottom borders get a solid line (scheme 8, width 1, style 0).
        // Left, right and both inside borders keep fill type 0.
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setState((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setState((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getInsideVerticalBorder().setState((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        fillElements.getFill().setFillState((byte) 1);
        // The overall fill is type 0, so no color or transform is set for it.
        fillElements.getFill().getFillFormat().setFillType((byte) 0);

        TableStyleElements lineElements = style.getLineElements();

        lineElements.getFill().setFillState((byte) 1);
        lineElements.getFill().getFillFormat().setFillType((byte) 1);
        lineElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // Line and effect fills here add a transform with first argument 5 and 0.2F. The Dark
        // Style 2 presets use first argument 0 with 0.4F for these two fills.
        lineElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        TableStyleElements effectElements = style.getEffectElements();

        effectElements.getFill().setFillState((byte) 1);
        effectElements.getFill().getFillFormat().setFillType((byte) 1);
        effectElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        effectElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        style.getStyleRef().setState((byte) 1);
        style.getTextRef().setState((byte) 1);
        style.getBodyRef().setState((byte) 1);

        TableStyleElements runElements = style.getRunElements();

        runElements.getTopBorder().setState((byte) 1);
        runElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The run top border matches the outer top and bottom borders: scheme 8, width 1, style 0.
        runElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        runElements.getTopBorder().getLineFormat().setWidth(1);
        runElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        runElements.getFill().setFillState((byte) 1);
        runElements.getFill().getFillFormat().setFillType((byte) 0);

        // Unlike the dark presets, the outline ref is only switched on here. Its font index, font
        // color, color mode and scheme color are not set in this method.
        style.getOutlineRef().setState((byte) 1);

        TableStyleElements groupElements = style.getGroupElements();

        // The group elements get a bottom border matching the outer borders. Their fill, like the
        // run fill, is type 0, so no color is set.
        groupElements.getBottomBorder().setState((byte) 1);
        groupElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        groupElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        groupElements.getBottomBorder().getLineFormat().setWidth(1);
        groupElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        groupElements.getFill().setFillState((byte) 1);
        groupElements.getFill().getFillFormat().setFillType((byte) 0);

        context.registerStyle(style);

        return style;
    }
}
