package com.aspose.slides.internal.dates;

/**
 * The dates a document being written records about itself.
 */
public interface DateInfo {
}
