/*
 * Indexed, sized row collection that adds cloned rows and removes rows by index, each with an
 * extra boolean argument.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IRowCollection extends IGenericEnumerable<IRow>
{
	void addClone(IRow row, boolean value1);
	IRow get_Item(int value);
	void removeAt(int value, boolean value1);
	int size();
}
