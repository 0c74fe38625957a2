package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.fo2.PageNumber;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontKey;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.inline.TextBlock;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.PageSequenceLayout;
import com.aspose.slides.internal.layout.Section;

/**
 * Lays out an fo:page-number as one text area holding the number of the page it lands on. The
 * flow is laid out before it is broken into pages, so the width is measured on the number of the
 * page the sequence starts with, and the text is set to the number of the page being filled when
 * the area is written.
 */
public class PageNumberLayout extends AbstractLayoutWriter {
	private FontMetrics2 font;

	public PageNumberLayout(PageNumber node) {
		super(node);
	}

	@Override
	public void resetState() {
		PageNumber node = (PageNumber) foNode;
		FontSpecification spec = node.getPageFlag();
		FontCache cache = node.getFoEventHandler().getFontCache();
		FontKey[] keys = spec.getFontKeys(cache);
		font = cache.getFontMetrics(keys[0], spec.fontSize.resolve(this), spec.getStretch());
		setBorders(node.getBordersAndPadding());
	}

	@Override
	public LayoutArea getArea(FrameState frame) {
		if (font == null) {
			resetState();
		}
		TextBlock text = new TextBlock();
		setText(text);
		text.setBaseline(font.getAscent());
		text.setBlockExtent(font.getAscent() - font.getDescent());
		BorderWriter.writeBorderFlags(text, font);
		text.put(com.aspose.slides.internal.properties.BorderProperty.COLOR, ((PageNumber) foNode).getPageBuffer());
		return text;
	}

	/** Sets the number of the current page as the text and its width as the area's. */
	private void setText(TextBlock text) {
		String number = Integer.toString(getPageNumber());
		int width = 0;
		for (int i = 0; i < number.length(); i++) {
			width += font.getCharWidth(number.charAt(i));
		}
		text.clearChildren();
		text.addTextRun(number, width, null, null, null, 0);
		text.setInlineExtent(width);
	}

	/** The number of the page the page sequence above is filling; 1 outside a page sequence. */
	private int getPageNumber() {
		for (Section section = getSection(); section != null; section = section.getSection()) {
			if (section instanceof PageSequenceLayout) {
				return ((PageSequenceLayout) section).getPageNumber();
			}
		}
		return 1;
	}

	/**
	 * The text is set to the number of the page being filled; the area keeps the measured width,
	 * which writing the area sets again (applyOffset).
	 */
	@Override
	protected LayoutArea currentArea() {
		setText((TextBlock) area);
		return area;
	}

	/** The number is set in the page number's font. */
	@Override
	protected Fragment fragmentOf(FrameState frame) {
		Fragment parent = frame.getFragment();
		return parent == null ? null : new Fragment(font, font.getAscent() - font.getDescent(), null, 0, null, 0, parent);
	}
}
