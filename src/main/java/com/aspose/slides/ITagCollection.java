/*
 * A string-keyed collection of tags: add takes two strings, while contains, get_Item and remove
 * each take one; getNamesOfTags lists the names, and iterator is raw.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface ITagCollection
{
	void add(String value, String value1);
	boolean contains(String value);
	String get_Item(String value);
	String[] getNamesOfTags();
	Iterator iterator();
	void remove(String value);
	int size();
}
