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
	private com.aspose.slides.internal.layout.BorderState keepTogether;
	private TableLayoutSpec layoutSpec;
	private LengthPair spacing;
	private TableLength width;
	private TableLength spaceBefore;
	private TableLength spaceAfter;
	private com.aspose.slides.internal.layout.BorderState keepWithPrevious;
	private com.aspose.slides.internal.layout.BorderState keepWithNext;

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
		this.keepTogether = toKeep(propertyList.get(131));
		this.layoutSpec = new TableLayoutSpec(this, propertyList);
		this.spacing = new LengthPair(propertyList.get("border-separation"));
		com.aspose.slides.internal.layout3.BorderToken ipd = propertyList.getExplicit(127);
		this.width = new TableLength(ipd != null ? ipd : propertyList.get(264), this, "width");
		this.spaceBefore = new TableLength(propertyList.get("space-before"), this, "space-before");
		this.spaceAfter = new TableLength(propertyList.get("space-after"), this, "space-after");
		this.keepWithNext = toKeep(propertyList.get(132));
		this.keepWithPrevious = toKeep(propertyList.get(133));
		this.widowContentLimit = toLength(propertyList.get(272));
		this.orphanContentLimit = toLength(propertyList.get(271));
		com.aspose.slides.internal.layout3.BorderToken idValue = propertyList.get("id");
		this.id = idValue == null ? null : idValue.getString();
		initBorders(this, this.borders);
	}

	private String id;

	/** The id of the table (property id); null when it has none. */
	public final String getId()
	{
		return this.id;
	}

	private com.aspose.slides.internal.geometry.BorderPackageName widowContentLimit;
	private com.aspose.slides.internal.geometry.BorderPackageName orphanContentLimit;

	/** A length property in millipoints; 0 where it is missing or not a length. */
	private static com.aspose.slides.internal.geometry.BorderPackageName toLength(com.aspose.slides.internal.layout3.BorderToken token)
	{
		final int value = token == null || !token.getLength().hasValue() ? 0 : token.getLength().getValue(null);
		return () -> value;
	}

	/**
	 * fox:widow-content-limit: the length of body content at the start of the table within which
	 * no break is allowed (0: none).
	 */
	public final com.aspose.slides.internal.geometry.BorderPackageName getLeftRule()
	{
		return widowContentLimit;
	}

	/**
	 * fox:orphan-content-limit: the length of body content at the end of the table within which
	 * no break is allowed (0: none).
	 */
	public final com.aspose.slides.internal.geometry.BorderPackageName getRightRule()
	{
		return orphanContentLimit;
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

	/**
	 * A keep value as the layout uses it: auto keeps nothing, always forbids the break and an
	 * integer strength puts the highest penalty short of forbidding on it.
	 */
	private static com.aspose.slides.internal.layout.BorderState toKeep(com.aspose.slides.internal.layout3.BorderToken value)
	{
		String text = value == null || value.getText() == null ? "auto" : value.getText().trim();
		if (StringHelper.equalsOrdinal("always", text))
		{
			return new com.aspose.slides.internal.layout.BorderState(com.aspose.slides.internal.layout.LayoutItem.INFINITE, 9);
		}
		if (text.matches("[+-]?\\d{1,9}"))
		{
			return new com.aspose.slides.internal.layout.BorderState(com.aspose.slides.internal.layout.LayoutItem.INFINITE - 1, 9);
		}
		return com.aspose.slides.internal.layout.BorderState.NONE;
	}

	/** The start and end indents of the table (its margins). */
	public final TableLayoutSpec getLayoutSpec()
	{
		return layoutSpec;
	}

	/** The border-separation of the table. */
	public final LengthPair getSpacing()
	{
		return spacing;
	}

	/** The width of the table: inline-progression-dimension where given, else width. */
	public final TableLength getWidth()
	{
		return width;
	}

	/** The space-before of the table; auto (0) where none is given. */
	public final TableLength getSpaceBefore()
	{
		return spaceBefore;
	}

	/** The space-after of the table; auto (0) where none is given. */
	public final TableLength getSpaceAfter()
	{
		return spaceAfter;
	}

	/** The keep-together of the table. */
	public final com.aspose.slides.internal.layout.BorderState getLeftBorderSpec()
	{
		return keepTogether;
	}

	/** The keep-with-previous of the table. */
	public final com.aspose.slides.internal.layout.BorderState getRightBorderSpec()
	{
		return keepWithPrevious;
	}

	/** The keep-with-next of the table. */
	public final com.aspose.slides.internal.layout.BorderState getTopBorderSpec()
	{
		return keepWithNext;
	}

	/** The table itself, whose tree gives the producers its layout reports to (see getMode). */
	public final Table getRules()
	{
		return this;
	}

	/** See getEventProducerProvider. */
	public final com.aspose.slides.internal.events2.IEventProducerProvider getMode()
	{
		return getEventProducerProvider();
	}

	/** See getName. */
	public final String getBreaks()
	{
		return getName();
	}

	/** See getLocator. */
	public final com.aspose.slides.internal.xmlsax.INodePosition getPadding()
	{
		return getLocator();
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

	/** Each part ends itself in the grid builder (see TablePart.endOfNode); the table ends in finalizeNode. */
	@Override
	public void endOfNode()
	{
		super.endOfNode();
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
