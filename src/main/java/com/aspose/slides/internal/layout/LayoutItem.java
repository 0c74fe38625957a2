package com.aspose.slides.internal.layout;

/**
 * A box, glue or penalty of the line and page breaking: it has a width and may be auxiliary
 * (isFloating: added by the layout, not by the content).
 */
public abstract class LayoutItem extends LayoutElement {
	/** The penalty value that prohibits a break (its negation forces one). */
	public static final int INFINITE = 1000;
	public static final int EMPTY = INFINITE;
	public static final int NORMAL_KIND = INFINITE;
	public static final int OFFSET_BASE = INFINITE;

	private final int width;
	private final boolean auxiliary;

	protected LayoutItem(int width, Vector3 position, boolean auxiliary) {
		super(position);
		this.width = width;
		this.auxiliary = auxiliary;
	}

	public int getWidth() {
		return width;
	}

	/** True for an element the layout added rather than the content. */
	public final boolean isFloating() {
		return auxiliary;
	}

	/** The penalty value; only a penalty has one. */
	public int getPenaltyValue() {
		throw new IllegalStateException("Only a penalty has a penalty value");
	}
}
