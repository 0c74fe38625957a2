/*
 * Reads the footer's borders and paddings and passes them, with the table, to initBorders. It
 * accepts only table-row, table-cell and marker as FO-namespace children, and reports a
 * missing-child error when the footer ends with none.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The fo:table-footer (name id 77): the rows repeated at the bottom of each page the table spans. Its children are table-rows or table-cells.
 */
public class SeriesGroupElement extends TablePart
{
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borders;

	public SeriesGroupElement(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void bind(PropertyList propertyList)
	{
		super.bind(propertyList);
		this.borders = propertyList.getBordersAndPadding();
		// Runs after the borders are read, since it hands this part's borders to the table.
		initBorders(getTable(), this.borders);
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition pos, String ns, String name)
	{
		// Names outside the FO namespace pass unchecked; within it, anything other than these
		// three is an invalid child.
		if (StringHelper.equalsOrdinal(FoNode.FO_URI, ns) && !StringHelper.equalsOrdinal(name, "table-row")
			&& !StringHelper.equalsOrdinal(name, "table-cell") && !StringHelper.equalsOrdinal(name, "marker"))
		{
			this.invalidChildError(pos, ns, name);
		}
	}

	@Override
	public void finalizeNode()
	{
		if (getFirstChild() == null)
		{
			this.missingChildElementError("marker* (table-row+|table-cell+)", true);
		}
	}

	public com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding()
	{
		return borders;
	}

	@Override
	public String getLocalName()
	{
		return "table-footer";
	}

	@Override
	public int getNameId()
	{
		return 77;
	}
}
