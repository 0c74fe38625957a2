/*
 * Category list in which categories are added from a data cell or a plain value, read by index,
 * located with indexOf and removed by value or index. It also declares clearing, array copying, a
 * sync root, a synchronized flag, a Java enumerator, a grouping-level count and a settable
 * use-cells flag.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

public interface IChartCategoryCollection extends IGenericEnumerable<IChartCategory>
{
	IChartCategory add(IChartDataCell chartDataCell);
	IChartCategory add(Object value);
	void clear();
	void copyTo(SystemArray2 array, int index);
	IChartCategory get_Item(int index);
	int getGroupingLevelCount();
	Object getSyncRoot();
	boolean getUseCells();
	void setUseCells(boolean value);
	int indexOf(IChartCategory value);
	boolean isSynchronized();
	IGenericEnumerator<IChartCategory> iteratorJava();
	void remove(IChartCategory value);
	void removeAt(int index);
	int size();
}
