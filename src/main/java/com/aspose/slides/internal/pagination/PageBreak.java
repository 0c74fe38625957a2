package com.aspose.slides.internal.pagination;

/**
 * The break a layout ends with, such as a break item of a formatting object.
 */
public interface PageBreak {
}
