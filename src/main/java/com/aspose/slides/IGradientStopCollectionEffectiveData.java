package com.aspose.slides;

import java.util.Iterator;

/**
 * A read-only indexed list of resolved gradient stops, with a size and a raw Iterator.
 */
public interface IGradientStopCollectionEffectiveData
{
	IGradientStopEffectiveData get_Item(int value);
	Iterator iterator();
	int size();
}
