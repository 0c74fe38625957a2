package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * A read-only list of resolved line formats, returned per style color by
 * IFormatSchemeEffectiveData.getLineStyles. It offers indexed access, a size, copyTo into a
 * SystemArray2, synchronization queries and an IGenericEnumerator.
 */
public interface ILineFormatCollectionEffectiveData extends IGenericEnumerable<ILineFormatEffectiveData>
{
	void copyTo(SystemArray2 array, int arrayIndex);
	ILineFormatEffectiveData get_Item(int index);
	Object getSyncRoot();
	boolean isSynchronized();
	IGenericEnumerator<ILineFormatEffectiveData> iteratorJava();
	int size();
}
