package com.aspose.slides.internal.elements;

/**
 * Ties a layout node to the node that owns it.
 */
public final class Link
{
	private final Node2 owner;

	public Link(Node2 owner)
	{
		this.owner = owner;
	}

	public final Node2 getOwner()
	{
		return owner;
	}
}
