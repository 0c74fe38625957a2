package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/*
 * Factory methods for the built-in "Medium Style 2" table styles (accents 3 to 5): each one
 * builds the style with its text, border and fill settings and registers it in the given context.
 */
class TableStylePresets {

    /**
     * Builds "Medium Style 2 - Accent 3" and registers it in the given context. Accent scheme
     * index 6 is the base color of every cell fill. The text and border colors (13, 14), widths
     * and transforms are the same in the Accent 4 and 5 builders.
     */
    private static StyleContainer createMediumStyle2Accent3(PresentationContext presentationContext) {
        // The GUID and display name are the style's identity and are fixed for this preset. The
        // three builders each pass a different GUID and name.
        StyleContainer style = new StyleContainer(presentationContext, new Guid("F5AB1C69-6EDB-4FF4-983F-18BD219EF322"), "Medium Style 2 - Accent 3");

        // The whole-table text uses font reference index 2 with preset color 7 and color kind 1
        // with scheme color 13. Every text element in these presets repeats the same font
        // reference pair.
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        // All six whole-table borders get identical settings: border type 1, line fill type 1,
        // scheme color 14 in the solid fill color, width 1 and style 0.
        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // The whole-table fill is the accent color plus one transform entry (first argument 0,
        // value 0.2). Banded fills below use the same base color with value 0.4, so band-1 cells
        // differ from plain body cells only by that number.
        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Band-1 rows get value 0.4 in place of the body's 0.2. No band-2 element is set in this
        // method.
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Band-1 columns use the same base color and 0.4 value as band-1 rows.
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Emphasized text (first/last row and column) keeps font reference 2 and preset color 7
        // from the whole-table text. It switches the scheme color from 13 to 14 and sets bold to
        // 1. Scheme color 14 is also the color of every border in this style.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        // The first/last column and first/last row fills use the plain accent color. They are the
        // only fills in this style with no transform entry; the body carries 0.2 and band-1
        // carries 0.4.
        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, while every whole-table border is width 1. This
        // heavier line in scheme color 14 marks off the last row.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        // The last row is filled with the untransformed accent color, like the first row and both
        // edge columns.
        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // This mirrors the last-row rule: the first row gets a width-3 bottom border. These are
        // the only two borders whose width is not 1.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // Registration is the last step, so the context receives the style only after every
        // element is set. The same instance is then returned. Each call builds and registers a new
        // container; nothing here checks whether the context already holds this GUID.
        presentationContext.addStyle(style);

        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 4" with the same layout as the Accent 3 builder. Only the
     * GUID, the name and the accent scheme index differ (7 here in place of 6). Changes to one
     * layout need the same change in all three builders to keep the presets matching.
     */
    private static StyleContainer createMediumStyle2Accent4(PresentationContext presentationContext) {
        StyleContainer style = new StyleContainer(presentationContext, new Guid("00A15C55-8517-42AA-B614-E9B94910E393"), "Medium Style 2 - Accent 4");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        // Accent scheme index 7 is the base of every fill in this method. The body fill takes
        // value 0.2 and the band-1 fills take 0.4.
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Edge rows and columns switch text to scheme color 14 and bold, as in the other builders.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, against width 1 for the whole-table borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The first row's bottom border is width 3, mirroring the last row's top border.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // The style is registered only after every element is set, and the same instance is
        // returned.
        presentationContext.addStyle(style);

        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 5" with the same layout as the Accent 3 and 4 builders. Only
     * the GUID, the name and the accent scheme index differ (8 here).
     */
    private static StyleContainer createMediumStyle2Accent5(PresentationContext presentationContext) {
        StyleContainer style = new StyleContainer(presentationContext, new Guid("7DF18680-E054-41AD-8BC1-D1AEF772440D"), "Medium Style 2 - Accent 5");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();

        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getColor().setSchemeColor(13);

        TableStyleElements fillElements = style.getWholeTableCellStyle();

        fillElements.getLeftBorder().setBorderType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getLeftBorder().getLineFormat().setWidth(1);
        fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getRightBorder().setBorderType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getRightBorder().getLineFormat().setWidth(1);
        fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getTopBorder().setBorderType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getTopBorder().getLineFormat().setWidth(1);
        fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getBottomBorder().setBorderType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getBottomBorder().getLineFormat().setWidth(1);
        fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideHorizontalBorder().setBorderType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getInsideVerticalBorder().setBorderType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

        fillElements.getFill().setFillKind((byte) 1);
        fillElements.getFill().getFillFormat().setFillType((byte) 1);
        // Accent scheme index 8 is the base of every fill in this method. The body fill takes
        // value 0.2 and the band-1 fills take 0.4.
        fillElements.getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        fillElements.getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

        style.getBand1HorizontalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        style.getBand1VerticalCellStyle().getFill().setFillKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);

        // Edge rows and columns switch text to scheme color 14 and bold, as in the other builders.
        style.getLastColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastColumnTextStyle().setColorKind((byte) 1);
        style.getLastColumnTextStyle().getColor().setSchemeColor(14);
        style.getLastColumnTextStyle().setBold((byte) 1);

        style.getLastColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getFirstColumnTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstColumnTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstColumnTextStyle().setColorKind((byte) 1);
        style.getFirstColumnTextStyle().getColor().setSchemeColor(14);
        style.getFirstColumnTextStyle().setBold((byte) 1);

        style.getFirstColumnCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getLastRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getLastRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getLastRowTextStyle().setColorKind((byte) 1);
        style.getLastRowTextStyle().getColor().setSchemeColor(14);
        style.getLastRowTextStyle().setBold((byte) 1);

        style.getLastRowCellStyle().getTopBorder().setBorderType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The last row's top border is width 3, against width 1 for the whole-table borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(3);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 0);

        style.getLastRowCellStyle().getFill().setFillKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getFirstRowTextStyle().setFontReferenceIndex((byte) 2);
        style.getFirstRowTextStyle().getFontReferenceColor().setPresetColor(7);
        style.getFirstRowTextStyle().setColorKind((byte) 1);
        style.getFirstRowTextStyle().getColor().setSchemeColor(14);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getBottomBorder().setBorderType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The first row's bottom border is width 3, mirroring the last row's top border.
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setWidth(3);
        style.getFirstRowCellStyle().getBottomBorder().getLineFormat().setStyle((byte) 0);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        // The style is registered only after every element is set, and the same instance is
        // returned.
        presentationContext.addStyle(style);

        return style;
    }

}
