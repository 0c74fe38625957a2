package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.fo2.FloatNode;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.Segment;
import com.aspose.slides.internal.svg4.FoNode;

/**
 * The anchor of an fo:float in a line. The anchor itself takes no room in the line (it makes no
 * area); the float's content is laid out by its segment, which the line layout places beside the
 * lines.
 */
public class Column
		extends
			AbstractLayoutWriter
{
	/** The float value code that puts a float on the end side of the lines. */
	private static final int FLOAT_END = 39;

	private Segment segment = null;
	private boolean enabled = true;

	public Column( FloatNode node )
	{
		super( node );
	}

	/** The float's body; null until init makes it. */
	public final Segment getSegment()
	{
		return segment;
	}

	/**
	 * Makes the float's body. Its content is the section the engine makes for the float's first
	 * child, when the anchor is already linked into a layout tree.
	 */
	public final void init()
	{
		FloatNode node = ( FloatNode ) foNode;
		segment = new Segment( this, node.getFloatPosition() == FLOAT_END );
		LayoutEngine engine = getEngine();
		FoNode content = node.getFirstChild();
		if ( engine != null && content != null )
		{
			segment.attachSection( engine.getSectionFactory().createSection( content ) );
		}
	}

	/** The section whose lines the anchor stands in; null until linked. */
	public final com.aspose.slides.internal.layout.Section getOwner()
	{
		return getSection();
	}

	/** Drops the body, so the next line layout makes and places it again. */
	public final void reset()
	{
		segment = null;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled( boolean value )
	{
		enabled = value;
	}
}
