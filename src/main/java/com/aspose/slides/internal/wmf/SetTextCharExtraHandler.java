/*
 * Reads one unsigned 16-bit value as the extra field of a WmfTextCharExtraRecord made from the
 * incoming node and returns it through currentNode[0]. The value is stored without any range
 * check.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfTextCharExtraRecord;

public class SetTextCharExtraHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfTextCharExtraRecord current = new WmfTextCharExtraRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setExtra(reader.readUInt16());
        currentNode[0] = current;
        return true;
    }
}
