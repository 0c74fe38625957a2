package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Base of the writers that put one EMF structure into a binary stream.
 */
public abstract class RecordWriter {
    public abstract void write(BinaryWriter writer, EmfObject record);
}
