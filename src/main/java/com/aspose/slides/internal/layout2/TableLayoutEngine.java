/*
 * Works out per-column sizes for a table from its cells and assembles the item lists for the
 * table's body, header and footer, then writes the laid-out entries through a RunWriter.
 * buildItems gathers items for each part through collectItems, which runs a TableBorderCalculator
 * on each batch of rows and sets the kern between batches. processRuns then feeds every cell in
 * those items to applyFirstSpan, defers multi-column cells, and afterwards spreads their sizes
 * with applyMultiSpan. When a pass reports a change on a boxed table, the run sources are
 * recreated and buildItems starts over; header and footer lists are cached between calls.
 * layoutEntries later splits an entry stream into header, body and footer pieces and writes them
 * in that order between marker calls.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.borders.BorderCarrier;
import com.aspose.slides.internal.borders.BorderMark;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.fontimport.ListPosition;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.ItemWrapper;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutChecks;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.LayoutLimits;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.ListChildIterator;
import com.aspose.slides.internal.linebreak.BreakClassResolver;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.CellRow;
import com.aspose.slides.internal.table.GridCell;
import com.aspose.slides.internal.table.TablePart;
import com.aspose.slides.internal.table.RunSource;
import com.aspose.slides.internal.table.TableCell;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ComparisonFunction;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class TableLayoutEngine implements BorderOptions
{
	/**
	 * Supplies the table model through getContext, the column state, the engine used for markers
	 * and value resolution.
	 */
	private LineLayout owner;
	/**
	 * Maps a column slice to the width first recorded for it when the column measured zero;
	 * getEntryIndex reads it as null when absent.
	 */
	private Dictionary<FoObject, Integer> entryIndexes =
		new Dictionary<FoObject, Integer>();
	/**
	 * Run source of kind 0, always present; rebuilt when a body pass changes the columns.
	 */
	private RunSource primaryRuns;
	/**
	 * Run source of kind 1, created only when the table has a header; null otherwise.
	 */
	private RunSource secondaryRuns;
	/**
	 * Run source of kind 2, created only when the table has a footer; null otherwise.
	 */
	private RunSource tertiaryRuns;
	/**
	 * Cached header items built from secondaryRuns; null until built, and reset to null whenever
	 * the column layout must be recomputed.
	 */
	private List<ItemNode> primaryItems;
	/**
	 * Cached footer items built from tertiaryRuns, under the same null rules as primaryItems.
	 */
	private List<ItemNode> secondaryItems;
	/**
	 * Totals from LayoutChecks.sumAll over the header and footer items, stored when each list is
	 * built.
	 */
	private int primaryCount = 0;
	private int secondaryCount = 0;
	/**
	 * Cells that span more than one column, collected during the first pass and cleared at the
	 * start of each processRuns call.
	 */
	private List<TableCell> pendingEntries = new List<TableCell>();
	/**
	 * Base added in getOffsetAt; set from outside through setOffset.
	 */
	private int offset;
	/**
	 * Reset at the start of each layoutEntries call and increased by the writer's width at its
	 * end.
	 */
	private int totalWidth;
	/**
	 * One builder shared by every TableBorderCalculator this engine creates.
	 */
	private BorderSegmentBuilder callback;
	private int flagCount = 0;

	/**
	 * The body source is created unconditionally; header and footer sources exist only for parts
	 * the model has, and buildItems tests them for null.
	 */
	public TableLayoutEngine(LineLayout owner)
	{
		this.owner = owner;
		Table model = getOwner().getContext();
		primaryRuns = new RunSource(model, 0);
		if (model.getTableHeader() != null)
			secondaryRuns = new RunSource(model, 1);
		if (model.getTableFooter() != null)
			tertiaryRuns = new RunSource(model, 2);
		callback = new BorderSegmentBuilder(this);
	}

	public final LineLayout getOwner()
	{
		return owner;
	}

	public final boolean isFlagSet()
	{
		return getOwner().getContext().isFlat();
	}

	public final ColumnLayout getStaticInfo()
	{
		return getOwner().getState();
	}

	public final int getPrimaryCount()
	{
		return primaryCount;
	}

	public final int getSecondaryCount()
	{
		return secondaryCount;
	}

	public final List<ItemNode> getPrimaryItems()
	{
		return primaryItems;
	}

	public final List<ItemNode> getSecondaryItems()
	{
		return secondaryItems;
	}

	/**
	 * Returns the boxed recorded width, or null when the key has no entry, so callers can tell "no
	 * value" from any stored number.
	 */
	public final Object getEntryIndex(FoObject key)
	{
		return this.entryIndexes.containsKey(key)
			? this.entryIndexes.get_Item(key) : null;
	}

	/**
	 * Records a single-column cell in its column slice: unhides the column, makes it
	 * non-expandable unless the cell's borders are compact, merges the cell's span size into the
	 * slice size, and stores a width in cachedValue and in slotMap under the cell's row.
	 */
	private boolean applyFirstSpan(TableCell cell)
	{
		// Cells spanning several columns are resolved later by applyMultiSpan.
		if (cell.getTable().getAdjustedWidth() != 1)
		{
			pendingEntries.addItem(cell);
			return false;
		}
		Table model = owner.getContext();
		int colIndex = cell.getColIndex2();
		ByteSlice slice = model.getColumn(colIndex);
		slice.hidden = false;
		if (!cell.getBorders().isCompact())
			slice.expandable = false;
		// Sums the sizer measurements of the covered columns; with a width of 1 the loop adds
		// nothing and only the cell's own column counts.
		int span = slice.getSizer().measure(owner);
		int end = colIndex + cell.getTable().getAdjustedWidth();
		for (int c = colIndex + 1; c < end; c++)
			span += model.getColumn(c).getSizer().measure(owner);
		Object existing = getEntryIndex(slice);
		int value = cell.getBorders().getMaxLength();
		cell.getBorders().getTrailingOffset();
		// Only the last column tracks maxWidth, keeping the larger of its current value and the
		// second extent value of the cell's parent layout.
		if (colIndex == model.getColumns().size() - 1)
			slice.maxWidth =
				SystemMath.max(slice.maxWidth, cell.getBorders().parentLayout.getExtent()[1]);
		// Break info becomes the column's span border only when the sizer is a BorderCarrier and
		// the info casts to BorderMark.
		if (TypeCasts.isInstance2(slice.getSizer(), BorderCarrier.class)
			&& cell.getTable().getBreakInfo().hasValue())
		{
			if (TypeCasts.<BorderMark>cast(
				cell.getTable().getBreakInfo(), BorderMark.class) != null)
				slice.setSpanBorder(cell.getTable().getBreakInfo());
		}
		if (cell.getTable().getAdjustedWidth() == 1)
		{
			// An existing slice size keeps its center but takes the cell's left and right; a slice
			// without a size takes the cell's size outright, with the center overridden by the
			// break info value when present.
			BorderSize border = cell.getBorders().getSpanInfo();
			if (cell.getTable().getBreakInfo().hasValue())
				border =
					border.withCenter(cell.getTable().getBreakInfo().getValue(owner));
			BorderSize other = slice.getSize();
			if (other != null)
			{
				if (border != null)
					other = other.withLeft(border.getLeft()).withRight(border.getRight());
			}
			else
				other = border;
			slice.setSize(other);
		}
		// A column measuring zero takes the cell's max length; entryIndexes is written only here,
		// so the first cell to set it wins and later cells see existing as non-null.
		if (span == 0)
		{
			if (existing == null)
			{
				entryIndexes.set_Item(slice, value);
				slice.cachedValue = value;
				slice.slotMap.set_Item(cell.getRowIndex2(), value);
			}
		}
		else
		{
			// Here end is colIndex + 1, so the column test always holds. When a value is already
			// recorded and the content is narrower than the border width, the width is stored
			// again, and true is returned only if it differs from the recorded one.
			if (span < value && colIndex == end - 1 && existing != null)
			{
				entryIndexes.set_Item(slice, value);
				slice.cachedValue = value;
				slice.slotMap.set_Item(cell.getRowIndex2(), value);
				return TypeCasts.<Integer>checkNotNull(existing, int.class) != value;
			}
			// With no recorded entry the measured width is cached for this row but not entered in
			// entryIndexes, so later cells still see existing as null.
			if (existing == null)
			{
				slice.cachedValue = span;
				slice.slotMap.set_Item(cell.getRowIndex2(), span);
			}
		}
		return false;
	}

	/**
	 * Spreads a spanning cell's size over the columns it covers, per component (left, center,
	 * right), then does the same width bookkeeping as applyFirstSpan using the summed measurement
	 * of all covered columns.
	 */
	private boolean applyMultiSpan(TableCell cell)
	{
		Table context = owner.getContext();
		int colIndex = cell.getColIndex2();
		ByteSlice slice = context.getColumn(colIndex);
		int measure = slice.getSizer().measure(owner);
		int end = colIndex + cell.getTable().getAdjustedWidth();
		for (int c = colIndex + 1; c < end; c++)
			measure += context.getColumn(c).getSizer().measure(owner);
		Object existing = getEntryIndex(slice);
		int value = cell.getBorders().getMaxLength();
		if (colIndex == context.getColumns().size() - 1)
			slice.maxWidth =
				SystemMath.max(slice.maxWidth, cell.getBorders().parentLayout.getExtent()[1]);
		if (TypeCasts.isInstance2(slice.getSizer(), BorderCarrier.class)
			&& cell.getTable().getBreakInfo().hasValue())
		{
			if (TypeCasts.<BorderMark>cast(
				cell.getTable().getBreakInfo(), BorderMark.class) != null)
				slice.setSpanBorder(cell.getTable().getBreakInfo());
		}
		BorderSize borders = cell.getBorders().getSpanInfo();
		// An empty span size leaves every covered column unchanged.
		if (borders.equals(BorderSize.EMPTY))
		{
			return false;
		}
		else
		{
			// With break info, the cell's size is replaced by one built from the measured break
			// value, keeping only the cell's left component.
			if (cell.getTable().getBreakInfo().hasValue())
			{
				int measured =
					cell.getTable().getBreakInfo().getValue(owner);
				borders = BorderSize.of(0, measured, measured)
					.withLeft(borders.getLeft());
			}
			double[] baseEdges = new double[3];
			double[] runEdges = new double[3];
			// Indexes of the left, center and right components in the per-component arrays below.
			int zeroIdx = TypeCasts.toInt32((byte) 0, 6);
			int oneIdx = TypeCasts.toInt32((byte) 1, 6);
			int twoIdx = TypeCasts.toInt32((byte) 2, 6);
			// Every component starts in mode 2, the proportional split; later steps may switch it
			// to 3, 1 or 0.
			int[] modes = new int[] {2, 2, 2};
			int spanCount = 0;
			int diffCount = 0;
			int expandCount = 0;
			for (int col = colIndex; col < end; col++)
			{
				BorderSize size =
					context.getColumn(col).getSize();
				if (size != null)
				{
					baseEdges[zeroIdx] += size.getLeft();
					baseEdges[oneIdx] += size.getCenter();
					baseEdges[twoIdx] += size.getRight();
					// diffCount counts sized columns whose left and center differ; spanCount
					// counts covered columns that have a size at all.
					if (size.getLeft() != size.getCenter())
						diffCount++;
					spanCount++;
				}
				if (context.getColumn(col).expandable)
				{
					expandCount++;
					if (size != null)
					{
						runEdges[zeroIdx] += size.getLeft();
						runEdges[oneIdx] += size.getCenter();
						runEdges[twoIdx] += size.getRight();
					}
				}
			}
			// The range the proportional mode divides: total center minus total left of the
			// covered columns.
			double span = baseEdges[oneIdx] - baseEdges[zeroIdx];
			double[] extra = new double[] {0, 0, 0};
			// Each extra holds the cell's whole component, not the difference, when it exceeds the
			// columns' total, else 0; e.g. centers 40 and 60 against a cell center of 150 give
			// extra 150.
			if (borders.getLeft() > baseEdges[zeroIdx])
				extra[zeroIdx] = borders.getLeft();
			if (borders.getCenter() > baseEdges[oneIdx])
				extra[oneIdx] = borders.getCenter();
			if (borders.getRight() > baseEdges[twoIdx])
				extra[twoIdx] = borders.getRight();
			// Spread the part of the spanning cell's size that the columns do not cover yet.
			if (extra[TypeCasts.toInt32(Byte.valueOf((byte) 1), 6)] != 0
				|| extra[TypeCasts.toInt32(Byte.valueOf((byte) 2), 6)] != 0
				|| extra[TypeCasts.toInt32(Byte.valueOf((byte) 0), 6)] != 0)
			{
				double limit = cell.getTable().getAdjustedWidth();
				boolean changed = false;
				// When only some covered columns are expandable, their sizes leave the base totals
				// and, through changed, those columns keep their sizes (mode 0) below.
				if (limit != expandCount && expandCount != 0)
				{
					changed = true;
					for (int k = 0; k < 3; k++)
						baseEdges[k] -= runEdges[k];
					span = baseEdges[oneIdx] - baseEdges[zeroIdx];
				}
				double[] ratios = new double[3];
				for (int k = 0; k < 3; k++)
				{
					ratios[k] = extra[k] / baseEdges[k];
				}
				// When fewer covered columns have differing left and center than the cell spans,
				// every component uses mode 3, a split by each column's share of the total center.
				if (diffCount < limit)
					for (int k = 0; k < 3; k++)
						modes[k] = 3;
				// With no range to divide or fewer than two sized columns, each component is split
				// evenly: extra 150 over 2 columns gives a share of 75 per column.
				if (span == 0 || spanCount < 2)
				{
					for (int k = 0; k < 3; k++)
					{
						ratios[k] = TypeCasts.toInt32(
							SystemMath.ceiling(extra[k] / limit), 14);
						modes[k] = 1;
					}
				}
				// A component whose ratio is zero keeps each column's current value, unless it is
				// in even-split mode.
				for (int k = 0; k < 3; k++)
					if (modes[k] != 1 && ratios[k] == 0)
						modes[k] = 0;
				for (int k = colIndex; k < end; k++)
				{
					ByteSlice target = context.getColumn(k);
					BorderSize targetSize = target.getSize();
					if (targetSize == null)
						targetSize = BorderSize.EMPTY;
					// frac is this column's part of the range; for a two-column cell fracAlt is
					// the remaining part. Left 10, center 40 and span 80 give frac 0.375 and
					// fracAlt 0.625.
					double frac = (targetSize.getCenter() - targetSize.getLeft()) /
						span;
					double fracAlt = frac;
					double fracRaw = targetSize.getCenter()
						/ baseEdges[oneIdx];
					if (limit == 2)
						fracAlt = 1 - frac;
					double[] result = new double[3];
					int[] values =
						new int[] {targetSize.getLeft(), targetSize.getCenter(),
							targetSize.getRight()};
					int moved = 0;
					for (int k2 = 0; k2 < 3; k2++)
					{
						int mode = modes[k2];
						if (changed && target.expandable)
							mode = 0;
						switch (mode)
						{
							case 0:
								result[k2] = values[k2];
								continue;
							case 1:
								// When the even share is below the column's value, the share is
								// recomputed without the excess: extra 150, limit 2, share 75,
								// value 90 gives ceil(135/2) = 68, and the column keeps 90. The
								// new share carries over to the following columns.
								if (ratios[k2] < values[k2])
								{
									ratios[k2] = TypeCasts.toInt32(SystemMath
										.ceiling((extra[k2]
										- (values[k2] - ratios[k2]))
										/ limit),
										14);
								}
								result[k2] = SystemMath.max(
									TypeCasts.toInt32(ratios[k2], 14),
									values[k2]);
								continue;
							case 2:
								double selected = frac;
								if (k2 != TypeCasts.toInt32(Byte.valueOf((byte) 0), 6))
									selected = fracAlt;
								double scaled = extra[k2] * selected;
								// A proportional share below the column's value leaves the value
								// in place and removes it from extra, and removes the column's
								// range from span once per column, so later columns divide what
								// remains.
								if (scaled < values[k2])
								{
									if (moved == 0)
									{
										span
											-= (targetSize.getCenter() - targetSize
											.getLeft());
										moved = 1;
									}
									extra[k2] -= values[k2];
									result[k2] = values[k2];
									continue;
								}
								result[k2] = SystemMath.max(
									TypeCasts.toInt32(scaled, 14), values[k2]);
								continue;
							// Share by this column's center over the total center, never below the
							// current value.
							case 3:
								result[k2] = SystemMath.max(
									TypeCasts.toInt32(extra[k2] * fracRaw, 14),
									values[k2]);
								continue;
						}
					}
					// The chosen components are truncated to int and replace the column's size.
					target.setSize(BorderSize.EMPTY
						.withLeft(TypeCasts
							.toInt32(result[TypeCasts.toInt32((byte) 0, 6)], 14))
						.withCenter(TypeCasts
							.toInt32(result[TypeCasts.toInt32((byte) 1, 6)], 14))
						.withRight(TypeCasts
							.toInt32(result[TypeCasts.toInt32((byte) 2, 6)], 14)));
				}
			}
			// Same bookkeeping as in applyFirstSpan, except that the measurement here covers every
			// column the cell spans.
			if (measure == 0)
			{
				if (existing == null)
				{
					entryIndexes.set_Item(slice, value);
					slice.cachedValue = value;
					slice.slotMap.set_Item(cell.getRowIndex2(), value);
				}
			}
			else
			{
				if (measure < value && colIndex == end - 1 && existing != null)
				{
					entryIndexes.set_Item(slice, value);
					slice.cachedValue = value;
					slice.slotMap.set_Item(cell.getRowIndex2(), value);
					return (TypeCasts.<Integer>checkNotNull(
						existing, int.class)) == value;
				}
				if (existing == null)
				{
					slice.cachedValue = measure;
					slice.slotMap.set_Item(cell.getRowIndex2(), measure);
				}
			}
			return false;
		}
	}

	/**
	 * Runs applyFirstSpan on every TableCell in the segment's row, skipping other grid cells;
	 * putting the call before the || makes it run for each cell even after a true result.
	 */
	private boolean processBlock(SegmentItem segment)
	{
		boolean changed = false;
		CellRow row = segment.getRow();
		NodeIterator iterator =
			new ListCursor<GridCell>(row.getCells());
		while (iterator.hasNext())
		{
			GridCell grid = (GridCell) iterator.next();
			if (TypeCasts.isInstance2(grid, TableCell.class))
			{
				changed = applyFirstSpan((TableCell) grid) || changed;
			}
		}
		return changed;
	}

	/**
	 * Applies processBlock to each item whose position is a SegmentItem and reports whether any of
	 * them returned true.
	 */
	private boolean processItems(NodeIterator<ItemNode> iterator)
	{
		boolean changed = false;
		while (iterator.hasNext())
		{
			Vector3 item =
				((LayoutElement) iterator.next()).getPosition();
			if (TypeCasts.isInstance2(item, SegmentItem.class))
				changed = processBlock((SegmentItem) item) || changed;
		}
		return changed;
	}

	/**
	 * Runs the single-column pass over the items, counting its result only when the model is
	 * boxed, then applies the deferred spanning cells in ascending order of their left span size.
	 */
	private boolean processRuns(List<ItemNode> list)
	{
		pendingEntries.clear();
		Table model = owner.getContext();
		boolean changed =
			processItems(new ListCursor<ItemNode>(list))
				&& model.isBoxed();
		pendingEntries.sort(new ComparisonFunction<TableCell>()
		{
			@Override
			public int compare(TableCell first, TableCell second)
			{
				return first.getBorders().getSpanInfo().getLeft()
					- second.getBorders().getSpanInfo().getLeft();
			}
		});
		Iterator iterator = pendingEntries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				applyMultiSpan((TableCell) iterator.next());
			}
		}
		finally
		{
			// The iterator is disposed in finally even when applyMultiSpan throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return changed;
	}

	/**
	 * Builds header, then footer, then body items. A part whose pass reports a change has its
	 * source rebuilt, as do the cached parts built before it, and the whole build restarts. The
	 * header node is placed first (after a leading forced item) when the model needs a leading
	 * refresh, otherwise last; the footer node goes last, before a trailing forced item.
	 */
	public final List<ItemNode> buildItems(FrameState state, int limit)
	{
		LayoutNode leftNode = null;
		LayoutNode rightNode = null;
		LayoutNode centerNode = null;
		// When a pass changes the column layout, the run sources are rebuilt and the layout starts over.
		if (secondaryRuns != null && primaryItems == null)
		{
			primaryItems = collectItems(secondaryRuns, state, limit, 1);
			if (processRuns(primaryItems))
			{
				Table model = owner.getContext();
				secondaryRuns = new RunSource(model, 1);
				primaryItems = null;
				return buildItems(state, limit);
			}
			// Only reached once the header pass made no change, so the count and node reflect
			// final column sizes.
			primaryCount = LayoutChecks.sumAll(primaryItems);
			RunGroup group =
				new RunGroup(getOwner(), true, primaryItems);
			LayoutNode node = new LayoutNode(primaryCount, group, false);
			if (getOwner().getContext().isLeadingRefreshNeeded())
				leftNode = node;
			else
				rightNode = node;
		}
		if (tertiaryRuns != null && secondaryItems == null)
		{
			secondaryItems = collectItems(tertiaryRuns, state, limit, 2);
			if (processRuns(secondaryItems))
			{
				Table model = owner.getContext();
				if (secondaryRuns != null)
				{
					secondaryRuns = new RunSource(model, 1);
					primaryItems = null;
				}
				tertiaryRuns = new RunSource(model, 2);
				secondaryItems = null;
				return buildItems(state, limit);
			}
			secondaryCount = LayoutChecks.sumAll(secondaryItems);
			RunGroup group =
				new RunGroup(getOwner(), false, secondaryItems);
			centerNode = new LayoutNode(secondaryCount, group, false);
		}
		List list = collectItems(primaryRuns, state, limit, 0);
		if (processRuns(list))
		{
			Table model = owner.getContext();
			if (secondaryRuns != null)
			{
				secondaryRuns = new RunSource(model, 1);
				primaryItems = null;
			}
			if (tertiaryRuns != null)
			{
				tertiaryRuns = new RunSource(model, 2);
				secondaryItems = null;
			}
			primaryRuns = new RunSource(model, 0);
			return buildItems(state, limit);
		}
		if (leftNode != null)
		{
			// With five items and a forced first one, the header node is inserted at index 1.
			int insertAt = 0;
			if (list.size() > 0
				&& ((LayoutElement) list.get_Item(0)).isForced())
				insertAt++;
			list.insertItem(insertAt, leftNode);
		}
		else if (rightNode != null)
		{
			int size = list.size();
			if (list.size() > 0
				&& ((LayoutElement) list.get_Item(list.size() - 1)).isForced())
				size--;
			list.insertItem(size, rightNode);
		}
		if (centerNode != null)
		{
			int size = list.size();
			if (list.size() > 0
				&& ((LayoutElement) list.get_Item(list.size() - 1)).isForced())
				size--;
			list.insertItem(size, centerNode);
		}
		return list;
	}

	/**
	 * Computes the items for one part: the first row batch sets the flags and limit restored at
	 * the end; each later batch runs between pushState and popState, and its combined border
	 * state, or a higher break class when that is not 9, sets the start and end of the kern before
	 * the batch.
	 */
	private List<ItemNode> collectItems(
		RunSource source, FrameState state, int limit, int kind)
	{
		List result = new List();
		CellRow[] cellRows = source.nextRow();
		// The state starts each part with limit and fallback 9; the value is restored after all
		// batches from the first batch's result.
		state.begin();
		state.setLimit(9);
		state.setFallback(9);
		BorderState border = BorderState.NONE;
		int savedLimit = 9;
		if (cellRows != null)
		{
			List list =
				new TableBorderCalculator(getOwner(), cellRows, callback)
					.computeBorders(state, limit, kind);
			border = border.combine(state.getFlags());
			savedLimit = state.getLimit();
			int savedMode = state.getSavedMode();
			result.addRange(list);
			CellRow[] nextRow;
			while ((nextRow = source.nextRow()) != null)
			{
				TableBorderCalculator calc =
					new TableBorderCalculator(getOwner(), nextRow, callback);
				BorderState state1 = state.getCurrent();
				state.pushState();
				List list2 = calc.computeBorders(state, limit, kind);
				BorderState state2 =
					state1.combine(state.getFlags());
				state.popState();
				BorderState state3 =
					state2.combine(getOwner().getBorderState());
				int start = state3.getStart();
				int end = state3.getEnd();
				int breakClass =
					BreakClassResolver.getHigherBreakClass(savedMode,
						state.getLimit());
				if (breakClass != 9)
				{
					start = -LayoutLimits.posInf;
					end = breakClass;
				}
				// Adjust the last kern before the rows just computed.
				ListPosition cursor =
					new ListCursor<ItemNode>(result, result.size());
				LayoutElement element =
					(LayoutElement) cursor.current();
				KernItem kern;
				if (TypeCasts.isInstance2(element,
					BoxItem.class))
					kern = (KernItem) cursor.current();
				else
					kern = (KernItem) element;
				kern.setStart(start);
				kern.setEnd(end);
				result.addRange(list2);
				savedMode = state.getSavedMode();
			}
		}
		// The last item, if it is a box, gets an open start; otherwise it is skipped.
		ListPosition cursor =
			new ListCursor<ItemNode>(result, result.size());
		LayoutElement element =
			cursor.hasCurrent() ? (LayoutElement) cursor.current() : null;
		if (element != null)
		{
			if (TypeCasts.isInstance2(element, BoxItem.class))
				((KernItem) cursor.current())
					.setStart(LayoutLimits.posInf);
			else
				cursor.skipCurrent();
		}
		state.restore(border);
		state.setLimit(savedLimit);
		// Left and right rules apply only to the body (kind 0) and only when their value is
		// nonzero.
		int rank = getOwner().getContext().getLeftRule().getValue();
		if (rank != 0 && kind == 0)
			LayoutChecks.canFitForward(result, rank);
		rank = getOwner().getContext().getRightRule().getValue();
		if (rank != 0 && kind == 0)
			LayoutChecks.canFitBackward(result, rank);
		return result;
	}

	public final int getTotalWidth(TableCell cell)
	{
		return getOffsetAt(cell.getColIndex2());
	}

	/**
	 * Adds offset to the column state's measurement with colIndex + 1 as the bound; offset 10 and
	 * colIndex 2 give 10 plus measureUpTo(3).
	 */
	public final int getOffsetAt(int colIndex)
	{
		return this.offset
			+ getOwner().getState()
				.measureUpTo(colIndex + 1, getOwner());
	}

	/**
	 * Unwraps wrapped entries and skips nulls, records the first entry, the last, and the last
	 * with a nonnegative index, takes header and footer lists from RunGroups by their leading
	 * flag, and collects plain SegmentItems. A final SegmentGroup overrides those lists. The
	 * body's end flag is set only when no footer follows.
	 */
	public final void layoutEntries(NodeIterator<Vector3> iterator, FrameState state)
	{
		totalWidth = 0;
		RunWriter writer = new RunWriter(this, state);
		List items = new List();
		List startItems = null;
		List endItems = null;
		Vector3 first = null;
		Vector3 last = null;
		Vector3 lastIndexed = null;
		while (iterator.hasNext())
		{
			Vector3 entry = iterator.next();
			if (TypeCasts.isInstance2(entry,
				ItemWrapper.WrappedItem.class))
				entry = ((ItemWrapper.WrappedItem) entry).getItem();
			if (entry == null)
				continue;
			if (first == null)
				first = entry;
			last = entry;
			if (entry.getIndex() >= 0)
				lastIndexed = entry;
			if (TypeCasts.isInstance2(entry, RunGroup.class))
			{
				RunGroup runGroup = (RunGroup) entry;
				if (runGroup.leading)
					startItems = runGroup.items;
				else
					endItems = runGroup.items;
			}
			else if (!TypeCasts.isInstance2(entry, SegmentGroup.class)
				&& TypeCasts.isInstance2(entry, SegmentItem.class))
				items.addItem(TypeCasts.<SegmentItem>cast(entry,
					SegmentItem.class));
		}
		if (TypeCasts.isInstance2(last, SegmentGroup.class))
		{
			SegmentGroup group = (SegmentGroup) last;
			if (group.startItems != null)
				startItems = group.startItems;
			if (group.endItems != null)
				endItems = group.endItems;
		}
		Dictionary dictionary =
			(owner.getContext()).getMarkers();
		if (dictionary != null)
			owner.getEngine()
				.addMarkers(dictionary, true,
					owner.isBreakPoint(first),
					owner.isInlineEnd(lastIndexed));
		if (startItems != null)
			applyRowGroup(startItems,
				owner.getContext().getTableHeader(),
				writer, false);
		if (items.size() != 0)
			applyColumnGroups(new ListCursor<SegmentItem>(items), writer,
				endItems == null);
		if (endItems != null)
			applyRowGroup(endItems, owner.getContext().getTableFooter(),
				writer, true);
		// The writer's width is added once, after all groups are written.
		totalWidth += writer.getWidth();
		if (dictionary != null)
			owner.getEngine().addMarkers(dictionary, false,
				owner.isBreakPoint(first),
				owner.isInlineEnd(lastIndexed));
	}

	/**
	 * Collects the SegmentItems found at the positions of the list's elements and writes them as
	 * one group with both marker flags true.
	 */
	private void applyRowGroup(
		List<ItemNode> list, TablePart border, RunWriter writer, boolean end)
	{
		List<SegmentItem> items =
			new List<SegmentItem>(list.size());
		NodeIterator iterator =
			new ListChildIterator<ItemNode>(list);
		while (iterator.hasNext())
		{
			Vector3 item = ((LayoutElement) iterator.next()).getPosition();
			if (TypeCasts.isInstance2(item, SegmentItem.class))
				items.addItem((SegmentItem) item);
		}
		applyGroup(items, writer, border, true, true, true, end);
	}

	/**
	 * Needs at least one segment, since next is called before hasNext; layoutEntries calls it only
	 * for a non-empty list. Consecutive segments with the same border form one group; only the
	 * first group takes its start flag from the segment and row flags, and only the last takes its
	 * end flag from them.
	 */
	private void applyColumnGroups(NodeIterator<SegmentItem> iterator, RunWriter writer,
		boolean end)
	{
		writer.begin();
		List<SegmentItem> list =
			new List<SegmentItem>();
		SegmentItem segment = iterator.next();
		boolean z1 = segment.hasFlag(SegmentItem.FLAG_START)
			&& segment.getRow().hasFlagSet(CellRow.FLAG_START);
		TablePart border = segment.getRunBorder();
		list.addItem(segment);
		// Consecutive segments sharing a border are written as one group.
		while (iterator.hasNext())
		{
			segment = iterator.next();
			if (segment.getRunBorder() != border)
			{
				applyGroup(list, writer, border, z1, true, false, false);
				z1 = true;
				list.clear();
				border = segment.getRunBorder();
			}
			list.addItem(segment);
		}
		applyGroup(list, writer, border, z1,
			segment.hasFlag(SegmentItem.FLAG_END)
				&& segment.getRow().hasFlagSet(CellRow.FLAG_END),
			true, end);
		writer.finish();
	}

	/**
	 * Opens the border's markers, writes every segment between startGroup and the closing markers,
	 * and only then ends the group with z2 and z3.
	 */
	private void applyGroup(List<SegmentItem> list, RunWriter writer, TablePart border,
		boolean z, boolean z1, boolean z2, boolean z3)
	{
		owner.getEngine().addMarkers(border.getMarkers(), true, z, z1);
		writer.startGroup(border);
		NodeIterator iterator = new ListCursor<SegmentItem>(list);
		while (iterator.hasNext())
			writer.addItem((SegmentItem) iterator.next());
		owner.getEngine().addMarkers(border.getMarkers(), false, z,
			z1);
		writer.endGroup(z2, z3);
	}

	public final void setOffset(int offset)
	{
		this.offset = offset;
	}

	public final int getTotalWidthValue()
	{
		return totalWidth;
	}

	/**
	 * Delegates to the owner with the same index and key.
	 */
	@Override
	public final int resolveValue(int index, FoObject key)
	{
		return owner.resolveValue(index, key);
	}
}
