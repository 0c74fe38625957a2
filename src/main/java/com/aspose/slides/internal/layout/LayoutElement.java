package com.aspose.slides.internal.layout;

/**
 * One element of a layout element list: a box (isSpacing, isVisible), a glue (isBoxItem), a
 * penalty (isGlueItem, isFixed) or an element whose value is resolved later (isSpecial). It
 * carries the position that tells which section made it.
 */
public abstract class LayoutElement implements com.aspose.slides.internal.fontimport.ItemNode {
	private Vector3 position;

	protected LayoutElement(Vector3 position) {
		this.position = position;
	}

	public final Vector3 getPosition() {
		return position;
	}

	public final void setPosition(Vector3 value) {
		position = value;
	}

	/** The section that made this element; null without a position. */
	public final Section getOwner() {
		return position != null ? position.getOwner() : null;
	}

	/** True for a box. */
	public boolean isSpacing() {
		return false;
	}

	/** True for a box. */
	public final boolean isVisible() {
		return isSpacing();
	}

	/** True for a glue. */
	public boolean isBoxItem() {
		return false;
	}

	/** True for a penalty. */
	public boolean isGlueItem() {
		return false;
	}

	/** True for a penalty. */
	public final boolean isFixed() {
		return isGlueItem();
	}

	/** True for a penalty that forces a break. */
	public boolean isForced() {
		return false;
	}

	/** True for an element whose value is resolved later. */
	public boolean isSpecial() {
		return false;
	}

	/** An element is a leaf node of its list: it stands for itself. */
	@Override
	public final LayoutElement getElement() {
		return this;
	}

	@Override
	public final boolean isLeaf() {
		return true;
	}

	/** A leaf has no nodes below it. */
	@Override
	public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.fontimport.ItemNode> getChildren() {
		return new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.fontimport.ItemNode>();
	}
}
