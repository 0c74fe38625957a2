package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.bidi.CharIntervals;
import com.aspose.slides.internal.svg4.CharIterator;

/**
 * Node for fo:character: one character given by its character property, laid out as an inline
 * area of its own with the font, colour, decoration, borders and alignment the node's properties
 * give. It has no children.
 */
public class FoCharNode extends com.aspose.slides.internal.svg4.FoObject
{
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borderAndPadding;
	private com.aspose.slides.internal.fontspec.FontSpecification fontSpec;
	private com.aspose.slides.internal.frame.TextBox hyphenation;
	private com.aspose.slides.internal.units.Length alignmentAdjust;
	private int alignmentBaseline;
	private com.aspose.slides.internal.units.Length baselineShift;
	private int dominantBaseline;
	private char character;
	private com.aspose.slides.internal.layout3.BorderToken color;
	private com.aspose.slides.internal.layout3.BorderToken letterSpacing;
	private com.aspose.slides.internal.layout3.BorderAttributeSource textDecoration;
	private String id;
	private com.aspose.slides.internal.handler.NativeBorderRef structureElement;

	public FoCharNode(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList context)
	{
		super.bind(context);
		borderAndPadding = context.getBordersAndPadding();
		fontSpec = context.getInlineProperties();
		hyphenation = context.getContextNode();
		alignmentAdjust = context.get(3).getLength();
		alignmentBaseline = context.get(4).getEnum();
		baselineShift = context.get(15).getLength();
		dominantBaseline = context.get(88).getEnum();
		color = context.get(72);
		letterSpacing = context.get(141);
		textDecoration = context.getAttributeSource();
		com.aspose.slides.internal.layout3.BorderToken idValue = context.get(122);
		id = idValue == null ? null : idValue.getStringValue();
		// the character property is required; a missing or empty one is reported and leaves '\0'
		com.aspose.slides.internal.layout3.BorderToken value = context.getRequiredAttribute(69);
		String text = value == null ? null : value.getStringValue();
		character = text == null || text.length() == 0 ? '\0' : text.charAt(0);
	}

	/** The element is empty: every XSL-FO child is rejected. */
	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition position, String namespaceUri, String localName)
	{
		if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(FO_URI, namespaceUri))
		{
			invalidChildError(position, namespaceUri, localName);
		}
	}

	/** The one character of the node. */
	@Override
	public CharIterator iterator()
	{
		return new CharIterator()
		{
			private boolean done;

			@Override
			public boolean hasNext()
			{
				return !done;
			}

			@Override
			public char next()
			{
				if (done)
				{
					throw new java.util.NoSuchElementException();
				}
				done = true;
				return character;
			}

			// The node is its one character: removing the character removes the node from its parent.
			@Override
			public void remove()
			{
				if (!done || !(getParent() instanceof com.aspose.slides.internal.svg4.FoObject))
				{
					throw new com.aspose.slides.exceptions.InvalidOperationException("No character was returned.");
				}
				((com.aspose.slides.internal.svg4.FoObject) getParent()).removeChild(FoCharNode.this);
			}

			@Override
			public void set(char x)
			{
				character = x;
			}
		};
	}

	/** The character stands in its delimited text range as itself and never splits the range. */
	@Override
	public boolean isDelimitedTextRangeBoundary(int boundary)
	{
		return false;
	}

	@Override
	protected Stack<CharIntervals> collectDelimitedTextRanges(Stack<CharIntervals> ranges, CharIntervals currentRange)
	{
		if (currentRange != null)
		{
			currentRange.addChar(character, this);
		}
		return ranges;
	}

	public final char getChar()
	{
		return character;
	}

	/** The bidi level of the character; -1 before the levels are resolved (see getBidiLevel). */
	public final int getIndex()
	{
		return getBidiLevel();
	}

	public final com.aspose.slides.internal.layout3.CommonBordersAndPadding getBorderAndPadding()
	{
		return borderAndPadding;
	}

	/** The font properties. */
	public final com.aspose.slides.internal.fontspec.FontSpecification getFontSpec()
	{
		return fontSpec;
	}

	/** The hyphenation properties, whose measure gives the width of the hyphenation character. */
	public final com.aspose.slides.internal.frame.TextBox getContentWidth()
	{
		return hyphenation;
	}

	/** The letter-spacing value. */
	public final com.aspose.slides.internal.layout3.BorderToken getLetterSpacing()
	{
		return letterSpacing;
	}

	/** The color value. */
	public final com.aspose.slides.internal.layout3.BorderToken getColorProperty()
	{
		return color;
	}

	/** The alignment-adjust. */
	public final com.aspose.slides.internal.units.Length getBlockSpacing()
	{
		return alignmentAdjust;
	}

	/** The alignment-baseline keyword. */
	public final int getWordSpacing()
	{
		return alignmentBaseline;
	}

	/** The baseline-shift. */
	public final com.aspose.slides.internal.units.Length getAlignment()
	{
		return baselineShift;
	}

	/** The dominant-baseline keyword. */
	public final int getBaselineShift()
	{
		return dominantBaseline;
	}

	/** The text decorations in force on the character. */
	public final com.aspose.slides.internal.layout3.BorderAttributeSource getStyleName()
	{
		return textDecoration;
	}

	/** The id of the node, or null. */
	public final String getString()
	{
		return id;
	}

	@Override
	public void setBorderRef(com.aspose.slides.internal.handler.NativeBorderRef ref)
	{
		structureElement = ref;
	}

	/** The structure tree element of the node, or null. */
	public final com.aspose.slides.internal.handler.NativeBorderRef getStyleRef()
	{
		return structureElement;
	}

	@Override
	public String getLocalName()
	{
		return "character";
	}

	@Override
	public int getNameId()
	{
		return 10;
	}
}
