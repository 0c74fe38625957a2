/*
 * Indexed paragraph list, iterable as a generic enumerable, supporting add, insert, removal by
 * item or index, clearing, and adding paragraphs from an HTML string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IParagraphCollection extends IGenericEnumerable<IParagraph>
{
	void add(IParagraph paragraph);
	void addFromHtml(String html);
	void clear();
	IParagraph get_Item(int value);
	int getCount();
	void insert(int value, IParagraph paragraph);
	void remove(IParagraph paragraph);
	void removeAt(int value);
}
