package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Private static factory methods that build several light table style presets.
 */
class TableStylePresets {

    /**
     * Builds and registers the "Light Style 2 - Accent 6" preset. The Guid and name are literal
     * constants, so every call yields a container with the same identity. Each call builds a fresh
     * StyleContainer and hands it to addTableStyle; nothing here checks whether one with this Guid
     * was already added. createLightStyle2Accent4 sets the same properties in the same order and
     * differs only in using scheme colour 9 where that one uses 7, so a change to one usually
     * belongs in both.
     */
    private static StyleContainer createLightStyle2Accent6(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("912C8C85-51F0-491E-9774-3900AFEF0FD7"),
                "Light Style 2 - Accent 6");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        // The four presets set the fill reference the same way, with the same values, so it is not
        // where they differ.
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        // Borders of kind 2 take a colour through getRefColor plus a ref index and never touch
        // getLineFormat. Kind 1 borders, as in the Light Style 3 presets, carry an explicit line
        // format instead. If a border's kind changes, its other setters must change to match.
        fe.getLeftBorder().setBorderKind((byte) 2);
        fe.getLeftBorder().getRefColor().setSchemeColor(9);
        fe.getLeftBorder().setRefIndex(1);
        fe.getRightBorder().setBorderKind((byte) 2);
        fe.getRightBorder().getRefColor().setSchemeColor(9);
        fe.getRightBorder().setRefIndex(1);
        fe.getTopBorder().setBorderKind((byte) 2);
        fe.getTopBorder().getRefColor().setSchemeColor(9);
        fe.getTopBorder().setRefIndex(1);
        fe.getBottomBorder().setBorderKind((byte) 2);
        fe.getBottomBorder().getRefColor().setSchemeColor(9);
        fe.getBottomBorder().setRefIndex(1);
        // The inside borders are kind 1, like the explicit-line borders, but their fill type is 0.
        // This differs from Light Style 3, where the same borders use fill type 1 with a solid
        // colour.
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getTopBorder().setBorderKind((byte) 2);
        s.getLineElements().getTopBorder().getRefColor().setSchemeColor(9);
        s.getLineElements().getTopBorder().setRefIndex(1);
        s.getLineElements().getBottomBorder().setBorderKind((byte) 2);
        s.getLineElements().getBottomBorder().getRefColor().setSchemeColor(9);
        s.getLineElements().getBottomBorder().setRefIndex(1);

        // Effect elements
        s.getEffectElements().getLeftBorder().setBorderKind((byte) 2);
        s.getEffectElements().getLeftBorder().getRefColor().setSchemeColor(9);
        s.getEffectElements().getLeftBorder().setRefIndex(1);
        s.getEffectElements().getRightBorder().setBorderKind((byte) 2);
        s.getEffectElements().getRightBorder().getRefColor().setSchemeColor(9);
        s.getEffectElements().getRightBorder().setRefIndex(1);

        // Shape elements
        s.getShapeElements().getLeftBorder().setBorderKind((byte) 2);
        s.getShapeElements().getLeftBorder().getRefColor().setSchemeColor(9);
        s.getShapeElements().getLeftBorder().setRefIndex(1);
        s.getShapeElements().getRightBorder().setBorderKind((byte) 2);
        s.getShapeElements().getRightBorder().getRefColor().setSchemeColor(9);
        s.getShapeElements().getRightBorder().setRefIndex(1);

        // Bold kind 1 is set on the style, text and body references. The outline reference gets it
        // further down. All four presets do this.
        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        // The run top border is the only explicit line in this preset. At width 4 it is wider than
        // any other line set in these methods. Its style is 1, while every other explicit line
        // here uses style 0.
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);
        // The outline reference repeats the fill reference setup: font kind 2, zero RGB components
        // and colour kind 1. It differs only in theme scheme colour 0 instead of 1, and it is also
        // marked bold.
        s.getOutlineRef().setFontKind((byte) 2);
        s.getOutlineRef().getRgbColor().setFloatR(0);
        s.getOutlineRef().getRgbColor().setFloatG(0);
        s.getOutlineRef().getRgbColor().setFloatB(0);
        s.getOutlineRef().setColorKind((byte) 1);
        s.getOutlineRef().getThemeColor().setSchemeColor(0);
        s.getOutlineRef().setBoldKind((byte) 1);

        // The group cell fill is kind 2, so like the kind 2 borders it takes a ref colour and ref
        // index rather than a fill format.
        s.getGroupElements().getCellFill().setFillKind((byte) 2);
        s.getGroupElements().getCellFill().getRefColor().setSchemeColor(9);
        s.getGroupElements().getCellFill().setRefIndex(1);

        // Registration happens only after every property is set, so the context never receives a
        // partly built style. The same instance that was registered is returned.
        context.addTableStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 2 - Accent 4" preset. It mirrors
     * createLightStyle2Accent6 property for property, with scheme colour 7 in place of 9.
     */
    private static StyleContainer createLightStyle2Accent4(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("17292A2E-F333-43FB-9621-5CBBE7FDCDCB"),
                "Light Style 2 - Accent 4");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        fe.getLeftBorder().setBorderKind((byte) 2);
        fe.getLeftBorder().getRefColor().setSchemeColor(7);
        fe.getLeftBorder().setRefIndex(1);
        fe.getRightBorder().setBorderKind((byte) 2);
        fe.getRightBorder().getRefColor().setSchemeColor(7);
        fe.getRightBorder().setRefIndex(1);
        fe.getTopBorder().setBorderKind((byte) 2);
        fe.getTopBorder().getRefColor().setSchemeColor(7);
        fe.getTopBorder().setRefIndex(1);
        fe.getBottomBorder().setBorderKind((byte) 2);
        fe.getBottomBorder().getRefColor().setSchemeColor(7);
        fe.getBottomBorder().setRefIndex(1);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getTopBorder().setBorderKind((byte) 2);
        s.getLineElements().getTopBorder().getRefColor().setSchemeColor(7);
        s.getLineElements().getTopBorder().setRefIndex(1);
        s.getLineElements().getBottomBorder().setBorderKind((byte) 2);
        s.getLineElements().getBottomBorder().getRefColor().setSchemeColor(7);
        s.getLineElements().getBottomBorder().setRefIndex(1);

        // Effect elements
        s.getEffectElements().getLeftBorder().setBorderKind((byte) 2);
        s.getEffectElements().getLeftBorder().getRefColor().setSchemeColor(7);
        s.getEffectElements().getLeftBorder().setRefIndex(1);
        s.getEffectElements().getRightBorder().setBorderKind((byte) 2);
        s.getEffectElements().getRightBorder().getRefColor().setSchemeColor(7);
        s.getEffectElements().getRightBorder().setRefIndex(1);

        // Shape elements
        s.getShapeElements().getLeftBorder().setBorderKind((byte) 2);
        s.getShapeElements().getLeftBorder().getRefColor().setSchemeColor(7);
        s.getShapeElements().getLeftBorder().setRefIndex(1);
        s.getShapeElements().getRightBorder().setBorderKind((byte) 2);
        s.getShapeElements().getRightBorder().getRefColor().setSchemeColor(7);
        s.getShapeElements().getRightBorder().setRefIndex(1);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);
        s.getOutlineRef().setFontKind((byte) 2);
        s.getOutlineRef().getRgbColor().setFloatR(0);
        s.getOutlineRef().getRgbColor().setFloatG(0);
        s.getOutlineRef().getRgbColor().setFloatB(0);
        s.getOutlineRef().setColorKind((byte) 1);
        s.getOutlineRef().getThemeColor().setSchemeColor(0);
        s.getOutlineRef().setBoldKind((byte) 1);

        s.getGroupElements().getCellFill().setFillKind((byte) 2);
        s.getGroupElements().getCellFill().getRefColor().setSchemeColor(7);
        s.getGroupElements().getCellFill().setRefIndex(1);

        context.addTableStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 3" preset. createLightStyle3Accent1 differs only in
     * using scheme colour 1 where that one uses 4, at every colour site except the fill reference
     * and its theme colour, which stay at 1 in both.
     */
    private static StyleContainer createLightStyle3(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("616DA210-FB5B-4158-B5E0-FEB733F419BA"),
                "Light Style 3");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        // Unlike Light Style 2, all six fill borders here are kind 1 with an explicit solid line
        // of width 1 and style 0. Only the scheme colour varies between presets, so the four outer
        // and two inside borders are meant to stay identical.
        fe.getLeftBorder().setBorderKind((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getLeftBorder().getLineFormat().setWidth(1);
        fe.getLeftBorder().getLineFormat().setStyle((byte) 0);
        fe.getRightBorder().setBorderKind((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getRightBorder().getLineFormat().setWidth(1);
        fe.getRightBorder().getLineFormat().setStyle((byte) 0);
        fe.getTopBorder().setBorderKind((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getTopBorder().getLineFormat().setWidth(1);
        fe.getTopBorder().getLineFormat().setStyle((byte) 0);
        fe.getBottomBorder().setBorderKind((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getBottomBorder().getLineFormat().setWidth(1);
        fe.getBottomBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fe.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        fe.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fe.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getCellFill().setFillKind((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
        // The line and effect cell fills get the same colour transform entry (5, 0.2f) on the same
        // scheme colour. Keeping the two pairs equal keeps those two element groups rendering
        // alike.
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Effect elements
        s.getEffectElements().getCellFill().setFillKind((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);

        // The run cell fill is kind 1 with fill type 0, the same setup as the fill-element cell
        // fill. It is set alongside the run top border so both parts of the run element are
        // defined.
        s.getRunElements().getCellFill().setFillKind((byte) 1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte) 0);

        s.getOutlineRef().setBoldKind((byte) 1);

        // The group bottom border uses width 2. That places it between the width-1 fill borders
        // and the width-4 run top border, so these three widths set the relative line weights of
        // the preset.
        s.getGroupElements().getBottomBorder().setBorderKind((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);
        s.getGroupElements().getCellFill().setFillKind((byte) 1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 0);

        context.addTableStyle(s);
        return s;
    }

    /**
     * Builds and registers the "Light Style 3 - Accent 1" preset. It mirrors createLightStyle3
     * property for property, with scheme colour 4 in place of 1 everywhere except the fill
     * reference theme colour.
     */
    private static StyleContainer createLightStyle3Accent1(PresentationContext context) {
        StyleContainer s = new StyleContainer(context,
                new Guid("BC89EF96-8CEA-46FF-86C4-4CE0E7609802"),
                "Light Style 3 - Accent 1");

        // Background reference
        TableStyleTextStyle fr = s.getFillRef();
        fr.setFontKind((byte) 2);
        fr.getRgbColor().setFloatR(0);
        fr.getRgbColor().setFloatG(0);
        fr.getRgbColor().setFloatB(0);
        fr.setColorKind((byte) 1);
        fr.getThemeColor().setSchemeColor(1);

        // Background (fill) elements
        TableStyleElements fe = s.getFillElements();
        fe.getLeftBorder().setBorderKind((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getLeftBorder().getLineFormat().setWidth(1);
        fe.getLeftBorder().getLineFormat().setStyle((byte) 0);
        fe.getRightBorder().setBorderKind((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getRightBorder().getLineFormat().setWidth(1);
        fe.getRightBorder().getLineFormat().setStyle((byte) 0);
        fe.getTopBorder().setBorderKind((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getTopBorder().getLineFormat().setWidth(1);
        fe.getTopBorder().getLineFormat().setStyle((byte) 0);
        fe.getBottomBorder().setBorderKind((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getBottomBorder().getLineFormat().setWidth(1);
        fe.getBottomBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideHorizontalBorder().setBorderKind((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getInsideHorizontalBorder().getLineFormat().setWidth(1);
        fe.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);
        fe.getInsideVerticalBorder().setBorderKind((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        fe.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        fe.getInsideVerticalBorder().getLineFormat().setWidth(1);
        fe.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);
        fe.getCellFill().setFillKind((byte) 1);
        fe.getCellFill().getFillFormat().setFillType((byte) 0);

        // Line elements
        s.getLineElements().getCellFill().setFillKind((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // Effect elements
        s.getEffectElements().getCellFill().setFillKind((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        s.getStyleRef().setBoldKind((byte) 1);
        s.getTextRef().setBoldKind((byte) 1);
        s.getBodyRef().setBoldKind((byte) 1);
        s.getRunElements().getTopBorder().setBorderKind((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getRunElements().getTopBorder().getLineFormat().setWidth(4);
        s.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 1);

        s.getRunElements().getCellFill().setFillKind((byte) 1);
        s.getRunElements().getCellFill().getFillFormat().setFillType((byte) 0);

        s.getOutlineRef().setBoldKind((byte) 1);

        s.getGroupElements().getBottomBorder().setBorderKind((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
        s.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        s.getGroupElements().getBottomBorder().getLineFormat().setWidth(2);
        s.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);
        s.getGroupElements().getCellFill().setFillKind((byte) 1);
        s.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 0);

        context.addTableStyle(s);
        return s;
    }

}
