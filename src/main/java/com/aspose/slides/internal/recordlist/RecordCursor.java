package com.aspose.slides.internal.recordlist;

import com.aspose.slides.internal.records.WmfRecord;

import java.util.Iterator;

/**
 * The position of a playback in the records of a Windows metafile.
 */
public interface RecordCursor extends Iterator<WmfRecord> {
}
