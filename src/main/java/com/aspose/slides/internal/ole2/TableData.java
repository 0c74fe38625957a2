package com.aspose.slides.internal.ole2;

/**
 * The table properties (property 927) of a table's group shape as a shape writer holds them.
 * Writers read no member of it, so it only marks the classes that carry them.
 */
public interface TableData
{
}
