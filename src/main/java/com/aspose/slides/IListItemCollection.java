package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * An editable list of untyped items, enumerable as ListItem. It supports add, insert at an index,
 * get and set by index, contains and indexOf lookups, removal by index or by value (the latter
 * returns a boolean), copying into an Object array, and a read-only query.
 */
public interface IListItemCollection extends IGenericEnumerable<ListItem>
{
	void addItem(Object item);
	void clear();
	boolean containsItem(Object item);
	void copyToTArray(Object[] array, int arrayIndex);
	Object get_Item(int index);
	void set_Item(int index, Object value);
	int indexOfItem(Object item);
	void insertItem(int index, Object item);
	boolean isReadOnly();
	void removeAt(int index);
	boolean removeItem(Object item);
	int size();
}
