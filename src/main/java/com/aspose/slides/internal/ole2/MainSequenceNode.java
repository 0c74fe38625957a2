package com.aspose.slides.internal.ole2;

/**
 * Record type 5003: the timing data of a slide kept in its binary tag: the root time node of the
 * slide's timing tree and the records that go with it.
 */
public class MainSequenceNode extends ContainerNode
{
	public MainSequenceNode()
	{
		super(5003);
	}

	/** The root time node, or null. */
	public final SequenceNode getSequence()
	{
		return findChild(SequenceNode.class);
	}
}
