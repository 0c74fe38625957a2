package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.svg4.FoObject;

/**
 * Stacks the block-level children of its node (fo:list-item-label, fo:list-item-body, the content
 * of an fo:inline-container, the items of an fo:list-block): the elements of the child sections
 * follow one another with a break between two sections, and the areas of the children are written
 * into one block area of this section, which is handed to the section above.
 */
public class BlockStackLayout extends BaseLayout {
	private final boolean reference;
	/** The block area being filled; null between two writes. */
	private BlockArea area;

	/**
	 * @param reference true when the area is a reference area (the content of an inline container)
	 */
	public BlockStackLayout(FoObject node, boolean reference) {
		super(node);
		this.reference = reference;
	}

	/** Adds the elements that come before the children's (spaces, borders); none by default. */
	protected void addLeadingItems(List items) {
	}

	/** Adds the elements that come after the children's; none by default. */
	protected void addTrailingItems(List items) {
	}

	/**
	 * The elements of the children in turn at the width of the frame, with a break between two
	 * children (prohibited while a keep joins them, left out after a glue, which is a break already).
	 */
	@Override
	public List layoutLines(FrameState frame, int kind) {
		ensureChildren();
		measuredWidth = frame.getReferenceWidth();
		finishColumns();
		List elements = new List();
		addLeadingItems(elements);
		BorderState keepNext = BorderState.NONE;
		boolean content = false;
		// The range of the content width the children report (an auto-width table cell sizes its
		// column from it): that of the widest child.
		BorderSize range = null;
		for (int i = 0; i < children.size(); i++) {
			Section section = children.get_Item(i);
			if (section instanceof LayoutManagerBase) {
				((LayoutManagerBase) section).resetState();
			} else if (section instanceof com.aspose.slides.internal.codegen.LayoutNode) {
				((com.aspose.slides.internal.codegen.LayoutNode<?>) section).resetState();
			}
			boolean finished = false;
			while (!finished) {
				FrameState childFrame = new FrameState(0);
				childFrame.setWidth(getSavedState());
				childFrame.setSize(frame.getSize());
				List items = section.layoutLines(childFrame, kind);
				range = widest(range, childFrame.getBorderSize());
				boolean empty = items == null || items.size() == 0;
				finished = empty || isFinished(section);
				if (empty) {
					continue;
				}
				if (!content) {
					frame.restore(childFrame.getFlags());
				} else {
					BorderState keep = keepNext.combine(childFrame.getFlags());
					Object last = elements.get_Item(elements.size() - 1);
					if (keep.isSet() || !(last instanceof LayoutElement) || !((LayoutElement) last).isBoxItem()) {
						elements.addItem(new KernItem(getFallbackContext(), keep.getStart(), childFrame));
					}
				}
				copyItems(items, elements);
				content = true;
				keepNext = childFrame.getCurrent();
			}
		}
		frame.setOffset(keepNext);
		frame.setBorderSize(widest(frame.getBorderSize(), range == null ? BorderSize.fixed(0) : range));
		addTrailingItems(elements);
		setDone(true);
		return elements;
	}

	/** The range of the wider content, bound by bound; null where neither is given. */
	private static BorderSize widest(BorderSize a, BorderSize b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return BorderSize.of(Math.max(a.getMinimum(), b.getMinimum()), Math.max(a.getOptimum(), b.getOptimum()),
				Math.max(a.getMaximum(), b.getMaximum()));
	}

	/** A section that keeps no finished flag gives its content in one call. */
	private static boolean isFinished(Section section) {
		if (section instanceof LayoutManagerBase) {
			return ((LayoutManagerBase) section).isFinished();
		}
		if (section instanceof com.aspose.slides.internal.codegen.LayoutNode) {
			return ((com.aspose.slides.internal.codegen.LayoutNode<?>) section).isFinished();
		}
		return true;
	}

	/**
	 * Writes the areas of the children's positions into a new block area of the content width,
	 * whose height is that of the areas stacked in it, and hands it to the section above.
	 */
	@Override
	public void fillLines(NodeIterator<Vector3> iterator, FrameState frame) {
		area = new BlockArea();
		area.setWidth(getSavedState());
		initDrawContext(area);
		resetStartState();
		if (frame.getStaticWidth() != 0) {
			applyStaticWidth(0.0, BorderSize.fixed(frame.getStaticWidth()));
		}
		List<Vector3> positions = new List<Vector3>();
		while (iterator.hasNext()) {
			positions.addItem(iterator.next());
		}
		LayoutRunner.run(this, new Vector4<Vector3>(positions.iterator()), frame);
		int height = 0;
		for (int i = 0; i < area.getChildren().size(); i++) {
			height += area.getChildren().get_Item(i).getBlockExtent();
		}
		area.setHeight(height);
		completeArea(area, frame);
		finalizeLine();
		clearLineState();
		area = null;
	}

	/** Sets the traits of the filled area (borders, spaces) before it is handed on; none by default. */
	protected void completeArea(BlockArea filled, FrameState frame) {
	}

	/** The block area being filled; null outside fillLines. */
	protected final BlockArea getArea() {
		return area;
	}

	@Override
	public boolean isEmpty() {
		return reference;
	}

	@Override
	public boolean needsBreak() {
		return true;
	}

	@Override
	public Area getSink(Area childArea) {
		return area;
	}

	@Override
	public void writeTo(Area childArea) {
		if (area != null) {
			childArea.add(area);
		}
	}

	/** The stack has no block size of its own: the child section that made the element adjusts. */
	@Override
	public int getOffset(int adjustment, LayoutItem item) {
		BaseLayout child = getChildOf(item);
		return child == null ? 0 : child.getOffset(adjustment, item);
	}

	@Override
	public void onVisit(BoxItem item) {
		BaseLayout child = getChildOf(item);
		if (child != null) {
			child.onVisit(item);
		}
	}

	/** The child section whose element this section wrapped; null when it is none that stacks blocks. */
	private BaseLayout getChildOf(LayoutElement element) {
		Vector3 position = element.getPosition();
		Vector3 inner = position != null && position.getOwner() == this ? position.getNext() : null;
		Section child = inner != null ? inner.getOwner() : null;
		return child instanceof BaseLayout && child != this ? (BaseLayout) child : null;
	}

	/** The stacked nodes (label, body, inline-container content) carry no keeps of their own. */
	@Override
	public BorderState getDirection() {
		return BorderState.NONE;
	}

	@Override
	public BorderState getPlacement() {
		return BorderState.NONE;
	}

	@Override
	public BorderState getFlow() {
		return BorderState.NONE;
	}
}
