package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * A read-only list of resolved image effects typed as IEffectEffectiveData, with indexed access, a
 * size, copying into a SystemArray2 from a start index, synchronization queries and an
 * IGenericEnumerator.
 */
public interface IImageTransformOCollectionEffectiveData extends IGenericEnumerable<IEffectEffectiveData>
{
	void copyTo(SystemArray2 array, int start);
	IEffectEffectiveData get_Item(int i);
	Object getSyncRoot();
	boolean isSynchronized();
	IGenericEnumerator<IEffectEffectiveData> iteratorJava();
	int size();
}
