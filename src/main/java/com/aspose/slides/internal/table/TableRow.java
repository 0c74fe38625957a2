package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The fo:table-row (name id 79): one row of a table part; its children are table-cells. The row
 * builder is told of the row when it starts, of each cell, and of the row's end.
 */
public class TableRow extends RowSource
{
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borders;
	private com.aspose.slides.internal.layout3.BorderToken height;
	private int breakBefore;
	private int breakAfter;

	public TableRow(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		this.borders = propertyList.getBordersAndPadding();
		initBorders(getTable(), this.borders);
		this.height = propertyList.get(115);
		this.breakAfter = propertyList.get(58).getEnum();
		this.breakBefore = propertyList.get(59).getEnum();
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		if (!inMarker())
		{
			getTable().getRowGroupBuilder().setCurrentRow(this);
		}
	}

	@Override
	public void addChildNode(FoNode child)
	{
		if (!inMarker() && child.getNameId() == 75)
		{
			getTable().getRowGroupBuilder().addCell((MarkerBlock) child);
		}
		super.addChildNode(child);
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		if (!inMarker())
		{
			getTable().getRowGroupBuilder().finishCell();
		}
	}

	@Override
	public void finalizeNode()
	{
		if (getFirstChild() == null)
		{
			this.missingChildElementError("(table-cell+)", true);
		}
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition pos, String ns, String name)
	{
		if (StringHelper.equalsOrdinal(FoNode.FO_URI, ns) && !StringHelper.equalsOrdinal(name, "table-cell"))
		{
			this.invalidChildError(pos, ns, name);
		}
	}

	public com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding()
	{
		return borders;
	}

	/** The height the row asks for (property height). */
	public final com.aspose.slides.internal.layout3.BorderToken getHeight()
	{
		return height;
	}

	/** The break-before value of the row. */
	public final int getBreakBefore()
	{
		return breakBefore;
	}

	/** The break-after value of the row. */
	public final int getBreakAfter()
	{
		return breakAfter;
	}

	@Override
	public String getLocalName()
	{
		return "table-row";
	}

	@Override
	public int getNameId()
	{
		return 79;
	}
}
