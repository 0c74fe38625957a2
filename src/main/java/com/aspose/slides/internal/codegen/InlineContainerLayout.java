package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.fo2.InlineContainer;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.layout.BlockStackLayout;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutOps;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.Vector4;

/**
 * Lays out an fo:inline-container as one inline area that stands in the line as a single box: its
 * blocks are stacked in a reference area of the container's width (the line's width when it is
 * auto), whose height is the box's.
 */
public class InlineContainerLayout extends AbstractLayoutWriter {
	/** The alignment the content's blocks are laid out for: start. */
	private static final int ALIGN_START = 135;

	private final BlockStackLayout content;
	/** The content's elements of the last layout; its areas are written from their positions. */
	private List contentItems;

	public InlineContainerLayout(InlineContainer node) {
		super(node);
		content = new BlockStackLayout(node, true);
		attachSection(content);
	}

	/** Lays out the blocks at the container's width; the box is as high as they are stacked. */
	@Override
	public LayoutArea getArea(FrameState frame) {
		com.aspose.slides.internal.units.Length declared = ((InlineContainer) foNode).getWidth();
		int width = declared != null && declared.hasValue() ? declared.getValue(this) : frame.getReferenceWidth();
		content.clearChildren();
		content.resetState();
		FrameState inner = new FrameState(0);
		inner.setWidth(width);
		inner.setSize(frame.getSize());
		contentItems = new List();
		List made = content.layoutLines(inner, ALIGN_START);
		if (made != null) {
			flatten(made, contentItems);
		}
		LayoutOps.sortItems(contentItems);
		int height = 0;
		for (int i = 0; i < contentItems.size(); i++) {
			LayoutElement element = (LayoutElement) contentItems.get_Item(i);
			if (element.isSpacing() || element.isBoxItem()) {
				height += ((LayoutItem) element).getWidth();
			}
		}
		InlineBlock result = new InlineBlock();
		result.setInlineExtent(width);
		result.setBlockExtent(height);
		return result;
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
	 * Writes the content's block area into a new area of the container (an inline block takes one
	 * child only) before it goes to the line.
	 */
	@Override
	protected void prepareAreas() {
		InlineBlock fresh = new InlineBlock();
		fresh.setInlineExtent(area.getInlineExtent());
		fresh.setBlockExtent(area.getBlockExtent());
		area = fresh;
		List<Vector3> positions = new List<Vector3>();
		for (int i = 0; i < contentItems.size(); i++) {
			positions.addItem(((LayoutElement) contentItems.get_Item(i)).getPosition());
		}
		FrameState frame = new FrameState(0);
		frame.setFlags(32, true);
		frame.setFlags(128, true);
		content.fillLines(new Vector4<Vector3>(positions.iterator()), frame);
	}

	/** The content's block area goes into the container's area. */
	@Override
	public void writeTo(Area childArea) {
		if (area != null) {
			area.addChildArea(childArea);
		}
	}

	@Override
	public Area getSink(Area childArea) {
		return area;
	}

	/** The container has no font: it aligns by its own height in the line's context. */
	@Override
	protected Fragment fragmentOf(FrameState frame) {
		Fragment parent = frame.getFragment();
		return parent == null ? null : new Fragment(area.getBlockExtent(), null, 0, null, 0, parent);
	}
}
