/*
 * Sized, indexed tab list that adds a tab object or builds one from a double and an int.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ITabCollection extends IGenericEnumerable<ITab>
{
	void add(ITab tab);
	void add(double value, int value1);
	ITab get_Item(int value);
	int size();
}
