/*
 * Walks part of a list through a ListCursor, reporting no more elements once a countdown reaches
 * zero, even if the list holds more. The countdown starts at count minus offset, so offset 2 with
 * count 5 yields at most 3 elements. The full-list constructor passes 0 and the list size.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ListCursor;

public class ShapeItem<TParentElement> extends Vector4<TParentElement> {
	private int remaining;

	public ShapeItem(List<TParentElement> container, int offset, int count) {
		super(new ListCursor<>(container, offset));
		remaining = count - offset;
	}

	public ShapeItem(List<TParentElement> container) {
		this(container, 0, container.size());
	}

	@Override
	public boolean hasNext() {
		if (remaining > 0) {
			return super.hasNext();
		}
		// Once the countdown is used up, finish() runs on every hasNext() call that reaches this
		// point.
		finish();
		return false;
	}

	@Override
	public Vector3 next() {
		remaining--;
		return super.next();
	}

	@Override
	protected Section sectionOf(TParentElement parent) {
		return ((LayoutElement) parent).getOwner();
	}

	@Override
	protected Vector3 positionOf(TParentElement element) {
		return ((LayoutElement) element).getPosition();
	}

	/**
	 * Delegates to next(), so each call advances the cursor and uses up one element of the
	 * countdown.
	 */
	public Object current() {
		return next();
	}
}
