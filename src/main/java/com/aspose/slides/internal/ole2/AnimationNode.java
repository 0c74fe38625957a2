package com.aspose.slides.internal.ole2;

/**
 * An atom that names what an animation acts on: a slide (11009) or a shape, text range, sound or
 * chart element (11003).
 */
public abstract class AnimationNode extends RecordNode
{
	protected AnimationNode(int recordType)
	{
		super(recordType, 0);
	}

	/** The record type, which tells the kind of target. */
	public final int getNodeType()
	{
		return getRecordType();
	}
}
