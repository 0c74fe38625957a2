package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.layout3.BorderContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A padding space at one side of an area, in a layout element list: once resolved, its owner is
 * told the padding length that remains (null when the padding was discarded at a break).
 */
public class PaddingElement extends BorderElement {
	public PaddingElement(Vector3 position, BorderContext length, Edge side, boolean first, boolean last,
			BorderOptions options) {
		super(position, length, side, first, last, options);
	}

	@Override
	public void applyBorderSegment(BorderSize size) {
		LayoutVisitor owner = TypeCasts.tryCast(getOwner(), LayoutVisitor.class);
		if (owner != null) {
			owner.markEndUnset(getEdge(), size);
		}
	}

	@Override
	public String toString() {
		return "Padding[" + super.toString() + "]";
	}
}
