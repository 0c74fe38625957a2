package com.aspose.slides.internal.text;

/**
 * Node for fo:title, the title of a page sequence: text and inline content only. Its lines are
 * laid out with the line height alone, without the alignment properties of an inline.
 */
public class TextRun extends com.aspose.slides.internal.fo2.LayoutNode {
	public TextRun(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri) && !isInlineItem(namespaceUri, localName)) {
			invalidChildError(position, namespaceUri, localName);
		}
	}

	@Override
	public String getLocalName() {
		return "title";
	}
}
