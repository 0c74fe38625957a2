package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.ItemTag;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LinkTarget;
import com.aspose.slides.internal.layout.Vector3;

/**
 * Layout node that carries a fragment, plus an optional link target and tag. Both start out null.
 */
public class ListItem
		extends
			LayoutNode
{
	private LinkTarget target = null;
	private ItemTag tag = null;
	private Fragment region = null;

	public final void setTag( ItemTag value )
	{
		tag = value;
	}

	/**
	 * Gets tag associated with this list item.
	 */
	public final ItemTag getTag()
	{
		return tag;
	}

	public ListItem( int requestedLength, Fragment fragment, Vector3 source, boolean prohibitBreak )
	{
		super( requestedLength, source, prohibitBreak );
		region = fragment;
	}

	public final Fragment getRegion()
	{
		return region;
	}

	/**
	 * Sets target for this item
	 * 
	 * @param value Target
	 */
	public final void setTarget( LinkTarget value )
	{
		target = value;
	}

	/**
	 * Gets the target associated with this item.
	 * 
	 * @return Target
	 */
	public final LinkTarget getTarget()
	{
		return target;
	}

	/**
	 * True when either a target or a tag has been set.
	 */
	public final boolean hasTargetOrTag()
	{
		return target != null || tag != null;
	}

	public final boolean hasTarget()
	{
		return target != null;
	}
}
