package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Holds static factories for built-in table style presets. Each one builds a StyleContainer,
 * registers it with the given context and returns that same instance. All are private, so only
 * code in this class calls them.
 */
class TableStylePresets {

	// Builds the built-in "Medium Style 4 - Accent 4" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent4(PresentationContext Context) {
		// The Accent 4, 5 and 6 methods are identical except for the GUID, the display name and
		// the scheme colour index: 7 here, 8 for Accent 5 and 9 for Accent 6. A change to a shared
		// value such as a width or transform amount has to be made in all three to keep the
		// presets consistent.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("C4B1156A-380E-4F78-BDF5-A606A8083BF9"),
				"Medium Style 4 - Accent 4");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		// The byte casts are required because Java does not narrow an int literal to byte when
		// passing it as a method argument.
		textStyle.setFontRefIndex((byte) 2);
		// All three channels are set to 0.0. The float casts are needed because a double literal
		// is not implicitly converted to a float argument.
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		// The text colour stays at scheme index 13 in all three accent presets, independent of the
		// accent index used for borders and fills below.
		textStyle.getColor().setSchemeColor(13);


		// All six fill-element borders get the same settings: mode 1, fill type 1, the accent
		// scheme colour, width 1.0 and style 0.
		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The fill-element cell fill adds one transform entry of 0.2. The line and effect cell
		// fills below use 0.4, and the run and group cell fills use 0.2 again. These amounts are
		// the only difference between those otherwise identical cell fills.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		// In the accent presets the style, text and body ref modes are set together here. In Dark
		// Style 1 each of these mode calls sits next to a different element group instead.
		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		// The run top border is 2.0 wide, twice the 1.0 used for every fill-element border in this
		// method.
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		// Registration happens only after every element has been configured, so the context
		// receives the finished style. The instance returned is the same one that was registered.
		Context.addTableStyle(styleCont);

		return styleCont;
	}

	// Builds the built-in "Medium Style 4 - Accent 5" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent5(PresentationContext Context) {
		// This follows the Accent 4 layout step for step. Only the GUID, the name and scheme
		// colour index 8 differ.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("22838BEF-8BB2-4498-84A7-C5851F593DF1"),
				"Medium Style 4 - Accent 5");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(13);


		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		Context.addTableStyle(styleCont);

		return styleCont;
	}

	// Builds the built-in "Medium Style 4 - Accent 6" table style and registers it with the context.
	private static StyleContainer createMediumStyle4Accent6(PresentationContext Context) {
		// This follows the Accent 4 layout step for step. Only the GUID, the name and scheme
		// colour index 9 differ.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("16D9F66E-5EB9-4882-86FB-DCBF35E3C3E4"),
				"Medium Style 4 - Accent 6");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(13);


		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getStyleRef().setMode((byte) 1);
		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);

		Context.addTableStyle(styleCont);

		return styleCont;
	}


	// Builds the built-in "Dark Style 1" table style and registers it with the context.
	private static StyleContainer createDarkStyle1(PresentationContext Context) {
		// Unlike the accent presets, this style uses scheme index 14 for the text colour and the
		// 2.0 borders, and index 13 for every cell fill.
		StyleContainer styleCont = new StyleContainer(Context, new Guid("E8034E78-7F5D-4C2E-B375-FC64B27BC917"),
				"Dark Style 1");

		TableStyleTextStyle textStyle = styleCont.getFillRef();
		textStyle.setFontRefIndex((byte) 2);
		textStyle.getFontRefColor().setFloatR((float) 0.0);
		textStyle.getFontRefColor().setFloatG((float) 0.0);
		textStyle.getFontRefColor().setFloatB((float) 0.0);
		textStyle.setColorMode((byte) 1);
		textStyle.getColor().setSchemeColor(14);


		// Each of the six fill-element borders gets only mode 1 and fill type 0. No colour, width
		// or style is set on any of them.
		TableStyleElements fillElements = styleCont.getFillElements();
		fillElements.getLeftBorder().setMode((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getRightBorder().setMode((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getTopBorder().setMode((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getBottomBorder().setMode((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getInsideHorizontalBorder().setMode((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getInsideVerticalBorder().setMode((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		fillElements.getCellFill().setFillMode((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// Cell fill transforms in this method use three amounts. The fill elements use 0.2, the
		// line and effect elements use 0.4, and the geometry, paragraph and run elements use 0.6.
		// The group cell fill gets none.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.2);


		styleCont.getLineElements().getCellFill().setFillMode((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		styleCont.getEffectElements().getCellFill().setFillMode((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.4);


		// The style ref mode is set right before the geometry elements. Text, body and outline ref
		// modes are likewise set just before the paragraph, run and group elements.
		styleCont.getStyleRef().setMode((byte) 1);

		// Each of the geometry, paragraph, run and group element sets gets exactly one 2.0-wide
		// border in scheme colour 14. Geometry takes the left edge, paragraph the right, run the
		// top and group the bottom.
		styleCont.getGeometryElements().getLeftBorder().setMode((byte) 1);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().setWidth(2.0);
		styleCont.getGeometryElements().getLeftBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getGeometryElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGeometryElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getGeometryElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);

		styleCont.getTextRef().setMode((byte) 1);
		styleCont.getParagraphElements().getRightBorder().setMode((byte) 1);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().setWidth(2.0);
		styleCont.getParagraphElements().getRightBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getParagraphElements().getCellFill().setFillMode((byte) 1);
		styleCont.getParagraphElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getParagraphElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);


		styleCont.getBodyRef().setMode((byte) 1);

		styleCont.getRunElements().getTopBorder().setMode((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		styleCont.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getRunElements().getCellFill().setFillMode((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		styleCont.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float) 0.6);


		// The table, shape, connector and placeholder elements each get a single border with only
		// mode 1 and fill type 0. Table and connector take the left edge, and shape and
		// placeholder take the right edge.
		styleCont.getTableElements().getLeftBorder().setMode((byte) 1);
		styleCont.getTableElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getShapeElements().getRightBorder().setMode((byte) 1);
		styleCont.getShapeElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getOutlineRef().setMode((byte) 1);
		styleCont.getGroupElements().getBottomBorder().setMode((byte) 1);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().setWidth(2.0);
		styleCont.getGroupElements().getBottomBorder().getLineFormat().setStyle((byte) 0);

		styleCont.getGroupElements().getCellFill().setFillMode((byte) 1);
		styleCont.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		// No colour transform entry is added to this cell fill, unlike every other cell fill in
		// this method.
		styleCont.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

		styleCont.getConnectorElements().getLeftBorder().setMode((byte) 1);
		styleCont.getConnectorElements().getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		styleCont.getPlaceholderElements().getRightBorder().setMode((byte) 1);
		styleCont.getPlaceholderElements().getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 0);

		// As in the other factories, the style is registered only after all element groups are
		// set, and the registered instance is returned.
		Context.addTableStyle(styleCont);

		return styleCont;
	}


}
