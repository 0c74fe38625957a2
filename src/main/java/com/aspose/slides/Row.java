/*
 * Represents one table row as an ordered list of cells, one per column, owned by the RowCollection
 * returned by getParent_Immediate. insertCells, removeCells and ensureCellCount change that list,
 * bind new cells to columns taken from the same collection, and then invalidate the table layout.
 * Reads of height, index and offset first ask the table or collection to bring its computed values
 * up to date. The user's minimal height feeds layout, and the computed height comes back through
 * setHeightInternal, which marks the collection's layout invalid. The setTextFormat overloads push
 * one format into every cell, paragraph or portion of the row.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final  class Row extends CellCollection implements IRow {
        private final DrawingShapeCore extensionData = new DrawingShapeCore();

        /**
         * The row's extension list (a:tr), kept as read and written back.
         */
        final DrawingShapeCore getExtensionData()
        {
            return extensionData;
        }

        /**
         * Casts the immediate parent, so every helper that reaches columns, indices or the table
         * depends on the row being attached to a RowCollection.
         */
        final RowCollection getRowCollection()
        {
            return com.aspose.slides.internal.xmlnames.TypeCasts.cast(getParent_Immediate(), RowCollection.class);
        }
        /**
         * Asks the collection to ensureIndices and then returns the cellCount field, so this field
         * is only meaningful after that call.
         */
        final int getIndex()
        {
            getRowCollection().ensureIndices();
            return this.cellCount;
        }
        /** Gets the offset of the row in the table.
         * 
         * @return The offset of the row. 
         * */
            final double getOffset()
        {
            getRowCollection().ensureOffsets();
            return this.offset;
        }

        /**
         * Actual height starts equal to the minimal height until layout assigns its own value; the
         * RowFormat is created with this row as its parent.
         */
        Row(RowCollection parent, double minimalHeight)
        {
            super(parent);
           this.minimalHeight = minimalHeight;
           this.height = this.minimalHeight;
           this.rowFormat =(new RowFormat(this));
        }
        
        @Override
        Table getTable()
        {
            return getRowCollection().getTable();
        }
        
        @Override
        int getCellCount()
        {
            return cells.size();
        }

        /**
         * Only grows the row and never removes cells. Passing -1 as the start index takes the
         * append branch of insertCells; for example, 3 cells and cellCount 5 gives insertCells(-1,
         * 2).
         */
        final  void ensureCellCount(int cellCount)
        {
            if (cells.size() < cellCount) insertCells(-1, cellCount - cells.size());
        }

        /**
         * A count of zero or less is a no-op and does not touch layout. A start index in [0,
         * size()) inserts there; any other value, including -1, appends.
         */
        final  void insertCells(int startIndex, int count)
        {
            if (count < 1) 
			{
    				return;
			}
			
            int ind = count;
            if (startIndex >= 0 && startIndex < size())
            {
                int i = startIndex;
                while (ind > 0)
                {
                    ind--;
                	// Each inserted cell is bound to the column at the index it will occupy. For
                	// startIndex 1 and count 2, the new cells take columns 1 and 2.
                	Cell sc = new Cell(this, (Column)(getRowCollection().columns.get_Item(i)));
                	cells.insertItem(i++, sc);
                }
            }
            else
            {
               while (ind > 0)
               {
                	ind--;
                   // The column index is the current cell count, so each appended cell gets the
                   // next column. Only appended cells get their text explicitly set to an empty
                   // string.
                   Cell sc = new Cell(this, (Column) getRowCollection().columns.get_Item(cells.size()));
                   cells.addItem(sc);
                   sc.getTextFrame().setText("");
               }
            }

            getTable().invalidateLayout();
        }
        
        /**
         * Returns null instead of throwing for an out-of-range index; removeCells and updateLayout
         * rely on that null to detect a bad index.
         */
        @Override
        final  Cell getCell(int colIndex)
        {
            if (colIndex >= 0 && colIndex < size())
            {
                return (Cell) cells.get_Item(colIndex);
            }
            else
            {
                return null;
            }
        }
        
        /**
         * Detaches every cell in [startIndex, startIndex + count) before removing the range. If an
         * index is out of range, the exception is thrown after the earlier cells have already been
         * detached but before any cell is removed from the list.
         */
        final  void removeCells(int startIndex, int count)
        {
        	Cell sc ;
        	int removeIndex = startIndex;
			for(int i = 0; i < count ; i++ ) 
			{
            	sc = getCell(removeIndex++);
				if( sc != null ) 
				{
					sc.detach();
				}
				else 
				{
                    throw new NullReferenceException("Cell couldn't be empty.");
				}
			}
			cells.removeRange(startIndex  , count);
            getTable().invalidateLayout();
        }
        
        @Override
        final  IGenericEnumerator<ICell> getCellEnumerator()
        {
        	return new com.aspose.slides.internal.markup.FilteredEnumerator<>(cells.iterator(), enumeratorContext, null);
        }
        
        @Override
        final  IGenericEnumerator<ICell> getCellEnumeratorSync()
        {
        	return new com.aspose.slides.internal.markup.FilteredEnumerator<>(cells.iteratorJava(), enumeratorContext, null);
        }
        
        /**
         * Copies nothing for an empty row; otherwise it copies the cells to result, starting at
         * resultIndex.
         */
        @Override
        final  void copyCellsTo(com.aspose.slides.ms.System.SystemArray2 result, int resultIndex)
        {
            if (size() < 1) 
			{
				return;
			} 
            else 
			{
				cells.copyTo(result, resultIndex);
			}
        }

        private double minimalHeight;
        /** Gets the minimum height of row.
         *
         * @return Minimum height of row. */
        @Override
        public final double getMinimalHeight()
        {
            return minimalHeight;
        }

        /**
         * An infinite value is stored as 0. Layout is refreshed only when the new minimum differs
         * from the current actual height; for example, height 20 with minimum set to 20 skips it.
         */
        @Override
        public final void setMinimalHeight(double value)
        {
            if (!com.aspose.slides.ms.System.DoubleHelper.isInfinity(value))
            {
                minimalHeight = value;
            }
            else
            {
                minimalHeight = 0;
            }
            if (minimalHeight != height) updateLayout();
        }
        
        private double height;
        /** Gets the actual height of row.
         * 
         * @return The actual height of row. */
        @Override
        public final double getHeight()
        {
            // Runs table layout first, so the returned height reflects the minimal height and the
            // contents of the cells.
            getTable().updateLayout(false);
            return height;
        }
        
        /**
         * Marks the collection layout invalid only when the value actually changes, so repeated
         * writes of the same height cause no relayout.
         */
        final  void setHeightInternal(double value)
        {
            if (height != value)
            {
                getRowCollection().layoutValid = false;
            }
            height = value;
        }

        /**
         * Re-entry guard: a nested call to updateLayout returns immediately while the flag is set.
         */
        boolean layoutInProgress = false;
        final  void updateLayout()
        {
            if (layoutInProgress) return;
            layoutInProgress = true;
            Cell c;
            // Steps over merged cells by the column span of their root cell.
            for (int i = 0; i < size(); i += c.getColSpan())
            {
                if(getCell(i) != null)
                {
                	c = getCell(i).getRootCell();
                	c.resetLayout();
                } else 
                {
                    throw new NullReferenceException("Cell couldn't be empty.");
                }
            }

            getTable().invalidateLayout();
        }
        
        /**
         * Both fields are read back by getIndex and getOffset after the collection's ensureIndices
         * and ensureOffsets calls; -1 and 0 are the values before the first such call.
         */
        int cellCount = -1;
        double offset = 0;
        /** Sets cells text format.
         * 
         * @param source Text format.
         * */
        @Override
        public final void setTextFormat(IPortionFormat source)
        {
            Iterator iterator = cells.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Iterator paragraphs = ((Cell) iterator.next()).getTextFrame().getParagraphs().iterator();
                    try
                    {
                        while (paragraphs.hasNext())
                        {
                            Iterator portions = ((Paragraph) paragraphs.next()).getPortions().iterator();
                            try
                            {
                                while (portions.hasNext())
                                {
                                	((HyperlinkPortionFormat) ((Portion) portions.next()).getPortionFormat()).mergeFrom(source);
                                }
                            }
                            finally
                            {
                                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(portions, IDisposable.class))
                                {
                                    ((IDisposable) portions).dispose();
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(paragraphs, IDisposable.class))
                        {
                            ((IDisposable) paragraphs).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        
        /** Sets cells paragraph format.
         * 
         * @param source Paragraph format.
         * */
        @Override
        public final void setTextFormat(IParagraphFormat source)
        {
            Iterator iterator = cells.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Iterator paragraphs = ((Cell) iterator.next()).getTextFrame().getParagraphs().iterator();
                    try
                    {
                        while (paragraphs.hasNext())
                        {
                        	((ParagraphFormatImpl) ((Paragraph) paragraphs.next()).getParagraphFormat()).mergeFrom(source);
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(paragraphs, IDisposable.class))
                        {
                            ((IDisposable) paragraphs).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        @Override
        public final void setTextFormat(ITextFrameFormat source)
        {
            Iterator iterator = cells.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    // The merged text frame format is stored in the cell's frame, and the same
                    // source is also handed to the cell through applyTextFrameFormat.
                    Cell c = (Cell) iterator.next();
                	((TextFrameFormatImpl) c.getTextFrame().getTextFrameFormat()).mergeFrom(source);
                    c.applyTextFrameFormat(source);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        /**
         * Cells in column order; position i holds the cell of column i.
         */
        List<ICell> cells = new List<ICell>();
    
        private RowFormat rowFormat;   
        /** Provides access to format properties of a given row object.*/
        @Override
        public final IRowFormat getRowFormat()
        {
        	return this.rowFormat;
        }
}
