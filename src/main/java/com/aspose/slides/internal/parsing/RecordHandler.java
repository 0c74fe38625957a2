package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Reads the body of one metafile record. The stream stands just after the 8-byte record header;
 * record[0] holds that header on entry and the typed record on return.
 */
public abstract class RecordHandler {
    /**
     * Returns false when the body is not valid for the record type; record[0] is then left as it
     * was.
     */
    public abstract boolean apply(RecordHeader[] record, ByteStream data);
}
