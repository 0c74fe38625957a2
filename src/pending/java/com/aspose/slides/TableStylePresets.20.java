package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

// Built-in table style presets: "Dark Style 1" for accents 4, 5 and 6.
class TableStylePresets
{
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
        context.addStyle(s);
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
        context.addStyle(s);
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
        context.addStyle(s);
        return s;
    }
}
