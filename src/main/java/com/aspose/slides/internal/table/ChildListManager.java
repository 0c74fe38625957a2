/*
 * Combines table, column, row group and row borders into the border trios of each row group's
 * GridCell lists. The manager keeps the most recent row groups' cell lists so that copyStates can
 * merge each new group's first-row cells with the previous group's cells. leadingItems and
 * restItems hold per-column trios that InitialPass writes onto side 0 and side 1 of its cells.
 * LastPass.startPass and MiddlePass.startPass replace these lists with trios taken from their own
 * cells. release flushes whatever pass ran last and then resets the leading horizontal trio of the
 * remaining cell lists to normal.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.borders.BorderResolver;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Resolves the borders between the rows and table parts of one table. process picks a pass for
 * each part: a new LastPass for a TableHeader, a new MiddlePass for a SeriesGroupElement, and the
 * shared InitialPass for anything else. For each part the order is process, then addRows for each
 * row group, then finish. release ends the table.
 */
public class ChildListManager implements ChildListPolicy
{
	/**
	 * The table whose columns, start/end borders and refresh flags every pass reads.
	 */
	private Table source;
	/**
	 * Resolver built from the table's border-collapse mode and shared by all passes to combine
	 * start and end borders.
	 */
	private BorderResolver sourceTable;

	/**
	 * Cells from the latest InitialPass or LastPass handleRows call, which the next group merges
	 * against and startPass applies side 1 borders to.
	 */
	private List<GridCell> firstChildren;

	/**
	 * Stays true until applyDownward first runs, so InitialPass applies column before-borders
	 * directly to the first rows it handles and merges with the previous group afterwards.
	 */
	private boolean firstPassDone;
	/**
	 * Set only by the first MiddlePass handleRows call while it is null, so it keeps the earliest
	 * group's cells and is not cleared between parts.
	 */
	private List<GridCell> lastChildren;

	/**
	 * Cells from the latest MiddlePass handleRows call.
	 */
	private List<GridCell> childList;

	private PassBase currentPass;
	private PassBase initialPass;
	private PassBase middlePass;

	/**
	 * One borderBefore trio per column in getColumns order; InitialPass writes them to side 0 of
	 * later row groups.
	 */
	private List<StyleTriple> leadingItems;
	/**
	 * One borderAfter trio per column; InitialPass writes them to side 1 of every row group.
	 */
	private List<StyleTriple> restItems;
	/**
	 * Header cells stored by LastPass.startPass; release resets their leading horizontal border.
	 */
	private List<GridCell> allItems = null;

	public ChildListManager(Table source)
	{
		// One InitialPass is reused for every part that is neither a header nor a series group, so
		// its firstRun flag holds across those parts.
		this.initialPass = new InitialPass(this);

		this.source = source;
		this.sourceTable = BorderResolver.create(source.getBorderCollapse());
		this.firstPassDone = true;

		// Merge the table's before and after borders into each column.
		int slot = 0;
		// The loop steps by spanned columns: a slice at slot 0 spanning 3 moves slot to 3, so each
		// slice is merged once rather than once per grid column.
		do
		{
			ByteSlice slice = source.getColumn(slot);
			slice.borderBefore.mergeRest(source.borderBefore, true, false, true);
			// Leading takes the merged rest value, so both start from the table-merged border.
			slice.borderBefore.leading = slice.borderBefore.rest;
			slice.borderAfter.mergeRest(source.borderAfter, true, false, true);
			slice.borderAfter.leading = slice.borderAfter.rest;

			slot += slice.getColumnsSpanned();
		} while (slot < source.getColumnCount());
	}

	@Override
	public final void addRows(List<GridCell> children, RowSource rows)
	{
		// Delegates to whichever pass process chose last, so process must come first.
		this.currentPass.handleRows(children, rows);
	}

	@Override
	public final void process(TablePart parent)
	{
		if (TypeCasts.isInstanceOf(parent, TableHeader.class))
		{
			this.currentPass = new LastPass(this);
		}
		else
		{
			// The list is kept across parts unless the table asks for a refresh; after a header it
			// still holds the trios LastPass.startPass put there, so the next InitialPass styles
			// from the header cells.
			if (this.leadingItems == null || this.source.isLeadingRefreshNeeded())
			{
				this.leadingItems = new List<StyleTriple>(this.source.getColumnCount());
				IGenericEnumerator columns = new List.EnumeratorJava<>(this.source.getColumns());
				while (columns.hasNext())
				{
					StyleTriple item = ((ByteSlice)columns.next()).borderBefore;
					this.leadingItems.addItem(item);
				}
			}

			if (TypeCasts.isInstanceOf(parent, SeriesGroupElement.class))
			{
				// Also kept in middlePass so a later InitialPass.flush delegates to it.
				this.currentPass = this.middlePass = new MiddlePass(this);
			}
			else
			{
				// Same reuse rule as leadingItems; MiddlePass.startPass may have replaced this
				// list with group cell trios.
				if (this.restItems == null || this.source.isTrailingRefreshNeeded())
				{
					this.restItems = new List<StyleTriple>(this.source.getColumnCount());
					IGenericEnumerator columns = new List.EnumeratorJava<>(this.source.getColumns());
					while (columns.hasNext())
					{
						StyleTriple item = ((ByteSlice)columns.next()).borderAfter;
						this.restItems.addItem(item);
					}
				}

				this.currentPass = this.initialPass;
			}
		}

		// Records the part and resolves its start/end borders against the table's before any rows
		// arrive.
		this.currentPass.begin(parent);
	}

	@Override
	public final void finish()
	{
		// Each pass type overrides startPass to apply the part's closing borders and, for
		// MiddlePass and LastPass, to rebuild a shared trio list.
		this.currentPass.startPass();
	}

	@Override
	public final void release()
	{
		// LastPass.flush throws InvalidOperationException, so this throws if the last processed
		// part was a TableHeader.
		if (this.currentPass != null)
		{
			this.currentPass.flush();
		}

		// Cleared so a second release does not flush again.
		this.currentPass = null;

		if (this.allItems != null)
		{
			Iterator iterator = this.allItems.iterator();
			try
			{
				while (iterator.hasNext())
				{
					GridCell item = (GridCell)iterator.next();
					item.horizontalBorders.leading = item.horizontalBorders.normal;
				}
			}
			finally
			{
				if (TypeCasts.canCastTo(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		if (this.childList != null)
		{
			Iterator iterator = this.childList.iterator();
			try
			{
				while (iterator.hasNext())
				{
					GridCell item = (GridCell)iterator.next();
					item.horizontalBorders.leading = item.horizontalBorders.normal;
				}
			}
			finally
			{
				if (TypeCasts.canCastTo(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}
	}

	private abstract static class PassBase
	{
		protected ChildListManager manager;
		/**
		 * Start and end borders resolved in begin from the table and the part; handleRows resolves
		 * them further with each row's own borders, but only in locals.
		 */
		private BorderInfo leadingState;
		private BorderInfo restState;
		protected TablePart owner;
		/**
		 * True from begin until the first handleRows call, so the part's side 0 border reaches
		 * only its first row group.
		 */
		protected boolean applied;

		public PassBase(ChildListManager manager)
		{
			this.manager = manager;
		}

		/**
		 * Cell i takes side 0 from column i, so the list is assumed to be indexed by column and no
		 * longer than the column count.
		 */
		public final void applyDownward(List<GridCell> children, boolean auxPass, boolean leadingFlag, boolean restFlag)
		{
			for (int i = 0; i < children.size(); i++)
			{
				ByteSlice item = this.manager.source.getColumn(i);
				children.get_Item(i).applyBorderSide(0, item, auxPass, leadingFlag, restFlag);
			}

			this.manager.firstPassDone = false;
		}

		/**
		 * A null list, such as startPass before any rows were handled, is skipped.
		 */
		public final void applyLeading(List<GridCell> children, boolean process, boolean auxPass, boolean restFlag)
		{
			if (children == null)
			{
				return;
			}

			for (int i = 0; i < children.size(); i++)
			{
				children.get_Item(i).applyBorderSide(1, this.owner, process, auxPass, restFlag);
			}
		}

		public final void applyRest(List<GridCell> children, boolean sentinel, boolean leadingFlag, boolean restFlag)
		{
			if (children == null)
			{
				return;
			}

			for (int i = 0; i < children.size(); i++)
			{
				ByteSlice item = this.manager.source.getColumn(i);
				children.get_Item(i).applyBorderSide(1, item, sentinel, leadingFlag, restFlag);
			}
		}

		/**
		 * Only cells with row index 0 in parent are merged, each with the cell at the same
		 * position in children, the previous group's list.
		 */
		public final void copyStates(List<GridCell> children, List<GridCell> parent)
		{
			for (int i = 0; i < parent.size(); i++)
			{
				GridCell item = parent.get_Item(i);
				if (item.getRowIndex() == 0)
				{
					item.mergeBorder(children.get_Item(i), 0);
				}
			}
		}

		public final void applyLeadingStyles(List<GridCell> children)
		{
			for (int i = 0; i < this.manager.source.getColumnCount(); i++)
			{
				// Loops over the column count, so cells must have at least that many entries.
				children.get_Item(i).setBorderSide(0, this.manager.leadingItems.get_Item(i), false, true, true);
			}
		}

		public final void applyRestStyles(List<GridCell> cells)
		{
			for (int i = 0; i < this.manager.source.getColumnCount(); i++)
			{
				cells.get_Item(i).setBorderSide(1, this.manager.restItems.get_Item(i), false, true, true);
			}
		}

		public final void begin(TablePart parent)
		{
			this.owner = parent;
			this.applied = true;

			this.leadingState = this.manager.sourceTable.resolve(this.manager.source.borderStart, this.owner.borderStart);
			this.restState = this.manager.sourceTable.resolve(this.manager.source.borderEnd, this.owner.borderEnd);
		}

		public abstract void flush();

		public void startPass()
		{
			this.applyLeading(this.manager.firstChildren, true, true, true);
		}

		public void handleRows(List<GridCell> cells, RowSource rows)
		{
			BorderInfo leading = this.leadingState;
			BorderInfo rest = this.restState;
			// For a TableRow, each cell's side 0 flags are set only for row index 0 and its side 1
			// flags only for its last row; the row's start/end borders then refine the local
			// copies.
			if (TypeCasts.isInstanceOf(rows, TableRow.class))
			{
				TableRow style = (TableRow)rows;
				Iterator iterator = cells.iterator();
				try
				{
					while (iterator.hasNext())
					{
						GridCell item = (GridCell)iterator.next();
						boolean isFirst = item.getRowIndex() == 0;
						boolean isLast = item.isLastRow();

						item.applyBorderSide(0, style, isFirst, isFirst, true);
						item.applyBorderSide(1, style, isLast, isLast, true);
					}
				}
				finally
				{
					if (TypeCasts.canCastTo(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}

				leading = this.manager.sourceTable.resolve(leading, style.borderStart);
				rest = this.manager.sourceTable.resolve(rest, style.borderEnd);
			}

			if (this.applied)
			{
				// Applied once per part because applied is cleared right after.
				for (int i = 0; i < cells.size(); i++)
				{
					cells.get_Item(i).applyBorderSide(0, this.owner, true, true, true);
				}

				this.applied = false;
			}

			// Cells and columns are walked in parallel; the first next() calls need a non-empty
			// cell list.
			IGenericEnumerator iter = new List.EnumeratorJava<>(cells);
			IGenericEnumerator iter2 = new List.EnumeratorJava<>(this.manager.source.getColumns());

			GridCell item = (GridCell)iter.next();
			ByteSlice slice = (ByteSlice)iter2.next();

			item.mergeBorderValue(2, slice);
			// The first cell's side 2 gets the resolved start border and the last cell's side 3
			// gets the end border.
			item.setBorder(2, leading);

			while (iter.hasNext())
			{
				GridCell nextItem = (GridCell)iter.next();
				ByteSlice nextSlice = (ByteSlice)iter2.next();

				// Neighbours are joined when item reports isLastColumn: for cells A and B, A's
				// side 3 merges column 0's border, B's side 2 merges column 1's, then the shared
				// edge is merged.
				if (item.isLastColumn())
				{
					item.mergeBorderValue(3, slice);
					nextItem.mergeBorderValue(2, nextSlice);
					item.mergeBorder(nextItem, 3);
				}

				item = nextItem;
				slice = nextSlice;
			}

			item.mergeBorderValue(3, slice);
			item.setBorder(3, rest);
		}
	}

	private static class InitialPass extends PassBase
	{
		public InitialPass(ChildListManager manager)
		{
			super(manager);
		}

		/**
		 * Cleared after the first row group this shared pass handles, so only that group's
		 * vertical leading is reset.
		 */
		private boolean firstRun = true;

		@Override
		public void handleRows(List<GridCell> children, RowSource rows)
		{
			super.handleRows(children, rows);
			// The first group uses column borders directly; later groups merge with the previous
			// group's cells and take leadingItems on side 0.
			if (this.manager.firstPassDone)
			{
				this.applyDownward(children, true, true, true);
			}
			else
			{
				this.copyStates(this.manager.firstChildren, children);
				this.applyLeadingStyles(children);
			}

			this.applyRestStyles(children);

			// Remembered for the next group's copyStates and for startPass.
			this.manager.firstChildren = children;

			if (this.firstRun)
			{
				this.firstRun = false;
				Iterator iterator = children.iterator();
				try
				{
					while (iterator.hasNext())
					{
						GridCell item = (GridCell)iterator.next();
						item.verticalBorders.leading = item.verticalBorders.normal;
					}
				}
				finally
				{
					if (TypeCasts.canCastTo(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}

		@Override
		public void flush()
		{
			// If any series group was processed, its pass handles the final edges; otherwise
			// column after-borders go onto side 1 of the last cells.
			if (this.manager.middlePass != null)
			{
				this.manager.middlePass.flush();
			}
			else
			{
				this.applyRest(this.manager.firstChildren, true, false, false);
			}

			if (this.manager != null && this.manager.firstChildren != null)
			{
				Iterator iterator = this.manager.firstChildren.iterator();
				try
				{
					while (iterator.hasNext())
					{
						GridCell item = (GridCell)iterator.next();
						item.horizontalBorders.leading = item.horizontalBorders.normal;
					}
				}
				finally
				{
					if (TypeCasts.canCastTo(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}
	}

	private static class MiddlePass extends PassBase
	{
		@Override
		public void handleRows(List<GridCell> children, RowSource rows)
		{
			super.handleRows(children, rows);
			// The first group any MiddlePass sees becomes lastChildren; later groups merge with
			// the group before them.
			if (this.manager.lastChildren == null)
			{
				this.manager.lastChildren = children;
			}
			else
			{
				this.copyStates(this.manager.childList, children);
			}

			this.manager.childList = children;
		}

		public MiddlePass(ChildListManager manager)
		{
			super(manager);
		}

		@Override
		public void startPass()
		{
			// The group's side 1 border goes to the latest cells; restItems then holds the
			// earliest group's vertical trios themselves, with leading and rest reset to normal.
			this.applyLeading(this.manager.childList, true, true, true);

			this.manager.restItems = new List<StyleTriple>(this.manager.source.getColumnCount());
			Iterator iterator = this.manager.lastChildren.iterator();
			try
			{
				while (iterator.hasNext())
				{
					StyleTriple trio = ((GridCell)iterator.next()).verticalBorders;
					trio.leading = trio.normal;
					trio.rest = trio.normal;
					this.manager.restItems.addItem(trio);
				}
			}
			finally
			{
				if (TypeCasts.canCastTo(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		@Override
		public void flush()
		{
			// Merges the last InitialPass or LastPass cells into the earliest group's first-row
			// cells, resets the latest cells' horizontal trios, then applies column borders to
			// their side 1.
			this.copyStates(this.manager.firstChildren, this.manager.lastChildren);

			Iterator iterator = this.manager.childList.iterator();
			try
			{
				while (iterator.hasNext())
				{
					StyleTriple trio = ((GridCell)iterator.next()).horizontalBorders;
					trio.leading = trio.normal;
					trio.rest = trio.normal;
				}
			}
			finally
			{
				if (TypeCasts.canCastTo(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			this.applyRest(this.manager.childList, true, false, true);
		}
	}

	private static class LastPass extends PassBase
	{
		@Override
		public void handleRows(List<GridCell> children, RowSource rows)
		{
			super.handleRows(children, rows);
			// With earlier cells, the header's first rows merge with them; otherwise vertical
			// trios are reset and column before-borders are applied with the leading flag false.
			if (this.manager.firstChildren != null)
			{
				this.copyStates(this.manager.firstChildren, children);
			}
			else
			{
				Iterator iterator = children.iterator();
				try
				{
					while (iterator.hasNext())
					{
						StyleTriple rowStyle = ((GridCell)iterator.next()).verticalBorders;
						rowStyle.leading = rowStyle.normal;
						rowStyle.rest = rowStyle.normal;
					}
				}
				finally
				{
					if (TypeCasts.canCastTo(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}

				this.applyDownward(children, true, false, true);
			}

			this.manager.firstChildren = children;
		}

		@Override
		public void startPass()
		{
			super.startPass();
			// leadingItems now holds the header cells' horizontal trios, so a following
			// InitialPass styles its side 0 from them unless the table requests a refresh.
			this.manager.leadingItems = new List<StyleTriple>(this.manager.source.getColumnCount());
			Iterator iterator = this.manager.firstChildren.iterator();
			try
			{
				while (iterator.hasNext())
				{
					StyleTriple trio = ((GridCell)iterator.next()).horizontalBorders;
					trio.leading = trio.normal;
					trio.rest = trio.normal;
					this.manager.leadingItems.addItem(trio);
				}
			}
			finally
			{
				if (TypeCasts.canCastTo(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			this.manager.allItems = this.manager.firstChildren;
		}

		@Override
		public void flush()
		{
			throw new InvalidOperationException();
		}

		public LastPass(ChildListManager manager)
		{
			super(manager);
		}
	}
}
