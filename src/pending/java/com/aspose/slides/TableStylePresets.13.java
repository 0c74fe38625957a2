package com.aspose.slides;

/**
 * Holds the builders for the "Medium Style 1" table style presets. The four methods shown run the
 * same steps in the same order. Each builds its preset from the class's own steps, not by copying
 * a sibling. They differ only in the GUID, the display name and the accent scheme color index.
 * That index is 5, 6, 7 and 8 for Accent 2 to Accent 5, so it is always the accent number plus
 * three.
 */
class TableStylePresets
{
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
}
