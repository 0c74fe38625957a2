package com.aspose.slides.internal.ole2;

/**
 * Record type 61758: the list of the attribute names an animation behavior changes, one string
 * variant ({@link TargetNode}) each.
 */
public class TimeNodeTargetsNode extends ContainerNode
{
	public TimeNodeTargetsNode()
	{
		super(61758);
	}
}
