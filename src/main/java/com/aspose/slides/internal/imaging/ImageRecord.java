package com.aspose.slides.internal.imaging;

/**
 * A metafile or bitmap structure that a record writer puts into a binary stream; each writer
 * casts it to the structure it writes.
 */
public interface ImageRecord {
}
