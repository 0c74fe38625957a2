package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fo2.ListItem;

/**
 * Lays out an fo:list-item: its label and its body are block stacks (BlockStackLayout) that stand
 * side by side, both from the item's before edge. The item's elements are the body's; the label is
 * written whole with the item's first area, so no break is allowed in the body before the label's
 * height, and a box keeps the rest of that height when the body is shorter.
 */
public class ListItemLayout extends BaseLayout {
	private final BlockStackLayout label;
	private final BlockStackLayout body;
	/** The label's elements of the last layout; its areas are written from their positions. */
	private List labelItems;
	private boolean labelWritten;
	/** The block area being filled; null between two writes. */
	private BlockArea area;

	public ListItemLayout(ListItem node) {
		super(node);
		label = node.getLabel() != null ? new BlockStackLayout(node.getLabel(), false) : null;
		body = node.getBody() != null ? new BlockStackLayout(node.getBody(), false) : null;
		attachSection(label);
		attachSection(body);
	}

	@Override
	public List layoutLines(FrameState frame, int kind) {
		measuredWidth = frame.getReferenceWidth();
		finishColumns();
		labelWritten = false;
		labelItems = layoutPart(label, frame, kind);
		List bodyItems = layoutPart(body, frame, kind);
		int labelHeight = 0;
		for (int i = 0; i < labelItems.size(); i++) {
			LayoutElement element = (LayoutElement) labelItems.get_Item(i);
			if (element.isSpacing() || element.isBoxItem()) {
				labelHeight += ((LayoutItem) element).getWidth();
			}
		}
		List combined = new List();
		int stacked = 0;
		LayoutElement previous = null;
		for (int i = 0; i < bodyItems.size(); i++) {
			LayoutElement element = (LayoutElement) bodyItems.get_Item(i);
			if (stacked < labelHeight) {
				// no page break beside the label
				if (element.isGlueItem() && !element.isForced()) {
					((GlueItem) element).setValue(LayoutItem.INFINITE);
				} else if (element.isBoxItem() && previous != null && previous.isSpacing()) {
					combined.addItem(new GlueItem(0, LayoutItem.INFINITE, false, getFallbackContext(), true));
				}
			}
			if (element.isSpacing() || element.isBoxItem()) {
				stacked += ((LayoutItem) element).getWidth();
			}
			combined.addItem(element);
			previous = element;
		}
		if (stacked < labelHeight) {
			combined.addItem(new LayoutNode(labelHeight - stacked, getFallbackContext(), true));
		}
		List items = new List();
		copyItems(combined, items);
		setDone(true);
		return items;
	}

	/**
	 * The elements of the label or body at the item's content width, with their spaces and breaks
	 * resolved, so their heights can be summed; the keeps they leave pass to the item's frame.
	 */
	private List layoutPart(BlockStackLayout part, FrameState frame, int kind) {
		List items = new List();
		if (part == null) {
			return items;
		}
		part.clearChildren();
		part.resetState();
		FrameState partFrame = new FrameState(0);
		partFrame.setWidth(getSavedState());
		partFrame.setSize(frame.getSize());
		List made = part.layoutLines(partFrame, kind);
		frame.restore(partFrame.getFlags());
		frame.setOffset(partFrame.getCurrent());
		if (made != null) {
			flatten(made, items);
		}
		LayoutOps.sortItems(items);
		return items;
	}

	private static void flatten(List source, List target) {
		for (int i = 0; i < source.size(); i++) {
			Object item = source.get_Item(i);
			if (item instanceof List) {
				flatten((List) item, target);
			} else {
				target.addItem(item);
			}
		}
	}

	/**
	 * Writes the item's block area: the whole label with the first area, then the body's areas of
	 * the positions. The page renderer stacks the children of a block, so the label's area takes
	 * no block extent of its own and the body's area starts level with it; the item's height is
	 * the taller of the two.
	 */
	@Override
	public void fillLines(NodeIterator<Vector3> iterator, FrameState frame) {
		area = new BlockArea();
		area.setWidth(getSavedState());
		initDrawContext(area);
		resetStartState();
		int labelHeight = 0;
		if (!labelWritten && label != null && labelItems != null) {
			labelWritten = true;
			List<Vector3> labelPositions = new List<Vector3>();
			for (int i = 0; i < labelItems.size(); i++) {
				labelPositions.addItem(((LayoutElement) labelItems.get_Item(i)).getPosition());
			}
			FrameState labelFrame = new FrameState(0);
			labelFrame.setFlags(32, true);
			labelFrame.setFlags(128, true);
			labelFrame.setSize(frame.getSize());
			label.fillLines(new Vector4<Vector3>(labelPositions.iterator()), labelFrame);
			if (area.getChildren().size() > 0) {
				Area labelArea = area.getChildren().get_Item(area.getChildren().size() - 1);
				labelHeight = labelArea.getBlockExtent();
				labelArea.setBlockExtent(0);
			}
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
		area.setHeight(Math.max(height, labelHeight));
		finalizeLine();
		clearLineState();
		area = null;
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

	/** The item has no block size of its own: the body, whose elements these are, adjusts. */
	@Override
	public int getOffset(int adjustment, LayoutItem item) {
		return body == null ? 0 : body.getOffset(adjustment, item);
	}

	@Override
	public void onVisit(BoxItem item) {
		if (body != null) {
			body.onVisit(item);
		}
	}

	/** fo:list-item keeps are not read by the engine's node (it has none as BorderState). */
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
