/*
 * Countable, generically enumerable collection of points, offering no mutation through this
 * interface.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface IPointCollection extends IGenericEnumerable<IPoint>
{
	int getCount();
}
