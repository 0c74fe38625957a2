package com.aspose.slides;

import com.aspose.slides.internal.opc.CalcChainPart;
import com.aspose.slides.internal.opc.PackageItem;

/**
 * Takes the calculation chain part of a chart's workbook package. The chain lists the formula
 * cells in the order the spreadsheet application last calculated them; the cells of the chart's
 * workbook may change, and a chain that no longer matches its cells makes the package invalid
 * for that application, which builds the chain again when it is absent. So the part is not kept
 * for writing back, and neither is the workbook's relationship to it.
 */
class HyperlinkWriter extends SpreadsheetPart
{
	HyperlinkWriter(PackageItem packageItem, ChartPartContext context)
	{
		super(packageItem, context);
	}

	/**
	 * Marks the part processed, so it is not kept as a resource of the workbook, and removes the
	 * calculation chain relationships of the workbook part.
	 */
	final void load(ChartDataWorkbook workbook)
	{
		getPart().setProcessed(true);
		PackageItem workbookPart = getPart().getPackage().getMainPart();
		if (workbookPart != null && workbookPart.getRelationships() != null)
		{
			workbookPart.getRelationships().removeByType(CalcChainPart.relationshipType);
		}
	}
}
