package com.aspose.slides;

/**
 * Built-in table style presets. Each factory method creates a style, fills in its
 * parts and registers it with the given context.
 */
class TableStylePresets {
	/**
	 * Builds "Medium Style 2 - Accent 2". Every part draws on scheme colours 5, 13 and 14. The
	 * style is registered with the context and also returned to the caller.
	 */
	private static StyleContainer createMediumStyle2Accent2(PresentationContext context) {
		// The GUID and display name are the style's identity. Keep both unchanged when editing the
		// parts below, so the preset stays recognisable.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("21E4AEA4-8DFA-4A89-87EB-49C32662AFE0"), "Medium Style 2 - Accent 2");
		// The fill reference sets bold 2, italic 1 and preset font colour 7. It uses font scheme
		// colour 13, while every other reference below uses 14, and it is the only reference here
		// that never calls setVisible.
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setPresetColor(7);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(13);
		// The next six parts (whole table, both horizontal bands, both vertical bands, last
		// column) are configured identically: visible, solid border of scheme colour 14, width
		// 1.0, style 0. Changing one border and not the others makes that part stand out from the
		// rest.
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getLastColumn().setVisible((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		tseList.getLastColumn().getBorderLine().setWidth(1.0);
		tseList.getLastColumn().getBorderLine().setStyle((byte)0);
		// The background uses the same scheme colour 5 as the line, effect, geometry, paragraph,
		// run and group backgrounds. Only the transform amount below tells these apart.
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)1);
		tseList.getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// Transform kind 0 with 0.2 here, against 0.40 for the line and effect backgrounds. The
		// geometry, paragraph, run and group backgrounds add no transform at all, so they show
		// scheme colour 5 as is.
		tseList.getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.40f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(0, 0.40f);
		// The style, text, body and outline references all carry the same values: bold 2, preset
		// colour 7, italic 1, font scheme 14, visible 1. Edit all four together to keep them
		// matching.
		styleContainer.getStyleRef().setBoldStyle((byte)2);
		styleContainer.getStyleRef().getFontColor().setPresetColor(7);
		styleContainer.getStyleRef().setItalicStyle((byte)1);
		styleContainer.getStyleRef().getFontScheme().setSchemeColor(14);
		styleContainer.getStyleRef().setVisible((byte)1);
		// No colour transform is added here, unlike the line and effect backgrounds.
		styleContainer.getGeometryElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGeometryElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getGeometryElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getTextRef().setBoldStyle((byte)2);
		styleContainer.getTextRef().getFontColor().setPresetColor(7);
		styleContainer.getTextRef().setItalicStyle((byte)1);
		styleContainer.getTextRef().getFontScheme().setSchemeColor(14);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getParagraphElements().getBackground().setFillVisible((byte)1);
		styleContainer.getParagraphElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getParagraphElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getBodyRef().setBoldStyle((byte)2);
		styleContainer.getBodyRef().getFontColor().setPresetColor(7);
		styleContainer.getBodyRef().setItalicStyle((byte)1);
		styleContainer.getBodyRef().getFontScheme().setSchemeColor(14);
		styleContainer.getBodyRef().setVisible((byte)1);
		// Here the run part's second horizontal band border is 3.0 wide, three times the 1.0 used
		// by the fill parts, with the same colour 14 and style 0.
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(3.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)0);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getRunElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getOutlineRef().setBoldStyle((byte)2);
		styleContainer.getOutlineRef().getFontColor().setPresetColor(7);
		styleContainer.getOutlineRef().setItalicStyle((byte)1);
		styleContainer.getOutlineRef().getFontScheme().setSchemeColor(14);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// The group part sets a 3.0 border on its first vertical band, matching the 3.0 run band
		// border above.
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(3.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// The context receives the container only after every part has been set, and the same
		// instance is then returned.
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 2". The Accent 3 and Accent 4 builders repeat this body line
	 * for line. Only the GUID, the name and the scheme colour index differ (5, 6, 7), so a change
	 * made here usually belongs in all three.
	 */
	private static StyleContainer createLightStyle3Accent2(PresentationContext context)
	{
		// GUID and name identify this preset. Each sibling builder has its own pair.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("5DA37D80-6434-44D0-A028-1B22A696006F"), "Light Style 3 - Accent 2");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		// The font colour is given as three float channels, each 0, instead of the preset colour
		// used by the medium style. Font scheme colour 1 follows.
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getLastColumn().setVisible((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		tseList.getLastColumn().getBorderLine().setWidth(1.0);
		tseList.getLastColumn().getBorderLine().setStyle((byte)0);
		// The background is marked visible but given fill type 0, not the solid type 1 used
		// everywhere else in this method. Both calls are kept, so the flag and the fill type can
		// differ.
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		// The line and effect backgrounds are solid scheme colour 5 with transform kind 5 at 0.2.
		// The medium style used kind 0 instead.
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		// Transform kind 5 with 0.2. The two siblings add the same transform to their own scheme
		// colour.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(5);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// In this style the style, text, body and outline references are only made visible. Their
		// bold, italic and colour values are left unset, unlike the medium style, which sets all
		// of them.
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		// The run part's second horizontal band border is the heaviest in this style: width 4.0
		// with style 1. Every other border here uses style 0.
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		// The run background is visible with fill type 0, the same pairing used for the fill
		// background.
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		// The group part's first vertical band border is 2.0 wide, between the 1.0 fill borders
		// and the 4.0 run border.
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		// The group background also pairs the visible flag with fill type 0.
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		// Registration comes after all parts are set, as in the other builders.
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 3". It is the Accent 2 builder with scheme colour 6 in place
	 * of 5 throughout.
	 */
	private static StyleContainer createLightStyle3Accent3(PresentationContext context)
	{
		// The GUID and name differ from the Accent 2 and Accent 4 presets.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("8799B23B-EC83-4686-B30A-512413B5E67A"), "Light Style 3 - Accent 3");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		// Scheme colour 6 appears in every border, line, effect, run and group colour of this
		// method. Replace every occurrence when changing it.
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getLastColumn().setVisible((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		tseList.getLastColumn().getBorderLine().setWidth(1.0);
		tseList.getLastColumn().getBorderLine().setStyle((byte)0);
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(6);
		// This uses the same transform kind 5 at 0.2 as the Accent 2 version.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(6);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		context.registerStyle(styleContainer);
		return styleContainer;
	}

	/**
	 * Builds "Light Style 3 - Accent 4". It is the Accent 2 builder with scheme colour 7 in place
	 * of 5 throughout.
	 */
	private static StyleContainer createLightStyle3Accent4(PresentationContext context)
	{
		// The GUID and name differ from the Accent 2 and Accent 3 presets.
		StyleContainer styleContainer = new StyleContainer(context, new com.aspose.slides.ms.System.Guid("ED083AE6-46FA-4A59-8FB0-9F97EB10719F"), "Light Style 3 - Accent 4");
		final TableStyleTextStyle t = styleContainer.getFillRef();
		t.setBoldStyle((byte)2);
		t.getFontColor().setFloatR(0f);
		t.getFontColor().setFloatG(0f);
		t.getFontColor().setFloatB(0f);
		t.setItalicStyle((byte)1);
		t.getFontScheme().setSchemeColor(1);
		final TableStyleElements tseList = styleContainer.getFillElements();
		tseList.getWholeTable().setVisible((byte)1);
		tseList.getWholeTable().getBorderLine().getFillFormat().setFillType((byte)1);
		// Scheme colour 7 appears in every border, line, effect, run and group colour of this
		// method. Replace every occurrence when changing it.
		tseList.getWholeTable().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getWholeTable().getBorderLine().setWidth(1.0);
		tseList.getWholeTable().getBorderLine().setStyle((byte)0);
		tseList.getBand1Horizontal().setVisible((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand1Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand1Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand2Horizontal().setVisible((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand2Horizontal().getBorderLine().setWidth(1.0);
		tseList.getBand2Horizontal().getBorderLine().setStyle((byte)0);
		tseList.getBand1Vertical().setVisible((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand1Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand1Vertical().getBorderLine().setStyle((byte)0);
		tseList.getBand2Vertical().setVisible((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getBand2Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getBand2Vertical().getBorderLine().setWidth(1.0);
		tseList.getBand2Vertical().getBorderLine().setStyle((byte)0);
		tseList.getLastColumn().setVisible((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().setFillType((byte)1);
		tseList.getLastColumn().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		tseList.getLastColumn().getBorderLine().setWidth(1.0);
		tseList.getLastColumn().getBorderLine().setStyle((byte)0);
		tseList.getBackground().setFillVisible((byte)1);
		tseList.getBackground().getFill().setFillType((byte)0);
		styleContainer.getLineElements().getBackground().setFillVisible((byte)1);
		styleContainer.getLineElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
		// This uses the same transform kind 5 at 0.2 as the other two Light Style 3 builders.
		styleContainer.getLineElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getEffectElements().getBackground().setFillVisible((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().setFillType((byte)1);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().setSchemeColor(7);
		styleContainer.getEffectElements().getBackground().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		styleContainer.getStyleRef().setVisible((byte)1);
		styleContainer.getTextRef().setVisible((byte)1);
		styleContainer.getBodyRef().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().setVisible((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setWidth(4.0);
		styleContainer.getRunElements().getBand2Horizontal().getBorderLine().setStyle((byte)1);
		styleContainer.getRunElements().getBackground().setFillVisible((byte)1);
		styleContainer.getRunElements().getBackground().getFill().setFillType((byte)0);
		styleContainer.getOutlineRef().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().setVisible((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().setFillType((byte)1);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setWidth(2.0);
		styleContainer.getGroupElements().getBand1Vertical().getBorderLine().setStyle((byte)0);
		styleContainer.getGroupElements().getBackground().setFillVisible((byte)1);
		styleContainer.getGroupElements().getBackground().getFill().setFillType((byte)0);
		context.registerStyle(styleContainer);
		return styleContainer;
	}
}
