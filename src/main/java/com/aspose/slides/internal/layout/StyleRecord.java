package com.aspose.slides.internal.layout;

/**
 * The border sets of a styled node: the primary set it always has, and the base, secondary and
 * alternate sets that declarations add.
 */
public final class StyleRecord {
	private final BorderSet primary;
	private BorderSet base;
	private BorderSet secondary;
	private BorderSet alternate;

	/** A record whose primary set has no border (widths 0, style 0). */
	public StyleRecord() {
		primary = new BorderSet(new BorderPair(new BorderValue(0, 0), new BorderValue(0, 0)));
	}

	/**
	 * A value of this record's own equal to the given one (same width and style), so that later
	 * width changes through the record do not reach the value passed in; null stays null.
	 */
	public BorderValue intern(BorderValue value) {
		return value == null ? null : new BorderValue(value.getWidth(), value.getStyle());
	}

	public BorderSet getPrimary() {
		return primary;
	}

	public BorderSet getBase() {
		return base;
	}

	public BorderSet getSecondary() {
		return secondary;
	}

	public BorderSet getAlternate() {
		return alternate;
	}

	/** Makes the given set the base border. */
	public void setBorder(BorderSet value) {
		base = value;
	}

	public void setBorderPair(BorderSet alternate, BorderSet secondary) {
		this.alternate = alternate;
		this.secondary = secondary;
	}
}
