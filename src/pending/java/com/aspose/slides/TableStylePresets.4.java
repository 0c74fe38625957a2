package com.aspose.slides;

/**
 * Holds fixed table style presets. Each private static builder follows the same order: construct
 * the container, set every element, register it with the context, then return the same instance.
 */
class TableStylePresets
{
    // Builds the "Themed Style 1 - Accent 5" table style and registers it with the context.
    private static StyleContainer CreateThemedStyle1Accent5(PresentationContext presentationContext)
    {
        // The GUID and display name together identify this preset. The Accent 6 builder is
        // line-for-line the same apart from its own GUID, its name and scheme color 9 in place of
        // 8, so change both builders together.
        StyleContainer style = new StyleContainer(presentationContext, new com.aspose.slides.ms.System.Guid("35758FB7-9AC5-4552-8A53-C91805E547FA"), "Themed Style 1 - Accent 5");

        // Fill kind 2 is always paired with a reference color and a reference index, here scheme
        // color 8 and index 2. Setting the kind alone leaves that pair unset.
        style.getStyleSet().getProperties().setFillKind((byte)2);
        style.getStyleSet().getProperties().getFillReferenceColor().setSchemeColor(8);
        style.getStyleSet().getProperties().setFillReferenceIndex(2L);

        // Same kind-2 pattern as the properties above, but with index 1. The two style-set entries
        // differ only in that index.
        style.getStyleSet().getReference().setKind((byte)2);
        style.getStyleSet().getReference().getReferenceColor().setSchemeColor(8);
        style.getStyleSet().getReference().setReferenceIndex(1L);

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
        presentationContext.addTableStyle(style);
        return style;
    }

    // Builds the "Themed Style 1 - Accent 6" table style and registers it with the context.
    private static StyleContainer CreateThemedStyle1Accent6(PresentationContext presentationContext)
    {
        // Counterpart of the Accent 5 builder. Every scheme color 8 there is 9 here; scheme colors
        // 13 and 14, the indices and the 0.4F transforms are unchanged.
        StyleContainer style = new StyleContainer(presentationContext, new com.aspose.slides.ms.System.Guid("08FB837D-C827-4EFA-A057-4D05807E0F7C"), "Themed Style 1 - Accent 6");

        style.getStyleSet().getProperties().setFillKind((byte)2);
        style.getStyleSet().getProperties().getFillReferenceColor().setSchemeColor(9);
        style.getStyleSet().getProperties().setFillReferenceIndex(2L);

        style.getStyleSet().getReference().setKind((byte)2);
        style.getStyleSet().getReference().getReferenceColor().setSchemeColor(9);
        style.getStyleSet().getReference().setReferenceIndex(1L);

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
        presentationContext.addTableStyle(style);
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
        presentationContext.addTableStyle(style);
        return style;
    }


}
