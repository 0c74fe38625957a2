package com.aspose.slides;

/**
 * Builds preset table styles. Each factory creates a new StyleContainer under a fixed GUID and
 * display name, sets its parts with scheme-colour indices and byte codes, registers it on the
 * given context and returns that same instance.
 */
class TableStylePresets
{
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
        presentationContext.addTableStyle(output);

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

        presentationContext.addTableStyle(output);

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
        presentationContext.addTableStyle(output);

        return output;
    }
}
