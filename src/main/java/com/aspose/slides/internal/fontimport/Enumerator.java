package com.aspose.slides.internal.fontimport;

/**
 * A cursor over a sequence: moveNext steps to the next element and tells whether there was one,
 * current returns the element reached.
 */
public interface Enumerator<T>
{
	boolean moveNext();

	T current();
}
