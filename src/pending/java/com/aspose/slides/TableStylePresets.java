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
                return createThemedStyle1Accent5(context);
            case 9:
                return createThemedStyle1Accent6(context);
            case 10:
                return createNoStyleTableGrid(context);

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
        tabTextStyle.setBold((byte) 2);
        tabTextStyle.getFontColor().setPresetColor(7);
        tabTextStyle.setItalic((byte) 1);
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

        tabFillElements.getFirstColumn().setBorderType((byte) 1);
        tabFillElements.getFirstColumn().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getFirstColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getFirstColumn().getBorder().setWidth(1.0);
        tabFillElements.getFirstColumn().getBorder().setStyle((byte) 0);

        tabFillElements.getLastColumn().setBorderType((byte) 1);
        tabFillElements.getLastColumn().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getLastColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getLastColumn().getBorder().setWidth(1.0);
        tabFillElements.getLastColumn().getBorder().setStyle((byte) 0);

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

        result.getStyleRef().setBold((byte) 2);
        result.getStyleRef().getFontColor().setPresetColor(7);
        result.getStyleRef().setItalic((byte) 1);
        result.getStyleRef().getColor().setSchemeColor(14);

        // Each font reference is set after its ref's color. It is placed just before the matching
        // element set, which continues on the next line.
        result.getStyleRef().setFontReference((byte) 1);
        result.getGeometryElements().getInsideBorders().setBorderType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getTextRef().setBold((byte) 2);
        result.getTextRef().getFontColor().setPresetColor(7);
        result.getTextRef().setItalic((byte) 1);
        result.getTextRef().getColor().setSchemeColor(14);

        result.getTextRef().setFontReference((byte) 1);
        result.getParagraphElements().getInsideBorders().setBorderType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getBodyRef().setBold((byte) 2);
        result.getBodyRef().getFontColor().setPresetColor(7);
        result.getBodyRef().setItalic((byte) 1);
        result.getBodyRef().getColor().setSchemeColor(14);

        result.getBodyRef().setFontReference((byte) 1);
        // The run first column and the group last column use width 3.0, three times the 1.0 used
        // by the fill elements. These are the only single-edge borders outside the fill elements.
        result.getRunElements().getFirstColumn().setBorderType((byte) 1);
        result.getRunElements().getFirstColumn().getBorder().getFillFormat().setFillType((byte) 1);
        result.getRunElements().getFirstColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getRunElements().getFirstColumn().getBorder().setWidth(3.0);
        result.getRunElements().getFirstColumn().getBorder().setStyle((byte) 0);

        result.getRunElements().getInsideBorders().setBorderType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(4);

        result.getOutlineRef().setBold((byte) 2);
        result.getOutlineRef().getFontColor().setPresetColor(7);
        result.getOutlineRef().setItalic((byte) 1);
        result.getOutlineRef().getColor().setSchemeColor(14);

        result.getOutlineRef().setFontReference((byte) 1);
        result.getGroupElements().getLastColumn().setBorderType((byte) 1);
        result.getGroupElements().getLastColumn().getBorder().getFillFormat().setFillType((byte) 1);
        result.getGroupElements().getLastColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getGroupElements().getLastColumn().getBorder().setWidth(3.0);
        result.getGroupElements().getLastColumn().getBorder().setStyle((byte) 0);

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
        tabTextStyle.setBold((byte) 2);
        tabTextStyle.getFontColor().setPresetColor(7);
        tabTextStyle.setItalic((byte) 1);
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

        tabFillElements.getFirstColumn().setBorderType((byte) 1);
        tabFillElements.getFirstColumn().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getFirstColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getFirstColumn().getBorder().setWidth(1.0);
        tabFillElements.getFirstColumn().getBorder().setStyle((byte) 0);

        tabFillElements.getLastColumn().setBorderType((byte) 1);
        tabFillElements.getLastColumn().getBorder().getFillFormat().setFillType((byte) 1);
        tabFillElements.getLastColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tabFillElements.getLastColumn().getBorder().setWidth(1.0);
        tabFillElements.getLastColumn().getBorder().setStyle((byte) 0);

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

        result.getStyleRef().setBold((byte) 2);
        result.getStyleRef().getFontColor().setPresetColor(7);
        result.getStyleRef().setItalic((byte) 1);
        result.getStyleRef().getColor().setSchemeColor(14);

        result.getStyleRef().setFontReference((byte) 1);
        result.getGeometryElements().getInsideBorders().setBorderType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getGeometryElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getTextRef().setBold((byte) 2);
        result.getTextRef().getFontColor().setPresetColor(7);
        result.getTextRef().setItalic((byte) 1);
        result.getTextRef().getColor().setSchemeColor(14);

        result.getTextRef().setFontReference((byte) 1);
        result.getParagraphElements().getInsideBorders().setBorderType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getParagraphElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getBodyRef().setBold((byte) 2);
        result.getBodyRef().getFontColor().setPresetColor(7);
        result.getBodyRef().setItalic((byte) 1);
        result.getBodyRef().getColor().setSchemeColor(14);

        result.getBodyRef().setFontReference((byte) 1);
        result.getRunElements().getFirstColumn().setBorderType((byte) 1);
        result.getRunElements().getFirstColumn().getBorder().getFillFormat().setFillType((byte) 1);
        result.getRunElements().getFirstColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        // This border is 3.0 wide, as in the group last column below. All fill-element borders are
        // 1.0.
        result.getRunElements().getFirstColumn().getBorder().setWidth(3.0);
        result.getRunElements().getFirstColumn().getBorder().setStyle((byte) 0);

        result.getRunElements().getInsideBorders().setBorderType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().setFillType((byte) 1);
        result.getRunElements().getInsideBorders().getInsideFill().getSolidFillColor().setSchemeColor(13);

        result.getOutlineRef().setBold((byte) 2);
        result.getOutlineRef().getFontColor().setPresetColor(7);
        result.getOutlineRef().setItalic((byte) 1);
        result.getOutlineRef().getColor().setSchemeColor(14);

        result.getOutlineRef().setFontReference((byte) 1);
        result.getGroupElements().getLastColumn().setBorderType((byte) 1);
        result.getGroupElements().getLastColumn().getBorder().getFillFormat().setFillType((byte) 1);
        result.getGroupElements().getLastColumn().getBorder().getFillFormat().getSolidFillColor().setSchemeColor(14);
        result.getGroupElements().getLastColumn().getBorder().setWidth(3.0);
        result.getGroupElements().getLastColumn().getBorder().setStyle((byte) 0);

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
        tabTextStyle.setBold((byte) 2);
        // All three float channels are set to 0F and no preset color is assigned, unlike the
        // medium styles, which call setPresetColor(7).
        tabTextStyle.getFontColor().setFloatR(0F);
        tabTextStyle.getFontColor().setFloatG(0F);
        tabTextStyle.getFontColor().setFloatB(0F);

        tabTextStyle.setItalic((byte) 1);
        // The color uses scheme 1 here, where the medium styles use 13 for the FillRef.
        tabTextStyle.getColor().setSchemeColor(1);

        TableStyleElements tabFillElements = result.getFillElements();
        // Every element keeps border type 1 but gets fill type 0. No color, width or style is set,
        // in contrast to the fill type 1 and width 1.0 of the medium styles.
        tabFillElements.getWholeTable().setBorderType((byte) 1);
        tabFillElements.getWholeTable().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getHeaderRow().setBorderType((byte) 1);
        tabFillElements.getHeaderRow().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getFirstColumn().setBorderType((byte) 1);
        tabFillElements.getFirstColumn().getBorder().getFillFormat().setFillType((byte) 0);

        tabFillElements.getLastColumn().setBorderType((byte) 1);
        tabFillElements.getLastColumn().getBorder().getFillFormat().setFillType((byte) 0);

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

}
