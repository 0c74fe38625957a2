package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.layout3.BorderContext;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;

/**
 * The base of the sections that stack block content (tables, table cells): it keeps the start and
 * end indents, the reference width and the content width of the block areas it makes, wraps the
 * positions of its children's elements in positions of its own, and hands its areas to the block
 * section above it.
 */
public abstract class BaseLayout extends LayoutManagerBase {
	/** The start and end indents of the block areas. */
	protected int startPos;
	protected int endPos;
	/** The width of the reference area the content is laid out in. */
	protected int measuredWidth;
	/** Set once the leading border and padding elements were added. */
	protected boolean trailingApplied;
	private int contentWidth;
	private Vector3 fallbackContext;
	private BlockArea currentArea;

	protected BaseLayout(com.aspose.slides.internal.svg4.FoObject node) {
		super(node);
	}

	/** The width of the content rectangle of the block areas. */
	@Override
	public int getSavedState() {
		return contentWidth;
	}

	protected void setAvailableWidth(int value) {
		contentWidth = value;
	}

	/** The sum of the start and end indents. */
	protected int getTrailingOffset() {
		return startPos + endPos;
	}

	/**
	 * Sets the content width to the reference width less the indents. Where the indents leave no
	 * room (over-constrained geometry), the end indent gives way and the content width is 0.
	 */
	protected void finishColumns() {
		int width = measuredWidth - (startPos + endPos);
		if (width < 0) {
			endPos += width;
			width = 0;
		}
		setAvailableWidth(width);
	}

	/**
	 * Sets the content width to the given width; where it and the indents exceed the reference
	 * width, the end indent gives way by the excess.
	 */
	protected void applyMinWidth(int width) {
		int free = measuredWidth - (width + startPos + endPos);
		if (free < 0) {
			endPos += free;
		}
		setAvailableWidth(width);
	}

	/** The parent section when it stacks blocks too; null otherwise. */
	protected BaseLayout getParentBlock() {
		return parent instanceof BaseLayout ? (BaseLayout) parent : null;
	}

	/**
	 * The position of the elements this section adds itself (spaces, borders and breaks): it
	 * stands for no content, so writing the areas skips it.
	 */
	protected Vector3 getFallbackContext() {
		if (fallbackContext == null) {
			fallbackContext = new LayoutCallback(this, new Presentation(this, -1));
		}
		return fallbackContext;
	}

	/**
	 * Copies the elements (and the elements of nested lists) to the target, wrapping the position
	 * of each element that another section made in a numbered position of this section.
	 */
	protected void copyItems(List source, List target) {
		for (int i = 0; i < source.size(); i++) {
			Object item = source.get_Item(i);
			if (item instanceof LayoutElement) {
				LayoutElement element = (LayoutElement) item;
				if (element.getOwner() != this) {
					element.setPosition(trackPosition(new LayoutCallback(this, element.getPosition())));
				}
				target.addItem(element);
			} else if (item instanceof List) {
				copyItems((List) item, target);
			}
		}
	}

	/**
	 * Adds an empty block of the space the adjustment ratio gives (the optimum plus the ratio times
	 * the stretch, or times the shrink when negative) to the parent's area.
	 */
	protected void applyStaticWidth(double adjust, BorderSize space) {
		int size = space.getOptimum();
		if (adjust > 0) {
			size += (int) (adjust * space.getStretch());
		} else {
			size += (int) (adjust * space.getShrink());
		}
		if (size != 0) {
			BlockArea spacer = new BlockArea();
			spacer.setHeight(size);
			writeTo(spacer);
		}
	}

	/** Sets the block area being filled. */
	protected void initDrawContext(BlockArea area) {
		currentArea = area;
		// the id of the formatting object names the area it produced, as the inline areas are named
		if (foNode != null) {
			BorderWriter.writeBorderName(area, foNode.getObjectId());
		}
	}

	/** Hands the block area being filled, if any, to the parent section. */
	protected void finalizeLine() {
		if (currentArea == null) {
			return;
		}
		if (parent instanceof BaseLayout) {
			((BaseLayout) parent).writeTo(currentArea);
		} else if (owner != null) {
			owner.writeTo(currentArea);
		}
	}

	// region ids

	/** The id of this section's node (property id); null when it has none. */
	protected String getNodeId() {
		String id = null;
		if (foNode instanceof com.aspose.slides.internal.table.Table) {
			id = ((com.aspose.slides.internal.table.Table) foNode).getId();
		} else if (foNode instanceof com.aspose.slides.internal.table.MarkerBlock) {
			id = ((com.aspose.slides.internal.table.MarkerBlock) foNode).getId();
		}
		return id != null && id.length() > 0 ? id : null;
	}

	/**
	 * Registers the id of this section's node with the area being filled in the engine's id
	 * registry, so that a page-number-citation of the id finds the areas (and through their
	 * parents the pages) the node lands on. Called as the section starts writing its areas.
	 */
	protected void resetStartState() {
		String id = getNodeId();
		LayoutEngine engine = getEngine();
		if (id != null && currentArea != null && engine != null) {
			engine.addIdArea(id, currentArea);
		}
	}

	/**
	 * Tells the engine's id registry that the layout of this section's node ended: once the
	 * section has made all its elements, the last area registered for the id is its last.
	 * Called as the section ends writing its areas.
	 */
	protected void clearLineState() {
		String id = getNodeId();
		LayoutEngine engine = getEngine();
		if (id != null && engine != null && isFinished()) {
			engine.endIdLayout(id);
		}
	}

	// endregion

	// region keeps

	/** The keep-together of this section's own node. */
	public abstract BorderState getDirection();

	/** The keep-with-previous of this section's own node. */
	public abstract BorderState getPlacement();

	/** The keep-with-next of this section's own node. */
	public abstract BorderState getFlow();

	/** The keep-together in force: this section's own, or the enclosing block's when stronger. */
	public BorderState getBorderState() {
		BorderState keep = getDirection();
		BaseLayout block = getParentBlock();
		return block != null ? keep.combine(block.getBorderState()) : keep;
	}

	/** The keep with the previous content this section passes to its frame state. */
	protected BorderState getFrameLimit() {
		return getPlacement();
	}

	/** The keep with the next content this section passes to its frame state. */
	protected BorderState getBaseSpacing() {
		return getFlow();
	}

	// endregion

	// region borders and padding

	/** The borders and padding of this section's node; null when the node has none. */
	protected CommonBordersAndPadding getBorderPadding() {
		if (foNode instanceof com.aspose.slides.internal.table.Table) {
			return ((com.aspose.slides.internal.table.Table) foNode).getBordersAndPadding();
		}
		if (foNode instanceof com.aspose.slides.internal.table.MarkerBlock) {
			return ((com.aspose.slides.internal.table.MarkerBlock) foNode).getBordersAndPadding();
		}
		return null;
	}

	/**
	 * Adds the elements of the before border and padding (in that order) to the list.
	 *
	 * @param first true for the first area of the content (the conditional lengths count there)
	 */
	protected void markEndOfLine(List items, boolean first) {
		addBorderPadding(items, 0, Edge.START, first, false);
	}

	/**
	 * Adds the elements of the after border and padding (in that order) to the list.
	 *
	 * @param last true for the last area of the content (the conditional lengths count there)
	 */
	protected void applyJustify(List items, boolean last) {
		addBorderPadding(items, 1, Edge.END, false, last);
	}

	private void addBorderPadding(List items, int direction, Edge side, boolean first, boolean last) {
		CommonBordersAndPadding borders = getBorderPadding();
		if (borders == null) {
			return;
		}
		// A side without a border gives the shared default info of style 95 (none).
		CommonBordersAndPadding.BorderInfo info = borders.getBorderInfo(direction);
		if (info.getStyle() != 95 && info.getWidth() != null) {
			items.addItem(new ShapeCollection(getFallbackContext(), info.getWidth(), side, first, last, this));
		}
		BorderContext padding = borders.getBorderLength(direction);
		if (padding != null) {
			items.addItem(new PaddingElement(getFallbackContext(), padding, side, first, last, this));
		}
	}

	// endregion

	/** The area the areas of the children are added to. */
	public abstract Area getSink(Area childArea);

	/** Adds the area of a child section (or a spacer) to this section's area. */
	public abstract void writeTo(Area childArea);

	/**
	 * Asks the section to change the block size of its content by the adjustment at the element;
	 * returns the change it made.
	 */
	public abstract int getOffset(int adjustment, LayoutItem item);

	/** Tells the section that the space the element stands for was dropped at a break. */
	public abstract void onVisit(BoxItem item);
}
