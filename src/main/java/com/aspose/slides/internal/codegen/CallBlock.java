/*
 * Lays out a leader node as an inline area whose width range comes from the leader's minimum,
 * optimum and maximum lengths, less the horizontal borders. resetState resolves font metrics from
 * the first font key and sets the borders. getArea then builds a new area on each call, chosen by
 * leader pattern: a pattern node or span, a plain span, a dot text run padded to the block
 * spacing, or nested content laid out through a ContainerLayout with a LineLayout child.
 * layoutLines turns that area into leading border items, a length item, a glue, a box and a
 * trailing item. For the content pattern, fillLines replays the saved nested items through the
 * container.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.ItemList;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.ListChildIterator;
import com.aspose.slides.internal.layout.Presentation;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class CallBlock
		extends
			AbstractLayoutWriter
{
	/**
	 * Same node that was handed to super, kept with its leader type.
	 */
	private com.aspose.slides.internal.fo2.Leader leader;
	/**
	 * Null until resetState runs. The dot pattern reads the dot width from it and writes its
	 * border flags from it.
	 */
	private com.aspose.slides.internal.fontimplementation.FontMetrics2 label = null;

	public CallBlock( com.aspose.slides.internal.fo2.Leader branch )
	{
		super( branch );
		leader = branch;
	}

	@Override
	public void resetState()
	{
		com.aspose.slides.internal.fontimplementation.FontCache charSource = leader.getFoEventHandler().getFontCache();
		// Only keys[0] is used, so at least one font key is required.
		com.aspose.slides.internal.fontimplementation.FontKey[] keys = leader.getStyle().getFontKeys( charSource );
		label = charSource.getFontMetrics( keys[0], leader.getStyle().fontSize.resolve( this ), keys[0]
				.getWidth() );
		setBorders( leader.getBorders() );
	}

	@Override
	public com.aspose.slides.internal.inline.LayoutArea getArea( FrameState state )
	{
		return createCase( state );
	}

	@Override
	protected BorderSize toBorderSize( int available )
	{
		return computeRange( available );
	}

	/**
	 * Subtracts the horizontal border extent from the available width and from each bound.
	 * Example: extent 20, available 500, minimum 100, optimum 300, maximum 400 give a stored
	 * offset of 480 and a range of 80/280/380.
	 */
	private BorderSize computeRange( int e )
	{
		int offset = 0;
		if ( borders != null )
		{
			offset = borders.getHorizontalExtent( false, this );
		}
		// The stored value is what getSavedState returns.
		setOffset( e - offset );
		int optimumWidth = leader.getAttributeSet().getOptimum( this ).getLength().getValue( this ) - offset;
		return BorderSize.of(
				leader.getAttributeSet().getMinimum( this ).getLength().getValue( this ) - offset,
				optimumWidth, leader.getAttributeSet()
						.getMaximum( this ).getLength().getValue( this ) - offset );
	}

	/**
	 * Elements produced by the nested content layout. fillLines replays them through handler.
	 */
	private List<ItemNode> items = null;
	private ContainerLayout handler = null;
	/** The position the use-content layout stopped at; cleared when the content is laid out anew. */
	private Vector3 savedPosition = null;

	private com.aspose.slides.internal.inline.LayoutArea createCase( FrameState state )
	{
		com.aspose.slides.internal.inline.LayoutArea result = null;
		// Here offset is the bidi level. It is applied to an area only when it is non-negative.
		int offset = leader.getBidiLevel();
		if ( leader.getLeaderPattern() == '{' )
		{
			// Any auxiliary index other than '_' gives a BlockNode with that pattern code and a
			// pattern width equal to the content length. '_' gives a plain span.
			if ( leader.getAuxiliaryIndex() != '_' )
			{
				com.aspose.slides.internal.area.BlockNode blockCase = new com.aspose.slides.internal.area.BlockNode();
				blockCase.setPatternCode( leader.getAuxiliaryIndex() );
				blockCase.setPatternWidth( leader.getLeaderContent().getValue( this ) );
				result = blockCase;
			}
			else
			{
				result = new com.aspose.slides.internal.area.SpanNode();
				if ( offset >= 0 )
				{
					result.setOffset( offset );
				}
			}
			result.setBlockExtent( leader.getLeaderContent().getValue( this ) );
			result.put( com.aspose.slides.internal.properties.BorderProperty.COLOR,
					leader.getColorProperty().getColor() );
			if ( offset >= 0 )
			{
				result.setOffset( offset );
			}
		}
		else if ( leader.getLeaderPattern() == '\u0086' )
		{
			result = new com.aspose.slides.internal.area.SpanNode();
			result.setBlockExtent( leader.getLeaderContent().getValue( this ) );
			if ( offset >= 0 )
			{
				result.setOffset( offset );
			}
		}
		else if ( leader.getLeaderPattern() == '#' )
		{
			com.aspose.slides.internal.inline.TextBlock pdfCase = new com.aspose.slides.internal.inline.TextBlock();
			// The dot run is padded with a span up to the block spacing. Example: dot 50 and
			// spacing 200 give a 150 span and content width 200. A spacing of 50 or less leaves
			// the content width at 50.
			int labelWidth = label.getCharWidth( '.' );
			int[] glyphsPerCluster = offset < 0
										? null
										: new int[] { offset };
			String content = StringHelper.concatObjects( StringHelper.EMPTY, '.' );
			pdfCase.addTextRun( content, labelWidth, null, glyphsPerCluster, ( int[][] ) null,
					0 );
			// Length, position and baseline are all set to the dot width.
			pdfCase.setLength( labelWidth );
			pdfCase.setPosition( labelWidth );
			pdfCase.setBaseline( labelWidth );
			BorderWriter.writeBorderFlags( pdfCase, label );
			pdfCase.put( com.aspose.slides.internal.properties.BorderProperty.COLOR,
					leader.getColorProperty().getColor() );
			com.aspose.slides.internal.area.SpanNode spacing = null;
			int desiredWidth = leader.getBlockSpacing().getValue( this );
			if ( desiredWidth > labelWidth )
			{
				spacing = new com.aspose.slides.internal.area.SpanNode();
				spacing.setLength( desiredWidth - labelWidth );
				if ( offset >= 0 )
				{
					spacing.setOffset( offset );
				}
				labelWidth = desiredWidth;
			}
			com.aspose.slides.internal.area.PositionedCase pointCase = new com.aspose.slides.internal.area.PositionedCase();
			pointCase.setContentWidth( labelWidth );
			pointCase.addChild( pdfCase );
			if ( spacing != null )
			{
				pointCase.addChild( spacing );
			}
			pointCase.setPosition( pdfCase.getPosition() );
			result = pointCase;
		}
		else if ( leader.getLeaderPattern() == '\u009E' )
		{
			// Without content a warning is reported and null is returned, so layoutLines marks the
			// layout done and returns null.
			if ( leader.getLeaderContent() == null )
			{
				LayoutWarning.create( leader
						.getEventProducerProvider() ).report( this, leader.getLocator() );
				return null;
			}
			savedPosition = null;
			int labelWidth = 0;
			com.aspose.slides.internal.area.PositionedCase pointCase = new com.aspose.slides.internal.area.PositionedCase();
			// The container is attached as this layout's child and the LineLayout as the
			// container's child. The LineLayout is reset before the container lays out lines.
			handler = new ContainerLayout( pointCase, this );
			attachSection( handler );
			LineLayout dynamicBox = new LineLayout( leader );
			handler.attachSection( dynamicBox );
			dynamicBox.resetState();
			// A fresh frame with the same line length. The resulting items are kept for fillLines.
			FrameState pageConstraints = new FrameState( 0 );
			pageConstraints.setLength( state.getLength() );
			items = handler.layoutLines( pageConstraints, 0 );
			labelWidth = handler.getTotalWidth();
			// A zero total width falls back to an empty span whose block extent is the content
			// length.
			if ( labelWidth != 0 )
			{
				com.aspose.slides.internal.area.SpanNode spacing = null;
				if ( leader.getBlockSpacing().getValue( this ) > labelWidth )
				{
					spacing = new com.aspose.slides.internal.area.SpanNode();
					spacing.setLength( leader.getBlockSpacing().getValue( this ) -
							labelWidth );
					if ( offset >= 0 )
					{
						spacing.setOffset( offset );
					}
					labelWidth = leader.getBlockSpacing().getValue( this );
				}
				pointCase.setContentWidth( labelWidth );
				if ( spacing != null )
				{
					pointCase.addChild( spacing );
				}
				result = pointCase;
			}
			else
			{
				result = new com.aspose.slides.internal.area.SpanNode();
				result.setBlockExtent( leader.getLeaderContent().getValue( this ) );
				if ( offset >= 0 )
				{
					result.setOffset( offset );
				}
			}
		}
		BorderWriter.writeBorderName( result, leader.getName() );
		return result;
	}

	@Override
	public void fillLines( NodeIterator<Vector3> iterator, FrameState state )
	{
		if ( leader.getLeaderPattern() != '\u009E' )
		{
			super.fillLines( iterator, state );
		}
		else
		{
			// Areas are prepared, then the offset and borders are applied, then the nested items
			// are filled in before the area is written to the owner. The remaining positions are
			// drained, not laid out.
			prepareAreas();
			applyOffset( area, state );
			if ( borders != null )
			{
				BorderWriter.writeBorderStyles( area, borders, false, false, this );
				BorderWriter.writeBorderWithComputedOffsets( area, borders, this );
			}
			ListChildIterator childIterator = new ListChildIterator<>( items, 0, items.size() );
			handler.fillLines( childIterator, state );
			owner.writeTo( area );
			while ( iterator.hasNext() )
			{
				iterator.next();
			}
		}
	}

	@Override
	public List<com.aspose.slides.internal.layout.LayoutElement> layoutLines( FrameState pageConstraints, int carriage )
	{
		area = getArea( pageConstraints );
		ItemList dynamicBox = new com.aspose.slides.internal.layout.DefaultElementSequence();
		if ( area == null )
		{
			setDone( true );
			return null;
		}
		fragment = new Fragment( area.getBlockExtent(), leader.getLeaderLength(), leader
				.getAlignment(), leader.getPatternWidth(), leader.getOptimum(),
				pageConstraints.getLength() );
		// toBorderSize also stores the border-adjusted final width in offset.
		BorderSize futureItem = toBorderSize( pageConstraints.getFinal() );
		// A positioned leader content area may widen the optimum up to the maximum
		if ( leader.getLeaderPattern() == '\u009E' &&
				TypeCasts.isInstance( area, com.aspose.slides.internal.area.PositionedCase.class ) )
		{
			int contentWidth = ( ( com.aspose.slides.internal.area.PositionedCase ) area ).getContentWidth();
			// The content width is adopted only when it lies above the optimum and no higher than
			// the maximum. Example: range 280/380 with content 320 gives optimum 320, while
			// content 400 is ignored.
			if ( futureItem.getOptimum() < contentWidth && contentWidth <= futureItem.getMaximum() )
			{
				futureItem = BorderSize.of( futureItem.getMinimum(),
						contentWidth, futureItem.getMaximum() );
			}
		}
		slot = new Slot( ( short ) 0, futureItem, false, pageConstraints.getLength() );
		// The range's stretch and shrink become the area's adjustment.
		area.setAdjustment( futureItem.getStretch(), futureItem.getShrink(), 0 );
		addLeadingBorderItems( dynamicBox );
		BorderSize unresolvedStatements = BorderSize.EMPTY;
		int lineOffset = slot.size.getOptimum();
		com.aspose.slides.internal.svg4.FoObject pageBreak = getParentLayout().getFoNode();
		// When carriage is 70 or 0, the leading item has zero length and the box carries the full
		// flexible range. In the other cases the box is fixed at the optimum of
		// unresolvedStatements.
		if ( carriage == 70 || carriage == 0 )
		{
			lineOffset = 0;
			unresolvedStatements = slot.size;
		}
		else if ( TypeCasts.isInstance( pageBreak, com.aspose.slides.internal.fo2.BreakItem.class ) &&
				TypeCasts.as( pageBreak, com.aspose.slides.internal.fo2.BreakItem.class )
						.getBlockSpacing().getKind() == 207 && TypeCasts.isInstance( leader.getAttributeSet().getOptimum( this ),
				com.aspose.slides.internal.properties.GlyphRun.class ) )
		{
			// This applies only when the parent's block spacing kind and the optimum attribute
			// type both match and the final width is 0. Otherwise the leading item keeps the slot
			// optimum and the box stays EMPTY.
			if ( pageConstraints.getFinal() == 0 )
			{
				lineOffset = 0;
				unresolvedStatements = BorderSize.fixed( 116250 );
			}
		}
		dynamicBox.addItem( new ListItem( lineOffset, fragment, new Presentation( this, -1 ),
				true ) );
		dynamicBox.addItem( new GlueItem( 0, LayoutItem.NORMAL_KIND, false,
				new Presentation( this, -1 ), true ) );
		if ( carriage == 70 || carriage == 0 )
		{
			dynamicBox.addItem( new BoxItem( unresolvedStatements, new Presentation( this, 0 ), false ) );
		}
		else
		{
			dynamicBox.addItem( new BoxItem( unresolvedStatements.getOptimum(), 0, 0, new Presentation( this, 0 ), false ) );
		}
		dynamicBox.addItem( new ListItem( 0, fragment, new Presentation( this, -1 ), true ) );
		addTrailingBorderItems( dynamicBox );
		setDone( true );
		List result = new List<>();
		result.addItem( dynamicBox );
		return result;
	}

	@Override
	public void applyMetrics( Vector3 pen, LayoutMetrics writer )
	{
		super.applyMetrics( pen, writer );
	}

	@Override
	public boolean hasOverflow( List<com.aspose.slides.internal.layout.LayoutElement> pages )
	{
		// Never reports overflow. It only clears done so that splitList rebuilds the items.
		setDone( false );
		return false;
	}

	@Override
	public List<com.aspose.slides.internal.layout.LayoutElement> splitList( List<com.aspose.slides.internal.layout.LayoutElement> pages, int carriage )
	{
		if ( isDone() )
		{
			return null;
		}
		List items = new List<>();
		addLeadingBorderItems( items );
		// Unlike layoutLines, the leading item here always has zero length, and the box is built
		// from the whole slot range.
		items.addItem( new ListItem( 0, slot.fragment, new Presentation( this, -1 ), true ) );
		items.addItem( new GlueItem( 0, LayoutItem.NORMAL_KIND, false,
				new Presentation( this, -1 ), true ) );
		if ( carriage == 70 || carriage == 0 )
		{
			items.addItem( new BoxItem( slot.size, new Presentation( this, 0 ), false ) );
		}
		else
		{
			items.addItem( new BoxItem( slot.size.getOptimum(), 0, 0, new Presentation( this, 0 ), false ) );
		}
		items.addItem( new ListItem( 0, slot.fragment, new Presentation( this, -1 ), true ) );
		addTrailingBorderItems( items );
		setDone( true );
		return items;
	}

	@Override
	public int resolveValue( int glyph, com.aspose.slides.internal.svg4.FoObject pdfBreak )
	{
		// Delegates to the parent with the parent's own node. The pdfBreak argument is not used.
		return getParentLayout().resolveValue( glyph, getParentLayout().getFoNode() );
	}

	private int offset = 0;

	@Override
	public int getSavedState()
	{
		return offset;
	}

	private void setOffset( int value )
	{
		offset = value;
	}

	@Override
	public void clearChildren()
	{
		// This layout's own children are cleared before the inherited clearing runs.
		children.clear();
		super.clearChildren();
	}
}
