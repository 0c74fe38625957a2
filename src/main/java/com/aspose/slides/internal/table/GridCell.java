/*
 * Represents one slot in a table's cell grid, placed by its column and row offsets inside a
 * spanning block, together with the border state used when borders are resolved. Constructors
 * record the offsets, attach the marker block and, unless the table is flat, build a
 * BorderResolver from the table's source borders and seed the borders from the block. A slot keeps
 * a block border only on the block's outer edge and uses the default border everywhere else. The
 * merge and set methods then combine these borders with neighbouring cells or table nodes by edge
 * number, using StyleTriple merges or the resolver. A byte of bit flags records extra marks for
 * the cell.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.borders.BorderResolver;
import com.aspose.slides.ms.System.StringHelper;

public class GridCell
{
	/**
	 * Edges 0 and 1 select the vertical (before) and horizontal (after) triples, and 2 and 3
	 * select the start and end borders. TableBuilder also passes these values to addFlag as bit
	 * numbers.
	 */
	public static int EDGE_LEFT = 0;
	public static int EDGE_TOP = 1;
	public static int EDGE_RIGHT = 2;
	public static int EDGE_BOTTOM = 3;

    /**
     * The TableCell that created this slot; it stays null for a slot built without one.
     */
    private TableCell spanOwner;
    protected MarkerBlock table;
    private TableRow element;
    /**
     * These are offsets inside the spanning block, not absolute grid positions: TableBuilder
     * creates the slot at width offset i and row offset row as new GridCell(master, i, row).
     */
    private int colIndex;
    private int rowIndex;
    /**
     * Holds eight flag bits, numbered 0 to 7.
     */
    private byte flags = 0;
    public StyleTriple verticalBorders;
    public StyleTriple horizontalBorders;
    public BorderInfo startBorder;
    public BorderInfo endBorder;
    protected BorderResolver borderResolver;

    protected GridCell(Table context, int colIndex, int rowIndex)
    {
        this(colIndex, rowIndex);
        initFromSource(context);
    }
    
    protected GridCell(MarkerBlock table, int colIndex, int rowIndex)
    {
        this(colIndex, rowIndex);
        // table must be assigned before initFromSource, because computeBorders reads the block's
        // borders and its dimensions.
        this.table = table;
        initFromSource(table.getTable());
    }
    
    public GridCell(TableCell spanOwner, int colIndex, int rowIndex)
    {
        this(spanOwner.getTable(), colIndex, rowIndex);
        // spanOwner is assigned only after the delegated constructor has computed the borders, so
        // computeBorders cannot use it.
        this.spanOwner = spanOwner;
    }

    private GridCell(int colIndex, int rowIndex)
    {
        this.colIndex = colIndex;
        this.rowIndex = rowIndex;
    }
    
    private void initFromSource(Table source)
    {
        // For a flat table, no resolver and no borders are set. The border getters and merge
        // methods depend on both.
        if (!source.isFlat())
        {
        	borderResolver = BorderResolver.create(source.getSourceBorders());
            computeBorders();
        }
    }
    
    protected void computeBorders()
    {
        this.verticalBorders = this.table.borderBefore.copy();
        
        // Only the block's first row keeps the block's before border as its normal value. In a
        // block of height 3, rows 1 and 2 start from the default.
        if (this.rowIndex > 0)
        {
        	this.verticalBorders.normal = BorderInfo.getDefault();
        }
        this.horizontalBorders = this.table.borderAfter.copy();
        
        // This mirrors the before border: only the last row keeps the after border, so in a block
        // of height 3, rows 0 and 1 get the default.
        if (!this.isLastRow())
        {
        	this.horizontalBorders.normal = BorderInfo.getDefault();
        }
        
        // In a block of width 2, column 0 takes the block's start border and column 1 the default;
        // the end border works the other way round.
        if (this.colIndex == 0)
        {
            this.startBorder = this.table.borderStart;
        }
        else
        {
            this.startBorder = BorderInfo.getDefault();
        }
        
        if (this.isLastColumn())
        {
            this.endBorder = this.table.borderEnd;
        }
        else
        {
            this.endBorder = BorderInfo.getDefault();
        }
    }
    
    public final MarkerBlock getTable()
    {
        return this.table;
    }
    
    public final TableRow getElement()
    {
        return this.element;
    }
    
    public final void setElement(TableRow value)
    {
        this.element = value;
    }
    
    public TableCell getSpanOwner()
    {
    	return spanOwner;
	}

	/**
	 * Always false for this class. toString uses it to choose the "Primary" label.
	 */
	public boolean isPrimary()
    {
        return false;
    }

    public final boolean isEmpty()
    {
        // Empty means that no marker block is attached, which is the case for slots built with the
        // Table constructor.
        return this.table == null;
    }

    public boolean isLastColumn()
    {
    	// Uses the adjusted width, so a block clipped by TableBuilder still reports its last
    	// column. For example, with width 3, colIndex 2 is the last column.
    	return this.colIndex == this.table.getAdjustedWidth() - 1;
    }

    public boolean isLastRow()
    {
    	return this.rowIndex == this.table.getHeight() - 1;
    }

    public final int getRowIndex()
    {
        return this.rowIndex;
    }

    public final int getColIndex()
    {
        return this.colIndex;
    }

    public final CommonBordersAndPadding.BorderInfo getStartBorder()
    {
        return this.startBorder.getSpec();
    }

    public final CommonBordersAndPadding.BorderInfo getEndBorder()
    {
        return this.endBorder.getSpec();
    }

    public final CommonBordersAndPadding.BorderInfo getVerticalBorderSide(int side)
    {
        // Side 0 returns the triple's normal border, 1 its leading border and 2 its rest; any
        // other value returns null.
        switch (side)
        {
        	case 0:
            {
                return this.verticalBorders.normal.getSpec();
            }
            
        	case 1:
            {
                return this.verticalBorders.leading.getSpec();
            }
            
        	case 2:
            {
                return this.verticalBorders.rest.getSpec();
            }
        }
        
        return null;
    }

    public final CommonBordersAndPadding.BorderInfo getHorizontalBorderSide(int side)
    {
        switch (side)
        {
        	case 0:
            {
                return this.horizontalBorders.normal.getSpec();
            }
            
        	case 1:
            {
                return this.horizontalBorders.leading.getSpec();
            }
            
        	case 2:
            {
                return this.horizontalBorders.rest.getSpec();
            }
        }
        
        return null;
    }

    public final void mergeBorder(GridCell other, int edge)
    {
    	BorderInfo val = null;

        // Edges 0 and 1 merge crosswise: this slot's vertical triple takes the other slot's
        // horizontal triple, and the reverse. Edges 2 and 3 resolve start against the other slot's
        // end, or end against its start, and store the winner in both slots so they share one
        // border. A null result leaves both slots unchanged.
        switch (edge)
        {
        	case 0:
            {
                this.verticalBorders.mergeAll(other.horizontalBorders, true, false, false);
                break;
            }
            
        	case 1:
            {
                this.horizontalBorders.mergeAll(other.verticalBorders, true, false, false);
                break;
            }
            
        	case 2:
            {
                val = this.borderResolver.resolve(this.startBorder, other.endBorder);
                
                if (val != null)
                {
                    this.startBorder = val;
                    other.endBorder = val;
                }
                
                break;
            }
            
        	case 3:
            {
                val = this.borderResolver.resolve(this.endBorder, other.startBorder);
                
                if (val != null)
                {
                    this.endBorder = val;
                    other.startBorder = val;
                }
                
                break;
            }
        }
    }
    
    public final void applyBorderSide(int edge, TableNode border, boolean leading, boolean rest, boolean overwrite)
    {
        switch (edge)
        {
        	case 0:
            {
                this.verticalBorders.mergeRest(border.borderBefore, leading, rest, overwrite);
                break;
            }
            
        	case 1:
            {
                this.horizontalBorders.mergeRest(border.borderAfter, leading, rest, overwrite);
                break;
            }
        }
    }
    
    public final void mergeBorderValue(int side, TableNode border)
    {
        switch (side)
        {
        	case 0:
        	case 1:
            {
                // All three flags are true, so the node's border is merged into both leading and
                // rest, overwriting what is there.
                this.applyBorderSide(side, border, true, true, true);
                break;
            }
            
        	case 2:
            {
                // Unlike mergeBorder, this stores the resolver's result even when it is null.
                this.startBorder = this.borderResolver.resolve(this.startBorder, border.borderStart);
                break;
            }
            
        	case 3:
            {
                this.endBorder = this.borderResolver.resolve(this.endBorder, border.borderEnd);
                break;
            }
        }
    }
    
    public final void setBorder(int side, BorderInfo border)
    {
        // Only sides 2 and 3 are handled; sides 0 and 1 do nothing here.
        switch (side)
        {
            case 2:
            {
                this.startBorder = this.borderResolver.resolve(this.startBorder, border);
                break;
            }
            
            case 3:
            {
                this.endBorder = this.borderResolver.resolve(this.endBorder, border);
                break;
            }
        }
    }
    
    public final void setBorderSide(int edge, StyleTriple border, boolean leading, boolean rest, boolean overwrite)
    {
        switch (edge)
        {
        	case 0:
            {
                this.verticalBorders.mergeLeading(border, leading, rest, overwrite);
                break;
            }
            
        	case 1:
            {
                this.horizontalBorders.mergeLeading(border, leading, rest, overwrite);
                break;
            }
        }
    }
    
    public final boolean hasFlag(int bit)
    {
        // Bit numbers above 7 always read as false, because 1 << 8 lies outside the 255 mask.
        return (this.flags & 255 & (1 << bit)) != 0;
    }
    
    public final void setFlag(int bit, boolean value)
    {
        if (value)
        {
            // For example, setFlag(1, true) on flags 0b01 gives 0b11, and clearing bit 0
            // afterwards gives 0b10.
            this.flags = (byte)(this.flags & 255 | (byte)(1 << bit) & 255);
        }
        else
        {
            this.flags = (byte)(this.flags & 255 & ((byte)~(1 << bit) & 255));
        }
    }
    
    public final void addFlag(int bit)
    {
        this.setFlag(bit, true);
    }

    @Override
    public String toString()
    {
    	MutableString sb = new MutableString();
    	
        if (this.isEmpty())
        {
            sb.appendString("EMPTY");
        }
        else if (this.isPrimary())
        {
            sb.appendString("Primary");
        }
        
        sb.appendString("GridUnit:");
        
        // The offsets are printed under span labels, and only when they are nonzero. Column offset
        // 2 in a block of width 3 prints " colSpan=2(last)".
        if (this.colIndex > 0)
        {
            sb.appendString(" colSpan=").appendInt(this.colIndex);
            
            if (this.isLastColumn())
            {
                sb.appendString("(last)");
            }
        }
        
        if (this.rowIndex > 0)
        {
            sb.appendString(" rowSpan=").appendInt(this.rowIndex);
            
            if (this.isLastRow())
            {
                sb.appendString("(last)");
            }
        }
        
        if (!this.isPrimary() && this.getSpanOwner() != null)
        {
            sb.appendString(" primary=").appendInt(this.getSpanOwner().getRowIndex2());
            sb.appendString("/").appendInt(this.getSpanOwner().getColIndex2());
            
            if (this.getSpanOwner().getTable() != null)
            {
                sb.appendString(StringHelper.concat4(" id=", this.getSpanOwner().getTable().getId()));
            }
        }
        
        // The flags are printed as a raw byte value.
        sb.appendString(" flags=").appendByte(this.flags);

        return sb.toString();
    }
}
