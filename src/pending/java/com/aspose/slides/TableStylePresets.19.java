package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Holds the built-in Dark Style 1 table presets. Each builder creates a new StyleContainer, fills
 * it with fixed values, registers it and returns it. Nothing here checks for an earlier
 * registration, so calling a builder twice registers a second container with the same GUID and
 * name.
 */
class TableStylePresets
{
	/** Builds the "Dark Style 1 - Accent 1" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent1(PresentationContext presentationContext) {
		// The GUID and display name are fixed for this preset. The three builders differ only in
		// GUID, name and accent scheme color (4 here, 5 and 6 in the others), plus one outline
		// setting that only Accent 2 makes.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("125E5076-3810-47DD-B79F-674D7AD40C01")
			, "Dark Style 1 - Accent 1");
		// The fill reference stores both an RGB color of 0, 0, 0 and scheme color 14. This method
		// sets both and does not choose between them.
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setBold((byte)2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setItalic((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The whole-table, banded and last-column elements are all made visible with fill type 0.
		// Only the first column takes fill type 1 with the accent color.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getLastColumn().setVisible((byte)1);
		elements.getLastColumn().getFormat().getFillFormat().setFillType((byte)0);
		// The first column is reached through setFillVisible and getFormat().setFillType, not
		// setVisible and getFormat().getFillFormat() as in the rows above. Edits copied from those
		// rows will not fit here as written.
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(4);
		// The line, effect, geometry and paragraph fills each take the accent color with a type-1
		// transform of 0.6. The four are set separately, so changing one leaves the others
		// unchanged.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		// The geometry, paragraph, run-text and group borders all repeat the same four settings:
		// fill type 1, scheme color 14, width 2.0 and style 0.
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth((double)2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(4);
		// The run fill uses a transform of 0.4, not the 0.6 used by the other accent fills, so it
		// gets a different shade of the same accent.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// The outline reference is only made visible here. Accent 2 also gives it scheme color 14.
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill uses scheme color 13, not the accent color, so it is the same in all
		// three accent variants.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registration happens after every setting above, so the context receives a fully
		// configured container. The same instance is also returned to the caller.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}
	/** Builds the "Dark Style 1 - Accent 2" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent2(PresentationContext presentationContext) {
		// This builder uses its own GUID and name. Apart from those, the accent color here is 5
		// and the outline reference also gets a scheme color.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("37CE84F3-28C3-443E-9E96-99CF82512B78")
			, "Dark Style 1 - Accent 2");
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setBold((byte)2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setItalic((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The table elements match Accent 1: visible with fill type 0, except the first column,
		// which takes accent 5.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getLastColumn().setVisible((byte)1);
		elements.getLastColumn().getFormat().getFillFormat().setFillType((byte)0);
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(5);
		// The line, effect, geometry and paragraph fills use accent 5 with a 0.6 transform,
		// matching the Accent 1 pattern.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth((double)2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(5);
		// As in Accent 1, the run fill uses 0.4 rather than 0.6.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// Of the three builders, only this one sets a scheme color (14) on the outline reference.
		// The three method bodies are therefore not interchangeable.
		styleContainer.getOutlineRef().getSchemeColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill stays at scheme color 13, independent of the accent.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registered only once fully configured; the registered instance is returned.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}
	/** Builds the "Dark Style 1 - Accent 3" table style and registers it with the given context. */
	private static StyleContainer createDarkStyle1Accent3(PresentationContext presentationContext) {
		// This builder uses its own GUID and name. Its accent scheme color is 6, and it otherwise
		// matches Accent 1, including leaving the outline reference without a scheme color.
		StyleContainer styleContainer = new StyleContainer(presentationContext
			, new Guid("D03447BB-5D67-496B-8E87-E561075AD55C")
			, "Dark Style 1 - Accent 3");
		TableStyleTextStyle textStyle = styleContainer.getFillRef();
		textStyle.setBold((byte)2);
		textStyle.getRgbColor().setFloatR((float)0.000000);
		textStyle.getRgbColor().setFloatG((float)0.000000);
		textStyle.getRgbColor().setFloatB((float)0.000000);
		textStyle.setItalic((byte)1);
		textStyle.getSchemeColor().setSchemeColor(14);
		// The table elements match the other presets: visible with fill type 0, except the first
		// column, which takes accent 6.
		TableStyleElements elements = styleContainer.getFillElements();
		elements.getWholeTable().setVisible((byte)1);
		elements.getWholeTable().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Horizontal().setVisible((byte)1);
		elements.getBand1Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Horizontal().setVisible((byte)1);
		elements.getBand2Horizontal().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand1Vertical().setVisible((byte)1);
		elements.getBand1Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getBand2Vertical().setVisible((byte)1);
		elements.getBand2Vertical().getFormat().getFillFormat().setFillType((byte)0);
		elements.getLastColumn().setVisible((byte)1);
		elements.getLastColumn().getFormat().getFillFormat().setFillType((byte)0);
		elements.getFirstColumn().setFillVisible((byte)1);
		elements.getFirstColumn().getFormat().setFillType((byte)1);
		elements.getFirstColumn().getFormat().getSolidFillColor().setSchemeColor(6);
		// The line, effect, geometry and paragraph fills use accent 6 with a 0.6 transform.
		styleContainer.getLineElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getLineElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getEffectElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getEffectElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().setVisible((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getBorderLine().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setWidth((double)2.000000);
		styleContainer.getGeometryElements().getBorderLine().getFormat().setStyle((byte)0);
		styleContainer.getGeometryElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getGeometryElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().setVisible((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getParagraphElements().getFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getParagraphElements().getFormat().getFormat().setStyle((byte)0);
		styleContainer.getParagraphElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getParagraphElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.600000);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().setVisible((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getTextFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getTextFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getRunElements().getTextFormat().getFormat().setStyle((byte)0);
		styleContainer.getRunElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().setFillType((byte)1);
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(6);
		// The run fill uses 0.4 here as well, unlike the 0.6 on the other accent fills.
		styleContainer.getRunElements().getFillStyle().getFormat().getSolidFillColor().getColorTransform().add(1, (float)0.400000);
		styleContainer.getTableElements().getBorderLine().setVisible((byte)1);
		styleContainer.getTableElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getImageElements().getFormat().setVisible((byte)1);
		styleContainer.getImageElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// As in Accent 1, the outline reference is made visible with no scheme color set.
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().setVisible((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getLineFormat().getFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getLineFormat().getFormat().setWidth((double)2.000000);
		styleContainer.getGroupElements().getLineFormat().getFormat().setStyle((byte)0);
		styleContainer.getGroupElements().getFillStyle().setFillVisible((byte)1);
		styleContainer.getGroupElements().getFillStyle().getFormat().setFillType((byte)1);
		// The group fill uses scheme color 13 in every variant.
		styleContainer.getGroupElements().getFillStyle().getFormat().getSolidFillColor().setSchemeColor(13);
		styleContainer.getConnectorElements().getBorderLine().setVisible((byte)1);
		styleContainer.getConnectorElements().getBorderLine().getFormat().getFillFormat().setFillType((byte)0);
		styleContainer.getPlaceholderElements().getFormat().setVisible((byte)1);
		styleContainer.getPlaceholderElements().getFormat().getFormat().getFillFormat().setFillType((byte)0);
		// Registration comes last, after every part is set, and the same container is returned.
		presentationContext.registerStyle(styleContainer);
		return styleContainer;
}
}
