package com.aspose.slides.internal.fo2;

/**
 * Node for fo:inline: markers first, then text, inline and block content in any order.
 */
public class Inline extends LayoutNode {
	/** Set once text, an inline or a block child has been seen. */
	private boolean blockOrInlineItemFound;

	private com.aspose.slides.internal.units.Length alignmentAdjust;
	private int alignmentBaseline;
	private com.aspose.slides.internal.units.Length baselineShift;
	private int dominantBaseline;
	private int wrapOption;
	private com.aspose.slides.internal.units.Length inlineProgressionDimension;

	public Inline(com.aspose.slides.internal.svg4.FoNode parent) {
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		alignmentAdjust = context.get(3).getLength();
		alignmentBaseline = context.get(4).getEnum();
		baselineShift = context.get(15).getLength();
		dominantBaseline = context.get(88).getEnum();
		wrapOption = context.get(266).getEnum();
		// width stands for the inline-progression-dimension when that is auto.
		inlineProgressionDimension = context.get(127).getLength();
		if (!inlineProgressionDimension.hasValue()) {
			inlineProgressionDimension = context.get(264).getLength();
		}
	}

	/** The alignment-adjust of the inline. */
	public final com.aspose.slides.internal.units.Length getIndent() {
		return alignmentAdjust;
	}

	/** The alignment-baseline of the inline. */
	public final int getSpacing() {
		return alignmentBaseline;
	}

	/** The baseline-shift of the inline. */
	public final com.aspose.slides.internal.units.Length getPadding() {
		return baselineShift;
	}

	/** The dominant-baseline of the inline. */
	public final int getBaseline() {
		return dominantBaseline;
	}

	/** The wrap-option of the inline (93 no-wrap, 161 wrap). */
	public final int getFlags() {
		return wrapOption;
	}

	/** The inline-progression-dimension of the inline; without value when it is auto. */
	public final com.aspose.slides.internal.units.Length getSpacingValue() {
		return inlineProgressionDimension;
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
