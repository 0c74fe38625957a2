package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.Vector3;

/**
 * Layout node that carries a fragment, plus an optional link target and tag. Both start out null.
 */
public class ListItem
		extends
			LayoutNode
{
	private Section target = null;
	private Section tag = null;
	private Fragment region = null;

	public final void setTag( Section value )
	{
		tag = value;
	}

	/**
	 * Gets tag associated with this list item.
	 */
	public final Section getTag()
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
	public final void setTarget( Section value )
	{
		target = value;
	}

	/**
	 * Gets the target associated with this item.
	 * 
	 * @return Target
	 */
	public final Section getTarget()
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
