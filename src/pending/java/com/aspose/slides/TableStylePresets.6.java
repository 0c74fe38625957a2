package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

// Builds built-in table style presets and registers each with the presentation.
class TableStylePresets {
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
        container.getStyleSet().getFillReference().getColor().setSchemeColor( (int)0x8);
        container.getStyleSet().getFillReference().setIndex(0x3L);
        container.getStyleSet().getEffectReference().setKind((byte)0x2);
        container.getStyleSet().getEffectReference().getColor().setSchemeColor( (int)0x8);
        container.getStyleSet().getEffectReference().setIndex(0x3L);
        // The font reference colour is set to 0.0f on all three float channels. The text colour
        // itself is scheme colour 0xE under colour kind 0x1, and it does not follow the accent.
        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        textStyle.getColor().setSchemeColor( (int)0xE);
        TableStyleElements elements = container.getFillElements();

        // Entries with kind 0x2 are set through getColor and setIndex. Entries with kind 0x1 are
        // set through their line or fill format. Whenever you change a kind, also set the members
        // that belong to that kind.
        elements.getLeftBorder().setKind((byte)0x2);
        elements.getLeftBorder().getColor().setSchemeColor( (int)0x8);
        // All four outer borders get the same (0, 0.5f) colour transform and index 1. Each border
        // adds it to its own colour object, so an edit has to be repeated for all four.
        elements.getLeftBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setIndex(0x1L);
        elements.getRightBorder().setKind((byte)0x2);
        elements.getRightBorder().getColor().setSchemeColor( (int)0x8);
        elements.getRightBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setIndex(0x1L);
        elements.getTopBorder().setKind((byte)0x2);
        elements.getTopBorder().getColor().setSchemeColor( (int)0x8);
        elements.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setIndex(0x1L);
        elements.getBottomBorder().setKind((byte)0x2);
        elements.getBottomBorder().getColor().setSchemeColor( (int)0x8);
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
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0xE);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0xE);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        // Four references get bold: style, text, body and outline. In this family each bold
        // setting sits beside one single border with scheme colour 0xE: geometry left, paragraph
        // right and run top with index 2, then group bottom with index 3.
        container.getStyleRef().setBold((byte)0x1);
        container.getGeometryElements().getLeftBorder().setKind((byte)0x2);
        container.getGeometryElements().getLeftBorder().getColor().setSchemeColor( (int)0xE);
        container.getGeometryElements().getLeftBorder().setIndex(0x2L);
        container.getTextRef().setBold((byte)0x1);
        container.getParagraphElements().getRightBorder().setKind((byte)0x2);
        container.getParagraphElements().getRightBorder().getColor().setSchemeColor( (int)0xE);
        container.getParagraphElements().getRightBorder().setIndex(0x2L);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x2);
        container.getRunElements().getTopBorder().getColor().setSchemeColor( (int)0xE);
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
        container.getGroupElements().getBottomBorder().getColor().setSchemeColor( (int)0xE);
        container.getGroupElements().getBottomBorder().setIndex(0x3L);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getConnectorElements().getBottomBorder().setKind((byte)0x1);
        container.getConnectorElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // Registration comes only after every part is set. The caller receives the same container
        // that presNode now holds.
        presNode.addTableStyle(container);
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
        container.getStyleSet().getFillReference().getColor().setSchemeColor( (int)0x9);
        container.getStyleSet().getFillReference().setIndex(0x3L);
        container.getStyleSet().getEffectReference().setKind((byte)0x2);
        container.getStyleSet().getEffectReference().getColor().setSchemeColor( (int)0x9);
        container.getStyleSet().getEffectReference().setIndex(0x3L);
        // The text style is the same as in Accent 5: zero RGB channels, and scheme colour 0xE
        // under kind 0x1.
        TableStyleTextStyle textStyle = container.getFillRef();

        textStyle.setFontReferenceIndex((byte)0x2);
        textStyle.getFontReferenceColor().setFloatR( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatG( (float)0.0d);
        textStyle.getFontReferenceColor().setFloatB( (float)0.0d);
        textStyle.setColorKind((byte)0x1);
        textStyle.getColor().setSchemeColor( (int)0xE);
        TableStyleElements elements = container.getFillElements();

        elements.getLeftBorder().setKind((byte)0x2);
        elements.getLeftBorder().getColor().setSchemeColor( (int)0x9);
        elements.getLeftBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setIndex(0x1L);
        elements.getRightBorder().setKind((byte)0x2);
        elements.getRightBorder().getColor().setSchemeColor( (int)0x9);
        elements.getRightBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setIndex(0x1L);
        elements.getTopBorder().setKind((byte)0x2);
        elements.getTopBorder().getColor().setSchemeColor( (int)0x9);
        elements.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setIndex(0x1L);
        elements.getBottomBorder().setKind((byte)0x2);
        elements.getBottomBorder().getColor().setSchemeColor( (int)0x9);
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
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0xE);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0xE);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getStyleRef().setBold((byte)0x1);
        container.getGeometryElements().getLeftBorder().setKind((byte)0x2);
        container.getGeometryElements().getLeftBorder().getColor().setSchemeColor( (int)0xE);
        container.getGeometryElements().getLeftBorder().setIndex(0x2L);
        container.getTextRef().setBold((byte)0x1);
        container.getParagraphElements().getRightBorder().setKind((byte)0x2);
        container.getParagraphElements().getRightBorder().getColor().setSchemeColor( (int)0xE);
        container.getParagraphElements().getRightBorder().setIndex(0x2L);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x2);
        container.getRunElements().getTopBorder().getColor().setSchemeColor( (int)0xE);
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
        container.getGroupElements().getBottomBorder().getColor().setSchemeColor( (int)0xE);
        container.getGroupElements().getBottomBorder().setIndex(0x3L);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getConnectorElements().getBottomBorder().setKind((byte)0x1);
        container.getConnectorElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // Registered last, as in the other presets.
        presNode.addTableStyle(container);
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
        textStyle.getColor().setSchemeColor( (int)0x1);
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
        elements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        elements.getTopBorder().getLineFormat().setWidth( (double)1.0d);
        elements.getTopBorder().getLineFormat().setStyle((byte)0x0);
        elements.getBottomBorder().setKind((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        elements.getBottomBorder().getLineFormat().setWidth( (double)1.0d);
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
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        // The same four references get bold as in the Themed presets. Only the run and group
        // elements carry borders to go with them.
        container.getStyleRef().setBold((byte)0x1);
        container.getTextRef().setBold((byte)0x1);
        container.getBodyRef().setBold((byte)0x1);
        // The run top border copies the outer top border settings.
        container.getRunElements().getTopBorder().setKind((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        container.getRunElements().getTopBorder().getLineFormat().setWidth( (double)1.0d);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0x0);
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        // The group bottom border copies the outer bottom border settings. The group cell fill
        // below stays at fill type 0x0.
        container.getGroupElements().getBottomBorder().setKind((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().setWidth( (double)1.0d);
        container.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0x0);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        presNode.addTableStyle(container);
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
        textStyle.getColor().setSchemeColor( (int)0x1);
        TableStyleElements elements = container.getFillElements();

        elements.getLeftBorder().setKind((byte)0x1);
        elements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        elements.getRightBorder().setKind((byte)0x1);
        elements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte)0x0);
        // The outer top and bottom borders and the run and group borders must all switch to the
        // accent colour 0x4 together.
        elements.getTopBorder().setKind((byte)0x1);
        elements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        elements.getTopBorder().getLineFormat().setWidth( (double)1.0d);
        elements.getTopBorder().getLineFormat().setStyle((byte)0x0);
        elements.getBottomBorder().setKind((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        elements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        elements.getBottomBorder().getLineFormat().setWidth( (double)1.0d);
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
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        container.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getEffectElements().getCellFill().setKind((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().setFillType((byte)0x1);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        container.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        container.getStyleRef().setBold((byte)0x1);
        container.getTextRef().setBold((byte)0x1);
        container.getBodyRef().setBold((byte)0x1);
        container.getRunElements().getTopBorder().setKind((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        container.getRunElements().getTopBorder().getLineFormat().setWidth( (double)1.0d);
        container.getRunElements().getTopBorder().getLineFormat().setStyle((byte)0x0);
        container.getRunElements().getCellFill().setKind((byte)0x1);
        container.getRunElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        container.getOutlineRef().setBold((byte)0x1);
        container.getGroupElements().getBottomBorder().setKind((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte)0x1);
        container.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor( (int)0x4);
        container.getGroupElements().getBottomBorder().getLineFormat().setWidth( (double)1.0d);
        container.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte)0x0);
        container.getGroupElements().getCellFill().setKind((byte)0x1);
        container.getGroupElements().getCellFill().getFillFormat().setFillType((byte)0x0);
        // Registered last, after every part is set.
        presNode.addTableStyle(container);
        return container;
    }
}
