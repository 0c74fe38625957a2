package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.LayoutCallback;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutManagerBase;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Vector3;

/**
 * The base of the sections that stack inline content (lines and inline containers): it keeps the
 * frame state handed to the children and the area being filled, and passes letter spacing,
 * hyphenation and the remaking of elements on to the child section each element came from. The
 * positions of the children are wrapped in positions of this section (LayoutCallback), so the child
 * of an element is found depth levels down its position.
 */
public abstract class LineLayoutBase<T> extends LayoutManagerBase implements LayoutNode<T>, InlineLevelSection {
	/** The frame state the children are laid out and written in. */
	protected FrameState frame;
	/** The extra block size borders and padding add to the content. */
	protected BorderSize size = BorderSize.EMPTY;
	private Area currentArea;

	protected LineLayoutBase(com.aspose.slides.internal.svg4.FoObject node) {
		super(node);
	}

	protected LineLayoutBase() {
		super();
	}

	/** Sets the frame state the children are laid out and written in. */
	protected void pushFrame(FrameState value) {
		frame = value;
	}

	/** The frame state the children are laid out and written in. */
	protected FrameState getHost() {
		return frame;
	}

	/** The area being filled (a line or an inline container). */
	protected Area getBorderSink() {
		return currentArea;
	}

	protected void attachArea(Area area) {
		currentArea = area;
	}

	/** True when the start edge of the areas is a fence that leading spaces do not cross. */
	protected boolean needsWrap(boolean isNotFirst) {
		return false;
	}

	/** True when the end edge of the areas is a fence that trailing spaces do not cross. */
	protected boolean needsBreak(boolean isNotLast) {
		return false;
	}

	/** The space queued before the areas of this section; null when it has none. */
	protected com.aspose.slides.internal.layout3.BorderToken getLeftBorder() {
		return null;
	}

	/** The space queued after the areas of this section; null when it has none. */
	protected com.aspose.slides.internal.layout3.BorderToken getRightBorder() {
		return null;
	}

	/**
	 * Sets the border and padding traits of the area; isNotFirst and isNotLast tell which edges are
	 * open. A section without borders of its own sets none: the sections with borders override it.
	 */
	protected void applyBorders(boolean isNotFirst, boolean isNotLast) {
	}

	@Override
	public Area getSink(Area childArea) {
		return getBorderSink();
	}

	/** Adds the area of a child to the area being filled. */
	@Override
	public void writeTo(Area childArea) {
		Area parent = getBorderSink();
		if (parent != null && childArea instanceof com.aspose.slides.internal.inline.LayoutArea) {
			parent.addChildArea(childArea);
		}
	}

	/**
	 * Adds a blank area for the resolved space to the area: the optimum, stretched or shrunk by the
	 * adjustment ratio (positive stretches, negative shrinks). A zero space adds nothing.
	 */
	protected final void writeContinuation(Area area, BorderSize space, double adjust) {
		if (space == null) {
			return;
		}
		int length = space.getOptimum();
		if (adjust > 0) {
			length += (int) (space.getStretch() * adjust);
		} else if (adjust < 0) {
			length += (int) (space.getShrink() * adjust);
		}
		if (length != 0) {
			com.aspose.slides.internal.area.SpanNode spacer = new com.aspose.slides.internal.area.SpanNode();
			spacer.setLength(length);
			area.addChildArea(spacer);
		}
	}

	/** The position depth levels below the given one; null when the chain ends before. */
	protected static Vector3 positionAt(Vector3 position, int depth) {
		Vector3 result = position;
		for (int i = 0; i < depth && result != null; i++) {
			result = result.getNext();
		}
		return result;
	}

	/** The section that made the position depth levels below the given one; null for none. */
	@SuppressWarnings("unchecked")
	protected static LayoutNode<Object> sectionAt(Vector3 position, int depth) {
		Vector3 inner = positionAt(position, depth);
		Section owner = inner != null ? inner.getOwner() : null;
		return owner instanceof LayoutNode ? (LayoutNode<Object>) owner : null;
	}

	@Override
	public List<T> filterList(List<T> list) {
		return filterListAt(list, 0);
	}

	/**
	 * Lets the child that made the last element add a letter space, then wraps the positions of the
	 * new elements in positions of this section.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<T> filterListAt(List<T> list, int depth) {
		LayoutElement last = (LayoutElement) list.get_Item(list.size() - 1);
		LayoutNode<Object> child = last.getPosition() != null ? sectionAt(last.getPosition(), depth + 1) : null;
		if (child == null) {
			return list;
		}
		List<T> result = (List<T>) (List<?>) child.filterListAt((List<Object>) (List<?>) list, depth + 1);
		for (int i = 0; i < result.size(); i++) {
			LayoutElement element = (LayoutElement) result.get_Item(i);
			Vector3 position = element.getPosition();
			Section owner = position != null ? positionAt(position, depth) != null ? positionAt(position, depth).getOwner() : null : null;
			if (owner != this) {
				element.setPosition(trackPosition(new LayoutCallback(this, position)));
			}
		}
		return result;
	}

	/** The characters of the word at the position, as the child that made it gives them. */
	@Override
	public String getLabel(Vector3 position) {
		Vector3 inner = position.getNext();
		return ((LayoutNode<?>) inner.getOwner()).getLabel(inner);
	}

	/** Passes the hyphenation points on to the child that made the position. */
	@Override
	public void applyMetrics(Vector3 position, LayoutMetrics metrics) {
		Vector3 inner = position.getNext();
		((LayoutNode<?>) inner.getOwner()).applyMetrics(inner, metrics);
	}

	@Override
	public boolean hasOverflow(List<T> list) {
		return hasOverflowAt(list, 0);
	}

	/**
	 * Splits the list into the runs of elements made by one child each and lets every child apply
	 * its changes; true when any child changed something.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean hasOverflowAt(List<T> list, int depth) {
		int childDepth = depth + 1;
		LayoutNode<Object> previous = null;
		int fromIndex = 0;
		boolean changed = false;
		for (int index = 0; index < list.size(); index++) {
			LayoutElement element = (LayoutElement) list.get_Item(index);
			LayoutNode<Object> current = element.getPosition() != null ? sectionAt(element.getPosition(), childDepth) : null;
			if (previous == null) {
				previous = current;
			}
			boolean hasNext = index + 1 < list.size();
			if (current != previous || !hasNext) {
				if (previous == this || current == this) {
					previous = current;
				} else if (hasNext) {
					changed = previous.hasOverflowAt((List<Object>) (List<?>) list.getRange(fromIndex, index - fromIndex), childDepth) || changed;
					previous = current;
					fromIndex = index;
				} else if (current == previous) {
					changed = previous != null
							&& previous.hasOverflowAt((List<Object>) (List<?>) list.getRange(fromIndex, list.size() - fromIndex), childDepth)
							|| changed;
				} else {
					changed = previous.hasOverflowAt((List<Object>) (List<?>) list.getRange(fromIndex, index - fromIndex), childDepth) || changed;
					if (current != null) {
						changed = current.hasOverflowAt((List<Object>) (List<?>) list.getRange(index, list.size() - index), childDepth) || changed;
					}
				}
			}
		}
		return changed;
	}

	@Override
	public List<T> splitList(List<T> list, int alignment) {
		return splitLines(list, alignment, 0);
	}

	/**
	 * Lets every child remake the elements it made, then wraps the positions of the new elements in
	 * positions of this section.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<T> splitLines(List<T> list, int alignment, int depth) {
		int childDepth = depth + 1;
		List<Object> remade = new List<Object>();
		LayoutNode<Object> previous = null;
		int fromIndex = 0;
		for (int index = 0; index < list.size(); index++) {
			LayoutElement element = (LayoutElement) list.get_Item(index);
			LayoutNode<Object> current = element.getPosition() != null ? sectionAt(element.getPosition(), childDepth) : null;
			if (previous == null) {
				previous = current;
			}
			boolean hasNext = index + 1 < list.size();
			if (current != previous || !hasNext) {
				if (hasNext) {
					remade.addRange(previous.splitLines((List<Object>) (List<?>) list.getRange(fromIndex, index - fromIndex), alignment, childDepth));
					previous = current;
					fromIndex = index;
				} else if (current == previous) {
					if (previous != null) {
						remade.addRange(previous.splitLines((List<Object>) (List<?>) list.getRange(fromIndex, list.size() - fromIndex), alignment, childDepth));
					}
				} else {
					remade.addRange(previous.splitLines((List<Object>) (List<?>) list.getRange(fromIndex, index - fromIndex), alignment, childDepth));
					if (current != null) {
						remade.addRange(current.splitLines((List<Object>) (List<?>) list.getRange(index, list.size() - index), alignment, childDepth));
					}
				}
			}
		}
		List<T> result = new List<T>(remade.size());
		for (int i = 0; i < remade.size(); i++) {
			LayoutElement element = (LayoutElement) remade.get_Item(i);
			element.setPosition(trackPosition(new LayoutCallback(this, element.getPosition())));
			result.addItem((T) element);
		}
		return result;
	}
}
