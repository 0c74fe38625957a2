package com.aspose.slides.internal.layout;

/**
 * An element whose value is resolved once the breaks are known (a break or a border or padding
 * space); isDiscard tells whether it goes away at a break.
 */
public abstract class DiscardableElement extends LayoutElement {

	protected DiscardableElement(Vector3 position) {
		super(position);
	}

	@Override
	public final boolean isSpecial() {
		return true;
	}

	/** True when the element is dropped at a break. */
	public abstract boolean isDiscard();
}
