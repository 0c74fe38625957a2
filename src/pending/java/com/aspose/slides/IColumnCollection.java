package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IColumnCollection extends IGenericEnumerable<IColumn>
{
	IColumn get_Item(double value);
	int size();
}
