/*
 * Reads a 16-bit count, that many words, and then a trailing checksum array into a
 * WmfChecksumRecord. The unsigned sum of the words is passed to readFinalArray for the last step.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.ArrayReaders;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfChecksumRecord;

public class ChecksumHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfChecksumRecord current = new WmfChecksumRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setCount(reader.readUInt16());
        current.setWords(ArrayReaders.readInts(current.getCount() & 0xFFFF, reader));
        long sum = 0L;
        for (int word : current.getWords()) {
            // Each word is masked to 16 bits before being added, so words 65535 and 1 sum to 65536
            // in the long without sign loss.
            sum += word & 0xFFFF;
        }
        current.setChecksum(ObjectArrayReaders.readFinalArray(sum, reader));
        currentNode[0] = current;
        return true;
    }
}
