package com.aspose.slides.internal.borders;

/**
 * Marks a span border that a column adopts as its own when the column content is a
 * {@link BorderCarrier}.
 */
public interface BorderMark
{
}
