package com.aspose.slides.internal.fo2;

import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.style.BorderSpec;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The base of the inline-level formatting objects (inline, leader, basic-link, title): the font,
 * line height, borders and padding, and inline margins they are laid out with.
 */
public abstract class LayoutNode extends com.aspose.slides.internal.svg4.MixedFoObject {
	private FontSpecification style;
	private BorderToken lineHeight;
	private CommonBordersAndPadding borders;
	private BorderSpec borderSpec;

	protected LayoutNode(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void readAttributes(PropertyList propertyList) {
		super.readAttributes(propertyList);
		style = new FontSpecification(propertyList);
		lineHeight = propertyList.get(144);
		borders = propertyList.getBordersAndPadding();
		borderSpec = new BorderSpec(propertyList);
	}

	/** The font properties. */
	public final FontSpecification getStyle() {
		return style;
	}

	/** The line-height. */
	public final BorderToken getOffset() {
		return lineHeight;
	}

	/** The borders, padding and background. */
	public final CommonBordersAndPadding getBorders() {
		return borders;
	}

	/** The inline margins and the space-start and space-end values. */
	public final BorderSpec getBorderSpec() {
		return borderSpec;
	}
}
