package com.aspose.slides.internal.images;

import com.aspose.slides.internal.imaging.ImageRecord;

/**
 * Base of the small fixed-layout structures of a metafile or bitmap (colour references, palette
 * entries, points, pens, DIBs) that the record readers fill and the record writers write.
 */
public abstract class BinaryObject implements ImageRecord {
}
