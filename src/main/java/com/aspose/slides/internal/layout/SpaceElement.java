package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * A space before or after an area (space-before, space-after), in a layout element list: it is
 * discarded at a break, and once resolved its owner is told the space that remains (null when it
 * was discarded).
 */
public class SpaceElement extends BorderSegment {
	public SpaceElement(Vector3 position, BorderSize space, Edge side, boolean first, boolean last) {
		super(position, space, side, true, first, last);
	}

	@Override
	public void applyBorderSegment(BorderSize size) {
		LayoutVisitor owner = TypeCasts.tryCast(getOwner(), LayoutVisitor.class);
		if (owner != null) {
			owner.setBounds(getEdge(), size);
		}
	}

	@Override
	public String toString() {
		return "Space[" + super.toString() + "]";
	}
}
