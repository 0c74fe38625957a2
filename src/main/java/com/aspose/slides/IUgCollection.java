/*
 * Gives only a raw Iterator, so elements come back untyped.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface IUgCollection
{
	Iterator iterator();
}
