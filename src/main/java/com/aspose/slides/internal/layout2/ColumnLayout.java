/*
 * Maps a table's column entries onto 1-based column positions and computes and assigns column
 * widths. The constructor fills columnList from table.getColumns(), placing each entry in every
 * position it spans. It then builds a sizer list with a leading null, so that sizer i lines up
 * with column i. The measuring methods sum or scale those sizers against a BorderOptions, and
 * applyMeasures, distributeWidth and balanceWidths write new widths back onto the columns.
 * getColumn clamps indexes past the known columns to the last one and records the highest such
 * index, which getColumnCount then reports.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.stretch.ResultCollection;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

public class ColumnLayout
{
	private com.aspose.slides.internal.table.Table table;
	private com.aspose.slides.internal.metrics.TableMetrics metrics;
	/**
	 * Slot k-1 holds the entry covering position k; an entry spanning several positions sits in
	 * each of them, and positions no entry reaches stay null.
	 */
	private List<ByteSlice> columnList = new List<ByteSlice>();
	/**
	 * Index 0 holds null, and the later entries are the sizers of the non-null slots in slot
	 * order.
	 */
	private List<Sizer> sizers = new List<Sizer>();
	/**
	 * Largest index above the column count that getColumn was asked for, so getColumnCount can
	 * grow past columnList.
	 */
	private int maxColumnIndex = 0;
	
	public ColumnLayout(com.aspose.slides.internal.table.Table table)
	{
		this.table = table;
		this.metrics = com.aspose.slides.internal.metrics.MetricsFactory.create(table);
		// buildColumns must run first, since rebuildSizers reads its sizers from columnList.
		buildColumns();
		rebuildSizers();
	}
	
	private void buildColumns()
	{
		com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.table.ByteSlice> rows = table.getColumns();
		if (rows == null) return;
		
		int rowIndex = 1;
		ListCursor en = new ListCursor<>(rows);		
		while (en.hasNext()) {			
			com.aspose.slides.internal.table.ByteSlice row = (com.aspose.slides.internal.table.ByteSlice) en.next();
			// Null entries take no position.
			if (row == null) continue;
			
			// Pads with nulls up to the position, then stores the entry. Column number 3 spanning
			// 2 on an empty list adds three nulls, fills slot 2, then adds one more and fills slot
			// 3, leaving slots 0 and 1 null.
			int cellIndex = row.getColumnNumber();
			for (int j = 0; j < row.getColumnsSpanned(); j++) {
				while (cellIndex > columnList.size())
					this.columnList.addItem(null);
				columnList.set_Item(cellIndex - 1, row);
				cellIndex++;
			}
		}
				
		int index = 1;		
		en = new ListCursor<>(columnList);
		while (en.hasNext()) {			
			com.aspose.slides.internal.table.ByteSlice row = (com.aspose.slides.internal.table.ByteSlice) en.next();
			if (row == null)
				;
			index++;
		}
	}
	
	public final com.aspose.slides.internal.table.ByteSlice getColumn(int index)
	{
		int count = columnList.size();
		// For example, with five columns, getColumn(7) raises maxColumnIndex to 7 and returns the
		// fifth column.
		if (index > count && index > maxColumnIndex)
		{
			maxColumnIndex = index;
			com.aspose.slides.internal.table.ByteSlice column = getColumn(1);			
			if (((count == 1) && column.isImplicit()) || !table.isBoxed())
				;
		}
		// indexes past the known columns map to the last column
		return (index > count) ? columnList.get_Item(count - 1) : columnList.get_Item(index - 1);
	}
	
	@Override
	public String toString()
	{
		return columnList.toString();
	}
	
	public final int getColumnCount()
	{
		return maxColumnIndex > columnList.size() ? maxColumnIndex : columnList.size();
	}
	
	private void rebuildSizers()
	{
		// Walks backward and inserts at the front, so the sizers keep slot order while null slots
		// are dropped.
		int curIndex = columnList.size();
		while (--curIndex >= 0)
		{
			if (columnList.get_Item(curIndex) != null) {
				Sizer newSizer = columnList.get_Item(curIndex).getSizer();
				sizers.insertItem(0, newSizer);
			}
		}
		// Leading null that shifts the sizers to 1-based positions.
		sizers.insertItem(0, null);
	}
	
	public final double measureWidth(LineLayout lineLayout)
	{
		float scale = computeStretch(lineLayout, lineLayout.getSavedState());
		return scale;
	}

	/**
	 * Sums every sizer's measure and adds up a stretch weight: the fixed width for FixedSizer and
	 * the weight for StretchSizer. It returns the leftover width per unit of weight. Sizers
	 * measuring 100 in total with weight 2 and width 300 give (300-100)/2 = 100. It returns 0 when
	 * the weight is 0 or nothing is left over.
	 */
	public final float computeStretch(com.aspose.slides.internal.css.BorderOptions options, int width)
	{
		int fixedWidth = 0;
		float stretchWeight = 0;
		float stretch = 0;
		Iterator en = sizers.iterator();
		try
		{			
			while (en.hasNext())
			{
				Sizer sizer = (Sizer) en.next();
				if (sizer == null) continue;

				int sizerWidth = sizer.measure(options);
				fixedWidth += sizerWidth;
				if (TypeCasts.isInstance2(sizer, com.aspose.slides.internal.fixedsize.FixedSizer.class))
					stretchWeight += ((com.aspose.slides.internal.fixedsize.FixedSizer)sizer).getFixedWidth();
				else if (TypeCasts.isInstance2(sizer, com.aspose.slides.internal.stretch.StretchSizer.class))
					stretchWeight += ((com.aspose.slides.internal.stretch.StretchSizer)sizer).getWeight();
			}
		}
		finally
		{			
			// Runs even when a sizer throws, so the iterator is disposed on every exit path.
			if (TypeCasts.isDisposableIterator(en, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable)en).dispose();
			}
		}

		if (stretchWeight > 0 && fixedWidth < width)
		{
			stretch = ((width - fixedWidth) / stretchWeight);
		}
		return stretch;
	}
	
	public final int measureUpTo(int index, com.aspose.slides.internal.css.BorderOptions options)
	{
		return sumMeasure(index, options);
	}
	
	/**
	 * Adds the measures at positions index-1 down to 0, and a position past the list reuses the
	 * last sizer. Null sizers, including the leading one, add nothing, so index 3 sums positions 2
	 * and 1.
	 */
	private int sumMeasure(int index, com.aspose.slides.internal.css.BorderOptions options)
	{
		int w = 0;
		int i = index;
		while (--i >= 0) {
			int sizerI = i < sizers.size() ? i : sizers.size() - 1;
			if (sizers.get_Item(sizerI) != null)
				w += sizers.get_Item(sizerI).measure(options);
		}

		return w;
	}

	public final int measureAll(BorderOptions options)
	{
		int w = 0;
		int count = getColumnCount();
		for (int i = 1; i <= count; i++)
		{			
			// Starts at 1 to skip the leading null. Columns beyond the sizer list reuse its last
			// sizer, matching how getColumn clamps.
			int sizerI = i < sizers.size() ? i : sizers.size() - 1;
		
			if (sizers.get_Item(sizerI) != null)
				w += sizers.get_Item(sizerI).measure(options);
			
		}
		return w;
	}

	/**
	 * Raises an adjustable column whose measure is below its minimum width to that minimum.
	 */
	public final void applyMeasures(BorderOptions options)
	{
		int colCount = getColumnCount();
		for (int i = 1; i <= colCount; i++)
		{
			com.aspose.slides.internal.table.ByteSlice curColumn = getColumn(i);
			if (curColumn.getSizer().isAdjustable())
			{
				int measure = curColumn.getSizer().measure(options);
				com.aspose.slides.internal.borders.BorderSize borderSize = curColumn.getSize();
				if (borderSize != null && borderSize.getMinWidth() > measure)
					curColumn.setWidth(com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(borderSize.getMinWidth()));
			}
		}
	}
	
	public final int totalAdjustable(com.aspose.slides.internal.css.BorderOptions options)
	{
		int colCount = getColumnCount();
		int sum = 0;
		for (int i = 1; i <= colCount; i++)
		{
			com.aspose.slides.internal.table.ByteSlice curColumn = getColumn(i);
			// Only adjustable sizers with a nonzero measure count, the same set that
			// distributeWidth scales against.
			if (curColumn.getSizer().isAdjustable() && curColumn.getSizer().measure(options) != 0)
			{
				
				sum += curColumn.getSizer().measure(options);
			}
		}
		return sum;
	}
	
	public final boolean hasUnfixedColumn(BorderOptions options)
	{
		int colCount = getColumnCount();
		for (int i = 1; i <= colCount; i++)
		{
			com.aspose.slides.internal.table.ByteSlice column = getColumn(i);
			// A column is reported as soon as its sizer is not adjustable or measures 0.
			if (!column.getSizer().isAdjustable() || column.getSizer().measure(options) == 0)
			{
				return true;
			}
		}
		return false;
	}

	public final boolean hasFlexibleColumn(BorderOptions options)
	{
		int num = getColumnCount();
		for (int i = 1; i <= num; i++)
		{
			com.aspose.slides.internal.table.ByteSlice column = getColumn(i);
			// Same test as hasUnfixedColumn, except that ResultCollection sizers never count.
			if ((!column.getSizer().isAdjustable() || column.getSizer().measure(options) == 0) && !TypeCasts.isInstance2(column.getSizer(), com.aspose.slides.internal.stretch.ResultCollection.class))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Scales each column's measure by the remaining width over the remaining adjustable total. A
	 * column that accepts its share removes both amounts from the pools, so rounding remainders
	 * pass to later columns. With width 600 and total 300, a column measuring 100 gets 200,
	 * leaving 400 over 200.
	 */
	public final void distributeWidth(BorderOptions options, int width)
	{
		int colCount = getColumnCount();
		int total = totalAdjustable(options);
		for (int i = 1; i <= colCount; i++)
		{
			com.aspose.slides.internal.table.ByteSlice column = getColumn(i);
			double ratio = (double) width / total;
			int origin = column.getSizer().measure(options);
			int add = TypeCasts.toInt32(origin * ratio, 14);
			// The share is applied only when the column has no size or the share exceeds its
			// minimum width.
			if (column.getSize() == null || add > column.getSize().getMinWidth())
			{
				total -= origin;
				width -= add;
				column.setWidth(com.aspose.slides.internal.stretch.GlyphWriter.ofPoints(add, "mpt"));
			}
		}
	}
	
	/**
	 * Sums the percent-based columns as that percent of width, so 25% of 800 adds 200. Where the
	 * minimum width exceeds that amount, the preferred width is used instead.
	 */
	public final int computeFixedSum(com.aspose.slides.internal.css.BorderOptions options, int width)
	{
		int count = getColumnCount();
		float w = 0;
		for (int i = 1; i <= count; i++)
		{
			com.aspose.slides.internal.table.ByteSlice column = getColumn(i);
			ResultCollection fixedResult = TypeCasts.cast(column.getSizer(), ResultCollection.class);
			if (fixedResult != null)
			{
				float newWidth = (float)(fixedResult.getPercent() / 100.0 * width);
				BorderSize size = column.getSize();
				if (size != null && size.getMinWidth() > newWidth)
				{
					newWidth = size.getPreferredWidth();
				}
				w += newWidth;
			}
		}
		return TypeCasts.toInt32(w, 13);
	}
		
	public final void balanceWidths(com.aspose.slides.internal.css.BorderOptions options, int newTableWidth)
	{
		// Counts the visible columns; with one or none there is nothing to balance.
		int count = getColumnCount();
		for (int i = 1; i <= getColumnCount(); i++)
		{
			if (getColumn(i).hidden)
			{
				count--;
			}
		}
		if (count <= 1)
		{
			return;
		}
		int num2 = getColumnCount();
		for (int j = 1; j <= num2; j++)
		{
			com.aspose.slides.internal.table.ByteSlice column = getColumn(j);
			ResultCollection result = TypeCasts.cast(column.getSizer(), ResultCollection.class);
			if (result != null)
			{
				// For example, 50% of a table width of 1000 sets 500, unless the minimum width is
				// larger, in which case the preferred width is set.
				int newWidth = TypeCasts.toInt32((result.getPercent() / 100) * newTableWidth, 14);
				BorderSize size = column.getSize();
				if ((size != null) && (size.getMinWidth() > newWidth))
				{
					newWidth = size.getPreferredWidth();
				}
				column.setWidth(com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(newWidth));
			}
		}
	}
}
