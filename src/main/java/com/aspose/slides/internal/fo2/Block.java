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
	private int textAlign;
	private int textAlignLast;
	private int wrapOption;
	private int orphans;
	private int widows;
	private com.aspose.slides.internal.properties.BlockProperty keepTogether;
	private com.aspose.slides.internal.measure.Boundary textIndent;
	private com.aspose.slides.internal.measure.Boundary lastLineEndIndent;
	private com.aspose.slides.internal.measure.BorderPackageName hyphenationLadderCount;
	private com.aspose.slides.internal.fontspec.FontSpecification font;
	private com.aspose.slides.internal.frame.TextBox hyphenation;
	private com.aspose.slides.internal.layout3.BorderToken lineHeight;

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
		textAlign = context.get(245).getEnum();
		textAlignLast = context.get(246).getEnum();
		wrapOption = context.get(266).getEnum();
		orphans = context.get(168).getIntValue();
		widows = context.get(263).getIntValue();
		keepTogether = context.get(131).getBlockProperty();
		textIndent = context.get(250).getBoundary();
		lastLineEndIndent = context.get(135).getBoundary();
		hyphenationLadderCount = context.get(119).getKeywordOrNumber();
		font = new com.aspose.slides.internal.fontspec.FontSpecification(context);
		hyphenation = new com.aspose.slides.internal.frame.TextBox(context.get(116).getKeywordOrNumber());
		lineHeight = context.get(144);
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
	/** The font properties of the block. */
	public final com.aspose.slides.internal.fontspec.FontSpecification getContext() {
		return font;
	}

	/** The hyphenation properties of the block. */
	public final com.aspose.slides.internal.frame.TextBox getTextBox() {
		return hyphenation;
	}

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

	/** The text-align of the block (70 justify, 23 center, 39 end). */
	public final int getLayoutMode() {
		return textAlign;
	}

	/** The text-align-last of the block. */
	public final int getBaseline() {
		return textAlignLast;
	}

	/** The wrap-option of the block (93 no-wrap, 161 wrap). */
	public final int getLineWidthLimit() {
		return wrapOption;
	}

	/** The orphans of the block: the fewest lines left before a page break. */
	public final int getLeft() {
		return orphans;
	}

	/** The widows of the block: the fewest lines carried after a page break. */
	public final int getRight() {
		return widows;
	}

	/** The text-indent of the block. */
	public final com.aspose.slides.internal.measure.Boundary getStartBoundary() {
		return textIndent;
	}

	/** The last-line-end-indent of the block. */
	public final com.aspose.slides.internal.measure.Boundary getEndBoundary() {
		return lastLineEndIndent;
	}

	/** The hyphenation-ladder-count of the block: no-limit (code 89) or a number. */
	public final com.aspose.slides.internal.measure.BorderPackageName getLineSpacing() {
		return hyphenationLadderCount;
	}

	/** The line-height of the block (the height of its lines). */
	public final com.aspose.slides.internal.layout3.BorderToken getLineHeight() {
		return lineHeight;
	}

	/** The keep-together of the block, or null when it is auto. */
	public final com.aspose.slides.internal.properties.BlockProperty getLineState() {
		return keepTogether;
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
