/*
 * Ordered list of colour operations built from an int code, with or without a float parameter,
 * either appended with add or placed at a position with insert, where each call returns an
 * IColorOperation. Items can also be read and replaced by index, removed by index, cleared, copied
 * to an array or cloned with cloneT.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public interface IColorOperationCollection extends IGenericEnumerable<IColorOperation>
{
	IColorOperation add(int operation);
	IColorOperation add(int operation, float parameter);
	void clear();
	IColorOperationCollection cloneT();
	void copyTo(com.aspose.slides.ms.System.SystemArray2 array, int index);
	IColorOperation get_Item(int index);
	void set_Item(int index, IColorOperation value);
	Object getSyncRoot();
	IColorOperation insert(int position, int operation);
	IColorOperation insert(int position, int operation, float parameter);
	boolean isSynchronized();
	IGenericEnumerator<IColorOperation> iteratorJava();
	void removeAt(int index);
	int size();
}
