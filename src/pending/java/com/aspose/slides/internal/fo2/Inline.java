package com.aspose.slides.internal.fo2;

/**
 * Node for fo:inline: markers first, then text, inline and block content in any order.
 */
public class Inline extends com.aspose.slides.internal.svg4.MixedFoObject {
	/** Set once text, an inline or a block child has been seen. */
	private boolean blockOrInlineItemFound;

	public Inline(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().startInline(this);
	}

	@Override
	public void endOfNode() {
		super.endOfNode();
		getFoEventHandler().endInline(this);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker")) {
				if (blockOrInlineItemFound) {
					nodesOutOfOrderError(position, "fo:marker", "(#PCDATA|%inline;|%block;)");
				}
			} else if (isBlockOrInlineItem(namespaceUri, localName)) {
				blockOrInlineItemFound = true;
			} else {
				invalidChildError(position, namespaceUri, localName);
			}
		}
	}

	@Override
	public void addChild(com.aspose.slides.internal.svg4.FoNode child) {
		if (child instanceof com.aspose.slides.internal.svg4.CharacterData) {
			blockOrInlineItemFound = true;
		}
		super.addChild(child);
	}

	@Override
	public String getLocalName() {
		return "inline";
	}

	@Override
	public int getNameId() {
		return 35;
	}
}
