package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.fo2.FloatNode;
import com.aspose.slides.internal.layout.LayoutEngine;
import com.aspose.slides.internal.layout.LineContext;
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

	/**
	 * The body made by the last init. reset drops the segment but not this, so the table row that
	 * lays the float out again can un-place that body (Segment.reset), which the lines laid out
	 * before may still hold.
	 */
	public Segment layout = null;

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
		layout = segment;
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

	/**
	 * The body of a float placed beside the table (Segment.isPending): the table, not the row,
	 * owns its placement, so laying the row out again only flushes it (Segment.flush); null for
	 * any other float and before init.
	 */
	public final Segment getPending()
	{
		return segment != null && segment.isPending() ? segment : null;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * True when the float is kept for a table row (see ColumnRegistry), so the lines of any cell
	 * of the row may take it, not only those of its anchor's paragraph.
	 */
	public final boolean isFlag()
	{
		for ( com.aspose.slides.internal.layout.Section section = getOwner(); section != null; section = section.getParent() )
		{
			if ( section instanceof com.aspose.slides.internal.layout2.TableRowLayout )
			{
				com.aspose.slides.Collections.Generic.List<Column> kept = ColumnRegistry.getInstance().getColumns( section );
				return kept != null && kept.containsItem( this );
			}
		}
		return false;
	}

	private final Counter counter = new Counter();

	/** Counts the lines the float stands beside once the breaks of its paragraph are found. */
	public final Counter getCounter()
	{
		return counter;
	}

	/** The line count of the float (see Segment.getCount), taken once per layout of the anchor. */
	public final class Counter
	{
		public boolean isEnabled()
		{
			return enabled;
		}

		/**
		 * Gives a float placed for the context as many lines as its block size covers in lines of
		 * the given height, none when the lines were laid out again without fitting them beside
		 * floats (interruptedLine is the line that interrupted the breaking, -1 for none). Only an
		 * anchor up to end, the last element of the paragraph, counts; the anchor is then disabled
		 * until its row lays it out again.
		 */
		public void update( int end, int lineHeight, int interruptedLine, LineContext context )
		{
			if ( segment == null || !segment.isPlaced() || segment.getStart() > end )
			{
				return;
			}
			if ( segment.getOwner() != null && segment.getOwner() != context.getFrame().getIdentity() )
			{
				return;
			}
			int lines = interruptedLine != -1 || lineHeight <= 0 ? 0 : ( segment.getLength() + lineHeight - 1 ) / lineHeight;
			segment.setCount( lines );
			enabled = false;
		}
	}

	public final void setEnabled( boolean value )
	{
		enabled = value;
	}
}
