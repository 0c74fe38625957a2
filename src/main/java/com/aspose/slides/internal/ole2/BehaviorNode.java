package com.aspose.slides.internal.ole2;

/**
 * Record type 61733: a time condition of a time node (the instance tells its kind: 1 begin, 2 end,
 * 3 next, 4 previous, 5 end sync): the condition atom and, for an event on an object, the target.
 */
public class BehaviorNode extends ContainerNode
{
	public BehaviorNode()
	{
		super(61733);
	}

	public BehaviorNode(int kind)
	{
		this();
		getHeader().setInstance(kind);
	}

	/** The condition atom, or null. */
	public final ValueNode getTiming()
	{
		return findChild(ValueNode.class);
	}

	/** The object whose event triggers the condition, or null. */
	public final AnimationValuesNode getTargetInfo()
	{
		return findChild(AnimationValuesNode.class);
	}
}
