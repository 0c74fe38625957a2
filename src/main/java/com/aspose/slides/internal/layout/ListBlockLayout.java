package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.fo2.ListBlock;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;

/**
 * Lays out an fo:list-block: its list items are stacked (see ListItemLayout) between its
 * space-before, before border and padding and its after border and padding, space-after; the
 * spaces that remain after the breaks are written to the list's block area.
 */
public class ListBlockLayout extends BlockStackLayout implements LayoutVisitor {
	/** The property ids of space-before and space-after. */
	private static final int SPACE_BEFORE = 223;
	private static final int SPACE_AFTER = 222;

	private BorderSize spaceBefore;
	private BorderSize spaceAfter;
	/** Set when the before (after) border or padding was discarded at a break. */
	private boolean suppressBefore;
	private boolean suppressAfter;

	public ListBlockLayout(ListBlock node) {
		super(node, false);
	}

	public final ListBlock getListBlock() {
		return (ListBlock) foNode;
	}

	@Override
	protected CommonBordersAndPadding getBorderPadding() {
		return getListBlock().getBlockProperties();
	}

	@Override
	protected void addLeadingItems(List items) {
		addSpace(items, SPACE_BEFORE, Edge.START, true, false);
		markEndOfLine(items, true);
	}

	@Override
	protected void addTrailingItems(List items) {
		applyJustify(items, true);
		addSpace(items, SPACE_AFTER, Edge.END, false, true);
	}

	private void addSpace(List items, int propertyId, Edge side, boolean first, boolean last) {
		com.aspose.slides.internal.layout3.BorderToken value = getListBlock().getSpaceProperties().getPropertyList().get(propertyId);
		int length = value == null ? 0 : value.getLength().getValue(this);
		if (length != 0) {
			items.addItem(new SpaceElement(getFallbackContext(), BorderSize.fixed(length), side, first, last));
		}
	}

	/** Writes the borders and padding and the spaces that remained to the list's area. */
	@Override
	protected void completeArea(BlockArea filled, FrameState frame) {
		CommonBordersAndPadding borders = getBorderPadding();
		if (borders != null) {
			BorderWriter.writeBorderStyles(filled, borders, suppressBefore, suppressAfter, this);
			BorderWriter.writeBorderWithComputedOffsets(filled, borders, this);
		}
		BorderWriter.writeBorderSizes(filled, frame.getBorderFactor(), spaceBefore, spaceAfter);
		spaceBefore = null;
		spaceAfter = null;
		suppressBefore = false;
		suppressAfter = false;
	}

	// region LayoutVisitor: the lengths the space, border and padding elements came out

	@Override
	public final void setBounds(Edge edge, BorderSize bounds) {
		if (Edge.START == edge) {
			spaceBefore = bounds;
		} else {
			spaceAfter = bounds;
		}
	}

	/** A border discarded at a break (null) is not drawn on that edge of the area. */
	@Override
	public final void markStartUnset(Edge edge, BorderSize size) {
		suppress(edge, size);
	}

	/** A padding discarded at a break (null) is not given to that edge of the area. */
	@Override
	public final void markEndUnset(Edge edge, BorderSize size) {
		suppress(edge, size);
	}

	private void suppress(Edge edge, BorderSize size) {
		if (size == null) {
			if (Edge.START == edge) {
				suppressBefore = true;
			} else {
				suppressAfter = true;
			}
		}
	}

	// endregion
}
