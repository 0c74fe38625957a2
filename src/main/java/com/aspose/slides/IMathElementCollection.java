/*
 * List-style collection of math elements, iterable through the generic enumerable type, offering
 * add, insert at an index, lookup by item or position, removal by item or position, clearing, and
 * copying into an array.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IMathElementCollection extends IGenericEnumerable<IMathElement>
{
	void add(IMathElement item);
	void clear();
	boolean contains(IMathElement item);
	void copyTo(IMathElement[] arr, int arrayIndex);
	IMathElement get_Item(int index);
	int getCount();
	int indexOf(IMathElement item);
	void insert(int index, IMathElement item);
	boolean remove(IMathElement item);
	void removeAt(int index);
}
