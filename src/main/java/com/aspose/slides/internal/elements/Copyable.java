package com.aspose.slides.internal.elements;

/**
 * A path segment that can make an independent copy of itself.
 */
public interface Copyable
{
	Node2 copy();
}
