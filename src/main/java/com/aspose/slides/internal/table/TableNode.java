package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;

/**
 * Base of the nodes of the XSL-FO table elements (table, table-column, table-header, table-footer,
 * table-body, table-row, table-cell).
 */
public abstract class TableNode extends com.aspose.slides.internal.svg4.FoObject
{
	/** The borders of the collapsing border model; they stay null in the separate model. */
	public StyleTriple borderBefore;
	public StyleTriple borderAfter;
	public BorderInfo borderStart;
	public BorderInfo borderEnd;

	protected TableNode(FoNode parent)
	{
		super(parent);
	}

	/** The fo:table (name id 71) this node belongs to. */
	public Table getTable()
	{
		FoNode node = getParent();
		while (node.getNameId() != 71)
		{
			node = node.getParent();
		}
		return (Table) node;
	}

	/**
	 * Takes the node's own before, after, start and end borders (slots 0 to 3) for the collapsing
	 * border model; nothing is done when the table keeps its borders separate.
	 */
	protected final void initBorders(Table table, com.aspose.slides.internal.layout3.CommonBordersAndPadding borders)
	{
		if (table.isFlat())
		{
			return;
		}
		com.aspose.slides.internal.borders.BorderResolver resolver = com.aspose.slides.internal.borders.BorderResolver.create(table.getSourceBorders());
		borderBefore = new StyleTriple(new BorderInfo(borders.getBorderInfo(0)), resolver);
		borderAfter = new StyleTriple(new BorderInfo(borders.getBorderInfo(1)), resolver);
		borderStart = new BorderInfo(borders.getBorderInfo(2));
		borderEnd = new BorderInfo(borders.getBorderInfo(3));
	}
}
