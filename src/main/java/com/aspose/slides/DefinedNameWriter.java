package com.aspose.slides;

import com.aspose.slides.internal.odf.RElement;
import com.aspose.slides.internal.odf.RichTextElement;
import com.aspose.slides.internal.odf.SharedStringTable;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads the shared strings part of a chart's workbook package into the workbook's string table,
 * which the string cells of the worksheets refer to by index; so it is read before the sheets.
 */
class DefinedNameWriter extends SpreadsheetPart
{
	DefinedNameWriter(PackageItem packageItem, ChartPartContext context)
	{
		super(packageItem, context);
	}

	/**
	 * Appends the text of every string item of each "sst" element, in order; a rich text item
	 * gives the text of its runs joined.
	 */
	final void load(ChartDataWorkbook workbook)
	{
		beginRead();
		while (getReader().read())
		{
			// node type 1: element
			if (getReader().getNodeType() == XmlReader.ELEMENT && "sst".equals(getReader().getLocalName()))
			{
				SharedStringTable table = new SharedStringTable(getReader());
				for (RichTextElement item : table.getItems())
				{
					String text = item.getText();
					if (text == null)
					{
						StringBuilder runs = new StringBuilder();
						for (RElement run : item.getRuns())
						{
							if (run.getText() != null)
							{
								runs.append(run.getText());
							}
						}
						text = runs.toString();
					}
					workbook.sharedStrings.add(text);
					workbook.sharedStrings.uniqueCount++;
				}
			}
		}
		endRead();
	}

	/**
	 * Writes the workbook's string table as the "sst" element of this part, every string as a
	 * plain text item.
	 */
	final void save(ChartDataWorkbook workbook)
	{
		beginWrite();
		SharedStringTable table = new SharedStringTable();
		for (String text : workbook.sharedStrings)
		{
			RichTextElement item = new RichTextElement();
			item.setText(text);
			table.getAppendSiDelegate().supply(item);
		}
		table.setCount(workbook.sharedStrings.totalCount);
		table.setUniqueCount(workbook.sharedStrings.getUniqueCount());
		table.writeElement(null, getWriter(), "sst");
		endWrite();
	}
}
