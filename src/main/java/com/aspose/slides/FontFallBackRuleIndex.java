package com.aspose.slides;

import com.aspose.slides.Collections.Generic.LinkedList;
import com.aspose.slides.Collections.Generic.LinkedListNode;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

	/// Special purpose container for nested fluctuate order intervals.
	/// This class used for indexing fallback rules by ranges (start character index and end character index).
	class FontFallBackRuleIndex
	{

		/// Enable enclosed FontFallBackRules in case of adding/merging rules
		private boolean enabled;

		/// The font fallback rule cache.
		private FontFallBackRuleCache ruleCache = null;

		/// Constructor for creating special purpose container for nested fluctuate order intervals.
		/// The fallback rule cache.
		FontFallBackRuleIndex(FontFallBackRuleCache ruleCache)
		{
			this.ruleCache = ruleCache;
			setEnabled(true);
			indexByKey = new SortedList<Long, LinkedListNode<FontFallBackRule>>();
			// Rules stay sorted by start and never overlap; all range bounds are compared as
			// unsigned 32-bit values.
			rules = new LinkedList<FontFallBackRule>();
		}

		/// Internal list for the rules containing.
		private LinkedList<FontFallBackRule> rules = null;

		public final void clear()
		{
			// Every rule is released before the list is emptied.
			Iterator iterator = rules.iterator();
			try
			{
				while (iterator.hasNext())
				{
					((FontFallBackRule) iterator.next()).release();
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			rules.clear();
			indexByKey.clear();

			// With no rules, findRule and addRule check count() first, so the null cursor is not
			// dereferenced.
			cursor = null;
		}

		/// Number of rules in the index.
		public final int count()
		{
			return rules.size();
		}

		/// Internal node pointer uses for quick operations with fluctuate intervals.
		private LinkedListNode<FontFallBackRule> cursor = null;

		/// Return the rule whose range contains the position.
		/// The character position.
		/// The found rule or null.
		public final IFontFallBackRule findRule(long pos)
		{
			if (count() == 0)
			{
				return null;
			}

			//Calculate hash for position
			long ptrHash = ((pos & 0xFFFFFFFFL) >> keyShift) & 0xFFFFFFFFL;

			// The key is the position's block of 256 positions (1 << keyShift). For example,
			// position 1000 gives key 3, the block from 768 to 1023.
			LinkedListNode<FontFallBackRule> ptr = null;

			//Try to get pointer to the rule for the position from index
			if (indexByKey.containsKey(ptrHash))
			{
				ptr = indexByKey.get_Item(ptrHash);
			}

			// These are the blocks holding the cursor's start and end; when the requested block is
			// one of them, the cursor is tried before any walk.
			long cholestHash = ((cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL) >> keyShift) & 0xFFFFFFFFL;
			long choliestHash = ((cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL) >> keyShift) & 0xFFFFFFFFL;

			boolean needUpdate = true;

			if (ptr != null)
			{
				// An entry whose node already carries currentStamp counts as current and is not
				// rewritten.
				if ((ptr.getValue().getOwnerId() & 0xFFFFFFFFL) == (currentStamp & 0xFFFFFFFFL))
				{
					needUpdate = false;
				}
			}

			//Check whether current cursor position used by hash or not 
			if (cholestHash == ptrHash || choliestHash == ptrHash)
			{
				if (needUpdate) //Should update cursor position for this hash
				{
					cursor.getValue().setOwnerId(currentStamp);
					if (ptr == null)
					{
						indexByKey.addItem(ptrHash, cursor);
					}
					else
					{
						indexByKey.set_Item(ptrHash, cursor);
					}
					needUpdate = false;
				}

				//Return value if cursor is actual now
				if ((cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL) <= (pos & 0xFFFFFFFFL) && (pos & 0xFFFFFFFFL) <= (cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL))
				{
					return cursor.getValue();
				}
			}
			else
			{
				//Probe index keys while no pointer was found
				int probe = 0;
				// Makes at most maxProbes lookups with offsets 0, 0, -1, 0. The negative offset is
				// skipped, so only the block's own key is looked up.
				while (ptr == null && probe < maxProbes)
				{
					probe++;
					int offset = (probe >> 1) * -(probe & 1);
					if (offset < 0 || !indexByKey.containsKey((ptrHash & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL))
					{
						continue;
					}
					ptr = indexByKey.get_Item((ptrHash & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
				}

				if (ptr != null) //Sync cursor position with hash
				{
					cursor = ptr;
				}
			}


			//Process situation for step by step navigation

			//If cursor position after need position - step backward.
			while ((cursor.getPrevious() != null) && ((cursor.getPrevious().getValue().getRangeEndIndex() & 0xFFFFFFFFL) >= (pos & 0xFFFFFFFFL)))
			{
				cursor = cursor.getPrevious();
			}

			//If cursor position before need position - step forward.
			while ((cursor.getNext() != null) && ((cursor.getNext().getValue().getRangeStartIndex() & 0xFFFFFFFFL) <= (pos & 0xFFFFFFFFL)))
			{
				cursor = cursor.getNext();
			}

			//Return found value
			if ((cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL) <= (pos & 0xFFFFFFFFL) && (pos & 0xFFFFFFFFL) <= (cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL))
			{
				// Only a hit is recorded in the index; a position in a gap between rules returns
				// null and leaves the index unchanged.
				if (needUpdate)
				{
					cursor.getValue().setOwnerId(currentStamp);
					if (ptr == null)
					{
						indexByKey.addItem(ptrHash, cursor);
					}
					else
					{
						indexByKey.set_Item(ptrHash, cursor);
					}
				}
				return cursor.getValue();
			}

			//The rule not found
			return null;
		}

		/// Internal sorted list of rule nodes keyed by position shifted right by keyShift bits.
		private SortedList<Long, LinkedListNode<FontFallBackRule>> indexByKey = null;

		/// Current stamp for checking the index pointer freshness.
		/// The pointer marked by stamp of current step.
		private long currentStamp = 0;

		/**
		 * Each index key covers 256 positions.
		 */
		private final int keyShift = 8;

		private final int maxProbes = 4;

		/// Add the rule to index, splitting the rules it intersects.
		/// Rule to index adding
		final void addRule(FontFallBackRule rule)
		{
			// A null rule is rejected before the cache or the list is touched.
			if (rule == null)
			{
				throw new ArgumentNullException("sourceFallBackRule", "The source rule for adding doesn't specified!");
			}

			//Register the rule's font contexts in the cache first.
			ruleCache.addRules(rule);

			// Contexts are interned first, so every segment copied from this rule shares the
			// cached contexts.
			if (count() == 0)
			{
				//No rules yet.
				cursor = rules.addFirst(rule);
				return;
			}

			// When the rule goes first, before all, or after all, the rule object itself is
			// stored; overlapping cases store range-limited copies.
			long rangeStartIndex = rule.getRangeStartIndex();
			long rangeEndIndex = rule.getRangeEndIndex();

			//Check that rule not added to front or end
			if ((rangeEndIndex & 0xFFFFFFFFL) < (rules.getFirst().getValue().getRangeStartIndex() & 0xFFFFFFFFL))
			{
				cursor = rules.addFirst(rule);
				return;
			}
			else
			{
				if ((rangeStartIndex & 0xFFFFFFFFL) > (rules.getLast().getValue().getRangeEndIndex() & 0xFFFFFFFFL))
				{
					cursor = rules.addLast(rule);
					return;
				}
			}

			//If cursor position after need position - step backward.
			while (cursor.getPrevious() != null && (cursor.getPrevious().getValue().getRangeEndIndex() & 0xFFFFFFFFL) >= (rangeStartIndex & 0xFFFFFFFFL))
			{
				cursor = cursor.getPrevious();
			}

			//If cursor position before need position - step forward.
			while (cursor.getNext() != null && (cursor.getNext().getValue().getRangeEndIndex() & 0xFFFFFFFFL) < (rangeStartIndex & 0xFFFFFFFFL))
			{
				cursor = cursor.getNext();
			}

			//Search rules by which current rule should intersect
			while (true)
			{
				//New rule ends before the current node - insert it before the node
				if ((rangeEndIndex & 0xFFFFFFFFL) < (cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL))
				{
					// The rest of the new range fits in the gap before this node, so it becomes a
					// copy of the rule with the narrowed range.
					cursor = rules.addBefore(cursor, new FontFallBackRule(rangeStartIndex, rangeEndIndex, rule));
					return;
				}
				else
				{
					//Add the part before the current node and move the start to the node start
					if ((rangeStartIndex & 0xFFFFFFFFL) < (cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL))
					{
						// Example: with existing [10,19] and new [5,14], [5,9] is inserted here
						// and the start moves to 10. The split at 15 then gives [10,14] and
						// [15,19], and [10,14] receives the new contexts.
						rules.addBefore(cursor, new FontFallBackRule(rangeStartIndex, (cursor.getValue().getRangeStartIndex() & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL, rule));
						rangeStartIndex = cursor.getValue().getRangeStartIndex();
					}
				}

				//Split current rule node by current start if current start inside current rule and go to next node
				if (splitNode(cursor, rangeStartIndex))
				{
					cursor = cursor.getNext();
				}

				//Current rule processing finished
				if ((rangeStartIndex & 0xFFFFFFFFL) > (rangeEndIndex & 0xFFFFFFFFL))
				{
					return;
					//Split final node by end. If new rule was splitted - add added 
					//rule contexts to new segment and return.
				}
				else if (splitNode(cursor, (rangeEndIndex & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL))
				{
					// The new range ended inside this node. After the split the node is exactly
					// the overlap and gets the new contexts, while the tail keeps only the old
					// ones.
					cursor.getValue().addContextsFrom(rule, isEnabled());
					return;
				}

				if ((rangeEndIndex & 0xFFFFFFFFL) >= (cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL))
				{
					//Check that next rule segment inside our rule and if yes - just add contexts
					if ((rangeStartIndex & 0xFFFFFFFFL) <= (cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL))
					{
						cursor.getValue().addContextsFrom(rule, isEnabled());

						// The start moves just past this node; for a node [10,14] it becomes 15.
						rangeStartIndex = (cursor.getValue().getRangeEndIndex() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
					}

					//Append the remainder after the last node or move to the next node
					if (cursor.getNext() == null)
					{
						//current rule added at end
						if ((rangeStartIndex & 0xFFFFFFFFL) <= (rangeEndIndex & 0xFFFFFFFFL))
						{
							// The part past the last rule is appended as a copy.
							cursor = rules.addAfter(cursor, new FontFallBackRule(rangeStartIndex, rangeEndIndex, rule));
							return;
						}
					}
					else
					{
						cursor = cursor.getNext();
					}
				}

				//Check that rule end jump over last rule
				if ((rangeStartIndex & 0xFFFFFFFFL) > (rangeEndIndex & 0xFFFFFFFFL))
				{
					return;
				}
			}
		}

		/// Split current node by specified position. Return true if splitted.
		private boolean splitNode(LinkedListNode<FontFallBackRule> rule, long pos)
		{
			// Splits only when pos lies in (start, end]. For example, [10,19] split at 15 becomes
			// [10,14] plus a new node [15,19] built from the original rule. A pos equal to start
			// changes nothing.
			if ((pos & 0xFFFFFFFFL) > (rule.getValue().getRangeStartIndex() & 0xFFFFFFFFL) && (pos & 0xFFFFFFFFL) <= (rule.getValue().getRangeEndIndex() & 0xFFFFFFFFL))
			{
				FontFallBackRule rule2 = new FontFallBackRule(pos, rule.getValue().getRangeEndIndex(), rule.getValue());
				rule.getValue().setRangeEndIndex((pos & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL);

				rules.addAfter(rule, rule2);
				return true;
			}

			return false;
		}

		/// Enable enclosed FontFallBackRules in case of adding/merging rules
		public final boolean isEnabled()
		{
			return enabled;
		}
		public final void setEnabled(boolean value)
		{
			enabled = value;
		}

	}
