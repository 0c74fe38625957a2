package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.codegen.Fragment;

/**
 * The state a section lays out or writes its areas in: flags, the reference width, the limits of
 * the stack, the keeps and break classes pending on both sides, the leading and trailing spaces and
 * the adjustment ratios. A section makes one for each child call, usually from its own (the copy
 * constructor) and reads back what the child left in it.
 * <p>
 * Flags: 32 marks the first area of a sequence, 128 the last one, 256 that the leading space is
 * resolved on writing.
 */
public class FrameState {
	private int flags;
	private int referenceWidth;
	private int leftOffset;
	private int topOffset;
	private int height;
	private int maxWidth;
	private int spaceBefore;
	private int spaceAfter;
	/** The limit of the stack in the block direction; zero until set, as for a new layout context. */
	private BorderSize size = BorderSize.EMPTY;
	private BorderSize borderSize;
	private BorderSize boxSize;
	private BorderState keepPrevious = BorderState.NONE;
	private BorderState keepNext = BorderState.NONE;
	private int breakBefore = 9;
	private int breakAfter = 9;
	private LayoutFlag leading;
	private LayoutFlag trailing;
	private Fragment fragment;
	private double spaceAdjust;
	private double widthAdjust;
	private com.aspose.slides.Collections.Generic.List<LayoutElement> pendingBeforeMarks;
	private com.aspose.slides.Collections.Generic.List<LayoutElement> pendingAfterMarks;

	public FrameState(int flags) {
		this.flags = flags;
	}

	/** A copy of the other state. */
	public FrameState(FrameState other) {
		flags = other.flags;
		referenceWidth = other.referenceWidth;
		leftOffset = other.leftOffset;
		topOffset = other.topOffset;
		height = other.height;
		maxWidth = other.maxWidth;
		spaceBefore = other.spaceBefore;
		spaceAfter = other.spaceAfter;
		size = other.size;
		borderSize = other.borderSize;
		boxSize = other.boxSize;
		keepPrevious = other.keepPrevious;
		keepNext = other.keepNext;
		breakBefore = other.breakBefore;
		breakAfter = other.breakAfter;
		leading = other.leading;
		trailing = other.trailing;
		fragment = other.fragment;
		spaceAdjust = other.spaceAdjust;
		widthAdjust = other.widthAdjust;
		pendingBeforeMarks = other.pendingBeforeMarks == null ? null : new com.aspose.slides.Collections.Generic.List<LayoutElement>(other.pendingBeforeMarks);
		pendingAfterMarks = other.pendingAfterMarks == null ? null : new com.aspose.slides.Collections.Generic.List<LayoutElement>(other.pendingAfterMarks);
	}

	// region flags

	public final void setFlags(int mask, boolean value) {
		if (value) {
			flags |= mask;
		} else {
			flags &= ~mask;
		}
	}

	public final void setFlag(int mask, boolean value) {
		setFlags(mask, value);
	}

	public final void setOption(int mask, boolean value) {
		setFlags(mask, value);
	}

	/** True for the first area of a sequence (flag 32). */
	public final boolean isFirst() {
		return (flags & 32) != 0;
	}

	/** True for the last area of a sequence (flag 128). */
	public final boolean isRoot() {
		return (flags & 128) != 0;
	}

	public final boolean isTrailing() {
		return isRoot();
	}

	/** True when the leading space is resolved on writing (flag 256). */
	public final boolean hasLayoutEvents() {
		return (flags & 256) != 0;
	}

	// endregion

	// region reference width

	/** The width the content is laid out against. */
	public final int getWidth() {
		return referenceWidth;
	}

	public final void setWidth(int value) {
		referenceWidth = value;
	}

	public final int getAvailableWidth() {
		return referenceWidth;
	}

	public final int getReferenceWidth() {
		return referenceWidth;
	}

	public final void setRemainingSize(int value) {
		referenceWidth = value;
	}

	public final int getFinal() {
		return referenceWidth;
	}

	// endregion

	// region other sizes

	public final int getOffset() {
		return referenceWidth;
	}

	/** The start border and padding width a line carries. */
	public final int getLeftOffset() {
		return leftOffset;
	}

	public final void setLeftOffset(int value) {
		leftOffset = value;
	}

	/** The end border and padding width a line carries. */
	public final int getTopOffset() {
		return topOffset;
	}

	public final void setTopOffset(int value) {
		topOffset = value;
	}

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int value) {
		height = value;
	}

	/** The widest line a section has laid out in this state. */
	public final int getMaxWidth() {
		return maxWidth;
	}

	public final void setMaxWidth(int value) {
		maxWidth = value;
	}

	/** The space written before the area. */
	public final int getStaticWidth() {
		return spaceBefore;
	}

	/** The space written after the area (not after the last one). */
	public final int getLeft() {
		return spaceAfter;
	}

	/** The limit of the stack in the block direction. */
	public final BorderSize getSize() {
		return size;
	}

	public final void setSize(BorderSize value) {
		size = value;
	}

	public final BorderSize getCurrentFrame() {
		return size;
	}

	public final void inheritFrom(BorderSize value) {
		size = value;
	}

	/** The range (minimum to maximum) of the content width. */
	public final BorderSize getBorderSize() {
		return borderSize;
	}

	public final void setBorderSize(BorderSize value) {
		borderSize = value;
	}

	public final BorderSize getBounds() {
		return borderSize;
	}

	public final BorderSize getBoxSize() {
		return boxSize;
	}

	public final void setBoxSize(BorderSize value) {
		boxSize = value;
	}

	// endregion

	// region keeps and break classes

	/** Clears both pending keeps. */
	public final void begin() {
		keepPrevious = BorderState.NONE;
		keepNext = BorderState.NONE;
	}

	/** The keep with the previous content still pending. */
	public final BorderState getFlags() {
		return keepPrevious;
	}

	public final BorderState getFirstOffset() {
		return keepPrevious;
	}

	public final BorderState getBorderKind() {
		return keepPrevious;
	}

	/** Makes the pending keep with the previous content at least as strong as the given one. */
	public final void restore(BorderState keep) {
		keepPrevious = keepPrevious.combine(keep);
	}

	public final void addWidth(BorderState keep) {
		restore(keep);
	}

	public final void setStartExtent(BorderState keep) {
		restore(keep);
	}

	public final boolean isAtLineStart() {
		return keepPrevious.isSet();
	}

	public final boolean canResize() {
		return isAtLineStart();
	}

	/** Clears the keep with the previous content. */
	public final void popState() {
		keepPrevious = BorderState.NONE;
	}

	public final void moveToNextLine() {
		popState();
	}

	public final void markEnd() {
		popState();
	}

	/** The keep with the next content still pending. */
	public final BorderState getCurrent() {
		return keepNext;
	}

	public final BorderState getLastOffset() {
		return keepNext;
	}

	public final BorderState getSegment() {
		return keepNext;
	}

	public final BorderState getLineBox() {
		return keepNext;
	}

	/** Makes the pending keep with the next content at least as strong as the given one. */
	public final void setOffset(BorderState keep) {
		keepNext = keepNext.combine(keep);
	}

	public final void setEndExtent(BorderState keep) {
		setOffset(keep);
	}

	public final void addSegment(BorderState keep) {
		setOffset(keep);
	}

	public final void addLineBox(BorderState keep) {
		setOffset(keep);
	}

	public final boolean isBreakable() {
		return keepNext.isSet();
	}

	/** Clears the keep with the next content. */
	public final void pushState() {
		keepNext = BorderState.NONE;
	}

	public final void clearSegment() {
		pushState();
	}

	public final void clearLine() {
		pushState();
	}

	public final void resetSegment() {
		pushState();
	}

	/** The break class before the content (9: auto). */
	public final int getLimit() {
		return breakBefore;
	}

	public final void setLimit(int value) {
		breakBefore = value;
	}

	public final int getStartBreakClass() {
		return breakBefore;
	}

	public final void setStartBreakClass(int value) {
		breakBefore = value;
	}

	/** The break class after the content (9: auto). */
	public final int getSavedMode() {
		return breakAfter;
	}

	public final void setFallback(int value) {
		breakAfter = value;
	}

	public final int getEndBreakClass() {
		return breakAfter;
	}

	public final void setEndBreakClass(int value) {
		breakAfter = value;
	}

	/** Takes over the keeps and the border and padding marks pending in the other state. */
	public final void copyFrom(FrameState other) {
		keepPrevious = other.keepPrevious;
		keepNext = other.keepNext;
		pendingBeforeMarks = other.pendingBeforeMarks == null ? null : new com.aspose.slides.Collections.Generic.List<LayoutElement>(other.pendingBeforeMarks);
		pendingAfterMarks = other.pendingAfterMarks == null ? null : new com.aspose.slides.Collections.Generic.List<LayoutElement>(other.pendingAfterMarks);
	}

	/**
	 * Adds a border or padding element that is repeated before the content at each break (a table
	 * in the separate border model).
	 */
	public final void addPendingBeforeMark(LayoutElement mark) {
		if (pendingBeforeMarks == null) {
			pendingBeforeMarks = new com.aspose.slides.Collections.Generic.List<LayoutElement>();
		}
		pendingBeforeMarks.addItem(mark);
	}

	/** Adds a border or padding element that is repeated after the content at each break. */
	public final void addPendingAfterMark(LayoutElement mark) {
		if (pendingAfterMarks == null) {
			pendingAfterMarks = new com.aspose.slides.Collections.Generic.List<LayoutElement>();
		}
		pendingAfterMarks.addItem(mark);
	}

	// endregion

	// region leading and trailing space

	/** The space before the content. */
	public final LayoutFlag getPendingState() {
		return leading;
	}

	public final void setBoundary(LayoutFlag value) {
		leading = value;
	}

	public final void setMarker(LayoutFlag value) {
		leading = value;
	}

	public final void setFlags(LayoutFlag value) {
		leading = value;
	}

	/** The space after the content. */
	public final LayoutFlag getBorderState() {
		return trailing;
	}

	public final LayoutFlag getCursorValue() {
		return trailing;
	}

	public final void setCursor(LayoutFlag value) {
		trailing = value;
	}

	public final void addMarker(LayoutFlag value) {
		trailing = value;
	}

	public final void setAlignFlags(LayoutFlag value) {
		trailing = value;
	}

	// endregion

	// region line format and adjustment

	/** The line format (font, line height and baselines) the content is aligned by. */
	public final Fragment getFragment() {
		return fragment;
	}

	public final void setFragment(Fragment value) {
		fragment = value;
	}

	/** The line format of the parent content. */
	public final Fragment getRemainingWidth() {
		return fragment;
	}

	public final Fragment getLength() {
		return fragment;
	}

	public final void setLength(Fragment value) {
		fragment = value;
	}

	/** The ratio by which spaces stretch (positive) or shrink (negative). */
	public final double getBorderFactor() {
		return spaceAdjust;
	}

	public final void setTarget(double value) {
		spaceAdjust = value;
	}

	public final void setWeight(double value) {
		spaceAdjust = value;
	}

	/** The ratio by which the widths of areas stretch (positive) or shrink (negative). */
	public final double getOffsetRatio() {
		return widthAdjust;
	}

	public final void setStyle(double value) {
		widthAdjust = value;
	}

	// endregion
}
