package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.codegen.LayoutMetrics;
import com.aspose.slides.internal.codegen.LineLayout2;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Lays out an fo:block. Each run of inline-level children (text, inlines, leaders, characters,
 * graphics) is laid out in lines by one line section (codegen.LineLayout2), which hands its line
 * areas to this section; block-level children (blocks, tables, lists, block-containers) have
 * sections of their own. The sections are stacked in document order into the block's area.
 */
public class FoBlockLayout extends BlockStackLayout
		implements com.aspose.slides.internal.codegen.LayoutNode<ItemNode>, ILayoutItem, LineCounter {
	/** The line-height "normal": 1.2 times the font size, as XSL-FO recommends. */
	private static final double NORMAL_LINE_HEIGHT = 1.2;

	/** The line areas written into the block so far. */
	private int lineCount;

	public FoBlockLayout(Block node) {
		super(node, false);
	}

	public final Block getBlock() {
		return (Block) foNode;
	}

	/** Counts the lines of the block anew. */
	@Override
	public void resetState() {
		super.resetState();
		lineCount = 0;
	}

	/**
	 * Makes the sections of the block's children: a block-level child's section is attached as it
	 * is, and the sections of consecutive inline-level children go into one line section.
	 */
	@Override
	protected void createChildren(SectionFactory factory) {
		List<Section> inline = new List<Section>();
		for (FoNode.Cursor cursor = foNode.getChildNodes(); cursor.hasNext();) {
			List<Section> sections = new List<Section>();
			factory.createSections(cursor.next(), sections);
			for (int i = 0; i < sections.size(); i++) {
				Section section = sections.get_Item(i);
				if (section instanceof BaseLayout) {
					attachLines(inline);
					attachSection(section);
				} else {
					inline.addItem(section);
				}
			}
		}
		attachLines(inline);
	}

	/** Attaches a line section holding the inline sections, if there are any, and empties the list. */
	private void attachLines(List<Section> inline) {
		if (inline.size() == 0) {
			return;
		}
		Block block = getBlock();
		FontSpecification font = block.getContext();
		FontCache cache = block.getFoEventHandler().getFontCache();
		int fontSize = font.fontSize.resolve(this);
		FontMetrics2 metrics = cache.getFontMetrics(font.getFontKeys(cache)[0], fontSize, font.getStretch());
		LineLayout2 lines = new LineLayout2(block, lineHeight(block.getLineHeight(), fontSize), metrics.getAscent(),
				-metrics.getDescent());
		attachSection(lines);
		for (int i = 0; i < inline.size(); i++) {
			lines.attachSection(inline.get_Item(i));
		}
		inline.clear();
	}

	/**
	 * The line-height as a length: a number or a percentage is taken of the font size, "normal"
	 * is 1.2 times the font size.
	 */
	private static Boundary lineHeight(BorderToken value, int fontSize) {
		String text = value == null || value.getText() == null ? "" : value.getText().trim();
		int length;
		if (text.matches("[+-]?\\d*\\.?\\d+")) {
			length = (int) Math.round(Double.parseDouble(text) * fontSize);
		} else if (text.matches("[+-]?\\d*\\.?\\d+%")) {
			length = (int) Math.round(Double.parseDouble(text.substring(0, text.length() - 1)) / 100.0 * fontSize);
		} else if (value != null && value.getLength().hasValue()) {
			length = Math.round(value.getLength().getValue());
		} else {
			length = (int) Math.round(NORMAL_LINE_HEIGHT * fontSize);
		}
		final int height = length;
		return new Boundary() {
			@Override
			public int resolve(Object context) {
				return height;
			}

			@Override
			public int getKind() {
				return 0;
			}

			@Override
			public double getValue() {
				return height;
			}
		};
	}

	/** Adds the area of a child (a line or a block) to the block's area, counting the lines. */
	@Override
	public void writeTo(Area childArea) {
		if (getArea() != null && childArea instanceof LineArea) {
			lineCount++;
		}
		super.writeTo(childArea);
	}

	/** The number of line areas written into the block so far. */
	@Override
	public int getValue() {
		return lineCount;
	}

	// region keeps

	/** The keep-together of the block: always forbids a break, an integer strength nearly does. */
	@Override
	public BorderState getDirection() {
		Object keep = getBlock().getLineState();
		String text = keep instanceof BorderToken && ((BorderToken) keep).getText() != null
				? ((BorderToken) keep).getText().trim()
				: "auto";
		if (StringHelper.equalsOrdinal("always", text)) {
			return new BorderState(LayoutItem.INFINITE, 9);
		}
		if (text.matches("[+-]?\\d{1,9}")) {
			return new BorderState(LayoutItem.INFINITE - 1, 9);
		}
		return BorderState.NONE;
	}

	/** True when the lines of the block must not be broken apart. */
	@Override
	public boolean isNoWrap() {
		return getStyleOf().isSet();
	}

	/** The keep-together in force for the lines (the block's own, or an enclosing block's). */
	@Override
	public BorderState getStyleOf() {
		return getBorderState();
	}

	@Override
	public boolean needsAdjust() {
		return getPlacement().isSet();
	}

	@Override
	public boolean needsBoundary() {
		return getFlow().isSet();
	}

	@Override
	public int getSpan(int adjustment, LayoutItem item) {
		return getOffset(adjustment, item);
	}

	// endregion

	// region inline content: the block only owns the lines, whose words its children make

	/** Letter space is added to words, which the block's elements are not. */
	@Override
	public List<ItemNode> filterList(List<ItemNode> list) {
		return list;
	}

	@Override
	public List<ItemNode> filterListAt(List<ItemNode> list, int depth) {
		return filterList(list);
	}

	/** The characters of the word at the position, as the child that made it gives them. */
	@Override
	public String getLabel(Vector3 position) {
		Vector3 inner = position.getNext();
		Section child = inner != null ? inner.getOwner() : null;
		return child instanceof com.aspose.slides.internal.codegen.LayoutNode
				? ((com.aspose.slides.internal.codegen.LayoutNode<?>) child).getLabel(inner)
				: StringHelper.EMPTY;
	}

	/** Passes the hyphenation points on to the child that made the position. */
	@Override
	public void applyMetrics(Vector3 position, LayoutMetrics metrics) {
		Vector3 inner = position.getNext();
		Section child = inner != null ? inner.getOwner() : null;
		if (child instanceof com.aspose.slides.internal.codegen.LayoutNode) {
			((com.aspose.slides.internal.codegen.LayoutNode<?>) child).applyMetrics(inner, metrics);
		}
	}

	/** The block's own elements (lines and breaks) take no letter space or hyphenation. */
	@Override
	public boolean hasOverflow(List<ItemNode> list) {
		return false;
	}

	@Override
	public boolean hasOverflowAt(List<ItemNode> list, int depth) {
		return hasOverflow(list);
	}

	/** Nothing changed in the block's own elements (see hasOverflow), so they stay as they are. */
	@Override
	public List<ItemNode> splitList(List<ItemNode> list, int alignment) {
		return list;
	}

	@Override
	public List<ItemNode> splitLines(List<ItemNode> list, int alignment, int depth) {
		return splitList(list, alignment);
	}

	// endregion
}
