package com.aspose.slides;

/**
 * Static builders for the four accent variants of "Themed Style 2". Each method configures a new
 * StyleContainer, registers it with the given context and returns it. The four methods are
 * line-for-line the same except for the GUID, the display name and the scheme colour number that
 * marks the accent.
 */
class TableStylePresets
{
    /**
     * Builds the Accent 1 variant, whose accent-dependent settings all use scheme colour 4. Every
     * call creates a new container, so calling it twice passes addStyle two separate objects
     * carrying the same GUID.
     */
    private static StyleContainer buildThemedStyle2Accent1(PresentationContext presCtx)
    {
        // The GUID and name are constants for this preset. Together with the accent scheme colour,
        // they are the only values that differ between the four builders.
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("D113A9D2-9D6B-4929-AA2D-F23B5EE8CBE7"),
            "Themed Style 2 - Accent 1"
        );

        // Background fill and effect both use kind 2. In this class kind 2 always comes with a
        // reference colour and a reference index, never an explicit fill format. The index is 3
        // here. The outer borders below use 1, and the separator borders use 2 or 3.
        style.getBackground().getFill().setKind((byte) 2);
        style.getBackground().getFill().getReferenceColor().setSchemeColor(4);
        style.getBackground().getFill().setReferenceIndex(3L);
        // The effect repeats the fill's settings exactly, with the same scheme colour and index 3,
        // so a change to one normally goes to both.
        style.getBackground().getEffect().setKind((byte) 2);
        style.getBackground().getEffect().getReferenceColor().setSchemeColor(4);
        style.getBackground().getEffect().setReferenceIndex(3L);
        // Whole-table text sets two colours independently. The first is a kind 2 font reference
        // whose colour is given as float RGB components. The second is a kind 1 font colour taken
        // from scheme colour 14, which the banding fills and separator borders also use.
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        // All three float components are set to 0f explicitly, one call each.
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);

        // Whole-table cell style: the four outer borders take the accent colour by reference. The
        // inside borders and the cell fill use kind 1 with fill type 0 and no colour assigned.
        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(4);
        // Each outer border gets the same transform entry (0, 0.5f) on its own reference colour.
        // The entry is added per border, so changing it means editing all four borders here and in
        // the other three builders.
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(4);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(4);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(4);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        // Kind 1 is the explicit form: the line or fill format is set directly instead of a
        // reference colour and index. Fill type 0 never gets a colour in this class. Fill type 1,
        // used for the bands, always comes with a solid fill colour.
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        // Horizontal and vertical band 1 share identical settings: fill type 1, solid colour from
        // scheme 14, and transform entry (5, 0.2f). No band 2 element is configured.
        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        // This transform is on the band's solid fill colour, not a reference colour, and it
        // differs from the (0, 0.5f) entry used on the outer borders.
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // The first/last row and column elements each get bold text plus one kind 2 border in
        // scheme colour 14 on the edge facing the table body. That is the left edge for the last
        // column, the right for the first column, the top for the last row and the bottom for the
        // first row. The reference index is 2 for all of these except the first row.
        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        // The last and first row fills repeat the whole-table fill (kind 1, fill type 0) on their
        // own elements instead of leaving it to the whole-table cell style.
        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        // The corner cells override only specific edges, each with kind 1 and fill type 0. These
        // are the south-east left and top edges, the south-west right and top edges, and the
        // north-east bottom edge. The north-west corner is not configured.
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        // The first row separator uses reference index 3, one above the index 2 used by the other
        // three separators.
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // Registration comes after every setting, so an exception partway through leaves presCtx
        // without this style. The object returned is the same one passed to addStyle.
        presCtx.addStyle(style);
        return style;
    }
    /**
     * Accent 2 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 5 in place of 4. Shared settings must be changed in all four builders to keep the
     * presets consistent.
     */
    private static StyleContainer buildThemedStyle2Accent2(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("18603FDC-E32A-4AB5-989C-0864C3EAD2B8"),
            "Themed Style 2 - Accent 2"
        );

        // Scheme colour 5 is the accent value. Every scheme colour in this method other than 14 is
        // this one.
        style.getBackground().getFill().setKind((byte) 2);
        style.getBackground().getFill().getReferenceColor().setSchemeColor(5);
        style.getBackground().getFill().setReferenceIndex(3L);
        style.getBackground().getEffect().setKind((byte) 2);
        style.getBackground().getEffect().getReferenceColor().setSchemeColor(5);
        style.getBackground().getEffect().setReferenceIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(5);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(5);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(5);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(5);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        presCtx.addStyle(style);
        return style;
    }
    /**
     * Accent 3 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 6 in place of 4.
     */
    private static StyleContainer buildThemedStyle2Accent3(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("306799F8-075E-4A3A-A7F6-7FBC6576F1A4"),
            "Themed Style 2 - Accent 3"
        );

        // Scheme colour 6 is the accent value for the background and the four outer borders.
        // Everything else uses 14, as in the other builders.
        style.getBackground().getFill().setKind((byte) 2);
        style.getBackground().getFill().getReferenceColor().setSchemeColor(6);
        style.getBackground().getFill().setReferenceIndex(3L);
        style.getBackground().getEffect().setKind((byte) 2);
        style.getBackground().getEffect().getReferenceColor().setSchemeColor(6);
        style.getBackground().getEffect().setReferenceIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(6);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(6);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(6);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(6);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        presCtx.addStyle(style);
        return style;
    }
    /**
     * Accent 4 variant: identical to the Accent 1 builder except for the GUID, the name and scheme
     * colour 7 in place of 4. Across the four builders the accent colour runs 4, 5, 6, 7 for
     * Accent 1 to 4.
     */
    private static StyleContainer buildThemedStyle2Accent4(PresentationContext presCtx)
    {
        StyleContainer style = new StyleContainer(
            presCtx,
            new com.aspose.slides.ms.System.Guid("E269D01E-BC32-4049-B463-5C60D7B0CCD2"),
            "Themed Style 2 - Accent 4"
        );

        // Scheme colour 7 is the accent value for the background and the four outer borders.
        // Everything else uses 14, as in the other builders.
        style.getBackground().getFill().setKind((byte) 2);
        style.getBackground().getFill().getReferenceColor().setSchemeColor(7);
        style.getBackground().getFill().setReferenceIndex(3L);
        style.getBackground().getEffect().setKind((byte) 2);
        style.getBackground().getEffect().getReferenceColor().setSchemeColor(7);
        style.getBackground().getEffect().setReferenceIndex(3L);
        TableStyleTextStyle textStyle = style.getWholeTableTextStyle();
        textStyle.setFontReferenceKind((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorKind((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);

        TableStyleElements elements = style.getWholeTableCellStyle();
        elements.getLeftBorder().setKind((byte) 2);
        elements.getLeftBorder().getReferenceColor().setSchemeColor(7);
        elements.getLeftBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getLeftBorder().setReferenceIndex(1L);
        elements.getRightBorder().setKind((byte) 2);
        elements.getRightBorder().getReferenceColor().setSchemeColor(7);
        elements.getRightBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getRightBorder().setReferenceIndex(1L);
        elements.getTopBorder().setKind((byte) 2);
        elements.getTopBorder().getReferenceColor().setSchemeColor(7);
        elements.getTopBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getTopBorder().setReferenceIndex(1L);
        elements.getBottomBorder().setKind((byte) 2);
        elements.getBottomBorder().getReferenceColor().setSchemeColor(7);
        elements.getBottomBorder().getReferenceColor().getColorTransform().add(0, 0.5f);
        elements.getBottomBorder().setReferenceIndex(1L);
        elements.getInsideHorizontalBorder().setKind((byte) 1);
        elements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getInsideVerticalBorder().setKind((byte) 1);
        elements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        elements.getFill().setKind((byte) 1);
        elements.getFill().getFillFormat().setFillType((byte) 0);

        style.getBand1HorizontalCellStyle().getFill().setKind((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1HorizontalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        style.getBand1VerticalCellStyle().getFill().setKind((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().setFillType((byte) 1);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getBand1VerticalCellStyle().getFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getLastColumnTextStyle().setBold((byte) 1);
        style.getLastColumnCellStyle().getLeftBorder().setKind((byte) 2);
        style.getLastColumnCellStyle().getLeftBorder().getReferenceColor().setSchemeColor(14);
        style.getLastColumnCellStyle().getLeftBorder().setReferenceIndex(2L);

        style.getFirstColumnTextStyle().setBold((byte) 1);
        style.getFirstColumnCellStyle().getRightBorder().setKind((byte) 2);
        style.getFirstColumnCellStyle().getRightBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstColumnCellStyle().getRightBorder().setReferenceIndex(2L);

        style.getLastRowTextStyle().setBold((byte) 1);
        style.getLastRowCellStyle().getTopBorder().setKind((byte) 2);
        style.getLastRowCellStyle().getTopBorder().getReferenceColor().setSchemeColor(14);
        style.getLastRowCellStyle().getTopBorder().setReferenceIndex(2L);

        style.getLastRowCellStyle().getFill().setKind((byte) 1);
        style.getLastRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getLeftBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthEastCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthEastCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getRightBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSouthWestCellStyle().getTopBorder().setKind((byte) 1);
        style.getSouthWestCellStyle().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getFirstRowTextStyle().setBold((byte) 1);
        style.getFirstRowCellStyle().getBottomBorder().setKind((byte) 2);
        style.getFirstRowCellStyle().getBottomBorder().getReferenceColor().setSchemeColor(14);
        style.getFirstRowCellStyle().getBottomBorder().setReferenceIndex(3L);
        style.getFirstRowCellStyle().getFill().setKind((byte) 1);
        style.getFirstRowCellStyle().getFill().getFillFormat().setFillType((byte) 0);
        style.getNorthEastCellStyle().getBottomBorder().setKind((byte) 1);
        style.getNorthEastCellStyle().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

        // As in the other builders, the style is registered only once fully configured and then
        // returned.
        presCtx.addStyle(style);
        return style;
    }
}
