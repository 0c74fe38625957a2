package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.fontspec.FontSpecification;
import com.aspose.slides.internal.inline.TextBlock;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.DefaultElementSequence;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.ItemList;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.Presentation;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Lays out the text of a character data node. The text is cut into words, spaces and line feeds:
 * a word is a box of its width, a space a glue a line may break at and stretch or shrink, a line
 * feed a forced break that ends the sequence of inline content. Each position stands for one of
 * these pieces, and the text area written for a line holds the words and spaces of the positions
 * that line took.
 */
public class TextLayout extends AbstractLayoutWriter
{
	/** The text-align justify: only then do the spaces of a line stretch or shrink. */
	private static final int JUSTIFY = 70;

	private final CharacterData text;
	private final List<Piece> pieces = new List<Piece>();
	private FontMetrics2 font;
	private boolean justified;

	public TextLayout( CharacterData text )
	{
		super();
		this.text = text;
	}

	public final CharacterData getText()
	{
		return text;
	}

	/** The first font of the text's font family at its size. */
	private FontMetrics2 resolveFont()
	{
		FontSpecification spec = text.getContext();
		FontCache cache = text.getFoEventHandler().getFontCache();
		return cache.getFontMetrics( spec.getFontKeys( cache )[0], spec.fontSize.resolve( this ), spec.getStretch() );
	}

	/**
	 * The elements of the text, in one sequence of inline content per line feed it holds. The
	 * alignment (the text-align of the block) tells how much a space may stretch: a justified line
	 * stretches its spaces by up to half and shrinks them by up to a third, other lines leave the
	 * rest of the line empty, which the spaces' room of three times their width lets the breaker
	 * choose freely.
	 */
	@Override
	public List<LayoutElement> layoutLines( FrameState state, int alignment )
	{
		pieces.clear();
		int length = text.buffer == null ? 0 : text.length();
		if ( length == 0 )
		{
			setDone( true );
			return null;
		}
		font = resolveFont();
		justified = alignment == JUSTIFY;
		Fragment parentFragment = state.getFragment();
		int height = font.getAscent() - font.getDescent();
		fragment = parentFragment != null
				   ? new Fragment( font, height, null, 0, null, 0, parentFragment )
				   : new Fragment( font, height, 0 );
		List result = new List<>();
		ItemList sequence = new DefaultElementSequence();
		int index = 0;
		while ( index < length )
		{
			char ch = text.charAt( index );
			if ( ch == '\n' )
			{
				addPiece( index, index + 1, 0, true );
				sequence.addItem( new GlueItem( 0, -LayoutItem.INFINITE, false, lastPosition(), false ) );
				result.addItem( sequence );
				sequence = new DefaultElementSequence();
				index++;
			}
			else if ( ch == '\u200B' )
			{
				// a zero width space: a break opportunity only
				addPiece( index, index + 1, 0, true );
				sequence.addItem( new GlueItem( 0, 0, false, lastPosition(), false ) );
				index++;
			}
			else if ( isSpace( ch ) )
			{
				int width = font.getCharWidth( ' ' );
				addPiece( index, index + 1, width, true );
				if ( justified )
				{
					sequence.addItem( new BoxItem( width, width / 2, width / 3, lastPosition(), false ) );
				}
				else
				{
					sequence.addItem( new BoxItem( width, 3 * width, 0, lastPosition(), false ) );
				}
				index++;
			}
			else
			{
				int end = index;
				int width = 0;
				while ( end < length && !isSpace( text.charAt( end ) ) && text.charAt( end ) != '\n'
						&& text.charAt( end ) != '\u200B' )
				{
					width += font.getCharWidth( text.charAt( end ) );
					end++;
				}
				addPiece( index, end, width, false );
				sequence.addItem( new ListItem( width, fragment, lastPosition(), false ) );
				index = end;
			}
		}
		if ( sequence.size() > 0 )
		{
			result.addItem( sequence );
		}
		setDone( true );
		return result.size() == 0 ? null : result;
	}

	private static boolean isSpace( char ch )
	{
		return ch == ' ' || ch == '\t' || ch == '\r';
	}

	private void addPiece( int start, int end, int width, boolean space )
	{
		pieces.addItem( new Piece( start, end, width, space ) );
	}

	/** The position of the piece added last. */
	private Vector3 lastPosition()
	{
		return trackPosition( new Presentation( this, pieces.size() - 1 ) );
	}

	/**
	 * Writes one text area holding the words and spaces of the positions. On a justified line the
	 * spaces take the line's adjustment (the frame's ratio times their stretch, or shrink when
	 * negative); a space that ends the last area of a line is left out.
	 */
	@Override
	public void fillLines( NodeIterator<Vector3> cursor, FrameState frame )
	{
		int first = -1;
		int last = -1;
		while ( cursor.hasNext() )
		{
			Vector3 position = cursor.next();
			if ( position != null && position.getOwner() == this && position.getIndex() >= 0
					&& position.getIndex() < pieces.size() )
			{
				if ( first < 0 || position.getIndex() < first )
				{
					first = position.getIndex();
				}
				last = Math.max( last, position.getIndex() );
			}
		}
		if ( first < 0 )
		{
			return;
		}
		if ( frame.isTrailing() )
		{
			while ( last >= first && pieces.get_Item( last ).space )
			{
				last--;
			}
		}
		int width = 0;
		int stretch = 0;
		int shrink = 0;
		int spaces = 0;
		for ( int i = first; i <= last; i++ )
		{
			Piece piece = pieces.get_Item( i );
			width += piece.width;
			if ( piece.space && piece.width > 0 )
			{
				spaces++;
				stretch += piece.width / 2;
				shrink += piece.width / 3;
			}
		}
		double ratio = justified ? frame.getOffsetRatio() : 0.0;
		int adjust = ratio > 0 ? (int) ( ratio * stretch ) : (int) ( ratio * shrink );
		TextBlock area = new TextBlock( stretch, shrink, adjust );
		int extra = spaces == 0 ? 0 : adjust / spaces;
		int remainder = spaces == 0 ? 0 : adjust - extra * spaces;
		for ( int i = first; i <= last; i++ )
		{
			Piece piece = pieces.get_Item( i );
			if ( !piece.space )
			{
				area.addTextRun( textOf( piece ), piece.width, null, null, null, 0 );
			}
			else if ( piece.width > 0 )
			{
				area.addCharRun( ' ', piece.width + extra + remainder, justified, 0, -1 );
				remainder = 0;
			}
		}
		area.setInlineExtent( width + adjust );
		area.setAdjustmentLimit( adjust );
		area.setBlockExtent( font.getAscent() - font.getDescent() );
		area.setBaseline( font.getAscent() );
		area.setIndex( fragment.getIndex() );
		BorderWriter.writeBorderFlags( area, font );
		area.put( BorderProperty.COLOR, text.getColor() );
		setArea( area );
		if ( owner != null )
		{
			owner.writeTo( area );
		}
	}

	private String textOf( Piece piece )
	{
		StringBuilder builder = new StringBuilder( piece.end - piece.start );
		for ( int i = piece.start; i < piece.end; i++ )
		{
			builder.append( text.charAt( i ) );
		}
		return builder.toString();
	}

	/** The characters of the word at the position; a space or a break gives none. */
	@Override
	public String getLabel( Vector3 position )
	{
		int index = position.getIndex();
		if ( index < 0 || index >= pieces.size() || pieces.get_Item( index ).space )
		{
			return StringHelper.EMPTY;
		}
		return textOf( pieces.get_Item( index ) );
	}

	/** The text records no hyphenation points (applyMetrics), so its elements do not change. */
	@Override
	public boolean hasOverflow( List<LayoutElement> items )
	{
		return false;
	}

	/** The elements stay as they are: nothing changed them (see hasOverflow). */
	@Override
	public List<LayoutElement> splitList( List<LayoutElement> items, int alignment )
	{
		return items;
	}

	/** A word, a space or a break of the text: its characters and its natural width. */
	private static final class Piece
	{
		final int start;
		final int end;
		final int width;
		final boolean space;

		Piece( int start, int end, int width, boolean space )
		{
			this.start = start;
			this.end = end;
			this.width = width;
			this.space = space;
		}
	}
}
