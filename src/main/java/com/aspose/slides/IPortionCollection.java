/*
 * Indexed list of text portions supporting add, insert, index lookup, removal by item or position,
 * and clearing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IPortionCollection extends IGenericEnumerable<IPortion>
{
	void add(IPortion portion);
	void clear();
	IPortion get_Item(int value);
	int getCount();
	int indexOf(IPortion portion);
	void insert(int value, IPortion portion);
	void remove(IPortion portion);
	void removeAt(double value);
}
