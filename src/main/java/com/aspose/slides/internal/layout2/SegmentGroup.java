package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.layout.Vector3;

/**
 * The position of a break between two steps of the table stepper. When the page breaks there, the
 * repeated header items (startItems) and footer items (endItems) it holds are written around the
 * rows of that page; null where none repeat.
 */
public class SegmentGroup extends Vector3
{
	public List<ItemNode> startItems;
	public List<ItemNode> endItems;

	public SegmentGroup(LineLayout owner)
	{
		super(owner);
	}
}
