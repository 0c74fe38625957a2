package com.aspose.slides.internal.ole2;

/**
 * Marks a record whose instance a text container sets to its position among the indexed records
 * after the last persist atom (0, 1, 2, ...).
 */
public interface IndexedRecord
{
}
