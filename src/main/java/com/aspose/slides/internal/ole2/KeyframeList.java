package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Record type 61759: the keyframes of an animate behavior, stored as a flat list: a time record,
 * then its value (instance 0) and its formula (string, instance 1).
 */
public class KeyframeList extends ContainerNode
{
	public KeyframeList()
	{
		super(61759);
	}

	/** The keyframes built from the child records; a value before any time record is skipped. */
	public final List<Keyframe> getItems()
	{
		List<Keyframe> items = new List<Keyframe>();
		Keyframe current = null;
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (child instanceof TimeValueNode)
			{
				current = new Keyframe((TimeValueNode)child);
				items.addItem(current);
			}
			else if (current != null && child instanceof TypedValue)
			{
				if (child.getInstance() == 1 && child instanceof TargetNode)
				{
					current.setFormulaRef((TargetNode)child);
				}
				else
				{
					current.setValue((TypedValue)child);
				}
			}
		}
		return items;
	}
}
