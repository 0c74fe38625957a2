package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.pseudo.PseudoStyle;
import com.aspose.slides.internal.visitor.Element;

/**
 * The generated content of an element: the primary name is the text of its before pseudo-element,
 * the secondary name that of its after pseudo-element. A pseudo-element counts when its style has
 * content, text or items such as images.
 */
public class ElementContext {
	private final PseudoStyle before;
	private final PseudoStyle after;

	public ElementContext(Element element) {
		before = element.getStyle().getBeforeStyle();
		after = element.getStyle().getAfterStyle();
	}

	private static boolean hasContent(PseudoStyle style) {
		return style != null && style.getContent() != null
				&& (style.getContent().getText() != null && style.getContent().getText().length() != 0
						|| style.getContent().getItems().size() != 0);
	}

	public final boolean hasPrimaryName() {
		return hasContent(before);
	}

	public final String getPrimaryName() {
		return hasContent(before) ? before.getContent().getText() : null;
	}

	public final boolean hasSecondaryName() {
		return hasContent(after);
	}

	public final String getSecondaryName() {
		return hasContent(after) ? after.getContent().getText() : null;
	}
}
