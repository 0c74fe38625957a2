/*
 * Reads an arc record from a generic input node by taking its format from the stream with a DIB
 * pattern reader. The record's word count sets how many bytes that reader is given. The typed
 * record then replaces the node in the caller's one-element array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibPatternRecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfArcRecord;
import com.aspose.slides.internal.imaging.TextFormat;

/**
 * WmfArcHandler class.
 */
public class WmfArcHandler extends RecordReader {
    /**
     * Reads arc record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfArcRecord arcRec = new WmfArcRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The word count is widened as unsigned and doubled into a byte length, so 10 words give
        // 20 bytes.
        long val = (arcRec.getWordCount() & 0xFFFFFFFFL) * 2;
        // Six bytes are taken off before the length goes to the pattern reader, so 20 becomes 14.
        // The mask keeps the result as an unsigned 32-bit value.
        DibPatternRecordReader dibPatterRecordReader = new DibPatternRecordReader(val - 6 & 0xFFFFFFFFL);
        // The reader's result is cast to TextFormat, so any other return type throws a
        // ClassCastException here.
        arcRec.setFormat((TextFormat) dibPatterRecordReader.read(reader));
        rec[0] = arcRec;
        return true;
    }
}
