package com.aspose.slides.internal.fo2;

/**
 * Node for fo:block: markers first, then an optional initial-property-set, then text, inline and
 * block content in any order. Its white space properties drive the white space handling of the
 * text inside it (see svg4.StyleParser).
 */
public class Block extends com.aspose.slides.internal.svg4.MixedFoObject {
	private int linefeedTreatment;
	private int whiteSpaceCollapse;
	private int whiteSpaceTreatment;

	/** Set once an initial-property-set child has been seen. */
	private boolean initialPropertySetFound;

	/** Set once text, an inline or a block child has been seen. */
	private boolean blockOrInlineItemFound;

	public Block(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		linefeedTreatment = context.get(143).getEnum();
		whiteSpaceCollapse = context.get(261).getEnum();
		whiteSpaceTreatment = context.get(262).getEnum();
	}

	@Override
	public void startOfNode() {
		super.startOfNode();
		getFoEventHandler().startBlock(this);
	}

	@Override
	public void endOfNode() {
		super.endOfNode();
		getFoEventHandler().endBlock(this);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri)) {
			if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker")) {
				if (initialPropertySetFound || blockOrInlineItemFound) {
					nodesOutOfOrderError(position, "fo:marker", "initial-property-set? (#PCDATA|%inline;|%block;)*");
				}
			} else if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "initial-property-set")) {
				if (initialPropertySetFound) {
					tooManyNodesError(position, "fo:initial-property-set");
				} else if (blockOrInlineItemFound) {
					nodesOutOfOrderError(position, "fo:initial-property-set", "(#PCDATA|%inline;|%block;)*");
				}
				initialPropertySetFound = true;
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

	/** The linefeed-treatment of the block. */
	public final int getMode() {
		return linefeedTreatment;
	}

	/** The white-space-collapse of the block. */
	public final int getEndMode() {
		return whiteSpaceCollapse;
	}

	/** The white-space-treatment of the block. */
	public final int getSubMode() {
		return whiteSpaceTreatment;
	}

	@Override
	public String getLocalName() {
		return "block";
	}

	@Override
	public int getNameId() {
		return 3;
	}
}
