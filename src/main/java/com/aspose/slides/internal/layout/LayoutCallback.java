package com.aspose.slides.internal.layout;

/**
 * A position of a section that wraps the position of one of its child sections, so that the areas
 * written for it reach the child first through getNext.
 */
public class LayoutCallback extends Vector3 {
	private final Vector3 inner;

	public LayoutCallback(Section owner, Vector3 inner) {
		super(owner);
		this.inner = inner;
	}

	@Override
	public Vector3 getNext() {
		return inner;
	}
}
