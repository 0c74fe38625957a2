package com.aspose.slides.internal.ole2;

/**
 * A visual element target (record type 11003) whose reference is a sound.
 */
public class SoundTargetNode extends TargetContainerNode
{
	public SoundTargetNode()
	{
		super(2);
	}
}
