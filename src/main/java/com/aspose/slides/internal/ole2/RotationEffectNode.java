package com.aspose.slides.internal.ole2;

/**
 * Record type 61743: a rotation behavior: its atom and its common behavior part.
 */
public class RotationEffectNode extends ContainerNode
{
	public RotationEffectNode()
	{
		super(61743);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The rotation atom, or null. */
	public final RotationValueNode getRotationValue()
	{
		return findChild(RotationValueNode.class);
	}
}
