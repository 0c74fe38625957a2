package com.aspose.slides.internal.layout;

/**
 * The start and end values of a border set (the values its percentage widths are taken from).
 */
public final class BorderPair {
	private BorderValue start;
	private BorderValue end;

	public BorderPair(BorderValue start, BorderValue end) {
		this.start = start;
		this.end = end;
	}

	public BorderValue getStart() {
		return start;
	}

	public void setStart(BorderValue value) {
		start = value;
	}

	public BorderValue getEnd() {
		return end;
	}

	public void setEnd(BorderValue value) {
		end = value;
	}
}
