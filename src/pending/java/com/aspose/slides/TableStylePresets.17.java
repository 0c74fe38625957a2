package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
Predefined table styles.
*/
class TableStylePresets
{
	/**
	 * Builds the base "Medium Style 4" preset, registers it with the given context and returns it.
	 * Every border and fill uses scheme color 13, the same index the text color uses. The three
	 * accent variants below differ from this one only in GUID, name and that single border/fill
	 * index.
	 */
	private static StyleContainer createMediumStyle4(aParentTag paramPresentationContext)
	{
		// Each preset has its own fixed GUID, passed together with its display name. Keep it
		// unchanged and distinct from the GUIDs of the other three presets.
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("D7AC3CCA-C797-4891-BE02-D94E43425B78"), "Medium Style 4");

		TableStyleTextStyle fillRef = result.getFillRef();
		// These setters receive byte values. Java does not narrow an int literal passed as a
		// method argument, so dropping a (byte) cast fails to compile wherever the parameter is a
		// byte.
		fillRef.setFontReference((byte) 2);
		// All three channels of the font reference color are set to 0f explicitly, not left to the
		// container's initial values.
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		// Text color is scheme index 13 in all four presets, including the accent ones.
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		// The six fill-element borders (left, right, top, bottom, inside horizontal, inside
		// vertical) share one setup: kind 1, solid fill type 1, width 1.0, style 0 and the
		// preset's scheme color. Change them together so the grid lines stay uniform.
		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// Fill cells get transform value 0.2f with first argument 0. Line and effect cells below
		// use 0.4f, and run and group cells go back to 0.2f.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

		// 0.4f is twice the 0.2f used for the fill-element cells.
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		// The style, text and body references set only a kind, with no color or line format.
		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
		// This run top border is 2.0 wide, twice the 1.0 of the fill-element borders. It is the
		// only border set outside the fill elements.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		// Like the style, text and body references, the outline reference sets only its kind.
		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		// The style is registered only after every property has been set, so this method never
		// hands the context a half-built style. Each call creates a new container and adds it
		// again. Nothing here checks whether a style with this GUID was already added.
		paramPresentationContext.addStyle(result);

		// The instance returned is the same one just added to the context. Any later change the
		// caller makes also affects the registered style.
		return result;
	}

	/**
	 * Same layout as createMediumStyle4, but with scheme color 4 on every border and fill. The
	 * text color stays 13. Nothing shares this setup between presets, so a change to widths,
	 * styles or transforms here must be repeated in the other three methods by hand.
	 */
	private static StyleContainer createMediumStyle4Accent1(aParentTag paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("69CF1AB2-1976-4502-BF36-3FF5EA218861"), "Medium Style 4 - Accent 1");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 4 in place of the
		// base preset's 13.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		// The cell fill transform is 0.2f, as in the base preset. Only the scheme index changes
		// between variants.
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);

		// The line cell fill uses 0.4f, matching the base preset's line cells.
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		// The run top border keeps width 2.0 in every variant.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.addStyle(result);

		return result;

	}

	/**
	 * Accent 2 variant. It uses scheme color 5 on every border and fill, and keeps text color 13.
	 */
	private static StyleContainer createMediumStyle4Accent2(aParentTag paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("8A107856-5554-42FB-B03E-39F5DBC370BA"), "Medium Style 4 - Accent 2");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 5.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);
		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.addStyle(result);

		return result;
	}

	/**
	 * Accent 3 variant. It uses scheme color 6 on every border and fill, and keeps text color 13.
	 */
	private static StyleContainer createMediumStyle4Accent3(aParentTag paramPresentationContext)
	{
		StyleContainer result = new StyleContainer(paramPresentationContext, new Guid("0505E3EF-67EA-436B-97B2-0124C06EBD24"), "Medium Style 4 - Accent 3");

		TableStyleTextStyle fillRef = result.getFillRef();
		fillRef.setFontReference((byte) 2);
		fillRef.getFontRefColor().setFloatR(0f);
		fillRef.getFontRefColor().setFloatG(0f);
		fillRef.getFontRefColor().setFloatB(0f);
		fillRef.setColorType((byte) 1);
		fillRef.getTextColor().setSchemeColor(13);

		TableStyleElements fillElements = result.getFillElements();

		fillElements.getLeftBorder().setKind((byte) 1);
		fillElements.getLeftBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		// From here on, every border and fill in this method uses scheme index 6.
		fillElements.getLeftBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getLeftBorder().getLineFormat().setWidth(1.0);
		fillElements.getLeftBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getRightBorder().setKind((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getRightBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getRightBorder().getLineFormat().setWidth(1.0);
		fillElements.getRightBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getTopBorder().setKind((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getTopBorder().getLineFormat().setWidth(1.0);
		fillElements.getTopBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getBottomBorder().setKind((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getBottomBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getBottomBorder().getLineFormat().setWidth(1.0);

		fillElements.getBottomBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideHorizontalBorder().setKind((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideHorizontalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getInsideHorizontalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideHorizontalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getInsideVerticalBorder().setKind((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		fillElements.getInsideVerticalBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getInsideVerticalBorder().getLineFormat().setWidth(1.0);
		fillElements.getInsideVerticalBorder().getLineFormat().setStyle((byte) 0);

		fillElements.getCellFill().setFillKind((byte) 1);
		fillElements.getCellFill().getFillFormat().setFillType((byte) 1);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		fillElements.getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getLineElements().getCellFill().setFillKind((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getLineElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getEffectElements().getCellFill().setFillKind((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getEffectElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

		result.getStyleRef().setKind((byte) 1);

		result.getTextRef().setKind((byte) 1);

		result.getBodyRef().setKind((byte) 1);

		result.getRunElements().getTopBorder().setKind((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getTopBorder().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
		// The run top border is 2.0 wide, as in the other three presets.
		result.getRunElements().getTopBorder().getLineFormat().setWidth(2.0);
		result.getRunElements().getTopBorder().getLineFormat().setStyle((byte) 0);

		result.getRunElements().getCellFill().setFillKind((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getRunElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		result.getOutlineRef().setKind((byte) 1);

		result.getGroupElements().getCellFill().setFillKind((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().setFillType((byte) 1);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
		result.getGroupElements().getCellFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

		paramPresentationContext.addStyle(result);

		return result;
	}

}
