package com.aspose.slides.internal.layout;

/**
 * A box: content of a fixed width that a break cannot split.
 */
public class LayoutNode extends LayoutItem {

	public LayoutNode(int width, Vector3 position, boolean auxiliary) {
		super(width, position, auxiliary);
	}

	@Override
	public final boolean isSpacing() {
		return true;
	}
}
