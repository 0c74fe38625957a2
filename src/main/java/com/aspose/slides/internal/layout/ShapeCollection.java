/*
 * A border segment that forwards an applied size to an owning LayoutVisitor for its own edge. Its
 * text form wraps the inherited description, giving "Border[<inherited text>]". The constructor
 * hands every argument, including the render options, unchanged to BorderElement.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.layout3.BorderContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ShapeCollection extends BorderElement {
	public ShapeCollection(Vector3 sourceShape, BorderContext borderContext, Edge edge, boolean suppressed,
			boolean lastBorder, BorderOptions renderOptions) {
		super(sourceShape, borderContext, edge, suppressed, lastBorder, renderOptions);
	}

	@Override
	public void applyBorderSegment(BorderSize borderSize) {
		// Only an owner that is a LayoutVisitor receives the size. Any other owner, or none, makes
		// this a no-op.
		LayoutVisitor segment = TypeCasts.tryCast(getOwner(), LayoutVisitor.class);
		if (segment != null) {
			segment.markStartUnset(getEdge(), borderSize);
		}
	}

	@Override
	public String toString() {
		MutableString borderInfo = new MutableString("Border[");
		borderInfo.appendString(super.toString());
		borderInfo.appendString("]");
		return borderInfo.toString();
	}
}
