package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG clipPath element. Its children are not painted; they make up the clip region of the
 * elements that reference it. clipPathUnits defaults to "userSpaceOnUse".
 */
public class ClipPathElement extends SvgStyle
{
	public ClipPathElement()
	{
		name = "clipPath";
	}

	/**
	 * True when the clip shapes' lengths are in the user space of the element that references
	 * the clip path, the default.
	 */
	public final boolean isUserSpace()
	{
		return !isObjectBoundingBox();
	}

	public final boolean isObjectBoundingBox()
	{
		return "objectBoundingBox".equals(attributes.getAttribute("clipPathUnits", "userSpaceOnUse"));
	}
}
