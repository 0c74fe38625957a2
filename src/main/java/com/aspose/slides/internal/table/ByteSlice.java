package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.ms.System.SystemMath;

/**
 * The fo:table-column (name id 76): the width and borders of one or more columns of a table. A
 * column repeated n times stands at each of its n positions in the table's column list.
 */
public class ByteSlice extends TableNode
{
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borders;
	private com.aspose.slides.internal.layout3.BorderToken columnWidth;
	private int columnNumber;
	private int columnsRepeated;
	private int columnsSpanned;
	private boolean implicit;
	private com.aspose.slides.internal.sizing.Sizer sizer;
	private com.aspose.slides.internal.borders.BorderSize size;
	/** The width of the column's content as the table layout measured it from its cells; 0 until measured. */
	public int cachedValue;
	/** The width the column's cells need beyond the column (the table layout records it for the last column). */
	public int maxWidth;
	/** True until the table layout measures a cell that spans this column alone. */
	public boolean hidden = true;
	/**
	 * True while every cell standing in the column alone is empty; such columns keep their widths
	 * when a spanning cell's extra width is shared among the columns it covers.
	 */
	public boolean expandable = true;
	/** The content width measured per row index (see cachedValue). */
	public final com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> slotMap =
		new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();

	public ByteSlice(FoNode parent)
	{
		this(parent, false);
	}

	/** An implicit column is made by the table for a position no table-column gives. */
	public ByteSlice(FoNode parent, boolean implicit)
	{
		super(parent);
		this.implicit = implicit;
		this.columnsRepeated = 1;
		this.columnsSpanned = 1;
	}

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		this.borders = propertyList.getBordersAndPadding();
		initBorders(getTable(), this.borders);
		this.columnNumber = propertyList.get(76).getInt();
		this.columnsSpanned = propertyList.get(165).getInt();
		com.aspose.slides.internal.layout3.BorderToken repeated = propertyList.get("number-columns-repeated");
		this.columnsRepeated = repeated == null ? 1 : repeated.getInt();
		this.columnWidth = propertyList.get("column-width");
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		if (!implicit)
		{
			getTable().addColumn(this);
		}
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition pos, String ns, String name)
	{
		this.invalidChildError(pos, ns, name);
	}

	public com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding()
	{
		return borders;
	}

	/** The column-width value, or null where none is given. */
	public final com.aspose.slides.internal.layout3.BorderToken getColumnWidth()
	{
		return columnWidth;
	}

	/** The 1-based column number; 0 where none is given. */
	public final int getColumnNumber()
	{
		return columnNumber;
	}

	public final void setColumnNumber(int value)
	{
		columnNumber = value;
	}

	/** How many columns this element stands for; never below 1. */
	public final int getColumnsRepeated()
	{
		return SystemMath.max(columnsRepeated, 1);
	}

	/** How many columns each repetition spans; never below 1. */
	public final int getColumnsSpanned()
	{
		return SystemMath.max(columnsSpanned, 1);
	}

	/**
	 * The column's width as a sizer: a percentage, a share of the spare width
	 * (proportional-column-width(n)) or a fixed length. A column without a usable width takes
	 * one share, as proportional-column-width(1).
	 */
	public final com.aspose.slides.internal.sizing.Sizer getSizer()
	{
		if (sizer == null)
		{
			String text = columnWidth == null || columnWidth.getText() == null ? "" : columnWidth.getText().trim();
			if (text.endsWith("%"))
			{
				sizer = new com.aspose.slides.internal.stretch.ResultCollection(Double.parseDouble(text.substring(0, text.length() - 1).trim()), this);
			}
			else if (text.startsWith("proportional-column-width(") && text.endsWith(")"))
			{
				sizer = new com.aspose.slides.internal.stretch.StretchSizer(Float.parseFloat(text.substring(26, text.length() - 1).trim()), 0);
			}
			else
			{
				com.aspose.slides.internal.units.Length length = columnWidth == null ? null : columnWidth.getLength();
				sizer = length != null && length.hasValue()
					? com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(length.getValue(this))
					: new com.aspose.slides.internal.stretch.StretchSizer(1f, 0);
			}
		}
		return sizer;
	}

	/** Replaces the column's width, as the table layout resolves it. */
	public final void setWidth(com.aspose.slides.internal.sizing.Sizer value)
	{
		sizer = value;
	}

	/** Takes the fixed width of a cell standing in this column as the column's width. */
	public final void setSpanBorder(com.aspose.slides.internal.units.Length width)
	{
		sizer = com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(width.getValue(this));
	}

	/** The minimum, preferred and maximum width of the column's content; null until measured. */
	public final com.aspose.slides.internal.borders.BorderSize getSize()
	{
		return size;
	}

	public final void setSize(com.aspose.slides.internal.borders.BorderSize value)
	{
		size = value;
	}

	public final boolean isImplicit()
	{
		return implicit;
	}

	@Override
	public String getLocalName()
	{
		return "table-column";
	}

	@Override
	public int getNameId()
	{
		return 76;
	}
}
