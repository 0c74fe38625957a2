package com.aspose.slides.internal.fo2;

/**
 * Joins the text nodes of one block. Each text node of the block is attached to the block's link
 * (CharacterData.attach), which then points it back at the text node attached before it; next
 * holds the text node the block processed last, and is set after each attach.
 */
public class BorderLink
{
	/** The text node of the block processed last; null before the first. */
	public com.aspose.slides.internal.svg4.CharacterData next;
}
