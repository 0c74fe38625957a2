/*
 * Hands out the records of the list it was given by index, one each call; records appended to that
 * list later still come out while the walk has not passed the end.
 */
package com.aspose.slides.internal.recordlist;

import com.aspose.slides.internal.records.WmfRecord;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the records of a RecordList in file order.
 */
public class RecordIterator implements RecordCursor {
    private final List<WmfRecord> records;
    /**
     * Index of the next record; starts at 0 and is moved on only by next.
     */
    private int position;

    RecordIterator(List<WmfRecord> records) {
        this.records = records;
    }

    @Override
    public boolean hasNext() {
        return position < records.size();
    }

    @Override
    public WmfRecord next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return records.get(position++);
    }
}
