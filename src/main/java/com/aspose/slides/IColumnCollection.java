/*
 * Column list with an indexed get and a size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IColumnCollection extends IGenericEnumerable<IColumn>
{
	IColumn get_Item(int value);
	int size();
}
