package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Holds builders for preset table styles. The three builders here differ only in style name, GUID
 * and the scheme color index used for the geometry, paragraph and group backgrounds. Every other
 * value is the same in all three, so a change to one preset usually needs the same change in its
 * siblings.
 */
class TableStylePresets {

    // Builds and registers the built-in "Medium Style 3 - Accent 4" table style.
    private static StyleContainer createMediumStyle3Accent4(PresentationContext context) {
        // Each preset gets its own fixed GUID, and the three here are all distinct. The name
        // passed with it must match the style name in the comment above the method.
        StyleContainer s = new StyleContainer(context, new Guid("EB9631B5-78F2-41C9-869B-9F39066F8104"), "Medium Style 3 - Accent 4");
        StyleRef fillRef = s.getFillRef();
        // The fill reference sets font ref 2, font color components all 0 and bold 1, but no font
        // style. The shape, text, background, line and outline references below use the same font
        // ref, color and bold, and also set font style 1.
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        // The fill, background and line references use scheme color 13. The shape, text and
        // outline references use 14.
        fillRef.getColorRef().setSchemeColor(13);
        StyleElements fillElements = s.getFillElements();
        // The whole-table, horizontal-band and first/last-column borders set fill type 0 and no
        // color. Only the vertical-band and last-row borders get fill type 1 with scheme color 13,
        // width 2.0 and style 0.
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Vertical().setMode((byte) 1);
        fillElements.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Vertical().getBorderLine().setWidth(2.0);
        fillElements.getBand1Vertical().getBorderLine().setStyle((byte) 0);
        fillElements.getLastRow().setMode((byte) 1);
        fillElements.getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getLastRow().getBorderLine().setWidth(2.0);
        fillElements.getLastRow().getBorderLine().setStyle((byte) 0);
        fillElements.getFirstColumn().setMode((byte) 1);
        fillElements.getFirstColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getLastColumn().setMode((byte) 1);
        fillElements.getLastColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        // The fill background uses scheme color 14, while the line and effect backgrounds below
        // use 13 plus a color transform entry.
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        // The effect background below adds the same (0, 0.2f) transform entry. Keep the two
        // entries equal if either one changes.
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setFontStyle((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // This index follows the accent number: 7 here, 8 for Accent 5 and 9 for Accent 6, i.e.
        // accent plus 3. The paragraph and group backgrounds of the same style use the same index.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setFontStyle((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        // The body reference sets only font style. Its font ref, color and bold stay as the
        // container starts them.
        s.getBodyRef().setFontStyle((byte) 1);
        s.getRunElements().getBand1Vertical().setMode((byte) 1);
        s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // Width 4.0 with style 1 is the only such border in the preset. Every other configured
        // border uses width 2.0 with style 0.
        s.getRunElements().getBand1Vertical().getBorderLine().setWidth(4.0);
        s.getRunElements().getBand1Vertical().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setFontStyle((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setFontStyle((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setFontStyle((byte) 1);
        // The group last-row border repeats the fill last-row border values (scheme 13, width 2.0,
        // style 0). Keep the two in step.
        s.getGroupElements().getLastRow().setMode((byte) 1);
        s.getGroupElements().getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getLastRow().getBorderLine().setWidth(2.0);
        s.getGroupElements().getLastRow().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
        // Registration comes after every property is set. The caller receives the same instance
        // that was registered.
        context.register(s); return s;
    }
    // Builds and registers the built-in "Medium Style 3 - Accent 5" table style.
    private static StyleContainer createMediumStyle3Accent5(PresentationContext context) {
        // The GUID here differs from those of Accent 4 and Accent 6. Apart from the name, only the
        // index 8 below sets this preset apart.
        StyleContainer s = new StyleContainer(context, new Guid("74C1A8A3-306A-4EB7-A6B1-4F7E0EB9C5D6"), "Medium Style 3 - Accent 5");
        StyleRef fillRef = s.getFillRef();
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        fillRef.getColorRef().setSchemeColor(13);
        StyleElements fillElements = s.getFillElements();
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Vertical().setMode((byte) 1);
        fillElements.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Vertical().getBorderLine().setWidth(2.0);
        fillElements.getBand1Vertical().getBorderLine().setStyle((byte) 0);
        fillElements.getLastRow().setMode((byte) 1);
        fillElements.getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getLastRow().getBorderLine().setWidth(2.0);
        fillElements.getLastRow().getBorderLine().setStyle((byte) 0);
        fillElements.getFirstColumn().setMode((byte) 1);
        fillElements.getFirstColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getLastColumn().setMode((byte) 1);
        fillElements.getLastColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setFontStyle((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // Accent 5 uses index 8 here and for the paragraph and group backgrounds below.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setFontStyle((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        // Must match the geometry background index above (8).
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        s.getBodyRef().setFontStyle((byte) 1);
        s.getRunElements().getBand1Vertical().setMode((byte) 1);
        s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This is the only border with width 4.0 and style 1, the same as in Accent 4 and Accent
        // 6.
        s.getRunElements().getBand1Vertical().getBorderLine().setWidth(4.0);
        s.getRunElements().getBand1Vertical().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setFontStyle((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setFontStyle((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setFontStyle((byte) 1);
        s.getGroupElements().getLastRow().setMode((byte) 1);
        s.getGroupElements().getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getLastRow().getBorderLine().setWidth(2.0);
        s.getGroupElements().getLastRow().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        // Index 8 again, matching the geometry and paragraph backgrounds of this preset.
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(8);
        // Registration comes after every property is set, as in the Accent 4 builder.
        context.register(s); return s;
    }
    // Builds and registers the built-in "Medium Style 3 - Accent 6" table style.
    private static StyleContainer createMediumStyle3Accent6(PresentationContext context) {
        // The GUID here differs from those of Accent 4 and Accent 5. Apart from the name, only the
        // index 9 below sets this preset apart.
        StyleContainer s = new StyleContainer(context, new Guid("2A488322-F2BA-4B5B-9748-0D474271808F"), "Medium Style 3 - Accent 6");
        StyleRef fillRef = s.getFillRef();
        fillRef.setFontRef((byte) 2); fillRef.getFontColor().setFloatR(0f); fillRef.getFontColor().setFloatG(0f); fillRef.getFontColor().setFloatB(0f); fillRef.setBold((byte) 1);
        fillRef.getColorRef().setSchemeColor(13);
        StyleElements fillElements = s.getFillElements();
        fillElements.getWholeTable().setMode((byte) 1);
        fillElements.getWholeTable().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Horizontal().setMode((byte) 1);
        fillElements.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBand1Vertical().setMode((byte) 1);
        fillElements.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getBand1Vertical().getBorderLine().setWidth(2.0);
        fillElements.getBand1Vertical().getBorderLine().setStyle((byte) 0);
        fillElements.getLastRow().setMode((byte) 1);
        fillElements.getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); fillElements.getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        fillElements.getLastRow().getBorderLine().setWidth(2.0);
        fillElements.getLastRow().getBorderLine().setStyle((byte) 0);
        fillElements.getFirstColumn().setMode((byte) 1);
        fillElements.getFirstColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getLastColumn().setMode((byte) 1);
        fillElements.getLastColumn().getBorderLine().getFillFormat().setFillType((byte) 0);
        fillElements.getBackground().setFillMode((byte) 1);
        fillElements.getBackground().getFill().setFillType((byte) 1); fillElements.getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getLineElements().getBackground().setFillMode((byte) 1);
        s.getLineElements().getBackground().getFill().setFillType((byte) 1); s.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getEffectElements().getBackground().setFillMode((byte) 1);
        s.getEffectElements().getBackground().getFill().setFillType((byte) 1); s.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(13);
        s.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        s.getShapeRef().setFontRef((byte) 2); s.getShapeRef().getFontColor().setFloatR(0f); s.getShapeRef().getFontColor().setFloatG(0f); s.getShapeRef().getFontColor().setFloatB(0f); s.getShapeRef().setBold((byte) 1);
        s.getShapeRef().getColorRef().setSchemeColor(14); s.getShapeRef().setFontStyle((byte) 1);
        s.getGeometryElements().getBackground().setFillMode((byte) 1);
        // Accent 6 uses index 9 here and for the paragraph and group backgrounds below.
        s.getGeometryElements().getBackground().getFill().setFillType((byte) 1); s.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        s.getTextRef().setFontRef((byte) 2); s.getTextRef().getFontColor().setFloatR(0f); s.getTextRef().getFontColor().setFloatG(0f); s.getTextRef().getFontColor().setFloatB(0f); s.getTextRef().setBold((byte) 1);
        s.getTextRef().getColorRef().setSchemeColor(14); s.getTextRef().setFontStyle((byte) 1);
        s.getParagraphElements().getBackground().setFillMode((byte) 1);
        // Must match the geometry background index above (9).
        s.getParagraphElements().getBackground().getFill().setFillType((byte) 1); s.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        s.getBodyRef().setFontStyle((byte) 1);
        s.getRunElements().getBand1Vertical().setMode((byte) 1);
        s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte) 1); s.getRunElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This is the only border with width 4.0 and style 1, the same as in the sibling presets.
        s.getRunElements().getBand1Vertical().getBorderLine().setWidth(4.0);
        s.getRunElements().getBand1Vertical().getBorderLine().setStyle((byte) 1);
        s.getRunElements().getBackground().setFillMode((byte) 1);
        s.getRunElements().getBackground().getFill().setFillType((byte) 1); s.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(14);
        s.getBackgroundRef().setFontRef((byte) 2); s.getBackgroundRef().getFontColor().setFloatR(0f); s.getBackgroundRef().getFontColor().setFloatG(0f); s.getBackgroundRef().getFontColor().setFloatB(0f); s.getBackgroundRef().setBold((byte) 1);
        s.getBackgroundRef().getColorRef().setSchemeColor(13); s.getBackgroundRef().setFontStyle((byte) 1);
        s.getLineRef().setFontRef((byte) 2); s.getLineRef().getFontColor().setFloatR(0f); s.getLineRef().getFontColor().setFloatG(0f); s.getLineRef().getFontColor().setFloatB(0f); s.getLineRef().setBold((byte) 1);
        s.getLineRef().getColorRef().setSchemeColor(13); s.getLineRef().setFontStyle((byte) 1);
        s.getOutlineRef().setFontRef((byte) 2); s.getOutlineRef().getFontColor().setFloatR(0f); s.getOutlineRef().getFontColor().setFloatG(0f); s.getOutlineRef().getFontColor().setFloatB(0f); s.getOutlineRef().setBold((byte) 1);
        s.getOutlineRef().getColorRef().setSchemeColor(14); s.getOutlineRef().setFontStyle((byte) 1);
        s.getGroupElements().getLastRow().setMode((byte) 1);
        s.getGroupElements().getLastRow().getBorderLine().getFillFormat().setFillType((byte) 1); s.getGroupElements().getLastRow().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        s.getGroupElements().getLastRow().getBorderLine().setWidth(2.0);
        s.getGroupElements().getLastRow().getBorderLine().setStyle((byte) 0);
        s.getGroupElements().getBackground().setFillMode((byte) 1);
        // Index 9 again, matching the geometry and paragraph backgrounds of this preset.
        s.getGroupElements().getBackground().getFill().setFillType((byte) 1); s.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(9);
        // Registration comes after every property is set. The returned instance is the registered
        // one.
        context.register(s); return s;
    }
}
