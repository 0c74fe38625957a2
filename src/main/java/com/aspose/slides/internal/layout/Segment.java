package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.codegen.Column;
import com.aspose.slides.internal.codegen.ContainerLayout;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * The body of a float: the section that lays out the float's content, and where that content was
 * placed beside the lines of the paragraph the float is anchored in. Lines laid out inside the
 * float find it as an ancestor, and the floats anchored in those lines are kept in its column
 * list.
 */
public class Segment extends ContainerLayout {
	private final boolean rightFloat;
	private final List<Column> columns = new List<Column>();
	private Column column;
	private Segment linked;
	private Object owner;
	private Object attachment;
	private Extent extent;
	private boolean placed;
	private boolean allowOverflow;
	private int start = -1;
	private int position;
	private int widthLimit;
	private int frameWidth;
	private int targetWidth;
	private int lineTop;

	/** The lines still to be laid out beside the float; lines count it down as they take it. */
	private int count;

	/** The line the float was placed on; -1 until a line takes it into account. */
	public int lineIndex = -1;

	/**
	 * @param rightFloat true for a float on the end side of the lines, false for the start side
	 */
	public Segment(Section parent, boolean rightFloat) {
		super(new BlockArea(), parent);
		this.rightFloat = rightFloat;
	}

	/** Links the anchor the float belongs to. */
	public final void attachColumn(Column value) {
		this.column = value;
	}

	public final Column getColumn() {
		return column;
	}

	/** The floats anchored in the lines of this float's content. */
	public final List<Column> getColumns() {
		return columns;
	}

	/** A float that is not placed yet shows none of its content, so its floats are hidden too. */
	public final boolean isHidden() {
		return !placed;
	}

	public final boolean isRightFloat() {
		return rightFloat;
	}

	public final boolean isLeftFloat() {
		return !rightFloat;
	}

	/** The index of the anchor in its line; -1 while the anchor has not been collected. */
	public final int getStart() {
		return start;
	}

	/**
	 * Before the float is placed the position is the index of its anchor in the line (and is kept
	 * as the start); once placed it is the vertical offset the float is moved to, never above the
	 * top of the line it was placed on.
	 */
	public final void setPosition(int value) {
		position = value;
		if (!placed) {
			start = value;
			return;
		}
		if (extent != null) {
			extent.bounds.setY(Math.max(lineTop, value));
		}
	}

	public final int getPosition() {
		return position;
	}

	/** The identity of the frame whose lines the float belongs to; null while unowned. */
	public final Object getOwner() {
		return owner;
	}

	public final void setOwner(Object value) {
		owner = value;
	}

	/** The frame the float was placed by; null until placed. */
	public final Object getAttachment() {
		return attachment;
	}

	/** Attaches the float to the frame that placed it, which also owns it unless owned already. */
	public final void attachTo(Object identity) {
		attachment = identity;
		if (owner == null) {
			owner = identity;
		}
	}

	/** The float this one continues; cleared once it is laid out on its own. */
	public final Segment getLinked() {
		return linked;
	}

	public final void setLinked(Segment value) {
		linked = value;
	}

	/** The widest the float may be laid out; 0 for no limit. */
	public final void setWidthLimit(int value) {
		widthLimit = value;
	}

	public final int getWidthLimit() {
		return widthLimit;
	}

	public final void setAllowOverflow(boolean value) {
		allowOverflow = value;
	}

	/** A float that may overflow its width may also be shifted past the line spacing. */
	public final boolean isAdjustable() {
		return allowOverflow;
	}

	public final boolean isPlaced() {
		return placed;
	}

	public final void setLineIndex(int value) {
		lineIndex = value;
	}

	/** The height of one line of the frame, the unit the float's lines are counted in. */
	public final void setFrameWidth(int value) {
		frameWidth = value;
	}

	public final int getFrameWidth() {
		return frameWidth;
	}

	/**
	 * The inline offset the float is placed at: from the start edge for a start float, the room
	 * left before it for an end float.
	 */
	public final void setTargetWidth(int value) {
		targetWidth = value;
		if (extent != null) {
			extent.bounds.setX(rightFloat ? Math.max(0, value) : value);
		}
	}

	public final int getTargetWidth() {
		return targetWidth;
	}

	/** Where the float lies on the page; null until laid out. */
	public final Extent getExtent() {
		return extent;
	}

	/** The inline size of the float; 0 until laid out. */
	public final int getSize() {
		return extent == null ? 0 : extent.bounds.getWidth();
	}

	/** The block size of the float; 0 until laid out. */
	public final int getLength() {
		return extent == null ? 0 : extent.bounds.getHeight();
	}

	/** The room the float itself needs beside the other floats of the line: its inline size. */
	public final int getReserved() {
		return getSize();
	}

	/**
	 * Lays out the float's content in the given width, at the top of line index, and places it
	 * there; limit, the break position the line is measured for, does not change the content. The content takes as many lines of the frame as its width needs, at least one; unless
	 * it may overflow, it is no wider than the width (or the width limit).
	 */
	public final void layoutWithin(int index, int limit, int width, LineLayouter layouter) {
		int available = widthLimit > 0 ? Math.min(width, widthLimit) : width;
		int lineHeight = layouter.getFrameWidth();
		int contentWidth = 0;
		if (getChildren().get_Item(0) != null) {
			FrameState frame = new FrameState(0);
			frame.setWidth(available);
			int before = getTotalWidth();
			layoutLines(frame, 0);
			contentWidth = getTotalWidth() - before;
		}
		int size = allowOverflow ? contentWidth : Math.min(contentWidth, Math.max(available, 0));
		int lines = 1;
		if (!allowOverflow && available > 0 && contentWidth > available) {
			lines = (contentWidth + available - 1) / available;
		}
		lineTop = index * lineHeight;
		int x = rightFloat ? Math.max(0, width - size) : 0;
		extent = new Extent(new IntRectangle(x, lineTop, size, lines * lineHeight));
		placed = true;
	}

	/**
	 * Un-places the float whose anchor dropped it (see Column.layout): lines no longer take it or
	 * stand beside it, and a later layoutWithin places it anew.
	 */
	public final void reset() {
		flush();
		placed = false;
		extent = null;
		attachment = null;
		owner = null;
		linked = null;
		start = -1;
		lineIndex = -1;
		count = 0;
	}

	/**
	 * Takes the float out of the floats of the session, which the lines that took it added it to
	 * (see LineLayout2.fixLineBreaks), so the lines laid out again take it once more; its
	 * placement stays.
	 */
	public final void flush() {
		List<Segment> floats = com.aspose.slides.internal.codegen.LayoutSession.getCurrent().getFloats();
		for (int i = floats.size() - 1; i >= 0; i--) {
			if (floats.get_Item(i) == this) {
				floats.removeAt(i);
			}
		}
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int value) {
		count = value;
	}

	/** The area the float's content is written to; null until the float is placed. */
	public final com.aspose.slides.internal.area.Area getCandidate() {
		return placed ? getSink(null) : null;
	}

	/** True once a frame placed the float: only the lines of the frame that owns it take it. */
	public final boolean isAny() {
		return attachment != null;
	}

	/**
	 * True for a float placed beside a table (whose frame lets it overflow, see LineLayouter): the
	 * lines of that table take it rather than the lines of its anchor's paragraph.
	 */
	public final boolean isPending() {
		return allowOverflow;
	}

	/** A start float: the lines beside it are indented past it. */
	public final boolean isTagged() {
		return placed && !rightFloat;
	}

	/** An end float: the lines beside it end before it. */
	public final boolean isOther() {
		return placed && rightFloat;
	}

	/** The inline size of the float. */
	public final int getHeight() {
		return getSize();
	}

	/** The inline offset of the float's start edge in its frame; 0 until laid out. */
	public final int getDescent() {
		return extent == null ? 0 : extent.getMinWidth();
	}

	/** The block size of the float. */
	public final int getIndent() {
		return getLength();
	}

	/** The first line that may take the float: the line it was placed on (-1 while none). */
	public final int getMin() {
		return lineIndex;
	}

	/** The rectangle a placed float covers, in the coordinates of its frame. */
	public static class Extent {
		private final IntRectangle bounds;

		public Extent(IntRectangle bounds) {
			this.bounds = bounds;
		}

		public final IntRectangle getBounds() {
			return bounds.copy();
		}

		/** The inline offset of the float's end edge: what a start float keeps from the lines. */
		public final int getWidth() {
			return bounds.getRight();
		}

		/** The inline offset of the float's start edge: where an end float begins. */
		public final int getMinWidth() {
			return bounds.getLeft();
		}

		/** The block offset of the float's after edge: the lines above it are beside it. */
		public final int getSpan() {
			return bounds.getBottom();
		}
	}
}
