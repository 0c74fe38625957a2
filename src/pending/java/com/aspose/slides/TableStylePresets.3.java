package com.aspose.slides;

/**
 * Each factory builds one fixed table style, sets every section and registers it with the given
 * context before returning it. The Accent 3 and Accent 4 builders match line for line. Only the
 * GUID, the display name and the accent scheme index (6 versus 7) differ, so a change to one
 * should be mirrored in the other.
 */
class TableStylePresets
{

	/**
	 * Every call creates a new style and adds it to the context. Calling it twice for one context
	 * therefore registers two styles with the same GUID and name. The context is dereferenced for
	 * addStyle, so a null context ends in an exception.
	 */
	private static StyleContainer createThemedStyle1Accent3(final PresentationContext context)
	{
		// The GUID and the name are fixed literals, so every style built here carries the same
		// identity.
		final StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("69C7853C-536D-4A76-A0AE-DD22124D55A5"), "Themed Style 1 - Accent 3");

		style.getStyleSet().getLeftBorder().setMode((byte)2);
		style.getStyleSet().getLeftBorder().getColor().setSchemeColor(6);
		style.getStyleSet().getLeftBorder().setLevel(2L);
		style.getStyleSet().getRightBorder().setStyleType((byte)2);
		style.getStyleSet().getRightBorder().getColor().setSchemeColor(6);
		style.getStyleSet().getRightBorder().setThickness(1L);
		// Mode 2 goes with the float RGB components and mode 1 with a scheme index. The outline
		// reference below uses the same pairing. Here the primary color is 0,0,0 and the secondary
		// color is scheme index 13, which stays the same in both accent variants.
		final TableStyleTextStyle fillRef = style.getFillRef();
		fillRef.setPrimaryColorMode((byte)2);
		fillRef.getPrimaryColor().setFloatR(0F);
		fillRef.getPrimaryColor().setFloatG(0F);
		fillRef.getPrimaryColor().setFloatB(0F);
		fillRef.setSecondaryColorMode((byte)1);
		fillRef.getSecondaryColor().setSchemeColor(13);
		// All six fill-element borders use the accent color at thickness 1. The fill-element cell
		// fill gets fill type 0, unlike the line, band and group cell fills, which get fill type 1
		// with a solid accent color.
		final TableStyleElements fillElements = style.getFillElements();
		fillElements.getLeftBorder().setStyleType((byte)2);
		fillElements.getLeftBorder().getColor().setSchemeColor(6);
		fillElements.getLeftBorder().setThickness(1L);
		fillElements.getRightBorder().setStyleType((byte)2);
		fillElements.getRightBorder().getColor().setSchemeColor(6);
		fillElements.getRightBorder().setThickness(1L);
		fillElements.getTopBorder().setStyleType((byte)2);
		fillElements.getTopBorder().getColor().setSchemeColor(6);
		fillElements.getTopBorder().setThickness(1L);
		fillElements.getBottomBorder().setStyleType((byte)2);
		fillElements.getBottomBorder().getColor().setSchemeColor(6);
		fillElements.getBottomBorder().setThickness(1L);
		fillElements.getInsideHorizontalBorder().setStyleType((byte)2);
		fillElements.getInsideHorizontalBorder().getColor().setSchemeColor(6);
		fillElements.getInsideHorizontalBorder().setThickness(1L);
		fillElements.getInsideVerticalBorder().setStyleType((byte)2);
		fillElements.getInsideVerticalBorder().getColor().setSchemeColor(6);
		fillElements.getInsideVerticalBorder().setThickness(1L);
		fillElements.getCellFill().setMode((byte)1);
		fillElements.getCellFill().getFillFormat().setFillType((byte)0);
		// The line and band cell fills use the same accent color with the same transform entry (5,
		// 0.4). The group cell fill at the end uses the accent color with no transform, so these
		// two must be edited together to keep them matching.
		style.getLineElements().getCellFill().setMode((byte)1);
		style.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		// Band elements set only the top and bottom borders and the cell fill. Their left, right
		// and inside borders are never touched here.
		style.getBandElements().getTopBorder().setStyleType((byte)2);
		style.getBandElements().getTopBorder().getColor().setSchemeColor(6);
		style.getBandElements().getTopBorder().setThickness(1L);
		style.getBandElements().getBottomBorder().setStyleType((byte)2);
		style.getBandElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getBandElements().getBottomBorder().setThickness(1L);
		style.getBandElements().getCellFill().setMode((byte)1);
		style.getBandElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		// In the geometry elements only the left edge is thickness 2. The inside vertical border
		// is switched to style type 1 with fill type 0 instead of being given a color. Paragraph,
		// run and group elements repeat this shape, with a different edge thickened in each.
		style.getStyleRef().setStyleType((byte)1);
		style.getGeometryElements().getLeftBorder().setStyleType((byte)2);
		style.getGeometryElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getLeftBorder().setThickness(2L);
		style.getGeometryElements().getRightBorder().setStyleType((byte)2);
		style.getGeometryElements().getRightBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getRightBorder().setThickness(1L);
		style.getGeometryElements().getTopBorder().setStyleType((byte)2);
		style.getGeometryElements().getTopBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getTopBorder().setThickness(1L);
		style.getGeometryElements().getBottomBorder().setStyleType((byte)2);
		style.getGeometryElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getBottomBorder().setThickness(1L);
		style.getGeometryElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getGeometryElements().getInsideHorizontalBorder().getColor().setSchemeColor(6);
		style.getGeometryElements().getInsideHorizontalBorder().setThickness(1L);
		style.getGeometryElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGeometryElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getTextRef().setStyleType((byte)1);
		// In the paragraph elements the right edge is thickness 2 and the rest are 1. The inside
		// vertical border again takes style type 1 with fill type 0.
		style.getParagraphElements().getLeftBorder().setStyleType((byte)2);
		style.getParagraphElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getLeftBorder().setThickness(1L);
		style.getParagraphElements().getRightBorder().setStyleType((byte)2);
		style.getParagraphElements().getRightBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getRightBorder().setThickness(2L);
		style.getParagraphElements().getTopBorder().setStyleType((byte)2);
		style.getParagraphElements().getTopBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getTopBorder().setThickness(1L);
		style.getParagraphElements().getBottomBorder().setStyleType((byte)2);
		style.getParagraphElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getBottomBorder().setThickness(1L);
		style.getParagraphElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getParagraphElements().getInsideHorizontalBorder().getColor().setSchemeColor(6);
		style.getParagraphElements().getInsideHorizontalBorder().setThickness(1L);
		style.getParagraphElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getParagraphElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getBodyRef().setStyleType((byte)1);
		// In the run elements the top and bottom edges are thickness 2. Both inside borders take
		// style type 1 with fill type 0, and the cell fill has fill type 0.
		style.getRunElements().getLeftBorder().setStyleType((byte)2);
		style.getRunElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getRunElements().getLeftBorder().setThickness(1L);
		style.getRunElements().getRightBorder().setStyleType((byte)2);
		style.getRunElements().getRightBorder().getColor().setSchemeColor(6);
		style.getRunElements().getRightBorder().setThickness(1L);
		style.getRunElements().getTopBorder().setStyleType((byte)2);
		style.getRunElements().getTopBorder().getColor().setSchemeColor(6);
		style.getRunElements().getTopBorder().setThickness(2L);
		style.getRunElements().getBottomBorder().setStyleType((byte)2);
		style.getRunElements().getBottomBorder().getColor().setSchemeColor(6);
		style.getRunElements().getBottomBorder().setThickness(2L);
		style.getRunElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getCellFill().setMode((byte)1);
		style.getRunElements().getCellFill().getFillFormat().setFillType((byte)0);
		// The outline reference repeats the fill reference's color pairing but takes scheme index
		// 14 for the secondary color. It also sets its own style type to 1.
		style.getOutlineRef().setPrimaryColorMode((byte)2);
		style.getOutlineRef().getPrimaryColor().setFloatR(0F);
		style.getOutlineRef().getPrimaryColor().setFloatG(0F);
		style.getOutlineRef().getPrimaryColor().setFloatB(0F);
		style.getOutlineRef().setSecondaryColorMode((byte)1);
		style.getOutlineRef().getSecondaryColor().setSchemeColor(14);
		style.getOutlineRef().setStyleType((byte)1);
		// The group bottom border uses scheme index 14 at thickness 2 rather than the accent
		// color. It does not follow the accent index, so it must stay unchanged when the accent
		// index is changed.
		style.getGroupElements().getLeftBorder().setStyleType((byte)2);
		style.getGroupElements().getLeftBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getLeftBorder().setThickness(1L);
		style.getGroupElements().getRightBorder().setStyleType((byte)2);
		style.getGroupElements().getRightBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getRightBorder().setThickness(1L);
		style.getGroupElements().getTopBorder().setStyleType((byte)2);
		style.getGroupElements().getTopBorder().getColor().setSchemeColor(6);
		style.getGroupElements().getTopBorder().setThickness(1L);
		style.getGroupElements().getBottomBorder().setStyleType((byte)2);
		style.getGroupElements().getBottomBorder().getColor().setSchemeColor(14);
		style.getGroupElements().getBottomBorder().setThickness(2L);
		style.getGroupElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getCellFill().setMode((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		// Registration happens only after every section is set, so the style is complete when the
		// context first receives it.
		context.addStyle(style);
		return style;
	}

	/**
	 * This is the Accent 4 twin of the builder above. It uses scheme index 7 wherever that builder
	 * uses 6, plus its own GUID and name. Indices 13 and 14 and all thicknesses are identical.
	 */
	private static StyleContainer createThemedStyle1Accent4(final PresentationContext context)
	{
		// The GUID and name are fixed literals distinct from the Accent 3 style, so both can be
		// registered in one context.
		final StyleContainer style = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("775DCB02-9BB8-47FD-8907-85C794F793BA"), "Themed Style 1 - Accent 4");

		style.getStyleSet().getLeftBorder().setMode((byte)2);
		style.getStyleSet().getLeftBorder().getColor().setSchemeColor(7);
		style.getStyleSet().getLeftBorder().setLevel(2L);
		style.getStyleSet().getRightBorder().setStyleType((byte)2);
		style.getStyleSet().getRightBorder().getColor().setSchemeColor(7);
		style.getStyleSet().getRightBorder().setThickness(1L);
		final TableStyleTextStyle fillRef = style.getFillRef();
		fillRef.setPrimaryColorMode((byte)2);
		fillRef.getPrimaryColor().setFloatR(0F);
		fillRef.getPrimaryColor().setFloatG(0F);
		fillRef.getPrimaryColor().setFloatB(0F);
		fillRef.setSecondaryColorMode((byte)1);
		fillRef.getSecondaryColor().setSchemeColor(13);
		final TableStyleElements fillElements = style.getFillElements();
		fillElements.getLeftBorder().setStyleType((byte)2);
		fillElements.getLeftBorder().getColor().setSchemeColor(7);
		fillElements.getLeftBorder().setThickness(1L);
		fillElements.getRightBorder().setStyleType((byte)2);
		fillElements.getRightBorder().getColor().setSchemeColor(7);
		fillElements.getRightBorder().setThickness(1L);
		fillElements.getTopBorder().setStyleType((byte)2);
		fillElements.getTopBorder().getColor().setSchemeColor(7);
		fillElements.getTopBorder().setThickness(1L);
		fillElements.getBottomBorder().setStyleType((byte)2);
		fillElements.getBottomBorder().getColor().setSchemeColor(7);
		fillElements.getBottomBorder().setThickness(1L);
		fillElements.getInsideHorizontalBorder().setStyleType((byte)2);
		fillElements.getInsideHorizontalBorder().getColor().setSchemeColor(7);
		fillElements.getInsideHorizontalBorder().setThickness(1L);
		fillElements.getInsideVerticalBorder().setStyleType((byte)2);
		fillElements.getInsideVerticalBorder().getColor().setSchemeColor(7);
		fillElements.getInsideVerticalBorder().setThickness(1L);
		fillElements.getCellFill().setMode((byte)1);
		fillElements.getCellFill().getFillFormat().setFillType((byte)0);
		// The line and band cell fills share the transform entry (5, 0.4) here as well. The group
		// cell fill at the end has none.
		style.getLineElements().getCellFill().setMode((byte)1);
		style.getLineElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		style.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		style.getBandElements().getTopBorder().setStyleType((byte)2);
		style.getBandElements().getTopBorder().getColor().setSchemeColor(7);
		style.getBandElements().getTopBorder().setThickness(1L);
		style.getBandElements().getBottomBorder().setStyleType((byte)2);
		style.getBandElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getBandElements().getBottomBorder().setThickness(1L);
		style.getBandElements().getCellFill().setMode((byte)1);
		style.getBandElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		style.getBandElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, (float)0.4);
		style.getStyleRef().setStyleType((byte)1);
		style.getGeometryElements().getLeftBorder().setStyleType((byte)2);
		style.getGeometryElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getLeftBorder().setThickness(2L);
		style.getGeometryElements().getRightBorder().setStyleType((byte)2);
		style.getGeometryElements().getRightBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getRightBorder().setThickness(1L);
		style.getGeometryElements().getTopBorder().setStyleType((byte)2);
		style.getGeometryElements().getTopBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getTopBorder().setThickness(1L);
		style.getGeometryElements().getBottomBorder().setStyleType((byte)2);
		style.getGeometryElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getBottomBorder().setThickness(1L);
		style.getGeometryElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getGeometryElements().getInsideHorizontalBorder().getColor().setSchemeColor(7);
		style.getGeometryElements().getInsideHorizontalBorder().setThickness(1L);
		style.getGeometryElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGeometryElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getTextRef().setStyleType((byte)1);
		style.getParagraphElements().getLeftBorder().setStyleType((byte)2);
		style.getParagraphElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getLeftBorder().setThickness(1L);
		style.getParagraphElements().getRightBorder().setStyleType((byte)2);
		style.getParagraphElements().getRightBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getRightBorder().setThickness(2L);
		style.getParagraphElements().getTopBorder().setStyleType((byte)2);
		style.getParagraphElements().getTopBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getTopBorder().setThickness(1L);
		style.getParagraphElements().getBottomBorder().setStyleType((byte)2);
		style.getParagraphElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getBottomBorder().setThickness(1L);
		style.getParagraphElements().getInsideHorizontalBorder().setStyleType((byte)2);
		style.getParagraphElements().getInsideHorizontalBorder().getColor().setSchemeColor(7);
		style.getParagraphElements().getInsideHorizontalBorder().setThickness(1L);
		style.getParagraphElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getParagraphElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getBodyRef().setStyleType((byte)1);
		style.getRunElements().getLeftBorder().setStyleType((byte)2);
		style.getRunElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getRunElements().getLeftBorder().setThickness(1L);
		style.getRunElements().getRightBorder().setStyleType((byte)2);
		style.getRunElements().getRightBorder().getColor().setSchemeColor(7);
		style.getRunElements().getRightBorder().setThickness(1L);
		style.getRunElements().getTopBorder().setStyleType((byte)2);
		style.getRunElements().getTopBorder().getColor().setSchemeColor(7);
		style.getRunElements().getTopBorder().setThickness(2L);
		style.getRunElements().getBottomBorder().setStyleType((byte)2);
		style.getRunElements().getBottomBorder().getColor().setSchemeColor(7);
		style.getRunElements().getBottomBorder().setThickness(2L);
		style.getRunElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getRunElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getRunElements().getCellFill().setMode((byte)1);
		style.getRunElements().getCellFill().getFillFormat().setFillType((byte)0);
		// The outline reference matches the Accent 3 builder exactly, because none of its values
		// depend on the accent index.
		style.getOutlineRef().setPrimaryColorMode((byte)2);
		style.getOutlineRef().getPrimaryColor().setFloatR(0F);
		style.getOutlineRef().getPrimaryColor().setFloatG(0F);
		style.getOutlineRef().getPrimaryColor().setFloatB(0F);
		style.getOutlineRef().setSecondaryColorMode((byte)1);
		style.getOutlineRef().getSecondaryColor().setSchemeColor(14);
		style.getOutlineRef().setStyleType((byte)1);
		style.getGroupElements().getLeftBorder().setStyleType((byte)2);
		style.getGroupElements().getLeftBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getLeftBorder().setThickness(1L);
		style.getGroupElements().getRightBorder().setStyleType((byte)2);
		style.getGroupElements().getRightBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getRightBorder().setThickness(1L);
		style.getGroupElements().getTopBorder().setStyleType((byte)2);
		style.getGroupElements().getTopBorder().getColor().setSchemeColor(7);
		style.getGroupElements().getTopBorder().setThickness(1L);
		style.getGroupElements().getBottomBorder().setStyleType((byte)2);
		// The bottom border stays at scheme index 14 with thickness 2, as in the Accent 3 builder.
		// It is the only group border not using index 7.
		style.getGroupElements().getBottomBorder().getColor().setSchemeColor(14);
		style.getGroupElements().getBottomBorder().setThickness(2L);
		style.getGroupElements().getInsideHorizontalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getInsideVerticalBorder().setStyleType((byte)1);
		style.getGroupElements().getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte)0);
		style.getGroupElements().getCellFill().setMode((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().setFillType((byte)1);
		style.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The style is added to the context only after it is fully configured, and the same
		// instance is returned.
		context.addStyle(style);
		return style;
	}
}
