package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Static builders for the built-in table style presets. Each call creates a new StyleContainer,
 * sets every element it needs, registers it with the given context and returns that same instance.
 */
class TableStylePresets {
    // Builds the built-in "Themed Style 1 - Accent 1" table style and registers it with the context.
    private static StyleContainer createThemedStyle1Accent1(PresentationContext context) {
        
        // Each preset has its own fixed GUID and display name. The two builders differ only in
        // these and in the accent scheme color index, which is 4 here and 5 in Accent 2.
        StyleContainer style = new StyleContainer(context, new Guid("3C2FFA5D-87B4-456A-9821-1D502468CF0F"), "Themed Style 1 - Accent 1");
        style.getStyleSet().getWholeTable().setLength((byte) 2);
        // Every accent-specific slot in this method uses scheme color 4. The indices 13 and 14
        // stay the same across accents, so a new accent variant must change 4 everywhere and leave
        // 13 and 14 alone.
        style.getStyleSet().getWholeTable().getColorElement().setSchemeColor(4);
        style.getStyleSet().getWholeTable().setWeight(2);
        // Entries with weight 2 are followed by a color element and a length. Entries with weight
        // 1 get a fill type instead and no color, so keep the setter group that matches the
        // weight.
        style.getStyleSet().getBand1H().setWeight((byte) 2);
        style.getStyleSet().getBand1H().getColorElement().setSchemeColor(4);
        style.getStyleSet().getBand1H().setLength(1);
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setBold((byte) 2);
        fillRef.getColor().setFloatR(0);
        fillRef.getColor().setFloatG(0);
        fillRef.getColor().setFloatB(0);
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
        style.getOutlineRef().setBold((byte) 2);
        style.getOutlineRef().getColor().setFloatR(0);
        style.getOutlineRef().getColor().setFloatG(0);
        style.getOutlineRef().getColor().setFloatB(0);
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
        style.getStyleSet().getWholeTable().setLength((byte) 2);
        // Index 5 takes the place of 4 at every slot where Accent 1 uses the accent index.
        style.getStyleSet().getWholeTable().getColorElement().setSchemeColor(5);
        style.getStyleSet().getWholeTable().setWeight(2);
        style.getStyleSet().getBand1H().setWeight((byte) 2);
        style.getStyleSet().getBand1H().getColorElement().setSchemeColor(5);
        style.getStyleSet().getBand1H().setLength(1);
        TableStyleTextStyle fillRef = style.getFillRef();
        fillRef.setBold((byte) 2);
        fillRef.getColor().setFloatR(0);
        fillRef.getColor().setFloatG(0);
        fillRef.getColor().setFloatB(0);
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
        style.getOutlineRef().setBold((byte) 2);
        style.getOutlineRef().getColor().setFloatR(0);
        style.getOutlineRef().getColor().setFloatG(0);
        style.getOutlineRef().getColor().setFloatB(0);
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

}
