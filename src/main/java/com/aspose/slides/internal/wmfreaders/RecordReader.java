package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads one metafile structure (header, pen, brush, region, bitmap...) from a little-endian
 * reader placed at its first byte.
 */
public abstract class RecordReader {
    public abstract ImageRecord read(BinaryReader reader);
}
