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

	public List<Section> getChildren() {
		return children;
	}

	/** Adds a child section and links it to this one; null is ignored. */
	public void attachSection(Section section) {
		if (section == null) {
			return;
		}
		children.addItem(section);
		section.setSection(this);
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
