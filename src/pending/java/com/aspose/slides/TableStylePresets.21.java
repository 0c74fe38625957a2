package com.aspose.slides;

/**
 * Builders for the built-in table style presets. Each method creates a StyleContainer under a
 * fixed GUID and display name, and configures every element it uses. It then registers the
 * container with the given context and returns that same instance. The three accent variants of
 * Dark Style 2 repeat the base method line for line and differ only in scheme color indices, so a
 * change to one of them usually belongs in all four.
 */
class TableStylePresets 
{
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
        context.registerTableStyle(style);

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

        context.registerTableStyle(style);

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

        context.registerTableStyle(style);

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

        context.registerTableStyle(style);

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

        context.registerTableStyle(style);

        return style;
    }
}
