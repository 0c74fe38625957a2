package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codegen.LayoutNode;

/**
 * A section that sits in the layout tree: it has a parent, child sections, a finished flag and
 * numbers the positions it hands out.
 */
public abstract class LayoutManagerBase extends LayoutBase {
	/** The parent section; null until linked. */
	protected Section parent;
	/** The parent when it is a full section (LayoutNode): areas are handed to it. */
	protected LayoutNode owner;
	protected final List<Section> children = new List<Section>();
	private boolean done;
	private int lastPosition = -1;

	protected LayoutManagerBase(com.aspose.slides.internal.svg4.FoObject node) {
		super(node);
	}

	protected LayoutManagerBase() {
		super();
	}

	@Override
	public Section getSection() {
		return parent;
	}

	@Override
	public void setSection(Section parent) {
		this.parent = parent;
		this.owner = parent instanceof LayoutNode ? (LayoutNode) parent : null;
	}

	@Override
	public LayoutEngine getEngine() {
		return parent != null ? parent.getEngine() : null;
	}

	/** The parent section as a layout base; null when the parent is none. */
	protected LayoutBase getParentLayout() {
		return parent instanceof LayoutBase ? (LayoutBase) parent : null;
	}

	public List<Section> getChildren() {
		ensureChildren();
		return children;
	}

	/** Set once the child sections were made (or found attached). */
	private boolean childrenMade;

	/**
	 * Makes the child sections on demand, once the section is linked into a layout tree: when none
	 * were attached, createChildren makes them from the children of the FO node.
	 */
	protected final void ensureChildren() {
		if (childrenMade) {
			return;
		}
		LayoutEngine engine = getEngine();
		if (engine == null) {
			return;
		}
		childrenMade = true;
		if (children.size() == 0 && foNode != null) {
			createChildren(engine.getSectionFactory());
		}
	}

	/**
	 * Attaches the sections the factory makes for the children of the FO node, in document order;
	 * a child of a kind that has no maker adds none.
	 */
	protected void createChildren(SectionFactory factory) {
		List<Section> sections = new List<Section>();
		for (com.aspose.slides.internal.svg4.FoNode.Cursor cursor = foNode.getChildNodes(); cursor.hasNext();) {
			factory.createSections(cursor.next(), sections);
		}
		for (int i = 0; i < sections.size(); i++) {
			attachSection(sections.get_Item(i));
		}
	}

	/** Adds a child section and links it to this one; null is ignored. */
	public void attachSection(Section section) {
		if (section == null) {
			return;
		}
		children.addItem(section);
		section.setSection(this);
	}

	private int childIndex = 0;
	/** The child section being laid out; null before the first. */
	protected Section currentChild;
	private int firstChecked = Integer.MAX_VALUE;

	/**
	 * The child section to lay out next: the current one until it is finished, then the next
	 * attached one (reset before use); null when all are done.
	 */
	protected Section nextChild() {
		ensureChildren();
		if (currentChild != null && !isFinished(currentChild)) {
			return currentChild;
		}
		if (childIndex < children.size()) {
			currentChild = children.get_Item(childIndex++);
			if (currentChild instanceof LayoutManagerBase) {
				((LayoutManagerBase) currentChild).resetState();
			}
			return currentChild;
		}
		return null;
	}

	/**
	 * True when a child section exists at the index; the children are the sections attached to
	 * this one (made from the FO node's children when none were attached).
	 */
	public boolean canSplit(int index) {
		ensureChildren();
		return index < children.size();
	}

	/** True while attached children follow the current one. */
	protected boolean hasNextChild() {
		ensureChildren();
		return childIndex < children.size();
	}

	/**
	 * Steps past the current child to the one that follows it and returns that child without
	 * laying it out; null when none follows. consumeChild steps back again.
	 */
	protected Section getBreaks() {
		ensureChildren();
		Section next = childIndex < children.size() ? children.get_Item(childIndex) : null;
		childIndex++;
		return next;
	}

	/** Steps back over the child getBreaks stepped to, so it is laid out next as usual. */
	protected void consumeChild() {
		if (childIndex > 0) {
			childIndex--;
		}
	}

	/** A section that keeps no finished flag gives its content in one call. */
	private static boolean isFinished(Section section) {
		if (section instanceof LayoutManagerBase) {
			return ((LayoutManagerBase) section).isFinished();
		}
		if (section instanceof LayoutNode) {
			return ((LayoutNode<?>) section).isFinished();
		}
		return true;
	}

	/** True for the first of the positions of this section that are written (the lowest index seen). */
	public boolean isBreakPoint(Vector3 position) {
		if (position.getIndex() == firstChecked) {
			return true;
		} else if (position.getIndex() < firstChecked) {
			firstChecked = position.getIndex();
			return true;
		}
		return false;
	}

	/** True for the last position this section handed out, once it is finished. */
	public boolean isInlineEnd(Vector3 position) {
		return position.getIndex() == lastPosition && isFinished();
	}

	/**
	 * Makes the section lay out its content again from the start: it is no longer finished, its
	 * children are reset and walked from the first, and positions are numbered anew.
	 */
	public void clearChildren() {
		done = false;
		currentChild = null;
		childIndex = 0;
		for (int i = 0; i < children.size(); i++) {
			Section child = children.get_Item(i);
			if (child instanceof LayoutManagerBase) {
				((LayoutManagerBase) child).clearChildren();
			}
		}
		lastPosition = -1;
	}

	/** Called before the section lays out its content; a plain section keeps no state to clear. */
	public void resetState() {
	}

	public boolean isFinished() {
		return done;
	}

	public final boolean isDone() {
		return done;
	}

	public final void setDone(boolean value) {
		done = value;
	}

	/**
	 * Gives a position that has no index yet the next number of this section, so positions can be
	 * compared in the order they were handed out.
	 */
	public Vector3 trackPosition(Vector3 position) {
		if (position.getIndex() < 0) {
			position.setIndex(++lastPosition);
		} else if (position.getIndex() > lastPosition) {
			lastPosition = position.getIndex();
		}
		return position;
	}

	/** The index of the last position handed out; -1 for none. */
	public final int getLastPosition() {
		return lastPosition;
	}
}
