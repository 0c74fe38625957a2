package com.aspose.slides;

import java.util.Iterator;
import java.util.List;

public interface ITagCollection
{
	void add(String value, String value1);
	boolean contains(String value);
	String get_Item(String value);
	List<String> getNamesOfTags();
	Iterator iterator();
	void remove(String value);
	int size();
}
