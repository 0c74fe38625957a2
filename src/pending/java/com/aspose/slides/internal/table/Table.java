package com.aspose.slides.internal.table;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The fo:table (name id 71). Holds the table's columns (a column element repeated n times stands
 * at n positions), its header and footer, and the builder that turns the rows of its parts into
 * the cell grid.
 */
public class Table extends TableNode
{
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borders;
	private int borderCollapse;
	private boolean separate;
	private boolean fixedLayout;
	private boolean omitHeaderAtBreak;
	private boolean omitFooterAtBreak;
	private int breakBefore;
	private int breakAfter;
	private final List<ByteSlice> columns = new List<ByteSlice>();
	private TableHeader tableHeader;
	private SeriesGroupElement tableFooter;
	private TableBuilder rowGroupBuilder;

	public Table(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		this.borders = propertyList.getBordersAndPadding();
		com.aspose.slides.internal.layout3.BorderToken collapse = propertyList.get("border-collapse");
		this.borderCollapse = collapse == null ? 0 : collapse.getEnum();
		this.separate = collapse != null && StringHelper.equalsOrdinal("separate", collapse.getText());
		com.aspose.slides.internal.layout3.BorderToken layout = propertyList.get("table-layout");
		this.fixedLayout = layout != null && StringHelper.equalsOrdinal("fixed", layout.getText());
		this.omitFooterAtBreak = propertyList.get("table-omit-footer-at-break").getEnum() == 149;
		this.omitHeaderAtBreak = propertyList.get("table-omit-header-at-break").getEnum() == 149;
		this.breakBefore = propertyList.get("break-before").getEnum();
		this.breakAfter = propertyList.get("break-after").getEnum();
		initBorders(this, this.borders);
	}

	/** True for table-layout="auto", the default. */
	public final boolean isBoxed()
	{
		return !fixedLayout;
	}

	/** The break-before value of the table (9 is auto). */
	public final int getBreakClassBefore()
	{
		return breakBefore;
	}

	/** The break-after value of the table (9 is auto). */
	public final int getBreakClassAfter()
	{
		return breakAfter;
	}

	/** The borders and paddings of the table. */
	public final com.aspose.slides.internal.layout3.CommonBordersAndPadding getBorderOptions()
	{
		return borders;
	}

	@Override
	public void addChildNode(FoNode child)
	{
		if (!inMarker())
		{
			switch (child.getNameId())
			{
				case 78:
					tableHeader = (TableHeader) child;
					break;
				case 77:
					tableFooter = (SeriesGroupElement) child;
					break;
				default:
					break;
			}
		}
		super.addChildNode(child);
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		if (!inMarker() && rowGroupBuilder != null)
		{
			rowGroupBuilder.end();
		}
	}

	@Override
	public void finalizeNode()
	{
		if (!inMarker() && rowGroupBuilder != null)
		{
			rowGroupBuilder.release();
		}
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition pos, String ns, String name)
	{
		if (StringHelper.equalsOrdinal(FoNode.FO_URI, ns))
		{
			if (!StringHelper.equalsOrdinal(name, "marker") && !StringHelper.equalsOrdinal(name, "table-column")
				&& !StringHelper.equalsOrdinal(name, "table-header") && !StringHelper.equalsOrdinal(name, "table-footer")
				&& !StringHelper.equalsOrdinal(name, "table-body"))
			{
				this.invalidChildError(pos, ns, name);
			}
		}
	}

	/**
	 * Puts a table-column at its positions: at its column-number where one is given, else after
	 * the last column; each repetition takes getColumnsSpanned positions. Positions skipped over
	 * are filled with implicit columns.
	 */
	final void addColumn(ByteSlice column)
	{
		int position = column.getColumnNumber() > 0 ? column.getColumnNumber() - 1 : columns.size();
		if (column.getColumnNumber() <= 0)
		{
			column.setColumnNumber(position + 1);
		}
		int count = column.getColumnsRepeated() * column.getColumnsSpanned();
		while (columns.size() < position + count)
		{
			columns.addItem(null);
		}
		for (int i = 0; i < count; i++)
		{
			columns.set_Item(position + i, column);
		}
		for (int i = 0; i < position; i++)
		{
			if (columns.get_Item(i) == null)
			{
				ByteSlice implicit = new ByteSlice(this, true);
				implicit.setColumnNumber(i + 1);
				columns.set_Item(i, implicit);
			}
		}
	}

	/** The columns of the table, one entry per column position. */
	public final List<ByteSlice> getColumns()
	{
		return columns;
	}

	/** The column at the 0-based position index. */
	public final ByteSlice getColumn(int index)
	{
		return columns.get_Item(index);
	}

	public final int getColumnCount()
	{
		return columns.size();
	}

	public final TableHeader getTableHeader()
	{
		return tableHeader;
	}

	public final SeriesGroupElement getTableFooter()
	{
		return tableFooter;
	}

	/** The builder of the cell grid, made when the first row group asks for it. */
	public final TableBuilder getRowGroupBuilder()
	{
		if (rowGroupBuilder == null)
		{
			rowGroupBuilder = new TableBuilder(this);
		}
		return rowGroupBuilder;
	}

	/** The border-collapse value. */
	public final int getBorderCollapse()
	{
		return borderCollapse;
	}

	/** See getBorderCollapse. */
	public final int getSourceBorders()
	{
		return getBorderCollapse();
	}

	/** Whether the table uses the separate border model: its cells' borders are not resolved. */
	public final boolean isFlat()
	{
		return separate;
	}

	/** Whether table-layout is fixed. */
	public final boolean isFixedLayout()
	{
		return fixedLayout;
	}

	/**
	 * Whether each row group takes the columns' before borders afresh: the header is not repeated
	 * after a break (table-omit-header-at-break).
	 */
	public final boolean isLeadingRefreshNeeded()
	{
		return omitHeaderAtBreak;
	}

	/** Whether each row group takes the columns' after borders afresh (table-omit-footer-at-break). */
	public final boolean isTrailingRefreshNeeded()
	{
		return omitFooterAtBreak;
	}

	public com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding()
	{
		return borders;
	}

	@Override
	public String getLocalName()
	{
		return "table";
	}

	@Override
	public int getNameId()
	{
		return 71;
	}
}
