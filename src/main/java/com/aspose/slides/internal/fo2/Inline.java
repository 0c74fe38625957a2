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
	private com.aspose.slides.internal.layout3.BorderToken tagType;
	private com.aspose.slides.internal.layout3.BorderToken controlWidth;
	private com.aspose.slides.internal.layout3.BorderToken controlHeight;
	private com.aspose.slides.internal.layout3.BorderToken display;
	private com.aspose.slides.internal.layout3.BorderToken checked;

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
		tagType = context.get(298);
		controlWidth = context.get(299);
		controlHeight = context.get(300);
		display = context.get(297);
		checked = context.get(301);
	}

	/** The tag-type of the inline: the kind of form control it stands for (none for plain text). */
	public final com.aspose.slides.internal.layout3.BorderToken getBorderToken() {
		return tagType;
	}

	/** The control-width of the inline, resolved for the layout asking. */
	public final int getLineOffset(Object context) {
		return controlWidth.getLength().getValue(context);
	}

	/** The control-height of the inline, resolved for the layout asking. */
	public final int getBorderLength(Object context) {
		return controlHeight.getLength().getValue(context);
	}

	/** The display of the inline: true when its text is the value the control shows. */
	public final com.aspose.slides.internal.layout3.BorderToken getBeforeToken() {
		return display;
	}

	/** The checked of the inline: true when the control (or the option) is checked or selected. */
	public final com.aspose.slides.internal.layout3.BorderToken getAfterToken() {
		return checked;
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
