package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Base of the writers that put one metafile or bitmap structure into a binary stream.
 */
public abstract class RecordWriter {
    public abstract void write(BinaryWriter w, ImageRecord value);
}
