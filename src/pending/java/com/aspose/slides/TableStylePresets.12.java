package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds predefined table styles and registers each one with the given context.
 */
class TableStylePresets {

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
        fillElements.getWholeTable().setStyleIndex((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setStyleIndex((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setStyleIndex((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getLastColumn().setStyleIndex((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(8);
        fillElements.getLastColumn().getLineProperties().setWidth(1.0);
        fillElements.getLastColumn().getLineProperties().setStyle((byte) 0);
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
        tableStyle.getRunElements().getRunBody().setStyleIndex((byte) 1);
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
        tableStyle.getGroupElements().getLineElements().setStyleIndex((byte) 1);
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
        fillElements.getWholeTable().setStyleIndex((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setStyleIndex((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setStyleIndex((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getLastColumn().setStyleIndex((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        fillElements.getLastColumn().getLineProperties().setWidth(1.0);
        fillElements.getLastColumn().getLineProperties().setStyle((byte) 0);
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
        tableStyle.getRunElements().getRunBody().setStyleIndex((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().setFillType((byte) 1);
        tableStyle.getRunElements().getRunBody().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(9);
        tableStyle.getRunElements().getRunBody().getLineProperties().setWidth(4.0);
        tableStyle.getRunElements().getRunBody().getLineProperties().setStyle((byte) 1);
        tableStyle.getRunElements().getRunFirst().setBorderIndex((byte) 1);
        tableStyle.getRunElements().getRunFirst().getLineProperties().setFillType((byte) 0);
        tableStyle.getOutlineRef().setStyleIndex((byte) 1);
        tableStyle.getGroupElements().getLineElements().setStyleIndex((byte) 1);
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
        fillElements.getWholeTable().setStyleIndex((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setStyleIndex((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setStyleIndex((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        // The last column is set to fill type 0 and gets no color, width or style. Only the first
        // five elements share the full set of settings.
        fillElements.getLastColumn().setStyleIndex((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().setFillType((byte) 0);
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
        tableStyle.getRunElements().getRunBody().setStyleIndex((byte) 1);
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
        fillElements.getWholeTable().setStyleIndex((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getWholeTable().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getWholeTable().getLineProperties().setWidth(1.0);
        fillElements.getWholeTable().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand1Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand1Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Horizontal().setStyleIndex((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Horizontal().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand2Horizontal().getLineProperties().setWidth(1.0);
        fillElements.getBand2Horizontal().getLineProperties().setStyle((byte) 0);
        fillElements.getBand1Vertical().setStyleIndex((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand1Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand1Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand1Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getBand2Vertical().setStyleIndex((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().setFillType((byte) 1);
        fillElements.getBand2Vertical().getLineProperties().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fillElements.getBand2Vertical().getLineProperties().setWidth(1.0);
        fillElements.getBand2Vertical().getLineProperties().setStyle((byte) 0);
        fillElements.getLastColumn().setStyleIndex((byte) 1);
        fillElements.getLastColumn().getLineProperties().getFillFormat().setFillType((byte) 0);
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
        tableStyle.getRunElements().getRunBody().setStyleIndex((byte) 1);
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

}
