/*
 * Models an XSL-FO leader element. bind caches lengths, enumerated values, an attribute set and a
 * color token from the property list, then checks the leader pattern. Three pattern values need
 * nothing more, value 123 also reads an index and a content length, and any other value throws.
 * startOfNode and endOfNode bracket the element with startLeader and endLeader on the FO event
 * handler. collectDelimitedTextRanges decides whether the leader adds its children's text or a
 * single placeholder character.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.properties.AttributeSet;
import com.aspose.slides.internal.bidi.CharIntervals;

public class Leader extends LayoutNode
{
	private com.aspose.slides.internal.units.Length leaderLength;
	private int alignment;
	private com.aspose.slides.internal.units.Length leaderPatternWidth;

	private int leaderOptimum;

	private int leaderMaximum;

	private AttributeSet attributeSet;
	private int leaderPattern;
	private com.aspose.slides.internal.units.Length leaderBlockSpacing;
	private int auxiliaryIndex;

	private com.aspose.slides.internal.units.Length leaderContent;

	private com.aspose.slides.internal.layout3.BorderToken color;

    public Leader(com.aspose.slides.internal.svg4.FoNode parent)
    {
        super(parent);
    }

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context) {
		super.bind(context);
		leaderLength = context.get(3).getLength();
		alignment = context.get(4).getEnum();
		leaderPatternWidth = context.get(15).getLength();
		leaderOptimum = context.get(88).getEnum();
		leaderMaximum = context.get(136).getEnum();
		attributeSet = context.get(137).getAttributeSet();
		leaderPattern = context.get(138).getEnum();
		leaderBlockSpacing = context.get(139).getLength();
		// The color is kept exactly as get(72) returns it, with no conversion.
		color = context.get(72);
		// leaderContent starts from the parsed initial value of property 214, so every accepted
		// pattern exposes a length. Case 123 then overwrites it with the value actually specified.
		leaderContent = com.aspose.slides.internal.svg4.AttributeNames.parseValue(com.aspose.slides.internal.svg4.AttributeNames.getInitialValue(214)).getLength();

		// Patterns 35, 134 and 158 are accepted unchanged, and auxiliaryIndex stays 0 for them.
		switch (leaderPattern) {
			case 35:
			case 134:
			case 158:
				break;
			case 123:
				auxiliaryIndex = context.get(213).getEnum();
				leaderContent = context.get(214).getLength();
				break;
			default:
				// Any other value aborts binding; for example, pattern 7 throws "Invalid leader
				// pattern: 7".
				throw new com.aspose.slides.exceptions.Exception(
						com.aspose.slides.ms.System.StringHelper.concat4("Invalid leader pattern: ", com.aspose.slides.ms.System.Int32Helper.toString(leaderPattern))
				);
		}
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName) {
		// Within the XSL-FO namespace, the five listed names are rejected even if isInlineItem
		// accepts them, and so is any name isInlineItem refuses. Other namespaces are not checked.
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri) &&
				(com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "leader") ||
						com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "inline-container") ||
						com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "block-container") ||
						com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "float") ||
						com.aspose.slides.ms.System.StringHelper.equalsOrdinal(localName, "marker") ||
						!isInlineItem(namespaceUri, localName))) {
			invalidChildError(position, namespaceUri, localName);
		}
	}

	/** The color value. */
	public final com.aspose.slides.internal.layout3.BorderToken getColorProperty() {
		return color;
	}

	public final int getAuxiliaryIndex() {
		return auxiliaryIndex;
	}

	public final com.aspose.slides.internal.units.Length getLeaderContent() {
		return leaderContent;
	}

	public final AttributeSet getAttributeSet() {
		return attributeSet;
	}

	public final int getLeaderPattern() {
		return leaderPattern;
	}

	public final com.aspose.slides.internal.units.Length getBlockSpacing() {
		return leaderBlockSpacing;
	}

	public final com.aspose.slides.internal.units.Length getLeaderLength() {
		return leaderLength;
	}

	public final int getAlignment() {
		return alignment;
	}

	public final com.aspose.slides.internal.units.Length getPatternWidth() {
		return leaderPatternWidth;
	}

	public final int getOptimum() {
		return leaderOptimum;
	}

    @Override
    public String getLocalName()
    {
        return "leader";
    }

    @Override
    public int getNameId()
    {
        return 39;
    }

    @Override
    public void startOfNode()
	{
		super.startOfNode();
		// The base class runs first and the handler is told afterwards; endOfNode keeps the same
		// order for endLeader.
		getFoEventHandler().startLeader(this);
	}

	@Override
	public void endOfNode()
	{
            super.endOfNode();
            getFoEventHandler().endLeader(this);
   	}

	@Override
	protected  Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		if (currentRange != null)
		{
			// Only pattern 158 passes the leader's content to the base class to gather as text
			// ranges. When currentRange is null, ranges is returned unchanged for every pattern.
			if (leaderPattern == 158)
			{
				ranges = super.collectDelimitedTextRanges(ranges, currentRange);
			}
			else
			{
				// any other pattern stands in the text as one object replacement character
				currentRange.addChar('￼', this);
			}
		}

		return ranges;
	}
}
