package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builders for the Medium Style 3 accent table styles. The three builders set the same properties
 * to the same values except one scheme color, which is 4, 5 or 6 for Accent 1, 2 or 3. That color
 * is used by the geometry, paragraph and group last-column fills. Any other value changed in one
 * builder has to be changed in all three to keep them in step.
 */
class TableStylePresets {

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
        baseFillStyle.getFirstRow().setFormatType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getFirstRow().getFormat().setWidth(2.0);
        baseFillStyle.getFirstRow().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand2Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBand2Horizontal().getFormat().setWidth(2.0);
        baseFillStyle.getBand2Horizontal().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand1Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand1Vertical().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand2Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand2Vertical().getFormat().getFillFormat().setFillType((byte) 0);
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
        target.getRunElements().getFirstRow().setFormatType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getFirstRow().getFormat().setWidth(4.0);
        target.getRunElements().getFirstRow().getFormat().setStyle((byte) 1);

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
        target.getGroupElements().getBand2Horizontal().setFormatType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBand2Horizontal().getFormat().setWidth(2.0);
        target.getGroupElements().getBand2Horizontal().getFormat().setStyle((byte) 0);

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
        baseFillStyle.getFirstRow().setFormatType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getFirstRow().getFormat().setWidth(2.0);
        baseFillStyle.getFirstRow().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand2Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBand2Horizontal().getFormat().setWidth(2.0);
        baseFillStyle.getBand2Horizontal().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand1Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand1Vertical().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand2Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand2Vertical().getFormat().getFillFormat().setFillType((byte) 0);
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

        target.getRunElements().getFirstRow().setFormatType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getFirstRow().getFormat().setWidth(4.0);
        target.getRunElements().getFirstRow().getFormat().setStyle((byte) 1);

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

        target.getGroupElements().getBand2Horizontal().setFormatType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBand2Horizontal().getFormat().setWidth(2.0);
        target.getGroupElements().getBand2Horizontal().getFormat().setStyle((byte) 0);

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
        baseFillStyle.getFirstRow().setFormatType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getFirstRow().getFormat().setWidth(2.0);
        baseFillStyle.getFirstRow().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand2Horizontal().setFormatType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        baseFillStyle.getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        baseFillStyle.getBand2Horizontal().getFormat().setWidth(2.0);
        baseFillStyle.getBand2Horizontal().getFormat().setStyle((byte) 0);
        baseFillStyle.getBand1Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand1Vertical().getFormat().getFillFormat().setFillType((byte) 0);
        baseFillStyle.getBand2Vertical().setFormatType((byte) 1);
        baseFillStyle.getBand2Vertical().getFormat().getFillFormat().setFillType((byte) 0);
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

        target.getRunElements().getFirstRow().setFormatType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().setFillType((byte) 1);
        target.getRunElements().getFirstRow().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getRunElements().getFirstRow().getFormat().setWidth(4.0);
        target.getRunElements().getFirstRow().getFormat().setStyle((byte) 1);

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

        target.getGroupElements().getBand2Horizontal().setFormatType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().setFillType((byte) 1);
        target.getGroupElements().getBand2Horizontal().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        target.getGroupElements().getBand2Horizontal().getFormat().setWidth(2.0);
        target.getGroupElements().getBand2Horizontal().getFormat().setStyle((byte) 0);

        target.getGroupElements().getLastColumn().setEffectType((byte) 1);
        target.getGroupElements().getLastColumn().getFormat().setFillType((byte) 1);
        // Must match the geometry and paragraph last-column color.
        target.getGroupElements().getLastColumn().getFormat().getSolidFillColor().setSchemeColor(6);

        context.registerStyle(target);
        return target;
    }

}
