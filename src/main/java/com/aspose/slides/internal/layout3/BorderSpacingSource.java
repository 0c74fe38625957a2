package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.units.Length;

/**
 * The margins of a block-level formatting object (margin-top, margin-bottom, margin-left,
 * margin-right), as its property list gives them when the object is bound.
 */
public class BorderSpacingSource {
	private final Length marginTop;
	private final Length marginBottom;
	private final Length marginLeft;
	private final Length marginRight;
	/** The start-indent and end-indent of the object, percentages of the containing block's width. */
	public final com.aspose.slides.internal.sizing.Sizer horizontal;
	public final com.aspose.slides.internal.sizing.Sizer vertical;

	public BorderSpacingSource(PropertyList properties) {
		this.marginBottom = properties.get(148).getLength();
		this.marginLeft = properties.get(149).getLength();
		this.marginRight = properties.get(150).getLength();
		this.marginTop = properties.get(151).getLength();
		this.horizontal = properties.getProperty(233).getCssValue();
		this.vertical = properties.getProperty(91).getCssValue();
	}

	public final Length getMarginTop() {
		return marginTop;
	}

	public final Length getMarginBottom() {
		return marginBottom;
	}

	public final Length getMarginLeft() {
		return marginLeft;
	}

	public final Length getMarginRight() {
		return marginRight;
	}
}
