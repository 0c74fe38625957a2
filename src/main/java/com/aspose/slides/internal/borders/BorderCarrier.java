package com.aspose.slides.internal.borders;

/**
 * Marks column content whose width may be taken over from the span border of a cell in that
 * column.
 */
public interface BorderCarrier
{
}
