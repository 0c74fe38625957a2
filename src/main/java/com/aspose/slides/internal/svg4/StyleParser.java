/*
 * Strips, collapses or keeps whitespace in the text of formatting nodes, one call at a time. Each
 * processNode call gets a node and its previous and next neighbours. It tracks open blocks (kind-3
 * nodes) on a stack and takes mode, endMode and subMode from the innermost block, or uses defaults
 * when there is none. It then sets the firstToken, atBoundary and afterSpace flags and scans the
 * characters. A trailing whitespace run that cannot yet be decided is saved as a pending item and
 * later rescanned or dropped by discardPending. Stack, pending items and flags carry over between
 * calls until reset.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.util.LineBreakClasses;

public class StyleParser {
	/**
	 * Created lazily by addPending with capacity 5, so every reader checks for null first.
	 */
	private List<PendingItem> pendingItems;
	private Stack<Block> openElements = new Stack<>();
	private int mode;
	private int endMode;
	private int subMode;
	private int depth;
	private SeriesGroupElement input;
	private CharIterator lastToken;
	/**
	 * True after a whitespace character was kept as a space, so the current run of whitespace is
	 * still open.
	 */
	private boolean pendingFlag = false;
	private boolean atBoundary;
	private boolean firstToken = true;
	private boolean afterSpace;

	public final void processNode(MixedFoObject node, FoNode previous, FoNode next) {
		Block block = null;

		switch ( node.getKind() )
		{
		case 3:
			block = (Block)node;

			// A block that is not on top of the stack is being entered and is pushed only if a
			// next node exists. The block on top, seen again with no next node, is being closed
			// and is popped.
			if ( openElements.size() == 0 || (!(node == openElements.peek())) )
			{
				if ( next != null )
				{
					openElements.push(block);
				}
			}
			else
			{
				if ( next == null )
				{
					openElements.pop();
				}
			}
			break;

		case 64 :
			{
				// walk forward to the enclosing block
				FoNode current = node;

				// Walks forward to the first following node of kind 3 or 70; only a kind-3 node is
				// pushed.
				do
				{
					current = current.getNext();
				} 
				while ( current.getKind() != 3 && current.getKind() != 70 );

				if ( current.getKind() == 3 )
				{
					block = (Block)current;
					openElements.push( block );
				}
				break;
			}

		default :
			if ( openElements.size() != 0 )
			{
				block = openElements.peek();
			}
			break;
		}

		// With no block the defaults are mode 147, endMode 149 and subMode 63.
		if ( block != null )
		{
			mode    = block.getMode();
			endMode = block.getEndMode();
			subMode = block.getSubMode();
		}
		else
		{
			mode    = 147;
			endMode = 149;
			subMode = 63;
		}

		atBoundary = ( next == null && node == block );

		if ( previous == null )
		{
			firstToken = node == block && node.firstChild == null;
			depth = 0;

			if ( atBoundary )
			{
				discardPending();
			}
		}
		else
		{
			// Each call scans a fresh iterator built from node and previous, so pendingFlag starts
			// cleared.
			input = new SeriesGroupElement( node, previous );
			pendingFlag = false;

			// firstToken is set again only for the block itself, for no block, or for a kind-64
			// node just before the block. It becomes true when previous is the first child, or
			// when the sibling before it is of kind 3, 72, 71, 40 or 4.
			if ( node == block || block == null || (node.getKind() == 64 && node.getNext() == block) )
			{
				if ( (previous == node.firstChild) )
				{
					firstToken = true;
				}
				else
				{
					switch ( previous.previousSibling.getKind() )
					{
					case 3 :
					case 72 :
					case 71 :
					case 40 :
					case 4  :
						firstToken = true;
						break;

					default :
						firstToken = false;
						break;
					}
				}
			}

			// Climbs past nested kind-81 parents. If the first other ancestor is of kind 16, 70, 4
			// or 75, the last call (next null) counts as a boundary even when the node is not the
			// block.
			if ( node.getKind() == 81 )
			{
				FoNode next2 = node.parent;
				int kind = next2.getKind();

				while ( kind == 81 )
				{
					next2 = next2.parent;
					kind = next2.getKind();
				}

				if ( kind == 16 || kind == 70 || 
						kind == 4 || kind == 75 )
				{
					atBoundary = next == null;
				}
			}

			if ( next == null )
			{
				afterSpace = false;
			}
			else
			{
				switch ( next.getKind() )
				{
				case 3 :
				case 72 :
				case 71 :
				case 40 :
				case 4  :
					afterSpace = true;
					break;

				default :
					afterSpace = false;
					break;
				}
			}

			scanTokens();

			if ( node == block && (atBoundary || afterSpace) )
			{
				discardPending();
			}

			// On the last call for a non-block node, any non-whitespace seen (depth > 0) makes
			// earlier pending runs final. A run still open is then saved. The block's own last
			// call pops it and releases the iterators.
			if ( next == null )
			{
				if ( node != block )
				{

					if ( depth > 0 && pendingItems != null )
					{
						pendingItems.clear();
					}

					if ( pendingFlag )
					{
						addPending( node );
					}
				}
				else
				{
					if ( openElements.size() != 0 )
					{
						openElements.pop();
					}

					input = null;
					lastToken = null;
				}
			}
		}
	}

	public final void reset()
	{
		if (pendingItems != null )
		{
			pendingItems.clear();
		}

		openElements.clear();
		input = null;
		lastToken = null;
	}

	private void scanTokens() {
		Lookahead lookahead = new Lookahead( input, this );

        depth = 0;

		while ( input.hasNext() )
		{
			// lastToken is copied only while no run is open, so it marks the start of the current
			// whitespace run.
			if (!pendingFlag )
			{
				lastToken = input.copy();
			}

			char c = input.next();

			// In mode 147 a class-1 character is rewritten to a space before the switch classifies
			// it again.
			if (LineBreakClasses.classify(c) == 1 && mode == 147 )
			{
				c = ' ';
				input.set( ' ' );
				LineBreakClasses.classify(c);
			}

			switch(LineBreakClasses.classify(c))
			{
			// Mode 60 removes the character. Mode 108 restarts first-token state. Mode 148
			// replaces it with a zero-width space and ends the run.
			case 1:
				switch(mode)
				{
				case 60 :
					input.remove();
					break;

				case 108 :
					lookahead.resetCache();
					pendingFlag = false;
					firstToken = true;
					break;

				case 148 :
					input.set( '\u200B' );
					pendingFlag = false;
					break;

				default :
					break;
				}
				break;

			case 4:
				{
					// Collapses runs when endMode is 149. For "a  b" the first space is kept and
					// sets pendingFlag, and the second is removed.
					if ( pendingFlag && endMode == 149 )
					{
						input.remove();
						break;
					}

					// decide whether this whitespace is dropped or kept as a single space
					boolean flag = false;

					// subMode 60 always drops, 61 drops leading whitespace, 62 drops it when the
					// lookahead says only whitespace follows, and 63 does either. Other values
					// keep it.
					switch(subMode)
					{
					case 60 :
						flag = true;
						break;

					case 61 :
						flag = firstToken;
						break;

					case 62 :
						flag = lookahead.checkAhead();
						break;

					case 63 :
						flag = firstToken || lookahead.checkAhead();
						break;

					default :
						break;
					}

					if ( flag )
					{
						input.remove();
						break;
					}

					pendingFlag = true;

					if ( c != ' ' )
					{
						input.set( ' ' );
					}
					break;
				}

			// Any other class closes the run, counts toward depth and invalidates the lookahead
			// cache.
			default :
				pendingFlag = false;
				firstToken = false;
				depth++;
				lookahead.resetCache();
				break;
			}
		}
	}

	private void addPending( MixedFoObject node )
	{
		if ( pendingItems == null )
		{
			pendingItems = new List<PendingItem>( 5 );
		}

		pendingItems.addItem( new PendingItem( node, lastToken ) );
	}

	/**
	 * depth 0 means nothing but whitespace was seen since, so the saved runs are rescanned from
	 * newest to oldest and removed. Otherwise they are all cleared.
	 */
	private void discardPending()
	{

		if ( pendingItems != null && pendingItems.size() != 0 )
		{
			if ( depth == 0 )
			{
				int pos = pendingItems.size();

				while ( --pos >= 0 )
				{
					PendingItem pendingItem = pendingItems.get_Item( pos );

					input = (SeriesGroupElement)pendingItem.node;
					scanTokens();

					pendingItems.removeItem(pendingItem);
				}
			}
			else
			{
				pendingItems.clear();
			}
		}
	}

	private static class PendingItem
	{
		public CharIterator node;

		public PendingItem( MixedFoObject block, CharIterator node )
		{
			this.node = node;
		}
	}


	private static class Lookahead
	{
		private SeriesGroupElement input;
		private StyleParser owner;
		private boolean cached = false;

		public Lookahead( CharIterator tokens, StyleParser owner)
		{
			this.input = (SeriesGroupElement) tokens;
			this.owner = owner;
		}

		/**
		 * Scans a copy of the input. It returns false at the first character of another class
		 * without caching. It returns true for class 1 in mode 108. At the end of input it returns
		 * afterSpace or atBoundary. A true result stays cached until resetCache.
		 */
		public final boolean checkAhead()
		{
			if (! cached )
			{
				CharIterator reader = input.copy();

				while (reader.hasNext() )
				{
					int t = LineBreakClasses.classify(reader.next());

					switch(t)
					{
					case 1:
						if ( this.owner.mode == 108 )
						{
							cached = true;
							return cached;
						}
						break;

					case 4:
						break;

					default:
						return cached;
					}
				}

				cached = owner.afterSpace || owner.atBoundary;
			}

			return cached;
		}

		public final void resetCache()
		{
			cached = false;
		}
	}
}
