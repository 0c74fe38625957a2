/*
 * Holds one border segment's edge, size style and placement flags, and leaves it to subclasses,
 * through applyBorderSegment, to decide where a size is pushed. The discard, edge, first and last
 * values are fixed by the constructor. Only the style can be replaced later, through setStyle, and
 * toString reports all of them.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.encoding.MutableString;

public abstract class BorderSegment extends DiscardableElement {
	private BorderSize style;
	private boolean discard;
	private Edge edge;
	private boolean first;
	private boolean last;

	public BorderSegment(Vector3 sourceShape, BorderSize style, Edge edge, boolean discard, boolean first,
			boolean last) {
		super(sourceShape);
		this.style = style;
		this.edge = edge;
		this.discard = discard;
		this.first = first;
		this.last = last;
	}

	@Override
	public boolean isDiscard() {
		return discard;
	}

	public final BorderSize getStyle() {
		return style;
	}

	public final void setStyle(BorderSize value) {
		style = value;
	}

	public final Edge getEdge() {
		return edge;
	}

	public final boolean isFirst() {
		return first;
	}

	public final boolean isLast() {
		return last;
	}

	public abstract void applyBorderSegment(BorderSize borderSize);

	@Override
	public String toString() {
		// Produces text like "<edge name>, <style>[RETAIN][first]". Exactly one of [discard] or
		// [RETAIN] always appears, while [first] and [last] are appended only when set.
		MutableString sb = new MutableString();
		sb.appendString(getEdge().getName()).appendString(", ");
		sb.appendString(style.toString());
		if (isDiscard()) {
			sb.appendString("[discard]");
		} else {
			sb.appendString("[RETAIN]");
		}
		if (isFirst()) {
			sb.appendString("[first]");
		}
		if (isLast()) {
			sb.appendString("[last]");
		}
		return sb.toString();
	}
}
