package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.layout.Vector3;

/**
 * The position of the box that stands for the table header (leading) or footer in the element
 * list of the table body: it carries the header or footer elements, which are written again on
 * each page the box is placed on.
 */
public class RunGroup extends Vector3
{
	/** True for the header, false for the footer. */
	public final boolean leading;
	/** The elements of the header or footer. */
	public final List<ItemNode> items;

	public RunGroup(LineLayout owner, boolean leading, List<ItemNode> items)
	{
		super(owner);
		this.leading = leading;
		this.items = items;
	}
}
