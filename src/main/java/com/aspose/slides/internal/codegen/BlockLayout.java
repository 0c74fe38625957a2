/*
 * Lays out one character node as a single inline text area, framed by its border and padding
 * items. resetState must run first: it resolves the font metrics, the letter-spacing range, the
 * content-width offset and the border settings, and it stores the finished text block with
 * setArea. layoutLines sizes the area from the font and emits one element sequence. applyMetrics
 * can mark the slot as first and raise the flag that hasOverflow returns. hasOverflow also clears
 * the done state, so splitList rebuilds the sequence, narrowed by any letter spacing taken off.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.ItemList;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.Presentation;
import com.aspose.slides.internal.layout.Vector3;

public class BlockLayout
		extends
			AbstractLayoutWriter
{
	public BlockLayout( com.aspose.slides.internal.fo2.FoCharNode node )
	{
		super( node );
	}

	/**
	 * Letter-spacing range. When it is not fixed, the character box is followed by a glue, a box
	 * and a zero-length item, and splitList subtracts slot.index times its optimum from the
	 * character box.
	 */
	private com.aspose.slides.internal.borders.BorderSize lastRange;
	/**
	 * Content width measured with the resolved font. splitList uses it as the length of the leader
	 * glue it appends when the slot is first.
	 */
	private int startOffset;
	/**
	 * Font metrics for the node. createBreak, layoutLines and the content-width measure all read
	 * them, so this must be resolved before those steps.
	 */
	private com.aspose.slides.internal.fontimplementation.FontMetrics2 labelInfo;
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding scope = null;

	@Override
	public void resetState()
	{
		com.aspose.slides.internal.fo2.FoCharNode currentNode = ( com.aspose.slides.internal.fo2.FoCharNode ) foNode;
		// The font is resolved before the other steps because the content-width measure and
		// createBreak both use labelInfo.
		labelInfo = com.aspose.slides.internal.fontimplementation.FontResolver.resolveFont( currentNode, this );
		lastRange = com.aspose.slides.internal.BorderNode.RangeResolver.resolveRange(
				currentNode.getLetterSpacing() ).getSize();
		startOffset = currentNode.getContentWidth().measure( labelInfo );
		scope = currentNode.getBorderAndPadding();
		setBorders( scope );
		com.aspose.slides.internal.inline.TextBlock pdfCase = createBreak( currentNode );
		pdfCase.setBaseline( labelInfo.getAscent() );
		setArea( pdfCase );
	}

	/**
	 * A breakable character becomes a char run only if it is not prohibited, so a breakable but
	 * prohibited character leaves the block with no run at all. Any other character becomes a text
	 * run.
	 */
	private com.aspose.slides.internal.inline.TextBlock createBreak( com.aspose.slides.internal.fo2.FoCharNode currentNode )
	{
		com.aspose.slides.internal.inline.TextBlock pdfCase = new com.aspose.slides.internal.inline.TextBlock();
		char label = currentNode.getChar();
		int labelWidth = labelInfo.getCharWidth( label );
		int runStart = 0;
		int tabStop = currentNode.getIndex();
		if ( com.aspose.slides.internal.linebreak.BreakClasses.isBreakable( label ) )
		{
			if ( !com.aspose.slides.internal.linebreak.BreakClasses.isProhibited( label ) )
			{
				pdfCase.addCharRun( label, labelWidth,
						com.aspose.slides.internal.linebreak.BreakClasses.getBreakClass( label ), runStart, tabStop );
			}
		}
		else
		{
			// The node index is the only cluster entry: index 3 gives {3}, and a negative index
			// gives null.
			int[] glyphsPerCluster = tabStop >= 0
										? new int[] { tabStop }
										: null;
			pdfCase.addTextRun( com.aspose.slides.ms.System.CharClass.ofChar( label ), labelWidth, null,
					glyphsPerCluster, ( int[][] ) null, runStart );
		}
		// Name, style attributes and style reference are written after the run is added.
		BorderWriter.writeBorderName( pdfCase, currentNode.getString() );
		BorderWriter.writeBorderAttributes( pdfCase, currentNode.getStyleName() );
		BorderWriter.writeBorderNativeRef( pdfCase, currentNode.getStyleRef() );
		return pdfCase;
	}

	@Override
	public List<com.aspose.slides.internal.layout.LayoutElement> layoutLines( FrameState state, int style )
	{
		area = getArea( state );
		ItemList itemBuilder = new com.aspose.slides.internal.layout.DefaultElementSequence();
		// With no area, the layout is marked done and null is returned, not an empty list.
		if ( area == null )
		{
			setDone( true );
			return null;
		}
		com.aspose.slides.internal.fo2.FoCharNode charNode = ( com.aspose.slides.internal.fo2.FoCharNode ) foNode;
		// The area's inline extent as a fixed size, so minimum, optimum and maximum are equal.
		com.aspose.slides.internal.borders.BorderSize futureItem = com.aspose.slides.internal.borders.BorderSize.fixed( area
				.getInlineExtent() );
		// Block extent is ascent minus descent; for example, ascent 800 and descent -200 give
		// 1000.
		area.setBlockExtent( labelInfo.getAscent() - labelInfo.getDescent() );
		BorderWriter.writeBorderFlags( area, labelInfo );
		area.put( com.aspose.slides.internal.properties.BorderProperty.COLOR, charNode
				.getColorProperty().getColor() );
		fragment = new Fragment( labelInfo, labelInfo.getSize(), charNode
				.getBlockSpacing(), charNode.getWordSpacing(), charNode.getAlignment(), charNode.getBaselineShift(),
				state.getLength() );
		addLeadingBorderItems( itemBuilder );
		slot = new Slot( ( short ) 0, futureItem, false, fragment );
		// Both branches add the character box. A non-fixed range also appends a zero glue, an
		// empty box and a zero-length item, and each of these prohibits a break.
		if ( lastRange.isFixed() )
		{
			itemBuilder.addItem( new ListItem( slot.size.getOptimum(), slot.fragment, trackPosition( new Presentation( this, 0 ) ),
					false ) );
		}
		else
		{
			itemBuilder.addItem( new ListItem( slot.size.getOptimum(), slot.fragment, trackPosition( new Presentation( this, 0 ) ),
					false ) );
			itemBuilder.addItem( new GlueItem( 0, LayoutItem.NORMAL_KIND, false, new Presentation( this, -1 ),
					true ) );
			itemBuilder.addItem( new BoxItem( 0, 0, 0, new Presentation( this, -1 ), true ) );
			itemBuilder.addItem( new ListItem( 0, null, trackPosition( new Presentation( this, -1 ) ), true ) );
		}
		addTrailingBorderItems( itemBuilder );
		// The whole sequence is returned as the single element of the list.
		List result = new List<>();
		result.addItem( itemBuilder );
		setDone( true );
		return result;
	}

	@Override
	public String getLabel( Vector3 pen )
	{
		return ( ( com.aspose.slides.internal.inline.TextBlock ) area ).collectText();
	}

	@Override
	public void applyMetrics( Vector3 pen, LayoutMetrics writer )
	{
		// A writer whose flags equal 1 marks the slot as first and sets the overflow flag. The
		// offset is set to 1 in every case.
		if ( writer.getFlags() == 1 )
		{
			slot.first = true;
			flag = true;
		}
		writer.setOffset( 1 );
	}

	@Override
	public boolean hasOverflow( List<com.aspose.slides.internal.layout.LayoutElement> pages )
	{
		// Clearing done lets the next splitList call rebuild the items instead of returning null.
		setDone( false );
		return flag;
	}

	@Override
	public List<com.aspose.slides.internal.layout.LayoutElement> splitList(
			List<com.aspose.slides.internal.layout.LayoutElement> pages, int carriage )
	{
		if ( isDone() )
		{
			return null;
		}
		List items = new List<>();
		addLeadingBorderItems( items );
		// Example: slot optimum 1200, index 2 and range optimum 100 give a box of 1000, followed
		// by a box of lastRange.scale(2).
		if ( !lastRange.isFixed() && slot.index != 0 )
		{
			items.addItem( new ListItem( slot.size.getOptimum() - slot.index * lastRange.getOptimum(),
					slot.fragment, trackPosition( new Presentation( this, 0 ) ), false ) );
			items.addItem( new GlueItem( 0, LayoutItem.NORMAL_KIND, false, new Presentation( this, -1 ),
					true ) );
			items.addItem( new BoxItem( lastRange.scale( slot.index ), new Presentation( this, -1 ),
					true ) );
			items.addItem( new ListItem( 0, null, trackPosition( new Presentation( this, -1 ) ), true ) );
			if ( slot.first )
			{
				items.addItem( new GlueItem( startOffset, GlueItem.LEADER_KIND, true, new Presentation(
						this, -1 ), false ) );
			}
		}
		else
		{
			items.addItem( new ListItem( slot.size.getOptimum(), slot.fragment, trackPosition( new Presentation(
					this, 0 ) ), false ) );
			if ( slot.first )
			{
				items.addItem( new GlueItem( startOffset, GlueItem.LEADER_KIND, true, new Presentation(
						this, -1 ), false ) );
			}
		}
		addTrailingBorderItems( items );
		setDone( true );
		return items;
	}
}
