package com.aspose.slides.internal.layout;

/**
 * One set of border values of a style record: the four edges and the start/end pair.
 */
public final class BorderSet {
	private final BorderPair corners;
	private final BorderSides sides;

	/**
	 * A set with its own copy of the given start/end pair and four edges of width 0 (unset) in
	 * the start value's style.
	 */
	public BorderSet(BorderPair corners) {
		this.corners = new BorderPair(corners.getStart(), corners.getEnd());
		int style = corners.getStart() == null ? 0 : corners.getStart().getStyle();
		this.sides = new BorderSides(new BorderValue(0, style), new BorderValue(0, style), new BorderValue(0, style),
				new BorderValue(0, style));
	}

	public BorderPair getCorners() {
		return corners;
	}

	public BorderSides getSides() {
		return sides;
	}
}
