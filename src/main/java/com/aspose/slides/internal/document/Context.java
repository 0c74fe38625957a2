package com.aspose.slides.internal.document;

import com.aspose.slides.internal.values.Tristate;

/**
 * A part of a list item (fo:list-item-label or fo:list-item-body): a formatting object whose
 * block-level children a layout writer stacks into one block area.
 */
public abstract class Context extends com.aspose.slides.internal.svg4.FoObject
{
	/** Whether the part is kept together; UNDEFINED (auto) unless it is set. */
	private Tristate keepTogether = Tristate.UNDEFINED;

	protected Context(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
	}

	/** Whether the part is to be kept together: TRUE or FALSE where set, UNDEFINED (auto) otherwise. */
	public final Tristate isPackage()
	{
		return keepTogether;
	}

	public final void setPackage(Tristate value)
	{
		keepTogether = value;
	}
}
