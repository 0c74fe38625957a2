package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ListCursor;

public class ShapeItem<TParentElement> extends BorderNode {
	private int remaining;

	public ShapeItem(List<TParentElement> container, int offset, int count) {
		super(new ListCursor<>(container, offset));
		// count acts as an end position, not a length: offset 2 and count 5 yield 3 elements.
		remaining = count - offset;
	}

	public ShapeItem(List<TParentElement> container) {
		this(container, 0, container.size());
	}

	@Override
	protected boolean hasRemaining() {
		if (remaining > 0) {
			return super.hasRemaining();
		}
		// finish() runs once the count is spent, before the underlying cursor is consulted.
		finish();
		return false;
	}

	@Override
	public Vector3 next() {
		remaining--;
		return super.next();
	}

	@Override
	protected Section unwrapParent(Object parent) {
		return ((LayoutElement) parent).getSection();
	}

	@Override
	protected Vector3 unwrapElement(Object element) {
		return ((LayoutElement) element).getVector();
	}

	@Override
	public Object current() {
		// Advances, so each call consumes an element.
		return next();
	}
}
