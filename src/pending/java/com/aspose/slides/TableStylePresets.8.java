package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds the preset "Light Style 2" table styles and registers them with the presentation.
 */
class TableStylePresets {

    /**
     * Builds "Light Style 2" on the given context and registers it there before returning it.
     * Every border, band border, last-row rule and header fill uses scheme color 1. The accent
     * variants below repeat this layout with 4, 5 and 6 instead. Each call creates a new container
     * with the same fixed GUID.
     */
    private static StyleContainer createLightStyle2(PresentationContext presentationContext)
    {
        // The GUID and display name are constants of this preset and differ between the four
        // variants. Change them together.
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("7E9639D4-E3E2-4D34-9284-5A2195B3D0D7"), "Light Style 2");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        // Font reference kind 2 is paired with an explicit font color, here RGB 0, 0, 0 as floats.
        // Text color kind 1 is paired with the scheme color set after it.
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        // Border kind 2 is always set with a border color and a reference index of 1. Kind 1 is
        // always followed by settings on the line format itself. Keep each kind with its own
        // settings when changing it.
        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(1);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        // The inside borders take kind 1 with line fill type 0, unlike the outer edges, and do not
        // take the scheme color.
        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // Fill kind 1 goes with the explicit fill format. Fill kind 2, used for the header row
        // below, goes with a fill color and reference index instead.
        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        // Banding is drawn with borders only. Horizontal bands get top and bottom edges, and both
        // vertical bands get left and right edges, all in the outer border's scheme color. No band
        // sets a fill.
        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(1);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(1);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(1);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(1);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(1);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(1);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        // Last column, first column and last row text are bold. Bold is passed as a byte, not a
        // boolean.
        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        // The last row's top edge is kind 1, so it is described directly by its line format: fill
        // type 1 with a solid fill color, width 4.0 and line style 1.
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The solid fill color is set after fill type 1 is chosen. Its scheme index matches the
        // outer borders.
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        // Header text repeats the whole-table font setup but uses text scheme color 0 instead of
        // 1, and is bold.
        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        // The header fill uses the same scheme index as the borders, with reference index 1.
        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(1);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        // Registration comes only after every element is set, so an exception from any setter
        // above leaves nothing registered. The returned object is the same instance that was
        // registered.
        presentationContext.registerTableStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 4. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent1(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("69012ECD-51FC-41F1-AA8D-1B2483CD663E"), "Light Style 2 - Accent 1");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 4 replaces 1 from the base preset. All twelve uses of 4 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(4);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(4);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(4);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(4);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(4);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(4);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(4);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(4);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerTableStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 5. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent2(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("72833802-FEF1-4C79-8D5D-14CF1EAF98D9"), "Light Style 2 - Accent 2");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 5 replaces 1 from the base preset. All twelve uses of 5 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(5);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(5);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(5);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(5);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(5);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(5);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(5);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(5);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerTableStyle(style);

        return style;
    }

    /**
     * Same layout as createLightStyle2 with its own GUID and name. Every border, band border,
     * last-row rule and header fill uses scheme color 6. Text colors stay at 1 for the body and 0
     * for the header.
     */
    private static StyleContainer createLightStyle2Accent3(PresentationContext presentationContext)
    {
        StyleContainer style = new StyleContainer(presentationContext,
                new Guid("F2DE63D5-997A-4646-A377-4702673A728D"), "Light Style 2 - Accent 3");

        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setTextColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleElements tableStyle = style.getWholeTableCellStyle();

        tableStyle.getLeftBorder().setBorderKind((byte) 2);
        // Scheme color 6 replaces 1 from the base preset. All twelve uses of 6 in this method must
        // change together, or the outer border, bands, last-row rule and header fill stop
        // matching.
        tableStyle.getLeftBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getLeftBorder().setBorderReferenceIndex(1L);

        tableStyle.getRightBorder().setBorderKind((byte) 2);
        tableStyle.getRightBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getRightBorder().setBorderReferenceIndex(1L);

        tableStyle.getTopBorder().setBorderKind((byte) 2);
        tableStyle.getTopBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getTopBorder().setBorderReferenceIndex(1L);

        tableStyle.getBottomBorder().setBorderKind((byte) 2);
        tableStyle.getBottomBorder().getBorderColor().setSchemeColor(6);
        tableStyle.getBottomBorder().setBorderReferenceIndex(1L);

        tableStyle.getInsideHorizontalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getInsideVerticalBorder().setBorderKind((byte) 1);
        tableStyle.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        tableStyle.getFill().setFillKind((byte) 1);
        tableStyle.getFill().getExplicitFillFormat().setFillType((byte) 0);

        style.getHorizontalBandCellStyle().getTopBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getTopBorder().getBorderColor().setSchemeColor(6);
        style.getHorizontalBandCellStyle().getTopBorder().setBorderReferenceIndex(1L);

        style.getHorizontalBandCellStyle().getBottomBorder().setBorderKind((byte) 2);
        style.getHorizontalBandCellStyle().getBottomBorder().getBorderColor().setSchemeColor(6);
        style.getHorizontalBandCellStyle().getBottomBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(6);
        style.getFirstVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getFirstVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(6);
        style.getFirstVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getLeftBorder().getBorderColor().setSchemeColor(6);
        style.getSecondVerticalBandCellStyle().getLeftBorder().setBorderReferenceIndex(1L);

        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderKind((byte) 2);
        style.getSecondVerticalBandCellStyle().getRightBorder().getBorderColor().setSchemeColor(6);
        style.getSecondVerticalBandCellStyle().getRightBorder().setBorderReferenceIndex(1L);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setBorderKind((byte) 1);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);

        style.getLastRowCellStyle().getTopBorder().getLineFormat().setWidth(4.0);
        style.getLastRowCellStyle().getTopBorder().getLineFormat().setStyle((byte) 1);

        style.getFirstRowTextStyle().setFontReferenceKind((byte) 2);
        style.getFirstRowTextStyle().getFontColor().setFloatR(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatG(0.0f);
        style.getFirstRowTextStyle().getFontColor().setFloatB(0.0f);
        style.getFirstRowTextStyle().setTextColorKind((byte) 1);
        style.getFirstRowTextStyle().getTextColor().setSchemeColor(0);
        style.getFirstRowTextStyle().setBold((byte) 1);

        style.getFirstRowCellStyle().getFill().setFillKind((byte) 2);
        style.getFirstRowCellStyle().getFill().getFillColor().setSchemeColor(6);
        style.getFirstRowCellStyle().getFill().setFillReferenceIndex(1L);

        presentationContext.registerTableStyle(style);

        return style;
    }

}
