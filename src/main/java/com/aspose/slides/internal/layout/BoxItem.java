package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;

/**
 * A glue: space of a natural width that a line may stretch or shrink by the given amounts; a break
 * may fall on it when a box precedes it.
 */
public class BoxItem extends LayoutItem {
	private final int stretch;
	private final int shrink;
	private final LayoutSide adjustment;

	public BoxItem(int width, int stretch, int shrink, LayoutSide adjustment, Vector3 position,
			boolean auxiliary) {
		super(width, position, auxiliary);
		this.stretch = stretch;
		this.shrink = shrink;
		this.adjustment = adjustment;
	}

	public BoxItem(int width, int stretch, int shrink, Vector3 position, boolean auxiliary) {
		this(width, stretch, shrink, LayoutSide.NONE, position, auxiliary);
	}

	/** A glue of the optimum of the size that stretches to its maximum and shrinks to its minimum. */
	public BoxItem(BorderSize size, Vector3 position, boolean auxiliary) {
		this(size.getOptimum(), size.getStretch(), size.getShrink(), LayoutSide.NONE, position, auxiliary);
	}

	@Override
	public final boolean isBoxItem() {
		return true;
	}

	public final int getStretch() {
		return stretch;
	}

	public final int getShrink() {
		return shrink;
	}

	public final LayoutSide getAdjustment() {
		return adjustment;
	}
}
