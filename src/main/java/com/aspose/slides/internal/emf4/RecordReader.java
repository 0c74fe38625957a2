package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads one EMF object (a structure inside a record) from a little-endian reader placed at
 * its first byte.
 */
public abstract class RecordReader {

    public abstract EmfObject parse(BinaryReader reader);
}
