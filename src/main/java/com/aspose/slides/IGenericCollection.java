package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * A generic collection contract: a size, copying into a SystemArray2 from a start index,
 * synchronization queries, and iteratorJava returning an IGenericEnumerator.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T>
{
	int size();
	void copyTo(SystemArray2 array, int index);
	boolean isSynchronized();
	Object getSyncRoot();
	IGenericEnumerator<T> iteratorJava();
}
