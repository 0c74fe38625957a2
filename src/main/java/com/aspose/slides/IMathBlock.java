/*
 * Sequence of math content that reports its count and hands out a raw, untyped Iterator over its
 * items.
 */
package com.aspose.slides;

import java.util.Iterator;

public interface IMathBlock
{
	int getCount();
	Iterator iterator();
}
