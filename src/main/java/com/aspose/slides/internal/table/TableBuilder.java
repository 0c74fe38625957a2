/*
 * Builds a grid of rows and columns of GridCell slots as cells arrive, then passes each finished
 * row to a child-list policy. addCell places a TableCell for a marker block at its column and
 * fills the rest of the block's area with GridCell slots owned by that cell. This covers the
 * block's full width, on its own row and on the rows below it, and the grid grows as needed.
 * finishCell and endRow complete the current row: null slots become MergedCell objects, and the
 * row goes to the policy. After the grid's last row is finished, the whole grid is handed to the
 * table part and reset. finishCell reads the row given to setCurrentRow, and end flags the last
 * finished row.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimport.Enumerator;
import com.aspose.slides.internal.fontimport.ListEnumerator;
import com.aspose.slides.internal.svg4.LayoutException;

public class TableBuilder extends ShapeCollection
{
	/**
	 * Fixed at construction from the source table; every grid row has exactly this many slots.
	 */
	private int columnCount;
	private TableRow currentRow = null;
	private int rowIndex;
	/**
	 * Holds the rows covered by the blocks placed so far. It is cleared after its last row is
	 * finished.
	 */
	private List<List<GridCell>> grid;
	/**
	 * Set by beginRow, so the first row finished after it gets flag bit EDGE_LEFT (0) on all of
	 * its slots.
	 */
	private boolean firstRowPending = true;
	/**
	 * The most recently finished row, which end flags with bit EDGE_TOP (1).
	 */
	private List<GridCell> lastRow;
	private ChildListPolicy layout;

    public TableBuilder(Table source)
    {
        super(source);
                
        columnCount = source.getColumnCount();
        
        if (source.isFlat())
        {
            layout = new FlatChildList();
        }
        else
        {
            layout = new ChildListManager(source);
        }
        
        resetGrid();
    }
    
    private void resetGrid()
    {
        grid = new List<List<GridCell>>();
        rowIndex = 0;
    }
    
    @Override
    public void addCell(MarkerBlock marker)
    {
        //adjust rows
        for (int x = grid.size(); x < rowIndex + marker.getHeight(); x++)
        {
        	List<GridCell> row = new List<GridCell>(columnCount);
            for (int i = 0; i < columnCount; i++)
            {
            	row.addItem(null);
            }
            
            grid.addItem(row);
        }
        
        //fill
        int col = marker.getMarkerIndex() - 1;

        TableCell master = new TableCell(marker, col);
        List<GridCell> currentRow = grid.get_Item(rowIndex);
        
        // When the column lies outside the row, the method returns without placing anything.
        if (currentRow.size() > col)
        {
            currentRow.set_Item(col, master);
        }
        else
        {
            return;
        }
        
        // Clips the width to the columns that remain. With 4 columns, a block at col 2 with width
        // 3 is set to width 2.
        if (marker.getAdjustedWidth() + col > currentRow.size())
        {
            marker.setWidth(currentRow.size() - col);
        }
        
        GridCell[] masterRow = new GridCell[marker.getAdjustedWidth()];
        masterRow[0] = master;
        
        // Slot 0 holds the TableCell itself. The other slots get width offsets 1 onward at row
        // offset 0 and replace whatever the grid held at those positions.
        for (int i = 1; i < marker.getAdjustedWidth(); i++)
        {
        	GridCell unit = new GridCell(master, i, 0);
            currentRow.set_Item(col + i, unit);
            masterRow[i] = unit;
        }
        
        master.addRow(masterRow);
        
        //add next rows
        for (int row = 1; row < marker.getHeight(); row++)
        {
        	currentRow  = grid.get_Item(rowIndex + row);
            
        	GridCell[] innerRow = new GridCell[marker.getAdjustedWidth()];
            
            for (int i = 0; i < marker.getAdjustedWidth(); i++)
            {
                GridCell unit = new GridCell(master, i, row);
                currentRow.set_Item(col + i, unit);
                innerRow[i] = unit;
            }
            
            master.addRow(innerRow);
        }
    }
    
    @Override
    public void setCurrentRow(TableRow row)
    {
        currentRow = row;
    }
    
    @Override
    public void finishCell()
    {
        // Break-before is checked only after the first grid row, and break-after only before the
        // last, so a grid of one row skips both checks.
        if (rowIndex > 0 && currentRow.getBreakBefore() != 9)
        {
            GlyphWriter.forSource(currentRow.getEventProducerProvider()).apply(this, currentRow.getName(), true, currentRow.getLocator());
        }
        
        if (rowIndex < grid.size() - 1 && currentRow.getBreakAfter() != 9)
        {
            GlyphWriter.forSource(currentRow.getEventProducerProvider()).apply(this, currentRow.getName(), false, currentRow.getLocator());
        }
        
        // With an empty grid there is no row to finish, so the method returns before reading the
        // grid.
        if (grid.size() == 0)
        {
        	return;
        }
        
        // Links each slot already in the row to the row element. Null slots are skipped here;
        // finishRow fills them afterwards.
        Enumerator units = new ListEnumerator<GridCell>(grid.get_Item(rowIndex));
        while (units.moveNext())
        {
            GridCell unit = (GridCell) units.current();
            if (unit != null)
            {
                unit.setElement(currentRow);
            }
        }
        
        finishRow(currentRow);
    }
    
    @Override
    public void endRow(RowSource layout)
    {
        finishRow(layout);
    }
    
    private void finishRow(RowSource layout)
    {
    	List<GridCell> row = grid.get_Item(rowIndex);
        lastRow = row;
        
        for (int i = 0; i < columnCount; i++)
        {
            if (row.get_Item(i) == null)
            {
                // Each gap becomes a MergedCell, so the row holds no nulls. setFlagOnCells depends
                // on this because it calls addFlag on every slot.
                row.set_Item(i, new MergedCell(source, currentRow, i));
            }
        }

        // The parameter layout shadows the field: this.layout is the child-list policy, and layout
        // is the row source.
        this.layout.addRows(row, layout);
        
        if (firstRowPending)
        {
            setFlagOnCells(GridCell.EDGE_LEFT, row);
            firstRowPending = false;
        }
        
        // When the finished row is the grid's last, the whole grid goes to the table part and is
        // cleared, so the next addCell starts again at row 0.
        if (rowIndex == grid.size() - 1)
        {
            layout.getTablePart().setRows(grid);
            resetGrid();
        }
        else
        {
            rowIndex++;
        }

        // currentRow is cleared, so setCurrentRow must be called again before the next finishCell.
        currentRow = null;
    }
    
    @Override
    public void beginRow(RowSource layout)
    {
    	firstRowPending = true;
        this.layout.process((TablePart) layout);
    }
    
    @Override
    public void end()
    {
        if (grid.size() > 0)
        {
            // The grid is emptied after its last row is finished. A non-empty grid here means a
            // cell's height reached rows that were never finished.
            throw new LayoutException("A table-cell is spanning more rows than available in its parent element.");
        }
        
        setFlagOnCells(GridCell.EDGE_TOP, lastRow);
        layout.finish();
    }
    
    @Override
    public void release()
    {
        layout.release();
    }
    
    private static void setFlagOnCells(int flag, List<GridCell> units)
    {
        Enumerator enumerator = new ListEnumerator<GridCell>(units);
        while (enumerator.moveNext())
        {
            ((GridCell) enumerator.current()).addFlag(flag);
        }
    }
}
