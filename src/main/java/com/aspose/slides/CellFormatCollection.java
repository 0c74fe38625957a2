/*
 * Keeps an ordered list of CellFormat2 entries. readFrom fills the list from the xf children of a
 * record, and writeTo turns the list back into xf children of another element, in list order. Each
 * entry is converted through CellFormat2.copyFrom on the way in and through copyTo on the way out.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CellFormatCollection implements IGenericEnumerable<CellFormat2>
{
	CellFormatCollection(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final CellFormat2 getItemAt(int index)
	{
		return this.items.get_Item(index);
	}

	/**
	 * Returns the index that indexOf finds, so adding an instance that is already in the list
	 * reports its first position rather than the new last slot.
	 */
	final int add(CellFormat2 cellFormat)
	{
		this.items.addItem(cellFormat);
		return this.items.indexOf(cellFormat);
	}

	/**
	 * Appends to any existing entries without clearing them first. Every xf child must be a
	 * CellFormat, or the cast throws.
	 */
	final void readFrom(PresetPositionElement record)
	{
		if (record == null)
		{
			return;
		}
		PresetPositionElement[] elements = record.getElements("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		int length = elements.length;
		for (int i = 0;i < length ;++i )
		{
			CellFormat element = (CellFormat)elements[i];
			CellFormat2 cellFormat = new CellFormat2();
			cellFormat.copyFrom(element);
			this.items.addItem(cellFormat);
		}
	}

	final void writeTo(PresetPositionElement element)
	{
		Iterator<CellFormat2> iterator = this.items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				CellFormat2 cell = iterator.next();
				PresetPositionElement cellFormat = element.appendElement("xf", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				// Clears the prefix on each new xf element before the entry's values are copied
				// into it.
				cellFormat.setPrefix("");
				cell.copyTo((CellFormat)cellFormat);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	@Override
	public final IGenericEnumerator<CellFormat2> iterator()
	{
		return this.items.iterator();
	}

	private com.aspose.slides.Collections.Generic.List<CellFormat2> items = new com.aspose.slides.Collections.Generic.List<CellFormat2>();
	private ChartDataWorkbook workbook;
}
