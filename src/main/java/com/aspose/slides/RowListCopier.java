/*
 * Copies cell formats between a CellFormatCollection and a list of xf elements, in both
 * directions. copyItemsFrom reads each xf into a new CellFormat2 and appends it, while copyItemsTo
 * sets the count and writes each format into a newly created xf. A null source returns early.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellFormatXf;
import com.aspose.slides.internal.odf.CellXfs;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class RowListCopier
{
	public static void copyItemsFrom(CellFormatCollection _this, CellXfs xfs)
	{
		if (xfs == null)
		{
			return;
		}

		for (CellFormatXf xf : xfs.getXfs())
		{
			CellFormat2 fmt = new CellFormat2();
			TableRowSerializer.readCellFormat(fmt, xf);
			_this.add(fmt);
		}
	}

	public static void copyItemsTo(CellFormatCollection _this, CellXfs xfs)
	{
		if (_this == null)
		{
			return;
		}

		xfs.setCount(0xffff_ffffL & _this.getCount());

		Iterator iterator = _this.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TableRowSerializer.writeCellFormat((CellFormat2) iterator.next(), xfs.getXfFactory().create());
			}
		}
		finally
		{
			// The iterator is disposed in finally when it is IDisposable, even if writing a format
			// throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
